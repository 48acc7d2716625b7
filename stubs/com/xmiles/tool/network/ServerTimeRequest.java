// Stand-in for the maker's network library: its server-time request (the server clock is this machine's).
package com.xmiles.tool.network;

import com.xmiles.tool.network.response.IResponse;

public class ServerTimeRequest {

    public static void get(IResponse<Long> response) {
        response.onSuccess(System.currentTimeMillis());
    }
}
