/*
 * Lists the sub-comments of one post page by page and lets the user reply to the post or to one of
 * its comments. onCreate reads a BBSThreadDetail and a BBSThread from the intent; loadData encodes
 * fid, tid, pid, page and limit into a single "code" field and posts it to bbs/thread/comments.
 * requestReceiver passes the reply to parseJson, which appends each entry of the "comments" array
 * to bbsThreads. gotoPost opens BBSPostsActivity with request code 103, and a RESULT_OK from it
 * reloads page 1 through onActivityResult. The page field is shared by the refresh callbacks,
 * loadData and onLoadFailed, which steps it back when a later page fails.
 */
package net.taltaria.lottery.modules.bbs.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.bbs.adapter.ThreadCommentAdapter;
import net.taltaria.lottery.modules.bbs.model.BBSThread;
import net.taltaria.lottery.modules.bbs.model.BBSThreadDetail;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 评论列表-查看子评论
 */
public class BBSSubCommentActivity extends LCBaseActivity {
	/**
	 * Sent as limit with every request.
	 */
	private final int NUMBER_GRID_COUNT = 20;

	/**
	 * Rows loaded so far; loadData clears it when asked for page 1, so parseJson only ever
	 * appends.
	 */
	private ArrayList<BBSThread> bbsThreads = new ArrayList<BBSThread>();
	private PullToRefreshListView refreshListView;
	private ThreadCommentAdapter threadCommentAdapter;
	private TextView tv_nodata;
	private TextView tv_title;
	private int page;

