/*
 * Stand-in for the tools server's number filter (缩水): it answers from the request, not from a
 * data file. It builds the combinations of the base numbers the app sent and keeps those that pass
 * the sent conditions it can evaluate simply: sum (和值 "hz"), for 3D also the sum's size and parity
 * (和值大小 "hzdx": 小 0-13, 大 14-27; 和值奇偶 "hzjo"), span (跨度 "kd"), the count of big numbers
 * (大小 row "dsgs") and the count of odd numbers (奇偶 row "jsgs"), each with its include/exclude
 * flag. Other conditions and values, tolerances (容错), dan groups and the blue-ball setting are
 * not evaluated. StandInServer asks it first for every tools/ss/... and tools/api/lottery/...
 * route.
 */
package net.taltaria.stubs;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Matches the route against three patterns in turn. The 3D calculate form is decoded from the
 * URL-encoded body. The blue-ball routes list single numbers or ascending pairs. The lottery
 * routes build rows from the data string's nums segments: combinations of red balls, or one number
 * from each position otherwise. Rows then pass filter, which checks each Rule keyed
 * "condition:row" against the value measure computes. They are written as a bare number array or
 * as a paged {nums,total,pages} object, and a route matching none of the patterns gives null.
 */
public final class SuoshuiFilter {

    private static final Pattern CALCULATE = Pattern.compile("tools/ss/([^/]+)/calculate(?:\\.json)?");
    private static final Pattern BLUE = Pattern.compile("tools/ss/(ssq-blue|qxc-blue|dlt-hou)/filter_results(?:\\.json)?");
    private static final Pattern LOTTERY = Pattern.compile("tools/api/lottery/(ssq|dlt|p5|cqssc|xjssc|tjssc|qxc)(?:\\.json)?");

    private SuoshuiFilter() {
    }

    /** The reply for a filter route, or null when the route is not one of the filter's. */
    public static String reply(String route, Map<String, String> params, String body) {
        Matcher m = CALCULATE.matcher(route);
        if (m.matches()) {
            return threeD(pairs(body), "zuxuan".equals(params.get("mode")));
        }
        m = BLUE.matcher(route);
        if (m.matches()) {
            List<int[]> rows = new ArrayList<>();
            List<List<Integer>> nums = positions(segment(params.get("data"), "nums"));
            if (m.group(1).equals("dlt-hou")) {
                for (int a : nums.get(0)) {
                    for (int b : nums.size() > 1 ? nums.get(1) : nums.get(0)) {
                        if (a < b) {
                            rows.add(new int[]{a, b});
                        }
                    }
                }
                return paged(rows, true, params);
            }
            for (int n : nums.get(0)) {
                rows.add(new int[]{n});
            }
            return array(rows);
        }
        m = LOTTERY.matcher(route);
        if (m.matches()) {
            String lot = m.group(1);
            String data = params.get("data");
            List<int[]> rows;
            boolean red = lot.equals("ssq") || lot.equals("dlt");
            String tails = tailDigits(data);
            if (red && tails != null) {
                rows = product(positions(tails));
                red = false;
            } else if (red) {
                rows = choose(positions(lastSegment(data, "nums")).get(0), lot.equals("ssq") ? 6 : 5);
            } else {
                rows = product(positions(segment(data, "nums")));
            }
            int big = !red ? 5 : lot.equals("ssq") ? 17 : 18;
            // Red-ball sums are sent as values; every other row sends the option's 1-based position.
            rows = filter(rows, conditions(data), big, red);
            return paged(rows, red, params);
        }
        return null;
    }

    /** 3D-style form: base_nums[bai|shi|ge][] and cons[i][...] arrays. */
    private static String threeD(List<String[]> form, boolean zuxuan) {
        List<List<Integer>> base = new ArrayList<>();
        for (String pos : new String[]{"bai", "shi", "ge"}) {
            List<Integer> list = new ArrayList<>();
            for (String[] p : form) {
                if (p[0].equals("base_nums[" + pos + "][]")) {
                    list.add(Integer.parseInt(p[1]));
                }
            }
            base.add(list);
        }
        List<int[]> rows = new ArrayList<>();
        if (zuxuan) {
            List<Integer> d = base.get(0);
            for (int a = 0; a < d.size(); a++) {
                for (int b = a; b < d.size(); b++) {
                    for (int c = b; c < d.size(); c++) {
                        if (!(a == b && b == c)) {
                            rows.add(new int[]{d.get(a), d.get(b), d.get(c)});
                        }
                    }
                }
            }
        } else {
            rows = product(base);
        }
        List<String[]> conds = new ArrayList<>();
        Pattern name = Pattern.compile("cons\\[(\\d+)\\]\\[condition_name\\]");
        Pattern value = Pattern.compile("cons\\[(\\d+)\\]\\[data\\]\\[(\\+?)([^\\]]+)\\](\\[\\])?");
        for (String[] p : form) {
            if (name.matcher(p[0]).matches()) {
                continue;
            }
            Matcher v = value.matcher(p[0]);
            if (v.matches()) {
                String cond = condition(form, v.group(1));
                conds.add(new String[]{cond + ":" + v.group(3), v.group(2).isEmpty() ? "v" : "+", p[1]});
            }
        }
        List<Rule> rules = new ArrayList<>();
        for (String[] c : conds) {
            Rule r = rule(rules, c[0]);
            if (c[1].equals("+")) {
                r.include = Boolean.parseBoolean(c[2]);
            } else if (c[2].matches("[0-9]+")) {
                r.values.add(Integer.parseInt(c[2]));
            } else if (c[2].matches("[小大偶奇]")) {
                // 和值大小 and 和值奇偶 send the option's text: 小 and 偶 as 0, 大 and 奇 as 1.
                r.values.add("小大偶奇".indexOf(c[2]) % 2);
            }
        }
        return array(filter(rows, rules, 5, false));
    }

