package com.prirozo.app.data.payment

import android.app.Activity
import android.content.Context
import app.data.payment.PaymentFailure
import app.data.payment.PaymentResult
import app.i18n.Localizer
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Receives the application context as a constructor parameter and does not store it.
 * The Alipay SDK is not part of this build, so pay answers unpaid: a failure, never a success.
 */
class AlipayService(
    @ApplicationContext context: Context
) {
    fun pay(activity: Activity, orderInfo: String, callback: (PaymentResult) -> Unit) {
        callback(PaymentFailure(Localizer.localize("支付宝支付暂不可用")))
    }
}
