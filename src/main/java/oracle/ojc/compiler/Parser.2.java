package oracle.ojc.compiler;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Hashtable;

import oracle.ojc.interfaces.ErrorInfo;
import oracle.ojc.interfaces.Log2;
import oracle.ojc.interfaces.Storage;

final class Parser {
  /**
   * Snapshot of the parser fields that a nested class resolution overwrites. Scanner, token,
   * currentScope and statementList are not part of it.
   */
  static class ResolutionState {
    SourceFile sourceFile;
    StorageScope currentPackageScope;
    Symbol[] currentImportDeclarations;
    RawClassSymbol currentClassSymbol;
    MethodSymbol currentMethodSymbol;
    FieldSymbol currentFieldSymbol;
    Statement currentStatement;
    SwitchLoopList innerSwitchLoop;
    int estimatedLineCount;
    boolean suspendDataFlowChecking;
    boolean sameSourceOnRestore;
    BitSet defSet;
    BitSet posSet;
    BitSet useSet;
    BitSet exitDefSet;
  }

  Options options;
  ArrayList sourceFileList;
  SourceFile sourceFile;
  Scanner scanner;
  Token token;
  boolean errorFound;
  ArrayList forStatementDeclList;
  Scope currentScope;
  StorageScope currentPackageScope;
  Symbol[] currentImportDeclarations;
  RawClassSymbol currentClassSymbol;
  MethodSymbol currentMethodSymbol;
  FieldSymbol currentFieldSymbol;
  Statement currentStatement;
  StatementList statementList;
  int estimatedLineCount;
  SwitchLoopList innerSwitchLoop;
  boolean suspendDataFlowChecking;
  BitSet defSet;
  BitSet posSet;
  BitSet useSet;
  BitSet exitDefSet;
  Hashtable errorStatements;

  /**
   * This method is used in resolution to freeze the parser state of
   * the current parsing process and set up the necessary for a resolution
   * process for <var>classSymbol</var>.
   *
   * @param classSymbol  the class to be resolved
   * @return the saved state of the resolver
   */
  Object saveResolutionState(RawClassSymbol classSymbol) {
    ResolutionState rs = new ResolutionState();
    // When the class comes from the file being parsed, its package scope and imports are already
    // in place. Only the flag is set, so restore skips the swap.
    if (sourceFile == classSymbol.cd.ccd.sourceFile) {
      rs.sameSourceOnRestore = true;
    }
    else {
      // The current file's imports are removed before the other file's imports are entered. This
      // keeps names from two files' imports from sitting in the package scope at the same time.
      if (currentImportDeclarations != null)
        currentPackageScope.removeDeclarations(currentImportDeclarations);
      rs.sourceFile = sourceFile;
      sourceFile = classSymbol.cd.ccd.sourceFile;
      rs.currentPackageScope = currentPackageScope;
      currentPackageScope = sourceFile.packageScope;
      rs.currentImportDeclarations = currentImportDeclarations;
      currentImportDeclarations = sourceFile.importDeclarations;
      if (currentImportDeclarations != null)
        currentPackageScope.enterDeclarations(currentImportDeclarations);
    }
    rs.currentClassSymbol = currentClassSymbol;
    currentClassSymbol = classSymbol;
    rs.currentMethodSymbol = currentMethodSymbol;
    // Method, field, statement and data-flow sets are cleared so the nested resolution cannot
    // attach errors or flow bits to the interrupted statement. With currentStatement null, errors
    // raised during resolution are not recorded in errorStatements.
    currentMethodSymbol = null;
    rs.currentFieldSymbol = currentFieldSymbol;
    currentFieldSymbol = null;
    rs.currentStatement = currentStatement;
    currentStatement = null;
    rs.innerSwitchLoop = innerSwitchLoop;
    innerSwitchLoop = null;
    rs.estimatedLineCount = estimatedLineCount;
    estimatedLineCount = 0;
    rs.suspendDataFlowChecking = suspendDataFlowChecking;
    suspendDataFlowChecking = false;
    rs.defSet = defSet;
    defSet = null;
    rs.posSet = posSet;
    posSet = null;
    rs.useSet = useSet;
    useSet = null;
    rs.exitDefSet = exitDefSet;
    exitDefSet = null;
    return rs;
  }

