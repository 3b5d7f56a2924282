package net.taltaria.model;

import java.io.Serializable;
import java.util.List;

/**
 * The charts a user starred for one lottery.
 */
public class ChartCollection implements Serializable {

    private static final long serialVersionUID = 1L;

    private String lotid;
    private List<ChartItem> chartList;

    public ChartCollection() {
    }

    public ChartCollection(String lotid) {
        this.lotid = lotid;
    }

    public String getLotid() {
        return lotid;
    }

    public void setLotid(String lotid) {
        this.lotid = lotid;
    }

    public List<ChartItem> getChartList() {
        return chartList;
    }

    public void setChartList(List<ChartItem> chartList) {
        this.chartList = chartList;
    }
}
