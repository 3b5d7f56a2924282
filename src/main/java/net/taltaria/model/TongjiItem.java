/*
 * Serializable item carrying several display strings, an int color and an isbg string that
 * highlight() turns into a boolean. Every other member is a plain accessor.
 */
package net.taltaria.model;

import java.io.Serializable;

public class TongjiItem implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * Defaults to 1 rather than 0, so an item whose color is never set reads back as 1.
	 */
	private int color = 1;
	private String con;
	private String coo;
	private String isbg;

	public String getCon() {
		return con;
	}

	public void setCon(String con) {
		this.con = con;
	}

	public String getCoo() {
		return coo;
	}

	public void setCoo(String coo) {
		this.coo = coo;
	}

	public String getIsbg() {
		return isbg;
	}

	public void setIsbg(String isbg) {
		this.isbg = isbg;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	/**
	 * True only when isbg is exactly "bg". Null, any other text, or a different case such as "BG"
	 * gives false, and the null check runs first so an unset flag never throws.
	 */
	public boolean highlight(){
		return isbg != null && isbg.equals("bg");
	}
	private String number;
	private String count;
	private String conOriginal;
	private String cs;

	private String cls;
	private String c;


	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getConOriginal() {
		return conOriginal;
	}

	public void setConOriginal(String conOriginal) {
		this.conOriginal = conOriginal;
	}

	public String getCs() {
		return cs;
	}

	public void setCs(String cs) {
		this.cs = cs;
	}

	public String getCls() {
		return cls;
	}

	public void setCls(String cls) {
		this.cls = cls;
	}

	public String getC() {
		return c;
	}

	public void setC(String c) {
		this.c = c;
	}

}
