/*
 * Holds the integer result codes used across the SDK and resolves each one to a display message
 * and a show flag. The codes fall into bands: 0 to 4 for success and general states, 1001 onward
 * for parameter, account, auth and signing errors, and 4001 onward for certificate and seal
 * errors. The static block fills two private maps once, when the class is initialised, and only
 * getErrMsg and getErrShow read them after that. Both lookups accept any int, so callers need not
 * check a code first: a code with no entry yields a fixed fallback, never null.
 */
package com.valvotra.chain.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * 错误定义
 */
public final class ErrorConstant {
	
	/**
	 * Private so the class is never instantiated; every member is static.
	 */
	private ErrorConstant(){
	}

    /**
     * ERROR CODE : "errCode"
     */
    public static final String PARAM_ERRCODE = "errCode";
    /**
     * ERROR MESSAGE : "msg"
     */
    public static final String PARAM_ERRMSG = "msg";
    /**
     * ERROR SHOW : "errShow"
     */
    public static final String PARAM_ERRSHOW = "errShow";

    /**
     * 系统常规错误：0-99
     */
    public static final int SUCCESS = 0;
    /**
     * These are not declared in order of value: DATABASE_TSEAL is 2 while DATABASE_ESIGN_ADMIN is
     * 3. None of 1, 2 or 3 is given a message in the static block, so getErrMsg returns the
     * fallback for them.
     */
    public static final int DATABASE_ESIGN = 1;
    public static final int DATABASE_ESIGN_ADMIN = 3;
    public static final int DATABASE_TSEAL = 2;

    //发送成功
    public static final int SEND_SUCCESS = 4;

    /**
     * 系统参数错误：1000-1100
     */
    public static final int PARAM_EMAIL_NULL = 1001;
    /**
     * Each value must stay distinct from every other constant, because both maps are keyed by the
     * value. A second constant with the same number would share, and overwrite, its message and
     * show flag.
     */
    public static final int PARAM_NULLPOINTER = 1002;
    public static final int PARAM_INVALIDATE = 1003;
    public static final int SEND_EMAIL_ERR = 1004;
    public static final int EMAIL_ISNOTEXIST = 1005;
    public static final int ACCOUNT_ISEXIST = 1006;
    public static final int ACCOUNT_ISNOTEXIST = 1007;
    public static final int ACCOUNT_NULLPOINTER = 1008;
    public static final int ACCOUNT_UPDATE_ERR = 1009;
    public static final int CODE_INVALIDATE = 1010;
    public static final int FILE_NOTEXIST = 1011;
    public static final int FILE_OVER_LENGTH = 1012;
    public static final int PERSON_NULLPOINTER = 1013;
    public static final int PERSON_UPDATE_ERR = 1014;
    public static final int ORGANIZE_NULLPOINTER = 1015;
    public static final int ORGANIZE_UPDATE_ERR = 1016;
    public static final int ACCESS_DENIED = 1017;
    public static final int IMAGE_DATA_ERR = 1018;
    public static final int IMAGE_COMPRESS_ERR = 1019;
    public static final int CERT_EXIST = 1020;
    public static final int SERVER_CERT_SIGN_ERR = 1021;
    public static final int PARAM_MOBILE_NULL = 1022;
    public static final int SEND_MOBILE_ERR = 1023;
    //未指定接收者
    public static final int RECEIVER_IS_NOTEXIST = 1024;
	/**
	 * AUTH 登录认证
	 */
	public static final int PARAM_NULL = 1025;
	/**
	 * The auth codes continue the 1000 band from 1025 to 1041 without a gap. The highest value
	 * used in this band is KEYWORDS_NOTFOUND at 1051, so the next free value is 1052.
	 */
	public static final int PARAM_USER_NULL = 1026;
	public static final int PARAM_PASSWORD_NULL = 1027;
	public static final int USER_NOTEXIST = 1028;
	public static final int PASSWD_NOT_PASSED = 1029;
	public static final int PARAM_TOKEN_EXPIRE = 1030;
	public static final int PARAM_TOKEN_NOTEXIST = 1031;
	public static final int PARAM_RANDOM_NOTEXIST = 1032;
	public static final int ACCOUNT_ACCESS_DENY = 1033;
	public static final int PARAM_AUTHCODE_NULL = 1034;
	public static final int AUTHCODE_NOT_PASSWORD = 1035;
	public static final int PARAM_THIRDTOKEN_NULL = 1036;
	public static final int PARAM_THIRDSIGN_NULL = 1037;
	public static final int PRJ_AUTH_DENY = 1038;
	public static final int AUTH2_EXCEPTION = 1039;
	public static final int TOKEN_DENY = 1040;
	public static final int PARAM_TOKEN_INVALID = 1041;

