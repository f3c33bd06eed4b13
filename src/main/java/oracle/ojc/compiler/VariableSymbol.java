package oracle.ojc.compiler;

//
// Base class of the symbols that name a variable: fields, method parameters and local
// variables.
//
abstract class VariableSymbol extends Symbol
{
    TypeSymbol type;            // the declared type
    int tpos;                   // position of the type (and modifiers) in the source
    short access;               // modifiers
    Annotation annotation;      // the annotations on the declaration, or null

    VariableSymbol(byte kind, int pos, Identifier identifier, TypeSymbol type,
                   int tpos, short access, Annotation annotation)
    {
	super(kind, pos, identifier);
	this.type = type;
	this.tpos = tpos;
	this.access = access;
	this.annotation = annotation;
    }

    // A variable is erroneous when its type is, so one error does not cascade.
    boolean isErroneous()
    {
	return type.isErroneous();
    }

    // The JVM signature of a variable is that of its type.
    char[] getSignature()
    {
	return type.getSignature();
    }

    Annotation getAnnotations()
    {
	return annotation;
    }
}
