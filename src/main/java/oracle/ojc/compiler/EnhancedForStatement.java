/*
 * Checks and emits bytecode for an enhanced for loop over an array or an Iterable. resolveAndCheck
 * resolves the expression and derives the element type: the Iterable's type argument, Object when
 * raw, or the array's component type. It then checks that the loop variable can receive that type
 * by unboxing, boxing or primitive widening, and updates the parser's definite-assignment sets
 * around the body. Array loops keep the array in its own local slot and walk an int index from
 * zero, while Iterable loops call iterator() and loop on hasNext() and next().
 * generateByteCodePrologue may run before generateByteCode, and prologueGenerated stops the array
 * from being evaluated and stored twice.
 */
package oracle.ojc.compiler;

import java.util.BitSet;

final class EnhancedForStatement extends LoopStatement {

    /**
     * Loop variable: its declared type is checked against the element type, and each iteration
     * stores the element into its varStackIndex slot.
     */
    MethodVariableSymbol localVar;
    Expression expr;
    /**
     * Set by resolveAndCheck and read by code generation: the array component type or Iterable
     * type argument, replaced by its bound when it is a type parameter. It picks the array load
     * opcode and the checkcast target, while the boxed or unboxed form used only for checking
     * stays local to resolveAndCheck.
     */
    TypeSymbol elementType;

    /**
     * Local slot that holds the evaluated array, allocated by the prologue; unused for Iterable
     * expressions.
     */
    private short arrayVar;
    /**
     * Set by the prologue and cleared by generateByteCode, so a separate prologue call is not
     * repeated and the next generation starts over.
     */
    private boolean prologueGenerated;

    EnhancedForStatement(StatementList parent, int pos, int bodyPos,
                         MethodVariableSymbol localVar, Expression expr,
                         StatementList bodyStatements) {
        super(parent, pos, bodyPos, (byte)11, bodyStatements);

        this.localVar = localVar;
        this.expr = expr;
    }

