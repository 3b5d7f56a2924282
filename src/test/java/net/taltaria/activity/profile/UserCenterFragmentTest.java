package net.taltaria.activity.profile;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.taltaria.activity.MainActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.loginregister.activity.ModifyUsernameActivity;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.stubs.StandInServer;
import net.taltaria.testing.Ui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {

    private StandInServer server;

    @Before
    public void setUp() {
        // Each test gets its own server, which tearDown stops.
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void myTabShowsTheServersUserAndCopiesTheUid() {
        Context context = RuntimeEnvironment.getApplication();
        server.pointApp(context);
        PreferencesUtils.putBoolean(context, "PreferencesUtils.USER.NOTICE", true);
        // The stored user has 80 lebi and uid 10086, but the assertions below expect 36 lebi and a
        // uid containing "1001", so they pass only when the tab shows the server's user.
        PreferencesUtils.putString(context, "preference_login", "{\"status\":\"1\",\"user\":{\"uid\":\"10086\","
                + "\"username\":\"lc_caiyou88\",\"password\":\"5f4dcc3b5a\",\"phone\":\"13800138000\",\"lebi\":\"80\"}}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(4);
        TextView lebi = activity.findViewById(R.id.iv_user_lebi);
        // The balance changes only when the getuser reply arrives, so it is polled rather than
        // read at once.
        Ui.waitFor(() -> lebi.getText().toString().equals("36乐币"));
        assertEquals("lc_caiyou88", ((TextView) activity.findViewById(R.id.iv_user_name)).getText().toString());
        // The username sent to getuser is the one from the stored login.
        assertEquals("lc_caiyou88", server.last("Experts/getuser").get("username"));
        // a user with a bound phone renames at 修改昵称
        View rename = activity.findViewById(R.id.iv_user_changedname);
        // The entry turns visible only after the reply is in, so it is polled too.
        Ui.waitFor(() -> rename.getVisibility() == View.VISIBLE);
        rename.performClick();
        assertEquals(ModifyUsernameActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.iv_user_id).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // "10086" does not contain "1001", so this passes only if the copied uid came from the
        // server's reply.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("1001"));
    }
}
