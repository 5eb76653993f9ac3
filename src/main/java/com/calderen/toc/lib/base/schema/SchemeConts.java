package com.calderen.toc.lib.base.schema;

public class SchemeConts {

	/*********************** Schema 模块信息 ***********************/
	/** schema前缀 */
	public static final String SCHEME_PREFIX = "xfq2c://";

	/** 加载H5页面 */
	public static final String SCHEME_WEB = "xfq2c://web?url=";
	/** 加载H5离线资源 */
	public static final String SCHEME_WEB_LOCAL = "xfq2c://local_url?local_url=";

	/*********************** Schema 业务信息 ***********************/
	/** 模块参数 */
	public static final String SCHEME_PARAM_TYPE = "type";

	// 首页
	public static final String SCHEME_NS_HOME = "home";
	/**
	 * Equals SCHEME_PREFIX + SCHEME_NS_HOME, with no path after the host.
	 */
	public static final String SCHEME_APP_HOME = "xfq2c://home";

	// 网页
	public static final String SCHEME_NS_WEB = "web";

	/**
	 * No full link in this class uses the app host.
	 */
	public static final String SCHEME_NS_APP = "app";
	/**
	 * Lives under the home host rather than a host of its own, with the path physicalStore.
	 */
	public static final String SCHEME_HOME_PHYSICAL_STORE = "xfq2c://home/physicalStore";

	/** 登陆 */
	public static final String SCHEME_NS_LOGIN = "login";
	/**
	 * Bare-host link, built from SCHEME_PREFIX plus SCHEME_NS_LOGIN.
	 */
	public static final String SCHEME_APP_LOGIN = "xfq2c://login";
	
	/** 重置密码 */
	public static final String SCHEME_NS_PASS_RESET = "passReset";
	/**
	 * Bare-host link whose host matches SCHEME_NS_PASS_RESET, camel case included.
	 */
	public static final String SCHEME_APP_PASS_RESET = "xfq2c://passReset";
	
	/** 消息模块 */
	public static final String SCHEME_NS_MESSAGE = "message";
	public static final String SCHEME_APP_MESSAGE = "xfq2c://message";
	
	/**
	 * Host name with no matching full link in this class; the value is spelled passLogon.
	 */
	public static final String SCHEME_NS_PASS_LOGIN = "passLogon";

	/** 商品模块 */
	public static final String SCHEME_NS_PROD = "goods";
	/** 商品分类 */
	public static final String SCHEME_PROD_BRANDS = "xfq2c://goods/classify";
	/** 搜索 */
	public static final String SCHEME_PROD_SEARCH = "xfq2c://goods/search";
	/** 品牌 */
	public static final String SCHEME_BRAND = "xfq2c://goods/search?id=";
	/** 商品详情 */
	public static final String SCHEME_PROD_DETAIL = "xfq2c://goods/detail";

	/** 用户中心 */
	public static final String SCHEME_NS_USER_CENTER = "user";
	/** 用户中心 */
	public static final String SCHEME_USER_CENTER = "xfq2c://user/main";
	/**
	 * These four links share the user host with SCHEME_USER_CENTER; each path segment names the
	 * sub-page.
	 */
	public static final String SCHEME_USER_SETTING = "xfq2c://user/setting";
	public static final String SCHEME_USER_SET_BIRTHDAY = "xfq2c://user/setBirthday";
	public static final String SCHEME_USER_SET_NICKNAME = "xfq2c://user/setNickName";
	public static final String SCHEME_USER_SET_SEX = "xfq2c://user/setSex";
	/** 地址管理 */
	public static final String SCHEME_USER_ADDR_MGR = "xfq2c://user/addrMgr";
	/** 编辑地址 */
	public static final String SCHEME_USER_ADDR_EDIT = "xfq2c://user/addrEdit";
	/** 地址管理编辑传参 */
	public static final String SCHEME_USER_ADDR_MGR_EDIT = "xfq2c://user/addrEdit";
	/** 购物车 */
	public static final String SCHEME_CART = "xfq2c://user/cart";
	/** 意见反馈 */
	public static final String SCHEME_SYS_ADVICE = "xfq2c://user/advice";
	/** 系统设置 */
	public static final String SCHEME_SYS_SETTING = "xfq2c://user/sys_setting";
	/** 关于我们 */
	public static final String SCHEME_SYS_ABOUT_US = "xfq2c://user/aboutus";