    /**
     * Installs a new SwitchLoopList as the innermost loop so break and continue in the body attach
     * to this loop; the finally block restores the outer one even if checking throws.
     */
    void resolveAndCheck(Parser p) {
        SwitchLoopList outerSwitchLoop = p.innerSwitchLoop;

        loopRec =
            new SwitchLoopList(outerSwitchLoop, null, this, p.defSet, p.posSet,
                               p.useSet);

        try {
            p.innerSwitchLoop = loopRec;

            expr = expr.resolveAndCheck(p);

            TypeSymbol exprType = expr.getType();

            // After a rejected or erroneous expression type no element-type check runs, yet the
            // loop variable still becomes defined and the body is still checked.
            if ((exprType.typeClass & ~0x3f) == 0) {
                p.error(Message.errorTypeNotAllowed, expr.pos, false,
                        exprType.errorName());
            } else if (!exprType.isErroneous()) {
                TypeSymbol localVarType = localVar.type;

                if (exprType.isClass()) { // Iterable
                    ClassSymbol exprClass = (ClassSymbol)exprType;

                    if (exprClass.equalTo(
                        p.javaLangIterableSymbol) ||
                        exprClass.implementsInterface(p.javaLangIterableSymbol)) {
                        // A class that only implements Iterable is replaced by its Iterable
                        // supertype so the type argument read below is Iterable's own, e.g. a
                        // class implementing Iterable<String> yields Iterable<String> and element
                        // type String.
                        if (!exprClass.equalTo(p.javaLangIterableSymbol))
                            exprClass =
                                    exprClass.getInterface(p.javaLangIterableSymbol);

                        assert (exprClass != null);

                        // A raw Iterable, or a parameterized one with no resolved type argument,
                        // gives Object elements.
                        if (!exprClass.isParameterizedClass()) {
                            exprType = p.javaLangObjectPcs;
                        } else {
                            ParameterizedClassSymbol pcs =
                                (ParameterizedClassSymbol)exprClass;

                            if (pcs.typeVariableList != null &&
                                pcs.typeVariableList.typeVariable != null) {
                                exprType =
                                        pcs.typeVariableList.typeVariable.refSymbol;
                                if (exprType == null)
                                    exprType = p.javaLangObjectPcs;
                            } else
                                exprType = p.javaLangObjectPcs;
                        }
                    } else {
                        p.error(Message.errorTypeNotAllowed, expr.pos, false,
                                exprType.errorName());
                        // After the error both types become int, so the primitive check below
                        // compares int with int and reports nothing further.
                        localVarType = exprType = TypeSymbol.intSymbol;
                    }
                } else { // Array type
                    assert (exprType.isArrayType());

                    ArraySymbol arraySymbol = (ArraySymbol)exprType;

                    // The element type is the array with one dimension fewer, e.g. String[][]
                    // (dimension 2) yields String[] (dimension 1).
                    exprType =
                            ArraySymbol.getArrayType(arraySymbol.baseType, arraySymbol.dimension -
                                                     1);
                }

                elementType = exprType;

                // A type-parameter element is replaced by its bound, e.g. T extends Number gives
                // Number, which code generation then loads and casts to.
                if (elementType.isTypeParameter())
                    elementType =
                            ((TypeParameterSymbol)exprType).bound;

                if (localVarType.isPrimitiveType() &&
                    !localVarType.isErroneous()) {
                    // A reference element with a primitive counterpart is compared in primitive
                    // form, e.g. Integer elements with an int variable compare as int.
                    if (exprType.isReferenceType()) {
                        TypeSymbol primitiveType =
                            BoxingExpression.getPrimitiveType(p,
                                                              exprType);

                        if (primitiveType != null)
                            exprType = primitiveType;
                    }

                    if (localVarType !=
                        exprType) { // Only a widening primitive conversion is allowed
                        // A differing type passes only if isWider holds for the variable's kind
                        // over the element's and the variable is numeric and not char, so a char
                        // or boolean variable accepts only elements of exactly its own type after
                        // unboxing.
                        if (!TypeSymbol.isWider(localVarType.typeKind,
                                                exprType.typeKind) ||
                            localVarType == TypeSymbol.charSymbol ||
                            !localVarType.isNumericType())
                            p.error(Message.errorIncompatibleTypes,
                                    expr.pos, false, exprType.errorName(),
                                    localVarType.errorName());
                    }
                } else if (localVarType.isReferenceType()) {
                    // A reference variable boxes a primitive element first, e.g. int becomes
                    // Integer, then needs assignment compatibility; only a compatible type goes on
                    // to the unchecked-conversion check.
                    if (BoxingExpression.isBoxableType(exprType))
                        exprType =
                                BoxingExpression.getBoxedType(p, exprType);

                    if (!exprType.isReferenceType())
                        p.error(Message.errorIncompatibleTypes, expr.pos,
                                false, exprType.errorName(),
                                localVarType.errorName());
                    else {
                        ReferenceTypeSymbol exprRef =
                            (ReferenceTypeSymbol)exprType;
                        ReferenceTypeSymbol localVarRef =
                            (ReferenceTypeSymbol)localVarType;

                        if (!exprRef.isAssignmentCompatible(p,
                                                            localVarRef))
                            p.error(Message.errorIncompatibleTypes,
                                    expr.pos, false, exprType.errorName(),
                                    localVarType.errorName());
                        else // Check for unchecked conversion
                            localVarType.checkForUncheckedConversion(p,
                                                                     pos,
                                                                     exprType,
                                                                     false);
                    }
                }
            }

            // The loop variable's bit, placed after the class's field bits, is set only for the
            // body; restoring the copy afterwards drops both it and anything assigned only in the
            // body, since the body may run zero times.
            BitSet defSet = (BitSet)p.defSet.clone();

            p.defSet.set(p.currentClassSymbol.cd.fieldCount +
                         localVar.varStackIndex);
            localVar.flags |= 2;

            if (bodyStatements != null)
                bodyStatements.resolveAndCheck(p);

            loopRec.insertLabels(); // Insert just needed labels

            p.defSet = defSet;

            // Possible-assignment and use sets gathered for the loop are merged into the parser's,
            // so they stay in effect after the loop.
            if (resultPosSet != null)
                p.posSet.or(resultPosSet);
            if (resultUseSet != null)
                p.useSet.or(resultUseSet);

            // Check posibility of delayed reinitializations
            checkPosibleReinitializations(p);
        } finally {
            p.innerSwitchLoop = outerSwitchLoop;
        }

        p.estimatedLineCount++;
    }

