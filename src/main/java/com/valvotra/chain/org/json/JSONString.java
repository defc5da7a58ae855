/*
 * Lets a type supply its own JSON text through toJSONString.
 */
package com.valvotra.chain.org.json;

public interface JSONString {
	public String toJSONString();
}
