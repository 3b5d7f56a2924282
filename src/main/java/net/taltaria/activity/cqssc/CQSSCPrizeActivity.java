/*
 * Runs a daily prize wheel for the lottery id stored in preferences. The wheel's segments come
 * from a prize list cached in preferences or fetched through ServerAPI. The user's spin counts
 * come from a geturaffle request each time the activity resumes with a logged-in user. A spin
 * picks a segment by weighted random choice, copies its id and prize into the shared prize field
 * and animates the wheel. When the animation ends, save() posts that result, and its reply shows a
 * dialog and reloads the counts. All HTTP replies arrive through one RequestReceiver and are
 * routed by request code in parseJson.
 */
package net.taltaria.activity.cqssc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.joanzapata.iconify.widget.IconTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.ServerAPI;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.luckpan.LuckPanLayout;
import net.taltaria.lottery.widget.luckpan.RotatePan;
import net.taltaria.model.BaseModel;
import net.taltaria.model.cqssc.CQSSCConsume;
import net.taltaria.model.cqssc.CQSSCPrize;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CQSSCPrizeActivity extends LCBaseActivity implements AdapterView.OnItemClickListener, LuckPanLayout.AnimationEndListener {

	private IconTextView tv_desc;
	private ImageView iv_go;
	private TextView tv_info;
	private TextView tv_more;
	private	User user;
	private String lotid = "kl8"; //默认快乐8
	private LuckPanLayout luckPanLayout;
	private RotatePan rotatePan;
	
	/**
	 * Starts as an empty object rather than null. Each request-60 reply replaces it whole, while a
	 * spin or a request-61 reply only overwrites its id and prize.
	 */
	private CQSSCPrize prize = new CQSSCPrize();
	/**
	 * Wheel segments in display order; the index returned by getRoutIndexByRandom is a position
	 * both in this list and in the labels given to rotatePan.
	 */
	private final List<CQSSCPrize> prizeSettings = new ArrayList<CQSSCPrize>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cqssc_prize);

		// Every occurrence of "old" is then removed, so for example a stored "kl8old" yields
		// "kl8".
		lotid = PreferencesUtils.getString(this, "PREFERENCE_SSC_LOTID",
				"kl8");
		lotid = lotid.replace("old", "");
		
		MobclickAgent.onEvent(this, lotid + "_prize");
		super.setBackButton(this);
		luckPanLayout = (LuckPanLayout) findViewById(R.id.luckpan_layout);
		luckPanLayout.setAnimationEndListener(this);
		rotatePan = (RotatePan) findViewById(R.id.rotatePan);

		// A non-empty cached list is used as it is and is not refreshed here; only an empty cache
		// triggers a fetch, and parseJson caches that reply.
		String prizes = PreferencesUtils.getString(this, "PREFERENCE_PRIZES");
		if (StringUtils.isEmpty(prizes)) {
			ServerAPI.getAllPrize(this, lotid, requestReceiver);
		} else {
			initPrize(prizes);
		}

		tv_info = (TextView) findViewById(R.id.tv_info);
		tv_more = (TextView) findViewById(R.id.tv_more);
		tv_desc = (IconTextView) findViewById(R.id.tv_desc);
		
		
		iv_go = (ImageView) findViewById(R.id.iv_go);		
		iv_go.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Spinning needs a logged-in user and at least one remaining chance. If the
				// segment list has not loaded yet, the click only starts a fetch, and the user
				// must click again to spin.
				if (user != null) 
				{				
					if (null != prize 
							&& prize.getRemain() > 0) {
						if (prizeSettings.isEmpty()) {
							ServerAPI.getAllPrize(CQSSCPrizeActivity.this, lotid, requestReceiver);
						} else {
							// The chosen index also fixes the prize that save() sends once the
							// animation ends.
							luckPanLayout.rotate(getRoutIndexByRandom(), 100);
						}
					} else {
						ToastUtils.toast(CQSSCPrizeActivity.this, "您的抽奖机会已用完,明天再来吧!");
					}
				} 
				else 
				{
					gotoLogin(null);
				}
			}
		});
		
		findViewById(R.id.ll_expert).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Opens the rankings list with type 0 and closes this screen.
				Intent i = new Intent(CQSSCPrizeActivity.this, RanksActivity.class);
				i.putExtra("type", 0);
				startActivity(i);
				finish();
			}
		});
	}
	
	private void enable(boolean enable) 
	{
		iv_go.setEnabled(enable);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// The user is read again on every resume, so a login completed while this screen was
		// hidden is picked up here.
		user = LoginRegisterUtils.getUser(this);
		if (user != null) 
		{
			getPrizeDetail();
		}
		else
		{
			tv_info.setText("您好，点击这里登录后查看您的抽奖次数！\n");
			tv_info.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The check runs at click time, so once a later resume has found a user this
					// listener does nothing.
					if (user == null)
					{
						gotoLogin(null);
					}
				}
			});
			tv_more.setText("当天消费满36乐币，次日开始48小时内容即可抽奖1次。多消费，多抽奖，100%中奖！");
		}
	}

	/**
	 * 获取抽奖详情及次数
	 */
	private void getPrizeDetail() 
	{
		// Posts the common user parameters plus lotid, serialized and encoded with Authcode into a
		// single code field. Request code 60 sends the reply to the task-60 branch of parseJson,
		// which stops this progress indicator.
		super.startProgress(this);
		
		ConnectionHelper helper = ConnectionHelper.obtainInstance();
		List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(this);
		params.add(new BasicNameValuePair("lotid", lotid));
		List<NameValuePair> nps = new ArrayList<NameValuePair>();
		nps.add(new BasicNameValuePair("code", Authcode.Encode(
				LoginRegisterUtils.getParametersString(params),
				ConstantsURL.LECAI_CQSSC_API)));
		helper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "gp/user/geturaffle",
				60, nps, requestReceiver, userAgent);
	}
	
	/**
	 * 记录结果
	 */
	private void save()
	{
		super.startProgress(this);
				
		ConnectionHelper helper = ConnectionHelper.obtainInstance();
		List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(this);
		params.add(new BasicNameValuePair("lotid", lotid));
		// The id and prize come from the last getRoutIndexByRandom call or a request-61 reply.
		// Request code 62 makes parseJson show the server's message and reload the counts.
		params.add(new BasicNameValuePair("id", prize.getId()));
		params.add(new BasicNameValuePair("prize", prize.getPrize()));
		List<NameValuePair> nps = new ArrayList<NameValuePair>();
		nps.add(new BasicNameValuePair("code", Authcode.Encode(
				LoginRegisterUtils.getParametersString(params),
				ConstantsURL.LECAI_CQSSC_API)));
		helper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "gp/user/impleraffle",
				62, nps, requestReceiver, userAgent);
	}
	
	private void parseJson(String json, int task) 
	{
		// A blank body only clears the progress indicator.
		if (StringUtils.isBlank(json)) {
			super.stopProgress();
			return;
		}

		try {
			BaseModel baseModel = JSON.parseObject(json, BaseModel.class);
			// Request 62 always takes this branch, whether or not it succeeded: it shows the
			// server message, or a fallback title when there is none, and calls getPrizeDetail,
			// whose request-60 reply refreshes the remaining count.
			if (baseModel == null 
					|| !baseModel.isSuccess() 
					|| task == 62) 
			{
				if (task == 62) {
					new AlertDialog.Builder(this)
					.setTitle(baseModel != null && baseModel.getMessage() != null ? baseModel.getMessage() : "抽奖失败!")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) 
						{
							
						}
					}).setCancelable(false).show();
					getPrizeDetail();
				} else {
					super.stopProgress();
				}
			} 
			else 
			{
				// Replaces the whole prize object with the server's all, already and remain
				// counts, plus allmoney and nxt, which are shown as Html text.
				if (task == 60)
				{
					JSONObject root = JSON.parseObject(json);
					JSONObject data = root.getJSONObject("data");
					String info = data.toString();
					this.prize = JSON.parseObject(info, CQSSCPrize.class);
					
					StringBuffer sb = new StringBuffer();
					sb.append("您好，");
					sb.append(user.getUsername() + "，");
					sb.append("昨日("
							+ TimeUtils.getCurrentTimeInString(TimeUtils.MONTH_DAY_FORMAT)
							+ ")消费了<font color=\"#fffd38\" size=\"28\">" + this.prize.getAllmoney() + "</font>乐币.<br>");
					sb.append("今日有<font color=\"#fffd38\" size=\"18\">" + this.prize.getAll() + "</font>次抽奖机会，");
					sb.append("已经抽奖<font color=\"#fffd38\" size=\"18\">" + this.prize.getAlready() + "</font>次，");
					sb.append("剩余<font color=\"#fffd38\" size=18>" + this.prize.getRemain() + "</font>次。");
					tv_info.setText(Html.fromHtml(sb.toString()));
					tv_more.setText(Html.fromHtml("只要再消费<b><h3>" + this.prize.getNxt() + "</h3></b>乐币，明天可多一次『赚』乐币机会 (只要当天消费满36乐币，次日即可抽奖1次。多消费，多抽奖！)"));
										
					// The button is only enabled here; the click handler still checks remain on
					// each click.
					if (null != this.prize 
							&& this.prize.getRemain() > 0) 
					{
						iv_go.setEnabled(true);
					}					
					super.stopProgress();
				}
				else if (task == 61) 
				{
					JSONObject root = JSON.parseObject(json);
					JSONObject data = root.getJSONObject("data");
					
					// Only id and prize are taken from this reply, so the counts from request 60
					// are kept.
					CQSSCPrize p = JSON.parseObject(data.toString(), CQSSCPrize.class);
					this.prize.setId(p.getId());
					this.prize.setPrize(p.getPrize());
					
					if (null != this.prize 
							&& this.prize.getRemain() > 0) 
					{
						iv_go.setEnabled(true);
					}
					super.stopProgress();
				}
				else if (ServerAPI.PRIZES_REQUESTID == task) 
				{
					// Caches the raw reply so later visits skip the fetch in onCreate.
					PreferencesUtils.putString(this, "PREFERENCE_PRIZES", json);
					initPrize(json);
				}
			}
		} catch (Exception e) {
			// Any parse or null failure, such as a reply without data, only stops the progress
			// indicator and is logged.
			super.stopProgress();
			Log.d("parse json: " + json + ",", e.getMessage());

		}
	}
	
	/**
	 * 将获取的奖项 初始化到view上
	 * @param json
	 */
	private void initPrize(String json) 
	{
		// Cleared first, so a reply that fails or is not successful leaves no segments, and the
		// next spin click fetches again.
		prizeSettings.clear();
		try {
			BaseModel baseModel = JSON.parseObject(json, BaseModel.class);
			if (baseModel.isSuccess()) 
			{
				JSONObject root = JSON.parseObject(json);
				JSONObject data = root.getJSONObject("data");
				
				JSONArray array = data.getJSONArray("c1");
				String[] prizeVal = new String[array.size()];
				
				for (int i = 0; i < array.size(); i++) 
				{
					CQSSCPrize p = JSON.parseObject(JSON.parseObject(array.getString(i)).toJSONString(), CQSSCPrize.class);
					prizeSettings.add(p);
					// Numeric prizes get the 乐币 suffix on their label, and others are shown as
					// they are; labels line up by index with prizeSettings.
					prizeVal[i] = p.getPrize() + (Utils.isNum(p.getPrize()) ? "乐币" : "");
				}
				
				rotatePan.setStr(prizeVal);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 按各奖项的出奖率随机选出奖项下标
	 */
	private int getRoutIndexByRandom() 
	{
		//默认返回下标为index的选项
		int index = prizeSettings.size() / 2;
		//出奖率
		int[] p = new int[prizeSettings.size()];
		
		// Weights are the v values, and only their ratios matter. With a zero total the division
		// yields NaN, no comparison succeeds and the middle index is kept.
		double total = 0;  //出奖率总和
		for (int i = 0; i < prizeSettings.size(); i++) 
		{
			p[i] = prizeSettings.get(i).getV();
			total += p[i];
		}
		
		double randomNumber =  Math.random();
		Log.d("random:", randomNumber + "  ");
		double sum = 0;
		for (int i = 0; i < p.length; i++) 
		{
			sum += (double) p[i] / total; //计算每种概率的范围比如 A：40%，B：10%，C：20%，D：30%,则A的是0-40,B：41-50,C：50-70,D：70-100
			// Zero-weight segments are skipped even when the running sum already covers the draw.
			// Example: weights 40, 10, 20, 30 give bounds 0.4, 0.5, 0.7, 1.0, so a draw of 0.45
			// fails at 0.4 and stops at index 1. If rounding leaves the last bound just under the
			// draw, the middle index is returned.
			if (p[i] != 0
					&& randomNumber <= sum) 
			{
				index = i;
				Log.d("percent:", sum + "  ");
				break;
			}
		}
		
		// The list must be non-empty here, which the click handler checks before rotating; the
		// chosen segment's id and prize are copied into prize for save().
		CQSSCPrize ptemp = prizeSettings.get(index);
		prize.setId(ptemp.getId());
		prize.setPrize(ptemp.getPrize());
		
		return index;
	}

	private void openContent(CQSSCConsume consume) {
		// Opens the expert page for the seller of the given consume record.
		Intent i = new Intent(this, ExpertsActivity.class);
		i.putExtra("expertId", consume.getSellerid());
		startActivity(i);
	
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	private final RequestReceiver requestReceiver = new RequestReceiver() {
		@Override
		public void onResult(int status, int requestCode, String body) {
			// Only status 10200 with a non-empty body is parsed; anything else stops the progress
			// indicator and shows a network error toast.
			if (status == 10200
					&& body != null
					&& body.length() > 0)
			{
				parseJson(body, requestCode);
			} else {
				CQSSCPrizeActivity.super.stopProgress();
				ToastUtils.toast(CQSSCPrizeActivity.this, "网络出现问题，请检查您的网络", 0, 2);				
			}
			
		}

	};

	/**
	 * 转盘停止后存储抽奖结果
	 */
	@Override
	public void endAnimation(int position) {
		super.startProgress(this);
		
		// Runs once the wheel stops, so the result is posted only after the wheel has landed.
		// Position is not used, because save() sends the prize chosen before the spin.
		save();
	}
}
