/*
 * Type-checks, folds and emits bytecode for a `test ? a : b` node. resolveAndCheck resolves the
 * condition, then each branch from the data-flow state the condition leaves, merges their bit
 * sets, and tries type rules in turn: equal types, primitive rules, primitive rules after
 * unboxing, reference rules, reference rules after boxing, else an error. Each rule that succeeds
 * records the type and the promoted branches and ends in foldExpression, which collapses the node
 * to one branch under a literal condition. The bytecode methods emit only the chosen branch for a
 * constant condition, otherwise a test whose two arms meet at a label.
 */
package oracle.ojc.compiler;

import java.util.BitSet;

/**  In a conditional expression:
 *        <test> ? <expr_1> : <expr_2>
 *
 *  both <expr_1> and <expr_2> need to have the same type.
 *  JLS 15.25 describes in detail how this type is determined.
 *  The cases handled here are:
 *
 *          type(<expr_1>)                  type(<expr_2>)              type(<conditional>)
 *
 *          byte                            short                       short
 *
 *          int (constant fits byte)        byte                        byte
 *          int (constant fits short)       short                       short
 *          int (constant fits char)        char                        char
 *
 *          <numeric type>                  <numeric type>              numericPromotion(<expr_1>, <expr_2>)
 *
 *          <reference type>                <reference type>            whichever the other is assignable to
 *
 *                                                                      In J2SE 1.5:
 *                                                                      lub(<expr_1>, <expr_2>) or a common superclass
 *
 *          <boxed primitive>               <primitive or boxed>        as above after unboxing (J2SE 1.5)
 *
 *          <primitive>                     <reference type>            as above after boxing (J2SE 1.5)
 *
 *          <reference type>                null                        <reference type>
 *
 *  @see    Expression
 */

final class ConditionalExpression extends Expression
{
    /**
     * These three are replaced during resolveAndCheck and the type helpers by their resolved,
     * promoted forms, so code running after resolution sees the converted nodes rather than the
     * parsed ones.
     */
    Expression condition;
    Expression trueExpr;
    Expression falseExpr;
    
    ConditionalExpression(int pos, Expression condition, Expression trueExpr, Expression falseExpr)
    {
        // conditional expression kind
        super((byte) 29, pos);
        this.condition = condition;
        this.trueExpr = trueExpr;
        this.falseExpr = falseExpr;
    }
    
    /**
     * Accepting the context lets a parent hand it down; resolveAndCheck then passes it on only to
     * the branches that also accept it.
     */
    boolean takeAssignmentContext()
    {
        return true;
    }
    
    /**
     * Collapses the node only when the condition is a literal node (kind 2), returning the
     * selected branch; it reads getType(), so the conditional's type must already be set. A
     * condition that is constant but not a literal node is left in place, and the bytecode methods
     * evaluate and pop it instead.
     */
    Expression foldExpression()
    {
        // kind 2: constant expression
        if (condition.kind == 2)
        {
            // A literal condition is read as a BooleanConstantExpression, and its bval picks the
            // branch.
            Expression expr = ((BooleanConstantExpression)condition).bval ? trueExpr : falseExpr;
            // Make sure the type matches the type of the conditional.
            TypeSymbol typeSymbol = getType();
            // A branch whose type differs from the conditional's is wrapped in a cast with its
            // type set explicitly, so the folded result keeps the conditional's static type.
            if (expr.getType().equalTo(typeSymbol))
                return expr;
            expr = new CastExpression(pos, expr, typeSymbol);
            expr.setType(typeSymbol);
            return expr;
        }
        return this;
    }
    
    /**
     * Only the condition is folded here; the branches keep their current form, and foldExpression
     * may then pick one of them.
     */
    Expression constantFolding(Parser parser)
    {
        condition = condition.constantFolding(parser);
        return foldExpression();
    }
    