  /**
   * This method is used in resolution to restore the parser state for a completed
   * resolution process.
   *
   * @param state  the state to be restored on return
   */
  void restoreResolutionState(Object state) {
    ResolutionState rs = (ResolutionState)state;
    // This mirrors saveResolutionState in reverse. Calls must nest like a stack, each restore
    // taking the state from the latest unmatched save.
    if (!rs.sameSourceOnRestore) {
      if (currentImportDeclarations != null)
        currentPackageScope.removeDeclarations(currentImportDeclarations);
      sourceFile = rs.sourceFile;
      currentPackageScope = rs.currentPackageScope;
      currentImportDeclarations = rs.currentImportDeclarations;
      if (currentImportDeclarations != null)
        currentPackageScope.enterDeclarations(currentImportDeclarations);
    }
    currentClassSymbol = rs.currentClassSymbol;
    currentMethodSymbol = rs.currentMethodSymbol;
    currentFieldSymbol = rs.currentFieldSymbol;
    currentStatement = rs.currentStatement;
    innerSwitchLoop = rs.innerSwitchLoop;
    estimatedLineCount = rs.estimatedLineCount;
    suspendDataFlowChecking = rs.suspendDataFlowChecking;
    defSet = rs.defSet;
    posSet = rs.posSet;
    useSet = rs.useSet;
    exitDefSet = rs.exitDefSet;
  }

  /**
   * This method is used in resolution to start up the necessary state for
   * a resolution process.
   *
   * @param classSymbol  the class to be resolved
   */
  void setResolutionState(RawClassSymbol classSymbol) {
    sourceFile = classSymbol.cd.ccd.sourceFile;
    currentPackageScope = sourceFile.packageScope;
    currentClassSymbol = classSymbol;
    Symbol[] importDeclarations = sourceFile.importDeclarations;
    // With no imports the package scope receives nothing extra.
    if (importDeclarations != null) {
      currentImportDeclarations = importDeclarations;
      currentPackageScope.enterDeclarations(importDeclarations);
    }
  }

  /**
   * With no source file the message is printed at once instead of being kept for printMessages.
   */
  void error(Message message) {
    errorFound = true;
    if (sourceFile != null)
      sourceFile.messageList.add(message);
    else
      options.getLog().printError(message.message.getMessage());
  }

  // symbol is a hint as to which scope the error came from while parsing (could be null)
  private void warning(Symbol symbol, Message message) {
    if (options.noWarnings)
      return;
    int messageNumber = message.message.getNumber();
    boolean optionSuppress = false;
    boolean annotationSuppress = false;
    if (Annotation.isSuppressedWarning(this, symbol, messageNumber)) {
      // The annotation has precedence over the warning option.
      annotationSuppress = true;
    }
    else if (messageNumber < Warning.warnings.size() && !Warning.warnings.get(messageNumber)) {
      optionSuppress = true;
    }
    if (messageNumber == Message.warningIsDeprecated.getNumber()) {
      // Deprecation warnings are dropped when the use-deprecation warning is disabled;
      // otherwise a suppressed one is reported once per file as a use-deprecation hint.
      if (!Warning.warnings.get(Message.warningUseDeprecationWarning.getNumber())) {
        optionSuppress = true;
      }
      else if (optionSuppress && !sourceFile.deprecatedWarningFound) {
        sourceFile.deprecatedWarningFound = true;
        warning(symbol, new Warning(sourceFile.storage, Message.warningUseDeprecationWarning, 0));
      }
    }
    if (!optionSuppress && !annotationSuppress) {
      if (options.warningsAreErrors)
        errorFound = true;
      // Reaching here requires a current source file, because sourceFile is dereferenced.
      sourceFile.messageList.add(message);
    }
  }

  // No symbol available. Use the options suppression only.
  void warning(Message message) {
    if (options.noWarnings)
      return;
    int messageNumber = message.message.getNumber();
    // Warnings without a symbol skip annotation suppression and are printed directly rather than
    // stored.
    if (messageNumber >= Warning.warnings.size() || Warning.warnings.get(messageNumber)) {
      if (options.warningsAreErrors)
        errorFound = true;
      options.getLog().printWarning("#"+messageNumber+" "+message.message.getMessage());
    }
  }

  /**
   * When ignore is true nothing is reported and null is returned. Callers that wrap the result
   * must accept null.
   */
  Error error(ErrorInfo error, int pos, boolean ignore) {
    Error err = null;
    if (!ignore) {
      Storage storage = (sourceFile != null) ? sourceFile.storage : null;
      err = new Error(storage, error, pos);
      error(err);
      // Only the first error per statement is kept, so later errors on the same statement never
      // replace it.
      if (currentStatement != null && !errorStatements.containsKey(currentStatement))
        errorStatements.put(currentStatement, err);
    }
    return err;
  }

