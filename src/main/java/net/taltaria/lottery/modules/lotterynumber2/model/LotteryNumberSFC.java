/*
 * Holds one draw record with lotid, issue, date, winnum, a levelinfo object and vslist, a list of
 * LotteryNumberJC match records. The accessors only read and write their own fields.
 */
package net.taltaria.lottery.modules.lotterynumber2.model;

import java.util.ArrayList;

import net.taltaria.lottery.modules.lotterynumber.model.BaseModel;

public class LotteryNumberSFC extends BaseModel {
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
	 * 奖级详情
	 */
	private LotteryNumberSFCLevel levelinfo;
	/**
	 * vslist is null until setVslist is called.
	 */
	private ArrayList<LotteryNumberJC> vslist;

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
	 * Returns the stored levelinfo object, or null if it was never set.
	 */
	public LotteryNumberSFCLevel getLevelinfo() {
		return levelinfo;
	}

	public void setLevelinfo(LotteryNumberSFCLevel levelinfo) {
		this.levelinfo = levelinfo;
	}

	/**
	 * Returns the stored list itself, so changes made to it change this record.
	 */
	public ArrayList<LotteryNumberJC> getVslist() {
		return vslist;
	}

	public void setVslist(ArrayList<LotteryNumberJC> vslist) {
		this.vslist = vslist;
	}

}
