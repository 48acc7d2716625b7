package unnamed;

import android.os.HandlerThread;

/**
 * A HandlerThread whose name carries the class that runs it.
 */
public class WorkThread extends HandlerThread {

    public WorkThread(String name, String owner) {
        super(owner + "#" + name);
    }
}
