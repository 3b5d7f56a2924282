/*
 * Checks a server-supplied update descriptor and walks the user through downloading the new APK.
 * checkDownload reads the descriptor on a worker thread, fills the shared apkinfo, records today's
 * date as checked and posts a result code to handler. On success the handler ensures storage
 * permission, showNoticeDialog ensures the Android 8.0+ install-unknown-apps permission, and
 * downloadAPK shows the changelog dialog whose buttons start the download or open a browser page.
 * The dialogs read apkinfo only after the worker's message arrives, so that message fixes the
 * order.
 */
package net.taltaria.lottery.utils.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.SoftwareUpdate;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.FileUtils;
import net.taltaria.lottery.utils.IntentUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.permissions.OnPermissionCallback;
import net.taltaria.lottery.utils.permissions.Permission;
import net.taltaria.lottery.utils.permissions.PermissionUtils;
import net.taltaria.lottery.utils.permissions.XXPermissions;

public class DownloadManager {
    /**
     * Result codes posted from the worker thread to handler as msg.what; only CHECK_SUCCESS leads
     * to any UI.
     */
    static final int CHECK_FAIL = 0;
    static final int CHECK_SUCCESS = 1;//有更新
    static final int CHECK_NOUPGRADE = 2;//没有更新
    static final int CHECK_NETFAIL = 3;//网络有问题
    private final Activity mContext;
    private AlertDialog noticeDialog;
    private ProgressDialog progressDialog;
    private String versionName = "";
    private final boolean isAccord;//是否是使用按钮点击手工检测
    private ApkInfo apkinfo;

    /**
     * Day-level pattern, so two values formatted on the same calendar day (default time zone) give
     * equal strings; the date checks below rely on that.
     */
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Name of the private SharedPreferences file and the two date keys kept in it.
     */
    interface UpdateShared {
        String SETTING_UPDATE_APK_INFO = "cbt_upgrade_setting";
        String CHECK_DATE = "checkdate";
        String UPDATE_DATE = "updatedate";
    }

    public DownloadManager(Activity context, boolean isAccord) {
        this.mContext = context;
        this.isAccord = isAccord;
    }

    /**
     * Network and parsing run off the UI thread; the only result is a message to handler, which
     * shows the dialogs on its own thread.
     */
    public void checkDownload(SoftwareUpdate softwareUpdate, Activity mActivity) {
        new Thread() {
            @Override
            public void run() {
                // With no connection nothing is parsed and apkinfo stays as it was.
                if (!IntentUtil.isConnect(mContext)) {
                    handler.sendEmptyMessage(CHECK_NETFAIL);//网络链接错误
                    return;
                }
                try {
                    String downloadUrl = softwareUpdate.getAndroid_download_url();
                    int versionCode = getVerCode(mActivity);
                    // A non-numeric version string throws NumberFormatException, which the catch
                    // below turns into CHECK_FAIL.
                    int newCode = Integer.parseInt(softwareUpdate.getAndroid_version());
                    versionName = softwareUpdate.getAndroid_softname();
                    String apklog = softwareUpdate.getAndroid_updata_description();

                    // apkinfo and versionName are written here on the worker thread and read later
                    // by the dialog code after CHECK_SUCCESS is handled.
                    apkinfo = new ApkInfo(downloadUrl, apklog);
                    // A null force value throws on equals and is reported as CHECK_FAIL; only the
                    // exact string "1" marks the update as forced.
                    apkinfo.setForce(softwareUpdate.getAndroid_force().equals("1"));
                    apkinfo.setVersionName(softwareUpdate.getAndroid_softname());

                    //有更新
                    //更新当天为已检测，不再进行自动提示
                    alreayCheckTodayUpdate();
                    handler.sendEmptyMessage(CHECK_SUCCESS);
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(CHECK_FAIL);//检测新版本失败
                }
            }
        }.start();

    }

