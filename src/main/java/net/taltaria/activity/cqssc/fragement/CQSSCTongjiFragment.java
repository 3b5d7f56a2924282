/*
 * Shows, for one lottery id, how many people picked each number in an issue, filtered by two rows
 * of radio buttons built from a list of levels. The level list comes from preferences under
 * "PREFERENCE_KPI_" plus lotid or, when that is empty, from a server request whose reply
 * requestReceiver stores and passes to initKPIUI. Picking a first-row level rebuilds the second
 * row through setKPI2, and picking a second-row entry calls getList, which posts one encoded
 * "code" parameter with request code 0. requestReceiver routes that reply to parseJson, which
 * fills the adapter, caches the list in loadedMap and sets the no-data text and copy button. The
 * copy button joins the parsed numbers with a separator chosen by getSpearate.
 */
package net.taltaria.activity.cqssc.fragement;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.joanzapata.iconify.widget.IconButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.taltaria.adapter.cqssc.CQSSCTongjiAdapter;
import net.taltaria.common.ServerAPI;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseFragment;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.countdownview.CountdownView;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.BaseModel;
import net.taltaria.model.Tongji;
import net.taltaria.model.TongjiItem;
import net.taltaria.model.cqssc.KPI;
import net.taltaria.model.cqssc.POS;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Radio button ids in both rows are set to their list index, so getCheckedRadioButtonId doubles as
 * an index: into kpiList for rg_type1, and into that level's getIncludeNOALL list for rg_type2.
 * Adding buttons with other ids would break setKPI2, getList and the restore in initKPIUI.
 */
public class CQSSCTongjiFragment extends LCBaseFragment implements AdapterView.OnItemClickListener {
    private PullToRefreshListView listView;
    private CQSSCTongjiAdapter tongjiAdapter;
    private int page = 1;
    private TextView tv_term_no;
    private LinearLayout ll_header;
    private TextView tv_message;
    private IconButton itv_copy;
    private TextView tv_nodata;

    private List<TongjiItem> tongjiItemList = new ArrayList<TongjiItem>();
    /**
     * Last parsed list reply; the copy button reads its content, so it holds numbers only after
     * parseJson has run.
     */
    private Tongji tongji;

    private static final String ARG_POSITION = "ARG_POSITION";
    private static final String ARG_KPI = "ARG_KPI";
    private static final String ARG_BAND = "ARG_BAND";
    private static final String ARG_LOTID = "ARG_LOTID";
    private static final String ARG_ISFREE = "ARG_ISFREE";

    private String kpi;
    private String pos;
    private String band;
    private String lotid;
    private String isfree;


    private RadioGroup rg_type1;
    private RadioGroup rg_type2;
    private HorizontalScrollView hsv_type2;
    private CountdownView cv_countdownView;

    /**
     * Parsed lists keyed by the kpi and pos fields joined with "#"; these are the values passed to
     * newInstance, not the radio selections, and onResume reuses an entry instead of fetching
     * again.
     */
    private final Map<String, List<TongjiItem>> loadedMap = new HashMap<>();
    private final List<KPI> kpiList = new ArrayList<KPI>();

    public CQSSCTongjiFragment() {
    }

