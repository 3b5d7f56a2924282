/*
 * Serves as a display bean for one strategy entry: its name, ids, hit statistics, a kpi data
 * string, coin cost, issue and a list of AnalyseHistory rows. Every value is held as a String
 * except the history list. Only getAid adds logic: it substitutes sid when aid is empty, so an
 * entry always yields some article-like id when either field is set.
 */
package net.taltaria.model;

import java.io.Serializable;
import java.util.List;

import net.taltaria.lottery.utils.StringUtils;

/**
 * UI展示的bean
 *
 */
public class AnalyseList implements Serializable{

    private static final long serialVersionUID = 1L;
    /*
     * 10001任务
        "ename": "大数据-双数",
        "eid": "1",
        "aid": "0",
        "duinum": 97,
        "lianduitmp": 1,
        "liancuotmp": 1,
        "maxliandui": 1,
        "duilv": 0.010309278350515464,
        "kpidata": "2412,2414,2402,2399,2424,2410,2426,2428,2422,2398,2420,2401,2394,2394,2394,2397,2397,2397,2395,",
        "sid":2420,
        "issue":2016253
     */
    //策略名称
    private String ename;
    //专家和任务id
    private String eid;
    //文章id
    private String aid;
    /**
     * The hit counters and rate below are numbers in the sample but are stored as strings, so
     * callers parse them.
     */
    private String duinum;
    private String lianduitmp;
    private String liancuotmp;
    private String maxliandui;
    private String duilv;
    /**
     * The sample value ends with a comma; String.split(",") drops the empty trailing piece, but
     * other splitting may keep it.
     */
    private String kpidata;
    private String money;//当前期消耗的金币
    private String sid;//aid为空时代替aid
    //内容列表
    private List<AnalyseHistory> history;
    //期号
    private String issue;

    public String getEname() {
        return ename;
    }
    public void setEname(String ename) {
        this.ename = ename;
    }
    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAid() {
        //排除一个isEmpty的情况
        if(StringUtils.isEmpty(this.aid)){
            // Example from the sample: if aid were empty, sid "2420" would be returned instead; a
            // non-empty aid such as "0" is returned as it is.
            return this.sid;
        }
        return this.aid;
    }

    /**
     * Stores the raw value; the sid fallback happens only when reading.
     */
    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getDuinum() {
        return duinum;
    }

    public void setDuinum(String duinum) {
        this.duinum = duinum;
    }

    public String getLianduitmp() {
        return lianduitmp;
    }

    public void setLianduitmp(String lianduitmp) {
        this.lianduitmp = lianduitmp;
    }

    public String getLiancuotmp() {
        return liancuotmp;
    }

    public void setLiancuotmp(String liancuotmp) {
        this.liancuotmp = liancuotmp;
    }

    public String getMaxliandui() {
        return maxliandui;
    }

    public void setMaxliandui(String maxliandui) {
        this.maxliandui = maxliandui;
    }

    public String getDuilv() {
        return duilv;
    }

    public void setDuilv(String duilv) {
        this.duilv = duilv;
    }

    /**
     * Returns the stored list reference itself, so changes made by the caller show up here; it is
     * null until setHistory is called.
     */
    public List<AnalyseHistory> getHistory() {
        return history;
    }

    public void setHistory(List<AnalyseHistory> history) {
        this.history = history;
    }

    public String getKpidata() {
        return kpidata;
    }

    public void setKpidata(String kpidata) {
        this.kpidata = kpidata;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

}
