/*
 * Holds one draw or banner entry as strings, plus the status, message and num inherited from
 * BaseModel. Apart from the getters and setters, only getLotteryName computes anything: it asks
 * LotteryNumberUtils for the name that matches the current lotid. The two booleans start false,
 * and nothing ties the banner fields to the draw fields.
 */
package net.taltaria.lottery.modules.lotterynumber.model;

import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;

/**
 * One draw record of the old interface (KJdata.php, lotList.php, lotDetails.php, get_gaopin_*), also used
 * for the banner entries (id, title, pic, url). sjhIssue and sjnum are filled locally.
 */
public class LotteryNumber extends BaseModel {
	/**
	 * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
	 * field list.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * lotid is the only input of getLotteryName, so changing it through setLotid changes the name
	 * returned on the next call.
	 */
	private String lotid;
	private String issue;
	private String riqi;
	private String kjdate;
	/**
	 * kjnum and the other draw values are kept exactly as received, as text, with no parsing or
	 * splitting here.
	 */
	private String kjnum;
	private String sjh;
	private String sandan;
	private String kjih;
	private String kjih2;
	private String kjihissue;
	private String kjihissue2;
	private String gzm;
	private String jiangchi;
	private String xs;
	private String touzhu;
	private String buchong;
	/**
	 * j1 to j3 share their names with the fields of LotteryNumberSFCLevel, so a reader that maps
	 * by name fills them in the same way in both classes.
	 */
	private String j1;
	private String j2;
	private String j3;
	/**
	 * z1 to z9 are nine independent strings; nothing enforces a count or order among them.
	 */
	private String z1;
	private String z2;
	private String z3;
	private String z4;
	private String z5;
	private String z6;
	private String z7;
	private String z8;
	private String z9;
	/**
	 * lastIssue and nextIssue are text, so comparing or stepping issues needs parsing by the
	 * caller.
	 */
	private String lastIssue;
	private String nextIssue;
	private String openprizetime;
	/**
	 * id, title, pic and url live on the same object as the draw fields; nothing here links them
	 * to lotid or issue.
	 */
	private String id;
	private String title;
	private String pic;
	private String url;
	/**
	 * sjhIssue and sjnum are separate from sjh and kjnum; nothing in this class derives one pair
	 * from the other.
	 */
	private String sjhIssue;
	private String sjnum;
	/**
	 * collect and highFrequency are primitive booleans, so each instance starts with both false
	 * until a setter changes them.
	 */
	private boolean collect;
	private boolean highFrequency;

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

	public String getRiqi() {
		return riqi;
	}

	public void setRiqi(String riqi) {
		this.riqi = riqi;
	}

	public String getKjdate() {
		return kjdate;
	}

	public void setKjdate(String kjdate) {
		this.kjdate = kjdate;
	}

	public String getKjnum() {
		return kjnum;
	}

	public void setKjnum(String kjnum) {
		this.kjnum = kjnum;
	}

	public String getSjh() {
		return sjh;
	}

	public void setSjh(String sjh) {
		this.sjh = sjh;
	}

	public String getSandan() {
		return sandan;
	}

	public void setSandan(String sandan) {
		this.sandan = sandan;
	}

	public String getKjih() {
		return kjih;
	}

	public void setKjih(String kjih) {
		this.kjih = kjih;
	}

	public String getKjih2() {
		return kjih2;
	}

	public void setKjih2(String kjih2) {
		this.kjih2 = kjih2;
	}

	public String getKjihissue() {
		return kjihissue;
	}

	public void setKjihissue(String kjihissue) {
		this.kjihissue = kjihissue;
	}

	public String getKjihissue2() {
		return kjihissue2;
	}

	public void setKjihissue2(String kjihissue2) {
		this.kjihissue2 = kjihissue2;
	}

	public String getGzm() {
		return gzm;
	}

	public void setGzm(String gzm) {
		this.gzm = gzm;
	}

	public String getJiangchi() {
		return jiangchi;
	}

	public void setJiangchi(String jiangchi) {
		this.jiangchi = jiangchi;
	}

	public String getXs() {
		return xs;
	}

	public void setXs(String xs) {
		this.xs = xs;
	}

	public String getTouzhu() {
		return touzhu;
	}

	public void setTouzhu(String touzhu) {
		this.touzhu = touzhu;
	}

	public String getBuchong() {
		return buchong;
	}

	public void setBuchong(String buchong) {
		this.buchong = buchong;
	}

	public String getJ1() {
		return j1;
	}

	public void setJ1(String j1) {
		this.j1 = j1;
	}

	public String getJ2() {
		return j2;
	}

	public void setJ2(String j2) {
		this.j2 = j2;
	}

	public String getJ3() {
		return j3;
	}

	public void setJ3(String j3) {
		this.j3 = j3;
	}

	public String getZ1() {
		return z1;
	}

	public void setZ1(String z1) {
		this.z1 = z1;
	}

	public String getZ2() {
		return z2;
	}

	public void setZ2(String z2) {
		this.z2 = z2;
	}

	public String getZ3() {
		return z3;
	}

	public void setZ3(String z3) {
		this.z3 = z3;
	}

	public String getZ4() {
		return z4;
	}

	public void setZ4(String z4) {
		this.z4 = z4;
	}

	public String getZ5() {
		return z5;
	}

	public void setZ5(String z5) {
		this.z5 = z5;
	}

	public String getZ6() {
		return z6;
	}

	public void setZ6(String z6) {
		this.z6 = z6;
	}

	public String getZ7() {
		return z7;
	}

	public void setZ7(String z7) {
		this.z7 = z7;
	}

	public String getZ8() {
		return z8;
	}

	public void setZ8(String z8) {
		this.z8 = z8;
	}

	public String getZ9() {
		return z9;
	}

	public void setZ9(String z9) {
		this.z9 = z9;
	}

	public String getLastIssue() {
		return lastIssue;
	}

	public void setLastIssue(String lastIssue) {
		this.lastIssue = lastIssue;
	}

	public String getNextIssue() {
		return nextIssue;
	}

	public void setNextIssue(String nextIssue) {
		this.nextIssue = nextIssue;
	}

	public String getOpenprizetime() {
		return openprizetime;
	}

	public void setOpenprizetime(String openprizetime) {
		this.openprizetime = openprizetime;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getSjhIssue() {
		return sjhIssue;
	}

	public void setSjhIssue(String sjhIssue) {
		this.sjhIssue = sjhIssue;
	}

	public String getSjnum() {
		return sjnum;
	}

	public void setSjnum(String sjnum) {
		this.sjnum = sjnum;
	}

	public boolean isCollect() {
		return collect;
	}

	public void setCollect(boolean collect) {
		this.collect = collect;
	}

	public boolean isHighFrequency() {
		return highFrequency;
	}

	public void setHighFrequency(boolean highFrequency) {
		this.highFrequency = highFrequency;
	}

	/**
	 * Computed on every call, never cached. A null or unknown lotid goes straight to
	 * LotteryNumberUtils, whose handling decides the result.
	 */
	public String getLotteryName() {
		return LotteryNumberUtils.getLotnameByLotid(lotid);
	}

}
