/*
 * Implements a two-argument function whose behaviour is picked by kind: kind 0 treats both
 * arguments as strings and navigates the NavController target to meal_log with them as query
 * parameters, while any other kind writes the first argument, as a Float, into the CheerFeedback
 * target's pullOffset.
 */
package com.prirozo.app

import android.net.Uri
import androidx.navigation.NavController
import app.ui.components.CheerFeedback

// =============================================================================
// DualArgCallback —— 双参数回调
// =============================================================================
// kind 区分回调用途，target 为目标对象：
//   kind=0：以 (text, level) 导航到 meal_log 并预填
//   其他：把第一个参数（动画当前值）写入 pullOffset
// =============================================================================
internal class DualArgCallback(val target: Any, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            // 0 —— 餐食卡片 → meal_log?prefillText&prefillLevel
            0 -> {
                // An argument of the wrong type throws ClassCastException here, before any
                // navigation happens.
                val text = first as String
                val level = second as String
                val query = "meal_log?prefillText=${Uri.encode(text)}&prefillLevel=$level"
                (target as NavController).navigate(query)
            }
            // 动画回调：第一个参数为当前值，第二个参数不使用
            else -> (target as CheerFeedback).pullOffset.floatValue = first as Float
        }
        return Unit
    }
}
