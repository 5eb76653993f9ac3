/*
 * Builds the JSON requests that this client sends to its backend and dispatches each one through
 * BaseRequest.apiRequest together with the caller's ApiRequestCallback. Most methods take an
 * object from BaseRequestBean.getInstance(), while a few build a Map instead. They set interId to
 * one of the operation strings declared below, usually add rootCode "10001", copy in the
 * operation's own fields and serialize the result with either GsonUtils or JsonUtil. The
 * customer's id, token, store or salesman are read at call time from UserUtils through the
 * application instance, so methods that use them depend on a stored login. Results reach callers
 * only through the callback, except getCUserByToken, which writes the fetched user back into
 * UserUtils. The upload methods Base64-encode file or bitmap bytes into the JSON, and one variant
 * first resizes the image on its own thread.
 */
package com.calderen.request;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.igexin.sdk.PushManager;
import com.pizidea.imagepicker.ImagePickerUtil;
import com.trioly.utils.GsonUtils;
import com.calderen.XFQ2CAppApplication;
import com.calderen.beans.CancelOrderBean;
import com.calderen.beans.CustomerDeliverAddr;
import com.calderen.beans.GetOfferMoney;
import com.calderen.beans.ModelListBean;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.toc.lib.base.beans.UserBean;
import com.calderen.toc.lib.base.utils.FileUtils;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.CalderenLog;
import com.calderen.utils.DevicesAndAppInfoUtils;
import com.calderen.utils.JsonUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class APIRequest {

    /**
     * Log tag used by queryCoupons, orderlist and the image-resize failure path.
     */
    private static final String TAG = APIRequest.class.getSimpleName();

    /**
     * Each string below is copied into the interId field of the JSON built by the matching method.
     * The same value used in two methods means one remote operation called with different fields:
     * TOC_GET_STORE_LIST is sent by getTocStoreList with an orgId, and by GetPhysicStore with
     * coordinates and region names.
     */
    private static final String TOC_GET_OP_LOADING_AD_LIST = "tob.getOpLoadingAdList"; //获取开机动画列表
    private static final String TOC_GET_INDEX_SHOW = "toc.getIndexShow";//获取显示首页数据
    private static final String TOC_GET_NEWS_PAGE = "toc.getNewsPage";//获取新闻动态
    private static final String TOC_SEARCH_GOODS = "toc.searchgoods";//搜索商品
    private static final String TOC_GOODS_DETAIL = "toc.goodsdetail";//商品详情
    /**
     * Public, unlike most of these constants, so code outside this class can compare against or
     * reuse the value; getH5File sends it with channel "TOC".
     */
    public  static final String TOB_GET_H5_VERSION = "tob.getH5Version";//获取H5文件版本号
    private static final String TOC_GOODS_TYPES = "toc.goodstypes";//获取所有商品品牌
    private static final String TOC_GET_CODE = "tob.getVerificationCode";//获取验证码
    private static final String TOC_CODE_LOGIN = "toc.tocRegAndLogin";//验证码登录
    private static final String TOC_PASS_LOGIN = "toc.tocLogin";//密码登录
    private static final String TOC_PASS_RESET = "toc.tocUpdatePwd";//密码重置
    private static final String TOC_GET_GUIDE_LIST = "toc.tocRegGuideList";//获取导购列表
    private static final String TOC_GET_PHONECHECK = "toc.tocRegPhoneCheck";//手机号查重
    private static final String TOC_GET_STORE_MGRS = "toc.getTocStoreMgrs";//获取店长列表
    private static final String TOC_GET_STORE_LIST = "toc.getTocStoreList";//获取门店列表
    private static final String TOC_GET_TOC_OPER_LIST = "toc.getTocOperList";//获取导购列表
    private static final String TOC_GET_SEL_GUIDE = "toc.tocRegSelGuide";//选择导购
    private static final String TOC_GET_UPDATE_PWD = "toc.tocUpdatePwdById";//修改密码
    private static final String TOC_GET_KILLINFO= "toc.getSecKillInfo";//获取秒杀活动信息
    private static final String TOC_GOODS_MODELS = "toc.goodsModels";//获取商品型号
    private static final String TOC_GOODS_MODELS_BY_ONLINE_ID = "toc.goodsModelsByOnlineId";//通过商品ID获取型号
    private static final String TOC_MODEL_GOODS = "toc.modelGoods";//获取型号商品
    private static final String TOC_ADVICE_GOODS = "toc.adviceGoods";//获取推荐商品
    private static final String TOC_GET_MSG_TYPE = "toc.getMsgTypeList";//获取消息分类列表
    private static final String TOC_GET_MSG_LIST = "toc.getMsgList";//消息列表
    private static final String TOC_GET_UNREAD_MSG_COUNT = "toc.getUnReadMsgCount";//未读消息数量
    private static final String TOC_GET_ORDER_DETAIL = "toc.orderdetail";//订单详情
    private static final String TOC_BOOK_GOODS = "toc.bookGoods";//预定
    private static final String TOC_REMIND_DELIVER = "toc.remind2Deliver";//提醒发货
    private static final String TOC_CLOSE_ORDER = "toc.closeorder";//关闭订单
    private static final String TOB_ORDER_EXPRESSHIS = "tob.orderExpressHis";//物流状态
    private static final String TOC_KUAIDI100 = "tob.kuaidi100";//快递100
    private static final String TOC_CONFIRM_ORDER = "toc.confirmOrder";//确认收货
    private static final String TOB_EDIT_CUSTOMER_INFO = "toc.tocUpdateInfo";//修改用户信息
    private static final String TOB_GET_CUSTOMER_DELIVER_ADDR = "tob.getCustomerDeliverAddr";//查询地址列表
    private static final String TOB_EDIT_CUSTOMER_DELIVER_ADDR = "tob.editCustomerDeliverAddr";//地址编辑
    private static final String TOB_QUERY_CUST_CARD = "tob.queryCustCard";//查询抵用数满足的抵用券
    private static final String TOC_ORDER_LIST= "toc.orderlist";//获取订单列表
    private static final String TOC_GET_CUSTOMER_OPER_INFO = "toc.getTocCustomerOperInfo";//绑定的导购信息
    private static final String TOC_GOODS_EXPRESS_PRICE = "toc.goodsExpressPrice";//商品运费
    private static final String TOB_QUERY_GOODS_USER_CARD = "tob.queryGoodsUserCard";//获取订单可使用优惠券
    private static final String TOB_CASH_ORDER_FINISH  = "tob.cashOrderFinish";//确认线下刷卡
    private static final String TOB_ORDER_PAY = "tob.orderPay";//确认支付
    private static final String TOC_GET_ALIPAY_URL = "toc.getAlipayUrl";//获取支付宝APP签名字符串
    public static final String TOB_QUERY_PAY_RESULT = "tob.querypayresult";//查询支付结果
    private static final String TOC_APP_CREATE_ORDER = "toc.tocAppCreateOrder";//创建订单
    private static final String TOB_UPLOAD_FILE = "tob.uploadFile";//上传文件接口
    private static final String TOB_GET_STORE_SALES_MAN = "tob.getStoreSalesman";//获取导购
    private static final String TOB_RESET_CUSTOMER_OPER = "tob.resetCustomerOper";//更换导购
    private static final String TOC_GET_COUP_MONEY = "toc.getCoupMoney";//获取折扣金额
    private static final String TOC_SHOPPING_CART_GOODS = "toc.shoppingCartGoods"; //获取购物车列表商品信息
    private static final String TOC_GET_CUSTOMER_POINT_RECORD = "toc.getCustPointRecord"; //积分账户明细
    private static final String TOC_GET_CUST_LEVEL_POINT = "toc.getCustLevelPoint"; //获取折扣比例，积分值,会员等级
    private static final String TOC_GET_C_USER_BY_TOKEN = "toc.getCUserByToken"; //根据token获取用户信息


    private static final String TOC_CHECK_ONLINE_GOODS = "toc.checkOnlineGoods"; //检查前购
    private static final String TOC_CANCEL_ORDER = "toc.cancelorder"; //创建申请取消订单
    private static final String TOC_CANCEL_ORDER_DETAIL = "toc.cancelDetail"; //查询申请取消订单详情
    private static final String TOC_VIEW_PROGRESS_LIST = "toc.viewProgressList"; //查询客户申请单列表
    private static final String TOC_CLOSE_ORDER_TOC = "toc.closeOrderToc"; //取消取消订单申请单
    private static final String TOC_APPLY_SELLBACK_ORDER_LIST = "toc.applySellbackOrderlist";//可申请退货的订单列表

    private static final String TOB_CHECK_UPDATE = "tob.checkUpdate";  //检测更新
    private static final String TOC_CLOSE_SELLBACK_ORDER = "toc.closeSellbackOrder";//关闭申请退货

    private static final String TOC_QUERY_CARD_CENTER = "toc.queryCardCenter";//卡券中心
    private static final String TOB_GENERATE_ACTIVITY_CARD = "tob.generateActivityCard";//领取活动优惠券


    private static final String TOC_CREATE_RESERVE_ORDER_TOC = "toc.createReserveOrderToc";//创建预约订单
    public static final String TOC_CUST_GET_RESERVE_ORESERVE_ORDER_LIST = "toc.custGetReserveOrderList";//获取预约订单列表
    private static final String TOC_RESERVE_ORDER_DETAIL_TOC = "toc.reserveOrderDetailToc";//预约订单详情
    private static final String TOC_CANCEL_RESERVE_ORDER_TOC = "toc.cancelReserveOrderToc";//取消预约订单






    /**
     * Public int options for search ordering. The search overloads take orderBy and orderType as
     * Integer and copy them into the request unchanged, with no check against these values.
     */
    public static final int SEARCH_ORDER_TYPE_PRICE = 1;//价格
    public static final int SEARCH_ORDER_TYPE_YONGJIN = 2;//佣金
    public static final int SEARCH_ORDER_TYPE_SELL = 3;//销量


    public static final int SEARCH_DESC_UP = 1;//升序
    public static final int SEARCH_DESC_DOWN = 2;//降序

    /**
     * Interface fields are implicitly public static final, so these are plain int constants.
     * getCode accepts any int as its type and does not check it against them.
     */
    public interface GET_CODE_TYPE {
        int TOC_LOGIN = 100;
        int TOC_FORGET_PASS = 101;
        int TOC_CHANGE_PASS = 102;
    }

    public static void getOpLoadingAdList(ApiRequestCallback apiRequestCallback){

        // Like the other bean-based methods, this sets only the fields its operation needs. Any
        // field it does not assign stays as getInstance() returned it.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();

        baseRequestBean.interId = TOC_GET_OP_LOADING_AD_LIST;
        baseRequestBean.rootCode = "10001";

        // Serialized with the Gson instance from GsonUtils. Methods further down use
        // JsonUtil.toJson instead, so a change to either serializer's settings affects only the
        // methods that call it.
        BaseRequest.apiRequest(GsonUtils.getGson().toJson(baseRequestBean), apiRequestCallback);

    }

    public static void getIndexShow(ApiRequestCallback apiRequestCallback){

        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();

        baseRequestBean.interId = TOC_GET_INDEX_SHOW;
        baseRequestBean.rootCode = "10001";

        BaseRequest.apiRequest(GsonUtils.getGson().toJson(baseRequestBean), apiRequestCallback);

    }

    public static void getNewsPage(ApiRequestCallback apiRequestCallback){

        // Paging is fixed to the first page of 10 entries. This method takes no page argument, so
        // callers cannot request later pages through it.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();

        baseRequestBean.interId = TOC_GET_NEWS_PAGE;
        baseRequestBean.rootCode = "10001";
        //第1页开始
        baseRequestBean.pageNo = 1;
        //取10个
        baseRequestBean.pageSize = 10;
        //状态是新建的
        baseRequestBean.state = "2";

        BaseRequest.apiRequest(GsonUtils.getGson().toJson(baseRequestBean), apiRequestCallback);

    }

    public static void searchGoodsByKeyword(String keyword, int pageNo, ApiRequestCallback apiRequestCallback){

        // Keyword-only search. Ordering, brand and card-entity filters are passed as null, so
        // searchgoods leaves those request fields null.
        searchgoods(keyword,null, null, null, null, pageNo, apiRequestCallback);

    }

    public static void searchGoodsByKeyword(String keyword, Integer orderBy, Integer orderType, int pageNo, ApiRequestCallback apiRequestCallback){

        // Keyword search with ordering. The brand and card-entity filters stay null, and orderBy
        // and orderType may also be null to leave ordering unset.
        searchgoods(keyword, orderBy, orderType, null, null, pageNo, apiRequestCallback);

    }

    public static void searchGoodsByBrandId(String brandId, int pageNo, ApiRequestCallback apiRequestCallback){

        // Brand filter only. The keyword and ordering are null, so the server receives just
        // brandId plus the fixed paging and customer fields.
        searchgoods(null, null, null, brandId, null, pageNo, apiRequestCallback);

    }

    public static void searchGoodsByBrandId(String brandId, Integer orderBy, Integer orderType, int pageNo, ApiRequestCallback apiRequestCallback){

        // Brand filter with optional ordering. A null orderBy or orderType is passed through as
        // null.
        searchgoods(null, orderBy, orderType, brandId, null, pageNo, apiRequestCallback);

    }

    public static void searchGoodsByCardEntityId(Integer cardEntityId, int pageNo, ApiRequestCallback apiRequestCallback){

        // Restricts the search by a card entity id. All other filters are null.
        searchgoods(null, null, null, null, cardEntityId, pageNo, apiRequestCallback);

    }

    /**
     * 关键字搜索商品
     */
    private static void searchgoods(String keyword, Integer orderby, Integer orderType, String brandId, Integer cardEntityId, int pageNo, ApiRequestCallback apiRequestCallback){

        // Common body of all search overloads. Page size is fixed at 20, while pageNo comes from
        // the caller. For example, searchGoodsByBrandId("b1", 2, cb) sends keyword null, brandId
        // "b1", orderby null, orderType null, pageNo 2 and pageSize 20, along with the current
        // custId.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();

        baseRequestBean.interId = TOC_SEARCH_GOODS;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.keyword = keyword;
        baseRequestBean.pageSize = 20;
        // custId is read from UserUtils at call time, so a search made before and after login
        // carries different customer ids.
        baseRequestBean.custId = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        baseRequestBean.orderby = orderby;
        baseRequestBean.orderType = orderType;
        baseRequestBean.pageNo = pageNo;
        baseRequestBean.brandId = brandId;
        baseRequestBean.cardEntityId = cardEntityId;

        BaseRequest.apiRequest(GsonUtils.getGson().toJson(baseRequestBean), apiRequestCallback);

    }

    /**
     * 商品详情接口
     * @param onlineId  商品id
     * @param apiRequestCallback
     */
    public static void getGoodsDetail(String onlineId, ApiRequestCallback apiRequestCallback) {
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_GOODS_DETAIL;
        baseRequestBean.rootCode = "10001";
        // Sends the customer id together with the goods onlineId, so the detail request is tied to
        // the stored user.
        baseRequestBean.custId = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        baseRequestBean.onlineId = onlineId;
        BaseRequest.apiRequest(GsonUtils.getGson().toJson(baseRequestBean), apiRequestCallback);
    }

    /**
     * 获取品牌
     * @param apiRequestCallback
     */
    public static void goodstypes(ApiRequestCallback apiRequestCallback) {
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_GOODS_TYPES;
        baseRequestBean.rootCode = "10001";
        BaseRequest.apiRequest(GsonUtils.getGson().toJson(baseRequestBean), apiRequestCallback);
    }
    /*
   * 获取验证码
   * */
    public static void getCode(String phoneNum,int type,ApiRequestCallback apiRequestCallback) {
        // phoneNo and type are copied unchanged. type is meant to be one of the GET_CODE_TYPE
        // values, but any int is accepted.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_GET_CODE;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.phoneNo = phoneNum;
        baseRequestBean.type = type;
        BaseRequest.apiRequest(GsonUtils.getGson().toJson(baseRequestBean), apiRequestCallback);

    }

    /**
     * 验证码登录
     * @param phoneNum
     * @param code
     * @param apiRequestCallback
     */
    public static void codeLogin(String phoneNum,String code,ApiRequestCallback apiRequestCallback) {
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_CODE_LOGIN;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.phoneNo = phoneNum;
        baseRequestBean.verificationCode = code;
        // deviceId is the push client id returned by PushManager for this app instance. It is sent
        // with the login, alongside phone and verification code.
        baseRequestBean.deviceId = PushManager.getInstance().getClientid(XFQ2CAppApplication.getInstance());
        BaseRequest.apiRequest(GsonUtils.getGson().toJson(baseRequestBean), apiRequestCallback);
    }

    /**
     * 密码登录
     * @param phoneNum
     * @param pass
     * @param apiRequestCallback
     */
    public static void passLogin(String phoneNum,String pass,ApiRequestCallback apiRequestCallback) {
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_PASS_LOGIN;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.phoneNo = phoneNum;
        baseRequestBean.password = pass;
        // Same login body as codeLogin, except that password replaces verificationCode. The push
        // client id is attached the same way.
        baseRequestBean.deviceId = PushManager.getInstance().getClientid(XFQ2CAppApplication.getInstance());
        BaseRequest.apiRequest(GsonUtils.getGson().toJson(baseRequestBean), apiRequestCallback);
    }

    /**
     * 密码重置
     * @param phoneNum
     * @param pass
     * @param code
     * @param apiRequestCallback
     */
    public static void resetPass(String phoneNum,String pass, String code, ApiRequestCallback apiRequestCallback) {
        // A reset sends the phone, the new password and the verification code together. Unlike the
        // two login methods, no deviceId is set here.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_PASS_RESET;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.phoneNo = phoneNum;
        baseRequestBean.password = pass;
        baseRequestBean.verificationCode = code;
        BaseRequest.apiRequest(GsonUtils.getGson().toJson(baseRequestBean), apiRequestCallback);
    }

    /**
     * 获取消息类型
     * @param uid
     * @param apiRequestCallback
     */
    public static void getMessageTypeList(String uid, ApiRequestCallback apiRequestCallback){
        // Unlike getMessageList, the uid comes from the caller rather than from UserUtils, so the
        // caller decides whose message types are requested.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_GET_MSG_TYPE;
        baseRequestBean.uid = uid;
        baseRequestBean.rootCode = "10001";
        BaseRequest.apiRequest(GsonUtils.getGson().toJson(baseRequestBean), apiRequestCallback);
    }


    /**
     * 获取商品型号
     * @param goodsId
     * @param apiRequestCallback
     */
    public static void getAllModelByGoodsId(long goodsId, ApiRequestCallback apiRequestCallback){
        // Looks up models by the numeric goodsId. getAllGoodsModelsByGoodsId does the same lookup
        // keyed by the string onlineId under a different interId.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_GOODS_MODELS;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.goodsId = goodsId;
        BaseRequest.apiRequest(GsonUtils.getGson().toJson(baseRequestBean), apiRequestCallback);
    }

    /**
     * 通过商品ID获取所有型号
     * @param onlineId
     * @param apiRequestCallback
     */
    public static void getAllGoodsModelsByGoodsId(String onlineId, ApiRequestCallback apiRequestCallback){
        // Uses onlineId as a string key instead of the long goodsId used by getAllModelByGoodsId.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_GOODS_MODELS_BY_ONLINE_ID;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.onlineId = onlineId;
        BaseRequest.apiRequest(GsonUtils.getGson().toJson(baseRequestBean), apiRequestCallback);
    }

    /**
     * 获取型号商品
     * @param modelId
     * @param apiRequestCallback
     */
    public static void getModelGoods(long modelId, ArrayList<ModelListBean> modelListBeen, ApiRequestCallback apiRequestCallback){
        // The list of models already chosen is placed into the request as given. Its contents are
        // serialized when the JSON is built on the last line, so later changes to the list do not
        // affect this request.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_MODEL_GOODS;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.custId = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        baseRequestBean.modelId = modelId;
        //已经选择的型号列表
        baseRequestBean.modelList = modelListBeen;
        BaseRequest.apiRequest(GsonUtils.getGson().toJson(baseRequestBean), apiRequestCallback);
    }

    /**
     * 获取消息列表
     * @param typeId
     * @param apiRequestCallback
     */
    public static void getMessageList(String typeId,int pageNo,ApiRequestCallback apiRequestCallback){
        // The user is sent under the uid key, while typeId and pageNo come from the caller. No
        // page size is set here.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_GET_MSG_LIST;
        baseRequestBean.uid = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        baseRequestBean.typeId = typeId;
        baseRequestBean.pageNo = pageNo;
        baseRequestBean.rootCode = "10001";
        BaseRequest.apiRequest(GsonUtils.getGson().toJson(baseRequestBean), apiRequestCallback);
    }

    /**
     * 获取未读消息数量
     * @param apiRequestCallback
     */
    public static void getUnReadMsgCount(ApiRequestCallback apiRequestCallback){
        // Sends only the current uid. The count itself comes back in the callback.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_GET_UNREAD_MSG_COUNT;
        baseRequestBean.uid = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        baseRequestBean.rootCode = "10001";
        BaseRequest.apiRequest(GsonUtils.getGson().toJson(baseRequestBean), apiRequestCallback);
    }

    /**
     * 获取订单详情
     * @param id
     * @param apiRequestCallback
     */
    public static void getOrderDetail(String id, ApiRequestCallback apiRequestCallback){

        // The order id goes into the generic id field, not orderId. The server-side operation
        // reads it from that key.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_GET_ORDER_DETAIL;
        baseRequestBean.id = id;
        baseRequestBean.rootCode = "10001";
        BaseRequest.apiRequest(GsonUtils.getGson().toJson(baseRequestBean), apiRequestCallback);
    }

    /**
     * 预定商品接口
     * @param onlineId  商品id
     * @param apiRequestCallback
     */
    public static void bookGoods(String arriveTime, String orgId, String contractPhone, String onlineId, String contractId , ApiRequestCallback apiRequestCallback) {

        // getSalesmanId is called directly on the stored user bean. If UserUtils has no user, this
        // throws a NullPointerException before anything is sent.
        UserBean userBean = UserUtils.getUserBean(XFQ2CAppApplication.getInstance());

        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_BOOK_GOODS;
        baseRequestBean.onlineId = onlineId;
        baseRequestBean.orgId = orgId;
        // The booking is attributed to the salesman stored with the user. The store comes from the
        // orgId argument, and the contract id and phone from the caller.
        baseRequestBean.salesmanId = userBean.getSalesmanId();
        baseRequestBean.contractId = contractId;
        baseRequestBean.custId = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        baseRequestBean.rootCode = "10001";
        baseRequestBean.arriveTime = arriveTime;
        baseRequestBean.contractPhone = contractPhone;

        BaseRequest.apiRequest(GsonUtils.getGson().toJson(baseRequestBean), apiRequestCallback);
    }


    /**
     * 获取最新的H5网址
     * @param apiRequestCallback
     */
    public static void getH5File(ApiRequestCallback apiRequestCallback) {
        // channel "TOC" is sent so the version lookup is scoped by that channel value.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOB_GET_H5_VERSION;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.channel = "TOC";
        BaseRequest.apiRequest(GsonUtils.getGson().toJson(baseRequestBean), apiRequestCallback);
    }

    /**
     * 获取推荐商品
     * @param apiRequestCallback
     */
    public static void adviceGoods(ApiRequestCallback apiRequestCallback) {
        // Asks for at most 10 recommended items for the current customer. limit is fixed and
        // cannot be changed by callers.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_ADVICE_GOODS;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.custId = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        baseRequestBean.limit = 10;
        BaseRequest.apiRequest(GsonUtils.getGson().toJson(baseRequestBean), apiRequestCallback);
    }



    public static void modifyUserInfo(String type, String password) throws Exception {
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_CODE_LOGIN;
        baseRequestBean.custId = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        switch (type){
            case "1":

                break;
            default:
                break;
        }
    }


    /**
     * 获取收货地址列表
     * @param callback
     * @throws Exception
     */
    public static void queryAddrs(ApiRequestCallback callback) throws Exception {
        // Serialized with JsonUtil rather than Gson. The server receives only the operation,
        // rootCode and the current custId.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOB_GET_CUSTOMER_DELIVER_ADDR;
        baseRequestBean.rootCode ="10001";
        baseRequestBean.custId = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        BaseRequest.apiRequest(JsonUtil.toJson(baseRequestBean),callback);
    }

    /**
     * 修改用户信息
     * @param user
     * @param callback
     */
    public static void updateUser(UserBean user, ApiRequestCallback callback) {
        // Copies exactly four profile fields plus the user id from the given bean. To change one
        // field, the caller must pass a bean whose other three fields still hold the current
        // values, because all four are always sent.
        BaseRequestBean request = BaseRequestBean.getInstance();
        request.id = user.getId();
        request.interId = TOB_EDIT_CUSTOMER_INFO;
        request.rootCode = "10001";
        request.nickName = user.getNickName();
        request.sex = user.getSex();
        request.birthday = user.getBirthday();
        request.headimgUrl = user.getHeadimgUrl();
        BaseRequest.apiRequest(JsonUtil.toJson(request), callback);
    }


    /**
     * 关闭订单
     */
    public static void closeOrder(String orderId,String payMethed,ApiRequestCallback apiRequestCallback){

        // Sends the current custId with the order id.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_CLOSE_ORDER;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.custId = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        baseRequestBean.orderId = orderId;
        BaseRequest.apiRequest(GsonUtils.getGson().toJson(baseRequestBean), apiRequestCallback);

    }

    public static void remindDeliverOrder(String orderId,ApiRequestCallback apiRequestCallback){
        // Asks for delivery of the given order on behalf of the current customer. Only custId and
        // orderId are added.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_REMIND_DELIVER;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.custId = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        baseRequestBean.orderId = orderId;
        BaseRequest.apiRequest(GsonUtils.getGson().toJson(baseRequestBean), apiRequestCallback);
    }

    /**
     * 获取物流状态
     * @param id
     * @param apiRequestCallback
     */
    public static void getLogistics(String id,ApiRequestCallback apiRequestCallback){
        // The id argument is sent under the orderId key to fetch the logistics history.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOB_ORDER_EXPRESSHIS;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.orderId = id;
        BaseRequest.apiRequest(GsonUtils.getGson().toJson(baseRequestBean), apiRequestCallback);
    }

    /**
     * 获取快递列表
     * @param com
     * @param nu
     * @param apiRequestCallback
     */
    public static void getKuaidi100(String com,String nu,ApiRequestCallback apiRequestCallback){
        // com and nu are copied unchanged into fields of the same names and sent to the tracking
        // operation.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_KUAIDI100;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.com = com;
        baseRequestBean.nu = nu;
        BaseRequest.apiRequest(GsonUtils.getGson().toJson(baseRequestBean), apiRequestCallback);
    }

    /**
     * 确认收货
     * @param orderId
     * @param apiRequestCallback
     */
    public static void confirmOrder(String orderId,ApiRequestCallback apiRequestCallback){
        // Identifies the customer under uid here, whereas closeOrder and remindDeliverOrder use
        // custId for the same value.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_CONFIRM_ORDER;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.uid = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        baseRequestBean.orderId = orderId;
        BaseRequest.apiRequest(GsonUtils.getGson().toJson(baseRequestBean), apiRequestCallback);
    }

    /**
     * 地址编辑
     * @param type
     * @param callback
     */
    public static void saveDeliverAddr(int type, CustomerDeliverAddr addr, ApiRequestCallback callback){
        // Built as a raw Map, so each key string must match the server's field name exactly. type
        // is passed through, curFlag is fixed at 0, and addr must be non-null because each getter
        // is called on it. Keys whose getters return null are still put in the map.
        Map body = new HashMap();
        body.put("interId",TOB_EDIT_CUSTOMER_DELIVER_ADDR);
        body.put("rootCode","10001");
        body.put("custId",UserUtils.getUid(XFQ2CAppApplication.getInstance()));
        body.put("type",type);
        body.put("address",addr.getAddress());
        body.put("province",addr.getProvince());
        body.put("city",addr.getCity());
        body.put("county",addr.getCounty());
        body.put("name",addr.getName());
        body.put("addrId",addr.getAddrId());
        body.put("phoneNo",addr.getPhoneNo());
        body.put("curFlag",0);
        BaseRequest.apiRequest(JsonUtil.toJson(body),callback);
    }

    /**
     * 获取用户优惠券
     * @param status
     * @param pageNo
     * @param callback
     */
    public static void queryCoupons(int status, int pageNo,ApiRequestCallback callback) {
        // Coupons are queried for the current customer with type fixed at 1. status and pageNo
        // come from the caller.
        BaseRequestBean request = BaseRequestBean.getInstance();
        request.interId = TOB_QUERY_CUST_CARD;
        request.rootCode = "10001";
        request.custId = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        // The int status is sent as text. For example, status 2 becomes "2".
        request.status =  ""+status;
        request.pageNo = pageNo;
        request.type = 1;
        // The request is serialized twice, once for the log line and once for sending. Both
        // produce the JSON of the same object at the same moment.
        CalderenLog.d(TAG,"请求参数:"+ JsonUtil.toJson(request));
        BaseRequest.apiRequest(JsonUtil.toJson(request), callback);
    }

    /**
     * 订单列表
     * @param type 订单状态 -1默认
     * @param callback
     */
    public static void orderlist(int type,int pageNo, ApiRequestCallback callback){
        // Convenience overload that sends no keyword filter.
        orderlist(type, pageNo, null, callback);
    }

    public static void orderlist(int type,int pageNo, String keyword, ApiRequestCallback callback) {
        // Order list for the current user, keyed by uid.
        BaseRequestBean request = BaseRequestBean.getInstance();
        request.interId = TOC_ORDER_LIST;
        request.rootCode = "10001";
        request.uid = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        request.pageNo = pageNo;
        // An empty or null keyword leaves the keyword field untouched, so only a real search term
        // is added to the request.
        if(!StringUtils.isEmpty(keyword)) {
            request.keyword = keyword;
        }
        // -1 means no status filter. For example, orderlist(-1, 1, cb) sends no status, while
        // orderlist(3, 1, cb) sends status "3".
        if(type != -1){
            request.status = "" + type;
        }
        // Logs the final request JSON through android.util.Log, whereas queryCoupons logs through
        // CalderenLog.
        Log.d(TAG, "请求参数:" + JsonUtil.toJson(request));
        BaseRequest.apiRequest(JsonUtil.toJson(request), callback);
    }

    /**
     *  获取用户信息
     * @param callback
     */
    public static void queryUserStat( ApiRequestCallback callback) {
        BaseRequestBean request = BaseRequestBean.getInstance();
        // The interId is written inline here instead of using one of the constants above.
        request.interId = "toc.getTocCustomerIndexInfo";
        request.rootCode = "10001";
        request.custId = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        BaseRequest.apiRequest(JsonUtil.toJson(request), callback);
    }

    /**
     * 商品运费
     * @param callback
     */
    public static void goodsExpressPrice(String goodsIds, ApiRequestCallback callback) {
        // goodsIds is a single string passed through unchanged. Its format is set by the caller.
        BaseRequestBean request = BaseRequestBean.getInstance();
        request.interId = TOC_GOODS_EXPRESS_PRICE;
        request.rootCode = "10001";
        request.goodsIds = goodsIds;
        BaseRequest.apiRequest(JsonUtil.toJson(request), callback);
    }

    public static void queryGoodsUserCard(String goodsIds, long price, ArrayList list,ApiRequestCallback callback){
        // details takes the untyped list as given, and price is a long. Both go to the coupon
        // lookup together with the goods ids and the current custId.
        BaseRequestBean request = BaseRequestBean.getInstance();
        request.interId =TOB_QUERY_GOODS_USER_CARD ;
        request.rootCode = "10001";
        request.goodsIds = goodsIds;
        request.details = list;
        request.price = price;
        request.custId = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        BaseRequest.apiRequest(JsonUtil.toJson(request), callback);

    }

    public static void cashOrderFinish(String orderId, ApiRequestCallback callback){
        // Records a card payment at the till for the order, sending the current user under uid.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId =TOB_CASH_ORDER_FINISH ;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.uid = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        baseRequestBean.orderId = orderId;
        BaseRequest.apiRequest(JsonUtil.toJson(baseRequestBean), callback);
    }

    public static void orderPay(String orderId, int payMethod,ApiRequestCallback callback){
        // The order id is sent under id, not orderId, together with the chosen payMethod code.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId =TOB_ORDER_PAY ;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.id = orderId;
        baseRequestBean.payMethod = payMethod;
        BaseRequest.apiRequest(JsonUtil.toJson(baseRequestBean), callback);
    }

    /**
     * 获取支付宝支付的APP签名字符串
     * @param orderId
     * @param callback
     */
    public static void getAlipayUrl(String orderId, ApiRequestCallback callback){
        // Unlike orderPay and getQueryPayResult, this operation takes the order under orderId. The
        // signed string comes back in the callback.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId =TOC_GET_ALIPAY_URL ;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.orderId = orderId;
        BaseRequest.apiRequest(JsonUtil.toJson(baseRequestBean), callback);
    }


    public static void getQueryPayResult(String orderId, ApiRequestCallback callback){
        // The order is sent under id, matching orderPay. This is a one-shot query and is not
        // repeated here.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId =TOB_QUERY_PAY_RESULT ;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.id = orderId;
        BaseRequest.apiRequest(JsonUtil.toJson(baseRequestBean), callback);
    }



    /**
     * The caller builds the order bean and this method adds the routing fields to it in place. The
     * caller's object is therefore modified and must not be reused for a different request without
     * resetting those fields.
     */
    public static void tocAppCreateOrder(BaseRequestBean baseRequestBean,ApiRequestCallback callback){

        // The stored user bean is dereferenced on the next lines. Without a logged-in user this
        // throws before the request is sent.
        UserBean userBean = UserUtils.getUserBean(XFQ2CAppApplication.getInstance());

        baseRequestBean.interId = TOC_APP_CREATE_ORDER;
        baseRequestBean.custId = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        baseRequestBean.rootCode = "10001";
        // The uid is replaced by the user's salesman id only when one is stored. Otherwise
        // whatever uid the caller put in the bean is sent.
        if(!StringUtils.isEmpty(userBean.getSalesmanId())){
            baseRequestBean.uid = userBean.getSalesmanId();
        }
        // orderChannel is always forced to 5, overriding any value the caller set.
        baseRequestBean.orderChannel = 5;
        BaseRequest.apiRequest(JsonUtil.toJson(baseRequestBean), callback);

    }


    /**
     * 上传图片接口
     * @param filePath
     * @param apiRequestCallback
     */
    public static final void uploadImageFileResize(final String filePath, final ApiRequestCallback apiRequestCallback) {

        // Decoding and resizing the file can be slow, so this work runs on a new thread and
        // returns to the caller immediately.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // ImagePickerUtil loads and scales the file, with 1000 passed as its size
                    // argument. It throws IOException if the file cannot be read.
                    Bitmap bitmap = ImagePickerUtil.revitionImageSize(filePath, 1000);

                    String fileName = new File(filePath).getName();

                    // On success, the Bitmap overload is called from this worker thread, so
                    // serialization and the apiRequest call also happen there.
                    uploadImageFileResize(bitmap, fileName, apiRequestCallback);
                } catch (IOException e) {
                    CalderenLog.e(TAG, e.getMessage());
                    final VolleyError error = new VolleyError(e);
                    // The failure is posted to the main looper, so callbackFail runs on the main
                    // thread. Only IOException is caught; any other exception ends this thread
                    // without calling the callback.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            apiRequestCallback.callbackFail(error);
                        }
                    });
                }
            }
        }).start();

    }

    /**
     * 上传图片接口
     *
     * @param filePath
     * @param apiRequestCallback
     */
    public static final void uploadImageFileResize(Bitmap filePath, String fileName, ApiRequestCallback apiRequestCallback) {

        // The bitmap is converted to bytes by ImagePickerUtil and Base64-encoded into fileData.
        // Android's Base64.DEFAULT inserts line breaks into the output, so the encoded string
        // contains newlines.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOB_UPLOAD_FILE;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.fileData = Base64.encodeToString(ImagePickerUtil.bmpToByteArray(filePath, true), android.util.Base64.DEFAULT);
        baseRequestBean.fileName = fileName;
        BaseRequest.apiRequest(JsonUtil.toJson(baseRequestBean), apiRequestCallback);

    }

    /**
     * 上传文件接口
     *
     * @param filePath
     * @param apiRequestCallback
     */
    public static final void uploadFile(String filePath, ApiRequestCallback apiRequestCallback) {

        // Reads the whole file into memory through FileUtils, with no resizing. The request body
        // therefore grows with the file size, about four thirds of it after Base64.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOB_UPLOAD_FILE;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.fileData = Base64.encodeToString(FileUtils.file2Byte(filePath), android.util.Base64.DEFAULT);
        baseRequestBean.fileName = new File(filePath).getName();
        BaseRequest.apiRequest(JsonUtil.toJson(baseRequestBean), apiRequestCallback);
    }

    public static final void getSocketAddress(ApiRequestCallback apiRequestCallback) {

        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        // Asks for the socket address using an interId written inline. Only rootCode is added.
        baseRequestBean.interId = "tob.getSocketAddress";
        baseRequestBean.rootCode = "10001";
        BaseRequest.apiRequest(JsonUtil.toJson(baseRequestBean), apiRequestCallback);
    }


    /*
    * 获取绑定的导购信息
    * */
    public static final void getTocCustomerOperInfo(ApiRequestCallback apiRequestCallback){

        // Fetches the salesman bound to the current customer, identified by custId.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_GET_CUSTOMER_OPER_INFO;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.custId = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        BaseRequest.apiRequest(JsonUtil.toJson(baseRequestBean), apiRequestCallback);
    }


    public static final void getWechatUrl(ApiRequestCallback apiRequestCallback){
        // Built as a string Map. The current user's uid is sent under the key operId.
        Map<String, String> jo = new HashMap<>();
        jo.put("interId",  "toc.getWechatUrl");
        jo.put("rootCode", "10001");
        jo.put("operId",  UserUtils.getUid(XFQ2CAppApplication.getInstance()));
        BaseRequest.apiRequest(JsonUtil.toJson(jo), apiRequestCallback);
    }



    public static final void getShareGoods(String  onLineId,String type,ApiRequestCallback apiRequestCallback){
        // The goods onlineId is sent as relId with the caller's type. The current uid is sent as
        // uid.
        Map<String, String> jo = new HashMap<>();
        jo.put("interId",  "tob.getshare");
        jo.put("rootCode", "10001");
        jo.put("relId",  onLineId);
        jo.put("type",type);
        jo.put("uid",  UserUtils.getUid(XFQ2CAppApplication.getInstance()));
        BaseRequest.apiRequest(JsonUtil.toJson(jo), apiRequestCallback);
    }


    /*
    * 消息通知开关设置
    * */
    public static void switchMsgNotify(Boolean isOn,ApiRequestCallback callback){
        // Object-valued Map, so isOn is serialized as a JSON boolean rather than a string. Only
        // interId and isOn are placed in the body.
        Map<String ,Object> jo = new HashMap<>();
        jo.put("interId",  "tob.set");
        jo.put("isOn",  isOn);
        BaseRequest.apiRequest(JsonUtil.toJson(jo), callback);
    }

    /*
    * 检测更新
    * */
    public static final void checkUpdate(ApiRequestCallback apiRequestCallback){
        // Sends the app version code with the fixed name "TOC" and os "ANDROID". The Map is
        // String-typed, so getVersionCode must return a String for this to compile.
        Map<String, String> jo = new HashMap<>();
        jo.put("interId",  TOB_CHECK_UPDATE);
        jo.put("rootCode", "10001");
        jo.put("v", DevicesAndAppInfoUtils.getVersionCode());
        jo.put("name", "TOC");
        jo.put("os", "ANDROID");

        BaseRequest.apiRequest(JsonUtil.toJson(jo), apiRequestCallback);
    }

    public static final void submitSuggest(String content, File[] files, ApiRequestCallback apiRequestCallback){

        // files must not be null, because its length is read below. An empty array sends only the
        // text fields, with channel fixed at "3".
        Map<String, String> jo = new HashMap<>();
        jo.put("interId", "tob.submitSuggest");
        jo.put("rootCode", "10001");
        jo.put("uid", UserUtils.getUid(XFQ2CAppApplication.getInstance()));
        jo.put("content", content);
        jo.put("channel", "3");

        // Keys are numbered by array position plus one, and null entries are skipped. For example,
        // files {a, null, c} produce imageFile1/fileName1 and imageFile3/fileName3, with no
        // imageFile2.
        for(int i=0; i<files.length; i++){
            if(files[i] != null) {
                jo.put("imageFile" + (i + 1), Base64.encodeToString(FileUtils.file2Byte(files[i].getPath()), android.util.Base64.DEFAULT));
                jo.put("fileName" + (i + 1), files[i].getName());
            }
        }

        BaseRequest.apiRequest(JsonUtil.toJson(jo), apiRequestCallback);

    }

    /**
     * 获取店长列表
     * @param apiRequestCallback
     */
    public static final void getTocStoreMgrs(ApiRequestCallback apiRequestCallback){

        // orgId comes from the stored user bean. Without a stored user, getOrgId is called on null
        // and throws before sending.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_GET_STORE_MGRS;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.orgId = UserUtils.getUserBean(XFQ2CAppApplication.getInstance()).getOrgId();

        BaseRequest.apiRequest(JsonUtil.toJson(baseRequestBean), apiRequestCallback);

    }

    /**
     * 获取门店列表
     * @param apiRequestCallback
     */
    public static final void getTocStoreList(ApiRequestCallback 	apiRequestCallback){

        // Same org lookup as getTocStoreMgrs, but with the store-list interId.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_GET_STORE_LIST;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.orgId = UserUtils.getUserBean(XFQ2CAppApplication.getInstance()).getOrgId();

        BaseRequest.apiRequest(JsonUtil.toJson(baseRequestBean), apiRequestCallback);

    }
    /**
     * 创建申请取消单（取消订单和退货）
     * @param apiRequestCallback
     */
    public static final void cancelOrder(CancelOrderBean bean, ApiRequestCallback apiRequestCallback){
        // Copies the order id, reason, up to three image URLs, description and contact details
        // from the bean. Fields the bean leaves null are sent as null.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_CANCEL_ORDER;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.custId = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        baseRequestBean.orderId = bean.getOrderId();
        baseRequestBean.cancelReason = bean.getCancelReason();
        baseRequestBean.imgUrl1 = bean.getImgUrl1();
        baseRequestBean.imgUrl2 = bean.getImgUrl2();
        baseRequestBean.imgUrl3 = bean.getImgUrl3();
        baseRequestBean.cancelDesc = bean.getCancelDesc();
        baseRequestBean.contactPhone = bean.getContactPhone();
        baseRequestBean.contactName = bean.getContactName();

        BaseRequest.apiRequest(JsonUtil.toJson(baseRequestBean), apiRequestCallback);
    }

    /**
     * 创建退、换货申请取消单
     * @param bean
     * @param apiRequestCallback
     */
    public static final void newCancelOrder(CancelOrderBean bean, ApiRequestCallback apiRequestCallback){
        // Same body as cancelOrder plus serviceType and orderDetailId, both converted to text with
        // + "".
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_CANCEL_ORDER;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.custId = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        baseRequestBean.orderId = bean.getOrderId();
        baseRequestBean.cancelReason = bean.getCancelReason();
        baseRequestBean.imgUrl1 = bean.getImgUrl1();
        baseRequestBean.imgUrl2 = bean.getImgUrl2();
        baseRequestBean.imgUrl3 = bean.getImgUrl3();
        baseRequestBean.cancelDesc = bean.getCancelDesc();
        baseRequestBean.contactPhone = bean.getContactPhone();
        baseRequestBean.contactName = bean.getContactName();
        baseRequestBean.serviceType = bean.getServiceType() + "";
        baseRequestBean.orderDetailId = bean.getOrderDetailId() + "";
        JsonUtil.toJson(baseRequestBean);
        BaseRequest.apiRequest(JsonUtil.toJson(baseRequestBean), apiRequestCallback);
    }

    /**
     * 查询取消订单详情
     * @param cancelOrderId
     * @param callback
     */
    public static void queryCancelOrderDetail( String cancelOrderId, ApiRequestCallback callback) {
        // Looks up a cancellation request by its id alone. No user field is added.
        BaseRequestBean request = BaseRequestBean.getInstance();
        request.interId = TOC_CANCEL_ORDER_DETAIL;
        request.rootCode = "10001";
        request.cancelOrderId = cancelOrderId;
        BaseRequest.apiRequest(JsonUtil.toJson(request), callback);
    }

    public static void applySellbackOrderList( int pageNo, ApiRequestCallback apiRequestCallback) {
        // status is fixed at "5" for this list. Only the page number comes from the caller, and
        // the user is sent as uid.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_APPLY_SELLBACK_ORDER_LIST;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.status = "5";
        baseRequestBean.pageNo = pageNo;
        baseRequestBean.uid = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        BaseRequest.apiRequest(JsonUtil.toJson(baseRequestBean), apiRequestCallback);
    }

    public static void viewProgressList( int pageNo, ApiRequestCallback apiRequestCallback) {
        // Pages through the current user's application list, using uid as the key.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_VIEW_PROGRESS_LIST;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.pageNo = pageNo;
        baseRequestBean.uid = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        BaseRequest.apiRequest(JsonUtil.toJson(baseRequestBean), apiRequestCallback);
    }

    /**
     * 取消订单申请单
     * @param apiRequestCallback
     */
    public static void closeOrderApplication(String cancelOrderId, String orderId, ApiRequestCallback apiRequestCallback) {
        // Sends both the cancellation id and the order id, identifying the user by uid.
        // closeSellbackOrder uses custId instead.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_CLOSE_ORDER_TOC;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.uid = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        baseRequestBean.cancelOrderId = cancelOrderId;
        baseRequestBean.orderId = orderId;
        BaseRequest.apiRequest(JsonUtil.toJson(baseRequestBean), apiRequestCallback);
    }

    /**
     *  取消退货申请单
     * @param apiRequestCallback
     */
    public static void closeSellbackOrder(int cancelOrderId, String orderId, ApiRequestCallback apiRequestCallback) {
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_CLOSE_SELLBACK_ORDER;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.custId = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        // The int id is converted to text. For example, 42 is sent as "42".
        baseRequestBean.cancelOrderId = cancelOrderId+"";
        baseRequestBean.orderId = orderId;
        BaseRequest.apiRequest(JsonUtil.toJson(baseRequestBean), apiRequestCallback);
    }

    /**
     * 检查前购
     * @param apiRequestCallback
     */
    public static final void checkOnlineGoods(String onlineStr, ApiRequestCallback apiRequestCallback){

        // onlineStr is passed through unchanged to the goods check.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_CHECK_ONLINE_GOODS;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.onlineStr = onlineStr;

        BaseRequest.apiRequest(JsonUtil.toJson(baseRequestBean), apiRequestCallback);
    }

    /**
     * Takes no callback: the only effect of a successful call is that the fetched user replaces
     * the stored one in UserUtils.
     */
    public static final void getCUserByToken(){
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_GET_C_USER_BY_TOKEN;
        baseRequestBean.rootCode = "10001";
        // The stored token is sent as the only identifying field.
        baseRequestBean.token = UserUtils.getToken(XFQ2CAppApplication.getInstance());
        BaseRequest.apiRequest(JsonUtil.toJson(baseRequestBean), new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String json) {
                // A TypeToken is needed because BasicResult<UserBean> is generic and its type
                // argument is erased at runtime. Without it, Gson could not build the UserBean
                // body.
                BasicResult<UserBean> data = GsonUtils.getGson().fromJson(json, new TypeToken<BasicResult<UserBean>>(){}.getType());
                // Only status 0 stores the body. Any other status, and any network failure, leaves
                // the stored user unchanged.
                switch (data.getStatus()){
                    case 0:
                        UserUtils.setUserBean(XFQ2CAppApplication.getInstance(), data.getBody());
                        break;
                }
            }

            @Override
            public void callbackFail(VolleyError volleyError) {

            }
        });
    }

    /*
    * 导购注册显示列表
    * */
    public static void getGuide(ApiRequestCallback apiRequestCallback){

        // Requests the list of salesmen to show at registration. Only interId and rootCode are
        // sent.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();

        baseRequestBean.interId = TOC_GET_GUIDE_LIST;
        baseRequestBean.rootCode = "10001";
        BaseRequest.apiRequest(GsonUtils.getGson().toJson(baseRequestBean), apiRequestCallback);}

    /*
    *手机号查重
    * */
    public static void PhoneCheck( String custPhone,ApiRequestCallback apiRequestCallback){
        // The phone number is sent under custPhone for the server's duplicate check.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_GET_PHONECHECK;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.custPhone = custPhone;
        BaseRequest.apiRequest(GsonUtils.getGson().toJson(baseRequestBean), apiRequestCallback);}


    /*
    * 选择导购
    * */
    public static void SelGuide(String guildePhone,ApiRequestCallback apiRequestCallback){
        // The chosen salesman's phone goes under the field name guildePhone, next to the current
        // custId.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_GET_SEL_GUIDE;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.guildePhone = guildePhone;
        baseRequestBean.custId = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        BaseRequest.apiRequest(GsonUtils.getGson().toJson(baseRequestBean), apiRequestCallback);}

    /*
    * 修改密码
    * */
    public static void UpdatePwd(String oldPassword,String newPassword,ApiRequestCallback apiRequestCallback){
        // Both the old and new password are sent for the current uid. The server makes the
        // comparison.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_GET_UPDATE_PWD;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.uid = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        baseRequestBean.oldPassword = oldPassword;
        baseRequestBean.newPassword = newPassword;
        BaseRequest.apiRequest(GsonUtils.getGson().toJson(baseRequestBean), apiRequestCallback);}

    /*
    * 获取秒杀活动
    * */
    public static  void KillInfo(ApiRequestCallback apiRequestCallback){
        // Requests the flash-sale information with no user or filter fields.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_GET_KILLINFO;
        baseRequestBean.rootCode = "10001";
        BaseRequest.apiRequest(GsonUtils.getGson().toJson(baseRequestBean), apiRequestCallback);
    }

    /**
     * 获取门店信息
     * @param lat
     * @param lng
     * @param province
     * @param city
     * @param county
     * @param apiRequestCallback
     */
    public static void GetPhysicStore(String lat, String lng, String province, String city, String county, ApiRequestCallback apiRequestCallback){

        // Shares TOC_GET_STORE_LIST with getTocStoreList, but sends location and region names
        // instead of orgId. The strings are passed through unchanged and may be null.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_GET_STORE_LIST;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.lat = lat;
        baseRequestBean.lng = lng;
        baseRequestBean.province = province;
        baseRequestBean.city = city;
        baseRequestBean.county = county;
        BaseRequest.apiRequest(GsonUtils.getGson().toJson(baseRequestBean), apiRequestCallback);
    }


    /*
    * 获取导购列表
    * */
    public static  void GetGuideListInfo(String lat, String lng, ApiRequestCallback apiRequestCallback){

        // orgId comes from the stored user bean, so a stored user is required.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();

        baseRequestBean.interId = TOC_GET_TOC_OPER_LIST;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.orgId = UserUtils.getUserBean(XFQ2CAppApplication.getInstance()).getOrgId();
        // pageNo is fixed at 1, so only the first page of nearby salesmen is requested.
        baseRequestBean.pageNo = 1;
        baseRequestBean.lat = lat;
        baseRequestBean.lng = lng;

        BaseRequest.apiRequest(GsonUtils.getGson().toJson(baseRequestBean), apiRequestCallback);
    }


    /**
     * 更换导购
     * @param operId
     * @param orgId
     * @param apiRequestCallback
     */
    public static  void ResetCustomerOper(  String operId, String orgId, ApiRequestCallback apiRequestCallback){

        // Binds the current customer to the given salesman operId within the given orgId.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();

        baseRequestBean.interId = TOB_RESET_CUSTOMER_OPER;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.custId = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        baseRequestBean.operId = operId;
        baseRequestBean.orgId = orgId;

        BaseRequest.apiRequest(GsonUtils.getGson().toJson(baseRequestBean), apiRequestCallback);
    }

    /*
    * 获取折扣
    * */
    public static  void GetCoupMoney(GetOfferMoney getOfferMoney, ApiRequestCallback apiRequestCallback){

        // Copies the card entity id and the item details from the GetOfferMoney argument, which
        // must be non-null.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();

        baseRequestBean.interId = TOC_GET_COUP_MONEY;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.custId = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        baseRequestBean.cardEntityId = getOfferMoney.cardEntityId;
        baseRequestBean.details = getOfferMoney.details;


        BaseRequest.apiRequest(GsonUtils.getGson().toJson(baseRequestBean), apiRequestCallback);
    }



    /**
     * 获取门店导购
     * @param orgId
     * @param pageNo
     * @param apiRequestCallback
     */
    public static void GetStoreSalesMan(String orgId, int pageNo, ApiRequestCallback apiRequestCallback){

        // Sends the store orgId and the current uid.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();

        baseRequestBean.interId = TOB_GET_STORE_SALES_MAN;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.uid = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        baseRequestBean.orgId = orgId;

        BaseRequest.apiRequest(GsonUtils.getGson().toJson(baseRequestBean), apiRequestCallback);
    }

    /**
     * 获取购物车列表商品
     * @param goodsIdStr
     * @param apiRequestCallback
     */
    public static void getCartGoods(String goodsIdStr, ApiRequestCallback apiRequestCallback){
        // goodsIdStr is passed through unchanged to fetch the goods for the cart.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.interId = TOC_SHOPPING_CART_GOODS;
        baseRequestBean.rootCode = "10001";
        baseRequestBean.goodsIdStr = goodsIdStr;
        BaseRequest.apiRequest(GsonUtils.getGson().toJson(baseRequestBean), apiRequestCallback);
    }

    /**
     * 获取折扣比例，积分值，会员等级
     * @param callback
     */
    public static void getCustLevel(ApiRequestCallback callback){
        // One request returns discount rate, points and member level for the current custId.
        BaseRequestBean request = BaseRequestBean.getInstance();
        request.interId = TOC_GET_CUST_LEVEL_POINT;
        request.rootCode = "10001";
        request.custId = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        BaseRequest.apiRequest(JsonUtil.toJson(request), callback);
    }

    /**
     * 积分账户明细
     * @param pageNo
     * @param callback
     */
    public static void getCustPointRecord(int pageNo, ApiRequestCallback callback){
        // Paged point history for the current customer. No page size is set here.
        BaseRequestBean request = BaseRequestBean.getInstance();
        request.interId = TOC_GET_CUSTOMER_POINT_RECORD;
        request.rootCode = "10001";
        request.custId = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        request.pageNo = pageNo;
        BaseRequest.apiRequest(JsonUtil.toJson(request), callback);
    }

    public static void getCreatReserveOrder(String orgId , String custPhone, String model, String reserveDate , String remark , ApiRequestCallback callback){
        // All reservation details come from the caller. Only custId is read from UserUtils.
        BaseRequestBean request = BaseRequestBean.getInstance();
        request.interId = TOC_CREATE_RESERVE_ORDER_TOC;
        request.rootCode = "10001";
        request.custId = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        request.orgId = orgId;
        request.custPhone = custPhone;
        request.model = model;
        request.reserveDate = reserveDate;
        request.remark = remark;
        BaseRequest.apiRequest(JsonUtil.toJson(request), callback);
    }

    public static void getReserveOrderList( String status,  int pageNo ,ApiRequestCallback callback){
        // status is a string chosen by the caller. Page size is fixed at 10.
        BaseRequestBean request = BaseRequestBean.getInstance();
        request.interId = TOC_CUST_GET_RESERVE_ORESERVE_ORDER_LIST;
        request.rootCode = "10001";
        request.custId = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        request.status = status;
        request.pageNo = pageNo;
        request.pageSize = 10;

        BaseRequest.apiRequest(JsonUtil.toJson(request), callback);
    }

    public static void getReserveOrderDetail(String orderId,ApiRequestCallback callback){
        // Identifies the reservation by orderId only, with no user field.
        BaseRequestBean request = BaseRequestBean.getInstance();
        request.interId = TOC_RESERVE_ORDER_DETAIL_TOC;
        request.rootCode = "10001";
        request.orderId = orderId;
        BaseRequest.apiRequest(JsonUtil.toJson(request), callback);
    }

    public static void getCancelReserveOrder(String orderId,ApiRequestCallback callback){
        // Cancels the reservation by orderId only, using the same body shape as
        // getReserveOrderDetail.
        BaseRequestBean request = BaseRequestBean.getInstance();
        request.interId = TOC_CANCEL_RESERVE_ORDER_TOC;
        request.rootCode = "10001";
        request.orderId = orderId;
        BaseRequest.apiRequest(JsonUtil.toJson(request), callback);
    }

    /**
     * 查询卡券中心
     * @param pageNo
     * @param callback
     */
    public static void getQueryCardCenter(int pageNo, ApiRequestCallback callback) {
        // Pages through the card center 20 entries at a time for the current customer.
        BaseRequestBean request = BaseRequestBean.getInstance();
        request.interId = TOC_QUERY_CARD_CENTER;
        request.rootCode = "10001";
        request.custId = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        request.pageSize = 20;
        request.pageNo = pageNo;

        BaseRequest.apiRequest(JsonUtil.toJson(request), callback);
    }

    /**
     * 领取 优惠券
     * @param cardId
     * @param callback
     */
    public static void getGenerteActivityCard(String cardId, ApiRequestCallback callback){
        // Claims the card identified by cardId for the current custId.
        BaseRequestBean request = BaseRequestBean.getInstance();
        request.interId = TOB_GENERATE_ACTIVITY_CARD;
        request.rootCode = "10001";
        request.custId = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        request.cardId = cardId;

        BaseRequest.apiRequest(JsonUtil.toJson(request), callback);
    }
}
