/*
 * Delivers a built request address, packed in an Android Message, to one handler method.
 */
package com.calderen.interfaces;

import android.os.Message;

/**
 * 拼好带token、时间的接口地址后回调：arg1为0时obj是地址，arg2是请求时间
 */
public interface ApiUrlCallback
{
    void execute(Message msg);
}
