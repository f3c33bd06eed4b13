package oracle.ojc.compiler;

import java.io.IOException;
import java.util.ArrayList;

import oracle.ojc.interfaces.Storage;

final class ClassFileReader
{
    private static void signatureToArgumentList(Parser parser, MethodSymbol methodSymbol, char[] signature,
                                                StorageScope packageScope, boolean lazy)
    {
        short argVar, argCount;
        int index, firstIndex;
        int arrayDims;
        TypeSymbol typeSymbol;
        ArgumentVariableList sl, first, last;
        ArgumentVariableSymbol argumentSymbol;

        argVar = 0;
        argCount = 0;
        arrayDims = 0;
        index = 1;
        first = last = null;

        if ((methodSymbol.access & 8) == 0) // not static
        {
            argVar = 1; // Reserve this
        }

        try
        {
            for (;;)
            {
                switch (signature[index++])
                {
                case ')' :
                    methodSymbol.actualArgCount = argVar;
                    methodSymbol.argCount = argCount;
                    methodSymbol.argumentList = first;
                    return;

                case '[' :
                    arrayDims++;
                    while (signature[index] == '[')
                    {
                        index++;
                        arrayDims++;
                    }
                    continue;
                case 'L' :
                    for (firstIndex = index-1;; index++)
                    {
                        if (signature[index] == ';')
                        {
                            index++;
                            break;
                        }
                    }
                    TypeSymbol resultType = packageScope.lookupSignature(signature, firstIndex);
                    if (resultType == null)
                        typeSymbol = TypeSymbol.errorSymbol;
                    else
                        typeSymbol = resultType;
                    break;
                case 'Z' : typeSymbol = TypeSymbol.booleanSymbol; break;
                case 'B' : typeSymbol = TypeSymbol.byteSymbol; break;
                case 'C' : typeSymbol = TypeSymbol.charSymbol; break;
                case 'I' : typeSymbol = TypeSymbol.intSymbol; break;
                case 'S' : typeSymbol = TypeSymbol.shortSymbol; break;
                case 'J' : typeSymbol = TypeSymbol.longSymbol; break;
                case 'F' : typeSymbol = TypeSymbol.floatSymbol; break;
                case 'D' : typeSymbol = TypeSymbol.doubleSymbol; break;
                default : return;
                }

                if (arrayDims > 0)
                {
                    typeSymbol = ArraySymbol.getArrayType(typeSymbol, arrayDims);
                    arrayDims = 0;
                }
                // reserve this variable
                argumentSymbol = new ArgumentVariableSymbol(0, methodSymbol, null, typeSymbol, 0, (short)0, null, argVar++);
                argCount++;

                if ((typeSymbol.typeClass & 40) != 0)
                {
                    // We need an additional variable, because
                    // this type has two slots
                    argVar++;
                }
                sl = new ArgumentVariableList(argumentSymbol);
                if (first  == null)
                   {
                    first = sl;
                    last = sl;
                   }
                else
                   {
                    last.next = sl;
                    last  = sl;
                   }
            }
        }
        catch (Exception e)
        { 
            // Malformed signature: leave the argument list unset
        }
    }

    private static TypeVariableList parseTypeArguments(Parser parser, CharBuffer charBuffer)
    {
        TypeVariableList tvl;
        TypeVariableSymbol tvs;

        tvl = null;
        TypeVariableList last = null;
        for (;;)
           {
            switch (charBuffer.getChar())
               {
            case '*' :
                tvs = new TypeVariableSymbol(0, (byte)0, null);
                charBuffer.skipChar();
                break;
            case '+' :
                charBuffer.skipChar();
                tvs = new TypeVariableSymbol(0, (byte)2,
                                             (ReferenceTypeSymbol)parseFieldTypeSignature(parser, charBuffer));
                break;
            case '-' :
                charBuffer.skipChar();
                tvs = new TypeVariableSymbol(0, (byte)3,
                                             (ReferenceTypeSymbol)parseFieldTypeSignature(parser, charBuffer));
                break;
            default :
                tvs = new TypeVariableSymbol(0, (byte)1,
                                             (ReferenceTypeSymbol)parseFieldTypeSignature(parser, charBuffer));
                break;
               }
            TypeVariableList tl = new TypeVariableList(tvs);
            if (last == null)
            {
                last = tl;
                tvl = tl;
            } 
            else
            {
                last.next = tl;
                last = tl;
            }
            if (charBuffer.getChar() == '>')
               {
                charBuffer.skipChar();
                break;
               }
           }
        return tvl;
    }

    private static ClassSymbol parseClassTypeSignature(Parser parser, CharBuffer charBuffer)
    {
        Scope scope;
        char c;
        Identifier identifier;
        TypeVariableList tvl;
        UnresolvedClassSymbol classSymbol;
        IdentifierList qualifierList, qualifierLast;

        scope = parser.globalScope;
        charBuffer.skipChar();
        qualifierList = null;
        qualifierLast = null;
        for (;;)
           {
            identifier = charBuffer.nextIdentifier(false);
            c = charBuffer.nextChar();
            if (c == '/')
               {
                IdentifierList il = new IdentifierList(0, identifier);
                if (qualifierList == null)
                   {
                    qualifierLast = il;
                    qualifierList = il;
                   }
                else
                   {
                    qualifierLast.next = il;
                    qualifierLast  = il;
                   }
               }
            else
               {
                if (qualifierList == null)
                   {
                    scope = parser.unnamedPackageScope;
                   }
                tvl = null;
                if (c == '<')
                   {
                    tvl = parseTypeArguments(parser, charBuffer);
                    c = charBuffer.nextChar();
                   }
                classSymbol = new UnresolvedClassSymbol(qualifierList, identifier, tvl, scope);
                if (c == '$' || c == '.')
                   {
                    //
                    // An inner class
                    //
                    qualifierLast = null;
                    qualifierList = null;
                    for (;;)
                       {
                        identifier = charBuffer.nextIdentifier(false);
                        c = charBuffer.nextChar();
                        if (c == '<')
                           {
                            tvl = parseTypeArguments(parser, charBuffer);
                            classSymbol = new UnresolvedClassSymbol(classSymbol, qualifierList, identifier, tvl);
                            identifier = null;
                            c = charBuffer.nextChar();
                           }
                        if (c == '.' || c == '$')
                           {
                            IdentifierList il = new IdentifierList(0, identifier);
                            if (qualifierList == null)
                               {
                                qualifierLast = il;
                                qualifierList = il;
                               }
                            else
                               {
                                qualifierLast.next = il;
                                qualifierLast  = il;
                               }
                           }
                        else
                           {
                            if (identifier != null)
                               {
                                classSymbol = new UnresolvedClassSymbol(classSymbol, qualifierList, identifier, null);
                               }
                            break;
                           }
                       }
                   }
                break;
               }
           }
        return classSymbol;
    }

