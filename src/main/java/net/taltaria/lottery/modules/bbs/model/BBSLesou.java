/*
 * Serializable holder grouping a board, a thread type and two BBSThread values, one marked by its
 * field comment as the opening post and one as a reply. All fields are public and also have plain
 * getters and setters.
 */
package net.taltaria.lottery.modules.bbs.model;

import java.io.Serializable;

public class BBSLesou implements Serializable {
	private static final long serialVersionUID = 1L;

	public BoardItem forum;// 板块名
	public BBSType type;// 类型
	public BBSThread thread;// 楼主
	/**
	 * Typed as BBSThread rather than a user type, so it holds a post record.
	 */
	public BBSThread author;// 回复

	public BoardItem getForum() {
		return forum;
	}

	public void setForum(BoardItem forum) {
		this.forum = forum;
	}

	public BBSType getType() {
		return type;
	}

	public void setType(BBSType type) {
		this.type = type;
	}

	public BBSThread getThread() {
		return thread;
	}

	public void setThread(BBSThread thread) {
		this.thread = thread;
	}

	public BBSThread getAuthor() {
		return author;
	}

	public void setAuthor(BBSThread author) {
		this.author = author;
	}
}
