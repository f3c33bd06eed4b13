package oracle.ojc.compiler;

final class Parser {
  //////////////////////////////////////////////////////////////////////////////
  // Fields
  //////////////////////////////////////////////////////////////////////////////
  
  Options options;
  
  Scanner scanner;
  Token token;
  
  Annotation currentAnnotation;
  Scope currentScope;
  ClassScope currentClassScope;
  MethodSymbol currentMethodSymbol;
  
  StatementList statementList;
  
  ParameterizedClassSymbol javaLangObjectPcs;
  
  //////////////////////////////////////////////////////////////////////////////
  // Statement parsing
  //////////////////////////////////////////////////////////////////////////////
  
  private void parseStatement(boolean allowDeclaration) {
    int mpos = token.pos;
    Symbol symbol = null;
    // Synchronized is excluded so that a synchronized block statement is not swallowed as a
    // modifier. The token stays current and is handled by case 52.
    short access = parseModifiers((short) 32);
    int pos = token.pos;
    try {
      switch (token.kind) {
        case 80: // '{'
          { // Block
            scanner.scan();
            parseBlockNewScope();
            return; // Note: must not test for ';'.
          }          
          
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
          {
            // A primitive or void followed by '.' (as in int.class) is an expression, not a
            // declaration.
            if (scanner.scanAhead() == 61) { // '.'
               Expression expr = parseExpression(2);

               if (expr == null) {
                 error(Message.errorIllegalStartOfExpr, pos, false);
               } else {
                 if (access != 0) error(Message.errorIllegalStartOfExpr, mpos, false);
                 statementList.add(new ExpressionStatement(statementList, pos, expr));
               }
            } else {
              TypeSymbol typeSymbol;
              int tpos = token.pos;
              typeSymbol = TypeSymbol.tokenToTypeSymbol(token.kind);
              scanner.scan();
              if (!allowDeclaration) {
                error(Message.errorStatementRequired, pos, false);
              }              
              parseVariableDeclaration(typeSymbol, tpos, access, pos);
            }
          }                    
          break;

        case 8: // void
          {
            if (scanner.scanAhead() == 61) { // '.'
              Expression expr = parseExpression(2);

              if (expr == null) {
                error(Message.errorIllegalStartOfExpr, pos, false);
              } else {
                if (access != 0) error(Message.errorIllegalStartOfExpr, mpos, false);
                statementList.add(new ExpressionStatement(statementList, pos, expr));
              }
            } else {
              error(Message.errorIllegalStartOfExpr, mpos, false);
            }
          }
          break;
        
        case 10: // Identifier
          if (access != 0) {
            TypeSymbol typeSymbol;
            int tpos = token.pos;
            
            symbol = parseQualifiedIdentifier(false);

            // With modifiers present the identifier must start a type. A local or other non-type
            // symbol is rewrapped by name, so the cast below holds.
            if ((symbol.kind & 1) == 0) {
              assert ((symbol.kind & ~0x3f) != 0);
              symbol = new UnresolvedSymbol(symbol.pos, currentScope, symbol.identifier);               
            }
            typeSymbol = new UnresolvedClassSymbol(
                (UnresolvedSymbol)symbol, null, currentScope);
            if (!allowDeclaration) {
              error(Message.errorStatementRequired, pos, false);
            }              
            
            parseVariableDeclaration(typeSymbol, tpos, access, pos);
            
            break;
          } else if (scanner.scanAhead() == 79) { // ':'
            // Collects consecutive labels, as in "a: b: stmt", into a list in reverse order. A
            // label already in scope is reported and not re-entered.
            SymbolList labelList = null;
            do {
              symbol = 
                  currentScope.lookupSpecificSymbol(token.id, 
                                                    -128, 
                                                    false);
              if (symbol != null) {
                error(Message.errorDuplicateLabel, token.pos, 
                    false, token.id.toString());
              } else {
                LabelSymbol labelSymbol = new LabelSymbol(pos, token.id);
                // Labels are entered before the body is parsed, so break and continue inside it
                // can resolve them.
                currentScope.enterSymbol(labelSymbol);
                SymbolList sl = new SymbolList(labelSymbol);
                sl.next = labelList;
                labelList = sl;                
              }

              scanner.scan();   // Identifier
              scanner.scan();   // ':'
            } while (token.kind == 10 && scanner.scanAhead() == 79);

            StatementList savedStatementList = statementList;
            StatementList labeledStatements = statementList = new StatementList();
            // The body goes into its own list, and a declaration there is reported. The recursive
            // call consumes any ';', so this case returns without the check below.
            parseStatement(false);
            statementList = savedStatementList;
            LabeledStatement labeledStatement =
              new LabeledStatement(statementList, pos, labelList, labeledStatements);
            statementList.add(labeledStatement);

            for (;labelList != null; labelList = labelList.next) {
              LabelSymbol labelSymbol = (LabelSymbol)labelList.symbol;
              labelSymbol.labeledStatement = labeledStatement;
              // Labels are visible only inside the labeled statement.
              currentScope.removeSymbol(labelSymbol); // Label symbol is out of scope
            } 
            
            return;
          } 
          
          {
            // The mode passed depends on whether a declaration may appear here. A null result is
            // not reported in this case.
            Expression expr = parseExpression(allowDeclaration ? 1 : 2);

            if (expr != null) {
              statementList.add(new ExpressionStatement(statementList, pos, expr));
            }
          }            
          break;
        
        case 17: // assert
          parseAssertStatement();
          break;
          
        case 35: // if
          parseIfStatement();
          return; // Note: No trailing ';'
            
        case 33: // for
          parseForStatement();
          return; // Note: No trailing ';'
            
        case 60: // while
          parseWhileStatement();
          return; // Note: No trailing ';'
            
        case 26: // do
          parseDoStatement();
          break;
            
        case 19: // break
          {
            LabelSymbol labelSymbol = null;
            if (scanner.scan() == 10) {
              labelSymbol = 
                  (LabelSymbol)currentScope.lookupSpecificSymbol(token.id, 
                                                                 -128, 
                                                                 false);
              if (labelSymbol == null) {
                // An undefined label yields an error expression statement in place of the break,
                // after consuming the label. The trailing ';' is still required.
                Error error = error(Message.errorUndefinedLabel, 
                    token.pos, false, token.id.toString());
                statementList.add(
                    new ExpressionStatement(statementList, pos, new ErrorExpression(error)));
                scanner.scan(); // IDENT
                break;
              } 
              scanner.scan(); // IDENT
            } 
            statementList.add(new BreakStatement(statementList, pos, labelSymbol));
                        
          }          
          break;
          
        case 24: // continue
          {
            LabelSymbol labelSymbol = null;
            if (scanner.scan() == 10) {
              labelSymbol = 
                  (LabelSymbol)currentScope.lookupSpecificSymbol(token.id, 
                                                                 -128, 
                                                                 false);
              if (labelSymbol == null) {
                // Same recovery as for break: an error expression statement replaces the continue.
                Error error = error(Message.errorUndefinedLabel, 
                    token.pos, false, token.id.toString());
                statementList.add(
                    new ExpressionStatement(statementList, pos, new ErrorExpression(error)));
                scanner.scan(); // IDENT
                break;
              } 
              scanner.scan(); // IDENT
            } 
            statementList.add(new ContinueStatement(statementList, pos, labelSymbol));                        
          }          
          break;

        case 20: // case
          {
            scanner.scan();
            // 'case this' or 'case super' is reported but still parsed as an expression, to
            // continue checking.
            if (token.kind == 53 || token.kind == 50) {
              error(Message.errorConstantRequired, pos, false);
            }
            Expression expr = parseExpression(2);
            if (expr == null) {
              error(Message.errorIllegalStartOfExpr, pos, false);
            } else {
              statementList.add(new CaseStatement(statementList, pos, expr));
            }
            // A case label ends with ':', not ';', so it returns before the ';' check.
            if (token.kind != 79) {
              syntaxError((byte) 2, (byte) 79);
            } else {
              scanner.scan(); // ':'
            }
          }
          return; // Note: No trailing ';'

        case 25: // default
          // The default statement is recorded even when the ':' is missing.
          statementList.add(new DefaultStatement(statementList, pos));
          if (scanner.scan() != 79) {
            syntaxError((byte) 2, (byte) 79);
          } else {
            scanner.scan(); // ':'
          }
          return; // Note: No trailing ';'
          
        case 47: // return
          parseReturnStatement();
          break;
        
        case 54: // throw
          parseThrowStatement();          
          break;
        
        case 52: // synchronized
          parseSynchronizedStatement();
          return; // Note: No trailing ';'
            
        case 58: // try
          parseTryStatement();
          return; // Note: No trailing ';'
            
        case 51: // switch
          parseSwitchStatement();
          return; // Note: No trailing ';'

        case 63: // ';'
          statementList.add(new EmptyStatement(statementList, pos));
          // The empty statement consumes its own ';' and must return, or a second ';' would be
          // demanded.
          scanner.scan(); // Move beyond ';'
          return; //Note: Includes ';'.  
                    
        case 22: // class
          if (!allowDeclaration) {
            error(Message.errorStatementRequired, pos, false);
          }
          parseClassDeclaration(pos, access, 22);          
          return; // Note: No trailing ';'

        case 39: // interface
          if (!allowDeclaration) {
            error(Message.errorStatementRequired, pos, false);
          }
          parseClassDeclaration(pos, access, 39);
          return; // Note: No trailing ';'
          
        case 28: // enum
          if (!allowDeclaration) {
            error(Message.errorStatementRequired, pos, false);
          }
          parseClassDeclaration(pos, access, 28);
          return; // Note: No trailing ';'

        default:
          {
            Expression expr = parseExpression(2);

            if (expr == null) {
              error(Message.errorIllegalStartOfExpr, pos, false);
            } else {
              if (access != 0) error(Message.errorIllegalStartOfExpr, mpos, false);
              statementList.add(new ExpressionStatement(statementList, pos, expr));
            }
          }                    
          break;
      }
      
      // Every case that breaks out of the switch must end with ';'.
      if (token.kind != 63) {
        syntaxError((byte) 2, (byte) 63);
      } else {
        scanner.scan();
      }
       
    } catch (SyntaxErrorEndOfStatement syntaxErrorEndOfStatement) {
      // After a syntax error aborts the statement, a ';' at the current token is skipped so
      // parsing resumes at the next statement.
      if (token.kind == 63) scanner.scan();
    }
  }
  
