/*
 * Defines the token kinds as byte constants and a mutable Token record for one token: its kind,
 * its positions, an identifier and value slots. Two boolean tables indexed by kind classify
 * tokens, and tokenToString gives each kind a spelling or a description for messages. copy
 * transfers every field from another token. Kinds run from 0 to 108 and TO_MAX is their count, so
 * a kind outside that range fails the table lookups.
 */
package oracle.ojc.compiler;

//:::::::::::::::::::::::::::::::
//::: Token :::
//:::::::::::::::::::::::::::::::

final class Token
{
  // Token kinds

  static final byte TO_BOOLEAN                   = 0,  TO_BYTE                    = 1,  TO_CHAR                    = 2
                  , TO_DOUBLE                    = 3,  TO_FLOAT                   = 4,  TO_INT                     = 5
                  , TO_LONG                      = 6,  TO_SHORT                   = 7,  TO_VOID                    = 8
                  , TO_EOF                       = 9,  TO_IDENTIFIER              = 10, TO_CHARACTER_CONSTANT      = 11
                  , TO_STRING_CONSTANT           = 12, TO_INTEGER_CONSTANT        = 13, TO_LONG_CONSTANT           = 14
                  , TO_FLOAT_CONSTANT            = 15, TO_DOUBLE_CONSTANT         = 16, TO_ASSERT                  = 17
                  , TO_ABSTRACT                  = 18, TO_BREAK                   = 19, TO_CASE                    = 20
                  , TO_CATCH                     = 21, TO_CLASS                   = 22, TO_CONST                   = 23
                  , TO_CONTINUE                  = 24, TO_DEFAULT                 = 25, TO_DO                      = 26
                  , TO_ELSE                      = 27, TO_ENUM                    = 28, TO_EXTENDS                 = 29
                  , TO_FALSE                     = 30, TO_FINAL                   = 31, TO_FINALLY                 = 32
                  , TO_FOR                       = 33, TO_GOTO                    = 34, TO_IF                      = 35
                  , TO_IMPLEMENTS                = 36, TO_IMPORT                  = 37, TO_INSTANCEOF              = 38
                  , TO_INTERFACE                 = 39, TO_NATIVE                  = 40, TO_NEW                     = 41
                  , TO_NULL                      = 42, TO_PACKAGE                 = 43, TO_PRIVATE                 = 44
                  , TO_PROTECTED                 = 45, TO_PUBLIC                  = 46, TO_RETURN                  = 47
                  , TO_STATIC                    = 48, TO_STRICTFP                = 49, TO_SUPER                   = 50
                  , TO_SWITCH                    = 51, TO_SYNCHRONIZED            = 52, TO_THIS                    = 53
                  , TO_THROW                     = 54, TO_THROWS                  = 55, TO_TRANSIENT               = 56
                  , TO_TRUE                      = 57, TO_TRY                     = 58, TO_VOLATILE                = 59
                  , TO_WHILE                     = 60, TO_DOT                     = 61, TO_COMMA                   = 62
                  , TO_SEMICOLON                 = 63, TO_BECOMES                 = 64, TO_PLUS_BECOMES            = 65
                  , TO_MINUS_BECOMES             = 66, TO_TIMES_BECOMES           = 67, TO_DIVIDED_BY_BECOMES      = 68
                  , TO_AND_BECOMES               = 69, TO_OR_BECOMES              = 70, TO_XOR_BECOMES             = 71
                  , TO_MODULO_BECOMES            = 72, TO_SHIFT_LEFT_BECOMES      = 73, TO_SHIFT_RIGHT_BECOMES     = 74
                  , TO_UNSIGNED_SHIFT_RIGHT_BECOMES        = 75, TO_OPEN_BRACKET   = 76, TO_CLOSE_BRACKET          = 77
                  , TO_QUESTIONMARK              = 78, TO_COLON                   = 79, TO_OPEN_CURLY              = 80
                  , TO_CLOSE_CURLY               = 81, TO_LOGICAL_AND             = 82, TO_LOGICAL_OR              = 83
                  , TO_BIT_AND                   = 84, TO_BIT_OR                  = 85, TO_BIT_XOR                 = 86
                  , TO_EQUAL                     = 87, TO_NOT_EQUAL               = 88, TO_LESS                    = 89
                  , TO_GREATER                   = 90, TO_LESS_OR_EQUAL           = 91, TO_GREATER_OR_EQUAL        = 92
                  , TO_SHIFT_LEFT                = 93, TO_SHIFT_RIGHT             = 94, TO_UNSIGNED_SHIFT_RIGHT    = 95
                  , TO_PLUS                      = 96, TO_MINUS                   = 97, TO_TIMES                   = 98
                  , TO_DIVIDED_BY                = 99, TO_MODULO                  = 100,TO_OPEN_PARENTHESIS        = 101
                  , TO_CLOSE_PARENTHESIS         = 102,TO_PLUS_PLUS               = 103,TO_MINUS_MINUS             = 104
                  , TO_LOGICAL_NOT               = 105,TO_BINARY_COMPLEMENT       = 106, TO_AT                     = 107
                  , TO_ELLIPSIS                  = 108, TO_MAX                    = 109;