    /**
     * Built without a Looper argument, this Handler binds to the thread that constructs
     * DownloadManager, so the object has to be created on the UI thread for the dialogs to show.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any progress dialog is dismissed before any result is handled, including failures.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            switch (msg.what) {
                case CHECK_NETFAIL:
                    break;
                case CHECK_FAIL:
                    break;
                case CHECK_SUCCESS:
                    //先判断是否有存储权限
                    if (!PermissionUtils.isGrantedStoragePermission(mContext) && !mContext.isFinishing()) {
                        new android.app.AlertDialog.Builder(mContext).setTitle("存储空间权限申请").setMessage("便于您下载安装" + APPSUtil.getAppRealName(mContext) + "APP最新版本，及时获取我们最新版本功能。")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        XXPermissions.with(mContext)
                                                .permission(Permission.Group.STORAGE)
                                                .request(new OnPermissionCallback() {

                                                    @Override
                                                    public void onGranted(List<String> permissions, boolean all) {
                                                        // The flow goes on only when every requested storage
                                                        // permission was granted; a partial grant leaves the
                                                        // user with nothing further.
                                                        if (all) {
                                                            showNoticeDialog();
                                                        }
                                                    }

                                                    @Override
                                                    public void onDenied(List<String> permissions, boolean never) {
                                                        // On a permanent denial the request cannot be shown
                                                        // again, so the user is sent to the app's permission
                                                        // settings instead.
                                                        if (never) {
                                                            Toast.makeText(mContext, "被永久拒绝授权，请手动授予存储权限", Toast.LENGTH_LONG).show();
                                                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                                            XXPermissions.startPermissionActivity(mContext, permissions);
                                                        } else {
                                                            Toast.makeText(mContext, "获取权限失败", Toast.LENGTH_LONG).show();
                                                        }
                                                    }
                                                });
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .show();
                    } else {
                        showNoticeDialog();
                    }
                    break;
                case CHECK_NOUPGRADE:
                    break;
            }
        }

    };

    /**
     * 获取APP包版本号
     */
    public int getVerCode(Context context) {
        // -1 is returned when the package lookup fails, so callers get a value below any real
        // version code.
        int verCode = -1;
        try {
            verCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return verCode;
    }

    /**
     * 打开未知源的安装设置
     */
    private void startInstallPermissionSettingActivity(Context context) {
        // A null context is ignored. Any other value must be an Activity, because of the cast
        // below.
        if (context == null) {
            return;
        }

        Intent intent = new Intent();
        // The package: URI points the settings screen at this app's own entry.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        // From Android 8.0 the per-app unknown-sources screen exists. Older releases only have the
        // global security settings page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        } else {
            intent.setAction(Settings.ACTION_SECURITY_SETTINGS);
        }
        ((Activity) context).startActivity(intent);
        Toast.makeText(mContext, "请打开未知应用安装权限", Toast.LENGTH_SHORT).show();
    }

