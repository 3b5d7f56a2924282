/*
 * Holds one issue of a lottery: its id, issue number, draw date and winning number as Strings, its
 * list of matches (vslist of LotteryNumberJC) and a LotteryNumberSFCLevel in levelinfo. It only
 * stores and returns these values.
 */
package net.taltaria.lottery.modules.lotterynumber.model;

import java.util.ArrayList;

/**
 * 胜负彩实体类
 */
public class LotteryNumberSFC extends BaseModel  {
	private static final long serialVersionUID = 1L;
	private String lotid;
	private String issue;
	private String kjdate;
	private String winnum;
	/**
	 * There is no initializer, so the list is null until setVslist is called. The getter returns
	 * the stored list itself, so changes made by a caller show up here.
	 */
	private ArrayList<LotteryNumberJC> vslist;
	private LotteryNumberSFCLevel levelinfo;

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

	public LotteryNumberSFCLevel getLevelinfo() {
		return levelinfo;
	}

	public void setLevelinfo(LotteryNumberSFCLevel levelinfo) {
		this.levelinfo = levelinfo;
	}

	public ArrayList<LotteryNumberJC> getVslist() {
		return vslist;
	}

	public void setVslist(ArrayList<LotteryNumberJC> vslist) {
		this.vslist = vslist;
	}

}
