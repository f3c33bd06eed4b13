/*
 * Builds and looks up a synthetic inner class of an owner class that holds an int[] field for each
 * enum type it is asked about. getEnumMapClass reuses the owner's existing class of this kind or
 * makes one. getEnumConst and getMapName find the enum type's EnumDescriptor in a newest-first
 * linked list, creating it with a newly named field when absent. Each enum constant gets a number
 * from 1 in first-request order.
 */
package oracle.ojc.compiler;

import java.util.ArrayList;

final class EnumMapClassSymbol extends AnonymousClassSymbol {

    /**
     * Head of the descriptor list; searched by identity of the enum class, newest first.
     */
    EnumDescriptor enumList;

    EnumMapClassSymbol(Parser p, RawClassSymbol owner) {
        super(0, (short)4104);
        assert (p.options.targetJDKVersion >=
                150); // No enum classes for earlier targets

        superClass = p.javaLangObjectPcs;

        flags |= 0x120;

        cd.ccd.sourceFile = owner.cd.ccd.sourceFile; // reset sourceFile
        scope = owner.classScope;
        classScope =
                new ClassScope(this, owner.classScope, p);
        cd.ccd.constantPool = new ConstantPool(p);

        // Add the class into the list of classes to be resolved and checked
        p.classResolutionList.classSymbolList.add(this);

        owner.addInnerClass(this);

        getClassInitializer();
    }

    boolean isLocalInnerClass() {
        return false;
    }

    static final class EnumDescriptor {

        EnumDescriptor next;

        RawClassSymbol enumClassSymbol;

        ArrayList
            enumConstList; // A list of 'FieldSymbol' representing the enum constants in that class
        FieldSymbol enumMapField;
    }

    static EnumMapClassSymbol getEnumMapClass(Parser p,
                                              RawClassSymbol rawClassSymbol) {
        // Returns the owner's first inner class of this kind, so repeated calls share one class.
        for (TypeSymbolList tsl = rawClassSymbol.cd.innerClassList; tsl != null;
             tsl = tsl.next)
            if (tsl.typeSymbol instanceof EnumMapClassSymbol)
                return (EnumMapClassSymbol)tsl.typeSymbol;

        // Here we don't have such a class

        return new EnumMapClassSymbol(p, rawClassSymbol);
    }

    /**
     * The name is dollarString, then sm$, then level extra dollars, then the internal name with
     * '/' turned into '$', e.g. level 2 with java/util/concurrent/TimeUnit appends
     * $$java$util$concurrent$TimeUnit.
     */
    private Identifier getEnumMapName(RawClassSymbol enumClassSymbol,
                                      int level) {
        StringBuffer name =
            new StringBuffer(Identifier.dollarString +
                             "sm$");

        while (--level >= 0)
            name.append('$');

        name.append(enumClassSymbol.getInternalName());

        String nameStr = name.toString().replace('/', '$');

        return Identifier.getIdentifier(nameStr);
    }

    private FieldSymbol addNewEnumMap(RawClassSymbol enumClassSymbol) {
        // Level grows until no field of that name is in the class scope, so each clash adds one
        // more dollar.
        for (int level = 0; ; level++) {
            Identifier identifier = getEnumMapName(enumClassSymbol, level);

            FieldSymbol fieldPair =
                (FieldSymbol)classScope.lookupSpecificSymbolInScope(identifier,
                                                                    2,
                                                                    true); // Look for a field with that name

            if (fieldPair == null) {
                fieldPair =
                        new FieldSymbol(0, this, identifier,
                                        ArraySymbol.getArrayType(TypeSymbol.intSymbol,
                                                                 1),
                                        0,
                                        (short)4120,
                                        null);
                fieldPair.flags |=
                        0xffffa001;
                addField(fieldPair);
                return fieldPair;
            }
        }
    }

    private EnumDescriptor addEnumDescriptor(RawClassSymbol enumClassSymbol) {
        EnumDescriptor el = new EnumDescriptor();

        el.enumClassSymbol = enumClassSymbol;
        el.enumConstList = new ArrayList();

        el.enumMapField = addNewEnumMap(enumClassSymbol);

        // Link it
        el.next = enumList;
        enumList = el;

        return el;
    }

    int getEnumConst(RawClassSymbol enumClassSymbol,
                     FieldSymbol enumConstSymbol) {
        // Numbers are the position in enumConstList plus one, e.g. requests for A, B, then A
        // return 1, 2, 1; a new constant is appended and gets the old list size plus one.
        for (EnumDescriptor el = enumList; el != null; el = el.next) // Search by enum class
            if (el.enumClassSymbol ==
                enumClassSymbol) { // look into enumConstList first
                int cnt = el.enumConstList.size();
                for (int i = 0; i < cnt; i++)
                    if (enumConstSymbol == el.enumConstList.get(i))
                        return i +
                                1;

                el.enumConstList.add(enumConstSymbol);

                return cnt + 1; // there are no EnumConst-s with 0 ordinal
            }

        EnumDescriptor el = addEnumDescriptor(enumClassSymbol); // A new one

        el.enumConstList.add(enumConstSymbol);

        return 1;
    }

    /**
     * Returns the field name for the enum class's map, adding a descriptor and its field on the
     * first request.
     */
    char[] getMapName(RawClassSymbol enumClassSymbol) {
        for (EnumDescriptor el = enumList; el != null; el = el.next) // Search by enum class
            if (el.enumClassSymbol == enumClassSymbol)
                return el.enumMapField.identifier.name;

        // Here, there's a new enum, so let's add it

        return addEnumDescriptor(enumClassSymbol).enumMapField.identifier.name;
    }
}
