package oracle.ojc.compiler;

import java.util.ArrayList;
import java.util.Set;

abstract class ClassSymbol extends ReferenceTypeSymbol {

  static boolean doMethodTypeParameterConversion = true;
  static boolean doClassTypeParameterConversion = true;

  ClassSymbol(int pos,
              Identifier identifier,
              byte kind,
              short access,
              Annotation annotation) {
    super(pos, identifier, kind, access, annotation);
  }

  public String toString() {
    StringBuffer sb = new StringBuffer(80);
    toString(sb);
    return sb.toString();
  }

  char[] getInternalName() {
    return getClassSymbol().getInternalName();
  }

  boolean isErroneous() {
    RawClassSymbol classSymbol = getClassSymbol();
    if (classSymbol != null)
      return classSymbol.isErroneous();
    else
      return false;
  }

  boolean isClass() {
    return true;
  }

  boolean isCompiled() {
    return getClassSymbol().isCompiled();
  }

  TypeSymbol eraseType() {
    return getClassSymbol();
  }

  boolean isReifiable() {
    return false;
  }

  abstract RawClassSymbol getClassSymbol();

  abstract ClassSymbol getSuperClassSymbol();

  abstract ImplementationList getImplementationList();

  abstract void checkForOutOfPackageInnerClasses(ConstantPool constantPool,
                                                 RawClassSymbol thisClassSymbol);

  boolean isSuperclass(ClassSymbol ofClass) {
    return isSuperclass(ofClass, null);
  }

  boolean isSuperclass(ClassSymbol ofClass,
                       TypeSymbol recursionCheck) {
    // Walks upward from ofClass's direct superclass, so a class is never its own superclass; the
    // receiver is the candidate ancestor and ofClass the descendant.
    for (;;) {
      ofClass = ofClass.getSuperClassSymbol();
      if (ofClass == null)
        return false;
      else if (ofClass instanceof UnresolvedClassSymbol)
        // Unresolved class. Can't do anything with it.
        throw new UnresolvedSuperClassException(ofClass);
      else if (ofClass.equalTo(this, recursionCheck))
        // We found our class. It's a superclass.
        return true;
    }
  }

  ClassScope getClassScope() {
    return getClassSymbol().classScope;
  }

  RawClassSymbol getOuterClass() {
    return getClassSymbol().getOuterClass();
  }

  RawClassSymbol getTopLevelClass() {
    return getClassSymbol().getTopLevelClass();
  }

  // Does a class implement an interface?
  boolean implementsInterface(ClassSymbol interfaceClass) {
    return implementsInterface(interfaceClass, null);
  }

  // Does a class implement an interface?
  boolean implementsInterface(ClassSymbol interfaceClass,
                              TypeSymbol recursionCheck) {
    RawClassSymbol rawClass;
    if (interfaceClass.isTypeParameter()) {
      // Verify that this class is in the interface bounds list.
      for (ClassSymbolList csl =
             ((TypeParameterSymbol)interfaceClass).interfaceBounds;
           csl != null; csl = csl.next) {
        rawClass = csl.classSymbol.getClassSymbol();
        if (rawClass == this ||
            implementsInterface(rawClass, recursionCheck))
          return true;
      }
      return false;
    }
    rawClass = getClassSymbol();

    // Make sure the flags have been propagated from the superclasses.
    if ((rawClass.flags & ~0x7fff) == 0)
      rawClass.propagateFlagsFromSuperclasses();
    // When flag 0x400 is clear on the raw class, neither the implementation list nor the
    // superclasses are searched and the answer is false.
    if ((rawClass.flags & 0x400) != 0) {
      // Need to convert any ParameterizedClassSymbols to generic classes.
      if (isParameterizedClass() &&
          rawClass.cd.getTypeParameterList() != null &&
          ((ParameterizedClassSymbol)this).typeVariableList == null)
        interfaceClass = interfaceClass.getClassSymbol();

      ClassSymbol classSymbol;
      // Search the implementation list.
      for (ImplementationList list = getImplementationList(); list != null;
           list = list.next) {
        classSymbol = list.interfaceSymbol;
        if (classSymbol instanceof UnresolvedClassSymbol)
          throw new UnresolvedSuperClassException(classSymbol);
        // See if interface is implemented directly in this class.
        if (classSymbol.equalTo(interfaceClass, recursionCheck))
          return true;
        // Now see if it implements the interface indirectly.
        if (classSymbol.implementsInterface(interfaceClass, recursionCheck))
          return true;
      }

      // Search the superclasses.
      for (classSymbol = getSuperClassSymbol(); classSymbol != null;
           classSymbol = classSymbol.getSuperClassSymbol()) {
        if (classSymbol.implementsInterface(interfaceClass, recursionCheck))
          return true;
      }
    }
    return false;
  }

