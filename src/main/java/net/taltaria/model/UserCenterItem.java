/*
 * One mutable row type serves several user-centre lists, and any field a row never receives stays
 * null. All twelve fields are strings with plain accessors. The class does not implement
 * Serializable, so it cannot pass through Java serialization as it is.
 */
package net.taltaria.model;

/**
 * One row of a user-centre list: a followed expert, a recharge or a purchase.
 */
public class UserCenterItem {

    /**
     * Nothing links eid to ename here; each is set on its own, so one may be null while the other
     * is not.
     */
    private String eid;
    private String ename;
    private String aid;
    /**
     * Kept as received text and never parsed here.
     */
    private String time;
    private String issue;
    private String locus;
    private String title;
    /**
     * price and balance are text; parse them before arithmetic or numeric comparison.
     */
    private String price;
    private String balance;
    private String paytype;
    private String t;
    /**
     * Like every field here, null until setLotid is called, with no default.
     */
    private String lotid;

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

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getLocus() {
        return locus;
    }

    public void setLocus(String locus) {
        this.locus = locus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getLotid() {
        return lotid;
    }

    public void setLotid(String lotid) {
        this.lotid = lotid;
    }
}
