package app.ui.settings

/**
 * 修改密码 UI 状态
 */
data class ChangePasswordUiState(
    val isSubmitting: Boolean = false,
    val errorMsg: String? = null,
    val successMsg: String? = null,
    val shouldDismiss: Boolean = false
)
