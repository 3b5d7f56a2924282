/*
 * Exercises ConnectionHelper against a StandInServer and against a port where nothing is expected
 * to listen. Every call reports to one shared receiver, which stores the status, the request code
 * and the body, and records the thread it ran on. The tests wait on that thread slot, so it is
 * cleared before each further request. The checks cover form posts with an Authcode field, a file
 * upload, a GET to an unknown path, URL building with parseValuePair, and Authcode output that
 * changes on each call but decodes only with its own key.
 */
package net.taltaria.lottery.utils.http;

import android.os.Looper;

import net.taltaria.stubs.StandInServer;
import net.taltaria.testing.Ui;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConnectionHelperTest {

    /**
     * Single-element arrays let the lambda store results that the test can read afterwards.
     */
    private final int[] got = {0, 0};
    private final String[] body = {null};
    private final Thread[] thread = {null};

    private final RequestReceiver receiver = (status, requestCode, result) -> {
        got[0] = status;
        got[1] = requestCode;
        body[0] = result;
        thread[0] = Thread.currentThread();
    };

    @Test
    public void theReplyReachesTheReceiverOnTheMainThreadWithItsRequestCode() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            List<NameValuePair> form = new ArrayList<>();
            form.add(new BasicNameValuePair("code", Authcode.Encode("lotid=3d&page=1", "LEBI_URLCODE_API")));
            form.add(new BasicNameValuePair("message", "你好 & 再见"));
            // The request code 50000 must come back unchanged in the callback. The last argument
            // is sent as the User-Agent header.
            ConnectionHelper.obtainInstance().httpPost(server.url() + "/api/App/device", 50000, form, receiver, "LCLebi-Android/1");
            Ui.waitFor(() -> thread[0] != null);
            assertEquals(10200, got[0]);
            assertEquals(50000, got[1]);
            assertTrue(body[0].contains("\"status\""));
            // The receiver runs on the main thread, not on the thread that made the request.
            assertSame(Looper.getMainLooper().getThread(), thread[0]);
            StandInServer.Request request = server.last("api/App/device");
            assertEquals("你好 & 再见", request.get("message"));
            // The server decodes the code field, so its pairs, such as lotid=3d, can be read next
            // to the plain form fields.
            assertEquals("3d", request.get("lotid"));
            assertEquals("LCLebi-Android/1", request.userAgent);

            File avatar = File.createTempFile("avatar", ".jpg");
            Files.write(avatar.toPath(), new byte[]{1, 2, 3});
            // The slot is cleared so the next wait only finishes on the new reply.
            thread[0] = null;
            // A file map is passed along with the form, and both the file and the plain fields
            // must reach the server.
            ConnectionHelper.obtainInstance().httpPost(server.url() + "/api/bbs/user/changeAvatar", 3, form,
                    Collections.singletonMap("avatar", avatar), receiver, null);
            Ui.waitFor(() -> thread[0] != null);
            // The server records a file part as "file:" + name + ":" + byte count. Here the count
            // is 3.
            assertEquals("file:" + avatar.getName() + ":3", server.last("changeAvatar").get("avatar"));
            assertEquals("你好 & 再见", server.last("changeAvatar").get("message"));

            thread[0] = null;
            ConnectionHelper.obtainInstance().httpGet(server.url() + "/api/no/such/path", 7, receiver);
            Ui.waitFor(() -> thread[0] != null);
            assertEquals(10404, got[0]);
            assertEquals(7, got[1]);
        } finally {
            server.stop();
        }
    }

    @Test
    public void anUnreachableServerGivesAFailureStatusAndNoBody() {
        // Nothing is expected to listen on port 1, so the request fails without a reply.
        ConnectionHelper.obtainInstance().httpGet("http://127.0.0.1:1/nothing", 4, receiver);
        Ui.waitFor(() -> thread[0] != null);
        assertNotEquals(10200, got[0]);
        assertEquals(4, got[1]);
        // On failure, the request code still comes back and the body is null.
        assertNull(body[0]);
    }

    @Test
    public void parseValuePairAppendsTheEncodedParameters() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("pmids[]", "1"));
        params.add(new BasicNameValuePair("touid", "a b"));
        // Parameters are encoded and added after the given prefix, which already ends in '?'.
        // Brackets become %5B%5D and a space becomes '+'.
        assertEquals("http://x/read?pmids%5B%5D=1&touid=a+b", ConnectionHelper.parseValuePair("http://x/read?", params));
    }

    @Test
    public void authcodeDecodesWithItsKeyOnlyAndDiffersEachTime() {
        String plain = "username=彩友&password=ab7f15c65a&codetime=1";
        String code = Authcode.Encode(plain, "LEBI_URLCODE_API");
        assertEquals(plain, StandInServer.decode(code, "LEBI_URLCODE_API"));
        // Decoding with a different key gives null rather than readable text.
        assertNull(StandInServer.decode(code, "LECAI_API"));
        // Two encodings of the same text differ, yet the first one above still decodes back to the
        // original.
        assertNotEquals(code, Authcode.Encode(plain, "LEBI_URLCODE_API"));
        // The output is four lower-case hex characters followed by Base64 characters.
        assertTrue(code.matches("[0-9a-f]{4}[A-Za-z0-9+/]+"));
    }
}
