/*
 * Home-screen widget provider that shows a remote list and lets the user step through its entries,
 * whose position is saved in preferences. onUpdate builds each instance's views and schedules a
 * half-hourly broadcast. onReceive turns that broadcast and the three button clicks into a saved
 * list position plus a data-changed notice, and turns list-row clicks into a launch of
 * MainActivity. The saved position is the only state carried between clicks, and onDisabled
 * cancels the alarm once the last instance is removed.
 */
package net.taltaria.appwidget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.Toast;

import net.taltaria.activity.MainActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.model.Article;

public class YuanChuangWidget extends AppWidgetProvider {
	private static final String TAG = "YuanChuangWidget";
	/**
	 * Click actions come back to this provider as broadcasts; they must stay distinct strings,
	 * since every button PendingIntent uses request code 0 and only the action tells them apart.
	 */
	public final static String BT_REFRESH_ACTION = "net.taltaria.yuanchuang.BT_REFRESH_ACTION";// 刷新按钮
	public final static String BT_RRE_ACTION = "net.taltaria.yuanchuang.BT_RRE_ACTION";// 上一页按钮
	public final static String BT_NEXT_ACTION = "net.taltaria.yuanchuang.BT_NEXT_ACTION";// 下一页按钮
	/**
	 * Same string as the framework's update action, reused for the alarm broadcast so that
	 * onReceive handles it next to the button actions.
	 */
	public final static String WIDGET_UPDATE = "android.appwidget.action.APPWIDGET_UPDATE";
	/**
	 * Action of the list-row template; the row's fill-in intent supplies the article id under
	 * COLLECTION_VIEW_EXTRA.
	 */
	public static final String COLLECTION_VIEW_ACTION = "net.taltaria.yuanchuang.COLLECTION_VIEW_ACTION";// 字段
	public static final String COLLECTION_VIEW_EXTRA = "net.taltaria.yuanchuang.COLLECTION_VIEW_EXTRA";// 字段

