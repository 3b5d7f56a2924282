/*
 * Holds one forum search result: the matching posts, the total count as text, per-board counts as
 * BoardItem entries and an author id. Both lists start empty rather than null, and the class is
 * Serializable.
 */
package net.taltaria.lottery.modules.bbs.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 论坛搜索结果
 */
public class BBSLesouList implements Serializable {
	private static final long serialVersionUID = 1L;

	public List<BBSLesou> hits = new ArrayList<BBSLesou>();// 命中的帖子
	/**
	 * Kept as a string, so callers must parse it before using it as a number.
	 */
	public String total;// 结果总数
	public List<BoardItem> forums_count = new ArrayList<BoardItem>();// 按板块统计
	public String author_id;// 按作者搜索时的作者id

	public List<BBSLesou> getHits() {
		return hits;
	}

	public void setHits(List<BBSLesou> hits) {
		this.hits = hits;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public List<BoardItem> getForums_count() {
		return forums_count;
	}

	public void setForums_count(List<BoardItem> forums_count) {
		this.forums_count = forums_count;
	}

	public String getAuthor_id() {
		return author_id;
	}

	public void setAuthor_id(String author_id) {
		this.author_id = author_id;
	}
}
