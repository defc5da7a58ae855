/*
 * Extends BaseResult with two strings, customData and comment, set and read through plain
 * accessors.
 */
package com.valvotra.chain.result.io;

import com.valvotra.chain.result.BaseResult;

public class ReadChainResult extends BaseResult {

    String customData;

    String comment;

    public String getCustomData() {
        return customData;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

}
