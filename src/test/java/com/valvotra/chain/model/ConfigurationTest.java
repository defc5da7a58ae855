package com.valvotra.chain.model;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ConfigurationTest {

    @Test
    public void systemPropertiesOverrideDefaultsAndFillPlaceholders() {
        assertEquals(120000, Configuration.getReadTimeout());
        System.setProperty("esign.http.readTimeout", "5000");
        System.setProperty("esign.clientVersion", "2.1");
        System.setProperty("esign.source", "sdk-{esign.clientVersion}");
        try {
            assertEquals(5000, Configuration.getReadTimeout());
            assertEquals("sdk-2.1", Configuration.getSource());
        } finally {
            System.clearProperty("esign.http.readTimeout");
            System.clearProperty("esign.clientVersion");
            System.clearProperty("esign.source");
        }
    }
}
