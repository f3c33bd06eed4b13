package oracle.ocvs;

/**
 * An option as scanned from the command line: its letter, which occurrence of that letter it is
 * (from 1), and its argument if it takes one.
 */
public class OCVSCommandOption {
    private final char _id;
    private final int _occurrence;
    private String _argument;

    public OCVSCommandOption(char id, int occurrence) {
        _id = id;
        _occurrence = occurrence;
    }

    public char getId() {
        return _id;
    }

    public int getOccurrence() {
        return _occurrence;
    }

    public String getArgument() {
        return _argument;
    }

    public void setArgument(String argument) {
        _argument = argument;
    }
}
