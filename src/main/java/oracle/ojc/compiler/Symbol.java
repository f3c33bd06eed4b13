package oracle.ojc.compiler;

//
//  Java symbol at the view of the front end of the compiler
//
abstract class Symbol {
    // access flags
    static final short ACC_NONE         = 0x0;
    static final short ACC_PUBLIC       = 0x1;
    static final short ACC_PRIVATE      = 0x2;
    static final short ACC_PROTECTED    = 0x4;
    static final short ACC_STATIC       = 0x8;
    static final short ACC_FINAL        = 0x10;
    static final short ACC_SUPER        = 0x20;
    static final short ACC_SYNCHRONIZED = 0x20;
    static final short ACC_VOLATILE     = 0x40;
    static final short ACC_BRIDGE       = 0x40;
    static final short ACC_TRANSIENT    = 0x80;
    static final short ACC_VARARGS      = 0x80;
    static final short ACC_NATIVE       = 0x100;
    static final short ACC_INTERFACE    = 0x200;
    static final short ACC_ABSTRACT     = 0x400;
    static final short ACC_STRICTFP     = 0x800;
    static final short ACC_SYNTHETIC    = 0x1000;
    static final short ACC_ANNOTATION   = 0x2000;
    static final short ACC_ENUM         = 0x4000;

    // symbol kind
    static final byte SY_UNRESOLVED = 0x1;    
    static final byte SY_FIELD      = 0x2;    
    static final byte SY_IMPORT     = 0x4;    
    static final byte SY_METHOD     = 0x8;    
    static final byte SY_PACKAGE    = 0x10;    
    static final byte SY_TYPE       = 0x20;    
    static final byte SY_VARIABLE   = 0x40;
    static final byte SY_LABEL      = (byte)0x80;
    static final byte SY_ANY        = (byte)-1;

    // symbol flags
    static final byte SF_NONE                   = 0x0;
    static final byte SF_SUPPRESSWARNINGS       = 0x1;
    static final byte SF_ERROR                  = 0x2;
    static final byte SF_EMIT_FINAL_ERROR       = 0x4;
    static final byte SF_NON_REIFIABLE          = 0x8;
        
    Symbol nextHashed;          // next symbol chained in hash table
    Scope scope;                // scope to which the symbol is attached to
    byte kind;                  // the symbol's kind 
    byte symbolFlags;           // symbol flags
    int pos;                    // the position in the Java source file of the symbol's declaration         
    Identifier identifier;      // the identifier denoting the represented name in the program's source 

    Symbol(byte kind, int pos, Identifier identifier) {
        this.kind = kind;
        this.pos = pos;
        this.identifier = identifier;
    }
    
    //
    //  General functionality common to all symbols kinds that are to be used by the parser
    //
    
    // true for synthetic symbols; false by default
    boolean isSynthetic() {return false;}
    boolean isDeprecated() { return false; }
    void deprecate() {}
    boolean isErroneous() { return false; }
    String errorName()    { return kindName() + ' ' + identifier.toString(); }
    
    // report current symbol kind name
    String kindName()  { assert false; return ""; }

    // string constructor used for symbol to string conversion
    protected void toString(StringBuffer buf) { 
        assert false; 
    }
    
    // JVM Internal name of a symbol or block
    // For symbols, this returns the fully qualified name of a symbol; 
    // the name uses slashes (/) as delimiters rather than periods (.); 
    // examples: java/lang/Object
    //           java/util/Set
    // For BlockType, this only works for generic types; 
    // examples: Object
    //           E[] 
    char[] getInternalName() { return getSignature(); }
    
    // JVM signature of a symbol or block
    char[] getSignature() { assert false; return null; }
    
    //  returns the string version for the access parameter specified as 
    //  tag flags. Used for error messages.
    static final String accessToString(short access) {
        if ((access & ACC_PUBLIC) != 0)        return "public";
        if ((access & ACC_PRIVATE) != 0)       return "private";
        if ((access & ACC_PROTECTED) != 0)     return "protected";
        if ((access & ACC_STATIC) != 0)        return "static";
        if ((access & ACC_FINAL) != 0)         return "final";
        if ((access & ACC_SYNCHRONIZED) != 0)  return "synchronized";
        if ((access & ACC_VOLATILE) != 0)      return "volatile";
        if ((access & ACC_TRANSIENT) != 0)     return "transient";
        if ((access & ACC_NATIVE) != 0)        return "native";
        if ((access & ACC_ABSTRACT) != 0)      return "abstract";
        if ((access & ACC_STRICTFP) != 0)      return "strictfp";
        return "";
    }
    
    // returns a ranking of the access level given by the access flags
    // (private 0, package 1, protected 2, public 3)
    static int getAccessStrength(short access) {
        switch (access & (ACC_PUBLIC | ACC_PRIVATE | ACC_PROTECTED)) {
        case ACC_PUBLIC:
            return 3;
        case ACC_PROTECTED:
            return 2;
        case ACC_PRIVATE:
            return 0;
        }
        // the default protection level
        return 1;
    }

    // check in the scope of an on-demand scope that the current
    // symbol is not defined in another on-demand scope
    void checkForAmbigousImport(Parser parser, int pos, Scope scope, short kind) {
        // exit the declaring scopes for the current symbol and pick up the package scope
        while (scope.kind > 1) {
            scope = scope.getOuterScope();
        }

        if (((PackageScope)scope).isAmbigousImport(identifier, kind)) {
            // double definition found
            parser.error(Message.errorDoubleImport, pos, false, errorName());
        }
    }

    Annotation getAnnotations() { return null; }
    byte getAnnotationTarget() { assert false; return -1; }

    //  
    //  Static initialization and destruction 
    //
    
    // initialization of static data used by the front end of the compiler 
    static void initializeSymbols() {
        TypeSymbol.initializeStatics();
        FieldSymbol.initializeStatics();
        RawClassSymbol.initializeStatics();
        ParameterizedClassSymbol.initializeStatics();
        ReferenceTypeSymbol.initializeStatics();
    }                                                
    
    // cleaning of static data used by the front end of the compiler
    static void releaseSymbols() {
        TypeSymbol.releaseStatics();
        FieldSymbol.releaseStatics();
        ParameterizedClassSymbol.releaseStatics();
        RawClassSymbol.releaseStatics();
        ReferenceTypeSymbol.releaseStatics();
    }                                                

    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }    
}
