package app.settings;

import android.database.Cursor;

import androidx.room.h_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SettingDaoImpl implements SettingDao {
	private final h_2 database;

	private final t0.a_2<Setting> insertionAdapter;

	private final t0.d_2 updateAdapter;

	public SettingDaoImpl(final h_2 database) {
		this.database = database;
		this.insertionAdapter = new t0.a_2<Setting>(database) {
			@Override
			public String d() {
				// An id of 0 is bound as NULL through nullif. Key and value may each be bound as
				// NULL.
				return "INSERT OR REPLACE INTO `x_setting` (`setting_id`,`key`,`value`) VALUES (nullif(?, 0),?,?)";
			}

			@Override
			public void g(final w0.f_2 stmt, final Setting entity) {
				stmt.H(1, entity.getSettingId());
				if (entity.getKey() == null) {
					stmt.n0(2);
				} else {
					stmt.q(2, entity.getKey());
				}
				if (entity.getValue() == null) {
					stmt.n0(3);
				} else {
					stmt.q(3, entity.getValue());
				}
			}
		};
		this.updateAdapter = new t0.d_2(database) {
			@Override
			public String d() {
				// Changes every row with this key. With no matching row, nothing is written.
				return "UPDATE x_setting SET value=? WHERE key=?";
			}
		};
	}

	@Override
	public void insert(final Setting setting) {
		this.database.b();
		this.database.c();
		try {
			this.insertionAdapter.h(setting);
			this.database.r();
		} finally {
			this.database.g();
		}
	}

	@Override
	public void updateValue(final String key, final String value) {
		this.database.b();
		final w0.f_2 stmt = this.updateAdapter.a();
		if (value == null) {
			stmt.n0(1);
		} else {
			stmt.q(1, value);
		}
		if (key == null) {
			stmt.n0(2);
		} else {
			stmt.q(2, key);
		}
		this.database.c();
		try {
			stmt.t();
			this.database.r();
		} finally {
			this.database.g();
			this.updateAdapter.f(stmt);
		}
	}

	@Override
	public String getValue(final String key) {
		final String _sql = "SELECT value from x_setting WHERE key=?";
		final t0.c_2 _statement = t0.c_2.i(_sql, 1);
		if (key == null) {
			_statement.n0(1);
		} else {
			_statement.q(1, key);
		}
		this.database.b();
		final Cursor _cursor = v0.c_2.b(database, _statement, false, null);
		try {
			final String _result;
			// Only the first matching row is read. A missing key and a NULL value both return
			// null.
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
