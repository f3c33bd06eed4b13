/*
 * Represents the primitive types and a shared error type as symbols, and provides defaults that
 * class and reference type symbols override; most predicates here return false, and the
 * substitution hooks return this. initializeStatics builds static tables keyed by type kind: class
 * bitmask, descriptor character, name, width ranking and the numeric promotion results. It must
 * run before any TypeSymbol is constructed, because the constructor reads typeKindToTypeClass, and
 * releaseStatics sets every table and shared symbol back to null. The generic helpers replace type
 * parameters by searching a parameterized class, its superclasses, its interfaces and the
 * enclosing classes, and they treat a new result object as success.
 */
package oracle.ojc.compiler;

import java.util.ArrayList;
import java.util.Arrays;

class TypeSymbol extends Symbol
{
  //
  // Constants for type classifications.
  //
  static final byte TC_VOID            = 0x01;
  static final byte TC_BOOLEAN         = 0x02;
  static final byte TC_INTEGER         = 0x04;
  static final byte TC_LONG            = 0x08;
  static final byte TC_FLOAT           = 0x10;
  static final byte TC_DOUBLE          = 0x20;
  static final byte TC_OBJECT          = 0x40;
  static final byte TC_ARRAY           = (byte) 0x80;
  /**
   * Equals TC_OBJECT | TC_ARRAY (0x40 | 0x80 = 0xc0), so one AND detects either kind of reference.
   */
  static final byte TC_REFERENCE       = (byte) 0xc0;

  /**
   * Union of the long and double bits, 0x08 | 0x20 = 0x28.
   */
  static final byte TC_WIDETYPE        = TC_LONG | TC_DOUBLE;
  /**
   * Union of the four numeric bits, 0x04 | 0x08 | 0x10 | 0x20 = 0x3c; byte, char and short share
   * the integer bit.
   */
  static final byte TC_NUMERIC         = TC_INTEGER | TC_LONG | TC_FLOAT | 
                                         TC_DOUBLE;
  /**
   * Adds the void and boolean bits to the numeric ones, giving 0x3f.
   */
  static final byte TC_PRIMITIVE       = TC_VOID | TC_BOOLEAN | TC_NUMERIC;

  /**
   * Every bit is set, so an AND of this class with any of the masks above is nonzero.
   */
  static final byte TC_ERROR           = (byte) 0xff;

  //
  // Constants for type kinds
  //
  static final byte TK_ERROR           = 0;
  static final byte TK_VOID            = 1;
  static final byte TK_BOOLEAN         = 2;
  static final byte TK_BYTE            = 3;
  static final byte TK_CHAR            = 4;
  static final byte TK_SHORT           = 5;
  static final byte TK_INTEGER         = 6;
  static final byte TK_LONG            = 7;
  static final byte TK_FLOAT           = 8;
  static final byte TK_DOUBLE          = 9;
  static final byte TK_OBJECT          = 10;
  static final byte TK_ARRAY           = 11;
  /**
   * Count of kinds; it sizes each per-kind table and is the row stride of binNumProm.
   */
  static final byte TK_MAX             = 12;

  /**
   * One shared instance per primitive kind plus the error type, created by initializeStatics.
   * Callers compare types by identity, so these must not be duplicated.
   */
  static TypeSymbol  voidSymbol, byteSymbol, booleanSymbol, charSymbol,
                     shortSymbol, intSymbol, longSymbol, floatSymbol,
                     doubleSymbol, errorSymbol;

  static byte[]      typeKindToTypeClass;
  static char[][]    typeKindToSignature;
  static String[]    typeKindToName;
  static byte[]      typeWidth;
  /**
   * unaNumProm is indexed by type kind. binNumProm is a flattened TK_MAX by TK_MAX table indexed
   * by kind1 + kind2 * TK_MAX.
   */
  static TypeSymbol[]binNumProm, unaNumProm;

