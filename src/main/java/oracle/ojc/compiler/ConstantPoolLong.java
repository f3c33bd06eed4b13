/*
 * Holds a CONSTANT_Long entry, written as tag 5 plus the value in eight big-endian bytes, nine in
 * all.
 */
package oracle.ojc.compiler;

import java.io.IOException;

/** This entry represents a long literal.
 */

final class ConstantPoolLong extends ConstantPoolEntry
{
    ConstantPoolLong nextHashed;
    long lval;
    
    ConstantPoolLong(long lval)
    {
        // CONSTANT_Long
        super((byte) 5);
        this.lval = lval;
    }
    
    int write(ClassFileWriter cfw) throws IOException
    {
        int wbIdx = cfw.ensureWriteBufferCapacity(9);
        byte[] wb = cfw.writeBuffer;
        wb[wbIdx + 8] = (byte)lval;
        wb[wbIdx + 7] = (byte)(lval >> 8);
        wb[wbIdx + 6] = (byte)(lval >> 16);
        wb[wbIdx + 5] = (byte)(lval >> 24);
        wb[wbIdx + 4] = (byte)(lval >> 32);
        wb[wbIdx + 3] = (byte)(lval >> 40);
        wb[wbIdx + 2] = (byte)(lval >> 48);
        wb[wbIdx + 1] = (byte)(lval >> 56);
        // tag.
        wb[wbIdx] = 5;
        cfw.writeBufferIndex = wbIdx + 9;
        // Returns 1, like ConstantPoolDouble, where the four-byte entries return 0.
        return 1;
    }
    
    static int hashCode(long lval)
    {
        // Sums the low and high 32-bit halves, e.g. lval 0x100000002 gives 2 + 1 = 3; a sum of 0
        // is not cached.
        return (int)lval + (int)(lval >> 32);
    }
    
    public int hashCode()
    {
        if (hash == 0)
            hash = hashCode(lval);
        return hash;
    }
}
