/*
 * Shows the list of results for one day. It posts the day to the API, parses the JSON array reply
 * into LotteryNumberJC items and shows either the list with a date header or a no-data view. A
 * date picker, limited to a fixed earliest day and today, loads another day. Pulling down goes
 * back to the day passed in the intent. Every load goes through loaddata with request code 0. The
 * shared requestReceiver hands successful replies to parseJson, and it also stops the refresh
 * indicator and the progress display.
 */
package net.taltaria.lottery.modules.lotterynumber.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.umeng.analytics.MobclickAgent;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.lotterynumber.adapter.LotteryNumberJCAdapter;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumberJC;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class LotteryNumberJCListActivity extends LCBaseActivity {

	private Intent intent;
	private PullToRefreshListView refreshListView;
	private LotteryNumberJCAdapter jcAdapter;
	private final ArrayList<LotteryNumberJC> jclist = new ArrayList<LotteryNumberJC>();
	private TextView tv_nodata;
	private int page;
	private TextView tv_date_pick;
	private TextView tv_date_week;
	/**
	 * date is the day the header text describes. It is set before each load, so the header refers
	 * to the day that was last requested.
	 */
	private String date;
	/**
	 * Keeps the intent's day so that pull-to-refresh can return to it after the picker has changed
	 * date.
	 */
	private String odate;
	
	private static final int SHOW_DATAPICK = 0;
    private static final int DATE_DIALOG_ID = 1;
	private final DateFormat fmtDate = new SimpleDateFormat("yyyy-MM-dd");

    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Holds the day last picked, starting at today, and the picker opens on it.
     */
    private final Calendar  dateAndTime=Calendar.getInstance(Locale.CHINA);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lotterynumber_jc_list);
		MobclickAgent.onEvent(this, "kaijiang_jczz");
		super.setBackButton(this);
		hideHeaderButton(this, R.id.ib_setting);
		intent = getIntent();
		date = intent.getStringExtra("date");
		odate = date;
		initView();
	}

	private void initView() {
		refreshListView = (PullToRefreshListView) findViewById(R.id.lv_jclist);
		tv_nodata = (TextView) findViewById(R.id.tv_nodata);
		tv_date_week = (TextView) findViewById(R.id.tv_date_week);
		tv_date_pick = (TextView) findViewById(R.id.tv_date_pick);
		jcAdapter = new LotteryNumberJCAdapter(this);
		refreshListView.setAdapter(jcAdapter);
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Resets the picker label and the shown day before reloading, so the header
				// matches the reloaded data.
				tv_date_pick.setText("日期");
				date = odate;
				loaddata(1, odate);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

			}
		});
        
        tv_date_pick.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				DatePickerDialog dpd = new DatePickerDialog(LotteryNumberJCListActivity.this,
						dateSetListener,
						dateAndTime.get(Calendar.YEAR), 
						dateAndTime.get(Calendar.MONTH), dateAndTime.get(Calendar.DAY_OF_MONTH));
				try {
					Date d = new SimpleDateFormat("yyyy-MM-dd").parse("2016-04-13");
					// The picker cannot go earlier than this fixed day or later than the current
					// time set just below.
					dpd.getDatePicker().setMinDate(d.getTime());
				} catch (ParseException e) {
					e.printStackTrace();
				}
				dpd.getDatePicker().setMaxDate(new Date().getTime());
				dpd.show();
			}
		});
        loaddata(1, date);

	}
	
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
		// monthOfYear is zero-based, so index 3 means April, and fmtDate formats the day with a
		// two-digit month as "04". The calendar, label and date are all updated before loading, so
		// that parseJson sees the new day.
		public void onDateSet(DatePicker view,int year,int monthOfYear, int dayOfMonth){
			dateAndTime.set(Calendar.YEAR, year);
			dateAndTime.set(Calendar.MONTH, monthOfYear);
			dateAndTime.set(Calendar.DATE, dayOfMonth);
			tv_date_pick.setText(fmtDate.format(dateAndTime.getTime()));
			date = fmtDate.format(dateAndTime.getTime());
			LotteryNumberJCListActivity.this.loaddata(1, fmtDate.format(dateAndTime.getTime()));
		}
    };

	// 本次任务抽取的json到实体类
	private final RequestReceiver requestReceiver = new RequestReceiver() {

		@Override
		public void onResult(int status, int requestCode, String body) {

			// Only status 10200 with a non-empty body and request code 0 is parsed, and anything
			// else shows the network toast. In either case the pull indicator and progress display
			// are stopped afterwards.
			if (status == 10200 && body != null
					&& body.length() > 0 && requestCode == 0) {

				parseJson(body, requestCode);
			} else {
				ToastUtils.toast(LotteryNumberJCListActivity.this, R.string.network_problem);
			}
			refreshListView.onRefreshComplete();
			LotteryNumberJCListActivity.super.stopProgress();

		}
	};

	/**
	 * Starts the progress display, which requestReceiver stops. The common user parameters plus
	 * the date are encoded together into one "code" parameter and posted with request code 0,
	 * which is the only code onResult parses. pageidx is not sent.
	 */
	private void loaddata(int pageidx, String date) {
		super.startProgress(this);
		final ConnectionHelper connectionHelper = ConnectionHelper
				.obtainInstance();
		List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(this);
		params.add(new BasicNameValuePair("date", date));

		List<NameValuePair> refreshParams = new ArrayList<NameValuePair>();
		refreshParams.add(new BasicNameValuePair("code", Authcode.Encode(
				LoginRegisterUtils.getParametersString(params),
				"LECAI_API")));
		connectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "/dg/info/getsfbdetail?src=app",
				0, refreshParams, requestReceiver,
				APPSUtil.getUserAgent(this));
	}

	private void parseJson(String json, int requestId) {
		// A blank body returns without touching the list or views.
		if (StringUtils.isBlank(json)) {
			return;
		}
		try {
			if (requestId == 0) {
				// Each response replaces the list. If parsing throws partway, the list keeps the
				// entries read so far, the views are left as they were, the error is logged and
				// the network toast is shown.
				jclist.clear();
				JSONArray array = JSON.parseArray(json);
				for (int i = 0; i < array.size(); i++) {
					LotteryNumberJC jc = JSON.parseObject(array.getString(i), LotteryNumberJC.class);
					jclist.add(jc);
				}
				// An empty array hides both the date header and the list and shows only the
				// no-data text.
				if (jclist.size() == 0) {
					tv_nodata.setVisibility(View.VISIBLE);
					findViewById(R.id.ll_date_week).setVisibility(View.GONE);
					refreshListView.setVisibility(View.GONE);
				} else {
					tv_nodata.setVisibility(View.GONE);
					findViewById(R.id.ll_date_week).setVisibility(View.VISIBLE);
					refreshListView.setVisibility(View.VISIBLE);
					jcAdapter.setData(jclist, true);
					// Uses the field date rather than a parameter. With 5 parsed entries the
					// header reads the day, the weekday from TimeUtils, then "5" followed by the
					// fixed text.
					tv_date_week.setText(date + " " + TimeUtils.getWeek(date) + " " + jclist.size() + "场比赛已经开奖");
				}
				refreshListView.onRefreshComplete();
		        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			}
		} catch (Exception e) {
			// The raw JSON goes into the log tag and the exception message into the log text.
			Log.d("parse json: " + json + ",", e.getMessage());
			ToastUtils.toast(LotteryNumberJCListActivity.this, R.string.network_problem);
		}
	}

}