    /**
     * Handles same-type pairs and pairs of numeric types; any other mix, including boolean with a
     * number, returns null so the caller tries its next rule. On success the stored branches are
     * promoted to the chosen type.
     */
    private Expression findAndSetCommonType1(Parser parser, Expression texpr, Expression fexpr)
    {
        // handle equal types, boolean and numeric types.
        // numeric types require promoteType to be called on the exprs.
        
        TypeSymbol texprType = texpr.getType();
        TypeSymbol fexprType = fexpr.getType();
        if (texprType.equalTo(fexprType))
        {
            setType(texprType);
            trueExpr = texpr;
            falseExpr = fexpr;
            return foldExpression();
        }
        // type class 0x3c: numeric types
        if ((texprType.typeClass & 0x3c) != 0 &&
            (fexprType.typeClass & 0x3c) != 0)
        {
            // Checks run in this order, first match wins: the byte/short pair, narrowing to a
            // constant true branch, narrowing to a constant false branch, then binary numeric
            // promotion.
            byte texprTypeKind = texprType.typeKind;
            byte fexprTypeKind = fexprType.typeKind;
            // type kinds: 3 byte, 4 char, 5 short
            if (texprTypeKind == 3 &&
                fexprTypeKind == 5)
            {
                // byte and short combine to short.
                trueExpr = texpr.promoteType(parser, fexprType);
                falseExpr = fexpr;
                setType(fexprType);
                return foldExpression();
            }
            if (texprTypeKind == 5 &&
                fexprTypeKind == 3)
            {
                trueExpr = texpr;
                falseExpr = fexpr.promoteType(parser, texprType);
                setType(texprType);
                return foldExpression();
            }
            // The true branch is tested first, and the test needs only a constant of integral
            // class, not specifically int. Example: `f ? 100 : b` with b a byte gives val 100,
            // inside -128..127, so the conditional becomes byte and 100 is narrowed; with 200 the
            // test fails and the pair falls through to binary numeric promotion.
            int val;
            // type class 4: integral types
            if (texpr.kind == 2 &&
                (texprType.typeClass & 4) != 0)
            {
                // int constant can be assigned to char, short, or byte as long as
                // the constant value is in range.
                val = ((ConstantExpression)texpr).getIntConstValue();
                // Character.MIN_VALUE is 0, so a negative constant never narrows to char; `f ? -1
                // : c` goes on to binary promotion.
                if ((fexprTypeKind == 3 && Byte.MIN_VALUE <= val && val <= Byte.MAX_VALUE) ||
                    (fexprTypeKind == 5 && Short.MIN_VALUE <= val && val <= Short.MAX_VALUE) ||
                    (fexprTypeKind == 4 && Character.MIN_VALUE <= val && val <= Character.MAX_VALUE))
                {
                    // constant fits the other type, so the conditional takes that type.
                    trueExpr = texpr.promoteType(parser, fexprType);
                    falseExpr = fexpr;
                    setType(fexprType);
                    return foldExpression();
                }
            }
            // Mirror of the test above for a constant false branch, reached only when the true
            // branch did not narrow.
            if (fexpr.kind == 2 && 
                (fexprType.typeClass & 4) != 0)
            {
                // int constant can be assigned to char, short, or byte as long as
                // the constant value is in range.
                val = ((ConstantExpression)fexpr).getIntConstValue();
                if ((texprTypeKind == 3 && Byte.MIN_VALUE <= val && val <= Byte.MAX_VALUE) ||
                    (texprTypeKind == 5 && Short.MIN_VALUE <= val && val <= Short.MAX_VALUE) ||
                    (texprTypeKind == 4 && Character.MIN_VALUE <= val && val <= Character.MAX_VALUE))
                {
                    // constant fits the other type, so the conditional takes that type.
                    trueExpr = texpr;
                    falseExpr = fexpr.promoteType(parser, texprType);
                    setType(texprType);
                    return foldExpression();
                }
            }
            // Every other numeric pair is promoted on both sides to the type
            // binaryNumericPromotion returns.
            TypeSymbol commonType = TypeSymbol.binaryNumericPromotion(parser, texprType, fexprType);
            setType(commonType);
            trueExpr = texpr.promoteType(parser, commonType);
            falseExpr = fexpr.promoteType(parser, commonType);
            return foldExpression();
        }
        return null;
    }
    
