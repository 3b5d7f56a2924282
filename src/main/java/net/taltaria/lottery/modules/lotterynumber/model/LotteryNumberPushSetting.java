/*
 * Describes one lottery in a push-setting list: its name, id, icon and the lotids string it is
 * checked against. getValue reports whether this lottery is switched on. It returns an explicitly
 * set value if there is one, otherwise it derives 0 or 1 from whether lotId appears in lotids.
 */
package net.taltaria.lottery.modules.lotterynumber.model;

import java.util.regex.Pattern;

public class LotteryNumberPushSetting extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String lotName;
	private String lotId;
	private String icon;
	private String lotids;

	/**
	 * -1 means no value has been set. In that case getValue derives its answer from lotids each
	 * time it is called, and calling setValue(-1) returns to that behaviour.
	 */
	private int value = -1;

	public LotteryNumberPushSetting(String lotName, String lotId, String lotids) {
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

	public int getValue() {
		if (value > -1)
			return value;
		
		// If lotids is null or empty, the result is 0 without lotId ever being read. Example: with
		// lotId "5", lotids "3,5,8" gives 1, while "3,15" gives 0 because the character before the
		// 5 is a digit.
		if (lotids == null || lotids.length() == 0)
			return 0;
		// 1 when lotId occurs in lotids as a whole id (not part of a longer id), otherwise 0.
		return Pattern.compile("(^|[^0-9A-Za-z])" + Pattern.quote(lotId) + "($|[^0-9A-Za-z])").matcher(lotids).find() ? 1 : 0;		
	}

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
