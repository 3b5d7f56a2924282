/*
 * Shows a paged list of skill articles for one lotid. In archive mode it reads them from a local
 * greenDAO table instead of the server. onCreate wires the sort radio group, pull-to-refresh and
 * the search box. Each of these sets page and calls getList. getList either queries the database
 * at once or posts an encoded request, whose reply reaches parseJson through requestReceiver. Page
 * 1 replaces cqsscSkills and later pages append to it. The end of the data is inferred when the
 * row count is not a multiple of 20, the page size sent with each request.
 */
package net.taltaria.activity.cqssc;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.taltaria.adapter.cqssc.CQSSCSkillAdapter;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.BaseModel;
import net.taltaria.model.Expert;
import net.taltaria.model.LebiCommonDaoMasterHelper;
import net.taltaria.model.cqssc.CQSSCSkill;
import net.taltaria.model.greendao.gen.CQSSCSkillDao;
import net.taltaria.model.greendao.gen.DaoMaster;
import net.taltaria.model.greendao.gen.DaoSession;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.greenrobot.greendao.query.QueryBuilder;

public class CQSSCSkillListActivity extends LCBaseActivity implements
        RadioGroup.OnCheckedChangeListener {
    private List<CQSSCSkill> cqsscSkills = new ArrayList<CQSSCSkill>();
    private PullToRefreshListView refreshListView;
    private CQSSCSkillAdapter adapter;
    private RadioGroup rg_type;
    private TextView tv_title, tv_nodata;
    private String type = "hot";
    private int page = 1;
    private SearchView mSearchView;
    private EditText searchPlate;
    private String lotid = "kl8";
    private String archive;
    private String searchKey;
    private CQSSCSkillDao skillDao;
    private Expert expert;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cqssc_skill_list);

        // The lotid comes from the intent extra, then the stored preference, then "kl8". Any "old"
        // text in it is removed, so "abcold" becomes "abc".
        this.lotid = getIntent().getStringExtra("lotid");
        if (StringUtils.isEmpty(lotid)) {
            lotid = PreferencesUtils.getString(this, "PREFERENCE_SSC_LOTID", "kl8");
        }
        lotid = lotid.replace("old", "");
        // Only null versus non-null is checked, so any value of the extra switches the screen to
        // archive mode.
        this.archive = getIntent().getStringExtra("archive");

        super.setBackButton(this);

        findViewById(R.id.iv_updown).setVisibility(View.GONE);

        MobclickAgent.onEvent(CQSSCSkillListActivity.this,
                lotid + "_skilllist");

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(LotteryNumberUtils.getLotnameByLotid(lotid) + "方法技巧");
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);

        rg_type = (RadioGroup) findViewById(R.id.rg_type);
        // The listener is registered before refreshListView is assigned. The change events from
        // these two checks reach getList while refreshListView is still null, so they return
        // early, and the first real load is the getList(null) at the end of onCreate.
        rg_type.setOnCheckedChangeListener(this);
        rg_type.check(R.id.rb_article);
        ((RadioButton) findViewById(R.id.rb_hot)).setChecked(true);

        refreshListView = (PullToRefreshListView) findViewById(R.id.lv_results);

        adapter = new CQSSCSkillAdapter(this);
        refreshListView.setAdapter(adapter);

        // BOTH allows pull-down to reload page 1 and pull-up to load the next page.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);

        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // This restores BOTH because parseJson may have narrowed the mode to
                // PULL_FROM_START after a short first page.
                refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                page = 1;
                searchPlate.setText("");
                getList("");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With nothing loaded, a pull-up simply starts again at page 1.
                if (cqsscSkills == null || cqsscSkills.size() == 0) {
                    page = 1;
                    getList("");
                } else {
                    // A full page holds 20 rows, so a total that is not a multiple of 20 means the
                    // last page came back short. For example, 20 rows plus 7 gives 27, and 27 % 20
                    // = 7, so the end toast is shown and no request is sent.
                    if (page > 1 && cqsscSkills.size() > 0
                            && cqsscSkills.size() % 20 != 0) {
                        Toast.makeText(CQSSCSkillListActivity.this, "数据已经全部加载",
                                Toast.LENGTH_SHORT).show();

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshListView.onRefreshComplete();

                            }
                        }, 200);
                        return;
                    }

                    // The next page is requested only after an exact multiple of 20. It reuses the
                    // stored searchKey, so paging keeps the current filter. A short first page
                    // needs no case here, because parseJson has already removed pull-up for it.
                    if (cqsscSkills.size() % 20 == 0) {
                        ++page;
                        getList(searchKey);
                    }
                }

            }
        });

        ImageView iv_archive = (ImageView) findViewById(R.id.iv_more);
        // Archive mode changes the title and hides the archive icon. Otherwise the icon opens this
        // same activity with archive set to "true" and the current lotid.
        if (this.archive != null) {
            tv_title.setText(LotteryNumberUtils.getLotnameByLotid(lotid) + "方法技巧收藏");
            iv_archive.setVisibility(View.GONE);
        } else {
            iv_archive.setVisibility(View.VISIBLE);
            iv_archive.setImageResource(R.drawable.icon_archive_white);
            iv_archive.setVisibility(View.VISIBLE);
            iv_archive.setImageResource(R.drawable.icon_archive_white);

            iv_archive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CQSSCSkillListActivity.this,
                            CQSSCSkillListActivity.class);
                    intent.putExtra("archive", "true");
                    intent.putExtra("lotid", lotid);
                    startActivity(intent);
                }
            });
        }

        mSearchView = (SearchView) findViewById(R.id.searchview);
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setFocusable(false);

        // This looks up the framework id of SearchView's inner text field by name, so its hint can
        // be set and pull-down can clear it.
        int searchPlateId = mSearchView.getContext().getResources()
                .getIdentifier("android:id/search_src_text", null, null);
        searchPlate = (EditText) mSearchView.findViewById(searchPlateId);
        searchPlate.setHint("查询");
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting starts again at page 1. getList stores the query as searchKey, so
                // later pull-ups keep filtering by it.
                page = 1;
                getList(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the box reloads the unfiltered list. Non-empty typing sends nothing
                // until the query is submitted.
                if (newText == null || newText.trim().length() == 0) {
                    page = 1;
                    getList("");
                }
                return true;
            }
        });

        // The local archive query ignores type and searchKey, so their controls are hidden.
        if (this.archive != null) {
            mSearchView.setVisibility(View.GONE);
            rg_type.setVisibility(View.GONE);
        }
        getList(null);
    }

    /**
     * This records searchKey for later pages. It shows progress only when the list is empty, so
     * later page loads rely on the pull indicator alone.
     */
    private void getList(String searchKey) {
        this.searchKey = searchKey;

        if (refreshListView == null) {
            return;
        }

        if (cqsscSkills.size() == 0) {
            super.startProgress(this);
        }

        // The archive branch disables pulling and replaces the list with the saved rows for lotid,
        // newest tid first, ignoring page, type and searchKey. It completes the refresh and stops
        // progress even when the query throws.
        if (this.archive != null) {
            refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            try {

                LebiCommonDaoMasterHelper helper = new LebiCommonDaoMasterHelper(
                        this, "GREEN_DAO_DATABASE_NAME", null);
                DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());
                DaoSession daoSession = daoMaster.newSession();
                skillDao = daoSession.getCQSSCSkillDao();
                QueryBuilder<CQSSCSkill> qb = skillDao.queryBuilder();
                qb.where(CQSSCSkillDao.Properties.Lotid.eq(lotid));
                qb.orderDesc(CQSSCSkillDao.Properties.Tid);
                cqsscSkills = qb.build().list();
                adapter.setData(cqsscSkills, true);
                if (cqsscSkills.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    refreshListView.setVisibility(View.GONE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                    refreshListView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            refreshListView.onRefreshComplete();
            super.stopProgress();
            return;
        }
        ConnectionHelper helper = ConnectionHelper.obtainInstance();
        List<NameValuePair> pairs = CommonUtil
                .getCommonParametersWithUser(CQSSCSkillListActivity.this);
        // num must stay 20 to match the % 20 end-of-data checks in onPullUpToRefresh and
        // parseJson.
        pairs.add(new BasicNameValuePair("type", type));
        pairs.add(new BasicNameValuePair("lotid", lotid));
        pairs.add(new BasicNameValuePair("num", "20"));

        pairs.add(new BasicNameValuePair("page", page + ""));

        if (!StringUtils.isEmpty(searchKey)) {
            // 查询关键字
            pairs.add(new BasicNameValuePair("skey", searchKey));
        }
        String url = ConstantsURL.getAPI_Base_Url(CQSSCSkillListActivity.this) + "gp/skills/getlist";
        List<NameValuePair> params = new ArrayList<>();
        // All parameters are serialized and encoded with Authcode into one "code" field, which is
        // the only field posted.
        params.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(pairs), ConstantsURL.LECAI_CQSSC_API)));
        // Request code 0 is the only code that requestReceiver hands to parseJson.
        helper.httpPost(url, 0, params, requestReceiver, userAgent);
    }

    private final RequestReceiver requestReceiver = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {
            // Only a zero request code with status 10200 and a non-empty body is parsed; anything else
            // shows the network toast. Progress stops in both cases.
            if (requestCode == 0 && status == 10200 && body != null
                    && body.length() > 0) {
                parseJson(body, requestCode);
            } else {
                ToastUtils.toast(CQSSCSkillListActivity.this,
                        R.string.network_problem);
                // A failed page rolls page back so the next pull-up asks for it again. For
                // example, if page 3 fails, page returns to 2; the row count is unchanged, so the
                // next pull-up increments it to 3 again.
                if (page > 1) {
                    --page;
                }
                refreshListView.onRefreshComplete();
            }
            stopProgress();
        }
    };

    /**
     * Only retCode 0 is handled. loaded keeps the previous list so it can be restored if parsing
     * throws. On later pages loaded is the same list object, so rows appended before the failure
     * stay in it.
     */
    private void parseJson(String json, int retCode) {
        if (StringUtils.isBlank(json)) {
            return;
        }

        if (retCode == 0) {
            List<CQSSCSkill> loaded = this.cqsscSkills;
            try {
                if (page == 1) {
                    this.cqsscSkills = new ArrayList<CQSSCSkill>();
                }

                BaseModel baseModel = JSON.parseObject(json, BaseModel.class);
                if (baseModel.isSuccess()) {
                    JSONObject allData = JSON.parseObject(json);
                    JSONArray array = allData.getJSONArray("data");
                    CQSSCSkill cqsscSkill = null;
                    for (int i = 0; i < array.size(); i++) {
                        String str = array.getString(i);
                        cqsscSkill = JSON.parseObject(
                                JSON.parseObject(str).toJSONString(),
                                CQSSCSkill.class);
                        // Each parsed row is stamped with the type and lotid that were current
                        // when the reply arrived.
                        cqsscSkill.setType(type);
                        cqsscSkill.setLotid(lotid);
                        this.cqsscSkills.add(cqsscSkill);
                    }

                    if (cqsscSkills != null) {
                        tv_nodata.setVisibility(View.GONE);
                        refreshListView.setVisibility(View.VISIBLE);
                        adapter.setData(cqsscSkills, true);
                    }

                    if (cqsscSkills.size() == 0) {
                        tv_nodata.setVisibility(View.VISIBLE);
                        refreshListView.setVisibility(View.GONE);
                    }
                } else {
                    // An unsuccessful response shows the no-data view when no rows remain, with
                    // the list already emptied when page is 1.
                    adapter.setData(cqsscSkills, true);
                    if (cqsscSkills.size() == 0) {
                        tv_nodata.setVisibility(View.VISIBLE);
                        refreshListView.setVisibility(View.GONE);
                    }
                }

                // A short first page, such as 13 rows, means no further page exists, so only
                // pull-down is left. The next pull-down restores BOTH.
                if (page == 1 && cqsscSkills.size() > 0
                        && cqsscSkills.size() % 20 != 0) {
                    refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }

                refreshListView.onRefreshComplete();

            } catch (Exception e) {
                Log.d("parse json: " + json + ",", e.getMessage());
                this.cqsscSkills = loaded;
                refreshListView.onRefreshComplete();
            }

        }
    }

    /**
     * This passes the chosen row, its position, and the tids of every loaded row in the same
     * order, so position indexes into tidList.
     */
    public void openContent(CQSSCSkill cqsscSkill, int position) {
        Intent intent = new Intent(this, CQSSCSkillActivity.class);
        intent.putExtra("currenSkill", cqsscSkill);
        intent.putExtra("skillIndex", position);
        List<Object> tidList = new ArrayList<Object>();
        for (int i = 0; i < cqsscSkills.size(); i++) {
            tidList.add(cqsscSkills.get(i).getTid());
        }
        intent.putExtra("tidList", (Serializable) tidList);
        startActivity(intent);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_hot) {
            type = "hot";
        } else if (checkedId == R.id.rb_new) {
            type = "tid";
        }
        page = 1;
        getList("");
    }

}
