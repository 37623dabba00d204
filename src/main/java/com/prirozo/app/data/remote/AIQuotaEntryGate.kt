/*
 * A one-shot flag means only the first shouldPresent call after reset can return true.
 */
package com.prirozo.app.data.remote

/** 配额入口在 reset 之前只判断一次，仅在额度用尽且非会员时展示。 */
class AIQuotaEntryGate {
    private var snapshotSeen = false

    fun reset() {
        snapshotSeen = false
    }

    fun shouldPresent(usage: AIQuotaUsage): Boolean {
        if (snapshotSeen) return false
        // The flag is set even when the result is false.
        snapshotSeen = true
        return usage.exhausted && !usage.isMember
    }
}
