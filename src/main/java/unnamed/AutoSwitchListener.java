package unnamed;

/**
 * 自动清理开关的状态（1 开，0 关）
 */
public interface AutoSwitchListener {

    void onStateChanged(int state);
}
