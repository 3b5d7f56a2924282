/*
 * Holds one group's title, id, lottery id, fold state and item list as plain mutable fields, with
 * no checks in any setter.
 */
package net.taltaria.model;

import java.io.Serializable;
import java.util.List;

/**
 * A titled group of Discover items, expanded or folded.
 */
public class DiscoverGroup implements Serializable {

    /**
     * Pinned so a serialized group stays readable by builds whose field set is compatible.
     */
    private static final long serialVersionUID = 1L;

    private String groupName;
    private String gid;
    private String lotid;
    /**
     * Defaults to false, so a group from either constructor starts folded until setExpand(true) is
     * called.
     */
    private boolean expand;
    /**
     * Null until setItems; setItems stores the given list itself, so later changes to that list
     * show here.
     */
    private List<DiscoverItem> items;

    public DiscoverGroup() {
    }

    public DiscoverGroup(String groupName, String gid) {
        this.groupName = groupName;
        this.gid = gid;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getLotid() {
        return lotid;
    }

    public void setLotid(String lotid) {
        this.lotid = lotid;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public List<DiscoverItem> getItems() {
        return items;
    }

    public void setItems(List<DiscoverItem> items) {
        this.items = items;
    }
}
