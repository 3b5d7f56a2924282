/*
 * Holds one statistics reply as mutable fields: the flags isok and status, two message fields, a
 * TongjiData payload, two amounts as text, and the lottery id, c and issue.
 */
package net.taltaria.model;

import java.io.Serializable;

/**
 * A selection-statistics reply (/tongji/find): the paid flags, the prices and the counts in data.
 */
public class Tongji implements Serializable {

    /**
     * Serializing a Tongji whose data is set also serializes that TongjiData, which must itself be
     * Serializable or writeObject throws NotSerializableException.
     */
    private static final long serialVersionUID = 1L;

    private String isok;
    private String status;
    /**
     * Both msg and message are kept, and neither is derived from the other, so a reader looking
     * for the text may have to check each.
     */
    private String msg;
    private String message;
    private TongjiData data;
    /**
     * Amounts are strings; parse them before comparing, since as text "9" sorts after "10".
     */
    private String money;
    private String baomoney;
    private String lotid;
    private String c;
    private String issue;

    public String getIsok() {
        return isok;
    }

    public void setIsok(String isok) {
        this.isok = isok;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public TongjiData getData() {
        return data;
    }

    public void setData(TongjiData data) {
        this.data = data;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getBaomoney() {
        return baomoney;
    }

    public void setBaomoney(String baomoney) {
        this.baomoney = baomoney;
    }

    public String getLotid() {
        return lotid;
    }

    public void setLotid(String lotid) {
        this.lotid = lotid;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }
}
