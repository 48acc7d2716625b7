package unnamed;

/**
 * 应用配置
 */
public class AppConfig2 {

    // 调试模式
    public static boolean isDebug;

    // 问过存储权限
    public static final String permissionAskedKey = "permission_asked";

    // 网页给的会员价格和打折时间
    public static final String cacheKey = "vip_price_cache";
}
