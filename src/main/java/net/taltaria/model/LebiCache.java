/*
 * Serializable holder for a single list of DiscoverGroup entries.
 */
package net.taltaria.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LebiCache implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * Starts as an empty ArrayList, so a new cache never returns null. The field is public,
	 * though, and setDiscoverGroupList can still replace it with null.
	 */
	public List<DiscoverGroup> discoverGroupList = new ArrayList<>();

	public List<DiscoverGroup> getDiscoverGroupList() {
		return discoverGroupList;
	}

	public void setDiscoverGroupList(List<DiscoverGroup> discoverGroupList) {
		this.discoverGroupList = discoverGroupList;
	}

}
