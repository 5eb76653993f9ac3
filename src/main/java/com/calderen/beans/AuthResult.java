/*
 * Parses an Alipay authorization result map. The constructor reads resultStatus and result, splits
 * result on & into key=value pairs and keeps only result_code and auth_code. A null map, or a
 * missing result, leaves the later fields null, and the getters return whatever was parsed.
 */
package com.calderen.beans;

import java.util.Map;

/**
 * 支付宝授权的结果：resultStatus为9000且result_code为200时授权成功。
 * result是以&分隔的key=value，从中取出result_code和auth_code。
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets 为true时去掉值两边的引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String item : result.split("&")) {
            // Only the first = splits a pair, so auth_code=a=b gives a=b; an item with no = is
            // skipped.
            int index = item.indexOf('=');
            if (index < 0) {
                continue;
            }
            String key = item.substring(0, index);
            String value = item.substring(index + 1);
            // Quotes are stripped only when both ends have one: "200" becomes 200, while a lone "
            // stays as it is.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // If a key appears more than once, the last value wins.
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
