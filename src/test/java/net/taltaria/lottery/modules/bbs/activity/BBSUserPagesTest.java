/*
 * Robolectric tests for the forum user-center screen and the screens it opens. Each test runs
 * against a StandInServer that setUp starts and tearDown stops, with a forum login already written
 * into preferences. Helpers read one TextView's text, join the texts a pull-to-refresh list
 * renders, open the user center for a uid and wait for it to load, and click a button and build
 * the screen that click started. Assertions check the rendered texts and the parameters of the
 * last request the server recorded for each endpoint. The avatar test goes through the picker, the
 * cropper and the confirmation dialog in that order.
 */
package net.taltaria.lottery.modules.bbs.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.theartofdev.edmodo.cropper.CropStandInActivity;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.FileUtils;
import net.taltaria.lottery.utils.permissions.Permission;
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
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static net.taltaria.lottery.modules.bbs.activity.ForumLogin.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BBSUserPagesTest {

    private StandInServer server;
    private Context context;

    @Before
    public void setUp() {
        Ui.forgetFileProviderFolders();
        context = RuntimeEnvironment.getApplication();
        server = StandInServer.start();
        // This runs before any activity is built, because the tests later read what the server
        // received from those activities.
        server.pointApp(context);
        // Every test starts logged in as uid 1001. Tests about the user's own page log in again as
        // 1003, so that the viewer and the shown user are the same person.
        login(context, "1001", "13800000000");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(Activity activity, int id) {
        // The id must name a TextView. Any other view type fails the cast.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts a list draws for one view id, row by row. */
    private static String rows(Activity activity, int listId, int textId) {
        ListView list = ((PullToRefreshListView) activity.findViewById(listId)).getRefreshableView();
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is inflated with a null convertView, so state from another row cannot leak
            // into the result. Rows without the text view are skipped.
            TextView text = list.getAdapter().getView(i, null, list).findViewById(textId);
            if (text != null) {
                // Each text is followed by '|'. One row "a" gives "a|" and an empty list gives "",
                // which the waits treat as "nothing loaded yet".
                texts.append(text.getText()).append('|');
            }
        }
        return texts.toString();
    }

    private BBSUcenterActivity ucenter(String uid) {
        // The uid extra chooses whose page is shown. It does not have to match the logged-in uid.
        Intent intent = new Intent(context, BBSUcenterActivity.class).putExtra("uid", uid);
        BBSUcenterActivity activity = Robolectric.buildActivity(BBSUcenterActivity.class, intent).setup().get();
        // The wait ends only when the header shows the user name and at least one thread row is
        // drawn, so callers never work with a half-loaded page.
        Ui.waitFor(() -> text(activity, R.id.tv_title).equals("老彩民") && rows(activity, R.id.lv_datalist, R.id.tv_thread_title).length() > 0);
        return activity;
    }

    /**
     * The target screen is built from the same intent the click started, so it receives that
     * intent's extras. getNextStartedActivity consumes the intent, so each call only sees its own
     * click.
     */
    private <T extends Activity> T follow(Activity from, int button, Class<T> screen) {
        from.findViewById(button).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void anotherUsersPageShowsCountsThreadsAndFollows() {
        BBSUcenterActivity activity = ucenter("1003");
        // Both the profile request and the thread-list request carry the viewed uid 1003, not the
        // logged-in uid 1001.
        assertEquals("1003", server.last("api/bbs/user").get("uid"));
        assertEquals("1003", server.last("user/listThreads").get("uid"));
        assertEquals("12", text(activity, R.id.tv_fensi));
        assertEquals("主题 2", ((RadioButton) activity.findViewById(R.id.rb_thread)).getText().toString());
        assertEquals("今晚3D看好组六|", rows(activity, R.id.lv_datalist, R.id.tv_thread_title));

        // The follow button is clicked only after the follow-state request has reached the server.
        Ui.waitFor(() -> server.last("user/isFollowing") != null);
        activity.findViewById(R.id.ll_bg_tj).performClick();
        // The label changes to 已关注 after the follow request. Waiting for the new label also means
        // the request has already been recorded.
        Ui.waitFor(() -> text(activity, R.id.btn_guanzhu).equals("已关注"));
        assertEquals("1003", server.last("user/followUser").get("uid"));
    }

    @Test
    public void ownPageListsMentionsOfMe() {
        // Logging in again as 1003 makes this the viewer's own page, which is where the mentions
        // tab is checked.
        login(context, "1003", "13800000000");
        BBSUcenterActivity activity = ucenter("1003");
        activity.findViewById(R.id.rb_message).performClick();
        Ui.waitFor(() -> server.last("user/listAts") != null && rows(activity, R.id.lv_datalist, R.id.tv_thread_title).equals("和值走势分析|"));
        assertEquals("@我 1", ((RadioButton) activity.findViewById(R.id.rb_message)).getText().toString());
    }

    @Test
    public void followsFeaturedThreadsCoinsAndProfileOpenForTheShownUser() {
        BBSUcenterActivity activity = ucenter("1003");

        // All four screens are opened from the same user-center activity, each through its own
        // button. Every request must name the shown user.
        BBSFollowGridActivity following = follow(activity, R.id.ll_guanzhu, BBSFollowGridActivity.class);
        Ui.waitFor(() -> rows(following, R.id.gv_results, R.id.tv_username).equals("数据控|Alice彩友|"));
        assertEquals("老彩民的关注", text(following, R.id.tv_title));
        assertEquals("1003", server.last("user/listFollowing").get("uid"));

        BBSDigestListActivity digests = follow(activity, R.id.ll_jinghua, BBSDigestListActivity.class);
        Ui.waitFor(() -> rows(digests, R.id.lv_mobilist, R.id.tv_thread_title).equals("今晚3D看好组六|"));
        // The featured list uses the same threads endpoint, with by=best added.
        assertEquals("best", server.last("user/listThreads").get("by"));

        BBSMobiListActivity coins = follow(activity, R.id.ll_mobi, BBSMobiListActivity.class);
        Ui.waitFor(() -> rows(coins, R.id.lv_mobilist, R.id.tv_score).equals("+1|"));
        assertEquals("1003", server.last("user/listMobis").get("uid"));

        BBSUprofileActivity profile = follow(activity, R.id.ll_bg_js, BBSUprofileActivity.class);
        assertEquals("老彩民", text(profile, R.id.tv_username));
        assertEquals("中级彩民", text(profile, R.id.tv_usergroup));
        // Only the unit is checked, because the number depends on today's date and the server's
        // registration date.
        assertTrue(text(profile, R.id.tv_old).endsWith("年"));
    }

    @Test
    public void membershipAgeIsRoundedUpToWholeMonths() {
        User user = new User("1003", "老彩民");
        // regdate is in seconds, so the millisecond clock is divided by 1000. 40 * 86400 seconds
        // is 40 days ago. That is more than one month, and rounding up gives 2月.
        user.setRegdate("" + (System.currentTimeMillis() / 1000 - 40 * 86400));
        Intent intent = new Intent(context, BBSUprofileActivity.class).putExtra("user", user);
        assertEquals("2月", text(Robolectric.buildActivity(BBSUprofileActivity.class, intent).setup().get(), R.id.tv_old));
        // Three days is only part of a month, but it still counts as a whole month: 1月.
        user.setRegdate("" + (System.currentTimeMillis() / 1000 - 3 * 86400));
        // putExtra replaces the earlier user extra on the reused intent.
        intent.putExtra("user", user);
        assertEquals("1月", text(Robolectric.buildActivity(BBSUprofileActivity.class, intent).setup().get(), R.id.tv_old));
    }

    @Test
    public void ownAvatarIsPickedCroppedAndUploadedOrRefused() throws Exception {
        login(context, "1003", "13800000000");
        BBSUcenterActivity activity = ucenter("1003");
        // Storage permission is granted before the avatar click so that the picker flow can
        // proceed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Group.STORAGE);
        // The first upload gets an errno reply and must show the failure title. The second gets
        // only a message and must show the success title.
        server.reply("api/bbs/user/changeAvatar", "{\"errno\":\"413\",\"msg\":\"图片太大\"}");
        assertEquals("修改个人头像失败", uploadAvatar(activity));
        server.reply("api/bbs/user/changeAvatar", "{\"msg\":\"头像已提交审核\"}");
        assertEquals("提交图像成功", uploadAvatar(activity));
        // The server records a file part as file:name:size. The uploaded file is avatar_temp.jpg,
        // not the picked me.jpg.
        assertTrue(server.last("user/changeAvatar").get("avatar").startsWith("file:avatar_temp.jpg:"));
    }

    /** Picks a picture, lets the cropper cut it, confirms it and gives the title of the reply's dialog. */
    private String uploadAvatar(BBSUcenterActivity activity) throws Exception {
        activity.findViewById(R.id.iv_user_avatar).performClick();
        // Clicking the avatar starts the album picker for a result.
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        File picture = new File(FileUtils.getFileDir(context), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 600x400 JPEG is written so that the cropper has an image it can decode.
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        // The picker's result is a string list under "result" that holds the chosen path.
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));

        // Returning the picked file makes the screen start the cropper next.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity cropper = Robolectric.buildActivity(CropStandInActivity.class, crop).setup().get();
        // The cropper's own result code and intent are passed back to the screen, the same way a
        // finished activity would report them.
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定提交新头像吗？", shadowOf(confirm).getTitle().toString());
        // The request count is taken before confirming, so the wait below can tell when the upload
        // has gone out.
        int uploads = server.requests().size();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Both conditions are needed: a new request, and a reply dialog that has replaced confirm
        // as the latest dialog.
        Ui.waitFor(() -> server.requests().size() > uploads && ShadowAlertDialog.getLatestAlertDialog() != confirm);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }
}
