/*
 * JSONWriter that writes into a StringWriter; toString yields the text only when mode is 'd',
 * otherwise null.
 */
package com.valvotra.chain.org.json;

import java.io.StringWriter;

public class JSONStringer extends JSONWriter {
	public JSONStringer() {
		super(new StringWriter());
	}
	public String toString() {
		return mode == 'd' ? writer.toString() : null;
	}
}