  Error error(ErrorInfo error, int pos, boolean ignore, String s1) {
    Error err = null;
    if (!ignore) {
      Storage storage = (sourceFile != null) ? sourceFile.storage : null;
      err = new Error(storage, error, pos, s1);
      error(err);
      if (currentStatement != null && !errorStatements.containsKey(currentStatement))
        errorStatements.put(currentStatement, err);
    }
    return err;
  }

  Error error(ErrorInfo error, int pos, boolean ignore, String s1, String s2) {
    Error err = null;
    if (!ignore) {
      Storage storage = (sourceFile != null) ? sourceFile.storage : null;
      err = new Error(storage, error, pos, s1, s2);
      error(err);
      if (currentStatement != null && !errorStatements.containsKey(currentStatement))
        errorStatements.put(currentStatement, err);
    }
    return err;
  }

  Error error(ErrorInfo error, int pos, boolean ignore, String s1, String s2, String s3) {
    Error err = null;
    if (!ignore) {
      Storage storage = (sourceFile != null) ? sourceFile.storage : null;
      err = new Error(storage, error, pos, s1, s2, s3);
      error(err);
      if (currentStatement != null && !errorStatements.containsKey(currentStatement))
        errorStatements.put(currentStatement, err);
    }
    return err;
  }

  void warning(Symbol symbol, ErrorInfo error, int pos) {
    Storage storage = (sourceFile != null) ? sourceFile.storage : null;
    warning(symbol, new Warning(storage, error, pos));
  }

  void warning(Symbol symbol, ErrorInfo error, int pos, String s1) {
    Storage storage = (sourceFile != null) ? sourceFile.storage : null;
    warning(symbol, new Warning(storage, error, pos, s1));
  }

  void warning(Symbol symbol, ErrorInfo error, int pos, String s1, String s2) {
    Storage storage = (sourceFile != null) ? sourceFile.storage : null;
    warning(symbol, new Warning(storage, error, pos, s1, s2));
  }

  void warning(Symbol symbol, ErrorInfo error, int pos, String s1, String s2, String s3) {
    Storage storage = (sourceFile != null) ? sourceFile.storage : null;
    warning(symbol, new Warning(storage, error, pos, s1, s2, s3));
  }

  void printMessages(Log2 log) {
    int count = sourceFileList.size();
    for (int i = 0; i < count; i++) {
      SourceFile sourceFile = (SourceFile)sourceFileList.get(i);
      // Printing stops at the first file whose printMessages returns false.
      if (!sourceFile.printMessages(this, log))
        break;
    }
  }

  /**
   * Try to recover from a syntax error in an expression. To avoid having to
   * catch exceptions in every syntax recovery method the syntax exceptions below
   * are thrown to signal that scanning must be stopped.
   */
  private void tryToRecoverFromSyntaxErrorInExpression() {
    // Kind 80 adds a nesting level and 81 removes one. Dropping below the starting level ends the
    // enclosing block. Kind 9 always ends recovery, so the loop cannot run past the input.
    int nesting = 0;
    while (true) {
      switch (token.kind) {
      case 9:
        // Some token in every list of starters and enders must cause this exception.
        throw new SyntaxErrorEndOfFile();
      case 17:
      case 19:
      case 24:
      case 26:
      case 33:
      case 35:
      case 47:
      case 51:
      case 52:
      case 54:
      case 58:
      case 60:
      case 63:
        if (nesting == 0)
          throw new SyntaxErrorEndOfStatement();
        break;
      case 80:
        nesting += 1;
        break;
      case 81:
        if (--nesting < 0)
          throw new SyntaxErrorEndOfBlock();
        break;
      default:
        // Do nothing if not the ones described above.
      }
      scanner.scan();
    }
  }

  /**
   * Try to recover from a syntax error in a class declaration.
   */
  private void tryToRecoverFromSyntaxErrorInClassDeclaration() {
    // Everything up to the end of the file is skipped.
    while (token.kind != 9)
      scanner.scan();
    throw new SyntaxErrorEndOfFile();
  }

