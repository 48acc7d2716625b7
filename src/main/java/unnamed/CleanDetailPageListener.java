/*
 * Keeps the detail screen's shared select-all box and delete button in step with whichever of its
 * three pages is showing. When a page is selected, the index is stored on the activity and read
 * back to pick that page, and then the page's selection state is read to set both controls. With
 * nothing selected, the button is disabled and shows the plain label. Otherwise it is enabled and
 * the formatted selected size is added to the label. Any index other than 0, 1 or 2, or a page not
 * yet created, leaves the controls unchanged.
 */
package unnamed;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.weixin.CleanDetailActivity;

public class CleanDetailPageListener implements ViewPager.OnPageChangeListener {
    /**
     * Activity whose page fragments, checkbox and delete button are read and updated on each
     * selection.
     */
    public final CleanDetailActivity activity;

    public CleanDetailPageListener(CleanDetailActivity cleanDetailActivity) {
        this.activity = cleanDetailActivity;
    }

    /**
     * Scroll events are ignored; only a settled page selection updates the controls.
     */
    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        this.activity.currentPage = i;
        int i2 = this.activity.currentPage;
        // Index 0 goes to the first page, 1 to the second and 2 to the third, and each branch runs
        // the same steps on its own page.
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 == 2) {
                    // A page that is still null changes nothing.
                    if (CleanDetailActivity.getThirdPage(this.activity) != null) {
                        // The select-all box mirrors whether every item on this page is selected.
                        CleanDetailActivity.getSelectAllCheckBox(this.activity).setChecked(CleanDetailActivity.getThirdPage(this.activity).isAllSelected());
                        // No selected items: the button gets the drawable background, is disabled
                        // and shows only the fixed label.
                        if (CleanDetailActivity.getThirdPage(this.activity).getSelectedList().size() == 0) {
                            CleanDetailActivity.getDeleteButton(this.activity).setBackgroundResource(R.drawable.wechat_bg_delete_btn);
                            CleanDetailActivity.getDeleteButton(this.activity).setEnabled(false);
                            CleanDetailActivity.getDeleteButton(this.activity).setText("\u5220\u9664");
                        } else {
                            CleanDetailActivity.getDeleteButton(this.activity).setBackgroundResource(R.mipmap.wechat_delete_btn_bg);
                            CleanDetailActivity.getDeleteButton(this.activity).setEnabled(true);
                            TextView deleteButton = CleanDetailActivity.getDeleteButton(this.activity);
                            // The label becomes the fixed text followed by SizeFormatter's text
                            // for the page's getSelectedSize().
                            StringBuilder text = AdParamsFactory.newBuilder("\u5220\u9664");
                            text.append(SizeFormatter.format(CleanDetailActivity.getThirdPage(this.activity).getSelectedSize()));
                            deleteButton.setText(text.toString());
                        }
                    }
                }
            } else {
                // Same steps as the third-page branch, applied to the second page.
                if (CleanDetailActivity.getSecondPage(this.activity) != null) {
                    CleanDetailActivity.getSelectAllCheckBox(this.activity).setChecked(CleanDetailActivity.getSecondPage(this.activity).isAllSelected());
                    if (CleanDetailActivity.getSecondPage(this.activity).getSelectedList().size() == 0) {
                        CleanDetailActivity.getDeleteButton(this.activity).setBackgroundResource(R.drawable.wechat_bg_delete_btn);
                        CleanDetailActivity.getDeleteButton(this.activity).setEnabled(false);
                        CleanDetailActivity.getDeleteButton(this.activity).setText("\u5220\u9664");
                    } else {
                        CleanDetailActivity.getDeleteButton(this.activity).setBackgroundResource(R.mipmap.wechat_delete_btn_bg);
                        CleanDetailActivity.getDeleteButton(this.activity).setEnabled(true);
                        TextView deleteButton2 = CleanDetailActivity.getDeleteButton(this.activity);
                        StringBuilder text2 = AdParamsFactory.newBuilder("\u5220\u9664");
                        text2.append(SizeFormatter.format(CleanDetailActivity.getSecondPage(this.activity).getSelectedSize()));
                        deleteButton2.setText(text2.toString());
                    }
                }
            }
        } else if (CleanDetailActivity.getFirstPage(this.activity) != null) {
            // Same steps, applied to the first page.
            CleanDetailActivity.getSelectAllCheckBox(this.activity).setChecked(CleanDetailActivity.getFirstPage(this.activity).isAllSelected());
            if (CleanDetailActivity.getFirstPage(this.activity).getSelectedList().size() == 0) {
                CleanDetailActivity.getDeleteButton(this.activity).setBackgroundResource(R.drawable.wechat_bg_delete_btn);
                CleanDetailActivity.getDeleteButton(this.activity).setEnabled(false);
                CleanDetailActivity.getDeleteButton(this.activity).setText("\u5220\u9664");
            } else {
                CleanDetailActivity.getDeleteButton(this.activity).setBackgroundResource(R.mipmap.wechat_delete_btn_bg);
                CleanDetailActivity.getDeleteButton(this.activity).setEnabled(true);
                TextView deleteButton3 = CleanDetailActivity.getDeleteButton(this.activity);
                StringBuilder text3 = AdParamsFactory.newBuilder("\u5220\u9664");
                text3.append(SizeFormatter.format(CleanDetailActivity.getFirstPage(this.activity).getSelectedSize()));
                deleteButton3.setText(text3.toString());
            }
        }
    }
}
