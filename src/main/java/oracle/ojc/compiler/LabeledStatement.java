/*
 * Represents a statement carrying one or more labels and merges the flow facts of breaks that
 * leave it. Each label symbol gets a fresh Label at construction. While the body is resolved,
 * breaks to these labels call updateDefUseSetsAfterBreak, which snapshots or merges the parser's
 * def, pos and use sets. resolveAndCheck then folds those merged sets into the parser's sets after
 * the body. Breaks and continues aimed at other labels are passed up the parent chain. Code
 * generation places every label before the body and the break label after it.
 */
package oracle.ojc.compiler;

/**
 * This class represents a labeled statement.
 */
final class LabeledStatement extends Statement {

    SymbolList labelList;

    StatementList labeledStatements;

    LabelSymbol breakLabelSymbol;

    // Sets collected from the "break" statements
    // which branch to this label
    java.util.BitSet resultDefSet;
    java.util.BitSet resultPosSet;
    java.util.BitSet resultUseSet;

    LabeledStatement(StatementList parent, int pos, SymbolList labelList,
                     StatementList labeledStatements) {
        super(parent, pos, (byte)8);
        this.labelList = labelList;
        this.labeledStatements = labeledStatements;
        // Makes this statement the body's parent, so break and continue updates from inside the
        // body reach it.
        labeledStatements.parent = this;

        SymbolList sl = labelList;
        while (sl != null) {
            LabelSymbol labelSymbol = (LabelSymbol)sl.symbol;
            labelSymbol.label = new Label();
            sl = sl.next;
        }
    }

    void resolveAndCheck(Parser parser) {
        labeledStatements.resolveAndCheck(parser);

        // The body must be resolved first so all breaks have recorded their sets. Definitions are
        // intersected: if fall-through defines x but a break path does not, x's bit is cleared.
        // Pos and use bits are unioned.
        if (resultDefSet != null) {
            parser.defSet.and(resultDefSet);
        }
        if (resultPosSet != null) {
            parser.posSet.or(resultPosSet);
        }
        if (resultUseSet != null) {
            parser.useSet.or(resultUseSet);
        }
        // Reachability here counts breaks to this label, so the statement is marked last only when
        // neither the body's end nor any such break continues on.
        if (!canReachNextStatement(true)) {
            setLastStatement();
        }
    }

    boolean canReachNextStatement(boolean strict) {
        if (breakLabelSymbol != null) {
            // There is a break statement in the labeled statement
            // that breaks to this label
            return true;
        }
        return labeledStatements.canReachNextStatement(strict);
    }

    private boolean foundLabel(LabelSymbol labelSymbol) {
        SymbolList sl = labelList;
        while (sl != null) {
            if (sl.symbol == labelSymbol) {
                return true;
            }
            sl = sl.next;
        }
        return false;
    }

    void updateDefUseSetsAfterBreak(Parser parser, LabelSymbol labelSymbol) {
        // A break to a label not held here is passed to the parent only; the local sets are not
        // merged.
        if (!foundLabel(labelSymbol)) {
            parent.updateDefUseSetsAfterBreak(parser, labelSymbol);
            return;
        }
        // The first break clones the parser's sets, so later changes to them do not alter the
        // snapshot; each later break intersects or unions into it.
        if (resultDefSet == null) {
            resultDefSet = (java.util.BitSet)parser.defSet.clone();
        } else {
            resultDefSet.and(parser.defSet);
        }
        if (resultPosSet == null) {
            resultPosSet = (java.util.BitSet)parser.posSet.clone();
        } else {
            resultPosSet.or(parser.posSet);
        }
        if (resultUseSet == null) {
            resultUseSet = (java.util.BitSet)parser.useSet.clone();
        } else {
            resultUseSet.or(parser.useSet);
        }
    }

    /**
     * A continue to one of these labels needs no merge here; only foreign labels are forwarded.
     */
    void updateDefUseSetsAfterContinue(Parser parser, LabelSymbol labelSymbol) {
        if (!foundLabel(labelSymbol)) {
            parent.updateDefUseSetsAfterContinue(parser, labelSymbol);
        }
    }

    void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
        // An enhanced-for body emits its prologue before the labels are placed, so the labels mark
        // the point after it.
        if (labeledStatements.first instanceof EnhancedForStatement) {
            EnhancedForStatement stmt =
                (EnhancedForStatement)labeledStatements.first;
            stmt.generateByteCodePrologue(byteCodeGenerator);
        }
        SymbolList sl = labelList;
        while (sl != null) {
            LabelSymbol labelSymbol = (LabelSymbol)sl.symbol;
            byteCodeGenerator.setLabel(labelSymbol.label);
            sl = sl.next;
        }
        labeledStatements.generateByteCode(byteCodeGenerator);
        // Placed after the body, so jumps to the break label land just past this statement.
        if (breakLabelSymbol != null) {
            byteCodeGenerator.setLabel(breakLabelSymbol.label);
        }
    }
}
