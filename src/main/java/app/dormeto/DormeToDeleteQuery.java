package app.dormeto;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DormeToDeleteQuery extends SharedSQLiteStatement {
    public final int kind;

    public DormeToDeleteQuery(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected final String createQuery() {
        // Kind 0 marks one entry deleted by id; any other kind deletes every entry of a user.
        switch (this.kind) {
            case 0:
                return "UPDATE symptom_logs SET deletedAt = strftime('%s','now') * 1000 WHERE id = ?";
            default:
                return "DELETE FROM symptom_logs WHERE userId = ?";
        }
    }
}
