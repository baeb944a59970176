/*
 * Implements server-entry storage on a Room database with fixed SQL against the serverConfigs
 * table. Writes go through two reusable statements built in the constructor, each run inside its
 * own transaction. Reads acquire a pooled query, map rows into ServerConfig by column name, and
 * release the cursor and query in finally. The three single-row reads differ only in their WHERE
 * clause and return null on an empty result, while getAll returns every row sorted by name.
 * Mapping passes eight columns to the constructor and assigns id afterward.
 */
package app.settings;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ServerConfigDaoImpl implements ServerConfigDao {
	// Every method first asserts that it is not called inside a suspending transaction, then runs
	// its work on this database.
	private final RoomDatabase database;

	// Built once and reused for every insert; the adapter acquires and releases its own statement
	// per call.
	private final EntityInsertionAdapter<ServerConfig> insertionAdapter;

	// Shared statement for deleteAll; each acquire must be paired with a release so the next call
	// can reuse it.
	private final SharedSQLiteStatement deleteAdapter;

	public ServerConfigDaoImpl(final RoomDatabase database) {
		this.database = database;
		this.insertionAdapter = new EntityInsertionAdapter<ServerConfig>(database) {
			@Override
			public String createQuery() {
				// INSERT OR REPLACE overwrites a conflicting row instead of failing. nullif(?, 0)
				// binds an id of 0 as NULL so the table assigns the key. Placeholders 1 to 9 match
				// the bind calls below, and note and priority are not stored.
				return "INSERT OR REPLACE INTO `serverConfigs` (`id`,`name`,`country`,`file`,`created_at`,`updated_at`,`isOnFirstConnect`,`isOnSecondConnect`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(final SupportSQLiteStatement stmt, final ServerConfig entity) {
				stmt.bindLong(1, entity.id);
				// Each nullable string is bound through bindNull, because bindString rejects a
				// null argument.
				if (entity.name == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, entity.name);
				}
				if (entity.country == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, entity.country);
				}
				if (entity.file == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, entity.file);
				}
				if (entity.createdAt == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, entity.createdAt);
				}
				if (entity.updatedAt == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindString(6, entity.updatedAt);
				}
				final int _tmp;
				// Booleans become 1 or 0, matching the isOnFirstConnect=1 and isOnSecondConnect=1
				// filters in the reads.
				_tmp = entity.isOnFirstConnect ? 1 : 0;
				stmt.bindLong(7, _tmp);
				final int _tmp_1;
				_tmp_1 = entity.isOnSecondConnect ? 1 : 0;
				stmt.bindLong(8, _tmp_1);
				stmt.bindLong(9, entity.type);
			}
		};
		this.deleteAdapter = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				// where 1=1 matches every row, so the whole table is emptied.
				return "DELETE FROM serverConfigs where 1=1";
			}
		};
	}

	@Override
	public void deleteAll() {
		this.database.assertNotSuspendingTransaction();
		final SupportSQLiteStatement stmt = this.deleteAdapter.acquire();
		this.database.beginTransaction();
		try {
			stmt.executeUpdateDelete();
			// Without this mark, endTransaction rolls back, so an exception from the delete leaves
			// the rows in place.
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
			// Released after endTransaction, whether or not the delete succeeded, so the shared
			// statement is free for the next caller.
			this.deleteAdapter.release(stmt);
		}
	}

	@Override
	public ServerConfig getFirstConnect() {
		// ORDER BY RANDOM() LIMIT 1 shuffles the flagged rows and keeps one, so repeated calls can
		// return different servers.
		final String _sql = "SELECT * from serverConfigs WHERE isOnFirstConnect=1 ORDER BY RANDOM() LIMIT 1";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		this.database.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
		try {
			// Indexes are looked up by name, so the mapping holds whatever column order SELECT *
			// produces; a missing column throws.
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
			final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
			final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
			final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
			final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
			final int _cursorIndexOfIsOnFirstConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnFirstConnect");
			final int _cursorIndexOfIsOnSecondConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnSecondConnect");
			final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
			final ServerConfig _result;
			// moveToFirst is false on an empty result, for example when no row has
			// isOnFirstConnect set, and the method then returns null.
			if (_cursor.moveToFirst()) {
				final boolean _tmpIsOnFirstConnect;
				_tmpIsOnFirstConnect = _cursor.getInt(_cursorIndexOfIsOnFirstConnect) != 0;
				final boolean _tmpIsOnSecondConnect;
				_tmpIsOnSecondConnect = _cursor.getInt(_cursorIndexOfIsOnSecondConnect) != 0;
				// The constructor has no id parameter, so id is assigned on the next step, and
				// note and priority keep their defaults.
				_result = new ServerConfig(
						_cursor.getString(_cursorIndexOfName),
						_cursor.getString(_cursorIndexOfCountry),
						_cursor.getString(_cursorIndexOfFile),
						_cursor.getString(_cursorIndexOfCreatedAt),
						_cursor.getString(_cursorIndexOfUpdatedAt),
						_tmpIsOnFirstConnect,
						_tmpIsOnSecondConnect,
						_cursor.getInt(_cursorIndexOfType)
				);
				_result.id = _cursor.getInt(_cursorIndexOfId);
			} else {
				_result = null;
			}
			return _result;
		} finally {
			// The cursor is closed and the pooled query released even if mapping throws.
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public void insert(final ServerConfig server) {
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			// The adapter binds the entity and executes the insert; an exception here skips
			// setTransactionSuccessful, so endTransaction rolls the insert back.
			this.insertionAdapter.insert(server);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	@Override
	public ServerConfig getSecondConnect() {
		// Same as getFirstConnect but filtered on the second-connect flag; returns null when no
		// row has it.
		final String _sql = "SELECT * from serverConfigs WHERE isOnSecondConnect=1 ORDER BY RANDOM() LIMIT 1";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		this.database.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(database, _statement, false, null);
		try {
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
			final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
			final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
			final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
			final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
			final int _cursorIndexOfIsOnFirstConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnFirstConnect");
			final int _cursorIndexOfIsOnSecondConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnSecondConnect");
			final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
			final ServerConfig _result;
			if (_cursor.moveToFirst()) {
				final boolean _tmpIsOnFirstConnect;
				_tmpIsOnFirstConnect = _cursor.getInt(_cursorIndexOfIsOnFirstConnect) != 0;
				final boolean _tmpIsOnSecondConnect;
				_tmpIsOnSecondConnect = _cursor.getInt(_cursorIndexOfIsOnSecondConnect) != 0;
				_result = new ServerConfig(
						_cursor.getString(_cursorIndexOfName),
						_cursor.getString(_cursorIndexOfCountry),
						_cursor.getString(_cursorIndexOfFile),
						_cursor.getString(_cursorIndexOfCreatedAt),
						_cursor.getString(_cursorIndexOfUpdatedAt), _tmpIsOnFirstConnect, _tmpIsOnSecondConnect,
						_cursor.getInt(_cursorIndexOfType)
				);
				_result.id = _cursor.getInt(_cursorIndexOfId);
			} else {
				_result = null;
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public ServerConfig[] getAll() {
		// Sorted by name, so rows with equal names come back in no fixed order.
		final String _sql = "SELECT * from serverConfigs Order By name";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		this.database.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(database, _statement, false, null);
		try {
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
			final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
			final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
			final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
			final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
			final int _cursorIndexOfIsOnFirstConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnFirstConnect");
			final int _cursorIndexOfIsOnSecondConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnSecondConnect");
			final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
			// getCount sizes the array up front, so an empty table yields an empty array, not
			// null.
			final ServerConfig[] _result = new ServerConfig[_cursor.getCount()];
			int _index = 0;
			// The cursor starts before the first row, so the first moveToNext lands on row 0; with
			// 3 rows, _index fills slots 0, 1 and 2.
			while (_cursor.moveToNext()) {
				final boolean _tmpIsOnFirstConnect;
				_tmpIsOnFirstConnect = _cursor.getInt(_cursorIndexOfIsOnFirstConnect) != 0;
				final boolean _tmpIsOnSecondConnect;
				_tmpIsOnSecondConnect = _cursor.getInt(_cursorIndexOfIsOnSecondConnect) != 0;
				final ServerConfig _item;
				_item = new ServerConfig(
						_cursor.getString(_cursorIndexOfName),
						_cursor.getString(_cursorIndexOfCountry),
						_cursor.getString(_cursorIndexOfFile),
						_cursor.getString(_cursorIndexOfCreatedAt),
						_cursor.getString(_cursorIndexOfUpdatedAt),
						_tmpIsOnFirstConnect,
						_tmpIsOnSecondConnect,
						_cursor.getInt(_cursorIndexOfType)
				);
				_item.id = _cursor.getInt(_cursorIndexOfId);
				_result[_index] = _item;
				_index++;
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public ServerConfig getRandom() {
		// Same random pick as the connect queries, but over all rows; returns null when the table
		// is empty.
		final String _sql = "SELECT * from serverConfigs ORDER BY RANDOM() LIMIT 1";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		this.database.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(database, _statement, false, null);
		try {
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
			final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
			final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
			final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
			final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
			final int _cursorIndexOfIsOnFirstConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnFirstConnect");
			final int _cursorIndexOfIsOnSecondConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnSecondConnect");
			final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
			final ServerConfig _result;
			if (_cursor.moveToFirst()) {
				final boolean _tmpIsOnFirstConnect;
				_tmpIsOnFirstConnect = _cursor.getInt(_cursorIndexOfIsOnFirstConnect) != 0;
				final boolean _tmpIsOnSecondConnect;
				_tmpIsOnSecondConnect = _cursor.getInt(_cursorIndexOfIsOnSecondConnect) != 0;
				_result = new ServerConfig(
						_cursor.getString(_cursorIndexOfName),
						_cursor.getString(_cursorIndexOfCountry),
						_cursor.getString(_cursorIndexOfFile),
						_cursor.getString(_cursorIndexOfCreatedAt),
						_cursor.getString(_cursorIndexOfUpdatedAt), _tmpIsOnFirstConnect, _tmpIsOnSecondConnect,
						_cursor.getInt(_cursorIndexOfType)
				);
				_result.id = _cursor.getInt(_cursorIndexOfId);
			} else {
				_result = null;
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}
}
