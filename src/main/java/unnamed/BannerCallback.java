/*
 * Removes a closed banner's frame from the container held in the worker's params. It does nothing
 * when that container is null.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * 横幅广告被关闭后，把它留下的空外框从横幅容器里移除
 */
public class BannerCallback {

    private final BaseAdWorker worker;

    public BannerCallback(BaseAdWorker worker) {
        this.worker = worker;
    }

    public void onAdViewRemoved(View frame) {
        ViewGroup container = worker.params.getBannerContainer();
        if (container != null) {
            container.removeView(frame);
        }
    }
}
