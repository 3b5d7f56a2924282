/*
 * Profile screen for the logged-in user: it shows name, UID, lebi balance and avatar fetched from
 * the server, and sends taps on its rows to record, follow, setting and recharge screens. onCreate
 * binds the rows and the header settings icon to onClick. onResume re-reads the stored user and
 * finishes the screen when there is none; otherwise getUserInfo posts an encoded request. The
 * reply reaches requestReceiver under request code 10, which hands a non-empty body to parseJson
 * to fill the views. The user field is shared: parseJson replaces it with the fetched copy, and
 * the recharge branch passes it on.
 */
package net.taltaria.activity.lebinew;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.joanzapata.iconify.widget.IconButton;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.activity.cqssc.CQSSCChargeListActivity;
import net.taltaria.activity.cqssc.CQSSCConsumeSetListActivity;
import net.taltaria.activity.cqssc.CQSSCHistoryListActivity;
import net.taltaria.activity.cqssc.CQSSCSetSeparateActivity;
import net.taltaria.activity.more.MoreActivity;
import net.taltaria.activity.profile.RechargeWebActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.LoginListener;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.RoundedImageView;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 新乐彩我的乐彩
 *
 */
public class LebiRecordsActivity extends LCBaseActivity implements View.OnClickListener, LoginListener {

    public static final String TAG = "LebiRecordsActivity";

    /**
     * Overwritten in onCreate from the saved lebi lotid preference, which falls back to "3d".
     */
    private String lotid = "kl8";// 乐彩彩种lotid

    private IconButton ibt_charge;// 充值按钮
    private TextView iv_user_name;// 用户名
    private TextView iv_user_changedname;// 用户昵称
    private TextView iv_user_lebi;// 乐币
    private TextView iv_user_id; // 用户uid

    private TextView tv_title, tv_login;
    private RelativeLayout rl_buylist, rl_buysetlist, rl_history, rl_followed, rl_charge, rl_charge_records, rl_separate;
    private RoundedImageView iv_user_avatar; // 用户头像

