/*
 * Holds one private message or announcement as public string fields with plain getters and
 * setters. It implements Serializable with a fixed serialVersionUID, so instances can be written
 * and read with Java serialization.
 */
package net.taltaria.lottery.modules.bbs.model;

import java.io.Serializable;

/**
 * 私信或公告
 */
public class BBSMessage implements Serializable {
	private static final long serialVersionUID = 1L;

	public String subject;// 标题
	public String type;// "1" 时 message 为链接
	public String message;// 内容
	/**
	 * Seconds kept as text; parse it and multiply by 1000 before passing it to millisecond-based
	 * Java time APIs.
	 */
	public String dateline;// 时间（秒）
	public String pmid;// 消息id
	public String authorid;// 发送者id
	public String avatar;// 发送者头像

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getDateline() {
		return dateline;
	}

	public void setDateline(String dateline) {
		this.dateline = dateline;
	}

	public String getPmid() {
		return pmid;
	}

	public void setPmid(String pmid) {
		this.pmid = pmid;
	}

	public String getAuthorid() {
		return authorid;
	}

	public void setAuthorid(String authorid) {
		this.authorid = authorid;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