	/**
	 * 每次更新都调用一次该方法
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		Log.d(TAG, "YuanchuangWidget onUpdate");
		// Each id gets its own views built and pushed, so every placed instance has the buttons
		// and the list adapter.
		for (int appWidgetId : appWidgetIds) {
			initRemoteViews(context, appWidgetId, appWidgetManager);
		}
		// This PendingIntent matches the one onDisabled builds (same action, class and request
		// code 0), so it can be cancelled there; setting it again on a later update replaces the
		// earlier alarm rather than adding another.
		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(WIDGET_UPDATE).setClass(context, YuanChuangWidget.class);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		long interval = AlarmManager.INTERVAL_HALF_HOUR;// 半小时更新一次
		// ELAPSED_REALTIME does not wake the device, and the first run comes one interval from now
		// rather than at once, since the views were just built above.
		manager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + interval, interval, pendingIntent);
		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
		System.out.println("onDeleted");
	}

	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);
	}

	@Override
	public void onDisabled(Context context) {
		// The last instance is gone, so the repeating update alarm set in onUpdate is cancelled.
		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(WIDGET_UPDATE).setClass(context, YuanChuangWidget.class);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		manager.cancel(pendingIntent);
		pendingIntent.cancel();
		super.onDisabled(context);
	}

	/**
	 * Holds the views last built by initRemoteViews; each call replaces it, so it only reflects
	 * the most recent widget id.
	 */
	private RemoteViews rv;

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		Log.d(TAG, "YuanchuangWidget onReceive : " + intent.getAction());
		// The alarm update skips the toast and the position change and only reloads the list; the
		// three buttons first adjust the saved position.
		if (action.equals(WIDGET_UPDATE) || action.equals(BT_REFRESH_ACTION) || action.equals(BT_RRE_ACTION) || action.equals(BT_NEXT_ACTION)) {
			if (action.equals(BT_REFRESH_ACTION) || action.equals(BT_RRE_ACTION) || action.equals(BT_NEXT_ACTION)) {
				Toast toast = Toast.makeText(context, "正在刷新原创分析...", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				LinearLayout layout = (LinearLayout) toast.getView();
				ProgressBar bar = new ProgressBar(context);
				// A text toast has no view of its own from Android 11 on; the spinner is then left out.
				if (layout != null) {
					layout.addView(bar, 0);
				}
				toast.show();
				int tempIndex = 0;
				int index = PreferencesUtils.getInt(context, "PreferenceYuanChuangWidgetRefresh");
				// The list position must index lotidArray. With 4 entries, any stored value
				// outside 0..3 falls back to 0.
				if (index < 0 || index > YuanChuangListWidgetService.lotidArray.length - 1) {
					index = 0;
				}
				// Offline, every button keeps the current position; online, refresh also keeps it
				// and only the previous and next buttons move it.
				if (CommonUtil.isConnecting(context)) {
					if (action.equals(BT_RRE_ACTION)) {
						// Going back from the first entry wraps to the last; with 4 entries, 0
						// becomes 3.
						tempIndex = index <= 0 ? YuanChuangListWidgetService.lotidArray.length - 1 : index - 1;
					} else if (action.equals(BT_NEXT_ACTION)) {
						// Next wraps past the last entry back to the start; with 4 entries, 3
						// becomes 0.
						tempIndex = index < YuanChuangListWidgetService.lotidArray.length - 1 ? index + 1 : 0;
					} else {
						tempIndex = index;
					}
				} else {
					tempIndex = index;
				}
				// The position is written even when unchanged, and always before updateWidget
				// marks the list changed below.
				PreferencesUtils.putInt(context, "PreferenceYuanChuangWidgetRefresh", tempIndex);
			}
			updateWidget(context);
		} else if (action.equals(COLLECTION_VIEW_ACTION)) {
			// The extras come from the row's fill-in intent merged into the template set in
			// initRemoteViews; a missing key leaves that Article field null.
			String id = intent.getStringExtra(COLLECTION_VIEW_EXTRA);
			Article article = new Article();
			article.setId(id);
			article.setTitle(intent.getStringExtra("artile_title"));
			article.setPubdate(intent.getStringExtra("artile_pubdate"));
			article.setViews(intent.getStringExtra("artile_views"));
			article.setEname(intent.getStringExtra("artile_ename"));
			Intent intent2 = new Intent(context, MainActivity.class);
			intent2.putExtra("article", article);
			intent2.putExtra("goto", "YuanChuang");
			// NEW_TASK is required to start an activity from a receiver context, which has no task
			// of its own.
			intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent2);
		}
		// Called for every action so the base class can still dispatch the framework's own widget
		// broadcasts to onUpdate, onDeleted and the others.
		super.onReceive(context, intent);
	}

	/**
	 * Marks the list data changed on every instance of this provider, which makes the host ask the
	 * list's remote factory to reload; the views themselves are not rebuilt.
	 */
	private void updateWidget(Context context) {
		AppWidgetManager appMgr = AppWidgetManager.getInstance(context);
		ComponentName who = new ComponentName(context, YuanChuangWidget.class);
		int[] appIds = appMgr.getAppWidgetIds(who);
		appMgr.notifyAppWidgetViewDataChanged(appIds, R.id.listView_yuanchuang);
	}

	/**
	 * Builds one instance's views: three button broadcasts, a list adapter backed by
	 * YuanChuangListWidgetService, and a row-click template.
	 */
	private void initRemoteViews(Context context, int appWidgetId, AppWidgetManager appWidgetManager) {
		rv = new RemoteViews(context.getPackageName(), R.layout.widget_activity_yuanchuang_list);
		// 刷新按钮监听
		Intent intent = new Intent().setAction(BT_REFRESH_ACTION).setClass(context, YuanChuangWidget.class);
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		rv.setOnClickPendingIntent(R.id.ib_refresh, pi);
		// 上一页按钮
		intent = new Intent().setAction(BT_RRE_ACTION).setClass(context, YuanChuangWidget.class);
		pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		rv.setOnClickPendingIntent(R.id.ib_pre, pi);
		// 下一页按钮
		intent = new Intent().setAction(BT_NEXT_ACTION).setClass(context, YuanChuangWidget.class);
		pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		rv.setOnClickPendingIntent(R.id.ib_next, pi);
		// 原创分析列表
		Intent serviceIntent = new Intent(context, YuanChuangListWidgetService.class);
		rv.setRemoteAdapter(R.id.listView_yuanchuang, serviceIntent);
		Intent param = new Intent();
		param.setAction(COLLECTION_VIEW_ACTION).setClass(context, YuanChuangWidget.class);
		param.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
		// The template must be mutable so each row's fill-in intent can add its extras; the button
		// intents take no fill-in and stay immutable.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, param, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
		rv.setPendingIntentTemplate(R.id.listView_yuanchuang, pendingIntent);
		// Replaces this instance's whole view set, so all the wiring above is applied afresh on
		// each update.
		appWidgetManager.updateAppWidget(appWidgetId, rv);
	}

}
