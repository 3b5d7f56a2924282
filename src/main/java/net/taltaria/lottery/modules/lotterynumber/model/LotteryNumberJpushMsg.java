/*
 * Pairs a lotids string with a deviceid string, with plain getters and setters; unlike the other
 * models shown, it does not extend BaseModel.
 */
package net.taltaria.lottery.modules.lotterynumber.model;

public class LotteryNumberJpushMsg {
	private String lotids;
	private String deviceid;

	public String getLotids() {
		return lotids;
	}

	public void setLotids(String lotids) {
		this.lotids = lotids;
	}

	public String getDeviceid() {
		return deviceid;
	}

	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}

}
