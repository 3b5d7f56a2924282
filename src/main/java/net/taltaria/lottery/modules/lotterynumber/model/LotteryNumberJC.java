/*
 * Plain data holder for one match: its ids, week and stage, team names and ids, handicap, full and
 * half-time results, the winning number, the end time and the five cg_* entries. Every field is a
 * String with a matching getter and setter, and no method checks or converts anything.
 * LotteryNumberSFC keeps a list of these in its vslist.
 */
package net.taltaria.lottery.modules.lotterynumber.model;

/**
 * 比赛实体类
 *
 */
public class LotteryNumberJC extends BaseModel {
	private static final long serialVersionUID = 1L;
	/**
	 * Every field starts null and is only filled through its setter, so a caller must handle any
	 * of them still being null.
	 */
	private String id;
	private String week;
	private String stage;
	// 赛事ID
	private String cid;
	// 赛事别名
	private String cpAlias;
	// 主队ID
	private String homeId;
	// 主队名
	private String home;
	// 客队名
	private String away;
	// 客队ID
	private String awayId;
	/**
	 * The result and firstHalfResult fields are kept as raw text, and nothing here splits them
	 * into separate goals.
	 */
	private String result;
	private String firstHalfResult;
	// 让球
	private String letPoint;
	/**
	 * The winnum and endtime fields are also free text, and no format is enforced on the end time.
	 */
	private String winnum;
	private String endtime;
	// 比分
	private String cg_bf;
	// 半全场
	private String cg_bqc;
	// 总进球数
	private String cg_zqj;
	// 让球胜平负
	private String cg_rqspf;
	// 胜平负
	private String cg_spf;

	public String getWinnum() {
		return winnum;
	}

	public void setWinnum(String winnum) {
		this.winnum = winnum;
	}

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
