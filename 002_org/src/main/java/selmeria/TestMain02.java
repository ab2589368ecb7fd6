/*
 * Only constructs a tools xml Context and prints an empty line.
 */
package selmeria;

import org.galnelia.nuda.tools.xml.Context;

public class TestMain02
{
	public static void main(String[] args)
	{
		new Context();
		System.out.println();
	}
}
