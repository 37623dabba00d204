package app.sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.Closeable;

// 数据库助手
public interface SqliteOpenHelper extends Closeable, AutoCloseable {
    
    // 获取可写数据库
    SupportSQLiteDatabase getWritableDatabase();
    
    // 设置写前日志
    void setWriteAheadLoggingEnabled(boolean enabled);
}