    private void showNoticeDialog() {
        // Showing a dialog on a finishing activity would fail, so the flow stops here.
        if (mContext.isFinishing()) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0以上兼容
                //检测是打开了“安装应用的未知来源”权限
                //Android 8.0之前APP可以直接安装，Android 8.0之后要求用户必须打开“安装应用的未知来源”权限才能安装APP。
                boolean b = mContext.getPackageManager().canRequestPackageInstalls();
                // Without the install permission the user chooses between granting it, cancelling,
                // or downloading from a browser. The download dialog is not shown directly.
                if (!b) {
                    //弹出的对话框
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    // Not cancelable, so back presses cannot dismiss it; a button has to be
                    // pressed.
                    builder.setCancelable(false);
                    builder.setTitle("版本更新:" + (!StringUtils.isEmpty(apkinfo.getVersionName()) ? apkinfo.getVersionName() : ""));
                    builder.setMessage("需要您同意'应用内安装其它应用'的权限才能下载安装\n" +
                            "\n" +
                            "或者浏览器打开" + APPSUtil.getAppRealName(mContext) + "APP下载页面，手动下载安装");
                    //打开系统开启"应用内安装新应用"的界面
                    builder.setNeutralButton("设置权限", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startInstallPermissionSettingActivity(mContext);
                            // The download dialog opens at once, while the settings screen is
                            // still in front, not after the user returns.
                            downloadAPK();
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.setPositiveButton("浏览器打开", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            // The download page depends on which app build is running. Builds
                            // other than the two named ones use the home base URL plus "App".
                            if (APPSUtil.getCurrentApp(mContext) == APPSUtil.LCCAIHUANG) {
                                intent.setData(Uri.parse("https://site-one.example/App"));
                            } else if (APPSUtil.getCurrentApp(mContext) == APPSUtil.LOTBAR) {
                                intent.setData(Uri.parse("https://site-two.example/apps/index.html"));
                            } else {
                                intent.setData(Uri.parse(ConstantsURL.getHome_Base_Url(mContext) + "App"));
                            }
                            mContext.startActivity(intent);
                        }
                    });
                    builder.show();//显示dialog
                } else {
                    downloadAPK();
                }

            } else {
                downloadAPK();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void downloadAPK() {
        //弹出的对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("版本更新:" + (!StringUtils.isEmpty(apkinfo.getVersionName()) ? apkinfo.getVersionName() : ""));
        LayoutInflater inflater = mContext.getLayoutInflater();
        View view = inflater.inflate(R.layout.view_webview, null);
        WebView wv_view = (WebView) view.findViewById(R.id.wb_view);
        // The changelog is treated as HTML and rendered in a WebView. With a null base URL,
        // relative links in it do not resolve against a server.
        wv_view.loadDataWithBaseURL(null,
                apkinfo.getApkLog(), "text/html", "utf-8", null);
        builder.setView(view);
        builder.setNeutralButton("下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The file name keeps its leading slash. For ".../dir/app.apk" the substring is
                // "/app.apk", so the path becomes the app file directory plus "/app.apk".
                int start = apkinfo.getDownloadUrl().lastIndexOf("/");
                String filename = apkinfo.getDownloadUrl().substring(start);
                String download_path = FileUtils.getFileDir(mContext) + filename;
                DownloadInstall downloadInstall = new DownloadInstall(mContext, download_path);
                DownloadAsyncTask mDownloadAsyncTask = new DownloadAsyncTask(downloadInstall);
                // The URL and the target path are passed as the task's two parameters.
                // DownloadInstall receives the same path, so it handles the file once the task is
                // done.
                mDownloadAsyncTask.execute(apkinfo.getDownloadUrl(), download_path);
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("浏览器打开", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // Same per-app choice of download page as the browser button in showNoticeDialog,
                // opened through a VIEW intent.
                if (APPSUtil.getCurrentApp(mContext) == APPSUtil.LCCAIHUANG) {
                    intent.setData(Uri.parse("https://site-one.example/app"));
                } else if (APPSUtil.getCurrentApp(mContext) == APPSUtil.LOTBAR) {
                    intent.setData(Uri.parse("https://site-two.example/apps/index.html"));
                } else {
                    intent.setData(Uri.parse(ConstantsURL.getHome_Base_Url(mContext) + "App"));
                }
                mContext.startActivity(intent);

            }
        });
        //强制不能以后再说
        if (!apkinfo.isForce() && !mContext.isFinishing()) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        noticeDialog = builder.create();
        noticeDialog.setCanceledOnTouchOutside(false);
        noticeDialog.setCancelable(false);
        // The dialog is created either way but shown only while the activity is still alive.
        if (!mContext.isFinishing()) {
            noticeDialog.show();
        }
        //屏蔽搜索键
        noticeDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the search key stops it from acting while the dialog is open. All
                // other keys get default handling.
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 今天是否已经检测更新
     */
    private boolean checkTodayUpdate() {
        // Reads the same preferences file that alreayCheckTodayUpdate writes.
        SharedPreferences settings = mContext.getSharedPreferences(UpdateShared.SETTING_UPDATE_APK_INFO, Activity.MODE_PRIVATE);
        String checkDate = settings.getString(UpdateShared.CHECK_DATE, "");
        String updateDate = settings.getString(UpdateShared.UPDATE_DATE, "");
        // On first use both dates are empty. Both are then set to today and true is returned, so
        // the very first check always counts as due.
        if (TextUtils.isEmpty(checkDate) && TextUtils.isEmpty(updateDate)) {
            String sDate = simpleDateFormat.format(new Date());
            settings.edit().putString(UpdateShared.CHECK_DATE, sDate)
                    .putString(UpdateShared.UPDATE_DATE, sDate).commit();
            return true;
        } else {
            try {
                long lTime = new Date().getTime();
                long uTime = simpleDateFormat.parse(updateDate).getTime();
                // Whole days since the stored update date, truncated by integer division. A stored
                // date parsed as midnight and a current time 30 hours later give 108000000 ms /
                // 86400000, which is 1 day.
                long tDay = (lTime - uTime) / 1000 / 3600 / 24;
                String sDate = simpleDateFormat.format(new Date());

                Log.v("a", "=======lTime=======" + lTime);
                Log.v("a", "=======uTime=======" + uTime);
                Log.v("a", "=======tDay=======" + tDay);
                Log.v("a", "=======sDate=======" + sDate);
                // Due only when at least one full day has passed since UPDATE_DATE and CHECK_DATE
                // is not today's string. Within the first day it is never due.
                if (tDay >= 1) {
                    return !checkDate.equalsIgnoreCase(sDate);
                } else {
                    return false;
                }
            } catch (Exception e) {
                // An unparsable stored date ends up at the false return below, so the check is
                // treated as not due.
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 更新当天为已提示，不再提示这天
     */
    private void alreayCheckTodayUpdate() {
        // Only CHECK_DATE is set to today. UPDATE_DATE keeps whatever value it already had.
        String sDate = simpleDateFormat.format(new Date());
        SharedPreferences settings = mContext.getSharedPreferences(UpdateShared.SETTING_UPDATE_APK_INFO, Activity.MODE_PRIVATE);
        // commit writes synchronously. That is acceptable here because this runs on the worker
        // thread started in checkDownload.
        settings.edit().putString(UpdateShared.CHECK_DATE, sDate).commit();
    }
}
