/*
 * Serializable expert record made of strings such as eid, ename, lotid and kpi, plus two ints,
 * collect and iscollect, with plain accessors. Only isFollowed adds logic, deriving a boolean from
 * iscollect.
 */
package net.taltaria.model.cqssc;

import java.io.Serializable;

public class CQSSCExpert implements Serializable{

    private String time;
    /**
     * collect and iscollect are separate ints. isFollowed reads only iscollect, so changing
     * collect never changes the followed state.
     */
    private int collect;
    private String ename;
    private String lotid;
    private String eid;
    private String uid;
    private int iscollect;
    private String kpi;
    private String introduce;
    private String kpiname;
    /**
     * schkpi and schkpiname are kept apart from kpi and kpiname, and nothing here copies one pair
     * into the other.
     */
    private String schkpi;
    private String picurl;
    private String lotname;
    private String schkpiname;

	public String getEid() {
		return eid;
	}
	public void setEid(String eid) {
		this.eid = eid;
	}
	public String getEname() {
		return ename;
	}
	public void setEname(String ename) {
		this.ename = ename;
	}
	public String getPicurl() {
		return picurl;
	}
	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}
	public String getIntroduce() {
		return introduce;
	}
	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}
	public int getIscollect() {
		return iscollect;
	}
	public void setIscollect(int iscollect) {
		this.iscollect = iscollect;
	}
	/**
	 * True only when iscollect is exactly 1. The default 0 and any other number, such as 2 or -1,
	 * give false.
	 */
	public boolean isFollowed(){
	    return iscollect == 1;
    }

	public int getCollect() {
		return collect;
	}
	public void setCollect(int collect) {
		this.collect = collect;
	}
	public String getKpi() {
		return kpi;
	}
	public void setKpi(String kpi) {
		this.kpi = kpi;
	}
	public String getKpiname() {
		return kpiname;
	}
	public void setKpiname(String kpiname) {
		this.kpiname = kpiname;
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
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getSchkpi() {
		return schkpi;
	}
	public void setSchkpi(String schkpi) {
		this.schkpi = schkpi;
	}
	public String getSchkpiname() {
		return schkpiname;
	}
	public void setSchkpiname(String schkpiname) {
		this.schkpiname = schkpiname;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
}
