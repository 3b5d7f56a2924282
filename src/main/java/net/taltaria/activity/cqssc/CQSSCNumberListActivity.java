/*
 * Shows one lottery's draw results for a chosen day, with the upcoming-issue and latest-issue rows
 * pinned above the draws. Both request kinds share one RequestReceiver, and parseJson tells them
 * apart by request code. A next-issue reply prepends the pinned rows and then calls getList for
 * page 1 of the date in et_date. A list reply (code 0) appends that page's draws and sets which
 * pull directions are enabled. A timer started in onResume re-requests the next issue every 60
 * seconds, and pull-down, the day buttons and the date picker all reset page to 1 before loading;
 * the chosen display mode is saved per lotid and applied to every row.
 */
package net.taltaria.activity.cqssc;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.joanzapata.iconify.widget.IconTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import net.taltaria.adapter.cqssc.CQSSCLotNumberAdapter;
import net.taltaria.common.ServerAPI;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.BaseModel;
import net.taltaria.model.cqssc.CQSSCNumber;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CQSSCNumberListActivity extends CQSSCMainActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {

    private PullToRefreshListView refreshListView;
    /**
     * Backing list handed to the adapter on every refresh; cleared and refilled in place. When
     * pinned rows are present, number1 sits at index 0, number2 (if any) next, then the draws in
     * reply order.
     */
    private final List<CQSSCNumber> numbersList = new ArrayList<CQSSCNumber>();
    private CQSSCLotNumberAdapter cqsscLotNumberAdapter;
    /**
     * Recreated in each onResume and shut down in onPause and onDestroy, so at most one 60-second
     * next-issue timer runs while the screen is visible.
     */
    private ScheduledThreadPoolExecutor scheduled;
    /**
     * Pinned rows from the next-issue reply: number1 comes from "data1" with type 2; number2 comes
     * from "data2" with type 3, or is null when that payload is too short.
     */
    private CQSSCNumber number1;
    private CQSSCNumber number2;
    private CQSSCNumber timerNumber;
    private String lotid = "kl8";
    /**
     * Display mode 0 to 3, matching rb_number_colors, rb_number, rb_dx and rb_ds in that order;
     * stored per lotid in preferences.
     */
    private int numberType = 0;
    /**
     * One-based page for the list request; raised by pull-up and reset to 1 by every fresh load.
     */
    private int page = 1;
    private RadioGroup rg_day;
    private RadioButton rb_ds;
    private RadioButton rb_dx;
    private RadioButton rb_number;
    private RadioButton rb_number_colors;
    private EditText et_date;
    private IconTextView tv_sumhelp;

    private final RequestReceiver requestReceiver = new RequestReceiver() {

        @Override
        public void onResult(int status, int requestCode, String body) {
            // Only status 10200 with a non-empty body is parsed; anything else just stops the
            // progress indicator.
            if (status == 10200 && body != null && body.length() > 0) {
                parseJson(body, requestCode);
            } else {
                stopProgress();
                // A failed list request undoes the pull-up increment. Example: page went from 2 to
                // 3, the request fails, page returns to 2, and the next pull-up asks for page 3
                // again.
                if (requestCode == 0 && page > 1) {
                    page--;
                }
            }
            // Called on every reply so the pull-to-refresh spinner never stays open, whatever the
            // outcome.
            refreshListView.onRefreshComplete();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cqssc_number_list);
        lotid = getIntent().getStringExtra("lotid");

        // The lotid comes from the intent extra, falls back to the saved preference and then to
        // "kl8"; every "old" substring is removed, so "oldpk10" becomes "pk10".
        if (StringUtils.isEmpty(lotid)) {
            lotid = PreferencesUtils.getString(this, "PREFERENCE_SSC_LOTID", "kl8");
        }
        lotid = lotid.replace("old", "");
        setBackButton(this);

        tv_sumhelp = (IconTextView) findViewById(R.id.tv_sumhelp);
        // Branch order matters: "pk10" is matched exactly before the suffix checks, and any lotid
        // matching none of them gets the generic sum and rise/flat/fall label.
        if (lotid.equals("pk10")) {
            tv_sumhelp.setText("冠亚和及升平降 {fa-question-circle} ");
        } else if (lotid.endsWith("k3") || lotid.endsWith("115")) {
            tv_sumhelp.setText("总和 {fa-question-circle} ");
        } else if (lotid.endsWith("kl8")) {
            tv_sumhelp.setText("总和及盘面 {fa-question-circle} ");
        } else {
            tv_sumhelp.setText("总和及升平降 {fa-question-circle} ");
        }

        // For han41 the date and mode toolbar is hidden; getList also sends no date for han41 and
        // asks for 120 draws instead.
        if (lotid.equals("han41")) {
            findViewById(R.id.ll_tool).setVisibility(View.GONE);
        }

        tv_sumhelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View contentView = LayoutInflater.from(CQSSCNumberListActivity.this).inflate(R.layout.include_text, null,
                        false);
                TextView tv_text = (TextView) contentView.findViewById(R.id.tv_text);

                // Follows the same lotid branches as the label, except that k3 and 115 are split
                // here because their small/big sum ranges differ.
                if (lotid.equals("pk10")) {
                    tv_text.setText("指标解释：冠亚和即第一位和第二位的和，01-11为小，12-19为大；第一位大于第十位为“降”，小于为“升”，相同为“平”,第二位以此类推。");
                } else if (lotid.endsWith("k3")) {
                    tv_text.setText("指标解释：奖号之和叫“总和”，3-10为小，11-18为大。");
                } else if (lotid.endsWith("115")) {
                    tv_text.setText("指标解释：奖号之和叫“总和”，15-29为小，30-45为大。");
                } else if (lotid.endsWith("kl8")) {
                    tv_text.setText("总和：奖号之和叫“总和”。\n" +
                            "大小：和值>810是大，等于810是和，小于810是小；\n" +
                            "单双：和值除以2余数等于0是双，等于1是单；\n" +
                            "上下盘：先分别统计开奖号里面小于等于40的数和大于40的数，如果这两个数相等就是和，如果前者大于后者就是上，反之为下；\n" +
                            "奇偶盘：先分别统计开奖号里面每个数字除以2的余数，只有两种情况，0和1，如果除以1的个数大于除以0的个数就是奇，如果相等就是和，反之就是偶；");
                } else {
                    tv_text.setText("指标解释：奖号之和叫“总和”，0-22为小，23-45为大；万位大于个位为“降”，小于为“升”，相同为“平”。");
                }
                // Full-width popup below the help icon; outside-touchable and focusable with a
                // background set, so a tap elsewhere closes it.
                final PopupWindow window = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                window.setOutsideTouchable(true);
                window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_pop));
                window.setFocusable(true);
                window.showAsDropDown(tv_sumhelp);
            }
        });

        refreshListView = (PullToRefreshListView) findViewById(R.id.lv_results);
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts from scratch by requesting the next issue, whose reply chains
                // into getList. If another day was selected, checking today also fires the day
                // listener, which sends its own list request.
                page = 1;
                rg_day.check(R.id.rb_today);
                numbersList.clear();
                cqsscLotNumberAdapter.setData(numbersList, true);
                getNextIssueCQSSCNumberListActivity(null);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // numbersList is final and never null, so only the empty case matters; with
                // nothing loaded, pull-up behaves like pull-down instead of asking for page 2.
                if (numbersList == null || numbersList.size() == 0) {
                    page = 1;
                    rg_day.check(R.id.rb_today);
                    getNextIssueCQSSCNumberListActivity(null);
                } else {
                    page += 1;
                    // et_date holds the date with a leading space; getList trims it before
                    // sending.
                    getList(et_date.getText().toString());
                }
            }
        });
        refreshListView.setOnItemClickListener(this);

        cqsscLotNumberAdapter = new CQSSCLotNumberAdapter(this);
        refreshListView.setAdapter(cqsscLotNumberAdapter);

        rb_number_colors = (RadioButton) findViewById(R.id.rb_number_colors);
        rb_number = (RadioButton) findViewById(R.id.rb_number);
        rb_dx = (RadioButton) findViewById(R.id.rb_dx);
        rb_ds = (RadioButton) findViewById(R.id.rb_ds);
        // With no saved value the mode defaults to 1 (plain numbers).
        numberType = PreferencesUtils.getInt(this, "PREFERENCE_SSC_NUMBERTYPE" + lotid,
                1);
        // The saved mode is restored before the listeners are attached below, so this setChecked
        // does not run onCheckedChanged or rewrite the preference.
        switch (numberType) {
            case 0:
                rb_number_colors.setChecked(true);
                break;
            case 1:
                rb_number.setChecked(true);
                break;
            case 2:
                rb_dx.setChecked(true);
                break;
            case 3:
                rb_ds.setChecked(true);
                break;

            default:
                break;
        }

        rb_number_colors.setOnCheckedChangeListener(this);
        rb_number.setOnCheckedChangeListener(this);
        rb_dx.setOnCheckedChangeListener(this);
        rb_ds.setOnCheckedChangeListener(this);
        CQSSCNumberListActivity.super.hideHeaderButton(this, R.id.iv_updown);
        ((TextView) findViewById(R.id.tv_title)).setText(LotteryNumberUtils.getLotnameByLotid(lotid) +
                "开奖号码");
        // The day listener reads et_date, which is assigned a few lines later; that is fine
        // because the listener only runs after onCreate finishes.
        rg_day = (RadioGroup) findViewById(R.id.rg_day);
        rg_day.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                String dateString;
                page = 1;
                switch (checkedId) {
                    case R.id.rb_today:
                        dateString = TimeUtils.getTime(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd"));
                        et_date.setText(" " + dateString);
                        getList(dateString);
                        break;
                    case R.id.rb_yesterday:
                    case R.id.rb_beforeyesterday:
                        // Calendar.add carries across month and year boundaries, so subtracting
                        // one or two days from the first of a month yields the correct earlier
                        // date.
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.DATE, checkedId == R.id.rb_beforeyesterday ? -2 : -1);
                        Date date = calendar.getTime();
                        dateString = new SimpleDateFormat("yyyy-MM-dd").format(date);
                        et_date.setText(" " + dateString);
                        getList(dateString);
                        break;
                    default:
                        break;
                }

            }
        });
        et_date = (EditText) findViewById(R.id.et_date);
        et_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog(et_date);
            }
        });
        // The field starts on today's date. No list request is made here, because onResume's timer
        // fires at once and its next-issue reply loads page 1 for this date.
        et_date.setText(" " + TimeUtils.getTime(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd")));
    }

    /**
     * Date picker starting on today, with the maximum date set to now so future days can't be
     * chosen.
     */
    private void showDateDialog(final EditText date_time_et) {

        hideKeyboard();
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        int mMonth = calendar.get(Calendar.MONTH);
        int mYear = calendar.get(Calendar.YEAR);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                // 月份为0~11，与Calendar.MONTH一致
                Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String dateString = TimeUtils.getTime(c.getTime().getTime(), new SimpleDateFormat("yyyy-MM-dd"));
                date_time_et.setText(" " + dateString);

                // The list is emptied before loading. As a result, parseJson's size check (more
                // than 2 rows) fails and the pinned issue rows are not restored until the next
                // next-issue reply arrives.
                numbersList.clear();
                cqsscLotNumberAdapter.setData(numbersList, true);
                CQSSCNumberListActivity.super.startProgress(CQSSCNumberListActivity.this);
                page = 1;
                getList(dateString);
            }
        };

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, onDateSetListener, mYear, mMonth, mDay);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * The reply comes back to requestReceiver with ServerAPI.NEXT_ISSUE_REQUESTID, so parseJson
     * handles it in its next-issue branch.
     */
    public void getNextIssueCQSSCNumberListActivity(CQSSCNumber timerNumber) {
        this.timerNumber = timerNumber;
        ServerAPI.getNextIssue(this, lotid, requestReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        super.startProgress(this);
        // Any earlier executor is stopped first so two timers never overlap; the new task runs
        // immediately (delay 0) and then every 60000 ms off the UI thread.
        if (scheduled != null) {
            scheduled.shutdownNow();
        }
        scheduled = new ScheduledThreadPoolExecutor(10);
        scheduled.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                getNextIssueCQSSCNumberListActivity(null);
            }
        }, 0, 60000, TimeUnit.MILLISECONDS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (scheduled != null) {
            scheduled.shutdownNow();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (scheduled != null) {
            scheduled.shutdownNow();
        }
    }

    /**
     * Sends one list request with request code 0, so its reply reaches parseJson's list branch.
     */
    private void getList(String date) {
        CQSSCNumberListActivity.super.startProgress(this);
        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();

        // Common user parameters plus lotid and page are joined into one string, encoded with
        // Authcode using the CQSSC API constant as key, and sent as the single "code" field.
        List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(this);
        params.add(new BasicNameValuePair("lotid", lotid));
        params.add(new BasicNameValuePair("page", page + ""));
        // A blank date is simply omitted; for han41 the date is never sent and "limit" is fixed at
        // 120.
        if (!StringUtils.isEmpty(date) && !lotid.equals("han41")) {
            params.add(new BasicNameValuePair("date", date.trim()));
        }
        // han41 查询120个开奖号码
        if (lotid.equals("han41")) {
            params.add(new BasicNameValuePair("limit", "120"));
        }
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        String encodeString = Authcode.Encode(
                LoginRegisterUtils.getParametersString(params), ConstantsURL.LECAI_CQSSC_API);
        list.add(new BasicNameValuePair("code", encodeString));
        connectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "gp/issue/winlist", 0, list,
                requestReceiver, userAgent);
    }

    private void parseJson(String jsonString, int requestId) {
        // An empty body only stops the progress indicator.
        if (StringUtils.isBlank(jsonString)) {
            stopProgress();
            return;
        }
        try {
            BaseModel baseModel = JSON.parseObject(jsonString, BaseModel.class);
            if (baseModel != null && baseModel.isSuccess()) {
                // 请求彩种最近开奖数据
                if (requestId == 0) {
                    JSONObject object = JSON.parseObject(jsonString);

                    // On page 1 a list already holding more than the two pinned rows is rebuilt.
                    // Example: 22 rows (number1, number2, 20 draws) are cleared and reduced to
                    // number1 and number2 before the fresh draws are appended. This also removes
                    // the duplicate pinned rows that each next-issue reply prepends.
                    if (numbersList.size() > 2 && page == 1) {
                        numbersList.clear();
                        // 下来刷新清除数据时，把最后一期加上
                        if (number2 != null && !StringUtils.isEmpty(number2.getIssue()))
                            numbersList.add(0, number2);
                        if (number1 != null)
                            numbersList.add(0, number1);
                    }

                    JSONArray jsonArray = object.getJSONArray("data");
                    // Each draw gets the current lotid and mode. The first entry of every page,
                    // not only page 1, is flagged as first.
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject data = JSON.parseObject(jsonArray.getString(i));
                        CQSSCNumber number = JSON.parseObject(data.toJSONString(), CQSSCNumber.class);
                        number.setLotid(lotid);
                        number.setNumberType(numberType);
                        // 首期
                        if (i == 0) {
                            number.setFirst(true);
                        }
                        numbersList.add(number);
                    }

                    // A page with fewer than 20 draws is taken as the end of the day, so only
                    // pull-from-start stays enabled. A full page also enables pull-up.
                    if (jsonArray.size() < 20) {
                        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    // The adapter is refreshed only after the mode is set, so the new page and the
                    // pull directions appear together.
                    cqsscLotNumberAdapter.setData(numbersList, true);

                    stopProgress();
                    // 期号
                } else if (requestId == ServerAPI.NEXT_ISSUE_REQUESTID) {
                    JSONObject object = JSON.parseObject(jsonString);
                    // If "data", "data1" or "data2" is missing, the get returns null and toString
                    // throws. The catch block then stops progress and the list is left as it was.
                    JSONObject data2 = object.getJSONObject("data");

                    number1 = JSON.parseObject(data2.get("data1").toString(), CQSSCNumber.class);
                    number1.setType(2);
                    number1.setLotid(lotid);

                    // A "data2" payload of 10 characters or fewer counts as no latest issue; for
                    // example "{}" (2 characters) leaves number2 null.
                    if (data2.get("data2").toString().length() > 10) {
                        number2 = JSON.parseObject(data2.get("data2").toString(), CQSSCNumber.class);
                        number2.setType(3);
                        number2.setLotid(lotid);
                    } else {
                        number2 = null;
                    }
                    // number2 is inserted first and number1 then goes in front of it, so number1
                    // ends up on top.
                    if (number2 != null && !StringUtils.isEmpty(number2.getIssue())) {
                        numbersList.add(0, number2);
                    }

                    numbersList.add(0, number1);

                    cqsscLotNumberAdapter.setData(numbersList, true);
                    // Each next-issue reply is followed by a list request for page 1 of the date
                    // shown in et_date, which rebuilds the list around the new rows.
                    page = 1;
                    getList(et_date.getText().toString());
                }
            } else {
                stopProgress();
                // Only list failures show a toast, using the server message or the fallback text;
                // failed timer polls stay silent.
                if (requestId == 0) {
                    Toast.makeText(this, StringUtils.isEmpty(baseModel.getMessage()) ? "暂无数据" : baseModel.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            stopProgress();
            // The log tag carries the whole raw body, and the message is the exception text.
            Log.d("parse json: " + jsonString + ",", e.getMessage());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The four mode buttons are kept exclusive by hand: all are cleared and the chosen one is
        // re-checked. The early return ignores the unchecked events those clears produce.
        if (!isChecked)
            return;
        rb_number_colors.setChecked(false);
        rb_number.setChecked(false);
        rb_dx.setChecked(false);
        rb_ds.setChecked(false);
        switch (buttonView.getId()) {
            case R.id.rb_number_colors:
                rb_number_colors.setChecked(true);
                numberType = 0;
                break;
            case R.id.rb_number:
                rb_number.setChecked(true);
                numberType = 1;
                break;
            case R.id.rb_dx:
                rb_dx.setChecked(true);
                numberType = 2;
                break;
            case R.id.rb_ds:
                rb_ds.setChecked(true);
                numberType = 3;
                break;

            default:
                break;
        }
        // Every loaded row, pinned rows included, takes the new mode before the adapter redraws.
        // The value is saved under the same per-lotid key that onCreate reads.
        for (int i = 0; i < numbersList.size(); i++) {
            numbersList.get(i).setNumberType(numberType);
        }
        cqsscLotNumberAdapter.setData(numbersList, true);
        PreferencesUtils.putInt(this, "PREFERENCE_SSC_NUMBERTYPE" + lotid, numberType);
    }
}
