package oracle.ojc.compiler;

/**
 * The EndOfScopeStatement node implements the 'end-of-scope' statement.<p>
 */

final class EndOfScopeStatement extends Statement {
	/**
	 * the scope of this end-of-scope-statement
	 */
	Object scopeOrDeclList;

	/**
	 * Constructor.
	 *
	 * @param parent the parent of this statement
	 * @param scopeOrDeclList the scope or declaration list that was terminated
	 */
	EndOfScopeStatement(StatementList parent, Object scopeOrDeclList) {
		super(parent, 0, (byte) 21);
		assert scopeOrDeclList != null;
		this.scopeOrDeclList = scopeOrDeclList;
	}

	void resolveAndCheck(Parser parser) {
		// With data flow checking suspended, the variables declared in the closed scope are marked
		// with flag 8.
		if (parser.suspendDataFlowChecking) {
			Symbol[] declList;
			if (scopeOrDeclList instanceof Scope) {
				declList = ((Scope) scopeOrDeclList).getSymbols();
			} else {
				declList = (Symbol[]) scopeOrDeclList;
			}

			int size = declList.length;
			for (int i = 0; i < size; ++i) {
				Symbol symbol = declList[i];
				if (symbol instanceof MethodVariableSymbol) {
					MethodVariableSymbol variable = (MethodVariableSymbol) symbol;
					variable.flags |= 8;
				}
			}
		}
	}

	void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
		// The current pc marks where every local declared in this scope stops being live.
		int pc = byteCodeGenerator.generateGetPC() & 0xFFFF;
		Symbol[] declList;
		if (scopeOrDeclList instanceof Scope) {
			declList = ((Scope) scopeOrDeclList).getSymbols();
		} else {
			declList = (Symbol[]) scopeOrDeclList;
		}

		int size = declList.length;
		for (int i = 0; i < size; ++i) {
			Symbol symbol = declList[i];
			if (symbol instanceof MethodVariableSymbol) {
				MethodVariableSymbol variable = (MethodVariableSymbol) symbol;
				variable.endPC = (short) pc;
			}
		}
	}

	boolean isCodeStatement() {
		if (next == null) {
			return false;
		}

		// assume that the positions of all previous code statements inside this scope have been set.
		pos = next.pos;
		return next.isCodeStatement();
	}

	boolean canReachNextStatement(boolean strict) {
		// Marks no control flow itself, so reachability passes through from the previous
		// statement.
		return (prev != null) ? prev.canReachNextStatement(strict) : true;
	}
}
