package diet.fodmap;

import java.util.List;

/**
 * One FODMAP group of the catalog: its key, display label, emoji, and the trigger keywords that
 * mark a food as belonging to it.
 */
public final class FodmapGroup {
    public final String key;
    public final String label;
    public final String emoji;
    public final List<String> keywords;

    public FodmapGroup(String key, String label, String emoji, List<String> keywords) {
        this.key = key;
        this.label = label;
        this.emoji = emoji;
        this.keywords = keywords;
    }
}
