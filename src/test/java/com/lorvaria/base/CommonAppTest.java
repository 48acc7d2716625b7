package com.lorvaria.base;

import static org.junit.Assert.assertSame;

import com.blankj.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonAppTest {

    @Test
    public void applicationStartsFromTheManifest() {
        CommonApp app = CommonApp.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), app);
        assertSame(app, Utils.getApp());
        assertSame(app, app.getContext());
    }
}
