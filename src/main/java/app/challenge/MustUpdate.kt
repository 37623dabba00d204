package app.challenge

/** 需要强制更新，附带版本信息 */
data class MustUpdate(
    val info: AppVersionInfo,
) : ProgressState
