package oracle.ojc.compiler;
import java.util.ArrayList;

final class Parser
{
	//////////////////////////////////////////////////////////////////

	/** The compiler options. */
	Options options;

	/** The scanner for parsing. */
	Scanner scanner;

	/** The current token. */
	Token token;

	/** Marks that an error was found. */
	boolean errorFound;

	/** The current annotation. */
	Annotation currentAnnotation;

	/** The list of local variables declared in a for statement. */
	ArrayList forStatementDeclList;

	/** The current scope. */
	Scope currentScope;

	/** The current class symbol. */
	RawClassSymbol currentClassSymbol;

	/** The current method symbol. */
	MethodSymbol currentMethodSymbol;

	/** Marks that an explicit constructor invocation is being parsed. */
	boolean parsingExplicitConstructorInvoke;

	/** The current statement list being built in the method being parsed. */
	StatementList statementList;

	/** An estimate of the current number of lines in the method being parsed. */
	int estimatedLineCount;

	//////////////////////////////////////////////////////////////////

	/**
	 * The first token of the expression must be a '{'.
	 * Parse an array initializer expression assuming it is for an array of
	 * the given type. Generate an ArrayInitializerExpression holding a NewExpression.
	 */
	private Expression parseArrayInitializer(TypeSymbol arrayType)
	{
		assert token.kind == 80;	// '{'

		ArraySymbol arrayT;
		int dim;
		if (!(arrayType instanceof ArraySymbol)) {
			error(Message.errorArrayRequired, token.pos, false, arrayType.errorName());
			// For recovery, a one-dimensional array of the error type is used, so the elements can
			// still be parsed.
			arrayT = (ArraySymbol)ArraySymbol.getArrayType(TypeSymbol.errorSymbol, 1);

			// Best guess
			dim = 1;
		}
		else {
			arrayT = (ArraySymbol)arrayType;
			dim = arrayT.dimension;
		}

		assert dim > 0;

		int defaultPos = token.pos;
		int countInitializers = 0;
		ExpressionList exprListEnd = null;
		ExpressionList exprList = null;
		Expression expr;
		while (true) {
			// Scanning past the '{' or ',' and finding '}' ends the list. As a result, both '{}'
			// (zero initializers) and a trailing comma as in '{1, 2,}' are accepted.
			if (scanner.scan() == 81) {	// '}'
				// End of the array initializer, get next token
				scanner.scan();
				break;
			}

			if (token.kind == 80) {	// '{'
				// Nested array initializer
				expr = parseArrayInitializer(ArraySymbol.getArrayType(arrayT.baseType, dim - 1));
			}
			else {
				expr = parseExpression(2);
				if (expr == null) {
					Error error = error(Message.errorIllegalStartOfExpr, token.pos, false);
					expr = new ErrorExpression(error);
				}
			}
			countInitializers++;
			ExpressionList el = new ExpressionList(expr);
			if (exprList == null) {
				exprList = el;
				exprListEnd = el;
			}
			else {
				exprListEnd.next = el;
				exprListEnd = el;
			}

			if (token.kind == 81) {	// '}'
				// Exit loop after getting next token
				scanner.scan();
				break;
			}

			if (token.kind != 62) {	// ','
				syntaxError((byte)1, (byte)62);
			}
		}

		// The array length is the number of initializers read, so '{a, b, c}' becomes a new array
		// of length 3.
		expr = new IntConstantExpression(0, TypeSymbol.intSymbol, countInitializers);
		NewExpression newExpr = new NewExpression(defaultPos, arrayT, null, new ExpressionList(expr));
		return new ArrayInitializerExpression(newExpr, exprList, defaultPos);
	}