  static TypeSymbol[]tokenToTypeSymbolMap;
  /**
   * Indexed by type kind. The error, object and array rows hold null, and each primitive row holds
   * a slash-separated class name.
   */
  static final char[][] classInternalName = new char[][] {
    null,
    {'j','a','v','a','/','l','a','n','g','/','V','o','i','d'},
    {'j','a','v','a','/','l','a','n','g','/','B','o','o','l','e','a','n'},
    {'j','a','v','a','/','l','a','n','g','/','B','y','t','e'},
    {'j','a','v','a','/','l','a','n','g','/','C','h','a','r','a','c','t','e','r'},
    {'j','a','v','a','/','l','a','n','g','/','S','h','o','r','t'},
    {'j','a','v','a','/','l','a','n','g','/','I','n','t','e','g','e','r'},
    {'j','a','v','a','/','l','a','n','g','/','L','o','n','g'},
    {'j','a','v','a','/','l','a','n','g','/','F','l','o','a','t'},
    {'j','a','v','a','/','l','a','n','g','/','D','o','u','b','l','e'},
    null,
    null
  };

  /**
   * Derived from typeKind in the constructor, so the two fields always agree.
   */
  byte               typeClass;
  byte               typeKind;
  short              access;
  Annotation         annotation;
  TypeSymbol[]       arrayTypes;

  TypeSymbol(int position, Identifier name, byte typeKind, short access, 
             Annotation annotation)
  {
    // Reads typeKindToTypeClass, so calling this before initializeStatics, or after
    // releaseStatics, throws a NullPointerException.
    super((byte) 32, position, name);

    this.access = access;
    this.annotation = annotation;
    this.typeKind = typeKind;
    this.typeClass = typeKindToTypeClass[typeKind];
  }

  public String toString()
  {
    // typeKindToName has no entries for the error, object and array kinds, so here those kinds
    // yield null.
    return typeKindToName[typeKind];
  }
                
  boolean isErroneous()
  {
    return this == TypeSymbol.errorSymbol;
  }

  String errorName()
  {
    // The error type has no name in typeKindToName, so it is reported with an empty name instead
    // of the null that toString would give.
    if (isErroneous())
      return "";

    return toString();
  }

  String kindName()
  {
    return Message.typeString;
  }

  char[] getSignature()
  {
    // Returns the shared one-character table row itself, not a copy, so a caller that writes to it
    // changes the signature for every use of that kind.
    return typeKindToSignature[typeKind];
  }

  protected void toString(StringBuffer out)
  {
    out.append(typeKindToName[typeKind]);
  }

  byte getAnnotationTarget()
  {
    return 1;
  }

