/*
 * Android screen where a logged-in user buys 乐币 with one of the payment types returned by
 * ServerAPI.getPaytype, picking an amount from a spinner. onCreate builds one radio button per
 * payment type, using the list index as the button id, and fills the spinner with that type's
 * amounts. The recharge button leads to getOrderNo, which posts the order with request code 0.
 * requestReceiver routes that reply to parseJson, which stores the order in recharge and hands
 * payment to a web view or an external viewer. Once recharge is set, onResume polls
 * getOrdernoStatus (request code 1), and parseOrderStatusJson retries with growing delays, sharing
 * recharge, progressDialog and orderStatuLoadTimes along the way.
 */
package net.taltaria.activity.profile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.ServerAPI;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.LoginListener;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.ProgressDialogUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.model.BaseModel;
import net.taltaria.model.Paytype;
import net.taltaria.model.Recharge;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 充值页面
 */
public class RechargeZNYActivity extends LCBaseActivity implements
		LoginListener, View.OnClickListener {

	private Spinner sp_number;
	private EditText et_number;
	private TextView tv_account, tv_balance, tv_title;
	private User user;
	private ProgressDialogUtil progressDialog;
	/**
	 * Set only by a successful parseJson and cleared on failed creation; while it is non-null,
	 * each onResume polls the order's status.
	 */
	private Recharge recharge;// 充值后的订单信息
	
	private final boolean gotoWeixin = false;
	/**
	 * Decides in parseJson whether payment opens in the in-app web view or, for "get", in an
	 * external viewer; getOrderNo overwrites it from the checked payment type.
	 */
	private String type = "alipaymobile";
	private RadioGroup rg_type;
	private Button bt_other;
	
	/**
	 * Counts the status requests since the last reset; parseOrderStatusJson uses it both as the
	 * retry limit and as the delay in seconds.
	 */
	private int orderStatuLoadTimes = 0;
	
	/**
	 * Index i matches the id of the i-th radio button, so a checked id can index this list
	 * directly.
	 */
	private List<Paytype> paytypes = new ArrayList<Paytype>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge_zny);

		// 隐藏头部
		hideHeaderButton(this, R.id.iv_updown);

		// 返回按钮
		Button button = (Button) findViewById(R.id.bt_back);
		if (button != null)
			button.setOnClickListener(this);

		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("乐彩支付");

		// 更多事件
		ImageView iv_more = (ImageView) findViewById(R.id.iv_more);
		iv_more.setVisibility(View.VISIBLE);
		iv_more.setImageResource(R.drawable.icon_kf_white);
		iv_more.setOnClickListener(this);
		
		paytypes = ServerAPI.getPaytype(this);
		// An empty or missing list leaves nothing to pay with, so only a dialog that closes the
		// page is shown and the rest of the setup is skipped.
		if (paytypes == null || paytypes.size() == 0) {
			
			new AlertDialog.Builder(this)
					.setTitle("该支付方式暂时不可用！")
					.setPositiveButton("返回", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							finish();
						}
					}).setCancelable(false).show();
			return;
		}

		bt_other = (Button) findViewById(R.id.bt_other);
		bt_other.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(RechargeZNYActivity.this, "lotbar");
				PackageManager packageManager = getPackageManager();
				final Intent intent = new Intent();
				
				Intent tempIntent = packageManager.getLaunchIntentForPackage("com.lotbar");
				// 未安装时打开下载页面
				if (tempIntent == null) {
					intent.setAction(Intent.ACTION_VIEW);        
				    intent.setData(Uri.parse("https://apps.example/download/index.html"));
					startActivity(intent);
				} else {
					startActivity(tempIntent);
				}
				
			}
		});
		
			// 从用户界面获取用户数据
			if (getIntent() != null && getIntent().getExtras() != null) {
				// A user passed in the extras takes precedence over the stored login.
				user = (User) getIntent().getExtras().get("user");
			} else {
				user = LoginRegisterUtils.getUser(RechargeZNYActivity.this);
			}
			// Without a user there is no account to recharge: log in and close this page.
			if (user == null) {
				super.gotoLogin(null);
				finish();
				return;
			}

			setBackButton(this);
			this.hideHeaderButton(this, R.id.iv_updown);
			// 页面初始化
			tv_account = (TextView) findViewById(R.id.tv_account);
			tv_balance = (TextView) findViewById(R.id.tv_balance);
			tv_title = (TextView) findViewById(R.id.tv_title);

			tv_account.setText(user.getUname());

			// 显示充值账户: 账户昵称
			tv_account.setText(Html.fromHtml("<b>充值账户: </b>&nbsp;"
					+ (user.getUname() != null ? user.getUname() : user
							.getUsername())));
			// 显示账户余额
			StringBuffer sb = new StringBuffer();
			sb.append("<b>账户余额: </b>").append("&nbsp;")
					.append("<font size=14px color='#cd0000'>")
					.append(user.getLebi() != null ? user.getLebi() : "0")
					.append("</font>").append("乐币");
			tv_balance.setText(Html.fromHtml(sb.toString()));

			tv_title.setText("乐彩支付");

			et_number = (EditText) findViewById(R.id.et_number);
			et_number.setSelection(et_number.length());
			findViewById(R.id.bt_recharege).setOnClickListener(this);

			// 底部下拉列表
			final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					R.layout.spinner_showed_item) {
				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {
					return super.getView(position, convertView, parent);
				}
				@Override
				public int getCount() {
					// Every amount of the money array is offered, a single one too.
					return super.getCount();
				}
			};
			adapter.setDropDownViewResource(R.layout.spinner_option_items);
			sp_number = (Spinner) findViewById(R.id.sp_number);
			// The first payment type starts checked, so the spinner starts with its amounts.
			String[] money = paytypes.get(0).getMoney();
			adapter.addAll(money);
			sp_number.setAdapter(adapter);
			// Preselects the third amount when there are more than two; e.g. ["10元","50元","100元"]
			// selects "100元", and getOrderNo sends price "100".
			if (money.length >2) {
				sp_number.setSelection(2);
			}
			
			rg_type = (RadioGroup) findViewById(R.id.rg_type);
			rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					// checkedId is the list index set by rb.setId(i) below, so it picks the
					// matching payment type.
					String[] money = paytypes.get(checkedId).getMoney();
					adapter.clear();
					adapter.addAll(money);
					// Re-setting the adapter after clear/addAll reloads the spinner with the new
					// amounts.
					sp_number.setAdapter(adapter);
					int count = sp_number.getCount();
					sp_number.getItemAtPosition(count-1).toString();
					if (money.length > 2) {
						sp_number.setSelection(2);
					}
				}
			});
			// Buttons are inflated here rather than taken from the layout so that their ids equal
			// the indexes into paytypes.
			rg_type.removeAllViews();
			for (int i=0; i< paytypes.size(); i++) {
				RadioButton rb = (RadioButton) LayoutInflater.from(this).inflate(R.layout.view_radio_menuitem, rg_type, false);
				rb.setId(i);
				rb.setText(paytypes.get(i).getName());
				rb.setChecked(i==0);
				rg_type.addView(rb);
			}
			
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// currentUser belongs to the base class; if it is null the user is sent to log in and this
		// page closes.
		if (currentUser == null) {
			super.gotoLogin(this);
			finish();
		}
		
		// 再次进入刷新订单
		if (recharge != null) {
			orderStatuLoadTimes = 0;
			getOrdernoStatus();
		}
	}

	private final RequestReceiver requestReceiver = new RequestReceiver() {
		@Override
		public void onResult(int status, int requestCode, String body) {
			// Request code 0 is order creation (getOrderNo) and 1 is the status poll
			// (getOrdernoStatus). Only status 10200 with a non-empty body is parsed. Anything
			// else only toasts.
			if( requestCode == 0 && status == 10200 && !StringUtils.isEmpty(body) ){
				parseJson(body);
			}else if( requestCode==1 && status == 10200 && !StringUtils.isEmpty(body) ){
				parseOrderStatusJson(body);
			}else{
				// Either request may have failed, so both the base progress indicator from
				// getOrderNo and the dialog from getOrdernoStatus are stopped.
				RechargeZNYActivity.this.stopProgress();
				if (progressDialog != null) {
					progressDialog.dismissProgressDialog();
					progressDialog = null;
				}
				ToastUtils.toast(RechargeZNYActivity.this, "网络出现问题，请检查您的网络");
			}
		}
	};

	private void getOrderNo() {
		super.startProgress(this);
		ConnectionHelper signHelper = ConnectionHelper.obtainInstance();
		List<NameValuePair> pairs = CommonUtil.getCommonParametersWithUser(this);
		// The spinner shows amounts such as "50元"; stripping "元" leaves the number the server
		// expects as price.
		pairs.add(new BasicNameValuePair("price", sp_number.getSelectedItem().toString().replace("元", "")));
		String istype = "";
		if (paytypes != null && paytypes.size()>0) {
			// The checked radio id is the index into paytypes, which gives the type that parseJson
			// checks and the key sent as istype.
			type = paytypes.get(rg_type.getCheckedRadioButtonId()).getType();			
			istype = paytypes.get(rg_type.getCheckedRadioButtonId()).getKey();
		}
		
		pairs.add(new BasicNameValuePair("istype", istype)); 
		List<NameValuePair> urlparams = new ArrayList<NameValuePair>();
		// All parameters are joined into one string and encoded by Authcode, so the request
		// carries only the single "code" parameter; the status poll sends its parameters
		// unencoded.
		String code = Authcode.Encode(LoginRegisterUtils.getParametersString(pairs),
				"YOUR_AUTHCODE_KEY");
		urlparams.add(new BasicNameValuePair("code", code));
		
		signHelper.httpPost(ConstantsURL.getLebi_Base_Url(this)
				+ "/Recharge/znypay",0, urlparams, requestReceiver,
				userAgent);
		orderStatuLoadTimes = 0;
	}

	/**
	 * 请求订单状态接口，并根据相关状态给出相关的提示
	 */
	private void getOrdernoStatus() {
		// A null progressDialog means none is showing, so retries reuse the dialog from the first
		// poll instead of opening one per request.
		if(progressDialog == null){
			progressDialog = new ProgressDialogUtil(this);
			if(!isFinishing()){
				progressDialog.showProgressDialog("刷新订单状态...", false);
			}
		}
		ConnectionHelper signHelper = ConnectionHelper.obtainInstance();
		List<NameValuePair> pairs = CommonUtil.getCommonParameters(this);
		// Precondition: recharge is non-null. The order number is sent when present, otherwise the
		// order id.
		pairs.add(new BasicNameValuePair("orderno", StringUtils.isEmpty(recharge.getOrderno()) ? recharge.getOrderid() : recharge.getOrderno()));
		signHelper.httpPost(ConstantsURL.getLebi_Base_Url(this)
				+ "/Recharge/znygetorder",1, pairs, requestReceiver,
				userAgent);
		// Raised after the post; when the reply arrives after the post returns, the first poll is
		// answered with a count of 1.
		orderStatuLoadTimes++;
	}

	private void parseJson(String json) {
		if( StringUtils.isBlank(json)) {
			super.stopProgress();
			ToastUtils.toast(RechargeZNYActivity.this, "网络出现问题，请检查您的网络");
			return;
		}
		try {
			// Only a top-level status of "1" counts as a created order; its "data" object is then
			// parsed into a Recharge.
			if ("1".equals(JSON.parseObject(json, BaseModel.class)
					.getStatus())) {
				recharge = JSON.parseObject(
						JSON.parseObject(json)
								.getJSONObject("data").toJSONString(), Recharge.class);
				if (recharge != null) {
					// A payment type of "get" opens the order URL outside the app; every other
					// type goes through RechargeWebViewActivity.
					if (!"get".equals(type)) {
						gotoWebView(recharge);
					} else {
						Intent intent = new Intent();
						intent.setAction("android.intent.action.VIEW");
						Uri content_url = Uri.parse(recharge.getUrl());
						intent.setData(content_url);
						startActivity(intent);
					}

				} else {
					// Clearing recharge keeps onResume from polling an order that was never
					// created.
					recharge = null;
					new AlertDialog.Builder(RechargeZNYActivity.this).setTitle("订单创建失败")
							.setMessage(StringUtils.isEmpty(JSON.parseObject(json, BaseModel.class).getMessage()) ? "" : JSON.parseObject(json, BaseModel.class).getMessage())
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialog,
										int which) {
								}
							}).setCancelable(false).show();
				}
				super.stopProgress();
			} else {
				recharge = null;
				new AlertDialog.Builder(RechargeZNYActivity.this).setTitle("订单创建失败")
						.setMessage(StringUtils.isEmpty(JSON.parseObject(json, BaseModel.class).getMessage()) ? "" : JSON.parseObject(json, BaseModel.class).getMessage())
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(
									DialogInterface dialog,
									int which) {
							}
						}).setCancelable(false).show();
				super.stopProgress();
			}
		} catch (Exception e) {
			ToastUtils.toast(RechargeZNYActivity.this, "充值失败, 请重试!");
			super.stopProgress();
		}
	}

	/**
	 * 
	 * 跳转到网页请求第三方支付
	 * 
	 * @param recharge
	 *            订单实体
	 * */
	private void gotoWebView(Recharge recharge) {
		Intent intent = new Intent(RechargeZNYActivity.this,
				RechargeWebViewActivity.class);
		intent.putExtra("recharge", recharge);
		startActivity(intent);
	}

	/**
	 * 
	 * 刷新订单状态
	 * 
	 * @param json
	 * 
	 * 	status          充值状态 -99:充值失败；  99:已充值
	 */
	private void parseOrderStatusJson(String json) {

		if (StringUtils.isBlank(json)) {
			if (progressDialog != null) {
				progressDialog.dismissProgressDialog();
				progressDialog = null;
			}
			ToastUtils.toast(RechargeZNYActivity.this, "网络出现问题，请检查您的网络");
			return;
		}
		try {
			Recharge resultRecharge = JSON.parseObject(json, Recharge.class);
			if (resultRecharge != null && resultRecharge.getStatus() != null && resultRecharge.getStatus().equals("99")) { // 充值成功
				new AlertDialog.Builder(RechargeZNYActivity.this).setTitle("充值成功！")
						.setNegativeButton("返回", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								finish();
							}
						}).setCancelable(false).show();
				if (progressDialog != null) {
					progressDialog.dismissProgressDialog();
					progressDialog = null;
				}
			} else if (resultRecharge != null && resultRecharge.getStatus() != null && resultRecharge.getStatus().equals("-99")) { // 充值失败
				new AlertDialog.Builder(RechargeZNYActivity.this).setTitle("充值失败，请重新提交")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(
									DialogInterface dialog,
									int which) {
							}
						}).setCancelable(false).show();
				if (progressDialog != null) {
					progressDialog.dismissProgressDialog();
					progressDialog = null;
				}
			} else if(orderStatuLoadTimes <= 5){ // 延时后再次查询
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						getOrdernoStatus();				
					}
				}, orderStatuLoadTimes*1000);
			} else {  
				// The dialog is dismissed before the give-up dialog; "刷新" resets the count, so
				// getOrdernoStatus opens a new progress dialog and polling starts over.
				if (progressDialog != null) {
					progressDialog.dismissProgressDialog();
					progressDialog = null;
				}
				new AlertDialog.Builder(RechargeZNYActivity.this).setTitle("充值失败")
					.setMessage("1. 如果您已经取消(中断)充值，请重新提交充值\n2. 如果您已经完成充值，请稍后在'我的'页面刷新查看充值结果\n3. 如果支付宝/微信/银行扣款成功，乐币没有充值成功，请联系客服：400-000-0000")
					.setNegativeButton("返回",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialog,
										int which) {
									finish();
								}
							}).setPositiveButton("刷新",new  DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							orderStatuLoadTimes = 0;
							//启动网络请求
							getOrdernoStatus();
						}
					}).setCancelable(false).show();
				
			}
		} catch (Exception e) {
			ToastUtils
					.toast(RechargeZNYActivity.this, "充值失败, 请重试!");
			if (progressDialog != null) {
				progressDialog.dismissProgressDialog();
				progressDialog = null;
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The customer service icon opens the base customer service URL in an external viewer; the
		// recharge button hides the keyboard before creating the order.
		if (v.getId() == R.id.iv_more) {
			String url = ConstantsURL.getKf_Base_Url(this);	
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			Uri content_url = Uri.parse(url);
			intent.setData(content_url);
			startActivity(intent);
		} else if (v.getId() == R.id.bt_recharege) {
			hideKeyboard();
			getOrderNo();
		}
	}

	@Override
	public void onLoginSuccess(User user) {

	}

	@Override
	public void onLoginFailed(String failMessage) {

	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any request code is handled; without result data nothing is shown, and the base handler
		// is not called either.
		if (data == null) {
			return;
		}
		String result = data.getExtras().getString("resultCode");
		// Only a "resultCode" extra equal to "success" (ignoring case) counts as paid; anything
		// else, empty included, shows the failure dialog.
		if (!TextUtils.isEmpty(result) && result.equalsIgnoreCase("success")) {
			if (!isFinishing())
				new AlertDialog.Builder(RechargeZNYActivity.this).setTitle("充值乐币成功！")
					.setNegativeButton("返回个人中心",	new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,int which) {
							finish();
						}
					}).setCancelable(false).show();	
		} else{
			if(!isFinishing())
			new AlertDialog.Builder(RechargeZNYActivity.this).setTitle("充值乐币失败")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).setCancelable(false).show();					
		} 
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * 充值方式
	 * @param view
	 */
	public void onRBClick(View view) {
		// Sets type from the rb_zfb or rb_wx button ids; getOrderNo replaces it with the checked
		// payment type's own type before it is used.
		if (view.getId() == R.id.rb_zfb) {
			type = "zfb";
		} else if (view.getId() == R.id.rb_wx) {
			type = "wx";
		}
	}
}
