/*
 * Runs one of several small deferred actions chosen by an integer code, so a single function type
 * can stand in for many different lambdas. Each call casts the stored target to the type its
 * branch expects. It then either returns a built object (serial descriptors, a billing client,
 * preferences, a Health Connect client, a Compose state) or performs a side effect and returns
 * Unit. No state is kept between calls, so each invoke redoes its branch's work. A target of the
 * wrong type makes the cast throw ClassCastException.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.lazy

import android.content.Intent
import android.content.pm.PackageManager
import android.health.connect.HealthConnectManager
import android.os.Build
import android.os.HandlerThread
import android.view.Window
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.WindowInsetsControllerCompat as q0_2
import androidx.core.content.pm.PackageInfoCompat
import androidx.health.connect.client.HealthConnectClient
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.prirozo.app.MainActivity
import com.prirozo.app.data.billing.BillingRepository
import com.prirozo.app.data.repository.GutBrainProgressRepository
import com.prirozo.app.data.repository.HealthConnectRepository
import com.prirozo.app.ui.assessment.WeeklyAssessmentViewModel
import com.prirozo.app.ui.knowledge.ArticleDetailViewModel
import com.prirozo.app.ui.knowledge.KnowledgeHubViewModel
import com.prirozo.app.ui.membership.AutoRenewalViewModel
import com.prirozo.app.ui.recipes.RecipeDetailViewModel
import com.prirozo.app.ui.settings.KOLViewModel
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Deferred action whose behaviour is selected by [kind] and applied to [target].
 */
