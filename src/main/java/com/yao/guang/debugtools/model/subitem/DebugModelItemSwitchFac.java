/*
 * Makes switch items, where one Switch shows the setting's title and starting state. Each time the
 * user turns it, the setting's onChangeValue is told the new state.
 */
package com.yao.guang.debugtools.model.subitem;

import android.content.Context;
import android.view.View;
import android.widget.Switch;

import com.yao.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/** Makes switch items: on or off, told to the setting when the user turns it. */
public class DebugModelItemSwitchFac extends DebugItemFactory<DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch> {

    @Override
    public DebugModelItem<DebugModelItemSwitch.ISettingSwitch> newItem(DebugModelItemSwitch.ISettingSwitch settings) {
        return new DebugModelItemSwitch();
    }

    public static class DebugModelItemSwitch extends DebugModelItem<DebugModelItemSwitch.ISettingSwitch> {

        public interface ISettingSwitch extends IDebugModelItemSetting {
            boolean defaultValue();

            void onChangeValue(Context context, boolean isOn);

            /**
             * When false, the switch is shown disabled, so the user cannot turn it.
             */
            boolean canClick();
        }

        @Override
        public View createView(Context context) {
            // The setting is used at once, so it must be attached before createView.
            ISettingSwitch setting = getIDebugModelItemSetting();
            Switch view = new Switch(context);
            view.setText(setting.showTitle());
            // The starting state is set before the listener is attached, so it does not fire
            // onChangeValue.
            view.setChecked(setting.defaultValue());
            view.setEnabled(setting.canClick());
            view.setOnCheckedChangeListener((button, isOn) -> setting.onChangeValue(button.getContext(), isOn));
            return view;
        }
    }
}