  //////////////////////////////////////////////////////////////////////////////
  // Annotation parsing
  //////////////////////////////////////////////////////////////////////////////
  
  private void parseElementValuePair(Annotation annotation) {
    int mpos = 0;
    boolean valueOnlyFormat = false;
    boolean namedPairFormat = false; // Default: not present
    assert(token.kind == 101);
    
    // "@A()" has no elements.
    if (scanner.scan() == 102) { // Accept '()'
      scanner.scan();  // Scan beyond RPAREN
      return;           // Note early return
    } 

    for (;;) { 
      // Named form: "name = value" pairs separated by commas, up to ')'.
      if (token.kind == 10 && scanner.scanAhead() == 64) { // IDENT '='
        namedPairFormat = true;
        
        Identifier id = token.id;
        scanner.scan();    // IDENT
        scanner.scan();    // ASSIGN
        parseAnnotationValue(annotation, null, id);
        if (token.kind == 102) {
          scanner.scan(); // RPAREN
          break;
        } else if (token.kind != 62){
          syntaxError((byte) 1, (byte) 62);
        }
        scanner.scan(); // COMMA       
      } else { 
        // Value-only form: a single value stored under valueIdentifier, which must be followed by
        // ')'.
        mpos = token.pos;
        valueOnlyFormat = true;
        
        parseAnnotationValue(annotation, null, Identifier.valueIdentifier);
        if (token.kind != 102) {
          syntaxError((byte) 1, (byte) 102);
        }
        scanner.scan(); // RPAREN
        break;
      }
    }
    // Both flags are set when, for example, "@A(x = 1, 2)" mixes the forms. mpos points at the
    // unnamed value.
    if (valueOnlyFormat & namedPairFormat) {
      // Both formats used - probably an error.  
      error(Message.errorAnnotationFormat, mpos, false);
    }    
  }
  
