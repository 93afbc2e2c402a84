/*
 * Generic serializable envelope holding a numeric code, a message and a payload of type T.
 */
package com.obvetor.zhongys.agent.common.okhttp.model;

import java.io.Serializable;

public class LzyResponse<T> implements Serializable {
    private static final long serialVersionUID = 5213230387175987834L;

    public int code;            //错误码，
    public String message;           //错误信息
    public T data;              //数据

    /**
     * Puts each field on its own tab-indented line and labels message as msg; a null data prints
     * as null.
     */
    @Override
    public String toString() {
        return "LzyResponse{" +
                "\n\tcode=" + code +
                "\n\tmsg='" + message + '\'' +
                "\n\tdata=" + data +
                "\n}";
    }
}
