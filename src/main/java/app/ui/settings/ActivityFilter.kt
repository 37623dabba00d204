/*
 * Predicate object that returns true only when its argument is an Android Activity, so null is
 * rejected.
 */
package app.ui.settings

import android.app.Activity

class ActivityFilter : (Any?) -> Boolean {

    override fun invoke(context: Any?): Boolean {
        return context is Activity
    }

    companion object {
        val instance: (Any?) -> Boolean = ActivityFilter()
    }
}
