/*
 * Reports whether the accepted policy version stored in private preferences reaches required
 * version 3.
 */
package com.prirozo.app.data.repository

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * 隱私權政策同意狀態管理。
 */
class PrivacyConsentManager @Inject constructor(
    @ApplicationContext context: Context
) {
    val prefs = context.getSharedPreferences("privacy_consent", Context.MODE_PRIVATE)

    /** 目前需要使用者同意的最低政策版本號。 */
    val requiredPolicyVersion = 3

    /**
     * A missing value reads as 0, so a user with no record, or with version 2, gets false.
     */
    fun hasAcceptedCurrentPolicy(): Boolean =
        prefs.getInt("accepted_policy_version", 0) >= requiredPolicyVersion
}
