/*
 * Shows a paged, pull-to-refresh list of result articles for one lottery type, fetched by POST
 * from the lebi results endpoint. onCreate resolves lotid, then initView wires the list and fires
 * the first getList. Responses reach requestReceiver, which hands good bodies to parseJson;
 * parseJson appends articles and narrows the pull mode once no more pages remain. The grid popup
 * switches lottery type and restarts at page 1, while the list popup opens related screens with
 * the current lotid. page and articleList are shared by the refresh callbacks, the menu listener
 * and the response path.
 */
package net.taltaria.activity.lebi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.activity.lebinew.PredictListNewActivity;
import net.taltaria.activity.lebinew.TongjiNewActivity;
import net.taltaria.adapter.lebi.ResultListAdapter;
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
import net.taltaria.lottery.utils.http.ReplyGeneration;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.popmenu.PopmenuView;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.Article;
import net.taltaria.model.Expert;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ResultListActivity extends LCBaseActivity implements AdapterView.OnItemClickListener {

    private ImageView iv_updown;
    private TextView tv_title;

    private PullToRefreshListView refreshListView;

    private ResultListAdapter resultListAdapter;
    /**
     * Last page requested, starting at 1. Pull-up raises it before fetching, and a failed or empty
     * later page lowers it back, so it names the last page whose data is in articleList.
     */
    private int page = 1;
    /**
     * Accumulates articles across pages and is cleared on page-1 loads and lot switches. Its size
     * modulo 20 is how the code decides whether another page may exist.
     */
    private final List<Article> articleList = new ArrayList<Article>();

    private PopmenuView lotTypePopmenuView, moreMenuView;

    private String lotid, lotname;

    /**
     * Index into CommonUtil.getResultLotNameList of the current lot type, passed to the grid popup
     * so that entry is highlighted; it stays 0 when lotname matches no entry.
     */
    private int lotTypeSelectedMenuItem = 0;

    /**
     * Every list request wraps requestReceiver through listGeneration.current, and switching lot
     * type calls next before the new request.
     */
    private final ReplyGeneration listGeneration = new ReplyGeneration();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_list);
        MobclickAgent.onEvent(this, "lbcj");

        findViewById(R.id.bt_back).setOnClickListener(this);
        findViewById(R.id.ib_more).setOnClickListener(this);

        // lotid comes from the launching intent, else from the preference saved under this class's
        // name when a lot type was last picked in the grid menu, else it falls back to "3d".
        lotid = getIntent().getStringExtra("lotid");
        if (StringUtils.isBlank(lotid)) {
            lotid = PreferencesUtils.getString(this, "PreferenceLastTimeLotid_" + getClass().toString());
        }
        if (StringUtils.isBlank(lotid)) {
            lotid = "3d";
        }
        // updateLotTypeSelectedMenuItem compares against lotname, so lotname must be set before it
        // runs.
        lotname = LotteryNumberUtils.getLebiLotnameByLotid(lotid);
        updateLotTypeSelectedMenuItem();
        initView();
        initMenu();
    }

    private void initMenu() {
        ArrayList<String> formNameList = new ArrayList<>();
        formNameList.add("乐币排行");
        formNameList.add("乐币分析");
        formNameList.add("乐币专家");
        formNameList.add("选号统计");
        // The 3 passed here comes back as menuId in popupmenuClickListener, where positions 0 to 3
        // follow the order of formNameList.
        moreMenuView = new PopmenuView(this, findViewById(R.id.ib_more), formNameList, popupmenuClickListener, -1, 3, PopmenuView.MENU_STYLE_LIST);
    }


    private void updateLotTypeSelectedMenuItem() {
        if (!StringUtils.isBlank(lotid)) {
            ArrayList<String> lotNameList = CommonUtil.getResultLotNameList();
            // Takes the first entry equal to lotname; the break keeps the first match if names
            // repeat.
            for (int index = 0; index < lotNameList.size(); index++) {
                if (lotNameList.get(index).equals(lotname)) {
                    lotTypeSelectedMenuItem = index;
                    break;
                }
            }
        }
    }

    private void initView() {
        refreshListView = (PullToRefreshListView) findViewById(R.id.lv_results);
        refreshListView.setOnItemClickListener(this);
        resultListAdapter = new ResultListAdapter(this);


        iv_updown = (ImageView) findViewById(R.id.iv_updown);
        iv_updown.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setOnClickListener(this);
        tv_title.setText(lotname);
        // The title shows lotname with every occurrence of 收费 removed, the same rule the menu
        // listener applies after a lot switch.
        String title = tv_title.getText().toString();
        tv_title.setText(title.replace("收费", ""));


        refreshListView.setAdapter(resultListAdapter);
        // BOTH allows pull-down to reload page 1 and pull-up to load the next page; parseJson
        // narrows it to PULL_FROM_START once the last page is known.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                page = 1;
                getList(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With nothing loaded, pull-up behaves like a fresh load of page 1.
                if (articleList == null || articleList.size() == 0) {
                    page = 1;
                    getList(page);
                } else if (page > 1 && articleList.size() > 0
                        && articleList.size() % 20 != 0) {
                    // A size that is not a multiple of 20 after page 1 means the last page was
                    // short. For example, 35 articles at page 2 fetches nothing, and the refresh
                    // indicator is closed after 200 ms.
                    Toast.makeText(ResultListActivity.this, "数据已经全部加载",
                            Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshListView.onRefreshComplete();
                        }
                    }, 200);
                } else if (articleList.size() % 20 == 0) {
                    // A full multiple, such as 40 articles at page 2, moves to page 3; if that
                    // page comes back empty, parseJson steps page back to 2.
                    page++;
                    getList(page);
                }
            }
        });

        // Built after onCreate has computed lotTypeSelectedMenuItem, so the current lot is
        // highlighted. Its menuId 2 selects the lottery-type branch in the listener.
        lotTypePopmenuView = new PopmenuView(this, findViewById(R.id.rl_top), CommonUtil.getResultLotNameList(), popupmenuClickListener, lotTypeSelectedMenuItem, 2, PopmenuView.MENU_STYLE_GRID);


        // The progress view started here is stopped by requestReceiver on either outcome.
        startProgress(ResultListActivity.this);
        getList(page);
    }

    /**
     * One listener serves both popup menus, and menuId tells them apart.
     */
    private final PopmenuView.PopupmenuClickListener popupmenuClickListener = new PopmenuView.PopupmenuClickListener() {
        @Override
        public void onClickMenuItem(int menuId, int position, String title) {
            // 2: lottery type menu, 3: more menu
            if (menuId == 2) {
                iv_updown.setImageResource(R.drawable.icon_down);
                lotTypePopmenuView.dismiss();
                lotTypeSelectedMenuItem = position;

                // The chosen title becomes lotname and is mapped back to lotid. lotid is saved
                // under the same preference key that onCreate reads, so the next launch without an
                // extra reopens this lot type.
                lotid = LotteryNumberUtils.getLotidByTitle(title);
                lotname = title;
                PreferencesUtils.putString(ResultListActivity.this, "PreferenceLastTimeLotid_" + ResultListActivity.this.getClass().toString(), lotid);

                tv_title.setText(lotname.replace("收费", ""));

                startProgress(ResultListActivity.this);
                // The old articles are dropped at once, and the title and arrow stay disabled
                // until the response arrives.
                articleList.clear();
                resultListAdapter.setData(articleList, true);
                enableWidgets(false);
                refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                listGeneration.next();
                // Resetting to page 1 makes parseJson clear the list and recompute the pull mode
                // for the new lot type.
                page = 1;
                getList(page);
            } else if (menuId == 3) {
                moreMenuView.dismiss();
                Intent intent = null;
                // Positions follow the order of formNameList in initMenu, and each opens its
                // screen with the current lotid.
                if (position == 0) {
                    intent = new Intent(ResultListActivity.this, PredictListNewActivity.class);
                } else if (position == 1) {
                    intent = new Intent(ResultListActivity.this, AnalyseActivity.class);
                } else if (position == 2) {
                    intent = new Intent(ResultListActivity.this, ExpertListActivity.class);
                } else if (position == 3) {
                    intent = new Intent(ResultListActivity.this, TongjiNewActivity.class);
                }

                intent.putExtra("lotid", lotid);
                startActivity(intent);
            }
        }

        @Override
        public void closeMenu(int menuId) {
            if (menuId == 2) {
                iv_updown.setImageResource(R.drawable.icon_down);
            }
        }
    };

    private void enableWidgets(boolean enable) {
        iv_updown.setEnabled(enable);
        tv_title.setEnabled(enable);
    }

    /**
     * The page argument shadows the field, so callers pass the page to load explicitly. Common
     * parameters, the lotid converted by changeAsLebiLotid and the page number are serialized and
     * encoded with Authcode into the single code field. Request code 0 is the case parseJson
     * switches on.
     */
    private void getList(int page) {
        ConnectionHelper helper = ConnectionHelper.obtainInstance();
        List<NameValuePair> parameters = CommonUtil.getCommonParameters(ResultListActivity.this);

        parameters.add(new BasicNameValuePair("lotid", LotteryNumberUtils.changeAsLebiLotid(lotid)));
        parameters.add(new BasicNameValuePair("page", page + ""));
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(parameters), "LEBI_URLCODE_API")));
        helper.httpPost(ConstantsURL.getLebi_Base_Url(this) + "/Results/list", 0, params, listGeneration.current(requestReceiver), userAgent);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Only status 10200 with a non-empty body is parsed; anything else shows the network toast.
     * Both paths close the refresh indicator and the progress view.
     */
    private final RequestReceiver requestReceiver = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {

            if (status == 10200 && body != null && body.length() > 0) {
                parseJson(body, requestCode);
            } else {
                ToastUtils.toast(ResultListActivity.this, "网络出现问题，请检查您的网络", Toast.LENGTH_SHORT, 2);
                // On failure, a page raised by pull-up is lowered again so the next pull-up
                // retries it. Widgets are re-enabled here because parseJson, which normally does
                // that, is skipped.
                if (page > 1) {
                    page--;
                }
                enableWidgets(true);
            }
            refreshListView.onRefreshComplete();
            stopProgress();
        }
    };


    private void parseJson(String jsonStr, int action) {
        if (!StringUtils.isBlank(jsonStr)) {
            switch (action) {
                case 0:

                    try {
                        // Clearing before parsing makes a page-1 load replace the list rather than
                        // append to it.
                        if (page == 1) {
                            articleList.clear();
                            resultListAdapter.setData(articleList, true);
                        }
                        Expert expert = JSON.parseObject(jsonStr, Expert.class);
                        if (expert.getList() != null) {
                            articleList.addAll(expert.getList());
                            resultListAdapter.setData(articleList, true);
                        }
                        // An empty later page means everything is loaded.
                        if (page > 1 && (expert.getList() == null || expert.getList().size() == 0)) {
                            page--;
                            refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                        // 表示已经全部加载了、
                        if (page == 1 && articleList.size() > 0
                                && articleList.size() % 20 != 0) {
                            refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                    } catch (Exception e) {
                        Log.d("parse json: " + jsonStr + ",", e.getMessage());
                    }

                    break;

                default:
                    break;
            }
        }
        // Runs for every response that reaches parseJson, including blank or unparsable bodies, so
        // the title and arrow disabled by a lot switch are re-enabled.
        enableWidgets(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        Article obj = null;
        // Row positions are one ahead of articleList indexes, so pos 1 opens the first article.
        obj = articleList.get(pos - 1);
        if (obj != null) {
            openContent(obj.getId());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Tapping the title or the arrow toggles the lot-type grid and flips the arrow icon to
        // match; closeMenu also resets the icon for menuId 2.
        if (v.getId() == R.id.tv_title || v.getId() == R.id.iv_updown) {
            if (lotTypePopmenuView.isShowing()) {
                iv_updown.setImageResource(R.drawable.icon_down);
                lotTypePopmenuView.dismiss();
            } else {
                lotTypePopmenuView.show(lotTypeSelectedMenuItem);
                iv_updown.setImageResource(R.drawable.icon_up);
            }
        } else if (v.getId() == R.id.bt_back) {
            finish();
        } else if (v.getId() == R.id.ib_more) {
            if (moreMenuView.isShowing()) {
                moreMenuView.dismiss();
            } else {
                moreMenuView.show();
            }
        }
    }


    /**
     * The article id is passed as the id extra to ResultContentActivity.
     */
    private void openContent(String id) {
        Intent intent = new Intent(ResultListActivity.this, ResultContentActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }
}
