package oracle.ojc.compiler;

/**
 * A constant pool method reference entry.
 */
final class ConstantPoolMethodRef extends ConstantPoolRef
{
   /**
    * The next ConstantPoolMethodRef in the hash table.
    */
   ConstantPoolMethodRef nextHashed;

   /**
    * Create a new ConstantPoolMethodRef.
    *
    * @param constantPool the constant pool
    * @param className    the name of the declaring class
    * @param methodName   the name of the method
    * @param signature    the signature of the method
    */
   ConstantPoolMethodRef(ConstantPool constantPool, char[] className, char[] methodName, char[] signature)
   {
      // 10 is the class file tag of a method reference
      super((byte) 10, constantPool, className, methodName, signature);
   }
}
