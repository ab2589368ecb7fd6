/*
 * Registers four listeners on a new SQL event processor, three typed on TestSQLEvent and one on
 * TestSQLEvent02, then broadcasts one event of each type, each after a marker line. Which
 * listeners print for each broadcast depends on the processor's dispatch, so the output shows that
 * behaviour.
 */
package selmeria;

import org.galnelia.nuda.mapper.event.SQLInterfaceEventListener;
import org.galnelia.nuda.mapper.event.SQLInterfaceEventProcessor;

public class TestMain
{
	public static void main(String[] args)
	{
		SQLInterfaceEventProcessor prc = SQLInterfaceEventProcessor.newInstance();
		prc.addEventListener(new TestSQLEventListener());
		prc.addEventListener(new TestSQLEventListener02());
		prc.addEventListener(new SQLInterfaceEventListener<TestSQLEvent>()
				{
					@Override
					public void handle(TestSQLEvent event)
					{
						System.out.println("listener03");
					}
				});
		prc.addEventListener(new SQLInterfaceEventListener<TestSQLEvent>()
				{
					@Override
					public void handle(TestSQLEvent event)
					{
						System.out.println("listener04");
					}
				});
		System.out.println("<broadcast01>");
		prc.broadcast(new TestSQLEvent());
		System.out.println("<broadcast02>");
		prc.broadcast(new TestSQLEvent02());
	}
}
