package net.taltaria.lottery.modules.bbs.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.bbs.model.BBSThread;
import net.taltaria.lottery.modules.bbs.model.BBSThreadDetail;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.stubs.StandInServer;
import net.taltaria.testing.Ui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static net.taltaria.lottery.modules.bbs.activity.ForumLogin.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BBSThreadPagesTest {

    private StandInServer server;
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        server = StandInServer.start();
        server.pointApp(context);
        login(context, "1001", "13800000000");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static BBSThreadDetail detail() throws Exception {
        // Parses the first page of the thread fixture, read from the working directory as UTF-8.
        return new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/data/api/bbs/thread@page=1.json")), StandardCharsets.UTF_8), BBSThreadDetail.class);
    }

    @Test
    public void onePostIsShownAsHtml() {
        BBSThread post = new BBSThread();
        post.setTid("6001");
        post.setPid("7003");
        // The extra key here is BBSThread, not the bbsThread key the comment screen reads.
        Intent intent = new Intent(context, BBSPostHtmlActivity.class).putExtra("BBSThread", post);
        BBSPostHtmlActivity activity = Robolectric.buildActivity(BBSPostHtmlActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.wv_content);
        // The shadow records the HTML passed to loadDataWithBaseURL, so the wait ends once the
        // page content has been handed to the WebView.
        Ui.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("同看 3 5"));
        StandInServer.Request request = server.last("api/bbs/thread");
        assertEquals("7003", request.get("pid"));
        // Asking for a single post means the thread route with the pid and postonly=true.
        assertEquals("true", request.get("postonly"));
    }

    @Test
    public void commentsUnderAPostAreListedAndANewOneIsWrittenOnThePost() throws Exception {
        BBSThreadDetail detail = detail();
        Intent intent = new Intent(context, BBSSubCommentActivity.class).putExtra("bbsThreadDetail", detail)
                .putExtra("bbsThread", detail.getPosts().get(0));
        BBSSubCommentActivity activity = Robolectric.buildActivity(BBSSubCommentActivity.class, intent).setup().get();
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.lv_list)).getRefreshableView();
        // The wait needs the comment text to be bound into a row, not only a non-empty adapter.
        Ui.waitFor(() -> list.getAdapter().getCount() > 0 && text(list, R.id.tv_thread_content).contains("分析得不错"));
        assertEquals("7001", server.last("thread/comments").get("pid"));
        // Comments are requested for the first post's pid, 7001, starting at page 1.
        assertEquals("1", server.last("thread/comments").get("page"));

        activity.findViewById(R.id.ll_newcomment).performClick();
        Intent write = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BBSPostsActivity.class.getName(), write.getComponent().getClassName());
        // Writing a comment opens the composer for a result in type 5, the mode the composer's
        // comment test uses.
        assertEquals(5, write.getIntExtra("type", -1));
    }

    @Test
    public void theFirstCommentUnderAPostWithoutCommentsIsShown() throws Exception {
        // An empty comments array must bring up the no-data view.
        server.reply("api/bbs/thread/comments", "{\"comments\":[]}");
        BBSThreadDetail detail = detail();
        Intent intent = new Intent(context, BBSSubCommentActivity.class).putExtra("bbsThreadDetail", detail)
                .putExtra("bbsThread", detail.getPosts().get(0));
        BBSSubCommentActivity activity = Robolectric.buildActivity(BBSSubCommentActivity.class, intent).setup().get();
        Ui.waitFor(() -> activity.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);

        // The reply is switched to the fixture before the OK result arrives, so the reload that
        // follows finds one comment.
        server.reply("api/bbs/thread/comments", new String(Files.readAllBytes(Paths.get("stubs/data/api/bbs/thread/comments@page=1.json")), StandardCharsets.UTF_8));
        activity.findViewById(R.id.ll_newcomment).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.lv_list)).getRefreshableView();
        Ui.waitFor(() -> text(list, R.id.tv_thread_content).contains("分析得不错"));
        // After that reload the list is shown again.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lv_list).getVisibility());
    }

    private static String text(ListView list, int id) {
        // Joins the text of the given view id across every adapter position, building each row
        // fresh and skipping rows that lack that view.
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView text = list.getAdapter().getView(i, null, list).findViewById(id);
            if (text != null) {
                texts.append(text.getText());
            }
        }
        return texts.toString();
    }

    @Test
    public void searchSendsTheWholeTextWithItsSpaceAndAmpersand() {
        BBSLesouActivity activity = Robolectric.buildActivity(BBSLesouActivity.class).setup().get();
        ((AutoCompleteTextView) activity.findViewById(R.id.et_search)).setText("胆码 3&5", false);
        activity.findViewById(R.id.bt_search).performClick();
        Ui.waitFor(() -> server.requests().stream().anyMatch(r -> r.route.equals("s")));
        // The whole text, including the space and the ampersand, must reach the s route as the
        // single parameter k, intact.
        assertEquals("胆码 3&5", server.requests().stream().filter(r -> r.route.equals("s")).findFirst().get().get("k"));
    }

    @Test
    public void searchWithoutWordsAsksForThemAndSendsNothing() {
        BBSLesouActivity activity = Robolectric.buildActivity(BBSLesouActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.lv_result)).getRefreshableView();
        View header = list.getAdapter().getView(0, null, list);
        // The search box sits in a list header, so rows are scanned from position 0 until one
        // holds the search button.
        for (int i = 1; header.findViewById(R.id.bt_search) == null; i++) {
            header = list.getAdapter().getView(i, null, list);
        }
        header.findViewById(R.id.bt_search).performClick();
        // With no words typed, the search field shows an error and no search is sent.
        assertEquals("请输入您要查询内容", ((EditText) header.findViewById(R.id.et_search)).getError().toString());
        assertNull(server.last(""));
    }
}
