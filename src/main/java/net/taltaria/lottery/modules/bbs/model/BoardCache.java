/*
 * Holds the list of board groups. The list starts empty, so items can be added through the getter
 * without first calling the setter.
 */
package net.taltaria.lottery.modules.bbs.model;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.lottery.modules.lotterynumber.model.BaseModel;

/**
 * 板块类型缓存
 */
public class BoardCache extends BaseModel {
	private static final long serialVersionUID = 1L;

	public List<BoardGroup> boardGroupList = new ArrayList<BoardGroup>();

	public List<BoardGroup> getBoardGroupList() {
		return boardGroupList;
	}

	public void setBoardGroupList(List<BoardGroup> boardGroupList) {
		this.boardGroupList = boardGroupList;
	}
}
