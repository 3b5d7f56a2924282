/*
 * Shows a paged, pull-to-refresh list of draw results for one lottery id, filtered by date and
 * drawn in one of three display modes. The lotid comes from the launching intent or a saved
 * preference, and getList fetches pages through CommonNetworkService into numbersList, which is
 * then pushed to the adapter. The shared fields page, numbersList and numberType decide what each
 * response does: a page 1 reply replaces the list and flags its first row, while later pages
 * append and getLastIssue sends the current tail issue along. The quick date buttons, the date
 * picker, pull gestures and onResume all funnel into getList, and tapping a row opens the detail
 * screen for that issue.
 */
package net.taltaria.activity.lebinew;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.joanzapata.iconify.widget.IconTextView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.taltaria.adapter.lebinew.LebiNewLotNumberAdapter;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.CommonNetworkService;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.modules.lotterynumber.activity.LotteryNumberDetailActivity;
import net.taltaria.lottery.modules.lotterynumber2.model.LotteryNumber;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.lebinew.LebiNewNumber;

/**
 * 新乐彩开奖列表
 *
 */
public class LebiNumberListActivity extends LebiMainActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {

    private IconTextView tv_sumhelp;
    private TextView tv_title_sumhelp;
    /**
     * Always receives the whole numbersList through setData(..., true) after every change to rows
     * or display mode.
     */
    private LebiNewLotNumberAdapter lebinewLotNumberAdapter;
    private PullToRefreshListView refreshListView;
    /**
     * Shared by every load: page 1 replies clear it, later pages append to it, getLastIssue reads
     * its tail and onItemClick indexes into it.
     */
    private final List<LebiNewNumber> numbersList = new ArrayList<>();
    private String lotid = "3d"; // 默认福彩3D
    /**
     * 1 shows numbers, 2 big/small, 3 odd/even, as the switch below maps them; it is stamped on
     * every row and saved per lotid.
     */
    private int numberType = 0;
    /**
     * One-based page counter: pull-down and onResume reset it to 1, pull-up increments it.
     */
    private int page = 1;
    private RadioButton rb_number;  // 显示号码
    private RadioButton rb_dx;  // 显示大小
    private RadioButton rb_ds;  // 显示单双
    private RadioGroup rg_day;  // 日期选择
    private EditText et_date;   // 点击弹出日期选择

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_lebinew_number_list);
        MobclickAgent.onEvent(this, "lebi_lotnumbers");

        // The intent extra wins; the saved preference (default "3d") is used only when it is
        // empty, and any "old" is then stripped, so "3dold" becomes "3d".
        lotid = getIntent().getStringExtra("lotid");
        if (StringUtils.isEmpty(lotid)) {
            lotid = PreferencesUtils.getString(this, "PREFERENCE_LEBINEW_LOTID", "3d");
        }
        lotid = lotid.replace("old", "");

        setBackButton(this);
        tv_sumhelp = (IconTextView) findViewById(R.id.tv_sumhelp);
        tv_title_sumhelp = (TextView) findViewById(R.id.tv_title_sumhelp);
        // Only the 3d lottery gets the header that mentions the simulated test number column.
        tv_title_sumhelp.setText(lotid.equals("3d") ? "期号\n时间/ 模拟试机号" : "期号\n时间");
        tv_sumhelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View contentView = LayoutInflater.from(LebiNumberListActivity.this).inflate(R.layout.include_text, null, false);
                TextView tv_text = (TextView) contentView.findViewById(R.id.tv_text);
                tv_text.setText("指标解释：奖号之和叫“和值”");
                // The popup is focusable and outside-touchable with a background set, so a tap
                // outside closes it, and it is anchored below the help icon.
                PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setOutsideTouchable(true);
                window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_pop));
                window.setFocusable(true);
                window.showAsDropDown(tv_sumhelp);
            }
        });

        refreshListView = (PullToRefreshListView) findViewById(R.id.lv_results);
        // BOTH enables pull-down, which reloads from page 1, and pull-up, which loads the next
        // page.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                // Clearing and pushing the empty list before the request removes the stale rows at
                // once, and the reload is sent with no date.
                numbersList.clear();
                lebinewLotNumberAdapter.setData(numbersList, true);
                getList(null);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                // The next page keeps the date shown in the field, which carries the leading space
                // added whenever the field is set.
                getList(et_date.getText().toString());
            }
        });
        refreshListView.setOnItemClickListener(this);
        // Built after the refresh listener is registered; that listener reads the adapter only
        // when a gesture fires, after this line has run.
        lebinewLotNumberAdapter = new LebiNewLotNumberAdapter(this, lotid);
        refreshListView.setAdapter(lebinewLotNumberAdapter);

        rb_number = (RadioButton) findViewById(R.id.rb_number);
        rb_dx = (RadioButton) findViewById(R.id.rb_dx);
        rb_ds = (RadioButton) findViewById(R.id.rb_ds);
        // The key is suffixed with lotid, so each lottery remembers its own mode (default 1);
        // checking a button here runs before the listeners are attached, so it neither reloads nor
        // saves.
        numberType = PreferencesUtils.getInt(this, "PREFERENCE_SSC_NUMBERTYPE" + lotid, 1);
        switch (numberType) {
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
        rb_number.setOnCheckedChangeListener(this);
        rb_dx.setOnCheckedChangeListener(this);
        rb_ds.setOnCheckedChangeListener(this);

        hideHeaderButton(this, R.id.iv_updown);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(LotteryNumberUtils.getLotnameByLotid(lotid) + "开奖号码");

        rg_day = (RadioGroup) findViewById(R.id.rg_day);
        rg_day.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // clearCheck in the date dialog first lands here with the button it unchecks, which
                // is skipped, then with -1, which matches no case, so it starts no extra load.
                if (checkedId != -1 && !((RadioButton) group.findViewById(checkedId)).isChecked()) {
                    return;
                }
                switch (checkedId) {
                    case R.id.rb_beforeyesterday:
                    case R.id.rb_yesterday:{
                        Calendar calendar = Calendar.getInstance();
                        // Yesterday subtracts one day and the day before subtracts two, from the
                        // current date.
                        calendar.add(Calendar.DATE, checkedId == R.id.rb_beforeyesterday ? -2 : -1);
                        Date date = calendar.getTime();
                        String d = new SimpleDateFormat("yyyy-MM-dd").format(date);
                        // Writing the date into the field lets later pull-up pages reuse it; the
                        // today case leaves the field as it is.
                        et_date.setText(" " + d);
                        getList(d);
                        break;
                    }
                    case R.id.rb_today:{
                        String d = TimeUtils.getTime(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd"));
                        getList(d);
                        break;
                    }
                }
            }
        });
        // Bound after the radio group listener is registered, which only touches et_date when a
        // button is tapped later.
        et_date = (EditText) findViewById(R.id.et_date);
        et_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog(et_date);
            }
        });
        et_date.setText(" " + TimeUtils.getTime(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd")));
    }

    /**
     * Opens a picker preset to today; on confirmation it formats the chosen day, shows it in the
     * field, clears the quick-date buttons and loads that day.
     */
    private void showDateDialog(final EditText editText) {
        hideKeyboard();
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String d = TimeUtils.getTime(calendar.getTime().getTime(), new SimpleDateFormat("yyyy-MM-dd"));
                editText.setText(" " + d);
                // Clearing the group drops any checked quick-date button so it matches the custom
                // date; the group listener ignores the resulting callbacks.
                rg_day.clearCheck();
                LebiNumberListActivity.super.startProgress(LebiNumberListActivity.this);
                getList(d);
            }
        };
        DatePickerDialog dialog = new DatePickerDialog(this, dateSetListener, year, month, day);
        // Days after now cannot be picked.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads page 1 with no date, and the page 1 reply replaces
        // whatever rows were loaded.
        super.startProgress(this);
        page = 1;
        getList(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Loads one page for the current lotid, sending the current page, the last loaded issue and
     * the date, when one is given. Results go into numbersList and the adapter.
     */
    private void getList(String date) {
        super.startProgress(this);
        // The request uses the converted lebi lotid, and each row stores that converted id rather
        // than the raw lotid field.
        final String lotteryNumberLotid = net.taltaria.lottery.modules.lotterynumber2.LotteryNumberUtils.changeAsLebiLotid(lotid);
        CommonNetworkService commonNetworkService = CommonNetworkService.getInstance(APPSUtil.getUserAgent(this));
        commonNetworkService.getAllLotNumbersByLotid(this, new CommonNetworkService.OnCommonNetworkListener() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                // When the reply has no "list", no rows change, but the refresh spinner and
                // progress still stop below.
                JSONArray array = jsonObject.getJSONArray("list");
                if (page == 1) {
                    numbersList.clear();
                }
                if (array != null) {
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject objectResult = JSON.parseObject(array.getString(i));
                        // Each element is re-serialized and bound to LebiNewNumber, then tagged
                        // with the request lotid and the current display mode.
                        LebiNewNumber object = JSON.parseObject(objectResult.toJSONString(), LebiNewNumber.class);
                        object.setLotid(lotteryNumberLotid);
                        object.setNumberType(numberType);
                        // Only the very first row of page 1 is flagged as first.
                        if (i == 0 && page == 1) {
                            object.setFirst(true);
                        }
                        numbersList.add(object);
                    }
                    lebinewLotNumberAdapter.setData(numbersList, true);
                }
                refreshListView.onRefreshComplete();
                stopProgress();
            }

            @Override
            public void onError(String response) {
                // Errors end the pull animation and progress without touching the list.
                refreshListView.onRefreshComplete();
                stopProgress();
            }
        }, lotteryNumberLotid, getLastIssue(), page, date);
    }

    /**
     * Returns the issue of the last loaded row, or null when nothing has been loaded yet.
     */
    private String getLastIssue() {
        if (numbersList != null && numbersList.size() > 0) {
            LotteryNumber last = numbersList.get(numbersList.size() - 1);
            return last.getIssue();
        }
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parentView, View v, int position, long id) {
        // List positions run one ahead of numbersList indexes, so data row 0 arrives as position
        // 1.
        LebiNewNumber target = numbersList.get(position - 1);

        net.taltaria.lottery.modules.lotterynumber.model.LotteryNumber data = new net.taltaria.lottery.modules.lotterynumber.model.LotteryNumber();
        Intent intent = new Intent(this, LotteryNumberDetailActivity.class);
        // The detail screen gets the raw lotid with "pl5" rewritten to "p5", plus the tapped row's
        // issue.
        data.setLotid(lotid.replace("pl5", "p5"));
        data.setIssue(target.getIssue());
        intent.putExtra("lotteryNumber", data);
        startActivity(intent);
    }

    /**
     * Keeps the three mode buttons mutually exclusive by hand, switches numberType, restamps every
     * loaded row, redraws the list and saves the choice for this lotid.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecks are ignored, which also stops the setChecked(false) calls below from re-running
        // this method's work.
        if (!isChecked) {
            return;
        }
        rb_number.setChecked(false);
        rb_dx.setChecked(false);
        rb_ds.setChecked(false);
        switch (buttonView.getId()) {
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
        // Rows already loaded take the new mode at once, without a new request.
        for (int i = 0; i < numbersList.size(); i++) {
            numbersList.get(i).setNumberType(numberType);
        }
        lebinewLotNumberAdapter.setData(numbersList, true);

        PreferencesUtils.putInt(this, "PREFERENCE_SSC_NUMBERTYPE" + lotid, numberType);
    }
}
