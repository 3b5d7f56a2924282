/*
 * Base activity that the app's screens extend for shared lifecycle, login, progress, sharing and
 * permission behaviour. Each instance adds itself to ActivityUtils in onCreate and removes itself
 * in onDestroy, so exit() can close every open screen. currentUser is re-read from
 * LoginRegisterUtils in onCreate, in every onResume and after a login result. onResume also starts
 * a background login once per day for a stored user. Login runs through gotoLogin or gotoCHLogin,
 * which store a listener that onActivityResult later calls with the outcome.
 */
package net.taltaria.lottery.modules;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextPaint;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.bbs.adapter.ThreadListAdapter;
import net.taltaria.lottery.modules.bbs.model.BBSThread;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.CHLoginActivity;
import net.taltaria.lottery.modules.loginregister.activity.LoginActivity;
import net.taltaria.lottery.modules.loginregister.activity.LoginListener;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.zst.activity.bug.BugSubmitActivity;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.ActivityUtils;
import net.taltaria.lottery.utils.DPUtils;
import net.taltaria.lottery.utils.DisplayUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.widget.LCProgressWheel;

/**
 * Implements OnClickListener so the header back button can point at this activity. Implements
 * LoginListener with empty callbacks, so a subclass can override them and pass itself to
 * gotoLogin.
 */
public class LCBaseActivity extends AppCompatActivity implements View.OnClickListener, LoginListener {
    public final int MAX_BUNDLE_SIZE = 300;

    /**
     * Filled at the end of onCreate from APPSUtil.getUserAgent, after the permission hook has run.
     */
    protected String userAgent;
    protected String lotid;
    /**
     * Starts with "?" for a URL that has no query yet; appParameters2 carries the same pairs with
     * "&" for appending to an existing query.
     */
    protected String appParameters = "?from=android&version=1";
    protected String appParameters2 = "&from=android&version=1";
    /**
     * Null when no user is stored, which onActivityResult treats as a failed login.
     */
    protected User currentUser;

    /**
     * Request codes passed to requestPermissions, which come back to the permission result
     * callback. Code 1 is shared by the storage, combined and location requests.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final int REQUEST_CAMERA = 2;
    private static final int REQUEST_PHONESTATE = 3;
    private static final int REQUEST_INSTALL_PACKAGES = 4;
    private static final int REQUEST_WIFI_STATE = 7;

    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final String[] PERMISSIONS_CAMERA = {
            Manifest.permission.CAMERA,
    };
    private static final String[] PERMISSIONS_PHONESTATE = {
            Manifest.permission.READ_PHONE_STATE,
    };
    private static final String[] PERMISSIONS_INSTALL_PACKAGES = {
            Manifest.permission.REQUEST_INSTALL_PACKAGES
    };
    private static final String[] PERMISSIONS_WIFI_STATE = {
            Manifest.permission.ACCESS_WIFI_STATE,
    };
    /**
     * Requested as a whole by both combined verify helpers whenever any single permission they
     * check is missing.
     */
    private static final String[] PERMISSIONS_ALL = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.REQUEST_INSTALL_PACKAGES,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * Inflated once by startProgress and attached to the layout, then shown or hidden on later
     * calls. It is only touched inside runOnUiThread runnables.
     */
    private LCProgressWheel progressWheel;

    /**
     * Removes every activity from the ActivityUtils registry, which each instance joins in
     * onCreate.
     */
    public void exit() {
        ActivityUtils.removeAll();
    }

