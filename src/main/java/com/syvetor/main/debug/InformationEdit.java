/*
 * Keeps a debug reward amount in MediaPropertyStore and offers an edit field for it. The field
 * shows the stored value, and each change overwrites it. getDebugRewardAmount lets other code read
 * the value back.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.debugtools.model.DebugModel;
import com.yao.guang.debugtools.model.subitem.DebugModelItem;
import com.yao.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.MediaPropertyStore;

/**
 * The values that a tester sets in the debug panel: the reward amount that a rewarded ad reports when it is
 * tested without the server (see RewardReporter).
 */
public class InformationEdit {
    /**
     * The one key in MediaPropertyStore that both the getter and the edit field use.
     */
    private static final String KEY_REWARD_AMOUNT = "debug_reward_amount";

    private InformationEdit() {
    }

    public static String getDebugRewardAmount() {
        // Returns an empty string until a tester has entered a value.
        return MediaPropertyStore.getInstance().getString(KEY_REWARD_AMOUNT, "");
    }

    public static DebugModelItem createItem(Activity activity) {
        return new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                return getDebugRewardAmount();
            }

            @Override
            public void onChangeValue(Context context, String value) {
                // Stored as typed, with no parsing, so readers get back exactly the entered text.
                MediaPropertyStore.getInstance().putString(KEY_REWARD_AMOUNT, value);
            }

            @Override
            public String showTitle() {
                return "\u5956\u52b1\u91d1\u989d";
            }
        });
    }

    public static DebugModel createDebugModel(Activity activity) {
        // A page of its own holding the single reward-amount field.
        return DebugModel.newDebugModel(activity, "\u8c03\u8bd5\u6570\u503c").appendItem(createItem(activity));
    }
}
