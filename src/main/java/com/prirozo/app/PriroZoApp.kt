/*
 * Sets up the process: the saved language is applied in attachBaseContext, then onCreate injects
 * dependencies through a hand-built component, creates the notification channels, and chooses a
 * startup path by privacy consent. The consent path decides whether the reminder time-change
 * receiver is switched off and appInitCoroutine runs, or StartupSyncAction is started.
 * applicationScope and startupTasksStarted are shared by these background starts. WorkManager
 * workers come from the injected HiltWorkerFactory.
 */
package com.prirozo.app

import android.app.Application
import android.app.LocaleManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration as WorkConfiguration
import app.i18n.LanguageManager
import app.i18n.Localizer
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.MembershipRepository
import com.prirozo.app.data.repository.PrivacyConsentManager
import com.prirozo.app.notifications.DailyReminderScheduler
import com.prirozo.app.notifications.FcmTokenRepository
import com.prirozo.app.notifications.ReminderTimeChangeReceiver
import com.prirozo.app.notifications.RenewalNotificationScheduler
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

// =============================================================================
// PriroZoApp —— Application 入口：Hilt 注入 + 冷启动编排
// =============================================================================
// 【核心职责】
//   1. Hilt 注入根容器（@HiltAndroidApp）
//   2. 国际化上下文包裹（attachBaseContext 中迁移并应用语言设置）
//   3. 通知渠道初始化（续费提醒 + 每日提醒 + FCM 推送渠道）
//   4. 按隐私同意状态编排启动任务
//
// 【onCreate() 启动顺序】
//   1. super.onCreate() → Hilt 注入所有依赖
//   2. 创建通知渠道
//   3. [未同意] 禁用 ReminderTimeChangeReceiver，并启动 AppInitCoroutine
//   4. [已同意] 仅首次启动 StartupSyncAction
// =============================================================================
@HiltAndroidApp
class PriroZoApp : Application(), WorkConfiguration.Provider, GeneratedComponentManager<Any> {

    /**
     * Read by workManagerConfiguration; as a lateinit it must be injected before that getter runs,
     * or access throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var renewalScheduler: RenewalNotificationScheduler

    @Inject
    lateinit var dailyReminderScheduler: DailyReminderScheduler

    @Inject
    lateinit var fcmTokenRepository: FcmTokenRepository

    @Inject
    lateinit var privacyConsentManager: PrivacyConsentManager

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var membershipRepository: MembershipRepository

    // Without Hilt's Gradle plugin nothing generates Hilt_PriroZoApp: the component is made here.
    private val componentManager = ApplicationComponentManager { ApplicationComponentImpl(ApplicationContextModule(this)) }

    /**
     * ApplicationComponentManager builds the component on the first call and returns the same
     * instance afterwards; onCreate casts it to ApplicationComponentImpl to fill the injected
     * fields.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val workManagerConfiguration: WorkConfiguration
        get() = WorkConfiguration.Builder().setWorkerFactory(workerFactory).build()

    // 应用级协程作用域
    internal val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    // 保证启动任务只启动一次
    internal val startupTasksStarted = AtomicBoolean(false)

    /**
     * Runs before onCreate and before injection, so only static managers and SharedPreferences are
     * usable here.
     */
    override fun attachBaseContext(base: Context) {
        LanguageManager.appContext = base
        if (Build.VERSION.SDK_INT >= 33) {
            val prefs = base.getSharedPreferences("app_language_v1", Context.MODE_PRIVATE)
            // 一次性把旧的语言选择迁移到系统的应用语言设置
            if (!prefs.getBoolean("native_migrated", false)) {
                val lm = base.getSystemService(LocaleManager::class.java)!!
                val sel = prefs.getString("selection", "system") ?: "system"
                // The stored selection is copied only when the system has no per-app locale yet
                // and the value is supported and not "system". An existing system choice therefore
                // wins, and a stored "system" leaves the locales empty.
                if (lm.applicationLocales.isEmpty && sel in LanguageManager.supportedSelections && sel != "system") {
                    lm.applicationLocales = LocaleList.forLanguageTags(sel)
                }
                // The flag is set even when nothing was copied, so the migration is attempted only
                // once per install.
                prefs.edit().putBoolean("native_migrated", true).apply()
            }
        }
        Localizer.appContext = base
        LanguageManager.applyLocale()
        // Wrapping the base context makes resources resolve in the chosen locale from the start.
        super.attachBaseContext(LanguageManager.wrapContext(base))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LanguageManager.applyLocale()
        // Channels are created again so their localized names and descriptions follow a language
        // change; re-creating an existing channel updates those texts.
        renewalScheduler.createRenewalChannel()
        dailyReminderScheduler.createChannel()
        createNotificationChannel2()
    }

    override fun onCreate() {
        (generatedComponent() as ApplicationComponentImpl).injectPriroZoApp(this)
        super.onCreate()
        renewalScheduler.createRenewalChannel()
        dailyReminderScheduler.createChannel()
        createNotificationChannel2() // FCM 推送渠道（服务端推送提醒）
        if (!privacyConsentManager.hasAcceptedCurrentPolicy()) {
            PrivacyConsentManager(this).hasAcceptedCurrentPolicy()
            // 用户尚未同意隐私政策：禁用 ReminderTimeChangeReceiver
            val receiver = ComponentName(this, ReminderTimeChangeReceiver::class.java)
            // The setting is written only when the receiver is not already disabled; DONT_KILL_APP
            // keeps the running process alive.
            if (packageManager.getComponentEnabledSetting(receiver) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                packageManager.setComponentEnabledSetting(
                    receiver,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
            }
            // Runs on Dispatchers.Default under a SupervisorJob, so a failure here does not cancel
            // other children of applicationScope.
            applicationScope.launch { appInitCoroutine(this@PriroZoApp) }
        }
        if (privacyConsentManager.hasAcceptedCurrentPolicy()) startStartupTasks()
    }

    /** Launches StartupSyncAction; compareAndSet keeps it to once per process. */
    fun startStartupTasks() {
        // The flag stays true even if execute fails, so no retry happens in this process.
        if (startupTasksStarted.compareAndSet(false, true))
            applicationScope.launch { StartupSyncAction(this@PriroZoApp).execute() }
    }

    // 创建 FCM 推送通知渠道
    internal fun createNotificationChannel2() {
        // Importance takes effect only when the channel is first created; later calls change the
        // name and description but not the importance.
        NotificationChannel(
            /* id = */ "fcm_push",
            /* name = */ Localizer.localize("肠自在推送通知"),
            /* importance = */ NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = Localizer.localize("来自服务端的会员续费提醒、健康建议等推送")
            enableVibration(false)
            setShowBadge(true)
        }.also { channel ->
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
    }
}
