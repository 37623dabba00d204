package app.sqlite;

import android.database.sqlite.SQLiteProgram;

/**
 * A framework SQLite program seen as a {@link SqliteProgram}: each bind and close goes to it.
 */
public class QueryWrapper implements SqliteProgram {
    private final SQLiteProgram delegate;

    public QueryWrapper(SQLiteProgram delegate) {
        this.delegate = delegate;
    }

    @Override
    public void bindString(int index, String value) {
        delegate.bindString(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        delegate.bindDouble(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        delegate.bindLong(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        delegate.bindBlob(index, value);
    }

    @Override
    public void bindNull(int index) {
        delegate.bindNull(index);
    }

    @Override
    public void close() {
        delegate.close();
    }
}
