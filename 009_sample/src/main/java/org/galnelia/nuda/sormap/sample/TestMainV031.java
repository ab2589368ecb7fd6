package org.galnelia.nuda.sormap.sample;

import java.sql.SQLException;
import java.util.ArrayList;

import org.galnelia.nuda.mapper.SQLInterfaceFactory;

public class TestMainV031 {
	
	public static void main(String[] args) {
		SampleInterface intf = SQLInterfaceFactory.newInstance().create(SampleInterface.class);
		intf.useManualTransaction(true);
		intf.useAutoCommit(false);
		
		intf.update(new ArrayList<TestSchemeBean>());
		
		// A failed commit triggers rollback; only a rollback failure is printed.
		try {
			intf.commit();
		} catch (SQLException e) {
			
			try {
				intf.rollback();
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
			
		}
		
		
	}
}
