/*
 * Value type for one day's audio session. It is placed by week and day indices and carries an id,
 * a title, a session label, a tagline, a duration in minutes and an audio asset id.
 */
package app.ui.settings

data class GbtDay(val weekIndex: Int, val dayIndex: Int, val id: String, val audioTitle: String, val sessionLabel: String, val tagline: String, val durationMinutes: Int, val audioAssetID: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GbtDay) return false
        // Compares all eight properties, so two days that differ in any single field are unequal.
        return id == other.id && weekIndex == other.weekIndex && dayIndex == other.dayIndex &&
            audioTitle == other.audioTitle && sessionLabel == other.sessionLabel && tagline == other.tagline &&
            durationMinutes == other.durationMinutes && audioAssetID == other.audioAssetID
    }

    override fun hashCode(): Int {
        // Starts from the id hash and folds in each remaining field with the multiply-by-31 step.
        // It covers the same fields that equals compares, so equal values always hash alike.
        var result = id.hashCode()
        result = 31 * result + weekIndex
        result = 31 * result + dayIndex
        result = 31 * result + audioTitle.hashCode()
        result = 31 * result + sessionLabel.hashCode()
        result = 31 * result + tagline.hashCode()
        result = 31 * result + durationMinutes
        return 31 * result + audioAssetID.hashCode()
    }

    override fun toString(): String =
        "GBTDay(id=$id, weekIndex=$weekIndex, dayIndex=$dayIndex, audioTitle=$audioTitle, sessionLabel=$sessionLabel, tagline=$tagline, durationMinutes=$durationMinutes, audioAssetID=$audioAssetID)"
}
