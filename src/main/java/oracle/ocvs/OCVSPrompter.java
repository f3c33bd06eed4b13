package oracle.ocvs;

import java.io.BufferedReader;
import java.io.Console;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Asks the user for passwords and confirmations on the command's streams. Secrets are read
 * without echo when the command runs on the console.
 */
public class OCVSPrompter {
    private final OCVSProcessIO _io;
    private BufferedReader _reader;

    OCVSPrompter(OCVSProcessIO io) {
        super();
        _io = io;
    }

    public String promptPassword(String message) throws IOException {
        return prompt(message, true);
    }

    public String promptSsh2Password(String message) throws IOException {
        return prompt(message + ": ", true);
    }

    public String promptSsh2Passphrase(String message) throws IOException {
        return prompt(message + ": ", true);
    }

    public boolean promptSsh2YesNo(String message) throws IOException {
        return promptYesNo(message);
    }

    public boolean promptYesNo(String message) throws IOException {
        String answer = prompt(message + " (yes/no) ", false);
        return answer != null && answer.trim().toLowerCase().startsWith("y");
    }

    /**
     * @return the answer, or null at the end of the input
     */
    private String prompt(String message, boolean secret) throws IOException {
        _io._out.print(message);
        _io._out.flush();
        Console console = System.console();
        if (secret && console != null && _io._in == System.in) {
            char[] answer = console.readPassword();
            return answer != null ? new String(answer) : null;
        }
        if (_reader == null) {
            _reader = new BufferedReader(new InputStreamReader(_io._in));
        }
        return _reader.readLine();
    }
}
