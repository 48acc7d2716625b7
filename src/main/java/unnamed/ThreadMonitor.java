package unnamed;

public class ThreadMonitor {

    /** Puts the owner class in front of the thread's name, once. */
    public static void setThreadName(Thread thread, String owner) {
        if (!thread.getName().startsWith(owner)) {
            thread.setName(owner + "#" + thread.getName());
        }
    }
}
