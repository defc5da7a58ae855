package com.valvotra.chain.result.account;

import com.valvotra.chain.result.BaseResult;

public class CreateAccountResult extends BaseResult {

    String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
