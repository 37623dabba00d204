package app.ui.settings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EatingOutTopBar(onBack: () -> Unit) {
    TopAppBar(
        // The first commit's blocks: the guide's title and its back arrow, on the surface colour.
        title = { PreviewLambdas.lambda1.invoke(currentComposer, 0) },
        navigationIcon = {
            IconButton(onClick = onBack) { PreviewLambdas.lambda2.invoke(currentComposer, 0) }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surface),
    )
}
