/*
 * Holds one row of selectable SSItem entries, with a title and key, an optional group title and
 * key, an include flag and a flag for appending the group title to the title. The selection
 * queries scan issueList in place. clone produces a copy that owns a new list of cloned items.
 */
package net.taltaria.lottery.modules.suoshui.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 缩水选号单行模型
 */

public class SSRowBase implements Serializable {
	private static final long serialVersionUID = 1L;

	// 标题
	private String title;
	private String key;

	// 组标题 (个,十,百)
	private String groupTitle;
	// 组key
	private String groupKey;

	/**
	 * Defaults to true, and constructors without an include argument keep that default.
	 */
	private boolean include = true;

	// 选号单项
	private List<SSItem> issueList = new ArrayList<SSItem>();

	// 是否把组标题追加到title的后面
	private boolean addGroupToTitle = true;

	public SSRowBase() {

	}

	public SSRowBase(String title) {
		this.title = title;
	}

	public SSRowBase(String title, String key) {
		this.title = title;
		this.key = key;
	}

	public SSRowBase(String title, String key, String groupTitle,
			String groupKey) {
		this.title = title;
		this.key = key;
		this.groupKey = groupKey;
		this.groupTitle = groupTitle;
	}

	/**
	 * Delegates to the four-argument constructor, then replaces the default addGroupToTitle.
	 */
	public SSRowBase(boolean addGroupToTitle, String title, String key,
			String groupTitle, String groupKey) {
		this(title, key, groupTitle, groupKey);
		this.addGroupToTitle = addGroupToTitle;
	}

	public SSRowBase(String title, String key, String groupTitle,
			String groupKey, boolean include) {
		this.title = title;
		this.key = key;
		this.groupKey = groupKey;
		this.groupTitle = groupTitle;
		this.include = include;
	}

	/**
	 * Chains to the five-argument constructor, so include is set first and addGroupToTitle second.
	 */
	public SSRowBase(String title, String key, String groupTitle,
			String groupKey, boolean include, boolean addGroupToTitle) {
		this(title, key, groupTitle, groupKey, include);
		this.addGroupToTitle = addGroupToTitle;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getGroupTitle() {
		return groupTitle;
	}

	public void setGroupTitle(String groupTitle) {
		this.groupTitle = groupTitle;
	}

	public boolean isInclude() {
		return include;
	}

	public void setInclude(boolean include) {
		this.include = include;
	}

	public List<SSItem> getIssueList() {
		return issueList;
	}

	public void setIssueList(List<SSItem> issueList) {
		this.issueList = issueList;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getGroupKey() {
		return groupKey;
	}

	public void setGroupKey(String groupKey) {
		this.groupKey = groupKey;
	}

	public boolean isAddGroupToTitle() {
		return addGroupToTitle;
	}

	public void setAddGroupToTitle(boolean addGroupToTitle) {
		this.addGroupToTitle = addGroupToTitle;
	}

	/**
	 * Stops at the first selected item and gives false for an empty list.
	 */
	public boolean hasValues() {
		for (int j = 0; j < this.issueList.size(); j++) {
			if (this.issueList.get(j).isSelected()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Counts every selected item, giving 0 for an empty list.
	 */
	public int countOfSelected() {
		int s = 0;
		for (int j = 0; j < this.issueList.size(); j++) {
			if (this.issueList.get(j).isSelected()) {
				s++;
			}
		}
		return s;
	}

	/**
	 * Scans from the end, so if the items at positions 2 and 5 are selected, the one at 5 is
	 * returned. Returns null when nothing is selected.
	 */
	public SSItem getLastSelectedItem() {
		for (int j = this.issueList.size() - 1; j >= 0; j--) {
			SSItem ssItem = this.issueList.get(j);
			if (ssItem.isSelected()) {
				return ssItem;
			}
		}
		return null;
	}

	/**
	 * Builds the copy through the no-arg constructor rather than Object.clone, so the class need
	 * not implement Cloneable. The string fields are shared. issueList is a new list filled with
	 * each item's SSItem.clone result, so adding to or removing from the copy's list leaves this
	 * row's list unchanged.
	 */
	@Override
	public SSRowBase clone() {
		SSRowBase _row = new SSRowBase();
		_row.title = this.title;
		_row.key = this.key;
		_row.groupTitle = this.groupTitle;
		_row.groupKey = this.groupKey;
		_row.addGroupToTitle = this.addGroupToTitle;
		_row.include = this.include;

		List<SSItem> _issueList = new ArrayList<SSItem>();
		for (int i = 0; i < this.issueList.size(); i++) {
			SSItem issue = this.issueList.get(i);
			_issueList.add(issue.clone());
		}
		_row.setIssueList(_issueList);

		return _row;
	}

}