	/** 订单模块 */
	public static final String SCHEME_NS_ORDER = "order";
	/**
	 * Delivery selection has two links, the second ending in _new; both sit under the order host.
	 */
	public static final String SCHEME_ORDER_SELECT_DELIVERY = "xfq2c://order/select_delivery";
	public static final String SCHEME_ORDER_SELECT_DELIVERY_NEW = "xfq2c://order/select_delivery_new";
	public static final String SCHEME_ORDER_SET_INVOICE = "xfq2c://order/set_invoice";

	/** 订单搜索 */
	public static final String SCHEME_ORDER_SEARCH = "xfq2c://order/search";
	/** 订单详情 */
	public static final String SCHEME_ORDER_DETAIL = "xfq2c://order/detail";
	/** 确认订单 */
	public static final String SCHEME_ORDER_CONFIRM = "xfq2c://order/confirm";
	/** 订单创建完成 */
	public static final String SCHEME_ORDER_ORDER_CREATED = "xfq2c://order/created";
	/** 订单完成 */
	public static final String SCHEME_ORDER_ORDER_COMPLETE = "xfq2c://order/complete";
	/** 所有订单 */
	public static final String SCHEME_ALL_ORDER = "xfq2c://user/order_list";
	/*** 订单退货列表 */
	public static final String SCHEME_ORDER_CANCEL_LIST = "xfq2c://order/cancel_list";
	/*** 订单退货详情 */
	public static final String SCHEME_ORDER_CANCEL_DETAIL = "xfq2c://order/cancel_detail";
	/***退货提交页面*/
	public static final String SCHEME_ORDER_CANCEL_SUBMIT = "xfq2c://order/cancel_submit";
	/***退货商品页面*/
	public static final String SCHEME_ORDER_CANCEL_GOODS = "xfq2c://order/cancel_goods";

	/**
	 * Chat host; the guide page below is its only link.
	 */
	public static final String SCHEME_NS_CHAT = "chat";
	public static final String SCHEME_CHAT_GUIDE = "xfq2c://chat/guide";

	/** 卡包模块 */
	public static final String SCHEME_NS_CARD = "card";
	/** 卡包模块 */
	public static final String SCHEME_CARD_MGR = "xfq2c://card/center";
	/** 选择卡 */
	public static final String SCHEME_SELECT_CARD = "xfq2c://card/select_card";
	
	/**
	 * Insurance host with two links, create and edit, neither ending in a query key.
	 */
	public static final String SCHEME_NS_INSURANCE = "insurance";
	public static final String SCHEME_INSURANCE_CREATE = "xfq2c://insurance/create";
	public static final String SCHEME_INSURANCE_EDIT = "xfq2c://insurance/edit";
	
	/*** 签约 */
	public static final String SCHEME_NS_CONTRACTS = "contracts";
	/**
	 * Contract signing links (choose, confirm and complete), all under the contracts host.
	 */
	public static final String SCHEME_CONTRACTS_CHOOSE = "xfq2c://contracts/choose";
	public static final String SCHEME_CONTRACTS_CONFIRM = "xfq2c://contracts/confirm";
	public static final String SCHEME_CONTRACTS_COMPLETE = "xfq2c://contracts/complete";
	

	/**
	 * Customer host; selectCustomer below is its only link.
	 */
	public static final String SCHEME_NS_CUSTOMER = "customer";
	/** 选择客户 */
	public static final String SCHEME_CUSTOMER_SELECT_CUST = "xfq2c://customer/selectCustomer";
	
	/*********************** 业务参数信息 ***********************/
	/** ID参数 */
	public static final String SCHEME_PARAM_ID = "id";

	/** H5打包资源路径 */
	public static final String SCHEME_PARAM_LOCAL_URL = "local_url";

	/**
	 * Query key that SCHEME_WEB ends with, as SCHEME_PARAM_LOCAL_URL is the key SCHEME_WEB_LOCAL
	 * ends with; the caller appends the value after '='.
	 */
	public static final String SCHEME_PARAM_URL = "url";
}
