/*
 * A notification channel id and name fixed at construction, plus a mutable importance that
 * defaults to 0.
 */
package unnamed;

/**
 * 通知渠道的配置
 */
public class WidgetConfig {

    public final String channelId;
    public final String channelName;
    public int importance;

    public WidgetConfig(String channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }
}
