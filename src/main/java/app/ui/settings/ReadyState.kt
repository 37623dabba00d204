/*
 * Immutable InviteUiState for loaded invite data, holding the invite info, the referral list, a
 * refreshing flag and an optional error, with value equality over all four fields.
 */
package app.ui.settings

import com.prirozo.app.data.remote.InviteInfo

class ReadyState(
    val info: InviteInfo,
    val referrals: List<*>,
    val refreshing: Boolean,
    val error: String?,
) : InviteUiState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadyState) return false
        if (info != other.info) return false
        if (referrals != other.referrals) return false
        if (refreshing != other.refreshing) return false
        if (error != other.error) return false
        return true
    }

    override fun hashCode(): Int {
        var result = info.hashCode()
        // Fields are folded with the multiplier 31, and a null error adds 0, consistent with
        // equals treating two null errors as equal.
        result = 31 * result + referrals.hashCode()
        result = 31 * result + refreshing.hashCode()
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Ready(info=$info, referrals=$referrals, refreshing=$refreshing, error=$error)"

    /**
     * Keeps info and referrals and replaces only the flag and error.
     */
    fun copyWith(refreshing: Boolean, error: String?): ReadyState = ReadyState(info, referrals, refreshing, error)
}