	/**
	 * Parse variable declaration(s) and assignments, create assignment statements.
	 * typeSymbol
	 * - identifier
	 * - [] arrayDims
	 * {, identifier arrayDims} ...
	 * @param typeSymbol Variable type for the declaration.
	 * @param tpos The position of the type.
	 * @param access The access modifiers.
	 * @param mpos The position of the modifiers.
	 */
	private void parseVariableDeclaration(TypeSymbol typeSymbol, int tpos, short access, int mpos)
	{
		// Limit the allowed access modifiers to final.
		checkAllowedAccessModifiers(mpos, access, (short)16);

		if (options.sourceJDKVersion >= 150) {
			// Actual type arguments are attached only to unresolved class types, and only for
			// source 150 or later.
			if (token.kind == 89 && typeSymbol instanceof UnresolvedClassSymbol) {	// '<'
				// Parse the actual type parameters
				TypeVariableList typeVariableList = parseActualTypeParameterList();
				UnresolvedClassSymbol classSymbol = (UnresolvedClassSymbol)typeSymbol;
				assert classSymbol.typeVariableList == null;
				classSymbol.typeVariableList = typeVariableList;
			}
		}

		// Array levels of [] that are part of the variable type
		int dimCount = 0;
		while (token.kind == 76) {	// '['
			if (scanner.scan() != 77) {	// ']'
				syntaxError((byte)1, (byte)77);
			}
			else {
				dimCount++;
			}

			// Get next token
			scanner.scan();
		}
		if (dimCount > 0) {
			typeSymbol = ArraySymbol.getArrayType(typeSymbol, dimCount);
		}

	    while(true) {
			checkIdentifierNewerKeywordsConflict();
			if (token.kind != 10) {	// identifier
				// error
				syntaxError((byte)1, (byte)10);
				return;
			}

			int idPos = token.pos;
			Identifier identifier = token.id;
	
			// Check if it was already declared as a variable of the current method
			Symbol symbol = currentScope.lookupSpecificSymbol(identifier, 64, false);
			if (symbol != null &&
				((MethodVariableSymbol)symbol).methodSymbol == currentMethodSymbol)
			{
				error(Message.errorDuplicateDefinition, token.pos, false,
					symbol.errorName() +
					" " + Message.inString + " " +
					currentMethodSymbol.errorName());
			}
	
			// Array levels of [] that are part of the name
			dimCount = 0;
			// Brackets after the name add to those after the type, so 'int[] a[]' declares a
			// two-dimensional array.
			while (scanner.scan() == 76) {	// '['
				if (scanner.scan() != 77) {	// ']'
					syntaxError((byte)1, (byte)77);
				}
				else {
					dimCount++;
				}
			}
			TypeSymbol type = typeSymbol;
			if (dimCount > 0) {
				type = ArraySymbol.getArrayType(type, dimCount);
			}
			// With no current method there is nowhere to allocate slots, so the remaining
			// declarators are skipped. This happens only after an error.
			if (currentMethodSymbol == null) {
				assert errorFound;	// Syntactic or semantic error occured
				break;
			}
	
			// Create the local variable.
			LocalVariableSymbol localVar = new LocalVariableSymbol(idPos,
														currentMethodSymbol,
														identifier,
														type,
														tpos,
														access,
														currentAnnotation,
														currentMethodSymbol.localVarCount++);
	
			// Add to the list of local variables
			currentMethodSymbol.cmd.localVariables.add(localVar);
	
			// Enter into the parsing scope for semantic analysis in the correct
			// scope
			currentScope.enterSymbol(localVar);

			// Enter into the for declaration list if in a for statement.
			if (forStatementDeclList != null)
				forStatementDeclList.add(localVar);
	
			// Increment again if long or double since they need 2 offsets
			if ((type.typeClass & 0x28) != 0) {
				currentMethodSymbol.localVarCount++;

				(currentMethodSymbol.cmd.localVariables).add(null);
			}
	
			// Have initialized variable, so create assignment
			if (token.kind == 64) {	// '='
				int pos = token.pos;
	
				// Parse initializer; final variables also keep it in the
				// local variable itself
				Expression expr;
				if (scanner.scan() == 80) {	// '{'
					// Array initialization
					expr = parseArrayInitializer(type);
				}
				else {
					expr = parseExpression(2);
					if (expr == null) {
						Error error = error(Message.errorIllegalStartOfExpr,
										token.pos, false);
						expr = new ErrorExpression(error);
					}

					// Only final variables with a non-array initializer keep it. An array
					// initializer is never stored here.
					if ((access & 0x10) != 0)
						localVar.initializer = expr;
				}
	
				// Create the assignment statement
				expr = new AssignmentExpression(pos,
										new MethodVariableExpression(idPos,
																localVar),
										expr);
				// A declarator without '=' produces no statement at all; only the slot and the
				// scope entry are created.
				statementList.add(new ExpressionStatement(statementList, idPos, expr));
			}
	
			// Check for next declaration or end of declaration
			if (token.kind != 62)	// ','
				break;
			scanner.scan();
	    }
	}

