package com.valvotra.chain.result;

/**
 * 接口调用结果，字段名与 ErrorConstant.PARAM_ERRCODE、PARAM_ERRSHOW、PARAM_ERRMSG 相同
 */
public class BaseResult {

    int errCode;

    boolean errShow;

    String msg;

    public BaseResult() {
    }

    public BaseResult(int errCode, boolean errShow, String msg) {
        this.errCode = errCode;
        this.errShow = errShow;
        this.msg = msg;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public boolean isErrShow() {
        return errShow;
    }

    public void setErrShow(boolean errShow) {
        this.errShow = errShow;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
