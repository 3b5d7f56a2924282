/*
 * Holds one article record as strings, a boolean star flag and a Long dbid, with public fields
 * alongside getters and setters. The no-argument constructor leaves every field null or false, and
 * the long constructor assigns each field from the argument of the same name. getAid and getEid
 * return id when their own field is empty, so an article known only by id still yields both
 * values. Code that reads the public aid or eid fields directly skips that fallback.
 * AnalyseFilter.init reads getLotid, getKpi and getEids from an instance of this class.
 */
package net.taltaria.model;

import java.io.Serializable;

import net.taltaria.lottery.modules.LCBaseModel;
import net.taltaria.lottery.utils.StringUtils;

public class Article extends LCBaseModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Leaves all fields null and star false, to be filled through setters or the public fields.
     */
    public Article() {

    }

    /**
     * The only private field; it is a boxed Long and null until set, so unboxing getDbid() into a
     * long throws when it is unset.
     */
    private Long dbid;
    /**
     * Source value for getAid and getEid when those fields are empty.
     */
    public String id; // 文章id 36390

    public String ename;// 专家名称
    public String aid; // 文章id 36390
    public String money; // 金币数 0
    public String issue;// 期号 2014133
    public String isout;// 是否出局 0
    public String eid; // 专家id 7
    public String ismoney;// 是否扣费 0
    public String chengji; // 收益竞猜 0

    public String time; // 时间 1407164052
    public String pubdate;// 时间 1407164052
    public String isok; // 是否中奖 0
    public String lotid;// 彩种ID qlc:七乐彩、dlt：大乐透、* ：多彩种
    public String award_code; // 开奖号码 "01,02,03"
    public String views;
    public String title; // 标题
    public String addtime;// 添加时间 1407164625
    /**
     * Price kept as text; AnalyseFilter.init does not parse it and sets its own price to "all"
     * instead.
     */
    public String point; // 价格 3
    public String content;// 内容 "价格=3"
    public String kpi;// 精彩策略E4_jymhf_1
    public String comefrom; // 来源
    public String sissue;// 开始期号 2014104
    public String eissue; // 结束期号 2014104

    public String dtype;
    public String locus;
    public String type;
    public String nowmoney;
    public String col;
    public String clicks;
    public String stararc;
    public String sanzi;

    public String headpicurl; // 头像
    public String p_type;
    /**
     * Read through both isStar and getStar, which return the same value.
     */
    public boolean star;
    public String yiyu;
    public String sjh;
    /**
     * Copied into AnalyseFilter.eids by the article form of init.
     */
    public String eids;

    /**
     * Assigns every argument to the field of the same name as given, with no null checks or
     * defaults.
     */
    public Article(Long dbid, String id, String ename, String aid, String money, String issue, String isout,
                   String eid, String ismoney, String chengji, String time, String pubdate, String isok, String lotid,
                   String award_code, String views, String title, String addtime, String point, String content, String kpi,
                   String comefrom, String sissue, String eissue, String dtype, String locus, String type, String nowmoney,
                   String col, String clicks, String stararc, String sanzi, String headpicurl, String p_type, boolean star,
                   String yiyu, String sjh, String eids) {
        super();
        this.dbid = dbid;
        this.id = id;
        this.ename = ename;
        this.aid = aid;
        this.money = money;
        this.issue = issue;
        this.isout = isout;
        this.eid = eid;
        this.ismoney = ismoney;
        this.chengji = chengji;
        this.time = time;
        this.pubdate = pubdate;
        this.isok = isok;
        this.lotid = lotid;
        this.award_code = award_code;
        this.views = views;
        this.title = title;
        this.addtime = addtime;
        this.point = point;
        this.content = content;
        this.kpi = kpi;
        this.comefrom = comefrom;
        this.sissue = sissue;
        this.eissue = eissue;

        this.dtype = dtype;
        this.locus = locus;
        this.type = type;
        this.nowmoney = nowmoney;
        this.col = col;

        this.clicks = clicks;
        this.stararc = stararc;
        this.sanzi = sanzi;
        this.headpicurl = headpicurl;
        this.p_type = p_type;
        this.star = star;

        this.yiyu = yiyu;
        this.sjh = sjh;
        this.eids = eids;

    }

    public String getLocus() {
        return this.locus;
    }

    public void setLocus(String locus) {
        this.locus = locus;
    }

    public String getSanzi() {
        return this.sanzi;
    }

    public void setSanzi(String sanzi) {
        this.sanzi = sanzi;
    }

    public String getYiyu() {
        return this.yiyu;
    }

    public void setYiyu(String yiyu) {
        this.yiyu = yiyu;
    }

    public String getSjh() {
        return this.sjh;
    }

    public void setSjh(String sjh) {
        this.sjh = sjh;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDtype() {
        return this.dtype;
    }

    public void setDtype(String dtype) {
        this.dtype = dtype;
    }

    public String getSissue() {
        return this.sissue;
    }

    public void setSissue(String sissue) {
        this.sissue = sissue;
    }

    public String getEissue() {
        return this.eissue;
    }

    public void setEissue(String eissue) {
        this.eissue = eissue;
    }

    /**
     * AnalyseFilter.init calls equals on this value, so it must be non-null whenever an article is
     * passed there.
     */
    public String getKpi() {
        return this.kpi;
    }

    public void setKpi(String kpi) {
        this.kpi = kpi;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddtime() {
        return this.addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getPoint() {
        return this.point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getViews() {
        return this.views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getAward_code() {
        return this.award_code;
    }

    public void setAward_code(String award_code) {
        this.award_code = award_code;
    }

    public String getPubdate() {
        return this.pubdate;
    }

    public void setPubdate(String pubdate) {
        this.pubdate = pubdate;
    }

    public String getIsok() {
        return this.isok;
    }

    public void setIsok(String isok) {
        this.isok = isok;
    }

    /**
     * AnalyseFilter.init falls back to the lotid it is given, or "3d", when this is null.
     */
    public String getLotid() {
        return this.lotid;
    }

    public void setLotid(String lotid) {
        this.lotid = lotid;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getEname() {
        return this.ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getAid() {
        //排除一个isEmpty的情况
        if (StringUtils.isEmpty(this.aid)) {
            // When StringUtils.isEmpty accepts aid, id is returned, which may itself be null; any
            // non-empty aid is returned unchanged, even when it differs from id.
            return this.id;
        }
        return this.aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getMoney() {
        return this.money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getIssue() {
        return this.issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getIsout() {
        return this.isout;
    }

    public void setIsout(String isout) {
        this.isout = isout;
    }

    public String getEid() {
        //排除一个isEmpty的情况
        if (StringUtils.isEmpty(this.eid)) {
            // Falls back to the same id field as getAid, so an article with neither aid nor eid
            // set returns the same value from both getters.
            return this.id;
        }
        return this.eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getIsmoney() {
        return this.ismoney;
    }

    public void setIsmoney(String ismoney) {
        this.ismoney = ismoney;
    }

    public String getChengji() {
        return this.chengji;
    }

    public void setChengji(String chengji) {
        this.chengji = chengji;
    }

    public String getComefrom() {
        return comefrom;
    }

    public void setComefrom(String comefrom) {
        this.comefrom = comefrom;
    }

    public String getNowmoney() {
        return this.nowmoney;
    }

    public void setNowmoney(String nowmoney) {
        this.nowmoney = nowmoney;
    }

    public String getCol() {
        return this.col;
    }

    public void setCol(String col) {
        this.col = col;
    }

    public String getClicks() {
        return this.clicks;
    }

    public void setClicks(String clicks) {
        this.clicks = clicks;
    }

    public String getStararc() {
        return this.stararc;
    }

    public void setStararc(String stararc) {
        this.stararc = stararc;
    }

    public boolean isStar() {
        return star;
    }

    public void setStar(boolean star) {
        this.star = star;
    }

    /**
     * Second accessor for star next to isStar; both read the same field.
     */
    public boolean getStar() {
        return star;
    }

    public Long getDbid() {
        return dbid;
    }

    public void setDbid(Long dbid) {
        this.dbid = dbid;
    }

    public String getHeadpicurl() {
        return headpicurl;
    }

    public void setHeadpicurl(String headpicurl) {
        this.headpicurl = headpicurl;
    }

    public String getEids() {
        return this.eids;
    }

    public void setEids(String eids) {
        this.eids = eids;
    }

    public String getP_type() {
        return p_type;
    }

    public void setP_type(String p_type) {
        this.p_type = p_type;
    }

    /**
     * Static accessor that returns the same version constant for every instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

}
