/*
 * Holds the threads of the list of posts that mention the user; the list starts empty rather than
 * null, and the class is Serializable.
 */
package net.taltaria.lottery.modules.bbs.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @我的帖子
 */
public class BBSAtList implements Serializable {
	private static final long serialVersionUID = 1L;

	public List<BBSThread> threads = new ArrayList<BBSThread>();// 帖子

	public List<BBSThread> getThreads() {
		return threads;
	}

	public void setThreads(List<BBSThread> threads) {
		this.threads = threads;
	}
}