    private static TypeSymbol parseTypeSignature(Parser parser, CharBuffer charBuffer)
    {
        TypeSymbol typeSymbol;
        switch (charBuffer.getChar())
           {
        case 'Z' : typeSymbol = TypeSymbol.booleanSymbol; break;
        case 'B' : typeSymbol = TypeSymbol.byteSymbol; break;
        case 'C' : typeSymbol = TypeSymbol.charSymbol; break;
        case 'S' : typeSymbol = TypeSymbol.shortSymbol; break;
        case 'I' : typeSymbol = TypeSymbol.intSymbol; break;
        case 'F' : typeSymbol = TypeSymbol.floatSymbol; break;
        case 'J' : typeSymbol = TypeSymbol.longSymbol; break;
        case 'D' : typeSymbol = TypeSymbol.doubleSymbol; break;
        case 'V' : typeSymbol = TypeSymbol.voidSymbol; break;
        default :  return parseFieldTypeSignature(parser, charBuffer);
           }
        charBuffer.skipChar();
        return typeSymbol;
    }

    private static TypeSymbol parseFieldTypeSignature(Parser parser, CharBuffer charBuffer)
    {
        int arrayDims;

        switch (charBuffer.getChar())
           {
        case 'L' :
            return parseClassTypeSignature(parser, charBuffer);
        case 'T' :
            charBuffer.skipChar();
            Identifier identifier = charBuffer.nextIdentifier(true);
            charBuffer.skipChar();
            return new TypeParameterSymbol(0, identifier, parser.javaLangObjectSymbol, 0, null);
        case '[' :
            break;
        default :
            assert false;
           }
        for (arrayDims = 1;;arrayDims++)
           {
            charBuffer.skipChar();
            if (charBuffer.getChar() != '[')
               {
                TypeSymbol typeSymbol = parseTypeSignature(parser, charBuffer);
                return ArraySymbol.getArrayType(typeSymbol, arrayDims);
               }
           }
    }

    private static TypeParameterList parseFormalTypeParameters(Parser parser, CharBuffer charBuffer)
    {
        TypeParameterList tpl, firstTpl, lastTpl;
        TypeParameterSymbol tps;
        ClassSymbolList tsl;
        Identifier identifier;
        ClassSymbol bound;
        char c;
        ClassSymbolList list;
        
        firstTpl = null;
        
        if ((c = charBuffer.getChar()) == '<')
        {
            charBuffer.skipChar();
            lastTpl = null;
            for(;;)
            {
                identifier = charBuffer.nextIdentifier(true);
                charBuffer.skipChar();
                if ((c = charBuffer.getChar()) == ':')
                    charBuffer.skipChar();
                
                bound = (ClassSymbol)parseFieldTypeSignature(parser, charBuffer);
                
                list = null;
                
                c = charBuffer.getChar();
                while (c == ':')
                {
                    charBuffer.skipChar();
                    
                    // Save the interface on the list
                    
                    tsl = new ClassSymbolList((ClassSymbol)parseFieldTypeSignature(parser, charBuffer));
                    
                    tsl.next = list;
                    list = tsl;
                    
                    c = charBuffer.getChar();
                }
                
                tps = new TypeParameterSymbol(0, identifier, bound, 0, list);

                tpl = new TypeParameterList(tps);
                
                // Fill in the defining type parameter list 
                
                bound.replaceTypeParameters(tpl);
                
                for (tsl = list; tsl != null; tsl = tsl.next)
                    tsl.classSymbol.replaceTypeParameters(tpl);
                
                if (lastTpl == null)
                {
                    lastTpl = tpl;
                    firstTpl = tpl;
                }
                else
                {
                    lastTpl.next = tpl;
                    lastTpl = tpl;
                }
                if (c == '>')
                {
                    charBuffer.skipChar();
                    break;
                }
            }
        }
        return firstTpl;
    }
    
    private static void parseFieldSignature(Parser parser, FieldSymbol fieldSymbol, char[] signature)
    {
        CharBuffer charBuffer = new CharBuffer(signature);
        
        fieldSymbol.type = parseFieldTypeSignature(parser, charBuffer);
    }
    
    private static void parseMethodSignature(Parser parser, MethodSymbol methodSymbol, char[] signature)
    {
        CharBuffer charBuffer = new CharBuffer(signature);
        
        TypeParameterList tpl, mtpl;
        
        methodSymbol.typeParameterList = mtpl = parseFormalTypeParameters(parser, charBuffer);
        
        for (tpl = mtpl; tpl != null; tpl = tpl.next)
            tpl.typeParameter.definingSymbol = methodSymbol;
        
        assert charBuffer.getChar() == '(';
        
        charBuffer.skipChar();
        
        TypeSymbol typeSymbol;
        ArgumentVariableList sl = methodSymbol.argumentList;
        
        while (charBuffer.getChar() != ')')
        {
            assert sl != null;
            
            typeSymbol = parseTypeSignature(parser, charBuffer);
            
            sl.argSymbol.type = typeSymbol.replaceTypeParameters(mtpl);
            
            sl = sl.next;
        }

        charBuffer.skipChar();
        
        typeSymbol = parseTypeSignature(parser, charBuffer);
        
        methodSymbol.resultType = typeSymbol.replaceTypeParameters(mtpl);

        MethodSymbol.ThrowsList tl;
        
        while (charBuffer.more())
        {
            assert charBuffer.getChar() == '^';
            
            charBuffer.skipChar();
            
            typeSymbol = parseFieldTypeSignature(parser, charBuffer);
            
            tl = new MethodSymbol.ThrowsList((ClassSymbol)typeSymbol.replaceTypeParameters(mtpl));
            tl.next = methodSymbol.throwsList;
            methodSymbol.throwsList = tl;
        }
    }

    // Duplicates are detected by comparing identifier references.
    // The list returned may share elements with the input lists.
    
    private static TypeParameterList removeHiddenTypeParameters(TypeParameterList masterList, TypeParameterList excludeList)
    {
        TypeParameterList tplList = masterList, tpl0, tpl1;

        for (tpl0 = masterList; tpl0 != null; tpl0 = tpl0.next)
        {
            for (tpl1 = excludeList; tpl1 != null; tpl1 = tpl1.next)
            {
                if (tpl0.typeParameter.identifier == tpl1.typeParameter.identifier)
                {
                    tplList = null;
                    break;
                }
            }
            if (tplList == null)
                break;
        }

        if (tplList == null)
        {
            // There is a type parameter name duplicate:
            // construct a new list without the hidden ones.

            tplList = null;

            for (tpl0 = masterList; tpl0 != null; tpl0 = tpl0.next)
            {
                boolean addMasterTp = true;

                for (tpl1 = excludeList; tpl1 != null; tpl1 = tpl1.next)
                {
                    if (tpl0.typeParameter.identifier == tpl1.typeParameter.identifier)
                    {
                        addMasterTp = false;
                        break;
                    }
                }

                if (addMasterTp)
                {
                    TypeParameterList tpl = new TypeParameterList(tpl0.typeParameter);
                    tpl.next = tplList;
                    tplList = tpl;
                }
            }
        }

        return tplList;
    }

