package today

/** What the Today tip is chosen for: a severe recent symptom, the challenge phase or the IBS subtype. */
enum class TipCategory { BLOATING, PAIN, GAS, CHALLENGE, DIARRHEA, CONSTIPATION, MIXED, GENERAL }
