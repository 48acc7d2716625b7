/*
 * Lazily creates one provider, which looks up the tool config service through ARouter and owns a
 * Config of signing values. getInstance is synchronized so that concurrent first calls still
 * create only one instance.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.lorvaria.cleaner.R;
import com.xmiles.tool.router.service.IToolConfigService;

/**
 * 应用的设置
 */
public class AppConfigProvider {

    private static AppConfigProvider instance;

    private final Config config = new Config();

    public static synchronized AppConfigProvider getInstance() {
        if (instance == null) {
            instance = new AppConfigProvider();
        }
        return instance;
    }

    /** 工具库读取的应用设置（路由 /toolconfig/config） */
    public IToolConfigService getToolConfigService() {
        return ARouter.getInstance().navigation(IToolConfigService.class);
    }

    public Config getConfig() {
        return config;
    }

    /**
     * 签名用的 app key 和 secret，取自字符串资源
     */
    public static class Config {
        /**
         * Both values are read from string resources when the provider creates its Config, so
         * Utils must already hold the application at that point.
         */
        public String appKey = Utils.getApp().getString(R.string.app_key);
        public String appSecret = Utils.getApp().getString(R.string.app_secret);

        public String getAppKey() {
            return appKey;
        }

        public String getAppSecret() {
            return appSecret;
        }
    }
}
