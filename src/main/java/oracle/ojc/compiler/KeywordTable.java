package oracle.ojc.compiler;

/**
 * The hash table that holds all the keywords.
 */
final class KeywordTable {

    /**
     * Must stay a power of two: hashCode() & (size - 1) picks the bucket, for example hash 4100
     * gives 4100 & 4095 = 4.
     */
    static final int KEYWORD_HASHTABLE_SIZE = 4096;

    /**
     * Keyword hash map.
     */
    Keyword[] keywordHashMap =
        new Keyword[KEYWORD_HASHTABLE_SIZE];

    KeywordTable() {
        initializeKeywords();
    }

    private void initializeKeywords() {
        // These token kinds must match the ones the scanner uses; kind 10 is kept free, since
        // lookupKeyword returns it to mean "not a keyword".
        enterKeyword("abstract", (byte)18);
        enterKeyword("assert", (byte)17);
        enterKeyword("boolean", (byte)0);
        enterKeyword("break", (byte)19);
        enterKeyword("byte", (byte)1);
        enterKeyword("case", (byte)20);
        enterKeyword("catch", (byte)21);
        enterKeyword("char", (byte)2);
        enterKeyword("class", (byte)22);
        enterKeyword("const", (byte)23);
        enterKeyword("continue", (byte)24);
        enterKeyword("default", (byte)25);
        enterKeyword("do", (byte)26);
        enterKeyword("double", (byte)3);
        enterKeyword("else", (byte)27);
        enterKeyword("enum", (byte)28);
        enterKeyword("extends", (byte)29);
        enterKeyword("false", (byte)30);
        enterKeyword("final", (byte)31);
        enterKeyword("finally", (byte)32);
        enterKeyword("float", (byte)4);
        enterKeyword("for", (byte)33);
        enterKeyword("goto", (byte)34);
        enterKeyword("if", (byte)35);
        enterKeyword("implements", (byte)36);
        enterKeyword("import", (byte)37);
        enterKeyword("instanceof", (byte)38);
        enterKeyword("int", (byte)5);
        enterKeyword("interface", (byte)39);
        enterKeyword("long", (byte)6);
        enterKeyword("native", (byte)40);
        enterKeyword("new", (byte)41);
        enterKeyword("null", (byte)42);
        enterKeyword("package", (byte)43);
        enterKeyword("private", (byte)44);
        enterKeyword("protected", (byte)45);
        enterKeyword("public", (byte)46);
        enterKeyword("return", (byte)47);
        enterKeyword("short", (byte)7);
        enterKeyword("static", (byte)48);
        enterKeyword("strictfp", (byte)49);
        enterKeyword("super", (byte)50);
        enterKeyword("switch", (byte)51);
        enterKeyword("synchronized", (byte)52);
        enterKeyword("this", (byte)53);
        enterKeyword("throw", (byte)54);
        enterKeyword("throws", (byte)55);
        enterKeyword("transient", (byte)56);
        enterKeyword("true", (byte)57);
        enterKeyword("try", (byte)58);
        enterKeyword("void", (byte)8);
        enterKeyword("volatile", (byte)59);
        enterKeyword("while", (byte)60);
    }

    /**
     * Enter a keyword in the keyword hash table. <br>
     * 
     * @param name This is the name of the keyword. <br>
     * @param tokenKind This is the token kind associated with this keyword. <br>
     */
    void enterKeyword(String name, byte tokenKind) {
        Keyword keyword = new Keyword(name, tokenKind);
        int hash = keyword.identifier.hashCode() & (KEYWORD_HASHTABLE_SIZE - 1);
        // New entries go at the head of the bucket chain, so entering a duplicate name hides the
        // earlier one.
        keyword.next = keywordHashMap[hash];
        keywordHashMap[hash] = keyword;
    }

    /**
     * Lookup a keyword. <br>
     * 
     * @param identifier This is the identifier associated with a symbol. <br>
     * @return The token kind for this identifier, or 10 if the
     *         identifier is not a keyword. <br>
     */
    byte lookupKeyword(Identifier identifier) {
        int hash = identifier.hashCode() & (KEYWORD_HASHTABLE_SIZE - 1);
        Keyword keyword = keywordHashMap[hash];
        while (keyword != null) {
            // Uses reference comparison, which assumes identifiers are interned through
            // Identifier.getIdentifier; an equal but separately made Identifier would not match.
            if (identifier == keyword.identifier) {
                return keyword.tokenKind;
            }
            keyword = keyword.next;
        }
        return 10;
    }
}
