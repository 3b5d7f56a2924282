/*
 * Serializable result for one thread's page: the board it sits in, the thread itself and its
 * replies. Fields are public with plain accessors, and posts stays null until set.
 */
package net.taltaria.lottery.modules.bbs.model;

import java.io.Serializable;
import java.util.List;

/**
 * 论坛帖子回复列表
 */
public class BBSThreadDetail implements Serializable {
	private static final long serialVersionUID = 1L;

	public BoardItem forum;// 板块信息
	public BBSThread thread;// 帖子信息
	public List<BBSThread> posts;// 回复列表

	public BoardItem getForum() {
		return forum;
	}

	public void setForum(BoardItem forum) {
		this.forum = forum;
	}

	public BBSThread getThread() {
		return thread;
	}

	public void setThread(BBSThread thread) {
		this.thread = thread;
	}

	public List<BBSThread> getPosts() {
		return posts;
	}

	public void setPosts(List<BBSThread> posts) {
		this.posts = posts;
	}
}
