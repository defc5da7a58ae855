package com.valvotra.chain.util;

public class StringUtil {

    /**
     * @return null 或空白字符串时为 true
     */
    public static boolean isNull(String str) {
        return str == null || str.trim().isEmpty();
    }
}
