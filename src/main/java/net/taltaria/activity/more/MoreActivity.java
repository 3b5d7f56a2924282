/*
 * Builds the settings screen. onCreate wires every row to this activity as click listener and
 * starts an async cache-size query, and onResume refreshes login-dependent labels and row
 * visibility from the stored user. Clicks in onClick either start other screens, open URLs, show
 * confirmation dialogs, or send one of two encoded POST requests. Both requests report back
 * through the shared requestReceiver, which tells them apart by request code: 0 for expert search
 * and 2 for the version check. The field currentUser, set in onResume, is what the rename-username
 * branch later reads.
 */
package net.taltaria.activity.more;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.taltaria.activity.LocalHtmlActivity;
import net.taltaria.activity.lebi.ExpertActivity;
import net.taltaria.activity.profile.RechargeActivity;
import net.taltaria.common.ServerAPI;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.SoftwareUpdate;
import net.taltaria.lottery.modules.bbs.BBSUtil;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.BindPhoneActivity;
import net.taltaria.lottery.modules.loginregister.activity.LoginListener;
import net.taltaria.lottery.modules.loginregister.activity.LogoffActivity;
import net.taltaria.lottery.modules.loginregister.activity.ModifyPasswordActivity;
import net.taltaria.lottery.modules.loginregister.activity.ModifyUsernameActivity;
import net.taltaria.lottery.modules.loginregister.activity.PrivacyActivity;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.lotterynumber2.activity.LotteryNumberPushSettingActivity;
import net.taltaria.lottery.modules.other.ExternalLinksActivity;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.DataCleanManager;
import net.taltaria.lottery.utils.GlideCacheUtil;
import net.taltaria.lottery.utils.GsonUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.download.DownloadManager;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.sweetalert.SweetAlertDialog;
import net.taltaria.model.BaseModel;
import net.taltaria.model.Expert;
import net.taltaria.model.SoftwareVersion;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 设置页面
 */
public class MoreActivity extends LCBaseActivity implements View.OnClickListener, LoginListener {

    /**
     * Log tag; the cache-size callback and the version-check failure path both log under it.
     */
    public static final String TAG = MoreActivity.class.getSimpleName();

    private TextView tv_title;
    /**
     * Free-text box for an expert name; the search button reads it, sends a search for a non-empty
     * value, and then empties it.
     */
    private EditText et_input_ename;
    private RelativeLayout rl_pay_type, rl_tel, rl_qq, rl_about_us, rl_share, rl_invitedcode;
    private Button bt_logout;
    private Button bt_version;
    private RelativeLayout rl_check_version;
    private RelativeLayout rl_clear;


    /**
     * Label of the cache row; its text is rewritten by the async size callback and again after
     * clearing.
     */
    private Button bt_clear;

    private RelativeLayout rl_permission;


    private RelativeLayout rl_private;
    private RelativeLayout rl_yhxy;
    private RelativeLayout rl_bah;


