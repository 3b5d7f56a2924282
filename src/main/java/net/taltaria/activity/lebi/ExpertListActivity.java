/*
 * Lists every expert in an indexed sticky list that filters as the user types in a search box. The
 * list JSON comes from a preference cache kept for one day, or is downloaded and then cached.
 * parseJson turns each Expert into an ExpertIndexEntity and binds the list. Tapping a row opens
 * ExpertActivity for that expert's id. The more button toggles a four-item popup menu that opens
 * other screens. requestReceiver also handles a single-expert reply under request code 1, which
 * opens ExpertActivity when the id is positive.
 */
package net.taltaria.activity.lebi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.activity.lebinew.PredictListNewActivity;
import net.taltaria.activity.lebinew.TongjiNewActivity;
import net.taltaria.adapter.lebi.ExpertListAdapter;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.indexablelistview.IndexEntity;
import net.taltaria.lottery.widget.indexablelistview.IndexableStickyListView;
import net.taltaria.lottery.widget.popmenu.PopmenuView;
import net.taltaria.model.Expert;
import net.taltaria.model.ExpertIndexEntity;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ExpertListActivity extends LCBaseActivity {
    private IndexableStickyListView indexListView;
    private int page = 1;
    private List<ExpertIndexEntity> expertList = new ArrayList<ExpertIndexEntity>();
    private SearchView mSearchView;
    private TextView tv_nodata;
    private PopmenuView moreMenuView;
    private TextView tv_title;
    private Expert expert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_list);
        MobclickAgent.onEvent(this, "lebi_lbzj");
        // Both header buttons are routed to this activity's onClick override.
        super.findViewById(R.id.bt_back).setOnClickListener(this);
        super.findViewById(R.id.ib_more).setOnClickListener(this);
        super.hideHeaderButton(this, R.id.ib_setting);
        initView();
        initMenu();
    }

    /**
     * The label order sets the positions 0–3 that popupmenuClickListener maps to activities.
     */
    private void initMenu() {
        ArrayList<String> menuList = new ArrayList<String>();
        menuList.add("乐币排行");
        menuList.add("乐币成绩");
        menuList.add("乐币分析");
        menuList.add("选号统计");

        moreMenuView = new PopmenuView(this, findViewById(R.id.ib_more),
                menuList, popupmenuClickListener, -1, 3, PopmenuView.MENU_STYLE_LIST);
    }

    private void initView() {
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("乐币专家");

        mSearchView = (SearchView) findViewById(R.id.searchview);
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setFocusable(false);
        // The search text field has no public accessor, so its framework id is looked up by name
        // to set the hint.
        int searchSrcTextId = mSearchView.getContext().getResources()
                .getIdentifier("android:id/search_src_text", null, null);
        EditText searchEditText = (EditText) mSearchView
                .findViewById(searchSrcTextId);
        searchEditText.setHint("查询");
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each change of text filters the indexed list right away; submitting does nothing
                // more.
                indexListView.searchTextChange(newText);
                return true;
            }
        });
        indexListView = (IndexableStickyListView) findViewById(R.id.indexListView);
        indexListView
                .getListView()
                .setDivider(getResources().getDrawable(R.color.light_grey_line));
        ExpertListAdapter adapter = new ExpertListAdapter(this);
        indexListView.setAdapter(adapter);
        // On first creation expertList is still empty here, so the data is bound later by
        // parseJson.
        if (expertList.size() > 0) {
            indexListView.bindDatas(expertList);
        }
        indexListView
                .setOnItemContentClickListener(new IndexableStickyListView.OnItemContentClickListener() {
                    @Override
                    public void onItemClick(View v, IndexEntity indexEntity) {
                        Intent intent = new Intent(ExpertListActivity.this,
                                ExpertActivity.class);
                        // uid holds the expert's eid, copied in parseJson, so ExpertActivity gets
                        // the same id the server uses.
                        intent.putExtra("eid",
                                ((ExpertIndexEntity) indexEntity).getUid());
                        startActivity(intent);
                    }
                });
        // The cache is valid for 24*3600*1000 = 86,400,000 ms, one day. An empty result triggers a
        // download; otherwise the cached text is parsed with no network call.
        String json = PreferencesUtils.getValidTimeString(this,
                "ExpertListActivity_json", 24 * 3600 * 1000);
        if (StringUtils.isEmpty(json)) {
            loadData(page);
        } else {
            parseJson(json, 0);
        }

    }

    /**
     * num "99999" asks for the whole list in one page; the parameters are joined, encoded with
     * Authcode under a fixed key and sent as the single "code" field with request code 0.
     */
    private void loadData(int page) {
        super.startProgress(this);
        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> nameValuePairs = CommonUtil
                .getCommonParameters(this);
        nameValuePairs.add(new BasicNameValuePair("num", "99999"));
        nameValuePairs.add(new BasicNameValuePair("page", page + ""));
        List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
        paramsList.add(new BasicNameValuePair("code", Authcode.Encode(
                LoginRegisterUtils.getParametersString(nameValuePairs),
                "LEBI_URLCODE_API")));
        connectionHelper
                .httpPost(
                ConstantsURL.getLebi_Base_Url(this) + "/experts/alllists", 0,
                paramsList, requestReceiver, userAgent);
    }

    /**
     * Expects a top-level JSON array of Expert objects. Each becomes an entry with name, eid as
     * uid, clls as other text and the head picture URL as avatar.
     */
    private void parseJson(String json, int action) {
        if (StringUtils.isBlank(json)) {
            return;
        }
        if (action == 0) {
            try {
                JSONArray array = com.alibaba.fastjson.JSONArray
                        .parseArray(json);
                // page stays 1 in this class, so every parse replaces the list rather than
                // appending.
                if (page == 1) {
                    expertList = new ArrayList<ExpertIndexEntity>();
                }
                for (int i = 0; i < array.size(); i++) {
                    Expert expert = com.alibaba.fastjson.JSON.parseObject(
                            array.getString(i), Expert.class);
                    ExpertIndexEntity expertIndexEntity = new ExpertIndexEntity();
                    expertIndexEntity.setUsername(expert.getEname());
                    expertIndexEntity.setUid(expert.getEid());
                    expertIndexEntity.setOther(expert.getClls());
                    expertIndexEntity.setAvatar(expert.getHeadpicurl());
                    expertList.add(expertIndexEntity);
                }
                if (expertList != null) {
                    tv_nodata.setVisibility(View.GONE);
                    indexListView.setVisibility(View.VISIBLE);
                    // A new adapter is set before bindDatas, so each parse rebuilds the list from
                    // scratch.
                    ExpertListAdapter adapter = new ExpertListAdapter(this);
                    indexListView.setAdapter(adapter);
                    indexListView.bindDatas(expertList);
                }
                // An empty array falls through to the no-data view.
                if (expertList.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    indexListView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Parse errors are only logged; the views keep their previous state.
                Log.d("parse json: " + json + ",", e.getMessage());
            }
        }
    }

    /**
     * The back button finishes the activity, and the more button shows or hides the popup
     * depending on its current state.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.bt_back) {
            finish();
        } else if (v.getId() == R.id.ib_more) {
            if (moreMenuView.isShowing()) {
                moreMenuView.dismiss();
            } else {
                moreMenuView.show();
            }
        }
    }

    private final PopmenuView.PopupmenuClickListener popupmenuClickListener = new PopmenuView.PopupmenuClickListener() {

        @Override
        public void onClickMenuItem(int menuId, int position,
                                    String title) {
            // Only popup id 3 is handled. position 0–3 follows the order of the labels added in
            // initMenu, so both lists must change together.
            if (menuId == 3) {
                moreMenuView.dismiss();
                Intent intent;
                if (position == 0) {
                    intent = new Intent(ExpertListActivity.this,
                            PredictListNewActivity.class);
                } else if (position == 1) {
                    intent = new Intent(ExpertListActivity.this,
                            ResultListActivity.class);
                } else if (position == 2) {
                    intent = new Intent(ExpertListActivity.this,
                            AnalyseActivity.class);
                } else if (position == 3) {
                    intent = new Intent(ExpertListActivity.this,
                            TongjiNewActivity.class);
                } else {
                    intent = null;
                }
                // expert is assigned only in the request-code-1 branch of requestReceiver; while
                // it is null no lotid extra is added.
                if (expert != null) {
                    intent.putExtra("lotid", expert.getLotid());
                }
                startActivity(intent);
            }
        }

        @Override
        public void closeMenu(int menuId) {

        }
    };
    /**
     * Code 0 caches and parses the list. Code 1 opens ExpertActivity only when eid parses to a
     * positive int: "25" opens it, "0" shows the not-found toast, and a non-numeric eid throws and
     * is logged.
     */
    private final RequestReceiver requestReceiver = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {
            if (requestCode == 0 && status == 10200 && body != null
                    && body.length() > 0) {
                // Only a downloaded list is stored, so the cache timestamp marks the last download.
                PreferencesUtils.putValidTimeString(ExpertListActivity.this,
                        "ExpertListActivity_json", body);
                parseJson(body, requestCode);
            } else if (requestCode == 1 && status == 10200 && body != null
                    && body.length() > 0) {
                if (StringUtils.isBlank(body)) {
                    return;
                }
                try {
                    expert = com.alibaba.fastjson.JSON.parseObject(body,
                            Expert.class);
                    if (expert.getEid() != null
                            && Integer.parseInt(expert.getEid()) > 0) {
                        Intent intent = new Intent(ExpertListActivity.this,
                                ExpertActivity.class);
                        intent.putExtra("eid", expert.getEid());
                        // Falls back to the activity's lotid when the reply has none.
                        intent.putExtra(
                                "lotid",
                                StringUtils.isEmpty(expert.getLotid()) ? lotid
                                        : expert.getLotid());
                        startActivity(intent);
                    } else {
                        ToastUtils.toast(ExpertListActivity.this, "无此彩研师");
                    }
                } catch (Exception e) {
                    Log.d("parse json: " + body + ",", e.getMessage());
                }
            } else {
                ToastUtils.toast(ExpertListActivity.this,
                        R.string.network_problem);
            }
            // Progress is stopped after every reply, successful or not.
            ExpertListActivity.super.stopProgress();
        }
    };

}
