package oracle.ojc.compiler;

import java.io.IOException;

/**
 * A constant pool member reference entry.
 */
abstract class ConstantPoolRef extends ConstantPoolEntry
{
   /**
    * The name of the declaring class.
    */
   char[] className;

   /**
    * The name of the member.
    */
   char[] name;

   /**
    * The signature of the member.
    */
   char[] signature;

   /**
    * Index in the constant pool of the constant pool class entry for the declaring class.
    */
   short classIndex;

   /**
    * Index in the constant pool of the constant pool name and type entry.
    */
   short nameAndTypeIndex;

   /**
    * Create a new ConstantPoolRef.
    *
    * @param kind         the kind of entry
    * @param constantPool the constant pool
    * @param className    the name of the declaring class
    * @param name         the name of the member
    * @param signature    the signature of the member
    */
   ConstantPoolRef(byte kind, ConstantPool constantPool, char[] className, char[] name, char[] signature)
   {
      super(kind);
      this.className      = className;
      this.name           = name;
      this.signature      = signature;
      // The class and name-and-type entries are entered into the pool during construction, so
      // their indices are fixed before write() runs.
      this.classIndex     = constantPool.enterConstantPoolClass(className);
      this.nameAndTypeIndex = constantPool.enterConstantPoolNameAndType(name, signature);
   }

   /**
    * Write the ClassFile entry for this object to the ClassFileWriter.
    *
    * @param cfw the ClassFileWriter
    * @return always 0 (0 words on the stack used by arguments and return value)
    * @throws IOException if an I/O problem occurs during generate writing
    */
   int write(ClassFileWriter cfw) throws IOException
   {
      int wbIdx = cfw.ensureWriteBufferCapacity(5);
      byte[] wb = cfw.writeBuffer;
      // Layout is the tag, then classIndex and nameAndTypeIndex as big-endian u2 values, five
      // bytes in all.
      wb[wbIdx + 4] = (byte) nameAndTypeIndex;
      wb[wbIdx + 3] = (byte) (nameAndTypeIndex >> 8);
      wb[wbIdx + 2] = (byte) classIndex;
      wb[wbIdx + 1] = (byte) (classIndex >> 8);
      // The tag given to the constructor is written, so one writer serves every subclass such as
      // method references.
      wb[wbIdx] = tag;
      cfw.writeBufferIndex = wbIdx + 5;
      return 0;
   }

   /**
    * Get the hash code for this object.
    *
    * @return the hash code (should be same if equals() returns true)
    */
   public int hashCode()
   {
      assert(className != null && name != null && signature != null);
      if (hash == 0)
      {
         // Member references with equal class, name and signature get equal hashes; a zero sum is
         // recomputed each time.
         hash = Identifier.hashCode(className) + Identifier.hashCode(name) + Identifier.hashCode(signature);
      }
      return hash;
   }
}
