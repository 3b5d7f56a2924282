package net.taltaria.lottery.modules.lotterynumber2.model;

import net.taltaria.lottery.modules.lotterynumber.model.BaseModel;

/**
 * Prize levels of one 胜负彩 issue (levelinfo): j1, j2 胜负彩, j3 任选9.
 */
public class LotteryNumberSFCLevel extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String j1;
	private String j2;
	private String j3;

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

}