  private static void setupTypeProm()
  {
    //
    // Unary numeric promotion.
    //
    TypeSymbol[] tts = new TypeSymbol[TK_MAX];
    // Only kinds from byte to double promote. Everything else maps to the error symbol, so callers
    // can test the result with isErroneous.
    tts[TK_VOID] = tts[TK_BOOLEAN] = tts[TK_ERROR] = TypeSymbol.errorSymbol;

    // Byte, char and short widen to int under unary promotion; long, float and double stay as they
    // are.
    tts[TK_BYTE] = tts[TK_CHAR] = tts[TK_SHORT] = tts[TK_INTEGER] = intSymbol;
    tts[TK_LONG] = longSymbol;
    tts[TK_FLOAT] = floatSymbol;
    tts[TK_DOUBLE] = doubleSymbol;
    tts[TK_OBJECT] = tts[TK_ARRAY] = TypeSymbol.errorSymbol;

    // Must run after initializeStatics has created the shared symbols; otherwise this table would
    // hold nulls.
    unaNumProm = tts;

    //
    // Binary numeric promotion, indexed by typeKind1 + typeKind2 * TK_MAX.
    // Every pair that is not numeric promotes to the error type.
    //
    tts = new TypeSymbol[TK_MAX * TK_MAX];
    // The fill supplies the error result for boolean, void, object, array and error operands, so
    // only numeric pairs are written below.
    Arrays.fill(tts, TypeSymbol.errorSymbol);
    
    // Both orders of each pair are stored, so the lookup is symmetric. For example, char with byte
    // gives index 4 + 3 * 12 = 40, and byte with char gives 3 + 4 * 12 = 51; both are int.
    tts[TK_BYTE + TK_BYTE * TK_MAX] =
    tts[TK_BYTE + TK_CHAR * TK_MAX] =
    tts[TK_BYTE + TK_SHORT * TK_MAX] =
    tts[TK_BYTE + TK_INTEGER * TK_MAX] =
    tts[TK_CHAR + TK_BYTE * TK_MAX] =
    tts[TK_CHAR + TK_CHAR * TK_MAX] =
    tts[TK_CHAR + TK_SHORT * TK_MAX] =
    tts[TK_CHAR + TK_INTEGER * TK_MAX] =
    tts[TK_SHORT + TK_BYTE * TK_MAX] =
    tts[TK_SHORT + TK_CHAR * TK_MAX] =
    tts[TK_SHORT + TK_SHORT * TK_MAX] =
    tts[TK_SHORT + TK_INTEGER * TK_MAX] =
    tts[TK_INTEGER + TK_BYTE * TK_MAX] =
    tts[TK_INTEGER + TK_CHAR * TK_MAX] =
    tts[TK_INTEGER + TK_SHORT * TK_MAX] =
    tts[TK_INTEGER + TK_INTEGER * TK_MAX] = intSymbol;
    
    // Any integral kind paired with long gives long; for example, int with long is 6 + 7 * 12 =
    // 90.
    tts[TK_LONG + TK_BYTE * TK_MAX] =
    tts[TK_LONG + TK_CHAR * TK_MAX] =
    tts[TK_LONG + TK_SHORT * TK_MAX] =
    tts[TK_LONG + TK_INTEGER * TK_MAX] =
    tts[TK_BYTE + TK_LONG * TK_MAX] =
    tts[TK_CHAR + TK_LONG * TK_MAX] =
    tts[TK_SHORT + TK_LONG * TK_MAX] =
    tts[TK_INTEGER + TK_LONG * TK_MAX] =
    tts[TK_LONG + TK_LONG * TK_MAX] = longSymbol;
    
    // Float with any integral kind or long gives float.
    tts[TK_FLOAT + TK_BYTE * TK_MAX] =
    tts[TK_FLOAT + TK_CHAR * TK_MAX] =
    tts[TK_FLOAT + TK_SHORT * TK_MAX] =
    tts[TK_FLOAT + TK_INTEGER * TK_MAX] =
    tts[TK_FLOAT + TK_LONG * TK_MAX] =
    tts[TK_BYTE + TK_FLOAT * TK_MAX] =
    tts[TK_CHAR + TK_FLOAT * TK_MAX] =
    tts[TK_SHORT + TK_FLOAT * TK_MAX] =
    tts[TK_INTEGER + TK_FLOAT * TK_MAX] =
    tts[TK_LONG + TK_FLOAT * TK_MAX] =
    tts[TK_FLOAT + TK_FLOAT * TK_MAX] = floatSymbol;
    
    // Double with any numeric kind gives double, which makes double the widest result.
    tts[TK_DOUBLE + TK_BYTE * TK_MAX] =
    tts[TK_DOUBLE + TK_CHAR * TK_MAX] =
    tts[TK_DOUBLE + TK_SHORT * TK_MAX] =
    tts[TK_DOUBLE + TK_INTEGER * TK_MAX] =
    tts[TK_DOUBLE + TK_LONG * TK_MAX] =
    tts[TK_DOUBLE + TK_FLOAT * TK_MAX] =
    tts[TK_BYTE + TK_DOUBLE * TK_MAX] =
    tts[TK_CHAR + TK_DOUBLE * TK_MAX] =
    tts[TK_SHORT + TK_DOUBLE * TK_MAX] =
    tts[TK_INTEGER + TK_DOUBLE * TK_MAX] =
    tts[TK_LONG + TK_DOUBLE * TK_MAX] =
    tts[TK_FLOAT + TK_DOUBLE * TK_MAX] =
    tts[TK_DOUBLE + TK_DOUBLE * TK_MAX] = doubleSymbol;
    
    binNumProm = tts;
  }
  