  /**
   * Parse an annotation that is not an annotation type declaration.
   * @return true if an annotation was recognized and parsed,
   *    false if '@' starts an annotation type declaration.
   *    Note: If current token not an annotation a syntax error is reported.
   */
  private boolean parseAnnotation() {
    byte nextToken;
    assert (token.kind == 107);
    
    // Peeks the token after '@' without consuming it. On "@interface" it returns false with '@'
    // still current.
    nextToken = scanner.scanAhead(); // Allow for '@' IDENT
    if (nextToken != 10) {
      if (nextToken == 39) {
        // AnnotationTypeDeclaration
        return false;
      }
      syntaxError((byte) 1, (byte) 10);
    }
    scanner.scan();

    
    int pos = token.pos;
    Symbol symbol = parseQualifiedIdentifier(false);
    UnresolvedSymbol classSymbol;
    // A symbol that is not an UnresolvedSymbol (for example a local) is rewrapped by name.
    if (symbol instanceof UnresolvedSymbol) {
      classSymbol = (UnresolvedSymbol)symbol;
    } else {
      classSymbol = new UnresolvedSymbol(pos, currentScope, symbol.identifier);
    }

    Annotation annotation = new Annotation(new UnresolvedClassSymbol(classSymbol, null, currentScope), pos, false);
    
    // Test for optional ElementValuePairs
    if (token.kind == 101) {
      parseElementValuePair(annotation);
    }
    // Prepends, so annotations accumulate in reverse source order.
    annotation.next = currentAnnotation;
    currentAnnotation = annotation;
    
    return true;
  }
  
