/*
 * Fills fields annotated with LoggerAdaptorInjection on an object with loggers taken from
 * CommonLogger's base adaptor. init() registers the instance with InjectorManager.
 */
package org.galnelia.nuda.di;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import org.galnelia.nuda.logger.CommonLogger;
import org.galnelia.nuda.logger.LoggerAdaptor;
import org.galnelia.nuda.logger.LoggerAdaptorInjection;
import org.galnelia.nuda.plugin.PluginDescription;
import org.galnelia.nuda.tools.util.ReflectUtil;

/**
 * {@link LoggerAdaptorInjection}の付いたフィールド(static、privateを含む)に、
 * その名前のログアダプタを注入します。名前が空の場合は宣言クラスの名前を用います。
 */
@PluginDescription(name = "LoggerAdaptorInjector")
public class LoggerAdaptorInjector implements Injector {

	@Override
	public void init() {
		InjectorManager.addInjector(this);
	}

	@Override
	public void inject(Object where) {
		Class<?> cls = where.getClass();
		List<Field> fields = ReflectUtil.getAnnotationPresentedField(cls, LoggerAdaptorInjection.class);
		for (Field field : fields) {
			// Final fields, and fields whose type cannot hold a LoggerAdaptor such as String, are
			// skipped and keep their value.
			if (Modifier.isFinal(field.getModifiers()) || !field.getType().isAssignableFrom(LoggerAdaptor.class)) {
				continue;
			}
			String name = field.getAnnotation(LoggerAdaptorInjection.class).name();
			LoggerAdaptor base = CommonLogger.getLoggerAdaptor();
			// With an empty name, the logger is named after the runtime class of the object passed
			// in.
			LoggerAdaptor logger = name.isEmpty() ? base.getLogger(cls) : base.getLogger(name);
			try {
				field.setAccessible(true);
				// Static fields are set with a null target, so each injection overwrites the
				// class-wide value.
				field.set(Modifier.isStatic(field.getModifiers()) ? null : where, logger);
			} catch (IllegalAccessException e) {
				// Access failures are rethrown unchecked with the cause kept.
				throw new IllegalStateException(e);
			}
		}
	}
}
