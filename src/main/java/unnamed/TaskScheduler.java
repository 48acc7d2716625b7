/*
 * A HandlerThread named TaskScheduler; release quits safely, so messages already due still run.
 */
package unnamed;

import android.os.HandlerThread;

/**
 * 动态壁纸服务的工作线程
 */
public class TaskScheduler extends HandlerThread {

    public TaskScheduler() {
        super("TaskScheduler");
    }

    public void release() {
        quitSafely();
    }
}
