// Stands in for the account SDK's request callback.
package com.xm.ark.base.net;

public interface ICommonRequestListener<T> {
    void onSuccess(T result);

    void onFail(String message);
}
