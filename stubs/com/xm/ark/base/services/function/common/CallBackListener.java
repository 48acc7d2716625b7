// Stand-in for the ad SDK's function callback (com.xm.ark base services).
package com.xm.ark.base.services.function.common;

public interface CallBackListener<T> {

    void onSuccess(T t);
}
