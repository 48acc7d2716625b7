/*
 * Observes path changes for a document fragment and shows each new path in the fragment's path
 * bar.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.noah.filemanager.fragment.DocumentFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentPathObserver implements Observer<String> {
    public final DocumentFragment fragment;

    public DocumentPathObserver(DocumentFragment documentFragment) {
        this.fragment = documentFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(String str) {
        DocumentFragment documentFragment = this.fragment;
        Intrinsics.checkNotNullParameter(documentFragment, StringResolver.resolve(""));
        // The displayed text is a resolved prefix joined to the new path value.
        documentFragment.binding.pathBar.tvPath.setText(Intrinsics.stringPlus(StringResolver.resolve(""), str));
    }
}
