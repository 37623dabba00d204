/*
 * Wraps the WeChat OpenSDK for App payment and for opening the PAP signing mini program. Each call
 * builds a fresh IWXAPI with WXAPIFactory, checks that WeChat is installed and that its
 * wxAppSupportAPI meets the minimum for that flow, registers APP_ID, and then calls sendReq.
 * sendPayRequest reports through its callback only when it fails. checkWechatAvailability is a
 * pre-check that uses the application context, and launchMiniProgram repeats its installation and
 * version checks against the activity.
 */
package com.prirozo.app.data.payment

import android.app.Activity
import android.content.Context
import app.data.payment.PapLaunchResult
import app.data.payment.PaymentFailure
import app.data.payment.PaymentResult
import app.data.payment.WechatPayParams
import app.i18n.Localizer
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * 微信支付（OpenSDK）：App 支付与 PAP 签约小程序拉起。
 */
class WechatPayService(
    @ApplicationContext private val context: Context
) {
    /**
     * Each flow has its own version floor: payment uses MIN_WXAPP_SUPPORT_API and signing uses
     * MIN_MINIPROGRAM_SUPPORT_API, so raising one blocks older WeChat clients only in that flow.
     */
    companion object {
        /** 微信开放平台 AppID */
        private const val APP_ID = "YOUR_WECHAT_APP_ID"
        /** 商户号 mch_id，与下单参数中的 partnerId 比对 */
        private const val PARTNER_ID = "YOUR_WECHAT_PARTNER_ID"
        /** App 支付所需的最低 WXAppSupportAPI */
        private const val MIN_WXAPP_SUPPORT_API = 0x22000001
        /** 拉起小程序（签约页）所需的最低 WXAppSupportAPI */
        private const val MIN_MINIPROGRAM_SUPPORT_API = 620757000
    }

    /** 拉起微信支付（App to App） */
    fun sendPayRequest(
        activity: Activity,
        params: WechatPayParams,
        callback: (PaymentResult) -> Unit
    ) {
        // 预判：创建失败 / 未安装 / 版本过低 → 直接报错
        val available = runCatching {
            // An exception while creating the API counts as unavailable through
            // getOrDefault(false) and gets the same not-installed message.
            val api = WXAPIFactory.createWXAPI(context, APP_ID, false)
            api.isWXAppInstalled && api.wxAppSupportAPI >= MIN_WXAPP_SUPPORT_API
        }.getOrDefault(false)
        if (!available) {
            callback(PaymentFailure(Localizer.localize("未检测到微信，请先安装微信")))
            return
        }

        // Server-issued parameters for another app ID or merchant are rejected before anything is
        // sent to WeChat.
        if (params.appId != APP_ID || params.partnerId != PARTNER_ID) {
            callback(PaymentFailure(Localizer.localize("微信支付参数与当前应用不匹配")))
            return
        }

        val wxapi = WXAPIFactory.createWXAPI(activity, APP_ID, false)
        // Registration must succeed before sendReq is attempted.
        if (!wxapi.registerApp(APP_ID)) {
            callback(PaymentFailure(Localizer.localize("微信支付初始化失败")))
            return
        }

        // Each field is copied one to one from params; params.timestamp goes into timeStamp.
        val request = PayReq().apply {
            appId = params.appId
            partnerId = params.partnerId
            prepayId = params.prepayId
            packageValue = params.packageValue
            nonceStr = params.nonceStr
            timeStamp = params.timestamp
            sign = params.sign
        }

        // The callback runs here only on failure; when sendReq returns true, this method does not
        // call the callback at all.
        if (!wxapi.sendReq(request)) {
            callback(PaymentFailure(Localizer.localize("微信支付唤起失败，请重试")))
        }
    }

    /**
     * 签约前预判微信是否可用：可用返回 null，否则返回提示文案。
     */
    fun checkWechatAvailability(): String? {
        // Unlike sendPayRequest, a creation failure returns the launch-failure text here, and the
        // version is compared with the mini-program floor.
        val api: IWXAPI = runCatching { WXAPIFactory.createWXAPI(context, APP_ID, false) }.getOrNull()
            ?: return Localizer.localize("微信签约页面唤起失败，请重试")
        if (!api.isWXAppInstalled) {
            return Localizer.localize("未检测到微信，请先安装微信")
        }
        if (api.wxAppSupportAPI < MIN_MINIPROGRAM_SUPPORT_API) {
            return Localizer.localize("微信版本过低，请升级微信后重试")
        }
        return null
    }

    /**
     * PAP 微信签约拉起:
     * WXAPI.sendReq(WXLaunchMiniProgram.Req) → 微信签约页。
     * 低于 MIN_MINIPROGRAM_SUPPORT_API 拦。
     */
    fun launchMiniProgram(
        activity: Activity,
        userName: String,
        path: String
    ): PapLaunchResult {
        // These checks repeat checkWechatAvailability with the same messages, using the activity
        // instead of the application context.
        val api = WXAPIFactory.createWXAPI(activity, APP_ID, false)
        if (!api.isWXAppInstalled) {
            return PapLaunchResult(false, Localizer.localize("未检测到微信，请先安装微信"))
        }
        if (api.wxAppSupportAPI < MIN_MINIPROGRAM_SUPPORT_API) {
            return PapLaunchResult(false, Localizer.localize("微信版本过低，请升级微信后重试"))
        }
        if (!api.registerApp(APP_ID)) {
            return PapLaunchResult(false, Localizer.localize("微信支付初始化失败"))
        }
        val req = WXLaunchMiniProgram.Req().apply {
            // 小程序原始 id 与页面路径均由服务端下发
            this.userName = userName
            this.path = path
            // The signing page is opened as the release build of the mini program.
            miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        }
        // true means only that WeChat accepted the request; the signing outcome is not known here.
        return if (api.sendReq(req)) {
            PapLaunchResult(true, null)
        } else {
            PapLaunchResult(false, Localizer.localize("微信签约页面唤起失败，请重试"))
        }
    }
}
