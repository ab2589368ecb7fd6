/*
 * Listener typed on TestSQLEvent that prints hello world for each event it handles.
 */
package selmeria;

import org.galnelia.nuda.mapper.event.SQLInterfaceEventListener;

public class TestSQLEventListener implements SQLInterfaceEventListener<TestSQLEvent>
{

	@Override
	public void handle(TestSQLEvent event)
	{
		System.out.println("hello world");
	}

}