	/** Parse the statements of a block up to and including its '}'. */
	private void parseBlock()
	{
		try {
			for (;;) {
				if (token.kind == 9) {	// end of file
					syntaxError((byte)2, (byte)81);
				}
				if (token.kind == 81)	// '}'
					break;
				parseStatement(true);
			}
		}
		catch (SyntaxErrorEndOfBlock e) {
			// Parsing resumes at the '}' of the block after a syntax error.
		}

		// Get next token
		currentMethodSymbol.cmd.lastLine = (short)Scanner.positionToLine(token.pos);
		scanner.scan();
	}
	
	/** Parse the statements of a block in a new scope. */
	private void parseBlockNewScope()
	{
		// Need to parse statements, so create scope
		Scope scope = new BlockScope(currentScope, this);

		// Save current scope and set the newly created one so statements and
		// anonymous type definitions are properly registered
		Scope outerScope = currentScope;
		currentScope = scope;

		try {
			parseBlock();

			if (options.localVariables)
				statementList.add(new EndOfScopeStatement(statementList, scope));
		}
		catch (SyntaxError e) {
			throw e;
		}
		finally {
			// The finally block restores the outer scope even when a syntax error propagates. The
			// end-of-scope statement is added only when the block parsed without an exception.
			assert currentScope == scope;

			// Get back to the outer scope
			currentScope = outerScope;
		}
	}

	/** Get the this$ identifier for this class at the given level. */
	private Identifier getThisDollarIdentifier(RawClassSymbol classSymbol, int depth)
	{
		assert classSymbol.isNonStaticInnerClass() || errorFound;
		// The name is "this", then Identifier.dollarString, then the inner class depth, then one
		// '$' per extra level. For example, depth 2 appends "$$" after the number.
		String thisDollarString = "this" + Identifier.dollarString;
		thisDollarString += classSymbol.findInnerClassDepth();
		while (--depth >= 0)
			thisDollarString += "$";
		return Identifier.getIdentifier(thisDollarString);
	}

	/** Get the this$ identifier for this class. */
	private Identifier getThisDollarIdentifier(RawClassSymbol classSymbol)
	{
		int depth = 0;
		for (;;) {
			Identifier identifier = getThisDollarIdentifier(classSymbol, depth);
			FieldSymbol fieldSymbol = (FieldSymbol)classSymbol.classScope.lookupSpecificSymbolInScope(
										identifier, 2, true);
			// A compiled class accepts a name that is absent or carries flag 0x20. A class being
			// compiled accepts only a name whose field exists and is synthetic. In both cases a
			// user field with the same name pushes the search to the next depth.
			if (classSymbol.isCompiled()) {
				if (fieldSymbol == null ||
					(fieldSymbol.flags & 0x20) != 0)
				{
					return identifier;
				}
			}
			else {	// in project
				if (fieldSymbol != null &&
					fieldSymbol.isSynthetic())
				{
					return identifier;
				}
			}

			// Increase depth and try again
			depth++;
		}
	}

	/** Get the synthetic this$ symbol. */
	FieldSymbol getThisDollarSymbol(RawClassSymbol classSymbol)
	{
		// This assumes the synthetic field was already entered; the lookup never creates it.
		FieldSymbol fieldSymbol = (FieldSymbol)classSymbol.classScope.lookupSymbol(getThisDollarIdentifier(classSymbol), false);
		assert fieldSymbol != null;
		return fieldSymbol;
	}

