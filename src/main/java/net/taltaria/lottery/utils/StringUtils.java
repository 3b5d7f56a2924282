package net.taltaria.lottery.utils;

import java.util.Random;
import java.util.regex.Pattern;

/**
 * String checks used across the app.
 */
public class StringUtils {

    private static final Pattern HTML_SCRIPT = Pattern.compile("<script[^>]*?>[\\s\\S]*?</script>", Pattern.CASE_INSENSITIVE);
    private static final Pattern HTML_STYLE = Pattern.compile("<style[^>]*?>[\\s\\S]*?</style>", Pattern.CASE_INSENSITIVE);
    private static final Pattern HTML_TAG = Pattern.compile("<[^>]+>");
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[0-9Xx])$");
    private static final Pattern CHINESE = Pattern.compile("^[\\u4e00-\\u9fa5]+$");

    /**
     * null or "" is empty; " " is not.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * null, "" or only whitespace is blank.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * True when the text is one or more of the digits 0-9 (no sign, no point).
     */
    public static boolean isNumeric(String str) {
        if (isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * Drops scripts, styles and tags and returns the trimmed text; null gives "".
     */
    public static String delHtmlTag(String htmlStr) {
        if (htmlStr == null) {
            return "";
        }
        String s = HTML_SCRIPT.matcher(htmlStr).replaceAll("");
        s = HTML_STYLE.matcher(s).replaceAll("");
        s = HTML_TAG.matcher(s).replaceAll("");
        return s.trim();
    }

    /**
     * 15 digits, or 17 digits and a digit or X.
     */
    public static boolean isIDCard(String str) {
        return str != null && ID_CARD.matcher(str).matches();
    }

    /**
     * True when every character is a Chinese character.
     */
    public static boolean isChinese(String str) {
        return str != null && CHINESE.matcher(str).matches();
    }

    /**
     * A random six-digit code.
     */
    public static String getVerificationCode() {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }
}
