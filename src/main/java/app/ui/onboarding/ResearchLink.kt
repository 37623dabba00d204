package app.ui.onboarding

import androidx.compose.ui.platform.UriHandler

/** Opens the official page on the three-step low-FODMAP diet. */
fun openResearchLink(uriHandler: UriHandler) {
    runCatching { uriHandler.openUri("https://www.monashfodmap.com/3_step_fodmap_diet/") }
}
