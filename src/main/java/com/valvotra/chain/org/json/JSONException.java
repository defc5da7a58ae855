package com.valvotra.chain.org.json;

public class JSONException extends org.json.JSONException {
	private static final long serialVersionUID = 1L;

	public JSONException(String message) {
		super(message);
	}
}
