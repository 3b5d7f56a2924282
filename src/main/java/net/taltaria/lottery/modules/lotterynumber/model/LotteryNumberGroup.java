/*
 * Bean pairing a name and an expand flag with a list of LotteryNumber entries; it inherits
 * BaseModel's fields and computes nothing.
 */
package net.taltaria.lottery.modules.lotterynumber.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A named group of lotteries on the draw screen, open or closed.
 */
public class LotteryNumberGroup extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String name;
	/**
	 * Starts as an empty ArrayList, so getList is non-null until setList(null). getList returns
	 * this same list, so adding to it changes the group.
	 */
	private List<LotteryNumber> list = new ArrayList<LotteryNumber>();
	private boolean expand;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<LotteryNumber> getList() {
		return list;
	}

	public void setList(List<LotteryNumber> list) {
		this.list = list;
	}

	public boolean isExpand() {
		return expand;
	}

	public void setExpand(boolean expand) {
		this.expand = expand;
	}

}
