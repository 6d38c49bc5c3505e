/*
 * Makes a single button whose label is the setting's title. A click hands the button's context to
 * the setting's onClick.
 */
package com.yao.guang.debugtools.model.subitem;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.yao.guang.debugtools.model.IDebugModelItemSetting;

/** An item that does one thing when clicked (opens a page, shows a list ...). */
public class ExpandItem extends DebugModelItem<ExpandItem.ISettingClick> {

    public interface ISettingClick extends IDebugModelItemSetting {
        void onClick(Context context);
    }

    /**
     * Attaches the setting at once, so the item is ready for createView.
     */
    public static ExpandItem of(ISettingClick setting) {
        ExpandItem item = new ExpandItem();
        item.setIDebugModelItemSetting(setting);
        return item;
    }

    @Override
    public View createView(Context context) {
        Button view = new Button(context);
        view.setText(getIDebugModelItemSetting().showTitle());
        // The setting is looked up again on each click, so a setting replaced after the view is
        // made still gets the click.
        view.setOnClickListener(v -> getIDebugModelItemSetting().onClick(v.getContext()));
        return view;
    }
}