    /**
     * The steps run in order: register, tint the system bar with the app's main colour, load the
     * stored user, call the permission hook, then read the user agent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.add(this);
        DisplayUtils.configSystemBarTint(this, APPSUtil.getMainColor(this));
        currentUser = LoginRegisterUtils.getUser(this);
        // Empty in this class, so nothing is requested unless a subclass overrides it, for example
        // to call one of the static verify helpers.
        checkAllPermissions();
        userAgent = APPSUtil.getUserAgent(this);
    }

    /**
     * Checks if the app has the storage, phone state, install, location and wifi state permissions<br/>
     * If the app does not has permission then the user will be prompted to
     * grant permissions
     *
     */
    public static void verifyAllExpertGetPicturesPermissions(Activity activity) {
        // Any exception is printed and swallowed, so the caller gets no signal and no request is
        // made. The request itself is asynchronous: the method returns before the user answers.
        try {
            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permission_1 = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE);
            int permission_2 = ActivityCompat.checkSelfPermission(activity, Manifest.permission.REQUEST_INSTALL_PACKAGES);
            int permission_3 = ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
            int permission_4 = ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
            int permission_5 = ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_WIFI_STATE);
            // A single missing permission is enough to request all of PERMISSIONS_ALL, including
            // CAMERA, which this method does not check.
            if (permission != PackageManager.PERMISSION_GRANTED
                    || permission_1 != PackageManager.PERMISSION_GRANTED
                    || permission_2 != PackageManager.PERMISSION_GRANTED
                    || permission_3 != PackageManager.PERMISSION_GRANTED
                    || permission_4 != PackageManager.PERMISSION_GRANTED
                    || permission_5 != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(
                        activity,
                        PERMISSIONS_ALL,
                        REQUEST_EXTERNAL_STORAGE
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks if the app has all the permissions it uses<br/>
     * If the app does not has permission then the user will be prompted to
     * grant permissions
     *
     */
    public static void verifyAllPermissions(Activity activity) {
        // Checks the seven distinct permissions in PERMISSIONS_ALL. It differs from the method
        // above only by also checking CAMERA.
        try {
            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permission_camera = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
            int permission_1 = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE);
            int permission_2 = ActivityCompat.checkSelfPermission(activity, Manifest.permission.REQUEST_INSTALL_PACKAGES);
            int permission_3 = ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_WIFI_STATE);

            int permission_4 = ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
            int permission_5 = ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
            if (permission != PackageManager.PERMISSION_GRANTED
                    || permission_camera != PackageManager.PERMISSION_GRANTED
                    || permission_1 != PackageManager.PERMISSION_GRANTED
                    || permission_2 != PackageManager.PERMISSION_GRANTED
                    || permission_5 != PackageManager.PERMISSION_GRANTED
                    || permission_3 != PackageManager.PERMISSION_GRANTED
                    || permission_4 != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(
                        activity,
                        PERMISSIONS_ALL,
                        REQUEST_EXTERNAL_STORAGE
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks if the app has permission to write to device storage<br/>
     * <p/>
     * If the app does not has permission then the user will be prompted to
     * grant permissions
     *
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        try {
            // checkSelfPermission returns PERMISSION_GRANTED or PERMISSION_DENIED, so any value
            // other than granted leads to a prompt.
            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(
                        activity,
                        PERMISSIONS_STORAGE,
                        REQUEST_EXTERNAL_STORAGE
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks if the app has permission to camera<br/>
     * <p/>
     * If the app does not has permission then the user will be prompted to
     * grant permissions
     *
     */
    public static void verifyCameraPermissions(Activity activity) {
        // Check if we have CAMERA permission
        try {
            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(
                        activity,
                        PERMISSIONS_CAMERA,
                        REQUEST_CAMERA
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks if the app has permission to location<br/>
     * <p/>
     * If the app does not has permission then the user will be prompted to
     * grant permissions
     *
     */
    public static void verifyLocationPermissions(Activity activity) {
        // Check if we have Location permission
        try {
            // Only coarse location is checked, but both fine and coarse are requested. A device
            // with coarse granted and fine denied is therefore not prompted.
            String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(
                        activity,
                        permissions,
                        REQUEST_EXTERNAL_STORAGE
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks if the app has permission to read phone state<br/>
     * <p/>
     * If the app does not has permission then the user will be prompted to
     * grant permissions
     *
     */
    public static void verifyReadPhoneStatePermissions(Activity activity) {
        // Check if we have phone state permission
        try {
            // Uses its own request code 3, as the Wi-Fi and install helpers use 7 and 4, so their
            // results can be told apart.
            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(
                        activity,
                        PERMISSIONS_PHONESTATE,
                        REQUEST_PHONESTATE
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks if the app has permission to read wifi state<br/>
     * <p/>
     * If the app does not has permission then the user will be prompted to
     * grant permissions
     *
     */
    public static void verifyReadWifiStatePermissions(Activity activity) {
        // Check if we have wifi state permission
        try {
            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_WIFI_STATE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(
                        activity,
                        PERMISSIONS_WIFI_STATE,
                        REQUEST_WIFI_STATE
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks if the app has permission to request package installs<br/>
     * <p/>
     * If the app does not has permission then the user will be prompted to
     * grant permissions
     *
     */
    public static void verifyInstallPackagePermissions(Activity activity) {
        // Check if we have install packages permission
        try {
            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.REQUEST_INSTALL_PACKAGES);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(
                        activity,
                        PERMISSIONS_INSTALL_PACKAGES,
                        REQUEST_INSTALL_PACKAGES
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkAllPermissions() {
    }

    /**
     * Passes every touch straight through, leaving an override point for subclasses.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with ActivityUtils.add in onCreate.
        ActivityUtils.remove(this);
    }

    /**
     * The listener is always this activity, so a tap finishes this activity even when a different
     * activity is passed. A layout without bt_back is skipped.
     */
    public void setBackButton(Activity activity) {
        Button bt_back = (Button) activity.findViewById(R.id.bt_back);
        if (bt_back != null) {
            bt_back.setOnClickListener(this);
        }
    }

    public void hideHeaderButton(Activity activity, int id) {
        View v = activity.findViewById(id);
        if (v != null) {
            // GONE also removes the view's space from the layout, unlike INVISIBLE.
            v.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled here. A subclass that overrides onClick for its own ids
        // must call super to keep back navigation.
        if (v.getId() == R.id.bt_back) {
            hideKeyboard();
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with MobclickAgent.onPause in onPause for session tracking.
        MobclickAgent.onResume(this);

        // Re-read on every resume, so a login or logout made in another screen shows up here.
        currentUser = LoginRegisterUtils.getUser(this);
        String user = PreferencesUtils.getString(this, "preference_user");
        // A blank stored user means no one is logged in, so the daily background login is skipped.
        if (StringUtils.isBlank(user)) return;
        String lastLoginDate = PreferencesUtils.getString(this, "preference_login_day");
        // For example, if the stored day is yesterday, the first resume today starts
        // backgroundLogin. Later resumes skip it once TimeUtils.isToday accepts the stored day.
        if (!TimeUtils.isToday(lastLoginDate) && !this.isFinishing()) {//是否当天已登录并且当前页面是否不在结束状态
            LoginRegisterUtils loginRegisterUtils = new LoginRegisterUtils(this);
            loginRegisterUtils.backgroundLogin();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 关闭键盘
     */
    public void hideKeyboard() {
        // Without a focused view there is no window token to pass, and no keyboard to close.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Posts to the UI thread, so it may be called from background threads, and does nothing for a
     * null or finishing activity. The first call inflates the wheel and centres it at 80dp square
     * in the first child of android.R.id.content. Only a RelativeLayout or FrameLayout root is
     * supported; any other root throws inside the try, the error is printed, and the wheel is
     * never attached.
     */
    public void startProgress(final Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (activity == null) {
                            throw new IllegalArgumentException("Activity can't empty");
                        }

                        if (progressWheel == null) {
                            ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
                            View rootView = root.getChildAt(0);

                            // Inflated with no parent, so the layout params must come from the
                            // addView calls below.
                            progressWheel = (LCProgressWheel) LayoutInflater.from(activity).inflate(R.layout.include_progress_wheel, null, false);
                            if (rootView instanceof RelativeLayout) {
                                // The two layout branches differ only in how they centre the view:
                                // a CENTER_IN_PARENT rule for RelativeLayout and Gravity.CENTER
                                // for FrameLayout.
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DPUtils.dp2Px(activity, 80f), DPUtils.dp2Px(activity, 80f));
                                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                                ((RelativeLayout) rootView).addView(progressWheel, params);
                            } else if (rootView instanceof FrameLayout) {
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DPUtils.dp2Px(activity, 80f), DPUtils.dp2Px(activity, 80f));
                                params.gravity = Gravity.CENTER;
                                ((FrameLayout) rootView).addView(progressWheel, params);
                            } else {
                                throw new Exception("Sorry that ONLY support RelativeLayout and FrameLayout for the root view of your layout!!!");
                            }
                        }
                        progressWheel.setVisibility(View.VISIBLE);
                        progressWheel.spin();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Does nothing if startProgress never created the wheel. The view is hidden, not removed, so
     * the next startProgress reuses it.
     */
    public void stopProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressWheel != null) {
                    progressWheel.stopSpinning();
                    progressWheel.setVisibility(View.GONE);
                }
            }
        });
    }

    public void gotoLogout() {
        LoginRegisterUtils.Logout(this);
    }

    /**
     * Holds the listener from the most recent gotoLogin or gotoCHLogin call. Each call overwrites
     * it, and it is not cleared after a result.
     */
    private LoginListener loginListener;

    /**
     * 登录
     */
    public void gotoLogin(LoginListener listener) {
        loginListener = listener;
        Intent intent = new Intent(this, LoginActivity.class);
        // Apps whose getCurrentApp value is LCCAIHUANG send "CH_AND"; all others send "LB_AND".
        intent.putExtra("apiType", APPSUtil.getCurrentApp(this) == APPSUtil.LCCAIHUANG ? "CH_AND" : "LB_AND");
        // The request code lets onActivityResult recognise the login result.
        startActivityForResult(intent, ConstantsURL.LOGIN);//登录
    }

    /**
     * Same as gotoLogin, with the same apiType rule and request code, but it opens
     * CHLoginActivity. onActivityResult handles both the same way.
     */
    public void gotoCHLogin(LoginListener listener) {
        loginListener = listener;
        Intent intent = new Intent(this, CHLoginActivity.class);
        intent.putExtra("apiType", APPSUtil.getCurrentApp(this) == APPSUtil.LCCAIHUANG ? "CH_AND" : "LB_AND");
        startActivityForResult(intent, ConstantsURL.LOGIN);//登录
    }

    /**
     * Empty defaults, so a subclass that passes itself as the listener overrides only what it
     * needs.
     */
    @Override
    public void onLoginSuccess(User user) {

    }

    @Override
    public void onLoginFailed(String failMessage) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both gotoLogin and gotoCHLogin use request code ConstantsURL.LOGIN. The result code is ignored, and
        // the outcome is decided only by whether a stored user exists afterwards.
        if (requestCode == ConstantsURL.LOGIN) {
            User user = LoginRegisterUtils.getUser(LCBaseActivity.this);
            // currentUser is updated before the listener runs, so listeners that read it see the
            // new state, which may be null.
            currentUser = user;
            // A missing user with a listener reports failure with a fixed message and returns
            // early. With a null listener, nothing is reported either way.
            if (user == null && loginListener != null) {
                loginListener.onLoginFailed("登录失败");
                return;
            }

            if (loginListener != null) {
                loginListener.onLoginSuccess(user);
            }
        }
    }

    /**
     * index is the adapter position, converted to an on-screen child offset. For example, first
     * visible 3 and index 5 give position 2, and the row is read at child 3 (position + 1). A row
     * above the screen gives a negative position and returns false. A row below the screen makes
     * getChildAt return null, and the exception is caught to return false.
     */
    protected boolean updateCoinView(ListView lv_thread, int index, BBSThread thread) {
        int firstVisibleItem = lv_thread.getFirstVisiblePosition();
        int position = index - firstVisibleItem;
        if (position >= 0) {
            try {
                View view = lv_thread.getChildAt(position + 1);
                ThreadListAdapter.ViewHolder viewHolder = (ThreadListAdapter.ViewHolder) view.getTag();
                viewHolder.tv_goldcoin = (TextView) view.findViewById(R.id.tv_goldcoin);
                viewHolder.iv_goldcoin = (ImageView) view.findViewById(R.id.iv_goldcoin);

                // Empty, non-numeric and zero scores all show blank text, while any other value
                // shows the raw string. For example, "12" shows "12" and "0" shows nothing.
                if (StringUtils.isEmpty(thread.getSum_score()) || !StringUtils.isNumeric(thread.getSum_score())) {
                    viewHolder.tv_goldcoin.setText("");
                } else {
                    try {
                        Integer sumScore;
                        if ((sumScore = Integer.valueOf(Integer.parseInt(thread.getSum_score()))) == 0) {
                            viewHolder.tv_goldcoin.setText("");
                        } else {
                            viewHolder.tv_goldcoin.setText(thread.getSum_score() + "");
                        }
                    } catch (NumberFormatException ex) {
                        viewHolder.tv_goldcoin.setText("");
                    }
                }

                // The yellow coin marks a thread with sent_mobi set; all others get the grey coin.
                if (thread.isSent_mobi()) {
                    viewHolder.iv_goldcoin.setImageResource(R.drawable.bbs_icon_gold_yellow);
                } else {
                    viewHolder.iv_goldcoin.setImageResource(R.drawable.bbs_icon_gold_grey);
                }
                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Always throws, so any subclass that sends coins must override it.
     */
    public void sendCoin(String tid, String pid, int position) {
        throw new IllegalStateException("need to fix at sub class");
    }

    /**
     * Expects R.id.iv_more in the current layout; without it the next line throws. Each tap builds
     * a new PopupWindow below the icon, with the content text scrollable. It is focusable and
     * touchable outside, so a tap outside or the back key dismisses it. The background drawable is
     * needed for outside-touch dismissal on older platform versions. The icon is returned so the
     * caller can adjust it further.
     */
    public ImageView setHelp(final String content) {
        final ImageView iv_more = (ImageView) findViewById(R.id.iv_more);
        iv_more.setVisibility(View.VISIBLE);
        iv_more.setImageResource(R.drawable.icon_help);
        iv_more.setOnClickListener(this);
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//帮助
                View view = LayoutInflater.from(LCBaseActivity.this).inflate(R.layout.include_text, null, false);
                TextView tv = (TextView) view.findViewById(R.id.tv_text);
                tv.setMovementMethod(ScrollingMovementMethod.getInstance());
                tv.setText(content);
                PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                pop.setOutsideTouchable(true);
                pop.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_pop));
                pop.setFocusable(true);
                pop.showAsDropDown(iv_more);
            }
        });
        return iv_more;
    }

    public void share(String shareurl, String sharetitle, String sharecontent) {
        // An empty URL falls back to the home base URL plus "app/lcapp.html".
        if (StringUtils.isEmpty(shareurl)) {
            shareurl = ConstantsURL.getHome_Base_Url(this) + "app/lcapp.html";
        }
        UMImage image = new UMImage(this, R.drawable.icon_forshare);
        UMWeb web = new UMWeb(shareurl);
        web.setTitle(sharetitle);//标题
        web.setThumb(image);  //缩略图
        // The description is set only for non-empty content, while the title is always set, even
        // if null.
        if (!StringUtils.isEmpty(sharecontent)) {
            web.setDescription(sharecontent);//描述
        }
        // The share board is limited to the three WEIXIN targets, and every callback goes to
        // shareListener.
        new ShareAction(LCBaseActivity.this).withSubject(sharetitle).withText(sharecontent).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .setCallback(shareListener).open();
    }

    /**
     * Every callback is empty. The field is protected and not final, so a subclass can assign its
     * own listener before calling share.
     */
    protected UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * BugSubmitActivity reads the extras title, url and lotid.
     */
    public void openBugSubmit(final String urlLable, final String url, final String lotid) {
        Intent intent = new Intent(this, BugSubmitActivity.class);
        intent.putExtra("title", urlLable);
        intent.putExtra("url", url);
        intent.putExtra("lotid", lotid);
        startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Measured after super has filled the bundle, including view state.
        long size = getBundleSize(outState);
        // Above 300 * 1024 = 307200 bytes the whole bundle is emptied, so a recreated activity
        // starts with no saved state. Oversized saved state can otherwise fail with
        // TransactionTooLargeException when handed to the system.
        if (size > (300 * 1024)/*300KB*/) {
            outState.clear();
        }
    }

    /**
     * 计算bundle的大小
     */
    private long getBundleSize(Bundle bundle) {
        // The finally block returns the Parcel to the pool even if writeBundle throws.
        Parcel tempParcel = Parcel.obtain();// 创建一个Parcel对象可用于bundle序列化
        try {
            tempParcel.writeBundle(bundle);// 将要计算的bunlde序列化
            return tempParcel.dataSize();// 返回bundle序列化成字节后的大小
        } finally {
            tempParcel.recycle();
        }
    }

    protected void setNewVersion(final String url, final String type, final boolean needLogin) {
        // Uses the fixed default label for the link text.
        setNewVersion(url, type, needLogin, "新版");
    }

    protected void setNewVersion(final String url, final String type, final boolean needLogin, String name) {
        TextView tv_newversion = (TextView) findViewById(R.id.tv_newversion);
        if (tv_newversion != null) {
            TextPaint tp = tv_newversion.getPaint();
            // setFlags replaces every paint flag, so anti-aliasing has to be set again on the next
            // line.
            tp.setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tp.setAntiAlias(true);
            tv_newversion.setText(name);
        }
        // The label and the click area are looked up separately, so a layout missing either one
        // still sets up the other.
        LinearLayout ll_newversion = (LinearLayout) findViewById(R.id.ll_newversion);
        if (ll_newversion != null) {
            ll_newversion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap logs the "lotbar" event before opening WebAPPActivity.
                    MobclickAgent.onEvent(LCBaseActivity.this, "lotbar");
                    Intent intent = new Intent(LCBaseActivity.this, WebAPPActivity.class);
                    intent.putExtra("needLogin", needLogin);
                    // needLogin is always sent, while type and url are added only when non-empty,
                    // so the web screen sees those keys as absent rather than empty.
                    if (!StringUtils.isEmpty(type)) intent.putExtra("type", type);
                    if (!StringUtils.isEmpty(url)) intent.putExtra("url", url);
                    startActivity(intent);
                }
            });
        }
    }
}
