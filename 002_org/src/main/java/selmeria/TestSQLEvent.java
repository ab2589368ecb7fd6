/*
 * Test event with type string test that compares equal to every other event.
 */
package selmeria;

import org.galnelia.nuda.mapper.event.SQLInterfaceEvent;

public class TestSQLEvent implements SQLInterfaceEvent
{
	@Override
	public int compareTo(SQLInterfaceEvent o)
	{
		return 0;
	}

	@Override
	public String eventType()
	{
		return "test";
	}

}
