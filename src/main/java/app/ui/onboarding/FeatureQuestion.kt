package app.ui.onboarding

/** 筛查特征问题定义 */
internal data class FeatureQuestion(
    val id: Int,
    val title: String,
    val subtitle: String,
    val options: List<String>
)
