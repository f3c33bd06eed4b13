package oracle.ojc.compiler;

final class ClassExpression extends Expression {

//... CLASS FILE INFO ___________________________________________________________________

  TypeSymbol classType;

//... CONSTRUCTORS ______________________________________________________________________

  ClassExpression(int pos,TypeSymbol classType,Parser parser) {
    // Kind code 48 tags this node as a class literal; pos is the source position used for its
    // errors.
    super((byte)48,pos);
    this.classType = classType;

    // targets below 1.5 load class objects through a static class$ helper
    if (parser.options.targetJDKVersion < 150) {
      // Flag bit 8 marks the enclosing class as needing the class$ helper method and its cache
      // fields, which generateByteCode relies on for these targets.
      parser.currentClassSymbol.flags |= 8;
    }
  }

//... ATTRIBUTE GETTING _________________________________________________________________

//
// <p>Restrictions:
// <ul>
// <li>the class expression is not allowed for a type parameter</li>
// </ul>

  @Override
  Expression resolveAndCheck(Parser parser) {
    // resolve the the second operand (a class)
    classType = classType.resolveType(parser,pos,true,true,false);
    // a type parameter is not valid for the class expression
    TypeSymbol typeSymbol = classType;

    // An unresolved operand yields the shared error expression, so no further checks or type
    // setting happen for it.
    if (typeSymbol.isErroneous()) {
      return ErrorExpression.errorExpression;
    }

    typeSymbol.checkDeprecated(parser,pos);

    TypeSymbol baseType = typeSymbol;
    // For arrays the checks and references apply to the element type, so T[].class is rejected
    // just like T.class.
    if (typeSymbol.isArrayType()) {
      baseType = ((ArraySymbol)typeSymbol).baseType;
    }
    if (baseType.isTypeParameter()) {
      parser.error(Message.errorIllegalTypeParameterOperator,pos,false,toString());
    }
    // Recording the dependency and name reference keeps dependency tracking aware that this class
    // needs the named class.
    if (baseType.isClass()) {
      RawClassSymbol classSymbol = ((ClassSymbol)baseType).getClassSymbol();
      parser.depInfo.addReference(parser.currentClassSymbol,classSymbol);
      parser.currentClassSymbol.addNameReference(parser,classSymbol,pos);
    }

    // generate the variable type
    TypeVariableList tvl = null;
    // it's a 1.5 generic extension
    if (parser.options.sourceJDKVersion >= 150 && typeSymbol.isReferenceType()) {
      // Class<typeSymbol>
      tvl = new TypeVariableList(new TypeVariableSymbol(0,(byte)1,(ReferenceTypeSymbol)typeSymbol));
    } // if
    // With tvl still null (older source level or a primitive operand) the expression gets the
    // plain Class type rather than Class<T>.
    setType(ParameterizedClassSymbol.getParameterizedClassSymbol(parser.javaLangClassSymbol,tvl,null));

    return this;
  }

  @Override
  void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
    short index;

