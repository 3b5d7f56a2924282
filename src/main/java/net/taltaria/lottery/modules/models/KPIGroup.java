package net.taltaria.lottery.modules.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A KPI group of pref "lebi_<lot>" (keys groups / groups_sch): k and n name an article group, en
 * and kname a plan group. include holds the article group's kpi keys; a plan group's entries
 * (renamed to schkpilist by CommonUtil.getKPIGroupName) are objects with their own k.
 */
public class KPIGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    private String k;
    private String en;
    private String n;
    private String kname;
    private List<String> include = new ArrayList<String>();
    private List<KPIGroup> schkpilist = new ArrayList<KPIGroup>();

    public String getK() {
        return k;
    }

    public void setK(String k) {
        this.k = k;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public String getKname() {
        return kname;
    }

    public void setKname(String kname) {
        this.kname = kname;
    }

    public List<String> getInclude() {
        return include;
    }

    public void setInclude(List<String> include) {
        this.include = include;
    }

    public List<KPIGroup> getSchkpilist() {
        return schkpilist;
    }

    public void setSchkpilist(List<KPIGroup> schkpilist) {
        this.schkpilist = schkpilist;
    }
}
