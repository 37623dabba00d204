package diet.fodmap;

import common.ListFactory;

import util.CollectionMapper;
import util.ListUtils2;
import util.MapUtils;

import java.util.LinkedHashMap;
import java.util.List;

public abstract class FodmapCatalog {
    /**
     * Maps each group key to its FodmapGroup, in the order of groups.
     */
    public static final LinkedHashMap groupsByKey;
    public static final List groups = ListUtils2.asList(new FodmapGroup[]{new FodmapGroup("gos", "低聚半乳糖（豆类）", "🫘", ListFactory.listOf("GOS")), new FodmapGroup("lactose", "乳糖（奶制品）", "🥛", ListFactory.listOf("乳糖")), new FodmapGroup("sorbitol", "山梨糖醇（多元醇）", "🥑", ListUtils2.asList(new String[]{"山梨糖醇", "多元醇"})), new FodmapGroup("mannitol", "甘露糖醇（多元醇）", "🍄", ListUtils2.asList(new String[]{"甘露糖醇", "多元醇"})), new FodmapGroup("fructose", "过量果糖", "🍯", ListUtils2.asList(new String[]{"果糖", "HFCS"})), new FodmapGroup("fructans", "果聚糖（小麦/葱蒜）", "🍞", ListFactory.listOf("果聚糖"))});

    static {
        // The floor of 16 leaves room for the six groups without rehashing.
        int capacity = MapUtils.mapCapacity(CollectionMapper.collectionSizeOrDefault(groups, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Object obj : groups) {
            // A duplicate key would replace the earlier group but keep its first position.
            linkedHashMap.put(((FodmapGroup) obj).key, obj);
        }
        groupsByKey = linkedHashMap;
    }
}
