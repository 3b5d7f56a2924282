package net.taltaria.lottery.modules.bbs.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.Gson;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.bbs.model.BBSThread;
import net.taltaria.lottery.modules.bbs.model.BBSThreadDetail;
import net.taltaria.lottery.modules.bbs.model.BBSThreadList;
import net.taltaria.lottery.modules.bbs.model.BBSUserIndexEntity;
import net.taltaria.lottery.utils.permissions.Permission;
import net.taltaria.lottery.widget.NoDefaultSpinner;
import net.taltaria.stubs.StandInServer;
import net.taltaria.testing.Ui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import static net.taltaria.lottery.modules.bbs.activity.ForumLogin.login;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BBSPostsActivityTest {

    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = StandInServer.start();
        server.pointApp(context);
        // Signed in before every test, because every test sends through the composer.
        login(context, "1001", "13800000000");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T> T data(String file, Class<T> type) throws Exception {
        // Resolves the fixture path against the working directory, decodes it as UTF-8 and parses
        // it with Gson; a missing file fails the test with an IOException.
        return new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/data/api/bbs/" + file)), StandardCharsets.UTF_8), type);
    }

    private BBSPostsActivity compose(Intent extras, int type) {
        // The given extras are copied in first, and the type extra is then added on top to select
        // the composer mode.
        Intent intent = new Intent(context, BBSPostsActivity.class).putExtras(extras).putExtra("type", type);
        return Robolectric.buildActivity(BBSPostsActivity.class, intent).setup().get();
    }

    private static String dialogTitle() {
        // The composer reports both success and a request for phone verification through an alert
        // dialog's title.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    @Test
    public void newThreadNeedsCategoryAndSubjectAndCarriesThemToTheServer() throws Exception {
        BBSPostsActivity activity = compose(new Intent().putExtra("bbsThreadList", data("forum.json", BBSThreadList.class)), 0);
        NoDefaultSpinner category = activity.findViewById(R.id.sp_category);
        EditText subject = activity.findViewById(R.id.et_subject);
        ((EditText) activity.findViewById(R.id.et_content)).setText("胆码 3 5");
        // The forum fixture yields two categories.
        assertEquals(2, category.getAdapter().getCount());

        // Content is already filled in, so only the two checks can block sending: a missing
        // category comes first and shows a toast, then an empty subject sets an error on the
        // field.
        activity.findViewById(R.id.ll_send).performClick();
        assertEquals("请选择主题对应的分类", ShadowToast.getTextOfLatestToast());
        category.setSelection(1);
        activity.findViewById(R.id.ll_send).performClick();
        assertEquals("标题不能为空", subject.getError().toString());
        // Neither refused attempt may reach the server.
        assertNull(server.last("thread/newpost"));

        subject.setText("今晚看好组六");
        activity.findViewById(R.id.ll_send).performClick();
        Ui.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("发帖成功", dialogTitle());
        StandInServer.Request post = server.last("thread/newpost");
        assertEquals("101", post.get("fid"));
        // The category at position 1 maps to typeid 12 in the forum fixture; the request also
        // carries the board's fid 101 and the typed subject and message.
        assertEquals("12", post.get("typeid"));
        assertEquals("今晚看好组六", post.get("subject"));
        assertEquals("胆码 3 5", post.get("message"));
    }

    @Test
    public void aRefusedThreadShowsTheServersErrorOrAsksForPhoneVerification() throws Exception {
        // The overriding reply makes newpost fail with only an error text, which the toast shows
        // after a fixed prefix.
        server.reply("api/bbs/thread/newpost", "{\"error\":\"标题重复\"}");
        BBSPostsActivity activity = compose(new Intent().putExtra("bbsThreadList", data("forum.json", BBSThreadList.class)), 0);
        ((NoDefaultSpinner) activity.findViewById(R.id.sp_category)).setSelection(0);
        ((EditText) activity.findViewById(R.id.et_subject)).setText("标题");
        ((EditText) activity.findViewById(R.id.et_content)).setText("内容");
        activity.findViewById(R.id.ll_send).performClick();
        Ui.waitFor(() -> "提交主题失败，标题重复".equals(ShadowToast.getTextOfLatestToast()));

        // With errno 405 added, the same send opens a dialog asking for phone verification rather
        // than a toast.
        server.reply("api/bbs/thread/newpost", "{\"errno\":\"405\",\"error\":\"请验证手机\"}");
        activity.findViewById(R.id.ll_send).performClick();
        Ui.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("由于您长时间不发帖，请先验证手机再发帖", dialogTitle());
    }

    @Test
    public void replyCarriesTheMentionedUserAFaceAndThePickedPicture() throws Exception {
        // The first post of the thread fixture stands for the thread being replied to, with its
        // tid and subject overridden.
        BBSThread thread = data("thread@page=1.json", BBSThreadDetail.class).getPosts().get(0);
        thread.setTid("6001");
        thread.setSubject("今晚3D看好组六");
        BBSPostsActivity activity = compose(new Intent().putExtra("bbsThread", thread), 2);
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.ib_at).performClick();
        ShadowActivity.IntentForResult at = shadow.getNextStartedActivityForResult();
        assertEquals(BBSAtActivity.class.getName(), at.intent.getComponent().getClassName());
        BBSUserIndexEntity mentioned = new BBSUserIndexEntity();
        mentioned.setUid("1004");
        mentioned.setUsername("数据控");
        // The mention screen returns its pick under indexUser; the reply then carries the uid as
        // atuid and the username in the message after @.
        shadow.receiveResult(at.intent, Activity.RESULT_OK, new Intent().putExtra("indexUser", mentioned));

        // Storage is granted first so that the album button starts a picker for a result, which
        // the next line reads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Group.STORAGE);
        activity.findViewById(R.id.ib_album).performClick();
        Intent album = shadow.getNextStartedActivityForResult().intent;
        File picture = new File(context.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 8x8 JPEG is written to the cache directory so that the picked path points to a
            // real image file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        // The picker hands back its paths as a string list under result.
        shadow.receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));

        GridView faces = activity.findViewById(R.id.gv_emoji);
        // Position 8 of the face grid is clicked with a null view; the request shows it as
        // {:new1:} after a space and directly before the appended text.
        faces.performItemClick(null, 8, 8);
        ((EditText) activity.findViewById(R.id.et_content)).append("一起看");
        activity.findViewById(R.id.ll_send).performClick();
        Ui.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("回复成功", dialogTitle());
        StandInServer.Request reply = server.last("thread/reply");
        assertEquals("6001", reply.get("tid"));
        assertEquals("1004", reply.get("atuid"));
        assertTrue(reply.get("message").contains("@数据控"));
        assertTrue(reply.get("message").contains(" {:new1:}一起看"));
        // The first attachment field names the picked file.
        assertTrue(reply.get("attachments[0]").startsWith("file:picked.jpg:"));
    }

    @Test
    public void attachingAnAlbumPictureLeavesThePickedFileAsItWas() throws Exception {
        BBSThread thread = data("thread@page=1.json", BBSThreadDetail.class).getPosts().get(0);
        thread.setSubject("今晚3D看好组六");
        BBSPostsActivity activity = compose(new Intent().putExtra("bbsThread", thread), 2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Group.STORAGE);
        activity.findViewById(R.id.ib_album).performClick();
        File picture = new File(context.getCacheDir(), "album.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The bytes are captured before the picker result arrives, so the comparison proves that
        // attaching neither rewrites nor recompresses the chosen file.
        byte[] before = Files.readAllBytes(picture.toPath());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", picked));
        assertArrayEquals(before, Files.readAllBytes(picture.toPath()));
    }

    @Test
    public void editingAThreadPreselectsItsCategoryAndReturnsTheNewText() throws Exception {
        // The forum reply is replaced by a bare category list so that typeid 12 sits at position
        // 1.
        server.reply("api/bbs/forum", "[{\"typeid\":\"11\",\"name\":\"技巧\"},{\"typeid\":\"12\",\"name\":\"晒单\"}]");
        // The thread comes from the user thread-list fixture, whose first entry has pid 7001, and
        // is given fid 101 and typeid 12.
        BBSThread thread = data("user/listThreads.json", BBSThread[].class)[0];
        thread.setFid("101");
        thread.setTypeid("12");
        BBSPostsActivity activity = compose(new Intent().putExtra("bbsThread", thread), 1);
        NoDefaultSpinner category = activity.findViewById(R.id.sp_category);
        // In edit mode the spinner has no adapter until the category reply for the thread's fid
        // arrives; the preselection then follows the thread's typeid, 12, to position 1.
        Ui.waitFor(() -> category.getAdapter() != null);
        assertEquals("101", server.last("api/bbs/forum").get("fid"));
        assertEquals(1, category.getSelectedItemPosition());

        ((EditText) activity.findViewById(R.id.et_subject)).setText("今晚3D看好组三");
        activity.findViewById(R.id.ll_send).performClick();
        Ui.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        StandInServer.Request edit = server.last("thread/edit");
        assertEquals("7001", edit.get("pid"));
        assertEquals("12", edit.get("typeid"));
        assertEquals("今晚3D看好组三", edit.get("subject"));
        // The dialog is held before its title is read, so its negative button can still be pressed
        // afterwards.
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修改成功", dialogTitle());
        // Pressing the negative button finishes the composer with RESULT_OK, returning the edited
        // thread under bbsThread with the new subject.
        done.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Ui.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("今晚3D看好组三", ((BBSThread) shadowOf(activity).getResultIntent().getSerializableExtra("bbsThread")).getSubject());
    }

    @Test
    public void commentCarriesEverythingInsideTheCode() throws Exception {
        BBSThreadDetail detail = data("thread@page=1.json", BBSThreadDetail.class);
        BBSThread post = detail.getPosts().get(1);
        post.setTouid("1004");
        // Both the detail and its second post are passed, and touid 1004 is set on the post; the
        // request must carry that value along with fid 101, tid 6001 and pid 7003.
        BBSPostsActivity activity = compose(new Intent().putExtra("bbsThreadDetail", detail).putExtra("bbsThread", post), 5);
        ((EditText) activity.findViewById(R.id.et_content)).setText("分析得不错");
        activity.findViewById(R.id.ll_send).performClick();
        Ui.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("点评成功", dialogTitle());
        StandInServer.Request comment = server.last("thread/comments");
        assertEquals("101", comment.get("fid"));
        assertEquals("6001", comment.get("tid"));
        assertEquals("7003", comment.get("pid"));
        assertEquals("1004", comment.get("touid"));
        assertEquals("分析得不错", comment.get("comment"));
    }
}
