/*
 * Deprecated base activity that tints the system bar and loads the stored user and user agent on
 * create. On every resume it reports to MobclickAgent analytics, reloads the user and, for a
 * stored user whose login day is not today, starts a background login. It also offers a progress
 * wheel laid over the content root, a login round trip, a back button that hides the keyboard
 * before finishing, and a WeChat share sheet.
 */
package net.taltaria.lottery.modules;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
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
import net.taltaria.lottery.utils.DisplayUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.widget.LCProgressWheel;

@Deprecated
public class LCBaseFragmentActivity extends FragmentActivity implements
		View.OnClickListener, LoginListener {

	protected String userAgent;
	/**
	 * Null when no user is stored; reloaded in onCreate, on every resume and after each login
	 * result.
	 */
	protected User currentUser;
	private LoginListener loginListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DisplayUtils.configSystemBarTint(this,APPSUtil.getMainColor(this));
		
		currentUser = LoginRegisterUtils.getUser(this);
		userAgent = APPSUtil.getUserAgent(this);
	}

	/**
	 * @param mActivity
	 *            </p> 获取当前活动的activity，抽象类的具体抽取
	 */
	public void setBackButton(Activity mActivity) {

		Button leftButton = (Button) mActivity.findViewById(R.id.bt_back);
		if (leftButton != null) {
			leftButton.setOnClickListener(this);
		}

	}

	public void hideHeaderButton(Activity mActivity, int resId) {

		View view = mActivity.findViewById(resId);
		if (view != null) {
			view.setVisibility(View.GONE);
		}
	}

	public void onClick(View v) {
		if (v.getId() == R.id.bt_back) {
			hideKeyboard();
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

		// 母版检测用户登录
		currentUser = LoginRegisterUtils.getUser(this);
		// Without a stored "preference_user" string, the daily re-login below is skipped.
		if (StringUtils.isBlank(PreferencesUtils
				.getString(this, "preference_user"))) {
			// 用户未登录
			return;
		}

		
		// Runs a background login when the stored login day is not today, unless the activity is
		// finishing.
		if (!TimeUtils.isToday(PreferencesUtils.getString(this,
				"preference_login_day"))) {
			if (!isFinishing()) {
				new LoginRegisterUtils(this).backgroundLogin();
			}
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	public void hideKeyboard() {
		// With no focused view there is no window token to hide the keyboard from.
		if (this.getCurrentFocus() == null) {
			return;
		}
		InputMethodManager inputMethodManager = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus()
				.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}


	/**
	 * 启动可以自已加操作的loadding圈
	 * 
	 * @param activity
	 */
	public void startProgress(Activity activity) {
		try {
			if (activity == null) {
				throw new IllegalArgumentException("Activity can't empty");
			}
			if (progressWheel == null) {
				// Child 0 of android.R.id.content is the root view of the layout passed to
				// setContentView.
				ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
				View rootView = contentView.getChildAt(0);
				progressWheel = (LCProgressWheel) LayoutInflater.from(activity).inflate(R.layout.include_progress_wheel, null, false);
				if (rootView instanceof RelativeLayout) {
					RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DPUtils.dp2Px(activity, 80), DPUtils.dp2Px(activity, 80));
					layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
					((RelativeLayout) rootView).addView(progressWheel, layoutParams);
				} else if (rootView instanceof FrameLayout) {
					FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DPUtils.dp2Px(activity, 80), DPUtils.dp2Px(activity, 80));
					layoutParams.gravity = Gravity.CENTER;
					((FrameLayout) rootView).addView(progressWheel, layoutParams);
				} else {
					// Caught just below, but progressWheel is already assigned, so later calls
					// skip inflation and show a wheel that was never attached.
					throw new Exception("Sorry that ONLY support RelativeLayout and FrameLayout for the root view of your layout!!!");
				}
			}
			progressWheel.setVisibility(View.VISIBLE);
			progressWheel.spin();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private LCProgressWheel progressWheel;

	/**
	 * Unlike the fragment version this does not switch threads, so it must be called on the UI
	 * thread.
	 */
	public void stopProgress() {
		if (progressWheel != null) {
			progressWheel.stopSpinning();
			progressWheel.setVisibility(View.GONE);
		}
	}


	public void gotoLogout() {
		LoginRegisterUtils.Logout(this);

	}

	public void gotoLogin(LoginListener loginLis) {
		this.loginListener = loginLis;
		// 进入登录页
		Intent intent = new Intent(LCBaseFragmentActivity.this, LoginActivity.class);
		intent.putExtra("apiType", (APPSUtil.getCurrentApp(this) == APPSUtil.LCCAIHUANG) ? "CH_AND" : "LB_AND");
		startActivityForResult(intent, ConstantsURL.LOGIN);

	}


	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// currentUser is refreshed even when no listener is waiting; a null user with a listener
		// reports failure and returns before the success call.
		if (requestCode == ConstantsURL.LOGIN) {// LoginActivity调用返回
			currentUser = LoginRegisterUtils.getUser(this);// 更新当前用户信息
			if (currentUser == null) {// 登录失败
				if (loginListener != null) {
					loginListener.onLoginFailed("登录失败");
					return;
				}
			}
			if (loginListener != null) {
				loginListener.onLoginSuccess(currentUser);
			}
		}

	}

	public void onLoginFailed(String failMessage) {

	}

	public void onLoginSuccess(User user) {

	}


	/**
	 * The argument order is url, title, content, unlike the fragment's title, content, url; there
	 * is no empty-url fallback and no callback.
	 */
	public void share(String url,String title,String content){
		UMImage image = new UMImage(this, R.drawable.icon);

		UMWeb web = new UMWeb(url);
		web.setTitle(title);//标题
		web.setThumb(image);  //缩略图
		web.setDescription(content);//描述

		new ShareAction(this).withSubject(title)
				.withText(content)
				.withMedia(web)
				.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
				.setCallback(null)
				.open();

	}

}
