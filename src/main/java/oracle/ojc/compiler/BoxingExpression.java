/*
 * Base for unary expressions that convert one operand to toType, with static helpers that map
 * between primitive types and their java.lang wrappers. getPrimitiveType maps a wrapper type to
 * its primitive, isBoxableType tests for a primitive other than void, and getBoxedType maps a
 * primitive's typeKind to the parameterized wrapper held by the parser.
 */
package oracle.ojc.compiler;

abstract class BoxingExpression
  extends UnaryExpression
{
  TypeSymbol toType;

  /**
   * The node takes its position from the wrapped expression, and its type is fixed to toType at
   * construction.
   */
  BoxingExpression(byte kind, Expression expr, TypeSymbol toType) {
    super(kind, expr.pos, expr);
    this.toType = toType;
    setType(toType);
  }

  /**
   * Type parameters and types that are not wrappers give null; for example, java.lang.Integer
   * gives int.
   */
  static TypeSymbol getPrimitiveType(Parser parser, TypeSymbol typeSymbol) {
    if (typeSymbol.isTypeParameter()) {
      return null;
    }
    if (typeSymbol.equalTo(parser.javaLangBooleanSymbol)) {
      return TypeSymbol.booleanSymbol;
    }
    if (typeSymbol.equalTo(parser.javaLangByteSymbol)) {
      return TypeSymbol.byteSymbol;
    }
    if (typeSymbol.equalTo(parser.javaLangCharacterSymbol)) {
      return TypeSymbol.charSymbol;
    }
    if (typeSymbol.equalTo(parser.javaLangShortSymbol)) {
      return TypeSymbol.shortSymbol;
    }
    if (typeSymbol.equalTo(parser.javaLangIntegerSymbol)) {
      return TypeSymbol.intSymbol;
    }
    if (typeSymbol.equalTo(parser.javaLangLongSymbol)) {
      return TypeSymbol.longSymbol;
    }
    if (typeSymbol.equalTo(parser.javaLangFloatSymbol)) {
      return TypeSymbol.floatSymbol;
    }
    if (typeSymbol.equalTo(parser.javaLangDoubleSymbol)) {
      return TypeSymbol.doubleSymbol;
    }
    // Number, Comparable, Serializable and Object come back unchanged rather than as a primitive,
    // so callers receive a non-null type that is not primitive for these four.
    if (typeSymbol.equalTo(parser.javaLangNumberSymbol) ||
        typeSymbol.equalTo(parser.javaLangComparableSymbol) ||
        typeSymbol.equalTo(parser.javaIoSerializableSymbol) ||
        typeSymbol.equalTo(parser.javaLangObjectSymbol))
    {
      return typeSymbol;
    }
    return null;
  }

  static boolean isBoxableType(TypeSymbol typeSymbol) {
    // every primitive type except void
    return typeSymbol.isPrimitiveType() && typeSymbol.typeKind != 1;
  }

  static ParameterizedClassSymbol getBoxedType(Parser parser, TypeSymbol typeSymbol) {
    // typeKind values 2 to 9 map to the wrappers in the same order that getPrimitiveType tests
    // them, Boolean first and Double last.
    switch (typeSymbol.typeKind) {
    case 2:
      return parser.javaLangBooleanPcs;
    case 3:
      return parser.javaLangBytePcs;
    case 4:
      return parser.javaLangCharacterPcs;
    case 5:
      return parser.javaLangShortPcs;
    case 6:
      return parser.javaLangIntegerPcs;
    case 7:
      return parser.javaLangLongPcs;
    case 8:
      return parser.javaLangFloatPcs;
    case 9:
      return parser.javaLangDoublePcs;
    default:
      // Any other kind trips the assert; with assertions disabled, the Boolean wrapper is
      // returned.
      assert false;
      return parser.javaLangBooleanPcs;
    }
  }
}
