package app.sqlite;

/**
 * A query that binds its own arguments to the program it is compiled into, before the cursor is
 * created.
 */
public interface DatabaseHook {

    void onQuery(QueryWrapper program);
}
