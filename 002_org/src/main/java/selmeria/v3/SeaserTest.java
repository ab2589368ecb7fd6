/*
 * Starts the Seasar2 singleton container, gets the CitySqlIF component by name and logs each
 * country that selectAllCountry returns, then gets the same interface again by class.
 */
package selmeria.v3;

import java.util.List;

import org.galnelia.nuda.logger.CommonLogger;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

import test.CountryVo;
import test.dao.CitySqlIF;

public class SeaserTest
{
	public static void main(String[] args)
	{
		SingletonS2ContainerFactory.init();
		CitySqlIF intf = (CitySqlIF) SingletonS2ContainerFactory.getContainer().getComponent("CitySqlIF");
		List<CountryVo> result = intf.selectAllCountry();
		for(CountryVo vo : result)
		{
			CommonLogger.getLoggerAdaptor().getLogger(SeaserTest.class).info("{}", vo);
		}
		intf = (CitySqlIF) SingletonS2ContainerFactory.getContainer().getComponent(CitySqlIF.class);
	}
}