    /**
     * Finds and wires the views. Every row registered here routes to onClick, which dispatches on
     * the view id.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        setBackButton(this);
        hideHeaderButton(this, R.id.iv_updown);

        tv_title = (TextView) this.findViewById(R.id.tv_title);
        tv_title.setText("设置");

        bt_logout = (Button) this.findViewById(R.id.bt_logout);
        bt_logout.setOnClickListener(this);

        bt_version = (Button) this.findViewById(R.id.bt_version);
        bt_version.setText("版本检测 (当前版本" + Utils.getAppVersionName(this) + ")");

        et_input_ename = (EditText) this.findViewById(R.id.et_input_ename);
        (this.findViewById(R.id.iv_bt_search)).setOnClickListener(this);
        rl_pay_type = (RelativeLayout) this.findViewById(R.id.rl_pay_type);
        rl_pay_type.setOnClickListener(this);
        rl_check_version = (RelativeLayout) this.findViewById(R.id.rl_check_version);
        rl_check_version.setOnClickListener(this);
        rl_tel = (RelativeLayout) this.findViewById(R.id.rl_tel);
        rl_tel.setOnClickListener(this);
        rl_qq = (RelativeLayout) this.findViewById(R.id.rl_qq);
        rl_qq.setOnClickListener(this);
        rl_about_us = (RelativeLayout) this.findViewById(R.id.rl_about_us);
        rl_about_us.setOnClickListener(this);
        rl_share = (RelativeLayout) this.findViewById(R.id.rl_share);
        rl_share.setOnClickListener(this);
        rl_invitedcode = (RelativeLayout) this.findViewById(R.id.rl_invitedcode);
        rl_invitedcode.setOnClickListener(this);
        rl_logoff = (RelativeLayout) this.findViewById(R.id.rl_logoff);
        rl_logoff.setOnClickListener(this);

        rl_private = (RelativeLayout) this.findViewById(R.id.rl_private);
        rl_yhxy = (RelativeLayout) this.findViewById(R.id.rl_yhxy);
        rl_bah = (RelativeLayout) this.findViewById(R.id.rl_bah);
        rl_permission = (RelativeLayout) this.findViewById(R.id.rl_permission);
        rl_permission.setOnClickListener(this);

        rl_private.setOnClickListener(this);
        rl_yhxy.setOnClickListener(this);
        rl_bah.setOnClickListener(this);

        bt_clear = (Button) this.findViewById(R.id.bt_clear);
        rl_clear = (RelativeLayout) this.findViewById(R.id.rl_clear);
        rl_clear.setOnClickListener(this);

        // The callback fires after init(this) has measured storage. Only cache plus data size is
        // shown; app size is logged but not displayed.
        DataCleanManager.getInstance().setDatasListent(new DataCleanManager.OnBackListent() {
            @Override
            public void backData(long cacheSize, long dataSize, long appSize) {
                Log.e(TAG, "缓存大小: " + cacheSize + " 数据大小: " + dataSize + " 应用大小: " + appSize);
                bt_clear.setText("清除缓存（大小" + getSize(cacheSize + dataSize) + ")");
            }
        }).init(this);

        findViewById(R.id.rl_bindmobile).setOnClickListener(this);
        findViewById(R.id.rl_modifypwd).setOnClickListener(this);
        this.findViewById(R.id.rl_wx).setOnClickListener(this);
        findViewById(R.id.rl_edituname).setOnClickListener(this);
        findViewById(R.id.rl_push).setOnClickListener(this);
        this.findViewById(R.id.rl_kf).setOnClickListener(this);

    }

    /**
     * Logoff row, bound in onCreate; onResume hides or shows it together with the other account
     * rows.
     */
    private RelativeLayout rl_logoff;


    /**
     * Formats a byte count with the largest unit it reaches, using integer division that truncates
     * and never rounds. For example, 1572864 bytes (1.5 MiB) is at least 1024*1024, so it gives
     * 1572864/1048576 = 1, shown as "1M"; 2047 gives "1K"; 0 gives "0B". The int product
     * 1024*1024*1024 is 1073741824 and still fits in an int.
     */
    private String getSize(long size) {
        String value;
        if (size >= 1024 * 1024 * 1024) {
            value = new Long(size / (1024 * 1024 * 1024)) + "G";
        } else if (size >= 1024 * 1024) {
            value = new Long(size / (1024 * 1024)) + "M";
        } else if (size >= 1024) {
            value = new Long(size / 1024) + "K";
        } else {
            value = size + "B";
        }
        return value;
    }

