package com.valvotra.chain.org.json;

public class JSONWriter extends org.json.JSONWriter {
	public JSONWriter(Appendable w) {
		super(w);
	}
}
