/*
 * Shows the auto-clean switch, starting from the stored state. Turning it on needs VIP: without
 * it, a toast is shown and the switch is set back to off. A real change starts or stops auto-clean
 * through AutoCleanManager and then passes the new state, 1 for on and 0 for off, to each listener
 * in the static list.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.autoclean;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.autoclean.manager.AutoCleanManager;
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.viewmodel.VipDialogViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AutoSwitchCallback;
import unnamed.AutoSwitchListener;

/**
 * 自动清理开关页
 */
@Route(path = "/autoclean/AutoSwitchActivity")
public class AutoSwitchActivity extends AppCompatActivity {

    public static final Companion companion = new Companion();

    public static final class Companion {
        // 开关变化时通知它们
        public final List<AutoSwitchListener> listeners = new ArrayList<>(Collections.singletonList(AutoSwitchCallback.INSTANCE));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_switch);
        CompoundButton autoSwitch = findViewById(R.id.switch_auto_clean);
        autoSwitch.setChecked(AutoCleanManager.isAutoClean());
        autoSwitch.setOnCheckedChangeListener((button, checked) -> {
            // 自动清理是会员功能
            if (checked && !VipDialogViewModel.isVip()) {
                ToastUtils.showShort("开通会员后才能自动清理");
                // Unchecking the switch fires this listener again with checked false, which runs
                // stopAutoClean and tells each listener 0.
                button.setChecked(false);
                return;
            }
            if (checked) {
                AutoCleanManager.startAutoClean();
            } else {
                AutoCleanManager.stopAutoClean();
            }
            for (AutoSwitchListener listener : companion.listeners) {
                listener.onStateChanged(checked ? 1 : 0);
            }
        });
    }
}
