package oracle.classloader.util;

import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

/**
 * A stream handler that flushes after every record, so class-loading messages appear at once.
 * It passes every level; the logger's level decides what is written.
 */
public class AutoFlushStreamHandler extends StreamHandler {

    public AutoFlushStreamHandler(OutputStream out) {
        super(out, new SimpleFormatter());
        setLevel(Level.ALL);
    }

    public synchronized void publish(LogRecord record) {
        super.publish(record);
        flush();
    }
}
