/*
 * Loads the chain service settings from tgchain.properties once, when the class is first used, and
 * keeps them in public static fields that other code reads through static getters. The static
 * block reads raw values through getValue and turns each endpoint path into a full URL with
 * appendApiUrl, using the host and port already read. Setters and updateProperties can change
 * state afterwards, but nothing recomputes the derived URLs.
 */
package com.valvotra.chain.util;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.lang.StringUtils;

public class ChainConfig {
    private static  ConfigProperties  propertiesConfig ;   
    public static String project_id   =  "";
    public static String project_secret  =  "";
    public static String host  =  "";
    public static String port  =  "";
    public static String loginUrl =  "";
    public static String writeToChainUrl  =  "";
    public static String readFromChainUrl  =  "";
    public static String getAddressUrl  =  "";
    public static String regeditAccountUrl  =  "";

    static {
        // Any failure here is only printed; fields assigned before the failure keep their loaded
        // values and the rest stay empty strings.
        try {
            propertiesConfig = new ConfigProperties("tgchain.properties");
            project_id = ChainConfig.getValue("project_id");
            project_secret = ChainConfig.getValue("project_secret");
            host = ChainConfig.getValue("host");
            port = ChainConfig.getValue("port");
            // Host and port must be read first because every URL below is built from them.
            writeToChainUrl = appendApiUrl(host, port, ChainConfig.getValue("writeToChainUrl"));
            readFromChainUrl = appendApiUrl(host, port, ChainConfig.getValue("readFromChainUrl"));
            getAddressUrl = appendApiUrl(host, port, ChainConfig.getValue("getAddressUrl"));
            loginUrl = appendApiUrl(host, port, ChainConfig.getValue("loginUrl"));
            regeditAccountUrl = appendApiUrl(host, port, ChainConfig.getValue("regeditAccountUrl"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static String getProject_id() {
        return project_id;
    }

    public static void setProject_id(String project_id) {
        ChainConfig.project_id = project_id;
    }

    public static String getProject_secret() {
        return project_secret;
    }

    public static void setProject_secret(String project_secret) {
        ChainConfig.project_secret = project_secret;
    }


    public static String getHost() {
        return host;
    }

    /**
     * Changing host or port later leaves the URLs built at class load untouched.
     */
    public static void setHost(String host) {
        ChainConfig.host = host;
    }

    public static String getPort() {
        return port;
    }

    public static void setPort(String port) {
        ChainConfig.port = port;
    }


    public static String getWriteToChainUrl() {
        return writeToChainUrl;
    }

    public static void setWriteToChainUrl(String writeToChainUrl) {
        ChainConfig.writeToChainUrl = writeToChainUrl;
    }


    public static String getReadFromChainUrl() {
        return readFromChainUrl;
    }

    public static void setReadFromChainUrl(String readFromChainUrl) {
        ChainConfig.readFromChainUrl = readFromChainUrl;
    }

    public static String getGetAddressUrl() {
        return getAddressUrl;
    }

    public static void setGetAddressUrl(String getAddressUrl) {
        ChainConfig.getAddressUrl = getAddressUrl;
    }

    public static String getLoginUrl() {
        return loginUrl;
    }

    public static void setLoginUrl(String loginUrl) {
        ChainConfig.loginUrl = loginUrl;
    }

    public static String getRegeditAccountUrl() {
        return regeditAccountUrl;
    }

    public static void setRegeditAccountUrl(String regeditAccountUrl) {
        ChainConfig.regeditAccountUrl = regeditAccountUrl;
    }

    public static String getValue(String key) {
        // A key whose value StringUtil.isNull reports yields an empty string; otherwise the value
        // is returned with surrounding whitespace trimmed.
        return StringUtil.isNull(propertiesConfig.getString(key)) ? "" : propertiesConfig.getString(key).trim();
    }

    public static void updateProperties(String p_key, String p_value) {
        try {
            // Updates only the loaded configuration; the static fields keep the values they were
            // given at class load.
            propertiesConfig.setProperty(p_key, p_value);
        } catch (ConfigurationException e) {
            e.printStackTrace();
        }
    }

    public static String appendApiUrl(String host,String port,String value){
        if(StringUtils.isBlank(value)){
            return "";
        }else if(!value.startsWith("http://") && !value.startsWith("https://") && value.startsWith("/")){
            return "http://"+host+":"+port+value;
        }else{
            return value;
        }
    }
}
