/*
 * Builds a debug panel with a single on/off switch whose state is kept as a "true"/"false" string
 * in MediaPropertyStore. The switch gets its initial position from loadSwitchValue and writes each
 * change through saveSwitchValue. Both must resolve the same store key, or a toggled value would
 * not be read back on the next launch.
 */
package com.syvetor.hongbao.debug;

import android.content.Context;

import com.yao.guang.debugtools.model.DebugModel;
import com.yao.guang.debugtools.model.subitem.DebugModelItem;
import com.yao.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.AppHelper;
import unnamed.ErrorReporter;
import unnamed.MediaPropertyStore;
import unnamed.StringDecoder;

/**
 * 调试信息
 */
public class JYDebug {

    /**
     * 构建调试开关
     */
    public static DebugModel buildDebugModel() {
        // The factory turns these callbacks into one debug item. The callbacks supply the switch's
        // initial state, title and clickability, and receive each change of state.
        DebugModelItem itemByNewFeature = new DebugModelItemSwitchFac()
                .createItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public boolean defaultValue() {
                        return loadSwitchValue();
                    }

                    @Override
                    public void onChangeValue(Context context, boolean isOn) {
                        // Stores the new state as the text "true" or "false", which
                        // loadSwitchValue turns back into a boolean. A report is then sent with
                        // the caller's context.
                        saveSwitchValue(Boolean.toString(isOn));
                        ErrorReporter.report(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }
                });

        // Wraps the single switch item in a DebugModel bound to the application context.
        return DebugModel.newDebugModel(AppHelper.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(itemByNewFeature);
    }

    /**
     * 提交按钮状态
     */
    private static void storeSwitchValue(String stringValue) {
        // 本地储存的key
        MediaPropertyStore.getInstance()
                .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), stringValue);
    }

    public static void saveSwitchValue(String isOn) {
        storeSwitchValue(isOn);
    }

    /**
     * 读取按钮状态
     */
    public static boolean loadSwitchValue() {
        // Boolean.parseBoolean gives true only for "true" in any letter case. Any other stored
        // text, or the default passed as the second argument when nothing is stored, yields false.
        return Boolean.parseBoolean(
                MediaPropertyStore.getInstance()
                        .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
        );
    }

    private static final String debugTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String debugKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
