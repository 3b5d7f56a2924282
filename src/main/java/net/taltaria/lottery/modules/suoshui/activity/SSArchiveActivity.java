/*
 * Lists the saved Suoshui records from the greenDAO table, newest id first, in a pull-to-refresh
 * list, and returns the tapped record's id to the caller under the "suoshuiid" extra with
 * RESULT_OK. onCreate opens the database, loads the list with getList and only then attaches the
 * adapter. A pull from the top runs getList again, and deleteItem removes one record from both the
 * database and the shown list. The helper opened in onCreate stays in a field until onDestroy
 * closes it.
 */
package net.taltaria.lottery.modules.suoshui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.suoshui.adapter.SuoshuiArchiveAdapter;
import net.taltaria.lottery.modules.suoshui.greendao.gen.DaoMaster;
import net.taltaria.lottery.modules.suoshui.greendao.gen.DaoSession;
import net.taltaria.lottery.modules.suoshui.greendao.gen.SuoshuiDao;
import net.taltaria.lottery.modules.suoshui.model.Suoshui;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 缩水条件历史记录
 * @Title: SSArchiveActivity.java
 */
public class SSArchiveActivity extends LCBaseActivity {
	private PullToRefreshListView refreshListView;
	private SuoshuiArchiveAdapter lotteryListAdapter;
	private List<Suoshui> lotteryNumberList = new ArrayList<Suoshui>();
	private SuoshuiDao suoshuiDao;
	private DaoMaster.DevOpenHelper helper;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suoshui_archive_list);
		super.setBackButton(this);

		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("缩水条件历史记录");
		
		lotteryListAdapter = new SuoshuiArchiveAdapter(this);
		
		refreshListView = (PullToRefreshListView) findViewById(R.id.listView_awardDetail);
		refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Click positions are one ahead of lotteryNumberList, so position 1 selects index
				// 0, the newest record.
				Suoshui item = lotteryNumberList.get(position - 1);
				Intent mIntent = new Intent();
				mIntent.putExtra("suoshuiid", item.getId());
				setResult(RESULT_OK, mIntent);
				finish();
			}
		});
		refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		// Set a listener to be invoked when the list should be refreshed.
		refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				getList(true);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			}
		});

		
		// The helper is kept as a field rather than a local because onDestroy must close it.
		helper = new DaoMaster.DevOpenHelper(this, "lclebi-db-1", null);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
		suoshuiDao = daoSession.getSuoshuiDao();
		
		// The list is filled before setAdapter, so the adapter already holds data when the view
		// first binds it.
		getList(false);
		refreshListView.setAdapter(lotteryListAdapter);
	}
	
	private void getList(boolean isFromStart) {
		super.startProgress(this);

		lotteryNumberList.clear();
		
		QueryBuilder<Suoshui> qb = suoshuiDao.queryBuilder();
		qb.orderDesc(SuoshuiDao.Properties.Id);
		
		// qb.list() hands back a new list that replaces the field, and deleteItem later indexes
		// into it, so its order matches what the adapter shows.
		lotteryNumberList = qb.list();
		
        lotteryListAdapter.setData(lotteryNumberList, true);
        
		// The query runs synchronously on the calling thread, so the refresh header is closed 200
		// ms later through a Handler on that thread.
		Handler mHandler = new Handler();
		Runnable del = new Runnable() {
			public void run() {
				refreshListView.onRefreshComplete();
			}
		};
		mHandler.postDelayed(del, 200L);

		super.stopProgress();
	}


	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("run", 1);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}


	@Override
	@SuppressWarnings("deprecation")
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When this activity is hosted inside a parent activity, the back key goes to the parent;
		// otherwise default handling applies.
		if (keyCode == KeyEvent.KEYCODE_BACK && getParent() != null) {
			return getParent().onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Closes the database opened in onCreate before the framework tears the activity down.
		helper.close();
		super.onDestroy();
	}
	
	/**
	 * The index here addresses lotteryNumberList directly, with no offset of one as in the click
	 * handler. The database row is deleted first, then the in-memory entry, then the adapter is
	 * rebound.
	 */
	public void deleteItem(int index) {
		suoshuiDao.delete(lotteryNumberList.get(index));
		lotteryNumberList.remove(index);
		lotteryListAdapter.setData(lotteryNumberList, true);
	}
}
