/*
 * Holds a fixed set of shared content lambdas, each called with the composer and its changed
 * flags. Kind 0 instances draw their text through Localizer, and the single kind 1 instance draws
 * ChallengeRuleCard instead. The instances are static, so the same object can fill a dialog slot
 * wherever the same text is needed.
 */
package app.ui.challenge;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;

import app.i18n.Localizer;
import kotlin.Unit;

/**
 * The challenge screens' stateless dialog titles and texts, and the rule card's content; kind 0 is
 * a text, 1 the rule card.
 */
public final class ArticleDetailsItem implements kotlin.jvm.functions.Function2 {
    /** The history screen's title. */
    public static final ArticleDetailsItem INSTANCE = new ArticleDetailsItem("挑战历史与进度", 0);
    public static final ArticleDetailsItem content01 = new ArticleDetailsItem("进入挑战期", 0);
    public static final ArticleDetailsItem content02 = new ArticleDetailsItem("排除期已结束，进入挑战期？", 0);
    public static final ArticleDetailsItem content03 = new ArticleDetailsItem("进入个性化阶段", 0);
    public static final ArticleDetailsItem content04 = new ArticleDetailsItem("开始挑战", 0);
    public static final ArticleDetailsItem content05 = new ArticleDetailsItem("停止本组", 0);
    public static final ArticleDetailsItem content06 = new ArticleDetailsItem("出现明显症状，停止本组？本组记为不耐受。", 0);
    public static final ArticleDetailsItem content07 = new ArticleDetailsItem("确认判定", 0);
    public static final ArticleDetailsItem content08 = new ArticleDetailsItem("根据这 7 天的反应，给本组一个结论：", 0);
    /**
     * The only kind 1 instance; its text is null and is never read, because invoke checks kind
     * first.
     */
    public static final ArticleDetailsItem content09 = new ArticleDetailsItem(null, 1);

    public final String text;
    public final int kind;

    public ArticleDetailsItem(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        // The content is emitted unless the flags say nothing changed and the composer is
        // skipping; in that case the group is skipped and the earlier output stays.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            if (this.kind == 1) {
                ChallengeRuleCardKt.ChallengeRuleCard(composer, 0);
            } else {
                // Every kind other than 1 ends up here, so a kind 0 instance with a null text
                // would reach Localizer.localize with null.
                TextKt.Text__4IGK_g(Localizer.localize(this.text), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