  static void initializeStatics()
  {
    // The table must be filled first, because each TypeSymbol constructor below reads it.
    typeKindToTypeClass = new byte[TK_MAX];
    typeKindToTypeClass[TK_ERROR]   = TC_ERROR;
    typeKindToTypeClass[TK_VOID]    = TC_VOID;
    typeKindToTypeClass[TK_BOOLEAN] = TC_BOOLEAN;
    typeKindToTypeClass[TK_BYTE]    =
    typeKindToTypeClass[TK_CHAR]    =
    typeKindToTypeClass[TK_SHORT]   =
    typeKindToTypeClass[TK_INTEGER] = TC_INTEGER;
    typeKindToTypeClass[TK_LONG]    = TC_LONG;
    typeKindToTypeClass[TK_FLOAT]   = TC_FLOAT;
    typeKindToTypeClass[TK_DOUBLE]  = TC_DOUBLE;
    typeKindToTypeClass[TK_OBJECT]  = TC_OBJECT;
    typeKindToTypeClass[TK_ARRAY]   = TC_ARRAY;

    // All TK_MAX rows are allocated as one-character arrays, so the error row is one too, holding
    // the default character.
    typeKindToSignature = new char[TK_MAX][1];
    typeKindToSignature[TK_VOID][0]    = 'V';
    typeKindToSignature[TK_BOOLEAN][0] = 'Z';
    typeKindToSignature[TK_BYTE][0]    = 'B';
    typeKindToSignature[TK_CHAR][0]    = 'C';
    typeKindToSignature[TK_SHORT][0]   = 'S';
    typeKindToSignature[TK_INTEGER][0] = 'I';
    typeKindToSignature[TK_LONG][0]    = 'J';
    typeKindToSignature[TK_FLOAT][0]   = 'F';
    typeKindToSignature[TK_DOUBLE][0]  = 'D';

    // typeKindToSignature[TK_OBJECT] and typeKindToSignature[TK_ARRAY]
    // are not initialized here.

    typeKindToName = new String[TK_MAX];
    typeKindToName[TK_VOID]    = "void";
    typeKindToName[TK_BOOLEAN] = "boolean";
    typeKindToName[TK_BYTE]    = "byte";
    typeKindToName[TK_CHAR]    = "char";
    typeKindToName[TK_SHORT]   = "short";
    typeKindToName[TK_INTEGER] = "int";
    typeKindToName[TK_LONG]    = "long";
    typeKindToName[TK_FLOAT]   = "float";
    typeKindToName[TK_DOUBLE]  = "double";

    // These symbols must exist before setupTypeProm runs at the end, since it copies them into the
    // promotion tables.
    voidSymbol = new TypeSymbol(0, Identifier.getIdentifier("void"),
                                TK_VOID, (short) 1, null);

    byteSymbol = new TypeSymbol(0, Identifier.getIdentifier("byte"), 
                                TK_BYTE, (short) 1, null);

    booleanSymbol = new TypeSymbol(0, Identifier.getIdentifier("boolean"), 
                                   TK_BOOLEAN, (short) 1, null);

    charSymbol = new TypeSymbol(0, Identifier.getIdentifier("char"), 
                                TK_CHAR, (short) 1, null);

    shortSymbol = new TypeSymbol(0, Identifier.getIdentifier("short"), 
                                 TK_SHORT, (short) 1, null);

    intSymbol = new TypeSymbol(0, Identifier.getIdentifier("int"), 
                               TK_INTEGER, (short) 1, null);

    longSymbol = new TypeSymbol(0, Identifier.getIdentifier("long"), 
                                TK_LONG, (short) 1, null);

    floatSymbol = new TypeSymbol(0, Identifier.getIdentifier("float"), 
                                 TK_FLOAT, (short) 1, null);

    doubleSymbol = new TypeSymbol(0, Identifier.getIdentifier("double"), 
                                  TK_DOUBLE, (short) 1, null);

    errorSymbol = new TypeSymbol(0, Identifier.getIdentifier("0"), 
                                 TK_ERROR, (short) 1, null);

    // Indexed by the primitive type token.
    //
    TypeSymbol[] tts = new TypeSymbol[9];
    // The slots list the primitive keywords in alphabetical order. Token values 0 to 8 must use
    // the same order; any other token is outside the array.
    tts[0] = booleanSymbol;
    tts[1] = byteSymbol;
    tts[2] = charSymbol;
    tts[3] = doubleSymbol;
    tts[4] = floatSymbol;
    tts[5] = intSymbol;
    tts[6] = longSymbol;
    tts[7] = shortSymbol;
    tts[8] = voidSymbol;

    tokenToTypeSymbolMap = tts;

    typeWidth = new byte[TK_MAX];
    // Non-numeric kinds share 10, which is above every numeric width, so isWider(TK_OBJECT,
    // TK_DOUBLE) is true.
    typeWidth[TK_ERROR]  =
    typeWidth[TK_OBJECT] = 
    typeWidth[TK_ARRAY]  =
    typeWidth[TK_VOID]   =
    typeWidth[TK_BOOLEAN] = 10;
    typeWidth[TK_BYTE]   = 0;
    // Char and short share width 1, so neither is wider than the other, and both are wider than
    // byte, which is 0.
    typeWidth[TK_CHAR]   = typeWidth[TK_SHORT] = 1;
    typeWidth[TK_INTEGER] = 2;
    typeWidth[TK_LONG]    = 3;
    typeWidth[TK_FLOAT]   = 4;
    typeWidth[TK_DOUBLE] = 5;
    
    // Comes last because it reads the shared symbols created above.
    setupTypeProm();
  }

