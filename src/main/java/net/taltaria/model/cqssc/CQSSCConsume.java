/*
 * Carries one purchase record as a serializable bean whose fields are all strings, so prices,
 * amounts and times reach callers unparsed and must be converted where they are used. It has no
 * logic of its own: setters store a value and getters return it unchanged, so any field never set
 * stays null.
 */
package net.taltaria.model.cqssc;

import java.io.Serializable;

/**
 * A purchase: an article of gp/user/myconsume, a package of gp/user/mybuymeal, or a Lebi consumelog row. Times are unix seconds as strings.
 */
public class CQSSCConsume implements Serializable {

    /**
     * Fixed at 1 so Java serialization accepts instances written by another build as long as the
     * fields stay compatible; changing it makes older serialized forms fail to load.
     */
    private static final long serialVersionUID = 1L;

    private String sellerid;
    private String eid;
    private String subject;
    private String price;
    private String createtime;
    private String ename;
    private String cptype;
    /**
     * money is kept apart from price, and both are strings, so compare or sum them only after
     * parsing to a number.
     */
    private String money;
    /**
     * stime and etime bound a period; compare them as parsed longs, because string order differs
     * from numeric order when lengths differ, e.g. "999" sorts after "1000".
     */
    private String stime;
    private String etime;
    private String status;
    private String lotname;
    private String locus;
    private String aid;
    private String lotid;

    public String getSellerid() {
        return sellerid;
    }

    public void setSellerid(String sellerid) {
        this.sellerid = sellerid;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getCptype() {
        return cptype;
    }

    public void setCptype(String cptype) {
        this.cptype = cptype;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public String getEtime() {
        return etime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLotname() {
        return lotname;
    }

    public void setLotname(String lotname) {
        this.lotname = lotname;
    }

    public String getLocus() {
        return locus;
    }

    public void setLocus(String locus) {
        this.locus = locus;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getLotid() {
        return lotid;
    }

    public void setLotid(String lotid) {
        this.lotid = lotid;
    }
}

