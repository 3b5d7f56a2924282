/*
 * Mutable Serializable bag of strings plus one User, carried between steps of password recovery.
 * No field is checked or required, so phone, email, verificationCode and user may each be null
 * when read.
 */
package net.taltaria.lottery.modules.loginregister.model;

import java.io.Serializable;

/**
 * 找回密码时在两个页面之间传递的数据。
 */
public class FindPassword implements Serializable {

	private static final long serialVersionUID = 1L;
	private String from;
	private String phone;
	private String email;
	private String verificationCode;
	/**
	 * The account is held by reference, so changes made to it later through its setters show up
	 * here too.
	 */
	private User user;

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getVerificationCode() {
		return verificationCode;
	}

	public void setVerificationCode(String verificationCode) {
		this.verificationCode = verificationCode;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}


}
