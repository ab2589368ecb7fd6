/*
 * Runs Driver.test01 with System.err captured and keeps only the text after " - " on INFO lines
 * from the selmeria.v2.Driver logger. Three rows are expected: the first must match in full and
 * the third by its leading key fields. The test depends on the logger writing to System.err in
 * this layout.
 */
package selmeria.v2;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

public class DriverTest extends TestCase {

	/** TestIF's query file names the connection; the factory opens it, as with no connection given. */
	public void testTest01LogsTheRowsThroughTheQueryFilesConnection() throws Exception {
		PrintStream err = System.err;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setErr(new PrintStream(buffer, true, "UTF-8"));
		try {
			Driver.test01();
		} finally {
			System.setErr(err);
		}
		List<String> logged = new ArrayList<String>();
		for (String line : buffer.toString("UTF-8").split("\\R")) {
			if (line.contains("INFO selmeria.v2.Driver - ")) {
				// indexOf finds the first " - ", and + 3 skips exactly that separator, keeping the
				// logged message as written.
				logged.add(line.substring(line.indexOf(" - ") + 3));
			}
		}
		assertEquals(3, logged.size());
		assertEquals("Common_k_kanri_file [kanri_file_kino_no=K001, column_id=C01, column_nm=管理番号, column_value=0001, "
				+ "column_biko=先頭の項目, ins_datetime=2012-04-01 09:00:00, upd_datetime=2012-04-01 09:00:00]", logged.get(0));
		assertTrue(logged.get(2), logged.get(2).startsWith("Common_k_kanri_file [kanri_file_kino_no=K002, column_id=C01"));
	}
}
