package oracle.ocvs;

import java.io.InputStream;
import java.io.PrintStream;

/**
 * The standard streams of a command, and the answer to whether it was cancelled.
 */
public class OCVSProcessIO {
    public final InputStream _in;
    public final PrintStream _out;
    public final PrintStream _err;

    private volatile boolean _cancelled;
    private OCVSPrompter _prompter;

    public OCVSProcessIO(InputStream in, PrintStream out, PrintStream err) {
        super();
        _in = in;
        _out = out;
        _err = err;
    }

    /**
     * Marks the command as cancelled, so that the interruption that follows is not reported as an
     * error.
     */
    public void cancel() {
        _cancelled = true;
    }

    public boolean isCancelled() {
        return _cancelled;
    }

    public synchronized OCVSPrompter getPrompter() {
        if (_prompter == null) {
            _prompter = new OCVSPrompter(this);
        }
        return _prompter;
    }
}
