/*
 * Implements AccountService by building a JSON body, posting it through the inherited client to an
 * endpoint URL taken from ChainConfig, and binding the JSON reply to the matching result class
 * with JsonMapper. Passwords go through MD5Util.md5 before being placed in the body. Each method
 * catches every exception, prints its stack trace and returns null, so callers must treat null as
 * failure of hashing, the request or the mapping.
 */
package com.valvotra.chain.service.account;

import com.valvotra.chain.Chain;
import com.valvotra.chain.org.json.JSONObject;
import com.valvotra.chain.result.account.CreateAccountResult;
import com.valvotra.chain.result.account.GetAddressesResult;
import com.valvotra.chain.result.account.LoginResult;
import com.valvotra.chain.util.ChainConfig;
import com.valvotra.chain.util.JsonMapper;
import com.valvotra.chain.util.MD5Util;

public class AccountServiceImpl extends Chain implements AccountService{

    @Override
    public LoginResult login(String account, String password) {

        JSONObject content = new JSONObject();
        try {
            content.put("account", account);
            content.put("password", MD5Util.md5(password));

            // The reply is read as a JSON object; a body that is not an object throws and ends in
            // the null return below.
            JSONObject jsonObj = client.postBody(ChainConfig.getLoginUrl(), content,false).asJSONObject();
            // Re-serialized to a string because JsonMapper binds from JSON text, not from a
            // JSONObject.
            String ret = jsonObj.toString();
            return JsonMapper.nonDefaultMapper().fromJson(ret, LoginResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Field names in the body must match what the registration endpoint expects; only the password
     * is transformed.
     */
    @Override
    public CreateAccountResult createAccount(String phone, String name, String email, String password) {

        JSONObject content = new JSONObject();
        try {
            content.put("email", email);
            content.put("phone", phone);
            content.put("name", name);
            content.put("password", MD5Util.md5(password));

            JSONObject jsonObj = client.postBody(ChainConfig.getRegeditAccountUrl(), content,false).asJSONObject();
            String ret = jsonObj.toString();
            return JsonMapper.nonDefaultMapper().fromJson(ret, CreateAccountResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Unlike the other two methods, no value is hashed: uuid and token are sent exactly as given.
     */
    @Override
    public GetAddressesResult getAddresses(String uuid,String token) {

        JSONObject content = new JSONObject();
        try {
            content.put("uuid", uuid);
            content.put("token", token);

            JSONObject jsonObj = client.postBody(ChainConfig.getGetAddressUrl(), content,false).asJSONObject();
            String ret = jsonObj.toString();
            return JsonMapper.nonDefaultMapper().fromJson(ret, GetAddressesResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
