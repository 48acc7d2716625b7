/*
 * Edit item that loads an ad for the placement typed into the edit dialog, then shows it once it
 * has loaded. onChangeValue builds a SceneAdRequest from the input and wraps it in an AdWorker
 * with a listener. It stores the worker in page.adWorker before calling load(), so a callback that
 * fires during or after loading finds it there. The listener reads that same field to show the ad
 * in activity, and clears it when loading fails.
 */
package com.xm.ark.debug;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEdit;

import unnamed.AdShowDebug;
import unnamed.SimpleAdListener;
import unnamed.StringResolver;

/**
 * AdShowDebug 用输入的广告位加载广告;
 */
public class AdShowDebugLoadAdItem extends DebugModelItemEdit.ISettingEditAdapter {
    /**
     * Page that holds the shared adWorker slot: onChangeValue writes it, and the listener reads it
     * back or clears it.
     */
    public AdShowDebug page;

    /**
     * 用于弹出提示的页面
     */
    public final Activity activity;

    public AdShowDebugLoadAdItem(AdShowDebug page, Activity activity) {
        super();
        this.page = page;
        this.activity = activity;
    }

    /**
     * 描述
     */
    @Override
    public String showTitle() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return StringResolver.resolve("");
    }

    /**
     * 默认值
     */
    @Override
    public String defaultValue() {
        String posw = StringResolver.resolve("");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return posw;
    }

    /**
     * onChangeValue修改的逻辑开发者实现
     */
    @Override
    public boolean onChangeValue(Context context, String value) {
        try {
            SceneAdRequest adRequest = new SceneAdRequest(value);
            // The listener overrides three events: loaded, show failed and load failed.
            AdWorker adWorker = new AdWorker(Utils.getApp(), adRequest, null, new SimpleAdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    AdShowDebug outerPage = AdShowDebugLoadAdItem.this.page;
                    // Shows the ad through page.adWorker, not the local worker, so if a later
                    // input has replaced the field, the newer worker is the one shown.
                    outerPage.adWorker.show(activity);
                }

                @Override
                public void onAdShowFailed() {
                    super.onAdShowFailed();
                    Toast.makeText(activity, StringResolver.resolve(""), Toast.LENGTH_SHORT).show();
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                @Override
                public void onAdFailed(String errorMessage) {
                    super.onAdFailed(errorMessage);
                    // The toast text is the resolved prefix followed directly by the SDK's error
                    // message.
                    Toast.makeText(activity, StringResolver.resolve("") + errorMessage, Toast.LENGTH_SHORT).show();
                    AdShowDebug outerPage = AdShowDebugLoadAdItem.this.page;
                    // Clears the slot so the page no longer holds a worker whose load failed.
                    outerPage.adWorker = null;
                }
            });
            page.adWorker = adWorker;
            adWorker.load();
            // True tells the edit dialog that the value was accepted, so the item's value text
            // changes to the typed placement.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            // Any exception from building the request or worker, or from starting the load, lands
            // here; false keeps the old value on screen.
            return false;
        }
    }
}
