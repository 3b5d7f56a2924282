/*
 * Carries one article record made of many string, int and boolean fields, read and written through
 * plain getters and setters. Two getters add logic. getIssue falls back from issue to _issue, and
 * getLotid returns "3d" when lotid is empty, so these getters never expose the empty raw value,
 * while get_issue and the fields themselves still hold it. Ints read 0 and booleans false until
 * they are set.
 */
package net.taltaria.model.cqssc;

import java.io.Serializable;

import net.taltaria.lottery.utils.StringUtils;

public class CQSSCArticle implements Serializable {

    /**
     * isfree and isout are kept as strings and returned exactly as stored, with no conversion to
     * boolean.
     */
    private String isfree;
    private String isout;

    /**
     * id, eid, aid and uid are independent strings with no format check, and each may be null.
     */
    private String id;
    private String eid;
    private String aid;
    /**
     * type and atype both start at 0 and are independent ints. Nothing here ties them together or
     * limits their range.
     */
    private int type = 0;
    private int atype = 0;
    private String pos;
    private String kpi;
    private String c;
    private String wz;
    private String money;
    private String acontent;
    private String ename;
    private String picurl;
    /**
     * collect, bfb, fans and count read 0 until set, so a real 0 cannot be told apart from a value
     * that was never supplied.
     */
    private int collect;
    private int bfb;
    private int fans;
    private int count;
    private String introduce;
    private String kpis;
    private String chance;
    private String cycle;
    private String sissue;

    private String chengji;

    private String c_con;
    private String c_win;

    public static final int SCH = 1;

    private String issues;
    private String isstop;
    private String rindex;
    private String rissue;

    /**
     * issue and _issue both hold an issue value. getIssue prefers issue and falls back to _issue
     * only when issue is empty.
     */
    private String issue;
    private String uid;

    private String eissue;
    private String kpiname;


    private String content;

    private String result;

    private String time;
    private String kjdate;

    /**
     * c_winnum, c_content, c_con and c_win are separate strings from winnum, content and the other
     * fields, and none of them is derived from another here.
     */
    private String c_winnum;

    private String winnum;
    private String c_content;
    /**
     * Primitive booleans, so they read false until set. Their getters are named isIspay and
     * isIsread after the field names.
     */
    private boolean ispay;
    private boolean isread;

    private String lotname;
    private String lotid;
    private String lotType;
    private String band;

    /**
     * Explicitly false by default. Its accessors are isLebi and setLebi, so the bean-style
     * property name derived from them is lebi, not isLebi.
     */
    private boolean isLebi = false;
    private String _issue;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public String getKpi() {
        return kpi;
    }

    public void setKpi(String kpi) {
        this.kpi = kpi;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getWz() {
        return wz;
    }

    public void setWz(String wz) {
        this.wz = wz;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }


    /**
     * Returns issue unless StringUtils.isEmpty reports it empty, and then returns _issue, which
     * may itself be null. Example: issue "" with _issue "A" gives "A"; issue "B" gives "B"
     * whatever _issue holds.
     */
    public String getIssue() {
        if (StringUtils.isEmpty(issue)) {
            return _issue;
        } else {
            return issue;
        }
    }

    public String getC_winnum() {
        return c_winnum;
    }

    public void setC_winnum(String c_winnum) {
        this.c_winnum = c_winnum;
    }

    /**
     * Sets only issue. While issue stays empty, getIssue keeps returning _issue.
     */
    public void setIssue(String issue) {
        this.issue = issue;
    }

    /**
     * Returns _issue as stored, without the fallback that getIssue applies.
     */
    public String get_issue() {
        return _issue;
    }

    public void set_issue(String _issue) {
        this._issue = _issue;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public int getBfb() {
        return bfb;
    }

    public void setBfb(int bfb) {
        this.bfb = bfb;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getLotType() {
        return lotType;
    }

    public void setLotType(String lotType) {
        this.lotType = lotType;
    }

    public String getBand() {
        return band;
    }

    public void setBand(String band) {
        this.band = band;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    /**
     * Returns "3d" whenever StringUtils.isEmpty reports lotid empty, so an unset article reads as
     * "3d" and setLotid(null) does not make this getter return null.
     */
    public String getLotid() {
        if (StringUtils.isEmpty(lotid)) {
            return "3d";
        }
        return lotid;
    }

    /**
     * Stores the value unchanged, even when empty. The "3d" default is applied only when the value
     * is read.
     */
    public void setLotid(String lotid) {
        this.lotid = lotid;
    }

    public String getIsfree() {
        return isfree;
    }

    public void setIsfree(String isfree) {
        this.isfree = isfree;
    }

    public String getIsout() {
        return isout;
    }

    public void setIsout(String isout) {
        this.isout = isout;
    }


    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getWinnum() {
        return winnum;
    }

    public void setWinnum(String winnum) {
        this.winnum = winnum;
    }


    public String getKjdate() {
        return kjdate;
    }

    public void setKjdate(String kjdate) {
        this.kjdate = kjdate;
    }


    public String getC_content() {
        return c_content;
    }

    public void setC_content(String c_content) {
        this.c_content = c_content;
    }


    public boolean isIspay() {
        return ispay;
    }

    public void setIspay(boolean ispay) {
        this.ispay = ispay;
    }

    public String getSissue() {
        return sissue;
    }

    public void setSissue(String sissue) {
        this.sissue = sissue;
    }

    public String getEissue() {
        return eissue;
    }

    public void setEissue(String eissue) {
        this.eissue = eissue;
    }

    public String getKpiname() {
        return kpiname;
    }

    public void setKpiname(String kpiname) {
        this.kpiname = kpiname;
    }


    public int getAtype() {
        return atype;
    }

    public void setAtype(int atype) {
        this.atype = atype;
    }

    public String getChance() {
        return chance;
    }

    public void setChance(String chance) {
        this.chance = chance;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getC_win() {
        return c_win;
    }

    public void setC_win(String c_win) {
        this.c_win = c_win;
    }

    public String getC_con() {
        return c_con;
    }

    public void setC_con(String c_con) {
        this.c_con = c_con;
    }

    public String getIssues() {
        return issues;
    }

    public void setIssues(String issues) {
        this.issues = issues;
    }

    public String getIsstop() {
        return isstop;
    }

    public void setIsstop(String isstop) {
        this.isstop = isstop;
    }

    public String getRindex() {
        return rindex;
    }

    public void setRindex(String rindex) {
        this.rindex = rindex;
    }

    public String getRissue() {
        return rissue;
    }

    public void setRissue(String rissue) {
        this.rissue = rissue;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLotname() {
        return lotname;
    }

    public void setLotname(String lotname) {
        this.lotname = lotname;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isIsread() {
        return isread;
    }

    public void setIsread(boolean isread) {
        this.isread = isread;
    }

    public String getKpis() {
        return kpis;
    }

    public void setKpis(String kpis) {
        this.kpis = kpis;
    }

    public String getChengji() {
        return chengji;
    }

    public void setChengji(String chengji) {
        this.chengji = chengji;
    }

    public boolean isLebi() {
        return isLebi;
    }

    /**
     * Writes the isLebi field. The parameter drops the "is" prefix.
     */
    public void setLebi(boolean lebi) {
        isLebi = lebi;
    }

    public String getAcontent() {
        return acontent;
    }

    public void setAcontent(String acontent) {
        this.acontent = acontent;
    }
}