    // A primitive such as int.class is read from the TYPE field of its wrapper class, not loaded
    // by name.
    if (classType.isPrimitiveType()) {
      // getstatic the TYPE field of the wrapper class of the primitive type
      index = byteCodeGenerator.constantPool.enterConstantPoolFieldRef(TypeSymbol.classInternalName[classType.typeKind],
        Identifier.typeIdentifier.name,Identifier.javaLangClassSignature.name);
      // Opcode -78 is GETSTATIC, which pushes one Class value, counted at the end.
      byteCodeGenerator.generate_8_16((byte)-78,index);
    }
    else {
    // we've not a primitive type
      TypeSymbol baseType;

      if (byteCodeGenerator.parser.options.targetJDKVersion < 150) {
        // Code for targets below JDK 1.5

        // The class object is cached in a static field and loaded by the class$ method.
        // => Generate Java source code:
        // <code>(class$<class name>==null)?(class$<class name> = class$("<class name>"))
        //                                 :class$<class name></code>

        // evaluate the class string and the method string
        // in case of an array type we build of course additional strings
        String classString,methodString;
        // Builds both the Class.forName style name and the cache field name; for int[][] these are
        // "[[I" and "array$$I".
        if (classType.isArrayType()) {
          StringBuffer sbc = new StringBuffer("[");
          StringBuffer sbf = new StringBuffer("array$");
          int i = ((ArraySymbol)classType).dimension;
          // The pre-decrement adds dimension-1 extra brackets, since each builder already starts
          // with one.
          while (--i > 0) {
            sbc.append('[');
            sbf.append('$');
          }
          baseType = ((ArraySymbol)classType).baseType;
          if (baseType.isPrimitiveType()) {
            char baseChar = TypeSymbol.typeKindToSignature[baseType.typeKind][0];
            sbc.append(baseChar);
            sbf.append(baseChar);
          }
          else {
            // Object element types use dotted names inside the descriptor but '$' in the field
            // name, since a field name may not contain '/' or '.'.
            String baseName = new String(baseType.getInternalName());
            sbc.append('L');
            sbc.append(baseName.replace('/','.'));
            sbc.append(';');
            sbf.append('L');
            sbf.append(baseName.replace('/','$'));
          }
          classString = sbc.toString();
          methodString = sbf.toString();
        }
        else {
          // For a plain class, the name java/lang/String gives "java.lang.String" and the field
          // name "class$java$lang$String".
          classString = new String(classType.getInternalName()).replace('/','.');
          methodString = new StringBuffer().append("class$").append(
            classString.replace('.','$')).toString();
        }

        // The helper method may be defined in another class than the current one, so the field
        // reference below names that class.
        MethodSymbol classLoaderMethod = byteCodeGenerator.parser.currentClassSymbol.cd.ccd.classLoaderMethod;
        // the cache field lives in the class defining the class$ method
        FieldSymbol fieldSymbol = classLoaderMethod.definingClass.getClassFieldSymbol(byteCodeGenerator.parser,
          methodString);
        short fieldIdx = byteCodeGenerator.constantPool.enterConstantPoolFieldRef(
          classLoaderMethod.definingClass.getInternalName(),fieldSymbol.identifier.name,
          fieldSymbol.getSignature());
        // getstatic the cache field and dup it
        byteCodeGenerator.generate_8_16_8((byte)-78,fieldIdx,(byte)89);
        // GETSTATIC plus DUP leaves two copies of the cached value on the stack.
        byteCodeGenerator.incOpStackHeight(2);

        // define a label and generate a branch to it
        Label label = new Label();
        // IFNONNULL consumes one copy; if the cache is set, the remaining copy is the result.
        byteCodeGenerator.generateBranch_ifnonnull(label);

        // the class field is null
        byteCodeGenerator.generate_8((byte)87);
        // Opcode 87 is POP, dropping the leftover null, so the stack height falls back by the two
        // values counted above.
        byteCodeGenerator.decOpStackHeight(2);
        // load the class name and call the class$ method, add the index to the constant pool
        index = byteCodeGenerator.constantPool.enterConstantPoolString(classString.toCharArray());
        // LDC takes a one-byte index, so indexes above 255 need LDC_W (opcode 19).
        if (index > 255) {
          byteCodeGenerator.generate_8_16((byte)19,index);
        }
        else {
          byteCodeGenerator.generate_8_8((byte)18,(byte)index);
        }
        // add to the constant pool
        index = byteCodeGenerator.constantPool.enterConstantPoolMethodRef(
          classLoaderMethod.definingClass.getInternalName(),classLoaderMethod.identifier.name,
          classLoaderMethod.getSignature());
        // call the class$ method
        // <code>INVOKESTATIC index</code>, then <code>DUP</code>
        byteCodeGenerator.generate_8_16_8((byte)-72,index,(byte)89);
        // <code>PUTSTATIC fieldIdx /Class field name/</code>
        // assign the result to the Class-field
        byteCodeGenerator.generate_8_16((byte)-77,fieldIdx);

        // the class object is now on the stack - set the label
        byteCodeGenerator.setLabel(label);
      } // if
      else {
        // Code for JDK 1.5

        // index of the class info structure:
        // <code>LDC index</code>; <code>LDC_W index</code> for indexes of the class info > 255
        index = byteCodeGenerator.constantPool.enterConstantPoolClass(classType.getInternalName());
        // Targets of 1.5 and later can load a class constant directly with LDC, so no helper or
        // cache field is needed.
        if (index > 255) {
          // define the LDC_W opcode and the index to the constant pool entry
          byteCodeGenerator.generate_8_16((byte)19,index);
        } // if
        else {
          // define the LDC opcode and the index to the constant pool entry
          byteCodeGenerator.generate_8_8((byte)18,(byte)index);
        } // else
      } // else

      // Only class element types are checked; primitive arrays leave classSymbol null and skip the
      // check.
      RawClassSymbol classSymbol = null;
      if (classType.isArrayType()) {
        baseType = ((ArraySymbol)classType).baseType;
        if (baseType.isClass()) {
          classSymbol = ((ClassSymbol)baseType).getClassSymbol();
        }
      }
      else {
        // This cast assumes every non-primitive, non-array operand is a ClassSymbol.
        classSymbol = ((ClassSymbol)classType).getClassSymbol();
      }
      if (classSymbol != null) {
        byteCodeGenerator.constantPool.checkForOutOfPackageInnerClass(
          byteCodeGenerator.parser.currentClassSymbol,classSymbol);
      }
    } // else

    // Every path leaves exactly one Class reference on the stack.
    byteCodeGenerator.incOpStackHeight(1);
  }

//... INTERFACE ________________________________________________________________________

  @Override
  public String toString() {
    return ".class";
  }
}
