/*
 * Models one selection panel: a title and key plus rows of selectable items, kept either as a flat
 * list or as lists grouped under integer keys. The setSsrowBase and addSsrowBase methods build
 * rows from string arrays; the grouped overloads fill groupRowMap and the others fill rowList.
 * clearValues, resetTitles and haveValues look only at groupRowMap once it has any entry, and use
 * rowList otherwise. The addSsrowBase overloads without an id array read lotid, so setLotid must
 * come first.
 */
package net.taltaria.modules.suoshui.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SSBase implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private String title;
	private String key;
	private String tooltip;
	private boolean rongcuo;
	private List<SSRowBase> rowList = new ArrayList<SSRowBase>();
	/**
	 * Row chosen by either setSsrowBase; when null, getSsrowBase falls back to the first flat row.
	 */
	private SSRowBase ssrowBase;
	private int index;
	/**
	 * Rows grouped by a caller-chosen integer key; each list is created on first use.
	 */
	private Map<Integer, List<SSRowBase>> groupRowMap = new HashMap<Integer, List<SSRowBase>>();
	private boolean include = true;
	private int rc1 = 0, rc2 = 0;
	private String lotid, charEN;
	
	public SSBase(String title){
		super();
		this.title = title;
	}
	
	public SSBase(String title, String key){
		super();
		this.title = title;
		this.key = key;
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
	 * Builds an untitled row of unselected items and appends it to rowList; it also becomes the
	 * explicit row, so after two calls rowList has two rows and getSsrowBase returns the second.
	 */
	public void setSsrowBase(String[] rowArray, String key){
		List<SSItem> itemList = new ArrayList<SSItem>();
		SSRowBase ssrowBase = new SSRowBase("", key);
		
		for(int i=0; i<rowArray.length; i++){
			itemList.add(new SSItem(rowArray[i], false));
		}
		
		ssrowBase.setIssueList(itemList);
		
		this.ssrowBase = ssrowBase;
		
		rowList.add(this.ssrowBase);
	}
	
	/**
	 * For lotid "ssq" or "dlt" the ids become positions; otherwise each item's text is reused as
	 * its id. An unset lotid throws NullPointerException.
	 */
	public void addSsrowBase(String title, String key, String[] rowArray){
		addSsrowBase(title, key, rowArray, (lotid.equals("ssq") || lotid.equals("dlt"))?null:rowArray);
	}
	
	/**
	 * Each item gets rowIdArray[i], or its 1-based position as text when rowIdArray is null, e.g.
	 * three values give "1", "2", "3"; rowIdArray must be at least as long as rowArray.
	 */
	public void addSsrowBase(String title, String key, String[] rowArray, String[] rowIdArray){
		List<SSItem> itemList = new ArrayList<SSItem>();
		SSRowBase tempSSRowBase = new SSRowBase(title, key);
		for(int i=0; i<rowArray.length; i++){
			itemList.add(new SSItem(rowArray[i], (rowIdArray==null)?(""+(i+1)):rowIdArray[i], false));
		}
		tempSSRowBase.setIssueList(itemList);
		
		rowList.add(tempSSRowBase);
	}
	
	public void addSsrowBase(SSRowBase ssRowBase,	String[] rowArray, int mapKey){
		addSsrowBase(ssRowBase, rowArray, (lotid.equals("ssq") || lotid.equals("dlt"))?null:rowArray, mapKey);
	}

	/**
	 * The caller's row has its items replaced, not merged, and goes only into the list under
	 * mapKey, never into rowList.
	 */
	public void addSsrowBase(SSRowBase ssRowBase, String[] rowArray, String[] rowIdArray, int mapKey){
		List<SSRowBase> tempRowList = groupRowMap.get(mapKey);
		
		if(tempRowList==null){
			tempRowList = new ArrayList<SSRowBase>();
			groupRowMap.put(mapKey, tempRowList);
		}
		
		List<SSItem> itemList = new ArrayList<SSItem>();
		for(int i=0; i<rowArray.length; i++){
			itemList.add(new SSItem(rowArray[i], (rowIdArray==null)?(""+(i+1)):rowIdArray[i], false));
		}
		ssRowBase.setIssueList(itemList);
		
		tempRowList.add(ssRowBase);
	}
	
	/**
	 * With no explicit row and an empty rowList, get(0) throws IndexOutOfBoundsException.
	 */
	public SSRowBase getSsrowBase() {
		if(ssrowBase!=null){
			return this.ssrowBase;
		} else if(ssrowBase==null){
			return this.rowList.get(0);
		}
		return null;
	}

	public void setSsrowBase(SSRowBase ssrowBase) {
		this.ssrowBase = ssrowBase;
	}

	/**
	 * Marks every row included and deselects every item in the active store; titles and the
	 * panel's own include flag stay as they are.
	 */
	public void clearValues(){
		if(groupRowMap.size()>0){
			Set<Integer> set = groupRowMap.keySet();
			Iterator<Integer> ite = set.iterator();
			while(ite.hasNext()){
				int key = ite.next();
				List<SSRowBase> tempSSRowBase = groupRowMap.get(key);
				
				for(int i=0; i<tempSSRowBase.size(); i++){
					SSRowBase ssrowBase = tempSSRowBase.get(i);
					ssrowBase.setInclude(true);
					for(int j=0; j<ssrowBase.getIssueList().size(); j++){
						SSItem item = ssrowBase.getIssueList().get(j);
						item.setSelected(false);
					}
				}
			}
		} else{
			for(int i=0; i<rowList.size(); i++){
				SSRowBase ssrowBase = rowList.get(i);
				ssrowBase.setInclude(true);
				for(int j=0; j<ssrowBase.getIssueList().size(); j++){
					SSItem item = ssrowBase.getIssueList().get(j);
					item.setSelected(false);
				}
			}
		}
	}
	
	/**
	 * Acts only when type contains 前三 or 中三, otherwise nothing changes, not even selections. On a
	 * match it shifts place words in row, group and item titles and clears selections. Titles are
	 * rewritten in place, so a second call shifts them again.
	 */
	public void resetTitles(String type){
		if(type.indexOf("前三")!=-1||type.indexOf("中三")!=-1){
			if(groupRowMap.size()>0){
				Set<Integer> set = groupRowMap.keySet();
				Iterator<Integer> ite = set.iterator();
				while(ite.hasNext()){
					int key = ite.next();
					List<SSRowBase> tempSSRowBase = groupRowMap.get(key);
					
					for(int i=0; i<tempSSRowBase.size(); i++){
						SSRowBase ssrowBase = tempSSRowBase.get(i);
						ssrowBase.setTitle(changeTitle(type, ssrowBase.getTitle()));
						ssrowBase.setGroupTitle(changeTitle(type, ssrowBase.getGroupTitle()));
						ssrowBase.setInclude(true);
						for(int j=0; j<ssrowBase.getIssueList().size(); j++){
							SSItem item = ssrowBase.getIssueList().get(j);
							item.setTitle(changeTitle(type, item.getTitle()));
							item.setSelected(false);
						}
					}
				}
			} else{
				for(int i=0; i<rowList.size(); i++){
					SSRowBase ssrowBase = rowList.get(i);
					ssrowBase.setTitle(changeTitle(type, ssrowBase.getTitle()));
					ssrowBase.setGroupTitle(changeTitle(type, ssrowBase.getGroupTitle()));
					ssrowBase.setInclude(true);
					for(int j=0; j<ssrowBase.getIssueList().size(); j++){
						SSItem item = ssrowBase.getIssueList().get(j);
						item.setTitle(changeTitle(type, item.getTitle()));
						item.setSelected(false);
					}
				}
			}
		}
	}
	
	/**
	 * 前三 maps 百, 十, 个 to 万, 千, 百, and 中三 maps them to 千, 百, 十; null or blank titles come back
	 * unchanged.
	 */
	private String changeTitle(String type, String title){
		if(title==null||title.trim().length()==0){
			return title;
		}
		
		// The steps run from the highest place down so a word made by one step isn't changed by a
		// later one: with 前三, 个位 becomes 百位 only in the last step, after 百 was already turned into
		// 万.
		if(type.indexOf("前三")>-1){
			title = title.replace("百", "万").replace("十", "千").replace("个", "百");
		} else if(type.indexOf("中三")>-1){
			title = title.replace("百", "千").replace("十", "百").replace("个", "十");
		}
		return title;
	}
	
	/**
	 * Returns true at the first selected item in the active store; false if nothing is selected or
	 * there are no rows.
	 */
	public boolean haveValues(){
		if(groupRowMap.size()>0){
			Set<Integer> set = groupRowMap.keySet();
			Iterator<Integer> ite = set.iterator();
			while(ite.hasNext()){
				int key = ite.next();
				List<SSRowBase> tempSSRowBase = groupRowMap.get(key);
				
				for(int i=0; i<tempSSRowBase.size(); i++){
					SSRowBase ssrowBase = tempSSRowBase.get(i);
					for(int j=0; j<ssrowBase.getIssueList().size(); j++){
						SSItem item = ssrowBase.getIssueList().get(j);
						if(item.isSelected()){
							return true;
						}
					}
				}
			}
		} else{
			for(int i=0; i<rowList.size(); i++){
				SSRowBase ssrowBase = rowList.get(i);
				for(int j=0; j<ssrowBase.getIssueList().size(); j++){
					SSItem item = ssrowBase.getIssueList().get(j);
					if(item.isSelected()){
						return true;
					}
				}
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
}
