/*
 * As PermissionRequester builds it, showRationale is always false when granted is true.
 */
package unnamed;

/**
 * 一次申请的结果：是否全部授权，被拒时是否还能再次申请（未选不再询问）
 */
public class PermissionResult {
    public final boolean granted;
    public final boolean showRationale;

    public PermissionResult(boolean granted, boolean showRationale) {
        this.granted = granted;
        this.showRationale = showRationale;
    }
}
