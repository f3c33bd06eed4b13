package oracle.ojc.interfaces;

/**
 * The number, text and help context of one compiler message. The text is final: any %1 to %3
 * arguments have already been filled in, or it is the template itself.
 */
public class ErrorInfo {
    private int number;
    private String message;
    private String helpContext;

    public ErrorInfo(int number, String message) {
        this(number, message, null);
    }

    public ErrorInfo(int number, String message, String helpContext) {
        this.number = number;
        this.message = message;
        this.helpContext = helpContext;
    }

    public int getNumber() {
        return number;
    }

    public String getMessage() {
        return message;
    }

    public String getHelpContext() {
        return helpContext;
    }
}
