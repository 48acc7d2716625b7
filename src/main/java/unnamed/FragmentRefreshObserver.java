package unnamed;

import androidx.lifecycle.Observer;

import com.noah.filemanager.fragment.OppoDocumentHomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentRefreshObserver implements Observer {
    public final OppoDocumentHomeFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        OppoDocumentHomeFragment fragment = this.fragment;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(fragment, StringResolver.resolve(""));
        fragment.refresh();
    }

    public FragmentRefreshObserver(OppoDocumentHomeFragment oppoDocumentHomeFragment) {
        this.fragment = oppoDocumentHomeFragment;
    }
}
