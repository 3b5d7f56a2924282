package net.taltaria.model.lebinew;

import net.taltaria.lottery.modules.lotterynumber2.model.LotteryNumber;

/**
 * A draw row of the expert home and the draw list. type 1 is a drawn row (any other value shows the
 * countdown row); numberType is the style: 0 balls, 1 numbers, 2 big/small, 3 odd/even.
 */
public class LebiNewNumber extends LotteryNumber {

    private static final long serialVersionUID = 1L;

    private int type = 1;
    private int numberType;
    private boolean first;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNumberType() {
        return numberType;
    }

    public void setNumberType(int numberType) {
        this.numberType = numberType;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }
}
