/*
 * Builds a fixed list of six FODMAP groups, each constructed from a key string and three further
 * values. When the class loads, it also builds a lookup from key to group out of that list.
 * Because the lookup is a LinkedHashMap, it iterates in the same order as the list.
 */
package diet.fodmap;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.List;

public abstract class FodmapCatalog {
    public static final LinkedHashMap<String, FodmapGroup> groupsByKey;
    public static final List<FodmapGroup> groups = java.util.Arrays.asList(new FodmapGroup[]{new FodmapGroup("gos", "低聚半乳糖（豆类）", "🫘", CollectionsKt.listOf("GOS")), new FodmapGroup("lactose", "乳糖（奶制品）", "🥛", CollectionsKt.listOf("乳糖")), new FodmapGroup("sorbitol", "山梨糖醇（多元醇）", "🥑", java.util.Arrays.asList(new String[]{"山梨糖醇", "多元醇"})), new FodmapGroup("mannitol", "甘露糖醇（多元醇）", "🍄", java.util.Arrays.asList(new String[]{"甘露糖醇", "多元醇"})), new FodmapGroup("fructose", "过量果糖", "🍯", java.util.Arrays.asList(new String[]{"果糖", "HFCS"})), new FodmapGroup("fructans", "果聚糖（小麦/葱蒜）", "🍞", CollectionsKt.listOf("果聚糖"))});

    static {
        // The capacity comes from the list size through the Kotlin map-capacity helper and is then
        // raised to at least 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(groups, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap<String, FodmapGroup> linkedHashMap = new LinkedHashMap<>(capacity);
        for (FodmapGroup obj : groups) {
            // A duplicate key would replace the earlier group's value but keep the position where
            // that key was first inserted.
            linkedHashMap.put(obj.key, obj);
        }
        // Static initializers run in textual order, so groups is already filled when this block
        // reads it.
        groupsByKey = linkedHashMap;
    }
}
