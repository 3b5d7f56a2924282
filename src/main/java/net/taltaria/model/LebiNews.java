/*
 * Holds one Lebi list item as six mutable string fields, serialized together.
 */
package net.taltaria.model;

import java.io.Serializable;

/**
 * A news or help item of the Lebi section; type is set by the list that loads it.
 */
public class LebiNews implements Serializable {

    /**
     * Pinned at 1 so the serialized form does not depend on a compiler-computed identifier.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String title;
    private String comefrom;
    /**
     * Text, not a number, so any arithmetic on it needs parsing first.
     */
    private String point;
    /**
     * Kept as received text; nothing here parses it as a date.
     */
    private String edittime;
    /**
     * Like the other fields, null until something assigns it; there is no default.
     */
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getComefrom() {
        return comefrom;
    }

    public void setComefrom(String comefrom) {
        this.comefrom = comefrom;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getEdittime() {
        return edittime;
    }

    public void setEdittime(String edittime) {
        this.edittime = edittime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
