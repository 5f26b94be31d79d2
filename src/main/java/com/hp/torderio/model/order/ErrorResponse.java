/*
 * Holds an error's code, message and an extra payload. error_data is typed Object, so its shape is
 * not fixed here and callers must check its runtime type before casting.
 */
package com.hp.torderio.model.order;

@SuppressWarnings("serial")
public class ErrorResponse {

	private String error_code;

	private Object error_data;

	private String error_message;

	public String getError_code() {
		return error_code;
	}

	public Object getError_data() {
		return error_data;
	}

	public String getError_message() {
		return error_message;
	}

	public void setError_code(String error_code) {
		this.error_code = error_code;
	}

	public void setError_data(Object error_data) {
		this.error_data = error_data;
	}

	public void setError_message(String error_message) {
		this.error_message = error_message;
	}

}
