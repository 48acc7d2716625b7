package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.xm.ark.base.services.function.FunctionInnerBuy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoHelperTest {

    @Test
    public void orderIsAnsweredUnpaid() {
        FunctionInnerBuy.OrderConfig config = new FunctionInnerBuy.OrderConfig();
        config.commodityID = "vip_month";
        config.commodityNum = 1;
        boolean[] paid = new boolean[1];
        String[] message = new String[1];
        DeviceInfoHelper.getInstance().orderWithCommodity(null, 2, config, result -> paid[0] = true, resp -> message[0] = resp.getMessage());
        assertFalse(paid[0]);
        assertEquals("未支付", message[0]);
    }
}