  // Does this class implement the specified interface directly?
  boolean implementsInterfaceDirectly(ClassSymbol interfaceClass) {
    // Search the implementation list.
    for (ImplementationList list = getImplementationList(); list != null;
         list = list.next) {
      if (list.interfaceSymbol.equalTo(interfaceClass))
        return true;
    }
    return false;
  }

  // Does this class implement the specified interface directly? Returns
  // the implementing class if it does.
  ClassSymbol getDirectInterfaceImplementation(ClassSymbol interfaceClass) {
    // Search the implementation list.
    for (ImplementationList list = getImplementationList(); list != null;
         list = list.next) {
      if (list.interfaceSymbol.equalTo(interfaceClass))
        return list.interfaceSymbol;
    }
    return null;
  }

  // Does this class implement the specified interface directly, or does one
  // of the interfaces this class implements, implement the interface?
  boolean implementsInterfaceDirectlyIndirectly(ClassSymbol interfaceClass) {
    // Search the implementation list.
    for (ImplementationList list = getImplementationList(); list != null;
         list = list.next) {
      if (list.interfaceSymbol.equalTo(interfaceClass))
        return true;
      if (list.interfaceSymbol.implementsInterfaceDirectlyIndirectly(interfaceClass))
        return true;
    }
    return false;
  }

  /* Searches this class, its superclasses and their interfaces for the
   * implemented interface whose raw class is interfaceSymbol.
   */
  ClassSymbol getInterface(RawClassSymbol interfaceSymbol) {
    // The search covers the whole superclass chain, checking each class's interfaces and their
    // superinterfaces depth first, and the first raw-class match wins.
    ClassSymbol classSymbol = this;
    do {
      for (ImplementationList implList = classSymbol.getImplementationList();
           implList != null; implList = implList.next) {
        if (implList.interfaceSymbol.getClassSymbol() == interfaceSymbol)
          return implList.interfaceSymbol;
        ClassSymbol classSym = implList.interfaceSymbol.getInterface(interfaceSymbol);
        if (classSym != null)
          return classSym;
      }
      classSymbol = classSymbol.getSuperClassSymbol();
    } while (classSymbol != null);
    return null;
  }

  /**
   * Only the part before the last ')' in each signature is compared, so the return types are
   * ignored.
   */
  static boolean compareArgumentSignatures(MethodSymbol method1,
                                           MethodSymbol method2) {
    char[] signature1 = method1.getSignature();
    char[] signature2 = method2.getSignature();
    int len1 = Identifier.lastIndexOf(signature1, ')');
    int len2 = Identifier.lastIndexOf(signature2, ')');
    // Unequal lengths rule out a match before the characters are compared.
    if (len1 != len2)
      return false;
    return Identifier.compare(signature1, 0, signature2, 0, len1);
  }
      
