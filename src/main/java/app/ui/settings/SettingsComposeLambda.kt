/*
 * Holds fixed composable content for several settings-area screens, each a lambda whose receiver
 * type matches the slot it fills: RowScope for button content, AnimatedVisibilityScope for
 * animated warnings, LazyItemScope for lazy-list items and FlowRowScope for chip rows. Every
 * visible string goes through StringResources.localize, with Chinese source text as its argument.
 * The lambdas live in companion objects of per-screen holder classes, so each one is built once
 * when its class initializes and the same instance is returned on every read.
 * SettingsComposeLambda then wraps some of them in ComposableBlock3<Any?>; the about,
 * delete-account and gut-brain-training lambdas are not wrapped there.
 */
package app.ui.settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.StringResources

/**
 * Groups the about screen's lambdas; like the other holders below, it has no instance members and
 * is only a container for its companion.
 */
internal class AboutScreenLambdas {
    companion object {
        @JvmField val infoCardItem: @Composable LazyItemScope.() -> Unit = {
            InfoCard {
                AboutRow(AppStrings.Product, AppStrings.ProductFull)
                RowDivider()
                // The version shown comes from VERSION_NAME in the Gradle-generated BuildConfig,
                // so it matches the build's versionName without any lookup at runtime.
                AboutRow(AppStrings.Version, com.prirozo.app.BuildConfig.VERSION_NAME)
            }
        }
    }
}

internal class AudioPlayerScreenLambdas {
    companion object {
        /**
         * The RowScope receiver matches a Material3 Button content slot, so the text sits in the
         * button's row.
         */
        @JvmField val retryButtonText: @Composable RowScope.() -> Unit = {
            Text(text = StringResources.localize("重试"))
        }
    }
}

internal class ChangePasswordScreenLambdas {
    companion object {
        /**
         * Each warning takes AnimatedVisibilityScope so it can be given as AnimatedVisibility
         * content and appear or disappear with that animation. The three warnings differ only in
         * the localized message they pass to InlineWarning.
         */
        @JvmField val mismatchWarning: @Composable AnimatedVisibilityScope.() -> Unit = {
            InlineWarning(StringResources.localize("两次输入的新密码不一致"))
        }

        @JvmField val sameAsCurrentWarning: @Composable AnimatedVisibilityScope.() -> Unit = {
            InlineWarning(StringResources.localize("新密码不能与当前密码相同"))
        }

        @JvmField val tooShortWarning: @Composable AnimatedVisibilityScope.() -> Unit = {
            InlineWarning(StringResources.localize("新密码至少需要 6 位"))
        }
    }
}

/**
 * Each section builds its whole bullet list inside the lambda, so the list and its localize calls
 * run again on every composition of that item and are not cached.
 */
