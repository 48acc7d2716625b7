/*
 * Holds one eagerly created, mutable enabled flag that is on by default.
 */
package unnamed;

/**
 * 壁纸提醒的开关
 */
public class ConfigManager {

    private static final ConfigManager instance = new ConfigManager();

    public boolean enabled = true;

    public static ConfigManager getInstance() {
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
