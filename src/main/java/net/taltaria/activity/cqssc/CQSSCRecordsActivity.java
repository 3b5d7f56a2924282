/*
 * Shows the logged-in user's profile page for the lottery id stored in preferences and links it to
 * purchase, history, follow, recharge and settings screens. onCreate wires the rows to this
 * activity's onClick. Each onResume runs a background login, re-reads the stored user and, if
 * there is one, posts a getuser request. Its reply fills the name, id, balance and avatar and
 * replaces the user field with the server's copy. Without a stored user the activity closes, and
 * an expired-session status in the reply logs the user out.
 */
package net.taltaria.activity.cqssc;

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

import net.taltaria.activity.more.MoreActivity;
import net.taltaria.activity.profile.RechargeWebActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.LoginListener;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.RoundedImageView;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CQSSCRecordsActivity extends LCBaseActivity implements View.OnClickListener, LoginListener{

	public static final String TAG = "CQSSCRecordsActivity";

	private User user;
	private RelativeLayout rl_buysetlist;
	private RelativeLayout rl_buylist; 
	private RelativeLayout rl_history;
	private RelativeLayout rl_followed;
	private RelativeLayout rl_charge;
	private RelativeLayout rl_charge_records;
	private RelativeLayout rl_separate;
	private IconButton ibt_charge;
	
	private TextView iv_user_name;
	private TextView tv_login;
	private TextView iv_user_changedname;
	private TextView iv_user_lebi;
	private TextView iv_user_id;
	private RoundedImageView iv_user_avatar;
	private String lotid = "kl8"; //默认快乐8
	private TextView tv_title;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cqssc_records);

		setBackButton(this);
		lotid = PreferencesUtils.getString(this, "PREFERENCE_SSC_LOTID",
				"kl8");
		// Every occurrence of "old" is removed, so for example a stored "kl8old" yields "kl8".
		lotid = lotid.replace("old", "");
		
		hideHeaderButton(this, R.id.iv_updown);
		ImageView iv_more = (ImageView) findViewById(R.id.iv_more);
		iv_more.setVisibility(View.VISIBLE);
		iv_more.setImageResource(R.drawable.icon_setting_white);
		iv_more.setOnClickListener(this);
		
		MobclickAgent.onEvent(this, lotid + "_profile");
		
		// finish() only schedules closing, so the view setup below still runs when no user is
		// stored.
		user = LoginRegisterUtils.getUser(this);
		if (user == null) {
			finish();
		}
		
		tv_title = (TextView) findViewById(R.id.tv_title);
		// The title combines a fixed prefix with the lottery name looked up for lotid.
		tv_title.setText("我的" + LotteryNumberUtils.getLotnameByLotid(lotid));
		
		
		rl_buysetlist = (RelativeLayout) findViewById(R.id.rl_buysetlist);
		rl_buysetlist.setOnClickListener(this);
		rl_buylist = (RelativeLayout) findViewById(R.id.rl_buylist);
		rl_buylist.setOnClickListener(this);
		rl_history= (RelativeLayout) findViewById(R.id.rl_history);
		rl_history.setOnClickListener(this);
		rl_followed = (RelativeLayout) findViewById(R.id.rl_followed);
		rl_followed.setOnClickListener(this);
		rl_charge = (RelativeLayout) findViewById(R.id.rl_charge);
		rl_charge.setOnClickListener(this);
		rl_charge_records = (RelativeLayout) findViewById(R.id.rl_charge_records);
		rl_charge_records.setOnClickListener(this);
		rl_separate = (RelativeLayout) findViewById(R.id.rl_separate);
		rl_separate.setOnClickListener(this);
		ibt_charge = (IconButton) findViewById(R.id.ibt_charge);
		
		iv_user_name = (TextView) findViewById(R.id.iv_user_name);
		iv_user_changedname = (TextView) findViewById(R.id.iv_user_changedname);
		iv_user_lebi = (TextView) findViewById(R.id.iv_user_lebi);
		iv_user_id = (TextView) findViewById(R.id.iv_user_id);
		
		findViewById(R.id.iv_user_recharge).setOnClickListener(this);
		tv_login = (TextView) findViewById(R.id.tv_login);
		tv_login.setOnClickListener(this);
		iv_user_avatar = (RoundedImageView) findViewById(R.id.iv_user_avatar);
		iv_user_avatar.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// backgroundLogin is skipped once finish() has been called, for example from onCreate when
		// no user is stored.
		if (!this.isFinishing()) {
			new LoginRegisterUtils(this).backgroundLogin();
		}
		
		user = LoginRegisterUtils.getUser(this);
		// Without a stored user the screen closes instead of requesting details.
		if (user != null) {
			getUserInfo();
		} else {
			finish();
		}
	}

	/**
	 * 获取个人信息
	 */
	public void getUserInfo() {
		// Encodes the common user parameters with the "LEBI_URLCODE_API" key into one code field.
		// Request code 10 is the only code requestReceiver parses, and the receiver stops this
		// progress indicator for every reply.
		super.startProgress(this);
		
		ConnectionHelper helper = ConnectionHelper.obtainInstance();
		List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(this);
		List<NameValuePair> nps = new ArrayList<NameValuePair>();
		nps.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(params), "LEBI_URLCODE_API")));
		helper.httpPost(ConstantsURL.getLebi_Base_Url(this) + "/Experts/getuser", 10, nps, requestReceiver, userAgent);
	}

	private void parseJson(String msg) {
		if (StringUtils.isBlank(msg)) { 
			return;
		}
		try {
			User supUser = JSON.parseObject(msg, User.class);
			// Only status "1" updates the page, and the server's copy replaces the stored user;
			// other statuses besides "-100" leave everything unchanged.
			if (supUser != null && "1".equals(supUser.getStatus())) {
				
				// A null balance is shown as 0, both here and in the balance label below.
				ibt_charge.setText("{fa-rmb}   在线充值 (余额：" + (supUser.getLebi() != null ? supUser.getLebi() : "0") + "乐币）");
				user = supUser;
				iv_user_name.setTextSize(15);
				iv_user_name.setTextColor(getResources().getColor(R.color.white));
				iv_user_name.setVisibility(View.VISIBLE);
				iv_user_lebi.setVisibility(View.VISIBLE);
				iv_user_id.setVisibility(View.VISIBLE);
				tv_login.setVisibility(View.GONE);
				// Falls back to username when uname is null; a missing UID leaves the label suffix
				// empty.
				iv_user_name.setText(user.getUname() != null ? user.getUname() : user.getUsername());
				iv_user_id.setText("用户编号(UID)：" + (user.getUid() != null ? user.getUid() : ""));
				iv_user_lebi.setText((user.getLebi() != null ? user.getLebi() : "0") + "乐币");
				
				if (user.getPic() != null) {
					// Glide loads the avatar as a bitmap so it can be wrapped in a circular
					// RoundedBitmapDrawable before display.
					Glide.with(this)
					.asBitmap()
					.load(user.getPic())
					.into(new BitmapImageViewTarget(iv_user_avatar) {
						@Override
						protected void setResource(Bitmap resource) {
							RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
							circularBitmapDrawable.setCircular(true);
							iv_user_avatar.setImageDrawable(circularBitmapDrawable);
						}
					});
				} else {
					// Users without a picture get the bundled default avatar.
					iv_user_avatar.setImageResource(R.drawable.bg_avatar_user);
				}
			} else if (supUser == null
					|| (supUser != null && "-100".equals(supUser.getStatus()))){
				//过期要重新登录
				LoginRegisterUtils.Logout(this);
			}
			
		} catch (Exception e) {
			// A malformed reply is only logged and leaves the page as it was.
			Log.d("parse json: " + msg + ",", e.getMessage());
		}
	}

	@Override
	public void onClick(View v) {
		// The base class sees every click first; the branches below then match on view id.
		super.onClick(v);
		
		if (v.getId() == R.id.rl_buysetlist) {
			Intent intent = new Intent(this, CQSSCConsumeSetListActivity.class);
			startActivity(intent);			
		} else if (v.getId() == R.id.rl_buylist) {
			Intent intent = new Intent(this, CQSSCConsumeListActivity.class);
			startActivity(intent);			
		} else if (v.getId() == R.id.rl_history) {
			startActivity(new Intent(this, CQSSCHistoryListActivity.class));
		} else if(v.getId() == R.id.rl_followed) {
			startActivity(new Intent(this, CQSSCFollowedListActivity.class));
		} else if (v.getId() == R.id.rl_charge
				|| v.getId() == R.id.iv_user_recharge) {
			
			// rl_charge and iv_user_recharge share this branch. The recharge page receives the
			// user from the last successful getuser reply, or the stored user if none has arrived.
			MobclickAgent.onEvent(this, lotid + "_goto_charge");
			Intent intent = new Intent(this, RechargeWebActivity.class);
			intent.putExtra("user", user);
			startActivity(intent);			
		} else if (v.getId() == R.id.rl_charge_records) {
			Intent intent = new Intent(this, CQSSCChargeListActivity.class);
			startActivity(intent);			
		} else if (v.getId() == R.id.iv_more) {
			Intent intent = new Intent(this, MoreActivity.class);
			startActivity(intent);			
		} else if (v.getId() == R.id.rl_separate) {
			Intent intent = new Intent(this, CQSSCSetSeparateActivity.class);
			startActivity(intent);			
		}
	}

	private final RequestReceiver requestReceiver = new RequestReceiver() {
		@Override
		public void onResult(int status, int requestCode, String body) {
			// Replies to other request codes, failed statuses and empty bodies are not parsed, but
			// all of them still stop the progress indicator below.
			if (requestCode == 10) {
				if (status == 10200) {
					if (!StringUtils.isEmpty(body)) {
						parseJson(body);
					}
				}
			}
			CQSSCRecordsActivity.super.stopProgress();
		}
	};

}