internal class CreatorProgramScreenLambdas {
    companion object {
        /**
         * creatorSection gets a localized title plus a list of localized bullet strings; this
         * section has three entries, and the benefits section below has four.
         */
        @JvmField val audienceSection: @Composable LazyItemScope.() -> Unit = {
            creatorSection(
                title = StringResources.localize("适合谁"),
                items = listOf(
                    StringResources.localize("本人有 IBS 或长期肠胃症状管理经验（优先）"),
                    StringResources.localize("在小红书 / 知乎 / 微信公众号 / 抖音 / B 站等平台有自媒体账号（不限粉丝量，新号也可申请）"),
                    StringResources.localize("有意愿持续输出「低 FODMAP 饮食」和「肠道健康」相关内容"),
                ),
            )
        }

        @JvmField val dutiesSection: @Composable LazyItemScope.() -> Unit = {
            creatorSection(
                title = StringResources.localize("你做什么"),
                items = listOf(
                    StringResources.localize("每月在自媒体平台发布 ≥ 12 篇相关原创内容（约每周 3 篇）"),
                    StringResources.localize("在专业问答平台（知乎、小红书提问、微博等）回复 IBS 相关求助"),
                    StringResources.localize("把示例健康作为内容里的工具推荐之一（自然出现，不强求带货话术）"),
                ),
            )
        }

        @JvmField val benefitsSection: @Composable LazyItemScope.() -> Unit = {
            creatorSection(
                title = StringResources.localize("你能得到什么"),
                items = listOf(
                    StringResources.localize("加入即享 90 天免费会员（解锁全部权益）"),
                    StringResources.localize("免费使用「示例健康 AI 内容助手」浏览器插件 —— 一键生成专业内容并发布到知乎 / 小红书 / 公众号（含每日 100 次 AI 调用配额）"),
                    StringResources.localize("优先体验新功能，参与产品共创"),
                    StringResources.localize("通过你的链接付费的用户长期可获得分成奖励，具体合作细则将通过邮件说明"),
                ),
            )
        }

        @JvmField val requirementsSection: @Composable LazyItemScope.() -> Unit = {
            creatorSection(
                title = StringResources.localize("申请条件"),
                items = listOf(
                    StringResources.localize("不限粉丝量、不限平台等级 —— 真心想分享、能持续产出就行"),
                    StringResources.localize("内容真实、有用，避免夸大产品效果或医疗保证"),
                    StringResources.localize("入选后会与您签订正式合作协议，按月对账"),
                ),
            )
        }
    }
}

/**
 * Button labels for the customer-support screen; each field fills a separate button slot, even
 * where two render the same text.
 */
internal class CustomerSupportScreenLambdas {
    companion object {
        @JvmField val loadMoreButtonText: @Composable RowScope.() -> Unit = {
            Text(text = StringResources.localize("加载更多"))
        }

        @JvmField val loadEarlierButtonText: @Composable RowScope.() -> Unit = {
            Text(text = StringResources.localize("加载更早消息"))
        }

        @JvmField val deleteConfirmText: @Composable RowScope.() -> Unit = {
            Text(text = StringResources.localize("删除"))
        }

        @JvmField val deleteCancelText: @Composable RowScope.() -> Unit = {
            Text(text = StringResources.localize("取消"))
        }

        /**
         * Renders the same localized key as deleteCancelText, but as its own field, so the delete
         * dialog and the other dialog get separate lambda instances.
         */
        @JvmField val dialogCancelText: @Composable RowScope.() -> Unit = {
            Text(text = StringResources.localize("取消"))
        }

        @JvmField val abandonWaitingText: @Composable RowScope.() -> Unit = {
            Text(text = StringResources.localize("放弃等待"))
        }

        @JvmField val keepMessageText: @Composable RowScope.() -> Unit = {
            Text(text = StringResources.localize("保留消息"))
        }

        @JvmField val backToAgentsButtonText: @Composable RowScope.() -> Unit = {
            Text(text = StringResources.localize("返回客服列表"))
        }

        @JvmField val discardSendText: @Composable RowScope.() -> Unit = {
            Text(text = StringResources.localize("放弃此次发送"))
        }

        @JvmField val startConsultationButtonText: @Composable RowScope.() -> Unit = {
            Text(text = StringResources.localize("发起咨询"))
        }
    }
}

/**
 * Labels for the delete-account screen's buttons; these two are not wrapped in
 * SettingsComposeLambda.
 */
internal class DeleteAccountScreenLambdas {
    companion object {
        @JvmField val keepAccountButtonText: @Composable RowScope.() -> Unit = {
            Text(text = StringResources.localize("我再想想，先不注销"))
        }

        @JvmField val emailContactButtonText: @Composable RowScope.() -> Unit = {
            Text(text = StringResources.localize("发邮件联系"))
        }
    }
}

