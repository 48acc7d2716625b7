/*
 * Reacts to a Boolean observation for a DigDeeperActivity. A true value, or a finished activity,
 * hides the ll_vip_info bar. In that case it also enlarges the list and sets the container's
 * bottom margin, but only once. A false value on a live activity brings the bar back only if it
 * was invisible.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.defianttech.activity.DigDeeperActivity
import com.defianttech.diskdiggerpro.R

class VipInfoObserver(private val activity: DigDeeperActivity) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if (t || (activity.isActivityFinished)) {
            // Clearing the flag first makes the resize run once, so later true values don't keep
            // adding height.
            if (activity.layoutState.needsLayoutAdjust) {
                activity.layoutState.needsLayoutAdjust = false
                // 增加列表的高度
                val layoutParams = (activity.findCachedViewById(R.id.rv) as RecyclerView).layoutParams
                // Grows from the current measured height; for example, 1000 px plus a 126 px
                // dimension gives 1126.
                layoutParams.height = (activity.findCachedViewById(R.id.rv) as RecyclerView).measuredHeight + activity.resources.getDimension(R.dimen.cpt_42dp).toInt()
                (activity.findCachedViewById(R.id.rv) as RecyclerView).layoutParams = layoutParams
                // 调整容器的底部边距
                val surfaceview = (activity.findCachedViewById(R.id.fl_container) as FrameLayout).layoutParams as CoordinatorLayout.LayoutParams
                val bg_space_height = SizeUtils.dp2px(95F)
                surfaceview.bottomMargin = bg_space_height
                (activity.findCachedViewById(R.id.fl_container) as FrameLayout).layoutParams = surfaceview
            }
            (activity.findCachedViewById(R.id.ll_vip_info) as LinearLayout).visibility = View.GONE
        } else {
            // A GONE bar stays hidden; only INVISIBLE is turned back to VISIBLE.
            if ((activity.findCachedViewById(R.id.ll_vip_info) as LinearLayout).visibility == View.INVISIBLE) {
                (activity.findCachedViewById(R.id.ll_vip_info) as LinearLayout).visibility = View.VISIBLE
            }
        }
    }
}
