package com.valvotra.chain.result.io;

import com.valvotra.chain.result.BaseResult;

public class WriteChainResult extends BaseResult {

    String txHash;

    public String getTxHash() {
        return txHash;
    }

    public void setTxHash(String txHash) {
        this.txHash = txHash;
    }

}
