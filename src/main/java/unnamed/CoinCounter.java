package unnamed;

import com.blankj.utilcode.util.SPUtils;

import java.math.BigDecimal;

/**
 * 金币
 */
public class CoinCounter {

    public static BigDecimal getBalance() {
        return new BigDecimal(SPUtils.getInstance().getString("coin_balance", "0"));
    }
}