    private static String condition(List<String[]> form, String index) {
        for (String[] p : form) {
            if (p[0].equals("cons[" + index + "][condition_name]")) {
                return p[1];
            }
        }
        return "";
    }

    /** One evaluable row: "condition:rowKey", the chosen values and the include flag. */
    private static final class Rule {
        final String key;
        final Set<Integer> values = new HashSet<>();
        boolean include = true;
        boolean positions;

        Rule(String key) {
            this.key = key;
        }
    }

    private static Rule rule(List<Rule> rules, String key) {
        for (Rule r : rules) {
            if (r.key.equals(key)) {
                return r;
            }
        }
        Rule r = new Rule(key);
        rules.add(r);
        return r;
    }

    /** The "key:row#v,v|+row#true|...;" segments of a data string. */
    private static List<Rule> conditions(String data) {
        List<Rule> rules = new ArrayList<>();
        for (String seg : data.split(";")) {
            int colon = seg.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String cond = seg.substring(0, colon);
            for (String token : seg.substring(colon + 1).split("\\|")) {
                int hash = token.indexOf('#');
                if (hash < 0) {
                    continue;
                }
                String row = token.substring(0, hash);
                String vals = token.substring(hash + 1);
                if (row.startsWith("+")) {
                    rule(rules, cond + ":" + row.substring(1)).include = Boolean.parseBoolean(vals);
                } else if (!vals.isEmpty() && vals.matches("[0-9,]+")) {
                    Rule r = rule(rules, cond + ":" + row);
                    r.positions = true;
                    for (String v : vals.split(",")) {
                        r.values.add(Integer.parseInt(v));
                    }
                }
            }
        }
        return rules;
    }

    private static List<int[]> filter(List<int[]> rows, List<Rule> rules, int big, boolean sumAsValue) {
        List<int[]> kept = new ArrayList<>();
        for (int[] row : rows) {
            boolean ok = true;
            for (Rule r : rules) {
                Integer measure = measure(r.key, row, big);
                if (measure == null || r.values.isEmpty()) {
                    continue;
                }
                // Position-coded rows (data strings) send option n as n; option n stands for n - 1,
                // except red-ball sums, which are sent as the sum itself.
                int offset = r.positions && !(sumAsValue && r.key.endsWith(":hz")) ? 1 : 0;
                boolean in = r.values.contains(measure + offset);
                if (in != r.include) {
                    ok = false;
                    break;
                }
            }
            if (ok) {
                kept.add(row);
            }
        }
        return kept;
    }

    private static Integer measure(String key, int[] row, int big) {
        int sum = 0;
        int max = Integer.MIN_VALUE;
        int min = Integer.MAX_VALUE;
        int bigs = 0;
        int odds = 0;
        for (int n : row) {
            sum += n;
            max = Math.max(max, n);
            min = Math.min(min, n);
            bigs += n >= big ? 1 : 0;
            odds += n % 2;
        }
        if (key.equals("hz:hz") || key.equals("hz:hm")) {
            return sum;
        } else if (key.equals("hz:hzdx")) {
            return sum >= 14 ? 1 : 0;
        } else if (key.equals("hz:hzjo")) {
            return sum % 2;
        } else if (key.equals("kd:kd")) {
            return max - min;
        } else if (key.equals("dx:dsgs")) {
            return bigs;
        } else if (key.equals("jo:jsgs")) {
            return odds;
        }
        return null;
    }

    private static List<int[]> product(List<List<Integer>> positions) {
        List<int[]> rows = new ArrayList<>();
        rows.add(new int[0]);
        for (List<Integer> pos : positions) {
            List<int[]> next = new ArrayList<>();
            for (int[] row : rows) {
                for (int n : pos) {
                    int[] r = Arrays.copyOf(row, row.length + 1);
                    r[row.length] = n;
                    next.add(r);
                }
            }
            rows = next;
        }
        return rows;
    }