  // ============ Static Fields ===============

  private static boolean[] startOfExpressionToken = new boolean[TO_MAX];
  /**
   * Runs once when the class loads; every kind not set here stays false, the array default.
   */
  static
  {
    // The primitive type names and void are expression starters, along with names, literals, this,
    // super, new, the prefix operators ! and ~, and the opening parenthesis.
    startOfExpressionToken[TO_BOOLEAN] = true;
    startOfExpressionToken[TO_BYTE] = true;
    startOfExpressionToken[TO_CHAR] = true;
    startOfExpressionToken[TO_DOUBLE] = true;
    startOfExpressionToken[TO_FLOAT] = true;
    startOfExpressionToken[TO_INT] = true;
    startOfExpressionToken[TO_LONG] = true;
    startOfExpressionToken[TO_SHORT] = true;
    startOfExpressionToken[TO_VOID] = true;
    startOfExpressionToken[TO_IDENTIFIER] = true;
    startOfExpressionToken[TO_CHARACTER_CONSTANT] = true;
    startOfExpressionToken[TO_STRING_CONSTANT] = true;
    startOfExpressionToken[TO_LONG_CONSTANT] = true;
    startOfExpressionToken[TO_FLOAT_CONSTANT] = true;
    startOfExpressionToken[TO_DOUBLE_CONSTANT] = true;
    startOfExpressionToken[TO_INTEGER_CONSTANT] = true;
    startOfExpressionToken[TO_FALSE] = true;
    startOfExpressionToken[TO_TRUE] = true;
    startOfExpressionToken[TO_NULL] = true;
    startOfExpressionToken[TO_THIS] = true;
    startOfExpressionToken[TO_SUPER] = true;
    // Only ! and ~ are listed among prefix operators; +, -, ++ and -- stay false in this table.
    startOfExpressionToken[TO_LOGICAL_NOT] = true;
    startOfExpressionToken[TO_BINARY_COMPLEMENT] = true;
    startOfExpressionToken[TO_NEW] = true;
    // An opening parenthesis begins either a parenthesized expression or a cast, so it is
    // included.
    startOfExpressionToken[TO_OPEN_PARENTHESIS] = true;
  }

  /**
   * Sized TO_MAX, like the table above, so 108, the highest kind, is the last valid index.
   */
  private static boolean[] identifierOrNumeralToken = new boolean[TO_MAX];
  static
  {
    // Covers identifiers and the char, int, long, float and double constants; string constants and
    // the true, false and null keywords are left out.
    identifierOrNumeralToken[TO_IDENTIFIER] = true;
    identifierOrNumeralToken[TO_CHARACTER_CONSTANT] = true;
    identifierOrNumeralToken[TO_LONG_CONSTANT] = true;
    identifierOrNumeralToken[TO_FLOAT_CONSTANT] = true;
    identifierOrNumeralToken[TO_DOUBLE_CONSTANT] = true;
    identifierOrNumeralToken[TO_INTEGER_CONSTANT] = true;
  }

