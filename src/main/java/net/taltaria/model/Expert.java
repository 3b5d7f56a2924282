/*
 * Holds an expert record as plain fields with getters and setters: text values, two int flags, a
 * list of Article items, a single Article in newarc and three ExpertRank values. Nothing is
 * computed or checked. Each getter returns what was last set, which is null for object fields and
 * 0 for the int flags until set. Unlike Article, the aid and eid getters here have no fallback to
 * another field.
 */
package net.taltaria.model;

import java.util.List;

public class Expert extends BaseModel {

    private static final long serialVersionUID = 1L;

    private String lotid;
    private String atype;
    /**
     * Paging values are stored as text, so any numeric use needs a parse that can fail on null or
     * non-digit input.
     */
    private String page;
    private String count;
    private String ename;
    private String eid; // ": "2",
    private String introduce;
    private String bbsid; // ": "1",
    /**
     * Primitive ints, so iscollect and isstar read as 0 when unset rather than null like the
     * String fields.
     */
    private int iscollect; // ": "1",
    private int isstar; // ": "1",
    private String date; // ": "1111895",

    /**
     * getList returns this reference itself and is null until setList is called; each element is a
     * full Article whose getAid and getEid apply their id fallback.
     */
    private List<Article> list;
    /**
     * pm, lots and ptlots share the ExpertRank type but are set independently of each other.
     */
    private ExpertRank pm;
    private ExpertRank lots;
    private ExpertRank ptlots;
    private String att;
    private String cli;
    /**
     * A single Article held apart from list; nothing here keeps the two in step.
     */
    private Article newarc;
    private String clls;
    private String headpicurl;
    private String fensi;
    private String cj;
    private String url;
    /**
     * Returned as stored, with no fallback like the one in Article.getAid.
     */
    private String aid;
    private String title;
    private String money;

    public String getLotid() {
        return lotid;
    }

    public void setLotid(String lotid) {
        this.lotid = lotid;
    }

    public String getAtype() {
        return atype;
    }

    public void setAtype(String atype) {
        this.atype = atype;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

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

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getBbsid() {
        return bbsid;
    }

    public void setBbsid(String bbsid) {
        this.bbsid = bbsid;
    }

    public int getIscollect() {
        return iscollect;
    }

    public void setIscollect(int iscollect) {
        this.iscollect = iscollect;
    }

    public int getIsstar() {
        return isstar;
    }

    public void setIsstar(int isstar) {
        this.isstar = isstar;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<Article> getList() {
        return list;
    }

    public void setList(List<Article> list) {
        this.list = list;
    }

    public ExpertRank getPm() {
        return pm;
    }

    public void setPm(ExpertRank pm) {
        this.pm = pm;
    }

    public ExpertRank getLots() {
        return lots;
    }

    public ExpertRank getPtlots() {
        return ptlots;
    }

    public void setPtlots(ExpertRank ptlots) {
        this.ptlots = ptlots;
    }

    public void setLots(ExpertRank lots) {
        this.lots = lots;
    }

    public String getAtt() {
        return att;
    }

    public void setAtt(String att) {
        this.att = att;
    }

    public String getCli() {
        return cli;
    }

    public void setCli(String cli) {
        this.cli = cli;
    }

    public Article getNewarc() {
        return newarc;
    }

    public void setNewarc(Article newarc) {
        this.newarc = newarc;
    }

    public String getClls() {
        return this.clls;
    }

    public void setClls(String clls) {
        this.clls = clls;
    }

    public String getHeadpicurl() {
        return headpicurl;
    }

    public void setHeadpicurl(String headpicurl) {
        this.headpicurl = headpicurl;
    }

    public String getFensi() {
        return fensi;
    }

    public void setFensi(String fensi) {
        this.fensi = fensi;
    }

    public String getCj() {
        return cj;
    }

    public void setCj(String cj) {
        this.cj = cj;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Static accessor spelled getSerialversionuid, unlike getSerialVersionUID in Article and the
     * Analyse classes; callers must use this exact name.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

}
