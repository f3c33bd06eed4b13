/*
 * An error diagnostic over Message, with one constructor each for zero to three string arguments,
 * all passed unchanged to Message.
 */
package oracle.ojc.compiler;

import oracle.ojc.interfaces.ErrorInfo;
import oracle.ojc.interfaces.Storage;

final class Error extends Message {
    Error(Storage storage, ErrorInfo message, int pos) {
        super(storage, message, pos);
    }
    Error(Storage storage, ErrorInfo message, int pos, String arg1) {
        super(storage, message, pos, arg1);
    }
    Error(Storage storage, ErrorInfo message, int pos, String arg1, String arg2) {
        super(storage, message, pos,arg1,  arg2);
    }
    Error(Storage storage, ErrorInfo message, int pos, String arg1, String arg2, String arg3) {
        super(storage, message, pos, arg1, arg2, arg3);
    }
}
