/*
 * When run, tells the wrapped load task's listener that its load was cancelled, passing the task's
 * uri and the view its image target wraps.
 */
package com.nostra13.universalimageloader.core;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;

public class ImageLoadCancelTask implements Runnable {
    public final LoadAndDisplayImageTask task;

    public ImageLoadCancelTask(LoadAndDisplayImageTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.listener.onLoadingCancelled(this.task.uri, this.task.imageAware.getWrappedView());
    }
}
