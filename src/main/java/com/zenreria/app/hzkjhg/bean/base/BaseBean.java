/*
 * Generic wrapper whose data field takes the payload type T. The status and info fields carry the
 * result code and its message.
 */
package com.zenreria.app.hzkjhg.bean.base;

/**
 * 接口统一返回：{"status":1,"info":"...","data":...}，status 为 1 表示成功。
 */
public class BaseBean<T> {

    private int status;
    private String info;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public T getData() {
        return data;
    }
}
