package app.ui.assessment;

import java.util.List;

import util.ListUtils2;

public abstract class SymptomKeywords {
    /**
     * Seven symptom keys, held in the order written here.
     */
    public static final List symptomKeywords = ListUtils2.listOf(new String[]{"bowel", "gas", "bloat", "pain", "fatigue", "mood", "qol"});
}
