/*
 * Runs RegexProcessorDousaTest.test001 with a capturing handler on the logger named
 * RegexProcessorDousaTest, and expects exactly one logged message with the given text.
 */
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import junit.framework.TestCase;

public class RegexProcessorDousaTestTest extends TestCase {

    public void testTest001InjectsTheLoggerAndLogs() {
        final List<String> messages = new ArrayList<String>();
        Logger logger = Logger.getLogger("RegexProcessorDousaTest");
        // Level.ALL keeps the logger from filtering the record by level before it reaches the
        // handler.
        logger.setLevel(Level.ALL);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                // getMessage gives the raw message, so any parameters are not substituted.
                messages.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });

        new RegexProcessorDousaTest().test001();

        assertEquals(1, messages.size());
        assertEquals("ログのテストです！！！", messages.get(0));
    }
}
