package oracle.ojc.compiler;

/*
 * One catch clause of a try-catch statement; the clauses of a
 * statement are chained through next.
 */
final class CatchDescriptor {

    /* The next catch block of the try-catch statement */
    CatchDescriptor next;

    /* CatchDescriptor position */
    int pos;

    /* The local exception variable of the catch block */
    LocalVariableSymbol catchVariable;

    /* The statement(s) part of the catch block */
    StatementList catchBody;

    /* Whether it catches exceptions or not. */
    boolean catchesExceptions;

    /* Constructor */
    CatchDescriptor(int pos,
                    LocalVariableSymbol catchVariable,
                    StatementList catchBody) {
        // The constructor leaves next as null and catchesExceptions as false. The owner sets them
        // after construction, linking each clause in order.
        this.pos = pos;
        this.catchVariable = catchVariable;
        this.catchBody = catchBody;
    }
}
