package app.ui.membership

import app.data.payment.PapStatusResponse

/**
 * An immutable snapshot, changed only through copy(), as submitAutoRenewal does.
 */
data class AutoRenewalUiState(
    val isLoading: Boolean,
    val isSubmitting: Boolean,
    val contract: PapStatusResponse?,
    val checkoutComplete: Boolean,
    val message: String?,
    /** The management page's desktop layout; this app runs on phones, so it stays false. */
    val isDesktop: Boolean = false,
    val wechatCipherBound: Boolean = false,
)
