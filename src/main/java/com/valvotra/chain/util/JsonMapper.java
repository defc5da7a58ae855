package com.valvotra.chain.util;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * Jackson ObjectMapper 的封装
 */
public class JsonMapper {

    private final ObjectMapper mapper = new ObjectMapper();

    private JsonMapper(JsonInclude.Include include) {
        mapper.setSerializationInclusion(include);
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    /**
     * 只输出非默认值属性的 Mapper
     */
    public static JsonMapper nonDefaultMapper() {
        return new JsonMapper(JsonInclude.Include.NON_DEFAULT);
    }

    /**
     * @return 对象，字符串为空或不是 JSON 时为 null；类中没有的属性被忽略
     */
    public <T> T fromJson(String jsonString, Class<T> clazz) {
        if (StringUtil.isNull(jsonString)) {
            return null;
        }
        try {
            return mapper.readValue(jsonString, clazz);
        } catch (IOException e) {
            return null;
        }
    }
}