    /**
     * @param lotid
     *            彩种id
     * @return A new instance of this fragment.
     *
     */
    public static CQSSCTongjiFragment newInstance(String isfree,String kpi, String pos, String band, String lotid) {
        // Puts all five strings in the arguments bundle so onCreate can read them back, also when
        // the system recreates the fragment.
        CQSSCTongjiFragment fragment = new CQSSCTongjiFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ISFREE, isfree);
        args.putString(ARG_POSITION, pos);
        args.putString(ARG_KPI, kpi);
        args.putString(ARG_BAND, band);
        args.putString(ARG_LOTID, lotid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces the lottery id and reloads the list at once; the level buttons are not rebuilt
     * here.
     */
    public void setLotid(String lotid){
        this.lotid = lotid;
        getList();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is expected to be non-null, which holds when the fragment is made through
        // newInstance.
        pos = getArguments().getString(ARG_POSITION);
        kpi = getArguments().getString(ARG_KPI);
        isfree = getArguments().getString(ARG_ISFREE);
        band = getArguments().getString(ARG_BAND);
        lotid = getArguments().getString(ARG_LOTID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout rootLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_cqssc_tongji_list, container, false);
        view = rootLayout;

        tv_message = (TextView) rootLayout.findViewById(R.id.tv_message);
        tv_nodata = (TextView) rootLayout.findViewById(R.id.tv_nodata);
        itv_copy = (IconButton) rootLayout.findViewById(R.id.itv_copy);
        itv_copy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Joins every number of the last reply; the separator is added only once the
                // buffer is non-empty, so with "," and numbers 03 and 17 the clip text is "03,17".
                StringBuffer stringBuffer =new StringBuffer();
                String spearate = getSpearate();
                for (int i = 0; i < tongji.getData().getContent().size(); i++) {
                    TongjiItem tongjiItem = tongji.getData().getContent().get(i);
                    if (stringBuffer.length() >0){
                        stringBuffer.append(spearate);
                    }
                    stringBuffer.append(tongjiItem.getNumber());
                }
                //获取剪贴板管理服务
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                //将需要复制的内容放入剪贴板
                ClipData clip = ClipData.newPlainText("", stringBuffer.toString());
                clipboard.setPrimaryClip(clip);
                //提示复制成功
                Toast.makeText(getContext(),"已经复制到剪贴板",Toast.LENGTH_LONG).show();
            }
        });
        listView = (PullToRefreshListView) rootLayout.findViewById(R.id.lv_results);
        listView.setOnItemClickListener(this);

        tongjiAdapter = new CQSSCTongjiAdapter(mActivity);
        // The adapter starts with the empty field list; later replies replace its data through
        // setData.
        tongjiAdapter.setData(tongjiItemList, true);
        listView.setAdapter(tongjiAdapter);
        // Only pull-down refresh is allowed; it reloads the current selection through getList.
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


        LinearLayout linearLayout =(LinearLayout) LayoutInflater.from(getContext()).inflate(
                R.layout.view_rank_tools, rootLayout, false);

        // The header sits inside a ListView, so it needs AbsListView layout params; the two radio
        // rows then scroll with the list.
        linearLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,AbsListView.LayoutParams.WRAP_CONTENT));
        listView.getRefreshableView()
                .addHeaderView(linearLayout);

        rg_type1 = (RadioGroup) linearLayout.findViewById(R.id.rg_type1);
        rg_type2 = (RadioGroup) linearLayout.findViewById(R.id.rg_type2);
        hsv_type2 = (HorizontalScrollView) linearLayout.findViewById(R.id.hsv_type2);
        rg_type1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A new first-level choice clears the list and page, then rebuilds the second row
                // for that level.
                tongjiItemList = new ArrayList<>();
                page = 1;
                setKPI2();
            }
        });

        rg_type2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A new second-level choice clears the list and page and requests data for the
                // current pair.
                tongjiItemList = new ArrayList<>();
                page = 1;
                getList();
            }
        });

        // Level lists are cached per lottery id. This must run after rg_type1 and rg_type2 are
        // found, since initKPIUI fills them; with no cache the server reply arrives in
        // requestReceiver, which saves it and then calls initKPIUI.
        String kpiJson = PreferencesUtils.getString(getContext(), "PREFERENCE_KPI_" + lotid);
        if (StringUtils.isEmpty(kpiJson)) {
            ServerAPI.getAllKPI(getContext(), lotid, requestReceiver);
        } else {
            initKPIUI(kpiJson);
        }
        return rootLayout;
    }

    public void onResume() {
        super.onResume();
        // A list already fetched under the same kpi#pos key is shown again without a request;
        // otherwise a progress indicator appears when the fragment is visible and the list is
        // fetched.
        if (loadedMap.containsKey(kpi+"#"+pos)){
            tongjiAdapter.setData(loadedMap.get(kpi+"#"+pos),true);
        }else {
            if (isVisible) {
                super.startProgress(this,view);
            }
            getList();
        }
    }

    private void initKPIUI(String jsonData) {
        // Cleared first so a second call with a new reply does not append the levels twice;
        // nothing is built when the reply's success flag is false.
        this.kpiList.clear();
        BaseModel baseData = JSON.parseObject(jsonData, BaseModel.class);

        if (baseData.isSuccess()) {
            JSONArray dataArray = JSON.parseObject(jsonData).getJSONArray("data");
            for (int i = 0; i < dataArray.size(); i++) {
                // Each array element is turned back into text and parsed into a KPI.
                JSONObject object = JSON.parseObject(dataArray.getString(i));
                KPI kpi = JSON.parseObject(object.toJSONString(), KPI.class);
                kpiList.add(kpi);
            }
            setKPI1();
            int kpi1index = PreferencesUtils.getInt(getContext(), lotid + "_kpi_level1", 0);
            int poslevel2 = PreferencesUtils.getInt(getContext(), lotid + "_kpi_level2", 0);
            // Saved indexes apply only when above 0 and inside the list, because setKPI1 already
            // checks index 0; with four levels a saved 2 checks the third button, while 0 or 4
            // leave the first checked. Checking rg_type1 runs its listener, which rebuilds
            // rg_type2 before the second saved index is applied.
            if (kpi1index > 0 && kpi1index < kpiList.size()) {
                rg_type1.check(kpi1index);
                if (poslevel2 > 0 && poslevel2 < kpiList.get(kpi1index).getIncludeNOALL().size()){
                    rg_type2.check(poslevel2);
                }
            }
        }
    }

    private void setKPI1() {
        // Removes the old buttons so the row matches kpiList; button i gets id i and only the
        // first starts checked.
        rg_type1.removeAllViews();
        for (int i = 0; i < kpiList.size(); i++) {
            RadioButton radioButton = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.view_radio_menuitem, rg_type1, false);
            radioButton.setId(i);
            radioButton.setText(kpiList.get(i).getLevelname());
            radioButton.setChecked(i == 0);
            rg_type1.addView(radioButton);
        }
    }

    private void setKPI2() {
        // Builds the second row from the level checked in rg_type1, whose id is its kpiList index;
        // the first entry starts checked.
        rg_type2.removeAllViews();
        List<POS> posList = kpiList.get(rg_type1.getCheckedRadioButtonId()).getIncludeNOALL();
        for (int i = 0; i < posList.size(); i++) {
            POS obj = posList.get(i);
            RadioButton radioButton = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.view_radio_menuitem, rg_type2, false);
            radioButton.setId(i);
            PreferencesUtils.getString(getContext(), "PREFERENCE_RANK_LOTTYPE", "arcs");
            radioButton.setText(obj.getPosname());
            radioButton.setChecked(i == 0);
            rg_type2.addView(radioButton);
        }
    }

    private void getList() {
        if (isVisible) {
            super.startProgress(this,view);
        }
        ConnectionHelper connection = ConnectionHelper.obtainInstance();
        // Common user parameters plus lotid, band sent as bd, and isfree; lid falls back to the
        // user's uid when lid is empty and is left out when no user is stored.
        List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(getContext());
        params.add(new BasicNameValuePair("lotid", lotid));
        params.add(new BasicNameValuePair("bd", band));
        params.add(new BasicNameValuePair("isfree", isfree));
        User user = LoginRegisterUtils.getUser(getContext());
        if (user != null) {
            params.add(new BasicNameValuePair("lid", StringUtils.isEmpty(user.getLid()) ? user.getUid() : user.getLid()));
        }

        // A request is sent only when a first-level button is checked and its id is a valid
        // kpiList index, so nothing is posted before the level list is loaded.
        if (rg_type1.getCheckedRadioButtonId() >= 0 && kpiList.size() > Integer.parseInt("" + rg_type1.getCheckedRadioButtonId())) {
            KPI kpi = kpiList.get(rg_type1.getCheckedRadioButtonId());
            POS poskey = kpi.getIncludeNOALL().get(rg_type2.getCheckedRadioButtonId());
            params.add(new BasicNameValuePair("kpi", kpi.getLevelkey()));
            params.add(new BasicNameValuePair("pos", poskey.getPoskey()));
            // The full parameter list is serialized and encoded with Authcode using
            // ConstantsURL.LECAI_CQSSC_API, then sent as a single "code" field; request code 0 is
            // what requestReceiver matches to route the reply to parseJson.
            List<NameValuePair> newParams = new ArrayList<>();
            newParams.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(params), ConstantsURL.LECAI_CQSSC_API)));
            connection.httpPost(ConstantsURL.getAPI_Base_Url(getContext()) + "gp/arcs/hmtj", 0, newParams, requestReceiver, APPSUtil.getUserAgent(getContext()));
        }
    }


    private final RequestReceiver requestReceiver = new RequestReceiver() {

        @Override
        public void onResult(int status, int requestCode, String body) {
            // A list reply with a body is parsed, and a KPI reply (asked for when none was cached)
            // is kept and fills the level buttons; every other case shows the network toast.
            if (requestCode == 0 && status == 10200 && body != null && body.length() > 0) {
                parseJson(body, requestCode);
            } else if (requestCode == ServerAPI.KPIS_REQUESTID && status == 10200 && body != null
                    && isSuccessJson(body)) {
                PreferencesUtils.putString(getContext(), "PREFERENCE_KPI_" + lotid, body);
                initKPIUI(body);
            } else {
                ToastUtils.toast(mActivity, "网络出现问题，请检查您的网络", Toast.LENGTH_SHORT, 2);
            }
            // Runs after every branch, so the pull-to-refresh state and the progress indicator end
            // even when the reply failed.
            listView.onRefreshComplete();
            CQSSCTongjiFragment.super.stopProgress();
        }
    };

    /**
     * Any parse error counts as failure, so a malformed level reply falls to the toast branch
     * instead of being cached.
     */
    private static boolean isSuccessJson(String resp) {
        try {
            return JSON.parseObject(resp, BaseModel.class).isSuccess();
        } catch (Exception e) {
            return false;
        }
    }

    private void parseJson(String resp, int state) {
        // Resets the default empty text first so a permission message from an earlier reply does
        // not stay.
        tv_nodata.setText("暂无数据");
        if (StringUtils.isBlank(resp)) {
            return;
        }
        try {
            tongji = JSON.parseObject(resp, Tongji.class);
            tongji.setLotid(lotid);
            Log.d("json:",resp);
            // The status string picks the branch: above 0 shows the list, "-2" the permission
            // text, "0" the empty text, any other number a toast; a non-numeric status throws and
            // ends in the catch block.
            int status = Integer.parseInt(tongji.getStatus());
            if (status > 0) {
                // 第 期共 人选号次数统计
                tv_message.setText(tongji.getIssue() + "期共" + tongji.getC() + "人选号次数统计");

                tongjiItemList = tongji.getData().getContent();
                // Finds the largest count for the adapter, skipping blank counts, so counts "3",
                // "", "12" give 12; every item is also given color 2.
                int max = 0;
                for (int i = 0; i < tongji.getData().getContent().size(); i++) {
                    TongjiItem tongjiItem = tongji.getData().getContent().get(i);
                    tongjiItem.setColor(2);
                    String count = tongjiItem.getCount();
                    if (!StringUtils.isBlank(count) && Integer.parseInt(count) > max){
                        max = Integer.parseInt(count);
                    }
                }
                tongjiAdapter.setMaxNumber(max);
                tongjiAdapter.setData(tongjiItemList, true);
                // Cached under the argument-based key that onResume checks.
                loadedMap.put(kpi+"#"+pos,tongjiItemList);
                // The copy button is enabled only when the list has numbers.
                if (tongji.getData().getContent().size()>0){
                    tv_nodata.setVisibility(View.GONE);
                    itv_copy.setEnabled(true);
                }else {
                    tv_nodata.setVisibility(View.VISIBLE);
                    itv_copy.setEnabled(false);
                }

            } else if ("-2".equals(tongji.getStatus())) {
                tv_nodata.setVisibility(View.VISIBLE);
                tv_nodata.setText("您暂时没有权限查看\n购买包该彩种全部专家的用户可以查看收费选号统计");
                itv_copy.setEnabled(false);
            }else if("0".equals(tongji.getStatus())){
                tv_nodata.setVisibility(View.VISIBLE);
                tv_nodata.setText("暂无数据");
                itv_copy.setEnabled(false);
            }else {
                ToastUtils.toast(getActivity(), R.string.network_problem);
            }
        } catch (Exception e) {
            // Any parse or number error, including a non-numeric count, shows the no-data view and
            // disables copy.
            Log.d("parse json: "+ resp + ",", e.getMessage());
            tv_nodata.setVisibility(View.VISIBLE);
            itv_copy.setEnabled(false);

        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reloads the current selection and shows the progress indicator whether or not the fragment
     * is visible.
     */
    public void refreshListView(){
        super.startProgress(this,view);
        getList();
    }

    public String getSpearate(){
        // The separator choice is stored per lottery key, read from "PREFERENCE_SSC_LOTID" with
        // "kl8" as default; the matching custom text sits under "separate_zdy_" plus that key.
        String spearate_key = PreferencesUtils.getString(getContext(), "PREFERENCE_SSC_LOTID", "kl8");
        int separate = PreferencesUtils.getInt(getContext(), "separate_" + spearate_key);

        int position = separate;
        String zdy = PreferencesUtils.getString(getContext(), "separate_zdy_" + spearate_key);

        String[] mSeparateEntries = getResources().getStringArray(R.array.separate_key);

        // 3 means a user-defined separator; otherwise use the preset one
        if (position !=3) {
            // Position 1 is a space, 0 and 2 take the entry at that index of R.array.separate_key,
            // and anything else gives a comma; for example 2 returns the third array entry and 7
            // returns ",".
            if (position == 1)
                zdy = " ";
            else if (position > -1 && position < 3)
                zdy = mSeparateEntries[position];
            else
                zdy = ",";
        }
        // Covers a custom choice with no saved text, where zdy is still null.
        return zdy != null ? zdy : ",";
    }
}