  //////////////////////////////////////////////////////////////////////////////
  // Modifier parsing
  //////////////////////////////////////////////////////////////////////////////
  
  private short parseModifiers(short exclude) {
    short modifiers = 0;
    short accessModifier;
    // Annotations found among these modifiers replace any earlier chain. parseAnnotation prepends
    // each one, so the chain is in reverse source order.
    currentAnnotation = null;
    
    for (;;) {
      accessModifier = 0;
      switch (token.kind) {
        case 18: accessModifier = 1024; break;   // abstract
        case 31: accessModifier = 16; break;     // final
        case 40: accessModifier= 256; break;     // native
        case 44: accessModifier = 2; break;      // private
        case 45: accessModifier = 4; break;      // protected
        case 46: accessModifier = 1; break;      // public
        case 48: accessModifier = 8; break;      // static
        case 49: accessModifier = 2048; break;   // strictfp
        case 52: accessModifier = 32; break;     // synchronized
        case 56: accessModifier = 128; break;    // transient
        case 59: accessModifier = 64; break;     // volatile
        
        case 107: // Might start of an Annotation. Guard against annotation type declaration.
          if (parseAnnotation()) {
            // The annotation has already advanced the scanner, so the scan below must be skipped.
            continue; // Successful annotation parsed.
          } 
          // '@interface' leaves accessModifier at 0. The loop stops with '@' still current, so an
          // annotation type declaration can be parsed by the caller.
          break;

        default:
          // Unrecognized modifier
          accessModifier = 0;
          break;  
        }
      
      // An excluded or unknown token is not consumed. It remains the current token for the caller.
      if (accessModifier == 0 || (accessModifier & exclude) != 0) {
        // Unrecognized modifier or a modifier we are not supposed to accept
        break;
      } else if ((modifiers & accessModifier) != 0) {
        error(Message.errorRepeatedModifier, token.pos, false);
      }
      modifiers |= accessModifier;
      scanner.scan();      
    }
    return modifiers;
  }
  
