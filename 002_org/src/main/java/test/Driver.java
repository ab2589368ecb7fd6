/*
 * Runs the generated CitySqlIF implementation: prints every city, then the city found for an
 * id-only CityVo, then every country.
 */
package test;

import java.util.List;

import org.galnelia.nuda.mapper.SQLInterfaceFactory;

import test.dao.CitySqlIF;

public class Driver
{

	public static void main(String[] args)
	{
		CitySqlIF intf = SQLInterfaceFactory.newInstance().create(CitySqlIF.class);
		
		List<CityVo> results = intf.select();
		
		for (CityVo vo : results)
		{
			System.out.println(vo);
		}
		
		CityVo param = new CityVo();
		// Only the id is set; selectById receives the whole object as its parameter.
		param.setId(4000);
		CityVo result = intf.selectById(param);
		
		System.out.println();
		System.out.println(result);

		List<CountryVo> cResults = intf.selectAllCountry();

		for (CountryVo cvo : cResults)
		{
			System.out.println(cvo);
		}
	}

}
