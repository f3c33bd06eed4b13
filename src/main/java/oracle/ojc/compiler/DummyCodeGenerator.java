package oracle.ojc.compiler;

/**
 * The DummyCodeGenerator class acts as the code generation of the preliminary compiler pass.<p>
 */

final class DummyCodeGenerator extends CodeGenerator {
	/**
	 * The preliminary pass emits no code, so these hooks do nothing and finish always succeeds.
	 */
	void setLabel(Label label) {
	}

	void generateClassDollarMethod() {
	}

	void generateClassInitalizerPrologue() {
	}

	boolean finish() {
		return true;
	}
}
