/*
 * Symbol for a method's local variable that also stores its initializer expression; it reports the
 * shared variable kind name and annotation target 32.
 */
package oracle.ojc.compiler;

final class LocalVariableSymbol extends MethodVariableSymbol {
    Expression initializer;

    LocalVariableSymbol(int pos, MethodSymbol owner, Identifier name, TypeSymbol type, int endPos, short modifiers, Annotation annotation, short index) {
        super(pos, owner, name, type, endPos, modifiers, annotation, index);
    }

    String kindName() {
        return Message.variableString;
    }

    byte getAnnotationTarget() {
        return 32;
    }
}
