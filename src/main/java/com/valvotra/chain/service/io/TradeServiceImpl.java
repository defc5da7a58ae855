/*
 * Sends read and write requests to the chain endpoints configured in ChainConfig and maps the JSON
 * replies onto result objects. Each method packs its arguments into a JSONObject, posts it through
 * the client inherited from Chain, turns the reply back into text and parses it with JsonMapper
 * into the matching result class. Any exception is printed and becomes a null return, so callers
 * must check for null.
 */
package com.valvotra.chain.service.io;

import com.valvotra.chain.Chain;
import com.valvotra.chain.org.json.JSONObject;
import com.valvotra.chain.result.io.ReadChainResult;
import com.valvotra.chain.result.io.WriteChainResult;
import com.valvotra.chain.util.ChainConfig;
import com.valvotra.chain.util.JsonMapper;

public class TradeServiceImpl extends Chain implements TradeService {

    @Override
    public ReadChainResult readDataFromChain(String txHash) {
        JSONObject content = new JSONObject();
        try {
            content.put("txHash",txHash);
            JSONObject jsonObj = client.postBody(ChainConfig.getReadFromChainUrl(), content,false).asJSONObject();
            // The mapper parses a string, so the reply object is serialised again first.
            String ret = jsonObj.toString();
            return JsonMapper.nonDefaultMapper().fromJson(ret, ReadChainResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public WriteChainResult writeDataToChain(String fromAddress, String toAddress, String customData, String value, String token) {
        JSONObject content = new JSONObject();
        try {
            content.put("fromAddress",fromAddress);
            content.put("toAddress",toAddress);
            content.put("customData",customData);
            content.put("value",value);
            content.put("token",token);
            JSONObject jsonObj = client.postBody(ChainConfig.getWriteToChainUrl(), content, false).asJSONObject();
            String ret = jsonObj.toString();
            return JsonMapper.nonDefaultMapper().fromJson(ret, WriteChainResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
