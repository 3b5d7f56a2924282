/*
 * Serializable bean holding a lottery id and the chart items kept for it.
 */
package net.taltaria.lottery.modules.zst.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The charts a user has starred for one lottery; kept as JSON under PreferenceCharCollection_<lotid>.
 */
public class ChartCollection implements Serializable {
	private static final long serialVersionUID = 1L;
	private String lotid;
	/**
	 * Empty by default; setChartList stores the given reference rather than a copy.
	 */
	private List<ChartItem> chartList = new ArrayList<ChartItem>();

	/**
	 * Leaves lotid null, and the list initializer still runs, so a JSON reader such as Gson gets a
	 * usable object.
	 */
	public ChartCollection() {
	}

	public ChartCollection(String lotid) {
		this.lotid = lotid;
	}

	public String getLotid() {
		return lotid;
	}

	public void setLotid(String lotid) {
		this.lotid = lotid;
	}

	public List<ChartItem> getChartList() {
		return chartList;
	}

	public void setChartList(List<ChartItem> chartList) {
		this.chartList = chartList;
	}

}
