package net.taltaria.model;

import java.util.List;

/**
 * A named group of charts.
 */
public class CharGroup {

    private String groupname;
    private List<ChartItem> list;

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public List<ChartItem> getList() {
        return list;
    }

    public void setList(List<ChartItem> list) {
        this.list = list;
    }
}
