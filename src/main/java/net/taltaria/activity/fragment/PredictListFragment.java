/*
 * Loads pages of articles for one lottery tab from a server and shows them in a pull-to-refresh
 * list. newInstance stores the tab arguments, and onCreate splits toptype into lotid, arctype and
 * paytype. getList posts an encoded request, and requestReceiver hands a good reply to parseJson,
 * which adds to predictArticleList. The page field is shared by getList, the pull listener and the
 * callback. Pulling up compares the list size with the page size to decide whether another page
 * exists.
 */
package net.taltaria.activity.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.taltaria.adapter.lebi.PredictListAdapter;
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
import net.taltaria.model.PredictArticle;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PredictListFragment extends LCBaseFragment implements
		AdapterView.OnItemClickListener {

	private static final String ARG_TOPTYPE = "toptype";
	private static final String ARG_POSITION = "position";
	private static final String ARG_BANGD = "bangd";

	private int position;
	private String toptype, lotid, bangd;

	/**
	 * The "toll" default is always replaced in onCreate by the third part of toptype.
	 */
	private String paytype = "toll", arctype;
	private ProgressBar pb_articles;
	private PullToRefreshListView listView;
	private TextView tv_nodata;
	private PredictArticle predictArticle;
	private PredictListAdapter predictListAdapter;
	private int page = 1;
	/**
	 * Holds every page loaded so far; parseJson clears it only when page 1 arrives.
	 */
	private final List<Article> predictArticleList = new ArrayList<Article>();
	/**
	 * Caches the loaded list by tab position so onResume can redraw it without a request; it holds
	 * the same list object, so later pages show up in it too.
	 */
	private final Map<Integer, List<Article>> loadedMap = new HashMap<Integer, List<Article>>();

	public static PredictListFragment newInstance(int position, String toptype,
			String bangd) {
		PredictListFragment fragment = new PredictListFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_POSITION, position);
		args.putString(ARG_TOPTYPE, toptype);
		args.putString(ARG_BANGD, bangd);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Starts again from page 1 with both pull directions on; listView is only assigned in
	 * onCreateView, so this must not run before it.
	 */
	public void setLotid(String lotid) {
		this.lotid = lotid;
		page = 1;
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		getList(page);
	}

	public void setBangd(String bangd) {
		this.bangd = bangd;
		page = 1;
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		getList(page);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		position = getArguments().getInt(ARG_POSITION);
		toptype = getArguments().getString(ARG_TOPTYPE);
		// toptype is split as lotid_arctype_paytype, so "X_arcs_toll" gives lotid X, arctype arcs
		// and paytype toll; fewer than three parts throws here.
		String[] params = toptype.split("_");
		lotid = params[0];
		paytype = params[2];
		arctype = params[1];
		bangd = getArguments().getString(ARG_BANGD);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_predict_list, container,
				false);
		this.view = v;

		pb_articles = (ProgressBar) v.findViewById(R.id.pb_articles);

		listView = (PullToRefreshListView) v
				.findViewById(R.id.listView_predictlist);
		listView.setOnItemClickListener(this);

		tv_nodata = (TextView) v.findViewById(R.id.tv_nodata);

		predictListAdapter = new PredictListAdapter(mActivity, toptype);
		predictListAdapter.setBangd(bangd);
		listView.setAdapter(predictListAdapter);

		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				page = 1;
				listView.setMode(PullToRefreshBase.Mode.BOTH);
				getList(page);
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				if (predictArticleList == null
						|| predictArticleList.size() == 0) {
					page = 1;
					getList(page);
				} else {
					// non-"schs" pages carry one extra summary item
					int count = arctype.equals("schs") ? 20 : 21;
					if (page > 1 && predictArticleList.size() > 0
							&& predictArticleList.size() % count != 0) {
						Toast.makeText(mActivity, "数据已经全部加载", Toast.LENGTH_SHORT)
								.show();
						// No request is made in this branch, so requestReceiver never ends the
						// refresh; this delayed call does it instead.
						new Handler().postDelayed(new Runnable() {

							@Override
							public void run() {
								listView.onRefreshComplete();
							}
						}, 200);
					}
					else if (predictArticleList.size() % count == 0) {
						page++;
						getList(page);
					}
				}
			}
		});

		return v;
	}

	@Override
	public void onResume() {
		super.onResume();

		// A tab that was already loaded reuses its cached list; otherwise the first page is
		// fetched.
		if (loadedMap.containsKey(position)) {
			predictListAdapter.setData(loadedMap.get(position), true);
		} else {
			if (isVisible) {
				super.startProgress(PredictListFragment.this, view);
			}
			getList(1);
		}
	}

	private void getList(int page) {
		// The spinner is shown only for the first page; later pages rely on the pull footer.
		if (isVisible && page == 1) {
			super.startProgress(PredictListFragment.this, view);
		}

		// Stored so that parseJson and the callback know which page the reply belongs to.
		this.page = page;

		// Takes the kpi for this tab's position from the array built for lotid, arctype and
		// paytype.
		String kpi = CommonUtil.getNewKpiByLotid(getContext(), lotid, arctype,
				paytype, false)[position];
		ConnectionHelper hp = ConnectionHelper.obtainInstance();
		List<NameValuePair> nvps = CommonUtil.getCommonParameters(getContext());
		nvps.add(new BasicNameValuePair("lotid", LotteryNumberUtils
				.changeAsLebiLotid(lotid)));
		nvps.add(new BasicNameValuePair("num", 20 + ""));
		nvps.add(new BasicNameValuePair("page", page + ""));
		// "toll" sends ism 2 and "free" sends ism 1; other paytypes send no ism.
		if (paytype.equals("toll") || paytype.equals("free"))
			nvps.add(new BasicNameValuePair("ism", "toll".equals(paytype) ? "2"
					: "1"));
		if (paytype.equals("lh"))
			nvps.add(new BasicNameValuePair("lottype", arctype));
		else if (paytype.equals("tt")) {
			nvps.add(new BasicNameValuePair("type", arctype));
		}
		// For "tt" with "schs", a kpi such as "a_b" is sent as kpi a and dtype b; without exactly
		// two parts neither is sent, though bangd still is.
		if (paytype.equals("tt") && arctype.equals("schs")) {
			String[] kpis = kpi.split("_");
			if (kpis != null && kpis.length == 2) {
				nvps.add(new BasicNameValuePair("kpi", kpis[0]));
				nvps.add(new BasicNameValuePair("dtype", kpis[1]));
			}
			nvps.add(new BasicNameValuePair("bangd", bangd));
		} else {
			nvps.add(new BasicNameValuePair("kpi", kpi));
			if (!paytype.equals("lh"))
				nvps.add(new BasicNameValuePair("bangd", bangd));
		}
		// Only the single "code" parameter is posted, and it carries the whole parameter string
		// encoded by Authcode with the given key.
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("code", Authcode.Encode(
				LoginRegisterUtils.getParametersString(nvps),
				"LEBI_URLCODE_API")));
		// The path depends on arctype, but paytype "tt" or "lh" replaces it below.
		String url = ConstantsURL.getLebi_Base_Url(getContext())
				+ ("schs".equals(arctype) ? "/Plans/schstops"
						: ("arcs".equals(arctype) ? "/Articles/list/"
								: "/Dansha/danshatops"));
		if (paytype.equals("tt"))
			url = ConstantsURL.getLebi_Base_Url(getContext())
					+ "/Special/index";
		else if (paytype.equals("lh"))
			url = ConstantsURL.getLebi_Base_Url(getContext())
					+ "/Articles/lhtop";
		// Request code 0 is the value requestReceiver checks before parsing.
		hp.httpPost(url, 0, parameters, requestReceiver,
				APPSUtil.getUserAgent(getContext()));
	}

	private void parseJson(String json) {
		if (StringUtils.isBlank(json))
			return;
		try {
			predictArticle = JSON.parseObject(json, PredictArticle.class);
			// Later pages are appended, while page 1 replaces the list.
			if (page == 1)
				predictArticleList.clear();
			if (predictArticle.getList() == null
					|| predictArticle.getList().size() <= 0) {
				// An empty later page leaves the rows already shown in place.
				if (page == 1) {
					listView.setVisibility(View.GONE);
					tv_nodata.setVisibility(View.VISIBLE);
				}
			} else {
				predictArticleList.addAll(predictArticle.getList());

				// Adds one summary Article per page, holding that page's eids joined by commas
				// (eids 5 and 9 give "5,9") together with lotid and kpi.
				if (!arctype.equals("schs")) {
					Article ad = new Article();
					StringBuffer sb = new StringBuffer();
					for (int i = 0; i < predictArticle.getList().size(); i++) {
						Article a = predictArticle.getList().get(i);
						if (sb.length() > 0)
							sb.append(",");
						sb.append(a.getEid());
					}
					ad.setEids(sb.toString());
					ad.setLotid(lotid);
					ad.setKpi(CommonUtil.getNewKpiByLotid(getContext(), lotid,
							arctype, paytype, false)[position]);
					predictArticleList.add(ad);
				}
				predictListAdapter.setData(predictArticleList, true);
				loadedMap.put(position, predictArticleList);
				listView.setVisibility(View.VISIBLE);
				tv_nodata.setVisibility(View.GONE);
			}

			// A short first page, such as 7 articles plus the summary for 8 items, turns off
			// pull-up.
			if (page == 1 && predictArticleList.size() > 0
					&& predictArticleList.size() % (arctype.equals("schs") ? 20 : 21) != 0) {
				listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			}

		} catch (Exception e) {
			// If parsing throws, only a log line is written, and the list keeps its earlier
			// contents.
			Log.d("parse json: " + json + ",", e.getMessage());
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	private final RequestReceiver requestReceiver = new RequestReceiver() {

		@Override
		public void onResult(int status, int requestCode, String body) {
			pb_articles.setVisibility(View.GONE);
			// Only a non-empty body with request code 0 and status 10200 is parsed. Anything else shows the
			// network toast.
			if (requestCode == 0 && status == 10200 && body != null
					&& body.length() > 0) {
				parseJson(body);
			} else {
				// Undoes the page++ from onPullUpToRefresh, so the next pull asks for the same
				// page again.
				if (page > 1) {
					page--;
				}
				ToastUtils.toast(mActivity, "网络出现问题，请检查您的网络", 0, 2);
			}
			// Runs after success and after failure, so the refresh header and the progress view
			// always end.
			listView.onRefreshComplete();
			PredictListFragment.super.stopProgress();
		}
	};

}