  // Returns true if two methods are the same method. thisMethod is the method
  // that we are looking for in the classs symbol classSymbol. classSymbol
  // can be a ParameterizedClassSymbol.
  protected boolean compareMethods(MethodSymbol thisMethod,
                                   ClassSymbol classSymbol,
                                   MethodSymbol classMethod) {
    // Identifiers are compared by reference, which relies on equal names sharing one Identifier
    // instance.
    if (thisMethod.identifier != classMethod.identifier)
      return false;
    if (thisMethod.argCount != classMethod.argCount)
      return false;

    RawClassSymbol thisClassSymbol = getClassSymbol();
    ArgumentVariableList thisAvl = thisMethod.argumentList;
    ArgumentVariableList classAvl = classMethod.argumentList;

    TypeParameterList tpl = null;
    TypeVariableList tvl = null;
    // The substitution pair is set only when classSymbol is parameterized with actual type
    // variables; otherwise tpl and tvl stay null.
    if (classSymbol.isParameterizedClass()) {
      ParameterizedClassSymbol pcs = (ParameterizedClassSymbol)classSymbol;
      tvl = pcs.typeVariableList;
      if (tvl != null)
        tpl = pcs.genericClassSymbol.cd.getTypeParameterList();
    }

    // Compare method type parameters.
    TypeParameterList thisTpl = thisMethod.typeParameterList;
    TypeParameterList classTpl = classMethod.typeParameterList;
    // Method type parameters are compared only when both methods declare some. When they do, the
    // bounds must match position by position and the lists must be the same length; thisTpl !=
    // classTpl after the loop means one list ran out first.
    if (thisTpl != null && classTpl != null) {
      do {
        if (!thisTpl.typeParameter.bound.equalTo(classTpl.typeParameter.bound))
          return false;
        thisTpl = thisTpl.next;
        classTpl = classTpl.next;
      } while (thisTpl != null && classTpl != null);
      if (thisTpl != classTpl)
        return false;
    }

    // Determine whether either method is inherited through an erased type.
    // If not, replace generic type variables with their actual type.
    Boolean eraseThisMethod = classIsErased(this, thisMethod.definingClass,
                                            false, false);
    if (eraseThisMethod == null)
      eraseThisMethod = Boolean.FALSE;

    Boolean eraseClassMethod = classIsErased(this, classMethod.definingClass,
                                             false, false);
    if (eraseClassMethod == null)
      eraseClassMethod = Boolean.FALSE;

    // We don't want to convert any generic arguments of the class being
    // compared against.
    boolean saveDoClassTypeParameterConversion = doClassTypeParameterConversion;
    // This is a static flag shared by all callers, so it is always restored in the finally block,
    // including on an early return false.
    doClassTypeParameterConversion = false;
    try {
      while (thisAvl != null && classAvl != null) {
        TypeSymbol thisArgType;
        if (eraseThisMethod)
          thisArgType = thisAvl.argSymbol.type.eraseType();
        else 
          thisArgType = thisAvl.argSymbol.type.replaceTypeParameters(thisClassSymbol,
                                                                     tpl, tvl, null);

        TypeSymbol classArgType;
        if (eraseClassMethod)
          classArgType = classAvl.argSymbol.type.eraseType();
        else
          classArgType = classAvl.argSymbol.type.replaceTypeParameters(thisClassSymbol,
                                                                       tpl, tvl, null);
        // See if we're assigning from a raw type to a generic type.
        if (thisArgType.involvesGenerics() &&
            !classArgType.involvesGenerics())
          return false;
        // See if two types are exactly equal.
        if (classArgType.equalTo(thisArgType) && thisArgType.equalTo(classArgType))
          ;
        else if (thisArgType.involvesGenerics())
          return false;
        else {
          // Check to see if the type parameter erases to the other
          // side's type.
          TypeSymbol erasedClassArgType = classArgType.eraseType();
          if (erasedClassArgType.equalTo(thisArgType) && thisArgType.equalTo(erasedClassArgType))
            ;
          else
            return false;
        }
        thisAvl = thisAvl.next;
        classAvl = classAvl.next;
      }
      // Either thisAvl and classAvl have reached of ends of their argument
      // lists and they are the same method, or the methods aren't the same
      // length and so they can't be compared.
      return thisAvl == classAvl;
    } finally {
      doClassTypeParameterConversion = saveDoClassTypeParameterConversion;
    }
  }

  private Boolean classIsErased(ClassSymbol classSymbol,
                                RawClassSymbol definingClass,
                                boolean checkErasure, boolean isErased) {
    // The starting class itself is skipped, since the first call passes checkErasure false. Below
    // that, an erased type sets the flag, a non-generic type clears it, and a generic type keeps
    // the value inherited from the level above.
    if (checkErasure) {
      if (classSymbol.isErasedType())
        isErased = true;
      else if (!classSymbol.isGenericType())
        isErased = false;
    }
    checkErasure = true;
    // Each path to definingClass carries its own erasure state. The superclass path is tried
    // before any interface path, and the first path that reaches definingClass decides the answer.
    if (classSymbol.getClassSymbol() == definingClass) {
      return isErased ? Boolean.TRUE : Boolean.FALSE;
    }
    if (classSymbol.getSuperClassSymbol() != null) {
      Boolean result =
        classIsErased(classSymbol.getSuperClassSymbol(),
                      definingClass, checkErasure, isErased);
      if (result != null)
        return result;
    }

    // Interfaces are searched only when definingClass is itself an interface, since a class can
    // never be reached through an implementation list.
    if (definingClass.isInterface()) {
      for (ImplementationList implList = classSymbol.getImplementationList();
           implList != null; implList = implList.next) {
        Boolean result =
          classIsErased(implList.interfaceSymbol, definingClass, checkErasure,
                        isErased);
        if (result != null)
          return result;
      }
      return null;
    }
    return null;
  }
  
