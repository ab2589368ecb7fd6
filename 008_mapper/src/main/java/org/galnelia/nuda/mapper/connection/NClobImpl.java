package org.galnelia.nuda.mapper.connection;

import java.sql.NClob;

/**
 * SQLInterfacePreparedStatementTestで委譲先へそのまま渡すだけのNClobです。
 * ClobImplと同じく何もしません。
 */
public class NClobImpl extends ClobImpl implements NClob {
}
