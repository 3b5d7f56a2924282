/*
 * Holds one row of the forum message list, which comes in two kinds. A notice is marked by a
 * non-empty id and described by author, subject and dateline. A conversation with another user is
 * described by uid, name, avatar, lastdateline and lastmessage. Every value is kept as a string,
 * and the row is Serializable, which lets the detail screen read it from the "message" extra.
 */
package net.taltaria.lottery.modules.bbs.model;

import java.io.Serializable;

/**
 * 消息列表的一行：id 不为空是系统/管理通知，否则是与某人的对话
 */
public class BBSListMessage implements Serializable {
	private static final long serialVersionUID = 1L;

	public String id;// 通知id
	/**
	 * A non-empty author makes the detail screen title the row 管理提示; otherwise it shows 系统通知.
	 */
	public String author;// 管理员
	/**
	 * May hold face codes, which the detail screen turns into images through BBSUtil.parseFace.
	 */
	public String subject;// 通知内容
	/**
	 * The detail screen parses this as a long number; a null or non-numeric value shows no time.
	 */
	public String dateline;// 通知时间
	public String avatar;// 对方头像
	public String fromavatar;
	public String uid;// 对方id
	public String name;// 对方名
	public String lastdateline;// 最后一条时间
	/**
	 * A string, not a boolean, so compare it with "true".
	 */
	public String isnew;// "true" 为未读
	/**
	 * Null when the reply carries no last message, so readers must check it before use.
	 */
	public LastMessage lastmessage;// 最后一条消息

	/** 对话的最后一条消息 */
	public static class LastMessage implements Serializable {
		private static final long serialVersionUID = 1L;

		public String lastsummary;// 摘要
		public String lastauthorid;// 发送者id

		public String getLastsummary() {
			return lastsummary;
		}

		public void setLastsummary(String lastsummary) {
			this.lastsummary = lastsummary;
		}

		public String getLastauthorid() {
			return lastauthorid;
		}

		public void setLastauthorid(String lastauthorid) {
			this.lastauthorid = lastauthorid;
		}
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getDateline() {
		return dateline;
	}

	public void setDateline(String dateline) {
		this.dateline = dateline;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getFromavatar() {
		return fromavatar;
	}

	public void setFromavatar(String fromavatar) {
		this.fromavatar = fromavatar;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLastdateline() {
		return lastdateline;
	}

	public void setLastdateline(String lastdateline) {
		this.lastdateline = lastdateline;
	}

	public String getIsnew() {
		return isnew;
	}

	public void setIsnew(String isnew) {
		this.isnew = isnew;
	}

	public LastMessage getLastmessage() {
		return lastmessage;
	}

	public void setLastmessage(LastMessage lastmessage) {
		this.lastmessage = lastmessage;
	}
}
