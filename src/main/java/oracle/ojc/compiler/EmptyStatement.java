package oracle.ojc.compiler;

/**
 * The EmptyStatement node implements the single ';' statement.<p>
 */

final class EmptyStatement extends Statement {
	/**
	 * Constructor.
	 *
	 * @param parent the parent of this statement
	 * @param pos the start position
	 */
	EmptyStatement(StatementList parent, int pos) {
		super(parent, pos, (byte) 0);
	}

	/**
	 * A lone semicolon is legal but warned about, and generates no code.
	 */
	void resolveAndCheck(Parser parser) {
		parser.warning(null, Message.warningEmptyStatement, pos);
	}

	void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
	}
}
