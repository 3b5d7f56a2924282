/*
 * Carries one row of recent draw history, with every value held as a String and no parsing or
 * checks. Each field has a getter and setter that pass the value through unchanged, including
 * null. AnalyseList keeps a list of these rows as its history. The class is Serializable so rows
 * can be passed or stored together with that list.
 */
package net.taltaria.model;

import java.io.Serializable;

/**
 * 最近历史出号
 *
 */
public class AnalyseHistory implements Serializable{

    /**
     * Fixed version constant; changing the field layout without changing it can make previously
     * serialized rows unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Returned exactly as stored; unlike AnalyseList.getAid there is no fallback when it is empty.
     */
    private String aid;
    /**
     * No fallback to id here, unlike Article.getEid.
     */
    private String eid;
    private String lotid;
    private String issue;
    private String c_kpi;
    private String awardcode;
    private String ename;
    private String planname;
    private String id;
    private String uid;
    private String kpi;
    private String kpiname;
    private String lotname;
    /**
     * Held separately from eid; nothing here links the single id to this list.
     */
    private String eids;
    private String time;
    private String arctype;
    private String code;
    private String count;
    /**
     * Count-like values such as count and winnum stay strings, so any numeric use needs a parse
     * that can fail on null or non-digit text.
     */
    private String winnum;
    /**
     * Accessors below do no conversion, so a field the source omitted reads back as null.
     */
    public String getAid() {
        return aid;
    }
    public void setAid(String aid) {
        this.aid = aid;
    }
    public String getEid() {
        return eid;
    }
    public void setEid(String eid) {
        this.eid = eid;
    }
    public String getLotid() {
        return lotid;
    }
    public void setLotid(String lotid) {
        this.lotid = lotid;
    }
    public String getIssue() {
        return issue;
    }
    public void setIssue(String issue) {
        this.issue = issue;
    }
    public String getC_kpi() {
        return c_kpi;
    }
    public void setC_kpi(String c_kpi) {
        this.c_kpi = c_kpi;
    }
    public String getAwardcode() {
        return awardcode;
    }
    public void setAwardcode(String awardcode) {
        this.awardcode = awardcode;
    }
    public String getEname() {
        return ename;
    }
    public void setEname(String ename) {
        this.ename = ename;
    }
    public String getPlanname() {
        return planname;
    }
    public void setPlanname(String planname) {
        this.planname = planname;
    }
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getUid() {
        return uid;
    }
    public void setUid(String uid) {
        this.uid = uid;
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
    public String getLotname() {
        return lotname;
    }
    public void setLotname(String lotname) {
        this.lotname = lotname;
    }
    public String getEids() {
        return eids;
    }
    public void setEids(String eids) {
        this.eids = eids;
    }
    public String getTime() {
        return time;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public String getArctype() {
        return arctype;
    }
    public void setArctype(String arctype) {
        this.arctype = arctype;
    }
    public String getCode() {
        return code;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public String getCount() {
        return count;
    }
    public void setCount(String count) {
        this.count = count;
    }
    public String getWinnum() {
        return winnum;
    }
    public void setWinnum(String winnum) {
        this.winnum = winnum;
    }

}
