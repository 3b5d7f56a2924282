/*
 * Serializable record of one issue, a kpi string, a list of TongjiItem entries and two more
 * strings, nums and uptime, all set and read through plain accessors.
 */
package net.taltaria.model;

import java.io.Serializable;
import java.util.List;

public class TongjiData implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private String issue;
	private String kpi;
	/**
	 * Null until setContent is called. getContent returns this same list object, so changes a
	 * caller makes to it show up in this record.
	 */
	private List<TongjiItem> content;
	private String nums;
	private String uptime;
	public String getIssue() {
		return issue;
	}
	public void setIssue(String issue) {
		this.issue = issue;
	}
	public String getKpi() {
		return kpi;
	}
	public void setKpi(String kpi) {
		this.kpi = kpi;
	}
	public List<TongjiItem> getContent() {
		return content;
	}
	public void setContent(List<TongjiItem> content) {
		this.content = content;
	}
	public String getNums() {
		return nums;
	}
	public void setNums(String nums) {
		this.nums = nums;
	}
	public String getUptime() {
		return uptime;
	}
	public void setUptime(String uptime) {
		this.uptime = uptime;
	}
	
	
}
