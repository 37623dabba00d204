package app.dormeto;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prirozo.app.data.local.entity.BowelLogEntity;
import com.prirozo.app.data.local.entity.DormeToEntity;
import com.prirozo.app.data.local.entity.MealLogEntity;

/**
 * UPDATE of one entity row by id; the kind names the table: 1 bowel_logs, 2 meal_logs,
 * 3 symptom_logs.
 */
public final class UpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final int kind;

    public UpdateAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 1:
                return "UPDATE OR ABORT `bowel_logs` SET `id` = ?,`userId` = ?,`date` = ?,`bristolType` = ?,`urgency` = ?,`bloodPresent` = ?,`notes` = ?,`updatedAt` = ?,`deletedAt` = ? WHERE `id` = ?";
            case 2:
                return "UPDATE OR ABORT `meal_logs` SET `id` = ?,`userId` = ?,`date` = ?,`mealType` = ?,`foodIds` = ?,`freeText` = ?,`portionNote` = ?,`quickLevel` = ?,`updatedAt` = ?,`deletedAt` = ? WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `symptom_logs` SET `id` = ?,`userId` = ?,`date` = ?,`bloating` = ?,`pain` = ?,`gas` = ?,`mood` = ?,`stress` = ?,`notes` = ?,`symptomScoresRecorded` = ?,`updatedAt` = ?,`deletedAt` = ? WHERE `id` = ?";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        int next = InsertAdapter.bindEntity(statement, entity);
        String id = entity instanceof BowelLogEntity ? ((BowelLogEntity) entity).getId()
                : entity instanceof MealLogEntity ? ((MealLogEntity) entity).getId() : ((DormeToEntity) entity).getId();
        statement.bindString(next, id);
    }
}
