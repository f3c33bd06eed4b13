/*
 * Checks one case label of a switch and records its int value. resolveAndCheck finds the nearest
 * enclosing switch record and resolves the label, looking up an unqualified enum constant directly
 * in the enum's class scope. It checks the label's type against the switch expression and turns it
 * into caseValue: for an enum constant through the switch's emc, otherwise from an int or char
 * constant, possibly a final field's initializer. Byte, char and short switches are range-checked.
 * The case then joins the record's caseStmts and restores the def/use state saved at the switch,
 * warning when the previous statement falls into it.
 */
package oracle.ojc.compiler;

import java.util.BitSet;

final class CaseStatement
  extends LabelStatement
{
  /**
   * The label expression; a null value takes none of the label checks below.
   */
  Expression caseExpr;
  /**
   * The label's value as an int, filled in by resolveAndCheck.
   */
  int caseValue;

  CaseStatement(StatementList parent, int pos, Expression caseExpr) {
    super(parent, pos, (byte) 5, null);
    this.caseExpr = caseExpr;
  }

  void resolveAndCheck(Parser parser) {
    SwitchLoopList switchRec;
    // Records without a switch are skipped, so a case inside a loop nested in a switch still finds
    // that switch; no record at all means the case is outside any switch.
    for (switchRec = parser.innerSwitchLoop;
         switchRec != null && switchRec.switchStmt == null;
         switchRec = switchRec.outerSwitchLoop) {}
    Expression expr;
    if (switchRec == null) {
      parser.error(Message.errorOrphanedSymbol, pos, false, "case");
    } else {
      expr = caseExpr;
      // caseExpr is cleared here and is not restored, even on the early returns below.
      caseExpr = null;
      if (expr != null) {
        int exprPos = expr.pos;
        Expression orgExpr = expr;
        TypeSymbol switchExprType = switchRec.switchStmt.switchExpr.getType();
        FieldExpression fieldExpr;
        ClassSymbol classSymbol;
        if (switchExprType.isEnum() && expr instanceof FieldExpression) {
          fieldExpr = (FieldExpression)expr;
          // An enum label must be a bare, unqualified name that is still unresolved; anything
          // qualified or already resolved is reported.
          if (fieldExpr.qualification != null ||
              fieldExpr.thisArgument != null ||
              !(fieldExpr.field instanceof UnresolvedSymbol) ||
              ((UnresolvedSymbol)fieldExpr.field).qualifierList != null)
          {
            parser.error(Message.errorQualifiedEnumCaseLabel, exprPos, false);
            expr = ErrorExpression.errorExpression;
          } else {
            classSymbol = (ClassSymbol)switchExprType;
            // Java lets enum case labels name the switch type's constants without qualification,
            // so the name is looked up only in the enum's own class scope with kind mask 2,
            // ignoring imports; a miss falls back to normal resolution.
            Symbol symbol = classSymbol.getClassScope().
              lookupSpecificSymbolInScope(fieldExpr.field.identifier, 2, true);
            if (symbol != null) {
              fieldExpr.field = symbol;
              fieldExpr.setType(switchExprType);
            } else {
              expr = expr.resolveAndCheck(parser);
            }
          }
        } else {
          expr = expr.resolveAndCheck(parser);
        }
        TypeSymbol exprType = expr.getType();
        byte typeClass = exprType.typeClass;
        // A label whose type class lacks bit 4 must be an enum of exactly the switch's type; a
        // label with bit 4 set is rejected when the switch is on an enum.
        if ((typeClass & 4) == 0) {
          if (!exprType.isEnum()) {
            parser.error(Message.errorIncompatibleTypes, exprPos, exprType.isErroneous(),
                         exprType.errorName(), "int");
            return;
          }
          if (!exprType.equalTo(switchExprType)) {
            parser.error(Message.errorIncompatibleTypes, exprPos, false,
                         exprType.errorName(), switchExprType.errorName());
            return;
          }
        } else if (switchExprType.isEnum()) {
          parser.error(Message.errorIncompatibleTypes, exprPos, exprType.isErroneous(),
                       exprType.errorName(), switchExprType.errorName());
          return;
        }
        if (exprType.isEnum()) {
          if (!(expr instanceof FieldExpression)) {
            parser.error(Message.errorConstantRequired, pos, false);
          } else {
            fieldExpr = (FieldExpression)expr;
            FieldSymbol enumField = (FieldSymbol)fieldExpr.field;
            // field must be an enum constant
            if ((enumField.access & 0x4000) == 0) {
              parser.error(Message.errorConstantRequired, pos, false);
            } else {
              classSymbol = (ClassSymbol)exprType;
              // An enum label's caseValue comes from the switch's emc mapping for that enum class,
              // not from the field itself.
              caseValue = switchRec.switchStmt.emc.getEnumConst(classSymbol.getClassSymbol(), enumField);
            }
          }
        } else {
          ConstantExpression constantExpr = null;
          // Kind 2 is a constant expression; a field reference counts as constant only through a
          // final field whose initializer is a ConstantExpression.
          if (expr.kind == 2) {
            constantExpr = (ConstantExpression)expr;
          } else if (expr instanceof FieldExpression) {
            Expression finalInitializer = getFinalInitializer(expr);
            if (finalInitializer instanceof ConstantExpression) {
              constantExpr = (ConstantExpression)finalInitializer;
            }
          }
          // A final field read through an explicit receiver keeps its constant only when the
          // receiver is this of the current class.
          if (constantExpr != null && orgExpr instanceof FieldExpression) {
            FieldExpression fieldExpression;
            fieldExpression = (FieldExpression)orgExpr;
            if (fieldExpression.thisArgument != null) {
              if (fieldExpression.thisArgument instanceof ThisExpression) {
                ThisExpression thisExpression;
                thisExpression = (ThisExpression)fieldExpression.thisArgument;
                if (thisExpression.classSymbol != parser.currentClassSymbol) {
                  constantExpr = null;
                }
              } else {
                constantExpr = null;
              }
            }
          }
          // For an expression of kind 0, no further message is issued before returning.
          if (constantExpr == null) {
            if (expr.kind != 0) {
              parser.error(Message.errorConstantRequired, pos, false);
            }
            return;
          }
          // typeKind 4 is char, read from cval; every other constant is cast to
          // IntConstantExpression.
          if (constantExpr.getType().typeKind == 4) {
            CharConstantExpression ccExpr = (CharConstantExpression)constantExpr;
            caseValue = ccExpr.cval;
          } else {
            IntConstantExpression icExpr = (IntConstantExpression)constantExpr;
            caseValue = icExpr.ival;
          }
          // the case value must fit the switch expression's type
          switch (switchExprType.typeKind) {
          case 3:
            if (caseValue < Byte.MIN_VALUE || Byte.MAX_VALUE < caseValue) {
              parser.error(Message.errorIncompatibleTypes, exprPos, false,
                           exprType.errorName(), switchExprType.errorName());
            }
            break;
          case 4:
            if (caseValue < Character.MIN_VALUE || Character.MAX_VALUE < caseValue) {
              parser.error(Message.errorIncompatibleTypes, exprPos, false,
                           exprType.errorName(), switchExprType.errorName());
            }
            break;
          case 5:
            if (caseValue < Short.MIN_VALUE || Short.MAX_VALUE < caseValue) {
              parser.error(Message.errorIncompatibleTypes, exprPos, false,
                           exprType.errorName(), switchExprType.errorName());
            }
            break;
          }
        }
        // The case is recorded even when a range error was reported above, because those checks do
        // not return.
        switchRec.caseStmts.add(this);
        SwitchStatement switchStmt = switchRec.switchStmt;
        // A case must sit directly in the switch body's statement list; one nested deeper, such as
        // in a block inside the switch, is reported as orphaned even though it has been recorded.
        if (switchStmt.bodyStatements != parent) {
          parser.error(Message.errorOrphanedSymbol, pos, false, "case");
        }
      }
      // Control can arrive here straight from the switch, so each case restarts from the defSet
      // saved in the switch record.
      parser.defSet = (BitSet)switchRec.defSet.clone();
      if (prev != null) {
        // If the previous statement cannot complete, only the jump from the switch reaches here
        // and posSet is reset too; if it can, and it is neither another case (kind 5) nor kind 6,
        // a fall-through warning is issued.
        if (!prev.canReachNextStatement(false)) {
          parser.posSet = (BitSet)switchRec.posSet.clone();
        } else if (prev.kind != 5 &&
                   prev.kind != 6) {
          parser.warning(null, Message.warningFallThrough, prev.pos);
        }
      }
    }
  }

  /**
   * Returns a final field's initializer, or null when the expression is not a field reference,
   * names a symbol whose kind is not 2, or names a field that is not final; the caller still
   * checks that the initializer is constant.
   */
  private Expression getFinalInitializer(Expression expression) {
    if (expression instanceof FieldExpression) {
      FieldExpression fieldExpression = (FieldExpression)expression;
      if (fieldExpression.field.kind == 2) {
        FieldSymbol fieldSymbol = (FieldSymbol)fieldExpression.field;
        // final field
        if ((fieldSymbol.access & 0x10) != 0) {
          return fieldSymbol.initializer;
        }
      }
    }
    return null;
  }
}
