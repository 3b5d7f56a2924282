/*
 * Runs the home screen: a desktop view plus an auto-scrolling banner carousel whose entries come
 * from a server reply or, when offline or the reply is unusable, from a copy cached in
 * preferences. Each request sends its parameters encoded into one "code" field and carries a
 * request code that the shared receiver uses to pick a branch: 1 fills the banner list, 2 writes
 * expert names. One banner list instance is shared by parseJson, the adapter and the page
 * listener. Tapping a banner opens an article by id or a web page by URL, and leaving needs two
 * back presses within two seconds.
 */
package net.taltaria.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.joanzapata.iconify.widget.IconButton;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.taltaria.activity.cqssc.CQSSCMainActivity;
import net.taltaria.activity.lebi.MingrenGridActivity;
import net.taltaria.activity.lebi.MingrenListActivity;
import net.taltaria.activity.lebi.MingrenRankActivity;
import net.taltaria.activity.lebi.NewsContentActivity;
import net.taltaria.common.ServerAPI;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.home.view.LCDesktop;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.lotterynumber.adapter.RecyclingPagerAdapter;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumber;
import net.taltaria.lottery.modules.other.ExternalLinksActivity;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.widget.AutoScrollViewPager;
import net.taltaria.lottery.widget.CirclePageIndicator;
import net.taltaria.model.Expert;
import net.taltaria.model.Menu;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Relies on LCBaseActivity for the inherited userAgent sent with each request and for
 * stopProgress, which runs after every network reply.
 */
public class HomeActivity extends LCBaseActivity {
    private LCDesktop customGroup;
    private IconButton ib_close;

