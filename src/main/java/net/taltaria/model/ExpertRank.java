/*
 * Holds nine String values, one per field, through plain getters and setters with no checks, so
 * any field stays null until it is set. Being Serializable, the whole object can be written and
 * read with Java object serialization.
 */
package net.taltaria.model;

import java.io.Serializable;

public class ExpertRank implements Serializable{

	/**
	 * Pinned to 1L so serialized copies stay readable as long as the field set changes only in
	 * ways Java serialization accepts as compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String sjh;
	private String sd;
	private String pl3;
	private String ssq;
	private String dlt;
	private String pl5;
	private String qxc;
	private String qlc;
	private String kl8;

	public String getSjh() {
		return sjh;
	}

	public void setSjh(String sjh) {
		this.sjh = sjh;
	}

	public String getSd() {
		return sd;
	}

	public void setSd(String sd) {
		this.sd = sd;
	}

	public String getPl3() {
		return pl3;
	}

	public void setPl3(String pl3) {
		this.pl3 = pl3;
	}

	public String getSsq() {
		return ssq;
	}

	public void setSsq(String ssq) {
		this.ssq = ssq;
	}

	public String getDlt() {
		return dlt;
	}

	public void setDlt(String dlt) {
		this.dlt = dlt;
	}

	public String getPl5() {
		return pl5;
	}

	public void setPl5(String pl5) {
		this.pl5 = pl5;
	}

	public String getQxc() {
		return qxc;
	}

	public void setQxc(String qxc) {
		this.qxc = qxc;
	}

	public String getQlc() {
		return qlc;
	}

	public void setQlc(String qlc) {
		this.qlc = qlc;
	}

	public String getKl8() {
		return kl8;
	}

	public void setKl8(String kl8) {
		this.kl8 = kl8;
	}

}
