/*
 * Command-line check of SQLInterfaceFactory. main runs test02, which creates a TestIF2
 * implementation, calls select and logs each returned row. test01 does the same with TestIF, which
 * carries a JDBCQuery annotation naming an XML query file.
 */
package selmeria.v2;

import java.util.List;

import org.galnelia.nuda.logger.CommonLogger;
import org.galnelia.nuda.logger.LoggerAdaptor;
import org.galnelia.nuda.mapper.SQLInterfaceFactory;

public class Driver
{
	public static void main(String[] args) throws ClassNotFoundException
	{
		test02();
	}

	public static void test01() throws ClassNotFoundException
	{
		LoggerAdaptor logger = CommonLogger.getLoggerAdaptor().getLogger(Driver.class);
		TestIF testIf = SQLInterfaceFactory.newInstance().create(TestIF.class);
		List<Common_k_kanri_file> result =  testIf.select();
		for(Common_k_kanri_file f : result)
		{
			logger.info("{}", f);
		}
	}
	public static void test02() throws ClassNotFoundException
	{
		LoggerAdaptor logger = CommonLogger.getLoggerAdaptor().getLogger(Driver.class);
		TestIF2 testIf = SQLInterfaceFactory.newInstance().create(TestIF2.class);
		List<Common_k_kanri_file> result =  testIf.select();
		for(Common_k_kanri_file f : result)
		{
			logger.info("{}", f);
		}
	}
}
