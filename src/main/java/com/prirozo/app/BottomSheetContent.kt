package com.prirozo.app

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.ui.loghub.LogHubSheet

/** The log hub in the app's bottom sheet: a chosen log closes the sheet and opens its route. */
@Composable
fun BottomSheetContent(navController: NavHostController, onClose: () -> Unit) {
    LogHubSheet({ route -> onClose(); navController.navigate(route) }, null)
}
