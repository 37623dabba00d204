package com.prirozo.app.common

import com.prirozo.app.data.remote.SupportMessage

object CommonUtils {
    /** A reloaded page over the messages shown: older messages stay, the page's copy of each id wins and comes last. */
    fun mergeMessages(current: List<SupportMessage>, page: List<SupportMessage>): List<SupportMessage> {
        val pageIds = page.mapTo(HashSet()) { it.id }
        return current.filterNot { it.id in pageIds } + page
    }
}
