/*
 * Pairs a lotids string with a deviceid, and unlike the other models it does not extend BaseModel.
 */
package net.taltaria.lottery.modules.lotterynumber2.model;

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
