/*
 * Compares a server-supplied SoftwareUpdate with the installed version code on a background
 * thread, then posts a result code to a Handler that, on success, shows a dialog offering the
 * download. Automatic checks (isAccord false) are throttled by date strings in SharedPreferences:
 * checkTodayUpdate decides whether to go ahead, and alreayCheckTodayUpdate records today once a
 * newer version is found. The download is handed to DownloadAsyncTask with a DownloadInstall
 * callback. apkinfo and versionName are written on the worker thread and later read when the
 * handler processes CHECK_SUCCESS.
 */
package net.taltaria.lottery.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.taltaria.lottery.type.SoftwareUpdate;
import net.taltaria.lottery.util.IntentUtil;

/**
 * 自动检查更新
 * 
 */
public class DownloadManager {

	/**
	 * These four codes are the msg.what values the worker thread sends to handler.
	 */
	static final int CHECK_FAIL = 0;// 检测失败
	static final int CHECK_SUCCESS = 1;// 检测成功
	static final int CHECK_NOUPGRADE = 2;// 已经是最新版本
	static final int CHECK_NETFAIL = 3;// 网络错误

	private Context mContext;
	private ApkInfo apkinfo;
	private ProgressDialog progressDialog;// 进度条
	private AlertDialog noticeDialog;// 更新提示
	private String versionName = "";
	private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * 是否是手动检测
	 */
	private boolean isAccord;

	public DownloadManager(Context mContext, boolean isAccord) {
		this.mContext = mContext;
		this.isAccord = isAccord;
	}

