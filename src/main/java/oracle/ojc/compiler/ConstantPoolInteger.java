/*
 * Holds a CONSTANT_Integer entry, written as tag 3 plus the value in four big-endian bytes, with
 * the value itself as its hash.
 */
package oracle.ojc.compiler;

import java.io.IOException;

/** This entry represents an integral literal.
 */

final class ConstantPoolInteger extends ConstantPoolEntry
{
    ConstantPoolInteger nextHashed;
    int ival;
    
    ConstantPoolInteger(int ival)
    {
        // CONSTANT_Integer
        super((byte) 3);
        this.ival = ival;
    }

    int write(ClassFileWriter cfw) throws IOException
    {
        // E.g. ival 258 writes 3, 0, 0, 1, 2; a negative value keeps its two's-complement bytes.
        int wbIdx = cfw.ensureWriteBufferCapacity(5);
        byte[] wb = cfw.writeBuffer;
        wb[wbIdx + 4] = (byte)ival;
        wb[wbIdx + 3] = (byte)(ival >> 8);
        wb[wbIdx + 2] = (byte)(ival >> 16);
        wb[wbIdx + 1] = (byte)(ival >> 24);
        // tag.
        wb[wbIdx] = 3;
        cfw.writeBufferIndex = wbIdx + 5;
        return 0;
    }
    
    static int hashCode(int ival)
    {
        return ival;
    }
    
    public int hashCode()
    {
        // A value of 0 is never cached and is recomputed on each call.
        if (hash == 0)
            hash = hashCode(ival);
        return hash;
    }
}
