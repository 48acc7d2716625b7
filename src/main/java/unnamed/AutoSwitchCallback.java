/*
 * Shared listener for auto-switch state changes. Its handler only reads the activity's companion
 * reference, ignores the new state value and does nothing else.
 */
package unnamed;

import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.autoclean.AutoSwitchActivity;

public final class AutoSwitchCallback implements AutoSwitchListener {
    public static final AutoSwitchCallback INSTANCE = new AutoSwitchCallback();

    @Override
    public final void onStateChanged(int i) {
        AutoSwitchActivity.Companion companion = AutoSwitchActivity.companion;
    }
}
