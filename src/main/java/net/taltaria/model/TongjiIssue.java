/*
 * Serializable record of four strings (issue, winnum, nums and uptime) with plain getters and
 * setters. There is no parsing or validation, so each field stays null until it is set.
 */
package net.taltaria.model;

import java.io.Serializable;

public class TongjiIssue implements Serializable{

	private static final long serialVersionUID = 1L;
	private String issue;
	private String winnum;
	private String nums;
	private String uptime;
	public String getIssue() {
		return issue;
	}
	public void setIssue(String issue) {
		this.issue = issue;
	}
	public String getWinnum() {
		return winnum;
	}
	public void setWinnum(String winnum) {
		this.winnum = winnum;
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
