/*
 * Models one block of the selection screen: a titled, keyed set of rows, where each row is a list
 * of SSItem entries that can be selected. Rows are kept either flat in rowList or grouped in
 * groupRowMap under an int key. clearValues, haveValues and resetTitles use groupRowMap whenever
 * it holds any entry, and use rowList otherwise. lotid must be set before addZSTItem or either
 * addSsrowBase overload that takes no names, because those methods call methods on it. resetTitles
 * relabels the row, group and item titles for the lottery named by its argument.
 */
package net.taltaria.lottery.modules.suoshui.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.taltaria.lottery.utils.StringUtils;

/**
 * 缩水选号基本模型
 */

public class SSBase implements Serializable {
	private static final long serialVersionUID = 1L;

	// 行key
	private String key;
	// 行标题
	private String title;

	private String tooltip;

	// 容错
	private boolean rongcuo;
	/**
	 * Both counters start at 0; this class only reads and writes them through their getters and
	 * setters.
	 */
	private int rc1 = 0;
	private int rc2 = 0;

	// 行模型
	private SSRowBase ssrowBase;
	// 多行模型
	private List<SSRowBase> rowList = new ArrayList<SSRowBase>();
	// 分组的多行模型 (分组号 -> 行列表)
	private Map<Integer, List<SSRowBase>> groupRowMap = new LinkedHashMap<Integer, List<SSRowBase>>();

	// 索引
	private int index;
	/**
	 * Starts true and changes only through setInclude; clearValues resets the rows' own include
	 * flags, not this one.
	 */
	private boolean include = true;

	private String lotid;

	private String charEN;

	/**
	 * Filled by addZSTItem and emptied by clearAllZSTItems.
	 */
	private List<SSItem> zstList = new ArrayList<SSItem>();

	/**
	 * Each constructor stores a fresh random UUID here, so two instances with the same title and
	 * key still differ unless setUuid overrides the value.
	 */
	private String uuid;

	public SSBase(String title, String key) {
		this.title = title;
		this.key = key;
		this.uuid = UUID.randomUUID().toString();
	}

