/*
 * Serializable bean for a group name and the chart items under it.
 */
package net.taltaria.lottery.modules.zst.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A named group of charts.
 */
public class ChartGroup implements Serializable {
	private static final long serialVersionUID = 1L;
	private String groupname;
	/**
	 * Starts empty, so a group with no charts iterates as zero items; setList keeps the given
	 * reference as is.
	 */
	private List<ChartItem> list = new ArrayList<ChartItem>();

	public String getGroupname() {
		return groupname;
	}

	public void setGroupname(String groupname) {
		this.groupname = groupname;
	}

	public List<ChartItem> getList() {
		return list;
	}

	public void setList(List<ChartItem> list) {
		this.list = list;
	}

}