    private static void parseClassSignature(Parser parser, RawClassSymbol classSymbol, char[] classSignature)
    {
        CharBuffer charBuffer = new CharBuffer(classSignature);
        TypeParameterList classTpl, tpl;
        MethodSymbol methodSymbol;
        FieldSymbol fieldSymbol;
        ClassSymbol interfaceSymbol;
        ImplementationList implList;
        ImplementationList impl;
        MethodSymbol.ThrowsList tl;

        classSymbol.flags |= 0x4000;

        classSymbol.cd = new RawClassSymbol.GenericClassData(classSymbol.cd);

        classTpl = ((RawClassSymbol.GenericClassData)classSymbol.cd).typeParameterList = parseFormalTypeParameters(parser, charBuffer);

        for (tpl = classTpl; tpl != null; tpl = tpl.next)
            tpl.typeParameter.definingSymbol = classSymbol;

        for (methodSymbol = ((RawClassSymbol.GenericClassData)classSymbol.cd).methodList; methodSymbol != null; methodSymbol = methodSymbol.nextInClass)
        {
            for (tl = methodSymbol.throwsList; tl != null; tl = tl.next)
                tl.throwsType = tl.throwsType.replaceTypeParameters(classTpl);

            tpl = classTpl;

            if (methodSymbol.typeParameterList != null)
                if ((tpl = removeHiddenTypeParameters(classTpl, methodSymbol.typeParameterList)) == null)
                    continue; // no type parameters
            ArgumentVariableList avl = methodSymbol.argumentList;
            while (avl != null)
            {
                avl.argSymbol.type = avl.argSymbol.type.replaceTypeParameters(tpl);
                avl = avl.next;
            }
            methodSymbol.resultType = methodSymbol.resultType.replaceTypeParameters(tpl);
        }
        for (fieldSymbol = ((RawClassSymbol.GenericClassData)classSymbol.cd).fieldList; fieldSymbol != null; fieldSymbol = fieldSymbol.nextInClass)
        {
            fieldSymbol.type = fieldSymbol.type.replaceTypeParameters(classTpl);
        }

        classSymbol.superClass = parseClassTypeSignature(parser, charBuffer);
        
        classSymbol.superClass.replaceTypeParameters(classTpl);
        
        if (charBuffer.more())
        {
            implList = null;
            do
            {
                interfaceSymbol = parseClassTypeSignature(parser, charBuffer);
                
                interfaceSymbol.replaceTypeParameters(classTpl);

                impl = new ImplementationList(interfaceSymbol);

                impl.next = implList;
                implList = impl;
            } while (charBuffer.more());

            classSymbol.setImplementationList(implList);
        }
    }

    private static final char[] syntheticName = new char[] { 'S', 'y', 'n', 't', 'h', 'e', 't', 'i', 'c' };
    private static final char[] constantValueName = new char[] { 'C', 'o', 'n', 's', 't', 'a', 'n', 't', 'V', 'a', 'l', 'u', 'e' };
    private static final char[] exceptionsName = new char[] { 'E', 'x', 'c', 'e', 'p', 't', 'i', 'o', 'n', 's' };
    private static final char[] innerClassesName = new char[] { 'I', 'n', 'n', 'e', 'r', 'C', 'l', 'a', 's', 's', 'e', 's' };
    private static final char[] deprecatedName = new char[] { 'D', 'e', 'p', 'r', 'e', 'c', 'a', 't', 'e', 'd' };
    private static final char[] annotationDefaultName = new char[] { 'A', 'n', 'n', 'o', 't', 'a', 't', 'i', 'o', 'n', 'D', 'e', 'f', 'a', 'u', 'l', 't' };
    private static final char[] runtimeVisibleAnnotationsName = new char[] { 'R', 'u', 'n', 't', 'i', 'm', 'e', 'V', 'i', 's', 'i', 'b', 'l', 'e', 'A', 'n', 'n', 'o', 't', 'a', 't', 'i', 'o', 'n', 's' };
    private static final char[] runtimeInvisibleAnnotationsName = new char[] { 'R', 'u', 'n', 't', 'i', 'm', 'e', 'I', 'n', 'v', 'i', 's', 'i', 'b', 'l', 'e', 'A', 'n', 'n', 'o', 't', 'a', 't', 'i', 'o', 'n', 's' };
    private static final char[] signatureName = new char[] { 'S', 'i', 'g', 'n', 'a', 't', 'u', 'r', 'e' };

    private static boolean isSyntheticUtf8(char[] cbuf)
    {
        return Identifier.compare(cbuf, syntheticName);
    }

    private static boolean isConstantValueUtf8(char[] cbuf)
    {
        return Identifier.compare(cbuf, constantValueName);
    }

    private static boolean isExceptionsUtf8(char[] cbuf)
    {
        return Identifier.compare(cbuf, exceptionsName);
    }

    private static boolean isInnerClassesUtf8(char[] cbuf)
    {
        return Identifier.compare(cbuf, innerClassesName);
    }

    private static boolean isDeprecatedUtf8(char[] cbuf)
    {
        return Identifier.compare(cbuf, deprecatedName);
    }

    private static boolean isAnnotationDefaultUtf8(char[] cbuf)
    {
        return Identifier.compare(cbuf, annotationDefaultName);
    }

    private static boolean isRuntimeVisibleAnnotationsUtf8(char[] cbuf)
    {
        return Identifier.compare(cbuf, runtimeVisibleAnnotationsName);
    }

    private static boolean isRuntimeInvisibleAnnotationsUtf8(char[] cbuf)
    {
        return Identifier.compare(cbuf, runtimeInvisibleAnnotationsName);
    }

    private static boolean isSignatureUtf8(char[] cbuf)
    {
        return Identifier.compare(cbuf, signatureName);
    }

    private static int skipElementValue(byte[] rb, int off)
    {
        switch (rb[off])
           {
        case '@' :
            off = skipAnnotation(rb, off+1);
            break;
        default :
            assert false;
            // fall through
        case 'B' :
        case 'C' :
        case 'D' :
        case 'F' :
        case 'I' :
        case 'J' :
        case 'S' :
        case 'Z' :
        case 's' :
        case 'c' :
            off += 3;
            break;
        case 'e' :
            off += 5;
            break;
        case '[' :
            int size = (rb[off+1]&0xFF)<<8 | (rb[off+2]&0xFF);
            off += 3;
            while (--size >= 0)
               {
                off = skipElementValue(rb, off);
               }
            break;
           }
        return off;
    }

    private static int skipAnnotation(byte[] rb, int off)
    {
        int cnt = (rb[off+2]&0xFF)<<8 | (rb[off+3]&0xFF);
        off += 4;
        while (--cnt >= 0)
           {
            off = skipElementValue(rb, off+2);
           }
        return off;
    }

