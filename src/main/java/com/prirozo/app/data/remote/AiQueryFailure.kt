/*
 * Turns a failed AI query exception into a Chinese message to show the user, matched first by
 * exception type and then by HTTP status code.
 */
package com.prirozo.app.data.remote

import retrofit2.HttpException
import java.io.InterruptedIOException
import java.net.UnknownHostException

/**
 * AI 查询失败映射。将异常映射为可展示的提示文案。
 */
object AiQueryFailure {
    /**
     * SocketTimeoutException subclasses InterruptedIOException, so socket timeouts take the first
     * branch; unmatched exception types and unlisted status codes share the same generic fallback
     * text.
     */
    fun messageKey(error: Exception): String = when (error) {
        is InterruptedIOException ->
            "AI 查询等待超时，问题已保留，请点击发送重试。"

        is UnknownHostException ->
            "网络未连接，请检查网络后重试。"

        is HttpException -> when (error.code()) {
            401, 403 ->
                "当前请求未获授权，请检查登录状态；仍失败请联系支持。"

            408, 504, 524 ->
                "服务器等待 AI 回复超时，问题已保留，请稍后重试。"

            502, 503 ->
                "AI 服务暂不可用，问题已保留，请稍后重试。"

            429 ->
                "查询较频繁或 AI 服务额度受限，请稍后再试。"

            else ->
                "食物查询服务暂不可用，请稍后再试。"
        }

        else -> "食物查询服务暂不可用，请稍后再试。"
    }
}
