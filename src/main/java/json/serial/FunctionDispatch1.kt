/*
 * Maps a fixed integer selector to one of many single-argument bodies, so one class can stand in
 * for many lambdas. invoke casts its argument to the type the chosen branch expects, and a
 * mismatched argument fails that cast. The branches do several jobs: building the JsonElement
 * class descriptor, rendering a JSON object entry, testing achievements on AchievementStats, and
 * completing a pending payment callback. Others set Json builder options, format bytes as hex,
 * negate integers, choose navigation transitions and set up navigation arguments.
 */
package json.serial

import achievement.AchievementStats
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import app.data.payment.PayCallbackHolder
import app.data.payment.PaymentResult
import com.prirozo.app.data.remote.configureQuotaJson
import com.prirozo.app.shouldShowMainTabs
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonPrimitive
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType as ArgTypes
import kotlin.Unit
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import motion.AnimationSpecs

/**
 * 作用：按 [selector] 分派的一组单参数函数体，
 * 用于 JsonElement 描述符构建、成就判定、支付回调、Json 配置、导航动画与导航参数等处。
 */
class FunctionDispatch1(private val selector: Int) : (Any?) -> Any? {
    /**
     * Any selector not listed, including negative ones, falls to the else branch and configures an
     * Int navigation argument.
     */
    override fun invoke(p1: Any?): Any? = when (selector) {
        0 -> {
            val builder = p1 as ClassSerialDescriptorBuilder
            // Registers five element descriptors, taken from ProviderDispatch0 with selectors 0
            // through 4; the registration order fixes their element indices.
            builder.element("JsonPrimitive", ProviderDispatch0(0)() as SerialDescriptor)
            builder.element("JsonNull", ProviderDispatch0(1)() as SerialDescriptor)
            builder.element("JsonLiteral", ProviderDispatch0(2)() as SerialDescriptor)
            builder.element("JsonObject", ProviderDispatch0(3)() as SerialDescriptor)
            builder.element("JsonArray", ProviderDispatch0(4)() as SerialDescriptor)
            Unit
        }
        1 -> {
            val (key, value) = p1 as Map.Entry<String, JsonElement>
            buildString {
                // Wrapping the key in JsonPrimitive renders it quoted, so key a with value 1
                // becomes "a":1.
                append(JsonPrimitive(key))
                append(':')
                append(value)
            }
        }
        // Selectors 2 through 12 are predicates that turn true once a stats field reaches its
        // threshold; for example, recordCount 0 gives false here and 1 gives true.
        2 -> (p1 as AchievementStats).recordCount >= 1
        3 -> (p1 as AchievementStats).badgeCount >= 6
        4 -> (p1 as AchievementStats).planMode == "personalized"
        5 -> (p1 as AchievementStats).mealCount >= 1
        6 -> (p1 as AchievementStats).chatCount >= 1
        7 -> {
            val streak = (p1 as AchievementStats).streak
            // Either the current or the longest streak is enough, so a 7-day streak that has since
            // broken still passes.
            streak.current >= 7 || streak.longest >= 7
        }
        8 -> (p1 as AchievementStats).weekCount >= 4
        9 -> {
            val mode = (p1 as AchievementStats).planMode
            mode == "challenge" || mode == "personalized"
        }
        10 -> (p1 as AchievementStats).badgeCount >= 1
        11 -> (p1 as AchievementStats).recordCount >= 100
        12 -> {
            val streak = (p1 as AchievementStats).streak
            streak.current >= 30 || streak.longest >= 30
        }
        13 -> {
            val result = p1 as PaymentResult
            // 取出并清空待处理的回调，只回调一次
            val callback: kotlinx.coroutines.CompletableDeferred<PaymentResult>?
            synchronized(PayCallbackHolder.lock) {
                callback = PayCallbackHolder.pending
                PayCallbackHolder.pending = null
            }
            // Completion runs outside the lock; if nothing was pending, the result is dropped.
            callback?.complete(result)
            Unit
        }
        14 -> {
            val builder = p1 as JsonBuilder
            builder.ignoreUnknownKeys = true
            Unit
        }
        15 -> configureQuotaJson(p1 as JsonBuilder)
        // Masking with 0xff gives the unsigned value, so byte -1 becomes 255 and prints as ff, and
        // byte 10 prints as 0a.
        16 -> "%02x".format((p1 as Byte).toInt() and 0xff)
        17 -> {
            val builder = p1 as JsonBuilder
            builder.ignoreUnknownKeys = true
            Unit
        }
        18 -> {
            val builder = p1 as JsonBuilder
            builder.ignoreUnknownKeys = true
            builder.prettyPrint = true
            builder.encodeDefaults = true
            Unit
        }
        // Ignores its argument and returns Unit.
        19 -> Unit
        // Selectors 20 to 23 each negate their Int argument; for example, 300 becomes -300.
        20 -> -(p1 as Int)
        21 -> -(p1 as Int)
        22 -> -(p1 as Int)
        23 -> -(p1 as Int)
        24 -> {
            val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
            // When shouldShowMainTabs accepts both routes, the transition only fades; any other
            // move slides leftward into the container, combined with a fade.
            if (shouldShowMainTabs(scope.initialState.destination.route, scope.targetState.destination.route)) {
                fadeIn(AnimationSpecs.tabFadeSpec())
            } else {
                scope.slideIntoContainer(SlideDirection.Left, AnimationSpecs.slideSpec()) +
                    fadeIn(AnimationSpecs.slideSpec())
            }
        }
        25 -> {
            val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
            if (shouldShowMainTabs(scope.initialState.destination.route, scope.targetState.destination.route)) {
                fadeOut(AnimationSpecs.tabFadeSpec())
            } else {
                // This is the exit counterpart of selector 24. The slide uses the container's
                // full offset as given.
                scope.slideOutOfContainer(SlideDirection.Left, AnimationSpecs.slideSpec(), { it }) +
                    fadeOut(AnimationSpecs.slideSpec())
            }
        }
        26 -> {
            val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
            // Selectors 26 and 27 slide rightward with a fade whatever the route, the reverse
            // direction of selectors 24 and 25.
            scope.slideIntoContainer(SlideDirection.Right, AnimationSpecs.slideSpec(), { it }) +
                fadeIn(AnimationSpecs.slideSpec())
        }
        27 -> {
            val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
            scope.slideOutOfContainer(SlideDirection.Right, AnimationSpecs.slideSpec()) +
                fadeOut(AnimationSpecs.slideSpec())
        }
        28 -> {
            val builder = p1 as NavArgumentBuilder
            val type = ArgTypes.StringType
            builder.type = type
            // Makes the argument an optional nullable string whose default is null.
            builder.nullable = true
            builder.defaultValue = null
            Unit
        }
        else -> {
            val builder = p1 as NavArgumentBuilder
            builder.type = ArgTypes.IntType
            Unit
        }
    }
}