	/**
	 * Supplies fid and tid for each request and is forwarded to BBSPostsActivity; may be null if
	 * the extra is missing.
	 */
	private BBSThreadDetail bbsThreadDetail;
	/**
	 * The post whose comments are listed; its pid is sent with each request and gotoPost writes
	 * its touid.
	 */
	private BBSThread bbsThread;
	private LinearLayout ll_newcomment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bbs_subcomment_list);
		super.setBackButton(this);
		hideHeaderButton(this, R.id.ib_setting);
		getIntent();
		bbsThreadDetail = (BBSThreadDetail) getIntent().getSerializableExtra(
				"bbsThreadDetail");
		bbsThread = (BBSThread) getIntent().getSerializableExtra("bbsThread");

		initView();
	}

	/**
	 * Opens the reply screen. With a comment given, the reply is aimed at that comment's author by
	 * copying its authorid into bbsThread's touid; with null, touid keeps whatever value it
	 * already holds, including one set by an earlier call. bbsThread must be non-null when a
	 * comment is passed.
	 */
	public void gotoPost(BBSThread bbsThreadReply) {
		if (bbsThreadReply != null) {
			bbsThread.setTouid(bbsThreadReply.getAuthorid());
		}
		Intent postIntent = new Intent(BBSSubCommentActivity.this,
				BBSPostsActivity.class);
		postIntent.putExtra("bbsThreadDetail", bbsThreadDetail);
		postIntent.putExtra("bbsThread", bbsThread);
		// 二级回帖
		postIntent.putExtra("type", BBSPostsActivity.TypeEnum.SUB_COMMNET.getType());
		// Request code 103 is matched in onActivityResult to reload the list after a successful
		// post.
		startActivityForResult(postIntent, 103);
	}

	private void initView() {
		refreshListView = (PullToRefreshListView) findViewById(R.id.lv_list);
		tv_nodata = (TextView) findViewById(R.id.tv_nodata);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("点评");

		this.ll_newcomment = (LinearLayout) findViewById(R.id.ll_newcomment);
		ll_newcomment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// null marks a reply to the post itself rather than to a listed comment.
				gotoPost(null);
			}
		});
		threadCommentAdapter = new ThreadCommentAdapter(this);
		refreshListView.setAdapter(threadCommentAdapter);
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
						page = 1;
						loadData(page);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// An empty list makes pull-up fetch page 1 instead of page 2.
						if (bbsThreads == null || bbsThreads.size() == 0) {
							bbsThreads = new ArrayList<BBSThread>();
							page = 1;
							loadData(page);
						} else {
							page++;
							loadData(page);
						}
					}
				});

		// page is set before the first load so later pull-ups and onLoadFailed count from 1.
		page = 1;
		loadData(page);
	}

	private void loadData(int pageNum) {
		// Page 1 clears the rows and pushes the empty list to the adapter before the request, so a
		// reload does not append the same comments a second time.
		if (pageNum == 1) {
			startProgress(this);

			bbsThreads.clear();
			threadCommentAdapter.setData(bbsThreads, true);
		}
		ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
		// Every identifying value goes into commonParams, which is then encoded as the single
		// "code" field; nothing else is posted.
		List<NameValuePair> commonParams = CommonUtil
				.getCommonParametersWithUser(this);
		// Without the detail, fid and tid are left out of the request.
		if (bbsThreadDetail != null) {
			commonParams.add(new BasicNameValuePair("fid", bbsThreadDetail
					.getForum().getFid()));
			commonParams.add(new BasicNameValuePair("tid", bbsThreadDetail
					.getThread().getTid()));
		}

		if (bbsThread != null) {
			commonParams.add(new BasicNameValuePair("pid", bbsThread.getPid()));
		}
		commonParams.add(new BasicNameValuePair("page", "" + pageNum));
		commonParams.add(new BasicNameValuePair("limit", "" + NUMBER_GRID_COUNT));

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("code", Authcode.Encode(
				LoginRegisterUtils.getParametersString(commonParams),
				"LEBI_URLCODE_API")));

		String param = "bbs/thread/comments";
		connectionHelper.httpPost(
				ConstantsURL.getAPI_Base_Url(this) + param,
				0, params,
				requestReceiver, APPSUtil.getUserAgent(this));
	}

	private void parseJson(String json, int type) {
		// A blank body ends the refresh without stepping page back or showing a toast.
		if (StringUtils.isBlank(json)) {
			refreshListView.onRefreshComplete();
			return;
		}

		// Only request code 0 is parsed.
		if (type == 0) {
			try {
				JSONObject jsonObject = JSON.parseObject(json);
				// A reply with no comments array makes getJSONArray return null and the loop
				// throw, which the catch turns into onLoadFailed.
				JSONArray commentArrays = jsonObject.getJSONArray("comments");
				for (int i = 0; i < commentArrays.size(); i++) {
					// Each element is serialized again and parsed into one BBSThread per comment.
					JSONObject object = JSON.parseObject(commentArrays
							.getString(i));
					BBSThread bbsThread = JSON.parseObject(
							object.toJSONString(), BBSThread.class);
					bbsThreads.add(bbsThread);
				}
				// The empty check counts every page loaded so far, not just this reply.
				if (bbsThreads.size() == 0) {
					tv_nodata.setVisibility(View.VISIBLE);
					refreshListView.setVisibility(View.GONE);

				} else {
					tv_nodata.setVisibility(View.GONE);
					refreshListView.setVisibility(View.VISIBLE);
					threadCommentAdapter.setData(bbsThreads, true);
				}
				refreshListView.onRefreshComplete();
				if (bbsThreads.size() > 0
						&& bbsThreads.size() % NUMBER_GRID_COUNT == 0) {
				}
			} catch (Exception e) {
				// Any parse error is logged with the body in the tag and handled like a failed
				// request.
				Log.d("parse json: " + json + ",", String.valueOf(e.getMessage()));
				onLoadFailed();
			}
		} else {
			onLoadFailed();
		}
	}

	/**
	 * Undoes the page++ of a failed pull-up so the next pull-up asks for the same page again; page
	 * never drops below 1 here. Example: a failure on page 3 leaves page at 2, so the next pull-up
	 * requests 3 again.
	 */
	private void onLoadFailed() {
		if (page > 1) {
			page--;
		}
		refreshListView.onRefreshComplete();
		ToastUtils.toast(this, R.string.network_problem);
	}

	private final RequestReceiver requestReceiver = new RequestReceiver() {

		@Override
		public void onResult(int status, int requestCode, String body) {
			// Anything other than status 10200 with a non-empty body shows the network error
			// toast. The progress is stopped in every case.
			if (status == 10200
					&& body != null && body.length() > 0) {
				parseJson(body, requestCode);
			} else {
				onLoadFailed();
			}

			stopProgress();
		}
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK from the reply screen started by gotoPost reloads; the mode is reset
		// and page 1 fetched, which clears the old rows first.
		if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
			refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
			page = 1;
			loadData(page);
		}
	}
}
