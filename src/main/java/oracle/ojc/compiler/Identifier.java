package oracle.ojc.compiler;

final class Identifier {
    /** Mapping of characters to their hash values */
    static int[] hashIdentifierMap = new int[65536];

    /** Seed for random number generator */
    private static int seed = 1;

    /** Hash table of discrete identifiers */
    private static Identifier[] discreteIdentifierMap = null;

    /** Pending number of discrete identifiers */
    private static int discreteIdentifierMapCount;


    /** this */
    static Identifier thisIdentifier;

    /** value */
    static Identifier valueIdentifier;

    /** next */
    static Identifier nextIdentifier;

    /** hasNext */
    static Identifier hasNextIdentifier;

    /** <init> */
    static Identifier initializerIdentifier;

    /** <clinit> */
    static Identifier classInitializerIdentifier;

    /** $init$ */
    static Identifier dynamicInitializerIdentifier;

    /** serialVersionUID */
    static Identifier serialVersionUIDIdentifier;

    /** length */
    static Identifier lengthIdentifier;

    /** valueOf */
    static Identifier valueOfIdentifier;

    /** values */
    static Identifier valuesIdentifier;

    /** forName */
    static Identifier forNameIdentifier;

    /** append */
    static Identifier appendIdentifier;

    /** toString */
    static Identifier toStringIdentifier;

    /** finalize */
    static Identifier finalizeIdentifier;

    /** clone */
    static Identifier cloneIdentifier;

    /** name */
    static Identifier nameIdentifier;

    /** equals */
    static Identifier equalsIdentifier;

    /** ordinal */
    static Identifier ordinalIdentifier;

    /** iterator */
    static Identifier iteratorIdentifier;

    /** booleanValue */
    static Identifier booleanValueIdentifier;

    /** byteValue */
    static Identifier byteValueIdentifier;

    /** charValue */
    static Identifier charValueIdentifier;

    /** shortValue */
    static Identifier shortValueIdentifier;

    /** intValue */
    static Identifier intValueIdentifier;

    /** longValue */
    static Identifier longValueIdentifier;

    /** floatValue */
    static Identifier floatValueIdentifier;

    /** doubleValue */
    static Identifier doubleValueIdentifier;

    /** desiredAssertionStatus */
    static Identifier desiredAssertionStatusIdentifier;

    /** getMessage */
    static Identifier getMessageIdentifier;

    /** getClass */
    static Identifier getClassIdentifier;


    /** TYPE */
    static Identifier typeIdentifier;

    /** String */
    static Identifier stringIdentifier;

    /** CloneNotSupportedException */
    static Identifier cloneNotSupportedExceptionIdentifier;

    /** StringBuffer */
    static Identifier stringBufferIdentifier;

    /** enum */
    static Identifier enumIdentifier;

    /** assert */
    static Identifier assertIdentifier;


    /** java/lang/Object */
    static Identifier javaLangObjectInternal;

    /** java/lang/Class */
    static Identifier javaLangClassInternal;

    /** java/lang/Error */
    static Identifier javaLangErrorInternal;

    /** java/lang/StringBuffer */
    static Identifier javaLangStringBufferInternal;

    /** java/lang/IllegalArgumentException */
    static Identifier javaLangIllegalArgumentExceptionInternal;

    /** java/lang/StringBuilder */
    static Identifier javaLangStringBuilderInternal;

    /** java/util/Iterator */
    static Identifier javaUtilIteratorInternal;

    /** java/lang/String */
    static Identifier javaLangStringInternal;

    /** java/lang/AssertionError */
    static Identifier javaLangAssertionErrorInternal;

    /** java/lang/NoClassDefFoundError */
    static Identifier javaLangNoClassDefFoundErrorInternal;

    /** java/lang/ClassNotFoundException */
    static Identifier javaLangClassNotFoundExceptionInternal;

    /** java/lang/NoSuchFieldError */
    static Identifier javaLangNoSuchFieldErrorInternal;


