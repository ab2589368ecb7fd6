/*
 * Maps the current row of a JDBC result set to a value of a requested class. Integer, Long,
 * Double, Boolean, BigDecimal, String and both date classes are read from the first column. Any
 * other class is built through its no-argument constructor. It is then filled by calling its own
 * one-argument setters whose derived property names equal a column label. Reflection and JDBC
 * errors are logged and give a null result, which a caller cannot tell apart from a null column
 * for reference types.
 */
package org.galnelia.nuda.mapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.LoggerFactory;

public class DaoHelper {
    private static final String SETTER_PREFIX = "set";

    private DaoHelper() {
    }

    /**
     * Reads only the row the cursor is already on and never moves the cursor, so callers call next
     * and then this method once per row.
     */
    public static <D> D convertResult(ResultSet resultSet, Class<D> cls) {
        try {
            if (cls == Integer.class) {
                // getInt returns 0 for SQL NULL, so a successful Integer result is never null; the
                // same holds for the Long, Double and Boolean branches.
                Object result = resultSet.getInt(1);
                return cls.cast(result);
            }
            if (cls == String.class) {
                Object result = resultSet.getString(1);
                return cls.cast(result);
            }
            if (cls == Date.class) {
                java.sql.Date result = resultSet.getDate(1);
                // Copies the millisecond value into a plain java.util.Date, keeping a null column
                // as null.
                D converted = cls.cast(result == null ? null : new Date(result.getTime()));
                System.out.println(converted);
                return converted;
            }
            if (cls == java.sql.Date.class) {
                Object result = resultSet.getDate(1);
                return cls.cast(result);
            }
            if (cls == Long.class) {
                Object result = resultSet.getLong(1);
                return cls.cast(result);
            }
            if (cls == Double.class) {
                Object result = resultSet.getDouble(1);
                return cls.cast(result);
            }
            // The SQLException thrown here is caught below and logged, and the method returns
            // null.
            if (cls == BigInteger.class) {
                throw new SQLException("タイプ:BigIntegerはサポートされておりません");
            }
            if (cls == BigDecimal.class) {
                Object result = resultSet.getBigDecimal(1);
                return cls.cast(result);
            }
            if (cls == Boolean.class) {
                Object result = resultSet.getBoolean(1);
                return cls.cast(result);
            }
            ResultSetMetaData metadata = resultSet.getMetaData();
            List<String> columnList = new ArrayList<>();
            // Labels reflect any AS aliases in the query and are the names that setters are
            // matched against.
            for (int i = 1; i <= metadata.getColumnCount(); i++) {
                columnList.add(metadata.getColumnLabel(i));
            }
            // getDeclaredMethods lists only methods declared in cls itself, so setters inherited
            // from a superclass are never called.
            Method[] methods = cls.getDeclaredMethods();
            // Requires an accessible no-argument constructor; otherwise the exception is logged
            // and null is returned.
            D beans = cls.newInstance();

            for (Method aMethod : methods) {
                String methodName = aMethod.getName();

                if (methodName.startsWith(SETTER_PREFIX)) {
                    // For example, setUserName gives UserName, then u plus serName, so userName,
                    // which must equal a column label exactly, case included.
                    String operateParamName = methodName.substring(SETTER_PREFIX.length(), methodName.length());
                    String startChar = operateParamName.substring(0, 1);
                    startChar = startChar.toLowerCase();
                    operateParamName = operateParamName.substring(1, operateParamName.length());
                    String realName = startChar + operateParamName;

                    // Duplicate labels only raise the count; each matching setter is still invoked
                    // once.
                    int matchCount = 0;
                    for (String aColumn : columnList) {
                        if (realName.equals(aColumn)) {
                            ++matchCount;
                        }
                    }
                    if (matchCount != 0) {
                        Class[] paramClasses = aMethod.getParameterTypes();
                        if (paramClasses == null) {
                            continue;
                        }

                        // 引数が一個の場合のみ実行する
                        if (paramClasses.length == 1) {
                            Class<?> targetClass = paramClasses[0];
                            // Only primitive int, long, double and boolean are handled, not their
                            // wrappers; any other parameter type, BigInteger included, leaves the
                            // property unset.
                            if (targetClass == int.class) {
                                aMethod.invoke(beans, resultSet.getInt(realName));
                            } else if (targetClass == String.class) {
                                aMethod.invoke(beans, resultSet.getString(realName));
                            } else if (targetClass == java.util.Date.class) {
                                java.sql.Date d = resultSet.getDate(realName);
                                aMethod.invoke(beans, d == null ? null : new java.util.Date(d.getTime()));
                            } else if (targetClass == java.sql.Date.class) {
                                java.sql.Date d = resultSet.getDate(realName);
                                aMethod.invoke(beans, d);
                            } else if (targetClass == long.class) {
                                aMethod.invoke(beans, resultSet.getLong(realName));
                            } else if (targetClass == double.class) {
                                aMethod.invoke(beans, resultSet.getDouble(realName));
                            } else if (targetClass != BigInteger.class) {
                                if (targetClass == BigDecimal.class) {
                                    aMethod.invoke(beans, resultSet.getBigDecimal(realName));
                                } else if (targetClass == boolean.class) {
                                    aMethod.invoke(beans, resultSet.getBoolean(realName));
                                }
                            }
                        }
                    }
                }
            }
            // Properties without a matching column keep whatever value the constructor gave them.
            return beans;
        } catch (InstantiationException e) {
            // Each handler logs under the logger name DaoHelper and falls through to the null
            // return.
            LoggerFactory.getLogger("DaoHelper").error("InstantiationException", e);
        } catch (IllegalAccessException e) {
            LoggerFactory.getLogger("DaoHelper").error("IllegalAccessException", e);
        } catch (IllegalArgumentException e) {
            LoggerFactory.getLogger("DaoHelper").error("IllegalArgumentException", e);
        } catch (InvocationTargetException e) {
            LoggerFactory.getLogger("DaoHelper").error("InvocationTargetException", e);
        } catch (SQLException e) {
            LoggerFactory.getLogger("DaoHelper").error("SQLException", e);
        }
        return null;
    }
}
