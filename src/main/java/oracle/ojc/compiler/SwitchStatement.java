package oracle.ojc.compiler;

import java.util.ArrayList;
import java.util.BitSet;

//
//  Java code statement object that describes a switch statement
//
final class SwitchStatement extends Statement {
    Expression switchExpr;                  // Expression after 'switch('
    StatementList bodyStatements;           // body of the switch statement;  
                                            // case and default statements are nested in there

    DefaultStatement defaultStmt;           // the 'default' clause of the 'switch' statement
    CaseStatement[] caseStmts;              // enclosed case statements      
    SwitchLoopList switchRec;               // helper object used to merge break statement flow sets
    BitSet resultDefSet;
    BitSet resultPosSet;
    BitSet resultUseSet;
    EnumMapClassSymbol emc;        
        
    SwitchStatement(StatementList parent, int pos, Expression switchExpr, StatementList bodyStatements) {
        super(parent, pos, (byte) 4);
        this.switchExpr = switchExpr;
        this.bodyStatements = bodyStatements;
        bodyStatements.parent = this;
    }

    private void saveCaseStatementConstants(ArrayList list) {
        int length = list.size();                  
        if (length > 0) {
            // copy the case statements into caseStmts
            int start;
            CaseStatement[] arr;
            if (caseStmts != null) {
                start = caseStmts.length;
                arr   = new CaseStatement[start + length];
                System.arraycopy(caseStmts, 0, arr, 0, start);
            } else {
                start = 0;
                arr   = new CaseStatement[length];
            }
            while (--length >= 0) {
                arr[start + length] = (CaseStatement)list.get(length);
            }
            caseStmts = arr;
        } else if (caseStmts == null) {
            caseStmts = new CaseStatement[0];  // enclosed case statements      
        }
    }
    
    void resolveAndCheck(Parser parser) {
        // save the switch expression and then resolve it
        Expression switchExpr = this.switchExpr;
        switchExpr = switchExpr.resolveAndCheck(parser);

        // check that the expression of the switch statement is integer or Enum
        TypeSymbol exprType = switchExpr.getType();
        byte exprClass = exprType.typeClass;
        if ((exprClass & 4) == 0) {
            if (exprType.isEnum()) {
                // generate SwitchMap class for enum switch expression
                emc = EnumMapClassSymbol.getEnumMapClass(parser, parser.currentClassSymbol);
            } else {
                TypeSymbol primType;
                // check if the reference type of the switch expression can be unboxed
                // to an integer type in 1.5 and later
                if (parser.options.sourceJDKVersion >= 150 && exprType.isReferenceType() 
                    && (primType = BoxingExpression.getPrimitiveType(parser, exprType)) != null
                    && ((primType.typeClass & 4) != 0)) { 
                    switchExpr = switchExpr.promoteType(parser, primType);
                } else {
                    // error: incompatible types, 'int' expected
                    parser.error(Message.errorIncompatibleTypes, switchExpr.pos, exprType.isErroneous(), 
                                 exprType.errorName(), "int");
                }
            }
        }
        this.switchExpr = switchExpr;

        // save the record of the enclosing switch or loop statement
        SwitchLoopList outerSwitchLoop = parser.innerSwitchLoop;
                
        // initialize the flag/set used to save the data flow information for the
        // switch statements to the specified values
        SwitchLoopList switchRec = new SwitchLoopList(outerSwitchLoop, this, null, parser.defSet,
                                                parser.posSet, parser.useSet);
        this.switchRec = switchRec;
        try {
            // analyze the body of the switch statement
            parser.innerSwitchLoop = switchRec;
            bodyStatements.resolveAndCheck(parser);     

            // find the last statement in the body of the switch statement
            Statement bodyStatement = bodyStatements.last;
            if (bodyStatement != null) { 
                // if the last statement is an unlabeled break statement remove it
                if (bodyStatement.kind == 9) {
                    BreakStatement breakStmt = (BreakStatement) bodyStatement;
                    if (breakStmt.labelSymbol == null) {
                        bodyStatements.remove(breakStmt);
                    }
                }

                // if the execution cannot fall through the last statement of the body,
                // continue with the def set merged from the break statements
                if (! bodyStatement.canReachNextStatement(true)
                    && resultDefSet != null) {                
                    parser.defSet = resultDefSet;
                }
            }

            // save enclosed case statements of the switch statement
            saveCaseStatementConstants(switchRec.caseStmts);
            // release the temporary list of case statements
            switchRec.caseStmts = null;
        
            // get the enclosed case statements of the switch body
            CaseStatement[] arr = this.caseStmts;  
            int count = arr.length;
            if (count != 0) {
                // sort the enclosed case statements and report duplicate entries
                CaseStatement caseStatement1, caseStatement2;
                boolean change;
                for (int k = 1; ; k++) {
                    change = false;
                    for (int i = 0; i < count - k; i++) {
                        // fetch two consecutive case statements
                        if ((caseStatement1 = arr[i + 1]).caseValue < (caseStatement2 = arr[i]).caseValue) {
                            // swap them in the sorted list of case statements
                            arr[i + 1] = caseStatement2;
                            arr[i] = caseStatement1;
                            change = true;
                        } else if (caseStatement1.caseValue == caseStatement2.caseValue) {
                            // duplicate case 
                            parser.error(Message.errorDuplicateCase, caseStatement1.pos, false);
                        }
                    }
                    if (!change) {
                        break;
                    }
                }
            } else {
                // warning: switch statement does not contain any case 
                parser.warning(null, Message.warningSwitchWithoutCase, this.pos);
            }
            
            // insert the label symbols used to represent the case or default 
            // clauses and the one for the end of the switch statement.
            // They must be added after sorting the list of enclosed 
            // case statements.
            switchRec.insertLabels();
        
            // update the data flow sets corresponding to the exit edge of the switch statement
            if (defaultStmt == null) {
                // without a default clause the statements that follow the switch statement
                // can be reached directly from the switch expression; use the set saved
                // when entering the switch statement
                parser.defSet = switchRec.defSet;
            } else if (resultDefSet != null) {
                // the def set that describes the most restrictive set satisfying the data flow 
                // properties for variables assigned in case statements
                parser.defSet.and(resultDefSet);
            }
        
            if (resultPosSet != null) {
                // set that describes union of the sets that satisfy the possibly assigned property
                parser.posSet.or(resultPosSet);
            }
            if (resultUseSet != null) {
                parser.useSet.or(resultUseSet);
            }
        } finally {
            // check if the list of case statements was not used
            if (switchRec.caseStmts != null) {
                saveCaseStatementConstants(switchRec.caseStmts);
            }
            // restore the record of the enclosing switch or loop statement
            parser.innerSwitchLoop = outerSwitchLoop;
        }        

        // if the execution cannot continue after the switch statement
        // then mark it as the last statement
        if (! canReachNextStatement(true)) {
            setLastStatement();
        }
        // check that the head statement of the body that follows the switch statement is not an
        // unreachable statement
        if (next != null) {
            if (next.isCodeStatement() && ! canReachNextStatement(false)) {
                // unreachable statement
                parser.error(Message.errorUnreachableStatement, next.pos, false);
            }
        }
    }

    
    void updateDefUseSetsAfterReturn(Parser parser) {
        if (resultUseSet == null) {
            resultUseSet = parser.useSet;
        } else {
            resultUseSet.or(parser.useSet);
        }
        parent.updateDefUseSetsAfterReturn(parser);
    }
    void updateDefUseSetsAfterThrow(Parser parser, ClassSymbol thrownClass) {
        if (resultUseSet == null) {
            resultUseSet = parser.useSet;
        } else {  // use of a variable in one branch not caught in the other
            resultUseSet.or(parser.useSet);
        }        
        parent.updateDefUseSetsAfterThrow(parser, thrownClass);
    }
    