  boolean mergeIntoMethodTable(Parser parser,
                               ArrayList methodArrayList,
                               ParameterizedClassSymbol classSymbol) {
    // Erroneous symbols are skipped completely, so they cause no cascade of follow-on diagnostics.
    if (isErroneous() || classSymbol.isErroneous())
      return false;
    RawClassSymbol classClassSymbol = classSymbol.getClassSymbol();

    // Build method table.
    if (classClassSymbol.cd.methodTable == null)
      classClassSymbol.buildMethodTable(parser);

    // Report diagnostics against the source file of this class.
    SourceFile savedSourceFile = parser.sourceFile;
    // The source file is switched so diagnostics are reported against this class's file. It is
    // restored at the end, but only on normal return.
    RawClassSymbol thisClassSymbol = getClassSymbol();
    if (thisClassSymbol.cd.ccd != null)
      parser.sourceFile = thisClassSymbol.cd.ccd.sourceFile;

    MethodSymbol[] classMethodArray = classClassSymbol.getMethodTable(parser);
    boolean covariantReturnFound = false;
    Object state = null;
    // Resolution state is saved only for compiled classes, and is restored under the same
    // condition at the end.
    if (thisClassSymbol.isCompiled())
      state = parser.saveResolutionState(thisClassSymbol);
    // The inherited methods are walked from the end of the table back to the start.
    for (int i = classMethodArray.length; --i >= 0;) {
      MethodSymbol classMethodSymbol = classMethodArray[i];

      if (classMethodSymbol.isConstructor() ||
          classMethodSymbol.isClassInitializer())
        // Do not check constructors or class initializers.
        continue;

      if (classMethodSymbol.isSynthetic())
        // Don't check any synthetic methods we may have added.
        continue;

      // For interfaces, only the public methods of Object take part, except in
      // java.lang.annotation.Annotation itself, where every method of Object is considered.
      if (isInterface() && classClassSymbol == parser.javaLangObjectSymbol) {
        // Only public methods of java.lang.Object are checked against
        // interfaces, except for java.lang.annotation.Annotation.
        if (thisClassSymbol != parser.javaLangAnnotationAnnotationSymbol &&
            (classMethodSymbol.access & Symbol.ACC_PUBLIC) == 0)
          continue;
      }
      else
        // Do not treat private methods as overriding methods.
        if (!classMethodSymbol.isAccessible(this, this)) {
          // Abstract methods that cannot be reached are still recorded in the table. This keeps
          // them visible, for example when checking whether a class has abstract methods left
          // unimplemented.
          if ((classMethodSymbol.access & 0x400) != 0)
            // Inaccessible abstract methods are still recorded.
            methodArrayList.add(classMethodSymbol);
          continue;
        }
      
      // The list is scanned from the newest entry to the oldest. Hitting the start without a match
      // means the inherited method is new, so it is appended.
      int j = methodArrayList.size();
      for (;;) {
        if (--j < 0) {
          methodArrayList.add(classMethodSymbol);
          break;
        }
        MethodSymbol thisMethodSymbol = (MethodSymbol)methodArrayList.get(j); 
        // The same symbol can arrive again along another inheritance path, and it is then left
        // where it is.
        if (thisMethodSymbol == classMethodSymbol)
          break;
        // Only entries with the same name and the same argument count are compared further. Bridge
        // methods are never used as the overrider.
        if (thisMethodSymbol.identifier == classMethodSymbol.identifier &&
            thisMethodSymbol.argCount == classMethodSymbol.argCount &&
            !thisMethodSymbol.isBridgeMethod()) {


          // Diagnostics point at the overriding method when it is declared in this class, and at
          // the class declaration otherwise.
          int pos = thisClassSymbol.pos;
          if (thisMethodSymbol.definingClass == thisClassSymbol)
            pos = thisMethodSymbol.pos;

          if (compareMethods(thisMethodSymbol,
                             classSymbol, classMethodSymbol)) {
            // We got a match. thisMethodSymbol has precedence over
            // classMethodSymbol since it is defined lower in the hierarchy.
            if (parser.options.sourceJDKVersion >= 150) {
              // Do not allow two methods with the same name and compatible
              // argument lists, but not exactly the same argument lists.
              if (compareArgumentSignatures(classMethodSymbol, thisMethodSymbol))
                // classMethodSymbol implements the method.
                ;
              else {
                // Two methods of the same class compare equal: report a
                // duplicate definition if we are compiling the class.
                if (thisClassSymbol.isCompiled() &&
                    thisMethodSymbol.definingClass == classMethodSymbol.definingClass)
                  parser.error(Message.errorDuplicateDefinition,
                               pos,
                               classMethodSymbol.isErroneous() | thisMethodSymbol.isErroneous(),
                               thisMethodSymbol.errorName() + " " +
                               Message.inString + " " +
                               thisMethodSymbol.definingClass.errorName());

                // Look in this class for a method that matches
                // classMethodSymbol; if there is none, classMethodSymbol
                // is added to the table.
                if (!classMethodSymbol.definingClass.isInterface()) {
                  MethodSymbol methodSymbol = (MethodSymbol)getClassSymbol().classScope.lookupSpecificSymbolInScope(thisMethodSymbol.identifier, 8, true);
                  for (;methodSymbol != null;methodSymbol = methodSymbol.nextWithSameName) {
                    if (compareMethods(methodSymbol,
                                       classSymbol, classMethodSymbol))
                      break;
                  }
                  if (methodSymbol != null)
                    thisMethodSymbol = methodSymbol;
                  else {
                    methodArrayList.add(classMethodSymbol);
                    break;
                  }
                }
              }
            }
                       
            // An abstract inherited method already marked as a covariant
            // override.
            if ((classMethodSymbol.access & 0x400) != 0 &&
                (classMethodSymbol.flags & 0x400) != 0)
              covariantReturnFound = true;

            if (thisClassSymbol.isCompiled()) {
              // Check if we are overriding static in a subclass of static
              // (and vice-verse).
              if ((classMethodSymbol.access & Symbol.ACC_STATIC) !=
                  (thisMethodSymbol.access & Symbol.ACC_STATIC)) {
                if ((classMethodSymbol.access & Symbol.ACC_STATIC) != 0)
                  parser.error(Message.errorCannotBeOverridden,
                               pos,
                               classMethodSymbol.isErroneous() | thisMethodSymbol.isErroneous(),
                               "static " + classMethodSymbol.errorName() + " " +
                               Message.inString + " " +
                               classMethodSymbol.definingClass.errorName(),
                               thisMethodSymbol.errorName() + " " +
                               Message.inString + " " +
                               thisMethodSymbol.definingClass.errorName());
                else
                  parser.error((classSymbol.isInterface() ?
                                Message.errorCannotImplement :
                                Message.errorCannotOverride),
                               pos,
                               classMethodSymbol.isErroneous() | thisMethodSymbol.isErroneous(),
                               thisMethodSymbol.errorName() + " " +
                               Message.inString + " " +
                               thisMethodSymbol.definingClass.errorName(),
                               classMethodSymbol.errorName() + " " +
                               Message.inString + " " +
                               classMethodSymbol.definingClass.errorName(),
                               classMethodSymbol.resultType.errorName());
              }
              // Check if overriding a final method.
              if (classSymbol.equalTo(getSuperClassSymbol())) {
                if ((classMethodSymbol.access & Symbol.ACC_FINAL) != 0)
                  parser.error(Message.errorCannotBeOverridden,
                               pos,
                               classMethodSymbol.isErroneous() | thisMethodSymbol.isErroneous(),
                               "final " + classMethodSymbol.errorName() + " " +
                               Message.inString + " " +
                               classMethodSymbol.definingClass.errorName(),
                               thisMethodSymbol.errorName() + " " +
                               Message.inString + " " +
                               thisMethodSymbol.definingClass.errorName());
              }
              // Check that annotations cannot override public or protected
              // methods from java.lang.annotation.Annotation.
              if (thisClassSymbol.isAnnotation() &&
                  classClassSymbol == parser.javaLangAnnotationAnnotationSymbol &&
                  (classMethodSymbol.access & 5) != 0)
                parser.error(Message.errorCannotBeOverridden,
                             pos,
                             classMethodSymbol.isErroneous() | thisMethodSymbol.isErroneous(),
                             classMethodSymbol.errorName() + " " +
                             Message.inString + " " +
                             classMethodSymbol.definingClass.errorName(),
                             thisMethodSymbol.errorName() + " " +
                             Message.inString + " " +
                             thisMethodSymbol.definingClass.errorName());
            }

            // The methods are the same. See if they have compatible return
            // types.
            if (thisClassSymbol.isCompiled() ||
                (thisMethodSymbol.access & 0x400) != 0) {
              TypeParameterList tpl = null;
              TypeVariableList tvl = classSymbol.typeVariableList;
              if (tvl != null)
                tpl = classSymbol.genericClassSymbol.cd.getTypeParameterList();
          
              TypeSymbol thisResultType = thisMethodSymbol.resultType.replaceTypeParameters(thisClassSymbol, tpl, tvl, null);
              TypeSymbol classResultType = classMethodSymbol.resultType.replaceTypeParameters(thisClassSymbol, tpl, tvl, null);

              boolean giveError = false;
              // A class type parameter as return type must be matched
              // exactly.
              if (tvl != null && classResultType.isTypeParameter() &&
                  !classResultType.isMethodTypeParameter() &&
                  thisResultType != classResultType)
                // Error.
                giveError = true;
              else if (thisResultType.equalTo(classResultType))
                ;
              else {
                // Covariant returns need source level 150 or above and reference types on both
                // sides. Primitive return types that differ are always an error.
                if (parser.options.sourceJDKVersion >= 150 &&
                    classResultType.isReferenceType() && thisResultType.isReferenceType()) {
                  // Check if the return types of the two methods are
                  // substitutable for one another.
                  ReferenceTypeSymbol classRefType = (ReferenceTypeSymbol)classResultType;
                  ReferenceTypeSymbol thisRefType = (ReferenceTypeSymbol)thisResultType;
                  if (thisMethodSymbol.definingClass == thisClassSymbol) {
                    // thisMethodSymbol is a method in this class. Check if
                    // its return type may be substituted for the return type
                    // of classMethodSymbol.
                    if (!classRefType.isReturnSubstitutable(parser, thisRefType))
                      giveError = true;
                  }
                  else {
                    // thisMethodSymbol is a method in a base class. Either
                    // return type may be substitutable for the other.
                    if (!classRefType.isReturnSubstitutable(parser, thisRefType)) {
                      if (!thisRefType.isReturnSubstitutable(parser, classRefType))
                        giveError = true;
                    }
                  }
                  // If no error was found, mark a covariant override.
                  if (!giveError) {
                    if (thisClassSymbol.isCompiled())
                      // A covariant method was found.
                      covariantReturnFound = true;
                    // The covariant mark is set even when this class is not being compiled, so
                    // later merges see it through the check above.
                    thisMethodSymbol.flags |= 0x400;
                  }
                }
                else
                  // Error.
                  giveError = true;
              }

              if (thisClassSymbol.isCompiled()) {
                if (giveError)
                  parser.error((classSymbol.isInterface() ?
                                Message.errorDifferentReturnImplement :
                                Message.errorDifferentReturnOverride),
                               pos,
                               classMethodSymbol.isErroneous() | thisMethodSymbol.isErroneous(),
                               thisMethodSymbol.errorName() + " " +
                               Message.inString + " " +
                               thisMethodSymbol.definingClass.errorName(),
                               classMethodSymbol.errorName() + " " +
                               Message.inString + " " +
                               classMethodSymbol.definingClass.errorName(),
                               classResultType.errorName());
                else
                  if (thisResultType.eraseType() == classResultType.eraseType())
                    // Throw warning from generic conversion if necessary.
                    classResultType.checkForUncheckedConversion(parser,
                                                                thisResultType.pos,
                                                                thisResultType,
                                                                false);
              }
            }

            if (thisClassSymbol.isCompiled()) {
              // Check if we throw more or narrower exceptions.
              for (MethodSymbol.ThrowsList thisTl = thisMethodSymbol.throwsList; thisTl != null; thisTl = thisTl.next) {
                // Don't check erroneous throws or non-Checked Exceptions.
                if (thisTl.throwsType.isErroneous())
                  continue;
                ClassSymbol thisThrowClassSymbol = (ClassSymbol)thisTl.throwsType;
                if (thisThrowClassSymbol.isTypeParameter()) {
                  // Use the bound of a type parameter.
                  thisThrowClassSymbol = ((TypeParameterSymbol)thisThrowClassSymbol).bound;
                }
                if (!thisThrowClassSymbol.isCheckedException(parser))
                  // Not a Checked Exception. No check required.
                  continue;
                MethodSymbol.ThrowsList classTl = classMethodSymbol.throwsList;
                for (;classTl != null; classTl = classTl.next) {
                  if (classTl.throwsType.isErroneous())
                    continue;
                  ClassSymbol classThrowClassSymbol = (ClassSymbol)classTl.throwsType;
                  if (classThrowClassSymbol.isTypeParameter())
                    // Use the bound of a type parameter.
                    classThrowClassSymbol = ((TypeParameterSymbol)classThrowClassSymbol).bound;
                  if (thisThrowClassSymbol.equalTo(classThrowClassSymbol))
                    break;
                  if (classThrowClassSymbol.isSuperclass(thisThrowClassSymbol))
                    break;
                }
                // Exception wasn't found in classMethodSymbol throws list.
                if (classTl == null) {
                  // Can throw unlimited checked exceptions when extending and
                  // implementing an interface.
                  if (!thisMethodSymbol.definingClass.isInterface() ||
                      !classMethodSymbol.definingClass.isInterface())
                    // We give an error for each unmatched throws.
                    parser.error((classSymbol.isInterface() ?
                                  Message.errorMoreThrowsImplement :
                                  Message.errorMoreThrowsOverride),
                                 pos,
                                 classMethodSymbol.isErroneous() | thisMethodSymbol.isErroneous(),
                                 thisMethodSymbol.errorName() + " " +
                                 Message.inString + " " +
                                 thisMethodSymbol.definingClass.errorName(),
                                 classMethodSymbol.errorName() + " " +
                                 Message.inString + " " +
                                 classMethodSymbol.definingClass.errorName(),
                                 thisThrowClassSymbol.errorName());
                }
              }

              // Check if we lower access.
              if (getAccessStrength(classMethodSymbol.access) >
                  getAccessStrength(thisMethodSymbol.access))
                parser.error((classSymbol.isInterface() ?
                              Message.errorWeakerAccessImplement :
                              Message.errorWeakerAccessOverride),
                             pos,
                             classMethodSymbol.isErroneous() | thisMethodSymbol.isErroneous(),
                             thisMethodSymbol.errorName() + " " +
                             Message.inString + " " +
                             thisMethodSymbol.definingClass.errorName(),
                             classMethodSymbol.errorName() + " " +
                             Message.inString + " " +
                             classMethodSymbol.definingClass.errorName(),
                             accessToString((short)(classMethodSymbol.access & 7)));

              // Now check if we are overriding a deprecated method. Only
              // do this if the method is defined in this class.
              if (classMethodSymbol.isDeprecated()) {
                if (!thisMethodSymbol.isDeprecated()) {
                  if (thisMethodSymbol.definingClass == thisClassSymbol)
                    parser.warning(thisMethodSymbol,
                                   Message.warningOverridesDeprecated,
                                   pos,
                                   classMethodSymbol.errorName(),
                                   classSymbol.isInterface() ?
                                   Message.implementedString :
                                   Message.overriddenString,
                                   Message.methodString);
                }
              }
            }
            // Found the class that we were overriding.
            break;
          }
          // We need to check for name clashes for this and all of
          // the superclasses.
          else if (!thisClassSymbol.isInterface() &&
                   parser.options.sourceJDKVersion >= 150)
            checkForNameClashes(parser, pos, thisClassSymbol, thisMethodSymbol,
                                classSymbol);
        }
      }
    }
    if (thisClassSymbol.isCompiled())
      parser.restoreResolutionState(state);
    parser.sourceFile = savedSourceFile;
    return covariantReturnFound;
  }

