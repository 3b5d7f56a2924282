/*
 * Shows a pull-to-refresh list of statistics items for one KPI tab of a lottery, fetched from a
 * remote service, and offers a paid unlock when the server returns no content. newInstance packs
 * the tab position, type, lotid, KPI and issue into arguments that onCreate reads back. getList
 * and the purchase dialog in pay build parameter lists, encode them into a single "code" field and
 * post them with request codes 0 and 1. The shared requestReceiver sends both replies to
 * parseJson. parseJson either fills the adapter and a per-position cache or builds the price grid
 * through initPriceView, setGridView and setSelectedOption.
 */
package net.taltaria.activity.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.taltaria.activity.lebi.TongjiActivity;
import net.taltaria.adapter.cqssc.PriceAdapter;
import net.taltaria.adapter.lebi.TongjiAdapter;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseFragment;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.modules.zst.model.ChartItem;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.LCGridView;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.Tongji;
import net.taltaria.model.TongjiIssue;
import net.taltaria.model.TongjiItem;
import net.taltaria.model.cqssc.SetPrices;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class TongjiFragment extends LCBaseFragment implements AdapterView.OnItemClickListener{

    private PullToRefreshListView listView;
    private TongjiAdapter tongjiAdapter;
    /**
     * Lottery id; it is compared to "ssq" and "dlt" in parseJson, so it must be non-null before a
     * response arrives.
     */
    private String lotid;
    private String issue;
    private String kpi;
    private String ctype;
    /**
     * Tab index into the KPI arrays returned by CommonUtil, and the key of loadedMap.
     */
    private int position;
    /**
     * Starts empty and is replaced by each successful parse; the adapter and loadedMap share the
     * same list instance.
     */
    private List<TongjiItem> tongjiItemList = new ArrayList<TongjiItem>();
    /**
     * Last parsed response; initPriceView and pay read its prices from here, so both depend on
     * parseJson having run first.
     */
    private Tongji tongji;

    private TextView tv_toll_pay;
    private LinearLayout rl_toll;
    private TextView  tv_toll_tip;
    /**
     * Exactly two options, rebuilt on each initPriceView call; the grid click handler clears
     * selection across this list.
     */
    private List<SetPrices> pricesArrayList;


    private static final String ARG_POSITION = "ARG_POSITION";
    private static final String ARG_CTYPE = "ARG_CTYPE";
    private static final String ARG_ISSUE = "ARG_ISSUE";
    private static final String ARG_LOTID = "ARG_LOTID";
    private static final String ARG_KPI = "ARG_KPI";

    /**
     * Shared by the list fetch and the purchase, so both replies update the same views and tongji
     * field.
     */
    private final RequestReceiver requestReceiver = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {

            // requestCode 0 is the list fetch from getList and 1 is the purchase from pay; both go
            // through parseJson. Any other code or an empty body shows the network toast instead.
            if (requestCode == 0 && status == 10200
                    && null != body && body.length() > 0) {

                parseJson(body,requestCode);
            } else if(requestCode == 1 && status == 10200
                    && null != body && body.length() > 0) {
                parseJson(body,requestCode);
            }else{
                ToastUtils.toast(mActivity, "网络出现问题，请检查您的网络", 0, 2);
            }
            // Runs after success and failure alike, so the pull spinner and progress overlay are
            // always closed.
            listView.onRefreshComplete();
            TongjiFragment.super.stopProgress();


        }
    };
    /**
     * Key of the chosen price option, "sl" or "ba"; it is set by initPriceView and by grid clicks
     * and sent by pay.
     */
    private String paytype;


    public static TongjiFragment newInstance(int posiltion, String ctype, TongjiIssue issue, String lotid, String kpi) {
        TongjiFragment fragment = new TongjiFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, posiltion);
        args.putString(ARG_CTYPE,ctype);
        args.putString(ARG_LOTID,lotid);
        args.putString(ARG_KPI,kpi);
        // With no issue the argument is absent, so onCreate reads null and the requests omit the
        // issue parameter.
        if(null != issue) {
            args.putString(ARG_ISSUE, issue.getIssue());
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts a new fetch at once with the current position, ctype and issue; the result is not
     * checked against loadedMap.
     */
    public void setLotid(String lotid){
        this.lotid = lotid;

        getList();
    }

    /**
     * Same as setLotid: the new type is sent straight away through getList.
     */
    public void setCtype(String ctype){
        this.ctype  = ctype;
        getList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Expects the arguments bundle written by newInstance; getArguments() is dereferenced
        // without a check.
        position = getArguments().getInt(ARG_POSITION);
        ctype = getArguments().getString(ARG_CTYPE);
        issue = getArguments().getString(ARG_ISSUE);
        lotid = getArguments().getString(ARG_LOTID);
        kpi = getArguments().getString(ARG_KPI);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragment_tongji_list, container, false);
        tv_toll_tip = (TextView) this.view.findViewById(R.id.tv_toll_tip);
        tv_toll_pay = (TextView) this.view.findViewById(R.id.tv_toll_pay);
        rl_toll = (LinearLayout)this.view.findViewById(R.id.rl_toll);
        listView = (PullToRefreshListView) this.view.findViewById(R.id.listView_predictlist);
        listView.setOnItemClickListener(this);
        tongjiAdapter = new TongjiAdapter(mActivity);
        // The adapter starts with the empty list, so nothing shows until parseJson supplies data
        // or onResume restores the cache.
        tongjiAdapter.setData(tongjiItemList, true);

        listView.setAdapter(tongjiAdapter);
        // Only pull-down is enabled, which is why onPullUpToRefresh does nothing; pull-down
        // refetches the same query.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });

        tv_toll_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });

        // These two views are used by initPriceView and setSelectedOption, so those may only run
        // after this method.
        tv_selected_info1 = (TextView)this.view.findViewById(R.id.tv_selected_info1);
        ll_container = (LinearLayout)this.view.findViewById(R.id.ll_container);


        return this.view;
    }

    private LinearLayout ll_container;
    private TextView tv_selected_info1;
    private PriceAdapter adapter1;
    /**
     * Builds the two-option price grid from tongji's prices and preselects the first option. That
     * sets paytype to "sl" and writes the summary line. The container is cleared before the new
     * grid is added, so repeated calls do not stack grids.
     */
    private void initPriceView(){
        if (null == tongji){
            return;
        }

        pricesArrayList = new ArrayList<SetPrices>();


        SetPrices setPrices = new SetPrices();
        setPrices.setName("单期");
        setPrices.setPrice(tongji.getMoney());
        setPrices.setKey("sl");
        pricesArrayList.add(setPrices);
        SetPrices setPrices1 = new SetPrices();
        setPrices1.setName("包月");
        setPrices1.setPrice(tongji.getBaomoney());
        setPrices1.setKey("ba");
        pricesArrayList.add(setPrices1);


        // Always true here because two options were just added; the first option becomes the
        // default.
        if(pricesArrayList.size() > 0){
            SetPrices selectedPrices = pricesArrayList.get(0);
            selectedPrices.setSelected(true);
            setSelectedOption(selectedPrices);
            paytype = selectedPrices.getKey();
        }

        LinearLayout lineLayout = (LinearLayout) LayoutInflater
                .from(getActivity()).inflate(R.layout.view_cqssc_price_gird, ll_container, false);
        TextView tvTitle = (TextView) lineLayout.findViewById(R.id.tv_title);
        tvTitle.setText("需要支付乐币才可查看内容。请选择支付类型");
        setGridView(lineLayout, pricesArrayList, 0);
        ll_container.removeAllViews();
        ll_container.addView(lineLayout);
    }

    /**
     * Wires a two-column grid to a PriceAdapter and keeps that adapter in adapter1 so the click
     * handler can redraw the selection. selectColor is passed through to the adapter unchanged.
     */
    public void setGridView(LinearLayout lineLayout, final List<SetPrices> prices,
                            int selectColor) {
        LCGridView gridview = (LCGridView) lineLayout.findViewById(R.id.gridview);
        gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        PriceAdapter adapter = new PriceAdapter(getActivity(), selectColor, true, lotid);
        adapter.setData(prices, true);
        gridview.setNumColumns(2);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long l) {

                //设置全部不选中
                for(int i = 0; i < pricesArrayList.size(); i ++){
                    SetPrices setPrices = pricesArrayList.get(i);
                    setPrices.setSelected(false);
                }

                SetPrices setPrices = prices.get(position);
                setPrices.setSelected(true);

                setSelectedOption(setPrices);
                paytype = setPrices.getKey();
                // Refreshes the grid through adapter1, assigned below; the listener only fires
                // after setGridView has returned, so it is set by then.
                adapter1.setData(pricesArrayList, true);
            }
        });
        adapter1 = adapter;
    }
    /**
     * Builds HTML with the option name and price in red and renders it with Html.fromHtml.
     * Example: option "包月" priced "30" shows the name, then "需要支付：", then "30乐币" in red.
     */
    private void setSelectedOption(SetPrices setPrices){
        StringBuffer html = new StringBuffer("当前选择：");
        long endTime = new Date().getTime();



        html.append("<font size=14px color='#cd0000'>").append(setPrices.getName()).append("</font>&nbsp;&nbsp;&nbsp;&nbsp;需要支付：");
        html.append("<font size=14px color='#cd0000'>").append(setPrices.getPrice()).append("乐币</font>");

        tv_selected_info1.setText(Html.fromHtml(html.toString()));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Served from the per-position cache when present, so returning to a tab shows earlier
        // data without a request.
        if(loadedMap.containsKey(position)){
            tongjiAdapter.setData(loadedMap.get(position),true);
        }else {
            if (this.isVisible) {
                super.startProgress(this, view);
            }
            getList();
        }
    }
    // 已加载的一级选项内容
    private final Map<Integer, List<TongjiItem>> loadedMap = new HashMap<Integer, List<TongjiItem>>();
    /**
     * Posts the statistics query with request code 0. The KPI code is taken from the lottery's
     * "free_withoutOthers" list at position. If that KPI has "toll" chart entries, the entry whose
     * Cn equals ctype supplies a "type" parameter, and no type is sent when none match. Without
     * chart entries, "ctype" comes from TongjiActivity.getTypeKey.
     */
    private void getList(){
        if (this.isVisible) {
            super.startProgress(this, view);
        }

        String format = CommonUtil.getNewKpiByLotid(getActivity(), lotid, "arcs", "free_withoutOthers", false)[position];

        ConnectionHelper connnHelper = ConnectionHelper.obtainInstance();
        String urlpath = ConstantsURL.getLebi_Base_Url(getContext()) + "/tongji/find";
        List<NameValuePair> nameValuePairList = CommonUtil.getCommonParametersWithUser(getContext());
        nameValuePairList.add(new BasicNameValuePair("lotid", LotteryNumberUtils.changeAsLebiLotid(lotid)));
        nameValuePairList.add(new BasicNameValuePair("kpi", format));
        if(null != ctype){
            ChartItem kpiItem = CommonUtil.getKPI(getActivity(), lotid, "arcs", "toll", format);
            List<ChartItem> charts = kpiItem != null ? kpiItem.getTongji() : null;
            if(charts != null && charts.size() > 0) {
                for (int m = 0; m < charts.size(); m ++){
                    ChartItem chartItem = charts.get(m);
                    if (chartItem.getCn().equals(ctype)) {
                        nameValuePairList.add(new BasicNameValuePair("type", chartItem.getEn()));
                        break;
                    }
                }
            }else
                nameValuePairList.add(new BasicNameValuePair("ctype", TongjiActivity.getTypeKey(ctype, lotid)));
        }

        if(!StringUtils.isEmpty(issue))
            nameValuePairList.add(new BasicNameValuePair("issue", issue));

        // All parameters travel as one "code" value: the joined parameter string encoded by
        // Authcode with the fixed key shown.
        List<NameValuePair> data=new ArrayList<NameValuePair>();
        data.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(nameValuePairList), "LEBI_URLCODE_API")));


        connnHelper.httpPost(urlpath, 0, data, requestReceiver, APPSUtil.getUserAgent(getContext()));
    }

    /**
     * A logged-in user first sees a confirmation dialog with the price of the current paytype.
     * Only the positive button posts to "/tongji/readxiaofei" with request code 1. Without a user,
     * it goes to login instead and nothing is sent.
     */
    private void pay(){

        if(LoginRegisterUtils.getUser(getContext()) != null) {
            //弹出提示框
            String moneyDesc = paytype.equals("sl") ? "单期" : "包月";
            // Any paytype other than "sl" is charged the monthly price (getBaomoney).
            String money = !paytype.equals("sl") ? tongji.getBaomoney() : tongji.getMoney();
            String content = moneyDesc + "价格：" + money + "乐币，您确定支付吗？";
            new AlertDialog.Builder(getContext())
                    .setTitle("")
                    .setMessage(content)
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            }).setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            if (TongjiFragment.this.isVisible) {
                                TongjiFragment.super.startProgress(TongjiFragment.this, TongjiFragment.this.view);
                            }

                            String newKpiByLotid = CommonUtil.getNewKpiByLotid(getActivity(), lotid, "arcs", "free_withoutOthers", false)[position];
                            ConnectionHelper connnHelper = ConnectionHelper.obtainInstance();
                            String urlpath = ConstantsURL.getLebi_Base_Url(getContext()) + "/tongji/readxiaofei";
                            List<NameValuePair> nameValuePairList = CommonUtil.getCommonParametersWithUser(getContext());
                            nameValuePairList.add(new BasicNameValuePair("lotid", LotteryNumberUtils.changeAsLebiLotid(lotid)));
                            nameValuePairList.add(new BasicNameValuePair("kpi", newKpiByLotid));
                            nameValuePairList.add(new BasicNameValuePair("paytype", paytype));
                            if (null != ctype) {
                                // Maps the displayed type label to a short code; two labels both
                                // map to "zh", and an unmatched label adds no ctype parameter.
                                if(ctype.equals("按单码选择次数"))
                                    nameValuePairList.add(new BasicNameValuePair("ctype", "dc"));
                                else if(ctype.equals("按组合选择次数"))
                                    nameValuePairList.add(new BasicNameValuePair("ctype", "zh"));
                                else if(ctype.equals("按百位选择次数"))
                                    nameValuePairList.add(new BasicNameValuePair("ctype", "b"));
                                else if(ctype.equals("按十位选择次数"))
                                    nameValuePairList.add(new BasicNameValuePair("ctype", "s"));
                                else if(ctype.equals("按个位选择次数"))
                                    nameValuePairList.add(new BasicNameValuePair("ctype", "g"));
                                else if(ctype.equals("按所有选位选择次数"))
                                    nameValuePairList.add(new BasicNameValuePair("ctype", "zh"));
                            }

                            // The issue is sent only when the fragment was created with one,
                            // matching getList.
                            if (!StringUtils.isEmpty(issue))
                                nameValuePairList.add(new BasicNameValuePair("issue", issue));


                            List<NameValuePair> data = new ArrayList<NameValuePair>();
                            data.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(nameValuePairList), "LEBI_URLCODE_API")));

                            connnHelper.httpPost(urlpath, 1, data, requestReceiver, APPSUtil.getUserAgent(getContext()));
                        }
                    }).show();
        }else{
            super.gotoLogin(this);
        }
    }

    /**
     * Accepts both the list reply (type 0) and the purchase reply (type 1). On success it shows
     * content or the price grid. On a rejected reply it shows the grid only when status is null.
     */
    private void parseJson(String json, int type){

        if (StringUtils.isBlank(json))
            return;

        try {
            tongji = JSON.parseObject(json, Tongji.class);
            tongji.setLotid(lotid);
            Log.d("json:",json);
            // && binds tighter than ||, so this succeeds when isok is "1", when status is "1", or
            // for a purchase response (type 1) with non-empty content. If isok and status are both
            // null, getData() is dereferenced. Any exception here lands in the catch below, which
            // logs, shows a toast and leaves lists and views as they were.
            if(tongji.getIsok() != null &&tongji.getIsok().equals("1") || tongji.getStatus() != null && tongji.getStatus().equals("1") || ((tongji.getData().getContent() != null && tongji.getData().getContent().size() > 0) && type == 1)) {
                tongjiItemList = tongji.getData().getContent();

                int max = 0;
                // Uses the display name of the KPI, not its code, to decide item colors below.
                String newKpiByLotid = CommonUtil.getNewKpiNameByLotid(getActivity(), lotid, "arcs", "free_withoutOthers", false)[position];
                for (int i = 0; i < tongji.getData().getContent().size(); i++) {
                    TongjiItem tongjiItem = tongji.getData().getContent().get(i);
                    // Color 2 is set for "ssq" unless the KPI name ends with "蓝", for "dlt" unless
                    // it contains "后", and for other lotteries only when the name is "和值";
                    // otherwise the item keeps its parsed color.
                    if (lotid.equals("ssq")) {
                        if (!newKpiByLotid.endsWith("蓝")) {
                            tongjiItem.setColor(2);
                        }
                    } else if (lotid.equals("dlt")) {
                        if (newKpiByLotid.indexOf("后") == -1) {
                            tongjiItem.setColor(2);
                        }
                    } else {
                        if (newKpiByLotid.equals("和值")) {
                            tongjiItem.setColor(2);
                        }
                    }
                    String coo = tongjiItem.getCs();
                    // Blank cs values are skipped, but a non-numeric one throws and aborts the
                    // whole parse through the catch. Example: cs values "3", "" and "12" give max
                    // 12, which is passed to the adapter (it draws the bars from cs).
                    if (!StringUtils.isBlank(coo) && Integer.parseInt(coo) > max) {
                        max = Integer.parseInt(coo);
                    }
                }
                // The maximum must be set before setData so the adapter scales rows against the
                // new data.
                tongjiAdapter.setMaxNumber(max);


                tongjiAdapter.setData(tongjiItemList, true);

                // Caches this position's list for onResume; an empty list is cached too, so a
                // later resume shows the empty list without refetching.
                loadedMap.put(position, tongjiItemList);

                // Empty content on success means the data is paid: the list is hidden and the
                // price grid is shown in its place.
                if(tongji.getData().getContent().size() > 0 ){
                    listView.setVisibility(View.VISIBLE);
                    rl_toll.setVisibility(View.GONE);

                }else{
                    initPriceView();
                    listView.setVisibility(View.GONE);
                    rl_toll.setVisibility(View.VISIBLE);
                }
            }else {
                // A rejected reply with a non-null status changes nothing on screen; with a null
                // status it shows the price grid and the single-issue price in the tip.
                if(null == tongji.getStatus()){
                    initPriceView();
                    listView.setVisibility(View.GONE);
                    rl_toll.setVisibility(View.VISIBLE);
                    tv_toll_tip.setText(tongji.getMoney() + "乐币");
                }
            }
        }catch (Exception ex){
            // Both JSON errors and a non-numeric cs end here; earlier adapter and cache state is
            // kept.
            Log.d("parse json: " + json + ",", ex.getMessage());
            ToastUtils.toast(mActivity, "数据加载失败，请稍后重试", 0, 2);
        }


    }
}
