/*
 * Pins down the rules in StringUtils. isEmpty counts only null and "" as empty, while isBlank also
 * treats whitespace as empty. isNumeric accepts plain digits only, and delHtmlTag removes tags and
 * script bodies and turns null into "". The name, ID-card and verification-code checks are covered
 * as well.
 */
package net.taltaria.lottery.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void emptyAndBlank() {
        assertTrue(StringUtils.isEmpty(null));
        assertTrue(StringUtils.isEmpty(""));
        // A single space is not empty, but the isBlank line below shows whitespace is blank.
        assertFalse(StringUtils.isEmpty(" "));
        assertTrue(StringUtils.isBlank(" \t"));
        assertFalse(StringUtils.isBlank(" a "));
    }

    @Test
    public void numericIsDigitsOnly() {
        // phone numbers (FindPasswordActivity) and forum scores (parseInt after the check)
        assertTrue(StringUtils.isNumeric("13800138000"));
        assertFalse(StringUtils.isNumeric(""));
        assertFalse(StringUtils.isNumeric(null));
        // A sign or a decimal point fails the check, so only unsigned whole numbers pass.
        assertFalse(StringUtils.isNumeric("-5"));
        assertFalse(StringUtils.isNumeric("1.5"));
        assertFalse(StringUtils.isNumeric("12a"));
    }

    @Test
    public void delHtmlTagKeepsTextOnly() {
        // The script body x() is dropped along with its tags. Text inside other tags is kept.
        assertEquals("01,02 03", StringUtils.delHtmlTag("<p>01,02 <b>03</b></p><script>x()</script>"));
        assertEquals("", StringUtils.delHtmlTag(null));
    }

    @Test
    public void realNameAndIdCard() {
        assertTrue(StringUtils.isChinese("张三"));
        assertFalse(StringUtils.isChinese("张3"));
        // 18 digits ending in X and 15 digits both pass. 16 digits fail.
        assertTrue(StringUtils.isIDCard("11010519491231002X"));
        assertTrue(StringUtils.isIDCard("110105491231002"));
        assertFalse(StringUtils.isIDCard("1101051949123100"));
        // The code is random, so only its shape is checked: six digits.
        assertTrue(StringUtils.getVerificationCode().matches("[0-9]{6}"));
    }
}
