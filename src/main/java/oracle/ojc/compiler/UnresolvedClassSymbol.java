/*
 * Records a class type reference, qualified or not and possibly with type arguments, and turns it
 * into a resolved type only when resolveType is called. The first three constructors keep the
 * reference's scope and a snapshot of that scope's declarations. The fourth instead chains to a
 * base qualifier, whose class scope becomes the lookup scope during resolution. resolveType
 * re-enters the saved declarations, then walks qualifiers and enclosing scopes until it finds a
 * type parameter or a class. It wraps a class with its resolved type arguments in a
 * ParameterizedClassSymbol, and removes the re-entered declarations again on every exit path.
 * changeScope and the two replace methods rewrite the base qualifier and type arguments in place.
 */
package oracle.ojc.compiler;

/**
 * A reference to a class type that has not been resolved yet. It keeps the
 * qualifiers, the actual type arguments and the declarations visible at the
 * point of reference, and is resolved on demand by resolveType.
 */
final class UnresolvedClassSymbol extends ClassSymbol
{
  /**
   * When set, resolveType resolves this first and looks the simple name up inside its class scope
   * instead of the saved scope; changeScope and both replace methods forward to it.
   */
  UnresolvedClassSymbol baseQualifier;
  IdentifierList qualifierList;
  /**
   * Snapshot of the scope's declarations at the point of reference, left null when that scope has
   * none or an empty list, in which case nothing is re-entered during resolution.
   */
  Symbol [] declList;
  TypeVariableList typeVariableList;

  /**
   * Builds the reference from a parsed UnresolvedSymbol, keeping its position, qualifiers and
   * name.
   */
  UnresolvedClassSymbol(UnresolvedSymbol unresolvedSymbol,
                        TypeVariableList typeVariableList,
                        Scope currentScope)
  {
    super(unresolvedSymbol.pos,unresolvedSymbol.identifier,(byte) 10,(short) 0,null);
    qualifierList = unresolvedSymbol.qualifierList;
    scope = currentScope;
    this.typeVariableList = typeVariableList;
    if (currentScope.declList != null)
    {
      int size = currentScope.declList.size();
      if (size > 0)
      {
        declList = (Symbol[]) currentScope.declList.toArray(new Symbol[size]);
      }
    }
  }

  /**
   * Splits a dotted name at each '.', so "java.util.Map" gives the qualifier chain java then util
   * and the identifier Map, while a name without dots leaves qualifierList null; every position is
   * 0.
   */
  UnresolvedClassSymbol(String qualifiedName,
                        TypeVariableList typeVariableList,
                        Scope currentScope)
  {
    super(0,null,(byte) 10,(short)0,null);
    IdentifierList last = null;
    int index;
    // Each pass cuts off the text before the first dot and appends it to the tail of the chain, so
    // qualifiers stay in source order.
    while ((index = qualifiedName.indexOf('.')) >= 0)
    {
      IdentifierList il = new IdentifierList(0,Identifier.getIdentifier(
                          qualifiedName.substring(0,index)));
      if (last == null)
      {
        qualifierList = il;
        last = il;
      }
      else
      {
        last.next = il;
        last = il;
      }
      qualifiedName = qualifiedName.substring(index+1);
    }
    identifier = Identifier.getIdentifier(qualifiedName);
    scope = currentScope;
    this.typeVariableList = typeVariableList;
    if (currentScope.declList != null)
    {
      int size = currentScope.declList.size();
      if (size > 0)
      {
        declList = (Symbol[]) currentScope.declList.toArray(new Symbol[size]);
      }
    }
  }

  UnresolvedClassSymbol(IdentifierList qualifierList, Identifier identifier,
                        TypeVariableList typeVariableList, Scope currentScope)
  {
    super(0,identifier,(byte) 10,(short) 0,null);
    this.qualifierList = qualifierList;
    scope = currentScope;
    this.typeVariableList = typeVariableList;
    if (currentScope.declList != null)
    {
      int size = currentScope.declList.size();
      if (size > 0)
      {
        declList = (Symbol[]) currentScope.declList.toArray(new Symbol[size]);
      }
    }
  }

  /**
   * Builds a member reference of another unresolved class; it has no scope or declList of its own,
   * and resolveType takes its scope from the base qualifier's resolved class.
   */
  UnresolvedClassSymbol(UnresolvedClassSymbol baseQualifier,
                        IdentifierList qualifierList,
                        Identifier identifier,
                        TypeVariableList typeVariableList)
  {
    super(0,identifier,(byte) 10,(short)0,null);
    this.baseQualifier = baseQualifier;
    this.qualifierList = qualifierList;
    this.typeVariableList = typeVariableList;
  }

