/*
 * Holds one summary result from the big-data query as plain strings: a status, two comma-separated
 * id lists, a coin total and a starting issue. Each field is read and written through a getter and
 * setter pair, with no checks or conversion. The class is Serializable so an instance can be
 * passed or stored whole.
 */
package net.taltaria.model;

import java.io.Serializable;

/**
 * 大数据中汇总
 */
public class Analyse implements Serializable{

    /**
     * Fixed at 1, so serialized instances stay readable only while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * "status":"1",
     * "eids":"2076,2348",
     * "aids":"113644,109727",
     * "totleprice":"20",
     * "fgissue":7
     */
    private String status;
    /**
     * Kept as one comma-separated string, as in the sample above, and never split here.
     */
    private String eids;//大数据id,1,2,3,4专家和任务id
    private String aids;//文章id
    private String totleprice;//消耗金币数
    private String fgissue;//文章的开始期号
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
