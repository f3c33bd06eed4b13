/*
 * Gives a command access to the process I/O and prints error messages prefixed with the command
 * name, so "update" and "x" print "cvs update: x" to the error stream.
 */
package oracle.ocvs;

import java.text.MessageFormat;

public class OCVSSessionIO {
    private final OCVSProcessIO _io;
    private final String _commandId;

    public OCVSSessionIO(OCVSProcessIO io, String commandId) {
        super();
        _io = io;
        _commandId = commandId;
    }

    public OCVSProcessIO getProcessIO() {
        return _io;
    }

    public void printError(String message) {
        _io._err.println(MessageFormat.format("cvs {0}: {1}", new Object[] {_commandId, message}));
    }

}