    /**
     * Starts as the locally stored login, is replaced by the server copy when parseJson accepts a
     * reply, and is what the recharge screen receives.
     */
    private User user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_lebinew_records);
        setBackButton(this);
        lotid = PreferencesUtils.getString(this, "PREFERENCE_LEBINEW_LOTID", "3d");

        hideHeaderButton(this, R.id.iv_updown);
        ImageView iv_more = (ImageView) findViewById(R.id.iv_more);
        iv_more.setVisibility(View.VISIBLE);
        iv_more.setImageResource(R.drawable.icon_setting_white);
        iv_more.setOnClickListener(this);

        MobclickAgent.onEvent(this, "lebi_profile");
        user = LoginRegisterUtils.getUser(this);
        // finish() only schedules closing; the remaining view setup below still runs.
        if (user == null) {
            finish();
        }

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("我的");

        rl_buysetlist = (RelativeLayout) findViewById(R.id.rl_buysetlist);
        rl_buysetlist.setOnClickListener(this);

        rl_buylist = (RelativeLayout) findViewById(R.id.rl_buylist);
        rl_buylist.setOnClickListener(this);
        rl_history = (RelativeLayout) findViewById(R.id.rl_history);
        rl_history.setOnClickListener(this);
        rl_followed = (RelativeLayout) findViewById(R.id.rl_followed);
        rl_followed.setOnClickListener(this);
        rl_charge = (RelativeLayout) findViewById(R.id.rl_charge);
        rl_charge.setOnClickListener(this);
        rl_charge_records = (RelativeLayout) findViewById(R.id.rl_charge_records);
        rl_charge_records.setOnClickListener(this);
        rl_separate = (RelativeLayout) findViewById(R.id.rl_separate);
        rl_separate.setOnClickListener(this);

        // Gets no listener here; parseJson only sets its text to show the balance.
        ibt_charge = (IconButton) findViewById(R.id.ibt_charge);

        iv_user_name = (TextView) findViewById(R.id.iv_user_name);
        iv_user_changedname = (TextView) findViewById(R.id.iv_user_changedname);
        iv_user_lebi = (TextView) findViewById(R.id.iv_user_lebi);
        iv_user_id = (TextView) findViewById(R.id.iv_user_id);
        // The recharge icon next to the user info shares its branch in onClick with the recharge
        // row.
        findViewById(R.id.iv_user_recharge).setOnClickListener(this);

        tv_login = (TextView) findViewById(R.id.tv_login);
        tv_login.setOnClickListener(this);
        iv_user_avatar = (RoundedImageView) findViewById(R.id.iv_user_avatar);
        iv_user_avatar.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so a logout made on another screen closes this one, and a
        // present user triggers a fresh fetch.
        user = LoginRegisterUtils.getUser(this);
        if (user != null) {
            getUserInfo();
        } else {
            finish();
        }
    }

    /**
     * Builds the common parameters with the user, joins them into one string, encodes it with
     * Authcode under a fixed key and posts it as the single "code" field; request code 10 routes
     * the reply to the matching case in requestReceiver, which also stops the progress started
     * here.
     */
    public void getUserInfo() {
        super.startProgress(this);

        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> parameters = CommonUtil.getCommonParametersWithUser(this);
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(parameters),
                "LEBI_URLCODE_API")));
        connectionHelper.httpPost(ConstantsURL.getLebi_Base_Url(this) + "/Experts/getuser", 10,
                nameValuePairs, requestReceiver, userAgent);
    }

    /**
     * Blank input is ignored; status "1" fills the header views; a null parse or status "-100"
     * logs the user out; any other status leaves the views unchanged, and parse exceptions are
     * only logged.
     */
    private void parseJson(String jsonResult) {
        if (StringUtils.isBlank(jsonResult)) {
            return;
        }
        try {
            User tempUser = JSON.parseObject(jsonResult, User.class);
            if (tempUser != null && "1".equals(tempUser.getStatus())) {
                // A missing balance is shown as "0", both on this button and in the balance label
                // below.
                ibt_charge.setText("{fa-rmb}   在线充值 (余额：" + (tempUser.getLebi() != null ? tempUser.getLebi() : "0") + "乐币）");
                user = tempUser;

                iv_user_name.setTextSize(15);
                iv_user_name.setTextColor(getResources().getColor(R.color.white));
                iv_user_name.setVisibility(View.VISIBLE);
                iv_user_lebi.setVisibility(View.VISIBLE);
                iv_user_id.setVisibility(View.VISIBLE);
                tv_login.setVisibility(View.GONE);
                // The display name prefers uname and falls back to username when uname is null.
                iv_user_name.setText(user.getUname() != null ? user.getUname() : user.getUsername());
                iv_user_id.setText("用户编号(UID)：" + (user.getUid() != null ? user.getUid() : ""));
                iv_user_lebi.setText((user.getLebi() != null ? user.getLebi() : "0") + "乐币");
                if (user.getPic() != null) {
                    // The avatar is loaded as a bitmap and wrapped in a circular
                    // RoundedBitmapDrawable instead of being set directly; with no picture URL the
                    // default avatar drawable is used.
                    Glide.with(LebiRecordsActivity.this)
                            .asBitmap()
                            .load(user.getPic())
                            .into(new BitmapImageViewTarget(iv_user_avatar) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(LebiRecordsActivity.this.getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    iv_user_avatar.setImageDrawable(circularBitmapDrawable);
                                }
                            });
                } else {
                    iv_user_avatar.setImageResource(R.drawable.bg_avatar_user);
                }
            } else {
                // The && binds tighter than ||, so this reads as "no user parsed, or status -100".
                if (tempUser == null || tempUser != null && "-100".equals(tempUser.getStatus())) {
                    LoginRegisterUtils.Logout(LebiRecordsActivity.this);
                }
            }
        } catch (Exception e) {
            Log.d("parse json: " + jsonResult + ",", e.getMessage());
        }
    }

    /**
     * Only request code 10 with status 10200 and a non-empty body is parsed, yet stopProgress runs
     * for every result, so the spinner ends on failures as well.
     */
    private final RequestReceiver requestReceiver = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {
            switch (requestCode) {
                case 10:
                    switch (status) {
                        case 10200:
                            if (!StringUtils.isEmpty(body)) {
                                parseJson(body);
                            }
                            break;
                        default:
                            break;
                    }
                    break;
            }
            stopProgress();
        }
    };

    @Override
    public void onClick(View v) {
        // The base class gets the click first; the chain below then matches the view id against
        // this screen's rows.
        super.onClick(v);
        if (v.getId() == R.id.rl_buysetlist) {
            // 购彩设置
            startActivity(new Intent(LebiRecordsActivity.this, CQSSCConsumeSetListActivity.class));
        } else if (v.getId() == R.id.rl_buylist) {
            // 购彩记录
            startActivity(new Intent(LebiRecordsActivity.this, LebiConsumeListActivity.class));
        } else if (v.getId() == R.id.rl_history) {
            // 已出历史
            startActivity(new Intent(LebiRecordsActivity.this, CQSSCHistoryListActivity.class));
        } else if (v.getId() == R.id.rl_followed) {
            // 已跟专家
            startActivity(new Intent(LebiRecordsActivity.this, LebiFollowedListActivity.class));
        } else if (v.getId() == R.id.rl_charge || v.getId() == R.id.iv_user_recharge) {
            MobclickAgent.onEvent(this, "lebi_goto_charge");
            Intent intent = new Intent(this, RechargeWebActivity.class);
            // The recharge screen receives the current user object, the server copy once parseJson
            // has accepted a reply.
            intent.putExtra("user", user);
            startActivity(intent);
        } else if (v.getId() == R.id.rl_charge_records) {
            // 充值记录
            startActivity(new Intent(LebiRecordsActivity.this, CQSSCChargeListActivity.class));
        } else if (v.getId() == R.id.iv_more) {
            // 设置
            startActivity(new Intent(LebiRecordsActivity.this, MoreActivity.class));
        } else if (v.getId() == R.id.rl_separate) {
            Intent intent = new Intent(LebiRecordsActivity.this, CQSSCSetSeparateActivity.class);
            // The split settings screen is opened with the fixed id "lebi" rather than the lotid
            // field.
            intent.putExtra("lotid", "lebi");
            startActivity(intent);
        }
    }


}
