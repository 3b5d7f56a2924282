/*
 * Holds one prize-level row: a name, zhu and money as text, plus c, condition, examples, a
 * description and a hasTouzhu flag. The only logic is in getC, which prefers condition over c. The
 * other accessors read or write their own field unchanged.
 */
package net.taltaria.lottery.modules.lotterynumber2.model;

import net.taltaria.lottery.modules.lotterynumber.model.BaseModel;
import net.taltaria.lottery.utils.StringUtils;

public class LotteryNumberAward extends BaseModel {
	private static final long serialVersionUID = 1L;
	/**
	 * 等级名称
	 */
	private String name;
	/**
	 * 注数
	 */
	private String zhu;
	/**
	 * 金额
	 */
	private String money;
	private String c;
	private String lotid;
	private String condition;
	private String example1;
	private String example2;
	private String desc;
	// 代表中奖记录有投注方式
	private boolean hasTouzhu;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getZhu() {
		return zhu;
	}

	public void setZhu(String zhu) {
		this.zhu = zhu;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	/**
	 * Chooses between two fields, for example condition "A" and c "B" gives "A", while an empty
	 * condition and c "B" gives "B".
	 */
	public String getC() {
		// condition 非空时优先返回 condition
		if (!StringUtils.isEmpty(condition)) {
			return condition;
		}
		return c;
	}

	/**
	 * While condition is non-empty, a value set here is hidden from getC.
	 */
	public void setC(String c) {
		this.c = c;
	}

	public String getLotid() {
		return lotid;
	}

	public void setLotid(String lotid) {
		this.lotid = lotid;
	}

	/**
	 * Returns condition as stored, without the fallback to c that getC applies.
	 */
	public String getCondition() {
		return condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public String getExample1() {
		return example1;
	}

	public void setExample1(String example1) {
		this.example1 = example1;
	}

	public String getExample2() {
		return example2;
	}

	public void setExample2(String example2) {
		this.example2 = example2;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * hasTouzhu is a primitive boolean, so it is false unless set.
	 */
	public boolean isHasTouzhu() {
		return hasTouzhu;
	}

	public void setHasTouzhu(boolean hasTouzhu) {
		this.hasTouzhu = hasTouzhu;
	}

}
