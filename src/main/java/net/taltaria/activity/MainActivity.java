/*
 * Runs the app's main screen: five pages in a non-swipeable pager, kept in step with a tab bar
 * whose centre slot is transparent and is reached through a separate image button. On first launch
 * a privacy consent dialog blocks everything else; only once the stored consent flag is set are
 * the push and analytics SDKs started and init() run. init() builds the pages and tabs, requests
 * the software version, pay types and forum whitelist, reads the outbound IP on a worker thread
 * and uploads the push registration ID when needed. Launch and new intents carrying a push payload
 * or a "goto" extra route to the draw-result tab or to other screens. Server replies come back
 * through request receivers keyed by request code, which cache bodies in preferences or start an
 * update download.
 */
package net.taltaria.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.common.QueuedWork;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.taltaria.activity.discover.DiscoverFragment;
import net.taltaria.activity.profile.UserCenterFragment;
import net.taltaria.common.ServerAPI;
import net.taltaria.home.HomeFragment;
import net.taltaria.home.HomeNewVersionFragment;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.SoftwareUpdate;
import net.taltaria.lottery.modules.bbs.BBSUtil;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.LoginActivity;
import net.taltaria.lottery.modules.loginregister.activity.PrivacyActivity;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.lotterynumber.activity.LotteryNumberDetailActivity;
import net.taltaria.lottery.modules.lotterynumber2.activity.LotteryNumberSingleListActivity;
import net.taltaria.lottery.modules.lotterynumber2.fragment.LotteryNumberFragment;
import net.taltaria.lottery.modules.lotterynumber2.model.LotteryNumber;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.DisplayUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.download.DownloadManager;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.NoScrollViewPager;
import net.taltaria.model.Article;
import net.taltaria.model.BaseModel;
import net.taltaria.model.JPushExtra;
import net.taltaria.model.SoftwareVersion;
import net.taltaria.model.TabEntity;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MainActivity extends LCBaseActivity {
    /**
     * Tab titles, indexed in step with both icon arrays and with mFragments; init() picks each
     * page's fragment by matching these exact strings, so the empty title at index 2 selects the
     * centre page.
     */
    private final String[] mTitles = {"乐彩", "开奖", "", "发现", "我的"};
    /**
     * Unselected icons per tab; index 2 is transparent because ib_newversion shows the centre
     * tab's visible icon instead.
     */
    private final int[] mIconUnselectIds = {
            R.drawable.tab_1_normal, R.drawable.tab_2_normal,
            R.drawable.transparent, R.drawable.tab_3_normal, R.drawable.tab_4_normal};
    private final int[] mIconSelectIds = {
            R.drawable.tab_1_highlight, R.drawable.tab_2_highlight,
            R.drawable.transparent, R.drawable.tab_3_highlight, R.drawable.tab_4_highlight};
    /**
     * Filled by init() and read by MyPagerAdapter; init() only appends, so it must run once per
     * instance for the indices to stay aligned with mTitles.
     */
    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();
    private final ArrayList<Fragment> mFragments = new ArrayList<Fragment>();

    protected User currentUser;

    /**
     * Epoch milliseconds of the back press that last showed the exit toast; it starts at 0, so the
     * first press is always outside the window.
     */
    private long lastPressedBackTime;
    /**
     * Window in milliseconds in which a second back press leaves the activity.
     */
    private static final int min_exit_back_key_confirm = 2000;

    private CommonTabLayout mTabLayout;
    /**
     * Stays null until init() runs; onNewIntent treats null as "tabs not built yet".
     */
    private NoScrollViewPager mViewPager;
    private ImageButton ib_newversion;

    /**
     * Push resume and a background login happen only once the consent flag is stored, and not when
     * onCreate has already finished this instance. Badge and notifications are cleared on every
     * resume, with or without consent.
     */
    @Override
    protected void onResume(){
        super.onResume();
        if (!isFinishing() && PreferencesUtils.getBoolean(this,"PreferencesUtils.USER.NOTICE",false)) {
            JPushInterface.onResume(this);
            final LoginRegisterUtils loginRegisterUtils = new LoginRegisterUtils(this);
            loginRegisterUtils.backgroundLogin();
        }
        JPushInterface.setBadgeNumber(this,0);
        JPushInterface.clearAllNotifications(this);
    }

    /**
     * Mirrors onResume under the same consent flag, so the push SDK sees paired resume and pause
     * calls.
     */
    @Override
    protected void onPause(){
        super.onPause();
        if (PreferencesUtils.getBoolean(this,"PreferencesUtils.USER.NOTICE",false)) {
            JPushInterface.onPause(this);
        }
    }

    /**
     * Handles intents delivered to the running instance. finish() does not return early, so the
     * push payload and goto handling below still run on the same intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            boolean should_exit = intent.getBooleanExtra("exit", false);
            if (should_exit) {
                finish();
            }
            // The push payload is a JSON string that gotoLotnumberActivity parses to open a
            // draw-result screen.
            if (intent != null && intent.hasExtra(JPushInterface.EXTRA_EXTRA)) {
                gotoLotnumberActivity(intent.getExtras().getString(JPushInterface.EXTRA_EXTRA));
            }
            // A widget tap while the app runs brings this instance its goto (once the tabs exist).
            if (mViewPager != null) {
                openGoto(intent);
            }
        }
    }

    /**
     * A copy that is not the task root, or one brought to the front, finishes at once without a
     * layout, so init() and the consent dialog never run for it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
// 如果当前Activity（单例模式） 并且当前Activity的创建地址不是任务栈的根
        if (!isTaskRoot()) {
            finish();
        } else {
            if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                finish();
            } else {
                setContentView(R.layout.activity_main);
                DisplayUtils.configSystemBarTint(this, APPSUtil.getMainColor(this));

            // Without stored consent, init() waits for the agree button; with consent it runs
            // straight away.
            if (!PreferencesUtils.getBoolean(MainActivity.this, "PreferencesUtils.USER.NOTICE", false)) {
                RelativeLayout privacy = (RelativeLayout) getLayoutInflater().inflate(R.layout.view_privacy, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle("欢迎使用乐彩网");
                builder.setView(privacy);
                // Tapping the confirm line opens the privacy policy with request code 90;
                // onActivityResult only forwards to super, so the result is not used here.
                TextView tv_detail = (TextView) privacy.findViewById(R.id.tv_confirm);
                tv_detail.setText(Html.fromHtml("请充分阅读并理解<b><u>《隐私政策》</u></b>"));
                tv_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MainActivity.this, PrivacyActivity.class);
                        intent.putExtra("title","《隐私政策》");
                        startActivityForResult(intent, 90);
                    }
                });
                tv_detail = (TextView) privacy.findViewById(R.id.tv_content);
                // Html.fromHtml builds the layout from the <br> and <b> tags; the literal newlines
                // in the string are treated as plain whitespace.
                tv_detail.setText(Html.fromHtml("尊敬的用户您好，您将开始使用某示例信息技术股份公司开发、拥有、运营的彩票资讯软件。\n<br><br>\n我们根据最新监管要求更新了《隐私政策》，特此向您说明如下：\n" +
                        "<br>1.为了保证您正常，安全使用乐彩网，基于您的明示授权，我们可能会需要获取您的如下信息：\n" +
                        "<br>&nbsp;&nbsp;1.1.<b>存储空间权限</b>：便于您使用该功能上传您的照片/图片/视频，用于更换头像、发布论坛帖子、与客服沟通、下载新版本安装包。\n" +
                        "<br>&nbsp;&nbsp;1.2.<b>拍照权限</b>：便于拍摄照片或者视频，用于更换头像、发布论坛帖子、与客服沟通。\n" +
                        "<br>&nbsp;&nbsp;1.3.<b>读取手机号码</b>：一键登录\n" +
                        "<br>&nbsp;&nbsp;您有权拒绝或取消授权\n" +
                        "<br>2.我们会采取业界先进的安全措施保护您的安全;\n" +
                        "<br>3.我们不会从第三方获取、共享或对外提供您的个人信息;\n" +
                        "<br>4.您可以查询、更正、删除您的个人信息、我们提供账户注销途径（我的/设置/用户注销）; \n" +
                        "<br>5.为了保障您的顺利使用，使用本应用会产生联网行为，包括数据业务联网以及WLAN联网，流量费咨询当地运营商;      \n" +
                        "<br>6.为了提供分享推送统计功能，我们的产品集成友盟+SDK、极光SDK：SDK将采集您的设备标识（IMEI/MAC/Android ID/IDFA/OpenUDID/GUID/IP地址/SIM 卡 IMSI 信息等）及位置信息和您需要分享的社交账户，极光SDK还可能使用蓝牙、访问蓝牙设置、应用使用数据统计、检索正在运行的应用，其他更多SDK情况说明请阅读隐私政策。"));

                // Only the plain text of the rendered HTML is copied, so bold from the <b> tags is
                // lost and re-applied below by index. The offsets 57–63, 126–132 and 191–195 count
                // characters of that plain text, so any edit to the wording above shifts what they
                // cover.
                SpannableStringBuilder builder2 = new SpannableStringBuilder();
                builder2.append(tv_detail.getText().toString());
                // Makes characters 57–63 tappable, opening the same privacy policy screen as the
                // confirm line.
                builder2.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(MainActivity.this, PrivacyActivity.class);
                        intent.putExtra("title","《隐私政策》");
                        startActivityForResult(intent, 90);
                    }
                    },57,63,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_detail.setText(builder2);

                builder2.setSpan(new ForegroundColorSpan(Color.parseColor("#006ff7")), 57, 63, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder2.setSpan(new StyleSpan(Typeface.BOLD),126,132,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder2.setSpan(new StyleSpan(Typeface.BOLD),191,195,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod is what passes taps to the ClickableSpan; without it the span
                // is only coloured.
                tv_detail.setMovementMethod(LinkMovementMethod.getInstance());
                tv_detail.setText(builder2);

                // The flag is stored first so later onResume and onPause calls take their consent
                // branch. The push and sharing SDKs are set up before init(), which reads the push
                // registration ID. The permission check is posted one second later on the current
                // thread's looper.
                builder.setPositiveButton("同意并继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PreferencesUtils.putBoolean(MainActivity.this, "PreferencesUtils.USER.NOTICE", true);

                        // 初始化 JPush
                        JPushInterface.init(MainActivity.this);

                        //友盟分享
                        QueuedWork.isUseThreadPool = false;
                        UMConfigure.setLogEnabled(false);
                        UMConfigure.init(MainActivity.this, UMConfigure.DEVICE_TYPE_PHONE, null);
                        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
                        UMShareAPI.get(MainActivity.this);
                        PlatformConfig.setWeixin(APPSUtil.getWeixinAppid(MainActivity.this), APPSUtil.getWeixinAppSecret(MainActivity.this));
                        PlatformConfig.setQQZone(APPSUtil.getQQAppid(MainActivity.this), APPSUtil.getQQAppSecret(MainActivity.this));
                        init();
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkAllPermissions();
                            }
                        }, 1000);
                    }
                });
                // Leaves without storing the flag, so the dialog shows again on the next launch.
                builder.setNeutralButton("不同意并退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                // Back and outside taps cannot dismiss the dialog, so one of the two buttons must
                // be chosen.
                builder.setCancelable(false);
                builder.create();
                builder.show();
            }else{
                init();
            }
            }
        }
    }

    /**
     * Index 1 is the second entry of mTitles. mViewPager must already be set by init(), or this
     * throws NullPointerException.
     */
    private void swichToLotteryNumber(){
        mViewPager.setCurrentItem(1);
    }

    /**
     * goto=LotteryNumber switches to the draw tab. goto=YuanChuang opens the article only when an
     * "article" extra is present. Any other goto value is ignored.
     */
    private void openGoto(Intent intent) {
        if (intent != null && intent.hasExtra("goto")) {
            String str = intent.getExtras().getString("goto");
            if(str != null && str.equals("LotteryNumber")){
                swichToLotteryNumber();
            } else if(str != null && str.equals("YuanChuang") && intent.hasExtra("article")){
                // The extra is cast directly, so a value of another type stored under "article"
                // throws ClassCastException.
                Article article = (Article) intent.getExtras().get("article");
                Intent intentYuanChuang = new Intent(this,YuanChuangActivity.class);
                intentYuanChuang.putExtra("article",article);
                startActivity(intentYuanChuang);
            }
        }
    }

    /**
     * Must run after setContentView and only once, since it appends to both lists and registers
     * listeners on each call.
     */
    private void init() {
       ib_newversion = (ImageButton) findViewById(R.id.ib_newversion);
       // The transparent centre tab cannot be seen, so this button selects page 2 on both the
       // pager and the tab bar.
       ib_newversion.setOnClickListener(new  View.OnClickListener(){

            @Override
            public void onClick(View v) {
                ib_newversion.setImageResource(R.drawable.tab_new_highlight);
                mViewPager.setCurrentItem(2);
                mTabLayout.setCurrentTab(2);
            }
        });

        // Each title must match one branch; a title matching none adds no fragment, leaving
        // mFragments shorter than mTitles and shifting the pages after it.
        for (int i = 0; i < mTitles.length; i++) {
            String menu = mTitles[i];

            if (menu.equals("我的")) {
                mFragments.add(UserCenterFragment.getInstance(menu));
            } else if (menu.equals("乐彩")){
                mFragments.add(HomeFragment.getInstance(menu));
            } else if (menu.equals("")){
                mFragments.add(HomeNewVersionFragment.getInstance(menu));
            } else if (menu.equals("开奖")){
                mFragments.add(LotteryNumberFragment.getInstance(menu));
            } else if (menu.equals("发现")){
                mFragments.add(DiscoverFragment.getInstance(menu));
            }
        }

        // Builds one tab entity per index, selected icon before unselected.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i],mIconSelectIds[i],mIconUnselectIds[i]));
        }

        mViewPager = (NoScrollViewPager) findViewById(R.id.viewPager);
        // With five pages, a limit of 4 keeps every other page alive from any position, so no page
        // is torn down when switching tabs.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mTabLayout = (CommonTabLayout) findViewById(R.id.commonTabLayout);
        mTabLayout.setTabData(mTabEntities);
        // Selecting a tab moves the pager; onPageSelected then sets the same tab back on the bar.
        // The button icon is highlighted only for position 2.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
                ib_newversion.setImageResource(position == 2 ? R.drawable.tab_new_highlight : R.drawable.tab_new_normal);
            }

            @Override
            public void onTabReselect(int position) {
                ib_newversion.setImageResource(position == 2 ? R.drawable.tab_new_highlight : R.drawable.tab_new_normal);
            }
        });
        // During a scroll, onPageScrolled reports the leftmost visible page, so the button icon
        // follows the drag as well as the final selection.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ib_newversion.setImageResource(position == 2 ? R.drawable.tab_new_highlight : R.drawable.tab_new_normal);
            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
                ib_newversion.setImageResource(position == 2 ? R.drawable.tab_new_highlight : R.drawable.tab_new_normal);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The version check is skipped when CommonUtil.getArchType returns "32".
        if(!CommonUtil.getArchType(this).equals("32")) {
            getSoftwareVersion();
        }

        // On launch, a push payload only switches to the draw-result tab, unlike onNewIntent,
        // which opens a screen; without a payload, the "goto" extra is handled.
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(JPushInterface.EXTRA_EXTRA)) {
            swichToLotteryNumber();
        }else{
            openGoto(intent);
        }

        // Both replies come to requestReceiver, which caches the raw bodies in preferences.
        ServerAPI.loadAllPaytype(this,requestReceiver);
        BBSUtil.loadAllWhiteList(this,requestReceiver);

        //获取出口ip地址
        LoadThread lt = new LoadThread();
        new Thread(lt).start();

        //极光推送后台添加设备key
        String key = JPushInterface.getRegistrationID(this);
        // An empty ID, for example before push registration completes, skips the upload. Otherwise
        // it uploads when no upload has succeeded yet or the stored ID differs from the current
        // one.
        if(!StringUtils.isEmpty(key)) {
            if ((!PreferencesUtils.getBoolean(this, "uploaded_jpush_regid_v1")
                    || (!key.equals(PreferencesUtils.getString(this, "jpush_id")))) ) {
                ServerAPI.postPushRegistrationId(this, key, requestReceiver);
            }
        }
    }

    /**
     * Ignored before init() runs, or when index is not below the pager's current child view count.
     */
    public void setTabSelected(int index) {
        if (mViewPager!= null && mViewPager.getChildCount() > index) {
            mViewPager.setCurrentItem(index);
        }
    }

    /**
     * Only payloads whose type is "lotnumber" open a screen. For example,
     * {"type":"lotnumber","lotid":"sjh"} becomes lotid "3d" and opens the single list. Another
     * lotid with a non-empty issue opens the detail screen for that issue, and one with no issue
     * opens the single list.
     */
    private void gotoLotnumberActivity(String jpushExtrasStr) {
        if(StringUtils.isEmpty(jpushExtrasStr)) return;
        try{
            JPushExtra jPushExtra = JSON.parseObject(jpushExtrasStr, JPushExtra.class);
            if("lotnumber".equals(jPushExtra.getType())){
                Intent intent;
                LotteryNumber lotteryNumber = new LotteryNumber();
                lotteryNumber.setLotid(jPushExtra.getLotid());
                lotteryNumber.setIssue(jPushExtra.getIssue());
                if("sjh".equals(lotteryNumber.getLotid())){
                    lotteryNumber.setLotid("3d");
                    intent = new Intent(this, LotteryNumberSingleListActivity.class);
                }else if("pl3kjih".equals(lotteryNumber.getLotid())) {
                    lotteryNumber.setLotid("pl3");
                    intent = new Intent(this, LotteryNumberSingleListActivity.class);
                }else if(!StringUtils.isEmpty(lotteryNumber.getIssue())){
                    // The detail screen reads the draw-result model of its own package.
                    net.taltaria.lottery.modules.lotterynumber.model.LotteryNumber detail = new net.taltaria.lottery.modules.lotterynumber.model.LotteryNumber();
                    detail.setLotid(lotteryNumber.getLotid());
                    detail.setIssue(lotteryNumber.getIssue());
                    intent = new Intent(this, LotteryNumberDetailActivity.class);
                    intent.putExtra("lotteryNumber", detail);
                    startActivity(intent);
                    return;
                }else{
                    intent = new Intent(this, LotteryNumberSingleListActivity.class);
                }
                intent.putExtra("lotteryNumber", lotteryNumber);
                startActivity(intent);
            }
        }catch (Exception e) {
            Log.d("MainActivity", "Unexpected: extras is not a valid json", e);
            return;
        }
    }
    public void gotoLogin() {
            // The login screen is opened with the fixed apiType "LB_AND" and returns under
            // ConstantsURL.LOGIN.
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("apiType", "LB_AND");
            startActivityForResult(intent, ConstantsURL.LOGIN);
    }
    /**
     * Reads the activity's shared lists, so it must be created after init() has filled mFragments;
     * page titles come straight from mTitles.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        // Only the first event of a held back key starts the exit check. Any other key returns
        // false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK && msg.getRepeatCount() == 0) {
            return backPressed();
        }
        return false;
    }

    /**
     * For example, a press at 10000 ms with the last at 0 gives 10000 > 2000, so the toast shows
     * and the time is stored. A press at 11500 gives 1500, so the activity backs out. A press at
     * 12600 gives 2600, so the toast shows again.
     */
    protected boolean backPressed() {
        if (this.isFinishing())
            return false;
        long currentTime = System.currentTimeMillis();
        long deltTime = currentTime - lastPressedBackTime;
        if (deltTime > min_exit_back_key_confirm) {
            lastPressedBackTime = currentTime;
            Utils.Toast(this, R.string.back_again_and_exit_app);
        } else {
            super.onBackPressed();
        }
        return true;
    }
    /**
     * Routes the system back callback through the same two-press check.
     */
    @Override
    public void onBackPressed() {
        backPressed();
    }

    /**
     * The request parameters are joined and encoded by Authcode into one "code" field. codetime
     * carries the current epoch milliseconds. The reply reaches requestReceiver under request code
     * 2.
     */
    private void getSoftwareVersion(){
        String url = ServerAPI.postSoftwareVersionUrl(this);

        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> nameValuePairs = CommonUtil.getCommonParameters(this);
        nameValuePairs.add(new BasicNameValuePair("appkey","lclebi"));
        nameValuePairs.add(new BasicNameValuePair("market", Utils
                .getMetaValue(this, "UMENG_CHANNEL")));
        nameValuePairs.add(new BasicNameValuePair("plat", "and"));
        nameValuePairs.add(new BasicNameValuePair("codetime", "" + new Date().getTime()));

        List<NameValuePair> parm = new ArrayList<NameValuePair>();
        parm.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(nameValuePairs), "AUTHCODE_KEY_PLACEHOLDER")));

        connectionHelper.httpPost(url, 2, parm, requestReceiver, APPSUtil.getUserAgent(this));
    }

    /**
     * Builds a device-registration request the same way as getSoftwareVersion; its reply goes to
     * requestReceiverDevice under request code 0.
     */
    private void postDevice(Context context, String key){
        String url = ServerAPI.postDeviceUrl(context);

        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> nameValuePairs = CommonUtil.getCommonParameters(context);
        nameValuePairs.add(new BasicNameValuePair("app_name","lclebi"));
        nameValuePairs.add(new BasicNameValuePair("device_id", Utils.getDeviceID(context)));
        nameValuePairs.add(new BasicNameValuePair("device_os", "android"));
        nameValuePairs.add(new BasicNameValuePair("key", key));
        nameValuePairs.add(new BasicNameValuePair("codetime", "" + new Date().getTime()));

        List<NameValuePair> parm = new ArrayList<NameValuePair>();
        parm.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(nameValuePairs), "AUTHCODE_KEY_PLACEHOLDER")));

        connectionHelper.httpPost(url, 0, parm, requestReceiverDevice, APPSUtil.getUserAgent(this));
    }

    private class LoadThread implements Runnable {

        /**
         * Newlines are stripped from the IP before it is cached. Failures are only printed, so the
         * cached value keeps its previous content.
         */
        public void run() {
            try {
                String s = CommonUtil.getNetIp(MainActivity.this);
                if (!StringUtils.isEmpty(s)) {
                    PreferencesUtils.putString(MainActivity.this,"ip_17500",""+s.replace("\n",""));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private final RequestReceiver requestReceiver = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {
            if(requestCode == 2) {
                if (body != null && body.length() > 0) {
                    if (status == 10200) {
                        try {
                            BaseModel baseModel = JSON.parseObject(body, BaseModel.class);
                            if (baseModel.isSuccess()) {
                                SoftwareVersion softwareVersion = JSON.parseObject(JSON.parseObject(body).getJSONObject("data").toJSONString(), SoftwareVersion.class);
                                // The update is forced only when the server's force field is
                                // exactly "1".
                                boolean force = "1".equals(softwareVersion.getForce());
                                DownloadManager downloadManager = new DownloadManager(MainActivity.this, force);
                                SoftwareUpdate softwareUpdate = new SoftwareUpdate();
                                int local_versionCode = Utils.getAppVersionCode(MainActivity.this);
                                softwareUpdate.setAndroid_version(softwareVersion.getVersion());
                                softwareUpdate.setAndroid_force(softwareVersion.getForce());
                                softwareUpdate.setAndroid_softname("(" + local_versionCode + "-->" + softwareVersion.getVersion() + ")");
                                softwareUpdate.setAndroid_updata_description(softwareVersion.getDescription());
                                softwareUpdate.setAndroid_download_url(softwareVersion.getDownloadurl());
                                softwareUpdate.setAndroid_softname(softwareVersion.getSoftname());
                                // For example, a server version of "120" against a local code of
                                // 118 starts the download check, while "118" does nothing. A
                                // non-numeric version throws, and the empty catch below drops the
                                // update.
                                int server_versionCode = Integer.parseInt(softwareVersion.getVersion());
                                if (server_versionCode > local_versionCode) {
                                    downloadManager.checkDownload(softwareUpdate,MainActivity.this);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }else if(requestCode == ServerAPI.PAYTYPES_REQUESTID){
                if(status == 10200){
                    if(!StringUtils.isEmpty(body)){
                        // The pay types reply body is cached as-is, without parsing.
                        PreferencesUtils.putString(MainActivity.this, "PREFERENCE_PAYTYPES",body);
                    }
                }
            }else if(requestCode == BBSUtil.WHITELIST_REQUESTID){
                if(status == 10200){
                    if(!StringUtils.isEmpty(body)){
                        PreferencesUtils.putString(MainActivity.this, "PREFERENCE_WHITELIST",body);
                    }
                }
            }else if(requestCode == ServerAPI.POSTDEVICE_REQUESTID){
                if(status == 10200 && body != null && body.length() > 0) {
                        try {
                            BaseModel baseModel = JSON.parseObject(body, BaseModel.class);
                            if (baseModel.isSuccess()) {
                                // Storing the current registration ID here lets the check in
                                // init() skip the upload on later launches.
                                PreferencesUtils.putBoolean(MainActivity.this, "uploaded_jpush_regid_v1", true);
                                PreferencesUtils.putString(MainActivity.this, "jpush_id", JPushInterface.getRegistrationID(MainActivity.this));
                            }
                        }catch (Exception e){
                        }
                    }
            }


    }
    };
    private final RequestReceiver requestReceiverDevice = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {
            // Handles only request code 0, the code used by postDevice.
            if(requestCode == 0) {
                if (status == 10200 && body != null && body.length() > 0) {
                    try {
                        BaseModel baseModel = JSON.parseObject(body, BaseModel.class);
                        if (baseModel.isSuccess()) {
                            PreferencesUtils.putBoolean(MainActivity.this, "uploaded_jpush_regid_v1", true);
                            PreferencesUtils.putString(MainActivity.this, "jpush_id", "test");
                        }
                    }catch (Exception e){
                        // A parse failure is logged at debug level and leaves the upload flag
                        // unchanged.
                        Log.d("push: ",e.getMessage());
                    }
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results, including request code 90 from the privacy screen, are only forwarded to the
        // superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onDestroy() {
        // After the activity's own teardown, each fragment not yet in the DESTROYED state has
        // onDestroyView and onDestroy called on it directly.
        super.onDestroy();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = mFragments.get(i);
            if (fragment.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                continue;
            }
            fragment.onDestroyView();
            fragment.onDestroy();
        }
    }
}
