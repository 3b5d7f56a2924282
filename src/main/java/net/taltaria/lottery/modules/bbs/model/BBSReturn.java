/*
 * Carries the outcome of a forum API call, with different fields filled per operation: msg, error
 * and errno for messages and failures, status and result for follow state, thread_favs for
 * favourites, and tid or pid for a new thread or reply. Every value, counts and flags included, is
 * a string, so callers compare text such as "true" rather than booleans.
 */
package net.taltaria.lottery.modules.bbs.model;

import java.io.Serializable;

/**
 * 论坛接口的操作结果
 */
public class BBSReturn implements Serializable {
	private static final long serialVersionUID = 1L;

	public String msg;// 提示，送魔币时为魔币数
	public String error;// 错误信息
	public String errno;// 错误码
	public String status;// 是否已关注 "true"/"false"
	public String result;// 关注结果 "true"
	public String thread_favs;// 收藏数
	public String tid;// 新帖id
	public String pid;// 回复id

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public String getErrno() {
		return errno;
	}

	public void setErrno(String errno) {
		this.errno = errno;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getThread_favs() {
		return thread_favs;
	}

	public void setThread_favs(String thread_favs) {
		this.thread_favs = thread_favs;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	/** 错误码，接口只有 errno 一个键 */
	public String getErrorno() {
		// Reads the same errno field as getErrno, so the two getters always return the same value.
		return errno;
	}
}
