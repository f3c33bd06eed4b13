package oracle.ojc.compiler;

/**
 * An intersection type, formed from a class type and a list of interface
 * types.
 * 
 * @see RawClassSymbol
 * @see ParameterizedClassSymbol
 */
final class IntersectionType extends ClassSymbol {

    // This is the "first" type listed in the intersection type.
    ClassSymbol superClass;

    // These are the other types listed in the intersection type.
    ImplementationList interfaces;

    /**
     * The super call gets placeholder values; the member types live only in superClass and
     * interfaces.
     */
    IntersectionType(ClassSymbol superClass, ImplementationList interfaces) {
        super(0, null, (byte)10, (short)0, null);
        this.superClass = superClass;
        this.interfaces = interfaces;
    }

    // an Intersection type is never erroneous.
    boolean isErroneous() {
        return false;
    }

    /**
     * True if the given type equals the class part or any listed interface, so the check is
     * membership, not structural equality.
     */
    boolean equalTo(TypeSymbol typeSymbol, TypeSymbol recursionCheck) {
        if (superClass.equalTo(typeSymbol, recursionCheck)) {
            return true;
        }
        ImplementationList impl = interfaces;
        while (impl != null) {
            if (impl.interfaceSymbol.equalTo(typeSymbol, recursionCheck)) {
                return true;
            }
            impl = impl.next;
        }
        return false;
    }

    boolean isIntersectionType() {
        return true;
    }

    /**
     * An intersection has no single raw class, and callers must never ask for one; the assert
     * fails if assertions are on.
     */
    RawClassSymbol getClassSymbol() {
        assert false;
        return null;
    }

    ClassSymbol getSuperClassSymbol() {
        return superClass;
    }

    ImplementationList getImplementationList() {
        return interfaces;
    }

    void checkForOutOfPackageInnerClasses(ConstantPool constantPool,
                                          RawClassSymbol outerClass) {
        assert false;
    }

    /**
     * The superClass part and the interface list are both searched.
     */
    boolean implementsInterface(ClassSymbol interfaceClass) {
        return implementsInterface(interfaceClass, null);
    }

    boolean implementsInterface(ClassSymbol interfaceClass,
                                TypeSymbol recursionCheck) {
        if (superClass.implementsInterface(interfaceClass, recursionCheck)) {
            return true;
        }
        ImplementationList impl = interfaces;
        while (impl != null) {
            if (impl.interfaceSymbol.implementsInterface(interfaceClass,
                                                         recursionCheck)) {
                return true;
            }
            impl = impl.next;
        }
        return false;
    }
}
