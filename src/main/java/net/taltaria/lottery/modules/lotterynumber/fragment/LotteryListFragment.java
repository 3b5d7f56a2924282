/*
 * Shows the lottery draw results list. It is filled first from a JSON copy cached in preferences,
 * then from two chained network requests. onCreateView parses the cached copy; if that gives a
 * list, it only shows the refreshing state, and otherwise it posts the main request.
 * requestReceiver parses each response and caches the main body. After a main response, it fetches
 * a high-frequency list, and parseJson appends those entries after the main ones. parseJson
 * formats jackpots, folds the "sjh" entry into the "3d" entry and passes the shared list to the
 * adapter.
 */
package net.taltaria.lottery.modules.lotterynumber.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseFragment;
import net.taltaria.lottery.modules.lotterynumber.adapter.LotteryNumberAdapter;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumber;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;

public class LotteryListFragment extends LCBaseFragment {
    protected FragmentActivity mActivity;
    /**
     * Request code 0 clears and refills this list, while code 2 appends to it, so the main entries
     * come first and the high-frequency entries follow.
     */
    private final List<LotteryNumber> lotteryNumberList = new ArrayList<LotteryNumber>();
    private LotteryNumberAdapter lotteryListAdapter;
    private PullToRefreshListView refreshListView;
    private boolean dataLoaded = false;
    /**
     * Only the Context constructor sets this; onAttach does not. With the no-argument constructor
     * it stays null, so the code falls back to getContext() and isLebi returns early.
     */
    private Context context;
    public LotteryListFragment() {

    }

    public LotteryListFragment(Context context){
        this.context = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for the failure toast and for the finishing check in isLebi.
        this.mActivity = (FragmentActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_lotterynumber_ct,null);
        lotteryListAdapter = new LotteryNumberAdapter(context==null? getContext() :context);
        refreshListView = (PullToRefreshListView) view.findViewById(R.id.listView_awardDetail);
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getList(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

        });
        refreshListView.setAdapter(lotteryListAdapter);
        // show the cached list first
        String json = PreferencesUtils.getString(context==null? getContext() :context, "preference_lottery_number");
        // The cached body takes the same path as a main response, code 0. A blank or missing cache
        // returns early and leaves dataLoaded unchanged, which is false on first creation.
        parseJson(json, 0);

        // When the cache produced a list, only the refreshing state is shown here; otherwise the
        // main request is posted directly.
        if (dataLoaded) {
            refreshListView.setRefreshing(true);
        } else {
            getList(false);
        }

        return view;
    }

    private final RequestReceiver requestReceiver = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {
            // Only status 10200 with a non-empty body is parsed; any other status shows the toast,
            // with the status number placed before the message.
            if (status == 10200 && body != null && body.length() > 0) {
                parseJson(body, requestCode);
                // A main response is saved as the initial list for the next start, then triggers
                // the high-frequency request. That request is made only here, so its entries are
                // appended only after a main response has been handled.
                if (requestCode == 0) {
                    PreferencesUtils.putString(context==null? getContext() :context, "preference_lottery_number", body);
                    getHighFrequencyList();
                }else if (requestCode == 1){
                    PreferencesUtils.putString(context, "preference_lottery_number_banner", body);
                }
            } else {
                Toast.makeText(mActivity, status+"网络出现问题，请检查您的网络", Toast.LENGTH_SHORT).show();
            }
            // Runs for every result, so the spinner stops after the main response, before the
            // high-frequency response arrives.
            refreshListView.onRefreshComplete();
        }
    };

    private void getList(boolean reload) {
        // Posts the main request with code 0 and an empty parameter list; its response replaces
        // the list.
        ConnectionHelper.obtainInstance().httpPost(ConstantsURL.getLotNumber_Base_Url(getContext())+ "KJdata.php?action=all", 0, new ArrayList(), requestReceiver, APPSUtil.getUserAgent(getContext()));
    }

    private void getHighFrequencyList() {
        // Uses GET with code 2, so its array is appended to the list instead of replacing it.
        ConnectionHelper.obtainInstance().httpGet(ConstantsURL.getAPI_Base_Url(getContext()) + "/dg/info/getslist?src=app", 2, requestReceiver, APPSUtil.getUserAgent(getContext()));
    }

    /**
     * Used for the cached copy and for both responses. Code 0 clears the list first, code 2 keeps
     * it, and any other code is parsed but ignored. threeD and sjh are local to one call, so an
     * sjh entry is paired only with a 3d entry from the same body.
     */
    private void parseJson(String json, int requestCode) {
        super.stopProgress();
        if (StringUtils.isBlank(json)) {
            return;
        }

        try {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonArray array = element.getAsJsonArray();

            if (requestCode == 0||requestCode == 2) {
                if (requestCode == 0) {
                    lotteryNumberList.clear();
                }

                LotteryNumber threeD = null;
                LotteryNumber sjh = null;

                for (int i = 0; i < array.size(); i++) {
                    LotteryNumber number = new Gson().fromJson(array.get(i), LotteryNumber.class);
                    if (!StringUtils.isBlank(number.getJiangchi())) {
                        try {
                            // Integer division truncates. For example, 1500000000 becomes 15 with
                            // 亿元, 120000 becomes 12 with 万元, and 800 stays 800 with 元. A
                            // non-numeric or out-of-range value is logged, and the raw text is
                            // kept.
                            long jichi = Long.parseLong(number.getJiangchi());
                            if (jichi > 99999999) {
                                jichi = jichi / 100000000;
                                number.setJiangchi("奖池: " + jichi + "亿元");
                            } else if (jichi > 9999) {
                                jichi = jichi / 10000;
                                number.setJiangchi("奖池: " + jichi + "万元");
                            } else {
                                number.setJiangchi("奖池: " + jichi + "元");
                            }
                        } catch (NumberFormatException e) {
                            Log.d("error：", e.getMessage());
                        }
                    }
                    // the "sjh" entry is not listed; its number is attached to the 3D entry
                    if ("sjh".equals(number.getLotid())) {
                        sjh = number;
                        continue;
                    } else {
                        lotteryNumberList.add(number);
                        if ("3d".equals(number.getLotid())) {
                            threeD = number;
                        }
                    }
                }

                if (threeD != null && sjh != null) {
                    String issue = sjh.getIssue();
                    // A seven-character issue keeps only its last three characters, so 7654321
                    // becomes 321; any other length is used whole.
                    if (issue != null && issue.length() == 7) {
                        issue = issue.substring(4);
                    }
                    threeD.setSjhIssue(issue + "期模拟试机号：");
                    threeD.setSjnum(sjh.getKjnum());
                }

                if (isLebi()) {
                    lotteryListAdapter.setData(lotteryNumberList, true);
                } else {
                    lotteryListAdapter.setData(lotteryNumberList, true);
                }

                dataLoaded = true;
            }
        } catch (JsonSyntaxException | IllegalStateException e) {
            // Entries added before the failure stay in the list, but setData is not called for
            // this body.
            dataLoaded = false;
            Log.d("parse json: " + json + ",", e.getMessage());
        }
    }
    private boolean isLebi() {
        // Returns true without checking the package when there is no context or the activity is
        // finishing, so getPackname is never called with a null context.
        if (context == null || (mActivity != null && mActivity.isFinishing())) {
            return true;
        }
        return CommonUtil.getPackname(context).equals("net.taltaria.lebi");
    }
}
