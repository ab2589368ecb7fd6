/*
 * Runs a parameter check through a fixed chain of checkers, held in one lazily created shared
 * instance. Each checker sees the same method and arguments in list order. The first result that
 * reports invalid is returned as is, with its message and cause. If every checker passes, a new
 * valid result is returned; with the two checkers shown, both always pass.
 */
package org.galnelia.nuda.mapper.paramchecker;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AutoParameterChecker implements ParameterChecker {
	private static ParameterChecker me;
	/**
	 * Order matters: an earlier checker's failure stops the later ones from running.
	 */
	private List<ParameterChecker> checkList = new ArrayList<ParameterChecker>();

	private AutoParameterChecker() {
		this.checkList.add(new ParameterCheckerImpl());
		this.checkList.add(new NOPParameterChecker());
	}

	public static ParameterChecker getInstance() {
		if (me == null) {
			me = new AutoParameterChecker();
		}

		return me;
	}

	@Override
	public ParameterCheckResult checkParameter(Method method, Object[] args) {
		for (ParameterChecker checker : this.checkList) {
			ParameterCheckResult r = checker.checkParameter(method, args);
			// Stops at the first failure, so only one error is reported even if several checkers
			// would fail.
			if (r.isValid() == false) {
				return r;
			}
		}

		return new ParameterCheckResultImpl(true);
	}
}
