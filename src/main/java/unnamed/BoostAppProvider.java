/*
 * Contract for listing boost apps of a given type, with an accompanying callback interface.
 */
package unnamed;

import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;

import java.util.ArrayList;

public interface BoostAppProvider {
    ArrayList<BoostAppInfo> queryBoostApps(int type, BoostAppCallback callback);

    interface BoostAppCallback {

    }
}
