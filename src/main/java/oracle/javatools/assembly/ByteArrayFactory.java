package oracle.javatools.assembly;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * Factory for handling arrays of bytes.
 */
public class ByteArrayFactory extends ObjectFactory
{
    /** Singleton instance */
    public static final ByteArrayFactory BYTE_ARRAY_FACTORY = 
      new ByteArrayFactory();
  
    private ByteArrayFactory()
    {
    }
    
    /**
     * Get the code for this object's factory.
     * 
     * @return Factory code.
     */ 
    public byte getObjectCode()
    {
      return BYTE_ARRAY_CODE;
    }
    
    /**
     * Assemble array of bytes
     * 
     * @param input Data input stream from which to read
     * @return Assembled array of bytes
     * @throws IOException If an error occurs while reading.
     * @throws AssemblyException If an error occurs during assembly
     */
    public Object assembleImpl(DataInput input) 
      throws IOException, AssemblyException
    {
        // Read the number of bytes in the array.
        int len = input.readInt();

        // A negative length would make the array size below negative and the loop meaningless, so
        // it is rejected before any allocation.
        if (len < 0)
        {
            throw new IOException("Invalid byte array length: " + len);
        }

        // Create an array for the bytes, growing it as the bytes arrive.
        byte[] array = new byte[Math.min(len, INITIAL_CAPACITY)];
        // Starting at INITIAL_CAPACITY rather than len keeps a corrupt or huge length from
        // allocating its full size before any bytes arrive; e.g. len 20000 grows 8192, 16384,
        // 20000.
        int read = 0;

        // Read the bytes in.
        while (read < len)
        {
            if (read == array.length)
            {
                // Doubling is done in long and capped at len, so the array never exceeds len and
                // the int cast cannot overflow.
                array = Arrays.copyOf(array,
                    (int) Math.min((long) len, array.length * 2L));
            }
            // readFully fills exactly the unfilled tail, so after each pass the whole array holds
            // data and read can jump to its length.
            input.readFully(array, read, array.length - read);
            read = array.length;
        }

        return array;
    }
       
    /**
     * Disassemble array of bytes
     * 
     * @param object Array of bytes to be disassembled
     * @param output Data output stream to which to write.
     * @throws IOException If an error occurs while writing.
     * @throws ClassCastException If the object is not a byte[]
     * @throws AssemblyException If an error occurs during assembly
     */
    public void disassembleImpl(Object object, DataOutput output) 
      throws IOException, ClassCastException, AssemblyException
    {
      byte[] array = (byte[]) object;
      
      // Write the number of bytes in the array.
      int len = array.length;
      // The length goes first as a 4-byte int; assembleImpl reads it back with readInt, so both
      // sides must keep this order.
      output.writeInt(len);
      
      // Write out the array value.
      output.write(array);
    }

    private static final byte BYTE_ARRAY_CODE = (byte) 0xba;

    private static final int INITIAL_CAPACITY = 8192;
};
