/*
 * Compiles an assert statement. The constructor prepares the enclosing class once, guarded by flag
 * bit 1. It adds a synthetic boolean field and, below target 150, a class-object field and flag 8,
 * and it requests the class initializer. resolveAndCheck requires a boolean assertion and a
 * non-void detail. generateByteCode tests the synthetic field, then the assertion, and otherwise
 * constructs and throws AssertionError.
 */
package oracle.ojc.compiler;

final class AssertStatement extends Statement {

    Expression		assertion;
    Expression		detail;

    AssertStatement(StatementList parent,
		    int pos,
		    Parser parser,
		    Expression assertion,
		    Expression detail) 
    {
	super(parent, pos, (byte)18);
	this.assertion = assertion;
	this.detail    = detail;
	
	RawClassSymbol classSymbol = parser.currentClassSymbol;
	if((classSymbol.flags & 1) == 0) {
	    classSymbol.flags |= 1;
	    if(parser.options.targetJDKVersion >= 150) {
		// This replaces a shared static name, and generateByteCode reads the same static, so the
		// field reference matches the field declared here.
		Identifier.assertionsDisabledInternal =
		    Identifier.getIdentifier(Identifier.dollarString+"assertionsDisabled");
	    }
	    parser.addSyntheticField(classSymbol,
				     Identifier.assertionsDisabledInternal,
				     TypeSymbol.booleanSymbol,
				     (short)24);
	    if(parser.options.targetJDKVersion < 150) {
		parser.addSyntheticField(classSymbol,
					 Identifier.classObjectInternal,
					 parser.javaLangClassSymbol,
					 (short)8);
		classSymbol.flags |= 8;
	    }
	    classSymbol.getClassInitializer();
	}
    }

    void resolveAndCheck(Parser parser) {
	Expression expr = assertion;
	expr = expr.resolveAndCheck(parser);
	expr = checkForBooleanExpression(parser, expr);
	assertion = expr;

	expr = detail;
	if(expr != null) {
	    expr = expr.resolveAndCheck(parser);
	    TypeSymbol exprType = expr.getType();
	    // A void detail is reported, but the detail is still stored.
	    if(exprType == TypeSymbol.voidSymbol) {
		parser.error(Message.errorTypeNotAllowed,
			     expr.pos, false, exprType.errorName());
	    }
	    detail = expr;
	}
    }

    void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
	BooleanConstantExpression bcExpr = null;
	Expression expr = assertion;
	// A constant true assertion emits no code at all; a constant false one emits no condition, so
	// it throws whenever the field is zero.
	if(expr.kind == 2) {
	    bcExpr = (BooleanConstantExpression)expr;
	    if(bcExpr.bval) { 
		return;
	    }
	}

	Label label = new Label();
	RawClassSymbol classSymbol = byteCodeGenerator.methodSymbol.definingClass;
	short index =
	    byteCodeGenerator.constantPool.
	    enterConstantPoolFieldRef(classSymbol.getInternalName(),
				      Identifier.assertionsDisabledInternal.name,
				      Identifier.booleanSignature.name);
	// getstatic
	byteCodeGenerator.generate_8_16((byte)-78, index);
	// A nonzero field value jumps straight to the label, past the check.
	byteCodeGenerator.generateBranch_ifne(label);

	if(bcExpr == null) {
	    expr.generateByteCodeBranch(byteCodeGenerator, label, false);
	}

	index =
	    byteCodeGenerator.constantPool.
	    enterConstantPoolClass(Identifier.javaLangAssertionErrorInternal.name);
	// new, dup
	byteCodeGenerator.generate_8_16_8((byte)-69, index, (byte)89);
	byteCodeGenerator.incOpStackHeight(2);

	// generate the detail expression
	int depth;
	char[] signature;
	if ( detail != null ) {
	    detail.generateByteCode(byteCodeGenerator);
	    // The constructor signature follows the detail's kind. Kinds 9 and 7 take two stack slots,
	    // so they add to depth 4. All others add to depth 3.
	    switch(detail.getType().typeKind) {
	    case 9:
		depth = 4;
		signature = Identifier.voidMethodDoubleSignature.name;
		break;
	    case 7:
		depth = 4;
		signature = Identifier.voidMethodLongSignature.name;
		break;
	    case 2:
		depth = 3;
		signature = Identifier.voidMethodBooleanSignature.name;
		break;
	    case 8:
		depth = 3;
		signature = Identifier.voidMethodFloatSignature.name;
		break;
		// byte and short are autopromoted to int
	    case 3:
	    case 5:
	    case 6:
		depth = 3;
		signature = Identifier.voidMethodIntSignature.name;
		break;
	    case 4:
		depth = 3;
		signature = Identifier.voidMethodCharSignature.name;
		break;
	    default:
		depth = 3;
		signature = Identifier.voidMethodObjectSignature.name;
		break;
	    }
	    index =
		byteCodeGenerator.constantPool.
		enterConstantPoolMethodRef(Identifier.javaLangAssertionErrorInternal.name,
					   Identifier.initializerIdentifier.name,
					   signature);
	}
	else {
	    // Without a detail, only the new and dup slots are counted.
	    depth = 2;
	    index =
		byteCodeGenerator.constantPool.
		enterConstantPoolMethodRef(Identifier.javaLangAssertionErrorInternal.name,
					   Identifier.initializerIdentifier.name,
					   Identifier.voidMethodSignature.name);
	}


	
	// invokespecial, athrow
	byteCodeGenerator.generate_8_16_8((byte)-73,
					  index,
					  (byte)-65);

	// Depth equals the two new/dup slots plus the detail's slots, which the untracked
	// invokespecial and athrow would consume.
	byteCodeGenerator.setLabel(label);

	// leave the stack exactly as is we jump to the Label
	// but  don't record a stackmap entry
	byteCodeGenerator.decOpStackHeight(depth);
    }
}
