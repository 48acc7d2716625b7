// Stand-in for androidx.viewbinding (view binding's runtime, not served by Maven Central): a generated binding.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
