/*
 * Declares hooks for a download: prepare, cancel check, integer progress, and completion with a
 * result and message.
 */
package net.taltaria.lottery.utils.download;

public interface DownloadCallback {
	void onDownloadPreare();
	boolean onCancel();
	void onChangeProgress(int progress);
	void onCompleted(boolean result, String msg);  

}