    /**
     * Only array expressions emit code here: the array is evaluated once and stored in a fresh
     * slot, while Iterables are evaluated in generateByteCode. The flag is set for either kind.
     */
    void generateByteCodePrologue(ByteCodeGenerator byteCodeGenerator) {
        prologueGenerated = true;

        TypeSymbol exprType = expr.getType();

        if (exprType.typeKind == 11) { // Array: keep the array in a local variable
            arrayVar = byteCodeGenerator.methodSymbol.localVarCount++;
            // A null entry keeps localVariables in step with the slot just taken from
            // localVarCount.
            byteCodeGenerator.methodSymbol.cmd.localVariables.add(null);

            expr.generateByteCode(byteCodeGenerator);

            byteCodeGenerator.storeLocalVariable(exprType, arrayVar);
        }
    }

    void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
        if (!prologueGenerated)
            generateByteCodePrologue(byteCodeGenerator);
        // Cleared straight away so a later generation of the same statement emits its prologue
        // again.
        prologueGenerated = false;

        TypeSymbol localVarType = localVar.type;
        TypeSymbol exprType = expr.getType();

        // Second slot: the int index for arrays, the iterator reference for Iterables.
        short indexVar = byteCodeGenerator.methodSymbol.localVarCount++;
        byteCodeGenerator.methodSymbol.cmd.localVariables.add(null);

