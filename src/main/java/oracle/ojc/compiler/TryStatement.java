/*
 * Analyzes and generates bytecode for a try statement with its try body, catch clauses and
 * optional finally block. resolveAndCheck and generateByteCode each push a TrySyncList record onto
 * parser.innerTrySync while the try and catch bodies are handled, so nested statements and the
 * static catchesType can see the enclosing try statements; both restore the outer record before
 * the finally block. Nested return, throw, break and continue statements call the
 * updateDefUseSetsAfter methods, which merge parser.posSet into exitPosSet; resolveAndCheck then
 * folds that set back in. Below target 1.5 the finally block becomes a jsr/ret subroutine; from
 * 1.5 on it is inlined, and generateExceptionHandlers keeps inlined copies out of the catch-all
 * range.
 */
package oracle.ojc.compiler;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Comparator;

/**
 * A try statement node; the constructor makes it the parent of the try body, each catch body and
 * any finally body.
 */
final class TryStatement extends Statement {

  //
  // Fields:
  //

  StatementList
    tryBody, finallyBody;

  /**
   * Head of a singly linked list of catch clauses, followed through next; null when the statement
   * has no catch clause.
   */
  CatchDescriptor
    catchDesc;

  //
  // Fields used for finally line numbers and line count estimation:
  //

  int
    finallyStartPos,    // Start of finally block
    finallyEndPos,      // End of finally block
    finalliesNeeded;
  /**
   * Set while TrySyncList inlines this finally body at an early exit, so an exit inside that copy
   * does not start inlining the same finally body again.
   */
  boolean
    generating;


  //
  // Fields used in nested statement analysis:
  //

  Label
    finallyLabel;     // Needed when generating code for a finally clause

  /**
   * Union of parser.posSet at each return, throw, break or continue recorded inside this
   * statement; null until the first such exit, and cleared at the start of resolveAndCheck.
   */
  BitSet
    exitPosSet;       // Definite positive assignment BitSet

  //
  // Constructor/init:
  //

  TryStatement(
    StatementList
      parent,
    int
      pos,
    StatementList
      tryBody,
    CatchDescriptor
      catchDesc,
    StatementList
      finallyBody,
    int
      finallyStartPos,
    int
      finallyEndPos
    ) {
      super(parent, pos, (byte) 17);
      this.tryBody = tryBody;
      this.catchDesc = catchDesc;
      this.finallyBody = finallyBody;
      this.finallyStartPos = finallyStartPos;
      this.finallyEndPos = finallyEndPos;
      // Starts at one; TrySyncList.resolveAndCheck adds one when targeting 1.5 or later, and
      // resolveAndCheck multiplies the finally line estimate by it.
      finalliesNeeded = 1;
      // Linking each body back to this node keeps the parent chain of nested statements running
      // through this try statement.
      tryBody.parent = this;
      if (finallyBody != null) {
        finallyBody.parent = this;
      }
      CatchDescriptor
        cd = catchDesc;
      while (cd != null) {
        cd.catchBody.parent = this;
        cd = cd.next;
      }
  }

  //
  // Methods:
  //

