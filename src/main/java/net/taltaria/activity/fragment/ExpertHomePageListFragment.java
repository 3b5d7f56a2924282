/*
 * Lists an expert's articles or plans in a pull-to-refresh list, fetching pages from the
 * /Experts/indexlist endpoint. getList builds and encodes the request, and requestReceiver takes
 * the reply. parseJson then replaces or appends to articleList depending on the page field and
 * hands the list to the adapter. Paging assumes full pages of 20: a list whose size is a multiple
 * of 20 may have more, and any other size is treated as the end. onResume always starts again from
 * page 1, and tapping a row that has an article id opens ArticleContentActivity.
 */
package net.taltaria.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.taltaria.activity.lebi.ArticleContentActivity;
import net.taltaria.adapter.lebi.ExpertHomePageListAdapter;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseFragment;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.Article;
import net.taltaria.model.Expert;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ExpertHomePageListFragment extends LCBaseFragment implements AdapterView.OnItemClickListener {

    private static final String ARG_POSITION = "position";
    private static final String ARG_EID = "eid";
    private static final String ARG_ARCTYPE = "arctype";
    private static final String ARG_LOTNAME = "lotname";
    private static final String ARG_LIGHT = "light";
    /**
     * Keyed by the fragment's position. The stored value is the articleList instance itself, so
     * later appends and clears show through it.
     */
    private final Map<Integer, List<Article>> loadedMap = new HashMap<Integer, List<Article>>();

    private PullToRefreshListView refreshListView;
    private ExpertHomePageListAdapter expertHomePageAdapter;

    private List<Article> articleList;

    private String arctype = "arcs";
    private String lotName;
    private String eid;
    private int position;
    private String lotid;
    private int light = 0;
    /**
     * Page of the latest request. parseJson reads this field when the reply arrives to choose
     * between replacing and appending, so callers set it before calling getList.
     */
    private int page = 1;
    private TextView tv_nodata;

    /**
     * Request code 0 is the code getList passes to httpPost, so the check below matches replies to
     * that call.
     */
    private final RequestReceiver requestReceiver = new RequestReceiver() {

        @Override
        public void onResult(int status, int requestCode, String body) {
            // A result counts as success only with request code 0, status 10200 and a non-empty body. Any
            // other outcome shows the network toast. Both paths end the refresh and the progress
            // indicator.
            if (requestCode == 0 && status == 10200 && body != null && body.length() > 0) {
                parseJson(body);
            } else {
                ToastUtils.toast(mActivity, "网络出现问题，请检查您的网络", Toast.LENGTH_SHORT, 2);
            }
            refreshListView.onRefreshComplete();
            stopProgress();
        }
    };


    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static ExpertHomePageListFragment newInstance(int sectionNumber, String eid, String arctype, String lotName, int light) {
        ExpertHomePageListFragment fragment = new ExpertHomePageListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, sectionNumber);
        args.putString(ARG_ARCTYPE, arctype);
        args.putString(ARG_EID, eid);
        args.putString(ARG_LOTNAME, lotName);
        args.putInt(ARG_LIGHT, light);
        fragment.setArguments(args);
        return fragment;
    }

    public ExpertHomePageListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt(ARG_POSITION);
        eid = getArguments().getString(ARG_EID);
        arctype = getArguments().getString(ARG_ARCTYPE);
        lotName = getArguments().getString(ARG_LOTNAME);
        light = getArguments().getInt(ARG_LIGHT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_experthomepage_list, container, false);
        view = v;
        articleList = new ArrayList<Article>();
        tv_nodata = (TextView) v.findViewById(R.id.tv_nodata);

        refreshListView = (PullToRefreshListView) v.findViewById(R.id.listView_experthomepagelist);
        refreshListView.setOnItemClickListener(this);
        // lotid is looked up from the lottery name argument. The same value goes to the adapter,
        // to every request and to every opened article.
        lotid = LotteryNumberUtils.getLotidByTitle(lotName);
        expertHomePageAdapter = new ExpertHomePageListAdapter(mActivity, lotid, arctype);
        refreshListView.setAdapter(expertHomePageAdapter);
        // BOTH allows pull-down refresh and pull-up loading. parseJson narrows this to
        // PULL_FROM_START when the first page turns out to be the whole list.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Clearing the list and adapter first removes the old rows at once. Mode is reset
                // to BOTH because parseJson may have turned pull-up off.
                articleList.clear();
                expertHomePageAdapter.setData(articleList, true);
                refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                page = 1;
                getList(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (articleList != null && articleList.size() != 0) {
                    // A partial page after page 1 means the end was reached. With 45 articles, 45
                    // % 20 = 5, so no request is sent and the pull is closed after 200 ms.
                    if (page > 1 && articleList.size() > 0 && articleList.size() % 20 != 0) {
                        Toast.makeText(mActivity, "数据已经全部加载", Toast.LENGTH_SHORT).show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Call onRefreshComplete when the list has been refreshed.
                                refreshListView.onRefreshComplete();
                            }
                        }, 200);
                    } else {
                        if (articleList.size() % 20 == 0) {
                            // The next page follows from the count: 40 articles gives 40 / 20 + 1
                            // = 3.
                            page = articleList.size() / 20 + 1;
                            getList(page);
                        }
                    }
                } else {
                    // With no articles yet, pulling up loads the first page the same way a refresh
                    // does.
                    page = 1;
                    getList(page);
                }
            }
        });
        return v;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (isVisible) {
            startProgress(this, view);
        }
        // Each resume reloads from page 1, which parseJson uses to replace the list.
        page = 1;
        getList(page);
    }

    private void getList(int page) {
        if (arctype.equals("arcs")) {
        } else if (arctype.equals("schs")) {
        }
        if (isVisible) {
            startProgress(this, view);
        }
        ConnectionHelper httpConnect = ConnectionHelper.obtainInstance();
        List<NameValuePair> params = CommonUtil.getCommonParameters(getContext());
        params.add(new BasicNameValuePair("lotid", LotteryNumberUtils.changeAsLebiLotid(lotid)));
        params.add(new BasicNameValuePair("eid", eid));
        params.add(new BasicNameValuePair("atype", arctype));
        params.add(new BasicNameValuePair("page", page + ""));
        params.add(new BasicNameValuePair("light", light + ""));
        String postData = LoginRegisterUtils.getParametersString(params);
        List<NameValuePair> paramsEncode = new ArrayList<NameValuePair>();
        // The parameter string is encoded by Authcode with a fixed key and sent as the single form
        // field code, the same scheme ExpertHistoryFragment uses.
        paramsEncode.add(new BasicNameValuePair("code", Authcode.Encode(postData, "LEBI_URLCODE_API")));
        String url = ConstantsURL.getLebi_Base_Url(getContext()) + "/Experts/indexlist";
        httpConnect.httpPost(url, 0, paramsEncode, requestReceiver, APPSUtil.getUserAgent(getContext()));
    }

    private void parseJson(String json) {
        if (StringUtils.isBlank(json)) {
            return;
        }
        try {
            Expert expert = JSON.parseObject(json, Expert.class);
            // Page 1 replaces the list and later pages append to it, so an onResume or pull-down
            // never duplicates rows.
            if (page == 1) {
                articleList.clear();
            }
            if (expert.getList() != null && expert.getList().size() > 0) {
                for (int i = 0; i < expert.getList().size(); i++) {
                    Article a = expert.getList().get(i);
                    // Copies the expert's eid from the outer object onto each article; the article
                    // is later passed along when its row is opened.
                    a.setEid(expert.getEid());
                }
                articleList.addAll(expert.getList());
                tv_nodata.setVisibility(View.GONE);
                refreshListView.setVisibility(View.VISIBLE);

                expertHomePageAdapter.setData(articleList, true);

                loadedMap.put(position, articleList);

            } else {
                // An empty later page leaves the existing rows shown. Only an empty first page
                // switches to the no-data text.
                if (page == 1) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    refreshListView.setVisibility(View.GONE);
                }
            }

            if (page == 1) {
                // A first page shorter than 20, for example 13 items (13 % 20 = 13), is taken as
                // the whole list and pull-up is turned off. Exactly 20 items keeps BOTH.
                if (articleList.size() > 0 && articleList.size() % 20 != 0) {
                    refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }

            }
        } catch (Exception e) {
            // Parse failures are logged with the body in the tag and otherwise swallowed. The
            // adapter is not updated on this path.
            Log.d("error: " + (StringUtils.isEmpty(json) ? "" : json) + ",", e.getMessage());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list view's position is one higher than the list index, so row 1 maps to
        // articleList.get(0).
        Article article = articleList.get(position - 1);
        if (article.getAid() != null) {
            Intent intent = new Intent(mActivity, ArticleContentActivity.class);
            // lotid is set on the article before it is passed, so the detail screen receives this
            // fragment's lottery.
            article.setLotid(lotid);
            intent.putExtra("article", article);
            intent.putExtra("arctype", arctype);
            startActivity(intent);
        }
    }

}
