/*
 * Feeds each emitted subtype string into the view model's result state via ResultCollector.
 */
package app.ui.assessment

import com.prirozo.app.ui.assessment.AssessmentResultViewModel

class IbsSubtypeCollector(private val viewModel: AssessmentResultViewModel) {

    suspend fun run() {
        viewModel.ibsSubtype.collect(ResultCollector(viewModel))
    }
}
