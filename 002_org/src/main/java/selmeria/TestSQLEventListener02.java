/*
 * Listener typed on TestSQLEvent02 that prints listener02 for each event it handles.
 */
package selmeria;

import org.galnelia.nuda.mapper.event.SQLInterfaceEventListener;

public class TestSQLEventListener02 implements SQLInterfaceEventListener<TestSQLEvent02>
{
	@Override
	public void handle(TestSQLEvent02 event)
	{
		System.out.println("listener02");
	}
}