    static void readClassFile(Parser parser, int pos, RawClassSymbol classSymbol, boolean lazy)
    {
        int i, j, len, cnt, cnt2, thisClassIdx, attrLen;
        int deprecatedIndex = 0;
        int syntheticIndex = 0;
        int constantValueIndex = 0;
        int exceptionsIndex = 0;
        int innerClassesIndex = 0;
        int annotationDefaultIndex = 0;
        int runtimeVisibleAnnotationsIndex = 0;
        int runtimeInvisibleAnnotationsIndex = 0;
        int signatureIndex = 0;
        int typeIdx, nameIdx;
        byte[] rb;
        int idx = 0;
        int rbIndex = 0;
        ArrayList constantPoolVector;
        ConstantPoolEntry cpe;
        ConstantPoolString stringCpe;
        ConstantPoolInteger integerCpe;
        ConstantPoolFloat floatCpe;
        ConstantPoolDouble doubleCpe;
        ConstantPoolLong longCpe;
        ConstantPoolUtf8 utf8Cpe;
        ConstantPoolClass classCpe;
        char[] cbuf;
        char[] tbuf;
        Identifier identifier;
        Expression expr;
        ClassSymbol classSym;
        ClassSymbol superClass;
        ImplementationList impl;
        FieldSymbol fieldSymbol;
        TypeSymbol typeSymbol;
        MethodSymbol methodSymbol;
        MethodSymbol baseMethodSymbol;
        ImplementationList implementationList;
        InnerClassSymbol innerClass;
        RawClassSymbol rcs;
        Symbol symbol;
        StorageScope packageList;
        boolean addToList;
        boolean readTypeVariables;
        char[] signature;
        Storage storage;
        long ms;
        int version;

        ClassScope classInfoScope = new ClassScope(classSymbol, classSymbol.scope, parser);
        packageList = (StorageScope)classSymbol.getTopLevelClass().scope;
        ms = System.currentTimeMillis();

        if ((storage = parser.options.findStorageOfClass(classSymbol)) == null)
            return;
        try
        {
            storage.open();
            try
            {
                rb = storage.read();
            }
            finally
            {
                storage.close();
            }
        }
        catch (IOException e)
        {
            parser.error(Message.errorCannotReadClass, 0, false, storage.getName(), storage.getPath());
            return;
        }

        try
        {
            if (rb[3] != (byte)0xBE || rb[2] != (byte)0xBA || rb[1] != (byte)0xFE || rb[0] != (byte)0xCA)
               {
                parser.error(Message.errorClassFormatError, 0, false, storage.getName(), storage.getPath());
                return;
               }
            switch (rb[7])
               {
            case '-' :
                if (rb[6] != '\u0000' || rb[5] != '\u0003' || rb[4] != '\u0000')
                   {
                    parser.error(Message.errorClassFormatError, 0, false, storage.getName(), storage.getPath());
                    return;
                   }
                version = 110;
                break;
            case '.' :
                if (rb[6] != '\u0000' || rb[5] != '\u0000' || rb[4] != '\u0000')
                   {
                    parser.error(Message.errorClassFormatError, 0, false, storage.getName(), storage.getPath());
                    return;
                   }
                version = 120;
                break;
            case '/' :
                if (rb[6] != '\u0000' || rb[5] != '\u0000' || rb[4] != '\u0000')
                   {
                    parser.error(Message.errorClassFormatError, 0, false, storage.getName(), storage.getPath());
                    return;
                   }
                version = 130;
                break;
            case '0' :
                if (rb[6] != '\u0000' || rb[5] != '\u0000' || rb[4] != '\u0000')
                   {
                    parser.error(Message.errorClassFormatError, 0, false, storage.getName(), storage.getPath());
                    return;
                   }
                version = 140;
                break;
            case '1' :
                if (rb[6] != '\u0000' || rb[5] != '\u0000' || rb[4] != '\u0000')
                   {
                    parser.error(Message.errorClassFormatError, 0, false, storage.getName(), storage.getPath());
                    return;
                   }
                version = 150;
                break;
            case '2' :
                if (rb[6] != '\u0000' || rb[5] != '\u0000' || rb[4] != '\u0000')
                   {
                    parser.error(Message.errorClassFormatError, 0, false, storage.getName(), storage.getPath());
                    return;
                   }
                version = 160;
                break;
            case '3' :
                if (rb[6] != '\u0000' || rb[5] != '\u0000' || rb[4] != '\u0000')
                   {
                    parser.error(Message.errorClassFormatError, 0, false, storage.getName(), storage.getPath());
                    return;
                   }
                version = 170;
                break;
            default :
                // Class files newer than 1.7, such as those of a current JDK, are read as 1.7.
                if (rb[7] > '3' && rb[6] == '\u0000')
                   {
                    version = 170;
                    break;
                   }
                parser.error(Message.errorClassFormatError, 0, false, storage.getName(), storage.getPath());
                return;
               }
            readTypeVariables = parser.options.targetJDKVersion >= 150 && version >= 150;
            cnt = (rb[8]&0xFF)<<8 | (rb[9]&0xFF);
            constantPoolVector = new ArrayList(cnt+1);
            constantPoolVector.add(null);
            rbIndex = 10;
            i = 1;
            while (i < cnt)
               {
                switch (rb[rbIndex])
                   {
                case 5 :
                    constantPoolVector.add(new ConstantPoolLong((rb[rbIndex+1]&0xFFL)<<56 | (rb[rbIndex+2]&0xFFL)<<48 | (rb[rbIndex+3]&0xFFL)<<40 | (rb[rbIndex+4]&0xFFL)<<32 | (rb[rbIndex+5]&0xFFL)<<24 | (rb[rbIndex+6]&0xFFL)<<16 | (rb[rbIndex+7]&0xFFL)<<8 | (rb[rbIndex+8]&0xFFL) ));
                    i++;
                    constantPoolVector.add(null);
                    rbIndex += 9;
                    break;
                case 6 :
                    constantPoolVector.add(new ConstantPoolDouble((rb[rbIndex+1]&0xFFL)<<56 | (rb[rbIndex+2]&0xFFL)<<48 | (rb[rbIndex+3]&0xFFL)<<40 | (rb[rbIndex+4]&0xFFL)<<32 | (rb[rbIndex+5]&0xFFL)<<24 | (rb[rbIndex+6]&0xFFL)<<16 | (rb[rbIndex+7]&0xFFL)<<8 | (rb[rbIndex+8]&0xFFL) ));
                    i++;
                    constantPoolVector.add(null);
                    rbIndex += 9;
                    break;
                case 1 :
                    len = (rb[rbIndex+1]&0xFF)<<8 | (rb[rbIndex+2]&0xFF);
                    cbuf = new char[len];
                    rbIndex += 3;
                    for (idx = 0, j = 0; j < len;)
                       {
                        int b = rb[rbIndex+j++];
                        if ((b&0x80) == 0) cbuf[idx++] = (char)(b&0xFF);
                        else
                           {
                            int b1 = rb[rbIndex+j++];
                            if ((b&0xE0) == '\u00c0') cbuf[idx++] = (char)((b&0x1F)<<6 | b1&0x3F);
                            else
                                  {
                                   int b2 = rb[rbIndex+j++];
                                   cbuf[idx++] = (char)((b&0xF)<<12 | (b1&0x3F)<<6 | b2&0x3F);
                                  }
                           }
                       }
                    if (len > idx)
                       {
                        tbuf = new char[idx];
                        System.arraycopy(cbuf, 0, tbuf, 0, idx);
                        cbuf = tbuf;
                       }
                    if (isConstantValueUtf8(cbuf))
                           constantValueIndex = i;
                    else if (isSyntheticUtf8(cbuf))
                           syntheticIndex = i;
                    else if (isExceptionsUtf8(cbuf))
                           exceptionsIndex = i;
                    else if (isInnerClassesUtf8(cbuf))
                           innerClassesIndex = i;
                    else if (isDeprecatedUtf8(cbuf))
                           deprecatedIndex = i;
                    if (readTypeVariables)
                       {
                        if (isAnnotationDefaultUtf8(cbuf))
                               annotationDefaultIndex = i;
                        else if (isRuntimeVisibleAnnotationsUtf8(cbuf))
                               runtimeVisibleAnnotationsIndex = i;
                        else if (isRuntimeInvisibleAnnotationsUtf8(cbuf))
                               runtimeInvisibleAnnotationsIndex = i;
                        else if (isSignatureUtf8(cbuf))
                               signatureIndex = i;
                       }
                    constantPoolVector.add(new ConstantPoolUtf8(cbuf));
                    rbIndex += len;
                    break;
                case 3 :
                    constantPoolVector.add(new ConstantPoolInteger((rb[rbIndex+1]&0xFF)<<24 | (rb[rbIndex+2]&0xFF)<<16 | (rb[rbIndex+3]&0xFF)<<8 | (rb[rbIndex+4]&0xFF) ));
                    rbIndex += 5;
                    break;
                case 4 :
                    constantPoolVector.add(new ConstantPoolFloat((rb[rbIndex+1]&0xFF)<<24 | (rb[rbIndex+2]&0xFF)<<16 | (rb[rbIndex+3]&0xFF)<<8 | (rb[rbIndex+4]&0xFF) ));
                    rbIndex += 5;
                    break;
                case 7 :
                    constantPoolVector.add(new ConstantPoolClass((short)((rb[rbIndex+1]&0xFF)<<8 | (rb[rbIndex+2]&0xFF))));
                    rbIndex += 3;
                    break;
                case 8 :
                    constantPoolVector.add(new ConstantPoolString((short)((rb[rbIndex+1]&0xFF)<<8 | (rb[rbIndex+2]&0xFF))));
                    rbIndex += 3;
                    break;
                case 9 :
                case 10 :
                case 11 :
                case 12 :
                case 17 :
                case 18 :
                    constantPoolVector.add(null);
                    rbIndex += 5;
                    break;
                case 15 :
                    constantPoolVector.add(null);
                    rbIndex += 4;
                    break;
                case 16 :
                case 19 :
                case 20 :
                    constantPoolVector.add(null);
                    rbIndex += 3;
                    break;
                default :
                    parser.error(Message.errorClassFormatError, 0, false, storage.getName(), storage.getPath());
                    return;
                   }
                i++;
               }
            superClass = null;
            idx = (rb[rbIndex+4]&0xFF)<<8 | (rb[rbIndex+5]&0xFF);
            if (idx == 0)
               {
                //
                // Only java.lang.Object is allowed to have no superclass
                //
                if (parser.javaLangObjectSymbol != null && classSymbol != parser.javaLangObjectSymbol)
                   {
                    parser.error(Message.errorClassFormatError, 0, false, storage.getName(), storage.getPath());
                    return;
                   }
                parser.options.javaLangObjectJDKVersion = version;
               }
            else
               {
                classCpe = (ConstantPoolClass)constantPoolVector.get(idx);
                utf8Cpe = (ConstantPoolUtf8)constantPoolVector.get(classCpe.nameIndex);
                superClass = packageList.lookupClass(new String(utf8Cpe.string));
                if (superClass == null) superClass = packageList.enterClass(new String(utf8Cpe.string));
                classSymbol.superClass = superClass;
               }
            thisClassIdx = (rb[rbIndex+2]&0xFF)<<8 | (rb[rbIndex+3]&0xFF);
            classCpe = (ConstantPoolClass)constantPoolVector.get(thisClassIdx);
            utf8Cpe = (ConstantPoolUtf8)constantPoolVector.get(classCpe.nameIndex);
            if (!classSymbol.equalTo(packageList.lookupClass(new String(utf8Cpe.string))))
               {
                parser.error(Message.errorClassFormatError, 0, false, storage.getName(), storage.getPath());
                return;
               }
            classSymbol.access = (short)((rb[rbIndex]&0xFF)<<8 | (rb[rbIndex+1]&0xFF));
            if ((classSymbol.access&0x2000) != 0) // annotation type
                classSymbol.cd = new RawClassSymbol.AnnotationClassData();
            ParameterizedClassSymbol.updateAccessOfExistingParameterizedClasses(classSymbol);
            len = (rb[rbIndex+6]&0xFF)<<8 | (rb[rbIndex+7]&0xFF);
            rbIndex += 8;
            implementationList = null;
            for (i = 0; i < len; i++)
               {
                idx = (rb[rbIndex]&0xFF)<<8 | (rb[rbIndex+1]&0xFF);
                rbIndex += 2;
                classCpe = (ConstantPoolClass)constantPoolVector.get(idx);
                utf8Cpe = (ConstantPoolUtf8)constantPoolVector.get(classCpe.nameIndex);
                classSym = packageList.lookupClass(new String(utf8Cpe.string));
                if (classSym == null)
                       classSym = packageList.enterClass(new String(utf8Cpe.string));
                impl = new ImplementationList(classSym);
                impl.next = implementationList;
                implementationList = impl;
               }
            classSymbol.setImplementationList(implementationList);
            len = (rb[rbIndex]&0xFF)<<8 | (rb[rbIndex+1]&0xFF);
            rbIndex += 2;
            i = 0;
            while (i < len)
               {
                cnt = (rb[rbIndex+6]&0xFF)<<8 | (rb[rbIndex+7]&0xFF);
                typeIdx = (rb[rbIndex+4]&0xFF)<<8 | (rb[rbIndex+5]&0xFF);
                nameIdx = (rb[rbIndex+2]&0xFF)<<8 | (rb[rbIndex+3]&0xFF);
                short access = (short)((rb[rbIndex]&0xFF)<<8 | (rb[rbIndex+1]&0xFF));
                rbIndex += 8;
                utf8Cpe = (ConstantPoolUtf8)constantPoolVector.get(typeIdx);
                typeSymbol = packageList.lookupSignature(utf8Cpe.string, 0);
                if (typeSymbol == null)
                   {
                    parser.error(Message.errorClassFormatError, 0, false, storage.getName(), storage.getPath());
                    return;
                   }
                utf8Cpe = (ConstantPoolUtf8)constantPoolVector.get(nameIdx);
                identifier = Identifier.getIdentifier(utf8Cpe.string);
                fieldSymbol = new FieldSymbol(0, classSymbol, identifier, typeSymbol, 0, access, null);
                addToList = true;

                if ((fieldSymbol.access & 0x1000) != 0) // synthetic
                   {
                    fieldSymbol.flags |= 1;
                    addToList = false;
                   }

                classInfoScope.enterSymbol(fieldSymbol);
                while (--cnt >= 0)
                   {
                    idx = (rb[rbIndex]&0xFF)<<8 | (rb[rbIndex+1]&0xFF);
                    if (idx == syntheticIndex)
                           {
                        fieldSymbol.flags |= 1;
                        addToList = false;
                           }
                    else if (idx == deprecatedIndex)
                           {
                        fieldSymbol.deprecate();
                           }
                    else if (idx == constantValueIndex)
                           {
                        fieldSymbol.flags |= 2;
                        idx = (rb[rbIndex+6]&0xFF)<<8 | (rb[rbIndex+7]&0xFF);
                        cpe = (ConstantPoolEntry)constantPoolVector.get(idx);
                        switch (cpe.tag)
                           {
                        case 6 :
                            if (typeSymbol.typeKind != 9)
                               {
                                parser.error(Message.errorClassFormatError, 0, false, storage.getName(), storage.getPath());
                                return;
                               }
                            doubleCpe = (ConstantPoolDouble)cpe;
                            fieldSymbol.initializer = new DoubleConstantExpression(0, Double.longBitsToDouble(doubleCpe.bits));
                            break;
                        case 5 :
                            if (typeSymbol.typeKind != 7)
                               {
                                parser.error(Message.errorClassFormatError, 0, false, storage.getName(), storage.getPath());
                                return;
                               }
                            longCpe = (ConstantPoolLong)cpe;
                            fieldSymbol.initializer = new LongConstantExpression(0, longCpe.lval);
                            break;
                        case 4 :
                            if (typeSymbol.typeKind != 8)
                               {
                                parser.error(Message.errorClassFormatError, 0, false, storage.getName(), storage.getPath());
                                return;
                               }
                            floatCpe = (ConstantPoolFloat)cpe;
                            fieldSymbol.initializer = new FloatConstantExpression(0, Float.intBitsToFloat(floatCpe.bits));
                            break;
                        case 3 :
                            integerCpe = (ConstantPoolInteger)cpe;
                            switch (typeSymbol.typeKind)
                               {
                            case 3 :
                                expr = new IntConstantExpression(0, TypeSymbol.byteSymbol, integerCpe.ival);
                                expr.setType(TypeSymbol.byteSymbol);
                                fieldSymbol.initializer = expr;
                                break;
                            case 5 :
                                expr = new IntConstantExpression(0, TypeSymbol.shortSymbol, integerCpe.ival);
                                expr.setType(TypeSymbol.shortSymbol);
                                fieldSymbol.initializer = expr;
                                break;
                            case 4 :
                                fieldSymbol.initializer = new CharConstantExpression(0, (char)integerCpe.ival);
                                break;
                            case 2 :
                                fieldSymbol.initializer = new BooleanConstantExpression(0, (integerCpe.ival == 1));
                                break;
                            case 6 :
                                fieldSymbol.initializer = new IntConstantExpression(0, TypeSymbol.intSymbol, integerCpe.ival);
                                break;
                            default :
                                parser.error(Message.errorClassFormatError, 0, false, storage.getName(), storage.getPath());
                                return;
                               }
                            break;
                        case 8 :
                            if (typeSymbol.typeKind != 10)
                               {
                                parser.error(Message.errorClassFormatError, 0, false, storage.getName(), storage.getPath());
                                return;
                               }
                            classSym = (ClassSymbol)typeSymbol;
                            if (classSym != parser.javaLangStringPcs && classSym != parser.javaLangObjectPcs)
                               {
                                // a constant string has type java.lang.String or java.lang.Object
                                parser.error(Message.errorClassFormatError, 0, false, storage.getName(), storage.getPath());
                                return;
                               }
                            stringCpe = (ConstantPoolString)cpe;
                            utf8Cpe = (ConstantPoolUtf8)constantPoolVector.get(stringCpe.strIndex);
                            fieldSymbol.initializer = new StringConstantExpression(0, parser.javaLangStringPcs, utf8Cpe.string);
                            break;
                        default :
                            parser.error(Message.errorClassFormatError, 0, false, storage.getName(), storage.getPath());
                            return;
                           }
                       }
                    else if (idx == signatureIndex)
                           {
                        idx = (rb[rbIndex+6]&0xFF)<<8 | (rb[rbIndex+7]&0xFF);
                        utf8Cpe = (ConstantPoolUtf8)constantPoolVector.get(idx);
                        parseFieldSignature(parser, fieldSymbol, utf8Cpe.string);
                       }
                    attrLen = (rb[rbIndex+2]&0xFF)<<24 | (rb[rbIndex+3]&0xFF)<<16 | (rb[rbIndex+4]&0xFF)<<8 | (rb[rbIndex+5]&0xFF);
                    rbIndex += 2 + attrLen + 4;
                   }
                if (addToList)
                       classSymbol.addField(fieldSymbol);
                i++;
               }
            len = (rb[rbIndex]&0xFF)<<8 | (rb[rbIndex+1]&0xFF);
            rbIndex += 2;
            for (i = 0; i < len; i++)
               {
                cnt = (rb[rbIndex+6]&0xFF)<<8 | (rb[rbIndex+7]&0xFF);
                typeIdx = (rb[rbIndex+4]&0xFF)<<8 | (rb[rbIndex+5]&0xFF);
                nameIdx = (rb[rbIndex+2]&0xFF)<<8 | (rb[rbIndex+3]&0xFF);
                short access = (short)((rb[rbIndex]&0xFF)<<8 | (rb[rbIndex+1]&0xFF));
                rbIndex += 8;
                utf8Cpe = (ConstantPoolUtf8)constantPoolVector.get(typeIdx);
                signature = utf8Cpe.string;
                idx = Identifier.lastIndexOf(signature, ')')+1;
                typeSymbol = packageList.lookupSignature(signature, idx);
                if (typeSymbol == null)
                   {
                    parser.error(Message.errorClassFormatError, 0, false, storage.getName(), storage.getPath());
                    return;
                   }
                utf8Cpe = (ConstantPoolUtf8)constantPoolVector.get(nameIdx);
                identifier = Identifier.getIdentifier(utf8Cpe.string);
                methodSymbol = new MethodSymbol(0, classSymbol, identifier, typeSymbol, 0, access, null, false);
                signatureToArgumentList(parser, methodSymbol, signature, packageList, lazy);
                if (readTypeVariables)
                    // synthetic methods are hidden unless they are bridges
                    addToList = (methodSymbol.access&0x1040) != 0x1000;
                else
                    addToList = (methodSymbol.access&0x1000) == 0;
                if ((methodSymbol.access&0x1000) != 0)
                    methodSymbol.flags |= 1;
                if ((symbol = classInfoScope.lookupSpecificSymbolInScope(identifier, 8, true)) == null)
                   {
                    classInfoScope.enterSymbol(methodSymbol);
                   }
                else
                       {
                        baseMethodSymbol = (MethodSymbol)symbol;
                        methodSymbol.nextWithSameName = baseMethodSymbol.nextWithSameName;
                        baseMethodSymbol.nextWithSameName = methodSymbol;
                       }
                while (--cnt >= 0)
                   {
                    idx = (rb[rbIndex]&0xFF)<<8 | (rb[rbIndex+1]&0xFF);
                    if (idx == syntheticIndex)
                           {
                        addToList = false;
                           }
                    else if (idx == deprecatedIndex)
                           {
                        methodSymbol.deprecate();
                           }
                    else if (idx == exceptionsIndex)
                           {
                        MethodSymbol.ThrowsList ll, tl;
                        cnt2 = ((rb[rbIndex+6]&0xFF)<<8 | (rb[rbIndex+7]&0xFF)) * 2;
                        for (j = 0; j < cnt2; j+=2)
                           {
                            idx = (rb[rbIndex+j+8]&0xFF)<<8 | (rb[rbIndex+j+9]&0xFF);
                            classCpe = (ConstantPoolClass)constantPoolVector.get(idx);
                            utf8Cpe = (ConstantPoolUtf8)constantPoolVector.get(classCpe.nameIndex);
                            classSym = packageList.lookupClass(new String(utf8Cpe.string));
                            if (classSym == null)
                                   classSym = packageList.enterClass(new String(utf8Cpe.string));
                            tl = new MethodSymbol.ThrowsList(classSym);
                            ll = methodSymbol.throwsList;
                            tl.next = ll;
                            methodSymbol.throwsList = tl;
                           }
                       }
                    else if (idx == signatureIndex)
                           {
                        idx = (rb[rbIndex+6]&0xFF)<<8 | (rb[rbIndex+7]&0xFF);
                        utf8Cpe = (ConstantPoolUtf8)constantPoolVector.get(idx);
                        parseMethodSignature(parser, methodSymbol, utf8Cpe.string);
                       }
                    else if (idx == annotationDefaultIndex)
                           {
                        methodSymbol.flags |= 0x40;
                       }
                    attrLen = (rb[rbIndex+2]&0xFF)<<24 | (rb[rbIndex+3]&0xFF)<<16 | (rb[rbIndex+4]&0xFF)<<8 | (rb[rbIndex+5]&0xFF);
                    rbIndex += 2 + attrLen + 4;
                   }
                if (addToList)
                   {
                    methodSymbol.nextInClass = classSymbol.cd.methodList;
                    classSymbol.cd.methodList = methodSymbol;
                   }
               }

            cnt = (rb[rbIndex]&0xFF)<<8 | (rb[rbIndex+1]&0xFF);
            rbIndex += 2;
            while (--cnt >= 0)
               {
                idx = (rb[rbIndex]&0xFF)<<8 | (rb[rbIndex+1]&0xFF);
                if (idx == deprecatedIndex)
                       classSymbol.deprecate();
                else if (idx == innerClassesIndex)
                   {
                    cnt2 = ((rb[rbIndex+6]&0xFF)<<8 | (rb[rbIndex+7]&0xFF)) * 8;
                    for (j = 0; j < cnt2; j+=8)
                       {
                        idx = (rb[rbIndex+j+8]&0xFF)<<8 | (rb[rbIndex+j+9]&0xFF);
                        if (idx == thisClassIdx)
                           {
                            // This class is itself listed as an inner class:
                            // take its declared visibility
                            short access = (short)((rb[rbIndex+j+14]&0xFF)<<8 | (rb[rbIndex+j+15]&0xFF));
                            classSymbol.access &= ~7;
                            classSymbol.access |= access;
                           }
                        else
                           {
                            classCpe = (ConstantPoolClass)constantPoolVector.get(idx);
                            utf8Cpe = (ConstantPoolUtf8)constantPoolVector.get(classCpe.nameIndex);
                            String name = new String(utf8Cpe.string);
                            idx = name.lastIndexOf('$');
                            String simpleName = name.substring(idx+1);
                            idx = (rb[rbIndex+j+10]&0xFF)<<8 | (rb[rbIndex+j+11]&0xFF);
                            if (idx == thisClassIdx)
                               {
                                // The outer_class_info_index entry
                                // matches this class index, so the entry
                                // names a member class of this class
                                idx = (rb[rbIndex+j+12]&0xFF)<<8 | (rb[rbIndex+j+13]&0xFF);
                                if (idx != 0)
                                   {
                                    utf8Cpe = (ConstantPoolUtf8)constantPoolVector.get(idx);
                                    name = new String(utf8Cpe.string);
                                    if (name.equals("") || !name.equals(simpleName)) continue;
                                    short access = (short)((rb[rbIndex+j+14]&0xFF)<<8 | (rb[rbIndex+j+15]&0xFF));
                                    innerClass = new InnerClassSymbol(0, Identifier.getIdentifier(name), access, null, null, false);
                                    classInfoScope.enterSymbol(innerClass);
                                    classSymbol.addInnerClass(innerClass);
                                   }
                               }
                           }
                       }
                   }
                else if (idx == signatureIndex)
                   {
                    idx = (rb[rbIndex+6]&0xFF)<<8 | (rb[rbIndex+7]&0xFF);
                    utf8Cpe = (ConstantPoolUtf8)constantPoolVector.get(idx);
                    parseClassSignature(parser, classSymbol, utf8Cpe.string);
                   }
                else if (classSymbol.isAnnotation())
                   {
                    RawClassSymbol.AnnotationClassData acd = (RawClassSymbol.AnnotationClassData)classSymbol.cd;
                    if (idx == runtimeVisibleAnnotationsIndex || idx == runtimeInvisibleAnnotationsIndex)
                    {
                        cnt2 = (rb[rbIndex+6]&0xFF)<<8 | (rb[rbIndex+7]&0xFF);
                        int off = rbIndex + 8;
                        while (--cnt2 >= 0)
                        {
                            idx = (rb[off]&0xFF)<<8 | (rb[off + 1]&0xFF);
                            utf8Cpe = (ConstantPoolUtf8)constantPoolVector.get(idx);
                            String name = new String(utf8Cpe.string);
                            if (name.equals("Ljava/lang/annotation/Retention;"))
                                {
                                    // Found the retention annotation
                                    idx = (rb[off + 9]&0xFF)<<8 | (rb[off + 10]&0xFF);
                                    utf8Cpe = (ConstantPoolUtf8)constantPoolVector.get(idx);
                                    name = new String(utf8Cpe.string);
                                    if(name.equals("SOURCE"))
                                        acd.retention = 0;
                                    else if(name.equals("CLASS"))
                                        acd.retention = 1;
                                    else 
                                        {
                                          assert name.equals("RUNTIME");
                                           acd.retention = 2;
                                        }  
                                    off += 11;
                                 }
                            else if (name.equals("Ljava/lang/annotation/Target;"))
                                {
                                   // Found the target annotation
                                   int cnt3 = (rb[off + 7]&0xFF)<<8 | (rb[off + 8]&0xFF);
                                   off += 9;
                                   for (acd.target = 0; --cnt3 >= 0;)
                                   {   
                                       idx = (rb[off + 3]&0xFF)<<8 | (rb[off + 4]&0xFF);    
                                       utf8Cpe = (ConstantPoolUtf8)constantPoolVector.get(idx);
                                       name = new String(utf8Cpe.string);
                                       if(name.equals("TYPE")) 
                                       {
                                           acd.target  |= 1;
                                       }
                                       else if(name.equals("FIELD"))
                                       {
                                           acd.target  |= 2;
                                       }
                                       else if(name.equals("METHOD"))
                                       {
                                           acd.target  |= 4;
                                       }
                                       else if(name.equals("PARAMETER"))       
                                       {
                                           acd.target  |= 8;
                                       }
                                       else if(name.equals("CONSTRUCTOR"))
                                       {
                                           acd.target  |= 0x10;
                                       }
                                       else if(name.equals("LOCAL_VARIABLE"))      
                                       {
                                           acd.target  |= 0x20;
                                       }
                                       else if(name.equals("ANNOTATION_TYPE"))
                                       {
                                           acd.target  |= 0x40;
                                       }   
                                       else 
                                       {
                                           assert name.equals("PACKAGE");
                                           acd.target  |= 0xffffff80;
                                       }   
                                       off += 5;
                                   } 
                                }
                            else 
                            {
                               off = skipAnnotation(rb, off); //annotation name
                            }
                        } 
                    }
                   }
                attrLen = (rb[rbIndex+2]&0xFF)<<24 | (rb[rbIndex+3]&0xFF)<<16 | (rb[rbIndex+4]&0xFF)<<8 | (rb[rbIndex+5]&0xFF);
                rbIndex += 2 + attrLen + 4;
               }
        }
        catch (Exception e)
           {
            //
            // Malformed class file
            //
            parser.error(Message.errorClassFormatError, 0, false, storage.getName(), storage.getPath());
            return;
           }
        classSymbol.classScope = classInfoScope;
        if ((superClass = classSymbol.superClass) != null)
           {
            if (superClass instanceof UnresolvedClassSymbol)
               {
                // If we have a type variable list for the superclass
                // then we must mutate it now.
                classSymbol.superClass = superClass = (ClassSymbol)superClass.resolveType(parser, 0, false, false, lazy);
               }
            rcs = superClass.getClassSymbol();
            if (!lazy)
               {
                rcs.loadType(parser, pos, false, true);
                classSymbol.superClass = (ClassSymbol)superClass.resolveType(parser, 0, false, false, false);
               }
            classSymbol.flags |= superClass.getClassSymbol().flags & 0xc00;
            if (classSymbol.hasCompiledSuperclasses())
                parser.loadedClassesWithCompiledSuperclassesList.add(classSymbol);
           }
        impl = classSymbol.getImplementationList();
        if (impl != null)
           {
            //
            // Check if interface java.io.Serializable is implemented
            //
            classSymbol.flags |= 0x400;
            do
               {
                classSym = impl.interfaceSymbol;
                if (classSym instanceof UnresolvedClassSymbol)
                   {
                    // If we have a type variable list for the interface
                    // then we must mutate it now.
                    impl.interfaceSymbol = classSym = (ClassSymbol)classSym.resolveType(parser, 0, false, false, lazy);
                   }
                rcs = classSym.getClassSymbol();
                if (!lazy)
                   {
                    rcs.loadType(parser, pos, false, true);
                    impl.interfaceSymbol = (ClassSymbol)classSym.resolveType(parser, 0, false, false, false);
                   }
                if (parser.javaIoSerializableSymbol != null && classSym.equalTo(parser.javaIoSerializableSymbol))
                    classSymbol.flags |= 0x800;
                if ((impl = impl.next) == null) break;
               }
            while (true);
           }
        TypeParameterList tpl = classSymbol.cd.getTypeParameterList();
        while (tpl != null)
           {
            classSym = tpl.typeParameter.bound;
            if (classSym instanceof UnresolvedClassSymbol)
               {
                // If we have a type variable list for the class
                // then we must mutate it now.
                tpl.typeParameter.bound = (ClassSymbol)classSym.resolveType(parser, 0, false, false, false);
               }
            ClassSymbolList csl = tpl.typeParameter.interfaceBounds;
            while (csl != null)
               {
                classSym = csl.classSymbol;
                if (classSym instanceof UnresolvedClassSymbol)
                   {
                    // interface bounds
                    csl.classSymbol = (ClassSymbol)classSym.resolveType(parser, 0, false, false, false);
                   }
                csl = csl.next;
               }
            tpl = tpl.next;
           }
        for (methodSymbol = classSymbol.cd.methodList; methodSymbol != null; methodSymbol = methodSymbol.nextInClass)
        {
            trimThrownTypeParameterBounds(methodSymbol);
        }

        if (classSymbol.isNonStaticInnerClass())
           {
            // Drop the outer instance argument read from the class file
            // from every constructor and register it once as the hidden
            // outer this argument.
            boolean addedHiddenOuterThis = false;
            innerClass = (InnerClassSymbol)classSymbol;
            for (methodSymbol = (MethodSymbol)classSymbol.classScope.lookupSpecificSymbolInScope(
                         Identifier.initializerIdentifier, 8, true); methodSymbol != null; methodSymbol = methodSymbol.nextWithSameName)
               {
                assert methodSymbol.argumentList != null;
                methodSymbol.argumentList = methodSymbol.argumentList.next;
                methodSymbol.argCount--;
                if (!addedHiddenOuterThis)
                   {
                    addedHiddenOuterThis = true;
                    innerClass.addHiddenOuterThisArgument(innerClass.getOuterClass(), null);
                   }
               }
           }
        if (!lazy)        
            classSymbol.flags |= 0x40;
        if (parser.options.verbose)
            parser.options.log.println(
              "[" + Message.loadingString + " " + storage.getPath() + " " +
             (System.currentTimeMillis()-ms) + "ms ]");
    }
    
