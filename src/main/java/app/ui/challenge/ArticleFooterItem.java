package app.ui.challenge;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;

import app.i18n.Localizer;
import kotlin.Unit;

/**
 * The challenge screens' stateless button labels that ComposableSingletons and ChallengeComposables
 * wrap once (row content: scope, composer, changed flags); each is the word for what its button does.
 */
public final class ArticleFooterItem implements kotlin.jvm.functions.Function3 {
    /** The history entry of the challenge list. */
    public static final ArticleFooterItem INSTANCE = new ArticleFooterItem("挑战历史");
    public static final ArticleFooterItem content01 = new ArticleFooterItem("确定");
    public static final ArticleFooterItem content02 = new ArticleFooterItem("取消");
    public static final ArticleFooterItem content03 = new ArticleFooterItem("确定");
    public static final ArticleFooterItem content04 = new ArticleFooterItem("取消");
    /** Confirms leaving the elimination phase. */
    public static final ArticleFooterItem content05 = new ArticleFooterItem("确定");
    public static final ArticleFooterItem content06 = new ArticleFooterItem("取消");
    /** Confirms the personalization phase. */
    public static final ArticleFooterItem content07 = new ArticleFooterItem("确定");
    public static final ArticleFooterItem content08 = new ArticleFooterItem("取消");
    /** Starts the chosen group. */
    public static final ArticleFooterItem content09 = new ArticleFooterItem("开始");
    public static final ArticleFooterItem content10 = new ArticleFooterItem("取消");
    /** Stops the active group as intolerant. */
    public static final ArticleFooterItem content11 = new ArticleFooterItem("停止本组");
    public static final ArticleFooterItem content12 = new ArticleFooterItem("取消");
    /** Confirms the picked verdict. */
    public static final ArticleFooterItem content13 = new ArticleFooterItem("确定");
    public static final ArticleFooterItem content14 = new ArticleFooterItem("取消");
    /** Retests a group that has a verdict. */
    public static final ArticleFooterItem content15 = new ArticleFooterItem("重新测试");
    /** Only undoes the group's verdict. */
    public static final ArticleFooterItem content16 = new ArticleFooterItem("仅撤销结论");
    public static final ArticleFooterItem content17 = new ArticleFooterItem("进入个性化阶段");
    public static final ArticleFooterItem content18 = new ArticleFooterItem("挑战历史");
    public static final ArticleFooterItem content19 = new ArticleFooterItem("关闭");
    public static final ArticleFooterItem content20 = new ArticleFooterItem("出现明显症状，停止本组");
    public static final ArticleFooterItem content21 = new ArticleFooterItem("确定");
    public static final ArticleFooterItem content22 = new ArticleFooterItem("取消");

    public final String label;

    public ArticleFooterItem(String label) {
        this.label = label;
    }

    @Override
    public final Object invoke(Object scope, Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        if ((flags & 17) != 16 || !composer.getSkipping()) {
            TextKt.Text__4IGK_g(Localizer.localize(this.label), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
