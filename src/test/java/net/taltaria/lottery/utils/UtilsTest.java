/*
 * Checks that Utils.getUrlParametersMap splits a query into a map without decoding the values, and
 * returns an empty map when there is no query. Also checks that isNum accepts only digit strings
 * and rejects null.
 */
package net.taltaria.lottery.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Map;

public class UtilsTest {

    @Test
    public void urlParametersStayEncoded() {
        // callers URL-decode the values themselves
        Map<String, String> map = Utils.getUrlParametersMap("lc://clipboard?content=a%20b&src=http%3A%2F%2Fx%2Fy.png");
        assertEquals("a%20b", map.get("content"));
        assertEquals("http%3A%2F%2Fx%2Fy.png", map.get("src"));
        // With no '?', there is no query and the map is empty.
        assertTrue(Utils.getUrlParametersMap("lc://image").isEmpty());
    }

    @Test
    public void isNumIsDigitsOnly() {
        assertTrue(Utils.isNum("2024001"));
        assertEquals(false, Utils.isNum("第1期"));
        assertEquals(false, Utils.isNum(null));
    }
}
