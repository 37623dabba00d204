package com.prirozo.app.data.remote

import app.i18n.LanguageManager
import kotlinx.serialization.Serializable

/**
 * 食品图片分析请求
 */
@Serializable
data class FoodImageRequest(
    val language: String = LanguageManager.getEffectiveLanguage(),
    val imageBase64: String,   // base64 编码的图片数据
    val mime: String = "jpeg"  // 图片格式
)
