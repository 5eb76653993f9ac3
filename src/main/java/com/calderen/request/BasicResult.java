/*
 * Generic holder for the server's response envelope. T is the body type chosen for each request,
 * and the accessors are plain get and set pairs with no checks.
 */
package com.calderen.request;

/**
 * 服务器统一返回格式 {status, message, body}
 */
public class BasicResult<T>
{
    private int status;
    private String message;
    private T body;

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public T getBody()
    {
        return body;
    }

    public void setBody(T body)
    {
        this.body = body;
    }
}
