/*
 * Defines the button kind of debug item. DebugModelItemButton reports BUTTON as its type and
 * declares ISettingButton, which adds an onClick callback to the item setting. MISettingButton
 * supplies a fixed title, MISettingButton2 also holds a DebugModel and does nothing on click, and
 * SecondPageButton opens a module's second page when clicked.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

import com.xm.ark.debugtools.DebugToolSecondPageActivity;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugModelItemFactory;

/**
 * 按钮点击Item
 */
public class DebugModelItemButtonFac extends DebugModelItemFactory<DebugModelItemButtonFac.DebugModelItemButton.ISettingButton> {

    public static class DebugModelItemButton
            extends DebugModelItem<DebugModelItemButton.ISettingButton> {
        @Override
        public DebugModelItemType getItemType() {
            DebugModelItemType debugModelItemType;

            debugModelItemType = DebugModelItemType.BUTTON;

            return debugModelItemType;
        }

        public interface ISettingButton extends IDebugModelItemSetting {
            /**
             * 点击按钮的时候
             * @param context 上下文
             */
            void onClick(Context context);
        }
    }

    public static abstract class MISettingButton implements DebugModelItemButton.ISettingButton {
        private final String showTitle;

        public MISettingButton(String showTitle) {
            this.showTitle = showTitle;
        }

        @Override
        public String showTitle() {
            return showTitle;
        }
    }

    public static class MISettingButton2 extends MISettingButton {
        private DebugModel debugModel;

        public MISettingButton2(String showTitle, DebugModel debugModel) {
            super(showTitle);
            this.debugModel = debugModel;
        }

        /**
         * Reads the DebugModel stored by MISettingButton2's constructor. For a SecondPageButton
         * that is the third constructor argument, not the one its onClick uses.
         */
        public static DebugModel getDebugModel(MISettingButton2 button) {
            DebugModel debugModel = button.debugModel;
            return debugModel;
        }

        @Override
        public void onClick(Context context) {
        }
    }

    /**
     * 点击进入一个调试模块的第二页的按钮
     */
    public static class SecondPageButton extends MISettingButton2 {
        public DebugModelItemButtonFac fac;
        /**
         * Set from the fourth constructor argument, while the third goes to MISettingButton2. The
         * two can differ, and this field is the one onClick passes on.
         */
        public final DebugModel debugModel;

        public SecondPageButton(DebugModelItemButtonFac fac, String showTitle, DebugModel debugModel, DebugModel debugModel1) {
            super(showTitle, debugModel);
            this.debugModel = debugModel1;
        }

        @Override
        public void onClick(Context context) {
            // Opens the second-page activity for the model given as the fourth constructor
            // argument, using the caller's context.
            DebugToolSecondPageActivity.start(context, debugModel);
        }
    }
}
