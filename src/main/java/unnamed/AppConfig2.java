package unnamed;

/**
 * 应用配置
 */
public class AppConfig2 {

    // 调试模式
    public static boolean isDebug;
}