  // Semantic analysis of the try block, its catch clauses and the finally
  // block, including definite assignment and reachability checks.
  void resolveAndCheck(Parser parser) {
    // The saved outer record is restored in the finally clause below even if analysis throws; the
    // new record makes this try visible to catchesType and TrySyncList while its try and catch
    // bodies are analyzed.
    TrySyncList outerTrySync = parser.innerTrySync;
    TrySyncList tryRec = new TrySyncList(outerTrySync, this, null);
    parser.innerTrySync = tryRec;
    // Cleared so exits recorded by an earlier analysis pass are not merged in again.
    exitPosSet = null;
    // Snapshot of definitely assigned bits before the try; each catch body and the finally body
    // start from it, since an exception may occur before any assignment in the try body finishes.
    BitSet
      tryDefSet = (BitSet) parser.defSet.clone(),
      catchFinallyDefSet = null;
    boolean
      canComplete;
    try {
      tryBody.resolveAndCheck(parser);
      // canComplete turns true if the try body or any catch body can complete normally;
      // catchFinallyDefSet collects the intersection of the defSets of those completing paths.
      canComplete = tryBody.canReachNextStatement(false);
      if (canComplete) {
        // Not cloned: each catch clause and the finally block replace parser.defSet with a fresh
        // clone, so this object changes only through the and() below, or it becomes parser.defSet
        // again at the end.
        catchFinallyDefSet = parser.defSet;
      }
      // Bits recorded at early exits from the try body are added to parser.posSet before the catch
      // clauses are analyzed.
      if (exitPosSet != null) {
        parser.posSet.or(exitPosSet);
      }
      // While set, catchesType skips this try, because an exception thrown inside a catch body is
      // not caught by the clauses of the same try.
      tryRec.resolvingCatchBlocks = true;
      ClassSymbol prevCatchType = null;
      // Holds the catch types accepted so far, in order; a later clause whose type is one of them
      // or a subclass of one is reported as unreachable.
      ArrayList prevCatchTypes = new ArrayList();
      CatchDescriptor cd = catchDesc;
      while (cd != null) {
        parser.estimatedLineCount++;
        parser.defSet = (BitSet) tryDefSet.clone();
        LocalVariableSymbol catchVar = cd.catchVariable;
        // A local's bit index is the class field count plus its stack slot; e.g. 3 fields and slot
        // 2 give bit 5, marked both definitely and positively assigned on entry to the catch body.
        int offset =
          parser.currentClassSymbol.cd.fieldCount + catchVar.varStackIndex;
        parser.defSet.set(offset);
        parser.posSet.set(offset);
        TypeSymbol typeSymbol = catchVar.type;
        byte typeKind = typeSymbol.typeKind;
        // Only class types can be caught
        if (typeKind != 10) {
          parser.error(Message.errorIncompatibleTypes,
                       cd.pos,
                       typeSymbol.isErroneous(),
                       typeSymbol.errorName(),
                       parser.javaLangThrowableSymbol.errorName()
                      );
          // Falls back to Throwable so that later casts of the catch type to ClassSymbol, as in
          // catches, still hold.
          catchVar.type = parser.javaLangThrowableSymbol;
        }
        else {
          ClassSymbol catchType =
            (ClassSymbol) typeSymbol.resolveType(parser, cd.pos, false, false,
                                                 false);
          // The type must be Throwable or a subclass of it, and a type parameter is rejected
          // whatever its bound.
          if ((!catchType.equalTo(parser.javaLangThrowableSymbol) &&
                !parser.javaLangThrowableSymbol.isSuperclass(catchType)
              )
              ||
              catchType.isTypeParameter()
             ) {
            parser.error(Message.errorIncompatibleTypes,
                         cd.pos,
                         catchType.isErroneous(),
                         catchType.errorName(),
                         parser.javaLangThrowableSymbol.errorName()
                        );
          }
          // A subclass of Exception outside the RuntimeException hierarchy is an error unless
          // catchesType set catchesExceptions on this clause while the try body was analyzed.
          if (!cd.catchesExceptions &&
              parser.javaLangExceptionSymbol.isSuperclass(catchType) &&
              !parser.javaLangRuntimeExceptionSymbol.equalTo(catchType) &&
              !parser.javaLangRuntimeExceptionSymbol.isSuperclass(catchType)
             ) {
            parser.error(Message.errorExceptionNeverThrown,
                         cd.pos,
                         catchType.isErroneous(),
                         catchType.identifier.toString()
                        );
          }
          else if (prevCatchType != null &&
                   caughtEarlier(prevCatchTypes, catchType)
                  ) {
            // E.g. catch (IOException) after catch (Exception): Exception is in prevCatchTypes and
            // is a superclass of IOException, so this clause cannot be reached.
            parser.error(Message.errorUnreachableCatch, cd.pos, false);
          }
          else {
            // Only accepted types are recorded, so a clause already reported as an error never
            // makes later clauses unreachable.
            prevCatchType = catchType;
            prevCatchTypes.add(catchType);
            catchVar.type = catchType;
          }
        }
        StatementList
          catchStatements = cd.catchBody;
        catchStatements.resolveAndCheck(parser);
        // Warns when the body is empty or, with local-variable info enabled, holds nothing but its
        // end-of-scope statement.
        if (catchStatements.first == null ||
            (parser.options.localVariables &&
             catchStatements.first == catchStatements.last &&
             catchStatements.first instanceof EndOfScopeStatement
            )) {
          parser.warning(null, Message.warningEmptyCatchStatement, cd.pos);
        }
        // A catch that completes normally lets the whole statement complete; the first such path
        // supplies catchFinallyDefSet if the try body cannot complete, later ones are intersected
        // with it.
        if (catchStatements.canReachNextStatement(true)) {
          canComplete = true;
          if (catchFinallyDefSet == null) {
            catchFinallyDefSet = parser.defSet;
          }
          else {
            catchFinallyDefSet.and(parser.defSet);
          }
        }
        cd = cd.next;
      }
    }
    finally {
      // Restored before the finally block, so code in the finally body does not treat this try as
      // enclosing it.
      parser.innerTrySync = outerTrySync;
    }
    StatementList
      finallyStatements = finallyBody;
    if (finallyStatements != null) {
      // The finally body is analyzed from the pre-try snapshot because it also runs after an
      // exception at any point.
      parser.defSet = (BitSet) tryDefSet.clone();
      // Two lines are counted for the finally entry and exit; the mark taken after that lets the
      // body's own estimate be measured.
      parser.estimatedLineCount += 2;
      int
        estimatedLineCount = parser.estimatedLineCount;
      finallyStatements.resolveAndCheck(parser);
      // From 1.5 on, the finally block is inlined once per exit path
      if (parser.options.targetJDKVersion >= 150) {
        // E.g. a finally body estimated at 4 lines with finalliesNeeded 3 adds 12 more, so the
        // body counts finalliesNeeded plus one times, 16 lines here.
        estimatedLineCount = parser.estimatedLineCount - estimatedLineCount;
        estimatedLineCount *= finalliesNeeded;
        parser.estimatedLineCount += estimatedLineCount;
      }
      if (canComplete) {
        // A finally body that cannot complete stops the whole statement from completing, even when
        // the try or a catch could.
        canComplete = finallyStatements.canReachNextStatement(false);
        if (!canComplete) {
          parser.warning(null,
                         Message.warningUnterminatedFinally,
                         finallyStatements.first.pos
                        );
        }
      }
      // If some path completes, the bits the finally body assigned are joined with those assigned
      // on every completing path; if the finally body cannot complete, the pre-try snapshot is
      // restored.
      if (catchFinallyDefSet != null) {
        if (!canComplete) {
          parser.defSet = (BitSet) tryDefSet.clone();
        }
        else {
          parser.defSet.or(catchFinallyDefSet);
        }
      }
    }
    else
    if (catchFinallyDefSet == null) {
      // No finally and no completing path: the pre-try snapshot stands.
      parser.defSet = tryDefSet;
    }
    else {
      // No finally: the intersection over the completing try and catch paths is the result.
      parser.defSet = catchFinallyDefSet;
    }
    if (catchDesc == null && finallyStatements == null) {
      parser.error(Message.errorTryWithoutCatch, pos, false);
    }
    // A statement that cannot complete, even by the strict test, is marked as the last statement.
    if (!canReachNextStatement(true)) {
      setLastStatement();
    }
    // A code statement after a try that cannot complete normally is unreachable.
    if (next != null && next.isCodeStatement() && !canReachNextStatement(false)) {
      parser.error(Message.errorUnreachableStatement, next.pos, false);
    }
  }

