/*
 * Holds the ChartHome groups of the chart home page as one cached model. The list starts empty, so
 * the getter returns a non-null list unless setCharHomeList was given null.
 */
package net.taltaria.lottery.modules.zst.model;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.lottery.modules.lotterynumber.model.BaseModel;

/**
 * 走势图首页缓存数据 Model
 * 
 */
public class ChartHomeCache extends BaseModel {
	private static final long serialVersionUID = 1L;

	public List<ChartHome> charHomeList = new ArrayList<>();

	public List<ChartHome> getCharHomeList() {
		return charHomeList;
	}

	public void setCharHomeList(List<ChartHome> charHomeList) {
		this.charHomeList = charHomeList;
	}
}