    /**
     * The base class handles the click first; each branch below then matches a single view id, so
     * a click runs at most one branch.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // An empty name only shows a prompt. A non-empty name is sent, trimmed, by expertSearch,
        // and the result arrives later in requestReceiver with code 0.
        if (v.getId() == R.id.iv_bt_search) {
            String ename = et_input_ename.getText().toString();
            if (!StringUtils.isEmpty(ename)) {
                expertSearch(ename);
                MobclickAgent.onEvent(this, "search_expert");
                et_input_ename.setText("");
            } else {
                ToastUtils.toast(this, "请输入彩研师名称", 2, 2);
            }
        } else if (v.getId() == R.id.rl_pay_type) {
            openOtherPayDetails();
            MobclickAgent.onEvent(this, "recharge_others");
        } else if (v.getId() == R.id.rl_invitedcode) {
            Intent intent = new Intent(this, BindInvitedCodeActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.rl_check_version) {
            // The server check runs only when the arch type is not "32". On a "32" device, the
            // "already latest" toast is shown without contacting the server.
            boolean is32bit = CommonUtil.getArchType(this).equals("32");
            if (!is32bit) {// 不是32位
                getSoftwareVersion();
            } else {
                ToastUtils.toast(this, "恭喜您，您当前的版本已经是最新！", 2, 2);
            }
        } else if (v.getId() == R.id.rl_tel) {
            MobclickAgent.onEvent(this, "more_telphone");
            CommonUtil.intentToCall(this, "4000000000");
        } else if (v.getId() == R.id.rl_qq) {
            MobclickAgent.onEvent(this, "more_qq");
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://wpa1.qq.com/YOUR_QQ_WPA_ID?_type=wpa&qidian=true"));
            startActivity(intent);
        } else if (v.getId() == R.id.rl_about_us) {
            MobclickAgent.onEvent(this, "about");
            openLocal("extra_aboutus");
        } else if (v.getId() == R.id.rl_share) {
            MobclickAgent.onEvent(this, "share");
            share();
        } else if (v.getId() == R.id.rl_push) {
            Intent intent = new Intent(this, LotteryNumberPushSettingActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.bt_logout) {
            // With no stored user, the button starts login. Otherwise the user must confirm logout
            // first.
            User user = LoginRegisterUtils.getUser(this);
            if (user == null) {
                super.gotoLogin(this);
            } else {
                new AlertDialog.Builder(this).setTitle("").setMessage("确定退出登录吗？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // After logout the button label switches back to login and the account
                        // rows are hidden at once. onResume applies the same state again on the
                        // next resume.
                        MoreActivity.super.gotoLogout();
                        bt_logout.setText("登 录");
                        MobclickAgent.onEvent(MoreActivity.this, "logout");

                        findViewById(R.id.rl_bindmobile).setVisibility(View.GONE);
                        findViewById(R.id.rl_modifypwd).setVisibility(View.GONE);
                        findViewById(R.id.rl_edituname).setVisibility(View.GONE);
                    }
                }).show();
            }
        } else if (v.getId() == R.id.rl_modifypwd) {// 修改密码
            Intent intent = new Intent(this, ModifyPasswordActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.rl_bindmobile) {// 绑定手机
            Intent intent = new Intent(this, BindPhoneActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.rl_edituname) {// 修改用户名
            // Uses currentUser from the last onResume, not a fresh read. The user may rename when
            // they have a bound phone or their uid is on the whitelist. With no user, nothing
            // happens. A user with no phone who is not whitelisted is sent to bind a phone.
            User user = currentUser;
            List<String> whitelist = BBSUtil.getAllWhiteList(this);
            if ((user == null || StringUtils.isEmpty(user.getPhone())) && (user == null || !whitelist.contains(user.getUid()))) {// 已绑定手机或白名单用户才能修改用户名
                if (user != null) {
                    Intent intent = new Intent(this, BindPhoneActivity.class);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(this, ModifyUsernameActivity.class);
                startActivity(intent);
            }
        } else if (v.getId() == R.id.rl_wx) {// 微信客服

            Intent intent = new Intent(MoreActivity.this, RechargeActivity.class);
            intent.putExtra("title", "微信客服");
            intent.putExtra("key", "wexin_kf");
            startActivity(intent);
        } else if (v.getId() == R.id.rl_private) {// 隐私政策
            Intent intent = new Intent(MoreActivity.this, PrivacyActivity.class);
            intent.putExtra("title", "隐私政策");
            startActivity(intent);
        } else if (v.getId() == R.id.rl_permission) {// 权限管理
            Intent intent = new Intent(MoreActivity.this, PermissionActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.rl_yhxy) {// 用户协议
            Intent intent = new Intent(MoreActivity.this, PrivacyActivity.class);
            intent.putExtra("title", "用户协议");
            startActivity(intent);
        } else if (v.getId() == R.id.rl_bah) {// 工信部备案
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse("https://beian.miit.gov.cn/");
            intent.setData(uri);
            startActivity(intent);
        } else if (v.getId() == R.id.rl_logoff) {// 注销

            // The password field is built here so that both dialog buttons can hide its keyboard
            // through the same window token.
            final EditText editText = new EditText(this);
            editText.setHint("登录密码");
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

            new SweetAlertDialog(this, 0).setTitleText("注销操作前需要验证您的登录密码")
                    .setContentText("如果忘记密码，请退出登录，点击\"忘记密码\"，可以通过关联手机重置密码。").setConfirmText("确定").setCustomView(editText).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // The entered password is checked against the user JSON stored locally under
                    // "preference_user", with no network call. If nothing is stored, the dialog
                    // stays open and nothing happens.
                    final String value = PreferencesUtils.getString(net.taltaria.activity.more.MoreActivity.this, "preference_user");

                    // 读取本地用户数据
                    if (StringUtils.isBlank(value)) {
                        return;
                    } else {
                        // 格式化实体对象
                        User user = GsonUtils.fromJson(value, User.class);

                        // An empty stored password counts as a mismatch, so such users always get
                        // the error tip and cannot reach logoff this way.
                        if (StringUtils.isEmpty(user.getPassword()) || !editText.getText().toString().equals(user.getPassword())) {
                            LoginRegisterUtils.setErrorTips(editText, "密码错误");
                        } else {
                            // On a match, the logoff screen starts and this activity finishes
                            // before the dialog is dismissed.
                            Intent intent = new Intent(MoreActivity.this, LogoffActivity.class);
                            startActivity(intent);
                            finish();

                            sDialog.cancel();
                        }
                    }
                }
            }).setCancelText("取消").setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    sDialog.cancel();
                }
            }).show();

        } else if (v.getId() == R.id.rl_clear) {// 清除缓存
            // On confirm, image cache, app data and all shared preferences are wiped in that
            // order. Wiping the preferences also removes the stored user that the logoff check
            // reads.
            new SweetAlertDialog(this, 3).setTitleText("确定清除缓存吗").setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    // 清除glide默认文件夹
                    GlideCacheUtil.getInstance().clearImageAllCache(MoreActivity.this);
                    // 清除缓存
                    DataCleanManager.cleanApplicationData(MoreActivity.this);
                    // 清除全部SharedPreferences数据
                    PreferencesUtils.removeAll(MoreActivity.this);
                    // The label is reset to a fixed zero value rather than being measured again.
                    bt_clear.setText("清除缓存（大小0m)");
                    sDialog.cancel();
                }
            }).setCancelText("取消").setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    sDialog.cancel();
                }
            }).show();
        } else if (v.getId() == R.id.iv_more || v.getId() == R.id.rl_kf) {// 客服
            // Opens the support URL from ConstantsURL in whatever app handles VIEW for it; iv_more
            // and rl_kf share this branch.
            String baseUrl = ConstantsURL.getKf_Base_Url(this);

            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri url = Uri.parse(baseUrl);
            intent.setData(url);
            startActivity(intent);
        }
    }

    /**
     * A single receiver serves both requests, told apart by requestCode. Status 10200 with a
     * non-empty body counts as a usable reply; everything else falls to an error toast or to
     * silence.
     */
    private final RequestReceiver requestReceiver = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {
            // Search replies (code 0) are parsed only on success. A failed search reply skips the
            // version branch and reaches the final network-error toast.
            if (requestCode == 0 && status == 10200 && body != null && body.length() > 0) {
                parseJson(body, requestCode);
            } else if (requestCode == 2) {
                if (body != null && body.length() > 0 && status == 10200) {
                    try {
                        BaseModel baseModel = JSON.parseObject(body, BaseModel.class);
                        if (baseModel.isSuccess()) {
                            // The "data" object is serialized back to a string and parsed again as
                            // SoftwareVersion. A missing "data" key throws and is caught below as
                            // a network error.
                            String data = JSON.parseObject(body).getJSONObject("data").toJSONString();
                            SoftwareVersion softwareVersion = JSON.parseObject(data, SoftwareVersion.class);
                            // Only the exact string "1" makes the update forced; any other value,
                            // including null, does not.
                            boolean forceUpdate = "1".equals(softwareVersion.getForce());
                            DownloadManager manager = new DownloadManager(MoreActivity.this, forceUpdate);
                            int curversionCode = Utils.getAppVersionCode(MoreActivity.this);
                            SoftwareUpdate softwareUpdate = new SoftwareUpdate();
                            softwareUpdate.setAndroid_version(softwareVersion.getVersion());
                            softwareUpdate.setAndroid_force(softwareVersion.getForce());
                            softwareUpdate.setAndroid_softname("(" + curversionCode + "-->" + softwareVersion.getVersion() + ")");
                            softwareUpdate.setAndroid_updata_description(softwareVersion.getDescription());
                            softwareUpdate.setAndroid_download_url(softwareVersion.getDownloadurl());
                            softwareUpdate.setAndroid_softname(softwareVersion.getSoftname());

                            // The server version is parsed as an int and compared with the
                            // installed version code. For example, server "42" against installed
                            // 41 starts the download flow, while 41 against 41 shows the
                            // up-to-date toast. A non-numeric version throws and lands in the
                            // catch.
                            if (Integer.parseInt(softwareVersion.getVersion()) > curversionCode) {
                                manager.checkDownload(softwareUpdate, MoreActivity.this);
                            } else {
                                ToastUtils.toast(MoreActivity.this, "恭喜您，您当前的版本已经是最新！", 2, 2);
                            }
                        } else {
                            ToastUtils.toast(MoreActivity.this, "网络出现问题，请检查您的网络", 0, 2);
                        }
                    } catch (Exception e) {
                        Log.d(TAG, "version check failed", e);
                        ToastUtils.toast(MoreActivity.this, "网络出现问题，请检查您的网络", 0, 2);
                    }

                }

                MoreActivity.super.stopProgress();
            } else {
                // Reached by a failed search reply or by any request code other than 0 and 2.
                ToastUtils.toast(MoreActivity.this, "网络出现问题，请检查您的网络", 0, 2);
            }
        }
    };

    /**
     * Reloads the user on each resume, so label and row visibility follow logins or logouts done
     * in other screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Saved to currentUser for later use by the rename branch in onClick.
        currentUser = LoginRegisterUtils.getUser(this);
        if (currentUser != null) {
            bt_logout.setText("退出登录");
            if (!StringUtils.isBlank(currentUser.getPhone())) {
                Button btn_bindmobile = (Button) this.findViewById(R.id.bt_bindmobile);
                btn_bindmobile.setText("修改绑定手机");
            }
        }

        MobclickAgent.onEvent(this, "more");

        // The user is read a second time here; both reads come from the same helper during a
        // single resume.
        if (LoginRegisterUtils.getUser(this) == null) {
            findViewById(R.id.rl_bindmobile).setVisibility(View.GONE);
            findViewById(R.id.rl_modifypwd).setVisibility(View.GONE);
            findViewById(R.id.rl_edituname).setVisibility(View.GONE);
            rl_logoff.setVisibility(View.GONE);
        } else {
            findViewById(R.id.rl_bindmobile).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_modifypwd).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_edituname).setVisibility(View.VISIBLE);
            rl_logoff.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Part of the LoginListener contract; both callbacks have empty bodies, and onResume does the
     * refresh instead.
     */
    @Override
    public void onLoginSuccess(User user) {
    }

    @Override
    public void onLoginFailed(String failMessage) {

    }

    /**
     * Opens bundled HTML content picked by key; the about row passes "extra_aboutus".
     */
    private void openLocal(String key) {
        Intent intent = new Intent(this, LocalHtmlActivity.class);
        intent.putExtra("key", key);
        startActivity(intent);
    }

    /**
     * Opens the bank-transfer payment page, built from the configured base URL, in the in-app link
     * viewer.
     */
    private void openOtherPayDetails() {
        Intent intent = new Intent(this, ExternalLinksActivity.class);
        intent.putExtra("url", ConstantsURL.getLebi_Base_Url(this) + "/recharge/paylist.html");
        intent.putExtra("title", "银行汇款转账");
        startActivity(intent);
    }

    /**
     * Posts the expert search. The common parameters plus the trimmed name are joined into one
     * string, encoded with Authcode under a key, and sent as a single "code" field with request
     * code 0.
     */
    private void expertSearch(String ename) {
        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> parameters = CommonUtil.getCommonParameters(this);

        parameters.add(new BasicNameValuePair("ename", ename.trim()));
        List<NameValuePair> httpParameters = new ArrayList<NameValuePair>();
        httpParameters.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(parameters),
                "YOUR_LEBI_API_KEY")));
        String url = ConstantsURL.getLebi_Base_Url(this) + "/Experts/search";
        connectionHelper.httpPost(url, 0, httpParameters, requestReceiver, userAgent);
    }

    /**
     * Starts the progress indicator before posting; requestReceiver's code-2 branch stops it. The
     * request carries app key, channel from manifest metadata, platform, and a millisecond
     * timestamp, all encoded into one "code" field.
     */
    private void getSoftwareVersion() {
        super.startProgress(this);
        String url = ServerAPI.postSoftwareVersionUrl(this);
        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> parameters = CommonUtil.getCommonParameters(this);
        parameters.add(new BasicNameValuePair("appkey", "YOUR_APP_KEY"));
        parameters.add(new BasicNameValuePair("market", Utils.getMetaValue(this, "UMENG_CHANNEL")));
        parameters.add(new BasicNameValuePair("plat", "and"));
        parameters.add(new BasicNameValuePair("codetime", "" + new Date().getTime()));

        List<NameValuePair> httpParameters = new ArrayList<NameValuePair>();
        httpParameters.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(parameters),
                "YOUR_LECAI_API_KEY")));
        connectionHelper.httpPost(url, 2, httpParameters, requestReceiver, userAgent);
    }

    /**
     * Handles only viewType 0, the expert search. A blank body or any other type is ignored.
     */
    private void parseJson(String json, int viewType) {
        if (StringUtils.isBlank(json)) {
            return;
        }
        if (viewType == 0) {
            try {
                Expert expert = JSON.parseObject(json, Expert.class);
                // An eid that is present and parses to a positive int opens that expert's page.
                // Zero, a negative or a missing eid shows "no such expert", and a non-numeric eid
                // throws and is only logged.
                if (expert.getEid() != null && Integer.parseInt(expert.getEid()) > 0) {
                    Intent intent = new Intent(this, ExpertActivity.class);
                    intent.putExtra("eid", expert.getEid());
                    startActivity(intent);
                } else {
                    ToastUtils.toast(this, "无此彩研师");
                }
            } catch (Exception e) {
                // The raw body goes into the log tag argument and the exception message into the
                // log text.
                Log.d("parse json: " + json + ",", e.getMessage());
            }
        }
    }

    /**
     * Builds the share link from the home base URL plus a fixed page and appends it to the end of
     * the share text, then hands all three values to the base class share.
     */
    private void share() {
        String shareUrl = ConstantsURL.getHome_Base_Url(this) + "app/lcapp.html";
        String shareTitle = "示例网APP - 原创+专业+人气旺，踏实服务我国彩票公益事业，体彩福彩门户网站";
        String shareTxt = "「快乐博彩尽在示例」示例网是当前中国彩票互联网行业的领导者，提供专业的福利彩票、体育彩票、竞彩等彩票资讯图表分析数据服务，高命中率的预测推荐，彩票专家名人在示例论坛提供在线讨论交流服务。: " + shareUrl;
        super.share(shareUrl, shareTitle, shareTxt);
    }

    /**
     * Just passes the result to the base class; this screen adds no handling of its own.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
