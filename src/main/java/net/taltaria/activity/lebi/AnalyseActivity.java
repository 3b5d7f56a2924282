/*
 * Shows a list of analyst articles for one lottery. The list comes from a server query built from
 * analyseFilter. The screen also lets the user change the KPI, add experts, view history, save the
 * query as a named plan, and pay for the listed articles. Startup resolves lotid, initializes the
 * filter and builds the views; initView ends by issuing the first list request. Each request goes
 * through ConnectionHelper.httpPost with a request code (0 list, 1 save, 10 pay) and comes back to
 * the single requestReceiver, which dispatches on that code. The parsed list response is kept in
 * analyse, whose comma-separated eids and aids strings mirror articleList. Most buttons do nothing
 * until analyse is set. Child screens get the filter as the "Filter" extra, and their results
 * return through onActivityResult to replace the filter and reload.
 */
package net.taltaria.activity.lebi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.taltaria.activity.lebinew.PredictListNewActivity;
import net.taltaria.activity.lebinew.TongjiNewActivity;
import net.taltaria.activity.profile.RechargeWebActivity;
import net.taltaria.adapter.lebi.AnalyseAdapter;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.modules.lotterynumber.model.BaseModel;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.AutoNewLineRadioGroup;
import net.taltaria.lottery.widget.popmenu.PopmenuView;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.Analyse;
import net.taltaria.model.AnalyseFilter;
import net.taltaria.model.AnalyseHistory;
import net.taltaria.model.AnalyseList;
import net.taltaria.model.Article;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class AnalyseActivity extends LCBaseActivity implements
		AdapterView.OnItemClickListener {
	/**
	 * Only pulling from the start triggers a reload; the pull-up callback is empty.
	 */
	private PullToRefreshListView refreshListView;
	/**
	 * Holds a row of checked, disabled radio buttons that summarize the active filter; updateKPI
	 * rebuilds it after every load.
	 */
	private AutoNewLineRadioGroup rg_types;
	private LinearLayout ll_history, ll_add, ll_my, ll_save, ll_pay;
	private TextView tv_add, tv_totalprice;
	private Spinner sp_kpi;
	private ArrayAdapter sp_kpi_adapter;
	private AnalyseAdapter analyseAdapter;
	/**
	 * Set only when the screen is opened with an "article" extra. In that case its lotid overrides
	 * the intent's, filter init receives it, and the first load passes isRefresh true.
	 */
	private Article article;
	/**
	 * The adapter renders this shared list, and the detail screen receives it whole. It is also
	 * the basis for the price total and the 200-expert cap, so it must stay in step with analyse's
	 * eids and aids.
	 */
	private final List<AnalyseList> articleList = new ArrayList<AnalyseList>();
	/**
	 * The current query. It is sent to child screens as "Filter" and replaced wholesale by the
	 * filter they return.
	 */
	private AnalyseFilter analyseFilter;
	/**
	 * The latest list response, assigned before its status is checked. Click handlers return early
	 * while it is null.
	 */
	private Analyse analyse;
	private PopmenuView moreMenuView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_lebi_analyse_list);
		analyseFilter = new AnalyseFilter();
		MobclickAgent.onEvent(this, "lebi_lbfx");
		findViewById(R.id.bt_back).setOnClickListener(this);
		findViewById(R.id.ib_more).setOnClickListener(this);
		// lotid is resolved in order: the intent extra, then the article's lotid, then the value
		// refresh last stored in preferences, then "3d".
		lotid = getIntent().getStringExtra("lotid");
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().get("article") != null) {
			article = (Article) getIntent().getExtras().get("article");
			lotid = article.getLotid();
		}
		if (StringUtils.isBlank(lotid)) {
			// The key includes the class's toString, as in "PreferenceLastTimeLotid_class
			// net.taltaria.activity.lebi.AnalyseActivity".
			lotid = PreferencesUtils.getString(this,
					"PreferenceLastTimeLotid_"
							+ this.getClass().toString());
		}
		if (StringUtils.isBlank(lotid)) {
			lotid = "3d";
		}
		// The lotid must be set before init, which is given the same value back through getLotid.
		analyseFilter.setLotid(lotid);
		if (article != null)
			analyseFilter.init(analyseFilter.getLotid(), article, this);
		else
			analyseFilter.init(analyseFilter.getLotid(), this);
		// initView ends with the first getList call, so the filter must be fully initialized
		// before it runs.
		initView();
		initMenu();
	}

	private void initMenu() {
		// The popup listener maps positions 0 to 3 to screens in this same order, so adding or
		// reordering entries means changing that listener too.
		ArrayList<String> strings = new ArrayList<String>();
		strings.add("乐币排行");
		strings.add("乐币成绩");
		strings.add("乐币专家");
		strings.add("选号统计");
		moreMenuView = new PopmenuView(this, findViewById(R.id.ib_more),
				strings, popupmenuClickListener, -1, 3, PopmenuView.MENU_STYLE_LIST);
	}

	private void initView() {
		// Opens the filter editor with request code 1. On RESULT_OK the returned filter reloads
		// with isRefresh false, so the page size comes from the filter's number rather than from
		// eids.
		findViewById(R.id.ib_filter).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(AnalyseActivity.this,
						AnalyseFilterActivity.class);
				intent.putExtra("Filter", analyseFilter);
				AnalyseActivity.this.startActivityForResult(intent, 1);
			}
		});
		super.setNewVersion(null, "mlebi_analyse", true, "乐币分析新版");
		rg_types = (AutoNewLineRadioGroup) findViewById(R.id.rg_types);
		refreshListView = (PullToRefreshListView) findViewById(R.id.lv_results);
		refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		refreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Passing true keeps the current expert set: getList sends eids and a
						// matching size whenever the filter has eids.
						getList(true);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
					}
				});
		refreshListView.setOnItemClickListener(this);
		analyseAdapter = new AnalyseAdapter(this);
		refreshListView.setAdapter(analyseAdapter);
		// The footer is inflated without a parent and added to the list, so it scrolls after the
		// rows.
		LinearLayout footerview = (LinearLayout) LayoutInflater.from(this)
				.inflate(R.layout.view_lebi_anaylse_listtail, null, false);

		sp_kpi = (Spinner) footerview.findViewById(R.id.sp_kpi);
		sp_kpi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View view,
					int position, long arg3) {
				// Maps the spinner position into the KPI key array, built with the same arguments
				// as the name array updateKPI gives the spinner, so the indexes line up. For
				// example, position 2 picks the third key. The list is cleared and reloaded only
				// when that key differs from the old one. This also stops a reload when the
				// callback re-reports the KPI already in the filter.
				String kpi = analyseFilter.getKpi();
				analyseFilter.setKpi(CommonUtil.getNewKpiByLotid(AnalyseActivity.this,
						analyseFilter.getLotid(), analyseFilter.getArctype(),
						"free_withoutOthers", false)[position]);
				if (!kpi.equals(analyseFilter.getKpi())) {
					articleList.clear();
					analyseAdapter.setData(articleList, true);
					getList(true);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		refreshListView.getRefreshableView().addFooterView(footerview);

		ll_history = (LinearLayout) footerview.findViewById(R.id.ll_history);
		ll_add = (LinearLayout) footerview.findViewById(R.id.ll_add);
		tv_add = (TextView) footerview.findViewById(R.id.tv_add);

		ll_history.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (analyse == null)
					return;
				// For these two issue values, history is refused with a toast instead of opening
				// AnalyseHistoryActivity.
				if (analyseFilter.getIssue().equals("lianzhun")
						|| analyseFilter.getIssue().equals("liancuo")) {
					ToastUtils.toast(AnalyseActivity.this,
							"连对/连错不支持历史记录查看");
				} else {
					Intent intent = new Intent(AnalyseActivity.this,
							AnalyseHistoryActivity.class);
					intent.putExtra("Filter", analyseFilter);
					startActivity(intent);
				}
			}
		});
		ll_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (analyse == null)
					return;
				// This cap matches the "n/200" counter that parseJson and delete write into
				// tv_add.
				if (articleList.size() >= 200) {
					ToastUtils.toast(AnalyseActivity.this, "最多只能查询200个彩研师");
					return;
				}
				Intent intent = new Intent(AnalyseActivity.this,
						AnalyseExpertListActivity.class);
				// Copies the listed eids into the filter so the expert picker knows the current
				// set. A RESULT_OK under request code 2 reloads with isRefresh true, which queries
				// exactly the returned eids.
				analyseFilter.setEids(analyse.getEids());
				intent.putExtra("Filter", analyseFilter);
				AnalyseActivity.this.startActivityForResult(intent, 2);
			}
		});
		footerview.findViewById(R.id.ll_gzm).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						if (analyse == null || analyseFilter == null)
							return;
						Intent intent = new Intent(AnalyseActivity.this,
								AnalyseGZMActivity.class);
						// Both eids and aids go to this screen. onActivityResult has no branch for
						// request code 10, so returning from it does not reload.
						analyseFilter.setEids(analyse.getEids());
						analyseFilter.setAids(analyse.getAids());
						intent.putExtra("Filter", analyseFilter);
						AnalyseActivity.this.startActivityForResult(intent, 10);
					}
				});
		tv_totalprice = (TextView) findViewById(R.id.tv_totalprice);
		ll_my = (LinearLayout) findViewById(R.id.ll_my);
		ll_save = (LinearLayout) findViewById(R.id.ll_save);
		ll_pay = (LinearLayout) findViewById(R.id.ll_pay);

		ll_my.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Requires a logged-in user, then eids from a loaded response. The result under
				// request code 3 reloads with isRefresh true.
				User user = LoginRegisterUtils.getUser(AnalyseActivity.this);
				if (user == null) {
					gotoLogin(AnalyseActivity.this);
					return;
				}
				if (analyse == null || analyse.getEids() == null)
					return;

				Intent intent = new Intent(AnalyseActivity.this,
						AnalyseMyListActivity.class);
				analyseFilter.setEids(analyse.getEids());
				intent.putExtra("Filter", analyseFilter);
				AnalyseActivity.this.startActivityForResult(intent, 3);
			}
		});
		ll_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				User user = LoginRegisterUtils.getUser(AnalyseActivity.this);
				if (user == null) {
					gotoLogin(AnalyseActivity.this);
					return;
				}
				final AlertDialog.Builder builder = new AlertDialog.Builder(
						AnalyseActivity.this);
				LayoutInflater inflater = (LayoutInflater) AnalyseActivity.this
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				LinearLayout layout = (LinearLayout) inflater.inflate(
						R.layout.item_lebi_analyse_dialog, null);
				builder.setView(layout);
				builder.setTitle("保存方案");
				final EditText et_name = (EditText) layout
						.findViewById(R.id.et_name);
				final TextView tv_lotname = (TextView) layout
						.findViewById(R.id.tv_lotname);
				final TextView tv_kpi = (TextView) layout
						.findViewById(R.id.tv_kpi);
				// Builds the default plan name from the lottery name, then the KPI, board and
				// price display names. Each part is appended only when its key is found, so
				// unmatched parts are simply left out.
				StringBuffer sb = new StringBuffer();
				String lotname = LotteryNumberUtils
						.getLebiLotnameByLotid(analyseFilter.getLotid());
				sb.append(lotname + " ");
				tv_lotname.setText(lotname);
				String[] values = CommonUtil.getNewKpiNameByLotid(AnalyseActivity.this,
						analyseFilter.getLotid(), analyseFilter.getArctype(),
						"free_withoutOthers", false);
				String[] keys = CommonUtil.getNewKpiByLotid(AnalyseActivity.this,
						analyseFilter.getLotid(), analyseFilter.getArctype(),
						"free_withoutOthers", false);
				// keys and values are parallel arrays made from identical arguments, so index i in
				// keys names the same KPI as index i in values.
				for (int i = 0; i < keys.length; ++i) {
					if (keys[i].equals(analyseFilter.getKpi())) {
						sb.append(values[i] + " ");
						tv_kpi.setText(values[i]);
						break;
					}
				}
				List<String> keyItems = CommonUtil.getBangdanKeyList(true,
						analyseFilter.getArctype(), true);
				List<String> items = CommonUtil.getBangdanList(true,
						analyseFilter.getArctype());
				for (int i = 0; i < keyItems.size(); ++i) {
					if (keyItems.get(i).equals(analyseFilter.getIssue())) {
						sb.append(items.get(i) + "榜单 ");
						break;
					}
				}

				List<String> priceKeyItems = CommonUtil.getPriceKeyList();
				List<String> priceItems = CommonUtil.getPriceList();
				for (int i = 0; i < priceKeyItems.size(); ++i) {
					if (priceKeyItems.get(i).equals(analyseFilter.getPrice())) {
						sb.append(priceItems.get(i) + "方案");
						break;
					}
				}
				et_name.setText(sb.toString());
				et_name.setSelection(et_name.getText().length());

				builder.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(
									DialogInterface dialoginterface, int i) {
							}
						});
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								String name = et_name.getText().toString();
								// A blank or whitespace-only name closes the dialog without
								// saving.
								if (name.trim().length() > 0) {
									saveFilter(name);
								}
							}
						});

				builder.show();
			}
		});
		ll_pay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final User user = LoginRegisterUtils.getUser(AnalyseActivity.this);
				if (user == null) {
					gotoLogin(AnalyseActivity.this);
					return;
				}
				// Payment is offered only for a non-empty total other than "0". Any other value
				// gets the nothing-to-pay toast.
				if (analyse != null
						&& analyse.getTotleprice() != null
						&& analyse.getTotleprice().length() != 0
						&& !analyse.getTotleprice().equals("0")) {
					// The confirmation shows the username and total. Only the positive button
					// calls fukuan, which pays for every aid in analyse.
					String message = "用户名：" + user.getUsername() + "\n支付金额："
							+ analyse.getTotleprice() + "\n\n您确定支付吗?";
					new AlertDialog.Builder(AnalyseActivity.this)
							.setTitle("请确定您的支付信息").setMessage(message)
							.setNegativeButton("取消", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();
								}
							}).setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();
									fukuan();
								}
							}).show();
				} else {
					ToastUtils.toast(AnalyseActivity.this,
							"不需要付款，没有需要支付的文章");
				}
			}
		});

		// From an article the first load passes isRefresh true, so any eids set by filter init
		// restrict the query.
		getList(article == null ? false : true);
	}

	public void openDetail(AnalyseList article, int index) {
		// The detail screen gets the whole list and the index so it can move between items; the
		// list is sent as a Serializable extra.
		Intent intent = new Intent(this, AnalyseDetailActivity.class);
		intent.putExtra("index", index);
		intent.putExtra("arctype", analyseFilter.getArctype());
		intent.putExtra("allanalyseList", (Serializable) articleList);
		startActivity(intent);
	}

	/**
	 * Removes one row, then recomputes the total the same way parseJson does. It also drops the
	 * article's eid and aid from analyse's comma lists, so a later refresh, save or payment no
	 * longer includes it. analyse must be non-null here.
	 */
	public void delete(AnalyseList article) {
		if (article == null)
			return;
		articleList.remove(article);
		analyseAdapter.notifyDataSetChanged();
		// Only rows with non-empty money and empty kpidata are summed. For example, money "5" and
		// "3" where the second row has kpidata gives 5. Money must parse as an int.
		int totalprice = 0;
		for (int i = 0; i < articleList.size(); ++i) {
			if (articleList.get(i).getMoney() != null
					&& articleList.get(i).getMoney().length() > 0
					&& StringUtils.isEmpty(articleList.get(i).getKpidata())) {
				totalprice += Integer.parseInt(articleList.get(i).getMoney());
			}
		}
		analyse.setTotleprice("" + totalprice);
		tv_totalprice.setText((analyse.getTotleprice() != null ? analyse
				.getTotleprice() : "0") + "乐币");
		// Only the first matching eid is blanked, and the rejoin below skips empty entries. For
		// example, "1,2,3" minus "2" becomes "1,,3" and then "1,3".
		String[] eids = analyse.getEids().split(",");
		for (int i = 0; i < eids.length; ++i) {
			if (eids[i].equals(article.getEid())) {
				eids[i] = "";
				break;
			}
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < eids.length; ++i) {
			if (eids[i].length() != 0) {
				if (sb.length() > 0) {
					sb.append(",");
				}
				sb.append(eids[i]);
			}
		}
		analyse.setEids(sb.toString());

		// Same blank-and-rejoin step for the article ids, matched on getAid.
		String[] aids = analyse.getAids().split(",");
		for (int i = 0; i < aids.length; ++i) {
			if (aids[i].equals(article.getAid())) {
				aids[i] = "";
				break;
			}
		}
		StringBuffer sb2 = new StringBuffer();
		for (int i = 0; i < aids.length; ++i) {
			if (aids[i].length() != 0) {
				if (sb2.length() > 0) {
					sb2.append(",");
				}
				sb2.append(aids[i]);
			}
		}
		analyse.setAids(sb2.toString());
		tv_add.setText("新增彩研师(" + articleList.size() + "/200)");
	}

	private void updateKPI() {
		// The names come from the same call arguments as the keys the spinner listener indexes,
		// keeping positions aligned.
		sp_kpi_adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, CommonUtil.getNewKpiNameByLotid(this,
						analyseFilter.getLotid(), analyseFilter.getArctype(),
						"free_withoutOthers", false));
		sp_kpi.setAdapter(sp_kpi_adapter);
		sp_kpi.setSelection(analyseFilter.getKPIIndex(this));
		List<String> booktypes = new ArrayList<String>();
		// Summary labels are, in order: the article type, lottery name, selected KPI name, board
		// name, optional minimum-issue count, price name and optional history issue.
		booktypes.add(analyseFilter.getArctype().equals("arcs") ? "文章" : "胆杀");
		booktypes
				.add(LotteryNumberUtils
						.getLebiLotnameByLotid(analyseFilter.getLotid()));
		// setSelection has just run, so getSelectedItem returns the name at the filter's KPI
		// index.
		booktypes.add(sp_kpi.getSelectedItem().toString());
		List<String> keyItems = CommonUtil.getBangdanKeyList(true,
				analyseFilter.getArctype(), true);
		List<String> items = CommonUtil.getBangdanList(true,
				analyseFilter.getArctype());
		for (int i = 0; i < keyItems.size(); ++i) {
			if (keyItems.get(i).equals(analyseFilter.getIssue())) {
				booktypes.add(items.get(i));
				break;
			}
		}
		if (analyseFilter.getAtleastIssue() > 0) {
			booktypes.add("至少中" + analyseFilter.getAtleastIssue() + "期");
		}
		List<String> priceKeyItems = CommonUtil.getPriceKeyList();
		List<String> priceItems = CommonUtil.getPriceList();
		for (int i = 0; i < priceKeyItems.size(); ++i) {
			if (priceKeyItems.get(i).equals(analyseFilter.getPrice())) {
				booktypes.add(priceItems.get(i));
				break;
			}
		}
		if (analyseFilter.getHistory() != null)
			booktypes.add(analyseFilter.getHistory() + "期");
		rg_types.removeAllViews();
		// Starting at -1 adds an invisible empty first button, so the group holds booktypes.size()
		// + 1 views. Every button is checked and disabled, so the row is display only.
		for (int i = -1; i < booktypes.size(); ++i) {
			RadioButton view = (RadioButton) LayoutInflater.from(
					rg_types.getContext()).inflate(
					R.layout.view_bbs_lesou_type, rg_types, false);
			view.setChecked(true);
			view.setEnabled(false);
			if (i == -1) {
				view.setText("");
				view.setVisibility(View.INVISIBLE);
			} else {
				view.setText(booktypes.get(i));
			}
			LinearLayout.LayoutParams l1 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			rg_types.addView(view, l1);
		}
	}

	private final RequestReceiver requestReceiver = new RequestReceiver() {

		@Override
		public void onResult(int status, int requestCode, String body) {
			// Only status 10200 with a non-empty body counts as a result; anything else shows the
			// network toast. The request code then picks the parser: 0 is the list, 1 is save, 10
			// is payment.
			if (status == 10200 && body != null && body.length() > 0) {
				if (requestCode == 0) {
					parseJson(body, requestCode);
				} else if (requestCode == 1) {
					// Save succeeds only on status "1". Otherwise the server's message is shown,
					// or a default text when it has none.
					BaseModel baseModel = JSON.parseObject(body,
							BaseModel.class);
					if (baseModel.getStatus() != null
							&& baseModel.getStatus().equals("1")) {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								AnalyseActivity.this);
						builder.setTitle("保存成功");
						builder.setMessage("可以点击\"我的方案\"查看保存过的方案");
						builder.setPositiveButton("确定", null);
						builder.show();
					} else {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								AnalyseActivity.this);
						builder.setMessage(baseModel.getMessage() != null ? baseModel
								.getMessage() : "保存方案失败");
						builder.setPositiveButton("确定", null);
						builder.show();
					}
				} else if (requestCode == 10) {
					parseFuKuanJson(body);
				}
			} else {
				ToastUtils.toast(AnalyseActivity.this, "网络出现问题，请检查您的网络", 0,
						2);
			}
			// Runs for every outcome, so the pull header and progress indicator are always
			// cleared.
			refreshListView.onRefreshComplete();
			AnalyseActivity.super.stopProgress();
		}

	};

	private void getList(boolean isRefresh) {
		// The blocking progress indicator shows only on an empty list; reloading a filled list
		// relies on the pull header.
		if (articleList.size() == 0) {
			super.startProgress(this);
		}
		ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
		// The common user parameters plus the filter fields are serialized by getParametersString
		// and encoded with Authcode into a single "code" parameter, which is the only field
		// posted.
		List<NameValuePair> paramsList = CommonUtil.getCommonParametersWithUser(this);
		paramsList.add(new BasicNameValuePair("lotid", LotteryNumberUtils
				.changeAsLebiLotid(analyseFilter.getLotid())));
		paramsList.add(new BasicNameValuePair("kpi", analyseFilter.getKpi()));
		paramsList
				.add(new BasicNameValuePair("price", analyseFilter.getPrice()));
		paramsList.add(new BasicNameValuePair("qi", analyseFilter.getIssue()));
		// With a positive minimum, sqi carries the issue and eqi carries the minimum count.
		if (analyseFilter.getAtleastIssue() > 0) {
			paramsList.add(new BasicNameValuePair("sqi", analyseFilter
					.getIssue()));
			paramsList.add(new BasicNameValuePair("eqi",
					analyseFilter.getAtleastIssue() + ""));
		}
		if (analyseFilter.getHistory() != null)
			paramsList.add(new BasicNameValuePair("issue", analyseFilter
					.getHistory()));
		// With eids such as "12,34,56", the request asks for exactly those experts with size 3.
		// Otherwise it sends the filter's number as size.
		if (isRefresh && analyseFilter.getEids() != null
				&& analyseFilter.getEids().length() > 0) {
			paramsList.add(new BasicNameValuePair("eids", analyseFilter
					.getEids()));
			paramsList.add(new BasicNameValuePair("size",
					analyseFilter.getEids().split(",").length + ""));
		} else
			paramsList.add(new BasicNameValuePair("size", analyseFilter
					.getNumber()));

		List<NameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair("code", Authcode.Encode(
				LoginRegisterUtils.getParametersString(paramsList),
				"YOUR_AUTHCODE_KEY")));

		String url = ConstantsURL.getLebi_Base_Url(this) + "/Analysis/ajaxcon";
		// The "dans" article type switches to the endpoint with "ds" appended, here
		// ".../Analysis/ajaxconds".
		if (analyseFilter.getArctype().equals("dans"))
			url += "ds";
		connectionHelper.httpPost(url, 0, params, requestReceiver, userAgent);
	}

	private void fukuan() {
		super.startProgress(this);
		ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
		List<NameValuePair> paramsList = CommonUtil.getCommonParametersWithUser(this);
		// Pays for every aid currently in analyse. ll_pay only calls this after checking analyse
		// and a non-zero total.
		paramsList.add(new BasicNameValuePair("aids", analyse.getAids()));
		String url = ConstantsURL.getLebi_Base_Url(this) + "/Analysis/fukuan";
		if (analyseFilter.getArctype().equals("dans"))
			url += "ds";
		List<NameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair("code", Authcode.Encode(
				LoginRegisterUtils.getParametersString(paramsList),
				"YOUR_AUTHCODE_KEY")));
		// Request code 10 sends the response to parseFuKuanJson.
		connectionHelper.httpPost(url, 10, params, requestReceiver, userAgent);
	}

	private void saveFilter(String name) {
		User user = LoginRegisterUtils.getUser(this);
		if (user == null) {
			gotoLogin(this);
			return;
		}
		super.startProgress(this);

		ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
		List<NameValuePair> paramsList = CommonUtil.getCommonParametersWithUser(this);
		paramsList.add(new BasicNameValuePair("lotid", LotteryNumberUtils
				.changeAsLebiLotid(analyseFilter.getLotid())));
		paramsList.add(new BasicNameValuePair("kpi", analyseFilter.getKpi()));
		// The eids from the latest response overwrite the filter's before being sent, so the saved
		// plan matches the displayed list.
		if (analyse != null)
			analyseFilter.setEids(analyse.getEids());
		paramsList.add(new BasicNameValuePair("eids", analyseFilter.getEids()));
		paramsList.add(new BasicNameValuePair("planname", name));
		List<NameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair("code", Authcode.Encode(
				LoginRegisterUtils.getParametersString(paramsList),
				"YOUR_AUTHCODE_KEY")));
		String url = ConstantsURL.getLebi_Base_Url(this) + "/Analysis/addfangan";
		if (analyseFilter.getArctype().equals("dans"))
			url += "ds";
		connectionHelper.httpPost(url, 1, params, requestReceiver, userAgent);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// On RESULT_OK, request code 1 (filter editor) reloads without the eids restriction, while
		// 2 (expert picker) and 3 (my plans) reload with it. data is read without a null check.
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				refresh((AnalyseFilter) data.getExtras().get("Filter"), false);
			}
		} else if (requestCode == 2) {
			if (resultCode == RESULT_OK) {
				refresh((AnalyseFilter) data.getExtras().get("Filter"), true);
			}
		} else if (requestCode == 3) {
			if (resultCode == RESULT_OK) {
				refresh((AnalyseFilter) data.getExtras().get("Filter"), true);
			}
		}
	}

	/**
	 * Replaces the filter and stores its lotid under the same key onCreate reads, so the next
	 * launch reopens this lottery. It then clears the list and reloads. updateKPI runs right away
	 * with the new filter, before the response arrives.
	 */
	private void refresh(AnalyseFilter filter, boolean isRefresh) {
		analyseFilter = filter;
		PreferencesUtils.putString(this, "PreferenceLastTimeLotid_" + this.getClass().toString(), filter.getLotid());
		articleList.clear();
		analyseAdapter.setData(articleList, true);
		getList(isRefresh);
		updateKPI();
	}

	private void parseFuKuanJson(String res) {
		// Stops progress itself as well, and any parse exception is only logged.
		super.stopProgress();
		if (StringUtils.isBlank(res))
			return;
		try {
			final BaseModel baseModel = JSON.parseObject(res, BaseModel.class);
			if (baseModel != null && baseModel.getStatus() != null) {
				// Status "1" confirms payment, and the dialog's button reloads the same experts so
				// purchased content appears. "-1", "-10" and "-100" get their own messages, and
				// any other status gets a generic one.
				if (baseModel.getStatus().equals("1")) {
					new AlertDialog.Builder(AnalyseActivity.this)
							.setTitle("支付成功")
							.setMessage("稍后刷新后最后一列可以查看推荐号码，我的/消费记录也可查看完整文章内容")
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();
									refresh(analyseFilter, true);
								}
							}).show();
				} else {
					String message = "失败";
					if ("-1".equals(baseModel.getStatus()))
						message = "余额不足，去充值";
					else if ("-10".equals(baseModel.getStatus()))
						message = "阅读内容不存在";
					else if ("-100".equals(baseModel.getStatus()))
						message = "请重新登录后，再试";
					new AlertDialog.Builder(AnalyseActivity.this)
							.setTitle("")
							.setMessage(message)
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();
									// Only the insufficient-balance status "-1" opens the recharge
									// page, passing currentUser.
									if ("-1".equals(baseModel.getStatus())) {
										Intent intent = new Intent(
												AnalyseActivity.this,
												RechargeWebActivity.class);
										intent.putExtra("user", currentUser);
										startActivity(intent);
									}
								}
							}).show();
				}
			}

		} catch (Exception e) {
			Log.d("parse json: " + res + ",", e.getMessage());
		}
	}

	private void parseJson(String res, int requestFlag) {
		if (StringUtils.isBlank(res)) {
			ToastUtils.toast(this, "网络出现问题，请检查您的网络");
			return;
		}
		if (requestFlag == 0) {
			try {
				// analyse is replaced before the status check. A null status makes equals throw,
				// which the catch below only logs.
				Analyse analyse = JSON.parseObject(res, Analyse.class);
				this.analyse = analyse;
				if (analyse != null && analyse.getStatus().equals("1")) {
					articleList.clear();
					// The data array is walked as raw JSON because each item's nested "history"
					// array is parsed into AnalyseHistory objects by hand and attached with
					// setHistory.
					JSONArray articles = JSON.parseObject(res).getJSONArray(
							"data");
					for (int i = 0; i < articles.size(); ++i) {
						JSONObject jsonObject = JSON.parseObject(articles
								.getString(i));
						AnalyseList item = JSON.parseObject(jsonObject
								.toJSONString(), AnalyseList.class);
						JSONArray articles2 = jsonObject
								.getJSONArray("history");
						List<AnalyseHistory> list = new ArrayList<>();
						for (int j = 0; j < articles2.size(); ++j) {
							JSONObject jsonObject2 = JSON.parseObject(articles2
									.getString(j));
							AnalyseHistory analyseHistory = JSON.parseObject(
									jsonObject2.toJSONString(),
									AnalyseHistory.class);
							list.add(analyseHistory);
						}
						// Set for every item, so the last item's issue is the one that remains in
						// the filter.
						analyseFilter.setCurrentIssue(item.getIssue());
						item.setHistory(list);
						articleList.add(item);
					}
					analyseAdapter.setData(articleList, true);
					updateKPI();
					int totalprice = 0;
					for (int i = 0; i < articleList.size(); ++i) {
						if (articleList.get(i).getMoney() != null
								&& articleList.get(i).getMoney().length() > 0
								&& StringUtils.isEmpty(articleList.get(i)
										.getKpidata())) {
							totalprice += Integer.parseInt(articleList.get(i)
									.getMoney());
						}
					}
					// Uses the same summing rule as delete, then refreshes the price label and the
					// n/200 counter.
					analyse.setTotleprice("" + totalprice);
					tv_totalprice.setText((analyse.getTotleprice() != null ? analyse
							.getTotleprice() : "0") + "乐币");
					tv_add.setText("新增彩研师(" + articleList.size() + "/200)");
					// Copying eids and aids into the filter makes the next pull-down reload the
					// same experts.
					analyseFilter.setEids(analyse.getEids());
					analyseFilter.setAids(analyse.getAids());
				} else {
					// On a non-"1" status the list and all id strings are cleared, so later
					// reloads fall back to the filter's number as size.
					ToastUtils.toast(this, "暂时无数据返回");
					articleList.clear();
					analyseFilter.setEids("");
					analyse.setEids("");
					analyse.setAids("");
					analyseAdapter.setData(articleList, true);
				}
			} catch (Exception e) {
				Log.d("parse json: " + res + ",", e.getMessage());
			}
		}
	}

	@Override
	public void onClick(View view) {
		// The base class sees the click first. This override closes the screen on back and toggles
		// the popup on the more button.
		super.onClick(view);
		if (view.getId() == R.id.bt_back) {
			finish();
		} else if (view.getId() == R.id.ib_more) {
			if (moreMenuView.isShowing()) {
				moreMenuView.dismiss();
			} else {
				moreMenuView.show();
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	private void openContent(String id) {
		// Opens ResultContentActivity with the given id.
		Intent intent = new Intent(this, ResultContentActivity.class);
		intent.putExtra("id", id);
		startActivity(intent);
	}

	/**
	 * Only menuId 3 is handled. Positions follow the order of the strings added in initMenu, and the
	 * resolved lotid is passed on.
	 */
	private final PopmenuView.PopupmenuClickListener popupmenuClickListener = new PopmenuView.PopupmenuClickListener() {
		@Override
		public void onClickMenuItem(int menuId, int position, String title) {
			if (menuId == 3) {
				// The menu is dismissed before navigating, and the resolved lotid goes to
				// whichever screen the position selects.
				moreMenuView.dismiss();
				Intent intent = null;
				if (position == 0) {
					intent = new Intent(AnalyseActivity.this,
							PredictListNewActivity.class);
				} else if (position == 1) {
					intent = new Intent(AnalyseActivity.this,
							ResultListActivity.class);
				} else if (position == 2) {
					intent = new Intent(AnalyseActivity.this,
							ExpertListActivity.class);
				} else if (position == 3) {
					intent = new Intent(AnalyseActivity.this,
							TongjiNewActivity.class);
				}
				intent.putExtra("lotid", lotid);
				startActivity(intent);
			}
		}

		@Override
		public void closeMenu(int menuId) {
		}
	};

}
