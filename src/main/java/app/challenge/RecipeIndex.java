/*
 * Builds two lookup tables once, when the class initializes, from fixed lists of recipe ids:
 * elimRecipes from 31 ids and safeRecipes from 37. withIndex pairs each list with zero-based
 * indices, and the pairs are copied into a LinkedHashMap, so iteration follows list order and get
 * returns an id's index, or null for an id not in that list. No id repeats within a list or
 * appears in both, so every index from 0 to size minus 1 is present.
 */
package app.challenge;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.MapsKt;

public final class RecipeIndex {

    /**
     * Holds no state. The maps are static and are filled by the static block below, which runs
     * after this field is assigned.
     */
    public static final RecipeIndex INSTANCE = new RecipeIndex();

    /**
     * Example: ginger_pork_congee maps to 0 and elim_homemade_xo_sauce maps to 30.
     */
    public static final LinkedHashMap<String, Integer> elimRecipes;
    /**
     * Example: oat_porridge maps to 0 and low_fodmap_bbq_marinade maps to 36. Indices restart at 0
     * in each map, so a position means nothing without knowing which map gave it.
     */
    public static final LinkedHashMap<String, Integer> safeRecipes;

    // Each map takes a recipe id to its position in its list.
    static {
        Iterable<IndexedValue<String>> elimRecipeEntries = CollectionsKt.withIndex(ArraysKt.asList(new String[]{
                "ginger_pork_congee",
                "elim_cod_congee",
                "seaweed_rice_balls",
                "egg_scallion_roll",
                "sweet_potato_oat_bowl",
                "sweet_tofu_pudding",
                "elim_egg_scallion_rice",
                "taiwan_braised_pork",
                "elim_tomato_egg_rice",
                "rice_noodle_soup",
                "steamed_fish",
                "elim_hakka_salt_chicken",
                "shrimp_fried_rice",
                "elim_scallion_beef_bowl",
                "fish_ball_radish_soup",
                "elim_winter_melon_rib_soup",
                "egg_drop_soup_safe",
                "tomato_egg_soup",
                "elim_daikon_bone_soup",
                "corn_egg_drop",
                "stir_fry_bok_choy",
                "cold_seaweed_salad",
                "garlic_oil_broccoli",
                "elim_smashed_cucumber",
                "ginger_spinach_tofu",
                "roasted_kabocha",
                "ginger_scallion_dip",
                "low_fodmap_teriyaki_sauce",
                "peanut_dipping_sauce",
                "elim_scallion_ginger_dip",
                "elim_homemade_xo_sauce"
        }));
        // withIndex returns an Iterable that is not a Collection, so collectionSizeOrDefault
        // yields the default 10, and mapCapacity(10) = (int)(10 / 0.75 + 1) = 14.
        int elimCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(elimRecipeEntries, 10));
        // 14 is raised to 16. With the default load factor 0.75 the table doubles after 12 entries
        // and again after 24, ending at 64 buckets for the 31 ids.
        LinkedHashMap<String, Integer> linkedHashMap = new LinkedHashMap<>(elimCapacity < 16 ? 16 : elimCapacity);
        Iterator it = elimRecipeEntries.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            IndexedValue<String> pair = (IndexedValue<String>) it.next();
            // Each key is the recipe id and each value its position. A repeated key keeps its
            // first position in iteration but takes the later value.
            linkedHashMap.put(pair.getValue(), pair.getIndex());
        }
        elimRecipes = linkedHashMap;
        Iterable<IndexedValue<String>> safeRecipeEntries = CollectionsKt.withIndex(ArraysKt.asList(new String[]{
                "oat_porridge",
                "overnight_oats_jar",
                "french_toast",
                "egg_veggie_muffin",
                "banana_oat_pancake",
                "strawberry_yogurt_bowl",
                "avocado_egg_toast",
                "banana_oat_muffin",
                "roasted_potato_chicken",
                "maple_whiskey_salmon",
                "pesto_chicken",
                "fish_taco",
                "spaghetti_bolognese_safe",
                "salmon_quinoa_burger",
                "lemon_dill_chicken",
                "salmon_dill_potato",
                "shepherds_pie_safe",
                "chicken_fajita_safe",
                "baked_cod_herb",
                "cream_butternut_soup",
                "carrot_ginger_soup",
                "clam_chowder_safe",
                "minestrone_safe",
                "chicken_broth",
                "chicken_quinoa_soup",
                "buttery_mashed_potato",
                "roasted_carrot_cumin",
                "green_bean_almond",
                "cabbage_carrot_slaw",
                "lemon_potato_wedges",
                "greek_salad_safe",
                "italian_vinaigrette",
                "lemon_vinaigrette",
                "low_fodmap_ranch",
                "homemade_tomato_sauce",
                "basil_pesto_safe",
                "low_fodmap_bbq_marinade"
        }));
        int safeCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(safeRecipeEntries, 10));
        // Written with >= rather than <, but like the elim branch it takes the larger of the
        // computed capacity and 16; the 37 ids also end in 64 buckets.
        LinkedHashMap<String, Integer> linkedHashMap2 = new LinkedHashMap<>(safeCapacity >= 16 ? safeCapacity : 16);
        Iterator it2 = safeRecipeEntries.iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            IndexedValue<String> pair2 = (IndexedValue<String>) it2.next();
            linkedHashMap2.put(pair2.getValue(), pair2.getIndex());
        }
        safeRecipes = linkedHashMap2;
    }
}
