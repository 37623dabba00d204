/*
 * Picks a random short message from a fixed list while keeping out the last twelve it returned.
 * nextQuote filters the freshly built list against a shared history deque, draws with
 * Random.Default, then appends the pick; being synchronized on INSTANCE, the check and the history
 * update happen together.
 */
package app.ui.components;

import app.i18n.Localizer;

import java.util.ArrayList;

import kotlin.collections.ArrayDeque;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import java.util.List;
import java.util.Set;

public final class QuoteRotator {
    public static final QuoteRotator INSTANCE = new QuoteRotator();
    // Recently shown quotes, so the same one does not come back too soon.
    public static final ArrayDeque recentQuotes = new ArrayDeque(13);

    /**
     * Each call builds a new list through Localizer.localize, so a change of language shows up on
     * the next call, and history entries are compared as localized strings.
     */
    public static List<String> listQuotes() {
        return ArraysKt.asList(new String[]{Localizer.localize("今天也辛苦你了 🌸"), Localizer.localize("稳稳的，你已经做得很好 ☕️"), Localizer.localize("对自己温柔一点 🐣"), Localizer.localize("今天先做到 60 分就很好 ⭐️"), Localizer.localize("肩膀放下来，呼吸慢一点 🍂"), Localizer.localize("今天不需要完美，够好就行 🌼"), Localizer.localize("把「应该」换成「可以」，会轻松很多 ☁️"), Localizer.localize("今天没有完美也没关系 🌸"), Localizer.localize("给身体一点宽容，就是给自己一点宽容 💝"), Localizer.localize("嘿，你今天笑了吗 😊"), Localizer.localize("肠胃在悄悄变好哦 ✨"), Localizer.localize("进步藏在每一次记录里 📝"), Localizer.localize("比昨天更懂你的肠道 💡"), Localizer.localize("你已经走在恢复的路上 🌱"), Localizer.localize("肚子舒服的日子会越来越多 🌈"), Localizer.localize("三周前的你不会想到现在的进步 ↗️"), Localizer.localize("记录、复盘、调整，这就是科学 🔬"), Localizer.localize("数据里藏着你的答案 📊"), Localizer.localize("每一条记录都是给未来的礼物 🎁"), Localizer.localize("进度不是直线，是螺旋 🌀"), Localizer.localize("身体会感谢你的耐心 💚"), Localizer.localize("感谢身体，今天又陪你走了一段 🙏"), Localizer.localize("肠道也需要被夸一夸 🎉"), Localizer.localize("你的小肚子今天还好吗 🫶"), Localizer.localize("肠子最喜欢规律的你 ⏰"), Localizer.localize("一口一口慢慢来 🍃"), Localizer.localize("深呼吸，把今天交给身体 🌿"), Localizer.localize("饭要慢慢吃，路要慢慢走 🚶"), Localizer.localize("慢一点，没人在追你 🐢"), Localizer.localize("今天的天气，刚刚好 🌤"), Localizer.localize("找到一种能舒服吃的食物，就值得开心 🍱"), Localizer.localize("舒服的一天，就是了不起的一天 🌷"), Localizer.localize("深呼吸三次，感觉肚子柔软一点 🫁"), Localizer.localize("辛苦了，喝口温水 💧"), Localizer.localize("好胃口要等好心情 🍵"), Localizer.localize("选了清淡的饭，就是给肠子的礼物 🥣"), Localizer.localize("白米饭，永远的好朋友 🍚"), Localizer.localize("想吃什么，听肚子的 👂"), Localizer.localize("薄荷茶喝起来 🍵"), Localizer.localize("燕麦也是温柔的选择 🌾"), Localizer.localize("早睡一点，肠子最爱晚上修复 🌙"), Localizer.localize("睡饱了，肠子才有力气工作 😴"), Localizer.localize("傍晚出去走走，对肠胃也好 🌆"), Localizer.localize("你不是一个人在恢复 🤝"), Localizer.localize("你不孤单，慢慢来就好 🫂"), Localizer.localize("全球有几百万人和你一样在努力 🌍"), Localizer.localize("做自己肠道最好的朋友 🤗"), Localizer.localize("症状是信息，不是失败 💡"), Localizer.localize("波动是恢复的一部分 〰️"), Localizer.localize("翻翻饮食日志，可能有惊喜的发现 📖")});
    }

    public final synchronized String nextQuote() {
        String next;
        Set<String> recent = CollectionsKt.toSet(recentQuotes);
        List<String> listQuotes = listQuotes();
        ArrayList arrayList = new ArrayList<>();
        for (Object obj : listQuotes) {
            // Candidates are every quote not in the history set; with twelve recent entries, those
            // twelve are left out of the draw.
            if (!recent.contains((String) obj)) {
                arrayList.add(obj);
            }
        }
        if (!arrayList.isEmpty()) {
            Random randomSource = Random.Default;
            next = (String) CollectionsKt.random(arrayList, randomSource);
        } else {
            recentQuotes.clear();
            List<String> listQuotes2 = listQuotes();
            Random randomSource2 = Random.Default;
            String str = (String) CollectionsKt.random(listQuotes2, randomSource2);
            next = str;
        }
        ArrayDeque quoteHistory = recentQuotes;
        // Drops the oldest entry before adding once the history has twelve, so after the 13th pick
        // it holds picks 2 through 13.
        if (quoteHistory.size() >= 12) {
            quoteHistory.removeFirst();
        }
        recentQuotes.addLast(next);
        return next;
    }
}
