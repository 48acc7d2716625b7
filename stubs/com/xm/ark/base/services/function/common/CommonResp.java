// Stand-in for the ad SDK's failure answer (com.xm.ark base services).
package com.xm.ark.base.services.function.common;

public class CommonResp {
    private final String message;

    public CommonResp(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
