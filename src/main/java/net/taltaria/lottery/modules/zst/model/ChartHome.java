/*
 * Model for one group on the chart home page: a group name, its list of ChartHomeItem entries, and
 * an expand flag that starts true, so a new group stays expanded until setExpand(false) is called.
 */
package net.taltaria.lottery.modules.zst.model;

import java.util.List;

import net.taltaria.lottery.modules.LCBaseModel;

/**
 * 走势图首页 Model
 * 
 */
public class ChartHome extends LCBaseModel {
	private static final long serialVersionUID = 1L;

	public String groupname;
	public List<ChartHomeItem> list;
	public boolean expand = true;

	public boolean isExpand() {
		return expand;
	}

	public void setExpand(boolean expand) {
		this.expand = expand;
	}

	public String getGroupname() {
		// Removes every double quote and writes the result back into the field, so "\"abc\""
		// becomes abc; a null group name throws NullPointerException here.
		groupname = groupname.replace("\"", "");
		return groupname;
	}

	public void setGroupname(String groupname) {
		this.groupname = groupname;
	}

	public List<ChartHomeItem> getList() {
		return list;
	}

	public void setList(List<ChartHomeItem> list) {
		this.list = list;
	}

	

}
