/*
 * Sends signed JSON requests to the API through the app's Volley queue. apiRequest hands its JSON
 * to getApiUrl, which gets a server-aligned timestamp. That timestamp comes from a locally stored
 * clock offset or, when none is stored, from a getServerTime call. getApiUrl then builds a URL
 * with the token and that time. The callback signs the JSON with the same timestamp, appends the
 * signature and queues a GsonRequest whose result goes to the caller's ApiRequestCallback. The
 * clock offset and the token both live in the xfq2c.xml preferences file.
 */
package com.calderen.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.network.GsonRequest;
import com.trioly.utils.GsonUtils;
import com.calderen.XFQ2CAppApplication;
import com.calderen.android.app.R;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.interfaces.ApiUrlCallback;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.CalderenLog;
import com.calderen.utils.APPUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;

class BaseRequest
{
    public static final String TEST = "http://192.168.13.116:8090/service";
    // The server address is a setting (system property calderen.api.url); the default is the mall server's own.
    private static final String API_URL = System.getProperty("calderen.api.url", "http://api.mall.example/service");
    private static final String TAG = BaseRequest.class.getSimpleName();
    private static final String DEFUALT_TOKEN = "YOUR_DEFAULT_TOKEN";
    private static final String DEFUALT_KEY = "YOUR_SIGN_KEY";
    private static final String SERVICE_TIME = "";
    private static final String DEFUALT_LOGIN_KEY = "YOUR_LOGIN_SIGN_KEY";

    /**
     * Signature for main-API calls: MD5 over "time", the time, "token", the token, the JSON with
     * spaces removed and the sign key. The text is URL-encoded before hashing, and the result is
     * lowercased to 32 hex characters.
     */
    private static String getSign(String p_Json, int time)
    {
        return MD5("time" + time + "token" + getToken() + p_Json.replace(" ", "") + DEFUALT_KEY).toLowerCase();
    }

    /**
     * Signature for calls to an explicit url: it uses "reqtime", adds "systemapp" to match the
     * &system=app query parameter and uses a separate key. It hashes without URL-encoding.
     */
    private static String getLoginSign(String p_Json, int time)
    {
        return MD5("reqtime" + time + "token" + getToken() + "systemapp" + p_Json + DEFUALT_LOGIN_KEY, false)
                .toLowerCase();
    }

