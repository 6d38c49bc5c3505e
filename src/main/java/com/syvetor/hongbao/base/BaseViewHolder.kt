/*
 * Base RecyclerView holder that sends bind, scroll-stop and resume events to one module-show hook,
 * and provides two visibility checks for that hook. The host must set recyclerView, or both checks
 * return false. checkViewFullVisible builds on checkViewInListVisible and adds a test of the
 * on-screen rectangle of itemView.
 */
package com.syvetor.hongbao.base

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import unnamed.StringDecoder

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var  callOnBindTrackModuleShow = true
    var recyclerView:RecyclerView? = null
    var moduleName:String? = null
    var moduleOrder:Int = 0

    open fun onBind(position:Int) {
        trackModuleShow()
    }

    fun onScrollStop() {
        trackModuleShow()
    }

    open fun onResume() {
        trackModuleShow()
    }

    fun trackModuleShow() {

        // Posting defers the work to a later turn of the UI thread, after the current bind, scroll
        // or resume callback has returned.
        itemView.post {
            if (callOnBindTrackModuleShow) {
                // no exposure event is sent here
            }
        }
    }

    fun checkViewInListVisible(): Boolean {
        // If no RecyclerView is attached, nothing can be checked, so the item counts as not
        // visible.
        val recyclerView = recyclerView ?: return  false

        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            val layoutPosition = layoutPosition
            // -1 is RecyclerView.NO_POSITION, meaning the holder has no laid-out position.
            if (layoutPosition == -1) {
                return false
            }

            // A position below the last visible one passes here before the first-visible bound is
            // checked. For example, with last visible 8, position 5 returns true.
            if (lastVisibleItemPosition > layoutPosition) {
                return  true
            }

            // This is reached only when position is at least the last visible one, so the range
            // matches only position equal to last. For example, first 3, last 8, position 8.
            if (layoutPosition in firstVisibleItemPosition..lastVisibleItemPosition) {
                return true
            }
        }
        return  false
    }

    fun checkViewFullVisible(): Boolean {

        if (!checkViewInListVisible()) {
            return false
        }

        val rect = Rect()
        // getLocalVisibleRect fills rect with the visible part of itemView in its own coordinates.
        // It returns false when no part is visible.
        val localVisibleRect = itemView.getLocalVisibleRect(rect)

        if (localVisibleRect) {
            val measuredHeight = rect.height()

            val viewHeight = itemView.measuredHeight

            // When the visible bottom reaches the measured height, the bottom edge is not clipped.
            // With height 200, a rect.bottom of 200 passes and 150 fails. A height of 0 always
            // fails.
            if ((viewHeight > 0) && (rect.bottom >= viewHeight)) {
                return true
            }
        }

        return false
    }
}