  /**
   * Try to recover from a syntax error in a declaration by skipping to the end
   * of the enclosing block.
   */
  private void tryToRecoverFromSyntaxErrorInDeclaration() {
    // Unlike statement recovery, statement starters do not stop here. Only the end of the
    // enclosing block or of the file does.
    int nesting = 0;
    while (true) {
      switch (token.kind) {
      case 9:
        // Some token in every list of starters and enders must cause this exception.
        throw new SyntaxErrorEndOfFile();
      case 80:
        nesting += 1;
        break;
      case 81:
        if (--nesting < 0)
          throw new SyntaxErrorEndOfBlock();
      default:
      }
      scanner.scan();
    }
  }

  /**
   * Try to recover from a syntax error in a statement or a statement sequence.
   * Stops at a statement starter outside nested blocks or at the end of the
   * enclosing block.
   */
  private void tryToRecoverFromSyntaxErrorInStatement() {
    int nesting = 0;
    while (true) {
      switch (token.kind) {
      case 9:
        // Some token in every list of starters and enders must cause this exception.
        throw new SyntaxErrorEndOfFile();
      case 17:
      case 19:
      case 24:
      case 26:
      case 33:
      case 35:
      case 47:
      case 51:
      case 52:
      case 54:
      case 58:
      case 60:
      case 63:
        if (nesting == 0)
          throw new SyntaxErrorEndOfStatement();
        break;
      case 80:
        nesting += 1;
        break;
      case 81:
        if (--nesting < 0)
          throw new SyntaxErrorEndOfBlock();
        break;
      default:
        // Do nothing if not the ones described above.
      }
      scanner.scan();
    }
  }

  /**
   * Recover from a syntax error. An unknown context falls back to class
   * declaration recovery when assertions are disabled.
   */
  private void tryToRecoverFromSyntaxError(byte context) {
    // All four routines end by throwing, so the breaks below are reached only if that changes.
    switch (context) {
    default:
      assert false;
    case 0:
      tryToRecoverFromSyntaxErrorInClassDeclaration();
      break;
    case 1:
      tryToRecoverFromSyntaxErrorInDeclaration();
      break;
    case 2:
      tryToRecoverFromSyntaxErrorInStatement();
      break;
    case 3:
      tryToRecoverFromSyntaxErrorInExpression();
      break;
    }
  }

  /**
   * Report the expected token in a message and try to recover.
   */
  private void syntaxError(byte context, byte expectedToken) {
    // This never returns normally. Each recovery routine leaves only by throwing a SyntaxError
    // exception, so code after a syntaxError call runs only when the expected token was present.
    error(Message.errorDifferentSymbolExpected, token.pos, false, Token.tokenToString(expectedToken));
    tryToRecoverFromSyntaxError(context);
  }

  /**
   * Try to recover.
   */
  private void syntaxError(byte context) {
    tryToRecoverFromSyntaxError(context);
  }

  private void parseAssertStatement() {
    // AssertStatement = 'assert' Expression1 [':' Expression]
    assert (token.kind == 17);
    int pos = token.pos;
    scanner.scan();
    Expression assertion = parseExpression(2);
    if (assertion == null) {
      Error error = error(Message.errorIllegalStartOfExpr, token.pos, false);
      assertion = new ErrorExpression(error);
    }
    Expression detail = null;
    if (token.kind == 79) {
      scanner.scan();
      detail = parseExpression(2);
      if (detail == null)
        error(Message.errorIllegalStartOfExpr, token.pos, false);
    }
    // The assertion is still parsed and checked for errors when assertions are omitted. Only the
    // statement is dropped.
    if (!options.omitAssertions)
      statementList.add(new AssertStatement(statementList, pos, this, assertion, detail));
  }

  private void parseDoStatement() {
    // do statement while '(' expression ')'
    assert (token.kind == 26);
    int pos = token.pos;
    scanner.scan();
    // The body goes into its own list. The enclosing list is restored before the condition, so the
    // DoStatement lands in the outer list.
    StatementList savedStatementList = statementList;
    StatementList bodyStatements = statementList = new StatementList();
    int bodyPos = token.pos;
    parseStatement(false);
    statementList = savedStatementList;
    if (token.kind != 60)
      syntaxError((byte) 2, (byte) 60);
    // scan returns the kind of the new token.
    if (scanner.scan() != 101)
      syntaxError((byte) 2, (byte) 101);
    scanner.scan();
    Expression condition = parseExpression(2);
    if (condition == null) {
      Error error = error(Message.errorIllegalStartOfExpr, token.pos, false);
      condition = new ErrorExpression(error);
    }
    if (token.kind != 102)
      syntaxError((byte) 2, (byte) 102);
    else
      scanner.scan();
    statementList.add(new DoStatement(statementList, pos, bodyPos, condition, bodyStatements));
  }

