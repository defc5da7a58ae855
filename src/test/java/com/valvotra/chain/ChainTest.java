package com.valvotra.chain;

import com.valvotra.chain.constant.ErrorConstant;
import com.valvotra.chain.result.BaseResult;
import com.valvotra.chain.util.ChainConfig;
import com.valvotra.chain.util.JsonMapper;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ChainTest {

    @Test
    public void tokensAreCachedByUserIdAndByEquipmentKey() {
        Chain chain = new Chain();
        assertEquals("", chain.getToken("never-set"));
        chain.setToken("u1", "t1");
        assertEquals("t1", chain.getToken("u1"));
        String key = chain.setToken("E1", "account", "T");
        assertEquals("36bf85ed0082ad9c19801d1f4762dc2b", key);
        assertEquals("T", chain.getToken(key));
    }

    @Test
    public void initSetsOnlyProjectValuesThatAreNotBlank() {
        Chain chain = new Chain();
        BaseResult result = chain.initProject("pid-1", "secret-1", null);
        assertEquals(ErrorConstant.SUCCESS, result.getErrCode());
        chain.initProject(" ", null, null);
        assertEquals("pid-1", ChainConfig.getProject_id());
        BaseResult parsed = JsonMapper.nonDefaultMapper().fromJson(chain.init("pid-2", "", null), BaseResult.class);
        assertEquals("成功", parsed.getMsg());
        assertEquals("pid-2", ChainConfig.getProject_id());
        assertEquals("secret-1", ChainConfig.getProject_secret());
    }
}