    /**
     * Finds a reference type both branches convert to, or returns null when either type is not a
     * reference type or no common type is found. With boxPrimitives, primitive types are swapped
     * for their box types only while choosing the type; the branch expressions themselves are
     * converted by promoteType once a type is found.
     */
    private Expression findAndSetCommonType2(Parser parser, Expression texpr, Expression fexpr, boolean boxPrimitives)
    {
        // handle reference types which must all be subtypes of java.lang.Object.
        
        TypeSymbol texprType = texpr.getType();
        TypeSymbol fexprType = fexpr.getType();
        if (boxPrimitives)
        {
            assert(parser.options.sourceJDKVersion >= 150);
            if (BoxingExpression.isBoxableType(texprType))
                texprType = BoxingExpression.getBoxedType(parser, texprType);
            if (BoxingExpression.isBoxableType(fexprType))
                fexprType = BoxingExpression.getBoxedType(parser, fexprType);
        }
        // type class outside 0x3f: reference types
        if ((texprType.typeClass & ~0x3f) != 0 &&
            (fexprType.typeClass & ~0x3f) != 0)
        {
            ReferenceTypeSymbol fRefSymbol = (ReferenceTypeSymbol)fexprType;
            ReferenceTypeSymbol tRefSymbol = (ReferenceTypeSymbol)texprType;
            TypeSymbol commonType = null;
            // A null branch takes the other branch's type, e.g. `f ? s : null` with s a String
            // gives String; if both are null, this first test yields the null type.
            if (fRefSymbol == ReferenceTypeSymbol.nullTypeSymbol)
            {
                commonType = texprType;
            }
            else
            if (tRefSymbol == ReferenceTypeSymbol.nullTypeSymbol)
            {
                commonType = fexprType;
            }
            else
            if (fRefSymbol.isAssignmentCompatible(parser, tRefSymbol))
            {
                commonType = texprType;
            }
            else
            if (tRefSymbol.isAssignmentCompatible(parser, fRefSymbol))
            {
                commonType = fexprType;
            }
            else
            if (parser.options.sourceJDKVersion >= 150)
            {
                // 1.5: Throw all the generic wizardry at it.
                if (fexprType.involvesGenerics() && texprType.involvesGenerics())
                    commonType = InvokeExpression.computeLeastUpperBound(parser, (ClassSymbol)fexprType, (ClassSymbol)texprType);
                // Falls back to a common superclass when the least-upper-bound step was skipped
                // because not both types involve generics, or when it returned null.
                if (commonType == null)
                    commonType = findCommonSuperclass(parser, fexprType, texprType);
            }
            // commonType is still null for unrelated types under pre-1.5 source, or when the 1.5
            // searches found nothing, and then null is returned.
            if (commonType != null)
            {
                setType(commonType);
                trueExpr = texpr.promoteType(parser, commonType);
                falseExpr = fexpr.promoteType(parser, commonType);
                return foldExpression();
            }
        }
        return null;
    }
    
