/*
 * Holds the filter state for a big-data screen: lottery id, kpi strategy, column type, dedup issue
 * count, price and id lists, with defaults set in the field initializers. One of the two init
 * methods resets lotid, issue, price and sometimes kpi and eids, either from a lottery id or from
 * an article. Both ask CommonUtil.getNewKpiByLotid for the kpi list of the chosen lottery and the
 * current arctype. The four index methods map the current values back to positions in the option
 * lists the UI shows, returning 0 when a value is not found. They read the same fields, so they
 * reflect whatever init or the setters last wrote.
 */
package net.taltaria.model;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;

import net.taltaria.lottery.Constant;
import net.taltaria.lottery.utils.CommonUtil;

/**
 * 大数据过滤条件
 *
 */
public class AnalyseFilter extends BaseModel implements Serializable{
    private static final long serialVersionUID = 1L;
    //::::UI部分
    private String lotid = "3d";//彩种 3d
    private String kpi;//玩法 d_single_direct 就是kpis
    private String arctype = "arcs";//精彩栏目 arcs，dans
    private String issue = "10";//排重期数 10
    private int atleastIssue;//新数据更新大于几期
    private int rank;//选号推荐精彩数据
    private String price;//价格
    private String number = "10";//获取默认10期
    private String history;//历史出号

    /**
     * Only the article form of init writes this; otherwise it changes only through setEids.
     */
    private String eids;
    private String aids;

    //::::传值需要
    private String currentIssue;
    /**
     * 通过彩种初始化
     * @param lotid
     * @param context
     */
    public void init(String lotid,Context context){
        //彩种id
        if(lotid == null){
            this.lotid = "3d";
        } else{
            this.lotid = lotid;
        }
        //排重期
        this.issue = "10";
        //默认精彩策略
        String kpis[] = CommonUtil.getNewKpiByLotid(context,this.lotid,arctype,"free_withoutOthers",false);
        // Takes the first kpi returned, which assumes a non-empty array; an empty one throws
        // ArrayIndexOutOfBoundsException.
        this.kpi = kpis[0];
        this.price = "20";
    }

    /**
     * The lottery comes from the article's lotid, or the given lotid when the article or its lotid
     * is null, or "3d" when that is null too.
     * kpi and eids change only when an article is given.
     */
    public void init(String lotid,Article article,Context context){
        //彩种id
        String lotids = article != null && article.getLotid() != null ? article.getLotid() : lotid;
        if(lotids == null){
            this.lotid = "3d";
        } else{
            this.lotid = lotids;
        }
        //排重期
        this.issue = "10";
        if(article != null){
            //article的价格不好转换，默认全部转入
            this.price = "all";
            String kpis[] = CommonUtil.getNewKpiByLotid(context,this.lotid,this.arctype,"free_withoutOthers",false);
            // Starts from the first kpi so that an article kpi missing from the list still leaves
            // a valid choice.
            this.kpi = kpis[0];

            //有被指定精彩策略，需要转和article的一样
            for (int i = 0;i < kpis.length;i++) {
                // The article kpi must be non-null here, because equals is called on it on the
                // first pass.
                if(article.getKpi().equals(kpis[i])){
                    this.kpi = article.getKpi();
                    break;
                }
            }
            // eids is copied only in this branch, so without an article the previous eids stay.
            this.eids = article.getEids();
        }else{
            // Without an article kpi is left as it was, unlike the other init, which always picks
            // the first kpi.
            this.price = "20";
        }

    }

    //UI部分的索引
    /**
     * 第几注的彩种
     * @return
     */
    public int getLotidIndex(){
        // Starts empty, so an arctype other than "arcs" or "dans" skips the loop and returns 0.
        String[] idLots = new String[0];
        if (arctype.equals("arcs")) {
            idLots = Constant.LOTIDS;
        } else if (arctype.equals("dans")) {
            idLots = Constant.OTHERIDS;
        }
        for (int i = 0;i < idLots.length;i++) {
            if(idLots[i].equals(this.lotid)){
                return i;
            }
        }
        // A lotid that is not in the list also gives 0, which cannot be told apart from the first
        // entry.
        return 0;
    }
    /**精彩策略kpi
     * 第几个精彩策略
     * @return
     */
    public int getKPIIndex(Context context){
        //kpis
        String kpis[] = CommonUtil.getNewKpiByLotid(context,this.getLotid(),
                                                            this.getArctype(),"free_withoutOthers",false);
        // Rebuilds the list with the same arguments init uses, so the index points into the list
        // init chose from.
        for (int i = 0;i < kpis.length;i++) {
            if(kpis[i].equals(this.kpi)){
                return i;
            }
        }
        return 0;
    }
    /**
     * 第几个排重期
     * @return
     */
    public int getIssueIndex(){
        // An issue value that is not in this list returns 0, the same as the first entry.
        ArrayList<String> list = CommonUtil.getBangdanKeyList(true,this.getArctype(),true);
        for (int i = 0;i < list.size();i++) {
            if(list.get(i).equals(this.issue)){
                return i;
            }
        }
        return 0;
    }
    /**
     * 第几个价格索引
     * @return
     */
    public int getPriceIndex(){
        // After the article form of init, price is "all", so the result depends on whether that
        // key is in the price list; otherwise it is 0.
        ArrayList<String> list = CommonUtil.getPriceKeyList();
        for (int i = 0;i < list.size();i++) {
            if(list.get(i).equals(this.price)){
                return i;
            }
        }
        return 0;
    }

    public String getLotid() {
        return lotid;
    }
    public void setLotid(String lotid) {
        this.lotid = lotid;
    }
    public String getKpi() {
        return kpi;
    }
    public void setKpi(String kpi) {
        this.kpi = kpi;
    }
    public String getPrice() {
        return price;
    }
    public void setPrice(String price) {
        this.price = price;
    }
    public String getArctype() {
        return arctype;
    }
    public void setArctype(String arctype) {
        this.arctype = arctype;
    }
    public String getIssue() {
        return issue;
    }
    public void setIssue(String issue) {
        this.issue = issue;
    }
    public int getAtleastIssue() {
        return atleastIssue;
    }

    public void setAtleastIssue(int atleastIssue) {
        this.atleastIssue = atleastIssue;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getHistory() {
        return history;
    }

    public void setHistory(String history) {
        this.history = history;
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

    public String getCurrentIssue() {
        return currentIssue;
    }

    public void setCurrentIssue(String currentIssue) {
        this.currentIssue = currentIssue;
    }
}