  private boolean checkForNameClashes(Parser parser,
                                      int pos,
                                      ClassSymbol thisClass,
                                      MethodSymbol thisMethod,
                                      ClassSymbol otherClass) {
    // The search stops at the first clash, so at most one error is reported for each call. Clashes
    // are methods that do not override but erase to the same argument descriptor.
    for (MethodSymbol classMethod = (MethodSymbol)otherClass.getClassScope().lookupSpecificSymbolInScope(thisMethod.identifier, 8, true); classMethod != null; classMethod = classMethod.nextWithSameName) {
      // Bridge methods are not checked.
      if (classMethod.isBridgeMethod() ||
          thisClass.compareMethods(thisMethod, otherClass, classMethod)  ||
          !compareArgumentSignatures(classMethod, thisMethod))
        continue;
      // Methods that are both abstract or both not abstract clash as an
      // override, otherwise as an implementation.
      if ((thisMethod.access & 0x400) == (classMethod.access & 0x400))
        parser.error(Message.errorNameClashOverride,
                     pos,
                     classMethod.isErroneous() | thisMethod.isErroneous(), 
                     thisMethod.errorName(), classMethod.errorName(),
                     otherClass.errorName());
      else
        parser.error(Message.errorNameClashImplement,
                     pos,
                     classMethod.isErroneous() | thisMethod.isErroneous(), 
                     thisMethod.errorName(), classMethod.errorName(),
                     otherClass.errorName());
      return true;
    }

    // Now check superclasses.
    ClassSymbol superClass = otherClass.getSuperClassSymbol();
    if (superClass != null) {
      if (checkForNameClashes(parser, pos, thisClass, thisMethod, superClass))
        return true;
    }

    // Now search implemented interfaces.
    for (ImplementationList implList = otherClass.getImplementationList();
         implList != null; implList = implList.next)
      if (checkForNameClashes(parser, pos, thisClass, thisMethod,
                              implList.interfaceSymbol))
        return true;
    return false;
  }

