/*
 * Supplies zero-argument values chosen by an integer selector: JSON element serial descriptors,
 * one vector icon, and initial values for Compose state holders. Selectors 0 to 4 return the
 * descriptors that FunctionDispatch1 selector 0 registers as elements, so the two numberings must
 * stay aligned. Most other selectors build a new mutable state on each call, so a caller that
 * needs one lasting state must invoke once and keep the result. Selectors 6 and 8 only read a
 * top-level value and return Unit or null.
 */
package json.serial

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.ui.components.homeCoachStoreDelegates
import com.prirozo.app.mainTabRoutes
import java.util.Calendar
import kotlin.Unit
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * 作用：按 [selector] 分派的一组无参函数体，
 * 用于各 JsonElement 子类型的描述符、首页图标以及各类 Compose 状态的初始值。
 */
class ProviderDispatch0(private val selector: Int) : () -> Any? {
    /**
     * Each call evaluates its branch again, so the icon and every state object are rebuilt on
     * every call. A selector above 28 or below 0 falls to else and gets a current-time state, like
     * selectors 12 and 24.
     */
    override fun invoke(): Any? = when (selector) {
        // Selectors 0 to 4 follow the element order registered by FunctionDispatch1 selector 0.
        0 -> JsonPrimitive.serializer().descriptor
        1 -> JsonNull.serializer().descriptor
        // This descriptor is built by name with a string kind instead of being taken from a
        // serializer, and each call creates a new one.
        2 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
        3 -> JsonObject.serializer().descriptor
        4 -> JsonArray.serializer().descriptor
        5 -> false
        6 -> {
            // Only the read matters. The value is discarded and Unit is returned.
            mainTabRoutes
            Unit
        }
        7 -> Unit
        8 -> {
            // The read is all this does. The value is discarded and null is returned.
            homeCoachStoreDelegates
            null
        }
        // A 24dp size on a 24-unit viewport maps path coordinates one to one onto dp.
        9 -> ImageVector.Builder(
                name = "AppleStyleHomeFilled",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).path(
                fill = SolidColor(Color.Black)
            ) {
                // This outline uses the default nonzero fill, so it is filled solid. The final
                // close joins 1.95,11.13 back to the start at 1.65,10.45.
                moveTo(1.65f, 10.45f)
                curveTo(1.28f, 10.15f, 1.22f, 9.59f, 1.53f, 9.21f)
                lineTo(10.68f, 2.12f)
                curveTo(11.46f, 1.51f, 12.54f, 1.51f, 13.32f, 2.12f)
                lineTo(15.25f, 3.62f)
                lineTo(15.25f, 2.82f)
                curveTo(15.25f, 2.35f, 15.63f, 1.97f, 16.10f, 1.97f)
                lineTo(18.19f, 1.97f)
                curveTo(18.66f, 1.97f, 19.04f, 2.35f, 19.04f, 2.82f)
                lineTo(19.04f, 6.56f)
                lineTo(22.47f, 9.21f)
                curveTo(22.86f, 9.51f, 22.91f, 10.08f, 22.60f, 10.46f)
                lineTo(22.05f, 11.13f)
                curveTo(21.74f, 11.51f, 21.17f, 11.57f, 20.78f, 11.26f)
                lineTo(12f, 4.46f)
                lineTo(3.22f, 11.26f)
                curveTo(2.83f, 11.57f, 2.26f, 11.51f, 1.95f, 11.13f)
                close()
            }.path(
                fill = SolidColor(Color.Black),
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(4.45f, 11.15f)
                lineTo(12f, 5.31f)
                lineTo(19.55f, 11.15f)
                lineTo(19.55f, 20.36f)
                curveTo(19.55f, 21.18f, 18.88f, 21.85f, 18.06f, 21.85f)
                lineTo(5.94f, 21.85f)
                curveTo(5.12f, 21.85f, 4.45f, 21.18f, 4.45f, 20.36f)
                close()
                // Under the EvenOdd rule set on this path, this inner rectangle lies inside the
                // outer outline and is left unfilled as a hole. For example, the point 12,16 is
                // inside both subpaths, so a ray from it crosses an even number of edges.
                moveTo(9.35f, 13.64f)
                curveTo(9.35f, 13.30f, 9.63f, 13.02f, 9.97f, 13.02f)
                lineTo(14.03f, 13.02f)
                curveTo(14.37f, 13.02f, 14.65f, 13.30f, 14.65f, 13.64f)
                lineTo(14.65f, 18.35f)
                curveTo(14.65f, 18.69f, 14.37f, 18.97f, 14.03f, 18.97f)
                lineTo(9.97f, 18.97f)
                curveTo(9.63f, 18.97f, 9.35f, 18.69f, 9.35f, 18.35f)
                close()
            }.build()
        10 -> mutableStateOf(false)
        11 -> mutableStateOf(false)
        // The time is captured once, when the state is created, not on each read.
        12 -> mutableLongStateOf(System.currentTimeMillis())
        13 -> mutableIntStateOf(4)
        14 -> mutableIntStateOf(0)
        15 -> mutableStateOf(false)
        16 -> mutableStateOf("")
        17 -> mutableStateOf(false)
        18 -> mutableStateOf(false)
        19 -> mutableStateListOf<Any?>()
        20 -> {
            // This uses the default time zone. Hours 18 to 23 and 0 to 4 fall to "晚餐", and e.g.
            // 14:30 gives hour 14, so "加餐".
            val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            // The branches are tested in order and each range is closed, so a boundary hour goes
            // to the later meal. For example, 10 gives 午餐 and 18 falls through to 晚餐.
            val meal = when {
                hour in 5..9 -> "早餐"
                hour in 10..13 -> "午餐"
                hour in 14..17 -> "加餐"
                else -> "晚餐"
            }
            mutableStateOf(meal)
        }
        21 -> mutableStateOf("")
        22 -> mutableStateOf("")
        23 -> mutableStateOf("low")
        24 -> mutableLongStateOf(System.currentTimeMillis())
        25 -> mutableIntStateOf(0)
        26 -> mutableStateOf("")
        27 -> mutableStateOf(false)
        // Casting null to Any? makes the state's value type Any?, so it can later hold any object.
        // A plain null would infer a narrower type.
        28 -> mutableStateOf(null as Any?)
        else -> mutableLongStateOf(System.currentTimeMillis())
    }
}
