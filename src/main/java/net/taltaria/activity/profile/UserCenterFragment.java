/*
 * Shows the profile header (name, UID, coin balance, avatar) above a three-tab pager, and handles
 * login, recharge, copying the UID, sharing, settings, renaming and avatar replacement. The stored
 * user from LoginRegisterUtils feeds initViews, and refresh() reloads it each time the page
 * becomes visible. Signed requests go out through ConnectionHelper, and every reply lands in the
 * one requestReceiver, which branches on the request code: 0 for user info, 3 for avatar upload,
 * 10 for forum user and 11 for rename status. Replacing the avatar runs as a chain: openAlbum
 * picks an image, onActivityResult sends it to the crop screen, the cropped bitmap is written to
 * avatar_temp.jpg, and sendAvatar uploads that same file once the user confirms.
 */
package net.taltaria.activity.profile;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.taltaria.activity.fragment.CollectionsFragment;
import net.taltaria.activity.more.MoreActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseFragment;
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

/**
 * Profile tab fragment. The user field is shared state: refresh and parseJson replace it, and the
 * click handlers and initViews read it to decide between logged-in and logged-out behaviour.
 */
public class UserCenterFragment extends LCBaseFragment {
    /**
     * Request code for the image picker started in openAlbum; its result starts the crop screen.
     */
    private static final int REQUEST_EDIT_AVATAR = 1;
    /**
     * Request code whose result branch reads avatar_temp.jpg back from the forum file directory
     * and asks before uploading it.
     */
    private static final int REQUEST_CROP_AVATAR = 2;
    private TextView iv_user_name, iv_user_id, iv_user_changedname;
    private TextView iv_user_lebi;
    private RoundedImageView iv_user_avatar;
    private PagerSlidingTab tabs;
    private ViewPager pager;
    private MyPagerAdapter adapter;
    private User user;
    /**
     * Tab fragments cached by page position so getItem returns the same instance; initPager clears
     * it so a rebuilt adapter creates fresh pages.
     */
    private final Map<Integer, Fragment> fragmentMap = new HashMap<>();
    private View view;
    /**
     * Set when the recharge page is opened and consumed once in onResume to switch the pager to
     * tab 1, the recharge records.
     */
    private Boolean gotoCharge = false;
    private TextView tv_login;

    /**
     * The count argument is not passed on; each call simply returns a new fragment.
     */
    public static UserCenterFragment getInstance(String count) {
        return new UserCenterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters on the root element of the XML are not
        // applied.
        view = inflater.inflate(R.layout.activity_user_center, null);
        hideHeaderButton(view, R.id.bt_back);
        hideHeaderButton(view, R.id.iv_updown);
        // The fragment itself is the click listener for the header views; onClick tells them apart
        // by view id.
        view.findViewById(R.id.iv_user_recharge).setOnClickListener(this);

        iv_user_name = view.findViewById(R.id.iv_user_name);
        iv_user_changedname = view.findViewById(R.id.iv_user_changedname);
        iv_user_lebi = view.findViewById(R.id.iv_user_lebi);
        iv_user_id = view.findViewById(R.id.iv_user_id);
        iv_user_id.setOnClickListener(this);
        tv_login = view.findViewById(R.id.tv_login);
        tv_login.setOnClickListener(this);
        iv_user_avatar = view.findViewById(R.id.iv_user_avatar);
        iv_user_avatar.setOnClickListener(this);
        //  头部按钮
        view.findViewById(R.id.ib_share_profile).setOnClickListener(this);
        view.findViewById(R.id.ib_setting).setOnClickListener(this);

        //标签
        tabs = view.findViewById(R.id.tabs);
        tabs.setShouldExpand(true);

        //页面
        pager = view.findViewById(R.id.pager);
        // 设置页面间隔
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                4, getResources()
                        .getDisplayMetrics());
        pager.setPageMargin(pageMargin);

