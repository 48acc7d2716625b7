/*
 * Edit-box item: EditItemView shows its value and opens an edit dialog. The confirmed text goes to
 * onChangeValue, and the view shows it only when that call returns true. Two abstract bases cut
 * the work for settings: one supplies the dialog strings, the other holds all four strings.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;

import unnamed.StringResolver;

/**
 * 输入编辑框的Item
 */
public class DebugModelItemEdit
        extends DebugModelItem<DebugModelItemEdit.ISettingEdit> {
    @Override
    public DebugModelItemType getItemType() {
        DebugModelItemType debugModelItemType;

        // Always EDIT, which createItemView matches to EditItemView.
        debugModelItemType = DebugModelItemType.EDIT;

        return debugModelItemType;
    }

    /**
     * Supplies the dialog title and right button text from StringResolver. Subclasses such as
     * AdShowDebugLoadAdItem implement showTitle, defaultValue and onChangeValue.
     */
    public abstract static class ISettingEditAdapter implements ISettingEdit {
        @Override
        public String editDialogTitleShow() {
            return StringResolver.resolve("");
        }

        @Override
        public String rightButtonShow() {
            return StringResolver.resolve("");
        }
    }

    /**
     * Fixes all four display strings at construction, so a subclass only implements onChangeValue;
     * each getter returns its string as given, null included.
     */
    public abstract static class JumpTestISettingEdit implements ISettingEdit {
        private final String defaultValue;
        private final String rightButtonShow;
        private final String editDialogTitleShow;
        private final String showTitle;

        /**
         * Argument order differs from the getters: default value, button text, dialog title, then
         * item title.
         */
        public JumpTestISettingEdit(String defaultValue, String rightButtonShow, String editDialogTitleShow,
                String showTitle) {
            this.defaultValue = defaultValue;
            this.rightButtonShow = rightButtonShow;
            this.editDialogTitleShow = editDialogTitleShow;
            this.showTitle = showTitle;
        }

        @Override
        public String defaultValue() {
            return defaultValue;
        }

        @Override
        public String editDialogTitleShow() {
            return editDialogTitleShow;
        }

        @Override
        public String rightButtonShow() {
            return rightButtonShow;
        }

        @Override
        public String showTitle() {
            return showTitle;
        }
    }

    /**
     * Contract used by EditItemView and the confirm listener; onChangeValue decides whether the
     * displayed value changes.
     */
    public interface ISettingEdit extends IDebugModelItemSetting {
        /**
         * edit中仍然展示的默认值
         *
         * @return 默认值
         */
        String defaultValue();

        /**
         * 弹出的对话框中 右侧的按钮展示内容
         */
        String rightButtonShow();

        /**
         * 修改对话框的Title
         *
         * @return 修改对话框的Title
         */
        String editDialogTitleShow();

        /**
         * 当值改变时的回调
         * 如果返回 {@code true}则认为值有变化需要更新，否则不更新UI展示
         *
         * @return 如果返回 {@code true}则认为值有变化需要更新，否则不更新UI展示
         */
        boolean onChangeValue(Context context, String newValue);
    }
}