  static void releaseStatics()
  {
    // After this, constructing a TypeSymbol or calling any promotion or width method throws until
    // initializeStatics runs again.
    voidSymbol = null;
    byteSymbol = null;
    booleanSymbol = null;
    charSymbol = null;
    shortSymbol = null;
    intSymbol = null;
    longSymbol = null;
    floatSymbol = null;
    doubleSymbol = null;
    errorSymbol = null;
    
    typeKindToTypeClass = null;
    typeKindToSignature = null;
    typeKindToName = null;
    typeWidth = null;
    binNumProm = unaNumProm = null;
    tokenToTypeSymbolMap = null;
  }

  //
  // Whether this type is exactly the specified one.
  //
  boolean equalTo(TypeSymbol that)
  {
    // Delegates with a null bound, so subclasses only need to override the two-argument form.
    return equalTo(that, null);
  }

  boolean equalTo(TypeSymbol that, TypeSymbol thisTypeParameterTypeBound)
  {
    // The bound is ignored here; primitive and error types are singletons, so identity is enough.
    return this == that;
  }

  final static TypeSymbol unaryNumericPromotion(Parser parser, TypeSymbol type)
  {
    // For source versions 150 and above, a reference operand is first unboxed to its primitive. A
    // reference with no primitive counterpart yields the error symbol.
    if (parser.options.sourceJDKVersion >= 150 && type.isReferenceType()) {
      type = BoxingExpression.getPrimitiveType(parser, type);
      if (type == null)
        return errorSymbol;
    }

    // For older source versions a reference type has kind object or array, and both map to the
    // error symbol.
    return unaNumProm[type.typeKind];
  }

  final static TypeSymbol binaryNumericPromotion(Parser parser, TypeSymbol type1,
                                                 TypeSymbol type2)
  {
    // Each operand is unboxed separately, and a failure on either returns the error symbol before
    // the table lookup.
    if (parser.options.sourceJDKVersion >= 150) {
      if (type1.isReferenceType()) {
        type1 = BoxingExpression.getPrimitiveType(parser, type1);
        if (type1 == null)
          return errorSymbol;
      }
      if (type2.isReferenceType()) {
        type2 = BoxingExpression.getPrimitiveType(parser, type2);
        if (type2 == null)
          return errorSymbol;
      }
    }

    // For example, a boxed int unboxes to kind 6; with a double (9) the index is 6 + 9 * 12 = 114,
    // which gives doubleSymbol.
    return binNumProm[type1.typeKind + type2.typeKind * TK_MAX];
  }
    
  final static boolean isWider(byte typeKind1, byte typeKind2)
  {
    // Compares typeWidth ranks, not bit sizes; both kinds must be below TK_MAX.
    return typeWidth[typeKind1] > typeWidth[typeKind2];
  }

  final static boolean isWiderOrSame(byte typeKind1, byte typeKind2)
  {
    return typeWidth[typeKind1] >= typeWidth[typeKind2];
  }

  final static TypeSymbol tokenToTypeSymbol(byte token)
  {
    // The token must be between 0 and 8, in the order of tokenToTypeSymbolMap.
    return tokenToTypeSymbolMap[token];
  }

  boolean isAccessible(ClassSymbol fromClass)
  {
    return true;
  }

  TypeSymbol resolveType(Parser parser, int useCtx,
                         boolean shouldBeVisible, boolean shouldBeParameterized,
                         boolean checkForDuplicate)
  {
    // Primitive and error types are already resolved, so every flag is ignored.
    return this;
  }

