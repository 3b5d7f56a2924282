/*
 * Holds a server reply to a login-off request, with a message, a status string, a uid and a User
 * payload, and works out from the status whether the request succeeded.
 */
package net.taltaria.lottery.modules.loginregister.model;

import java.io.Serializable;

public class LoginOffModel implements Serializable {

	private static final long serialVersionUID = 1L;
	private String msg;
	private String status;
	private String uid;
	private User data;

	/**
	 * Status "true" or any integer above zero, such as "1", counts as success. Null, "0", "-1" or
	 * text such as "ok" give false, because Integer.parseInt throws NumberFormatException on null
	 * and non-numeric input, and that exception is swallowed.
	 */
	public boolean isSuccess() {
		if (status != null && status.equals("true")) {
			return true;
		}
		
		try {
			return Integer.parseInt(status) > 0;
		} catch (NumberFormatException e) {
		}
		
		return false;
	}
	
	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	
	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
	
	public User getData() {
		return data;
	}

	public void setData(User data) {
		this.data = data;
	}
	
	/**
	 * isSuccess never compares the status with these two codes.
	 */
	public static final String FAILED = "_0001";
	public static final String SUCCESS = "_0000";
	
	public static String getFAILED() {
		return FAILED;
	}

	public static String getSUCCESS() {
		return SUCCESS;
	}
}
