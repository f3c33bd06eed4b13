package oracle.ojc.compiler;

import java.io.IOException;

/**
 * A constant pool name and type entry.
 */
final class ConstantPoolNameAndType extends ConstantPoolEntry
{
   /**
    * The next ConstantPoolNameAndType in the hash table.
    */
   ConstantPoolNameAndType nextHashed;

   /**
    * The name.
    */
   char[] name;

   /**
    * The type.
    */
   char[] type;

   /**
    * Index in the constant pool of the constant pool utf8 entry for the name.
    */
   short nameIndex;

   /**
    * Index in the constant pool of the constant pool utf8 entry for the type.
    */
   short typeIndex;

   /**
    * Create a new ConstantPoolNameAndType.
    *
    * @param constantPool the constant pool
    * @param name         the name
    * @param type         the type
    */
   ConstantPoolNameAndType(ConstantPool constantPool, char[] name, char[] type)
   {
      // 12 is the class file tag of a name and type entry
      super((byte) 12);
      this.name      = name;
      this.type      = type;
      // Entering the utf8 entries here means they get indices before this entry is written.
      this.nameIndex = constantPool.enterConstantPoolUtf8(name);
      this.typeIndex = constantPool.enterConstantPoolUtf8(type);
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
      // The entry is five bytes: the tag, then the name index and the type index, each as a
      // big-endian u2.
      int wbIdx = cfw.ensureWriteBufferCapacity(5);
      byte[] wb = cfw.writeBuffer;
      // Bytes are filled from the end so only one capacity check is needed; index 0x0102 becomes
      // bytes 0x01, 0x02.
      wb[wbIdx + 4] = (byte) (typeIndex);
      wb[wbIdx + 3] = (byte) (typeIndex >> 8);
      wb[wbIdx + 2] = (byte) (nameIndex);
      wb[wbIdx + 1] = (byte) (nameIndex >> 8);
      wb[wbIdx] = 12;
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
      assert(name != null && type != null);
      if (hash == 0)
      {
         // A sum of zero is recomputed on every call, since zero marks the hash as not yet
         // computed.
         hash = Identifier.hashCode(name) + Identifier.hashCode(type);
      }
      return hash;
   }
}
