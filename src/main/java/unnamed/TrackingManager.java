package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * 应用状态的入口
 */
public class TrackingManager {

    private static final TrackingManager instance = new TrackingManager();

    private final Account account = new Account();

    public static TrackingManager getInstance() {
        return instance;
    }

    public Account getAccount() {
        return account;
    }

    /**
     * 账号：会员状态，页面可以观察它
     */
    public static class Account {

        public final MutableLiveData<Boolean> vipState = new MutableLiveData<>(false);

        public boolean isVip() {
            return Boolean.TRUE.equals(vipState.getValue());
        }
    }
}
