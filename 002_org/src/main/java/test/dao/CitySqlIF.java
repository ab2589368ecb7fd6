/*
 * Declares the city and country queries that Driver obtains through SQLInterfaceFactory.create.
 */
package test.dao;

import java.util.List;

import org.galnelia.nuda.mapper.s2.S2Component;

import test.CityVo;
import test.CountryVo;

@S2Component
public interface CitySqlIF
{
	
	public List<CityVo> select();
	
	public CityVo selectById(CityVo id);
	
	public List<CountryVo> selectAllCountry();

}