    /** Ljava/lang/Class; */
    static Identifier javaLangClassSignature;

    /** Ljava/lang/Object; */
    static Identifier javaLangObjectSignature;

    /** Z */
    static Identifier booleanSignature;

    /** ()V */
    static Identifier voidMethodSignature;

    /** (Ljava/lang/String;)V */
    static Identifier voidMethodStringSignature;

    /** (Ljava/lang/Object;)V */
    static Identifier voidMethodObjectSignature;

    /** (Z)V */
    static Identifier voidMethodBooleanSignature;

    /** (C)V */
    static Identifier voidMethodCharSignature;

    /** (I)V */
    static Identifier voidMethodIntSignature;

    /** (J)V */
    static Identifier voidMethodLongSignature;

    /** (F)V */
    static Identifier voidMethodFloatSignature;

    /** (D)V */
    static Identifier voidMethodDoubleSignature;

    /** ()Z */
    static Identifier booleanMethodSignature;

    /** ()B */
    static Identifier byteMethodSignature;

    /** ()C */
    static Identifier charMethodSignature;

    /** ()S */
    static Identifier shortMethodSignature;

    /** ()I */
    static Identifier intMethodSignature;

    /** ()J */
    static Identifier longMethodSignature;

    /** ()F */
    static Identifier floatMethodSignature;

    /** ()D */
    static Identifier doubleMethodSignature;

    /** ()Ljava/lang/Object; */
    static Identifier javaLangObjectMethodSignature;

    /** ()Ljava/lang/Class; */
    static Identifier javaLangClassMethodSignature;

    /** (Ljava/lang/String;)Ljava/lang/Class; */
    static Identifier javaLangClassMethodStringSignature;

    /** ()Ljava/lang/String; */
    static Identifier javaLangStringMethodSignature;

    /** (Z)Ljava/lang/StringBuffer; */
    static Identifier javaLangStringBufferMethodBooleanSignature;

    /** (C)Ljava/lang/StringBuffer; */
    static Identifier javaLangStringBufferMethodCharSignature;

    /** (I)Ljava/lang/StringBuffer; */
    static Identifier javaLangStringBufferMethodIntSignature;

    /** (J)Ljava/lang/StringBuffer; */
    static Identifier javaLangStringBufferMethodLongSignature;

    /** (F)Ljava/lang/StringBuffer; */
    static Identifier javaLangStringBufferMethodFloatSignature;

    /** (D)Ljava/lang/StringBuffer; */
    static Identifier javaLangStringBufferMethodDoubleSignature;

    /** (Ljava/lang/Object;)Ljava/lang/StringBuffer; */
    static Identifier javaLangStringBufferMethodObjectSignature;

    /** (Ljava/lang/String;)Ljava/lang/StringBuffer; */
    static Identifier javaLangStringBufferMethodStringSignature;

    /** (Z)Ljava/lang/StringBuilder; */
    static Identifier javaLangStringBuilderMethodBooleanSignature;

    /** (C)Ljava/lang/StringBuilder; */
    static Identifier javaLangStringBuilderMethodCharSignature;

    /** (I)Ljava/lang/StringBuilder; */
    static Identifier javaLangStringBuilderMethodIntSignature;

    /** (J)Ljava/lang/StringBuilder; */
    static Identifier javaLangStringBuilderMethodLongSignature;

    /** (F)Ljava/lang/StringBuilder; */
    static Identifier javaLangStringBuilderMethodFloatSignature;

    /** (D)Ljava/lang/StringBuilder; */
    static Identifier javaLangStringBuilderMethodDoubleSignature;

    /** (Ljava/lang/Object;)Ljava/lang/StringBuilder; */
    static Identifier javaLangStringBuilderMethodObjectSignature;

    /** (Ljava/lang/String;)Ljava/lang/StringBuilder; */
    static Identifier javaLangStringBuilderMethodStringSignature;

