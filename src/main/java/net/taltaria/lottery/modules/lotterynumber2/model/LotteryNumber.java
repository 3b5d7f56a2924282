/*
 * Holds one draw-result record as plain text fields, with separate issue and number pairs for the
 * kjh, sjh and gzm groups, plus the combined kjh, sjh and gzm strings. Every accessor just reads
 * or writes its own field, so setting one field never updates a related one. The one derived value
 * is the lottery name, looked up from lotid on each call. Prize-level rows hang off the record as
 * a list of LotteryNumberAward.
 */
package net.taltaria.lottery.modules.lotterynumber2.model;

import java.util.ArrayList;

import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.modules.lotterynumber.model.BaseModel;

public class LotteryNumber extends BaseModel {
	private static final long serialVersionUID = 1L;
	/**
	 * 彩种ID
	 */
	private String lotid;
	/**
	 * 期号
	 */
	private String issue;
	/**
	 * 开奖日期
	 */
	private String kjdate;
	/**
	 * 开奖号
	 */
	private String winnum;

	/**
	 * 开奖号-期号
	 */
	private String kjh_issue;
	/**
	 * 开奖号-开奖号
	 */
	private String kjh_winnum;

	/**
	 * 试机号-期号
	 */
	private String sjh_issue;
	/**
	 * 试机号-开奖号
	 */
	private String sjh_winnum;

	/**
	 * 关注码-期号
	 */
	private String gzm_issue;
	/**
	 * 关注码-开奖号
	 */
	private String gzm_winnum;
	/**
	 * 是否收藏
	 */
	private boolean collect;
	/**
	 * 开奖日期
	 */
	private String riqi;
	/**
	 * 期号-开奖号码
	 */
	private String kjh;
	/**
	 * 期号-试机号码
	 */
	private String sjh;
	/**
	 * 期号-关注码
	 */
	private String gzm;
	/**
	 * 是否展开当前行
	 */
	private boolean expand = false;
	/**
	 * 奖级详情
	 */
	private ArrayList<LotteryNumberAward> jiang;
	/**
	 * 北单开奖号对应的剧场
	 */
	private String bc;
	/**
	 * 投注区
	 */
	private String tz;
	/**
	 * 开奖号(冠军：02， 亚军：16)
	 */
	private String jc;

	/**
	 * lotid also drives getLotteryName, so changing it changes the name that method returns.
	 */
	public String getLotid() {
		return lotid;
	}

	public void setLotid(String lotid) {
		this.lotid = lotid;
	}

	public String getIssue() {
		return issue;
	}

	public void setIssue(String issue) {
		this.issue = issue;
	}

	public String getKjdate() {
		return kjdate;
	}

	public void setKjdate(String kjdate) {
		this.kjdate = kjdate;
	}

	public String getWinnum() {
		return winnum;
	}

	public void setWinnum(String winnum) {
		this.winnum = winnum;
	}

	/**
	 * kjh_issue, kjh_winnum and kjh are stored independently; nothing here builds one from the
	 * others, so callers must fill each one they read.
	 */
	public String getKjh_issue() {
		return kjh_issue;
	}

	public void setKjh_issue(String kjh_issue) {
		this.kjh_issue = kjh_issue;
	}

	public String getKjh_winnum() {
		return kjh_winnum;
	}

	public void setKjh_winnum(String kjh_winnum) {
		this.kjh_winnum = kjh_winnum;
	}

	public String getSjh_issue() {
		return sjh_issue;
	}

	public void setSjh_issue(String sjh_issue) {
		this.sjh_issue = sjh_issue;
	}

	public String getSjh_winnum() {
		return sjh_winnum;
	}

	public void setSjh_winnum(String sjh_winnum) {
		this.sjh_winnum = sjh_winnum;
	}

	public String getGzm_issue() {
		return gzm_issue;
	}

	public void setGzm_issue(String gzm_issue) {
		this.gzm_issue = gzm_issue;
	}

	public String getGzm_winnum() {
		return gzm_winnum;
	}

	public void setGzm_winnum(String gzm_winnum) {
		this.gzm_winnum = gzm_winnum;
	}

	/**
	 * collect is a primitive boolean, so it reads false until it is set.
	 */
	public boolean isCollect() {
		return collect;
	}

	public void setCollect(boolean collect) {
		this.collect = collect;
	}

	public String getRiqi() {
		return riqi;
	}

	public void setRiqi(String riqi) {
		this.riqi = riqi;
	}

	/**
	 * This returns only what setKjh stored; it is not combined from kjh_issue and kjh_winnum.
	 */
	public String getKjh() {
		return kjh;
	}

	public void setKjh(String kjh) {
		this.kjh = kjh;
	}

	public String getSjh() {
		return sjh;
	}

	public void setSjh(String sjh) {
		this.sjh = sjh;
	}

	public String getGzm() {
		return gzm;
	}

	public void setGzm(String gzm) {
		this.gzm = gzm;
	}

	/**
	 * expand starts false, so every new record begins collapsed until setExpand(true) is called.
	 */
	public boolean isExpand() {
		return expand;
	}

	public void setExpand(boolean expand) {
		this.expand = expand;
	}

	/**
	 * Returns the stored list itself, or null if it was never set; adding to or removing from it
	 * changes this record's prize rows.
	 */
	public ArrayList<LotteryNumberAward> getJiang() {
		return jiang;
	}

	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show up
	 * here.
	 */
	public void setJiang(ArrayList<LotteryNumberAward> jiang) {
		this.jiang = jiang;
	}

	public String getBc() {
		return bc;
	}

	public void setBc(String bc) {
		this.bc = bc;
	}

	public String getTz() {
		return tz;
	}

	public void setTz(String tz) {
		this.tz = tz;
	}

	public String getJc() {
		return jc;
	}

	public void setJc(String jc) {
		this.jc = jc;
	}
	
	/**
	 * Computed on every call by passing lotid to LotteryNumberUtils.getLotnameByLotid and never
	 * cached, so it always follows the current lotid.
	 */
	public String getLotteryName(){
		return LotteryNumberUtils.getLotnameByLotid(lotid);
	}
}
