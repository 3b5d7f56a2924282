/*
 * Serializable record whose two constructors fill different subsets: one sets lotid, day, lottype
 * and atype, the other lotid, day, bandanId and lottype. Fields such as kpi, aid, uid, scycle and
 * bandanName are filled later through setters, and isArcs tests lottype.
 */
package net.taltaria.model.cqssc;

import java.io.Serializable;

public class CQSSCType implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private String uid;
	private String lotid; //彩种名称代号
	private String lotname;
	private String day;
	private String lottype;
	private String kpi;
	private String aid;
	private String scycle;

	private String bandanId;
	private String bandanName;
	private int atype;
	
	/**
	 * Leaves bandanId and bandanName null, and atype takes the given int.
	 */
	public CQSSCType(String lotid, String day, String lottype, int atype){
		this.lotid = lotid;
		this.day = day;
		this.lottype = lottype;
		this.atype = atype;
	}
	
	/**
	 * Unlike the other constructor, lottype comes last here and atype stays 0. Overload choice
	 * rests on the fourth argument: an int selects the other constructor, a String selects this
	 * one.
	 */
	public CQSSCType(String lotid, String day,
					 String bandanId, String lottype){
		this.lotid = lotid;
		this.day = day;
		this.bandanId = bandanId;
		this.lottype = lottype;
	}

	public String getBandanId() {
		return bandanId;
	}

	public void setBandanId(String bandanId) {
		this.bandanId = bandanId;
	}

	public String getBandanName() {
		return bandanName;
	}

	public void setBandanName(String bandanName) {
		this.bandanName = bandanName;
	}

	public String getLotid() {
		return lotid;
	}
	public void setLotid(String lotid) {
		this.lotid = lotid;
	}
	public String getLotname() {
		return lotname;
	}
	public void setLotname(String lotname) {
		this.lotname = lotname;
	}
	public String getDay() {
		return day;
	}
	public void setDay(String day) {
		this.day = day;
	}
	public String getLottype() {
		return lottype;
	}
	public void setLottype(String lottype) {
		this.lottype = lottype;
	}

	public String getKpi() {
		return kpi;
	}

	public void setKpi(String kpi) {
		this.kpi = kpi;
	}

	public String getAid() {
		return aid;
	}

	public void setAid(String aid) {
		this.aid = aid;
	}

	/**
	 * True only when lottype equals "arcs" exactly. Both constructors set lottype, but a null
	 * passed there, or one set later through setLottype, makes this throw NullPointerException.
	 */
	public boolean isArcs(){
		return lottype.equals("arcs");
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getScycle() {
		return scycle;
	}

	public void setScycle(String scycle) {
		this.scycle = scycle;
	}

	public int getAtype() {
		return atype;
	}

	public void setAtype(int atype) {
		this.atype = atype;
	}
}
