/*
 * Lists installed packages with flags 0, which asks for no extra details such as activities or
 * permissions. From Android 11, only packages visible to the app appear.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

/**
 * 手机上已安装的应用
 */
public class PackageListProvider {

    private final Context context;

    private PackageListProvider(Context context) {
        this.context = context;
    }

    public static PackageListProvider from(Context context) {
        return new PackageListProvider(context);
    }

    public List<PackageInfo> getInstalledPackages() {
        return context.getPackageManager().getInstalledPackages(0);
    }
}
