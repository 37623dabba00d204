package app.dormeto;

import java.util.concurrent.Callable;

import kotlin.Unit;

import u0.i_2;

/** Deletes by id (kind 0) or all entries of a user (otherwise) inside a transaction. */
public final class DormeToDeleteTask implements Callable {
    public final int kind;
    public final DormeToDaoImpl dao;
    public final String key;

    public DormeToDeleteTask(DormeToDaoImpl dao, String key, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.key = key;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                i_2 statement = this.dao.deleteByIdStatement.a();
                statement.e(1, this.key);
                // Two nested finally blocks. The inner one always runs the closing database call,
                // and the outer one always passes the statement to f, even if execution throws.
                try {
                    this.dao.database.c();
                    try {
                        statement.b();
                        this.dao.database.p();
                    } finally {
                        this.dao.database.k();
                    }
                } finally {
                    this.dao.deleteByIdStatement.f(statement);
                }
                return Unit.INSTANCE;
            }
            // Any kind other than 0 deletes by user, so the key here is taken as a userId even if
            // it holds an entry id.
            default: {
                i_2 statement = this.dao.deleteAllForUserStatement.a();
                statement.e(1, this.key);
                try {
                    this.dao.database.c();
                    try {
                        statement.b();
                        this.dao.database.p();
                    } finally {
                        this.dao.database.k();
                    }
                } finally {
                    this.dao.deleteAllForUserStatement.f(statement);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
