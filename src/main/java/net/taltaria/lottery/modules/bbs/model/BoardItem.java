/*
 * Describes one forum board: identifiers, a display name, the lottery type it maps to, an icon and
 * its post and thread counters, all as strings. Only count and collect are not strings; they start
 * at 0 and false and are set separately from the string fields.
 */
package net.taltaria.lottery.modules.bbs.model;

import java.io.Serializable;

/**
 * 论坛板块
 */
public class BoardItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String fid;// 板块id
	public String id;
	public String name;// 板块名
	public String lotid;// 对应彩种
	public String icon;// 图标
	/**
	 * posts and threads are text like the other counters, so they must be parsed before any
	 * arithmetic or numeric sorting.
	 */
	public String posts;
	public String threads;
	public String todayposts;// 今日回复
	public String todaythreads;// 今日主题
	/**
	 * An int, unlike the string counters, so it reads 0 when no search has set it.
	 */
	public int count;// 搜索结果数
	public boolean collect;// 已收藏

	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLotid() {
		return lotid;
	}

	public void setLotid(String lotid) {
		this.lotid = lotid;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getPosts() {
		return posts;
	}

	public void setPosts(String posts) {
		this.posts = posts;
	}

	public String getThreads() {
		return threads;
	}

	public void setThreads(String threads) {
		this.threads = threads;
	}

	public String getTodayposts() {
		return todayposts;
	}

	public void setTodayposts(String todayposts) {
		this.todayposts = todayposts;
	}

	public String getTodaythreads() {
		return todaythreads;
	}

	public void setTodaythreads(String todaythreads) {
		this.todaythreads = todaythreads;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public boolean isCollect() {
		return collect;
	}

	public void setCollect(boolean collect) {
		this.collect = collect;
	}
}