  // ============ Fields ===============

  byte kind;            // The kind of token
  int pos, prevEndPos;  // Start position of this token and end position of the previous one
  Identifier id;        // Name of this token if it is an identifier
  /**
   * Value slots, one per literal form; copy moves all of them whatever the kind, so a copied token
   * carries every slot, set or not.
   */
  char cval;
  int ival;
  long lval;
  float fval;
  double dval;
  /**
   * sval is an array reference, so copying a token shares the same char array instead of
   * duplicating it.
   */
  char[] sval;

  /**
   * Overwrites every field from token, so two Token objects end up describing the same token;
   * nothing of the old contents of this object survives.
   */
  void copy(Token token)
  {
    this.kind      = token.kind;
    this.pos       = token.pos;
    this.prevEndPos= token.prevEndPos;
    this.id        = token.id;
    this.cval      = token.cval;
    this.ival      = token.ival;
    this.lval      = token.lval;
    this.fval      = token.fval;
    this.dval      = token.dval;
    this.sval      = token.sval;
  }

  /**
   * A direct table lookup with no range check: TO_MAX or a negative byte throws
   * ArrayIndexOutOfBoundsException. Example: TO_NEW (41) gives true, TO_SEMICOLON (63) gives
   * false.
   */
  static boolean isStartOfExpressionToken(byte toToken)
  {
    return startOfExpressionToken[toToken];
  }

  /**
   * Same lookup on the second table: TO_IDENTIFIER gives true, TO_STRING_CONSTANT gives false,
   * TO_TRUE gives false.
   */
  static boolean isIdentifierOrNumeralToken(byte toToken)
  {
    return identifierOrNumeralToken[toToken];
  }

  // ============ Public Methods ===============

