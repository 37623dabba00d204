/*
 * Compresses at most the first three bitmaps into data URLs, skipping any that compression returns
 * null for.
 */
package app.ui.settings

import android.graphics.Bitmap
import com.prirozo.app.ui.settings.FeedbackViewModel

suspend fun CompressImagesToDataUrls(images: List<Bitmap>, viewModel: FeedbackViewModel): List<String> {
    return images.take(3).mapNotNull { bitmap ->
            viewModel.compressToDataUrl(bitmap)
    }
}
