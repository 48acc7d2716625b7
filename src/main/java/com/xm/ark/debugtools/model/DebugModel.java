/*
 * Describes one debug-tool module: a title, a random display color, a nanoTime tag, an optional
 * Runnable and an ordered list of child items. The static newDebugModel factories build the module
 * and register it with DebugModelManager for the given context, so modules made through them are
 * already registered before any items are added. appendItem returns the same instance, so items
 * can be chained straight onto the factory call.
 */
package com.xm.ark.debugtools.model;

import android.content.Context;
import android.graphics.Color;

import com.xm.ark.debugtools.model.subitem.DebugModelItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.AdParamsFactory;
import unnamed.DebugModelManager;
import unnamed.StringResolver;

public class DebugModel implements Serializable {
    public String showTitle;
    public int color;

    private List<DebugModelItem> debugModelItems = new ArrayList<>();
    private long debugModelTag;
    private Runnable runnable;

    private DebugModel(String showTitle) {
        this.showTitle = showTitle;
        // The tag is the System.nanoTime() reading at construction, exposed through
        // getDebugModelTag.
        debugModelTag = System.nanoTime();
        // Color.parseColor throws IllegalArgumentException if the generated string is not a color
        // format it accepts.
        color = Color.parseColor(getRandomColor());
    }

    private DebugModel(String showTitle, Runnable runnable) {
        this.showTitle = showTitle;
        this.debugModelTag = System.nanoTime();
        this.color = Color.parseColor(getRandomColor());
        this.runnable = runnable;
    }

    /**
     * Draws each channel from 0 to 255 and turns it into uppercase hex, so 10 becomes "A" and 200
     * becomes "C8". One-character values go through AdParamsFactory.concat before the three parts
     * are joined after the resolved prefix.
     */
    private String getRandomColor() {
        String color;
        Random random = new Random();
        String red = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String green = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String blue = Integer.toHexString(random.nextInt(256)).toUpperCase();

        if (red.length() == 1) red = AdParamsFactory.concat("", new StringBuilder(), red);
        if (green.length() == 1) green = AdParamsFactory.concat("", new StringBuilder(), green);
        if (blue.length() == 1) blue = AdParamsFactory.concat("", new StringBuilder(), blue);

        color = StringResolver.resolve("") + red + green + blue;
        // 生成到排除的颜色时重新生成
        if (StringResolver.resolve("").equalsIgnoreCase(color)) {
            // Each regeneration is a recursive call that draws fresh channels; there is no retry
            // limit.
            color = getRandomColor();
        }

        return color;
    }

    /**
     * 用于创建debug模块
     *
     * @param context 上下文
     * @param title   调试模块的标题
     * @return 当前创建的 {@link DebugModel}
     */
    public static DebugModel newDebugModel(Context context, String title) {
        DebugModel debugModel = new DebugModel(title);
        DebugModelManager.getInstance(context).addDebugModel(debugModel);

        return debugModel;
    }

    /**
     * 给{@link DebugModel}模块添加子 item
     *
     * @param debugModelItem 子item
     * @return 当前创建的 {@link DebugModel}
     */
    public DebugModel appendItem(DebugModelItem debugModelItem) {
        // Items are kept in insertion order with no null or duplicate check.
        debugModelItems.add(debugModelItem);

        return this;
    }

    /**
     * Returns the live list rather than a copy, so changes the caller makes show up in this
     * module.
     */
    public List<DebugModelItem> getDebugModelItems() {
        return debugModelItems;
    }

    public long getDebugModelTag() {
        long debugModelTag = this.debugModelTag;
        return debugModelTag;
    }

    public Runnable getRunnable() {
        Runnable runnable = this.runnable;
        return runnable;
    }

    /**
     * Same as the two-argument factory but also stores the Runnable for getRunnable; modules made
     * by the other factory return null there.
     */
    public static DebugModel newDebugModel(Context context, String title, Runnable runnable) {
        DebugModel debugModel = new DebugModel(title, runnable);
        DebugModelManager.getInstance(context).addDebugModel(debugModel);

        return debugModel;
    }
}