  //
  // This private method determines whether a specific thrown class type
  // can be caught or not. It is only used by other methods below.
  //

  private static boolean caughtEarlier(ArrayList prevCatchTypes, ClassSymbol catchType) {
    // Linear scan that returns true for the same symbol or a subclass of any earlier accepted
    // type; an empty list gives false.
    for (int i = 0; i < prevCatchTypes.size(); i++) {
      ClassSymbol prev = (ClassSymbol) prevCatchTypes.get(i);
      if (prev == catchType || prev.isSuperclass(catchType)) {
        return true;
      }
    }
    return false;
  }

  /**
   * True when any catch clause of this try accepts thrownClass; an erroneous catch type counts as
   * matching any class, and the cast relies on the Throwable fallback set in resolveAndCheck.
   */
  private boolean catches(Parser parser, ClassSymbol thrownClass) {
    CatchDescriptor
      cd = catchDesc;
    while (cd != null) {
      TypeSymbol
        typeSymbol = cd.catchVariable.type;
      if (typeSymbol.isErroneous() ||
          thrownClass.isAssignmentCompatible(parser, (ClassSymbol) typeSymbol)
         ) {
        return true;
      }
      cd = cd.next;
    }
    return false;
  }

  //
  // Updates the exitPosSet after a return and propagates the update
  // to the enclosing statement.
  //

