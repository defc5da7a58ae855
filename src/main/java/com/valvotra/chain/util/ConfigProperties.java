package com.valvotra.chain.util;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;

/**
 * 已加载的配置文件，在当前目录、用户目录或 classpath 中按文件名查找
 */
public class ConfigProperties {

    private final PropertiesConfiguration config;

    public ConfigProperties(String fileName) throws ConfigurationException {
        config = new PropertiesConfiguration(fileName);
    }

    public String getString(String key) {
        return config.getString(key);
    }

    /**
     * 修改属性并保存到文件
     */
    public void setProperty(String key, String value) throws ConfigurationException {
        config.setProperty(key, value);
        config.save();
    }
}