  TypeSymbol resolveType(Parser parser, int useCtx, boolean needFullAccess,
                         boolean shouldBeParameterized, boolean checkForDuplicate,
                         boolean parsingExtendedImplementedInterfaces)
  {
    // The extra interface-parsing flag is dropped before delegating, so subclasses need to
    // override only the five-argument form.
    return resolveType(parser, useCtx, needFullAccess, shouldBeParameterized,
                       checkForDuplicate);
  }
  
  ///////////////////////////////////////////////////////////////////////////
  //
  // Utility methods about generics.
  //
  ///////////////////////////////////////////////////////////////////////////

  final boolean isPrimitiveType()
  {
    // True for void, boolean and each numeric kind, and also for the error kind, since its class
    // has every bit set.
    return (typeClass & TC_PRIMITIVE) != 0;
  }

  final boolean isNumericType()
  {
    // Byte, char, short, int, long, float and double all match, and so does the error kind.
    return (typeClass & TC_NUMERIC) != 0;
  }
  
  boolean isReferenceType()
  {
    return false;
  }

  boolean isArrayType()
  {
    return false;
  }

  boolean isUnresolvedType()
  {
    return false;
  }

  boolean isReifiable()
  {
    return true;
  }
  
  boolean isCompiled()
  {
    return false;
  }

  //
  // Whether this type is a class.
  //
  boolean isClass()
  {
    return false;
  }

  boolean isIntersectionType()
  {
    return false;
  }

  boolean isRawClass()
  {
    return false;
  }
  
  boolean isInterface()
  {
    return false;
  }
  
  boolean isEnum()
  {
    return false;
  }

  boolean isAnnotation()
  {
    return false;
  }
  
  //
  // Whether this type is an inner class.
  //
  boolean isInnerClass()
  {
    return false;
  }

  boolean isLocalInnerClass()
  {
    return false;
  }

  boolean isStaticInnerClass()
  {
    return false;
  }

  boolean isNonStaticInnerClass()
  {
    return false;
  }

  boolean isAnonymousInnerClass()
  {
    return false;
  }

  boolean isNonAnonymousInnerClass()
  {
    return false;
  }

  //
  // Whether this type is a GenericClass, or an ParameterizedType which
  // is parameterized and involves generics, or an array of some GenericType.
  //
  boolean isGenericType()
  {
    return false;
  }

  //
  // Whether this type is a type parameter.
  //
  boolean isTypeParameter()
  {
    return false;
  }

  //
  // Whether this type is a type variable.
  //
  boolean isTypeVariable()
  {
    return false;
  }

  //
  // Whether this type involves a type parameter declared by some enclosing method.
  //
  boolean isMethodTypeParameter()
  {
    return false;
  }
  
  //
  // Whether this type is a parameterized class.
  //
  boolean isParameterizedClass()
  { 
    return false;
  }

  //
  // Whether this type is an erased type.
  //
  boolean isErasedType()
  {
    return false;
  }

  //
  // Whether this type involves generics.
  //
  boolean involvesGenerics()
  {
    return false;
  }
  
  //
  // Whether this type is a TypeVariable, contains TypeArguments which involve
  // TypeVariables, or is an array whose elementType involves TypeVariables.
  //
  boolean involvesTypeParameter()
  {
    return false;
  }

  //
  // Whether this type involves a TypeParameter defined by the specified symbol.
  //
  boolean containsTypeParameterDefinedBy(Symbol tpo)
  {
    return false;
  }

  //
  // Whether this type contains another TypeParameter, e.g. "List<Collection<T>>" contains
  // TypeParameter "T".
  //
  boolean containsTypeParameter(TypeParameterSymbol tp)
  {
    return false;
  }

  //
  // Record all typeParameterSymbol in this type to the given list.
  //
  void getTypeParameterSymbol(ArrayList al)
  {
    // do nothing.
  }

  void checkDeprecated(Parser p, int pos)
  {
    // do nothing.
  }

  char[] getGenericSignature()
  {
    // Primitive types have no generic form, so the plain descriptor is used.
    return getSignature();
  }
  