  void updateDefUseSetsAfterReturn(Parser parser) {
    // The first exit clones parser.posSet so later changes to it do not alter the record; later
    // exits OR their bits in.
    if (exitPosSet == null) {
      exitPosSet = (BitSet) parser.posSet.clone();
    }
    else {
      exitPosSet.or(parser.posSet);
    }
    parent.updateDefUseSetsAfterReturn(parser);
  }

  //
  // Updates the exitPosSet after a throw. If the try statement does not
  // have a catching type which matches the thrown type, then the "thrown"
  // type is propagated outwards to the enclosing statement.
  //

  void updateDefUseSetsAfterThrow(Parser parser, ClassSymbol thrownClass) {
    if (exitPosSet == null) {
      exitPosSet = (BitSet) parser.posSet.clone();
    }
    else {
      exitPosSet.or(parser.posSet);
    }
    // Only a throw that no catch clause here accepts continues outward; returns, breaks and
    // continues always pass to the parent.
    if (!catches(parser, thrownClass)) {
      parent.updateDefUseSetsAfterThrow(parser, thrownClass);
    }
  }

  //
  // Updates the exitPosSet after a break and propagates the request
  // to the enclosing statement.
  //

  void updateDefUseSetsAfterBreak(Parser parser, LabelSymbol labelSymbol) {
    if (exitPosSet == null) {
      exitPosSet = (BitSet) parser.posSet.clone();
    }
    else {
      exitPosSet.or(parser.posSet);
    }
    parent.updateDefUseSetsAfterBreak(parser, labelSymbol);
  }

  //
  // Updates the exitPosSet after a continue and propagates the request
  // to the enclosing statement.
  //

  void updateDefUseSetsAfterContinue(Parser parser, LabelSymbol labelSymbol) {
    if (exitPosSet == null) {
      exitPosSet = (BitSet) parser.posSet.clone();
    }
    else {
      exitPosSet.or(parser.posSet);
    }
    parent.updateDefUseSetsAfterContinue(parser, labelSymbol);
  }

  //
  // Generates bytecode for the try block, its catch handlers and the
  // finally block.
  //