internal class ExportHealthReportScreenLambdas {
    companion object {
        /**
         * The export screen's labels set explicit font sizes: 14.sp for save and share, 13.sp for
         * regenerate, and the default style for retry.
         */
        @JvmField val saveToDeviceButtonText: @Composable RowScope.() -> Unit = {
            Text(text = StringResources.localize("💾 保存到设备"), fontSize = 14.sp)
        }

        @JvmField val shareButtonText: @Composable RowScope.() -> Unit = {
            Text(text = StringResources.localize("📤 分享"), fontSize = 14.sp)
        }

        @JvmField val regenerateButtonText: @Composable RowScope.() -> Unit = {
            Text(text = StringResources.localize("重新生成"), fontSize = 13.sp)
        }

        /**
         * Same localized key as the audio player's retry text, kept as a separate instance for
         * this screen.
         */
        @JvmField val retryButtonText: @Composable RowScope.() -> Unit = {
            Text(text = StringResources.localize("重试"))
        }
    }
}

internal class FeedbackScreenLambdas {
    companion object {
        @JvmField val openMailClientButtonText: @Composable RowScope.() -> Unit = {
            Text(text = StringResources.localize("打开邮件客户端"))
        }
    }
}

/**
 * Content for the gut-brain training screen: two lazy-list items and two FlowRow chip groups, none
 * of them wrapped in SettingsComposeLambda.
 */
internal class GutBrainTrainingScreenLambdas {
    companion object {
        /**
         * Hands its own LazyItemScope receiver on to TrainingDescriptionItem, so that function can
         * use item-scoped modifiers.
         */
        @JvmField val sharedAudioNoteItem: @Composable LazyItemScope.() -> Unit = {
            TrainingDescriptionItem(this)
        }

        // Trigger-situation chips shown in a FlowRow
        @OptIn(ExperimentalLayoutApi::class)
        @JvmField val triggerTagChips: @Composable FlowRowScope.() -> Unit = {
            for (tag in listOf(
                StringResources.localize("腹痛"),
                StringResources.localize("急便"),
                StringResources.localize("餐前"),
                StringResources.localize("出门"),
                StringResources.localize("夜间"),
                StringResources.localize("社交"),
            )) {
                // One Surface per tag gives each chip its own background, and FlowRow wraps the
                // six chips onto further lines when the width runs out. A 999.dp radius is larger
                // than any chip, and Compose scales corners that overlap down to fit, so the chip
                // ends come out fully round.
                Surface(
                    shape = RoundedCornerShape(999.dp),
                    color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.7f),
                ) {
                    SmallLabelText(tag).invoke(currentComposer, 0)
                }
            }
        }

        /**
         * The hero card takes no arguments; all its content comes from GBTHeroCard itself.
         */
        @JvmField val heroCardItem: @Composable LazyItemScope.() -> Unit = {
            GBTHeroCard()
        }

        // Training phases (name, week range) shown as chips in a FlowRow
        @OptIn(ExperimentalLayoutApi::class)
        @JvmField val phaseChips: @Composable FlowRowScope.() -> Unit = {
            val weeks = listOf(
                Pair(StringResources.localize("适应期"), StringResources.localize("第1周")),
                Pair(StringResources.localize("核心期"), StringResources.localize("第2-3周")),
                Pair(StringResources.localize("技术周"), StringResources.localize("第4周")),
                Pair(StringResources.localize("应用期"), StringResources.localize("第5-7周")),
            )
            for (week in weeks) {
                // Each Pair holds a phase name first and its week range second; for example, the
                // second entry shows the core phase with weeks 2 to 3 as its subtitle.
                val title = week.first
                val subtitle = week.second
                // These chips use a 6.dp radius and a lighter 0.55 alpha, so they look different
                // from the pill-shaped trigger tags at 0.7 alpha.
                Surface(
                    shape = RoundedCornerShape(6.dp),
                    color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.55f),
                ) {
                    // Title and subtitle are passed by name, so the phase name and the week range
                    // cannot be swapped by argument order.
                    TrainingPhaseLabel(title = title, subtitle = subtitle)
                }
            }
        }
    }
}

/**
 * The names the screens' singleton holders (SupportComposableSingletons, FeedbackComposables, ...)
 * read these lambdas by, each handed on through ComposableBlock3 with its receiver.
 */
