// Stand-in for the maker's network library: the answer to a request.
package com.xmiles.tool.network.response;

public interface IResponse<T> {

    void onSuccess(T t);

    void onFailure(String errorMessage, String errorCode);
}
