package com.valvotra.chain.result.account;

import com.valvotra.chain.result.BaseResult;

import java.util.List;

public class GetAddressesResult extends BaseResult {

    List<String> addresses;

    public List<String> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<String> addresses) {
        this.addresses = addresses;
    }

}
