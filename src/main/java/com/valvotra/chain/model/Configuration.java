/*
 * Keeps process-wide client settings as a static lookup: a static initializer builds built-in
 * defaults, detects the Dalvik runtime, and merges an optional properties file over those
 * defaults. Getters other than isDalvik go through getProperty, which tries JVM system properties,
 * then the merged defaults, then a system property named by a ".fallback" entry, then the caller's
 * fallback, and finally expands "{name}" placeholders. Typed getters parse that string and return
 * -1 or the caller's fallback when parsing fails. The defaults are fixed once the class loads,
 * while system properties are read again on every call, so they can still override values later.
 */
package com.valvotra.chain.model;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.AccessControlException;
import java.util.Properties;

public class Configuration {

    /**
     * Built-in defaults overlaid by the first properties file that loads; consulted only after a
     * matching system property is absent.
     */
    private static Properties defaultProperty;
    /**
     * Read once during class initialization, so isDalvik ignores any later change to the
     * esign.dalvik system property.
     */
    private static boolean DALVIK;

    static {
        init();
    }

    /**
     * Defaults must be set before the properties file is loaded so that entries in the file
     * replace them rather than the reverse.
     */
    static void init() {
        defaultProperty = new Properties();
        defaultProperty.setProperty("esign.debug", "true");

        // The "{esign.clientVersion}" part is expanded at read time by replace; if that key has no
        // value anywhere, the text "null" is spliced in its place.
        defaultProperty.setProperty("esign.clientURL", "http://open.t.sina.com.cn/-{esign.clientVersion}.xml");
        defaultProperty.setProperty("esign.http.userAgent", "esign http://open.t.sina.com.cn/ /{esign.clientVersion}");
        defaultProperty.setProperty("esign.http.useSSL", "false");
        // A ".fallback" entry names a standard JVM system property: with no esign.http.proxyHost
        // set, getProperty returns System.getProperty("http.proxyHost").
        defaultProperty.setProperty("esign.http.proxyHost.fallback", "http.proxyHost");
        defaultProperty.setProperty("esign.http.proxyPort.fallback", "http.proxyPort");
        defaultProperty.setProperty("esign.http.connectionTimeout", "20000");
        defaultProperty.setProperty("esign.http.readTimeout", "120000");
        defaultProperty.setProperty("esign.http.retryCount", "3");
        defaultProperty.setProperty("esign.http.retryIntervalSecs", "10");
        defaultProperty.setProperty("esign.async.numThreads", "1");

        // Dalvik is detected purely by whether the VMRuntime class can be loaded.
        try {
            Class.forName("dalvik.system.VMRuntime");
            defaultProperty.setProperty("esign.dalvik", "true");
        } catch (ClassNotFoundException cnfe) {
            defaultProperty.setProperty("esign.dalvik", "false");
        }
        // getBoolean checks system properties first, so an esign.dalvik system property set before
        // class load overrides the detected value.
        DALVIK = getBoolean("esign.dalvik");
        String propertiesFileName = "esign.properties";
        // The || chain stops at the first source that loads: a file in the working directory, then
        // /WEB-INF/ on the classpath, then the classpath root.
        boolean loaded = loadProperties(defaultProperty, "." + File.separatorChar + propertiesFileName) || loadProperties(defaultProperty, Configuration.class.getResourceAsStream("/WEB-INF/" + propertiesFileName)) || loadProperties(defaultProperty, Configuration.class.getResourceAsStream("/" + propertiesFileName));
    }