  /**
   * Prints qualifiers and name joined by dots; a base qualifier is not included in the text.
   */
  public String toString()
  {
    if (qualifierList != null)
    {
      StringBuffer sb = new StringBuffer(qualifierList.toString());
      sb.append('.');
      sb.append(identifier.name);
      return sb.toString();
    }
    else
    {
      return identifier.toString();
    }
  }

  boolean isErroneous()
  {
    return false;
  }

  String errorName()
  {
    return identifier.toString();
  }

  boolean isUnresolvedType()
  {
    return true;
  }

  /**
   * Replaces each type argument's refSymbol in place with its resolved type, skipping null entries
   * and type parameters, which need no resolution.
   */
  void resolveActualTypeParameters(Parser parser, int pos,boolean mustBePublic)
  {
    for (TypeVariableList tvl = typeVariableList;tvl != null;tvl = tvl.next)
    {
      TypeSymbol typeSymbol = tvl.typeVariable.refSymbol;
      if ((typeSymbol != null) && (!typeSymbol.isTypeParameter()))
      {
        tvl.typeVariable.refSymbol = typeSymbol.resolveType(parser,
                                          tvl.typeVariable.pos,
                                          mustBePublic,true,false,true);
      }
    }
  }

  /**
   * Same as the full form with checkAccess false.
   */
  TypeSymbol resolveType(Parser parser, int pos, boolean mustBePublic,
                         boolean checkActualTypeParameters, boolean lazy)
  {
    return resolveType(parser,pos,mustBePublic,checkActualTypeParameters,
                       lazy,false);
  }