    void updateDefUseSetsAfterBreak(Parser parser, LabelSymbol labelSymbol) {
        // check if the break statement is to exit from the switch statement 

        if (labelSymbol == null) {
            // update the set that saves the definite assignment flow sets
            if (! parser.suspendDataFlowChecking) {
                if (resultDefSet == null) {
                    resultDefSet = (BitSet) parser.defSet.clone();
                } else {
                    resultDefSet.and(parser.defSet);
                }
            }

            // update the set that saves the possible assignment flow sets
            if (resultPosSet == null) {
                resultPosSet = (BitSet) parser.posSet.clone();
            } else {
                resultPosSet.or(parser.posSet);
            }
            if (resultUseSet == null) {
                resultUseSet = (BitSet) parser.useSet.clone();
            } else {
                resultUseSet.or(parser.useSet);
            }
        } else {
            // continue the search for all enclosing blocks that include this break statement
            parent.updateDefUseSetsAfterBreak(parser, labelSymbol);
        }
    }
        
    void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
        int caseValue;
        if( emc != null)
        {
            ClassSymbol owner = (ClassSymbol)switchExpr.getType();            
            RawClassSymbol ownerClassSymbol = owner.getClassSymbol();
            short index = byteCodeGenerator.constantPool.enterConstantPoolFieldRef(emc.getInternalName(), emc.getMapName(ownerClassSymbol), Identifier.intArraySignature.name);            
            byteCodeGenerator.generate_8_16((byte) -78, index); // getstatic
            byteCodeGenerator.incOpStackHeight(1);

            switchExpr.generateByteCode(byteCodeGenerator);
            index = byteCodeGenerator.constantPool.enterConstantPoolMethodRef(ownerClassSymbol.getInternalName(), Identifier.ordinalIdentifier.name, Identifier.intMethodSignature.name);            
            byteCodeGenerator.generate_8_16_8((byte) -74, index, (byte) 46); // invokevirtual & iaload
            byteCodeGenerator.decOpStackHeight(1);            
        } else
            // generate the byte code for the switch statement's expression and 
            // leave the result on the operand stack         
            switchExpr.generateByteCode(byteCodeGenerator);

