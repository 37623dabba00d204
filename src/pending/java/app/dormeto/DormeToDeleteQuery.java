package app.dormeto;

import androidx.work.J_2;

import p0.v_2;

public final class DormeToDeleteQuery extends J_2 {
    public final int kind;

    public DormeToDeleteQuery(v_2 database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String d() {
        // Kind 0 deletes one entry by id; any other kind deletes every entry of a user.
        switch (this.kind) {
            case 0:
                return "DELETE FROM symptom_logs WHERE id = ?";
            default:
                return "DELETE FROM symptom_logs WHERE userId = ?";
        }
    }
}
