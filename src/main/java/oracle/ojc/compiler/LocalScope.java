package oracle.ojc.compiler;

/**
 * This class represents a local scope. These are scopes which occur on the
 * stack as the compiler is doing resolution and checking. They can be used to
 * hold, for example, local variables inside a method or block.
 */
abstract class LocalScope extends Scope {
    /**
     * Must be set before any lookup; lookups and isSubScopeOf always go on to it when this scope
     * fails, with no null check.
     */
    Scope outerScope;

    LocalScope(byte kind, int size, Parser parser) {
        super(kind, size, parser);
    }

    /**
     * Searches this scope first, so a local name hides one with the same name in outer scopes.
     */
    Symbol lookupSymbol(Identifier identifier, boolean ignoreImports) {
        Symbol symbol = lookupSymbolInScope(identifier, ignoreImports);
        if (symbol != null) {
            return symbol;
        }
        return outerScope.lookupSymbol(identifier, ignoreImports);
    }

    /**
     * A scope counts as a sub-scope of itself. Otherwise the chain of outer scopes is walked.
     */
    boolean isSubScopeOf(Scope scope) {
        if (this == scope) {
            return true;
        }
        return outerScope.isSubScopeOf(scope);
    }

    Scope getOuterScope() {
        return outerScope;
    }
}