    static void trimThrownTypeParameterBounds(MethodSymbol methodSymbol)
    {
        MethodSymbol.ThrowsList tl;
        TypeSymbol ts;
        
        for (tl = methodSymbol.throwsList; tl != null; tl = tl.next)
        {
            // Drop the entry that duplicates the bound of a thrown type parameter
            
            ts = tl.throwsType;
            
            if (ts.isTypeParameter())
            {
                // Looking for its bound
                
                for (MethodSymbol.ThrowsList o = methodSymbol.throwsList, la = null; o != null; la = o, o = o.next)
                {
                    if (o != tl)
                    {
                        TypeSymbol ty = o.throwsType;

                        if (((TypeParameterSymbol)ts).bound.equalTo(ty))
                        {
                            // unlink the bound entry
                            
                            if (la == null)
                                methodSymbol.throwsList = o.next;
                            else
                                la.next = o.next;
                            
                            break;
                        }
                    }
                }
            }
        }
    }
    
    private static class CharBuffer
    {
        char[] array;
        int start;
        
        CharBuffer(char[] array)
        {
            this.array = array;
        }
        
        boolean more()
        {
            return start < array.length;
        }
        
        char getChar()
        {
            return array[start];
        }
        
        void skipChar()
        {
            ++start;
        }
        
        char nextChar()
        {
            return array[start++];
        }
        
        Identifier nextIdentifier(boolean ignoreDollarSign)
        {
            int first, last;
            
            first = start;
            last = start; // include $
            
            loop: for (;;)
            {
                switch (array[last])
                {
                    case '$' :
                        if (ignoreDollarSign)
                        {
                            ++last;
                            break;
                        }
                        // fall through
                    case ';' :
                    case ':' :
                    case '/' :
                    case '<' :
                    case '.' :
                        break loop;
                    default :
                        ++last;
                }
            }
            
            start = last;
            return Identifier.getIdentifier(array, first, last);
        }
    }
}
