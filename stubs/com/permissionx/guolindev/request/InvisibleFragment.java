// Stand-in for permissionx's InvisibleFragment (the real one keeps pb and task private; this app sets them).
package com.permissionx.guolindev.request;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import unnamed.PermissionRequest;
import unnamed.PermissionRequestChain;

public class InvisibleFragment extends Fragment {
    public PermissionRequest pb;
    public PermissionRequestChain task;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        pb.onResult(permissions, grantResults);
        task.finish();
    }
}
