/*
 * Submits user feedback to api/admin/feedback with its category, attaching screenshots after
 * shrinking each one into a JPEG data URL. submit validates the text, compresses the images and
 * calls the API on viewModelScope. state then reports Submitted or Error until reset sets it back to
 * Idle.
 */
package com.prirozo.app.ui.settings

import android.graphics.Bitmap
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirozo.app.data.remote.AdminFeedbackRequest
import com.prirozo.app.data.remote.ApiService
import com.prirozo.app.data.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.i18n.Localizer
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ui.FeedbackState
import app.ui.settings.FeedbackSubmitJob

@HiltViewModel
class FeedbackViewModel @Inject constructor(
    val api: ApiService,
    val authRepository: AuthRepository
) : ViewModel() {

    val _state = MutableStateFlow<FeedbackState>(FeedbackState.Idle)
    val state: StateFlow<FeedbackState> = _state.asStateFlow()

    companion object {
        // Longest side allowed before re-encoding, and the per-image byte cap of 512 × 1024 =
        // 524,288 bytes measured before Base64 encoding adds about a third.
        private const val MAX_IMAGE_DIM = 1280
        private const val MAX_IMAGE_BYTES = 512 * 1024
    }

    // Downscales and re-encodes with falling JPEG quality until the image fits maxBytes
    fun compressToDataUrl(bitmap: Bitmap, maxBytes: Int = MAX_IMAGE_BYTES): String? {
        var scaled = bitmap
        // Scales so the longer side becomes exactly MAX_IMAGE_DIM while keeping the aspect ratio.
        // For example, a 4000×3000 bitmap gives ratio 0.32 and becomes 1280×960; smaller bitmaps
        // are encoded at their own size.
        if (scaled.width > MAX_IMAGE_DIM || scaled.height > MAX_IMAGE_DIM) {
            val ratio = MAX_IMAGE_DIM.toFloat() / maxOf(scaled.width, scaled.height)
            val nw = (scaled.width * ratio).toInt()
            val nh = (scaled.height * ratio).toInt()
            scaled = Bitmap.createScaledBitmap(scaled, nw, nh, true)
        }
        var quality = 80
        var bytes: ByteArray
        // Tries quality 80, 65, 50, 35 and 20, so at most five encodes. After the pass at 20,
        // quality drops to 5 and the loop stops even if the image is still too large.
        do {
            val stream = ByteArrayOutputStream()
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, stream)
            bytes = stream.toByteArray()
            quality -= 15
        } while (bytes.size > maxBytes && quality >= 20)
        // Returns null when even quality 20 exceeds the cap, and submit's mapNotNull then leaves
        // that image out of the request.
        if (bytes.size > maxBytes) return null
        val base64 = Base64.encodeToString(bytes, Base64.NO_WRAP)
        return "data:image/jpeg;base64,$base64"
    }

    fun submit(category: String, body: String, images: List<Bitmap>) {
        // A blank body fails immediately with a localized message and makes no network call.
        if (body.isNotBlank().not()) {
            _state.value = FeedbackState.Error(Localizer.localize("请填写反馈内容"))
            return
        }
        viewModelScope.launch { FeedbackSubmitJob(this@FeedbackViewModel, category, body, images).run() }
    }

    fun reset() {
        _state.value = FeedbackState.Idle
    }
}