	/** Parse an explicit constructor invocation. */
	private void parseExplicitConstructorInvocation(MethodSymbol methodSymbol,
								int defaultPos)
	{
		boolean isSuper = false;
		RawClassSymbol classSymbol = methodSymbol.definingClass;

		// For enum constructors, pass on the synthetic arguments of this
		// constructor
		ExpressionList exprList = null;
		TypeVariableList typeVariableList = null;
		if (classSymbol.isEnum()) {
			// Enum constructors already hold their two synthetic arguments in slots 1 and 2, with
			// slot 0 being 'this'. They are passed on unchanged to this() or super().
			exprList = new ExpressionList(
								new MethodVariableExpression(0,
									(MethodVariableSymbol)methodSymbol.cmd.localVariables.get(1)));
			exprList.next = new ExpressionList(
								new MethodVariableExpression(0,
									(MethodVariableSymbol)methodSymbol.cmd.localVariables.get(2)));
		}

		// Parse the actual type parameters
		if (token.kind == 89 && options.sourceJDKVersion >= 150)	// '<'
			typeVariableList = parseActualTypeParameterList();

		Expression expr;
		switch (token.kind) {
		case 53:	// this
		case 50:	// super
			if (classSymbol.isEnum() && token.kind == 50) {
				error(Message.errorCannotCallSuperInEnum, token.pos, false);
			}

			isSuper = token.kind == 50;
			// Peeking without consuming lets 'this.x = ...' or 'super.m()' fall through to the
			// else branch. That branch parses them as ordinary statements after an implicit
			// super().
			if (scanner.scanAhead() == 101) {	// '('
				// It's an initializer, scan and get the '('
				scanner.scan();
				assert token.kind == 101;

				defaultPos = token.pos;

				UnresolvedSymbol unresolvedSymbol = new UnresolvedSymbol(0, currentScope, Identifier.initializerIdentifier);

				// Parse this() or super()
				if (isSuper)
					expr = new SuperExpression(defaultPos, currentClassSymbol, null);
				else {
					// Marks the constructor as delegating to this().
					methodSymbol.flags |= 2;
					expr = new ThisExpression(defaultPos, currentClassSymbol);
				}

				// Need to keep the state so that syntax errors occur correctly
				boolean saveParsingExplicitConstructorInvoke = parsingExplicitConstructorInvoke;
				parsingExplicitConstructorInvoke = true;
				InvokeExpression invokeExpr;
				try {
					// Parse actual parameters and create invocation expression
					invokeExpr = parseActualParameterList(defaultPos,
															unresolvedSymbol,
															typeVariableList,
															expr,
															exprList);

					// Mark this explicit constructor call as super() or this()
					invokeExpr.flags |= isSuper ? 2 : 1;
				}
				finally {
					// Restore previous flag
					parsingExplicitConstructorInvoke = saveParsingExplicitConstructorInvoke;
				}

				statementList.add(new ExpressionStatement(statementList, defaultPos, invokeExpr));

				if (token.kind != 63)	// ';'
					syntaxError((byte)2, (byte)63);
				else
					scanner.scan();
			}
			else {
				// Not an initializer invocation, so add implicit super().
				addImplicitSuperConstructorInvoke(classSymbol,
												defaultPos,
												statementList,
												exprList);

				// Parse the statement
				expr = parseExpression(2);
				if (expr == null) {
					error(Message.errorIllegalStartOfExpr, token.pos, false);
					syntaxError((byte)2);
				}
				else {
					statementList.add(new ExpressionStatement(statementList, expr.pos, expr));

					if (token.kind != 63)	// ';'
						syntaxError((byte)2, (byte)63);
					else
						scanner.scan();
				}
			}
			break;

		default:
			// Not an initializer invocation, so add implicit super().
			addImplicitSuperConstructorInvoke(classSymbol,
											defaultPos,
											statementList,
											exprList);
			break;
		}
	}