  static String tokenToString(byte token)
  {
    // Each kind from 0 to 108 has its own case, so only TO_MAX or an out-of-range byte reaches
    // default.
    switch (token)
    {
      // Operator and separator kinds map to their exact source spelling, which messages can quote
      // directly.
      case TO_DOT                    : return ".";
      case TO_QUESTIONMARK           : return "?";
      case TO_COLON                  : return ":";
      case TO_AT                     : return "@";
      case TO_MODULO                 : return "%";
      case TO_PLUS                   : return "+";
      case TO_MINUS                  : return "-";
      case TO_MODULO_BECOMES         : return "%=";
      case TO_XOR_BECOMES            : return "^=";
      case TO_AND_BECOMES            : return "&=";
      case TO_TIMES_BECOMES          : return "*=";
      case TO_DIVIDED_BY_BECOMES     : return "/=";
      case TO_OPEN_BRACKET           : return "[";
      case TO_CLOSE_BRACKET          : return "]";
      case TO_LOGICAL_NOT            : return "!";
      case TO_BINARY_COMPLEMENT      : return "~";
      case TO_CLOSE_CURLY            : return "}";
      case TO_BIT_OR                 : return "|";
      case TO_COMMA                  : return ",";
      case TO_LOGICAL_AND            : return "&&";
      case TO_BIT_AND                : return "&";
      case TO_BIT_XOR                : return "^";
      case TO_GREATER                : return ">";
      case TO_LESS                   : return "<";
      case TO_NOT_EQUAL              : return "!=";
      case TO_PLUS_BECOMES           : return "+=";
      case TO_MINUS_BECOMES          : return "-=";
      case TO_SHIFT_LEFT             : return "<<";
      case TO_SHIFT_RIGHT            : return ">>";
      case TO_UNSIGNED_SHIFT_RIGHT   : return ">>>";
      case TO_BECOMES                : return "=";
      case TO_EQUAL                  : return "==";
      case TO_DIVIDED_BY             : return "/";
      case TO_SHIFT_LEFT_BECOMES     : return "<<=";
      case TO_SHIFT_RIGHT_BECOMES    : return ">>=";
      case TO_UNSIGNED_SHIFT_RIGHT_BECOMES : return ">>>=";
      case TO_LESS_OR_EQUAL          : return "<=";
      case TO_GREATER_OR_EQUAL       : return ">=";
      case TO_OPEN_CURLY             : return "{";
      case TO_LOGICAL_OR             : return "||";
      case TO_OR_BECOMES             : return "|=";
      case TO_OPEN_PARENTHESIS       : return "(";
      case TO_ELLIPSIS               : return "...";
      case TO_SEMICOLON              : return ";";
      case TO_TIMES                  : return "*";
      case TO_CLOSE_PARENTHESIS      : return ")";
      case TO_PLUS_PLUS              : return "++";
      case TO_MINUS_MINUS            : return "--";

      // Identifier and literal kinds map to a description instead of text, because their spelling
      // differs from token to token.
      case TO_IDENTIFIER             : return "identifier";
      case TO_STRING_CONSTANT        : return "string constant";
      // Keyword kinds, including the primitive type names and reserved words such as const and
      // goto, map to the keyword itself.
      case TO_BOOLEAN                : return "boolean";
      case TO_BYTE                   : return "byte";
      case TO_CHAR                   : return "char";
      case TO_DOUBLE                 : return "double";
      case TO_FLOAT                  : return "float";
      case TO_INT                    : return "int";
      case TO_LONG                   : return "long";
      case TO_SHORT                  : return "short";
      case TO_VOID                   : return "void";
      case TO_ABSTRACT               : return "abstract";
      case TO_ASSERT                 : return "assert";
      case TO_NATIVE                 : return "native";
      case TO_TRANSIENT              : return "transient";
      case TO_STRICTFP               : return "strictfp";
      case TO_VOLATILE               : return "volatile";
      case TO_ENUM                   : return "enum";
      case TO_CASE                   : return "case";
      case TO_DEFAULT                : return "default";
      case TO_FALSE                  : return "false";
      case TO_TRUE                   : return "true";
      case TO_INSTANCEOF             : return "instanceof";
      case TO_NEW                    : return "new";
      case TO_NULL                   : return "null";
      case TO_SUPER                  : return "super";
      case TO_THIS                   : return "this";
      case TO_BREAK                  : return "break";
      case TO_CATCH                  : return "catch";
      case TO_CONTINUE               : return "continue";
      case TO_DO                     : return "do";
      case TO_ELSE                   : return "else";
      case TO_FINALLY                : return "finally";
      case TO_FOR                    : return "for";
      case TO_IF                     : return "if";
      case TO_RETURN                 : return "return";
      case TO_SWITCH                 : return "switch";
      case TO_THROW                  : return "throw";
      case TO_THROWS                 : return "throws";
      case TO_TRY                    : return "try";
      case TO_WHILE                  : return "while";
      // Numeric and char literal kinds are described by their literal type, such as int constant.
      case TO_CHARACTER_CONSTANT     : return "char constant";
      case TO_INTEGER_CONSTANT       : return "int constant";
      case TO_LONG_CONSTANT          : return "long constant";
      case TO_FLOAT_CONSTANT         : return "float constant";
      case TO_DOUBLE_CONSTANT        : return "double constant";
      case TO_PRIVATE                : return "private";
      case TO_PROTECTED              : return "protected";
      case TO_PUBLIC                 : return "public";
      case TO_STATIC                 : return "static";
      case TO_FINAL                  : return "final";
      case TO_SYNCHRONIZED           : return "synchronized";
      case TO_CLASS                  : return "class";
      case TO_PACKAGE                : return "package";
      case TO_IMPORT                 : return "import";
      case TO_EXTENDS                : return "extends";
      case TO_IMPLEMENTS             : return "implements";
      case TO_INTERFACE              : return "interface";
      case TO_CONST                  : return "const";
      case TO_GOTO                   : return "goto";
      // End of input has no spelling, so it gets a bracketed marker.
      case TO_EOF                    : return "<eof>";
      default:
        // With assertions disabled, an unknown kind is reported as <eof> instead of throwing.
        assert false;
        return "<eof>";
    }
  }


}
