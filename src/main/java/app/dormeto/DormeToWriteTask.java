/*
 * Performs one entity write for the DAO, an insert for kind 0 and an update otherwise. The adapter
 * call is wrapped in begin, mark successful and end transaction steps, so an adapter that throws
 * leaves nothing committed.
 */
package app.dormeto;

import com.prirozo.app.data.local.entity.DormeToEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/** Inserts (kind 0) or updates (otherwise) one entry inside a transaction. */
public final class DormeToWriteTask implements Callable {
    public final int kind;
    public final DormeToDaoImpl dao;
    public final DormeToEntity entity;

    public DormeToWriteTask(DormeToDaoImpl dao, DormeToEntity entity, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                this.dao.database.beginTransaction();
                try {
                    this.dao.insertionAdapter.insert(this.entity);
                    // Marking success only after the adapter returns is what lets endTransaction
                    // commit. If insert throws, this step is skipped and the finally rolls back.
                    this.dao.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    this.dao.database.endTransaction();
                }
            default:
                this.dao.database.beginTransaction();
                try {
                    this.dao.updateAdapter.handle(this.entity);
                    this.dao.database.setTransactionSuccessful();
                    // Unit matches the return type of the Kotlin suspend DAO method.
                    return Unit.INSTANCE;
                } finally {
                    this.dao.database.endTransaction();
                }
        }
    }
}