	/**
	 * Make the synthetic field name for a local variable.  The name is 'v',
	 * one '$' per level and the name of the local variable.
	 */
	private Identifier getSyntheticFieldForLocalName(MethodVariableSymbol localVar,
													int depth)
	{
		// For example, a local named count at depth 2 gives "v", two dollar characters, then
		// "count".
		StringBuffer sb = new StringBuffer("v");
		while (--depth >= 0)
			sb.append(Identifier.dollarCharacter);
		sb.append(localVar.identifier.name);
		return Identifier.getIdentifier(sb.toString());
	}

	/**
	 * Lookup the synthetic field that is used to represent a local variable
	 * in the method of an inner class.  A field with the same name may exist
	 * with another type; then the next level is tried.
	 */
	FieldSymbol lookupSyntheticFieldForLocalInInnerClass(InnerClassSymbol innerClassSymbol,
															MethodVariableSymbol localVar)
	{
		// Try the levels starting with 1
		int depth = 1;
		for (;;) {
			Identifier identifier = getSyntheticFieldForLocalName(localVar, depth);
			FieldSymbol fieldSymbol = (FieldSymbol)innerClassSymbol.classScope.lookupSpecificSymbolInScope(
																			identifier,
																			2,
																			true);
			// The search order matches getSyntheticFieldForLocalInInnerClass, so both agree on the
			// name. This method returns null instead of creating a field.
			if (fieldSymbol == null ||
				fieldSymbol.type == localVar.type &&
				(fieldSymbol.flags & 0x10) != 0)
			{
				// Not found, or right type and marked as created for a local
				return fieldSymbol;
			}

			// Try the next depth
			depth++;
		}
	}

	/**
	 * Get the synthetic field that is used to represent a local variable in the
	 * method of an inner class, create it if necessary.  A field with the same
	 * name may exist with another type; then the next level is tried.
	 */
	FieldSymbol getSyntheticFieldForLocalInInnerClass(MethodVariableSymbol localVar)
	{
		InnerClassSymbol innerClassSymbol = (InnerClassSymbol)
						(currentClassSymbol.getTopLevelClass(localVar.methodSymbol));

		// Try the levels starting with 1
		int depth = 1;
		for (;;) {
			Identifier identifier = getSyntheticFieldForLocalName(localVar, depth);
			FieldSymbol fieldSymbol = (FieldSymbol)innerClassSymbol.classScope.lookupSpecificSymbolInScope(
																			identifier,
																			2,
																			true);
			// The first free name at any depth is taken. Fields of another type, or fields not
			// marked 0x10, only cause the search to go one level deeper.
			if (fieldSymbol == null) {
				// Need to add field and argument to the inner class
				fieldSymbol = addSyntheticField(innerClassSymbol,
												identifier,
												localVar.type,
												(short)18);
				fieldSymbol.flags |= 0x10;

				innerClassSymbol.addHiddenFinalLocalArgument(
												localVar,
												fieldSymbol);

				localVar.flags |= 1;

				return fieldSymbol;
			}
			if (fieldSymbol.type == localVar.type &&
				(fieldSymbol.flags & 0x10) != 0)
			{
				// Right type and marked as created for a local
				return fieldSymbol;
			}

			// Try the next depth
			depth++;
		}
	}

	/**
	 * Get the reference for a local variable in an inner class of a method,
	 * creating the synthetic field if necessary.
	 */
	private UnresolvedSymbol getReferenceForLocalInInnerClass(
											MethodVariableSymbol localVar,
											int position)
	{
		// Ensure that the field is created to hold the local variable
		FieldSymbol fieldSymbol = getSyntheticFieldForLocalInInnerClass(localVar);

		// Return the unresolved symbol that will be resolved to the field name
		return new UnresolvedSymbol(position,
									currentScope,
									fieldSymbol.identifier);
	}

	/**
	 * Add a new synthetic field to the class with the given name, access
	 * and type.
	 */
	FieldSymbol addSyntheticField(RawClassSymbol classSymbol,
										Identifier identifier,
										TypeSymbol typeSymbol,
										short access)
	{
		// 0x1000 is the class-file synthetic access flag, and it is set only when targeting 150 or
		// later.
		if (options.targetJDKVersion >= 150)
			access |= 0x1000;

		FieldSymbol fieldSymbol = new FieldSymbol(0, classSymbol, identifier,
												typeSymbol, 0, access, null);
		fieldSymbol.flags |= 0xffffa001;

		// Add field to the class symbol
		classSymbol.classScope.enterSymbol(fieldSymbol);
		classSymbol.addField(fieldSymbol);

		return fieldSymbol;
	}

