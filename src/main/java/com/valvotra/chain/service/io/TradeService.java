package com.valvotra.chain.service.io;

import com.valvotra.chain.result.io.ReadChainResult;
import com.valvotra.chain.result.io.WriteChainResult;

/**
 * Callers should expect null from both methods, because TradeServiceImpl returns null whenever the
 * call or parsing fails.
 */
public interface TradeService {
    /**
     * 写数据到链
     * @param fromAddress 发送方地址
     * @param toAddress 接受方地址
     * @param customData 存储在链上的数据
     * @param value 发送至接受方的数量
     * @param token 发送的货币类型
     * @return 接口调用结果
     */
    public WriteChainResult writeDataToChain(String fromAddress, String toAddress, String customData, String value, String token);

    /**
     * 从链读取数据
     * @param  txHash 交易hash
     * @return 接口调用结果
     */
    public ReadChainResult readDataFromChain(String txHash);
}