  /**
   * Returns a TypeParameterSymbol, a ParameterizedClassSymbol positioned at pos, or
   * ParameterizedClassSymbol.errorClass after an error has been reported through the parser.
   */
  TypeSymbol resolveType(Parser parser, int pos, boolean mustBePublic,
                         boolean checkActualTypeParameters, boolean lazy,
                         boolean checkAccess)
  {
    ParameterizedClassSymbol outerClass = null;
    Scope scope;
    Symbol symbol;

    // The resolved base qualifier must be a ParameterizedClassSymbol; its class scope is also
    // stored in this.scope, so later resolutions and declaration removal use it.
    if (baseQualifier != null)
    {
      symbol = baseQualifier.resolveType(parser,pos,mustBePublic,
                                         checkActualTypeParameters,false);
      if (symbol == TypeSymbol.errorSymbol)
      {
        return ParameterizedClassSymbol.errorClass;
      }
      outerClass = (ParameterizedClassSymbol) symbol;
      this.scope = scope = outerClass.getClassScope();
    }
    else
    {
      scope = this.scope;
    }
    boolean classQualifier = false;
    Symbol [] dl = null;
    IdentifierList il = qualifierList;
    try
    {
      if (il == null)
      {
        // Make the declarations saved at the point of reference visible again
        dl = declList;
        assert scope.declList == null;
        scope.enterDeclarations(dl);
        // This pass looks only for type parameters, from the innermost scope outward while kind is
        // at least 2; other symbols found here are ignored and classes are looked up in the loop
        // further down. Enclosing classes are resolved before their scopes are searched.
        for (Scope scp = scope;scp.kind >= 2;scp = scp.getOuterScope())
        {
          if (scp.kind == 2)
          {
            ClassSymbol classSymbol =
                               ((ClassScope) scp).classSymbol;
            if (classSymbol.isErroneous())
            {
              return ParameterizedClassSymbol.errorClass;
            }
            classSymbol.resolveType(parser,0,false,false,false);
          }
          symbol = scp.lookupSpecificSymbolInScope(identifier,32,
                                                   false);
          if ((symbol != null) && (symbol instanceof TypeParameterSymbol))
          {
            TypeParameterSymbol tps = (TypeParameterSymbol) symbol;
            // A class type parameter used in a static context of its class is reported as
            // errorUndefinedThis, but the parameter is still returned.
            if ((tps.definingSymbol != null) &&
                (!tps.isMethodTypeParameter()) &&
                parser.isInStaticContext(tps))
            {
              parser.error(Message.errorUndefinedThis,pos,tps.isErroneous(),
                           tps.errorName());
            }
            // An inner class that uses a type parameter of a different class gets flag 8 added to
            // its symbolFlags.
            if ((!tps.isMethodTypeParameter()) &&
                (parser.currentClassSymbol != null) &&
                parser.currentClassSymbol.isInnerClass() &&
                (tps.definingSymbol != null) &&
                (parser.currentClassSymbol != tps.definingSymbol))
            {
              parser.currentClassSymbol.symbolFlags |= 8;
            }
            return tps;
          }
        }
      }
      else
      {
        // If the first qualifier is found by the kind 32 lookup, all qualifiers are treated as
        // classes and the package walk is skipped.
        symbol = scope.lookupSpecificSymbol(il.identifier,32,false);
        if (symbol == null)
        {
          // The leading qualifiers name packages
          parser.findSourceFileForIdentifier(parser.currentPackageScope,
                                             il.identifier);
          symbol = parser.globalScope.lookupSpecificSymbol(il.identifier,
                                                           16,
                                                           false);
          // Walks leading qualifiers as packages. A qualifier that is not a known package is first
          // tried with the kind 32 lookup in the current scope, which ends the walk. Otherwise a
          // new PackageSymbol with its own PackageScope is entered and read. For a.b.C with
          // neither package known, a is created in the global scope and b inside a's package
          // scope.
          while (true)
          {
            if (symbol == null)
            {
              symbol = scope.lookupSpecificSymbolInScope(il.identifier,
                                                         32,false);
              if (symbol != null)
              {
                break;
              }
              // Only the first qualifier's new package goes into the global scope; later ones are
              // entered in the enclosing package's scope.
              if (il == qualifierList)
              {
                scope = parser.globalScope;
              }
              PackageScope packageScope = new PackageScope(parser,
                                                           (StorageScope)scope);
              PackageSymbol packageSymbol = new PackageSymbol(pos,il.identifier,
                                                              packageScope);
              scope.enterSymbol(packageSymbol);
              packageScope.packageSymbol = packageSymbol;
              packageScope.readPackage();
              scope = packageScope;
            }
            else
            {
              PackageSymbol packageSymbol = (PackageSymbol) symbol;
              scope = packageSymbol.packageScope;
            }
            il = il.next;
            if (il == null)
            {
              break;
            }
            symbol = scope.lookupSpecificSymbolInScope(il.identifier,
                                                       16,false);
          }
        }
        // Any qualifiers left name classes: each must exist or the lookup fails with
        // errorNotFound, and each is resolved and its class scope becomes the scope for the next
        // name. With a base qualifier, outerClass is rewrapped around each class.
        while (il != null)
        {
          symbol = scope.lookupSpecificSymbol(il.identifier,32,
                                              false);
          if (symbol == null)
          {
            parser.error(Message.errorNotFound,il.pos,false,Message.classString +
                     " " + il.identifier.toString(),"");
            return ParameterizedClassSymbol.errorClass;
          }
          RawClassSymbol classSymbol = ((ClassSymbol) symbol).getClassSymbol();
          classSymbol.resolveType(parser,pos,false,false,false);
          if (outerClass != null)
          {
            outerClass = ParameterizedClassSymbol.getParameterizedClassSymbol(
                       classSymbol,null,outerClass);
          }
          scope = classSymbol.classScope;
          classQualifier = true;
          il = il.next;
        }
      }
      // Searches for the class name from the current scope outward; scopes of kind 2 are class
      // scopes, and reaching a scope of kind below 2 ends the search with a package-level lookup.
      while (true)
      {
        if (scope.kind >= 2)
        {
          if (scope.kind == 2)
          {
            RawClassSymbol classSymbol = ((ClassScope) scope).classSymbol;
            // An anonymous class whose superclass is still unresolved is searched only in its own
            // class scope, without resolving it first; other classes are resolved and searched
            // with lookupSpecificSymbolInClass.
            if (classSymbol.isAnonymousInnerClass() &&
                classSymbol.getSuperClassSymbol()
                instanceof UnresolvedClassSymbol)
            {
              symbol = classSymbol.classScope.lookupSpecificSymbolInScope(
                                                 identifier,32,false);
            }
            else
            {
              classSymbol.resolveType(parser,0,false,false,false);
              symbol = classSymbol.lookupSpecificSymbolInClass(parser,
                                                              identifier,
                                                              32,
                                                              false);
            }
          }
          else
          {
            symbol = scope.lookupSpecificSymbolInScope(identifier,32,
                                                       false);
          }
          if ((symbol != null) && (symbol instanceof RawClassSymbol))
          {
            RawClassSymbol classSymbol = (RawClassSymbol) symbol;
            // With lazy set, the found class is returned without being resolved here.
            if (!lazy)
            {
              classSymbol.resolveType(parser,0,mustBePublic,
                                      checkActualTypeParameters, lazy);
            }
            // A local class named in its method before its own declaration position is reported as
            // not found; a negative pos skips this check.
            if (classSymbol.isLocalInnerClass() &&
                (0 <= pos) && (pos < classSymbol.pos) &&
                classSymbol.isInnerClass(parser.currentMethodSymbol))
            {
              parser.error(Message.errorNotFound,pos,false,symbol.errorName(),
                           Message.inString + " " +
                           parser.currentMethodSymbol.errorName());
            }
            if (checkAccess)
            {
              checkClassAccess(parser,classSymbol,pos);
            }
            // Ambiguity checks apply only to simple names that kept a scope; the loop finds the
            // nearest class scope, and anonymous classes are not registered.
            if ((qualifierList == null) && (this.scope != null))
            {
              if (classSymbol.isInnerClass() &&
                  (!classSymbol.isLocalInnerClass()))
              {
                for (scope = this.scope;scope.kind > 2;
                       scope = scope.getOuterScope());
                if ((scope.kind == 2) &&
                    (!((ClassScope) scope).classSymbol.isAnonymousInnerClass()))
                {
                  parser.addAmbiguityCheck(((ClassScope) scope).classSymbol,
                                                    classSymbol);
                }
              }
              classSymbol.checkForAmbigousImport(parser,pos, this.scope,
                                                 (short) 32);
            }
            // Declarations are removed before resolving type arguments, and dl is cleared so the
            // finally block does not remove them twice.
            if (dl != null)
            {
              this.scope.removeDeclarations(dl);
              dl = null;
            }
            resolveActualTypeParameters(parser,pos,mustBePublic);
            ParameterizedClassSymbol pcs =
                       ParameterizedClassSymbol.getParameterizedClassSymbol(
                       classSymbol,typeVariableList,outerClass);
            pcs.pos = pos;
            if (checkActualTypeParameters)
            {
              pcs.checkActualTypeParameters(parser,pos);
            }
            return pcs;
          }
        }
        else
        {
          // Qualified by a class but not found as its member or in any enclosing class, so the
          // error names the current method or else the current class.
          if (classQualifier && (scope.kind < 2))
          {
            String errorString;
            if ((parser.currentMethodSymbol != null) &&
                (!parser.currentMethodSymbol.isErroneous()))
            {
              errorString = Message.inString + " " +
                            parser.currentMethodSymbol.errorName();
            }
            else if (parser.currentClassSymbol != null)
            {
              errorString = Message.inString + " " +
                            parser.currentClassSymbol.errorName();
            }
            else
            {
              errorString = "";
            }
            parser.error(Message.errorNotFound,pos,false,Message.classString +
                         " " + identifier.toString(),errorString);
            return ParameterizedClassSymbol.errorClass;
          }
          // The last argument is true only for qualified references.
          symbol = scope.lookupSpecificSymbol(identifier,32,
                                              qualifierList != null);
          RawClassSymbol classSymbol;
          // A class that is not found is entered as a new RawClassSymbol, so later references to
          // the same name get that symbol; if resolving it leaves it erroneous, the check below
          // returns errorClass.
          if (symbol != null)
          {
            classSymbol = (RawClassSymbol) symbol;
          }
          else
          {
            classSymbol = new RawClassSymbol(pos,identifier,(short) 0,null,
                                             null,true,false);
            scope.enterSymbol(classSymbol);
          }
          classSymbol.resolveType(parser,pos,false,false,lazy);
          // Outside the current package, a class without access bit 1 gives errorNotPublic when
          // mustBePublic is set; checkAccess is applied only when that error was not raised.
          if (mustBePublic &&
              (classSymbol.getTopLevelClass().scope !=
                            parser.currentPackageScope) &&
              ((classSymbol.access & 1) == 0))
          {
            PackageScope packageScope = (PackageScope)
                               classSymbol.getTopLevelClass().scope;
            parser.error(Message.errorNotPublic,pos,classSymbol.isErroneous(),
                         classSymbol.errorName(),
                         packageScope.packageSymbol.errorName());
          }
          else if (checkAccess)
          {
            checkClassAccess(parser, classSymbol, pos);
          }
          // Unlike the inner-scope branch, this one neither requires this.scope to be non-null nor
          // skips anonymous enclosing classes.
          if (qualifierList == null)
          {
            if (classSymbol.isInnerClass() &&
                (!classSymbol.isLocalInnerClass()))
            {
              for (scope = this.scope;scope.kind > 2;
                     scope = scope.getOuterScope());
              if (scope.kind == 2)
              {
                parser.addAmbiguityCheck(((ClassScope) scope).classSymbol,
                                         classSymbol);
              }
            }
            classSymbol.checkForAmbigousImport(parser,pos,this.scope,
                                               (short) 32);
          }
          if (classSymbol.isErroneous())
          {
            return ParameterizedClassSymbol.errorClass;
          }
          if (dl != null)
          {
            this.scope.removeDeclarations(dl);
            dl = null;
          }
          resolveActualTypeParameters(parser,pos,mustBePublic);
          ParameterizedClassSymbol pcs =
            ParameterizedClassSymbol.getParameterizedClassSymbol(
            classSymbol,typeVariableList,outerClass);
          pcs.pos = pos;
          if (checkActualTypeParameters)
          {
            pcs.checkActualTypeParameters(parser,pos);
          }
          return pcs;
        }
        scope = scope.getOuterScope();
      }
    }
    finally
    {
      // Covers the early returns and any thrown error, so the snapshot never stays entered in the
      // scope after resolution.
      if (dl != null)
      {
        this.scope.removeDeclarations(dl);
      }
    }
  }

