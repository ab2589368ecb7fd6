/*
 * Parses two CRLF-terminated lines into CSVRow objects with RegexProcessor, and checks each row's
 * text and its columns.
 */
package org.galnelia.nuda.tools.regex;

import java.util.List;

import junit.framework.TestCase;

public class CSVRowTest extends TestCase {

    public void testEachLineGivesARowWithItsColumns() {
        // Two lines give two rows; no row is made after the final CRLF.
        List<CSVRow> rows = new RegexProcessor().process("a,b,c\r\nd,,f\r\n", CSVRow.class);
        assertEquals(2, rows.size());
        // inputSequence holds the line without its trailing CRLF.
        assertEquals("a,b,c", rows.get(0).inputSequence);
        assertEquals(3, rows.get(0).csvRow.size());
        assertEquals("c", rows.get(0).csvRow.get(2).value);
        assertEquals("d,,f", rows.get(1).inputSequence);
        // an empty column keeps its place
        assertEquals(3, rows.get(1).csvRow.size());
        assertEquals("", rows.get(1).csvRow.get(1).value);
        assertEquals("f", rows.get(1).csvRow.get(2).value);
    }
}
