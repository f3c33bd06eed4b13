/*
 * A CONSTANT_InterfaceMethodref entry; ConstantPoolRef receives tag 11 and the pool, class name,
 * method name and signature.
 */
package oracle.ojc.compiler;

/** This entry represents an interface method reference.
 */

final class ConstantPoolInterfaceMethodRef extends ConstantPoolRef
{
    ConstantPoolInterfaceMethodRef nextHashed;
    
    ConstantPoolInterfaceMethodRef(ConstantPool constantPool, char[] className, char[] methodName, char[] signature)
    {
        // CONSTANT_InterfaceMethodref
        super((byte) 11, constantPool, className, methodName, signature);
    }
}
