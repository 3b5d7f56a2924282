package net.taltaria.model;

import java.io.Serializable;

/**
 * One entry of a Discover grid: its name, id, how it opens (type) and what it opens (an activity
 * class, a URL, a lottery, a forum board).
 */
public class DiscoverItem implements Serializable {

    private static final long serialVersionUID = 1L;

    /** How an item opens. */
    public enum TypeEnum {
        ACTIVITY, ACTIVITYWITHLOTID, WEBVIEW, BROWSER, BBS, LOTTERYNUMBER, CAIHUANG, MNG, TZZ
    }

    private String name;
    private String itemId;
    private TypeEnum type;
    /** The screen to start. Transient: the grids are cached as JSON, and a Class is no JSON value. */
    private transient Class<?> classname;
    private String lotid;
    private String url;
    private String umengId;
    private int fid;
    private String attr1;
    private int iconRes;
    private boolean collect;

    public DiscoverItem() {
    }

    public DiscoverItem(String name, String itemId, TypeEnum type) {
        this.name = name;
        this.itemId = itemId;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public TypeEnum getType() {
        return type;
    }

    public void setType(TypeEnum type) {
        this.type = type;
    }

    public Class<?> getClassname() {
        return classname;
    }

    public void setClassname(Class<?> classname) {
        this.classname = classname;
    }

    public String getLotid() {
        return lotid;
    }

    public void setLotid(String lotid) {
        this.lotid = lotid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUmengId() {
        return umengId;
    }

    public void setUmengId(String umengId) {
        this.umengId = umengId;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getAttr1() {
        return attr1;
    }

    public void setAttr1(String attr1) {
        this.attr1 = attr1;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}
