package net.taltaria.model;

import java.io.Serializable;

/**
 * Reply envelope {status, message, code, data} of the app part's endpoints.
 */
public class BaseModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String status;
    private String message;
    private String code;
    private Object data;

    /**
     * True when status is "1".
     */
    public boolean isSuccess() {
        return "1".equals(status);
    }

    /**
     * True when code is 0 (the comments and skills endpoints answer with a code).
     */
    public boolean isCodeSuccess() {
        return "0".equals(code);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
