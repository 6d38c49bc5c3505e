/*
 * Persists Stat records through Room. An insertion adapter binds each Stat's seven fields to a
 * compiled insert, two shared statements run fixed update/delete SQL, and two read methods turn
 * query results back into a list of Stat objects or a single count. Every write runs inside a
 * database transaction that is marked successful only after the statement finishes, so an
 * exception ends it without committing. The two list-based methods build their SQL on each call,
 * with one placeholder per list element. Each method measures its own elapsed milliseconds and
 * prints them only when they pass a fixed threshold.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StatDaoImpl implements StatEventDao {
/**
 * Every statement, query and transaction below goes through this one database instance, so all of
 * them share its connection and transaction state.
 */
private final RoomDatabase __db;

  /**
   * Reused by both insertStats and insertStat; Room compiles the insert once and rebinds it for
   * each row.
   */
  private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;

  /**
   * Room compiles this statement once and hands it out through acquire/release, so every acquire
   * below must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfResetUploadFlags;

  /**
   * Pooled the same way as the reset statement above, with the same acquire/release pairing.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUploaded;

  public StatDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStat = new EntityInsertionAdapter<Stat>(__db) {
      @Override
      public String createQuery() {
        long l0=System.currentTimeMillis();
        String query=StringDecoder.decode(new byte[]{},new byte[]{});
        long l1=System.currentTimeMillis();
        if(l1-l0>1713753683855L) {
          System.out.println((l1-l0)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return query;
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Stat value) {
        long l0=System.currentTimeMillis();
        // Delegates so that the column-to-field mapping lives only in bindStat.
        this.bindStat(statement,value);
        long l1=System.currentTimeMillis();
        if(l1-l0>1713753683855L) {
          System.out.println((l1-l0)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
      }

      // Binds fields to 1-based parameter positions in this order: id, sessionId, eventName,
      // content, statCacheTime, uploadEnable, uploadSuccess. The order must match the column order
      // read back in getPendingStats.
      public void bindStat(SupportSQLiteStatement statement, Stat stat) {
        long l0=System.currentTimeMillis();
        statement.bindLong(1, stat.id);
        // Nullable strings go through bindNull because the framework's bindString rejects a null
        // value.
        if (stat.sessionId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, stat.sessionId);
        }
        if (stat.eventName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, stat.eventName);
        }
        if (stat.content == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, stat.content);
        }
        statement.bindLong(5, stat.statCacheTime);
        // Booleans are stored as integers. For example, uploadEnable true binds 1 and false binds
        // 0, and getPendingStats turns any nonzero value back into true.
        final int _tmp = stat.uploadEnable ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = stat.uploadSuccess ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        long l1=System.currentTimeMillis();
        if(l1-l0>1713753683855L) {
          System.out.println((l1-l0)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
      }
    };
    this.__preparedStmtOfResetUploadFlags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        long l0=System.currentTimeMillis();
        StringDecoder.decode(new byte[]{},new byte[]{});
        String query=StringDecoder.decode(new byte[]{},new byte[]{});
        long l1=System.currentTimeMillis();
        if(l1-l0>1713753683855L) {
          System.out.println((l1-l0)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return query;
      }
    };
    this.__preparedStmtOfDeleteUploaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        long l0=System.currentTimeMillis();
        StringDecoder.decode(new byte[]{},new byte[]{});
        final String _query = StringDecoder.decode(new byte[]{},new byte[]{});
        long l1=System.currentTimeMillis();
        if(l1-l0>1713753683856L) {
          System.out.println((l1-l0)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return _query;
      }
    };
  }

  /**
   * Returns the shared immutable empty list, so callers that try to add to it get an
   * UnsupportedOperationException.
   */
  public static java.util.List<Class<?>> emptyClassList() {
    long l0=System.currentTimeMillis();
    List classes=Collections.<java.lang.Class<?>>emptyList();
    long l1=System.currentTimeMillis();
    if(l1-l0>1713753683856L) {
      System.out.println((l1-l0)+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    return classes;
  }

  @Override
  public void insertStats(final List<Stat> stats) {
    long l0=System.currentTimeMillis();
    // Room's guard that throws if this blocking call runs inside a coroutine-suspending
    // transaction on the current thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes once per element inside a single transaction. If any row throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back every row from this
      // call.
      __insertionAdapterOfStat.insert(stats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      long l1=System.currentTimeMillis();
      if(l1-l0>1713753683856L) {
        System.out.println((l1-l0)+StringDecoder.decode(new byte[]{},new byte[]{}));
      }
    }
  }

  @Override
  public void insertStat(final Stat stat) {
    long l0=System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as insertStats, but for one row.
      __insertionAdapterOfStat.insert(stat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      long l1=System.currentTimeMillis();
      if(l1-l0>1713753683856L) {
        System.out.println((l1-l0)+StringDecoder.decode(new byte[]{},new byte[]{}));
      }
    }
  }

  @Override
  public void resetUploadFlags() {
    long l0=System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it goes back to the pool even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetUploadFlags.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetUploadFlags.release(_stmt);
      long l1=System.currentTimeMillis();
      if(l1-l0>1713753683856L) {
        System.out.println((l1-l0)+StringDecoder.decode(new byte[]{},new byte[]{}));
      }
    }
  }

  @Override
  public void deleteUploaded() {
    long l0=System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUploaded.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUploaded.release(_stmt);
      long l1=System.currentTimeMillis();
      if(l1-l0>1713753683856L) {
        System.out.println((l1-l0)+StringDecoder.decode(new byte[]{},new byte[]{}));
      }
    }
  }

  @Override
  public List<Stat> getPendingStats() {
    long l0=System.currentTimeMillis();
    StringDecoder.decode(new byte[]{},new byte[]{});
    final String _sql = StringDecoder.decode(new byte[]{},new byte[]{});
    // Acquired with zero arguments because this query binds no parameters; the pooled query object
    // is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor into memory and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the row loop. A missing column throws
      // IllegalArgumentException instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{},new byte[]{}));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{},new byte[]{}));
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{},new byte[]{}));
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{},new byte[]{}));
      final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{},new byte[]{}));
      final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{},new byte[]{}));
      final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{},new byte[]{}));
      // Presized to the row count, so no regrowth occurs while rows are added.
      final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Stat _item;
        _item = new Stat();
        // id is read with getInt even though bindStat writes it with bindLong.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.sessionId = null;
        } else {
          _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _item.eventName = null;
        } else {
          _item.eventName = _cursor.getString(_cursorIndexOfEventName);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        _item.statCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
        // Any nonzero stored value becomes true. For example, 1 becomes true and 0 becomes false.
        _item.uploadEnable = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
        _item.uploadSuccess = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released here, even if mapping a row throws partway
      // through.
      _cursor.close();
      _statement.release();
      long l1=System.currentTimeMillis();
      if(l1-l0>1713753683856L) {
        System.out.println((l1-l0)+StringDecoder.decode(new byte[]{},new byte[]{}));
      }
    }
  }

  @Override
  public int countPending() {
    long l0=System.currentTimeMillis();
    StringDecoder.decode(new byte[]{},new byte[]{});
    final String _sql = StringDecoder.decode(new byte[]{},new byte[]{});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // When the result has no row, the count falls back to 0. Otherwise it is the first column of
      // the first row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      long l1=System.currentTimeMillis();
      if(l1-l0>1713753683856L) {
        System.out.println((l1-l0)+StringDecoder.decode(new byte[]{},new byte[]{}));
      }
    }
  }

  @Override
  public void markQueued(final List<String> contentList) {
    long l0=System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(new byte[]{},new byte[]{}));
    // The list size sets how many placeholders are appended. For example, three items add "?,?,?"
    // between the two fixed parts. An empty list adds none.
    final int _inputSize = contentList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(new byte[]{},new byte[]{}));
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call rather than pooled, because the SQL text changes with the list
    // size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Bind positions start at 1 and follow list order. For example, ["a", null, "b"] binds "a" at
    // 1, NULL at 2 and "b" at 3.
    int _argIndex = 1;
    for (String _item : contentList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Only execution runs inside the transaction. Building, compiling and binding happen
    // beforehand, so a failure there leaves no transaction open.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      long l1=System.currentTimeMillis();
      if(l1-l0>1713753683856L) {
        System.out.println((l1-l0)+StringDecoder.decode(new byte[]{},new byte[]{}));
      }
    }
  }

  @Override
  public void markUploaded(final List<String> contentList) {
    long l0=System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(new byte[]{},new byte[]{}));
    final int _inputSize = contentList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(new byte[]{},new byte[]{}));
    final String _sql = _stringBuilder.toString();
    // Follows the same build, compile, bind and execute sequence as markQueued, including one
    // placeholder per list element.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : contentList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // Executed as an update/delete. The changed-row count it returns is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      long l1=System.currentTimeMillis();
      if(l1-l0>1713753683856L) {
        System.out.println((l1-l0)+StringDecoder.decode(new byte[]{},new byte[]{}));
      }
    }
  }

}
