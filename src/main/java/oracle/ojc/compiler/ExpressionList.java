package oracle.ojc.compiler;

/**
 * A singly linked list of expressions, where next is null at the end.
 */
final class ExpressionList {
    ExpressionList next;
    Expression expr;

    ExpressionList(Expression expr) { this.expr = expr; }

    /**
     * Utility returning a String of an expression-list's element-types. Can be used for formatting
     * semantic-error messages.
     */
    static String toFormalParamString(ExpressionList el) {
        // A null list produces "()".
        StringBuffer sb = new StringBuffer("(");

        // to get a nice comma-separated list
        if (el != null){
            for (;;) {
                sb.append(el.expr.getType().toString());
                el = el.next;
                if (el == null) {
                    break;
                }
                sb.append(", ");
            }
        }
        sb.append(')');

        return sb.toString();
    }
}
