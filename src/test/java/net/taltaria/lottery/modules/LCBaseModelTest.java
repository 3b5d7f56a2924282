/*
 * Parses LCBaseModel from JSON with Gson and checks isSuccess2. Status "1" and "true" count as
 * success, while "0", "-1" and a missing status do not. The message field is returned by
 * getMessage.
 */
package net.taltaria.lottery.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class LCBaseModelTest {

    private LCBaseModel parse(String json) {
        return new Gson().fromJson(json, LCBaseModel.class);
    }

    @Test
    public void successIsTrueOrAPositiveStatus() {
        assertTrue(parse("{\"status\":\"1\"}").isSuccess2());
        assertTrue(parse("{\"status\":\"true\"}").isSuccess2());
        assertFalse(parse("{\"status\":\"0\",\"message\":\"内容不能为空\"}").isSuccess2());
        assertFalse(parse("{\"status\":\"-1\"}").isSuccess2());
        assertFalse(parse("{}").isSuccess2());
        assertEquals("内容不能为空", parse("{\"status\":\"0\",\"message\":\"内容不能为空\"}").getMessage());
    }
}