  //////////////////////////////////////////////////////////////////////////////
  // Type parsing
  //////////////////////////////////////////////////////////////////////////////
  
  /**
   * Parse actual type argument list.
   * Current token: '<' 
   */
  private TypeVariableList parseActualTypeParameterList() {
    assert (token.kind == 89);
    TypeVariableList varList = null;
    TypeVariableList varLast = null;
    TypeVariableList tvl;
    TypeSymbol typeSymbol;
    int startPosition;
    byte kind;
    
    do {
      TypeVariableSymbol typeVariableSymbol;

      // Resolve bound
      if (scanner.scan() == 78) {
        // Wildcard
        switch (scanner.scan()) {
        case 29: // extends
          kind = 2;
          scanner.scan();
          startPosition = token.pos;
          
          // Scan bound 
          typeSymbol = parseType(false, false, true);
          if (typeSymbol.isErroneous()) {
            // Substituting Object keeps the ReferenceTypeSymbol cast below valid after an error.
            typeSymbol = javaLangObjectPcs; // Introduce valid rawtype in case of syntax error
          } 
          break;
          
        case 50: // super
          kind = 3;
          scanner.scan();
          startPosition = token.pos;
          
          // Scan bound 
          typeSymbol = parseType(false, false, true);
          if (typeSymbol.isErroneous()) {
            typeSymbol = javaLangObjectPcs; // Introduce valid rawtype in case of syntax error
          } 
          break;

        default:
          // Unbound wildcard.
          kind = 0;
          // The token after '?' (usually ',' or '>') is left current for the switch below.
          startPosition = token.pos;
          typeSymbol = null; 
          break;
        }
      } else {
        kind = 1;
        
        // Scan bound 
        startPosition = token.pos;
        typeSymbol = parseType(true, false, true);
        // Primitives are admitted by parseType only so this error can name them; Object then
        // replaces them, keeping the cast valid.
        if (typeSymbol.isPrimitiveType()) {
          error(Message.errorObjectRequired, startPosition, 
              typeSymbol.isErroneous(), typeSymbol.errorName());
          typeSymbol = javaLangObjectPcs; // Introduce valid rawtype in case of syntax error
        }        
      }
      typeVariableSymbol = new TypeVariableSymbol(startPosition, 
          kind, (ReferenceTypeSymbol)typeSymbol);

      tvl = new TypeVariableList(typeVariableSymbol);
      if (varList == null) {
        varList = tvl;
        varLast = tvl;
      } else {
        varLast.next = tvl;
        varLast = tvl;
      }
      switch (token.kind) {
      case 90: // '>'
        scanner.scan(); // GT
        break;
        
      case 94: // '>>'
        // Split in two
        token.kind = 90;
        break;

      case 95: // '>>>'
        // Split in two
        token.kind = 94;
        break;

      case 62: // ','
        // Proceed with next element
        continue;

      default:
        syntaxError((byte) 0, (byte) 90);
        // Proceed with next element
        continue;
      }
      // Reached only after a closing '>' form; this ends the argument list.
      break;
    } while (true);
   
    return varList;
  }
  
  /**
   * Parse the rest of a qualified identifier (type expression)
   * @param identifier
   * @return Symbol which is either an UnresolvedSymbol or an errorSymbol 
   */
  