    Expression resolveAndCheck(Parser parser)
    {
        // The context is taken and cleared so the condition resolves without it; it is given back
        // only to branches that accept it.
        TypeSymbol assignmentContext = parser.assignmentContext;
        parser.assignmentContext = null;
        Expression expr = condition.resolveAndCheck(parser);
        TypeSymbol exprType = expr.getType();
        byte typeKind = exprType.typeKind;
        Error error;
        // type kind 2: boolean
        if (typeKind != 2)
        {
            // Under 1.5 source a java.lang.Boolean condition is unboxed to boolean; any other
            // non-boolean type reports incompatible types and becomes an ErrorExpression, but the
            // branches are still resolved.
            if (parser.options.sourceJDKVersion >= 150 &&
                exprType.equalTo(parser.javaLangBooleanSymbol))
            {
                exprType = TypeSymbol.booleanSymbol;
                expr = expr.promoteType(parser, exprType);
            }
            else
            {
                error = parser.error(Message.errorIncompatibleTypes, expr.pos,
                                     exprType.isErroneous(), exprType.errorName(), "boolean");
                expr = new ErrorExpression(error);
            }
        }
        condition = expr;
        // A branch that takes the context gets it; it consumes it, so none is left for later code.
        if (trueExpr.takeAssignmentContext())
            parser.assignmentContext = assignmentContext;
        // Snapshots taken after the condition, so the false branch starts from the condition's
        // state and not the true branch's; these clones are then reused as the false branch's
        // working sets.
        BitSet defSet = (BitSet)parser.defSet.clone();
        BitSet posSet = (BitSet)parser.posSet.clone();
        BitSet useSet = (BitSet)parser.useSet.clone();
        
        // Compute effects from condition.
        if (expr.isLogicalExpression())
            parser.defSet = expr.getLogicalExpressionTrueDefSet();
        // A constant-false condition makes the true branch unreachable, so data-flow checking is
        // suspended while it resolves and restored right after; the false branch gets the same
        // treatment under a constant-true condition. Before this, a logical condition hands the
        // true branch its true-def set, so variables it assigns when true count as assigned there.
        boolean savedSuspendDataFlowChecking = parser.suspendDataFlowChecking;
        if (expr.isConstantBooleanExpression() && expr.getConstantBooleanExpressionValue() == false)
            parser.suspendDataFlowChecking = true;
        Expression texpr = trueExpr.resolveAndCheck(parser);
        parser.suspendDataFlowChecking = savedSuspendDataFlowChecking;
        
        // The true branch's resulting sets are kept aside before the parser's sets are reset.
        BitSet thenDefSet = parser.defSet;
        BitSet thenPosSet = parser.posSet;
        BitSet thenUseSet = parser.useSet;
        
        // Reset to just before true part.
        parser.posSet = posSet;
        parser.useSet = useSet;
        // The false branch starts from the condition's false-def set when the condition is
        // logical, otherwise from the snapshot.
        if (expr.isLogicalExpression())
            parser.defSet = expr.getLogicalExpressionFalseDefSet();
        else
            parser.defSet = defSet;
        
        if (expr.isConstantBooleanExpression() && expr.getConstantBooleanExpressionValue() == true)
            parser.suspendDataFlowChecking = true;
        // The context is handed over again, since resolving the true branch may have consumed it.
        if (falseExpr.takeAssignmentContext())
            parser.assignmentContext = assignmentContext;
        Expression fexpr = falseExpr.resolveAndCheck(parser);
        parser.suspendDataFlowChecking = savedSuspendDataFlowChecking;
    
        // When either branch type is erroneous, the shared error expression is returned with no
        // further message, and the def sets are not merged.
        TypeSymbol texprType = texpr.getType();
        TypeSymbol fexprType = fexpr.getType();
        if (!texprType.isErroneous() &&
            !fexprType.isErroneous())
        {
            // Merge previously computed sets together.
            if (texpr.isLogicalExpression())
            {
                trueDefSet = texpr.getLogicalExpressionTrueDefSet();
                falseDefSet = texpr.getLogicalExpressionFalseDefSet();
            }
            else
            {
                trueDefSet = (BitSet)thenDefSet.clone();
                falseDefSet = (BitSet)thenDefSet.clone();
            }
            if (fexpr.isLogicalExpression())
            {
                trueDefSet.and(fexpr.getLogicalExpressionTrueDefSet());
                falseDefSet.and(fexpr.getLogicalExpressionFalseDefSet());
            }
            else
            {
                trueDefSet.and(parser.defSet);
                falseDefSet.and(parser.defSet);
            }
            // For a non-constant condition, defSet becomes the intersection of both branches'
            // results and posSet and useSet the union. A constant-true condition takes defSet and
            // useSet from the true branch; a constant-false one keeps the false branch's sets as
            // they stand.
            if (expr.isConstantBooleanExpression())
            {
                if (expr.getConstantBooleanExpressionValue())
                {
                    parser.defSet = thenDefSet;
                    parser.useSet = thenUseSet;
                }
            }
            else
            {
                parser.defSet.and(thenDefSet);
                parser.posSet.or(thenPosSet);
                parser.useSet.or(thenUseSet);
            }
            // Identical types are settled here, before any helper rule runs.
            if (texprType.equalTo(fexprType))
            {
                setType(texprType);
                trueExpr = texpr;
                falseExpr = fexpr;
                return foldExpression();
            }
                
            expr = findAndSetCommonType1(parser, texpr, fexpr);
            if (expr != null)
                return expr;
                
            // Under 1.5 source, box types are unboxed and the primitive rules retried, but only if
            // something changed. Example: `f ? i : 1L` with i an Integer fails the first attempt
            // because Integer is not numeric; i is then unboxed to int, and the int/long pair goes
            // through binary numeric promotion.
            if (parser.options.sourceJDKVersion >= 150)
            {
                Expression utexpr = texpr;
                Expression ufexpr = fexpr;
                TypeSymbol primitiveType;
                if (texprType.isReferenceType())
                {
                    if ((primitiveType = BoxingExpression.getPrimitiveType(parser, texprType)) != null)
                    {
                        utexpr = texpr.promoteType(parser, primitiveType);
                    }
                }
                if (fexprType.isReferenceType())
                {
                    if ((primitiveType = BoxingExpression.getPrimitiveType(parser, fexprType)) != null)
                    {
                        ufexpr = fexpr.promoteType(parser, primitiveType);
                    }
                }
                if (texpr != utexpr || fexpr != ufexpr)
                {
                    expr = findAndSetCommonType1(parser, utexpr, ufexpr);
                    if (expr != null)
                        return expr;
                }
            }
                        
            // Reference rules without boxing, e.g. String with null; they take the original texpr
            // and fexpr, not the unboxed ones.
            expr = findAndSetCommonType2(parser, texpr, fexpr, false);
            if (expr != null)
                return expr;
                
            // Last attempt under 1.5 source: primitive types are treated as their box types, e.g.
            // int with String, and a common reference type is sought.
            if (parser.options.sourceJDKVersion >= 150)
            {
                expr = findAndSetCommonType2(parser, texpr, fexpr, true);
                if (expr != null)
                    return expr;
            }
            // The error is positioned at the true branch.
            error = parser.error(Message.errorIncompatibleTypes, texpr.pos,
                                 fexprType.isErroneous() | texprType.isErroneous(), 
                                 texprType.errorName(), fexprType.errorName());
            return new ErrorExpression(error);
        }
        return ErrorExpression.errorExpression;
    }
    