object SettingsComposeLambda {
    /**
     * Each field wraps one companion lambda in ComposableBlock3<Any?>. The wrapper is created
     * once, when this object initializes, so readers always get the same instance.
     */
    @JvmField val audioPlayerRetryButton = ComposableBlock3<Any?>(AudioPlayerScreenLambdas.retryButtonText)
    @JvmField val changePasswordMismatchText = ComposableBlock3<Any?>(ChangePasswordScreenLambdas.mismatchWarning)
    @JvmField val changePasswordSameAsOldText = ComposableBlock3<Any?>(ChangePasswordScreenLambdas.sameAsCurrentWarning)
    @JvmField val changePasswordMinLengthText = ComposableBlock3<Any?>(ChangePasswordScreenLambdas.tooShortWarning)
    @JvmField val creatorProgramTargetItem = ComposableBlock3<Any?>(CreatorProgramScreenLambdas.audienceSection)
    @JvmField val creatorProgramDutiesItem = ComposableBlock3<Any?>(CreatorProgramScreenLambdas.dutiesSection)
    @JvmField val creatorProgramBenefitsItem = ComposableBlock3<Any?>(CreatorProgramScreenLambdas.benefitsSection)
    @JvmField val creatorProgramConditionsItem = ComposableBlock3<Any?>(CreatorProgramScreenLambdas.requirementsSection)
    @JvmField val customerSupportLoadMoreButton = ComposableBlock3<Any?>(CustomerSupportScreenLambdas.loadMoreButtonText)
    @JvmField val customerSupportLoadEarlierButton = ComposableBlock3<Any?>(CustomerSupportScreenLambdas.loadEarlierButtonText)
    /**
     * The names here differ from the source lambdas' names: deleteConfirmText becomes
     * customerSupportDeleteButton, and the two cancel texts become customerSupportCancelButton and
     * customerSupportCancelDialogButton.
     */
    @JvmField val customerSupportDeleteButton = ComposableBlock3<Any?>(CustomerSupportScreenLambdas.deleteConfirmText)
    @JvmField val customerSupportCancelButton = ComposableBlock3<Any?>(CustomerSupportScreenLambdas.deleteCancelText)
    @JvmField val customerSupportCancelDialogButton = ComposableBlock3<Any?>(CustomerSupportScreenLambdas.dialogCancelText)
    @JvmField val customerSupportAbandonButton = ComposableBlock3<Any?>(CustomerSupportScreenLambdas.abandonWaitingText)
    @JvmField val customerSupportKeepMessageButton = ComposableBlock3<Any?>(CustomerSupportScreenLambdas.keepMessageText)
    @JvmField val customerSupportBackToListButton = ComposableBlock3<Any?>(CustomerSupportScreenLambdas.backToAgentsButtonText)
    @JvmField val customerSupportDiscardSendButton = ComposableBlock3<Any?>(CustomerSupportScreenLambdas.discardSendText)
    @JvmField val customerSupportStartConsultButton = ComposableBlock3<Any?>(CustomerSupportScreenLambdas.startConsultationButtonText)
    @JvmField val exportReportSaveButton = ComposableBlock3<Any?>(ExportHealthReportScreenLambdas.saveToDeviceButtonText)
    @JvmField val exportReportShareButton = ComposableBlock3<Any?>(ExportHealthReportScreenLambdas.shareButtonText)
    @JvmField val exportReportRegenerateButton = ComposableBlock3<Any?>(ExportHealthReportScreenLambdas.regenerateButtonText)
    @JvmField val exportReportRetryButton = ComposableBlock3<Any?>(ExportHealthReportScreenLambdas.retryButtonText)
    /**
     * The last entry; a new screen lambda is only available under a name here once a field like
     * this is added for it.
     */
    @JvmField val feedbackOpenMailButton = ComposableBlock3<Any?>(FeedbackScreenLambdas.openMailClientButtonText)
}
