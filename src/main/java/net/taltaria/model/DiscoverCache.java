/*
 * Keeps one Boolean per discover group in a serializable list that starts empty. The setter
 * replaces the whole list, and the getter returns the stored list itself rather than a copy.
 */
package net.taltaria.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DiscoverCache implements Serializable {

    private static final long serialVersionUID = 1L;
    public List<Boolean> discoverExpandGroupList = new ArrayList<Boolean>();

    public List<Boolean> getDiscoverExpandGroupList() {
        return discoverExpandGroupList;
    }

    public void setDiscoverExpandGroupList(List<Boolean> discoverExpandGroupList) {
        this.discoverExpandGroupList = discoverExpandGroupList;
    }

}
