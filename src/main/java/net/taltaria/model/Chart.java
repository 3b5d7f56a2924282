/*
 * Model pairing a lottery id with its list of CharGroup entries; the fields are public and also
 * have plain getters and setters.
 */
package net.taltaria.model;

import java.util.List;

public class Chart extends BaseModel {

	private static final long serialVersionUID = 1L;

	public String lotid;

	public List<CharGroup> group;

	public String getLotid() {
		return lotid;
	}

	public void setLotid(String lotid) {
		this.lotid = lotid;
	}

	public List<CharGroup> getGroup() {
		return group;
	}

	public void setGroup(List<CharGroup> group) {
		this.group = group;
	}

}
