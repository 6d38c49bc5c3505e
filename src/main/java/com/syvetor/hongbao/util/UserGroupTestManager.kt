/*
 * Matches the current CodeUtils slot against a delimited status string, through one lazily created
 * instance.
 */
package com.syvetor.hongbao.util

import android.text.TextUtils
import unnamed.CodeUtils
import unnamed.StringDecoder

class UserGroupTestManager private constructor() {

    companion object {
        /**
         * Lazy's default synchronized mode hands every caller the same instance.
         */
        val instance: UserGroupTestManager by lazy {
            UserGroupTestManager()
        }
    }

    // Returns true when the current slot id is one of the entries in the delimited status list
    fun isInTestGroup(status:String?): Boolean {
        if (status == null || TextUtils.isEmpty(status)) return false
        val slot=CodeUtils.currentSlot().toString()
        try {
            // The delimiter regex comes from StringDecoder; trailing empty pieces are dropped
            // before comparing.
            val slots=status.split(Regex(StringDecoder.decode(byteArrayOf(), byteArrayOf()))).dropLastWhile { it.isEmpty() }.toTypedArray()
            for(item in slots){
                if(slot == item){
                    return true
                }
            }
            return false
        } catch (e: Exception) {
            // Any exception while splitting, such as a malformed pattern, yields false.
            return false
        }
    }

}
