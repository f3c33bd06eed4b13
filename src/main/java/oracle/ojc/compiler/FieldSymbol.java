package oracle.ojc.compiler;

// Class used to represent fields at the symbol table level.
final class FieldSymbol extends VariableSymbol
{
    // * * * * * * * * * * * * * Other instance fields * * * * * * * * * * * *

    FieldSymbol nextInClass;
    RawClassSymbol definingClass;
    Expression initializer;
    int index;                  // the field index

    /**
     * Flag bits from this set; the 0x2000, 0x4000 and 0x8000 bits are tracking state, the low bits
     * are properties.
     */
    short flags;
    static final short FVSF_NONE                 = 0x0000;
    static final short FVSF_SYNTHETIC	         = 0x0001;
    static final short FVSF_CONSTANTVALUE        = 0x0002;
    static final short FVSF_INITIALIZER_CHECKED	 = 0x0004;
    static final short FVSF_DEPRECATED           = 0x0008;
    static final short FVSF_FINALLOCAL		 = 0x0010;
    static final short FVSF_THISDOLLARFIELD      = 0x0020;
    static final short FVSF_USED                 = 0x2000;
    static final short FVSF_POSSIBLYASSIGNED     = 0x4000;
    /**
     * The cast is needed because 0x8000 is outside the positive short range and so has the sign
     * bit set.
     */
    static final short FVSF_DEFINITELYASSIGNED   = (short) 0x8000;

    // * * * * * * * * * * * * * Shared empty objects * * * * * * * * * * * *

    static FieldSymbol errorField;

    // *** Instance methods ***

    /////////
    // toString
    /////////

    public String toString()
    {
	StringBuffer sb = new StringBuffer(definingClass.toString());
	sb.append('.');
	sb.append(identifier.toString());
	return sb.toString();
    }

    //////////////
    // isDeprecated
    //////////////

    boolean isDeprecated()
    {
	return (flags & FieldSymbol.FVSF_DEPRECATED) != 0;
    }

    //////////////
    // isSynthetic
    //////////////

    boolean isSynthetic()
    {
	return (flags & FieldSymbol.FVSF_SYNTHETIC) != 0;
    }

    ////////////
    // deprecate
    ////////////

    void deprecate()
    {
	flags |= FieldSymbol.FVSF_DEPRECATED;
    }

    //////////
    // kindName
    //////////

    String kindName() { return Message.fieldString; }

    //////////////
    // isErroneous
    //////////////

    boolean isErroneous()
    {
	// A field counts as erroneous when either its class or its type is, so one error does not
	// cascade.
	return
	    definingClass.isErroneous() ||
	    type.isErroneous();
    }

    ///////////
    // errorName
    ///////////

    String errorName()
    {
	// For a final local copied into a field, print only the part of
	// the name after the last $ character.
	if ((flags & FieldSymbol.FVSF_FINALLOCAL) != 0) {
	    String name = identifier.toString();
	    return new StringBuffer().append(Message.variableString).append(" ").
		append(name.substring(name.lastIndexOf(Identifier.dollarCharacter) + 1)).
		toString();
	}
	return super.errorName();
    }

    ///////////////
    // isAccessible
    ///////////////

    // Checks if this field is accessible from the fromClass when accessed
    // as a member of instClass (see JLS 6.6).
    //
    // 'instClass' must be the instance class as described in JLS.
    // For example, if the field is inherited in type B from
    // class A, but the field is accessed as a member of a class
    // S, which is a subclass of B (but not of A) in a different
    // package, the field access is not allowed.
    //
    boolean isAccessible(ClassSymbol fromClass, ClassSymbol instClass)
    {
	// Check that the instance class is accessible from 'fromClass'.
	if (!instClass.isAccessible(fromClass)) {
	    return false;
	}

	// The low three access bits hold at most one of public, private or protected; none set means
	// package access, which falls through to the last check.
	switch(access & 7) {
	case ClassSymbol.ACC_PUBLIC:
	    // No problem: public access
	    return true;

	case ClassSymbol.ACC_PRIVATE:
	    // No problem if in same class
	    return (definingClass.equalTo(fromClass) &&
		    definingClass.equalTo(instClass));

	case ClassSymbol.ACC_PROTECTED:
	    // Allowed if in same class or in an inheriting class or in same
            // package
	    if (!definingClass.equalTo(fromClass) &&
                !definingClass.isSuperclass(fromClass)) {
                // The break leaves the switch for the same-package test, since protected also
                // grants package access.
                break;
            }
	    // A static field is always accessible here; an instance field
	    // only if the access is via fromClass or one of its subclasses.
	    if ((access & ClassSymbol.ACC_STATIC) != 0 ||
                fromClass.equalTo(instClass) ||
                fromClass.isSuperclass(instClass)) {
                // An instance protected field reached through an unrelated instClass falls
                // through, so it can still pass when the packages match.
                return true;
            }
        }

        // Default access is always ok if in same package:
        return definingClass.inSamePackage(fromClass);
    }

    //////////////////////
    // getAnnotationTarget
    //////////////////////

    byte getAnnotationTarget() { return 2; }

    //////////////
    // depInfoName
    //////////////

    public String depInfoName()
    {
        return identifier.toString();
    }

    // * * * * * * * * * * * * * Package  methods * * * * * * * * * * * * * * *

    ///////////////////
    // initializeStatics
    ///////////////////

    static void initializeStatics()
    {
        errorField = new FieldSymbol();
    }

    /////////////////
    // releaseStatics
    /////////////////

    static void releaseStatics()
    {
        errorField = null;
    }


    ////////
    // Constructors
    ////////

    private FieldSymbol()
    {
	// Builds the shared errorField placeholder, which has no position, name, type or defining
	// class.
	super((byte) 2, 0, null, null, 0,
	      (short)0, null);
    }

    FieldSymbol(int pos, RawClassSymbol definingClass,
                Identifier identifier, TypeSymbol type, int typeModifierPos,
                short access, Annotation annotations)
    {
	super((byte) 2, pos, identifier, type,
              typeModifierPos, access, annotations);
	this.definingClass = definingClass;
    }

    /////////////////
    // involvesGenerics
    /////////////////
    boolean involvesGenerics()
    {
        return type.involvesGenerics();
    }

    ////////////////////
    // getFieldSignature
    ////////////////////
    char[] getFieldSignature()
    {
        return type.getGenericSignature();
    }

} // end of class FieldSymbol
