package oracle.javatools.assembly;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
  * Factory for handling arrays of ints in a variable length format.  The lower 7 bits
  * of each byte hold the data, every byte but the final one has the high bit set, and
  * the final byte is marked by the high bit clear.
  *
  */
public class VariableLengthIntArrayFactory extends ObjectFactory
{
  /** Singleton instance */
  public static final VariableLengthIntArrayFactory VARIABLE_LENGTH_INT_ARRAY_FACTORY = 
    new VariableLengthIntArrayFactory();
  
    private VariableLengthIntArrayFactory()
    {
    }
  
    /**
     * Get the code for this object's factory.
     * 
     * @return Factory code.
     */ 
    public byte getObjectCode()
    {
      return OBJECT_CODE;
    }
  
    /**
     * Assemble an array of ints written in the variable length format.
     */
    public Object assembleImpl(DataInput input) 
      throws IOException, AssemblyException
    {
        // Read the number of integers in the array.
        int len = readVariableLengthInt(input);

        // A length with the top bit set decodes as negative, so it is rejected before sizing the
        // array.
        if (len < 0)
        {
          throw new IOException("Invalid int array length: " + len);
        }

        // Create an array for the integers, growing it as the values arrive.
        int[] array = new int[Math.min(len, INITIAL_CAPACITY)];
        
        // Read the ints in.
        for (int i=0; i<len; i++) 
        {
          // The array starts at most INITIAL_CAPACITY and doubles, capped at len, so a bad length
          // cannot force one huge allocation up front.
          if (i == array.length)
          {
            array = Arrays.copyOf(array,
              (int) Math.min((long) len, array.length * 2L));
          }
          array[i] = readVariableLengthInt(input); 
        }
        return array;
    }
  
  /**
   * Disassemble an array of ints into the variable length format.
   */
  public void disassembleImpl(Object object, DataOutput output) 
    throws IOException, ClassCastException, AssemblyException
  {
    int[] array = (int[])object;
    
    // Write the number of integers in the array.
    int len = array.length;
    writeVariableLengthInt(output, len);
    
    // Write out the array value.
    for (int i=0; i<len;i++ )
      writeVariableLengthInt(output, array[i]);
  }

  /**
   * Code for the factory that can assemble this object.
   */
  private static final byte OBJECT_CODE = (byte) 0x8a;

  private static final int INITIAL_CAPACITY = 1024;

  /**
   * Write out an integer using a variable length encoding where only the necessary bytes
   * are written out.
   * @param output the DataOutput to write to
   * @param v the int to write
   * @throws IOException should anything from the DataOutput go wrong
   */
  public static final void writeVariableLengthInt(DataOutput output, int v) throws IOException
  {
    // An int needs at most 5 groups of 7 bits (35 bits cover 32), written most significant group
    // first.
    final int maxlen = 5;
    
    boolean written = false;
    for (int index=0; index < maxlen; index++)
    {
      // Shifts run 28, 21, 14, 7, 0; at 28 the mask keeps only the top 4 bits that exist.
      int shift = 7 * (maxlen-1-index);
      int mask = 127 << shift;
      int b = v & mask;
      byte buffer = (byte)(b >>> shift);
      if (index != (maxlen - 1))
        buffer = (byte)(buffer | (~0x7F));
      // A byte equal to Byte.MIN_VALUE is a continuation byte with no data bits; such leading
      // bytes are skipped until the first non-empty group, so 5 encodes as one byte, 0x05.
      if (buffer != Byte.MIN_VALUE)
        written = written || true;
      if (written)
        output.writeByte(buffer);
    }
  }
  
  /**
   * Read back in an integer written with the variable length encoding.
   * @param input The DataInput source to read from
   * @return an integer
   * @throws IOException on errors when reading from the DataInput
   */
  public static final int readVariableLengthInt(DataInput input) throws IOException
  {
    int v = 0;
    byte buffer;
    do {
      // Each byte adds 7 bits on the right, matching the most-significant-first order of the
      // writer; e.g. 0x81 0x00 gives 128.
      buffer = input.readByte();
      int value = buffer & 0x7F;
      v = v << 7;
      v = v | value;
      // keep reading until see byte with high bit clear
    } while (0 == ~(buffer | 0x7F));
    return v;
  }

};
