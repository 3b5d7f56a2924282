/*
 * Shows the signed-in user's profile header (name, UID, coin balance, round avatar) above a
 * three-tab pager, and lets the user change the avatar or username. Every resume reloads the
 * stored user, redraws the header and pager, then posts requests whose replies all reach one
 * requestReceiver, which dispatches on request code (0 profile, 3 avatar upload, 10 forum user, 11
 * rename status). Changing the avatar runs as a chain: the avatar tap checks storage permission,
 * the picker returns a path, the cropper returns an image, that image is written to
 * avatar_temp.jpg and previewed, and confirming uploads that file. The user field is shared by the
 * views, the click handler and the requests, and is null while signed out.
 */
package net.taltaria.activity.profile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.theartofdev.edmodo.cropper.CropImage;
import com.umeng.analytics.MobclickAgent;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.taltaria.activity.fragment.CollectionsFragment;
import net.taltaria.activity.fragment.UserCenterFragment;
import net.taltaria.activity.more.MoreActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.bbs.BBSUtil;
import net.taltaria.lottery.modules.bbs.model.BBSReturn;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.BindActivity;
import net.taltaria.lottery.modules.loginregister.activity.BindPhoneActivity;
import net.taltaria.lottery.modules.loginregister.activity.ModifyUsernameActivity;
import net.taltaria.lottery.modules.loginregister.model.LoginBaseModel;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.FileUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.utils.permissions.OnPermissionCallback;
import net.taltaria.lottery.utils.permissions.Permission;
import net.taltaria.lottery.utils.permissions.PermissionUtils;
import net.taltaria.lottery.utils.permissions.XXPermissions;
import net.taltaria.lottery.widget.PagerSlidingTab;
import net.taltaria.lottery.widget.RoundedImageView;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class UserCenterActivity extends LCBaseActivity {
	private TextView tv_login, iv_user_name, iv_user_id, iv_user_lebi, iv_user_changedname;
	private RoundedImageView iv_user_avatar;
	private PagerSlidingTab tabs;
	private ViewPager pager;
	/**
	 * Caches tab fragments by position so getItem hands back the same instance; initPager clears
	 * it so a new adapter builds fresh fragments.
	 */
	private final Map<Integer, Fragment> fragmentMap = new HashMap<Integer, Fragment>();
	private MyPagerAdapter adapter;
	/**
	 * Null when signed out; parseJson replaces it with the server's copy when the profile reply
	 * has status "1".
	 */
	private User user;

	private static final int REQUEST_CROP_AVATAR = 2;
	/**
	 * Request code used to launch the image picker; its result is turned into a crop request in
	 * onActivityResult.
	 */
	private static final int REQUEST_EDIT_AVATAR = 1;

	/**
	 * One receiver serves every post from this screen and tells them apart by the request code
	 * given to httpPost. Whatever the branch, it ends by stopping the progress indicator on the UI
	 * thread, which pairs with startProgress in getUserInfo and sendAvatar.
	 */
	private final RequestReceiver requestReceiver = new RequestReceiver() {
		@Override
		public void onResult(int status, int requestCode, String body) {
			// Only a status of 10200 with a non-empty body is parsed; any other reply to code 0
			// just falls through to stopping the progress indicator.
			if (requestCode == 0 && status == 10200 && !StringUtils.isEmpty(body)) {
				parseJson(body);
			} else if (requestCode == 3) {
				// A missing result or a non-empty errorno means rejection, and any server message is shown. Otherwise
				// the upload is accepted but pending review, so the server avatar stays unchanged
				// for now.
				BBSReturn bbsr = new Gson().fromJson(body, BBSReturn.class);
				// error handling
				if (bbsr == null || !StringUtils.isEmpty(bbsr.getErrorno())) {
					new AlertDialog.Builder(UserCenterActivity.this).setTitle("修改个人头像失败")
							.setMessage(bbsr != null && bbsr.getMsg() != null ? bbsr.getMsg() : "")
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface arg0, int arg1) {
									arg0.cancel();
								}
							}).show();
				} else {
					new AlertDialog.Builder(UserCenterActivity.this).setTitle("提交图像成功").setMessage("请您耐心等待5分钟，管理员审核通过后即可查看新头像！")
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface arg0, int arg1) {
									arg0.cancel();
								}
							}).show();
				}
				// obtain user info from string
			} else if (requestCode == 10) {
				// Only the avatar is taken from this reply: it is copied into the current user and
				// the header is redrawn, so every other field of the current user is kept.
				User user = JSON.parseObject(body, User.class);
				if (user != null) {
					UserCenterActivity.this.user.setAvatar(user.getAvatar());
					initViews(UserCenterActivity.this.user);
				}
				// get status
			} else if (requestCode == 11) {
				// The rename badge is shown first and hidden only when a 10200 reply parses with
				// status "1", so a failed request, another status or malformed JSON leaves it
				// visible.
				iv_user_changedname.setVisibility(View.VISIBLE);
				if (status == 10200 && body != null && body.length() > 0) {

					Gson gson = new Gson();
					try {
						LoginBaseModel baseModel = gson.fromJson(body, LoginBaseModel.class);
						if (baseModel.getStatus().equals("1")){
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									iv_user_changedname.setVisibility(View.GONE);
								}
							});
						}
					} catch (JsonSyntaxException e) {
						Log.d("error： ", e.getMessage());
					}

				}
			}
			// Runs for every request code, including 10 and 11, which start no progress indicator
			// of their own.
			try {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						UserCenterActivity.super.stopProgress();
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	// populate user info
	private void initViews(User user) {
		// Signed out: user details and rename badge are hidden, the login prompt is shown and the
		// default avatar drawable is set.
		if (user == null) {
			iv_user_lebi.setVisibility(View.GONE);
			iv_user_name.setVisibility(View.GONE);
			iv_user_id.setVisibility(View.GONE);
			iv_user_changedname.setVisibility(View.GONE);
			tv_login.setVisibility(View.VISIBLE);
			iv_user_avatar.setImageResource(R.drawable.bg_avatar_user);
		} else {

			// Signed in: the detail views are made visible before their text is filled in below.
			iv_user_name.setTextSize(15);
			iv_user_name.setTextColor(getResources().getColor(R.color.white));
			iv_user_name.setVisibility(View.VISIBLE);
			iv_user_lebi.setVisibility(View.VISIBLE);
			iv_user_id.setVisibility(View.VISIBLE);

			// usernames with these prefixes may be changed
			if (null!=this.user&&
					this.user.getUsername().length()>0&&
					(this.user.getUsername().startsWith("lc_")||
							this.user.getUsername().startsWith("lch5_")||
							this.user.getUsername().startsWith("lcpc_"))) {
				// Only usernames beginning with lc_, lch5_ or lcpc_ get a clickable rename badge
				// and a status check; the test reads the user field, not the parameter.
				iv_user_changedname.setOnClickListener(this);
				checkUseReviewStatus();
			}

			tv_login.setVisibility(View.GONE);

			// Falls back to the user field's username when the given user has no uname.
			iv_user_name.setText(user.getUname() != null ? user.getUname() : this.user.getUsername());
			iv_user_id.setText("用户编号(UID)：" + (user.getUid() != null ? user.getUid() : ""));
			// An empty or missing coin count is shown as "0", e.g. "0乐币".
			String lebi = !StringUtils.isEmpty(user.getLebi()) ? user.getLebi() : "0";
			iv_user_lebi.setText(lebi + "乐币");

			// A stored avatar URL is loaded as a bitmap with disk caching turned off, then drawn
			// as a circle through a custom target.
			if (!StringUtils.isEmpty(user.getAvatar())){
				// get avatar in background
				Glide.with(this)
						.asBitmap()
						.load(user.getAvatar())
						.apply(RequestOptions
								.diskCacheStrategyOf(DiskCacheStrategy.NONE))
						.into(new BitmapImageViewTarget(this.iv_user_avatar) {
							@Override
							protected void setResource(Bitmap resource) {
								// Wraps the decoded bitmap in a drawable with setCircular(true),
								// so the picture is clipped to a circle.
								RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(
										UserCenterActivity.this.getResources(), resource);
								circularBitmapDrawable.setCircular(true);
								iv_user_avatar.setImageDrawable(circularBitmapDrawable);
							}
						});
			}else {
				// Without a stored avatar the URL is built from the forum base and the UID, e.g.
				// base + "avatar.php?uid=42&size=big", and loaded with no circular clipping.
				String userAvatarUrl = ConstantsURL.getBBSHome_Base_Url(this) + "avatar.php?uid="
						+ user.getUid() + "&size=big";
				// get avatar from ucenter
				Glide.with(this).load(userAvatarUrl).into((ImageView) findViewById(R.id.iv_user_avatar));
			}

		}
	}

	/**
	 * Posts with request code 11; the reply decides whether the rename badge stays visible.
	 */
	private void checkUseReviewStatus() {
		String url = ConstantsURL.getAPI_Base_Url(this) + "Edit/get_edituname_status";
		ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("code", getCode("check")));
		String userAgent = APPSUtil.getUserAgent(this);
		connectionHelper.httpPost(url, 11, nvps, requestReceiver, userAgent);
	}

	/**
	 * Builds the common parameters tagged "LB_AND", appends the stored user's UID and returns
	 * their encoded string; the stored user must be non-null, since its UID is read directly.
	 */
	private String getCode(String action) {
		List<NameValuePair> lists = LoginRegisterUtils.getCommonParameters("LB_AND", this);
		LoginRegisterUtils.getUser(this);
		lists.add(new BasicNameValuePair("uid", LoginRegisterUtils.getUser(this).getUid()));
		return Authcode.Encode(LoginRegisterUtils.getParametersString(lists), "EDIT_API_KEY_PLACEHOLDER");
	}
	/**
	 * Posts with request code 10, putting the UID in the query string and the encoded common
	 * parameters in the body; the receiver merges only the avatar from the reply.
	 */
	private void loadBaseData() {
		ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
		// 添加基本参数
		List<NameValuePair> nvps = CommonUtil.getCommonParametersWithUser(this);
		List<NameValuePair> bbsNvps = new ArrayList<NameValuePair>();
		String code = Authcode.Encode(LoginRegisterUtils.getParametersString(nvps), "URLCODE_API_KEY_PLACEHOLDER");
		bbsNvps.add(new BasicNameValuePair("code", code));
		connectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "bbs/user?uid=" + user.getUid(), 10, bbsNvps, requestReceiver,
				APPSUtil.getUserAgent(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		refresh();
	}

	/**
	 * Order matters: the header and pager are drawn from locally stored data first, then network
	 * refreshes start, and last, if real-name binding is required, BindActivity is opened for
	 * result.
	 */
	private void refresh() {
		MobclickAgent.onEvent(this, "profile");
		user = LoginRegisterUtils.getUser(this);

		if (user == null) {
			initViews(user);
			initPager();
		} else {
			initViews(user);
			new LoginRegisterUtils(this).postDevice(this);
			initPager();
			getUserInfo();
			// 判断是否需要绑定实名信息
			LoginBaseModel baseModel = LoginRegisterUtils.needRealName(this);
			// A non-null model signals that binding is needed and is passed on as the
			// "LoginBaseModel" extra.
			if (null != baseModel) {
				Intent intent = new Intent(this, BindActivity.class);
				intent.putExtra("LoginBaseModel", baseModel);
				startActivityForResult(intent, ConstantsURL.REALNAME);
			}
		}

	}

	/**
	 * Clearing the cache before creating the adapter forces new fragments for all tabs; the pager
	 * always opens on index 1, the second tab.
	 */
	private void initPager() {
		int currentItem = pager.getCurrentItem();
		fragmentMap.clear();
		adapter = new MyPagerAdapter(getSupportFragmentManager());
		pager.setAdapter(adapter);
		pager.setCurrentItem(1);
		tabs.setViewPager(pager);
		// Together with getItemPosition returning POSITION_NONE, this makes the pager discard and
		// rebuild its pages.
		adapter.notifyDataSetChanged();
	}

	/**
	 * Starts the progress indicator, which the receiver stops, and posts with request code 0; a
	 * good reply goes to parseJson.
	 */
	public void getUserInfo() {
		super.startProgress(UserCenterActivity.this);

		ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
		// 添加基本参数
		List<NameValuePair> nvps = CommonUtil.getCommonParametersWithUser(this);
		List<NameValuePair> lebiNvps = new ArrayList<NameValuePair>();
		String code = Authcode.Encode(LoginRegisterUtils.getParametersString(nvps), "URLCODE_API_KEY_PLACEHOLDER");
		lebiNvps.add(new BasicNameValuePair("code", code));
		connectionHelper.httpPost(ConstantsURL.getLebi_Base_Url(this) + "/Experts/getuser", 0, lebiNvps, requestReceiver,
				APPSUtil.getUserAgent(this));
	}

	/**
	 * Uploads avatar_temp.jpg from the forum file path as the multipart field "avatar" with
	 * request code 3, so saveBitmapForArchive must have written it first.
	 */
	private void sendAvatar() {
		super.startProgress(UserCenterActivity.this);

		ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
		// 添加基本参数
		List<NameValuePair> nvps = CommonUtil.getCommonParametersWithUser(this);
		List<NameValuePair> lebiNvps = new ArrayList<NameValuePair>();
		String code = Authcode.Encode(LoginRegisterUtils.getParametersString(nvps), "URLCODE_API_KEY_PLACEHOLDER");
		lebiNvps.add(new BasicNameValuePair("code", code));
		Map<String, File> mapParams = new HashMap<String, File>();
		File cachePath = new File(BBSUtil.getFilePath(this));
		// Same folder and file name that saveBitmapForArchive writes to.
		File f = new File(cachePath.getPath(), "avatar_temp.jpg");
		mapParams.put("avatar", f);

		connectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "bbs/user/changeAvatar", 3, lebiNvps, mapParams,
				requestReceiver, APPSUtil.getUserAgent(this));
	}

	/**
	 * Status "1" redraws the header on the UI thread, unless the activity is finishing, and
	 * replaces the user field. A null parse result or status "-100" logs the user out. Any other
	 * status is ignored and parse errors are only logged.
	 */
	private void parseJson(String json) {
		if (StringUtils.isBlank(json) == true) {
			return;
		}
		try {

			final User tempUser = JSON.parseObject(json, User.class);
			if (tempUser != null && "1".equals(tempUser.getStatus())) {
				if (!this.isFinishing()) {
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// 设置部分控件内容
							initViews(tempUser);

						}
					});
				}
				// Assigned even when the activity is finishing and no redraw was scheduled.
				this.user = tempUser;
			} else if (tempUser == null || (tempUser != null && "-100".equals(tempUser.getStatus()))) {
				// 如果登陆错误
				LoginRegisterUtils.Logout(this);
			}

		} catch (Exception e) {
			if (e.getMessage() != null)
				Log.d("parse json: " + json + ",", e.getMessage());
		}

	}

	/**
	 * Binds the views and registers this activity as the click listener for each tappable one; the
	 * first header draw uses the stored user, and onResume draws it again right after.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_user_center);
		super.setBackButton(this);
		View iv_user_recharge = findViewById(R.id.iv_user_recharge);
		iv_user_recharge.setOnClickListener(this);
		iv_user_name = (TextView) findViewById(R.id.iv_user_name);
		iv_user_changedname = (TextView) findViewById(R.id.iv_user_changedname);
		iv_user_lebi = (TextView) findViewById(R.id.iv_user_lebi);
		iv_user_id = (TextView) findViewById(R.id.iv_user_id);
		tv_login = (TextView) findViewById(R.id.tv_login);
		tv_login.setOnClickListener(this);
		iv_user_avatar = (RoundedImageView) findViewById(R.id.iv_user_avatar);
		iv_user_avatar.setOnClickListener(this);
		ImageButton ib_share = (ImageButton) findViewById(R.id.ib_share_profile);
		ib_share.setOnClickListener(this);
		ImageButton ib_setting = (ImageButton) findViewById(R.id.ib_setting);
		ib_setting.setOnClickListener(this);
		tabs = (PagerSlidingTab) findViewById(R.id.tabs);
		tabs.setShouldExpand(true);
		pager = (ViewPager) findViewById(R.id.pager);
		// Converts 4 dp to pixels for the gap between pages, e.g. 8 px at a display density of
		// 2.0.
		final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
		pager.setPageMargin(pageMargin);
		user = LoginRegisterUtils.getUser(this);
		initViews(user);
		if (null != user) {
			LoginRegisterUtils loginRegisterUtils = new LoginRegisterUtils(this);
			// Only a signed-in user triggers the background login.
			loginRegisterUtils.backgroundLogin();
		}
	}

	/**
	 * Three tabs: position 0 shows a CollectionsFragment, positions 1 and 2 a UserCenterFragment
	 * built with that position.
	 */
	public class MyPagerAdapter extends FragmentPagerAdapter {
		private final String[] TITLES = { "我的关注", "充值记录", "消费记录" };

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return TITLES[position];
		}

		@Override
		public int getCount() {
			return TITLES.length;
		}

		@Override
		public Fragment getItem(int position) {
			// Returns the cached fragment for this position when there is one, otherwise builds it
			// and caches it.
			if (fragmentMap.containsKey(position)) {
				return fragmentMap.get(position);
			} else {
				if (position == 0) {
					Fragment fragment = CollectionsFragment.newInstance(position);
					fragmentMap.put(position, fragment);
					return fragment;
				} else {
					Fragment fragment = UserCenterFragment.newInstance(position);
					fragmentMap.put(position, fragment);
					return fragment;
				}
			}
		}

		@Override
		public Parcelable saveState() {
			// When the superclass returns a bundle, its "states" entry is set to null before
			// returning; a null bundle is returned as it is.
			Bundle state = (Bundle) super.saveState();
			if (state != null) {
				state.putParcelableArray("states", null);
			}
			return state;
		}

		@Override
		public int getItemPosition(Object object) {
			// Reporting every page as gone makes each notifyDataSetChanged rebuild all pages
			// instead of keeping the old ones.
			return POSITION_NONE;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Recharge needs a signed-in user; the user object goes to the recharge page as the "user"
		// extra.
		if (v.getId() == R.id.iv_user_recharge) {
			if (user == null) {
				gotoLogin(this);
			} else {
				MobclickAgent.onEvent(this, "recharge");
				Intent goApp = new Intent(this, RechargeWebActivity.class);
				goApp.putExtra("user", user);
				startActivity(goApp);
			}
		} else if (v.getId() == R.id.iv_user_avatar && user != null) {
			// Check if Storage permission is granted
			if (!PermissionUtils.isGrantedStoragePermission(UserCenterActivity.this)) {
				new AlertDialog.Builder(this)
						.setTitle("存储空间权限申请")
						.setMessage("便于您使用该功能上传您的照片/图片/视频，用于更换头像、发布论坛帖子、与客服沟通。")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								XXPermissions.with(UserCenterActivity.this)
										.permission(Permission.Group.STORAGE)
										.request(new OnPermissionCallback() {
											@Override
											public void onGranted(List<String> permissions, boolean all) {
												// The album opens only when every requested
												// permission was granted.
												if (all) {
													openAlbum();
												}
											}

											@Override
											public void onDenied(List<String> permissions, boolean never) {
												// After a permanent denial the system permission
												// settings page is opened, since the app can no
												// longer ask.
												if (never) {
													Toast.makeText(UserCenterActivity.this,
															"被永久拒绝授权，请手动授予存储权限", Toast.LENGTH_LONG).show();
													// 如果是被永久拒绝就跳转到应用权限系统设置页面
													XXPermissions.startPermissionActivity(UserCenterActivity.this, permissions);
												} else {
													Toast.makeText(UserCenterActivity.this, "获取权限失败", Toast.LENGTH_LONG).show();
												}
											}
										});
							}
						})
						.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Do nothing
							}
						})
						.show();
			} else { // permission already granted

				openAlbum();
			}
		} else if (v.getId() == R.id.iv_user_avatar && user == null) {
			gotoLogin(this);
		} else if (v.getId() == R.id.tv_login) {
			gotoLogin(this);
		} else if (v.getId() == R.id.ib_setting) {
			startActivity(new Intent(this, MoreActivity.class));
      } else if (v.getId() == R.id.ib_share_profile) {
			// Shares a fixed download page under the home base URL, with a fixed title and text
			// that ends with the link.
			String link = ConstantsURL.getHome_Base_Url(this) + "app/lcapp.html";
			String title = "示例网APP - 原创+专业+人气旺，踏实服务我国彩票公益事业，体彩福彩门户网站";
			String content = "「快乐博彩尽在示例网」示例网是当前中国彩票互联网行业的领导者，提供专业的福利彩票、体育彩票、竞彩等彩票资讯图表分析数据服务，高命中率的预测推荐，彩票专家名人在示例论坛提供在线讨论交流服务。: "
					+ link;
			super.share(link, title, content);
		}else if (v.getId() == R.id.iv_user_changedname) {

			List<String> bbsWhiteList = BBSUtil.getAllWhiteList(this);

			// A user with a phone number, or whose UID is on the forum whitelist, goes straight to
			// renaming; any other signed-in user must bind a phone first.
			if ((null != user && !StringUtils.isEmpty(user.getPhone())) || bbsWhiteList.contains(this.user.getUid())){
				Intent intent = new Intent(this, ModifyUsernameActivity.class);
				startActivity(intent);
			}else if (null != user) {
				Intent intent = new Intent(this, BindPhoneActivity.class);
				startActivity(intent);
			}

		}
	}

	/**
	 * 打开相册
	 *
	 */
	private void openAlbum(){
		// 自由配置选项
		ISListConfig config = new ISListConfig.Builder()
				// 是否多选
				.multiSelect(false)
				// 是否记住上次选中记录
				.rememberSelected(false)
				// “确定”和“取消”按钮的背景色
				.btnBgColor(Color.GRAY)
				// “确定”和“取消”按钮的文字颜色
				.btnTextColor(Color.BLUE)
				// 使用沉浸式状态栏
				.statusBarColor(Color.parseColor("#cd0000"))
				// 标题
				.title("选择头像")
				// 标题文字颜色
				.titleColor(Color.WHITE)
				// titleBar背景色
				.titleBgColor(Color.parseColor("#cd0000"))
				// 裁剪大小。needCrop为true的时候配置
				.cropSize(1, 1, 200, 200)
				.needCrop(false)
				// 第一个是否显示相机
				.needCamera(false)
				// 最大选择图片数量
				.maxNum(1)
				.build();

		// 跳转到图片选择器
		ISNav.getInstance().toListActivity(UserCenterActivity.this, config, REQUEST_EDIT_AVATAR);
	}

	/**
	 * Writes the bitmap as JPEG at quality 100 over avatar_temp.jpg, creating the folder if
	 * needed; any failure is only logged, so callers carry on with preview and upload.
	 */
	private void saveBitmapForArchive(Bitmap bitmap) {
		try {
			// 缓存文件
			File cachePath = new File(BBSUtil.getFilePath(UserCenterActivity.this));
			if (!cachePath.exists()) {
				cachePath.mkdirs();
			}
			File f = new File(cachePath.getPath(), "avatar_temp.jpg");
			FileOutputStream fos = new FileOutputStream(f);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
		} catch (Exception e) {
			Log.e("Could not save", e.toString());
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
			CropImage.ActivityResult result = CropImage.getActivityResult(data);

			if (resultCode == RESULT_OK) {
				// The cropped image is loaded in full, saved for upload and previewed; the old
				// drawable is kept so the cancel button can put it back.
				Uri resultUri = result.getUri();
				final Bitmap bitmap;
				try {
					bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
					saveBitmapForArchive(bitmap);
					final RoundedImageView iv = ((RoundedImageView) findViewById(R.id.iv_user_avatar));
					final Drawable tempDrawable = iv.getDrawable();
					iv.setImageBitmap(bitmap);
					new AlertDialog.Builder(UserCenterActivity.this)
							.setTitle("确定提交新头像吗？")
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface arg0, int arg1) {
									arg0.cancel();
									// The upload runs only after the user confirms; the preview
									// stays in place while the server reviews it.
									sendAvatar();
								}
							}).setNegativeButton("放弃", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							arg0.cancel();
							iv.setImageDrawable(tempDrawable);
						}
					}).show();
				} catch (IOException e) {
					e.printStackTrace();
					Toast.makeText(UserCenterActivity.this, "选取图片失败", Toast.LENGTH_LONG).show();
				}

			} else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
				Exception error = result.getError();
				Toast.makeText(UserCenterActivity.this, "选取图片失败", Toast.LENGTH_LONG).show();
			}

			} else if (requestCode == REQUEST_EDIT_AVATAR && resultCode == RESULT_OK){
				// The picker returns paths under "result"; only the first is used, since the
				// picker allows at most one image.
				List<String> pathList = data.getStringArrayListExtra("result");
				String path = pathList.get(0);

				Uri uri = FileUtils.getUriForFile(UserCenterActivity.this,new File(path));
				// The file path becomes a content Uri and the cropper starts with a fixed aspect
				// ratio and a 400 by 400 output; its result comes back under
				// CROP_IMAGE_ACTIVITY_REQUEST_CODE.
				CropImage.activity(uri)
						.setActivityTitle("裁剪头像")
						.setFixAspectRatio(true)
						.setCropMenuCropButtonTitle("确定")
						.setRequestedSize(400,400)
						.start(this);
			} else if (requestCode == REQUEST_CROP_AVATAR && resultCode == RESULT_OK) {
				try{
					File cachePath = new File(BBSUtil.getFilePath(UserCenterActivity.this));
					File f = new File(cachePath.getPath(), "avatar_temp.jpg");
					// Decodes avatar_temp.jpg straight from the cache folder; a missing file shows
					// the storage error toast instead of a preview.
					Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(f));
					final RoundedImageView iv = ((RoundedImageView) findViewById(R.id.iv_user_avatar));
					final Drawable tempDrawable = iv.getDrawable();
					iv.setImageBitmap(bitmap);
					new AlertDialog.Builder(UserCenterActivity.this)
							.setTitle("确定提交新头像吗？")
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface arg0, int arg1) {
									arg0.cancel();
									sendAvatar();
								}
							}).setNegativeButton("放弃", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							arg0.cancel();
							iv.setImageDrawable(tempDrawable);
						}
					}).show();
				} catch (FileNotFoundException ex){
					Toast.makeText(UserCenterActivity.this, "选取图片失败，检查您的SDCard是否正常工作", Toast.LENGTH_LONG).show();
				}
			}
		}

}