  void getSuperclasses(Set set) {
    ClassSymbol classSymbol = this;
    // For an interface, every superinterface is collected recursively. Its own superclass is added
    // even when it is null, since Set.add accepts null in most implementations.
    if (classSymbol.isInterface()) {
      set.add(classSymbol.getSuperClassSymbol());
      for (ImplementationList implList = classSymbol.getImplementationList();
           implList != null; implList = implList.next) {
        set.add(implList.interfaceSymbol);
        implList.interfaceSymbol.getSuperclasses(set);
      }
    }
    while ((classSymbol = classSymbol.getSuperClassSymbol()) != null)
      set.add(classSymbol);
  }

  void getErasedSuperclasses(Set set) {
    ClassSymbol classSymbol = this;
    if (classSymbol.isInterface()) {
      // Only the raw types are added.
      set.add(classSymbol.getSuperClassSymbol().getClassSymbol());
      for (ImplementationList implList = classSymbol.getImplementationList();
           implList != null; implList = implList.next) {
        set.add(implList.interfaceSymbol.getClassSymbol());
        implList.interfaceSymbol.getErasedSuperclasses(set);
      }
    }
    while ((classSymbol = classSymbol.getSuperClassSymbol()) != null)
      set.add(classSymbol.getClassSymbol());
  }

  boolean isCheckedException(Parser parser) {
    // A checked exception is a java.lang.Throwable that is neither a
    // RuntimeException nor an Error.
    if (parser.javaLangThrowableSymbol.equalTo(this) ||
        parser.javaLangThrowableSymbol.isSuperclass(this)) {
      // A RuntimeException doesn't need to be a checked exception.
      if (parser.javaLangRuntimeExceptionSymbol.equalTo(this) ||
          parser.javaLangRuntimeExceptionSymbol.isSuperclass(this))
        return false;
      // Nor does an Error.
      if (parser.javaLangErrorSymbol.equalTo(this) ||
          parser.javaLangErrorSymbol.isSuperclass(this))
        return false;
      return true;
    }
    return false;
  }

}