  // Current token: '.'
  private Symbol parseQualifiedIdentifierRest(int position, Identifier identifier, boolean flagErrors) {
    assert(token.kind == 61);
    
    // Peeks past '.' without consuming it. Before class, new, super, this or '<', the '.' is left
    // current for the expression parser, and the name is returned unqualified.
    byte tokenKind = scanner.scanAhead();
    UnresolvedSymbol unresolvedSymbol;    
    
    switch (tokenKind) {
      case 22:     //<@identifier>.class - no need to qualify
      case 41:     //<@identifier>.new
      case 50:     //<@identifier>.super
      case 53:     //<@identifier>.this - no need to qualify
      case 89:     //Assume <@identifier>< is an expression - only with explicit type params
        unresolvedSymbol = new UnresolvedSymbol(position, currentScope, identifier);
        break;
        
      default: {
        IdentifierList identifierLast = null;
        IdentifierList identifierList;
        // Example: "a.b.c x" yields a symbol for c whose qualifierList is a, b. The last
        // identifier is never added to the list.
        IdentifierList il = identifierList = new IdentifierList(position, identifier);
        identifierLast = il;
        
        for (;;) {
          if (scanner.scan() == 10) {
            identifier = token.id;
            position = token.pos;
            
            switch (scanner.scan()) {
              case 61:       
                switch (scanner.scanAhead()) {
                  case 22:     //<@identifier>.class - no need to qualify
                  case 41:     //<@identifier>.new
                  case 50:     //<@identifier>.super
                  case 53:     //<@identifier>.this - no need to qualify
                  case 89:     //Assume <@identifier>< is an expression
                    unresolvedSymbol = new UnresolvedSymbol(position, currentScope, identifier);
                    unresolvedSymbol.qualifierList = identifierList;
                    return unresolvedSymbol;
                }                
                il = new IdentifierList(position, identifier);  // Continue parsing qualified name
                identifierLast.next = il;
                identifierLast = il;
                
                break;
                
              default:
                unresolvedSymbol = new UnresolvedSymbol(position, currentScope, identifier);
                unresolvedSymbol.qualifierList = identifierList;
                return unresolvedSymbol;
            }
          } else {
            if (flagErrors) {
              error(Message.errorDifferentSymbolExpected, token.pos, false, 
                  Token.tokenToString((byte) 10));
            }
            // A '.' not followed by an identifier gives errorSymbol. It is reported only when
            // flagErrors is set; the speculative parse passes false.
            return TypeSymbol.errorSymbol;
          }
        }
      }
    }
    
    return unresolvedSymbol;
  }
  
