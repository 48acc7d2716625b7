// Stand-in for ARouter's SerializationService: the service that turns objects into extras (the app has none).
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface SerializationService extends IProvider {
}
