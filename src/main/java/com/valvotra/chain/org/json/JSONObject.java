package com.valvotra.chain.org.json;

public class JSONObject extends org.json.JSONObject {
	public JSONObject() {
		super();
	}
	public JSONObject(String source) throws JSONException {
		super(source);
	}
}
