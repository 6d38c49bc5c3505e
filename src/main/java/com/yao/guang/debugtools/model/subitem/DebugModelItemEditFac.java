/*
 * Makes edit items: a row with the setting's title, a text field that starts at the setting's
 * default, and a save button. Only a press of that button passes the typed text to the setting's
 * onChangeValue; typing alone reports nothing.
 */
package com.yao.guang.debugtools.model.subitem;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yao.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/** Makes edit items: a value that the user changes and saves. */
public class DebugModelItemEditFac extends DebugItemFactory<DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit> {

    @Override
    public DebugModelItem<DebugModelItemEdit.ISettingEdit> newItem(DebugModelItemEdit.ISettingEdit settings) {
        // The settings argument is not attached to the item here.
        return new DebugModelItemEdit();
    }

    public static class DebugModelItemEdit extends DebugModelItem<DebugModelItemEdit.ISettingEdit> {

        public interface ISettingEdit extends IDebugModelItemSetting {
            /**
             * Sets only the field's starting text; edits are not read back until save is pressed.
             */
            String defaultValue();

            void onChangeValue(Context context, String value);
        }

        @Override
        public View createView(Context context) {
            // createView reads the setting straight away, so it must be attached with
            // setIDebugModelItemSetting before the view is made.
            ISettingEdit setting = getIDebugModelItemSetting();
            LinearLayout row = new LinearLayout(context);
            TextView title = new TextView(context);
            title.setText(setting.showTitle());
            EditText value = new EditText(context);
            value.setText(setting.defaultValue());
            Button save = new Button(context);
            save.setText("\u4fdd\u5b58");
            // The text is read when the button is clicked, so the saved value is whatever the
            // field holds at that moment.
            save.setOnClickListener(v -> setting.onChangeValue(v.getContext(), value.getText().toString()));
            row.addView(title);
            // Width 0 with weight 1 gives the text field all the row's width left over after the
            // title and the button.
            row.addView(value, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            row.addView(save);
            return row;
        }
    }
}