    /**
     * A constant condition lets the selected branch decide. Otherwise both branches must be
     * constant with equal values: `c ? true : true` is constant, `c ? true : false` is not.
     */
    boolean isConstantBooleanExpression()
    {
        if (condition.isConstantBooleanExpression())
        {
            if (condition.getConstantBooleanExpressionValue())
                return trueExpr.isConstantBooleanExpression();
            else
                return falseExpr.isConstantBooleanExpression();
        }
        if (trueExpr.isConstantBooleanExpression() &&
            falseExpr.isConstantBooleanExpression())
        {
            return trueExpr.getConstantBooleanExpressionValue() ==
                    falseExpr.getConstantBooleanExpressionValue();
        }
        return false;
    }
    
    /**
     * Precondition: isConstantBooleanExpression() is true. In the both-branches case the two
     * values are equal, so the true branch's value serves.
     */
    boolean getConstantBooleanExpressionValue()
    {
        assert(isConstantBooleanExpression());
        if (condition.isConstantBooleanExpression())
        {
            if (condition.getConstantBooleanExpressionValue())
                return trueExpr.getConstantBooleanExpressionValue();
            else
                return falseExpr.getConstantBooleanExpressionValue();
        }
        return trueExpr.getConstantBooleanExpressionValue();
    }
    
    /**
     * Always true, so callers read trueDefSet and falseDefSet; these stay null until
     * resolveAndCheck reaches its merge step, which it skips when a branch type is erroneous.
     */
    boolean isLogicalExpression()
    {
        return true;
    }
    
    /**
     * Written only by resolveAndCheck's merge step.
     */
    BitSet trueDefSet;
    BitSet falseDefSet;
    
