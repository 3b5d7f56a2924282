/*
 * Wraps a list of LotteryNumberGroup objects so the whole list can be stored as one model object.
 */
package net.taltaria.lottery.modules.lotterynumber2.model;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.lottery.modules.lotterynumber.model.BaseModel;

public class LotteryNumberGroupCache extends BaseModel {
	private static final long serialVersionUID = 1L;

	/**
	 * The list starts empty, so it is never null unless a caller sets null, and because the field
	 * is public it can be replaced without the setter.
	 */
	public List<LotteryNumberGroup> lotteryNumberGroupList = new ArrayList<LotteryNumberGroup>();

	public List<LotteryNumberGroup> getLotteryNumberGroupList() {
		return lotteryNumberGroupList;
	}

	public void setLotteryNumberGroupList(List<LotteryNumberGroup> lotteryNumberGroupList) {
		this.lotteryNumberGroupList = lotteryNumberGroupList;
	}

}
