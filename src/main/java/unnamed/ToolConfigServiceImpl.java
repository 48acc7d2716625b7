package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;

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
        Objects.requireNonNull(AppConfig.getInstance());
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        for (int i = 0; i < 10; i++) {}
        return "https://test-tool.example/";
    }

    @Override
    public String getChannel() {
        String channel = AppConfig.getInstance().channel;
        for (int i = 0; i < 10; i++) {}
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return channel;
    }

    @Override
    public String getAppVersionName() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return "6.0.0.4.1";
    }

    @Override
    public int getAppVersionCode() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return 60041;
    }

    @Override
    public int getToolVersionCode() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return 22891;
    }

    @Override
    public String getToolVersionName() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return "2.28.9.1";
    }

    @Override
    public boolean isDisableAndroidId() {
        Application application = DeviceInfoHelper.application;
        boolean disabled = PrivacyConfig.getInstance().isAndroidIdDisabled();
        int i = 0;
        for (int i1 = 0; i1 < 10; i1++) {}
        for (; i < 10; i++) {}
        return disabled;
    }

    @Override
    public int getProductType() {
        int productType = AppConfig.getInstance().productType;
        for (int i = 0; i < 10; i++) {}
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return productType;
    }

    @Override
    public String getProductName() {
        String productName = AppConfig.getInstance().productName;
        long currentTimeMillis = System.currentTimeMillis();
        int sdkInt = Build.VERSION.SDK_INT;
        if (currentTimeMillis < sdkInt) {
            System.out.println("i am a java");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < sdkInt) {
            System.out.println("code to eat roast chicken");
        }
        return productName;
    }

    @Override
    public String getSubChannel() {
        String subChannel = AppConfig.getInstance().subChannel;
        long currentTimeMillis = System.currentTimeMillis();
        int sdkInt = Build.VERSION.SDK_INT;
        if (currentTimeMillis < sdkInt) {
            System.out.println("i am a java");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < sdkInt) {
            System.out.println("code to eat roast chicken");
        }
        return subChannel;
    }

    @Override
    public String getServerUrl() {
        Objects.requireNonNull(AppConfig.getInstance());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return "https://tool.example/";
    }

    @Override
    public String getCdid() {
        MdidInfo mdidInfo = DeviceInfoHelper.getMdidInfo();
        if (mdidInfo != null) {
            String cdid = mdidInfo.getCdid();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return cdid;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return "";
    }

    @Override
    public String getPrdId() {
        String prdId = AppConfig.getInstance().getPrdId();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return prdId;
    }

    @Override
    public String getOaid() {
        MdidInfo mdidInfo = DeviceInfoHelper.getMdidInfo();
        if (mdidInfo != null) {
            String oaid = mdidInfo.getOaid();
            for (int i = 0; i < 10; i++) {}
            return oaid;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return "";
    }

    @Override
    public int getNetMode() {
        int netMode = AppConfig.getInstance().netMode;
        for (int i = 0; i < 10; i++) {}
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return netMode;
    }
}
