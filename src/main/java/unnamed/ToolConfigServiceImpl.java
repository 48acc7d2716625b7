/*
 * Provides tool configuration through a router-registered service. Product, channel, product id
 * and network mode come from the AppConfig singleton, device ids come from DeviceInfoHelper's mdid
 * info, and the Android id switch comes from PrivacyConfig. Server URLs and version numbers are
 * fixed constants. init does nothing, so no call order is needed before using the getters.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.xm.ark.adcore.core.MdidInfo;
import com.xmiles.tool.router.service.IToolConfigService;

import java.util.Objects;

@Route(path = "/toolconfig/config")
public class ToolConfigServiceImpl implements IToolConfigService {

    @Override
    public void init(Context context) {

    }

    @Override
    public String getTestServerUrl() {
        // requireNonNull throws if the AppConfig singleton is missing, even though the returned
        // URL does not depend on it.
        Objects.requireNonNull(AppConfig.getInstance());
        return "https://test-tool.example/";
    }

    @Override
    public String getChannel() {
        String channel = AppConfig.getInstance().channel;
        return channel;
    }

    @Override
    public String getAppVersionName() {
        // App and tool version names and codes are fixed here rather than read from the package.
        return "6.0.0.4.1";
    }

    @Override
    public int getAppVersionCode() {
        return 60041;
    }

    @Override
    public int getToolVersionCode() {
        return 22891;
    }

    @Override
    public String getToolVersionName() {
        return "2.28.9.1";
    }

    @Override
    public boolean isDisableAndroidId() {
        Application application = DeviceInfoHelper.application;
        // Only the privacy setting decides the Android id switch.
        boolean disabled = PrivacyConfig.getInstance().isAndroidIdDisabled();
        return disabled;
    }

    @Override
    public int getProductType() {
        int productType = AppConfig.getInstance().productType;
        return productType;
    }

    @Override
    public String getProductName() {
        String productName = AppConfig.getInstance().productName;
        return productName;
    }

    @Override
    public String getSubChannel() {
        String subChannel = AppConfig.getInstance().subChannel;
        return subChannel;
    }

    @Override
    public String getServerUrl() {
        Objects.requireNonNull(AppConfig.getInstance());
        return "https://tool.example/";
    }

    @Override
    public String getCdid() {
        MdidInfo mdidInfo = DeviceInfoHelper.getMdidInfo();
        // Without mdid info, an empty string is returned instead of null; getOaid does the same.
        if (mdidInfo != null) {
            String cdid = mdidInfo.getCdid();
            return cdid;
        }
        return "";
    }

    @Override
    public String getPrdId() {
        String prdId = AppConfig.getInstance().getPrdId();
        return prdId;
    }

    @Override
    public String getOaid() {
        MdidInfo mdidInfo = DeviceInfoHelper.getMdidInfo();
        if (mdidInfo != null) {
            String oaid = mdidInfo.getOaid();
            return oaid;
        }
        return "";
    }

    @Override
    public int getNetMode() {
        int netMode = AppConfig.getInstance().netMode;
        return netMode;
    }
}