    //用于banner有问题时，请求次数
    private int bannerLoadTimes = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);

        customGroup = (LCDesktop) findViewById(R.id.cg);
        // onCreate passes true here, while onResume passes false on every return to the screen.
        customGroup.initData(true);

        findViewById(R.id.rl_header).setVisibility(View.GONE);

        // Found before intiBanner because intiBanner sizes this layout through the field.
        rl_banner = (RelativeLayout) findViewById(R.id.rl_banner);
        rl_banner.setVisibility(View.VISIBLE);
        findViewById(R.id.rl_header).setVisibility(View.GONE);

        // intiBanner must run before getBannerData: the offline path parses the cached reply at
        // once, and parseJson uses viewPager and indic, which intiBanner assigns.
        intiBanner();
        getBannerData();

        // The ad container and its WebView stay hidden; the WebView is only kept in a field.
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_ad);
        webView = (WebView) findViewById(R.id.wv_ad);
        webView.setVisibility(View.GONE);
        frameLayout.setVisibility(View.GONE);
    }

    /**
     * show a tip dialog to notify users whats new in this version
     */
    private void showReleaseNote() {
        // Keyed by version name, so the note shows once per app version; the flag is written
        // before the dialog appears, so it is not shown again however the dialog is closed.
        String prefkey = Utils.getAppVersionName(this) + "_showNewFunction";
        if (!PreferencesUtils.getBoolean(this, prefkey)) {
            PreferencesUtils.putBoolean(this, prefkey, true);
            // just show dialog to notify this release note
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("新版说明").setMessage("欢迎使用新版本重庆时时彩：开奖、专家预测、各种工具图表...")
                    .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    })
                    .setNeutralButton("查看重庆时时彩", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(HomeActivity.this, CQSSCMainActivity.class);
                            startActivity(intent);

                        }
                    })
                    .show();
        }
    }

    private CirclePageIndicator indic;
    private RelativeLayout rl_banner;
    private AutoScrollViewPager viewPager;//bannner

    /**
     * 初始化Banner
     */
    @SuppressWarnings("deprecation")
    private void intiBanner() {
        int width = Utils.getScreenWidth(HomeActivity.this);
        // Height is width * 14 / 44 in integer math, e.g. a 1080 px wide screen gives 15120 / 44 =
        // 343 px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width * 14 / 44);
        params.setMargins(0, 0, 0, 0);
        // Placed below rl_header, which onCreate hides.
        params.addRule(RelativeLayout.BELOW, R.id.rl_header);
        rl_banner.setLayoutParams(params);

        viewPager = (AutoScrollViewPager) findViewById(R.id.view_pager);
        indic = (CirclePageIndicator) findViewById(R.id.viewflowindic);
        indic.setCurrentItem(0);


        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        // Auto-scroll advances one page every 3000 ms.
        viewPager.setInterval(3000);
        viewPager.startAutoScroll();
        viewPager.setCurrentItem(0);
    }


    /**
     * Keeps the dot indicator in step with the pager.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        public void onPageScrollStateChanged(int arg0) {
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        public void onPageSelected(int arg0) {
            if (lotteryNumberBanners.size() == 0)
                return;
            // The pager position runs far past the banner count when the adapter loops (its count
            // is Integer.MAX_VALUE), so it is reduced modulo the count, e.g. 3 banners and page 7
            // give dot 1; the check above avoids dividing by zero before any banner has loaded.
            indic.setCurrentItem(arg0 % lotteryNumberBanners.size());
        }
    }


    /**
     * Milliseconds allowed between two back presses for the second one to exit.
     */
    private static final int min_exit_back_key_confirm = 2000;
    /**
     * Starts at 0, so the first press is always far more than 2000 ms after it and only shows the
     * hint.
     */
    private long lastPressedBackTime = 0;
    private WebView webView;


    /**
     * Picks one of four lottery ids with equal chance on each call.
     */
    private String getRandomLotid() {
        String[] imageIds = new String[]{"3d", "ssq", "pl3", "dlt"};
        Random random;
        random = new Random();
        int index = random.nextInt(imageIds.length);
        return imageIds[index];
    }


    /**
     * Shared by reference with the banner adapter and the page listener; parseJson clears and
     * refills it in place.
     */
    private List<LotteryNumber> lotteryNumberBanners = new ArrayList<>();

    /**
     * 获取最新Banner
     */
    private void getBannerData() {
        // When connected, posts request code 1 and counts the attempt; when offline, shows the
        // last cached reply instead, and nothing changes if no reply was ever cached.
        if (CommonUtil.isConnecting(HomeActivity.this)) {
            ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
            List<NameValuePair> postParams = new ArrayList<NameValuePair>();
            postParams.add(new BasicNameValuePair("from", "LB_AND"));
            postParams.add(new BasicNameValuePair("version", "1"));
            List<NameValuePair> pairs = new ArrayList<NameValuePair>();
            // The plain from and version pairs are joined and encoded with a fixed key; only the
            // encoded value is sent, in a single code field.
            String code = Authcode.Encode(LoginRegisterUtils.getParametersString(postParams), "LEBI_URLCODE_API");
            pairs.add(new BasicNameValuePair("code", code));
            connectionHelper.httpPost("https://lottery.example/index.php?s=/Api/News/list", 1, pairs, requestReceiver, userAgent);
            // Counted per request sent, including those from onCreate, onResume and the retry
            // path; the counter is never reset.
            bannerLoadTimes++;
        } else {
            parseJson(PreferencesUtils.getString(HomeActivity.this, "preference_lottery_number_banner"), 1);
        }
    }

    /**
     * 专家概率跳点
     */
    private void loadMingren() {
        // Same encoding scheme as getBannerData, but asks for four entries for a random lottery id
        // and tags the reply with request code 2; does nothing when offline.
        if (CommonUtil.isConnecting(HomeActivity.this)) {
            ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
            List<NameValuePair> postParams = new ArrayList<NameValuePair>();
            postParams.add(new BasicNameValuePair("from", "LB_AND"));
            postParams.add(new BasicNameValuePair("version", "1"));
            postParams.add(new BasicNameValuePair("lotid", getRandomLotid()));
            postParams.add(new BasicNameValuePair("num", "4"));
            List<NameValuePair> pairs = new ArrayList<NameValuePair>();
            String code = Authcode.Encode(LoginRegisterUtils.getParametersString(postParams), "LEBI_URLCODE_API");
            pairs.add(new BasicNameValuePair("code", code));

            // Posted to the base URL from ConstantsURL rather than the fixed address used for
            // banners.
            connectionHelper.httpPost(ConstantsURL.getLebi_Base_Url(HomeActivity.this) + "/Superstar/tjteyao", 2, pairs, requestReceiver, userAgent);
        }
    }

    /**
     * Single receiver for both requests; the request code selects the branch, and stopProgress
     * runs after every reply, used or not.
     */
    private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {
            // A reply is used only when status is 10200 and the body is non-empty. The branch is
            // chosen by requestCode.
            if (requestCode == 1 && status == 10200 && body != null && body.length() > 0) {
                try {
                    // Throws on a malformed reply, so it is neither shown nor cached.
                    JSON.parseArray(body, LotteryNumber.class).size();
                    parseJson(body, requestCode);
                    // Only a reply that parsed above is cached once this line is reached.
                    PreferencesUtils.putString(HomeActivity.this, "preference_lottery_number_banner", body);

                } catch (Exception e) {
                    e.printStackTrace();
                    // Retries only while fewer than three banner requests have been sent since the
                    // activity was created, e.g. after the onCreate and onResume requests one
                    // retry is left.
                    if (bannerLoadTimes < 3) {
                        getBannerData();
                    }
                }
            } else if (requestCode == 2 && status == 10200 && body != null && body.length() > 0) {
                try {
                    JSONArray array = JSONArray.parseArray(body);
                    // Reads at most four entries (i from 0 to 3); each writes the same TextView,
                    // so the name left showing is that of the last entry read.
                    for (int i = 0; i < array.size() && i <= 3; i++) {
                        String userArray = array.getString(i);
                        Expert expert = JSON.parseObject(userArray, Expert.class);
                        ((TextView) findViewById(R.id.tv_user_name)).setText(expert.getEname());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 1) {
                // fall back to the cached banner
                String temp = PreferencesUtils.getString(HomeActivity.this, "preference_lottery_number_banner");
                // Reached for the banner request when the status is not 10200 or the body is
                // empty.
                parseJson(temp, 1);
            }
            HomeActivity.super.stopProgress();
        }
    };

    /**
     * Only request code 1 changes state; any other code parses the array and discards it.
     */
    private void parseJson(String result, int requestCode) {
        // A blank input, such as an empty cache, returns before touching the list, so the current
        // banners stay.
        if (StringUtils.isBlank(result))
            return;
        try {
            JSONArray array = JSON.parseArray(result);

            if (requestCode == 1) {
                // Cleared before refilling so a new reply replaces, rather than appends to, the
                // shown banners.
                lotteryNumberBanners.clear();
                for (int i = 0; i < array.size(); i++) {
                    String messageobj = array.getString(i);
                    LotteryNumber lotteryNumberBanner = JSON.parseObject(messageobj, LotteryNumber.class);
                    lotteryNumberBanners.add(lotteryNumberBanner);
                }
                // Indicator and adapter are set only when at least one banner parsed; the
                // indicator gets the real count while the looping adapter reports
                // Integer.MAX_VALUE.
                if (lotteryNumberBanners != null && lotteryNumberBanners.size() > 0) {
                    indic.setViewPager(lotteryNumberBanners.size());
                    viewPager.setAdapter(new LotteryNumberBannerAdapter(this, lotteryNumberBanners, this)
                            .setInfiniteLoop(true));
                }
            }
        } catch (Exception e) {
            // Parse failures are only logged, with the raw input in the tag.
            Log.d("parse json: " + result + ",", e.getMessage());
        }

    }

    /**
     * Pages over the shared banner list, optionally as an endless loop, and routes taps to
     * bannerClick.
     */
    class LotteryNumberBannerAdapter extends RecyclingPagerAdapter {
        private Context context;
        private List<LotteryNumber> imageIdList;
        private int size;
        private boolean isInfiniteLoop;
        private HomeActivity activity;

        public LotteryNumberBannerAdapter(Context context, List<LotteryNumber> imageIdList, HomeActivity activity) {
            this.context = context;
            this.imageIdList = imageIdList;
            // Size is captured once here and is the divisor used by getPosition.
            this.size = imageIdList.size();
            this.activity = activity;
            isInfiniteLoop = false;
        }

        @Override
        public int getCount() {
            // Infinite loop
            return isInfiniteLoop ? Integer.MAX_VALUE : imageIdList.size();
        }

        /**
         * get really position
         *
         * @param position
         * @return
         */
        private int getPosition(int position) {
            // Maps a pager position to a list index, e.g. size 4 and position 10 give 2; without
            // looping the position is used as is.
            return isInfiniteLoop ? position % size : position;
        }

        @Override
        public View getView(int position, View view, ViewGroup container) {
            final LotteryNumber lotteryNumber = imageIdList.get(getPosition(position));
            ViewHolderBanner holder = null;

            // Reuses a recycled view with its holder from the tag and inflates only when none is
            // given.
            if (view == null) {
                view = LayoutInflater.from(container.getContext()).inflate(
                        R.layout.item_lotterynumber_banner, container, false);
                holder = new ViewHolderBanner(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolderBanner) view.getTag();
            }

            // Glide loads the banner picture asynchronously into the holder's image.
            Glide.with(context).load(lotteryNumber.getPic()).into(holder.imageView);

            // The listener is set on every bind, so a recycled view opens the banner it now shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != lotteryNumber) {
                        activity.bannerClick(lotteryNumber);
                    }
                }
            });
            return view;
        }

        public boolean isInfiniteLoop() {
            return isInfiniteLoop;
        }

        /**
         * Returns this so the call can be chained onto the constructor, as parseJson does.
         */
        public LotteryNumberBannerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
            this.isInfiniteLoop = isInfiniteLoop;
            return this;
        }

        /**
         * Caches the lookups of the item's image and progress views.
         */
        private class ViewHolderBanner {
            View rootView;
            private ImageView imageView;
            private ProgressBar progressBar;

            public ViewHolderBanner(View rootView) {
                this.rootView = rootView;
                this.imageView = (ImageView) findView(R.id.image);
                this.progressBar = (ProgressBar) findView(R.id.progress);
            }

            public View findView(int id) {
                return this.rootView.findViewById(id);
            }
        }
    }

    /**
     * Records a banner analytics event, then opens the article screen with the banner id when its
     * URL is blank, otherwise the external link screen with that URL.
     */
    public void bannerClick(LotteryNumber banner) {
        MobclickAgent.onEvent(this, "banner");

        if (StringUtils.isBlank(banner.getUrl())) {
            Intent intent = new Intent(HomeActivity.this, NewsContentActivity.class);
            intent.putExtra("id", banner.getId());
            startActivity(intent);
        } else {
            Intent intent = new Intent(HomeActivity.this, ExternalLinksActivity.class);
            intent.putExtra("url", banner.getUrl());
            startActivity(intent);
        }
    }

    /**
     * Builds each row anew from item_home, ignoring the recycled view, and fills title and logo
     * from the row's Menu returned by getData.
     */
    class MenusAdapter extends LCBaseAdapter<Menu> {
        private static final String TAG = "MenusAdapter";
        private final Context context;

        public MenusAdapter(Context context) {
            this.context = context;
        }

        @Override
        public View getView(int position, View view, ViewGroup container) {
            Menu data = getData(position);
            View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_home, container, false);

            ViewHolder holder = new ViewHolder(itemView);
            itemView.setTag(holder);

            holder.titleTextView.setText(data.getTitle());
            holder.logoImageView.setImageResource(data.getLogo());
            return itemView;
        }

        void log(String msg) {
            Log.d(TAG, "" + msg);
        }

        class ViewHolder {
            View rootView;
            TextView titleTextView;
            ImageView logoImageView;

            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.titleTextView = (TextView) findView(R.id.tv_title);
                this.logoImageView = (ImageView) findView(R.id.iv_logo);
            }

            public View findView(int id) {
                return this.rootView.findViewById(id);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on each return to the screen: logs an analytics event, refreshes the desktop with
        // false, starts a background login unless finishing, and requests banners again, which
        // also adds to bannerLoadTimes.
        MobclickAgent.onEvent(this, "main");
        customGroup.initData(false);

        if (!isFinishing()) {
            LoginRegisterUtils reg = new LoginRegisterUtils(HomeActivity.this);
            reg.backgroundLogin();
        }
        getBannerData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of the back key is handled; held-key repeats and all other
        // keys return false without calling super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            return backPressed();
        } else {
            return false;
        }
    }

    /**
     * Call when the back key is pressed.
     *
     * @return true the event will be consume
     */
    protected boolean backPressed() {
        // Returns false while finishing so the key is not consumed.
        if (isFinishing())
            return false;
        long time = System.currentTimeMillis();
        // Example: a press at 10000 ms stores the time and shows the hint; one at 11500 ms (1500 ≤
        // 2000) exits, while one at 12500 ms (2500 > 2000) shows the hint again and becomes the
        // new reference.
        if (time - lastPressedBackTime > min_exit_back_key_confirm) {
            lastPressedBackTime = time;
            Utils.Toast(HomeActivity.this, R.string.back_again_and_exit_app);
        } else {
            // Calls the base implementation directly, since the override below would route
            // straight back into this method.
            super.onBackPressed();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Routes every back press through the double-press check.
        backPressed();
    }

    /**
     * Logs one analytics event for any click, then opens the list, grid or rank screen by view id;
     * other ids only log.
     */
    public void onClickView(View v) {
        MobclickAgent.onEvent(this, "lbmr");
        if (v.getId() == R.id.rl_mingren1) {
            Intent intent = new Intent(HomeActivity.this, MingrenListActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.rl_mingren2) {
            Intent intent = new Intent(HomeActivity.this, MingrenGridActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.rl_mingren3) {
            Intent intent = new Intent(HomeActivity.this, MingrenRankActivity.class);
            startActivity(intent);
        }
    }
}
