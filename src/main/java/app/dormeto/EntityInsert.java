/*
 * Callable that runs one Room insert: kind picks the DAO class that dao is cast to, and that DAO's
 * database and insert adapter are used. The insert sits inside a transaction that endTransaction
 * in finally always ends, and it is marked successful only when insert returns, so a throwing
 * insert is rolled back.
 */
package app.dormeto;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts one entity in a transaction: kind 1 through an AssessmentDaoImpl, any other kind
 * through a NotificationDaoImpl.
 */
public final class EntityInsert implements Callable<Object> {
    public final Object dao;
    public final Object entity;
    public final int kind;

    public EntityInsert(Object dao, Object entity, int kind) {
        this.dao = dao;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public Object call() {
        final androidx.room.RoomDatabase database;
        final InsertAdapter adapter;
        if (kind == 1) {
            // A dao of the wrong class for kind fails here with ClassCastException.
            database = ((AssessmentDaoImpl) dao).__db;
            adapter = ((AssessmentDaoImpl) dao).__insertAdapterOfAssessmentEntity;
        } else {
            database = ((NotificationDaoImpl) dao).__db;
            adapter = ((NotificationDaoImpl) dao).__insertionAdapterOfNotificationEntity;
        }
        database.beginTransaction();
        try {
            adapter.insert(entity);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
