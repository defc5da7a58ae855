package com.valvotra.chain.constant;

import org.junit.Test;

import static org.junit.Assert.*;

public class ErrorConstantTest {

    @Test
    public void messageAndShowFlagFollowTheCode() {
        assertEquals("账户已经存在", ErrorConstant.getErrMsg(ErrorConstant.ACCOUNT_ISEXIST));
        assertTrue(ErrorConstant.getErrShow(ErrorConstant.ACCOUNT_ISEXIST));
        assertEquals("未知错误", ErrorConstant.getErrMsg(9999));
        assertTrue(ErrorConstant.getErrShow(9999));
        assertFalse(ErrorConstant.getErrShow(ErrorConstant.PARAM_INVALIDATE));
    }
}
