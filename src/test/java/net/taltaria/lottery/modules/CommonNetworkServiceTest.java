/*
 * Tests CommonNetworkService against the StandInServer. The listener stores a success body in
 * answer[0] and an error text in answer[1], so each test waits on the slot it expects and then
 * checks the parameters the service sent.
 */
package net.taltaria.lottery.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import net.taltaria.lottery.utils.MD5Util;
import net.taltaria.stubs.StandInServer;
import net.taltaria.testing.Ui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonNetworkServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;
    /**
     * Index 0 holds the latest onSuccess body and index 1 the latest onError text. Both start
     * null, and a test clears a slot before reusing it.
     */
    private final String[] answer = new String[2];
    private final CommonNetworkService.OnCommonNetworkListener listener = new CommonNetworkService.OnCommonNetworkListener() {
        @Override
        public void onSuccess(String json) {
            answer[0] = json;
        }

        @Override
        public void onError(String errorInfo) {
            answer[1] = errorInfo;
        }
    };

    @Before
    public void setUp() {
        server = StandInServer.start();
        server.pointApp(context);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void drawListAsksForTheIssueOnlyAfterTheFirstPage() {
        CommonNetworkService service = CommonNetworkService.getInstance("test");
        // A page 1 request. Its issue parameter must be left out entirely.
        service.getAllLotNumbersByLotid(context, listener, "3d", "2024100", 1);
        Ui.waitFor(() -> answer[0] != null);
        StandInServer.Request first = server.last("lot/kj/list");
        assertEquals("3d", first.get("lotid"));
        assertNull(first.get("issue"));
        // The token must be the configured secret hashed twice with MD5Util.md5.
        assertEquals(MD5Util.md5(MD5Util.md5("YOUR_API_TOKEN_SECRET")), first.get("token"));
        assertTrue(answer[0].length() > 0);

        // Cleared so that the next wait sees the second reply and not the first.
        answer[0] = null;
        service.getAllLotNumbersByLotid(context, listener, "3d", "2024100", 2);
        Ui.waitFor(() -> answer[0] != null);
        // From page 2 on, the issue passed in is sent as a parameter.
        assertEquals("2024100", server.last("lot/kj/list").get("issue"));
    }

    @Test
    public void unansweredRequestReachesOnError() {
        // no data file for this lottery's draw: the server answers 404
        CommonNetworkService.getInstance("test").getLotNumberByIssue(context, listener, "nosuchlot", "1");
        // Only the error slot is filled. The success slot must stay null.
        Ui.waitFor(() -> answer[1] != null);
        assertNull(answer[0]);
    }
}