  // Current token: Identifier
  private Symbol parseQualifiedIdentifier(boolean ignoreLocals) {
    assert(token.kind == 10);
    Identifier identifier = token.id;
    int position = token.pos;
    
    scanner.scan();
    Scope scope = currentScope;
    Scope surroundingMethodScope = null;
    // Find the nearest enclosing method scope
    for (scope = currentScope; scope.kind >= 2; scope = scope.getOuterScope()) {
      if (scope.kind >= 3) {
        surroundingMethodScope = scope;
        break;
      }
    }
    
    // Locals are consulted only when the name is not followed by '(' (a call) or an identifier (a
    // declaration like "Foo x"). Type contexts pass ignoreLocals to skip them entirely.
    if (!ignoreLocals && surroundingMethodScope != null && 
        (token.kind != 101) &&
        (token.kind != 10)) {
      Symbol symbol = surroundingMethodScope.lookupSpecificSymbol(identifier, 
                                                                  -64, 
                                                                  false);
      if (symbol != null) {  
        if (symbol.kind == 64) {
          MethodVariableSymbol localVar = (MethodVariableSymbol)symbol;
          
          // Speculative parse: a local can share its name with the first part of a qualified type,
          // as in "foo.bar baz" or "foo.bar[] baz". Errors are suppressed here. If no identifier
          // or "[]" follows, the scanner state is restored, so the '.' is parsed as member access
          // on the local.
          if (token.kind == 61) {
            Object scannerState = scanner.saveScannerState();
            symbol = parseQualifiedIdentifierRest(position, identifier, false);
            if (symbol != TypeSymbol.errorSymbol) {
              if (token.kind == 10) {
                // most likely: "foo.bar foo1", ignore local
                return symbol;
              } else if (token.kind == 76 && scanner.scanAhead() == 77) {
                // most likely: "foo.bar[] foo1", ignore local
                return symbol;
              }
            }
            scanner.restoreScannerState(scannerState);
          }          

          // A local of the method being parsed is used directly.
          if (localVar.methodSymbol == currentMethodSymbol) {
            return localVar;
          }
          // The local belongs to an enclosing method, so it is accessed from an inner class. A
          // member of the same name in the current class scope takes precedence. Otherwise a
          // reference to the local is built, and bit 4 is set when the local lacks the final bit
          // (0x10).
          symbol = currentClassScope.lookupSpecificSymbolInScope(
              identifier, 2, true);
          if (symbol == null) {
            UnresolvedSymbol refSymbol = 
                getReferenceForLocalInInnerClass(localVar, position);
            if ((localVar.access & 0x10) == 0) {
              refSymbol.symbolFlags |= 4;
            }
            return refSymbol; 
          }
        } else if (token.kind != 61) {
          return symbol;
        }        
      }
    }

    if (token.kind != 61) {
      return new UnresolvedSymbol(position, currentScope, identifier);
    } else {
      return parseQualifiedIdentifierRest(position, identifier, true);
    }
  }
  
  /**
   * Parse a type without subsequent array ext.
   */

  private TypeSymbol parseTypeWithoutArray(boolean primitiveTypeOK, boolean voidTypeOK) {
    TypeSymbol typeSymbol;
    int pos = token.pos;
    
    switch (token.kind) {
      
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
        typeSymbol = TypeSymbol.tokenToTypeSymbol(token.kind);
        scanner.scan(); 
        break;
  
      case 8: // void
        if (!voidTypeOK) {
          error(Message.errorTypeNotAllowed, pos, 
              false, TypeSymbol.voidSymbol.errorName());
          typeSymbol = TypeSymbol.errorSymbol;
        } else {
          typeSymbol = TypeSymbol.voidSymbol;
        }
        scanner.scan(); 
        break;

      default:
        error(Message.errorIllegalStartOfType, pos, false);
        syntaxError((byte) 1);
        // fall through
  
      case 10: // Identifier
        Symbol symbol;
        
        symbol = parseQualifiedIdentifier(true);
        // Wraps a non-type lookup result by name, so the cast to UnresolvedSymbol below holds.
        if ((symbol.kind & 1) == 0) {
          assert ((symbol.kind & ~0x3f) != 0 || 
                  symbol.isErroneous());
          symbol = new UnresolvedSymbol(symbol.pos, currentScope, symbol.identifier);
        }
        
        // Type arguments are parsed only when the source level is at least 150. Below that, '<' is
        // left for the caller.
        if (options.sourceJDKVersion >= 150 && token.kind == 89) {
          TypeVariableList typeVariableList = parseActualTypeParameterList();
          UnresolvedClassSymbol unresolvedClassSymbol =
              new UnresolvedClassSymbol((UnresolvedSymbol)symbol, typeVariableList, currentScope);
          // Handles Outer<T>.Inner: the inner part is parsed recursively, and the parameterized
          // outer type becomes its baseQualifier.
          if (token.kind == 61 && scanner.scanAhead() == 10) {
            scanner.scan();
            typeSymbol = parseTypeWithoutArray(false, false);
            if (typeSymbol != TypeSymbol.errorSymbol) {
              ((UnresolvedClassSymbol)typeSymbol).baseQualifier = unresolvedClassSymbol;
            }
          } else {
            typeSymbol = unresolvedClassSymbol;
          }
        } else {
          typeSymbol = new UnresolvedClassSymbol((UnresolvedSymbol)symbol, null, currentScope);
        }
        break;
    }
    
    // A primitive where a reference type is required becomes errorSymbol after reporting.
    if (!primitiveTypeOK && typeSymbol.isPrimitiveType()) {
      error(Message.errorObjectRequired, pos, 
          typeSymbol.isErroneous(), typeSymbol.errorName());
      typeSymbol = TypeSymbol.errorSymbol;
    }
    
    return typeSymbol;
  }
  
