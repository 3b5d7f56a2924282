package net.taltaria.draws;

import android.provider.Settings;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ListView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.lotterynumber2.activity.LotteryNumberHelpActivity;
import net.taltaria.lottery.modules.lotterynumber2.activity.LotteryNumberPushSettingActivity;
import net.taltaria.lottery.modules.lotterynumber2.model.LotteryNumberPushSetting;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push subscriptions for draw results, and their help page. */
@RunWith(RobolectricTestRunner.class)
public class PushSettingTest extends DrawsTestSupport {

    /**
     * Calls onKeyDown directly so that the screen's own back handling runs, which is where the
     * subscriptions are sent.
     */
    private static void back(LotteryNumberPushSettingActivity screen) {
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void showsTheSubscriptionsAndSavesAChangeOnBack() {
        LotteryNumberPushSettingActivity screen = start(LotteryNumberPushSettingActivity.class, intent(LotteryNumberPushSettingActivity.class));
        ListView lv = list(screen, R.id.listView_awardDetail);
        Ui.waitFor(() -> rows(lv) == 10);
        // The preference holds the subscribed codes, comma-separated and in server order; the row
        // values checked below follow from it.
        assertEquals("ssq,pl3kjih,dlt", PreferencesUtils.getString(context, "preference_lottery_number_push_setting"));
        assertEquals(1, ((LotteryNumberPushSetting) row(lv, 2)).getValue());
        assertEquals(1, ((LotteryNumberPushSetting) row(lv, 5)).getValue());
        // subscribed to 排列3开机号 (pl3kjih) only, not to 排列3 (pl3)
        assertEquals(0, ((LotteryNumberPushSetting) row(lv, 6)).getValue());

        // Adding the header count turns data index 1 into an adapter position; clicking that row's
        // view toggles its subscription.
        lv.getAdapter().getView(lv.getHeaderViewsCount() + 1, null, lv).performClick(); // 福彩3D开奖号码
        back(screen);
        Ui.waitFor(screen::isFinishing);
        // The new set is carried in the route itself, with the toggled code placed first.
        assertTrue(server.last("api/Jpush/order/appname/lclebi/deviceid/deviceos/android/lotids/3d,ssq,pl3kjih,dlt") != null);
    }

    @Test
    public void aFailedReadLeavesTheServersSubscriptionsAlone() {
        // With this device id the read fails, so the screen never has a list to send.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "unknown-device");
        LotteryNumberPushSettingActivity screen = start(LotteryNumberPushSettingActivity.class, intent(LotteryNumberPushSettingActivity.class));
        Ui.waitFor(() -> "网络出现问题，请检查您的网络".equals(ShadowToast.getTextOfLatestToast()));
        back(screen);
        assertTrue(screen.isFinishing());
        // Checks every recorded request, not only the last, so an order call at any point fails
        // the test.
        assertTrue(server.requests().stream().noneMatch(r -> r.route.contains("Jpush/order")));
    }

    @Test
    public void helpPageShowsTheBundledPage() throws Exception {
        LotteryNumberHelpActivity help = start(LotteryNumberHelpActivity.class, intent(LotteryNumberHelpActivity.class));
        WebView page = help.findViewById(R.id.webview);
        assertEquals("file:///android_asset/html/lottery_number_help.html", shadowOf(page).getLastLoadedUrl());
        try (InputStream in = context.getAssets().open("html/lottery_number_help.html")) {
            // A first byte above zero shows that the asset opens and is not empty.
            assertTrue(in.read() > 0);
        }
    }
}