    /**
     * Returns true only when the path names an existing regular file that loads; any exception,
     * including an unreadable file, yields false.
     */
    private static boolean loadProperties(Properties props, String path) {
        try {
            File file = new File(path);
            if (file.exists() && file.isFile()) {
                try (InputStream in = new FileInputStream(file)) {
                    props.load(in);
                }
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * A missing classpath resource arrives here as null; load then throws, the exception is
     * swallowed and false lets the caller try the next source.
     */
    private static boolean loadProperties(Properties props, InputStream is) {
        try (InputStream in = is) {
            props.load(in);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean isDalvik() {
        return DALVIK;
    }

    public static boolean useSSL() {
        return getBoolean("esign.http.useSSL");
    }

    public static String getScheme() {
        return useSSL() ? "https://" : "http://";
    }

    public static String getCilentVersion() {
        return getProperty("esign.clientVersion");
    }

    public static String getCilentVersion(String clientVersion) {
        return getProperty("esign.clientVersion", clientVersion);
    }

    public static String getSource() {
        return getProperty("esign.source");
    }

    public static String getSource(String source) {
        return getProperty("esign.source", source);
    }

    public static String getProxyHost() {
        return getProperty("esign.http.proxyHost");
    }

    public static String getProxyHost(String proxyHost) {
        return getProperty("esign.http.proxyHost", proxyHost);
    }

    public static String getProxyUser() {
        return getProperty("esign.http.proxyUser");
    }

    public static String getProxyUser(String user) {
        return getProperty("esign.http.proxyUser", user);
    }

    public static String getClientURL() {
        return getProperty("esign.clientURL");
    }

    public static String getClientURL(String clientURL) {
        return getProperty("esign.clientURL", clientURL);
    }

    public static String getProxyPassword() {
        return getProperty("esign.http.proxyPassword");
    }

    public static String getProxyPassword(String password) {
        return getProperty("esign.http.proxyPassword", password);
    }

    public static int getProxyPort() {
        return getIntProperty("esign.http.proxyPort");
    }

    public static int getProxyPort(int port) {
        return getIntProperty("esign.http.proxyPort", port);
    }

    public static int getConnectionTimeout() {
        return getIntProperty("esign.http.connectionTimeout");
    }

    public static int getConnectionTimeout(int connectionTimeout) {
        return getIntProperty("esign.http.connectionTimeout", connectionTimeout);
    }

    public static int getReadTimeout() {
        return getIntProperty("esign.http.readTimeout");
    }

    public static int getReadTimeout(int readTimeout) {
        return getIntProperty("esign.http.readTimeout", readTimeout);
    }

    public static int getRetryCount() {
        return getIntProperty("esign.http.retryCount");
    }

    public static int getRetryCount(int retryCount) {
        return getIntProperty("esign.http.retryCount", retryCount);
    }

    public static int getRetryIntervalSecs() {
        return getIntProperty("esign.http.retryIntervalSecs");
    }

    public static int getRetryIntervalSecs(int retryIntervalSecs) {
        return getIntProperty("esign.http.retryIntervalSecs", retryIntervalSecs);
    }

    public static String getUser() {
        return getProperty("esign.user");
    }

    public static String getUser(String userId) {
        return getProperty("esign.user", userId);
    }

    public static String getPassword() {
        return getProperty("esign.password");
    }

    public static String getPassword(String password) {
        return getProperty("esign.password", password);
    }

    public static String getUserAgent() {
        return getProperty("esign.http.userAgent");
    }

    public static String getUserAgent(String userAgent) {
        return getProperty("esign.http.userAgent", userAgent);
    }

    public static String getOAuthConsumerKey() {
        return getProperty("esign.oauth.consumerKey");
    }

    public static String getOAuthConsumerKey(String consumerKey) {
        return getProperty("esign.oauth.consumerKey", consumerKey);
    }

    public static String getOAuthConsumerSecret() {
        return getProperty("esign.oauth.consumerSecret");
    }

    public static String getOAuthConsumerSecret(String consumerSecret) {
        return getProperty("esign.oauth.consumerSecret", consumerSecret);
    }

    /**
     * Missing values become false, since parseBoolean(null) is false; only "true", in any letter
     * case, gives true.
     */
    public static boolean getBoolean(String name) {
        String value = getProperty(name);
        return Boolean.parseBoolean(value);
    }

    /**
     * Integer.parseInt(null) throws NumberFormatException, so a missing key and a non-numeric
     * value both return -1.
     */
    public static int getIntProperty(String name) {
        String value = getProperty(name);
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException nfe) {

        }
        return -1;
    }

    /**
     * The fallback is returned both when the key is absent and when the stored text is not a valid
     * int, e.g. "abc" with fallback 5 gives 5.
     */
    public static int getIntProperty(String name, int fallbackValue) {
        String value = getProperty(name, String.valueOf(fallbackValue));
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException nfe) {

        }
        return fallbackValue;
    }

    /**
     * Same rules as getIntProperty: -1 for a missing or unparsable value.
     */
    public static long getLongProperty(String name) {
        String value = getProperty(name);
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException nfe) {

        }
        return -1;
    }

    public static String getProperty(String name) {
        return getProperty(name, null);
    }

    /**
     * If a security manager forbids reading system properties, the caller's fallback is returned
     * and the built-in defaults are skipped as well.
     */
    public static String getProperty(String name, String fallbackValue) {
        String value;
        try {
            value = System.getProperty(name);
            if (null == value) {
                value = defaultProperty.getProperty(name);
            }
            if (null == value) {
                String fallback = defaultProperty.getProperty(name + ".fallback");
                if (null != fallback) {
                    value = System.getProperty(fallback);
                }
            }
            if (null == value) {
                value = fallbackValue;
            }
        } catch (AccessControlException ace) {
            // No permission to read system properties
            value = fallbackValue;
        }
        return replace(value);
    }

    /**
     * Each pass expands only the first "{name}" and recurses until the text stops changing; e.g.
     * "a{x}b{y}" with x="1", y="2" becomes "a1b{y}" and then "a1b2". An empty "{}" is left in
     * place because closeBrace must exceed openBrace + 1.
     */
    private static String replace(String value) {
        if (null == value) {
            return value;
        }
        String newValue = value;
        int openBrace = 0;
        if (-1 != (openBrace = value.indexOf("{", openBrace))) {
            int closeBrace = value.indexOf("}", openBrace);
            if (closeBrace > (openBrace + 1)) {
                String name = value.substring(openBrace + 1, closeBrace);
                if (name.length() > 0) {
                    newValue = value.substring(0, openBrace) + getProperty(name) + value.substring(closeBrace + 1);
                }
            }
        }
        if (newValue.equals(value)) {
            return value;
        } else {
            return replace(newValue);
        }
    }

    /**
     * Built-in default is 1; returns -1 if the configured value is not an integer.
     */
    public static int getNumberOfAsyncThreads() {
        return getIntProperty("esign.async.numThreads");
    }

    public static boolean getDebug() {
        return getBoolean("esign.debug");
    }
}
