/*
 * Builds a debug-panel page with one text field; each value entered there is taken as a router
 * path and navigated to with the panel's context.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yao.guang.debugtools.model.DebugModel;
import com.yao.guang.debugtools.model.subitem.DebugModelItemEditFac;

/** The debug panel's page that opens any route of the app by its path. */
public class DebugCreateRoute {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "\u8def\u7531\u8df3\u8f6c").appendItem(new DebugModelItemEditFac()
                .createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
                    @Override
                    public String defaultValue() {
                        // The field starts empty, so no path is filled in ahead of the tester's
                        // input.
                        return "";
                    }

                    @Override
                    public void onChangeValue(Context context, String path) {
                        // The path is handed to the router as typed, with no check of its own.
                        ARouter.getInstance().build(path).navigation(context);
                    }

                    @Override
                    public String showTitle() {
                        return "path";
                    }
                }));
    }
}
