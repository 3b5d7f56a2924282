/*
 * Shows a forum user's profile: a header of counts and avatar from one request, and up to four
 * paged post lists switched by radio tabs or horizontal swipes. Every network call posts a single
 * encoded "code" parameter and hands its reply to the one requestReceiver, which routes by request
 * code either to inline handling or to parseJson. Per-tab page numbers, cached lists and refresh
 * flags live in three maps keyed by curIndex, so curIndex must already name the right tab when a
 * list request is made or answered. On the viewer's own profile it also runs the avatar flow
 * (pick, crop, save to a temp file, confirm, upload) and the unread-message badge. On another
 * user's profile it shows follow and message controls instead.
 */
package net.taltaria.lottery.modules.bbs.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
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

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.bbs.BBSUtil;
import net.taltaria.lottery.modules.bbs.activity.message.BBSMessageListActivity;
import net.taltaria.lottery.modules.bbs.activity.message.BBSMessageReadActivity;
import net.taltaria.lottery.modules.bbs.adapter.ThreadListAdapter;
import net.taltaria.lottery.modules.bbs.model.BBSAtList;
import net.taltaria.lottery.modules.bbs.model.BBSReturn;
import net.taltaria.lottery.modules.bbs.model.BBSThread;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.BindPhoneActivity;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.lotterynumber.model.BaseModel;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.FileUtils;
import net.taltaria.lottery.utils.ImageUtility;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.utils.permissions.OnPermissionCallback;
import net.taltaria.lottery.utils.permissions.Permission;
import net.taltaria.lottery.utils.permissions.PermissionUtils;
import net.taltaria.lottery.utils.permissions.XXPermissions;
import net.taltaria.lottery.widget.BadgeView;
import net.taltaria.lottery.widget.RoundedImageView;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 个人中心页
 */
public class BBSUcenterActivity extends LCBaseActivity implements AdapterView.OnItemClickListener, View.OnTouchListener {
	private PullToRefreshListView refreshListView;

	private ThreadListAdapter threadAdapter;

	/**
	 * Starts true only when the intent uid equals the logged-in user's uid; parseJson later
	 * recomputes it from the loaded profile, and it decides which tabs exist and where swipes
	 * wrap.
	 */
	private boolean isCurUser = false; // 是否当前用户
	private String uid; // 用户id

	private int curIndex = 1; // 当前tab索引

	/**
	 * Last requested page per tab; pull-down resets it to 1 and pull-up adds one.
	 */
	private final HashMap<Integer, Integer> pagemap = new HashMap<>(); // 记录页码
	/**
	 * A tab with a non-empty entry here is shown from cache on tab switch instead of being fetched
	 * again; loadListData(1) replaces the entry with an empty list.
	 */
	private final HashMap<Integer, List<BBSThread>> hashmap = new HashMap<>(); // 存放有数据的列表
	/**
	 * Set to false for a tab once a load leaves its list empty; keys 1 to 4 must exist because the
	 * tab listener unboxes the value.
	 */
	private final HashMap<Integer, Boolean> freshmap = new HashMap<>(); // 判断是否能够刷新

	// 页面内容控件
	private TextView tv_title;	// 用户名
	private TextView tv_guanzhu;	// 关注数
	private TextView tv_fensi;	 // 粉丝数
	private TextView tv_jinghua;	// 精华
	private FrameLayout fl_profile; // 资料处理区域
	private TextView tv_mobi;	 // mobi
	private LinearLayout ll_guanzhu;	// 关注布局
	private LinearLayout ll_fensi;	// 粉丝布局
	private LinearLayout ll_jinghua;	// 精华布局
	private LinearLayout ll_mobi;	// mobi布局


	private RadioGroup rg_type; // tab布局宫格
	private RadioButton rb_message; // @我布局
	private RadioButton rb_thread;	// 主题布局
	private RadioButton rb_reply;	// 回复布局
	private RadioButton rb_shoucang;	// 收藏布局

	private TextView tv_nodata;	// 暂无数据
	private ImageButton ib_message;
	private ImageButton ib_share;

	private BadgeView bd_message_count;

	// 控制类型布局
	private LinearLayout ll_message;
	private LinearLayout ll_otherset;
	private LinearLayout ll_bg_tj;
	private TextView btn_guanzhu;

	private LinearLayout ll_bg_js;

	/**
	 * Passed to ThreadListAdapter as its list type and changed together with curIndex in the tab
	 * listener.
	 */
	private String uctype = "ucthread"; // 列表类型参数
	/**
	 * Directions passed to doResult: RIGHT steps back one tab, LEFT steps forward.
	 */
	final int RIGHT = 0;
	final int LEFT = 1;
	private GestureDetector gestureDetector;

	/**
	 * Radio ids in tab order, indexed by curIndex - 1 in doResult; another user's profile only has
	 * the first two tabs.
	 */
	private final int[] ids1 = { R.id.rb_thread, R.id.rb_reply, R.id.rb_message, R.id.rb_shoucang }; // 自己的tab 索引
	private final int[] ids2 = { R.id.rb_thread, R.id.rb_reply }; // 他人的tab 索引

