package oracle.ojc.compiler;

import java.util.BitSet;

import oracle.ojc.interfaces.ErrorInfo;
import oracle.ojc.interfaces.Storage;

/**
 * A Message of warning severity. The table warnings tells, by message number, which warnings are
 * switched on.
 */
final class Warning extends Message {
    /** Bit n set: warning number n is reported. Covers all message numbers up to 2999. */
    static BitSet warnings = new BitSet(3000);

    Warning(Storage storage, ErrorInfo message, int pos) {
        super(storage, message, pos);
    }
    Warning(Storage storage, ErrorInfo message, int pos, String arg1) {
        super(storage, message, pos, arg1);
    }
    Warning(Storage storage, ErrorInfo message, int pos, String arg1, String arg2) {
        super(storage, message, pos, arg1, arg2);
    }
    Warning(Storage storage, ErrorInfo message, int pos, String arg1, String arg2, String arg3) {
        super(storage, message, pos, arg1, arg2, arg3);
    }

    /**
     * Every warning on, except deprecation (-deprecation) and the ones that only -Xlint turns on.
     */
    static void defaultAllWarnings() {
        enableAllWarnings();
        disableWarning(Message.warningIsDeprecated.getNumber());
        disableWarning(Message.warningFallThrough.getNumber());
        disableWarning(Message.warningUnterminatedFinally.getNumber());
        disableWarning(Message.warningNoSerialVersionUID.getNumber());
        disableWarning(Message.warningUncheckedConversion.getNumber());
        disableWarning(Message.warningDirectoryDoesntExist.getNumber());
        disableWarning(Message.warningZipFileNotUsed.getNumber());
    }

    static void enableAllWarnings() {
        warnings.set(0, warnings.size());
    }

    static void disableAllWarnings() {
        warnings.clear();
    }

    static void enableWarning(int number) {
        if (number >= 0)
            warnings.set(number);
    }

    static void disableWarning(int number) {
        if (number >= 0)
            warnings.clear(number);
    }
}
