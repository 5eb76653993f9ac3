/*
 * Stand-in for the Umeng analytics SDK: nothing is collected or sent; every call does nothing.
 */
package com.umeng.analytics;

public class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onProfileSignIn(String userId) {
    }
}
