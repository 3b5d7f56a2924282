/*
 * Describes one level by name and key, with a list of POS entries. getInclude returns that list
 * with a "全部" entry ensured at the front, while getIncludeNOALL returns the stored field
 * untouched.
 */
package net.taltaria.model.cqssc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KPI implements Serializable{

	private static final long serialVersionUID = 1L;
	private String levelname;
	private String levelkey;
	private List<POS> include;
	
	public String getLevelname() {
		return levelname;
	}
	public void setLevelname(String levelname) {
		this.levelname = levelname;
	}
	public String getLevelkey() {
		return levelkey;
	}
	public void setLevelkey(String levelkey) {
		this.levelkey = levelkey;
	}
	/**
	 * Changes the stored list itself: it replaces null with an empty list and may insert at index
	 * 0. The list must therefore support add, and later calls find "全部" first and add nothing
	 * more. An empty list, or one whose first posname is null, gets no insertion.
	 */
	public List<POS> getInclude() {
		if(include == null){
			include = new ArrayList<>();
		}
		// 首项不是“全部”时在最前面补上
		if(include.size() > 0) {
			POS firstPOS = include.get(0);
			if (firstPOS.getPosname() != null && !firstPOS.getPosname().equals("全部")) {
				firstPOS = new POS();
				firstPOS.setPoskey("");
				firstPOS.setPosname("全部");
				include.add(0, firstPOS);
			}
		}
		return include;
	}
	/**
	 * Returns null when include was never set and getInclude never ran. Once getInclude has
	 * inserted the "全部" entry, this list contains it too.
	 */
	public List<POS> getIncludeNOALL() {
		return include;
	}
	public void setInclude(List<POS> include) {
		this.include = include;
	}
}
