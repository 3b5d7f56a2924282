/*
 * Models one priced item (name, lookup key, price text, description, a selection flag and an add
 * time) and offers static helpers over a list of items. Two helpers split the list by whether each
 * key contains "bao_all". Three others return the price of the first item whose key is exactly
 * "bao_day", "bao_week" or "bao_month". Every helper expects a non-null list whose items all have
 * non-null keys.
 */
package net.taltaria.model.cqssc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SetPrices implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;
	private String key;
	/**
	 * The four-argument constructor leaves this false and addtime 0.
	 */
	private boolean selected;
	private String price;
	private String desc;
	private long addtime;

	public SetPrices() {
		super();
	}


	public SetPrices(String name, String key, String price, String desc) {
		super();
		this.name = name;
		this.key = key;
		this.price = price;
		this.desc = desc;
	}


	/**
	 * key 不含 bao_all 的价格项
	 */
	public static List<SetPrices> getByONEPrice(List<SetPrices> list) {
		List<SetPrices> prices = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			SetPrices p = list.get(i);
			// This is a substring test, so any key containing "bao_all" anywhere is excluded; the
			// same item objects are kept in their original order.
			if (p.getKey().indexOf("bao_all") == -1) {
				prices.add(p);
			}
		}
		return prices;
	}

	/**
	 * key 含 bao_all 的价格项
	 */
	public static List<SetPrices> getByALLPrice(List<SetPrices> list) {
		List<SetPrices> prices = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			SetPrices p = list.get(i);
			// This is the exact complement of getByONEPrice, so each item lands in exactly one of
			// the two results.
			if (p.getKey().indexOf("bao_all") > -1) {
				prices.add(p);
			}
		}
		return prices;
	}

	public static String getByDayPrice(List<SetPrices> list) {
		// The first match wins and later duplicates are ignored; when no key matches, "" is
		// returned, just as for a matching item whose price is "".
		for (int i = 0; i < list.size(); i++) {
			SetPrices p = list.get(i);
			if (p.getKey().equals("bao_day")) {
				return p.getPrice();
			}
		}
		return "";
	}

	public static String getByWeekPrice(List<SetPrices> list) {
		// Same first-match search as getByDayPrice, keyed on "bao_week".
		for (int i = 0; i < list.size(); i++) {
			SetPrices p = list.get(i);
			if (p.getKey().equals("bao_week")) {
				return p.getPrice();
			}
		}
		return "";
	}

	public static String getByMonthPrice(List<SetPrices> list) {
		// Same first-match search, keyed on "bao_month".
		for (int i = 0; i < list.size(); i++) {
			SetPrices p = list.get(i);
			if (p.getKey().equals("bao_month")) {
				return p.getPrice();
			}
		}
		return "";
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public long getAddtime() {
		return addtime;
	}

	public void setAddtime(long addtime) {
		this.addtime = addtime;
	}

}