	public SSBase(String title) {
		this.title = title;
		this.uuid = UUID.randomUUID().toString();
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getTooltip() {
		return tooltip;
	}

	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

	public boolean isRongcuo() {
		return rongcuo;
	}

	public void setRongcuo(boolean rongcuo) {
		this.rongcuo = rongcuo;
	}

	public List<SSRowBase> getRowList() {
		return rowList;
	}

	public void setRowList(List<SSRowBase> rowList) {
		this.rowList = rowList;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public Map<Integer, List<SSRowBase>> getGroupRowMap() {
		return groupRowMap;
	}

	public void setGroupRowMap(Map<Integer, List<SSRowBase>> groupRowMap) {
		this.groupRowMap = groupRowMap;
	}

	/**
	 * Wraps each value in an unselected SSItem and puts them in a new row with an empty title.
	 * That row becomes the primary row returned by getSsrowBase and is also appended to rowList.
	 * Calling this twice leaves two rows in rowList, and only the second is primary.
	 */
	public void setSsrowBase(String[] vals, String key) {
		List<SSItem> issueList = new ArrayList<SSItem>();
		SSRowBase row = new SSRowBase("", key);
		for (int j = 0; j < vals.length; j++) {
			issueList.add(new SSItem(vals[j], false));
		}
		row.setIssueList(issueList);
		this.ssrowBase = row;
		this.rowList.add(row);
	}

	public void addZSTItem(String title, String value) {
		this.addZSTItem(title, value, true);
	}

	/**
	 * When reset is true and lotid contains "ssq" or "dlt", every 百, 十 and 个 in the title becomes
	 * 1, 2 and 3, so "百位" is stored as "1位". Otherwise the title is kept as given. A null lotid
	 * throws NullPointerException here.
	 */
	public void addZSTItem(String title, String value, boolean reset) {
		
		if ((lotid.contains("ssq") || lotid.contains("dlt")) && reset) {
			title = title.replace("百", "1");
			title = title.replace("十", "2");
			title = title.replace("个", "3");
		}

		SSItem item = new SSItem(title, value, false);
		zstList.add(item);
	}

	public void clearAllZSTItems() {
		zstList.clear();
	}

	public void addSsrowBase(String key, String groupTitle, String[] vals) {
		// Only a lotid exactly equal to "ssq" or "dlt" yields null names, unlike the contains test
		// in addZSTItem. For example, vals {"07","12"} under "ssq" pair with "1" and "2", while
		// any other lotid pairs each value with itself.
		this.addSsrowBase(key, groupTitle, vals,
				(lotid.equals("ssq") || lotid.equals("dlt")) ? null : vals);
	}

	/**
	 * Builds one unselected SSItem per value and pairs vals[j] with names[j], or with the string
	 * of j+1 when names is null. A non-null names array must be at least as long as vals. The row
	 * gets key as its title argument and groupTitle as its key argument, and is appended to
	 * rowList.
	 */
	public void addSsrowBase(String key, String groupTitle, String[] vals,
			String[] names) {
		List<SSItem> issueList = new ArrayList<SSItem>();
		SSRowBase row = new SSRowBase(key, groupTitle);

		for (int j = 0; j < vals.length; j++) {
			issueList.add(new SSItem(vals[j], names == null ? (j + 1) + ""
					: names[j], false));
		}
		row.setIssueList(issueList);
		this.rowList.add(row);
	}

	public void addSsrowBase(SSRowBase row, String[] vals, int hash) {
		this.addSsrowBase(row, vals,
				(lotid.equals("ssq") || lotid.equals("dlt")) ? null : vals,
				hash);
	}

	public void addSsrowBase(SSRowBase row, String[] vals, String[] names,
			int hash) {
		// A group's list is created on the first row added under that hash. LinkedHashMap keeps
		// groups in first-insertion order, which is the order the scanning methods visit them.
		List<SSRowBase> rows = this.groupRowMap.get(hash);
		if (rows == null) {
			rows = new ArrayList<SSRowBase>();
			this.groupRowMap.put(hash, rows);
		}
		List<SSItem> issueList = new ArrayList<SSItem>();
		for (int j = 0; j < vals.length; j++) {
			issueList.add(new SSItem(vals[j], names == null ? (j + 1) + ""
					: names[j], false));
		}
		// The caller's row object itself is stored, and its issue list is replaced, not merged.
		row.setIssueList(issueList);
		rows.add(row);
	}

	/**
	 * Returns the row set by either setSsrowBase overload. If none was set, it falls back to the
	 * first row of rowList, which throws IndexOutOfBoundsException when rowList is empty.
	 */
	public SSRowBase getSsrowBase() {
		if (this.ssrowBase != null) {
			return this.ssrowBase;
		} else if (this.ssrowBase == null) {
			return this.rowList.get(0);
		}
		return null;
	}

	public void setSsrowBase(SSRowBase ssrowBase) {
		this.ssrowBase = ssrowBase;
	}

	/**
	 * Marks every row included and every item unselected. When groupRowMap has entries, only the
	 * grouped rows are reset and the rows in rowList keep their state.
	 */
	public void clearValues() {
		if (this.groupRowMap.size() > 0) {
			Object[] arrKey = this.groupRowMap.keySet().toArray();
			for (Object element : arrKey) {
				int hash = (Integer) element;
				List<SSRowBase> rows = this.groupRowMap.get(hash);

				for (int m = 0; m < rows.size(); m++) {
					SSRowBase row = rows.get(m);
					row.setInclude(true);
					for (int j = 0; j < row.getIssueList().size(); j++) {
						row.getIssueList().get(j).setSelected(false);
					}
				}
			}
		} else {
			for (int i = 0; i < this.rowList.size(); i++) {
				SSRowBase row = this.rowList.get(i);
				row.setInclude(true);
				for (int j = 0; j < row.getIssueList().size(); j++) {
					row.getIssueList().get(j).setSelected(false);
				}
			}
		}
	}

	/**
	 * Does nothing for an empty name or for one containing none of the listed markers. Otherwise
	 * it passes each row title, group title and item title through changeTitle. Group titles are
	 * passed with isGroupTitle true, so they are matched without the 位 suffix.
	 */
	public void resetTitles(String lotName) {
		if (StringUtils.isEmpty(lotName)) {
			return;
		}

		if (lotName.indexOf("前三") == -1 && lotName.indexOf("中三") == -1
				&& lotName.indexOf("后三") == -1
				&& lotName.indexOf("尾数123") == -1
				&& lotName.indexOf("尾数234") == -1
				&& lotName.indexOf("尾数345") == -1
				&& lotName.indexOf("尾数456") == -1
				&& lotName.indexOf("7星彩") == -1) {
			return;
		}

		if (this.groupRowMap.size() > 0) {
			Object[] arrKey = this.groupRowMap.keySet().toArray();
			for (Object element : arrKey) {
				int hash = (Integer) element;
				List<SSRowBase> rows = this.groupRowMap.get(hash);

				for (int m = 0; m < rows.size(); m++) {
					SSRowBase row = rows.get(m);
					row.setTitle(changeTitle(lotName, row.getTitle(), false));
					row.setGroupTitle(changeTitle(lotName,
							row.getGroupTitle(), true));

					for (int j = 0; j < row.getIssueList().size(); j++) {
						SSItem item = row.getIssueList().get(j);
						item.setTitle(changeTitle(lotName,
								item.getTitle(), false));
					}
				}
			}
		} else {
			for (int i = 0; i < this.rowList.size(); i++) {
				SSRowBase row = this.rowList.get(i);
				row.setTitle(changeTitle(lotName, row.getTitle(), false));
				row.setGroupTitle(changeTitle(lotName,
						row.getGroupTitle(), true));

				for (int j = 0; j < row.getIssueList().size(); j++) {
					SSItem item = row.getIssueList().get(j);
					item.setTitle(changeTitle(lotName,
							item.getTitle(), false));
				}
			}
		}
	}

	/**
	 * Maps position characters to the positions of the named lottery. Non-group titles change only
	 * where the character is followed by 位, while group titles change wherever the character
	 * appears. A null or blank input is returned unchanged. The outer branches are tested in
	 * order, so a name containing 双色球 never reaches the 前三 or 中三 branches at the end. 个 is left
	 * alone whenever the title contains 个数, which keeps that word intact.
	 */
	private String changeTitle(String lotName, String str, boolean isGroupTitle) {
		String title = str;
		if (str == null || str.trim().length() == 0) {
			return str;
		}
		String unit = isGroupTitle ? "" : "位";

		// Example: a name containing 双色球 and 尾数234 turns "百位十位个位" into "2位3位4位". Under 双色球, a name
		// containing 中三 matches no inner branch and keeps its title.
		if (lotName.indexOf("双色球") > -1) {
			if (lotName.indexOf("前三") > -1 || lotName.indexOf("尾数123") > -1) {
				title = str.replace("百" + unit, "1" + unit);
				title = title.replace("十" + unit, "2" + unit);
				if (title.indexOf("个数") == -1) {
					title = title.replace("个" + unit, "3" + unit);
				}
			} else if (lotName.indexOf("尾数234") > -1) {
				title = str.replace("百" + unit, "2" + unit);
				title = title.replace("十" + unit, "3" + unit);
				if (title.indexOf("个数") == -1) {
					title = title.replace("个" + unit, "4" + unit);
				}
			} else if (lotName.indexOf("尾数345") > -1) {
				title = str.replace("百" + unit, "3" + unit);
				title = title.replace("十" + unit, "4" + unit);
				if (title.indexOf("个数") == -1) {
					title = title.replace("个" + unit, "5" + unit);
				}
			} else if (lotName.indexOf("后三") > -1 || lotName.indexOf("尾数456") > -1) {
				title = str.replace("百" + unit, "4" + unit);
				title = title.replace("十" + unit, "5" + unit);
				if (title.indexOf("个数") == -1) {
					title = title.replace("个" + unit, "6" + unit);
				}
			}
		} else if (lotName.indexOf("大乐透") > -1) {
			if (lotName.indexOf("前三") > -1 || lotName.indexOf("尾数123") > -1) {
				title = str.replace("百" + unit, "1" + unit);
				title = title.replace("十" + unit, "2" + unit);
				if (title.indexOf("个数") == -1) {
					title = title.replace("个" + unit, "3" + unit);
				}
			} else if (lotName.indexOf("中三") > -1 || lotName.indexOf("尾数234") > -1) {
				title = str.replace("百" + unit, "2" + unit);
				title = title.replace("十" + unit, "3" + unit);
				if (title.indexOf("个数") == -1) {
					title = title.replace("个" + unit, "4" + unit);
				}
			} else if (lotName.indexOf("后三") > -1
					|| lotName.indexOf("尾数345") > -1) {
				title = str.replace("百" + unit, "3" + unit);
				title = title.replace("十" + unit, "4" + unit);
				if (title.indexOf("个数") == -1) {
					title = title.replace("个" + unit, "5" + unit);
				}
			}
		} else if (lotName.indexOf("7星彩") > -1) {
			title = str.replace("万" + unit, "1" + unit);
			title = title.replace("千" + unit, "2" + unit);
			title = title.replace("百" + unit, "3" + unit);
			title = title.replace("十" + unit, "4" + unit);
			title = title.replace("个" + unit, "5" + unit);
		} else if (lotName.indexOf("前三") > -1) {
			title = str.replace("百" + unit, "万" + unit);
			title = title.replace("十" + unit, "千" + unit);
			if (title.indexOf("个数") == -1) {
				title = title.replace("个" + unit, "百" + unit);
			}
		} else if (lotName.indexOf("中三") > -1) {
			title = str.replace("百" + unit, "千" + unit);
			title = title.replace("十" + unit, "百" + unit);
			if (title.indexOf("个数") == -1) {
				title = title.replace("个" + unit, "十" + unit);
			}
		}

		return title;

	}

	/**
	 * Returns true at the first selected item found. Grouped rows are searched when groupRowMap
	 * has entries and rowList otherwise; an empty structure gives false.
	 */
	public boolean haveValues() {
		if (this.groupRowMap.size() > 0) {
			Object[] arrKey = this.groupRowMap.keySet().toArray();
			for (Object element : arrKey) {
				int hash = (Integer) element;
				List<SSRowBase> rows = this.groupRowMap.get(hash);

				for (int m = 0; m < rows.size(); m++) {
					SSRowBase row = rows.get(m);
					for (int j = 0; j < row.getIssueList().size(); j++) {
						if (row.getIssueList().get(j).isSelected()) {
							return true;
						}
					}
				}
			}
		} else {
			for (int i = 0; i < this.rowList.size(); i++) {
				SSRowBase row = this.rowList.get(i);
				for (int j = 0; j < row.getIssueList().size(); j++) {
					if (row.getIssueList().get(j).isSelected()) {
						return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * Looks only at the first row of rowList and ignores groupRowMap; an empty rowList throws
	 * IndexOutOfBoundsException.
	 */
	public boolean ssqBlueHaveValues() {
		SSRowBase row = this.rowList.get(0);

		for (int j = 0; j < row.getIssueList().size(); j++) {
			if (row.getIssueList().get(j).isSelected()) {
				return true;
			}
		}
		return false;
	}

	public int getRc1() {
		return rc1;
	}

	public void setRc1(int rc1) {
		this.rc1 = rc1;
	}

	public int getRc2() {
		return rc2;
	}

	public void setRc2(int rc2) {
		this.rc2 = rc2;
	}

	public boolean isInclude() {
		return include;
	}

	public void setInclude(boolean include) {
		this.include = include;
	}

	public String getLotid() {
		return lotid;
	}

	public void setLotid(String lotid) {
		this.lotid = lotid;
	}

	public String getCharEN() {
		return charEN;
	}

	public void setCharEN(String charEN) {
		this.charEN = charEN;
	}

	public List<SSItem> getZstList() {
		return zstList;
	}

	public void setZstList(List<SSItem> zstList) {
		this.zstList = zstList;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
