/*
 * Shows one list of lottery draw results, loaded by a single POST request and reloaded by
 * pull-down or by the refresh button. onCreateView builds the list and starts the first load.
 * requestReceiver gets each response, hands a usable body to parseJson and ends the
 * pull-to-refresh state. parseJson rebuilds lotteryNumberList, rewrites each jackpot as short
 * text, folds the "sjh" entry into the "3d" entry and gives the list to the adapter. The callbacks
 * share the list, the adapter and the list view, and onCreateView sets all of these before any
 * request starts.
 */
package net.taltaria.lottery.modules.lotterynumber.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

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
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;

public class LNHighFrequencyListFragment extends LCBaseFragment implements View.OnClickListener {
    protected FragmentActivity mActivity;
    /**
     * Reused across loads: parseJson clears and refills this same instance and passes it to the
     * adapter each time.
     */
    private final List<LotteryNumber> lotteryNumberList = new ArrayList<LotteryNumber>();
    private LotteryNumberAdapter lotteryListAdapter;
    private PullToRefreshListView refreshListView;
    private boolean dataLoaded = false;
    /**
     * Set by the Context constructor and again by onAttach; the adapter, the package check and the
     * failure toast read it, and the toast needs it to be an Activity.
     */
    private Context context;
    private ImageButton ib_refresh;
    private View view;

    public LNHighFrequencyListFragment() {

    }

    /**
     * The context must be a FragmentActivity or this cast throws. The toast in requestReceiver
     * also casts it to Activity, and onAttach sets it again to the attached activity.
     */
    public LNHighFrequencyListFragment(Context context){
        this.context = context;
        this.mActivity = (FragmentActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Replaces the activity and context from the constructor with the one actually attached.
        this.mActivity = (FragmentActivity) activity;
        this.context = activity;
    }


    /**
     * Compares the package name that CommonUtil reports for context with a fixed name, so context
     * must already be set.
     */
    private boolean isLebi() {
        return CommonUtil.getPackname(context).equals("net.taltaria.lebi");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent; this view is later passed to startProgress when a reload
        // starts.
        view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_lotterynumber_gp,null);
        lotteryListAdapter = new LotteryNumberAdapter(this.context);
        refreshListView = (PullToRefreshListView) view.findViewById(R.id.listView_awardDetail);
        ib_refresh = (ImageButton) view.findViewById(R.id.ib_refresh);
        ib_refresh.setOnClickListener(this);

        // Only pull-down is enabled; it reloads with the progress indicator, and the pull-up
        // callback does nothing.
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
        // The first load passes false, so no progress indicator is started for it.
        getList(false);
        return view;
    }

    private final RequestReceiver requestReceiver = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {
            // Only status 10200 with a non-empty body is parsed; any other result shows the
            // network error toast. In both cases the pull-to-refresh spinner is stopped
            // afterwards.
            if (status == 10200 && body != null && body.length() > 0) {
                parseJson(body, requestCode);
            } else {
                ToastUtils.toast((Activity) context, "网络出现问题，请检查您的网络");
            }
            refreshListView.onRefreshComplete();
        }
    };

    /**
     * When reload is true, the progress indicator is started over the fragment's view before
     * posting. Every call posts with request code 0 and an empty parameter list, and parseJson
     * treats code 0 as a full replacement of the list.
     */
    private void getList(boolean reload) {
        if (reload) {
            super.startProgress(this, view);
        }

        ConnectionHelper.obtainInstance().httpPost(ConstantsURL.getData_Base_Url(getContext())+ "get_gaopin_list_first", 0, new ArrayList(), requestReceiver, APPSUtil.getUserAgent(getContext()));
    }

    /**
     * Stops the progress indicator first, so it also ends for a blank body. The body must be a
     * JSON array: a non-array makes getAsJsonArray throw IllegalStateException, and a malformed
     * entry can throw JsonSyntaxException, both caught below. Only request code 0 is handled.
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

            if (requestCode == 0) {
                lotteryNumberList.clear();
                LotteryNumber threeD = null;
                LotteryNumber sjh = null;

                for (int i = 0; i < array.size(); i++) {
                    LotteryNumber number = new Gson().fromJson(array.get(i), LotteryNumber.class);
                    if (!StringUtils.isBlank(number.getJiangchi())) {
                        try {
                            // Integer division truncates. For example, 250000000 becomes 2 with 亿元
                            // (hundred million yuan), 56789 becomes 5 with 万元 (ten thousand yuan),
                            // and 500 stays 500 with 元. A non-numeric or out-of-range value throws
                            // NumberFormatException, which is logged, and the raw text is kept.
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
                            // If several 3d entries arrive, the last one is kept. The same holds
                            // for sjh.
                            threeD = number;
                        }
                    }
                }

                // Pairing needs both entries in the same response. A seven-character issue keeps
                // only its last three characters, so 1234567 becomes 567. An issue of any other
                // length is used whole.
                if (threeD != null && sjh != null) {
                    String issue = sjh.getIssue();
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
            // Entries added before the failure stay in lotteryNumberList, but setData is not
            // called for this response.
            dataLoaded = false;
            Log.d("LotteryNumberListActivity,failed when parse json: " + json + ",", e.getMessage());
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ib_refresh) {//页面刷新请求
            // Scrolls back to the first row before reloading, so the refreshed list is seen from
            // the top.
            refreshListView.getRefreshableView().setSelection(0);
            getList(true);
        }
    }
}