    static String getUTF8String(String p_String)
    {
        String result = null;
        try
        {
            result = URLEncoder.encode(p_String, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    final static String MD5(String key)
    {
        return MD5(key, true);
    }

    final static String MD5(String key, boolean showEmoji)
    {
        // All whitespace, not just spaces, is removed first, so two JSON strings that differ only
        // in spacing hash the same.
        key = key.replaceAll("\\s*", "");
        if (showEmoji)
        {
            key = getUTF8String(key);
        }

        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        try
        {

            // getBytes uses the platform default charset. After URL-encoding the text is ASCII,
            // but with encoding off, non-ASCII JSON depends on that charset.
            byte[] btInput = key.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获取密文
            byte[] md = mdInst.digest();
            // 把密文转换成十六进制的字符串形式
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++)
            {
                byte byte0 = md[i];
                // Each byte gives two uppercase hex digits, and >>> binds tighter than &. For byte
                // 0xA3 (int -93), the high nibble is (-93 >>> 4) & 0xf = 0xA and the low one is 3,
                // giving "A3".
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Returns null if the digest cannot be computed, and the signing callers then call
        // toLowerCase on that null.
        return null;
    }

    private static String getToken()
    {
        SharedPreferences sp = XFQ2CAppApplication.getInstance()
                .getSharedPreferences("xfq2c.xml", Context.MODE_PRIVATE);
        String token = sp.getString("token", "");
        // A missing token reads as "" and, like a stored empty one, falls back to the default
        // token.
        if (token.equals("") || token == null)
        {
            return DEFUALT_TOKEN;
        }
        else
        {
            return token;
        }
    }

    /**
     * Passing no url selects the main API, getSign and the "time" parameter name.
     */
    static void apiRequest(String jo, ApiRequestCallback apiCallBack)
    {
        apiRequest(null, jo, apiCallBack);
    }

    static void apiRequest(final String url, final String jo, final ApiRequestCallback apiCallBack)
    {
        // The connectivity check only logs; the request is still attempted.
        if (!APPUtil.isNetworkAvailable())
        {
            CalderenLog.d(TAG, "no Connection !!!!!");
        }

        CalderenLog.d(TAG, "-===================================================-");
        // jo must be JSON that Gson can read, because it is parsed here for logging before any
        // request is built.
        CalderenLog.d(TAG, "apiRequest quest: " + GsonUtils.getGson().fromJson(jo, BaseRequestBean.class).interId);
        CalderenLog.d(TAG, "apiRequest params: " + jo.toString());
        CalderenLog.d(TAG, "-----------------------------------------------------");

        final String apiName = StringUtils.isEmpty(url) ? API_URL : url;

        ApiUrlCallback apiCall = new ApiUrlCallback()
        {

            @Override
            public void execute(Message msg)
            {
                // arg1 0 means getApiUrl built a URL in obj and put the signing time, in seconds,
                // in arg2. Signing with that same value keeps the sign consistent with the time
                // parameter in the URL.
                if (msg.arg1 == 0)
                {
                    String singn;
                    if (StringUtils.isEmpty(url))
                    {
                        singn = getSign(jo, msg.arg2);
                    }
                    else
                    {
                        singn = getLoginSign(jo, msg.arg2);
                    }

                    // Example: with token T and time 1000 the URL becomes
                    // apiName?token=T&time=1000&system=app&sign= followed by the md5.
                    String requrl = (String) msg.obj + "&sign=" + singn;

                    // The token value is masked, so this log line does not print it.
                    CalderenLog.d(TAG, "apiRequest Url " + requrl.replaceAll("token=[^&]*", "token=***"));
                    CalderenLog.d(TAG, "-----------------------------------------------------");

                    GsonRequest gsonRequest = new GsonRequest(requrl, jo, new Response.Listener<String>()
                    {
                        @Override
                        public void onResponse(String s)
                        {
                            CalderenLog.d(TAG, "json:" + s);
                            if (apiCallBack != null) apiCallBack.callbackSuccess(s);
                        }
                    }, new Response.ErrorListener()
                    {
                        @Override
                        public void onErrorResponse(VolleyError volleyError)
                        {
                            if (apiCallBack != null) apiCallBack.callbackFail(volleyError);
                        }
                    });

                    XFQ2CAppApplication.addRequest(gsonRequest, TAG);
                }
                else
                {
                    switch (msg.arg1)
                    {

                    }
                    // Any non-zero arg1 is reported as a VolleyError whose message is
                    // String.valueOf(obj), so an error with no obj arrives as the text "null".
                    if (apiCallBack != null) apiCallBack.callbackFail(new VolleyError(String.valueOf(msg.obj)));
                }
            }
        };
        // Both time keys are non-empty, so getApiUrl adds &system=app in either case.
        if (StringUtils.isEmpty(url))
        {
            getApiUrl(apiName, apiCall, "time");
        }
        else
        {
            getApiUrl(apiName, apiCall, "reqtime");
        }
    }

    static void getApiUrl(final String apiName, final ApiUrlCallback callback, String timeKey)
    {
        // getServiceTime returns 0 only when no clock offset is stored, and that is what triggers
        // the server-time request below.
        long st = getServiceTime();
        String timeParam = "time";
        String systemParam = "";
        // Any non-empty timeKey, "time" included, appends &system=app. Only an empty or null key
        // yields plain time with no extra parameter.
        if (!StringUtils.isEmpty(timeKey))
        {
            timeParam = timeKey;
            systemParam = "&system=app";
        }
        else
        {
            timeParam = "time";
            systemParam = "";
        }

        if (st == 0)
        {
            final String timeParamName = timeParam;
            final String extraParam = systemParam;

            // Server time is always fetched from API_URL, even when apiName is another address.
            GsonRequest gsonRequest = new GsonRequest(API_URL + "?interId=getServerTime", null,
                    new Response.Listener<String>()
                    {

                        @Override
                        public void onResponse(String json)
                        {
                            CalderenLog.d(TAG, json);
                            CalderenLog.d(TAG, "getApiUrl >>" + json);
                            BasicResult<Long> data = GsonUtils.getGson()
                                    .fromJson(json, new TypeToken<BasicResult<Long>>() {}.getType());
                            int error = data.getStatus();
                            Message msg = new Message();
                            msg.arg1 = error;
                            if (error == 0)
                            {
                                long serviceTime = data.getBody().longValue();
                                CalderenLog.d(TAG, "serverTime >>" + serviceTime);
                                // Example: with local time 1,000,000 ms and server time 1,005,000,
                                // an offset of 5,000 is stored, so time = 1,005,000 / 1000 = 1005
                                // seconds.
                                long time = (System.currentTimeMillis() + getTimeifference(System.currentTimeMillis(),
                                        serviceTime)) / 1000;
                                String urlString = apiName + "?token=" + getToken() + "&" + timeParamName + "=" + time
                                        + extraParam;
                                msg.obj = urlString;
                                msg.arg1 = 0;
                                msg.arg2 = (int) time;
                                callback.execute(msg);
                            }
                            else
                            {
                                // A non-zero status becomes arg1 -1, with the raw JSON as the
                                // error text.
                                msg.arg1 = -1;
                                msg.obj = json;
                                callback.execute(msg);
                            }
                        }
                    }, new Response.ErrorListener()
            {
                @Override
                public void onErrorResponse(VolleyError volleyError)
                {
                    CalderenLog.d(TAG, StringUtils.parseEmpty(volleyError.getMessage()));
                    Message msg = new Message();
                    // The code stays -110 when there is no HTTP response or the status is neither
                    // 404 nor -101. With no response at all, obj stays null.
                    msg.arg1 = -110;
                    if (volleyError.networkResponse != null)
                    {
                        switch (volleyError.networkResponse.statusCode)
                        {
                            case 404 :
                                msg.arg1 = 404;
                                msg.obj = XFQ2CAppApplication.getInstance().getString(R.string.services_404_err);
                                break;
                            case -101 :
                                msg.arg1 = -101;
                                msg.obj = XFQ2CAppApplication.getInstance().getString(R.string.services_net_err);
                                break;
                            default :
                                CalderenLog.d(TAG, "status >>" + volleyError.networkResponse.statusCode);
                                msg.obj = XFQ2CAppApplication.getInstance().getString(R.string.json_err);
                                break;
                        }
                    }
                    callback.execute(msg);
                }
            });
            XFQ2CAppApplication.addRequest(gsonRequest, TAG);
        }
        else
        {
            // With a stored offset no request is made, and the callback runs synchronously on the
            // caller's thread.
            Message msgMessage = new Message();
            String urlString = apiName + "?token=" + getToken() + "&" + timeParam + "=" + st + systemParam;
            msgMessage.obj = urlString;
            msgMessage.arg1 = 0;
            msgMessage.arg2 = (int) st;
            callback.execute(msgMessage);

        }
    }

    // Stores the offset between local and server time on first use
    private static long getTimeifference(long system, long service)
    {
        SharedPreferences sp = XFQ2CAppApplication.getInstance()
                .getSharedPreferences("xfq2c.xml", Context.MODE_PRIVATE);
        // -110 marks an absent value. Once an offset is stored, the arguments are ignored and
        // nothing here refreshes it, so later drift between the clocks is not corrected. A real
        // offset of exactly -110 ms cannot be told apart from none and would be recomputed.
        long serviceTime = sp.getLong(SERVICE_TIME, -110);
        if (serviceTime == -110)
        {
            serviceTime = service - system;
            XFQ2CAppApplication.getInstance().getSharedPreferences("xfq2c.xml", Context.MODE_APPEND).edit()
                    .putLong(SERVICE_TIME, serviceTime).commit();
        }
        return serviceTime;
    }

    private static long getTimeifference()
    {
        SharedPreferences sp = XFQ2CAppApplication.getInstance()
                .getSharedPreferences("xfq2c.xml", Context.MODE_PRIVATE);
        long serviceTime = sp.getLong(SERVICE_TIME, -110);
        return serviceTime;
    }

    private static long getServiceTime()
    {
        long serviceTimeDifference = getTimeifference();
        if (serviceTimeDifference == -110)
        {
            return 0;
        }
        // Adds the stored offset to local milliseconds and truncates to whole seconds.
        return (System.currentTimeMillis() + serviceTimeDifference) / 1000;
    }
}
