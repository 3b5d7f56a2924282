/*
 * Presents a menu of recharge channels and customer-service contacts, and sends each tapped row to
 * a payment screen, a web page, a dialer or another app. onCreate takes the user from the intent
 * extras or the stored login, hides the ZNY row when ServerAPI returns no pay types, and registers
 * this activity as the click listener of every row. onClick then dispatches on the view id. The
 * transfer and WeChat-service rows all open RechargeActivity and differ only in their "title" and
 * "key" extras. onResume sends the user to login whenever the base class holds no currentUser.
 */
package net.taltaria.activity.profile;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.taltaria.common.ServerAPI;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.other.ExternalLinksActivity;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.model.Paytype;

public class RechargeListActivity extends LCBaseActivity implements
		View.OnClickListener {

	private static final long serialVersionUID = 1L;
	private TextView tv_title;
	private RelativeLayout rl_zny;
	private RelativeLayout rl_weixinpay;
	private RelativeLayout rl_unionpay;
	private RelativeLayout rl_pppay;
	private RelativeLayout rl_lotbar;
	private RelativeLayout rl_pay_type;
	private RelativeLayout rl_zz_alipay;
	private RelativeLayout rl_zz_code_alipay;
	private RelativeLayout rl_zz_wxpay;
	private RelativeLayout rl_zz_code_wxpay;
	private User user;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge_list);
		// When the server returns null or an empty list, the ZNY row is made GONE. It still
		// receives a listener below, but a GONE view cannot be tapped.
		List<Paytype> paylist = ServerAPI.getPaytype(this);
		if (paylist == null || paylist.size() == 0) {
			findViewById(R.id.rl_zny).setVisibility(View.GONE);
		}
		// Any extras bundle counts here, so a passed-in user takes precedence. The stored login is
		// read only when there are no extras. If that lookup also fails, gotoLogin is called but
		// setup continues.
		if (getIntent() != null && getIntent().getExtras() != null)
			user = (User) getIntent().getExtras().get("user");
		else {
			user = LoginRegisterUtils.getUser(this);
			if (user == null) {
				super.gotoLogin(null);
			}
		}
		super.hideHeaderButton(this, R.id.iv_updown);
		Button bt_back = (Button) findViewById(R.id.bt_back);
		if (bt_back != null) {
			bt_back.setOnClickListener(this);
		}
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("选择充值方式");
		rl_pay_type = (RelativeLayout) findViewById(R.id.rl_pay_type);
		rl_pay_type.setOnClickListener(this);
		rl_zny = (RelativeLayout) findViewById(R.id.rl_zny);
		rl_zny.setOnClickListener(this);
		rl_weixinpay = (RelativeLayout) findViewById(R.id.rl_weixinpay);
		rl_weixinpay.setOnClickListener(this);
		rl_unionpay = (RelativeLayout) findViewById(R.id.rl_unionpay);
		rl_unionpay.setOnClickListener(this);
		rl_pppay = (RelativeLayout) findViewById(R.id.rl_pppay);
		rl_pppay.setOnClickListener(this);
		rl_zz_alipay = (RelativeLayout) findViewById(R.id.rl_zz_alipay);
		rl_zz_alipay.setOnClickListener(this);
		rl_zz_wxpay = (RelativeLayout) findViewById(R.id.rl_zz_wxpay);
		rl_zz_wxpay.setOnClickListener(this);
		rl_lotbar = (RelativeLayout) findViewById(R.id.rl_lotbar);
		rl_lotbar.setOnClickListener(this);
		rl_zz_code_wxpay = (RelativeLayout) findViewById(R.id.rl_zz_code_wxpay);
		rl_zz_code_wxpay.setOnClickListener(this);
		rl_zz_code_alipay = (RelativeLayout) findViewById(R.id.rl_zz_code_alipay);
		rl_zz_code_alipay.setOnClickListener(this);
		findViewById(R.id.rl_kf).setOnClickListener(this);
		findViewById(R.id.rl_tel).setOnClickListener(this);
		findViewById(R.id.rl_qq).setOnClickListener(this);
		findViewById(R.id.rl_wx).setOnClickListener(this);
	}

	/**
	 * This runs each time the page returns to the foreground, so a logout made elsewhere still
	 * leads back to login.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (currentUser == null) {
			super.gotoLogin(null);
		}
	}

	@Override
	public void onClick(View v) {
		// The base class handles the click first, then the row-specific branch below runs.
		super.onClick(v);
		// The header's iv_more icon and the service row share one action: the service URL is
		// handed to whatever app handles ACTION_VIEW.
		if (v.getId() == R.id.iv_more || v.getId() == R.id.rl_kf) {
			String lebi_kf_url = ConstantsURL
					.getKf_Base_Url(RechargeListActivity.this);
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			Uri content_url = Uri.parse(lebi_kf_url);
			intent.setData(content_url);
			startActivity(intent);
		} else if (v.getId() == R.id.rl_pay_type) {
			MobclickAgent.onEvent(this, "recharge_others");
			Intent intent = new Intent(this, ExternalLinksActivity.class);
			// The uid comes from a fresh LoginRegisterUtils lookup rather than the user field, and
			// is appended to the path with "&uid=".
			intent.putExtra("url", ConstantsURL
					.getLebi_Base_Url(this)
					+ "/recharge/paylist.html&uid="
					+ LoginRegisterUtils.getUser(this).getUid());
			intent.putExtra("title", "转账汇款");
			startActivity(intent);
		} else if (v.getId() == R.id.rl_zny) {// zny
			MobclickAgent.onEvent(this, "recharge_zny");
			Intent intent = new Intent(this, RechargeZNYActivity.class);
			// Forwarding the user means the next screen takes its extras path instead of the
			// stored login, as RechargePPActivity does.
			intent.putExtra("user", user);
			startActivity(intent);
		} else if (v.getId() == R.id.rl_weixinpay) {// 微信
			MobclickAgent.onEvent(this, "recharge_weixin");
			Intent intent = new Intent(this, RechargeWeixinActivity.class);
			intent.putExtra("user", user);
			startActivity(intent);
		} else if (v.getId() == R.id.rl_unionpay) {// 银联
			MobclickAgent.onEvent(this, "recharge_union");
			Intent intent = new Intent(this, RechargeAliPayActivity.class);
			startActivity(intent);
		} else if (v.getId() == R.id.rl_pppay) {// PPPay
			MobclickAgent.onEvent(this, "recharge_pp");
			Intent intent = new Intent(this, RechargePPActivity.class);
			intent.putExtra("user", user);
			startActivity(intent);
		} else if (v.getId() == R.id.rl_zz_wxpay) {// zz微信
			// The "key" extra ("wexin", "wexin2", "alipay", "alipay2", "wexin_kf") selects which
			// variant RechargeActivity shows. The "title" extra is only the header text.
			Intent intent = new Intent(this, RechargeActivity.class);
			intent.putExtra("title", "微信转账支付");
			intent.putExtra("key", "wexin");
			startActivity(intent);
		} else if (v.getId() == R.id.rl_zz_code_wxpay) {// zz微信二维码
			Intent intent = new Intent(this, RechargeActivity.class);
			intent.putExtra("title", "微信收款二维码");
			intent.putExtra("key", "wexin2");
			startActivity(intent);
		} else if (v.getId() == R.id.rl_zz_alipay) {// zz支付宝
			Intent intent = new Intent(this, RechargeActivity.class);
			intent.putExtra("title", "支付宝转账支付");
			intent.putExtra("key", "alipay");
			startActivity(intent);
		} else if (v.getId() == R.id.rl_zz_code_alipay) {// zz支付宝二维码
			Intent intent = new Intent(this, RechargeActivity.class);
			intent.putExtra("title", "支付宝收款二维码");
			intent.putExtra("key", "alipay2");
			startActivity(intent);
		} else if (v.getId() == R.id.rl_lotbar) {// Lotbar
			MobclickAgent.onEvent(this, "lotbar");
			final PackageManager packageManager = getPackageManager();
			final Intent intent = new Intent();
			final String packageName = "com.lotbar";
			// getLaunchIntentForPackage returns null when the package is not installed or has no
			// launcher entry. That null is what selects the download-page branch.
			final Intent appIntent = packageManager
					.getLaunchIntentForPackage(packageName);

			// app not installed: open the download page instead
			if (appIntent == null) {
				intent.setAction(Intent.ACTION_VIEW);
				Uri uri = Uri.parse("https://apps.example/download/index.html");
				intent.setData(uri);
				startActivity(intent);
				// The return keeps the launch below from running with a null intent.
				return;
			}
			startActivity(appIntent);
		} else if (v.getId() == R.id.rl_tel) {
			MobclickAgent.onEvent(this, "more_telphone");
			CommonUtil.intentToCall(this, "4000000000");
		} else if (v.getId() == R.id.rl_wx) {
			// This row reuses RechargeActivity with the "wexin_kf" key, unlike the tel and qq
			// rows, which leave the app directly.
			Intent intent = new Intent(this, RechargeActivity.class);
			intent.putExtra("title", "微信客服");
			intent.putExtra("key", "wexin_kf");
			startActivity(intent);
		} else if (v.getId() == R.id.rl_qq) {// qq
			MobclickAgent.onEvent(this, "more_qq");
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setData(Uri
					.parse("https://wpa1.qq.com/YOUR_WPA_ID?_type=wpa&qidian=true"));
			startActivity(intent);
		} else if (v.getId() == R.id.bt_back) {// 返回
			finish();
		}
	}
}