    /** (Ljava/lang/Class;Ljava/lang/String;)Ljava/lang/Enum; */
    static Identifier javaLangEnumMethodClassStringSignature;

    /** ()Ljava/util/Iterator; */
    static Identifier javaUtilIteratorMethodSignature;

    /** (Ljava/lang/Object;)Z */
    static Identifier booleanMethodObjectSignature;

    /** (Z)Ljava/lang/Boolean; */
    static Identifier javaLangBooleanMethodBooleanSignature;

    /** (B)Ljava/lang/Byte; */
    static Identifier javaLangByteMethodByteSignature;

    /** (C)Ljava/lang/Character; */
    static Identifier javaLangCharacterMethodCharSignature;

    /** (S)Ljava/lang/Short; */
    static Identifier javaLangShortMethodShortSignature;

    /** (I)Ljava/lang/Integer; */
    static Identifier javaLangIntegerMethodIntSignature;

    /** (J)Ljava/lang/Long; */
    static Identifier javaLangLongMethodLongSignature;

    /** (F)Ljava/lang/Float; */
    static Identifier javaLangFloatMethodFloatSignature;

    /** (D)Ljava/lang/Double; */
    static Identifier javaLangDoubleMethodDoubleSignature;

    /** [I */
    static Identifier intArraySignature;


    /** $v */
    static Identifier enumValuesInternal;

    /** $a */
    static Identifier assertionsDisabledInternal;

    /** $c */
    static Identifier classObjectInternal;

    /** Synthetic */
    static Identifier syntheticAttribute;

    /** ConstantValue */
    static Identifier constantValueAttribute;

    /** Code */
    static Identifier codeAttribute;

    /** LineNumberTable */
    static Identifier lineNumberTableAttribute;

    /** LocalVariableTable */
    static Identifier localVarsTableAttribute;

    /** LocalVariableTypeTable */
    static Identifier localVarsTypeTableAttribute;

    /** Deprecated */
    static Identifier deprecatedAttribute;

    /** Exceptions */
    static Identifier exceptionsAttribute;

    /** SourceFile */
    static Identifier sourceFileAttribute;

    /** InnerClasses */
    static Identifier innerClassesAttribute;

    /** RuntimeVisibleAnnotations */
    static Identifier runtimeVisibleAnnotationAttribute;

    /** RuntimeInvisibleAnnotations */
    static Identifier runtimeInvisibleAnnotationAttribute;

    /** RuntimeVisibleParameterAnnotations */
    static Identifier runtimeVisibleParameterAnnotationAttribute;

    /** RuntimeInvisibleParameterAnnotations */
    static Identifier runtimeInvisibleParameterAnnotationAttribute;

    /** AnnotationDefault */
    static Identifier annotationDefaultAttribute;

    /** Signature */
    static Identifier signatureAttribute;

    /** EnclosingMethod */
    static Identifier enclosingMethodAttribute;

    /** OJC */
    static Identifier ojcAttribute;

    /** package-info */
    static Identifier packageInfoIdentifier;

    static {
        // assign a random hash value to every character that may be part of a Java identifier
        for (int i = 0; i <= 65535; i++) {
            // Values are drawn in character order from a fixed seed, so every run assigns the same
            // value to each character and hashes are repeatable across runs.
            if (Character.isJavaIdentifierPart((char) i)) {
                hashIdentifierMap[i] = Random();
            }
        }
        // '@' does not contribute to the hash value
        hashIdentifierMap[64] = 0;
    }

    /**
     * Creates a new instance of an identifier.
     * @param name The name of the identifier.
     * @param hash The hash value of the name.
     */
    private Identifier(char[] name, int hash) {
        this.name = name;
        this.hash = hash;
    }

