/*
 * Callback contract for a login outcome: the logged-in User on success, or a message on failure.
 */
package net.taltaria.lottery.modules.loginregister.activity;

import net.taltaria.lottery.modules.loginregister.model.User;

public interface LoginListener {
	
	/**
	 * 登录成功回调方法
	 */
	public void onLoginSuccess(User user);
	
	/**
	 * 登录失败回调方法
	 */
	public void onLoginFailed(String failMessage);
}
