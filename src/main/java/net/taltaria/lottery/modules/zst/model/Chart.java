/*
 * Serializable bean pairing a lottery id with its ordered chart groups.
 */
package net.taltaria.lottery.modules.zst.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The chart groups of one lottery (api/tubiao/zstgrouplist, applist.php).
 */
public class Chart implements Serializable {
	private static final long serialVersionUID = 1L;
	private String lotid;
	/**
	 * Starts as an empty list so callers can iterate without a null check, though setGroup may
	 * still store null.
	 */
	private List<ChartGroup> group = new ArrayList<ChartGroup>();

	public String getLotid() {
		return lotid;
	}

	public void setLotid(String lotid) {
		this.lotid = lotid;
	}

	public List<ChartGroup> getGroup() {
		return group;
	}

	public void setGroup(List<ChartGroup> group) {
		this.group = group;
	}

}
