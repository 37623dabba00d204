/*
 * Lists the illustrations for home, course, weekly, breathing and acute content pages. Each
 * constant is bound to one Android drawable resource id, held in drawableRes.
 */
package app.ui.settings;

import com.prirozo.app.R;

/**
 * 内容页插画，每项对应一个 vector drawable 资源。
 */
public enum ContentIllustration {
    HomeBreathing(R.drawable.ic_ln_home_breathing),
    HomeCourse(R.drawable.ic_ln_home_course),
    HomeAcute(R.drawable.ic_ln_home_acute),

    CourseHero(R.drawable.ic_ln_gb_course_hero),

    CourseIntro(R.drawable.ic_ln_gb_intro),

    Week1(R.drawable.ic_ln_gb_week_1),
    Week2(R.drawable.ic_ln_gb_week_2),
    Week3(R.drawable.ic_ln_gb_week_3),
    Week4(R.drawable.ic_ln_gb_week_4),
    Week5(R.drawable.ic_ln_gb_week_5),
    Week6(R.drawable.ic_ln_gb_week_6),
    Week7(R.drawable.ic_ln_gb_week_7),

    BreathingThreeStage(R.drawable.ic_ln_gb_breath_three_stage),
    BreathingSoothing(R.drawable.ic_ln_gb_breath_soothing),
    BreathingResonant(R.drawable.ic_ln_gb_breath_resonant),
    BreathingBox(R.drawable.ic_ln_gb_breath_box),

    AcuteOverview(R.drawable.ic_ln_gb_acute_overview),
    AcuteAbdominalPain(R.drawable.ic_ln_gb_acute_abdominal_pain),
    AcuteUrgency(R.drawable.ic_ln_gb_acute_urgency),
    AcuteBeforeMeal(R.drawable.ic_ln_gb_acute_before_meal),
    AcuteBeforeOuting(R.drawable.ic_ln_gb_acute_before_outing),
    AcuteNightWaking(R.drawable.ic_ln_gb_acute_night_waking),
    AcuteBeforeSocial(R.drawable.ic_ln_gb_acute_before_social);

    /**
     * A single static Companion object is created along with the enum constants.
     */
    public static final ContentIllustrationCompanion Companion = new ContentIllustrationCompanion();

    /**
     * Set once by the constructor. The values are generated R.drawable ids that can change between
     * builds, so store the constant name rather than the number.
     */
    public final int drawableRes;

    ContentIllustration(int drawableRes) {
        this.drawableRes = drawableRes;
    }
}
