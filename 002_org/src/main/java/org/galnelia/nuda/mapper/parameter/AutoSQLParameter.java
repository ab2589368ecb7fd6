/*
 * Binds one argument to a PreparedStatement placeholder by delegating to the first handler whose
 * accept matches the declared parameter type. Handlers are tried in the fixed order set in the
 * constructor, and the no-op handler comes last and accepts everything. One shared instance is
 * created lazily with double-checked locking.
 */
package org.galnelia.nuda.mapper.parameter;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class AutoSQLParameter implements SQLParameter {

	/**
	 * volatile makes a thread that sees a non-null ME also see the fully built handler list.
	 */
	private static volatile AutoSQLParameter ME = null;
	private static final Object LOCK = new Object();
	private List<SQLParameter> parameterList = new ArrayList<SQLParameter>();

	/**
	 * NOPSQLParameter must stay last: it accepts every type, so any handler added after it would
	 * never run.
	 */
	private AutoSQLParameter() {
		this.parameterList.add(new IntSQLParameter());
		this.parameterList.add(new StringSQLParameter());
		this.parameterList.add(new JavaUtilDateSQLParameter());
		this.parameterList.add(new JavaSqlDateSQLParameter());
		this.parameterList.add(new LongSQLParameter());
		this.parameterList.add(new DoubleSQLParameter());
		this.parameterList.add(new BigIntegerSQLParameter());
		this.parameterList.add(new BigDecimalSQLParameter());
		this.parameterList.add(new BooleanSQLParameter());

		this.parameterList.add(new NOPSQLParameter());
	}

	public static AutoSQLParameter getInstance() {
		if (ME == null) {
			// The second null check inside the lock stops two threads that both passed the first
			// check from building two instances.
			synchronized (LOCK) {
				if (ME == null) {
					ME = new AutoSQLParameter();
				}
			}
		}

		return ME;
	}

	@Override
	public boolean accept(Class<?> parameterType) {
		// Claims every type, so this dispatcher can itself stand in any chain of SQLParameter
		// handlers.
		return true;
	}

	@Override
	public void setParameter(PreparedStatement pstmt, int index,
			Object parameter, Class<?> parameterType) throws SQLException {
		// A null statement binds nothing and raises no error.
		if (pstmt == null) {
			return;
		}

		// Matching is by exact declared type; int, long, double and boolean also match their boxed
		// types. Example: Short.class matches no typed handler and falls to the no-op, leaving that
		// placeholder unset.
		for (SQLParameter p : this.parameterList) {
			if (p.accept(parameterType) == true) {
				p.setParameter(pstmt, index, parameter, parameterType);
				// Only the first matching handler binds, so each index is set at most once per
				// call.
				break;
			}
		}

	}

}
