package app.ui.today;

/**
 * Eight category constants; ordinal() and values() follow this declaration order.
 */
public enum SymptomCategory {
    BLOATING,
    PAIN,
    GAS,
    CHALLENGE,
    DIARRHEA,
    CONSTIPATION,
    MIXED,
    GENERAL
}