        // make this switch statement the innermost switch or loop statement
        SwitchLoopList outerSwitchLoop = byteCodeGenerator.parser.innerSwitchLoop;
        byteCodeGenerator.parser.innerSwitchLoop = switchRec;

        // create the Label objects for the case statements
        CaseStatement[] arr = this.caseStmts;                 
        int count = arr.length;
        int i, low, high;
        Label label;
        CaseStatement caseStatement;
        for (i = 0; i < count; i++) {
            (arr[i]).label = new Label();
        }
            
        if (defaultStmt != null) {
            // create the Label object for the default case
            defaultStmt.label = new Label();
        }            

        // create the Label object describing the end of the switch statement 
        if (switchRec.breakSymbol != null) {
            switchRec.breakSymbol.label = new Label();
        }        
        
        // generate cases for the switch statement        
        if (count == 0) {
            // no case statements; discard the switch value
            byteCodeGenerator.generate_8((byte) 87); // pop
            byteCodeGenerator.decOpStackHeight(1);  // used the value from operand stack to determine case
            if( defaultStmt != null) // only default statement exist
                // generate statements for the DEFAULT case        
                bodyStatements.generateByteCode(byteCodeGenerator);
        } else {
            low = arr[0].caseValue;
            high = arr[count- 1].caseValue;
            
            // label used as the target of the default branch                             
            if( defaultStmt != null)              
            {
                label = defaultStmt.label;
            } else {
                label = new Label();
            }
            int size = 0;
            short pc;
            if ((high - low) > 0 && (high - low) < (count + (count / 4))) {
                // use tableswitch instruction
                pc = byteCodeGenerator.generateGetPC();
                byteCodeGenerator.generate_8((byte) -86); // tableswitch
                byteCodeGenerator.decOpStackHeight(1);  // used the value from operand stack to determine case
                size = pc + 1;
                // pad to a 4-byte boundary
                for ( ; ;) {
                    if ((size & 3) != 0) {
                        size++;
                        byteCodeGenerator.generate_8((byte) 0);
                    }
                    else {
                        break;
                    }
                }
                
                // generate the low and high bound for the cases described in the switch statement
                byteCodeGenerator.generateTableFixup(pc, label);
                byteCodeGenerator.generate_32(low);
                byteCodeGenerator.generate_32(high);

                caseValue = arr[0].caseValue;
                i = 0;
                for ( ; ;) {
                    if (low == caseValue) {
                        byteCodeGenerator.generateTableFixup(pc, ((CaseStatement)arr[i]).label);
                        if (low == high) {
                            break;
                        } else {
                            low++;
                            caseValue = arr[++i].caseValue;
                        }
                    } else {
                            byteCodeGenerator.generateTableFixup(pc, label);
                            low++;
                        }
                    }                                                        
            } else {
                // use lookupswitch instruction
                pc = byteCodeGenerator.generateGetPC();
                byteCodeGenerator.generate_8((byte) -85); // lookupswitch
                byteCodeGenerator.decOpStackHeight(1);  // used the value from operand stack to determine case
                size = pc + 1;
                // pad to a 4-byte boundary
                for ( ; ;) {
                    if ((size & 3) != 0) {
                        size++;
                        byteCodeGenerator.generate_8((byte) 0);
                    }
                    else {
                        break;
                    }
                }
                
                // generate the number of cases described in the switch statement
                byteCodeGenerator.generateTableFixup(pc, label);
                byteCodeGenerator.generate_32(count);
                
                // generate byte code for each of the cases described inside the switch statement
                for (i = 0; i < count; i++) {
                    // fetch the case statement and then compute the value used
                    caseStatement = arr[i];
                    caseValue = caseStatement.caseValue;
                    
                    // generate case value and fixup corresponding to this value
                    byteCodeGenerator.generate_32(caseValue);
                    byteCodeGenerator.generateTableFixup(pc, caseStatement.label);
                }
            }        
            
            // generate statements in the body of the switch statement
            bodyStatements.generateByteCode(byteCodeGenerator);
            
            if (defaultStmt == null) {
                // without a default clause the default branch targets the end of the switch statement
                byteCodeGenerator.setLabel(label);
            }
                
        }            

        // restore the record of the enclosing switch or loop statement
        byteCodeGenerator.parser.innerSwitchLoop = outerSwitchLoop;
    }

    boolean canReachNextStatement(boolean stopAtUnreachable) {
        // without a default clause the execution can always continue
        // after the switch statement
        if (defaultStmt == null) {
            return true;
        }
    
        return bodyStatements.canReachNextStatement(stopAtUnreachable)
            || switchRec.breakSymbol != null
            && (switchRec.breakSymbol.labeledStatement == null
               || switchRec.breakSymbol.labeledStatement.labeledStatements == parent);
    }
}
