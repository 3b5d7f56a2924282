/*
 * Robolectric tests for the forum message screens, run against a StandInServer that setUp starts
 * and tearDown stops, logged in as uid 1001. They check the message list's two tabs and its notice
 * detail, reading and sending in a conversation, and the message adapter's row reuse. Results are
 * read from the texts the rows render and from the parameters the server recorded.
 */
package net.taltaria.lottery.modules.bbs.activity.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.bbs.adapter.MessageListAdapter;
import net.taltaria.lottery.modules.bbs.model.BBSListMessage;
import net.taltaria.lottery.modules.loginregister.model.User;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static net.taltaria.lottery.modules.bbs.activity.ForumLogin.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BBSMessagesTest {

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

    private static ListView list(Activity activity) {
        // Every message screen tested here uses lv_mobilist as its list id.
        return ((PullToRefreshListView) activity.findViewById(R.id.lv_mobilist)).getRefreshableView();
    }

    /** The text of one view id in the list's rows, in order. */
    private static String rows(Activity activity, int textId) {
        ListView list = list(activity);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView inflates each row fresh, so earlier rows cannot colour the
            // result.
            TextView text = list.getAdapter().getView(i, null, list).findViewById(textId);
            if (text != null) {
                texts.append(text.getText()).append('|');
            }
        }
        return texts.toString();
    }

    @Test
    public void listsConversationsAndNoticesAndOpensANotice() {
        BBSMessageListActivity activity = Robolectric.buildActivity(BBSMessageListActivity.class).setup().get();
        // The first tab lists private conversations. Its only row shows the last message
        // exchanged.
        Ui.waitFor(() -> rows(activity, R.id.tv_content).equals("明天一起看3D|"));
        assertEquals("数据控 对 你 说：|", rows(activity, R.id.tv_name));
        assertEquals("1001", server.last("message/list").get("uid"));

        // Switching to the public tab loads notices for the same uid, with format=txt.
        activity.findViewById(R.id.rb_public).performClick();
        Ui.waitFor(() -> rows(activity, R.id.tv_content).startsWith("您的帖子被评为精华"));
        assertEquals("txt", server.last("message/listPublic").get("format"));
        assertEquals("1001", server.last("message/listPublic").get("uid"));

        ListView list = list(activity);
        // Every row that has content is clicked through its parent. The detail screen asserted
        // below shows a notice starting with 您的帖子被评为精华.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView content = list.getAdapter().getView(i, null, list).findViewById(R.id.tv_content);
            if (content != null) {
                ((android.view.View) content.getParent()).performClick();
            }
        }
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BBSMessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is built from the started intent, so it receives the notice through
        // that intent's extras.
        BBSMessageDetailActivity notice = Robolectric.buildActivity(BBSMessageDetailActivity.class, detail).setup().get();
        assertEquals("系统通知", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) notice.findViewById(R.id.tv_content)).getText().toString().startsWith("您的帖子被评为精华"));
    }

    @Test
    public void conversationShowsMessagesAndSendsANewOne() {
        User other = new User("1004", "数据控");
        other.setUname("数据控");
        // The other user is passed as a User extra. The conversation is then requested with touid
        // set to that user's uid.
        Intent intent = new Intent(context, BBSMessageReadActivity.class).putExtra("otherUser", other);
        BBSMessageReadActivity activity = Robolectric.buildActivity(BBSMessageReadActivity.class, intent).setup().get();
        Ui.waitFor(() -> rows(activity, R.id.tv_content).equals("明天一起看3D|"));
        assertEquals("1004", server.last("message/read").get("touid"));

        // Sending with an empty box only shows a toast. The send request is asserted only after
        // text has been typed.
        activity.findViewById(R.id.ll_send).performClick();
        assertEquals("请输入你要发送的信息", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_message)).setText("好的");
        activity.findViewById(R.id.ll_send).performClick();
        // The sent message is added after the loaded one, so the rows read in the order they were
        // sent.
        Ui.waitFor(() -> rows(activity, R.id.tv_content).equals("明天一起看3D|好的|"));
        assertEquals("1004", server.last("message/send").get("touid"));
        assertEquals("好的", server.last("message/send").get("message"));
    }

    @Test
    public void aRecycledConversationRowLosesTheUnreadBackground() {
        // Both messages are parsed from JSON the same way the adapter's data arrives. The first is
        // marked isnew and was last written by the other user.
        BBSListMessage unread = JSON.parseArray("[{\"uid\":\"1004\",\"name\":\"数据控\",\"isnew\":\"true\",\"lastmessage\":{\"lastsummary\":\"a\",\"lastauthorid\":\"1004\"}}]", BBSListMessage.class).get(0);
        BBSListMessage read = JSON.parseArray("[{\"uid\":\"1005\",\"name\":\"Alice彩友\",\"isnew\":\"false\",\"lastmessage\":{\"lastsummary\":\"b\",\"lastauthorid\":\"1001\"}}]", BBSListMessage.class).get(0);
        MessageListAdapter adapter = new MessageListAdapter(context);
        adapter.setData(Arrays.asList(unread, read), true);
        FrameLayout parent = new FrameLayout(context);
        // Row 0 is inflated with no view to reuse and gets the light-grey background for an unread
        // message.
        View row = adapter.getView(0, null, parent);
        assertEquals(context.getResources().getColor(R.color.light_gray), ((ColorDrawable) row.findViewById(R.id.rl_content).getBackground()).getColor());
        // Row 1 reuses row 0's view. The white result shows the adapter resets the background for
        // a read message instead of keeping the grey.
        row = adapter.getView(1, row, parent);
        assertEquals(context.getResources().getColor(R.color.white), ((ColorDrawable) row.findViewById(R.id.rl_content).getBackground()).getColor());
    }
}