    /**
     * Initializes the identifier list with reserved names.
     */
    static void initializeIdentifiers(int jdkVersion) {
        // create the hash table of identifiers
        if (discreteIdentifierMap == null) {
            // The size must stay a power of two, because buckets are chosen by masking with length
            // - 1. The table is kept if it already exists, so identifiers from an earlier call
            // stay valid and reserved names resolve to the same objects.
            discreteIdentifierMap = new Identifier[1 << 10];
            discreteIdentifierMapCount = 0;
        }

        // create reserved names
        thisIdentifier = getIdentifier("this");
        initializerIdentifier = getIdentifier("<init>");
        classInitializerIdentifier = getIdentifier("<clinit>");
        serialVersionUIDIdentifier = getIdentifier("serialVersionUID");
        lengthIdentifier = getIdentifier("length");
        valueOfIdentifier = getIdentifier("valueOf");
        forNameIdentifier = getIdentifier("forName");
        appendIdentifier = getIdentifier("append");
        toStringIdentifier = getIdentifier("toString");
        cloneNotSupportedExceptionIdentifier = getIdentifier("CloneNotSupportedException");
        finalizeIdentifier = getIdentifier("finalize");
        desiredAssertionStatusIdentifier = getIdentifier("desiredAssertionStatus");
        getMessageIdentifier = getIdentifier("getMessage");
        getClassIdentifier = getIdentifier("getClass");
        typeIdentifier = getIdentifier("TYPE");
        stringIdentifier = getIdentifier("String");
        stringBufferIdentifier = getIdentifier("StringBuffer");
        enumIdentifier = getIdentifier("enum");
        assertIdentifier = getIdentifier("assert");

        javaLangObjectInternal = getIdentifier("java/lang/Object");
        javaLangClassInternal = getIdentifier("java/lang/Class");
        javaLangErrorInternal = getIdentifier("java/lang/Error");
        javaLangAssertionErrorInternal = getIdentifier("java/lang/AssertionError");
        javaLangNoClassDefFoundErrorInternal = getIdentifier("java/lang/NoClassDefFoundError");
        javaLangClassNotFoundExceptionInternal = getIdentifier("java/lang/ClassNotFoundException");


        javaLangClassSignature = getIdentifier("Ljava/lang/Class;");
        javaLangObjectSignature = getIdentifier("Ljava/lang/Object;");
        booleanSignature = getIdentifier("Z");
        voidMethodSignature = getIdentifier("()V");
        voidMethodStringSignature = getIdentifier("(Ljava/lang/String;)V");
        voidMethodObjectSignature = getIdentifier("(Ljava/lang/Object;)V");
        voidMethodBooleanSignature = getIdentifier("(Z)V");
        voidMethodCharSignature = getIdentifier("(C)V");
        voidMethodIntSignature = getIdentifier("(I)V");
        voidMethodLongSignature = getIdentifier("(J)V");
        voidMethodFloatSignature = getIdentifier("(F)V");
        voidMethodDoubleSignature = getIdentifier("(D)V");

        booleanMethodSignature = getIdentifier("()Z");
        byteMethodSignature = getIdentifier("()B");
        charMethodSignature = getIdentifier("()C");
        shortMethodSignature = getIdentifier("()S");
        intMethodSignature = getIdentifier("()I");
        longMethodSignature = getIdentifier("()J");
        floatMethodSignature = getIdentifier("()F");
        doubleMethodSignature = getIdentifier("()D");
        javaLangObjectMethodSignature = getIdentifier("()Ljava/lang/Object;");
        javaLangClassMethodSignature = getIdentifier("()Ljava/lang/Class;");
        javaLangClassMethodStringSignature = getIdentifier("(Ljava/lang/String;)Ljava/lang/Class;");
        javaLangStringMethodSignature = getIdentifier("()Ljava/lang/String;");

        syntheticAttribute = getIdentifier("Synthetic");
        constantValueAttribute = getIdentifier("ConstantValue");
        codeAttribute = getIdentifier("Code");
        lineNumberTableAttribute = getIdentifier("LineNumberTable");
        localVarsTableAttribute = getIdentifier("LocalVariableTable");
        deprecatedAttribute = getIdentifier("Deprecated");
        exceptionsAttribute = getIdentifier("Exceptions");
        sourceFileAttribute = getIdentifier("SourceFile");
        innerClassesAttribute = getIdentifier("InnerClasses");
        ojcAttribute = getIdentifier("OJC");
        packageInfoIdentifier = getIdentifier("package-info");

        // allocate version dependent identifiers
        dollarString = "$";
        dollarCharacter = (char) 0x24;

        // Below 150 only the StringBuffer names are created; the other group is created only at
        // 150 or above. Every field not assigned on the taken branch stays null or keeps an
        // earlier value.
        if (jdkVersion < 150) {
            javaLangStringBufferInternal = getIdentifier("java/lang/StringBuffer");
            javaLangStringBufferMethodBooleanSignature = getIdentifier("(Z)Ljava/lang/StringBuffer;");
            javaLangStringBufferMethodCharSignature = getIdentifier("(C)Ljava/lang/StringBuffer;");
            javaLangStringBufferMethodIntSignature = getIdentifier("(I)Ljava/lang/StringBuffer;");
            javaLangStringBufferMethodLongSignature = getIdentifier("(J)Ljava/lang/StringBuffer;");
            javaLangStringBufferMethodFloatSignature = getIdentifier("(F)Ljava/lang/StringBuffer;");
            javaLangStringBufferMethodDoubleSignature = getIdentifier("(D)Ljava/lang/StringBuffer;");
            javaLangStringBufferMethodObjectSignature = getIdentifier("(Ljava/lang/Object;)Ljava/lang/StringBuffer;");
            javaLangStringBufferMethodStringSignature = getIdentifier("(Ljava/lang/String;)Ljava/lang/StringBuffer;");
        } else {
            valueIdentifier = getIdentifier("value");
            valuesIdentifier = getIdentifier("values");
            cloneIdentifier = getIdentifier("clone");
            nameIdentifier = getIdentifier("name");
            equalsIdentifier = getIdentifier("equals");
            ordinalIdentifier = getIdentifier("ordinal");
            iteratorIdentifier = getIdentifier("iterator");
            nextIdentifier = getIdentifier("next");
            hasNextIdentifier = getIdentifier("hasNext");

            booleanValueIdentifier = getIdentifier("booleanValue");
            byteValueIdentifier = getIdentifier("byteValue");
            charValueIdentifier = getIdentifier("charValue");
            shortValueIdentifier = getIdentifier("shortValue");
            intValueIdentifier = getIdentifier("intValue");
            longValueIdentifier = getIdentifier("longValue");
            floatValueIdentifier = getIdentifier("floatValue");
            doubleValueIdentifier = getIdentifier("doubleValue");

            runtimeVisibleAnnotationAttribute = getIdentifier("RuntimeVisibleAnnotations");
            runtimeInvisibleAnnotationAttribute = getIdentifier("RuntimeInvisibleAnnotations");
            runtimeVisibleParameterAnnotationAttribute = getIdentifier("RuntimeVisibleParameterAnnotations");
            runtimeInvisibleParameterAnnotationAttribute = getIdentifier("RuntimeInvisibleParameterAnnotations");
            annotationDefaultAttribute = getIdentifier("AnnotationDefault");
            signatureAttribute = getIdentifier("Signature");
            enclosingMethodAttribute = getIdentifier("EnclosingMethod");
            localVarsTypeTableAttribute = getIdentifier("LocalVariableTypeTable");

            javaUtilIteratorInternal = getIdentifier("java/util/Iterator");
            javaLangStringInternal = getIdentifier("java/lang/String");
            javaLangIllegalArgumentExceptionInternal = getIdentifier("java/lang/IllegalArgumentException");
            javaLangStringBuilderInternal = getIdentifier("java/lang/StringBuilder");

            javaLangStringBuilderMethodBooleanSignature = getIdentifier("(Z)Ljava/lang/StringBuilder;");
            javaLangStringBuilderMethodCharSignature = getIdentifier("(C)Ljava/lang/StringBuilder;");
            javaLangStringBuilderMethodIntSignature = getIdentifier("(I)Ljava/lang/StringBuilder;");
            javaLangStringBuilderMethodLongSignature = getIdentifier("(J)Ljava/lang/StringBuilder;");
            javaLangStringBuilderMethodFloatSignature = getIdentifier("(F)Ljava/lang/StringBuilder;");
            javaLangStringBuilderMethodDoubleSignature = getIdentifier("(D)Ljava/lang/StringBuilder;");
            javaLangStringBuilderMethodObjectSignature = getIdentifier("(Ljava/lang/Object;)Ljava/lang/StringBuilder;");
            javaLangStringBuilderMethodStringSignature = getIdentifier("(Ljava/lang/String;)Ljava/lang/StringBuilder;");

            javaLangEnumMethodClassStringSignature = getIdentifier("(Ljava/lang/Class;Ljava/lang/String;)Ljava/lang/Enum;");
            javaUtilIteratorMethodSignature = getIdentifier("()Ljava/util/Iterator;");
            booleanMethodObjectSignature = getIdentifier("(Ljava/lang/Object;)Z");

            javaLangBooleanMethodBooleanSignature = getIdentifier("(Z)Ljava/lang/Boolean;");
            javaLangByteMethodByteSignature = getIdentifier("(B)Ljava/lang/Byte;");
            javaLangCharacterMethodCharSignature = getIdentifier("(C)Ljava/lang/Character;");
            javaLangShortMethodShortSignature = getIdentifier("(S)Ljava/lang/Short;");
            javaLangIntegerMethodIntSignature = getIdentifier("(I)Ljava/lang/Integer;");
            javaLangLongMethodLongSignature = getIdentifier("(J)Ljava/lang/Long;");
            javaLangFloatMethodFloatSignature = getIdentifier("(F)Ljava/lang/Float;");
            javaLangDoubleMethodDoubleSignature = getIdentifier("(D)Ljava/lang/Double;");

            intArraySignature = getIdentifier("[I");

            javaLangNoSuchFieldErrorInternal = getIdentifier("java/lang/NoSuchFieldError");
            enumValuesInternal = getIdentifier(dollarString + "v");
        }

        // allocate version independent reserved identifiers
        dynamicInitializerIdentifier = getIdentifier(dollarString + "init" + dollarString);
        assertionsDisabledInternal = getIdentifier(dollarString + "a");
        classObjectInternal = getIdentifier(dollarString + "c");
    }

