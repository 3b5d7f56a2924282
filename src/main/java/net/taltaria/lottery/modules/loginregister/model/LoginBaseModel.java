/*
 * Reply model for the account endpoints; isSuccess turns the textual status into a boolean, and
 * the two need* checks turn "1" flags into booleans. Everything else is plain field access.
 * getMessage and getMsg read the same field, and isCHSuccess delegates to isSuccess, so a change
 * to the success rule applies to both checks at once.
 */
package net.taltaria.lottery.modules.loginregister.model;

import java.io.Serializable;
import java.util.List;

/**
 * 登录、注册、找回密码、绑定等接口的回复，也作为登录信息保存在 preference_login。
 * Gson 读字段，所以字段名与 JSON 键一致。
 */
public class LoginBaseModel implements Serializable {

	private static final long serialVersionUID = 1L;
	private String status;
	private String msg;
	private String uid;
	/** 单个用户（合作方登录） */
	private User user;
	/** 登录的账号，一个手机号可对应多个账号 */
	private List<User> data;
	/** 找回密码时手机号或邮箱对应的账号 */
	private List<User> users;
	/** 可跳过实名的起始时间和时长（秒） */
	private String skiptime;
	private String skiplivetime;
	/** "1" 时可以跳过绑定 */
	private String skipnext;
	private String realname;
	private String phone;
	/** "1" 时需要绑定手机 */
	private String needbindphone;
	/** "1" 时需要实名认证 */
	private String needbindrealname;

	/**
	 * status 为 "true" 或大于 0 的整数时成功，与 LoginOffModel 相同。
	 */
	public boolean isSuccess() {
		// The comparison is case-sensitive, so "TRUE" or "True" falls through to the number parse
		// and then fails.
		if (status != null && status.equals("true")) {
			return true;
		}
		// A null status also ends up here: Integer.parseInt(null) throws NumberFormatException,
		// which the catch below swallows.
		try {
			// Examples: "1" and "+3" give true; "0", "-1", " 1" (leading space) and "ok" give
			// false, the last two through the exception.
			return Integer.parseInt(status) > 0;
		} catch (NumberFormatException e) {
		}
		// Reached only when the text is neither "true" nor a parseable integer; a parsed value of
		// 0 or less already returned false above.
		return false;
	}

	/**
	 * 彩皇接口的成功判断，回复格式相同。
	 */
	public boolean isCHSuccess() {
		// Pure delegation, so the two success tests can never disagree.
		return isSuccess();
	}

	public boolean needBindPhone() {
		// The literal goes first, so a null needbindphone yields false instead of throwing; any
		// text other than exactly "1", such as "true", also gives false.
		return "1".equals(needbindphone);
	}

	public boolean needBindRealName() {
		return "1".equals(needbindrealname);
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * 服务器的提示只在 msg 键下。
	 */
	public String getMessage() {
		return msg;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public List<User> getData() {
		return data;
	}

	public void setData(List<User> data) {
		this.data = data;
	}

	public List<User> getUsers() {
		return users;
	}

	public void setUsers(List<User> users) {
		this.users = users;
	}

	public String getSkiptime() {
		return skiptime;
	}

	public void setSkiptime(String skiptime) {
		this.skiptime = skiptime;
	}

	public String getSkiplivetime() {
		return skiplivetime;
	}

	public void setSkiplivetime(String skiplivetime) {
		this.skiplivetime = skiplivetime;
	}

	public String getSkipnext() {
		return skipnext;
	}

	public void setSkipnext(String skipnext) {
		this.skipnext = skipnext;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
