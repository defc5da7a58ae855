package com.valvotra.chain.result.account;

import com.valvotra.chain.result.BaseResult;

public class LoginResult extends BaseResult {

    String uuid;

    String token;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