  void checkForUncheckedConversion(Parser p, int pos, TypeSymbol tp,
                                   boolean isCastExpression)
  {
    // Converting from the null type never warns.
    if (tp == ReferenceTypeSymbol.nullTypeSymbol)
      return;

    // A cast to a type involving type parameters always warns.
    if (isCastExpression && involvesTypeParameter())
      p.warning(null, Message.warningUncheckedConversion, pos, tp.errorName(),
                errorName());
    else  if (!isClass() || !tp.isClass() || tp.isIntersectionType() ||
              !isParameterizedClass() || !involvesGenerics() ||
              !tp.isParameterizedClass() || !tp.isErasedType())
      return;
    else {
      // Both sides are reduced to raw classes. The warning is issued when they are the same class,
      // when thisClass.isSuperclass(fromClass) is true, or when this interface is implemented by
      // the source class.
      RawClassSymbol thisClass = ((ClassSymbol) this).getClassSymbol();
      RawClassSymbol fromClass = ((ClassSymbol) tp).getClassSymbol();
      if (thisClass == fromClass || thisClass.isSuperclass(fromClass) ||
          (thisClass.isInterface() && fromClass.implementsInterface(thisClass)))
        p.warning(null, Message.warningUncheckedConversion, pos, tp.errorName(),
                  errorName());
    }
  }

  // Change scope of ScopeTable if it contains a type.
  //
  void changeScope(Scope enclosingType)
  {
  }

  // Construct a new TypeSymbol for this type by replacing all unresolved
  // TypeParameterSymbols by corresponding TypeArgumentSymbols in given
  // TypeParameterList.
  //
  TypeSymbol replaceUnresolvedTypeParameters(TypeParameterList tpl)
  {
    return this;
  }

  //
  // Construct a new TypeSymbol for this type by replacing all TypeParameterSymbols
  // by corresponding TypeArgumentSymbols in given TypeParameterList.
  //
  TypeSymbol replaceTypeParameters(TypeParameterList tpl)
  {
    return this;
  }
  
  //
  // Apply given TypeVariable to given TypeParameter to bind the type parameter
  // with the type variable.
  //
  final TypeSymbol applyTypeVariable(TypeParameterSymbol tp, TypeVariableSymbol tv)
  {
    // Wraps the single parameter and variable into one-element lists, so it shares the list-based
    // substitution path.
    return applyTypeVariables(new TypeParameterList(tp), new TypeVariableList(tv));
  }

  //
  // Do typeValue substitution, binding each element of typeValueList to the
  // element at the same position in typeParameterList.
  //
  final TypeSymbol applyTypeVariables(TypeParameterList tpl, TypeVariableList avl)
  {
    // Substitution defaults to clone set to true.
    return applyTypeVariables(tpl, avl, true);
  }

  TypeSymbol applyTypeVariables(TypeParameterList tpl, TypeVariableList avl,
                                boolean clone)
  {
    return this;
  }
  
  //
  // Replace the type parameter with specified type value in this class or its
  // super classes.
  //
  private TypeSymbol replaceTypeParameter(TypeParameterSymbol tp, 
                                          ParameterizedClassSymbol cs)
  {
    // Success is detected by identity: any result other than this means the parameter was
    // replaced.
    TypeSymbol ret = this;
    
    if (cs.isInterface()) {
      // The parameter belongs to this interface, so its own type variables are applied. Otherwise
      // the search recurses into superinterfaces and stops at the first that changes the result.
      if (cs.genericClassSymbol == tp.definingSymbol)
        return ret.applyTypeVariables(cs.genericClassSymbol.cd.getTypeParameterList(),
                                      cs.typeVariableList);

      for (ImplementationList il = cs.getImplementationList(); il != null; il = il.next) {
        ret = ret.replaceTypeParameter(tp, (ParameterizedClassSymbol) il.interfaceSymbol);
        if (ret != this)
          break;
      }

      return ret;
    }
    
    // For a class, each level of the superclass chain checks itself and then its interfaces. Each
    // superclass is cast to ParameterizedClassSymbol, so the chain must consist of parameterized
    // classes until it reaches null.
    do {
      if (cs.genericClassSymbol == tp.definingSymbol)
        return ret.applyTypeVariables(cs.genericClassSymbol.cd.getTypeParameterList(),
                                      cs.typeVariableList);
      
      for (ImplementationList il = cs.getImplementationList(); il != null; il = il.next) {
        ret = ret.replaceTypeParameter(tp, (ParameterizedClassSymbol) il.interfaceSymbol);
        if (ret != this)
          return ret;
      }

      cs = (ParameterizedClassSymbol) cs.getSuperClassSymbol();
    } while (cs != null);

    return ret;
  }
    
