package com.valvotra.chain.http;

import com.valvotra.chain.model.Configuration;
import com.valvotra.chain.model.Oauth2Exception;
import com.valvotra.chain.org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 通讯客户端：以 JSON 请求体 POST，超时与 User-Agent 取自 Configuration
 */
public class HttpClient {

    private String token;

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * @param withToken 为 true 时在 token 请求头中发送已设置的 token
     * @throws Oauth2Exception 连接失败，或状态码不是 2xx
     */
    public Response postBody(String url, JSONObject body, boolean withToken) throws Oauth2Exception {
        HttpURLConnection con = null;
        try {
            con = (HttpURLConnection) new URL(url).openConnection();
            con.setConnectTimeout(Configuration.getConnectionTimeout());
            con.setReadTimeout(Configuration.getReadTimeout());
            con.setRequestProperty("User-Agent", Configuration.getUserAgent());
            con.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            if (withToken) {
                con.setRequestProperty("token", token);
            }
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            OutputStream os = con.getOutputStream();
            try {
                os.write(body.toString().getBytes(StandardCharsets.UTF_8));
            } finally {
                os.close();
            }
            int statusCode = con.getResponseCode();
            if (statusCode < 200 || statusCode > 299) {
                throw new Oauth2Exception("HTTP " + statusCode + " from " + url, statusCode);
            }
            return new Response(read(con.getInputStream()));
        } catch (IOException e) {
            throw new Oauth2Exception(e);
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }
}
