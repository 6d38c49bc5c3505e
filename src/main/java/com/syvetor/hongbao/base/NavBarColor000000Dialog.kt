/*
 * Base for animated dialogs that paint the navigation bar with the app's color_000000 resource
 * during init, using the dialog's own window. Nothing happens if the window is null.
 */
package com.syvetor.hongbao.base

import android.content.Context

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.hongbao.R

abstract class NavBarColor000000Dialog(context: Context, theme: Int) : AnimationDialog(context, theme) {
    override fun init() {
        window?.let { window ->
            BarUtils.setNavBarColor(window, ContextCompat.getColor(window.context, R.color.color_000000))
        }
    }
}
