/*
 * Test event with type string event02 that compares equal to every other event.
 */
package selmeria;

import org.galnelia.nuda.mapper.event.SQLInterfaceEvent;

public class TestSQLEvent02 implements SQLInterfaceEvent
{
	@Override
	public int compareTo(SQLInterfaceEvent o)
	{
		return 0;
	}

	@Override
	public String eventType()
	{
		return "event02";
	}

}
