/*
 * A CONSTANT_Fieldref entry; ConstantPoolRef receives tag 9 and the pool, class name, field name
 * and signature.
 */
package oracle.ojc.compiler;

/** This entry represents a field reference.
 */

final class ConstantPoolFieldRef extends ConstantPoolRef
{
    ConstantPoolFieldRef nextHashed;
    
    ConstantPoolFieldRef(ConstantPool constantPool, char[] className, char[] fieldName, char[] signature)
    {
        // CONSTANT_Fieldref
        super((byte) 9, constantPool, className, fieldName, signature);
    }
}
