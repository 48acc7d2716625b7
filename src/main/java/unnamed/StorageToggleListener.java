/*
 * Shared boolean callback that runs the pending action through the stored callback unless the
 * result is true and the app state is enabled.
 */
package unnamed;

public final class StorageToggleListener implements BooleanCallback {
    public static final StorageToggleListener INSTANCE = new StorageToggleListener();

    @Override
    public final void onResult(boolean z) {
        if (!z || !AppState.isEnabled()) {
            AdViewHelper.callback.invoke(AdViewHelper.pendingAction);
        }
    }
}