    /**
     * Releases the hash table of identifiers.
     */
    static void releaseIdentifiers() {
        // release the hash table of identifiers
        discreteIdentifierMap = null;
    }

    /**
     * Compares two character arrays.
     * @param name1 The first array.
     * @param name2 The second array.
     * @return <code>true</code>, if the two names are equal; <code>false</code>, otherwise.
     */
    static boolean compare(char[] name1, char[] name2) {
        int len = name1.length;
        if (len != name2.length) {
            // arrays differ in length
            return false;
        }

        // Comparing from the last character backwards gives the same result as forwards.
        while (--len >= 0) {
            // compare a single character
            if (name1[len] != name2[len]) {
                // character mismatch encountered
                return false;
            }
        }
        return true;
    }

    /**
     * Compares two character arrays starting at specific positions.
     * @param name1 The first array.
     * @param start1 The position in the first array where to start.
     * @param name2 The second array.
     * @param start2 the position in the second array where to start.
     * @param len The number of characters to compare.
     * @return <code>true</code>, if the two names are equal; <code>false</code>, otherwise.
     */
    static boolean compare(char[] name1, int start1, char[] name2, int start2, int len) {
        // A range that reaches past either array simply returns false instead of throwing.
        // Negative starts are not checked.
        if (start1 + len > name1.length || start2 + len > name2.length) {
            // arrays not containing enough characters
            return false;
        }

        while (--len >= 0) {
            // compare a single character
            if (name1[start1 + len] != name2[start2 + len]) {
                // character mismatch encountered
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the last occurrence of a specific character within an array.
     * @param name The array to search in.
     * @param ch The character to search for.
     * @return The index of the last occurrence, or -1 if the character does not occur.
     */
    static int lastIndexOf(char[] name, char ch) {
        int len = name.length;
        // The loop ends at -1 when the character is absent, which is the documented result for no
        // match.
        while (--len >= 0 && name[len] != ch) {
        }
        return len;
    }

    /**
     * Calculates the hash value of a character array.
     * @param name The array.
     * @param start The first character to consider.
     * @param len The number of characters to use.
     * @return The calculated hash value.
     */
    private static int hashCode(char[] name, int start, int len) {
        // Characters outside identifier parts have table value 0 and add nothing, as does '@'. A
        // name made only of such characters hashes to 0.
        int hash = 0;
        while (--len >= 0) {
            // Each character adds its own value, so the hash ignores character order: two names
            // that are anagrams, such as "ab" and "ba", get the same hash and differ only in the
            // character comparison.
            hash += hashIdentifierMap[name[start + len]];
        }
        return hash;
    }

    /**
     * Calculates the hash value of a character array.
     * @param name The array.
     * @return The calculated hash value.
     */
    static int hashCode(char[] name) {
        return hashCode(name, 0, name.length);
    }

    /**
     * Calculates a random number.
     * @return The random number, never zero.
     */
    private static int Random() {
        int ret;
        do {
            // advance the linear congruential generator
            seed = seed * 19650323 + 1;
            ret = seed >> 3;
        } while (ret == 0);
        return ret;
    }

    /**
     * Returns the hash value (id) of this identifier.
     * @return The hash value (id) of this identifier.
     */
    public int hashCode() {
        // Identifiers are unique per name, so the hash serves as the id; equality stays identity.
        return hash;
    }

    /**
     * Enlarges and reorganizes the hash table of identifiers.
     * @return The new capacity of the hash table.
     */
    private static int rehashIdentifiers() {
        int cnt = discreteIdentifierMapCount;
        Identifier[] oldTable = discreteIdentifierMap;
        int oldLength = oldTable.length;
        int newLength = oldLength << 1;
        Identifier id, nid;
        Identifier[] newTable = new Identifier[newLength];
        int hash;

        for (int i = 0; i < oldLength; i++) {
            // get the entry at the current hash id
            id = oldTable[i];
            if (id != null) {
                do {
                    // decrement the number of entries left
                    --cnt;

                    // store the entry in the new list
                    nid = id.nextHashed;
                    // The new length is a power of two, so the mask picks the low bits of the
                    // stored hash as the bucket.
                    hash = id.hash & (newLength - 1);
                    // Entries are pushed onto the front of each new chain, which reverses the
                    // order of entries that land in the same bucket.
                    id.nextHashed = newTable[hash];
                    newTable[hash] = id;

                    // get the next entry
                    id = nid;
                } while (id != null);

                // The loop stops early once every counted entry has been moved. The count can
                // exceed the real number of entries, in which case the whole old table is still
                // scanned.
                if (cnt == 0) {
                    break;
                }
            }
        }

        // update the identifier table
        discreteIdentifierMap = newTable;

        // return the new capacity of the hash table
        return newLength;
    }

    /**
     * Allocates a new identifier or returns an existing identifier matching a
     * given name.
     * @param name The name of the identifier to return.
     * @param start The first character of the identifier.
     * @param len The number of characters of the identifier.
     * @param useName Indicates whether <code>name</code> can be used for
     * the identifier.
     * @param hash The hash value of the specified name.
     * @return The identifier with the specified name.
     */
    private static Identifier lookupIdentifier(char[] name, int start, int len, boolean useName, int hash) {
        // search the identifier table for the specified name
        int length = discreteIdentifierMap.length;
        int count = discreteIdentifierMapCount;
        Identifier id;

        // The table grows only while its length is below 1 << 21; past that it stops doubling and
        // chains simply get longer. The check reads the count before this lookup, so a table of
        // 1024 doubles when count exceeds 768.
        if (length < (1 << 21) && count > length - (length >> 2)) {
            // value above load factor of 3/4
            length = rehashIdentifiers();
        }

        // update the identifier count
        discreteIdentifierMapCount = count + 1;

        // calculate the hash value and get the first entry in the list
        id = discreteIdentifierMap[hash & (length - 1)];
        while (true) {
            if (id == null) {
                // no entry found - create and initialize a new identifier for this name
                if (!useName || start != 0 || len != name.length) {
                    // allocate a new identifier name based on the passed values
                    char[] buffer = new char[len];
                    while (--len >= 0) {
                        buffer[len] = name[start + len];
                    }
                    name = buffer;
                }

                // allocate the identifier
                id = new Identifier(name, hash);

                // add the identifier to the front of the list
                hash &= (length - 1);
                id.nextHashed = discreteIdentifierMap[hash];
                discreteIdentifierMap[hash] = id;
                break;
            }

            // Matching hash and length are checked before the character comparison so that most
            // mismatches are rejected without touching the characters. Equal hashes alone prove
            // nothing, because the hash is an order-independent sum.
            if (id.hash == hash && id.name.length == len && compare(name, start, id.name, 0, len)) {
                // identifier found with the same name exists
                break;
            }

            // get the next entry
            id = id.nextHashed;
        }

        // return the identifier with the matching name
        return id;
    }

    /**
     * Returns an identifier with the associated name.
     * @param name The name of the identifier.
     * @param start The first character of the identifier.
     * @param len The number of characters of the identifier.
     * @param hash The hash value of the specified name.
     * @return The identifier with the associated name.
     */
    static Identifier getIdentifier(char[] name, int start, int len, int hash) {
        // The caller supplies the hash and it must equal hashCode of the same slice; otherwise an
        // equal name is not found and a duplicate identifier is created. The slice is always
        // copied.
        return lookupIdentifier(name, start, len, false, hash);
    }

    /**
     * Returns an identifier with the associated name.
     * @param name The name of the identifier.
     * @param start The first character of the identifier.
     * @param end The position after the last character of the identifier.
     * @return The identifier with the associated name.
     */
    static Identifier getIdentifier(char[] name, int start, int end) {
        int len = end - start;
        int hash = hashCode(name, start, len);

        // The array is copied only if the slice does not cover the whole array.
        return lookupIdentifier(name, start, len, true, hash);
    }

    /**
     * Returns an identifier with the associated name.
     * @param name The name of the identifier.
     * @return The identifier with the associated name.
     */
    static Identifier getIdentifier(char[] name) {
        int hash = hashCode(name);

        // The array itself becomes the name of any new identifier and is not copied, so the caller
        // must not change it afterwards.
        return lookupIdentifier(name, 0, name.length, true, hash);
    }

    /**
     * Returns an identifier with the associated name.
     * @param s The name of the identifier.
     * @return The identifier with the associated name.
     */
    static Identifier getIdentifier(String s) {
        char[] name = s.toCharArray();

        int hash = hashCode(name);

        return lookupIdentifier(name, 0, name.length, true, hash);
    }

    /**
     * Returns the string representation of this identifier.
     * @return The string representation of this identifier.
     */
    public String toString() {
        // return a new string with the allocated characters
        return new String(name);
    }

    /**
     * Next identifier in the same hash bucket chain.
     */
    private Identifier nextHashed;

    /** The hash value of this Identifier */
    int hash;

    /** The name of this Identifier */
    char[] name;

    /** dollar */
    static String dollarString;
    static char dollarCharacter;
}