	/** Add a return statement if the end of the method can be reached. */
	void addReturnStatement(MethodSymbol methodSymbol, StatementList statementList)
	{
		Statement lastStatement = statementList.last;
		if (lastStatement == null ||
			lastStatement.canReachNextStatement(false))
		{
			// Can get to the end of the execution list, so check for valid result
			// type.
			if (methodSymbol.resultType.typeKind == 1) {
				Statement returnStmt = new ReturnStatement(statementList, 0, null);

				// When the last statement is of kind 21, the return goes before it so that
				// statement stays last.
				if (lastStatement != null && lastStatement.kind == 21) {
					// Insert the return before the last statement
					if (statementList.first == lastStatement)
						statementList.first = returnStmt;
					else
						lastStatement.prev.next = returnStmt;

					returnStmt.next = lastStatement;
				}
				else
					statementList.add(returnStmt);
	
				estimatedLineCount++;
			}
			else {
				error(Message.errorMissingReturn, methodSymbol.pos, false);
			}
		}
	}

	/**
	 * Add an implicit call to the super constructor.
	 */
	private void addImplicitSuperConstructorInvoke(RawClassSymbol classSymbol,
												int pos,
												StatementList statementList,
												ExpressionList argumentList)
	{
		// A class without a superclass gets no implicit constructor call.
		if (classSymbol.superClass != null) {
			// The unresolved symbol is for the initializer
			UnresolvedSymbol unresolvedSymbol = new UnresolvedSymbol(0, currentScope, Identifier.initializerIdentifier);

			InvokeExpression invokeExpr = new InvokeExpression(pos, unresolvedSymbol, null,
										new SuperExpression(pos, classSymbol, null), argumentList);

			// Mark this as a super constructor call
			invokeExpr.flags |= 2;

			statementList.add(new ExpressionStatement(statementList, pos, invokeExpr));
		}
	}

	/**
	 * The first token of the expression is a '{'.
	 */
	private void parseMethodBody(MethodSymbol methodSymbol)
	{
		assert token.kind == 80;	// '{'
		int pos = token.pos;

		// Skip over the left brace
		scanner.scan();

		MethodSymbol prevMethodSymbol = currentMethodSymbol;
		currentMethodSymbol = methodSymbol;

		// Create a new statement block for the method
		StatementList prevStatementList = statementList;
		statementList = new StatementList();

		// If a constructor, need to generate any explicit this() or super() statement
		if (methodSymbol.isConstructor())
			parseExplicitConstructorInvocation(methodSymbol, pos);

		try {
			parseBlock();

			if (options.localVariables)
				statementList.add(new EndOfScopeStatement(statementList, currentScope));

			// Save the statements in the method
			methodSymbol.cmd.statementList = statementList;
		}
		catch (SyntaxError e) {
			throw e;
		}
		finally {
			currentMethodSymbol = prevMethodSymbol;
			statementList = prevStatementList;
		}
	}

