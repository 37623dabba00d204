package com.prirozo.app.data.remote

import kotlinx.serialization.Serializable

/**
 * 会员门控数据类 (Membership Gates)
 * 
 * 定义了应用内不同内容的会员访问控制规则。
 * 包含对文章、食谱、音频、以及 AI 服务额度的门控配置。
 */
@Serializable
data class MembershipGates(
    // === 文章门控 ===
    val articleGates: Map<String, ArticleGate> = emptyMap(),
    
    // === 食谱门控 ===
    val recipeGates: Map<String, RecipeGate> = emptyMap(),
    
    // === 音频门控 ===
    val audioGates: Map<String, AudioGate> = emptyMap(),
    
    // === 精选内容 ID 列表 ===
    /**
     * 高级文章 ID 列表。
     */
    val premiumArticleIds: List<String> = emptyList(),
    /**
     * 高级食谱 ID 列表。
     */
    val premiumRecipeIds: List<String> = emptyList(),
    
    // === 全局音频门控 ===
    /**
     * 全局音频门控开关。
     * 当为 true 时，所有音频内容仅限会员收听。
     */
    val allAudioRequiresMember: Boolean = false,
    
    // === AI 额度配置 ===
    /**
     * AI 问答免费额度，默认 -1。
     */
    val aiQueryFreeLimit: Int = -1,
    /**
     * AI 食谱生成免费额度，默认 -1。
     */
    val aiRecipeFreeLimit: Int = -1,
    
    /**
     * 肠脑训练门控配置。
     */
    val gutBrainTrainingGate: GutBrainTrainingGate = GutBrainTrainingGate()
)
