package com.valvotra.chain.http;

import com.valvotra.chain.org.json.JSONException;
import com.valvotra.chain.org.json.JSONObject;

/**
 * HTTP 响应
 */
public class Response {

    private final String responseAsString;

    public Response(String responseAsString) {
        this.responseAsString = responseAsString;
    }

    public JSONObject asJSONObject() throws JSONException {
        return new JSONObject(responseAsString);
    }
}
