/*
 * Shows the matches drawn on one day and lets the user pick another day or pull down to return to
 * the day the screen opened with. The starting day comes from the intent's "date" extra and is
 * kept in odate, while date follows the day currently shown. Every load runs through loaddata,
 * which posts the encoded parameters. The reply goes to requestReceiver, which hands a good body
 * to parseJson; parseJson refills jclist, feeds the adapter and switches between the match list
 * and the no-data view.
 */
package net.taltaria.lottery.modules.lotterynumber2.activity;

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
import net.taltaria.lottery.modules.lotterynumber2.adapter.LotteryNumberJCAdapter;
import net.taltaria.lottery.modules.lotterynumber2.model.LotteryNumberJC;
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
    /**
     * The list is final and reused: each parse clears it and refills it before passing it to the
     * adapter.
     */
    private final ArrayList<LotteryNumberJC> jclist = new ArrayList<LotteryNumberJC>();
    private Intent intent;

    private PullToRefreshListView refreshListView;
    private LotteryNumberJCAdapter jcAdapter;
    /**
     * date is used for the header text, so it must be set before a load's reply arrives. odate
     * keeps the intent's day so that pull-down can go back to it.
     */
    private String date,odate;
    private TextView tv_nodata;

    private TextView tv_date_week;
    private int page;
    private TextView tv_date_pick;
    /**
     * Produces the yyyy-MM-dd text used both for the picker label and for the "date" request
     * parameter.
     */
    private final DateFormat fmtDate = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Holds the last picked day, or the current time before any pick, and seeds the picker each
     * time it opens.
     */
    private final Calendar dateAndTime = Calendar.getInstance(Locale.CHINA);
    private static final int DATE_DIALOG_ID = 1;
    private static final int SHOW_DATAPICK = 0;
    private int mYear;
    private int mMonth;
    private int mDay;

    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // The picker's month is zero-based, like Calendar.MONTH, so it is stored unchanged;
            // for example, monthOfYear 4 is May.
            dateAndTime.set(Calendar.YEAR, year);
            dateAndTime.set(Calendar.MONTH, monthOfYear);
            dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            tv_date_pick.setText(fmtDate.format(dateAndTime.getTime()));
            // date is updated before loaddata so that parseJson writes the picked day into the
            // header.
            date=fmtDate.format(dateAndTime.getTime());
            loaddata(1,fmtDate.format(dateAndTime.getTime()));

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lotterynumber_jc_list);
        MobclickAgent.onEvent(this, "kaijiang_jczz");
        super.setBackButton(this);
        hideHeaderButton(this,R.id.ib_setting);
        intent = getIntent();
        date = intent.getStringExtra("date");
        odate=date;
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
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down resets the label and date to the launch day only. dateAndTime is left
                // alone, so the picker still reopens at the last picked day.
                tv_date_pick.setText("日期");
                date=odate;
                loaddata(1, odate);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
        tv_date_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap, with its starting day taken from dateAndTime.
                DatePickerDialog datePickerDialog = new DatePickerDialog(LotteryNumberJCListActivity.this, dateSetListener, dateAndTime.get(Calendar.YEAR), dateAndTime.get(Calendar.MONTH), dateAndTime.get(Calendar.DAY_OF_MONTH));
                SimpleDateFormat myFmt=new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // This local date shadows the field. If parsing fails, the trace is printed
                    // and the picker simply has no lower limit.
                    Date date=myFmt.parse("2016-04-13");
                    datePickerDialog.getDatePicker().setMinDate(date.getTime());// 最小可选日期
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The upper limit is the moment of the tap, so days after today cannot be chosen.
                datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                datePickerDialog.show();
            }
        });
        loaddata(1, date);
    }

    private void loaddata(int page, String str) {
        // The progress indicator started here is stopped in requestReceiver whatever the outcome.
        startProgress(this);
        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> parameters = CommonUtil.getCommonParametersWithUser(this);
        parameters.add(new BasicNameValuePair("date", str));
        List<NameValuePair> urlParameters = new ArrayList<NameValuePair>();
        // The common user parameters plus date are joined into one string, encoded with Authcode
        // and sent as the single "code" parameter.
        urlParameters.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(parameters), "AUTHCODE_KEY_PLACEHOLDER")));
        // Request code 0 must match the requestCode check in requestReceiver and the type check in
        // parseJson, or the reply is dropped.
        connectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(LotteryNumberJCListActivity.this) + "/dg/info/getsfbdetail?src=app", 0, urlParameters, requestReceiver, APPSUtil.getUserAgent(this));
    }

    private final RequestReceiver requestReceiver = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {
            // Only 10200 with a non-empty body is parsed. Anything else shows the network toast
            // and leaves the current list alone.
            if ((status == 10200) && (body != null) && (body.length() > 0) && (requestCode == 0)) {
                parseJson(body, requestCode);
            } else {
                ToastUtils.toast(LotteryNumberJCListActivity.this, R.string.network_problem);
            }
            refreshListView.onRefreshComplete();
            LotteryNumberJCListActivity.super.stopProgress();
        }
    };

    private void parseJson(String content, int type) {
        if (StringUtils.isBlank(content))
            return;

        if (type == 0) {
            try {
                // The list is cleared before parsing, so a failure part-way leaves it empty rather
                // than holding a mix of old and new entries.
                jclist.clear();

                // The body must be a JSON array of match objects. Anything else throws, is logged,
                // shows the network toast and leaves the list empty.
                JSONArray jsonArray = JSON.parseArray(content);
                for (int i = 0; i < jsonArray.size(); i++) {
                    // Each element is turned back into JSON text and bound to the lotterynumber2
                    // LotteryNumberJC model.
                    LotteryNumberJC model = JSON.parseObject(jsonArray.getString(i), LotteryNumberJC.class);
                    jclist.add(model);
                }
                if (jclist.size() == 0) {
                    // With no matches, the list and the date header are hidden, and pull-down
                    // refresh cannot be reached until they are shown again.
                    tv_nodata.setVisibility(View.VISIBLE);
                    findViewById(R.id.ll_date_week).setVisibility(View.GONE);
                    refreshListView.setVisibility(View.GONE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                    findViewById(R.id.ll_date_week).setVisibility(View.VISIBLE);
                    refreshListView.setVisibility(View.VISIBLE);

                    jcAdapter.setData(jclist, true);

                    // Example: 12 entries give the date, the weekday from TimeUtils and
                    // "12场比赛已经开奖".
                    tv_date_week.setText(date + " " + TimeUtils.getWeek(date) + " " + jclist.size() + "场比赛已经开奖");

                }
                // This repeats what requestReceiver does after parseJson returns. The mode it sets
                // is the same one set in initView.
                refreshListView.onRefreshComplete();
                refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

            } catch (Exception e) {
                Log.d( "parse json: " + content + ",", e.getMessage());
                // View visibility is not changed here, so a list that was showing stays visible
                // but now has no rows, and tv_nodata stays hidden.
                jclist.clear();
                jcAdapter.setData(jclist, true);
                ToastUtils.toast(LotteryNumberJCListActivity.this, R.string.network_problem);
            }
        }
    }
}
