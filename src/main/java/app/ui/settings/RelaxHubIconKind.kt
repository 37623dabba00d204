package app.ui.settings

import androidx.annotation.DrawableRes
import com.prirozo.app.R

/** The relaxation hub's illustrations and their drawables. */
enum class RelaxHubIconKind(@DrawableRes val drawableRes: Int) {
    BreathingBox(R.drawable.ic_ln_gb_breath_box),
    BreathingResonant(R.drawable.ic_ln_gb_breath_resonant),
    BreathingSoothing(R.drawable.ic_ln_gb_breath_soothing),
    BreathingThreeStage(R.drawable.ic_ln_gb_breath_three_stage),
    CourseIntro(R.drawable.ic_ln_gb_intro),
    CourseHero(R.drawable.ic_ln_gb_course_hero),
    HomeBreathing(R.drawable.ic_ln_home_breathing),
    HomeCourse(R.drawable.ic_ln_home_course),
    HomeAcute(R.drawable.ic_ln_home_acute),
}
