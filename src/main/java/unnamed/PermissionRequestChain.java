/*
 * finish starts the next link or, at the end of the chain, hands over to PermissionRequest.finish;
 * PermissionRequest.setCallback sets next.
 */
package unnamed;

import java.util.List;

/**
 * 权限申请链中的一个环节，结束后交给下一环节，最后一环结束时回调结果
 */
public abstract class PermissionRequestChain {
    protected final PermissionRequest permissionRequest;
    PermissionRequestChain next;

    public PermissionRequestChain(PermissionRequest permissionRequest) {
        this.permissionRequest = permissionRequest;
    }

    public abstract void request();

    public abstract void requestAgain(List<String> list);

    public void finish() {
        if (next != null) {
            next.request();
        } else {
            permissionRequest.finish();
        }
    }
}
