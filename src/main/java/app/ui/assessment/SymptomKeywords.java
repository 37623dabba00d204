/*
 * Exposes a single static list of seven keyword strings in a fixed order.
 */
package app.ui.assessment;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SymptomKeywords {
    public static final List<String> symptomKeywords = CollectionsKt.listOf(new String[]{"bowel", "gas", "bloat", "pain", "fatigue", "mood", "qol"});
}