  /**
   * Parse type with optional array dimensions.
   */
 
  private TypeSymbol parseType(boolean primitiveTypeOK, boolean voidTypeOK, boolean arrayTypeOK) {
    TypeSymbol typeSymbol;
    int position = token.pos;

    typeSymbol = parseTypeWithoutArray(primitiveTypeOK, voidTypeOK);
    
    if (token.kind == 76) { // '['
      int dimension = 0;
      do {
        // Each '[' must be followed by ']'. For example, int[][] gives dimension 2. The brackets
        // are consumed even when the array type is then rejected.
        if (scanner.scan() != 77) { // ']'
          syntaxError((byte) 1, (byte) 77);
        }          
        dimension++;
      } while (scanner.scan() == 76);
      if (typeSymbol == TypeSymbol.voidSymbol) {
        error(Message.errorTypeNotAllowed, position, false, typeSymbol.errorName());
        typeSymbol = TypeSymbol.errorSymbol;
      } else if (!arrayTypeOK)  {
        error(Message.errorUnexpectedType, position, false);
        typeSymbol = TypeSymbol.errorSymbol;
      } else {
        typeSymbol = ArraySymbol.getArrayType(typeSymbol, dimension);
      }      
    }
    
    return typeSymbol;
  }
  
  /**
   * Skip list of types separated by comma.
   * <code>
   * <pre>
   * TypeList: Type {',' Type}
   * </pre>
   */        
  private void skipTypeList() {
    
    for (;;) {
      // Types are parsed only to advance past them; the results are discarded.
      parseType(false, false, true);
      if (token.kind != 62) break;
      scanner.scan(); // COMMA
    }
  }
  
  /**
   * Parse implementation list.
   * <code>
   * <pre>
   * ImplementationList: <@ReferenceType> {',' <@ReferenceType>}
   * </pre>
   */
  
  private CompiledImplementationList parseImpementationList() {
    CompiledImplementationList root = null;
    CompiledImplementationList last = null;
    for (;;) {
      TypeSymbol typeSymbol = parseType(false, false, true);
      // Only class types are kept; error symbols and other types are silently dropped. Source
      // order is kept, and the result is null if nothing qualifies.
      if (typeSymbol.isClass()) {
        CompiledImplementationList current = new CompiledImplementationList((ClassSymbol)typeSymbol);
        if (root == null) {
          root = current;
        } else {
          last.next = current;
        }
        last = current;
      }
      
      if (token.kind != 62) break;
      scanner.scan(); // COMMA
    }
    return root;
  }

  /**
   * Parse throws list.
   * <code>
   * <pre>
   * ThrowsList: Type {',' Type}
   * </pre>
   */
  
  private MethodSymbol.CompiledThrowsList parseThrowsList() {
    MethodSymbol.CompiledThrowsList current;
    MethodSymbol.CompiledThrowsList throwsList = null;
    MethodSymbol.CompiledThrowsList last = null;
    
    do {
      int typePos = token.pos;
      // Every entry is kept, including erroneous types, with its position. The list always has at
      // least one element.
      TypeSymbol typeSymbol = parseType(false, false, true);
      current = new MethodSymbol.CompiledThrowsList(typeSymbol, typePos);
      if (throwsList == null) {
        last = current;
        throwsList = current;
      } else {
        last.next = current;
        last = current;
      }

      if (token.kind != 62) break;
      scanner.scan(); // COMMA
    } while (true);

    return throwsList;
  }

}
