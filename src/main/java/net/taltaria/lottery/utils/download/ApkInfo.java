/*
 * Holds the details of an app update in a Serializable object: download address, changelog text,
 * version name and whether the update is forced. The constructor sets only the address and the
 * changelog. versionName stays null and force stays false until their setters are called.
 */
package net.taltaria.lottery.utils.download;

import java.io.Serializable;

public class ApkInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String downloadUrl;	  	//下载地址
	private String apkLog;		//当前版本更新日志
	private String versionName;			//当前版本号
	private boolean force;               //是否强制更新
	public boolean isForce() {
		return force;
	}

	public void setForce(boolean force) {
		this.force = force;
	}

	public  ApkInfo(String downloadUrl,String apkLog) {
		this.downloadUrl = downloadUrl;
		this.apkLog = apkLog;
	}
	public String getDownloadUrl() {
		return downloadUrl;
	}
	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public String getApkLog() {
		return apkLog;
	}

	public void setApkLog(String apkLog) {
		this.apkLog = apkLog;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}
}
