package oracle.ojc.compiler;

import java.io.IOException;

/**
 * A constant pool UTF8 entry.
 */
final class ConstantPoolUtf8 extends ConstantPoolEntry
{
   /**
    * The next ConstantPoolUtf8 in the hash table.
    */
   ConstantPoolUtf8 nextHashed;

   /**
    * The string.
    */
   char[] string;

   /**
    * Create a new ConstantPoolUtf8.
    *
    * @param string the string
    */
   ConstantPoolUtf8(char[] string)
   {
      // 1 is the class file tag of a utf8 entry
      super((byte) 1);
      this.string = string;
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
      char[] chars = string;
      // compute the length of the modified UTF-8 encoding
      int len = chars.length;
      for (int i = len; --i >= 0; )
      {
         char c;
         if ((c = chars[i]) == 0 || !(c < 0x80))
         {
            len = c < 0x800 ? len + 1 : len + 2;
         }
      }
      // The length prefix is a u2, so longer strings are reported as an error; writing still goes
      // on with a truncated length.
      if (len > 65535)
      {
         Parser parser = cfw.parser;
         parser.error(Message.errorConstantPoolTooLarge, parser.currentClassSymbol.pos, false, parser.currentClassSymbol.errorName());
      }

      int wbIdx = cfw.ensureWriteBufferCapacity(3);
      byte[] wb = cfw.writeBuffer;
      wb[wbIdx + 2] = (byte) (len);
      wb[wbIdx + 1] = (byte) (len >> 8);
      wb[wbIdx] = 1;
      cfw.writeBufferIndex = wbIdx + 3;
      for (int i = 0; i < chars.length; ++i)
      {
         // Room for the widest, three-byte form is reserved for each char before it is written.
         wbIdx = cfw.ensureWriteBufferCapacity(3);
         char c = chars[i];
         // NUL is excluded here so it falls into the two-byte branch, as modified UTF-8 requires.
         if (1 <= c && c <= 0x7f)
         {
            wb[wbIdx++] = (byte) c;
         }
         else if (c != 0 && (c < 0x80 || c > 0x7ff))
         {
            wb[wbIdx + 2] = (byte) (0x80 + (c & 0x3f));
            wb[wbIdx + 1] = (byte) (0x80 + ((c >> 6) & 0x3f));
            wb[wbIdx] = (byte) (0xe0 + ((c >> 12) & 0x0f));
            wbIdx += 3;
         }
         else
         {
            wb[wbIdx + 1] = (byte) (0x80 + (c & 0x3f));
            wb[wbIdx] = (byte) (0xc0 + ((c >> 6) & 0x1f));
            wbIdx += 2;
         }
         cfw.writeBufferIndex = wbIdx;
      }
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
         hash = Identifier.hashCode(string);
      }
      return hash;
   }
}
