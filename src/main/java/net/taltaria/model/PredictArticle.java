/*
 * Holds one ranking reply as mutable fields: a list of articles plus an expert's id, name and
 * avatar URL, and two further strings, c and zhong50.
 */
package net.taltaria.model;

import java.util.List;

/**
 * One ranking reply: the articles in list, with the expert's name, avatar and streak counts.
 */
public class PredictArticle {

    /**
     * Null until setList; the given list is stored itself, not copied, so the caller and this
     * object share it.
     */
    private List<Article> list;
    private String eid;
    private String ename;
    private String headpicurl;
    private String c;
    /**
     * Kept as text; nothing here converts it to a number.
     */
    private String zhong50;

    public List<Article> getList() {
        return list;
    }

    public void setList(List<Article> list) {
        this.list = list;
    }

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

    public String getHeadpicurl() {
        return headpicurl;
    }

    public void setHeadpicurl(String headpicurl) {
        this.headpicurl = headpicurl;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getZhong50() {
        return zhong50;
    }

    public void setZhong50(String zhong50) {
        this.zhong50 = zhong50;
    }
}
