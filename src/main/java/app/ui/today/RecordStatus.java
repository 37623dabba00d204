package app.ui.today;

/**
 * Six status constants; values() and ordinal() follow this declaration order.
 */
public enum RecordStatus {
    PENDING,
    RECORDED,
    LOW,
    MID,
    HIGH,
    SKIPPED
}
