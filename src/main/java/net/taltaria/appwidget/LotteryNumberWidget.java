/*
 * Provides the lottery-results home-screen widget and keeps it refreshed. onUpdate builds each
 * widget's layout and wires three things: the refresh button to a BT_REFRESH_ACTION broadcast, the
 * list to LotteryNumberListWidgetService, and list taps to a COLLECTION_VIEW_ACTION broadcast. It
 * then schedules a repeating alarm that sends WIDGET_UPDATE back to this class. onReceive turns a
 * refresh or alarm broadcast into notifyAppWidgetViewDataChanged, which makes the list factory
 * reload its data, and turns a tap into starting MainActivity. onDisabled cancels the alarm by
 * rebuilding the same pending intent.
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

public class LotteryNumberWidget extends AppWidgetProvider {

	private static final String TAG  = "LotterynumberWidget";
	
	/**
	 * Rebuilt for each widget in initRemoteViews; nothing else reads it.
	 */
	private RemoteViews remoteViews;
	
	/**
	 * Same string as the platform's widget update action; the alarm sends it explicitly to this
	 * class.
	 */
	public static final String WIDGET_UPDATE                = "android.appwidget.action.APPWIDGET_UPDATE";
	public static final String BT_REFRESH_ACTION = "net.taltaria.lotterynumber.BT_REFRESH_ACTION";
	public static final String COLLECTION_VIEW_ACTION = "net.taltaria.lotterynumber.COLLECTION_VIEW_ACTION";
	/**
	 * Key under which each list row's fill-in intent stores its position.
	 */
	public static final String COLLECTION_VIEW_EXTRA = "net.taltaria.lotterynumber.COLLECTION_VIEW_EXTRA";
	
	
	public LotteryNumberWidget() {
		super();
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
		AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		// Must match the intent in onUpdate in action, target class and request code 0 so that
		// cancel finds the same PendingIntent.
		Intent loginintent = new Intent(WIDGET_UPDATE).setClass(context, LotteryNumberWidget.class);
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, loginintent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		alarmManager.cancel(pi);
		super.onDisabled(context);
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,int[] appWidgetIds) {
		Log.d(TAG, "LotterynumberWidget onUpdate");
		//创建更新动作
		for (int i = 0; i < appWidgetIds.length; i++) {
			initRemoteViews(context, appWidgetIds[i],appWidgetManager);
		}
		
		// 启动定时服务，3分钟更新一次
    	AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		Intent loginintent = new Intent(WIDGET_UPDATE).setClass(context, LotteryNumberWidget.class);
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, loginintent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		// ELAPSED_REALTIME doesn't wake the device. The first fire is 180000 ms (3*60*1000) from
		// now, then every 180000 ms. Running onUpdate again replaces the alarm, because the
		// PendingIntent is the same.
		alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 3*60*1000, 3*60*1000, pi);
		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		Log.d(TAG, "LotterynumberWidget onReceive : " + intent.getAction());
		// Both the alarm and the refresh button only trigger a data reload; the layouts built in
		// onUpdate stay as they are.
		if (WIDGET_UPDATE.equals(action) || action.equals(BT_REFRESH_ACTION)) {
			if(action.equals(BT_REFRESH_ACTION)){
				Toast toast = Toast.makeText(context, "正在刷新开奖信息...", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				LinearLayout layout = (LinearLayout) toast.getView();
				ProgressBar progressbar = new ProgressBar(context);
				// A text toast has no view of its own from Android 11 on; the spinner is then left out.
				if (layout != null) {
					layout.addView(progressbar, 0);
				}
				toast.show();
			}
			updateWidget(context);
		} else if(action.equals(COLLECTION_VIEW_ACTION)) {
			// Neither the tapped position nor the widget id is read. MainActivity is started with
			// goto set to LotteryNumber, and FLAG_ACTIVITY_NEW_TASK is needed because a receiver's
			// context isn't an activity.
			Intent it = new Intent(context, MainActivity.class);
			it.putExtra("goto", "LotteryNumber");
			it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(it);
		}
		// The base class still gets every broadcast, so the standard widget actions reach
		// onUpdate, onDeleted, onEnabled and onDisabled.
		super.onReceive(context, intent);
	}

	/**
	 * 在定时服务中更新widget
	 */
    private void updateWidget(Context app_context) {
    	AppWidgetManager widgetManager = AppWidgetManager.getInstance(app_context);
    	ComponentName componentName = new ComponentName(app_context,LotteryNumberWidget.class);
    	int []appWidgetIds = widgetManager.getAppWidgetIds(componentName);
    	// Covers every instance of this widget; each one's list factory then runs
    	// onDataSetChanged.
    	widgetManager.notifyAppWidgetViewDataChanged(appWidgetIds,R.id.listView_lotterynumber);
	}

    /**
     * 初始化RemoteViews
     * @param context
     * @param mWidgetId
     */
	private void initRemoteViews(Context context, int mWidgetId,AppWidgetManager appWidgetManager) {
		remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_activity_lotterynumber_list);
			
		// 为刷新按钮添加事件
		Intent refreshIntent = new Intent().setAction(BT_REFRESH_ACTION).setClass(context, LotteryNumberWidget.class);
		PendingIntent refreshPendingIntent= PendingIntent.getBroadcast(context, 0, refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	    remoteViews.setOnClickPendingIntent(R.id.ib_refresh, refreshPendingIntent);
		
		//RemoteViewsServer
		Intent listAdapterIntent = new Intent(context, LotteryNumberListWidgetService.class);
		// The adapter intent has no extras or data, so every widget binds the service with the
		// same intent.
		remoteViews.setRemoteAdapter(R.id.listView_lotterynumber, listAdapterIntent);
		
        Intent collectionIntent = new Intent();
        collectionIntent.setAction(COLLECTION_VIEW_ACTION).setClass(context, LotteryNumberWidget.class);
        collectionIntent.putExtra( AppWidgetManager.EXTRA_APPWIDGET_ID, mWidgetId);
        // Extras don't take part in PendingIntent matching, so every widget shares this
        // PendingIntent, and FLAG_UPDATE_CURRENT leaves it holding the most recent widget id.
        // FLAG_MUTABLE lets each row's fill-in intent be merged in.
        PendingIntent collectionPendingIntent = PendingIntent.getBroadcast(context, 0, collectionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        remoteViews.setPendingIntentTemplate(R.id.listView_lotterynumber, collectionPendingIntent);
		
		appWidgetManager.updateAppWidget(mWidgetId, remoteViews);
	}
}