  /**
   * Only qualified references are checked, and only while the current class is compiled; a class
   * without access bit 1 that is not accessible from it gives errorAccessError.
   */
  private void checkClassAccess(Parser parser,RawClassSymbol classSymbol,int pos)
  {
    if ((qualifierList != null) && (parser.currentClassSymbol != null) &&
        parser.currentClassSymbol.isCompiled() &&
        ((classSymbol.access & 1) == 0) &&
        (!classSymbol.isAccessible(parser.currentClassSymbol)))
    {
      parser.error(Message.errorAccessError,pos,classSymbol.isErroneous(),
                   classSymbol.errorName());
    }
  }

  /**
   * Moves the reference, its base qualifier and every type argument to another scope; declList
   * keeps the snapshot taken at construction.
   */
  void changeScope(Scope scope)
  {
    this.scope = scope;
    if (baseQualifier != null)
    {
      baseQualifier.changeScope(scope);
    }
    for (TypeVariableList tvl = typeVariableList;tvl != null;tvl = tvl.next)
    {
      tvl.typeVariable.changeScope(scope);
    }
  }

  /**
   * A bare simple name with no qualifiers, base qualifier or type arguments is replaced by the
   * first type parameter with the same identifier object, so T against the list <T> returns that
   * parameter. Anything else is returned as itself after its base qualifier and type arguments are
   * rewritten.
   */
  TypeSymbol replaceUnresolvedTypeParameters(TypeParameterList tpl)
  {
    if ((baseQualifier == null) && (qualifierList == null) &&
        (typeVariableList == null))
    {
      while (tpl != null)
      {
        if (identifier == tpl.typeParameter.identifier)
        {
          return tpl.typeParameter;
        }
        tpl = tpl.next;
      }
      return this;
    }
    if (baseQualifier != null)
    {
      baseQualifier = (UnresolvedClassSymbol)
                      baseQualifier.replaceUnresolvedTypeParameters(tpl);
    }
    for (TypeVariableList tvl = typeVariableList;tvl != null;tvl = tvl.next)
    {
      tvl.typeVariable = (TypeVariableSymbol)
      tvl.typeVariable.replaceUnresolvedTypeParameters(tpl);
    }
    return this;
  }

  /**
   * Rewrites the base qualifier and type arguments in place and always returns this reference
   * itself.
   */
  TypeSymbol replaceTypeParameters(TypeParameterList tpl)
  {
    if (baseQualifier != null)
    {
      baseQualifier = (UnresolvedClassSymbol) baseQualifier.replaceTypeParameters(tpl);
    }
    for (TypeVariableList tvl = typeVariableList;tvl != null;tvl = tvl.next)
    {
      tvl.typeVariable = (TypeVariableSymbol) tvl.typeVariable.replaceTypeParameters(tpl);
    }
    return this;
  }

  /**
   * These class queries work only on resolved symbols; here, with assertions enabled, the call
   * fails, and without them it returns null or does nothing.
   */
  RawClassSymbol getClassSymbol()
  {
    assert false;
    return null;
  }

  ClassSymbol getSuperClassSymbol()
  {
    assert false;
    return null;
  }

  ClassSymbol getInterface(RawClassSymbol interfaceSymbol)
  {
    assert false;
    return null;
  }

  ImplementationList getImplementationList()
  {
    assert false;
    return null;
  }

  void checkForOutOfPackageInnerClasses(ConstantPool constantPool,
                                        RawClassSymbol outerClass)
  {
    assert false;
  }
}
