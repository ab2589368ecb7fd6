/*
 * Builds a CommandAcceptor that says whether a method matches, by signature, one declared directly
 * on a given class; that class's signatures are gathered on the first accept call and reused after
 * that.
 */
package org.galnelia.nuda.mapper.helper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class CommandAcceptorHelper {
	public static CommandAcceptor getAcceptor(Class<?> decClass) {
		return new CommandAcceptor() {
			private List<CommandSigniture> csList = new ArrayList<CommandSigniture>();
			private CommandSigniture cs = null;
			private Class<?> declaredClass = null;

			@Override
			public boolean accept(Method method) {
				cs = new CommandSigniture(method);
				if (declaredClass == null) {
					declaredClass = decClass;
				}
				if (csList.size() == 0) {
					for (Method m : decClass.getDeclaredMethods()) {
						csList.add(new CommandSigniture(m));
					}
				}
				for (CommandSigniture comCs : csList) {
					if (comCs.equals(cs)) {
						return true;
					}
				}
				return false;
			}

			@Override
			public Class<?> getDeclaredClass() {
				// Returns null until accept has run at least once.
				return declaredClass;
			}
		};
	}
}
