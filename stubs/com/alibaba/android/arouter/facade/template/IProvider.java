// Stand-in for ARouter's IProvider: a service found by route, made once and initialised with the context.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {

    void init(Context context);
}
