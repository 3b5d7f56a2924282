/*
 * Plain bean for one prize tier: eight strings of its own plus BaseModel's status, message and
 * num. All values, including amount and number, stay text with no parsing or checks, so any
 * sorting or arithmetic on them is left to the caller.
 */
package net.taltaria.lottery.modules.lotterynumber.model;

/**
 * One prize tier of a draw, filled locally.
 */
public class LotteryNumberAward extends BaseModel {
	private static final long serialVersionUID = 1L;
	/**
	 * awards, number and amount are free text; an empty or missing value is stored as given, or
	 * left null.
	 */
	private String awards;
	private String number;
	private String amount;
	private String lotid;
	private String condition;
	private String example1;
	private String example2;
	private String desc;

	public String getAwards() {
		return awards;
	}

	public void setAwards(String awards) {
		this.awards = awards;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getLotid() {
		return lotid;
	}

	public void setLotid(String lotid) {
		this.lotid = lotid;
	}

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

}
