/*
 * Analysis state for a reached quota, with nullable usage numbers.
 */
package app.ui.food

data class QuotaReachedState(val used: Int?, val limit: Int?, val isMember: Boolean) : AnalyzeState() {
    override fun toString(): String = "QuotaReached(used=$used, limit=$limit, isMember=$isMember)"
}
