package net.taltaria.lottery.modules.lotterynumber2.model;

import net.taltaria.lottery.modules.lotterynumber.model.BaseModel;

public class LotteryNumberPushSetting extends BaseModel {
	private static final long serialVersionUID = 1L;
	/**
	 * 彩种名称
	 */
	private String lotName;
	/**
	 * 彩种ID
	 */
	private String lotId;
	/**
	 * 彩种图标
	 */
	private String icon;
	/**
	 * 是否订阅（开奖提醒开关）
	 */
	private int value = -1;
	private String lotids;


	/**
	 * icon is left null and value is left at -1, so getValue works from lotids until the switch is
	 * set by hand.
	 */
	public LotteryNumberPushSetting(String lotName, String lotId, String lotids) {
		super();
		this.lotName = lotName;
		this.lotId = lotId;
		this.lotids = lotids;
	}

	public String getLotName() {
		return lotName;
	}

	public void setLotName(String lotName) {
		this.lotName = lotName;
	}

	public String getLotId() {
		return lotId;
	}

	public void setLotId(String lotId) {
		this.lotId = lotId;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	/**
	 * Any value of 0 or above set by hand takes precedence. Otherwise this gives 1 when lotId
	 * is one of the comma-separated lotids, and 0 when lotids is null or empty.
	 */
	public int getValue() {
		//说明手动操作过开关
		if(this.value > -1){
			return this.value;
		}
		if(lotids == null || lotids.length() == 0){
			return 0;
		}
		if(("," + lotids + ",").indexOf("," + lotId + ",")>-1){
			return 1;
		}
		return 0;
	}

	/**
	 * Setting -1 brings back the value worked out from lotids.
	 */
	public void setValue(int value) {
		this.value = value;
	}

	public String getLotids() {
		return lotids;
	}

	public void setLotids(String lotids) {
		this.lotids = lotids;
	}

}