	private boolean isguanzhu = false; // 是否关注
	private User user; // 查看的用户
	/**
	 * Request code for the image picker; the crop library answers under its own code, and
	 * REQUEST_CROP_AVATAR is used by the system crop intent in startPhotoCrop.
	 */
	private static final int REQUEST_EDIT_AVATAR = 1;
	private static final int REQUEST_CROP_AVATAR = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bbs_ucenter);
		MobclickAgent.onEvent(this, "bbs_ucenter");
		super.setBackButton(this);
		// The uid extra selects whose profile is shown and is appended to the profile and list
		// URLs.
		uid = getIntent().getStringExtra("uid");
		// isCurUser stays false when the uid is empty or nobody is logged in.
		if (!StringUtils.isEmpty(uid)) {
			User cu = LoginRegisterUtils.getUser(this);
			if (cu != null) {
				if (cu.getUid().equals(uid)) {
					isCurUser = true;
				}
			}
		}
		// Every tab starts on page 1 and refreshable; these entries must exist before the tab and
		// refresh listeners run, since those unbox them.
		pagemap.put(1, 1);
		pagemap.put(2, 1);
		pagemap.put(3, 1);
		pagemap.put(4, 1);
		freshmap.put(1, true);
		freshmap.put(2, true);
		freshmap.put(3, true);
		freshmap.put(4, true);
		super.startProgress(this);
		// Views are bound before the requests below because requestReceiver touches
		// refreshListView and the header views when replies arrive.
		initWidgetViews();
		loadBaseData();
		// Only the topics tab is fetched now; the other tabs load on first selection.
		loadListData(1);
		// 创建手势检测器
		gestureDetector = new GestureDetector(this, onGestureListener);
		bd_message_count = (BadgeView) findViewById(R.id.bd_message_count);
	}

	@Override
	protected void onResume() {
		super.onResume();
		User cu = LoginRegisterUtils.getUser(this);
		if (cu != null) {
			// 判断当前用户和查看用户
			if (isCurUser) {
				// On the viewer's own profile each resume re-checks unread messages through the
				// shared receiver and refreshes the login in the background unless the activity is
				// closing.
				BBSUtil.checkUnreadMessage(this, cu.getUid(), requestReceiver);
				if (!this.isFinishing()) {
					new LoginRegisterUtils(this).backgroundLogin();
				}
			}
		} else {
			// Logged out: the badge is hidden.
			bd_message_count.setVisibility(View.GONE);
		}
	}

	/**
	 * Fetches the profile header with request code 0; parseJson turns the reply into a User and
	 * fills the header through setWidgetViews.
	 */
	private void loadBaseData() {
		ConnectionHelper mConnectionHelper = ConnectionHelper.obtainInstance();
		List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(this);
		List<NameValuePair> paramsCode = new ArrayList<>();
		// The common parameters are serialized and encoded into the single "code" field, the same
		// way in every request of this class.
		paramsCode.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(params), "YOUR_URLCODE_KEY")));
		mConnectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(BBSUcenterActivity.this) + "bbs/user?uid=" + uid, 0, paramsCode, requestReceiver, APPSUtil.getUserAgent(this));
	}

	private void loadListData(int pageno) {
		// 清空数据为新增
		if (pageno == 1) {
			// Page 1 means a fresh load, so the tab's cached list is replaced by an empty one
			// before parseJson appends the reply to it.
			hashmap.put(curIndex, new ArrayList<BBSThread>());
		}
		super.startProgress(BBSUcenterActivity.this);
		ConnectionHelper mConnectionHelper = ConnectionHelper.obtainInstance();
		List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(this);
		List<NameValuePair> paramsCode = new ArrayList<>();
		paramsCode.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(params), "YOUR_URLCODE_KEY")));
		// getUrl ends in "?" so the query continues directly; request code 1 sends the reply to
		// the list branch of parseJson.
		mConnectionHelper.httpPost(getUrl() + "uid=" + uid + "&page=" + pageno, 1, paramsCode, requestReceiver, APPSUtil.getUserAgent(this));
	}

	/**
	 * 上传头像
	 */
	private void sendAvatar() {
		super.startProgress(BBSUcenterActivity.this);
		ConnectionHelper mConnectionHelper = ConnectionHelper.obtainInstance();
		List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(this);
		List<NameValuePair> paramsCode = new ArrayList<>();
		paramsCode.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(params), "YOUR_URLCODE_KEY")));
		Map<String, File> fileParams = new HashMap<>();
		// Uploads avatar_temp.jpg from BBSUtil.getFilePath as the multipart field "avatar" with
		// request code 3, so that file must already hold the new picture.
		File fileDir = new File(BBSUtil.getFilePath(this));
		File file = new File(fileDir.getPath(), "avatar_temp.jpg");
		fileParams.put("avatar", file);
		mConnectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(BBSUcenterActivity.this) + "bbs/user/changeAvatar", 3, paramsCode, fileParams, requestReceiver, APPSUtil.getUserAgent(this));
	}

	/**
	 * Single callback for every request made here: 0 profile, 1 list page, 3 avatar upload, 10
	 * mobi gift and 103 unread count, while replies under 100 and 101 are read in parseJson as
	 * follow results.
	 */
	private final RequestReceiver requestReceiver = new RequestReceiver() {

		@Override
		public void onResult(int status, int requestCode, String body) {
			// Only status 10200 with a non-empty body is processed. Anything else stops the
			// progress and pull refresh, then returns here.
			if (status != 10200 || body == null || body.length() <= 0) {
				stopProgress();
				refreshListView.onRefreshComplete();
				return;
			}
			// A whitespace-only body ends the pull refresh without parsing.
			if (StringUtils.isBlank(body)) {
				refreshListView.onRefreshComplete();
				return;
			}
			// Codes 0, 1, 100 and 101 go to parseJson in the else branch; 3, 10 and 103 are
			// handled inline, and any other code only stops the progress.
			try {
				// 获取用户信息
				if (requestCode != 0 && requestCode != 1 && requestCode != 101 && requestCode != 100) {
					// 发布头像
					if (requestCode == 3) {
						BBSReturn bbsr = new Gson().fromJson(body, BBSReturn.class);

						// A non-empty error number means the upload was refused; otherwise the
						// dialog says the new avatar awaits moderation.
						if (!StringUtils.isEmpty(bbsr.getErrorno())) {
							new AlertDialog.Builder(BBSUcenterActivity.this).setTitle("修改个人头像失败").setMessage(bbsr.getMsg() == null ? "" : bbsr.getMsg()).setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.cancel();
								}
							}).show();
						} else {
							new AlertDialog.Builder(BBSUcenterActivity.this).setTitle("提交图像成功").setMessage("请您耐心等待5分钟，管理员审核通过后即可查看新头像！").setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.cancel();
								}
							}).show();
						}
					}
					// mobi
					else if (requestCode == 10) {
						BBSReturn bbsr = new Gson().fromJson(body, BBSReturn.class);
						// A non-empty msg is the number of coins added: sum_score "5" and msg "2"
						// give "7". A non-numeric value throws NumberFormatException, caught
						// below.
						if (bbsr.getMsg() != null && bbsr.getMsg().length() > 0) {
							List<BBSThread> mList;
							if (hashmap.get(curIndex) == null) {
								mList = new ArrayList<>();
							} else {
								mList = hashmap.get(curIndex);
							}
							// changedIndex comes from the last sendCoin call; the size check skips
							// the update when the tab's list is shorter than that position.
							if (mList.size() > changedIndex) {
								BBSThread changedThread = mList.get(changedIndex);
								changedThread.setSent_mobi(true);
								changedThread.setSum_score((Integer.parseInt(changedThread.getSum_score()) + Integer.parseInt(bbsr.getMsg())) + "");
								// Only the matching visible row is redrawn instead of refreshing
								// the whole adapter.
								updateTheCoinView(refreshListView.getRefreshableView(), changedIndex, changedThread);
								ToastUtils.toast(BBSUcenterActivity.this, "赠送魔币成功！");
							}
						} else {
							if (!isFinishing()) {
								new AlertDialog.Builder(BBSUcenterActivity.this).setTitle("赠送魔币失败").setMessage(bbsr.getError()).setNegativeButton("确定", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.cancel();
									}
								}).show();
							}
						}
					}
					// 获取用户消息
					else if (requestCode == 103) {
						try {
							BaseModel model = new Gson().fromJson(body, BaseModel.class);
							// The raw reply is cached so setWidgetViews can show the badge before
							// the next check returns.
							PreferencesUtils.putString(BBSUcenterActivity.this, "PREFERENCE_BBS_UNREADMESSAGE_JSON", body);
							if (model.getNum() > 0) {
								// Counts above 9 show as "9+": 12 gives "9+", 3 gives "3".
								bd_message_count.setText(model.getNum() > 9 ? "9+" : model.getNum() + "");
								bd_message_count.setVisibility(View.VISIBLE);
							} else {
								bd_message_count.setVisibility(View.GONE);
							}
						} catch (JsonSyntaxException e) {
							e.printStackTrace();
							bd_message_count.setVisibility(View.GONE);
						}
					}
				} else {
					if (requestCode == 0) {
						BBSReturn bbsr = new Gson().fromJson(body, BBSReturn.class);
						// A profile error shows a dialog whose button closes the activity, and
						// returns before parseJson and stopProgress run.
						if (!StringUtils.isEmpty(bbsr.getErrorno())) {
							new AlertDialog.Builder(BBSUcenterActivity.this).setTitle("错误").setMessage(bbsr.getError() == null ? "" : bbsr.getError()).setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.cancel();
									finish();
								}
							}).show();
							return;
						}
					}
					parseJson(body, requestCode);
				}
			} catch (JsonSyntaxException ex) {
				// Parse failures are only logged; stopProgress below still runs.
				ex.printStackTrace();
			} catch (NumberFormatException ex) {
				ex.printStackTrace();
			}
			stopProgress();
		}
	};


	private String getUrl() {
		// Maps the current tab to its list endpoint; a value outside 1 to 4 leaves just the base
		// URL.
		int type = curIndex;
		String subUrl = "";
		if (type == 1) {
			subUrl = "bbs/user/listThreads?";
		} else if (type == 2) {
			subUrl = "bbs/user/listReplies?";
		} else if (type == 3) {
			subUrl = "bbs/user/listAts?";
		} else if (type == 4) {
			subUrl = "bbs/user/listFavThreads?";
		}
		return ConstantsURL.getAPI_Base_Url(this) + subUrl;
	}

	/**
	 * 设置个人信息
	 */
	private void setWidgetViews(final User mUser) {
		// Kept for the click handlers and the share button, which ignore clicks while it is still
		// null.
		user = mUser;
		tv_title.setText(mUser.getUsername() != null ? mUser.getUsername() : "");
		tv_guanzhu.setText(mUser.getNum_following() != null ? mUser.getNum_following() : "0");
		tv_fensi.setText(mUser.getNum_followers() != null ? mUser.getNum_followers() : "0");
		tv_jinghua.setText(mUser.getNum_jinghua() != null ? mUser.getNum_jinghua() : "0");
		tv_mobi.setText(mUser.getNum_mobi() != null ? mUser.getNum_mobi() : "0");
		rb_thread.setText("主题 " + mUser.getNum_threads());
		rb_reply.setText("回复 " + mUser.getNum_replies());
		// 判断显示当前用户和别人

		if (!isCurUser) {
			// Another user's profile: own-only controls and the @me and favourites tabs are
			// hidden, follow and profile controls are shown.
			ib_message.setVisibility(View.GONE);
			bd_message_count.setVisibility(View.GONE);
			ll_otherset.setVisibility(View.VISIBLE);
			ll_bg_js.setVisibility(View.VISIBLE);
			ll_bg_tj.setVisibility(View.VISIBLE);
			// 这里应该隐藏 不显示
			rb_message.setVisibility(View.GONE);
			rb_shoucang.setVisibility(View.GONE);
			// Follow state and the message button need a logged-in viewer; currentUser is the
			// field inherited from the base activity.
			if (currentUser != null) {
				BBSUtil.isFollow(BBSUcenterActivity.this, uid, requestReceiver);
				ll_message.setVisibility(View.VISIBLE);
			} else {
				ll_message.setVisibility(View.GONE);
			}
		} else {
			ib_message.setVisibility(View.VISIBLE);
			bd_message_count.setVisibility(View.VISIBLE);

			try {
				// Shows the badge from the unread reply cached by the code 103 branch; a missing
				// or malformed cache hides it.
				String jsonString = PreferencesUtils.getString(this, "PREFERENCE_BBS_UNREADMESSAGE_JSON");
				BaseModel model = new Gson().fromJson(jsonString, BaseModel.class);

				if (model != null && model.getNum() > 0) {
					bd_message_count.setText(model.getNum() > 9 ? "9+" : model.getNum() + "");
					bd_message_count.setVisibility(View.VISIBLE);
				} else {
					bd_message_count.setVisibility(View.GONE);
				}
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
				bd_message_count.setVisibility(View.GONE);
			}
			ll_bg_js.setVisibility(View.VISIBLE);
			rb_message.setText("@我 " + mUser.getNum_ats());
			rb_shoucang.setText("收藏 " + mUser.getNum_favs());
			ll_message.setVisibility(View.GONE);

			// Only the owner's avatar gets a click handler for changing it.
			final View ll_user_avatar = findViewById(R.id.iv_user_avatar);
			ll_user_avatar.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final List<String> mlist = BBSUtil.getAllWhiteList(BBSUcenterActivity.this);
					BBSUcenterActivity.this.currentUser = LoginRegisterUtils.getUser(BBSUcenterActivity.this);
					// A logged-in user without a phone number, unless their uid is on the white
					// list, is sent to bind a phone first; a logged-out user gets no reaction.
					if (BBSUcenterActivity.this.currentUser != null && StringUtils.isEmpty(BBSUcenterActivity.this.currentUser.getPhone()) && !mlist.contains(BBSUcenterActivity.this.currentUser.getUid())) {
						Intent i = new Intent(BBSUcenterActivity.this, BindPhoneActivity.class);
						BBSUcenterActivity.this.startActivity(i);
					} else if (BBSUcenterActivity.this.currentUser != null) {
						// Storage permission is asked only after the user accepts the explanation
						// dialog, and openAlbum runs only when every permission in the group is
						// granted.
						if (!PermissionUtils.isGrantedStoragePermission(BBSUcenterActivity.this)) {
							new AlertDialog.Builder(BBSUcenterActivity.this).setTitle("存储空间权限申请").setMessage("便于您使用该功能上传您的照片/图片/视频，用于更换头像、发布论坛帖子、与客服沟通。").setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									XXPermissions.with(BBSUcenterActivity.this).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {
										@Override
										public void onGranted(List<String> permissions, boolean all) {
											if (all) {
												openAlbum();
											}
										}

										@Override
										public void onDenied(List<String> permissions, boolean never) {
											if (never) {
												Toast.makeText(BBSUcenterActivity.this, "被永久拒绝授权，请手动授予存储权限", Toast.LENGTH_LONG).show();
												// 如果是被永久拒绝就跳转到应用权限系统设置页面
												XXPermissions.startPermissionActivity(BBSUcenterActivity.this, permissions);
											} else {
												Toast.makeText(BBSUcenterActivity.this, "获取权限失败", Toast.LENGTH_LONG).show();
											}
										}
									});
								}
							}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
								}
							}).show();
						} else {
							openAlbum();
						}
					}

				}
			});
		}
		// The avatar is loaded only when the profile carries an address for it; otherwise the
		// current image stays.
		if (mUser.getAvatar() != null) {
			ImageView iv_user_avatar = (ImageView) findViewById(R.id.iv_user_avatar);
			Glide.with(BBSUcenterActivity.this).load(mUser.getAvatar()).into(iv_user_avatar);
		}
	}

	/**
	 * Opens a single-image picker with its own crop turned off; the chosen path returns to
	 * onActivityResult under REQUEST_EDIT_AVATAR, where the crop library does the cropping.
	 */
	private void openAlbum() {
		// 可以自定义选择图片的背景色，相机拍摄按钮的颜色，选择完成按钮的颜色
		ISListConfig config = new ISListConfig.Builder().
				multiSelect(false).
				rememberSelected(false).
				btnBgColor(Color.GRAY).btnTextColor(Color.BLUE).statusBarColor(Color.parseColor("#cd0000")).
				title("选择头像").titleColor(Color.WHITE).titleBgColor(Color.parseColor("#cd0000")).
				cropSize(1, 1, 200, 200).needCrop(false).needCamera(false).maxNum(1).build();
		ISNav.getInstance().toListActivity(BBSUcenterActivity.this, config, REQUEST_EDIT_AVATAR);
	}

	/**
	 * 初始化表格内容
	 */
	private void initWidgetViews() {
		// Binds the header views and registers this activity as click listener for the count areas
		// and the follow and profile buttons; onClick dispatches them by view id.
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_guanzhu = (TextView) findViewById(R.id.tv_guanzhu);
		tv_fensi = (TextView) findViewById(R.id.tv_fensi);
		tv_jinghua = (TextView) findViewById(R.id.tv_jinghua);
		tv_mobi = (TextView) findViewById(R.id.tv_mobi);

		ll_guanzhu = (LinearLayout) findViewById(R.id.ll_guanzhu);
		ll_fensi = (LinearLayout) findViewById(R.id.ll_fensi);
		ll_jinghua = (LinearLayout) findViewById(R.id.ll_jinghua);
		ll_mobi = (LinearLayout) findViewById(R.id.ll_mobi);

		// 别人头像那里按钮
		ll_otherset = (LinearLayout) findViewById(R.id.ll_otherset);
		ll_bg_tj = (LinearLayout) findViewById(R.id.ll_bg_tj);
		ll_bg_js = (LinearLayout) findViewById(R.id.ll_bg_js);

		rb_message = (RadioButton) findViewById(R.id.rb_message);
		rb_thread = (RadioButton) findViewById(R.id.rb_thread);
		rb_reply = (RadioButton) findViewById(R.id.rb_reply);
		rb_shoucang = (RadioButton) findViewById(R.id.rb_shoucang);

		tv_nodata = (TextView) findViewById(R.id.tv_nodata);
		btn_guanzhu = (TextView) findViewById(R.id.btn_guanzhu);
		ll_bg_tj.setOnClickListener(this);
		ll_guanzhu.setOnClickListener(this);
		ll_fensi.setOnClickListener(this);
		ll_jinghua.setOnClickListener(this);
		ll_mobi.setOnClickListener(this);

		ll_bg_js.setOnClickListener(this);
		fl_profile = (FrameLayout) findViewById(R.id.fl_profile);

		// Bound here so setWidgetViews and the receiver can use it before onCreate looks it up
		// again.
		bd_message_count = (BadgeView) findViewById(R.id.bd_message_count);

		ib_message = (ImageButton) findViewById(R.id.ib_message);
		ib_message.setVisibility(View.VISIBLE);

		ib_message.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(BBSUcenterActivity.this, BBSMessageListActivity.class);
				BBSUcenterActivity.this.startActivity(intent);
			}
		});

		ib_share = (ImageButton) findViewById(R.id.ib_share);
		ib_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sharing waits until the profile has loaded.
				if (user != null) {
					String url = ConstantsURL.getBBSH5_Base_Url(BBSUcenterActivity.this);
					String title = "乐彩网 - " + (user.getUsername() != null ? user.getUsername() : "");
					BBSUcenterActivity.super.share(url, title, "");
				}
			}
		});
		ll_message = (LinearLayout) findViewById(R.id.ll_message);
		ll_message.setVisibility(View.GONE);
		ll_message.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(BBSUcenterActivity.this, BBSMessageReadActivity.class);
				// Passes a minimal User holding the uid and, once loaded, the name as the other
				// party for the message screen.
				User mUser = new User();
				if (BBSUcenterActivity.this.user != null) {
					mUser.setUname(BBSUcenterActivity.this.user.getUsername());
				}
				mUser.setUid(uid);
				intent.putExtra("otherUser", mUser);
				BBSUcenterActivity.this.startActivity(intent);

			}
		});
		// 初始化列表
		threadAdapter = new ThreadListAdapter(this, "ucthread", null, null);
		// The first adapter uses the topics type to match curIndex 1.
		refreshListView = (PullToRefreshListView) findViewById(R.id.lv_datalist);
		refreshListView.setOnItemClickListener(this);
		refreshListView.setAdapter(threadAdapter);
		// Touches on the list also feed the gesture detector, so swipes over the list switch tabs.
		refreshListView.setOnTouchListener(this);
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);

		rg_type = (RadioGroup) findViewById(R.id.rg_type);
		// 帖子 回复等tab的切换操作
		rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Each tab sets both the map key and the adapter type.
				if (checkedId == R.id.rb_thread) {
					curIndex = 1;
					uctype = "ucthread";
				} else if (checkedId == R.id.rb_reply) {
					curIndex = 2;
					uctype = "ucreply";
				} else if (checkedId == R.id.rb_message) {
					curIndex = 3;
					uctype = "ucmsg";
				} else if (checkedId == R.id.rb_shoucang) {
					curIndex = 4;
					uctype = "ucfav";
				}
				boolean isfresh = freshmap.get(curIndex);
				if (isfresh) {
					refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
				} else {
					refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				}
				refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
				refreshListView.onRefreshComplete();
				// A new adapter is made on every switch; the replies tab also receives the profile
				// uid once loaded.
				threadAdapter = new ThreadListAdapter(BBSUcenterActivity.this, uctype, curIndex == 2 && user != null ? user.getUid() : null, null);
				refreshListView.setAdapter(threadAdapter);
				// An empty or never-loaded tab is fetched from page 1; otherwise the cached list
				// is shown without a request.
				if (hashmap.get(curIndex) == null || hashmap.get(curIndex).size() <= 0) {
					loadListData(1);
				} else {
					tv_nodata.setVisibility(View.GONE);
					refreshListView.setVisibility(View.VISIBLE);
					threadAdapter.setData(hashmap.get(curIndex), true);
					threadAdapter.notifyDataSetChanged();
				}
			}
		});
		refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
				// Pull-down always restarts at page 1, which also clears the cached list in
				// loadListData.
				pagemap.put(curIndex, 1);
				loadListData(pagemap.get(curIndex));
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// With nothing loaded, pull-up acts as a first load; otherwise it asks for the
				// next page, e.g. page 2 after page 1, and parseJson appends it.
				if (hashmap.get(curIndex) == null || hashmap.get(curIndex).size() == 0) {
					pagemap.put(curIndex, 1);
					loadListData(pagemap.get(curIndex));
				} else {
					int pagenum = pagemap.get(curIndex);
					pagenum++;
					pagemap.put(curIndex, pagenum);
					loadListData(pagemap.get(curIndex));
				}
			}
		});
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch in the window reaches the swipe detector first; normal dispatch then goes on
		// unchanged.
		if (gestureDetector != null) {
			gestureDetector.onTouchEvent(ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Clicks do nothing until the profile has loaded, because every target needs the user.
		if (user == null) {
			return;
		}
		if (v.getId() == R.id.ll_guanzhu) {
			openActivity(user, "guanzhu", BBSFollowGridActivity.class);
		} else if (v.getId() == R.id.ll_fensi) {
			openActivity(user, "fensi", BBSFollowGridActivity.class);
		} else if (v.getId() == R.id.ll_jinghua) {
			openActivity(user, null, BBSDigestListActivity.class);
		} else if (v.getId() == R.id.ll_mobi) {
			openActivity(user, null, BBSMobiListActivity.class);
		} else if (v.getId() == R.id.ll_bg_tj) {
			// Following needs login; the request asks for the opposite of the current state, and
			// parseJson updates the button from the reply.
			User cu = LoginRegisterUtils.getUser(BBSUcenterActivity.this);
			if (cu == null) {
				gotoLogin(BBSUcenterActivity.this);
				return;
			}
			BBSUtil.sendFollow(BBSUcenterActivity.this, uid, !isguanzhu, requestReceiver);
		} else if (v.getId() == R.id.ll_bg_js) {
			if (user != null) {
				openActivity(user, null, BBSUprofileActivity.class);
			}
		}
	}

	/**
	 * Starts pClass with the optional "user" and "type" extras; null values are simply left out.
	 */
	private void openActivity(User user, String type, Class<?> pClass) {
		Intent intent = new Intent(this, pClass);
		if (user != null) {
			intent.putExtra("user", user);
		}
		if (type != null) {
			intent.putExtra("type", type);
		}
		startActivity(intent);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	/**
	 * Row position of the pending mobi gift, written by sendCoin and read by the code 10 reply; a
	 * second gift before the first reply overwrites it.
	 */
	private int changedIndex;
	/**
	 * Remembers the row position for the code 10 reply, then posts the thread and post ids inside
	 * the encoded code field.
	 */
	@Override
	public void sendCoin(String tid, String pid, int position) {
		changedIndex = position;
		super.startProgress(BBSUcenterActivity.this);
		ConnectionHelper mConnectionHelper = ConnectionHelper.obtainInstance();
		List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(this);
		params.add(new BasicNameValuePair("pid", pid));
		params.add(new BasicNameValuePair("tid", tid));
		List<NameValuePair> paramsCode = new ArrayList<>();
		paramsCode.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(params), "YOUR_URLCODE_KEY")));
		mConnectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(BBSUcenterActivity.this) + "bbs/thread/sendMobi", 10, paramsCode, requestReceiver, APPSUtil.getUserAgent(this));
	}
	/**
	 * Redraws only the coin count and icon of the row at position; rows above the first visible
	 * one are skipped.
	 */
	private void updateTheCoinView(ListView listView, int position, BBSThread thread) {
		int visiblePosition = listView.getFirstVisiblePosition();
		int offset = position - visiblePosition;
		if (offset < 0) {
			return;
		}

		// The child index is one past the offset: position 7 with first visible 5 gives child 3; a
		// null child means the row is not on screen.
		View view = listView.getChildAt(offset + 1);
		if (view == null) {
			return;
		}

		ThreadListAdapter.ViewHolder tag = (ThreadListAdapter.ViewHolder) view.getTag();

		tag.tv_goldcoin = (TextView) view.findViewById(R.id.tv_goldcoin);
		tag.iv_goldcoin = (ImageView) view.findViewById(R.id.iv_goldcoin);

		// Empty, non-numeric or zero totals show no number.
		if (StringUtils.isEmpty(thread.getSum_score()) || !StringUtils.isNumeric(thread.getSum_score())) {
			tag.tv_goldcoin.setText("");
		} else {
			try {
				Integer coin = Integer.valueOf(Integer.parseInt(thread.getSum_score()));
				if (coin == 0) {
					tag.tv_goldcoin.setText("");
				} else {
					tag.tv_goldcoin.setText(thread.getSum_score());
				}
			} catch (NumberFormatException e) {
				tag.tv_goldcoin.setText("");
			}
		}
		// The yellow icon means the viewer has given coins and the total is positive; otherwise it
		// is grey.
		if (thread.isSent_mobi() && Integer.parseInt(thread.getSum_score()) > 0) {
			tag.iv_goldcoin.setImageResource(R.drawable.bbs_icon_gold_yellow);
		} else {
			tag.iv_goldcoin.setImageResource(R.drawable.bbs_icon_gold_grey);
		}

	}

	/**
	 * Handles the replies routed from onResult by request code; any exception is logged and the
	 * reply dropped.
	 */
	private void parseJson(String result, int type) {
		if (StringUtils.isBlank(result)) {
			refreshListView.onRefreshComplete();
			return;
		}
		try {
			if (type == 0) {
				User u = JSON.parseObject(result, User.class);
				if (u != null) {
					// The viewer is compared again with the loaded profile's uid before
					// setWidgetViews picks owner or visitor controls.
					this.isCurUser = (currentUser != null && currentUser.getUid().equals(u.getUid())) ? true : false;
					setWidgetViews(u);
				}
			} else if (type == 1) {
				List<BBSThread> mList;
				if (hashmap.get(curIndex) == null) {
					mList = new ArrayList<>();
				} else {
					mList = hashmap.get(curIndex);
				}
				// The @me tab's reply is an object holding the threads; the other tabs return a
				// plain array of threads.
				if (curIndex == 3) {
					BBSAtList atlist = JSON.parseObject(result, BBSAtList.class);
					mList.addAll(atlist.getThreads());
				} else {
					JSONArray array = JSON.parseArray(result);
					for (int i = 0; i < array.size(); i++) {
						BBSThread t = JSON.parseObject(array.getString(i), BBSThread.class);
						mList.add(t);
					}
				}
				int resultSize = 0;
				// A non-empty result is stored back into the map and shown; an empty one marks the
				// tab as not refreshable and shows the no-data text.
				if (mList.size() > 0) {
					tv_nodata.setVisibility(View.GONE);
					refreshListView.setVisibility(View.VISIBLE);
					hashmap.put(curIndex, mList);
					threadAdapter.setData(mList, true);
					threadAdapter.notifyDataSetChanged();
				} else {
					freshmap.put(curIndex, false);
					tv_nodata.setVisibility(View.VISIBLE);
					refreshListView.setVisibility(View.GONE);
				}
				refreshListView.onRefreshComplete();
				if (mList.size() > 0) {
					resultSize = mList.size() % ConstantsURL.BBS_PAGE_NUMBER;
				}
			} else if (type == 101) {
				// The follow state is read by searching the raw reply for "false" before "true";
				// with neither, nothing changes.
				if (result.indexOf("false") > -1) {
					isguanzhu = false;
				} else if (result.indexOf("true") > -1) {
					isguanzhu = true;
					btn_guanzhu.setText("已关注");
					ll_bg_tj.setBackgroundResource(R.drawable.bb_btn_bg_ytj);
				}
			} else if (type == 100) {
				// On success the button flips and isguanzhu toggles: not following plus a "true"
				// reply shows "已关注" and sets it true.
				if (result.indexOf("true") > -1) {
					if (isguanzhu) {
						btn_guanzhu.setText("关   注");
						ll_bg_tj.setBackgroundResource(R.drawable.bbs_btn_bg_tj);
					} else {
						btn_guanzhu.setText("已关注");
						ll_bg_tj.setBackgroundResource(R.drawable.bb_btn_bg_ytj);
					}
					isguanzhu = isguanzhu ? false : true;
				} else {
					ToastUtils.toast(this, "操作失败");
				}
			}
		} catch (Exception e) {
			Log.d("error parse json: " + result + ",", e.toString());
		}
	}

	/**
	 * Detects horizontal flings of more than 180 pixels with under 100 pixels of vertical drift.
	 */
	private final GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
		final static float X_DISTANCE = 180;
		final static float Y_DISTANCE = 100;

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			if (e1 == null || e2 == null)
				return false;

			// Example: start at x 400, end at 150, y moved 30; x is -250, so LEFT.
			float x = e2.getX() - e1.getX();
			float y = e2.getY() - e1.getY();

			if (x > X_DISTANCE && Math.abs(y) < Y_DISTANCE) {
				doResult(RIGHT);
			} else if (x < -X_DISTANCE && Math.abs(y) < Y_DISTANCE) {
				doResult(LEFT);
			}
			// Returns true for any fling with both events, whether or not a tab changes.
			return true;
		}
	};

	/**
	 * LEFT moves to the next tab and RIGHT to the previous one, wrapping at the ends; the own
	 * profile has 4 tabs, others 2. Checking the radio button fires the tab listener, which does
	 * the loading.
	 */
	public void doResult(int action) {
		if (action == LEFT) {
			// Own profile example: curIndex 4 with LEFT wraps to 1, and curIndex 1 with RIGHT goes
			// to 4.
			int right = (!isCurUser ? 2 : 4);
			curIndex = (curIndex == right ? 1 : curIndex + 1);
		} else {
			int left = 1;
			curIndex = (curIndex == left ? (!isCurUser ? 2 : 4) : curIndex - 1);
		}
		if (!isCurUser) {
			RadioButton rb = (RadioButton) rg_type.findViewById(ids2[curIndex - 1]);
			rb.setChecked(true);
		} else {
			RadioButton rb = (RadioButton) rg_type.findViewById(ids1[curIndex - 1]);
			rb.setChecked(true);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returns the detector's answer, so a detected gesture can consume the list's touch.
		return gestureDetector.onTouchEvent(event);
	}

	private boolean avatarSaved;
	/**
	 * Writes the bitmap as full-quality JPEG over avatar_temp.jpg, creating the folder when
	 * needed; avatarSaved tells the caller whether it worked.
	 */
	private void saveBitmapForArchive(Bitmap bm) {
		avatarSaved = false;
		try {
			File fileDir = new File(BBSUtil.getFilePath(this));
			if (!fileDir.exists()) {
				fileDir.mkdirs();
			}
			File avatar = new File(fileDir.getPath(), "avatar_temp.jpg");
			FileOutputStream out = new FileOutputStream(avatar);
			bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();
			avatarSaved = true;
		} catch (Exception e) {
			Log.e("Could not save", e.toString());
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Crop library result: load the cropped image, save it to the temp file, preview it, and
		// upload only after confirmation.
		if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
			CropImage.ActivityResult result = CropImage.getActivityResult(data);
			if (resultCode == RESULT_OK) {
				Uri resultUri = result.getUri();
				try {
					Bitmap bm = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
					saveBitmapForArchive(bm);
					// Without the saved file sendAvatar would have nothing to send, so the flow
					// stops here.
					if (!avatarSaved) {
						Toast.makeText(this, "选取图片失败，检查您的SDCard是否正常工作", Toast.LENGTH_LONG).show();
						return;
					}
					final View iv_user_avatar = findViewById(R.id.iv_user_avatar);

					// The old image is kept so "放弃" can restore it.
					final Drawable drawable = ((ImageView) iv_user_avatar).getDrawable();
					((RoundedImageView) iv_user_avatar).setImageBitmap(bm);
					new AlertDialog.Builder(BBSUcenterActivity.this).setTitle("确定提交新头像吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
							sendAvatar();
						}
					}).setNegativeButton("放弃", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
							((RoundedImageView) iv_user_avatar).setImageDrawable(drawable);
						}
					}).show();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
				Exception error = result.getError();
			}
		} else if (requestCode == REQUEST_EDIT_AVATAR) {
			if (resultCode == RESULT_OK) {
				// The picker returns a list of paths; with single select only the first is used,
				// and it is cropped to a fixed-ratio square requested at 400 by 400.
				List<String> pathList = data.getStringArrayListExtra("result");
				String path = pathList.get(0);
				CropImage.activity(FileUtils.getUriForFile(this, new File(path))).setActivityTitle("裁剪头像").setFixAspectRatio(true).setCropMenuCropButtonTitle("确定").setRequestedSize(400, 400).start(this);
			}
		} else if (requestCode == REQUEST_CROP_AVATAR) {
			// Result of the system crop started by startPhotoCrop, whose output goes to
			// avatar_temp.jpg; this branch reads that file back for the preview.
			if (resultCode == RESULT_OK) {
				try {
					File fileDir = new File(BBSUtil.getFilePath(this));
					File avatar = new File(fileDir.getPath(), "avatar_temp.jpg");
					FileInputStream in = new FileInputStream(avatar);
					Bitmap bm;
					try {
						bm = BitmapFactory.decodeStream(in);
					} finally {
						try {
							in.close();
						} catch (IOException ioe) {
							ioe.printStackTrace();
						}
					}

					final View iv_user_avatar = findViewById(R.id.iv_user_avatar);

					final Drawable drawable = ((ImageView) iv_user_avatar).getDrawable();
					((RoundedImageView) iv_user_avatar).setImageBitmap(bm);
					new AlertDialog.Builder(BBSUcenterActivity.this).setTitle("确定提交新头像吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
							sendAvatar();
						}
					}).setNegativeButton("放弃", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
							((RoundedImageView) iv_user_avatar).setImageDrawable(drawable);
						}
					}).show();
				} catch (FileNotFoundException e) {
					// A missing temp file shows a storage error instead of the confirm dialog.
					Toast.makeText(this, "选取图片失败，检查您的SDCard是否正常工作", Toast.LENGTH_LONG).show();
				}

			}
		}


	}

	/**
	 * 调用系统的裁剪功能
	 *
	 * @param iconUri 待裁剪图片的uri
	 */
	private void startPhotoCrop(Uri iconUri) {
		// A null uri is rejected before any file work.
		if (iconUri == null) {
			throw new IllegalArgumentException("uri 不能为空");
		}

		try {
			File fileDir = new File(BBSUtil.getFilePath(this));
			File avatar = new File(fileDir.getPath(), "avatar_temp.jpg");
			String fileName = avatar.getAbsolutePath();
			// The source is decoded, saved to the temp path, and its rotation degree read and
			// passed with the bitmap to ImageUtility before the crop screen opens.
			Bitmap bmNew = BitmapFactory.decodeFile(iconUri.getPath());
			ImageUtility.saveBitmapFile(bmNew, fileName, 2000);
			int degree = ImageUtility.readPictureDegree(fileName);
			ImageUtility.rotaingImageView(degree, bmNew);

			// Asks for a square 400 by 400 crop written to the temp file through
			// FileUtils.getUriForFile; the result arrives under REQUEST_CROP_AVATAR.
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(iconUri, "image/*");
			intent.putExtra("output", FileUtils.getUriForFile(this, avatar));
			intent.putExtra("crop", "true");
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			// outputX,outputY 是剪裁图片的宽高
			intent.putExtra("outputX", 400);
			intent.putExtra("outputY", 400);
			intent.putExtra("scale", true);
			startActivityForResult(intent, REQUEST_CROP_AVATAR);
		} catch (Exception e) {
			// Any failure is only logged, so no crop screen opens.
			e.printStackTrace();
		}
	}
}
