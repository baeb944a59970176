/*
 * Implements key/value setting storage on a Room database over the x_setting table. insert and
 * updateValue each run a prebuilt statement inside their own transaction. getValue runs a
 * one-parameter query and returns the first row's value or null. updateValue changes nothing when
 * no row has the key, so SettingsHelper.setSetting checks getValue first and inserts in that case.
 */
package app.settings;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SettingDaoImpl implements SettingDao {
	private final RoomDatabase database;

	private final EntityInsertionAdapter<Setting> insertionAdapter;

	private final SharedSQLiteStatement updateAdapter;

	public SettingDaoImpl(final RoomDatabase database) {
		this.database = database;
		this.insertionAdapter = new EntityInsertionAdapter<Setting>(database) {
			@Override
			public String createQuery() {
				// setting_id is bound first and nullif turns 0 into NULL so the table assigns it;
				// a conflicting row is replaced rather than raising an error.
				return "INSERT OR REPLACE INTO `x_setting` (`setting_id`,`key`,`value`) VALUES (nullif(?, 0),?,?)";
			}

			@Override
			public void bind(final SupportSQLiteStatement stmt, final Setting entity) {
				stmt.bindLong(1, entity.getSettingId());
				if (entity.getKey() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, entity.getKey());
				}
				if (entity.getValue() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, entity.getValue());
				}
			}
		};
		this.updateAdapter = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				// Updates every row with the given key; with no match, executeUpdateDelete returns
				// 0 and nothing is inserted.
				return "UPDATE x_setting SET value=? WHERE key=?";
			}
		};
	}

	@Override
	public void insert(final Setting setting) {
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			this.insertionAdapter.insert(setting);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	@Override
	public void updateValue(final String key, final String value) {
		this.database.assertNotSuspendingTransaction();
		final SupportSQLiteStatement stmt = this.updateAdapter.acquire();
		// value is placeholder 1 and key is placeholder 2, following their order in the SQL rather
		// than the parameter order.
		if (value == null) {
			stmt.bindNull(1);
		} else {
			stmt.bindString(1, value);
		}
		if (key == null) {
			stmt.bindNull(2);
		} else {
			stmt.bindString(2, key);
		}
		this.database.beginTransaction();
		try {
			stmt.executeUpdateDelete();
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
			// Released after endTransaction, even when the update throws, so the shared statement
			// can be acquired again.
			this.updateAdapter.release(stmt);
		}
	}

	@Override
	public String getValue(final String key) {
		final String _sql = "SELECT value from x_setting WHERE key=?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		// A null key binds NULL, and key=NULL matches no row in SQL, so the lookup returns null.
		if (key == null) {
			_statement.bindNull(1);
		} else {
			_statement.bindString(1, key);
		}
		this.database.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(database, _statement, false, null);
		try {
			final String _result;
			// Only the first row is read, and a stored NULL value returns null just like a missing
			// key.
			if (_cursor.moveToFirst()) {
				_result = _cursor.getString(0);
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