	/**
	 * 获取证书信息
	 */
	public static final int CRET_USERNAME_NULL = 1042;
	public static final int CRET_PASSWORD_NULL = 1043;
	/**
	 * 账号状态为无效
	 */
	public static final int ACCOUNT_UNAVAILABLE = 1044;

	public static final int INIT_SIGN_READER_ERROR = 1045;
	public static final int INIT_SIGN_READERBYTES_ERROR = 1046;
	public static final int SET_SIGNATURETOFILE_ERR = 1047;
	public static final int ADD_SIGNATURETOFILE_ERR = 1048;
	public static final int SIGN_HASH_ERROR = 1049;
	
	public static final int ADD_SIGN_RESULT_ERROR = 1050;
	public static final int KEYWORDS_NOTFOUND = 1051;
	/**
	 * CERT ：证书、签章、客户端等相关业务
	 */
	public static final int SET_SIGNATURE_ERR = 4001;
	/**
	 * The 4000 band reuses some names from the 1000 band with the underscores dropped. For
	 * example, SETSIGNATURETOFILE_ERR is 4002 while SET_SIGNATURETOFILE_ERR is 1047; they are
	 * separate codes with separate messages.
	 */
	public static final int SETSIGNATURETOFILE_ERR = 4002;
	public static final int ADDSIGNATURETOFILE_ERR = 4003;
	public static final int CERT_NOTEXIST = 4004;
	public static final int PASSWORD_ERR = 4005;
	public static final int SESEAL_NOTEXIST = 4006;
	public static final int CERT_UNAVAILABLE = 4007;
	public static final int CERT_EXPIRES = 4008;

	/**
	 * error msg container
	 */
	private static Map<Integer, String> errmsgMap = new HashMap<Integer, String>();

	/**
	 * error show container; if key exist then return value, otherwise true.
	 */
	private static Map<Integer, Boolean> errshowMap = new HashMap<Integer, Boolean>();
	
