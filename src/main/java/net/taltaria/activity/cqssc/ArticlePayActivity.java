/*
 * Shows the price options for buying an expert's plan or single-period article, lets the user pick
 * one, and returns the chosen option's key to the caller. onCreate reads the lottery id, type and
 * per-article price from the launching intent, loads the price list for that type and puts the
 * passed price on its first entry. initView then preselects the first option from getByONEPrice
 * and shows those options in a three-column grid. A tap moves the selection, rewrites the two
 * summary lines and stores the key in kpi, which confirm returns once a user is logged in.
 */
package net.taltaria.activity.cqssc;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.taltaria.adapter.cqssc.PriceAdapter;
import net.taltaria.common.ServerAPI;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.LoginActivity;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.widget.LCGridView;
import net.taltaria.model.cqssc.SetPrices;

public class ArticlePayActivity extends LCBaseActivity implements View.OnClickListener {

	private LinearLayout ll_container;
	/**
	 * Plan or single-period type. 1 gets the plan wording, and any other value gets the
	 * single-period wording; that includes the default 0 when the intent has no atype extra.
	 */
	private int atype ;
	private TextView tv_selected_info1,tv_selected_info2;
	private PriceAdapter adapter1;
	private int selectedIndex=0;
	private List<SetPrices> setPriceList = new ArrayList<>();
	private String lotid = "kl8";
	private String lotname = "";
	/**
	 * Key of the selected price option, returned to the caller on confirm.
	 */
	private String kpi = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cqssc_article_pay);
		lotid = PreferencesUtils.getString(this,"PREFERENCE_SSC_LOTID", "kl8");
		lotname = LotteryNumberUtils.getLotnameByLotid(lotid);
		MobclickAgent.onEvent(this, lotid+"_pay_choice");
		Intent intent = getIntent();
		selectedIndex = intent.getIntExtra("selectedIndex", 0);
		// The intent's lotid replaces the value read from preferences, so the preference only
		// feeds the analytics event name above.
		lotid = intent.getStringExtra("lotid");
		lotname = LotteryNumberUtils.getLotnameByLotid(lotid);
		String each_price = intent.getStringExtra("each_price");
		
		if(intent.getExtras().containsKey("atype")){
			atype = (Integer) intent.getExtras().get("atype");
			((TextView)findViewById(R.id.tv_title)).setText((atype==1?"计划":"单期")+"-支付");
		}

		setPriceList = ServerAPI.getSetPriceList(this,atype);
		// The first price entry takes the price passed in by the caller, which relies on the list
		// holding at least one entry.
		setPriceList.get(0).setPrice(each_price);
		findViewById(R.id.bt_cancel).setOnClickListener(this);
		findViewById(R.id.bt_confirm).setOnClickListener(this);
		tv_selected_info1 = (TextView) findViewById(R.id.tv_selected_info1);
		tv_selected_info2 = (TextView) findViewById(R.id.tv_selected_info2);
		initView();
	}
	
	private void initView(){
		ll_container = (LinearLayout) findViewById(R.id.ll_container);
		
		// Only the getByONEPrice options go into the grid. The first one is preselected so the
		// summary lines and kpi have values before any tap.
		final List<SetPrices> prices = SetPrices.getByONEPrice(setPriceList);
		SetPrices.getByALLPrice(setPriceList);
		
		if(prices.size()>0){
			SetPrices p = prices.get(0);
			p.setSelected(true);
			setSelectedOption(p);
			kpi = p.getKey();
		}
		
		LinearLayout layout = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.view_cqssc_price_gird, ll_container,false);
		TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
		tv_title.setText("该专家"+(atype==1?"周期方案":"单期文章")+"（只限"+lotname+"）");
		setGridView(layout,prices,0);
		ll_container.addView(layout);
	}

	public void setGridView(LinearLayout layout,final List<SetPrices> prices,int gridViewType)
	{
		LCGridView gridView = (LCGridView)layout.findViewById(R.id.gridview);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		PriceAdapter adapter = new PriceAdapter(ArticlePayActivity.this,gridViewType,true,lotid);
		adapter.setData(prices, true);
		gridView.setNumColumns(3);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id)
			{
				// Clears the flag on every entry of the full list, so the old choice is unmarked
				// before the tapped one is set.
				for(int i = 0;i<setPriceList.size();i++)
					setPriceList.get(i).setSelected(false);
				
				SetPrices p = prices.get(position);
				p.setSelected(true);
				setSelectedOption(p);
				kpi = p.getKey();
				
				// Rebuilds the grid's list from the full list and pushes it into adapter1 so the
				// cells redraw with the new selection.
				List<SetPrices> prices = SetPrices.getByONEPrice(setPriceList);
				adapter1.setData(prices, true);
			}
		});

		// Only the type-0 grid is kept as adapter1, which the click handler refreshes. It is
		// assigned before any tap can fire.
		if (gridViewType==0) {
			adapter1=adapter;
		} 
	}
	
	private void setSelectedOption(SetPrices option){
		long now = new Date(). getTime();
		StringBuffer selected = new StringBuffer("当前选择：<font size=14px color='#cd0000'>");
		
		boolean isAll = false;
		// An option counts as an all-experts one when its key matches any key in the getByALLPrice
		// list.
		List<SetPrices> prices = SetPrices.getByALLPrice(setPriceList);
		for(int i=0;i<prices.size();i++){
			if(prices.get(i).getKey().equals(option.getKey())){
				isAll=true;
				break;
			}
		}
		selected.append((isAll?"所有专家 ":"该专家 ")+(atype==1?"计划 ":"单期 ")+option.getName()+"</font>&nbsp;&nbsp;&nbsp;&nbsp;需要支付：<font size=14px color='#cd0000'>"+option.getPrice()+"乐币</font>");
		tv_selected_info1.setText(Html.fromHtml(selected.toString()));
		
		selected = new StringBuffer("有效期至：<font size=14px color='#cd0000'>");
		// An addtime of 0 means the purchase covers this time only. Otherwise addtime is treated
		// as seconds from now, so 86400 gives now plus 86,400,000 ms, one day later.
		if(option.getAddtime()==0)
			selected.append("本次有效");
		else
			selected.append(TimeUtils.getTime(now+option.getAddtime()*1000L));
		selected.append("</font>");
		tv_selected_info2.setText(Html.fromHtml(selected.toString()));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (R.id.bt_cancel==v.getId()) {
			finish();
		}else if (R.id.bt_confirm==v.getId()) {
			// When no user is logged in, this opens login with request code ConstantsURL.LOGIN and keeps this
			// screen open, so no result is set yet.
			if(LoginRegisterUtils.getUser(this)==null){
				Intent intent2 = new Intent(this, LoginActivity.class);
				intent2.putExtra("apiType", "LB_AND");
				startActivityForResult(intent2, ConstantsURL.LOGIN);
				return ;
			}
			// The selected key goes back under kpi with RESULT_OK. Cancel finishes without setting
			// a result.
			Intent output = new Intent();
			output.putExtra("kpi", kpi);
			setResult(RESULT_OK, output);
			finish();
		}
	}
}
