/*
 * Holds one row of selectable SSItem cells with its title, key and optional group title and key.
 * The selection queries scan issueList from start or end, and clone copies the row with a fresh
 * list of per-item copies. include and addGroupToTitle stay true unless a constructor sets them.
 */
package net.taltaria.modules.suoshui.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SSRowBase implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private String title;
	private String key;
	private String groupTitle;
	private String groupKey;
	
	private boolean addGroupToTitle = true; //是否将小组名称加到标题中去
	
	/**
	 * Replaced wholesale by setIssueList; the getter returns this same list, so changes made
	 * through it affect this row.
	 */
	private List<SSItem> issueList = new ArrayList<SSItem>();
	
	private boolean include = true; // 是否包含与行投注
	
	/**
	 * Leaves title and key null with an empty issueList; clone starts from this.
	 */
	public SSRowBase(){}
	
	public SSRowBase(String title){
		super();
		this.title = title;
		this.include = true;
	}
	
	public SSRowBase(String title, String key){
		super();
		this.title = title;
		this.key = key;
	}
	
	/**
	 * Leaves include and addGroupToTitle at true.
	 */
	public SSRowBase(String title, String key, String groupTitle, String groupKey) {
		super();
		this.title = title;
		this.key = key;
		this.groupTitle = groupTitle;
		this.groupKey = groupKey;
	}
	
	public SSRowBase(String title, String key, String groupTitle,
			String groupKey, boolean include) {
		super();
		this.title = title;
		this.key = key;
		this.groupTitle = groupTitle;
		this.groupKey = groupKey;
		this.include = include;
	}
	
	/**
	 * Sets addGroupToTitle while include keeps its default of true.
	 */
	public SSRowBase(boolean addGroupToTitle, String title, String key, String groupTitle,
			String groupKey) {
		this(title, key, groupTitle, groupKey);
		this.addGroupToTitle = addGroupToTitle;
	}
	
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
	 * Stops at the first selected cell; an empty list gives false.
	 */
	public boolean hasValues(){
		boolean has = false;
		for(int i=0; i<issueList.size(); i++){
			SSItem item = issueList.get(i);
			if(item.isSelected()){
				has = true;
				break;
			}
		}
		return has;
	}
	
	/**
	 * Counts every selected cell, e.g. cells 2, 5 and 9 selected out of ten gives 3.
	 */
	public int countOfSelected(){
		int count = 0;
		for(int i=0; i<issueList.size(); i++){
			SSItem item = issueList.get(i);
			if(item.isSelected()){
				count += 1;
			}
		}
		return count;
	}
	
	/**
	 * Gives the selected cell nearest the end, e.g. cells 2 and 5 selected gives cell 5, or null
	 * when none is selected.
	 */
	public SSItem getLastSelectedItem(){
		SSItem item = null;
		// 从后往前查找第一个选中的格子
		for(int i=issueList.size()-1; i>=0; i--){
			SSItem tempItem = issueList.get(i);
			if(tempItem.isSelected()){
				item = tempItem;
				break;
			}
		}
		return item;
	}
	
	/**
	 * Copies the fields directly and builds a new list from each item's clone, so adding or
	 * removing cells on the copy leaves this row's list unchanged.
	 */
	@Override
	public SSRowBase clone(){
		SSRowBase rowBase = new SSRowBase();
		rowBase.setTitle(title);
		rowBase.setKey(key);
		rowBase.groupTitle = groupTitle;
		rowBase.groupKey = groupKey;
		rowBase.addGroupToTitle = addGroupToTitle;
		rowBase.include = include;
		
		List<SSItem> issueList = new ArrayList<SSItem>();
		
		for(int i=0; i<this.issueList.size(); i++){
			SSItem item = this.issueList.get(i).clone();
			issueList.add(item);
		}
		
		rowBase.issueList = issueList;
		
		return rowBase;
	}
	
}
