// Stand-in for the IDE's CommandProcessor: runs commands and keeps the done ones for undo.
package oracle.ide.controller;

import java.util.ArrayDeque;
import java.util.Deque;

public class CommandProcessor {
    private static final CommandProcessor INSTANCE = new CommandProcessor();
    private final Deque<Command> done = new ArrayDeque<Command>();

    public static CommandProcessor getInstance() {
        return INSTANCE;
    }

    public int invoke(Command command) throws Exception {
        int r = command.doit();
        if (r == 0)
            done.push(command);
        return r;
    }

}