	/**
	 * 判断是否有更新
	 * 
	 * @param update
	 * @param mActivity
	 */
	public void checkDownload(final SoftwareUpdate update, final Activity mActivity) {

		new Thread() {
			public void run() {

				// Manual checks bypass the daily throttle; an automatic check that is throttled
				// returns without posting any message, so nothing is shown.
				if (!isAccord && !checkTodayUpdate()) {
					return;
				}

				if (!IntentUtil.isConnect(mContext)) {
					handler.sendEmptyMessage(CHECK_NETFAIL);
					return;
				}

				try {

					String downloadUrl = update.getAndroid_download_url();
					int versionCode = getVerCode(mActivity);
					// A non-numeric version string throws NumberFormatException and ends in
					// CHECK_FAIL; with installed code 5, "6" proceeds while "5" gives
					// CHECK_NOUPGRADE.
					int release = Integer.parseInt(update.getAndroid_version());
					if (release <= versionCode) {
						handler.sendEmptyMessage(CHECK_NOUPGRADE);
						return;
					}
					versionName = update.getAndroid_softname();
					String apkLog = update.getAndroid_updata_description();

					apkinfo = new ApkInfo(downloadUrl, apkLog);
					// Only the exact string "1" makes the update forced.
					apkinfo.setForce(update.getAndroid_force().equals("1"));

					// The check date is stored only when a newer version is found, so a failed or
					// no-upgrade result leaves later automatic checks open that day.
					alreayCheckTodayUpdate();
					handler.sendEmptyMessage(CHECK_SUCCESS);

				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(CHECK_FAIL);
				}
			}
		}.start();
	}

	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// Any progress dialog is dismissed whatever the result code.
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			switch (msg.what) {
			case CHECK_SUCCESS:
				showNoticeDialog();
				break;
			case CHECK_FAIL:
				if (isAccord) {
				}
				break;
			case CHECK_NOUPGRADE:
				if (isAccord) {
				}
				break;

			case CHECK_NETFAIL:
				if (isAccord) {
				}
				break;
			}
		};
	};

	/**
	 * 获取apk的版本号
	 * 
	 * @param context
	 * @return versioncode
	 */
	public int getVerCode(Context context) {
		// Stays -1 if the package lookup fails, so any server version of 0 or more counts as
		// newer.
		int verCode = -1;
		try {
			verCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return verCode;
	}

	/**
	 * 提示用户
	 */
	private void showNoticeDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("版本更新:").setMessage(apkinfo.getApkLog());
		builder.setPositiveButton("下载", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// The file name keeps its leading slash, so ".../app.apk" gives "/app.apk" and
				// apkPath becomes the save folder plus "/app.apk".
				int fileNameStart = apkinfo.getDownloadUrl().lastIndexOf("/");
				String fileName = apkinfo.getDownloadUrl().substring(fileNameStart);
				String apkPath = Const.apkSavepath + fileName;
				DownloadCallback downCallback = new DownloadInstall(mContext, apkPath);
				DownloadAsyncTask request = new DownloadAsyncTask(downCallback);
				request.execute(apkinfo.getDownloadUrl(), apkPath);
				dialog.dismiss();
			}
		});
		// A forced update gets no dismiss button, and with setCancelable(false) the only way out
		// is downloading.
		if (!apkinfo.isForce()) {
			builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
		}
		noticeDialog = builder.create();
		noticeDialog.setCanceledOnTouchOutside(false);
		noticeDialog.setCancelable(false);
		noticeDialog.show();
		// Returning true consumes the search key; every other key goes on to normal handling.
		noticeDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				return keyCode == KeyEvent.KEYCODE_SEARCH;
			}
		});
	}

	/**
	 * 校验当日是否已经检查过更新
	 * 
	 * @return true校验，false无需校验
	 * 
	 */
	private boolean checkTodayUpdate() {
		boolean checkFlag = false;
		SharedPreferences sharedPreference = mContext.getSharedPreferences(UpdateShared.SETTING_UPDATE_APK_INFO, Context.MODE_PRIVATE);
		String checkDate = sharedPreference.getString(UpdateShared.CHECK_DATE, "");
		String updateDate = sharedPreference.getString(UpdateShared.UPDATE_DATE, "");
		try {
			// On first run neither date is stored, so both become today and the check goes ahead.
			if (TextUtils.isEmpty(checkDate) && TextUtils.isEmpty(updateDate)) {
				String dateStr = simpleDateFormat.format(new Date());
				sharedPreference.edit().putString(UpdateShared.CHECK_DATE, dateStr)
						.putString(UpdateShared.UPDATE_DATE, dateStr).commit();
				checkFlag = true;
			} else {
				long lTime = new Date().getTime();
				long uTime = simpleDateFormat.parse(updateDate).getTime();
				// Whole days since the stored update date, truncated; 30 hours after it gives
				// 108000000 / 86400000 = 1.
				long tDay = ((lTime - uTime) / 1000 / 3600 / 24);
				String sDate = simpleDateFormat.format(new Date());
				Log.v("a", "=======lTime=======" + lTime);
				Log.v("a", "=======uTime=======" + uTime);
				Log.v("a", "=======tDay=======" + tDay);
				Log.v("a", "=======sDate=======" + sDate);
				// The check goes ahead only after at least defaultMinUpdateDay whole days and when
				// the last check date is not today.
				if (tDay < Const.defaultMinUpdateDay)
					checkFlag = false;
				else if (checkDate.equalsIgnoreCase(sDate))
					checkFlag = false;
				else
					checkFlag = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// An unparsable stored date blocks the automatic check rather than forcing one.
			checkFlag = false;
		}
		return checkFlag;
	}

	/**
	 * 标记已经校验过更新
	 */
	private void alreayCheckTodayUpdate() {
		String date = simpleDateFormat.format(new Date());
		SharedPreferences sharedPreference = mContext.getSharedPreferences(UpdateShared.SETTING_UPDATE_APK_INFO, Context.MODE_PRIVATE);
		sharedPreference.edit().putString(UpdateShared.CHECK_DATE, date).commit();
	}

	/**
	 * 更新缓存的最近操作标记
	 */
	interface UpdateShared {
		/**
		 * Preference file name and keys; both dates are kept as yyyy-MM-dd strings.
		 */
		String SETTING_UPDATE_APK_INFO = "cbt_upgrade_setting";
		String CHECK_DATE = "checkdate";
		String UPDATE_DATE = "updatedate";
	}
}
