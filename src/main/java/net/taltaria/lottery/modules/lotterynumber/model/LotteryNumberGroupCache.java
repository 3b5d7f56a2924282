/*
 * Holds the list of LotteryNumberGroup objects behind both a public field and a getter/setter
 * pair. The list starts empty rather than null, and the setter replaces the list reference
 * outright.
 */
package net.taltaria.lottery.modules.lotterynumber.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 彩种分组包含的彩种缓存
 */
public class LotteryNumberGroupCache extends BaseModel {
    private static final long serialVersionUID = 1L;
    public List<LotteryNumberGroup> lotteryNumberGroupList = new ArrayList<LotteryNumberGroup>();

    public List<LotteryNumberGroup> getLotteryNumberGroupList() {
        return lotteryNumberGroupList;
    }

    public void setLotteryNumberGroupList(List<LotteryNumberGroup> lotteryNumberGroupList) {
        this.lotteryNumberGroupList = lotteryNumberGroupList;
    }


}
