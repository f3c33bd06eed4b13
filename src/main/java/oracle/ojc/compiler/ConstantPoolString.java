package oracle.ojc.compiler;

import java.io.IOException;

/**
 * A constant pool string entry.
 */
final class ConstantPoolString extends ConstantPoolEntry
{
   /**
    * The next ConstantPoolString in the hash table.
    */
   ConstantPoolString nextHashed;

   /**
    * The String.
    */
   char[] string;

   /**
    * Index in the constant pool of the ConstantPoolUtf8 entry for the string.
    */
   short strIndex;

   /**
    * Create a new ConstantPoolString.
    *
    * @param constantPool the constant pool
    * @param string       the String
    */
   ConstantPoolString(ConstantPool constantPool, char[] string)
   {
      // 8 is the class file tag of a string entry
      super((byte) 8);
      this.string = string;
      this.strIndex = constantPool.enterConstantPoolUtf8(string);
   }

   /**
    * Create a new ConstantPoolString.
    *
    * @param strIndex index of the ConstantPoolUtf8 entry in the constant pool which contains the string
    */
   ConstantPoolString(short strIndex)
   {
      // This form leaves string null, so hashCode() would fail its assertion; such an entry relies
      // on the index alone.
      super((byte) 8);
      this.strIndex = strIndex;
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
      int wbIdx = cfw.ensureWriteBufferCapacity(3);
      byte[] wb = cfw.writeBuffer;
      // Writes the tag 8 and the big-endian u2 index of the utf8 entry, three bytes in total.
      wb[wbIdx + 2] = (byte) strIndex;
      wb[wbIdx + 1] = (byte) (strIndex >> 8);
      wb[wbIdx]     = 8;
      cfw.writeBufferIndex = wbIdx + 3;
      return 0;
   }

   /**
    * Get the hash code for this object.
    *
    * @return the hash code (should be same if equals() returns true)
    */
   public int hashCode()
   {
      assert(string != null);
      if (hash == 0)
      {
         // Hash depends only on the characters, so equal strings meet in the same bucket.
         hash = Identifier.hashCode(string);
      }
      return hash;
   }
}
