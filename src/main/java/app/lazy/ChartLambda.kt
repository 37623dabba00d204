package app.lazy

import com.prirozo.app.ui.onboarding.JourneyReminderViewModel

/**
 * The part of the first commit's ChartLambda (src/pending/java/app/lazy/ChartLambda.kt, the
 * settings part's) that the build calls: kind 14, the journey reminder's mode choice. The other
 * kinds come back with that file.
 */
class ChartLambda(
    @JvmField val captured: Any,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            14 -> {
                val mode = arg as String
                (captured as JourneyReminderViewModel).mode = mode
            }
        }
        return Unit
    }
}
