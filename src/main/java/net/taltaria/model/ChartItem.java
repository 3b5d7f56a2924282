package net.taltaria.model;

import java.io.Serializable;

/**
 * One chart: its English key and its Chinese name.
 */
public class ChartItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String en;
    private String cn;

    public ChartItem() {
    }

    public ChartItem(String en, String cn) {
        this.en = en;
        this.cn = cn;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }
}
