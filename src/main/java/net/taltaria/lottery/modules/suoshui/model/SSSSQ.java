package net.taltaria.lottery.modules.suoshui.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 缩水结果分页: one page of filtered combinations as the tools server returns it.
 */
public class SSSSQ {

	private List<ArrayList<String>> nums = new ArrayList<ArrayList<String>>();
	private int total;
	private int pages;

	public List<ArrayList<String>> getNums() {
		return nums;
	}

	public int getTotal() {
		return total;
	}

	public int getPages() {
		return pages;
	}
}
