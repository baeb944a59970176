package app.settings;

import android.database.Cursor;

import androidx.room.h_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ServerConfigDaoImpl implements ServerConfigDao {
	private final h_2 database;

	private final t0.a_2<ServerConfig> insertionAdapter;

	private final t0.d_2 deleteAdapter;

	public ServerConfigDaoImpl(final h_2 database) {
		this.database = database;
		this.insertionAdapter = new t0.a_2<ServerConfig>(database) {
			@Override
			public String d() {
				// nullif binds an id of 0 as NULL rather than 0. An object carrying an existing id
				// replaces that row under OR REPLACE.
				return "INSERT OR REPLACE INTO `serverConfigs` (`id`,`name`,`country`,`file`,`created_at`,`updated_at`,`isOnFirstConnect`,`isOnSecondConnect`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
			}

			@Override
			public void g(final w0.f_2 stmt, final ServerConfig entity) {
				stmt.H(1, entity.id);
				if (entity.name == null) {
					stmt.n0(2);
				} else {
					stmt.q(2, entity.name);
				}
				if (entity.country == null) {
					stmt.n0(3);
				} else {
					stmt.q(3, entity.country);
				}
				if (entity.file == null) {
					stmt.n0(4);
				} else {
					stmt.q(4, entity.file);
				}
				if (entity.createdAt == null) {
					stmt.n0(5);
				} else {
					stmt.q(5, entity.createdAt);
				}
				if (entity.updatedAt == null) {
					stmt.n0(6);
				} else {
					stmt.q(6, entity.updatedAt);
				}
				final int _tmp;
				// Booleans are stored as 1 or 0 and read back as true for any nonzero value.
				_tmp = entity.isOnFirstConnect ? 1 : 0;
				stmt.H(7, _tmp);
				final int _tmp_1;
				_tmp_1 = entity.isOnSecondConnect ? 1 : 0;
				stmt.H(8, _tmp_1);
				stmt.H(9, entity.type);
			}
		};
		this.deleteAdapter = new t0.d_2(database) {
			@Override
			public String d() {
				// 1=1 matches every row, so the whole table is emptied.
				return "DELETE FROM serverConfigs where 1=1";
			}
		};
	}

	@Override
	public void deleteAll() {
		this.database.b();
		final w0.f_2 stmt = this.deleteAdapter.a();
		this.database.c();
		try {
			stmt.t();
			this.database.r();
		} finally {
			this.database.g();
			this.deleteAdapter.f(stmt);
		}
	}

	@Override
	public ServerConfig getFirstConnect() {
		// Picks one random row among those flagged for the first connection. Each call may return
		// a different one.
		final String _sql = "SELECT * from serverConfigs WHERE isOnFirstConnect=1 ORDER BY RANDOM() LIMIT 1";
		final t0.c_2 _statement = t0.c_2.i(_sql, 0);
		this.database.b();
		final Cursor _cursor = v0.c_2.b(this.database, _statement, false, null);
		try {
			final int _cursorIndexOfId = v0.b_2.b(_cursor, "id");
			final int _cursorIndexOfName = v0.b_2.b(_cursor, "name");
			final int _cursorIndexOfCountry = v0.b_2.b(_cursor, "country");
			final int _cursorIndexOfFile = v0.b_2.b(_cursor, "file");
			final int _cursorIndexOfCreatedAt = v0.b_2.b(_cursor, "created_at");
			final int _cursorIndexOfUpdatedAt = v0.b_2.b(_cursor, "updated_at");
			final int _cursorIndexOfIsOnFirstConnect = v0.b_2.b(_cursor, "isOnFirstConnect");
			final int _cursorIndexOfIsOnSecondConnect = v0.b_2.b(_cursor, "isOnSecondConnect");
			final int _cursorIndexOfType = v0.b_2.b(_cursor, "type");
			final ServerConfig _result;
			// An empty result gives null rather than an exception.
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
						_cursor.getString(_cursorIndexOfUpdatedAt),
						_tmpIsOnFirstConnect,
						_tmpIsOnSecondConnect,
						_cursor.getInt(_cursorIndexOfType)
				);
				// id is set after construction because the constructor takes none. Note and
				// priority stay null and 0.
				_result.id = _cursor.getInt(_cursorIndexOfId);
			} else {
				_result = null;
			}
			return _result;
		} finally {
			// Closing the cursor and releasing the statement run even when mapping throws.
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public void insert(final ServerConfig server) {
		this.database.b();
		this.database.c();
		try {
			this.insertionAdapter.h(server);
			this.database.r();
		} finally {
			this.database.g();
		}
	}

	@Override
	public ServerConfig getSecondConnect() {
		// Same shape as getFirstConnect, filtered on isOnSecondConnect instead.
		final String _sql = "SELECT * from serverConfigs WHERE isOnSecondConnect=1 ORDER BY RANDOM() LIMIT 1";
		final t0.c_2 _statement = t0.c_2.i(_sql, 0);
		this.database.b();
		final Cursor _cursor = v0.c_2.b(database, _statement, false, null);
		try {
			final int _cursorIndexOfId = v0.b_2.b(_cursor, "id");
			final int _cursorIndexOfName = v0.b_2.b(_cursor, "name");
			final int _cursorIndexOfCountry = v0.b_2.b(_cursor, "country");
			final int _cursorIndexOfFile = v0.b_2.b(_cursor, "file");
			final int _cursorIndexOfCreatedAt = v0.b_2.b(_cursor, "created_at");
			final int _cursorIndexOfUpdatedAt = v0.b_2.b(_cursor, "updated_at");
			final int _cursorIndexOfIsOnFirstConnect = v0.b_2.b(_cursor, "isOnFirstConnect");
			final int _cursorIndexOfIsOnSecondConnect = v0.b_2.b(_cursor, "isOnSecondConnect");
			final int _cursorIndexOfType = v0.b_2.b(_cursor, "type");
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
		// Rows come back sorted by name.
		final String _sql = "SELECT * from serverConfigs Order By name";
		final t0.c_2 _statement = t0.c_2.i(_sql, 0);
		this.database.b();
		final Cursor _cursor = v0.c_2.b(database, _statement, false, null);
		try {
			final int _cursorIndexOfId = v0.b_2.b(_cursor, "id");
			final int _cursorIndexOfName = v0.b_2.b(_cursor, "name");
			final int _cursorIndexOfCountry = v0.b_2.b(_cursor, "country");
			final int _cursorIndexOfFile = v0.b_2.b(_cursor, "file");
			final int _cursorIndexOfCreatedAt = v0.b_2.b(_cursor, "created_at");
			final int _cursorIndexOfUpdatedAt = v0.b_2.b(_cursor, "updated_at");
			final int _cursorIndexOfIsOnFirstConnect = v0.b_2.b(_cursor, "isOnFirstConnect");
			final int _cursorIndexOfIsOnSecondConnect = v0.b_2.b(_cursor, "isOnSecondConnect");
			final int _cursorIndexOfType = v0.b_2.b(_cursor, "type");
			// The array is sized from the row count up front. Each row fills the next slot, so no
			// slot is left null.
			final ServerConfig[] _result = new ServerConfig[_cursor.getCount()];
			int _index = 0;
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
		// Any row, picked at random on each call. Null when the table is empty.
		final String _sql = "SELECT * from serverConfigs ORDER BY RANDOM() LIMIT 1";
		final t0.c_2 _statement = t0.c_2.i(_sql, 0);
		this.database.b();
		final Cursor _cursor = v0.c_2.b(database, _statement, false, null);
		try {
			final int _cursorIndexOfId = v0.b_2.b(_cursor, "id");
			final int _cursorIndexOfName = v0.b_2.b(_cursor, "name");
			final int _cursorIndexOfCountry = v0.b_2.b(_cursor, "country");
			final int _cursorIndexOfFile = v0.b_2.b(_cursor, "file");
			final int _cursorIndexOfCreatedAt = v0.b_2.b(_cursor, "created_at");
			final int _cursorIndexOfUpdatedAt = v0.b_2.b(_cursor, "updated_at");
			final int _cursorIndexOfIsOnFirstConnect = v0.b_2.b(_cursor, "isOnFirstConnect");
			final int _cursorIndexOfIsOnSecondConnect = v0.b_2.b(_cursor, "isOnSecondConnect");
			final int _cursorIndexOfType = v0.b_2.b(_cursor, "type");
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
