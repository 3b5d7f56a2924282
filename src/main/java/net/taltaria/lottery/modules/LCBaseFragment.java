/*
 * Base fragment that gives subclasses a centred progress wheel, a login round trip through
 * LoginActivity, back-button handling, visibility hooks and a WeChat share sheet.
 * setUserVisibleHint drives onVisible/onInvisible, and onVisible calls lazyLoad, so subclasses
 * override those hooks. startProgress and stopProgress share one progressWheel field, so the wheel
 * must be created by startProgress before stopProgress has anything to hide. gotoLogin stores the
 * listener that onActivityResult later notifies, based on the user stored once the login screen
 * returns.
 */
package net.taltaria.lottery.modules;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.LoginActivity;
import net.taltaria.lottery.modules.loginregister.activity.LoginListener;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.DPUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.widget.LCProgressWheel;

public abstract class LCBaseFragment extends Fragment implements View.OnClickListener, LoginListener {
    /** 记录是否首次初始化 */
    private boolean mFirstInit = true;

    /**
     * False while the fragment is hidden, true once shown again or after the first resume; set
     * only by onHiddenChanged and onResume.
     */
    private boolean mVisiable;


    /** 是否可见 */
    protected boolean isVisible;

    /** 视图 */
    protected View view;

    /** Activity */
    protected FragmentActivity mActivity;

    /**
     * Each hint change fires one hook, so onVisible, and with it lazyLoad, runs again every time
     * the hint turns true.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    /**
     * Empty hook for subclasses; it is not guarded, so it can run more than once.
     */
    public void lazyLoad() {
    }

    protected void onInvisible() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is a plain Activity rather than a
        // FragmentActivity.
        mActivity = (FragmentActivity) activity;
    }

    /**
     * A null rootView does nothing. A null fragment throws, and it does so outside the try, so the
     * caller gets it. Only the first call inflates the wheel; every later call shows and spins the
     * same wheel again.
     */
    public void startProgress(Fragment fragment, View rootView) {
        if (rootView == null) {
            return;
        }

        if (fragment == null) {
            throw new IllegalArgumentException("fragment can't empty");
        }
        try {
            // Inflation is skipped while a wheel already exists or the host activity is gone or
            // finishing; the show step below then acts only on an existing wheel.
            if (progressWheel == null && getActivity() != null && !getActivity().isFinishing()) {
                // Inflated with no parent so that only the layout params chosen below apply.
                progressWheel = (LCProgressWheel) LayoutInflater.from(fragment.getActivity()).inflate(R.layout.include_progress_wheel, null, false);
                if (rootView instanceof RelativeLayout) {
                    // 80 dp square, centred in the RelativeLayout.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DPUtils.dp2Px(fragment.getActivity(), 80), DPUtils.dp2Px(fragment.getActivity(), 80));
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    ((RelativeLayout) rootView).addView(progressWheel, layoutParams);
                } else if (rootView instanceof FrameLayout) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DPUtils.dp2Px(fragment.getActivity(), 80), DPUtils.dp2Px(fragment.getActivity(), 80));
                    layoutParams.gravity = Gravity.CENTER;
                    ((FrameLayout) rootView).addView(progressWheel, layoutParams);
                } else if (rootView instanceof LinearLayout) {
                    // A LinearLayout gets wrap_content and is appended after the existing
                    // children, so gravity centres it only across the layout's axis. For any other
                    // root type the wheel stays detached, and because the field is now set, later
                    // calls do not retry.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.CENTER;
                    ((LinearLayout) rootView).addView(progressWheel, layoutParams);
                }
            }
            // Still null when inflation was skipped because the activity was finishing.
            if (progressWheel != null) {
                progressWheel.setVisibility(View.VISIBLE);
                progressWheel.spin();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopProgress() {
        // Posts to the UI thread so that callers on background threads can use it; nothing happens
        // once the activity is gone.
        if (progressWheel != null && getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    progressWheel.stopSpinning();
                    progressWheel.setVisibility(View.GONE);
                }
            });
        }
    }


    private LCProgressWheel progressWheel;

    /**
     * Set by gotoLogin; a second call replaces the first listener.
     */
    private LoginListener loginListener;

    public void gotoLogin(LoginListener loginLis) {
        loginListener = loginLis;
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // App id LCCAIHUANG sends "CH_AND", any other sends "LB_AND". The result for request ConstantsURL.LOGIN comes
        // back to this fragment's onActivityResult.
        intent.putExtra("apiType", (APPSUtil.getCurrentApp(getActivity()) == APPSUtil.LCCAIHUANG) ? "CH_AND" : "LB_AND");
        startActivityForResult(intent, ConstantsURL.LOGIN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored; the outcome is decided only by whether a stored user exists afterwards.
        if (requestCode == ConstantsURL.LOGIN && loginListener != null) {
            User user = LoginRegisterUtils.getUser(getActivity());
            if (user == null) {
                loginListener.onLoginFailed("登录失败");
            } else {
                loginListener.onLoginSuccess(user);
            }
        }
    }

    /**
     * @param mActivity
     *            </p> 获取当前活动的activity，抽象类的具体抽取
     */
    public void setBackButton(Activity mActivity) {
        // Searches the passed activity's views, not this fragment's view; without a bt_back button
        // nothing is wired.
        Button leftButton = (Button) mActivity.findViewById(R.id.bt_back);
        if (leftButton != null) {
            leftButton.setOnClickListener(this);
        }

    }


    /**
     * A null fragment view or a missing id leaves everything unchanged.
     */
    public void hideHeaderButton(View mFragmentView, int resId) {

        if (mFragmentView == null) {
            return;
        }
        View view = mFragmentView.findViewById(resId);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public void onClick(View v) {
        // The back button finishes the whole host activity, not only this fragment.
        if (v.getId() == R.id.bt_back) {

            getActivity().finish();
        }
    }

    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) {
            mVisiable = false;
        } else {
            mVisiable = true;
        }
    }

    public void onResume() {
        super.onResume();
        // Only the first resume marks the fragment visible; after that, onHiddenChanged alone
        // changes mVisiable.
        if (mFirstInit) {
            mVisiable = true;
            mFirstInit = false;
        }
    }

    public void onPause() {
        super.onPause();
    }

    /**
     * Empty LoginListener methods, so a subclass can pass itself to gotoLogin and override only
     * the callbacks it needs.
     */
    public void onLoginFailed(String failMessage) {

    }

    public void onLoginSuccess(User user) {

    }

    /**
     * 分享功能
     * 
     * @param title
     * @param content
     * @param url
     */
    protected void share(String title, String content, String url) {
        // A null or empty url falls back to the home base URL plus "app/lcapp.html".
        if (StringUtils.isEmpty(url)) {
            url = ConstantsURL.getHome_Base_Url(getActivity()) + "app/lcapp.html";
        }

        UMImage image = new UMImage(getActivity(), R.drawable.icon_forshare);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(content);
        // The sheet offers only the three WeChat targets, and every outcome goes to shareListener.
        new ShareAction(getActivity()).withSubject(title).withText(content).withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE).setCallback(shareListener).open();

    }

    /**
     * All four callbacks are empty, so share success, error and cancel are ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {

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

}
