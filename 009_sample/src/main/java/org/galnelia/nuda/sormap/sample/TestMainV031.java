/*
 * Builds a SampleInterface with no connection option set and switches it to manual transactions
 * with auto-commit off through its own command methods. It then runs a list update and commits
 * through the same interface.
 */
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
		
		// A failed commit is printed and triggers rollback.
		try {
			intf.commit();
		} catch (SQLException e) {
			e.printStackTrace();
			
			try {
				intf.rollback();
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
			
		}
		
		
	}
}
