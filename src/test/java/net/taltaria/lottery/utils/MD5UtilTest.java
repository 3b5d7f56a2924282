/*
 * Checks that both MD5Util classes return the digest as 32 lower-case hex digits, keeping leading
 * zeros.
 */
package net.taltaria.lottery.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MD5UtilTest {

    @Test
    public void lowerCaseHexOf32Digits() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Util.md5(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Util.md5("abc"));
        // leading zero bytes keep their digits: the password rule takes substring(4, 14)
        assertEquals("0cc175b9c0f1b6a831c399e269772661", MD5Util.md5("a"));
        // The util package's MD5Util must give the same digest as the utils one.
        assertEquals("0cc175b9c0f1b6a831c399e269772661", net.taltaria.lottery.util.MD5Util.md5("a"));
    }
}
