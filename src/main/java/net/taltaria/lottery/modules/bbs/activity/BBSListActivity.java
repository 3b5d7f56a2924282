/*
 * Shows a board's threads in tabbed pages. onCreate reads the BoardItem extra and asks for the
 * board summary. When the summary arrives, it is kept in bbsThreadList, and initPages builds one
 * BBSListFragment per sort order and one per category, all sharing that summary. The post button
 * opens the posting screen only after the summary is loaded and the user is logged in. Results
 * coming back to this activity are passed on to the page in view.
 */
package net.taltaria.lottery.modules.bbs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.bbs.fragment.BBSListFragment;
import net.taltaria.lottery.modules.bbs.model.BBSThreadList;
import net.taltaria.lottery.modules.bbs.model.BBSType;
import net.taltaria.lottery.modules.bbs.model.BoardItem;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.PagerSlidingTab;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 板块帖子列表：按排序和分类分页，每页一个 BBSListFragment
 */
public class BBSListActivity extends LCBaseActivity {

	/** 排序页：标题和 sort 值 */
	private static final String[][] SORTS = {{"最新回复", "lastpost"}, {"最新发表", "dateline"}, {"我的关注", "my_following"}};

	/**
	 * Comes from the "BoardItem" extra and is used without a null check, so callers must supply
	 * it.
	 */
	private BoardItem boardItem;
	/**
	 * Null until the summary reply parses; post() does nothing while it is null.
	 */
	private BBSThreadList bbsThreadList;
	private TextView tv_title;
	private PagerSlidingTab tabs;
	private ViewPager pager;
	/**
	 * titles and fragments are parallel: entry i of each is the tab title and the page at pager
	 * position i.
	 */
	private final List<String> titles = new ArrayList<String>();
	private final List<BBSListFragment> fragments = new ArrayList<BBSListFragment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bbs_list);
		super.setBackButton(this);

		boardItem = (BoardItem) getIntent().getSerializableExtra("BoardItem");
		tv_title = (TextView) findViewById(R.id.tv_title);
		if (!StringUtils.isEmpty(boardItem.getName())) {
			tv_title.setText(boardItem.getName());
		}
		tabs = (PagerSlidingTab) findViewById(R.id.tabs);
		tabs.setShouldExpand(true);
		pager = (ViewPager) findViewById(R.id.pager);
		findViewById(R.id.bt_post).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				post();
			}
		});
		getData();
	}

	/**
	 * 板块概要：公告、置顶、分类
	 */
	private void getData() {
		super.startProgress(this);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(CommonUtil.getCommonParametersWithUser(this)), ConstantsURL.BBS_KEY)));
		// The board id is sent as a plain form field beside the encoded "code" value.
		params.add(new BasicNameValuePair("fid", boardItem.getFid()));
		ConnectionHelper.obtainInstance().httpPost(ConstantsURL.getAPI_Base_Url(this) + ConstantsURL.BBS_THREAD_SUMMARY_URL, 0, params, requestReceiver, APPSUtil.getUserAgent(this));
	}

	private final RequestReceiver requestReceiver = new RequestReceiver() {
		@Override
		public void onResult(int status, int requestCode, String body) {
			if (status == 10200 && !StringUtils.isBlank(body)) {
				try {
					// A malformed body is caught below and reported as a network problem, leaving
					// the pager without pages.
					bbsThreadList = new Gson().fromJson(body, BBSThreadList.class);
					if (bbsThreadList.getForum() != null && !StringUtils.isEmpty(bbsThreadList.getForum().getName())) {
						tv_title.setText(bbsThreadList.getForum().getName());
					}
					initPages();
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
					ToastUtils.toast(BBSListActivity.this, R.string.network_problem);
				}
			} else {
				ToastUtils.toast(BBSListActivity.this, R.string.network_problem);
			}
			// Reached on every path, so the progress dialog always closes.
			BBSListActivity.super.stopProgress();
		}
	};

	/**
	 * 排序页在前，每个分类（"全部" 除外）一页
	 */
	private void initPages() {
		titles.clear();
		fragments.clear();
		for (String[] sort : SORTS) {
			titles.add(sort[0]);
			// fragments.size() before the add equals the index the new page will have, so each
			// fragment receives its own position.
			fragments.add(BBSListFragment.newInstance(fragments.size(), null, boardItem.getFid(), sort[1], bbsThreadList));
		}
		// Example: types with ids 0 ("全部"), 5 and 7 give the three sort tabs plus two category
		// tabs, five pages in all.
		for (BBSType type : bbsThreadList.getTypes()) {
			// Entries with an empty id, the id "0" or the name "全部" get no tab; only the other
			// categories do.
			if (StringUtils.isEmpty(type.getTypeid()) || type.getTypeid().equals("0") || "全部".equals(type.getName())) {
				continue;
			}
			titles.add(type.getName());
			// Category pages use the first sort order, lastpost.
			fragments.add(BBSListFragment.newInstance(fragments.size(), type.getTypeid(), boardItem.getFid(), SORTS[0][1], bbsThreadList));
		}
		pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
		tabs.setViewPager(pager);
	}

	/**
	 * 发主题帖
	 */
	private void post() {
		if (bbsThreadList == null) {
			return;
		}
		// Without a logged-in user, the login screen opens instead.
		if (LoginRegisterUtils.getUser(this) == null) {
			gotoLogin(this);
			return;
		}
		Intent intent = new Intent(this, BBSPostsActivity.class);
		intent.putExtra("bbsThreadList", bbsThreadList);
		intent.putExtra("type", BBSPostsActivity.TypeEnum.THREAD_ADD.getType());
		// Request code 100 brings the result back through onActivityResult, which hands it to the
		// current page.
		startActivityForResult(intent, 100);
	}

	/**
	 * 发帖、编辑的结果交给当前页刷新
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results with the LOGIN request code are not forwarded. The index check stops forwarding
		// when no pages were built, because then getCurrentItem is 0 and fragments is empty.
		if (requestCode != ConstantsURL.LOGIN && pager != null && pager.getCurrentItem() < fragments.size()) {
			fragments.get(pager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
		}
	}

	public class MyPagerAdapter extends FragmentPagerAdapter {

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}
	}
}
