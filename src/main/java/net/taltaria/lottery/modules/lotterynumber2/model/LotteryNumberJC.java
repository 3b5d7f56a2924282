/*
 * Holds one match record as string fields: ids, week, stage, end time, home and away teams,
 * results, letPoint, winnum and five cg_ fields. LotteryNumberSFC keeps a list of these in vslist.
 * The accessors only read and write their own fields, with no parsing or checks, so any format
 * rules belong to whoever fills them.
 */
package net.taltaria.lottery.modules.lotterynumber2.model;

import net.taltaria.lottery.modules.lotterynumber.model.BaseModel;

public class LotteryNumberJC extends BaseModel {
	private static final long serialVersionUID = 1L;
	/**
	 * Each field below is a String, including times, results and letPoint, so this class does no
	 * number or date conversion.
	 */
	private String id;
	private String week;
	private String stage;
	private String endtime;
	private String cid;
	private String cpAlias;
	private String homeId;
	private String home;
	private String away;
	private String awayId;
	/**
	 * result and firstHalfResult are separate fields, and neither is derived from the other.
	 */
	private String result;
	private String firstHalfResult;
	/**
	 * letPoint is kept as text, so callers must parse it themselves before doing arithmetic with
	 * it.
	 */
	private String letPoint;
	/**
	 * winnum is stored separately from result, and no code here keeps the two consistent.
	 */
	private String winnum;
	/**
	 * The five cg_ fields are independent strings with no shared logic in this class.
	 */
	private String cg_bf;
	private String cg_bqc;
	private String cg_zqj;
	private String cg_rqspf;
	private String cg_spf;

	public String getWinnum() {
		return winnum;
	}

	public void setWinnum(String winnum) {
		this.winnum = winnum;
	}

	/**
	 * Returns endtime exactly as set, without date parsing or validation.
	 */
	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getWeek() {
		return week;
	}

	public void setWeek(String week) {
		this.week = week;
	}

	public String getStage() {
		return stage;
	}

	public void setStage(String stage) {
		this.stage = stage;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getCpAlias() {
		return cpAlias;
	}

	public void setCpAlias(String cpAlias) {
		this.cpAlias = cpAlias;
	}

	public String getHomeId() {
		return homeId;
	}

	public void setHomeId(String homeId) {
		this.homeId = homeId;
	}

	public String getHome() {
		return home;
	}

	public void setHome(String home) {
		this.home = home;
	}

	public String getAway() {
		return away;
	}

	public void setAway(String away) {
		this.away = away;
	}

	public String getAwayId() {
		return awayId;
	}

	public void setAwayId(String awayId) {
		this.awayId = awayId;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getFirstHalfResult() {
		return firstHalfResult;
	}

	public void setFirstHalfResult(String firstHalfResult) {
		this.firstHalfResult = firstHalfResult;
	}

	public String getLetPoint() {
		return letPoint;
	}

	public void setLetPoint(String letPoint) {
		this.letPoint = letPoint;
	}

	public String getCg_bf() {
		return cg_bf;
	}

	public void setCg_bf(String cg_bf) {
		this.cg_bf = cg_bf;
	}

	public String getCg_bqc() {
		return cg_bqc;
	}

	public void setCg_bqc(String cg_bqc) {
		this.cg_bqc = cg_bqc;
	}

	public String getCg_zqj() {
		return cg_zqj;
	}

	public void setCg_zqj(String cg_zqj) {
		this.cg_zqj = cg_zqj;
	}

	public String getCg_rqspf() {
		return cg_rqspf;
	}

	public void setCg_rqspf(String cg_rqspf) {
		this.cg_rqspf = cg_rqspf;
	}

	public String getCg_spf() {
		return cg_spf;
	}

	public void setCg_spf(String cg_spf) {
		this.cg_spf = cg_spf;
	}

}
