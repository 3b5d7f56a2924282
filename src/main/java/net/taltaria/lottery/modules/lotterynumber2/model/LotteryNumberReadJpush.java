package net.taltaria.lottery.modules.lotterynumber2.model;

/**
 * Reply of Jpush/myorder: the lotteries this device has subscribed to.
 */
public class LotteryNumberReadJpush {
	private int status;
	private LotteryNumberJpushMsg msg;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public LotteryNumberJpushMsg getMsg() {
		return msg;
	}

	public void setMsg(LotteryNumberJpushMsg msg) {
		this.msg = msg;
	}

}
