/*
 * Groups forum boards under one heading: fid and name identify the group and forum holds its
 * BoardItem entries, starting as an empty list. expand is false on creation and records whether
 * the group is shown open.
 */
package net.taltaria.lottery.modules.bbs.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 论坛板块分组
 */
public class BoardGroup implements Serializable {
	private static final long serialVersionUID = 1L;

	public String fid;// 分组id
	public String name;// 分组名
	public List<BoardItem> forum = new ArrayList<BoardItem>();// 分组下的板块
	public boolean expand;// 展开

	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<BoardItem> getForum() {
		return forum;
	}

	public void setForum(List<BoardItem> forum) {
		this.forum = forum;
	}

	public boolean isExpand() {
		return expand;
	}

	public void setExpand(boolean expand) {
		this.expand = expand;
	}
}