  void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
    // The record lets exits inside the try body emit a jsr to, or an inlined copy of, this finally
    // block through TrySyncList.generateByteCode.
    TrySyncList outerTrySync = byteCodeGenerator.parser.innerTrySync;
    TrySyncList tryRec = new TrySyncList(outerTrySync, this, null);
    byteCodeGenerator.parser.innerTrySync = tryRec;
    short
      startPC;
    // startPC and endPC bound the try body, the range protected by each catch handler.
    startPC = byteCodeGenerator.generateGetPC();
    tryBody.generateByteCode(byteCodeGenerator);
    short
      endPC;
    endPC = byteCodeGenerator.generateGetPC();
    boolean
      finallyCanReachNext = true;
    StatementList
      finallyStatements = finallyBody;
    if (finallyStatements != null) {
      finallyCanReachNext = finallyStatements.canReachNextStatement(false);
    }
    Label
      continueLabel;
    boolean
      canReachNext;
    // A try body that emitted no bytes gives no protected range, so no handlers are emitted and
    // only the finally body is generated.
    if (startPC != endPC) {
    // Before 1.5: the finally block is a jsr/ret subroutine
      if (byteCodeGenerator.parser.options.targetJDKVersion <
          150) {
        short
          handlerPC;
        continueLabel = new Label();
        // The label may already exist, created by TrySyncList when an exit inside the try body
        // jumped to the finally subroutine.
        if (finallyStatements != null && finallyLabel == null) {
          finallyLabel = new Label();
        }
        // A completing try body calls the finally subroutine and then jumps past the handlers; the
        // jump is left out when the subroutine never returns.
        canReachNext = tryBody.canReachNextStatement(false);
        if (canReachNext) {
          if (finallyStatements != null) {
            byteCodeGenerator.generateBranch_jsr(finallyLabel);
            if (finallyCanReachNext) {
              byteCodeGenerator.generateBranch_goto(continueLabel);
            }
          }
          else {
            byteCodeGenerator.generateBranch_goto(continueLabel);
          }
        }
        CatchDescriptor
          cd = catchDesc;
        while (cd != null) {
          handlerPC = byteCodeGenerator.generateGetPC();
          TypeSymbol
            catchType = null;
          StatementList
            catchStatements = cd.catchBody;
          byteCodeGenerator.generateLineNumber(Scanner.positionToLine(cd.pos));
          // A handler is entered with the thrown object as the only operand stack entry.
          byteCodeGenerator.setOpStackHeight(1);
          if (catchStatements == null) {
            byteCodeGenerator.generate_8((byte) 87);   // pop
            byteCodeGenerator.decOpStackHeight(1);
          }
          else {
            LocalVariableSymbol
              catchVar = cd.catchVariable;
            catchType = catchVar.type;
            byteCodeGenerator.storeLocalVariable(catchType,
                                                 catchVar.varStackIndex
                                                );
            // The catch variable's recorded range begins right after the store.
            catchVar.startPC = catchVar.endPC = byteCodeGenerator.generateGetPC();
            catchStatements.generateByteCode(byteCodeGenerator);
          }
          short
            index = 0;
          if (catchType != null) {
            // An index of 0 makes the handler entry match any exception, which is the case when no
            // catch type was taken.
            index = byteCodeGenerator.constantPool.enterConstantPoolClass(catchType.getInternalName());
          }
          // Each catch handler covers only the try body, not earlier handlers.
          byteCodeGenerator.generateExceptionHandler(startPC,
                                                     endPC,
                                                     handlerPC,
                                                     index
                                                    );
          // A completing handler calls the finally subroutine and jumps to continueLabel; the last
          // clause with no finally breaks instead, since continueLabel is set immediately after
          // the loop.
          if (catchStatements == null ||
              catchStatements.canReachNextStatement(false)) {
            // handler can complete normally
            if (finallyLabel != null) {
              byteCodeGenerator.generateBranch_jsr(finallyLabel);
            }
            if (cd.next != null || finallyLabel != null) {
              if (finallyCanReachNext) {
                byteCodeGenerator.generateBranch_goto(continueLabel);
              }
            }
            else {
              break;
            }
          }
          cd = cd.next;
        }
        // Restored here, so exits inside the finally body do not jump back into this finally
        // block.
        byteCodeGenerator.parser.innerTrySync = outerTrySync;
        if (finallyLabel != null) {
          // Moving endPC here makes the catch-all handler cover the try body and every catch
          // handler.
          endPC = handlerPC = byteCodeGenerator.generateGetPC();
          byteCodeGenerator.setOpStackHeight(1);
          byteCodeGenerator.generateExceptionHandler(startPC,
                                                     endPC,
                                                     handlerPC,
                                                     (short) 0
                                                    );
          short
            nestedJsrVar;
          // A new slot holds the exception; a null entry is added to cmd.localVariables for it.
          nestedJsrVar = byteCodeGenerator.methodSymbol.localVarCount++;
          byteCodeGenerator.methodSymbol.cmd.localVariables.add(null);
          byteCodeGenerator.storeLocalVariable(byteCodeGenerator.parser.javaLangObjectSymbol,
                                               nestedJsrVar
                                              );
          // Saves the exception, runs the finally subroutine, then rethrows the saved exception.
          byteCodeGenerator.generateBranch_jsr(finallyLabel);
          byteCodeGenerator.loadLocalVariable(byteCodeGenerator.parser.javaLangObjectSymbol,
                                              nestedJsrVar
                                             );
          byteCodeGenerator.generate_8((byte) -65);   // athrow
          byteCodeGenerator.setOpStackHeight(1);
          // The subroutine entry stores the return address pushed by jsr into returnJsrVar, which
          // ret later reads.
          byteCodeGenerator.setLabel(finallyLabel);
          byteCodeGenerator.generateLineNumber(Scanner.positionToLine(finallyStartPos));
          short
            returnJsrVar;
          returnJsrVar = byteCodeGenerator.methodSymbol.localVarCount++;
          byteCodeGenerator.methodSymbol.cmd.localVariables.add(null);
          byteCodeGenerator.storeLocalVariable(byteCodeGenerator.parser.javaLangObjectSymbol,
                                               returnJsrVar
                                              );
          finallyStatements.generateByteCode(byteCodeGenerator);
          if (finallyCanReachNext) {
            byteCodeGenerator.generateLineNumber(Scanner.positionToLine(finallyEndPos));
            // ret takes a one-byte slot index, so slots above 255 need the wide prefix; e.g. slot
            // 300 emits wide ret with a 16-bit index.
            if (returnJsrVar > 0x00FF) {
              byteCodeGenerator.generate_8_8_16((byte) -60,   // wide
                                                (byte) -87,   // ret
                                                returnJsrVar
                                               );
            }
            else {
              byteCodeGenerator.generate_8_8((byte) -87,   // ret
                                             (byte) returnJsrVar
                                            );
            }
          }
        }
        // Every normal path out of the statement meets here.
        byteCodeGenerator.setLabel(continueLabel);
        return;
      }
      // 1.5+
      else {
        // The finally block is inlined instead of using jsr/ret.
        short
          handlerPC;
        continueLabel = new Label();
        // From here on canReachNext also tracks whether any path needs the normal-path copy of the
        // finally body after continueLabel.
        canReachNext = tryBody.canReachNextStatement(false);
        // Branch to end of try statement or finally block
        if (canReachNext) {
          if (finallyStatements != null) {
            byteCodeGenerator.generateLineNumber(Scanner.positionToLine(finallyEndPos));
          }
          byteCodeGenerator.generateBranch_goto(continueLabel);
        }
        CatchDescriptor
          cd = catchDesc;
        while (cd != null) {
          handlerPC = byteCodeGenerator.generateGetPC();
          TypeSymbol
            catchType = null;
          StatementList
            catchStatements = cd.catchBody;
          byteCodeGenerator.generateLineNumber(Scanner.positionToLine(cd.pos));
          byteCodeGenerator.setOpStackHeight(1);
          if (catchStatements == null) {
            byteCodeGenerator.generate_8((byte) 87);   // pop
            byteCodeGenerator.decOpStackHeight(1);
          }
          else {
            LocalVariableSymbol
              catchVar = cd.catchVariable;
            catchType = catchVar.type;
            byteCodeGenerator.storeLocalVariable(catchType,
                                                 catchVar.varStackIndex
                                                );
            catchVar.startPC = catchVar.endPC = byteCodeGenerator.generateGetPC();
            catchStatements.generateByteCode(byteCodeGenerator);
          }
          if (startPC != endPC) {
            short
              index = 0;
            if (catchType != null) {
              index = byteCodeGenerator.constantPool.enterConstantPoolClass(catchType.getInternalName());
            }
            byteCodeGenerator.generateExceptionHandler(startPC,
                                                       endPC,
                                                       handlerPC,
                                                       index
                                                      );
          }
          if (catchStatements == null ||
              catchStatements.canReachNextStatement(false)
             ) {
            // A completing handler jumps to continueLabel, where the finally copy runs; the last
            // handler with no finally falls through to the label, so it needs no jump.
            if (cd.next != null || finallyStatements != null) {
              canReachNext = true;
              byteCodeGenerator.generateBranch_goto(continueLabel);
            }
          }
          cd = cd.next;
        }
        // Restored before the finally code, so exits inside it do not inline this finally block
        // again.
        byteCodeGenerator.parser.innerTrySync = outerTrySync;
        if (finallyStatements != null) {
          // The catch-all range is extended over the catch handlers as well as the try body.
          endPC = handlerPC = byteCodeGenerator.generateGetPC();
          byteCodeGenerator.setOpStackHeight(1);
          // Emitted in pieces that leave out finally copies already inlined into the range.
          generateExceptionHandlers(byteCodeGenerator,
                                    startPC,
                                    endPC,
                                    handlerPC,
                                    tryRec
                                   );
          short
            throwableVar;
          // A new slot keeps the exception while the inlined finally body runs; a null entry is
          // added to cmd.localVariables for it.
          throwableVar = byteCodeGenerator.methodSymbol.localVarCount++;
          byteCodeGenerator.methodSymbol.cmd.localVariables.add(null);
          byteCodeGenerator.generateLineNumber(Scanner.positionToLine(finallyStartPos));
          byteCodeGenerator.storeLocalVariable(byteCodeGenerator.parser.javaLangObjectSymbol,
                                               throwableVar
                                              );
          // The exceptional path runs its own copy of the finally body, then reloads and rethrows
          // the saved exception.
          finallyStatements.generateByteCode(byteCodeGenerator);
          byteCodeGenerator.generateLineNumber(Scanner.positionToLine(finallyEndPos));
          byteCodeGenerator.loadLocalVariable(byteCodeGenerator.parser.javaLangObjectSymbol,
                                              throwableVar
                                             );
          byteCodeGenerator.generate_8((byte) -65);   // athrow
          byteCodeGenerator.decOpStackHeight(1);
        }
        byteCodeGenerator.setLabel(continueLabel);
        // The normal-path copy is emitted only when the try body or some handler reaches
        // continueLabel.
        if (finallyStatements != null && canReachNext) {
          byteCodeGenerator.generateLineNumber(Scanner.positionToLine(finallyStartPos));
          finallyStatements.generateByteCode(byteCodeGenerator);
          if (finallyStatements.canReachNextStatement(true)) {
            byteCodeGenerator.generateLineNumber(Scanner.positionToLine(finallyEndPos));
          }
        }
      }
    }
    else {
    // Try block generated no code
      byteCodeGenerator.parser.innerTrySync = outerTrySync;
      if (finallyStatements != null) {
        finallyStatements.generateByteCode(byteCodeGenerator);
      }
    }
  }

  // Covers the try range with the catch-all handler, leaving out the
  // ranges of finally blocks that were inlined into it.
  void generateExceptionHandlers(ByteCodeGenerator byteCodeGenerator,
                                 short startPC,
                                 short endPC,
                                 short handlerPC,
                                 TrySyncList tryRec
                                ) {
    // With no inlined finally copies, one handler covers the whole range.
    if (tryRec.generatedFinallyBlockRanges == null) {
      byteCodeGenerator.generateExceptionHandler(startPC,
                                                 endPC,
                                                 handlerPC,
                                                 (short) 0
                                                );
      return;
    }
    // Ranges are sorted by start so the gaps between them can be emitted in one pass.
    Collections.sort(tryRec.generatedFinallyBlockRanges,
      new Comparator() {
        public int 
          compare(Object o1, Object o2) {
            final short [] 
              s1 = (short []) o1,
              s2 = (short []) o2;
            // Differences of two shorts fit in an int, so this subtraction cannot overflow.
            return s1[0] - s2[0];
          }
      }
    );
    // E.g. range 10..50 with inlined ranges [20,25] and [30,40] yields handlers 10..20, 25..30 and
    // 40..50; a range starting at the current start leaves no gap entry.
    for (int x = 0; x < tryRec.generatedFinallyBlockRanges.size(); x++) {
      short [] 
        range = (short []) tryRec.generatedFinallyBlockRanges.get(x);
      if (startPC < range[0]) {
        byteCodeGenerator.generateExceptionHandler(startPC,
                                                   range[0],
                                                   handlerPC,
                                                   (short) 0
                                                  );
      }
      startPC = range[1];
    }
    byteCodeGenerator.generateExceptionHandler(startPC,
                                               endPC,
                                               handlerPC,
                                               (short) 0
                                              );
  }

  boolean canReachNextStatement(boolean strict) {
    // A finally body that cannot complete makes the statement unable to complete; otherwise it
    // completes if the try body or any non-null catch body can.
    if (finallyBody != null && !finallyBody.canReachNextStatement(strict)) {
      return false;
    }
    boolean
      canReach = tryBody.canReachNextStatement(strict);
    CatchDescriptor
      cd = catchDesc;
    while (cd != null) {
      if (cd.catchBody != null) {
        canReach |= cd.catchBody.canReachNextStatement(strict);
      }
      cd = cd.next;
    }
    return canReach;
  }

  // Marks the catch clauses of the enclosing try statements that may catch
  // the given class, and returns true if one of them surely catches it.
  static boolean catchesType(Parser parser, ClassSymbol classSymbol) {
    // Starts at the innermost enclosing try or synchronized record.
    TrySyncList
      tsl = parser.innerTrySync;
    // Skip try statements whose catch blocks are being resolved
    while (tsl != null && tsl.resolvingCatchBlocks) {
      tsl = tsl.outerTrySync;
    }
    ClassSymbol
      catchingType = null;
    boolean
      exceptionCaught = false;
    // Walks outward past synchronized records; within each try every clause that may catch
    // classSymbol is marked, which the checked-exception test in resolveAndCheck reads.
    while (tsl != null) {
      if (tsl.syncStmt == null) {
        TryStatement
          tryStatement = tsl.tryStmt;
        assert(tryStatement != null);
        CatchDescriptor
          cd = tryStatement.catchDesc;
        // IMPORTANT - Length of inner while loop is the same as number of catch
        // IMPORTANT - clauses in surrounding try/catch context!
        while (cd != null) {
          TypeSymbol
            typeSymbol = cd.catchVariable.type.resolveType(parser, cd.pos, false, false, false);
          if (typeSymbol.isErroneous()) {
            // An erroneous catch type is marked so no checked-exception error is added for it.
            cd.catchesExceptions = true;
          }
          else {
            ClassSymbol
              catchType = (ClassSymbol) typeSymbol;
            // The first clause whose type classSymbol is assignable to surely catches it; a later
            // clause is marked too when the type matched so far is assignable to its type, and its
            // type then becomes the match.
            if (classSymbol.isAssignmentCompatible(parser, catchType)) {
              if (catchingType == null) {
                cd.catchesExceptions = true;
                exceptionCaught = true;
                catchingType = catchType;
              }
              else
              if (catchingType.isAssignmentCompatible(parser, catchType)) {
                cd.catchesExceptions = true;
                catchingType = catchType;
              }
            }
            else
            if (catchType.isAssignmentCompatible(parser, classSymbol)) {
              cd.catchesExceptions = true;
            }
          }
          cd = cd.next;
        }
      }
      // Stops at the first try that surely catches the class, so clauses of outer try statements
      // are left unmarked.
      if (exceptionCaught) {
        return true;
      }
      tsl = tsl.outerTrySync;
    }
    return false;
  }

}
