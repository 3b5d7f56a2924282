/*
 * Serializable result for a board's thread listing. It splits the posts into announcements, pinned
 * threads and ordinary threads, and carries the board's type list beside them. Only the board
 * starts null. Callers fill the four lists through the getters or swap them whole through the
 * setters.
 */
package net.taltaria.lottery.modules.bbs.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 帖子列表
 */
public class BBSThreadList implements Serializable {
	private static final long serialVersionUID = 1L;

	public BoardItem forum;

	/**
	 * All four lists start as empty ArrayLists, so callers can add to or loop over them without
	 * null checks, unless a setter later passes null.
	 */
	public List<BBSType> types = new ArrayList<BBSType>();// 当前板块的分类（  0  就是没有类型）
	public List<BBSThread> announcements = new ArrayList<BBSThread>();// 公告
	public List<BBSThread> top_threads = new ArrayList<BBSThread>();// 顶置帖子
	public List<BBSThread> threads = new ArrayList<BBSThread>();// 普通帖子

	public List<BBSType> getTypes() {
		return types;
	}

	public void setTypes(List<BBSType> types) {
		this.types = types;
	}

	public List<BBSThread> getAnnouncements() {
		return announcements;
	}

	public void setAnnouncements(List<BBSThread> announcements) {
		this.announcements = announcements;
	}

	public List<BBSThread> getTop_threads() {
		return top_threads;
	}

	public void setTop_threads(List<BBSThread> top_threads) {
		this.top_threads = top_threads;
	}

	public List<BBSThread> getThreads() {
		return threads;
	}

	public void setThreads(List<BBSThread> threads) {
		this.threads = threads;
	}

	public BoardItem getForum() {
		return forum;
	}

	public void setForum(BoardItem forum) {
		this.forum = forum;
	}
}
