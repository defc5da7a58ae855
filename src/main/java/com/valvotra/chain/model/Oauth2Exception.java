/*
 * Exception carrying an HTTP status code and, when built from a JSON error body, the server's
 * error text, numeric error code and request string. Codes left unset stay -1 and strings stay
 * null, so getters tell callers which details were supplied.
 */
package com.valvotra.chain.model;

import com.valvotra.chain.org.json.JSONException;
import com.valvotra.chain.org.json.JSONObject;

public class Oauth2Exception extends Exception {

    private static final long serialVersionUID = -2623309261327598087L;

    private int statusCode = -1;
    private int errorCode = -1;
    private String request;
    private String error;

    public Oauth2Exception(String msg) {
        super(msg);
    }

    public Oauth2Exception(Exception cause) {
        super(cause);
    }

    public Oauth2Exception(String msg, int statusCode) throws JSONException {
        super(msg);
        this.statusCode = statusCode;
    }

    /**
     * Reads "error", "error_code" and "request" from the body both for the message and for the
     * fields, so a failed lookup escapes as JSONException from this constructor; the request text
     * follows the error code with no separator.
     */
    public Oauth2Exception(String msg, JSONObject json, int statusCode) throws JSONException {
        super(msg + "\n error:" + json.getString("error") + " error_code:" + json.getInt("error_code") + json.getString("request"));
        this.statusCode = statusCode;
        errorCode = json.getInt("error_code");
        error = json.getString("error");
        request = json.getString("request");
    }

    public Oauth2Exception(String msg, Exception cause) {
        super(msg, cause);
    }

    public Oauth2Exception(String msg, Exception cause, int statusCode) {
        super(msg, cause);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getRequest() {
        return request;
    }

    public String getError() {
        return error;
    }
}
