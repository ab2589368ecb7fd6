/*
 * Maps the current row of a JDBC ResultSet to a value of a requested class. A scalar target such
 * as int, String, Date, long, double, BigDecimal or boolean is read from column 1. Any other class
 * is created with its no-argument constructor, and each declared one-argument setter whose derived
 * property name matches a column label is called with that column's value. The caller must place
 * the cursor on a row first, because the method never calls next(). Reflection and SQL exceptions
 * are rethrown wrapped in SQLMapperException.
 */
package org.galnelia.nuda.mapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/** ResultSetをDTOに詰め変えるためのヘルパ. */
public class DaoHelper
{
	/**
	 * Marks setter methods; its length is cut from the method name to get the property name.
	 */
	private static final String SETTER_PREFIX = "set";

	/**
	 * Private constructor: the class offers only static helpers.
	 */
	private DaoHelper()
	{
		super();
	}

	@SuppressWarnings("unchecked")
	public static <D> D convertResult(ResultSet resultSet, Class<D> cls)
	{
		try
		{
			if(cls == Integer.class || cls == int.class)
			{
				// getInt returns 0 for SQL NULL, so an Integer request yields 0 rather than null.
				Object result = resultSet.getInt(1);
				// Class.cast rejects a boxed value when cls is a primitive class such as
				// int.class, so the primitive case returns the boxed value through an unchecked
				// cast instead.
				if(cls.isPrimitive())
				{
					return (D) result;
				}
				else
				{
					return cls.cast(result);
				}
			}
			else if(cls == String.class)
			{
				Object result = resultSet.getString(1);
				return cls.cast(result);
			}
			else if(cls == java.util.Date.class)
			{
				java.sql.Date result = resultSet.getDate(1);
				// Copies the milliseconds into a plain java.util.Date so the caller does not
				// receive the java.sql.Date subclass; SQL NULL stays null.
				return cls.cast(result == null ? null : new java.util.Date(result.getTime()));
			}
			else if(cls == java.sql.Date.class)
			{
				Object result = resultSet.getDate(1);
				return cls.cast(result);
			}
			else if(cls == Long.class || cls == long.class)
			{
				Object result = resultSet.getLong(1);
				if(cls.isPrimitive())
				{
					return (D) result;
				}
				else
				{
					return cls.cast(result);
				}
			}
			else if(cls == Double.class || cls == double.class)
			{
				Object result = resultSet.getDouble(1);
				if(cls.isPrimitive())
				{
					return (D) result;
				}
				else
				{
					return cls.cast(result);
				}
			}
			else if(cls == BigInteger.class)
			{
				// BigInteger is refused outright, and the catch below wraps this SQLException in
				// SQLMapperException.
				throw new SQLException("タイプ:BigIntegerはサポートされておりません");
			}
			else if(cls == BigDecimal.class)
			{
				Object result = resultSet.getBigDecimal(1);
				return cls.cast(result);
			}
			else if(cls == Boolean.class || cls == boolean.class)
			{
				Object result = resultSet.getBoolean(1);
				if(cls.isPrimitive())
				{
					return (D) result;
				}
				else
				{
					return cls.cast(result);
				}
			}
			else
			{
				// Bean path: every column label is collected in lower case, so label USER_ID is
				// stored as user_id.
				ResultSetMetaData metadata = resultSet.getMetaData();
				int i = 0;
				List<String> columnList = new ArrayList<String>();
				for(i = 1; i <= metadata.getColumnCount(); i++)
				{
					String columnLabel = metadata.getColumnLabel(i);
					columnLabel = columnLabel.toLowerCase();
					columnList.add(columnLabel);
				}
				// getDeclaredMethods lists only methods declared on cls itself, so setters
				// inherited from a superclass are not called.
				Method[] methods = cls.getDeclaredMethods();
				// Needs an accessible no-argument constructor; a failure surfaces as
				// InstantiationException or IllegalAccessException.
				D beans = cls.newInstance();
				for(Method aMethod : methods)
				{
					String methodName = aMethod.getName();
					if(methodName.startsWith(SETTER_PREFIX))
					{
						// Strips set and lowers the first letter: setColumn_id gives column_id,
						// which matches a column labelled COLUMN_ID once both sides are
						// lower-cased.
						String operateParamName = methodName.substring(SETTER_PREFIX.length(), methodName.length());
						String startChar = operateParamName.substring(0, 1);
						startChar = startChar.toLowerCase();
						operateParamName = operateParamName.substring(1, operateParamName.length());
						String realName = new StringBuilder(startChar).append(operateParamName).toString();
						// matchCount ends as 0 or 1, because each loop stops at the first matching
						// column.
						int matchCount = 0;
						for(String aColumn : columnList)
						{
							if(realName.toLowerCase().equals(aColumn))
							{
								matchCount++;
								break;
							}
						}
						if(matchCount == 0)
						{
							for(String aColumn : columnList)
							{
								if(realName.toUpperCase().equals(aColumn))
								{
									realName = realName.toUpperCase();
									matchCount++;
									break;
								}
							}
						}
						if(matchCount != 0)
						{
							// Proceeds only if the method is public or accessible.
							if(!aMethod.isAccessible() && !Modifier.isPublic(aMethod.getModifiers()))
							{
								continue;
							}
							// Only setters with exactly one parameter are used; the rest are
							// skipped.
							Class<?>[] paramClasses = aMethod.getParameterTypes();
							if(paramClasses == null || paramClasses.length != 1)
							{
								continue;
							}
							Class<?> targetClass = paramClasses[0];
							// JDBC column lookup by name ignores case. A parameter type not listed
							// here, wrapper types such as Integer included, leaves the property
							// unset.
							if(targetClass == int.class)
							{
								aMethod.invoke(beans, resultSet.getInt(realName));
							}
							else if(targetClass == String.class)
							{
								aMethod.invoke(beans, resultSet.getString(realName));
							}
							else if(targetClass == java.util.Date.class)
							{
								java.sql.Date d = resultSet.getDate(realName);
								// Same date conversion as the scalar path: a NULL date passes null
								// to the setter.
								aMethod.invoke(beans, d == null ? null : new java.util.Date(d.getTime()));
							}
							else if(targetClass == java.sql.Date.class)
							{
								java.sql.Date d = resultSet.getDate(realName);
								aMethod.invoke(beans, d);
							}
							else if(targetClass == long.class)
							{
								aMethod.invoke(beans, resultSet.getLong(realName));
							}
							else if(targetClass == double.class)
							{
								aMethod.invoke(beans, resultSet.getDouble(realName));
							}
							else if(targetClass == BigInteger.class)
							{
								throw new SQLException("タイプ:BigIntegerはサポートされておりません");
							}
							else if(targetClass == BigDecimal.class)
							{
								aMethod.invoke(beans, resultSet.getBigDecimal(realName));
							}
							else if(targetClass == boolean.class)
							{
								aMethod.invoke(beans, resultSet.getBoolean(realName));
							}
						}
					}
				}
				// Columns without a matching setter are ignored, and properties without a matching
				// column keep their constructor defaults.
				return beans;
			}
		}
		catch (InstantiationException e)
		{
			throw new SQLMapperException(e);
		}
		catch (IllegalAccessException e)
		{
			throw new SQLMapperException(e);
		}
		catch (IllegalArgumentException e)
		{
			throw new SQLMapperException(e);
		}
		catch (InvocationTargetException e)
		{
			// Unwraps the exception thrown inside the setter so the mapper exception carries the
			// real cause.
			Throwable cause = e.getCause();
			throw new SQLMapperException(cause);
		}
		catch (SQLException e)
		{
			throw new SQLMapperException(e);
		}
	}
}