	static {
		/**
		 * err msg init...
		 */
		
		errmsgMap.put(PARAM_EMAIL_NULL,"邮箱必填");
		// Entries are grouped by topic, not by code. HashMap.put replaces any earlier value for
		// the same key, so the last put for a code decides its message.
		errmsgMap.put(PARAM_NULLPOINTER,"参数必填");
		errmsgMap.put(SEND_EMAIL_ERR,"发送邮件失败");
		
		errmsgMap.put(ACCOUNT_ISEXIST,"账户已经存在");
		errmsgMap.put(ACCOUNT_ISNOTEXIST,"账户不存在");
		errmsgMap.put(ACCOUNT_NULLPOINTER,"账户不能为空");
		errmsgMap.put(ACCOUNT_UPDATE_ERR,"账户更新失败");
		errmsgMap.put(EMAIL_ISNOTEXIST,"邮箱未注册");
		errmsgMap.put(PARAM_INVALIDATE,"参数无效");
		errmsgMap.put(CODE_INVALIDATE,"验证码错误");
		
		errmsgMap.put(FILE_NOTEXIST,"文件不存在");
		errmsgMap.put(FILE_OVER_LENGTH,"文件超出最大限制");
		
		errmsgMap.put(PERSON_NULLPOINTER,"个人不能为空");
		errmsgMap.put(PERSON_UPDATE_ERR,"个人信息更新失败");

		errmsgMap.put(ORGANIZE_NULLPOINTER,"企业不能为空");
		errmsgMap.put(ORGANIZE_UPDATE_ERR,"企业信息更新失败");
		
		errmsgMap.put(ACCESS_DENIED,"无权访问");
		
		errmsgMap.put(IMAGE_DATA_ERR,"图片文件数据错误");
		errmsgMap.put(IMAGE_COMPRESS_ERR,"图片压缩失败");
		
		errmsgMap.put(CERT_EXIST,"该账户已创建云证书");
		errmsgMap.put(SERVER_CERT_SIGN_ERR,"印章签名失败");
		
		errmsgMap.put(RECEIVER_IS_NOTEXIST,"未指定接收者");
		
		errmsgMap.put(SET_SIGNATURE_ERR,"设置签名信息失败");
		errmsgMap.put(SETSIGNATURETOFILE_ERR,"文件设置签名信息失败");
		errmsgMap.put(ADDSIGNATURETOFILE_ERR,"文件添加签名及HASH值失败");
		errmsgMap.put(SESEAL_NOTEXIST,"印章不存在");
		errmsgMap.put(CERT_UNAVAILABLE,"你的证书为无效状态，请联系管理员");
		errmsgMap.put(CERT_EXPIRES,"证书已过期");
		errmsgMap.put(PASSWORD_ERR,"密码验证错误");
		errmsgMap.put(ACCOUNT_UNAVAILABLE, "账号为无效状态，请联系管理员");
		
		errmsgMap.put(INIT_SIGN_READER_ERROR,"初始化待签章文件失败");
		errmsgMap.put(INIT_SIGN_READERBYTES_ERROR,"初始化待签章文件流失败");
		
		errmsgMap.put(SET_SIGNATURETOFILE_ERR,"设置签章信息失败");
		errmsgMap.put(ADD_SIGNATURETOFILE_ERR,"文件添加签章相关信息失败");
		errmsgMap.put(SIGN_HASH_ERROR,"摘要签名失败");
		errmsgMap.put(ADD_SIGN_RESULT_ERROR,"添加签名结果到文件");
		errmsgMap.put(KEYWORDS_NOTFOUND,"关键字无法找到结果");

		errmsgMap.put(PARAM_NULL,"参数为空");
		/**
		 * AUTH login
		 */
		errmsgMap.put(PARAM_USER_NULL,"用户名必填");
		errmsgMap.put(PARAM_PASSWORD_NULL,"密码必填");
		errmsgMap.put(PARAM_TOKEN_INVALID,"TOKEN无效");
		errmsgMap.put(PASSWD_NOT_PASSED,"用户名密码验证不通过");
		errmsgMap.put(PARAM_TOKEN_EXPIRE,"TOKEN过期");
		errmsgMap.put(PRJ_AUTH_DENY,"项目信息不匹配，无权访问");
		errmsgMap.put(TOKEN_DENY,"对不起，你没有权限进行访问");
		errmsgMap.put(USER_NOTEXIST,"此账号不存在，请联系管理员");
		errmsgMap.put(PARAM_MOBILE_NULL,"手机号必填");	
		errmsgMap.put(CERT_NOTEXIST,"你的证书尚未在系统中注册，请联系管理员");
		errmsgMap.put(PARAM_RANDOM_NOTEXIST,"随机数过期或者不存在，请调用获取随机数接口");
		errmsgMap.put(ACCOUNT_ACCESS_DENY,"暂时不支持企业用户登录，敬请期待");	
		errmsgMap.put(PARAM_TOKEN_NOTEXIST,"TOKEN不存在");
		// SUCCESS (0) is mapped too, so getErrMsg(0) returns "成功" rather than the fallback.
		errmsgMap.put(SUCCESS,"成功");
		errmsgMap.put(PARAM_AUTHCODE_NULL,"验证码为空");
		errmsgMap.put(AUTHCODE_NOT_PASSWORD,"验证码验证不成功");
		errmsgMap.put(AUTH2_EXCEPTION,"OAUTH2登录异常-数据库连接失败");
		errmsgMap.put(SEND_SUCCESS,"发送成功");
		errmsgMap.put(PARAM_THIRDTOKEN_NULL,"第三方应用token为空");
		errmsgMap.put(PARAM_THIRDSIGN_NULL,"获取第三方应用标识失败");
		errmsgMap.put(CRET_USERNAME_NULL, "证书信息为空");
		errmsgMap.put(CRET_PASSWORD_NULL, "签名结果为空，请检查签名证书是否成功安装");
		/**
		 * err show init...
		 */
		errshowMap.put(PARAM_NULLPOINTER,false);
		// Only these six codes are put, each with false. Every other code, SUCCESS included, reads
		// as true through getErrShow's fallback.
		errshowMap.put(EMAIL_ISNOTEXIST,false);
		errshowMap.put(PARAM_INVALIDATE,false);
		errshowMap.put(ACCOUNT_NULLPOINTER,false);
		
		errshowMap.put(PERSON_NULLPOINTER,false);
		errshowMap.put(ORGANIZE_UPDATE_ERR,false);
	}
	
	/**
	 * 根据错误码获取错误消息
	 * @param errCode 错误码
	 * @return 错误消息，未定义时为"未知错误"
	 */
	public static String getErrMsg(int errCode){
		// containsKey is checked before get, so a code with no entry reaches the fallback instead
		// of returning null. For example, getErrMsg(1023) finds no entry for SEND_MOBILE_ERR and
		// returns "未知错误".
		if(errmsgMap !=null && errmsgMap.containsKey(errCode)){
			return errmsgMap.get(errCode);
		}
		return "未知错误";
	}
	
	/**
	 * 根据错误码获取错误是否展示的状态
	 * @param errCode 错误码
	 * @return 是否展示，未定义时为true
	 */
	public static boolean getErrShow(int errCode){
		// Checking containsKey first also keeps the unboxing of the stored Boolean from meeting a
		// null. getErrShow(1003) returns the stored false, while getErrShow(1004) has no entry and
		// falls through to true.
		if(errshowMap !=null && errshowMap.containsKey(errCode)){
			return errshowMap.get(errCode);
		}
		return true;
	}

}
