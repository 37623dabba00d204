/*
 * Room shared statement whose SQL is picked by kind: 20 to 25 soft-delete one row by id or delete
 * all of a user's rows in assessment_entries, bowel_logs and meal_logs, and 26 to 29 mark read or
 * remove notifications. Any kind other than 20 to 28 gets the statement that deletes every
 * notification.
 */
package app.dormeto;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The DAOs' reusable UPDATE/DELETE statements, one per kind.
 */
public final class SharedStatement extends SharedSQLiteStatement {
    public final int kind;

    public SharedStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 20:
                // strftime('%s','now') is whole seconds since the epoch, so times 1000 gives
                // milliseconds that always end in 000.
                return "UPDATE assessment_entries SET deletedAt = strftime('%s','now') * 1000 WHERE id = ?";
            case 21:
                // Rows are removed outright here, soft-deleted ones included.
                return "DELETE FROM assessment_entries WHERE userId = ?";
            case 22:
                return "UPDATE bowel_logs SET deletedAt = strftime('%s','now') * 1000 WHERE id = ?";
            case 23:
                return "DELETE FROM bowel_logs WHERE userId = ?";
            case 24:
                return "UPDATE meal_logs SET deletedAt = strftime('%s','now') * 1000 WHERE id = ?";
            case 25:
                return "DELETE FROM meal_logs WHERE userId = ?";
            case 26:
                return "UPDATE notifications SET isRead = 1 WHERE id = ?";
            case 27:
                // No WHERE clause: every notification is marked read.
                return "UPDATE notifications SET isRead = 1";
            case 28:
                return "DELETE FROM notifications WHERE id = ?";
            default:
                return "DELETE FROM notifications";
        }
    }
}
