package unnamed;

import android.os.Handler;
import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The handlers that listen for each scan message code.
 */
public class HandlerRegistry {
    public final SparseArray<ArrayList<WeakReference<Handler>>> handlers = new SparseArray<>();
}
