/*
 * Declares the membership DataStore on Context and works out the AI free-use limits from a
 * membership config response.
 */
package app.challenge

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import com.prirozo.app.data.remote.MembershipConfigResponse
import com.prirozo.app.data.remote.MembershipGates

val Context.membershipStore by preferencesDataStore(name = "membership")

/**
 * AI 免费问答/食谱次数：gates 中为负时改用 quotas 中的值（负数按 0 计），
 * quotas 也缺失时回落默认值 2。
 */
fun effectiveGates(response: MembershipConfigResponse): MembershipGates {
    val gates = response.gates
    // For example, a gate of -1 with a quota of -3 gives 0, a gate of -1 with no quotas gives 2,
    // and a gate of 5 stays 5.
    val queryLimit = gates.aiQueryFreeLimit.takeIf { it >= 0 }
        ?: response.quotas?.aiQueryFree?.coerceAtLeast(0)
        ?: 2
    val recipeLimit = gates.aiRecipeFreeLimit.takeIf { it >= 0 }
        ?: response.quotas?.aiRecipeFree?.coerceAtLeast(0)
        ?: 2
    // copy keeps every other gate field unchanged.
    return gates.copy(aiQueryFreeLimit = queryLimit, aiRecipeFreeLimit = recipeLimit)
}