    BitSet getLogicalExpressionTrueDefSet()
    {
        return trueDefSet;
    }
    
    BitSet getLogicalExpressionFalseDefSet()
    {
        return falseDefSet;
    }

    /**
     * For a constant condition only the selected branch is emitted; a condition that is not a
     * literal node is still evaluated and its value popped.
     */
    void generateByteCode(ByteCodeGenerator byteCodeGenerator)
    {
        if (condition.isConstantBooleanExpression())
        {
            if (condition.kind != 2)
            {
                condition.generateByteCode(byteCodeGenerator);
                // pop
                byteCodeGenerator.generate_8((byte) 87);
                byteCodeGenerator.decOpStackHeight(1);
            }
            if (condition.getConstantBooleanExpressionValue())
                trueExpr.generateByteCode(byteCodeGenerator);
            else
                falseExpr.generateByteCode(byteCodeGenerator);
        }
        else
        {
            Label falseLabel = new Label();
            condition.generateByteCodeBranch(byteCodeGenerator, falseLabel, true);
            // The height after the test is recorded and restored at falseLabel, because by then
            // the counter includes the true branch's pushed value, which is absent on the false
            // path. Example: height h after the test and h+1 after the true branch; the false arm
            // restarts at h and also ends at h+1, so both paths match at doneLabel.
            int opStackHeight = byteCodeGenerator.getOpStackHeight();
            // The string-concatenation flag is cleared while each branch is emitted and restored
            // afterwards, so an enclosing concatenation's state does not reach the branches; it is
            // cleared again before the false branch because the true branch may have set it.
            boolean savedDoingStringConcatonation = byteCodeGenerator.doingStringConcatonation;
            byteCodeGenerator.doingStringConcatonation = false;
            trueExpr.generateByteCode(byteCodeGenerator);
            Label doneLabel = new Label();
            byteCodeGenerator.generateBranch_goto(doneLabel);
            byteCodeGenerator.setLabel(falseLabel);
            byteCodeGenerator.setOpStackHeight(opStackHeight);
            byteCodeGenerator.doingStringConcatonation = false;
            falseExpr.generateByteCode(byteCodeGenerator);
            byteCodeGenerator.doingStringConcatonation = savedDoingStringConcatonation;
            byteCodeGenerator.setLabel(doneLabel);
        }
    }
    
    /**
     * Emits the conditional as a jump to label, using the same branchIfFalse sense for both
     * branches. Each branch emits its own jump, and the two arms rejoin at doneLabel when no jump
     * was taken.
     */
    void generateByteCodeBranch(ByteCodeGenerator byteCodeGenerator, Label label, boolean branchIfFalse)
    {
        if (condition.isConstantBooleanExpression())
        {
            if (condition.kind != 2)
            {
                condition.generateByteCode(byteCodeGenerator);
                // pop
                byteCodeGenerator.generate_8((byte) 87);
                byteCodeGenerator.decOpStackHeight(1);
            }
            if (condition.getConstantBooleanExpressionValue())
                trueExpr.generateByteCodeBranch(byteCodeGenerator, label, branchIfFalse);
            else
                falseExpr.generateByteCodeBranch(byteCodeGenerator, label, branchIfFalse);
        }
        else
        {
            Label falseExprLabel = new Label();
            condition.generateByteCodeBranch(byteCodeGenerator, falseExprLabel, true);
            int opStackHeight = byteCodeGenerator.getOpStackHeight();
            trueExpr.generateByteCodeBranch(byteCodeGenerator, label, branchIfFalse);
            Label doneLabel = new Label();
            byteCodeGenerator.generateBranch_goto(doneLabel);
            
            byteCodeGenerator.setLabel(falseExprLabel);
            // Same height reset as in generateByteCode, applied here to the false arm.
            byteCodeGenerator.setOpStackHeight(opStackHeight);
            falseExpr.generateByteCodeBranch(byteCodeGenerator, label, branchIfFalse);
            byteCodeGenerator.setLabel(doneLabel);
        }
    }
    
    public String toString()
    {
        return "?:";
    }
}
