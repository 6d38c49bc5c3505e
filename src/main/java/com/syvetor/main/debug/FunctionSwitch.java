/*
 * Builds the debug panel's switch page with a single log switch tied to LogHelper. The switch
 * starts at the current loggable flag, and each toggle writes the new state back, so the switch
 * and the flag stay in step.
 */
package com.syvetor.main.debug;

import android.content.Context;

import com.yao.guang.debugtools.model.DebugModel;
import com.yao.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.AppHelper;
import unnamed.LogHelper;

/** The debug panel's page of switches: the SDK's debug log. */
public class FunctionSwitch {

    /**
     * Static factory only; no instances.
     */
    private FunctionSwitch() {
    }

    public static DebugModel createDebugModel() {
        // Takes no activity: the model is built on the application that AppHelper holds.
        return DebugModel.newDebugModel(AppHelper.getApplication(), "\u529f\u80fd\u5f00\u5173")
                .appendItem(new DebugModelItemSwitchFac().createItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public boolean defaultValue() {
                        return LogHelper.getLoggable();
                    }

                    @Override
                    public void onChangeValue(Context context, boolean isOn) {
                        LogHelper.setLoggable(isOn);
                    }

                    @Override
                    public String showTitle() {
                        return "log";
                    }

                    @Override
                    public boolean canClick() {
                        // Always clickable, so logging can be turned on or off at any time.
                        return true;
                    }
                }));
    }
}
