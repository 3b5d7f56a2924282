/*
 * Holds the per-issue summary as five plain strings: a status, comma-separated expert and article
 * id lists, a coin total and the issue to display. It has the same shape as Analyse, with
 * Serializable and getter and setter pairs that do no checks.
 */
package net.taltaria.model;

import java.io.Serializable;

/**
 * 大数据中汇总
 */
public class AnalyseIssue implements Serializable{

    private static final long serialVersionUID = 1L;
    /**"status":"1",
    "eids":"2420,2421,2427,2394,2412,2413",
    "aids":"114358,114318,114304,114287,113894,114291",
    "totleprice":"11",
    "fgissue":"2016266"*/
    private String status;
    //下面期号包括的大数据id，1,2,3,4专家和任务id
    private String eids;
    //当前期号包括的文章id
    private String aids;
    //消耗金币
    private String totleprice;
    //当前显示期号
    private String fgissue;
    public String getStatus() {
        return status;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public String getEids() {
        return eids;
    }
    public void setEids(String eids) {
        this.eids = eids;
    }
    public String getAids() {
        return aids;
    }
    public void setAids(String aids) {
        this.aids = aids;
    }
    public String getTotleprice() {
        return totleprice;
    }
    public void setTotleprice(String totleprice) {
        this.totleprice = totleprice;
    }
    public String getFgissue() {
        return fgissue;
    }
    public void setFgissue(String fgissue) {
        this.fgissue = fgissue;
    }
    /**
     * Static accessor that returns the same version constant for every instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }


}
