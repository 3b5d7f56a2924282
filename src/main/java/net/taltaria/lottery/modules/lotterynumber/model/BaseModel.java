package net.taltaria.lottery.modules.lotterynumber.model;

import java.io.Serializable;

/**
 * Base of the reply models: status ("1" ok, "-1" failed, ...), the server's message and a count.
 */
public class BaseModel implements Serializable {
	private static final long serialVersionUID = 1L;
	private String status;
	private String message;
	private int num;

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

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

}