  //
  // Do type variable substitution to convert this type symbol into a clean
  // one which does not involve any type parameter symbol or type variable.
  // currentClassIn is the raw class/interface where this type is declared;
  // thisArg, if not null, is this target operand of some dot expression.
  //
  final TypeSymbol replaceTypeParameters(RawClassSymbol currentClassIn,
                                         TypeParameterList currentTpl,
                                         TypeVariableList currentTvl,
                                         Expression thisArg)
  {
    // The caller's explicit type variables are applied first, before any inference from the
    // receiver or enclosing classes.
    TypeSymbol ret = this;

    if (currentTvl != null)
      ret = ret.applyTypeVariables(currentTpl, currentTvl);

    TypeSymbol type;
    RawClassSymbol currentClass;
    ParameterizedClassSymbol thisClass = null;

    if (thisArg != null) {
      type = thisArg.getType();

      // An erased receiver makes the whole result erased, so no further substitution is done.
      if (type.isErasedType())
        return ret.eraseType();
      // A type-parameter receiver is replaced by its bound before the class checks below.
      if (type.isTypeParameter())
        type = ((TypeParameterSymbol) type).bound;

      if (type.isParameterizedClass()) {
        thisClass = (ParameterizedClassSymbol) type;

        // Apply the type variables of thisClass and of its outer classes.
        //
        ParameterizedClassSymbol temp =
          thisClass;

        // Applies the variables of the receiver and then of each outer class in turn, so
        // parameters of enclosing generic classes are also bound.
        do {
          ret = ret.applyTypeVariables(temp.genericClassSymbol.cd.getTypeParameterList(),
                                       temp.typeVariableList);
          temp = temp.outerClassSymbol;
        } while (temp != null);
      }
      else if (type.isClass()) {
        currentClass = ((ClassSymbol) type).getClassSymbol();
        // A plain class receiver is wrapped in a parameterized symbol built from its own parameter
        // list. This lets the superclass search below start from it.
        thisClass = ParameterizedClassSymbol.getParameterizedClassSymbol(currentClass,
          TypeVariableList.newTypeVariableList(currentClass.cd.getTypeParameterList()), null);
      }
    }

    // Parameters are collected once from the current result. Parameters that appear later through
    // substitution are not revisited.
    ArrayList al = new ArrayList(3);
    ret.getTypeParameterSymbol(al);

    for (int i = 0, size = al.size(); i < size; i++) {
      TypeParameterSymbol tp = (TypeParameterSymbol) al.get(i);
      assert tp != null;

      TypeSymbol old = ret;
      ParameterizedClassSymbol curType;

      // First searches the receiver's class and its superclasses. A break with curType still set
      // means a replacement was found.
      for (curType = thisClass; curType != null;
           curType = (ParameterizedClassSymbol) curType.getSuperClassSymbol()) {
        ret = ret.replaceTypeParameter(tp, curType);
        if (ret != old)
          break;
      }
      if (curType != null)
        continue;

      //
      // Look for the type parameter in the current class and its enclosing
      // classes.
      //
      for (currentClass = currentClassIn; currentClass != null;
           currentClass = currentClass.getOuterClass()) {
        TypeParameterList temp = null;

        // An anonymous class has no parameter list of its own, so the list of the class it
        // overrides is used.
        if (currentClass.isAnonymousInnerClass()) {
          ClassSymbol overriddenClass = ((AnonymousClassSymbol) currentClass).getOverriddenClass();

          temp = overriddenClass.getClassSymbol()
                                .cd.getTypeParameterList();
        }
        else
          temp = currentClass.cd.getTypeParameterList();

        ParameterizedClassSymbol curCS = ParameterizedClassSymbol.getParameterizedClassSymbol(
          currentClass, TypeVariableList.newTypeVariableList(temp), null);
        for (curType = curCS; curType != null; curType = (ParameterizedClassSymbol) curType.getSuperClassSymbol()) {
          ret = ret.replaceTypeParameter(tp, curType);
          if (ret != old)
            break;
        }
        if (curType != null)
          break;

        // The outward walk stops at the first class that is not inner, since a non-inner class
        // cannot see outer type parameters.
        if (!currentClass.isInnerClass())
          break;
      }
    } // for

    return ret;
  }

  TypeSymbol eraseType()
  {
    // Primitive and error types erase to themselves.
    return this;
  }
}
