package unnamed;

import androidx.lifecycle.Observer;

import com.noah.filemanager.databinding.FragmentDocumentBinding;
import com.noah.filemanager.fragment.DocumentFragment;
import com.xmiles.tool.base.fragment.AbstractFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentPathObserver implements Observer<String> {
    public final DocumentFragment fragment;

    public DocumentPathObserver(DocumentFragment documentFragment) {
        this.fragment = documentFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(String str) {
        AbstractFragment documentFragment = this.fragment;
        String str2 = str;
        Intrinsics.checkNotNullParameter(documentFragment, StringResolver.resolve(""));
        ((FragmentDocumentBinding) documentFragment.binding).pathBar.tvPath.setText(Intrinsics.stringPlus(StringResolver.resolve(""), str2));
    }
}
