/*
 * Room insertion adapter whose SQL is picked by kind while the binds are picked by the entity's
 * runtime class, so the two must agree, such as kind 9 with a MealLogEntity. bindEntity fills
 * placeholders from index 1 in the column order of the matching query and returns one past the
 * last index used. INSERT OR REPLACE deletes a row that conflicts on a unique key and inserts the
 * new one.
 */
package app.dormeto;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prirozo.app.data.local.entity.AssessmentEntity;
import com.prirozo.app.data.local.entity.BowelLogEntity;
import com.prirozo.app.data.local.entity.DormeToEntity;
import com.prirozo.app.data.local.entity.MealLogEntity;
import com.prirozo.app.data.local.entity.NotificationEntity;

/**
 * INSERT OR REPLACE of one entity; the kind names the table: 7 assessment_entries, 8 bowel_logs,
 * 9 meal_logs, 10 notifications, 11 symptom_logs.
 */
public final class InsertAdapter extends EntityInsertionAdapter<Object> {
    public final int kind;

    public InsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Any kind other than 7 to 10 gets the symptom_logs query, not only 11.
        switch (kind) {
            case 7:
                // Sixteen placeholders, matching the sixteen binds of the AssessmentEntity branch;
                // the bowel, meal, notification and symptom queries have 9, 10, 6 and 12.
                return "INSERT OR REPLACE INTO `assessment_entries` (`id`,`userId`,`dateMs`,`isBaseline`,`weekIndex`,`bowelScore`,`gasScore`,`bloatScore`,`painScore`,`fatigueScore`,`moodScore`,`qolScore`,`notes`,`ibsFeatureMatch`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `bowel_logs` (`id`,`userId`,`date`,`bristolType`,`urgency`,`bloodPresent`,`notes`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 9:
                return "INSERT OR REPLACE INTO `meal_logs` (`id`,`userId`,`date`,`mealType`,`foodIds`,`freeText`,`portionNote`,`quickLevel`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 10:
                return "INSERT OR REPLACE INTO `notifications` (`id`,`category`,`title`,`body`,`timestampMs`,`isRead`) VALUES (?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `symptom_logs` (`id`,`userId`,`date`,`bloating`,`pain`,`gas`,`mood`,`stress`,`notes`,`symptomScoresRecorded`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        // The index bindEntity returns is not needed here.
        bindEntity(statement, entity);
    }

    /** Binds every column of the entity, in table order, from index 1; returns the next index. */
    static int bindEntity(SupportSQLiteStatement statement, Object entity) {
        // SQLite placeholders are numbered from 1.
        int i = 1;
        if (entity instanceof AssessmentEntity) {
            AssessmentEntity e = (AssessmentEntity) entity;
            statement.bindString(i++, e.getId());
            statement.bindString(i++, e.getUserId());
            statement.bindLong(i++, e.getDateMs());
            // Booleans are stored as integers 1 or 0.
            statement.bindLong(i++, e.isBaseline() ? 1 : 0);
            statement.bindLong(i++, e.getWeekIndex());
            statement.bindLong(i++, e.getBowelScore());
            statement.bindLong(i++, e.getGasScore());
            statement.bindLong(i++, e.getBloatScore());
            statement.bindLong(i++, e.getPainScore());
            statement.bindLong(i++, e.getFatigueScore());
            statement.bindLong(i++, e.getMoodScore());
            statement.bindLong(i++, e.getQolScore());
            bindText(statement, i++, e.getNotes());
            statement.bindLong(i++, e.getIbsFeatureMatch());
            statement.bindLong(i++, e.getUpdatedAt());
            // deletedAt binds NULL for a row that is not deleted; the soft delete statements of
            // SharedStatement set it later.
            bindNumber(statement, i++, e.getDeletedAt());
        } else if (entity instanceof BowelLogEntity) {
            BowelLogEntity e = (BowelLogEntity) entity;
            statement.bindString(i++, e.getId());
            statement.bindString(i++, e.getUserId());
            statement.bindLong(i++, e.getDate());
            statement.bindLong(i++, e.getBristolType());
            statement.bindLong(i++, e.getUrgency());
            statement.bindLong(i++, e.getBloodPresent() ? 1 : 0);
            bindText(statement, i++, e.getNotes());
            statement.bindLong(i++, e.getUpdatedAt());
            bindNumber(statement, i++, e.getDeletedAt());
        } else if (entity instanceof MealLogEntity) {
            MealLogEntity e = (MealLogEntity) entity;
            statement.bindString(i++, e.getId());
            statement.bindString(i++, e.getUserId());
            statement.bindLong(i++, e.getDate());
            // mealType and foodIds are bound without a null check, unlike the three text columns
            // after them, which go through bindText.
            statement.bindString(i++, e.getMealType());
            statement.bindString(i++, e.getFoodIds());
            bindText(statement, i++, e.getFreeText());
            bindText(statement, i++, e.getPortionNote());
            bindText(statement, i++, e.getQuickLevel());
            statement.bindLong(i++, e.getUpdatedAt());
            bindNumber(statement, i++, e.getDeletedAt());
        } else if (entity instanceof NotificationEntity) {
            NotificationEntity e = (NotificationEntity) entity;
            statement.bindString(i++, e.getId());
            statement.bindString(i++, e.getCategory());
            statement.bindString(i++, e.getTitle());
            statement.bindString(i++, e.getBody());
            statement.bindLong(i++, e.getTimestampMs());
            statement.bindLong(i++, e.isRead() ? 1 : 0);
        } else {
            // Every entity not matched above is cast to DormeToEntity and bound to the
            // symptom_logs columns; any other class fails here with ClassCastException.
            DormeToEntity e = (DormeToEntity) entity;
            statement.bindString(i++, e.getId());
            statement.bindString(i++, e.getUserId());
            statement.bindLong(i++, e.getDate());
            statement.bindLong(i++, e.getBloating());
            statement.bindLong(i++, e.getPain());
            statement.bindLong(i++, e.getGas());
            statement.bindLong(i++, e.getMood());
            statement.bindLong(i++, e.getStress());
            bindText(statement, i++, e.getNotes());
            Boolean recorded = e.getSymptomScoresRecorded();
            // symptomScoresRecorded has three states: null binds NULL, true binds 1 and false
            // binds 0.
            bindNumber(statement, i++, recorded == null ? null : (long) (recorded ? 1 : 0));
            statement.bindLong(i++, e.getUpdatedAt());
            bindNumber(statement, i++, e.getDeletedAt());
        }
        // One past the last bound index: 17, 10, 11, 7 or 13 for the assessment, bowel, meal,
        // notification and symptom branches.
        return i;
    }

    /**
     * Binds SQL NULL for null text, as bindString is only given a value.
     */
    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) statement.bindNull(index); else statement.bindString(index, value);
    }

    /**
     * Binds SQL NULL for a null number; a non-null Long is unboxed to bindLong.
     */
    static void bindNumber(SupportSQLiteStatement statement, int index, Long value) {
        if (value == null) statement.bindNull(index); else statement.bindLong(index, value);
    }
}
