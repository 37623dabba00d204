package com.prirozo.app.data.payment

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Receives the application context as a constructor parameter and does not store it.
 */
class AlipayService(
    @ApplicationContext context: Context
)
