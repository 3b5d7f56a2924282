/*
 * Robolectric tests of the home tab and its centre page. Each test starts a StandInServer and
 * points the application at it before any screen is built, and stops it afterwards. Most tests
 * host HomeFragment in a bare FragmentActivity, two build the full MainActivity, and one adds
 * HomeNewVersionFragment on its own. Assertions read back the parameters a screen sent through
 * server.last(route). Ui.waitFor is handed each condition that must hold before the next check,
 * because replies land after the call that asked for them returns.
 */
package net.taltaria.home;

import android.content.Context;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import net.taltaria.activity.MainActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.loginregister.activity.LoginActivity;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.widget.pulltorefresh.PullToRefreshWebView;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * A new server for every test, stopped in tearDown, so one test's requests and replies do not
     * carry into the next.
     */
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() {
        // Preference reads and writes in every test go through this application context, the same
        // one the screens use.
        context = RuntimeEnvironment.getApplication();
        server = StandInServer.start();
        // Runs before any activity is built, because the screens send their first requests while
        // they are being set up.
        server.pointApp(context);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeTabShowsTheServersPredictionsAndKeepsTheAnnouncements() {
        // Set before MainActivity is built. Every test here that builds MainActivity sets this
        // flag first.
        PreferencesUtils.putBoolean(context, "PreferencesUtils.USER.NOTICE", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PullToRefreshListView list = activity.findViewById(R.id.listView_predictlist_home);
        // Waits for at least four prediction rows. adapterOf returns null until the list is bound,
        // so the null check must come before getCount.
        Ui.waitFor(() -> adapterOf(list) != null && adapterOf(list).getCount() >= 4);
        // The article request must carry num=5 and lotid=3d. The latest request recorded for that
        // route is the one checked.
        assertEquals("5", server.last("Articles/list").get("num"));
        assertEquals("3d", server.last("Articles/list").get("lotid"));
        // The announcement reply is kept in preferences under preference_announcement. The test
        // waits for it to appear and then checks for the expected notice text.
        Ui.waitFor(() -> PreferencesUtils.getString(context, "preference_announcement") != null);
        assertTrue(PreferencesUtils.getString(context, "preference_announcement").contains("双色球开奖时间"));
    }

    @Test
    public void offlineTheAnnouncementsComeFromTheCache() {
        // Seeds the announcement cache with one entry in the list/id/name/url shape the fragment
        // reads. The entry's url is an empty string.
        PreferencesUtils.putString(context, "preference_announcement", "{\"list\":[{\"id\":\"1\",\"name\":\"缓存的公告\",\"url\":\"\"}]}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist for the lookups below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeFragment.getInstance("乐彩")).commitNow();
        ViewPager ticker = activity.findViewById(R.id.viewPager_gonggao);
        // Waits for the ticker pager to create its first page before reading that page's title.
        Ui.waitFor(() -> ticker.getChildCount() > 0);
        assertEquals("缓存的公告", ((TextView) ticker.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // No request to the announcement route may have been recorded. In that case last returns
        // null.
        assertTrue(server.last("apinew/arts/_list/9/all/0/0/app") == null);
    }

    @Test
    public void theSavedLotteryIsTheOneShownChecked() {
        // Stores the lottery id last picked on the home tab. The fragment must restore it by
        // checking the matching radio button.
        PreferencesUtils.putString(context, "PreferenceLastTimeLotid__HomeFragment", "sjh");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeFragment.getInstance("乐彩")).commitNow();
        RadioGroup types = activity.findViewById(R.id.rg_type_home);
        // getCheckedRadioButtonId gives the id of the checked button, which is then looked up to
        // read its label.
        RadioButton checked = activity.findViewById(types.getCheckedRadioButtonId());
        assertEquals("3D试后", checked.getText().toString());
    }

    @Test
    public void centreTabAsksForLoginFirst() {
        PreferencesUtils.putBoolean(context, "PreferencesUtils.USER.NOTICE", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The centre tab's button is clicked on the full MainActivity.
        activity.findViewById(R.id.ib_newversion).performClick();
        // Drains the main looper so work posted by the click, including activity starts, runs
        // before the started intents are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.content.Intent login = shadowOf(activity).getNextStartedActivity();
        // The click may start more than one activity. The loop discards intents until it reaches
        // the one for LoginActivity or runs out, leaving login null.
        while (login != null && !LoginActivity.class.getName().equals(login.getComponent().getClassName())) {
            login = shadowOf(activity).getNextStartedActivity();
        }
        assertFalse(login == null);
        // canback is read with a default of true, so a missing extra also fails this assertion.
        assertFalse(login.getBooleanExtra("canback", true));
    }

    @Test
    public void anUnreadableArticleReplyLeavesTheRetryText() {
        // Answers the article list route with plain text instead of JSON, so parsing the reply
        // fails.
        server.reply("lebi/Api/Articles/list", "服务器繁忙");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeFragment.getInstance("乐彩")).commitNow();
        // The progress bar is hidden once the request has finished, whichever way it ended.
        Ui.waitFor(() -> activity.findViewById(R.id.pb_articles_home).getVisibility() == View.GONE);
        TextView retry = activity.findViewById(R.id.tv_nodata_home);
        assertEquals(View.VISIBLE, retry.getVisibility());
        // The request recorded before the tap. It is later compared by reference, not by content.
        StandInServer.Request first = server.last("Articles/list");
        retry.performClick(); // tapping the text asks again
        // The wait passes only when a different Request object is recorded for the route, meaning
        // the tap sent the article request again.
        Ui.waitFor(() -> server.last("Articles/list") != first);
    }

    @Test
    public void centrePageMarkedShownBeforeItIsAddedAsksForLoginOnceAdded() {
        HomeNewVersionFragment page = HomeNewVersionFragment.getInstance("");
        page.setUserVisibleHint(true); // the pager marks its current page before adding it
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The login screen must be started once the fragment is added, even though the visibility
        // hint was set before it was attached.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        PullToRefreshWebView web = activity.findViewById(R.id.webview);
        // The page's web view must also have loaded a URL starting with ConstantsURL.INIT_URL.
        assertTrue(shadowOf(web.getRefreshableView()).getLastLoadedUrl().startsWith(ConstantsURL.INIT_URL));
    }

    /**
     * Returns the adapter of the ListView inside the pull-to-refresh wrapper, or null while none
     * is set.
     */
    private static ListAdapter adapterOf(PullToRefreshListView list) {
        return list.getRefreshableView().getAdapter();
    }
}
