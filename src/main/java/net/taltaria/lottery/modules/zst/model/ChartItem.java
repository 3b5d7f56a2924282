package net.taltaria.lottery.modules.zst.model;

import java.io.Serializable;
import java.util.List;

/**
 * One chart (en: its path name, cn: its title), with its own url and group name when given;
 * tongji holds the statistics items of a KPI.
 */
public class ChartItem implements Serializable {
	private static final long serialVersionUID = 1L;
	private String en;
	private String cn;
	private String url;
	private String groupname;
	private List<ChartItem> tongji;

	public ChartItem() {
	}

	public ChartItem(String en, String cn) {
		this.en = en;
		this.cn = cn;
	}

	public String getEn() {
		return en;
	}

	public void setEn(String en) {
		this.en = en;
	}

	public String getCn() {
		return cn;
	}

	public void setCn(String cn) {
		this.cn = cn;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getGroupname() {
		return groupname;
	}

	public void setGroupname(String groupname) {
		this.groupname = groupname;
	}

	public List<ChartItem> getTongji() {
		return tongji;
	}

	public void setTongji(List<ChartItem> tongji) {
		this.tongji = tongji;
	}

}