        // Array layout: index = 0, goto test; body: load array[index], convert, store, run body,
        // iinc; test: branch to body while index < length. An empty array reaches the test at once
        // and exits without running the body.
        if (exprType.typeKind == 11) {
            byteCodeGenerator.generate_8((byte)3); // iconst_0
            byteCodeGenerator.incOpStackHeight(1);

            byteCodeGenerator.storeLocalVariable(TypeSymbol.intSymbol,
                                                 indexVar);

            Label testLabel = new Label();
            Label bodyLabel = new Label();

            byteCodeGenerator.generateBranch_goto(testLabel);

            byteCodeGenerator.setLabel(bodyLabel);

            SwitchLoopList outerSwitchLoop =
                byteCodeGenerator.parser.innerSwitchLoop;
            // loopRec is the innermost loop while the body is emitted, so its break and continue
            // use this loop's labels; the outer one is restored before the test code.
            byteCodeGenerator.parser.innerSwitchLoop = loopRec;

            // Labels exist only when the body has a continue or break, and they are made fresh on
            // each generation.
            if (loopRec.continueSymbol != null)
                loopRec.continueSymbol.label =
                        new Label(); // We have a 'continue' at least

            if (loopRec.breakSymbol != null)
                loopRec.breakSymbol.label =
                        new Label(); // We have a 'break' at least

            // Load the element
            byteCodeGenerator.loadLocalVariable(exprType, arrayVar);
            byteCodeGenerator.loadLocalVariable(TypeSymbol.intSymbol, indexVar);

            // The load opcode is picked from a table indexed by the element type's kind.
            byteCodeGenerator.generate_8(ArrayExpression.aload_opcode[elementType.typeKind]);

            // Unbox or box if needed
            if (localVarType.isPrimitiveType() &&
                elementType.isReferenceType())
                AutoUnboxingExpression.generateByteCode(byteCodeGenerator,
                                                        elementType,
                                                        localVarType);
            else if (localVarType.isReferenceType() &&
                     BoxingExpression.isBoxableType(elementType))
                AutoBoxingExpression.generateByteCode(byteCodeGenerator,
                                                      elementType,
                                                      localVarType);

            // Store this
            if ((elementType.typeClass & 0x28) ==
                0)
                byteCodeGenerator.decOpStackHeight(1); // Store operation on one stack entry

            // When the type classes differ, a widening conversion follows, e.g. an int element
            // stored into a long variable.
            if (localVarType.typeClass != elementType.typeClass)
                byteCodeGenerator.generateWideningPrimitiveConversion(elementType.typeClass,
                                                                      localVarType.typeClass); // Widening primitive conversion

            byteCodeGenerator.storeLocalVariable(localVarType,
                                                 localVar.varStackIndex);

            // The local variable is defined from here on
            int pc = byteCodeGenerator.generateGetPC() & 0xFFFF;

            // startPC keeps the lowest PC at which the variable is stored; both sides are masked
            // to unsigned 16 bits, so a PC of 0x8000, negative as a short, compares as 32768.
            if (pc < (localVar.startPC & 0xFFFF)) // Set the start PC for the symbol
                localVar.startPC = (short)pc;

            // Emit body
            if (bodyStatements != null)
                bodyStatements.generateByteCode(byteCodeGenerator);

            // The increment and test code that follows is attributed to the for statement's line.
            byteCodeGenerator.generateLineNumber(Scanner.positionToLine(pos));

            // iinc, in its wide form for slots above 255
            if (indexVar <= 255)
                byteCodeGenerator.generate_8_8_8((byte)-124, (byte)indexVar,
                                                 (byte)1);
            else {
                // Slots above 255 don't fit iinc's one-byte operand, so the wide prefix gives a
                // 16-bit slot and increment, e.g. for slot 300.
                byteCodeGenerator.generate_8_8((byte)-60, (byte)-124); // wide iinc
                byteCodeGenerator.generate_16_16(indexVar,
                                                 (short)1); // slot, increment
            }

            byteCodeGenerator.parser.innerSwitchLoop = outerSwitchLoop;

            byteCodeGenerator.setLabel(testLabel);

            byteCodeGenerator.loadLocalVariable(TypeSymbol.intSymbol,
                                                indexVar);
            byteCodeGenerator.loadLocalVariable(exprType, arrayVar);
            byteCodeGenerator.generate_8((byte)-66); // arraylength

            // if_icmplt consumes the index and length pushed above, which the two-entry decrement
            // accounts for.
            byteCodeGenerator.generateBranch_if_icmplt(bodyLabel);

            byteCodeGenerator.decOpStackHeight(2); // The test of the loop
        } else { // Iterator
            // Iterable path: the expression is evaluated here, and iterator() is invoked through
            // an interface method reference if its static type is an interface, otherwise through
            // a virtual one.
            expr.generateByteCode(byteCodeGenerator);

            short index;
            ClassSymbol exprClass = (ClassSymbol)exprType;

            if (exprClass.isInterface()) {
                index =
                        byteCodeGenerator.constantPool.enterConstantPoolInterfaceMethodRef(exprClass.getInternalName(),
                                                                                           Identifier.iteratorIdentifier.name,
                                                                                           Identifier.javaUtilIteratorMethodSignature.name);
                byteCodeGenerator.generate_8_16((byte)-71, index); // invokeinterface
                byteCodeGenerator.generate_8_8((byte)1,
                                               (byte)0); // Argument count ('this' only) and a zero byte
            } else {
                index =
                        byteCodeGenerator.constantPool.enterConstantPoolMethodRef(exprClass.getInternalName(),
                                                                                  Identifier.iteratorIdentifier.name,
                                                                                  Identifier.javaUtilIteratorMethodSignature.name);
                byteCodeGenerator.generate_8_16((byte)-74, index); // invokevirtual
            }

            // The iterator is held as Object in the second slot and reloaded for each hasNext and
            // next call.
            byteCodeGenerator.storeLocalVariable( // Store the iterator
                                                  byteCodeGenerator.parser.javaLangObjectSymbol,
                                                  indexVar);

            Label testLabel = new Label();
            Label bodyLabel = new Label();

            byteCodeGenerator.generateBranch_goto(testLabel);

            byteCodeGenerator.setLabel(bodyLabel);

            SwitchLoopList outerSwitchLoop =
                byteCodeGenerator.parser.innerSwitchLoop;
            byteCodeGenerator.parser.innerSwitchLoop = loopRec;

            if (loopRec.continueSymbol != null)
                loopRec.continueSymbol.label =
                        new Label(); // We have a 'continue' at least

            if (loopRec.breakSymbol != null)
                loopRec.breakSymbol.label =
                        new Label(); // We have a 'break' at least

            // Load the element
            byteCodeGenerator.loadLocalVariable(byteCodeGenerator.parser.javaLangObjectSymbol,
                                                indexVar);

            // next() returns Object, so the checkcast to elementType gives the stored value its
            // element type, e.g. String; a primitive variable then unboxes it, e.g. Integer to
            // int.
            index =
                    byteCodeGenerator.constantPool.enterConstantPoolInterfaceMethodRef(Identifier.javaUtilIteratorInternal.name,
                                                                                       Identifier.nextIdentifier.name,
                                                                                       Identifier.javaLangObjectMethodSignature.name); // no parameters
            byteCodeGenerator.generate_8_16((byte)-71, index); // invokeinterface
            byteCodeGenerator.generate_8_8((byte)1, (byte)0);

            index =
                    byteCodeGenerator.constantPool.enterConstantPoolClass(elementType.getInternalName());
            byteCodeGenerator.generate_8_16((byte)-64, index); // Emit checkcast

            // Unbox if needed
            if (localVarType.isPrimitiveType())
                AutoUnboxingExpression.generateByteCode(byteCodeGenerator,
                                                        elementType,
                                                        localVarType);

            byteCodeGenerator.storeLocalVariable(localVarType,
                                                 localVar.varStackIndex);

            // The local variable is defined from here on
            int pc = byteCodeGenerator.generateGetPC() & 0xFFFF;

            if (pc < (localVar.startPC & 0xFFFF)) // Set the start PC for the symbol
                localVar.startPC = (short)pc;

            // Emit body
            if (bodyStatements != null)
                bodyStatements.generateByteCode(byteCodeGenerator);

            byteCodeGenerator.generateLineNumber(Scanner.positionToLine(pos));

            byteCodeGenerator.parser.innerSwitchLoop = outerSwitchLoop;

            byteCodeGenerator.setLabel(testLabel);

            byteCodeGenerator.loadLocalVariable(byteCodeGenerator.parser.javaLangObjectSymbol,
                                                indexVar); // load the iterator object

            index =
                    byteCodeGenerator.constantPool.enterConstantPoolInterfaceMethodRef(Identifier.javaUtilIteratorInternal.name,
                                                                                       Identifier.hasNextIdentifier.name,
                                                                                       Identifier.booleanMethodSignature.name); // no parameters
            byteCodeGenerator.generate_8_16((byte)-71, index); // invokeinterface
            byteCodeGenerator.generate_8_8((byte)1, (byte)0);

            // hasNext() leaves one int on the stack; ifne returns to the body while it is nonzero
            // and consumes it.
            byteCodeGenerator.generateBranch_ifne(bodyLabel);
            byteCodeGenerator.decOpStackHeight(1); // The test of the loop
        }
    }

    /**
     * Always true: the loop can end by running out of elements, so the next statement counts as
     * reachable even without a break.
     */
    boolean canReachNextStatement(boolean lastStatement) { // 'lastStatement' is ignored
        return true;
    }
}
