/*
 * One shared holder of the web user id and token; start and stop set or clear both under the
 * instance lock, and stop leaves them null.
 */
package unnamed;

/**
 * 网页的登录会话：网页登录后开始，退出后结束
 */
public class WebSessionManager {

    private static final WebSessionManager instance = new WebSessionManager();

    public String userId;
    public String token;

    public static WebSessionManager getInstance() {
        return instance;
    }

    public synchronized void start(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    public synchronized void stop() {
        userId = null;
        token = null;
    }
}
