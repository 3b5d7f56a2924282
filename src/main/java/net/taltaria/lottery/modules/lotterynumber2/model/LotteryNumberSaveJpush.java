package net.taltaria.lottery.modules.lotterynumber2.model;

/**
 * Reply of Jpush/order: status 0 or more means saved.
 */
public class LotteryNumberSaveJpush {
	private int status;
	private String msg;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

}