        // Locally stored user, or null when nobody is logged in; initViews then shows the login
        // prompt instead of user details.
        user = LoginRegisterUtils.getUser(getActivity());
        // 初始化头像登录
        initViews(user);
        // Only a stored user is logged in again in the background; with no user the header keeps
        // its logged-out state.
        if (user != null) {
            // 如果有用户，后台重新登录一下
            LoginRegisterUtils loginRegisterUtils = new LoginRegisterUtils(getActivity());
            loginRegisterUtils.backgroundLogin();
        }

        return view;
    }

    // 初始化用户信息视图
    private void initViews(User user) {
        if (user == null) {
            iv_user_lebi.setVisibility(View.GONE);
            iv_user_name.setVisibility(View.GONE);
            iv_user_id.setVisibility(View.GONE);
            iv_user_changedname.setVisibility(View.GONE);
            tv_login.setVisibility(View.VISIBLE);
            iv_user_avatar.setImageResource(R.drawable.bg_avatar_user);
        } else {
            iv_user_name.setTextSize(15);
            iv_user_name.setTextColor(getActivity().getResources().getColor(R.color.white));
            iv_user_name.setVisibility(View.VISIBLE);
            iv_user_lebi.setVisibility(View.VISIBLE);
            iv_user_id.setVisibility(View.VISIBLE);
            // The rename entry is considered only for usernames with the lc_, lch5_ or lcpc_
            // prefix, e.g. "lc_123" qualifies and "bob" does not. This reads the user field, not
            // the argument, and each qualifying call sends another status request (code 11) whose
            // reply decides whether the label shows.
            if (this.user != null && this.user.getUsername().length() > 0 && (this.user.getUsername().startsWith("lc_") || this.user.getUsername().startsWith("lch5_") || this.user.getUsername().startsWith("lcpc_"))) {
                iv_user_changedname.setOnClickListener(this);
                checkUseReviewStatus();
            }

            tv_login.setVisibility(View.GONE);
            // When the given user has no display name, the username of the user field is shown
            // instead.
            iv_user_name.setText(user.getUname() != null ? user.getUname() : this.user.getUsername());
            iv_user_id.setText("用户编号(UID)：" + (user.getUid() != null ? user.getUid() : ""));
            // An empty balance is shown as "0 乐币".
            iv_user_lebi.setText((!StringUtils.isEmpty(user.getLebi()) ? user.getLebi() : "0 ") + "乐币");
            if (!StringUtils.isEmpty(user.getAvatar())) {
                // The disk cache is turned off, so each load fetches the URL again instead of
                // reusing a stored copy; the bitmap is then drawn as a circle.
                Glide.with(this.getActivity()).asBitmap()
                 .load(user.getAvatar())
                 .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                 .into(new BitmapImageViewTarget(iv_user_avatar) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getActivity().getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        iv_user_avatar.setImageDrawable(circularBitmapDrawable);
                    }
                 });
            } else {
                // Without an avatar URL, the forum's avatar.php is asked for the big image by uid,
                // and the result is loaded as is, without the circular crop.
                String getAvatarURL = ConstantsURL.getBBSHome_Base_Url(getActivity()) + "avatar.php?uid=" + user.getUid() + "&size=big";
                Glide.with(this.getActivity()).load(getAvatarURL).into((ImageView) view.findViewById(R.id.iv_user_avatar));
            }
        }

    }

    /**
     * Asks the server for the rename review status; the reply comes back to requestReceiver as
     * request code 11.
     */
    private void checkUseReviewStatus() {
        String url = ConstantsURL.getAPI_Base_Url(getActivity()) + "Edit/get_edituname_status";
        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> postParams = new ArrayList<>();
        postParams.add(new BasicNameValuePair("code", this.getCode("check")));

        String UA = APPSUtil.getUserAgent(getActivity());
        connectionHelper.httpPost(url, 11, postParams, requestReceiver, UA);

    }

    /**
     * Builds the common parameters plus the uid of the stored user, joins them into one string and
     * encodes it with Authcode. It reads the user from storage, so a stored user must exist or
     * getUid fails.
     */
    private String getCode(String params) {
        // 增加验证参数
        List<NameValuePair> postParams = LoginRegisterUtils.getCommonParameters("LB_AND", getActivity());
        LoginRegisterUtils.getUser(getActivity());
        postParams.add(new BasicNameValuePair("uid", LoginRegisterUtils.getUser(getActivity()).getUid()));
        return Authcode.Encode(LoginRegisterUtils.getParametersString(postParams), "<EDIT_API_KEY>");
    }

    /**
     * Fetches the forum user record as request code 10; the receiver copies only its avatar onto
     * the current user. It needs a non-null user field for the uid.
     */
    private void loadBaseData() {
        // 获取论坛用户信息
        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        // All parameters travel encoded inside a single "code" field rather than as separate form
        // fields.
        List<NameValuePair> postParams = CommonUtil.getCommonParametersWithUser(getActivity());
        List<NameValuePair> codeParams = new ArrayList<>();
        codeParams.add(new BasicNameValuePair("code",
         Authcode.Encode(LoginRegisterUtils.getParametersString(postParams), "<URLCODE_API_KEY>")));
        connectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(getActivity()) + "bbs/user?uid=" + user.getUid(), 10, codeParams, requestReceiver, APPSUtil.getUserAgent(getActivity()));
    }

    /**
     * Runs refresh every time the tab becomes visible, so the header and pages reload on each
     * visit.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            refresh();
        }
    }

    /**
     * Consumes gotoCharge once, so returning from the recharge page lands on the recharge records
     * tab; later resumes keep the current tab.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (gotoCharge) {
            gotoCharge = false;
            pager.setCurrentItem(1);
        }
    }

    /**
     * Re-reads the stored user and redraws the header and pages. For a logged-in user it also
     * posts device information, requests fresh user info (code 0), and opens BindActivity when
     * needRealName returns a model.
     */
    private void refresh() {
        MobclickAgent.onEvent(getActivity(), "profile");
        user = LoginRegisterUtils.getUser(getActivity());
        if (user == null) {
            // 初始化未登录状态头像
            initViews(user);
            initPager();
        } else {
            // 初始化已登录状态头像
            initViews(user);
            // 上传设备信息
            LoginRegisterUtils loginRegisterUtils = new LoginRegisterUtils(getActivity());
            loginRegisterUtils.postDevice(getActivity());
            initPager();
            // 获取乐币和头像信息
            getUserInfo();
            LoginBaseModel loginBaseModel = LoginRegisterUtils.needRealName(getActivity());
            if (loginBaseModel != null) {
                Intent bindIntent = new Intent(getActivity(), BindActivity.class);
                bindIntent.putExtra("LoginBaseModel", loginBaseModel);
                startActivityForResult(bindIntent, ConstantsURL.REALNAME);
            }

        }
    }

    // 初始化页面
    private void initPager() {
        // Keeps the current page index, clears the fragment cache and installs a new adapter, then
        // restores the index so the user stays on the same tab.
        int previous = pager.getCurrentItem();
        fragmentMap.clear();
        adapter = new MyPagerAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        pager.setCurrentItem(previous);
        // Keeps one page on each side of the current one alive.
        pager.setOffscreenPageLimit(1);
        tabs.setViewPager(pager);
        // getItemPosition returns POSITION_NONE, so this drops every existing page and the new
        // adapter supplies fresh fragments.
        adapter.notifyDataSetChanged();
    }

    // 获取用户信息
    public void getUserInfo() {
        // Shows progress first; requestReceiver stops it after the reply. The answer (code 0) is
        // parsed by parseJson only when the status is 10200 and the body is not empty.
        super.startProgress(this, view);
        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> postParams = CommonUtil.getCommonParametersWithUser(getActivity());
        List<NameValuePair> codeParams = new ArrayList<>();
        codeParams.add(new BasicNameValuePair("code",
         Authcode.Encode(LoginRegisterUtils.getParametersString(postParams), "<URLCODE_API_KEY>")));
        connectionHelper.httpPost(ConstantsURL.getLebi_Base_Url(getActivity()) + "/Experts/getuser", 0, codeParams, requestReceiver,
         APPSUtil.getUserAgent(getActivity()));
    }

    /**
     * Uploads avatar_temp.jpg as the multipart field "avatar" under request code 3. The file must
     * already have been written by saveBitmapForArchive or the crop branch of onActivityResult.
     */
    private void sendAvatar() {
        super.startProgress(this, view);
        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> postParams = CommonUtil.getCommonParametersWithUser(getActivity());
        List<NameValuePair> codeParams = new ArrayList<>();
        codeParams.add(new BasicNameValuePair("code",
         Authcode.Encode(LoginRegisterUtils.getParametersString(postParams), "<URLCODE_API_KEY>")));
        Map<String, File> other_params_map = new HashMap<>();
        File filePath = new File(BBSUtil.getFilePath(getActivity()));
        // Same directory and file name that saveBitmapForArchive writes to, so the upload sends
        // the most recently saved crop.
        other_params_map.put("avatar", new File(filePath.getPath(), "avatar_temp.jpg"));

        // 上传图片头像
        connectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(getActivity()) + "bbs/user/changeAvatar", 3, codeParams, other_params_map, requestReceiver,
         APPSUtil.getUserAgent(getActivity()));
    }

    // 异步接受数据
    private final RequestReceiver requestReceiver = new RequestReceiver() {
        // One callback for every request in this fragment. It branches on requestCode, and the
        // block at the end then posts stopProgress to the UI thread whenever the activity is still
        // alive, even for replies that started no progress.
        @Override
        public void onResult(int status, int requestCode, String body) {
            // 解析用户信息
            if (requestCode == 0 && status == 10200 && !StringUtils.isEmpty(body)) {
                parseJson(body);
            }else if (requestCode == 3){
                // An unparsable or null reply, or one with a non-empty errorno, shows the failure
                // dialog with the server message or an empty one; otherwise it reports that the
                // new avatar awaits review.
                BBSReturn ret = new Gson().fromJson(body, BBSReturn.class);
                if (ret == null || !StringUtils.isEmpty(ret.getErrorno()) ){
                    new AlertDialog.Builder(getActivity())
                                   .setTitle("修改个人头像失败")
                                   .setMessage(ret != null && ret.getMsg() != null ? ret.getMsg() : "")
                                   .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }).show();
                }else{
                    new AlertDialog.Builder(getActivity())
                                   .setTitle("提交图像成功")
                                   .setMessage("请您耐心等待5分钟，管理员审核通过后即可查看新头像！")
                                   .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }).show();
                }
            }else if (requestCode == 10) {
                // Only the avatar is taken from this reply; the rest of the user field is kept,
                // and the header is redrawn with it.
                User user = JSON.parseObject(body, User.class);
                if (user != null) {
                    UserCenterFragment.this.user.setAvatar(user.getAvatar());
                    initViews(UserCenterFragment.this.user);
                }
            }else if (requestCode == 11) {
                // The rename label is shown first and hidden again only when the status is "1".
                // Any other status, a non-10200 reply or malformed JSON leaves it visible.
                iv_user_changedname.setVisibility(View.VISIBLE);
                if (status == 10200) {
                    if (body != null && body.length() > 0) {
                        try {
                            Gson gson = new Gson();
                            LoginBaseModel loginBaseModel = gson.fromJson(body, LoginBaseModel.class);
                            // Status "1" here means the rename entry must be hidden; the change is
                            // posted to the UI thread because the reply may arrive on another
                            // thread.
                            if (loginBaseModel.getStatus().equals("1")) {
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            iv_user_changedname.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            Log.d("error： ", e.getMessage());//Json解析失败，忽略
                        }
                    }

                }
            }
            // Progress is stopped through runOnUiThread only while the activity exists and is not
            // finishing; any exception here is just printed.
            try {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UserCenterFragment.super.stopProgress();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    // 解析数据
    private void parseJson(String json) {
        // A blank body is ignored. Status "1" redraws the header on the UI thread and replaces the
        // user field; a null parse or status "-100" logs the user out. Other statuses change
        // nothing, and parse errors are only logged with the body.
        if (StringUtils.isBlank(json))
            return;
        try {
            final User tempUser = JSON.parseObject(json, User.class);
            if (tempUser != null && "1".equals(tempUser.getStatus())) {
                // 用户数据
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // The header is drawn from the parsed user, which is captured as final
                            // so the runnable can use it after this method returns.
                            initViews(tempUser);
                        }
                    });
                }
                user = tempUser;
            } else if (tempUser == null || (tempUser != null && "-100".equals(tempUser.getStatus()))) {
                LoginRegisterUtils.Logout(getActivity());
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Log.d("parse json: " + json + ",", e.getMessage());
            }
        }
    }

    /**
     * Click dispatch by view id. Recharge needs a user: without one it opens login; with one it
     * sets gotoCharge and opens RechargeWebActivity, passing the user and the fromusercenter flag.
     */
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_user_recharge) {
            if (user == null) {
                gotoLogin(this);
            } else {
                gotoCharge = true;
                MobclickAgent.onEvent(getActivity(), "recharge");
                Intent intent = new Intent(getActivity(), RechargeWebActivity.class);
                // 传用户到充值页面
                intent.putExtra("user", user);
                intent.putExtra("fromusercenter", true);
                startActivity(intent);
            }
        } else
            // 上传头像和修改头像
            if (v.getId() == R.id.iv_user_avatar && user != null) {
                // Without storage permission, an explanation dialog comes first. Its confirm
                // button requests the STORAGE group and opens the album only when every permission
                // is granted; a permanent denial sends the user to the app's permission settings,
                // and cancel does nothing.
                if (!PermissionUtils.isGrantedStoragePermission(getActivity())) {
                    new AlertDialog.Builder(getActivity())
                     .setTitle("存储空间权限申请")
                     .setMessage("便于您使用该功能上传您的照片/图片/视频，用于更换头像、发布论坛帖子、与客服沟通。")
                     .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                         @Override
                         public void onClick(DialogInterface dialog, int which) {
                             XXPermissions.with(getActivity())
                                          .permission(Permission.Group.STORAGE)
                                          .request(new OnPermissionCallback() {
                                              @Override
                                              public void onGranted(List<String> permissions, boolean all) {
                                                  if (all) {
                                                      openAlbum();
                                                  }
                                              }

                                              @Override
                                              public void onDenied(List<String> permissions, boolean never) {
                                                  if (never) {
                                                      Toast.makeText(getActivity(), "被永久拒绝授权，请手动授予存储权限", Toast.LENGTH_LONG).show();
                                                      // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                                      XXPermissions.startPermissionActivity(getActivity(), permissions);
                                                  } else {
                                                      Toast.makeText(getActivity(), "获取权限失败", Toast.LENGTH_LONG).show();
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

            } else
                // 登录用户
                if (v.getId() == R.id.iv_user_avatar && user == null || v.getId() == R.id.tv_login) {
                    gotoLogin(this);
                } else
                    //复制编号
                    if (v.getId() == R.id.iv_user_id) {
                        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the UID label text after passing it through
                        // CommonUtil.removeSpan, then confirms with a centred toast.
                        ClipData cd = ClipData.newPlainText("", CommonUtil.removeSpan(iv_user_id.getText().toString()));
                        cm.setPrimaryClip(cd);
                        Toast toast = Toast.makeText(getActivity(), "已经复制到剪贴板", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else
                        // 设置
                        if (v.getId() == R.id.ib_setting) {
                            Intent intent = new Intent(getActivity(), MoreActivity.class);
                            startActivity(intent);
                        } else
                            //分享
                            if (v.getId() == R.id.ib_share_profile) {
                                // The share link is the home base URL plus app/lcapp.html, and it
                                // is appended to the end of the share text as well.
                                String cnxtUrl = ConstantsURL.getHome_Base_Url(getActivity()) + "app/lcapp.html";
                                String shareTitle = "示例网APP - 原创+专业+人气旺，踏实服务我国彩票公益事业，体彩福彩门户网站";
                                String shareContent = "「快乐博彩尽在示例网」示例网是当前中国彩票互联网行业的领导者，提供专业的福利彩票、体育彩票、竞彩等彩票资讯图表分析数据服务，高命中率的预测推荐，彩票专家名人在示例网论坛提供在线讨论交流服务。: "+cnxtUrl;
                                share(shareTitle, shareContent, cnxtUrl);
                            } else if (v.getId() == R.id.iv_user_changedname) {

                                // Because && binds tighter than ||, a user with a phone or a uid
                                // on the whitelist goes straight to renaming; otherwise a
                                // logged-in user is asked to bind a phone first.
                                List<String> allWhiteList = BBSUtil.getAllWhiteList(getActivity());
                                if (user != null && !StringUtils.isEmpty(user.getPhone()) || allWhiteList.contains(user.getUid())) {
                                    Intent intent = new Intent(getActivity(), ModifyUsernameActivity.class);
                                    startActivity(intent);
                                } else if (user != null) {
                                    Intent intent = new Intent(getActivity(), BindPhoneActivity.class);
                                    startActivity(intent);
                                }

                            }
    }

    /**
     * Single-image picker with no camera and no cropping of its own; cropping happens afterwards
     * with CropImage. The result returns under REQUEST_EDIT_AVATAR.
     */
    private void openAlbum() {
        ISListConfig config = new ISListConfig.Builder()
         // 是否多选
         .multiSelect(false)
         // 是否记住上次选中记录
         .rememberSelected(false)
         // 按钮背景色
         .btnBgColor(Color.GRAY)
         // 按钮文字颜色
         .btnTextColor(Color.BLUE)
         // 状态栏颜色
         .statusBarColor(Color.parseColor("#cd0000"))
         // 标题
         .title("选择头像")
         // 标题颜色
         .titleColor(Color.WHITE)
         // TitleBar背景色
         .titleBgColor(Color.parseColor("#cd0000"))
         // 裁剪大小。needCrop为true的时候配置
         .cropSize(1, 1, 200, 200)
         .needCrop(false)
         // 是否显示相机
         .needCamera(false)
         // 最大选择图片数量
         .maxNum(1)
         .build();

        // 跳转到图片选择器
        ISNav.getInstance().toListActivity(this, config, REQUEST_EDIT_AVATAR);
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to avatar_temp.jpg in the forum file directory,
     * creating the directory if needed and overwriting any earlier file. Failures are only logged,
     * so the upload then sends whatever file is already there.
     */
    private void saveBitmapForArchive(Bitmap bitmap) {
        OutputStream fOut = null;

        try {
            File filePath = new File(BBSUtil.getFilePath(getActivity()));
            if (!filePath.exists()) {
                filePath.mkdirs();
            }
            File file = new File(filePath.getPath(), "avatar_temp.jpg");
            fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close(); // do not forget to close the stream
        } catch (Exception e) {
            Log.e("Could not save", e.toString());
        }
    }

    /**
     * Drives the avatar chain: picker result starts the crop screen, crop result saves the file
     * and shows a preview, confirmation uploads it, and a successful login result runs refresh.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The crop screen started below reports back under CropImage's own request code, not under
        // REQUEST_CROP_AVATAR.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == getActivity().RESULT_OK) {
                Uri resultUri = result.getUri();
                // resultUri will contain the cropped image
                try {
                    Bitmap bi = MediaStore.Images.Media.getBitmap(getActivity()
                     .getContentResolver(), resultUri);
                    // The cropped image is saved before the dialog, because sendAvatar uploads the
                    // file and not the bitmap.
                    saveBitmapForArchive(bi);
                    //加载头像
                    RoundedImageView imView = (RoundedImageView) view.findViewById(R.id.iv_user_avatar);
                    // The previous avatar is kept so that choosing "放弃" can put it back after the
                    // preview has replaced it.
                    Drawable backupDrawable = imView.getDrawable();
                    imView.setImageBitmap(bi);
                    //确认
                    new AlertDialog.Builder(getActivity())
                     .setTitle("确定提交新头像吗？")
                     .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                         public void onClick(DialogInterface dialog, int whichButton) {
                             dialog.cancel();
                             // 确定后提交头像
                             sendAvatar();
                         }
                     })
                     .setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                         public void onClick(DialogInterface dialog, int whichButton) {
                             dialog.cancel();
                             imView.setImageDrawable(backupDrawable);
                         }
                     }).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "选取图片失败", Toast.LENGTH_LONG).show();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A crop error only shows the failure toast; the error object is not reported
                // further.
                Exception error = result.getError();
                Toast.makeText(getActivity(), "选取图片失败", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == REQUEST_EDIT_AVATAR && resultCode == getActivity().RESULT_OK) {
            // The picker returns its paths under "result"; maxNum is 1, so only the first entry is
            // used.
            String path = data.getStringArrayListExtra("result").get(0);
            // Cropping uses a fixed aspect ratio with a requested output of 400 x 400, and the
            // result returns to this fragment.
            CropImage.activity(FileUtils.getUriForFile(getActivity(), new File(path)))
             // 裁剪标题
             .setActivityTitle("裁剪头像")
             .setFixAspectRatio(true)
             // 设置裁剪菜单按钮标题
             .setCropMenuCropButtonTitle("确定").setRequestedSize(400, 400)
             .start(getContext(), this);

        } else if (requestCode == REQUEST_CROP_AVATAR && resultCode == getActivity().RESULT_OK) {
            // 读取裁剪后的图片
            try {
                // Reads back the file written by saveBitmapForArchive; if it is missing, a toast
                // asks the user to check the SD card.
                File filePath = new File(BBSUtil.getFilePath(getActivity()));
                File file = new File(filePath.getPath(), "avatar_temp.jpg");
                FileInputStream istream = new FileInputStream(file);
                Bitmap bi = BitmapFactory.decodeStream(istream);
                //加载头像
                RoundedImageView imView = (RoundedImageView) view.findViewById(R.id.iv_user_avatar);
                Drawable backupDrawable = imView.getDrawable();
                // The preview is shown before asking; "放弃" restores the saved drawable and sends
                // nothing.
                imView.setImageBitmap(bi);
                //确认
                new AlertDialog.Builder(getActivity())
                 .setTitle("确定提交新头像吗？")
                 .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int whichButton) {
                         dialog.cancel();
                         // 确定后提交头像
                         sendAvatar();
                     }
                 })
                 .setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int whichButton) {
                         dialog.cancel();
                         imView.setImageDrawable(backupDrawable);
                     }
                 }).show();
            } catch (FileNotFoundException e) {
                Toast.makeText(getActivity(), "选取图片失败，检查您的SDCard是否正常工作", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == ConstantsURL.LOGIN && resultCode == getActivity().RESULT_OK) {
            // After a successful login the header and pages are rebuilt for the new user.
            refresh();

        }
    }

    // 个人中心页面适配器
    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Three tabs, so getCount is 3. Position 0 is CollectionsFragment; positions 1 and 2 are
         * the same-named fragment class built with their position.
         */
        private final String[] TITLES = {"我的关注", "充值记录", "消费记录"};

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
            // Returns the cached fragment so repeated calls for a position reuse one instance
            // until initPager clears the map.
            if (fragmentMap.containsKey(position)) {
                return fragmentMap.get(position);
            }
            Fragment fragment;
            if (position == 0) {
                fragment = CollectionsFragment.newInstance(position);
            } else {
                // This is the fragment class of the same name in net.taltaria.activity.fragment,
                // given its page position.
                fragment = net.taltaria.activity.fragment.UserCenterFragment.newInstance(position);
            }
            fragmentMap.put(position, fragment);
            return fragment;
        }

        @Override
        public Parcelable saveState() {
            // Empties the "states" entry so saved page view states are not restored when the
            // adapter state is reloaded.
            Bundle bundle = (Bundle) super.saveState();
            if (bundle != null) {
                // 不保存viewpager视图的状态
                bundle.putParcelableArray("states", null);
            }
            return bundle;
        }

        // 每次刷新都重建页面
        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells ViewPager that no existing page keeps its place, so every
            // notifyDataSetChanged rebuilds all pages.
            return POSITION_NONE;
        }
    }

}