	/**
	 * Parse the formal parameters of a method declaration, starting at the '('.
	 * formalParameter:
	 * modifiers type [...] identifier arrayDims
	 */
	private void parseFormalParameters(MethodSymbol methodSymbol)
	{
		assert token.kind == 101;	// '('

		short localVarCount = methodSymbol.localVarCount;
		short argCount = methodSymbol.argCount;

		// Position at end of parameter list
		ArgumentVariableList argumentList = methodSymbol.argumentList;
		ArgumentVariableList argumentListEnd = argumentList;
		if (argumentListEnd != null) {
			for ( ; argumentListEnd.next != null; argumentListEnd = argumentListEnd.next)
				;
		}

		// Initialize ellipses position
		int ellipsesPos = 0;

		// Create a 'this' slot if non-static member function
		if ((methodSymbol.access & 8) == 0 &&
			localVarCount == 0)
		{
			localVarCount++;
			
			(methodSymbol.cmd.localVariables).add(null);
		}

		// Parse all formal parameters of this function
		if (scanner.scan() != 102) {	// ')'
			// Annotation members cannot have parameters
			if (currentClassSymbol.isAnnotation()) {
				error(Message.errorAnnotationMembersNoParms,
									token.pos,
									false);
			}

			for (;;) {
				// Modifiers on formal parameters, all but final are excluded
				short access = parseModifiers((short)-17);

				// Note the type and position for this parameter
				int tpos = token.pos;
				TypeSymbol type = parseType(true, false, true);

				// Parse varargs format
				if (options.sourceJDKVersion >= 150 &&
					token.kind == 108)	// '...'
				{
					ellipsesPos = token.pos;
					// 0x80 is the class-file varargs flag.
					methodSymbol.access |= 0x80;
					scanner.scan();
				}

				// Get and parse next token
				Identifier identifier;
				checkIdentifierNewerKeywordsConflict();
				if (token.kind != 10) {	// identifier
					error(Message.errorDifferentSymbolExpected, token.pos,
										false, Token.tokenToString((byte)10));
					// A name starting with a digit cannot match any source identifier, so this
					// placeholder cannot clash with a real parameter.
					identifier = Identifier.getIdentifier("2");
				}
				else {
					// Ensure no already existing symbol with the same name
					identifier = token.id;
					Symbol symbol = currentScope.lookupSpecificSymbolInScope(identifier, 64, false);
					if (symbol != null) {
						// Duplicate declaration error
						error(Message.errorDuplicateDefinition,
											token.pos, false,
											symbol.errorName() +
											" " + Message.inString +
											" " + methodSymbol.errorName());
					}
				}

				// Create the argument symbol
				ArgumentVariableSymbol arg = new ArgumentVariableSymbol(token.pos,
												methodSymbol,
												identifier,
												type,
												tpos,
												access,
												currentAnnotation,
												localVarCount++);

				// Add to the list of local variables
				methodSymbol.cmd.localVariables.add(arg);

				// Enter into the parsing scope
				currentScope.enterSymbol(arg);

				// Add the argument to the end of the argument list
				argCount++;
				ArgumentVariableList al = new ArgumentVariableList(arg);
				if (argumentList == null)
					argumentList = argumentListEnd = al;
				else {
					argumentListEnd.next = al;
					argumentListEnd = al;
				}
	
				// Check for [] following the name
				int dimCount = 0;
				while (scanner.scan() == 76) {	// '['
					if (scanner.scan() != 77) {	// ']'
						syntaxError((byte)1, (byte)77);
					}
					else {
						dimCount++;
					}
				}
				if (dimCount > 0)
					arg.type = ArraySymbol.getArrayType(type, dimCount);
	
				// Parse varargs format
				if (ellipsesPos != 0)
					arg.type = ArraySymbol.getArrayType(arg.type, 1);
	
				// If long or double, create the extra space
				if ((arg.type.typeClass & 0x28) != 0) {
					localVarCount++;

					// Add a place holder for the local variable offset
					(methodSymbol.cmd.localVariables).add(null);
				}
	
				if (token.kind != 62)	// ','
					break;

				// The ellipsis is reset so the error is reported only once. The varargs flag stays
				// set on the method.
				if (ellipsesPos != 0) {
					error(Message.errorEllipsesMustBeLast, ellipsesPos, false);

					// Pretend that it has been dealt with
					ellipsesPos = 0;
				}

				// Process the next one
				scanner.scan();
			}
	
			// The last parameter must be followed by a ')'.
			if (token.kind != 102)
				syntaxError((byte)1, (byte)102);
		}

		// Place result in new pointers
		methodSymbol.localVarCount = localVarCount;
		// This counts slots, not parameters. It includes the 'this' slot and the second slot of
		// each long or double: an instance method taking (int, long) gets 1 + 1 + 2 = 4.
		methodSymbol.actualArgCount = localVarCount;
		methodSymbol.argCount = argCount;
		methodSymbol.argumentList = argumentList;
	}
}
