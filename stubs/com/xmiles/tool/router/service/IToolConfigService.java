// Stand-in for the maker's tool library IToolConfigService: the app's settings the tool library reads (the app implements it).
package com.xmiles.tool.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IToolConfigService extends IProvider {

    String getTestServerUrl();

    String getChannel();

    String getAppVersionName();

    int getAppVersionCode();

    int getToolVersionCode();

    String getToolVersionName();

    boolean isDisableAndroidId();

    int getProductType();

    String getProductName();

    String getSubChannel();

    String getServerUrl();

    String getCdid();

    String getPrdId();

    String getOaid();

    int getNetMode();
}
