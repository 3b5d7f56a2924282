/*
 * Serializable pair of a display name and a key string. KPI builds its "全部" entry as one of these
 * with an empty poskey.
 */
package net.taltaria.model.cqssc;

import java.io.Serializable;

public class POS implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private String posname;
	private String poskey;
	public String getPosname() {
		return posname;
	}
	public void setPosname(String posname) {
		this.posname = posname;
	}
	public String getPoskey() {
		return poskey;
	}
	public void setPoskey(String poskey) {
		this.poskey = poskey;
	}

}