  private void parseEnhancedForStatement(int pos, Identifier identifier, TypeSymbol typeSymbol, int tpos, short access) {
    // for type identifier ':' expression ')' statement
    ArrayList declList = forStatementDeclList = new ArrayList();
    // Recording starts here. The finally block restores the previous recorder and clears
    // forStatementDeclList even when a syntax exception escapes.
    ArrayList savedDeclList = currentScope.recordDeclarations(null);
    MethodVariableSymbol localVar;
    Expression expr;
    try {
      Symbol symbol = currentScope.lookupSpecificSymbol(identifier, 64, false);
      if (symbol != null) {
        // Report a duplicate local variable.
        localVar = (MethodVariableSymbol)symbol;
        // A clash is reported only for a variable of a method in this class. For a local variable,
        // it must also belong to the current method.
        if (localVar.methodSymbol.definingClass.equalTo(currentClassSymbol) &&
                (!(localVar instanceof LocalVariableSymbol) || localVar.methodSymbol == currentMethodSymbol)) {
          error(Message.errorDuplicateDefinition, token.pos, false,
                  symbol.errorName() + " " + Message.inString + " " + currentMethodSymbol.errorName());
        }
      }
      // Define the loop variable.
      localVar = new LocalVariableSymbol(
              token.pos, currentMethodSymbol, identifier,
              typeSymbol, tpos, access, null, currentMethodSymbol.localVarCount++);
      currentMethodSymbol.cmd.localVariables.add(localVar);
      currentScope.enterSymbol(localVar);
      declList.add(localVar);
      // Some types take a second local variable slot.
      if ((typeSymbol.typeClass & 0x28) != 0) {
        currentMethodSymbol.localVarCount++;
        currentMethodSymbol.cmd.localVariables.add(null);
      }
      // The caller has already seen the colon, for example through scanAheadForColon.
      assert (token.kind == 79);
      scanner.scan();
      expr = parseExpression(2);
      if (expr == null) {
        Error error = error(Message.errorIllegalStartOfExpr, token.pos, false);
        expr = new ErrorExpression(error);
      }
    }
    finally {
      forStatementDeclList = null;
      currentScope.recordDeclarations(savedDeclList);
    }
    if (token.kind != 102)
      syntaxError((byte) 2, (byte) 102);
    scanner.scan();
    // Body
    StatementList savedStatementList = statementList;
    int bodyPos = token.pos;
    StatementList bodyStatements = statementList = new StatementList();
    parseStatement(false);
    statementList = savedStatementList;
    // An expression of kind 0 only yields a plain expression statement.
    if (expr.kind == 0) {
      statementList.add(new ExpressionStatement(statementList, pos, expr));
    }
    else {
      statementList.add(new EnhancedForStatement(statementList, pos, bodyPos, localVar, expr, bodyStatements));
    }
    // Generate 'end of scope' statement.
    int size = declList.size();
    if (size > 0) {
      Symbol[] declArray = (Symbol[])declList.toArray(new Symbol[size]);
      currentScope.removeDeclarations(declArray);
      if (options.localVariables)
        statementList.add(new EndOfScopeStatement(statementList, declArray));
    }
  }

  private TypeSymbol parseArrayDimensions(TypeSymbol typeSymbol) {
    if (token.kind == 76) {
      // Each bracket pair adds one dimension. Two pairs give getArrayType(type, 2), and the token
      // after the last pair is left current.
      int dim = 0;
      do {
        if (scanner.scan() != 77)
          syntaxError((byte) 3, (byte) 77);
        dim += 1;
      } while (scanner.scan() == 76);
      typeSymbol = ArraySymbol.getArrayType(typeSymbol, dim);
    }
    return typeSymbol;
  }

  // Scans past the current token and any following empty bracket pairs, tells
  // whether a colon comes next, and restores the scanner state on return.
  private boolean scanAheadForColon() {
    assert (token.kind == 10);
    Object savedScannerState = scanner.saveScannerState();
    byte tokenKind;
    if (scanner.scan() == 76) {
      do {
        // State is restored before returning, so the caller sees no tokens consumed.
        if (scanner.scan() != 77) {
          scanner.restoreScannerState(savedScannerState);
          return false;
        }
      } while (scanner.scan() == 76);
    }
    // The kind is read before restoring, because restoring resets the current token.
    tokenKind = token.kind;
    scanner.restoreScannerState(savedScannerState);
    return tokenKind == 79;
  }
}
