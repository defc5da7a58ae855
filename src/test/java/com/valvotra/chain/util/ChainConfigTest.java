package com.valvotra.chain.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ChainConfigTest {

    @Test
    public void endpointUrlsAreBuiltFromTgchainProperties() {
        assertEquals("http://localhost:18630/account/login", ChainConfig.getLoginUrl());
        assertEquals("http://localhost:18630/account/regedit", ChainConfig.getRegeditAccountUrl());
        assertEquals("http://localhost:18630/account/addresses", ChainConfig.getGetAddressUrl());
        assertEquals("http://localhost:18630/chain/write", ChainConfig.getWriteToChainUrl());
        assertEquals("http://localhost:18630/chain/read", ChainConfig.getReadFromChainUrl());
    }

    @Test
    public void appendApiUrlJoinsOnlyPaths() {
        assertEquals("", ChainConfig.appendApiUrl("h", "1", " "));
        assertEquals("http://h:1/p", ChainConfig.appendApiUrl("h", "1", "/p"));
        assertEquals("https://x/p", ChainConfig.appendApiUrl("h", "1", "https://x/p"));
    }
}