    private static List<int[]> choose(List<Integer> numbers, int k) {
        List<int[]> rows = new ArrayList<>();
        int n = numbers.size();
        if (k > n) {
            return rows;
        }
        int[] idx = new int[k];
        for (int i = 0; i < k; i++) {
            idx[i] = i;
        }
        while (true) {
            int[] row = new int[k];
            for (int i = 0; i < k; i++) {
                row[i] = numbers.get(idx[i]);
            }
            rows.add(row);
            int i = k - 1;
            while (i >= 0 && idx[i] == n - k + i) {
                i--;
            }
            if (i < 0) {
                return rows;
            }
            idx[i]++;
            for (int j = i + 1; j < k; j++) {
                idx[j] = idx[j - 1] + 1;
            }
        }
    }

    /** "a#1,2|b#3" or "1,2,3": one list of numbers per position; empty positions are dropped. */
    private static List<List<Integer>> positions(String nums) {
        List<List<Integer>> out = new ArrayList<>();
        if (nums == null) {
            return out;
        }
        for (String part : nums.split("\\|")) {
            String v = part.contains("#") ? part.substring(part.indexOf('#') + 1) : part;
            if (v.isEmpty()) {
                continue;
            }
            List<Integer> list = new ArrayList<>();
            for (String s : v.split(",")) {
                if (!s.isEmpty()) {
                    list.add(Integer.parseInt(s));
                }
            }
            out.add(list);
        }
        return out;
    }

    private static String segment(String data, String name) {
        for (String seg : data.split(";")) {
            if (seg.startsWith(name + ":")) {
                return seg.substring(name.length() + 1);
            }
        }
        return null;
    }

    private static String lastSegment(String data, String name) {
        String last = null;
        for (String seg : data.split(";")) {
            if (seg.startsWith(name + ":")) {
                last = seg.substring(name.length() + 1);
            }
        }
        return last;
    }

    /** For the tail-digit ("-all") modes: the *_nums segment that differs from the all-digit default. */
    private static String tailDigits(String data) {
        String full = "b#0,1,2,3,4,5,6,7,8,9|s#0,1,2,3,4,5,6,7,8,9|g#0,1,2,3,4,5,6,7,8,9";
        int plain = 0;
        String first = null;
        for (String seg : data.split(";")) {
            if (seg.startsWith("nums:")) {
                plain++;
            } else if (seg.matches("\\w+_nums:.*")) {
                String v = seg.substring(seg.indexOf(':') + 1);
                if (!v.equals(full)) {
                    return v;
                }
                first = first == null ? v : first;
            }
        }
        return plain > 1 ? null : first;
    }

    private static List<String[]> pairs(String body) {
        List<String[]> out = new ArrayList<>();
        if (body == null || body.isEmpty()) {
            return out;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            try {
                out.add(new String[]{URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8")});
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    private static String cell(int n, boolean twoDigits) {
        return twoDigits && n < 10 ? "0" + n : String.valueOf(n);
    }

    private static String row(int[] row, boolean twoDigits) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < row.length; i++) {
            sb.append(i > 0 ? "," : "").append('"').append(cell(row[i], twoDigits)).append('"');
        }
        return sb.append(']').toString();
    }

    /** A bare array of rows of JSON numbers, e.g. [[1,3,6],[1,4,5]]: the app joins each row's digits. */
    private static String array(List<int[]> rows) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < rows.size(); i++) {
            sb.append(i > 0 ? "," : "").append(Arrays.toString(rows.get(i)).replace(" ", ""));
        }
        return sb.append(']').toString();
    }

    /** Rows of strings, two-digit where the balls are written so, for the paged replies. */
    private static String strings(List<int[]> rows, boolean twoDigits) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < rows.size(); i++) {
            sb.append(i > 0 ? "," : "").append(row(rows.get(i), twoDigits));
        }
        return sb.append(']').toString();
    }

    /** {nums, total, pages}: the page'th slice of limit rows. */
    private static String paged(List<int[]> rows, boolean twoDigits, Map<String, String> params) {
        int limit = parse(params.get("limit"), 1000);
        int page = Math.max(1, parse(params.get("page"), 1));
        int pages = (rows.size() + limit - 1) / limit;
        int from = Math.min(rows.size(), (page - 1) * limit);
        List<int[]> slice = rows.subList(from, Math.min(rows.size(), from + limit));
        return "{\"nums\":" + strings(slice, twoDigits) + ",\"total\":" + rows.size() + ",\"pages\":" + pages + "}";
    }

    private static int parse(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }
}