class LazyInvoker(
    private val target: Any?,
    private val kind: Int
) : () -> Any? {

    /**
     * Codes 0 through 14 each pick one branch; every other value, negative ones included, falls
     * through to the else branch, which calls load(true) on a KOLViewModel.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val polymorphicSerializer = target as PolymorphicSerializer<*>
            polymorphicSerializer.descriptor
        }
        1 -> {
            val descriptor = target as SerialDescriptor
            descriptor.hashCode()
        }
        2 -> {
            // Builds an object-kind descriptor named kotlin.Unit with no element descriptors, so
            // the target is not used here.
            buildSerialDescriptor(
                "kotlin.Unit",
                StructureKind.OBJECT,
                *arrayOf<SerialDescriptor>()
            )
        }
        3 -> {
            val repository = target as BillingRepository
            // Only builds the client with the repository's purchase listener, pending one-time
            // purchases and automatic reconnection; no connection is started in this branch.
            BillingClient.newBuilder(repository.context).setListener(repository.purchasesUpdatedListener)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .enableAutoServiceReconnection().build()
        }
        4 -> {
            val repository = target as GutBrainProgressRepository
            // Mode 0 is private mode, so the preferences file is readable only by this app.
            repository.context.getSharedPreferences("gbt_progress", 0)
        }
        5 -> {
            val repository = target as HealthConnectRepository
            // When the repository reports Health Connect as unavailable, no client is built and
            // the caller receives null.
            if (repository.isAvailable) {
                val context = repository.appContext
                val sdkInt = Build.VERSION.SDK_INT
                // 1: SDK not supported, 2: provider not available, 3: provider available
                val availability = if (34 <= sdkInt) {
                    // On API 34 and later, the library's own status check decides availability.
                    HealthConnectClient.getSdkStatus(context)
                } else if (28 <= sdkInt && sdkInt < 34) {
                    val packageManager = context.packageManager
                    val packageInfo = try {
                        packageManager.getPackageInfo("com.google.android.apps.healthdata", 0)
                    } catch (e: PackageManager.NameNotFoundException) {
                        null
                    }
                    val applicationInfo = packageInfo?.applicationInfo
                    // The provider must be installed, enabled and at or above the minimum version
                    // code; an older or disabled install counts as not available (2), the same as
                    // a missing one.
                    if (packageInfo != null && applicationInfo != null && applicationInfo.enabled &&
                        (if (sdkInt >= 28) PackageInfoCompat.getLongVersionCode(packageInfo) else packageInfo.versionCode.toLong()) >= 68623
                    ) {
                        val intent = Intent()
                        intent.setPackage("com.google.android.apps.healthdata")
                        intent.setAction("androidx.health.ACTION_BIND_HEALTH_DATA_SERVICE")
                        // Even a qualifying install is reported available only when it exposes a
                        // service for this bind action.
                        if (!packageManager.queryIntentServices(intent, 0).isEmpty()) 3 else 2
                    } else {
                        2
                    }
                } else {
                    1
                }
                // Below API 28 the code is 1, so older devices end in this exception rather than
                // getting a client.
                if (availability == 1) {
                    throw UnsupportedOperationException("SDK version too low or running in a profile")
                }
                if (availability == 2) {
                    throw IllegalStateException("Service not available")
                }
                // Before API 34 the client is tied to the named provider package, while 34 and
                // later use the overload without a package.
                if (Build.VERSION.SDK_INT >= 34) {
                    HealthConnectClient.getOrCreate(context)
                } else {
                    HealthConnectClient.getOrCreate(context, "com.google.android.apps.healthdata")
                }
            } else {
                null
            }
        }
        6 -> {
            (target as WeeklyAssessmentViewModel).save()
            Unit
        }
        7 -> {
            (target as MainActivity).finishAndRemoveTask()
            Unit
        }
        8 -> {
            val window = target as Window?
            if (window != null) {
                // A zero dim amount removes the shading behind the window.
                window.setDimAmount(0.0f)
            }
            if (window != null) {
                // -1 is MATCH_PARENT for both width and height, so the window fills its parent.
                window.setLayout(-1, -1)
            }
            Unit
        }
        9 -> {
            (target as ArticleDetailViewModel).markReadComplete()
            Unit
        }
        // Unlike the other side-effect branches, this returns whatever load() returns instead of
        // Unit.
        10 -> (target as KnowledgeHubViewModel).load()
        11 -> {
            (target as AutoRenewalViewModel).onAppResumed()
            Unit
        }
        12 -> {
            val selected = target as String?
            val index: Int? = if (selected != null) {
                val found = listOf(*
                    arrayOf(
                        "\u8179\u6cfb\u578b (IBS-D)\uff1a\u7a00\u4fbf/\u6c34\u6837\u4fbf\u66f4\u591a\uff0c\u6216\u6392\u4fbf\u6025\u8feb\u611f\u660e\u663e",
                        "\u4fbf\u79d8\u578b (IBS-C)\uff1a\u5e72\u786c\u4fbf\u66f4\u591a\uff0c\u6216\u6392\u4fbf\u56f0\u96be\u660e\u663e",
                        "\u6df7\u5408\u578b (IBS-M)\uff1a\u8179\u6cfb\u4e0e\u4fbf\u79d8\u4ea4\u66ff\u51fa\u73b0",
                        "\u6682\u672a\u660e\u786e\u5206\u578b\uff1a\u4e0d\u592a\u786e\u5b9a\uff0c\u6216\u8fd1\u671f\u53d8\u5316\u4e0d\u660e\u663e"
                    )
                ).indexOfFirst { (it as String).startsWith(selected, false) }
                // Each option is tested in order with a case-sensitive prefix match, so the first
                // option that begins with the selected text wins; a text that matches none gives
                // -1 and becomes null.
                if (found < 0) null else found
            } else {
                null
            }
            // The index is wrapped in Compose state so a screen can hold and change the selection;
            // a null selection starts the state at null.
            mutableStateOf(index)
        }
        13 -> {
            (target as RecipeDetailViewModel).toggleFavorite()
            Unit
        }
        14 -> {
            val controller = target as q0_2
            // Passing false to both setters asks for light-coloured status and navigation bar
            // icons, which suit a dark background.
            controller.setAppearanceLightStatusBars(false)
            controller.setAppearanceLightNavigationBars(false)
            Unit
        }
        else -> {
            (target as KOLViewModel).load(true)
            Unit
        }
    }
}
