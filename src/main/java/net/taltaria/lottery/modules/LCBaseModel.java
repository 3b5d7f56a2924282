package net.taltaria.lottery.modules;

import java.io.Serializable;

/**
 * Reply envelope {status, message} of the library part's models.
 */
public class LCBaseModel implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    private String status;
    private String message;

    /**
     * True when status is "true" or a positive number.
     */
    public boolean isSuccess2() {
        if ("true".equals(status)) {
            return true;
        }
        try {
            return Integer.parseInt(status) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public String getMessage() {
        return message;
    }
}
