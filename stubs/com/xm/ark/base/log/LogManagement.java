// Stand-in for the ad SDK's (com.xm.ark) LogManagement: which kinds of log the SDK prints (none until enabled).
package com.xm.ark.base.log;

import java.util.HashSet;
import java.util.Set;

public class LogManagement {

    private static final LogManagement instance = new LogManagement();

    private Set<String> enabledValues = new HashSet<>();

    public static LogManagement getInstance() {
        return instance;
    }

    public void initEnableLog(Set<String> values) {
        enabledValues = new HashSet<>(values);
    }

    public boolean isDisEnable(String value) {
        return !enabledValues.contains(value);
    }
}
