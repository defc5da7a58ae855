package com.valvotra.chain;

import com.valvotra.chain.constant.ErrorConstant;
import com.valvotra.chain.http.HttpClient;
import com.valvotra.chain.result.BaseResult;
import com.valvotra.chain.util.ChainConfig;
import com.valvotra.chain.util.HardwareUtil;
import com.valvotra.chain.util.MD5Util;
import com.valvotra.chain.util.StringUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 基类
 */
public class Chain implements Serializable {

	
	/**
	 * Keep this value fixed so stored instances stay readable; static fields such as tokenMap and
	 * client are not serialized.
	 */
	private static final long serialVersionUID = 4282616848978535016L;
	/**
	 * 设备号
	 */
	protected static final String equipId = HardwareUtil.getEquipId();
	/**
	 * 设备号，动态的
	 */
	protected String client_equipId = "";
	/**
	 * MAC地址
	 */
	protected static final String mac = HardwareUtil.getLocalMAC();
	/**
	 * 缓冲token
	 */
	public static Map tokenMap = new HashMap<String, Object>();

	/**
	 * sdk配置信息
	 */
	public static ChainConfig config = new ChainConfig();
	/**
	 * 操作系统
	 */
	public static final String os = System.getProperty("os.name");
	/**
	 * 通讯客户端
	 */
	public static HttpClient client = new HttpClient();

	/**
	 * 设置动态的设备号
	 * 
	 * @param client_equipId
	 *            设备号
	 */
	protected void setClient_equipId(String client_equipId) {
		this.client_equipId = client_equipId;
	}
	
	/**
	 * 根据客户id，获取token
	 * @param user_id
	 *            用户id
	 * @return token，不存在时为空字符串
	 */
	public String getToken(String user_id) {
		String token = "";
		// A missing user_id and a stored null value both yield an empty token.
		if (tokenMap.get(user_id) == null) {
			token = "";
		} else {
			token = tokenMap.get(user_id).toString();
		}
		// The shared static client receives the token, so every Chain instance sends the last
		// token looked up, or an empty one.
		client.setToken(token);
		return token;
	}

	/**
	 * 设置缓存的User_token
	 * 
	 * @param user_id
	 *            用户id
	 * @param user_token
	 *            密钥
	 */
	public void setToken(String user_id, String user_token) {
		tokenMap.put(user_id, user_token);
	}

	/**
	 * 设置缓存的User_token
	 * 
	 * @param equipId
	 *            设备号
	 * @param user_account
	 *            用户账号
	 * @param user_token
	 *            密钥
	 * @return 缓存的键
	 */
	public String setToken(String equipId, String user_account, String user_token) {
		// The key depends only on equipId and user_token, e.g. "E1" and "T" give md5("E1T");
		// user_account does not affect it.
		String key = MD5Util.md5(equipId + user_token);
		tokenMap.put(key, user_token);
		return key;
	}

	/**
	 * 初始化模式
	 * 
	 * @param pid
	 *            项目ID
	 * @param psct
	 *            项目密钥
	 * @param redirect_uri
	 *            回跳URL
	 * @return 结果
	 */
	public BaseResult initProject(String pid, String psct, String redirect_uri) {
		// A value StringUtil.isNull rejects leaves the earlier ChainConfig value in place; success
		// is returned either way.
		if (!StringUtil.isNull(pid)) {
			ChainConfig.setProject_id(pid);
		}
		if (!StringUtil.isNull(psct)) {
			ChainConfig.setProject_secret(psct);
		}
		return new BaseResult(ErrorConstant.SUCCESS, true, "成功");
	}

	/**
	 * 初始化模式
	 * 
	 * @param pid
	 *            项目ID
	 * @param psct
	 *            项目密钥
	 * @param redirect_uri
	 *            回跳URL
	 * @return JSON格式的结果
	 */
	public String init(String pid, String psct, String redirect_uri) {
		// Keys match ErrorConstant.PARAM_ERRCODE, PARAM_ERRSHOW and PARAM_ERRMSG, with the SUCCESS
		// code 0.
		String result = "{\"errCode\":0,\"errShow\":true,\"msg\":\"成功\"}";
		if (!StringUtil.isNull(pid)) {
			ChainConfig.setProject_id(pid);
		}
		if (!StringUtil.isNull(psct)) {
			ChainConfig.setProject_secret(psct);
		}
		return result;
	}

}
