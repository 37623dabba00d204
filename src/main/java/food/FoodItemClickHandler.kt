package food

/** A journey page's place in the seven onboarding pages, as a progress fraction: step 7 is 1. */
class FoodItemClickHandler(private val step: Int) : () -> Float {
    override fun invoke(): Float = step / 7f
}
