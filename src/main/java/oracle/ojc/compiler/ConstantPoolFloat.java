/*
 * Holds a CONSTANT_Float entry as a float's raw 32-bit pattern, written as tag 4 plus four
 * big-endian bytes.
 */
package oracle.ojc.compiler;

import java.io.IOException;

/** This entry represents a float literal.
 */

final class ConstantPoolFloat extends ConstantPoolEntry
{
    ConstantPoolFloat nextHashed;
    int bits;
    
    ConstantPoolFloat(int bits)
    {
        // CONSTANT_Float
        super((byte) 4);
        this.bits = bits;
    }

    int write(ClassFileWriter cfw) throws IOException
    {
        // E.g. bits 0x01020304 write 4, 1, 2, 3, 4.
        int wbIdx = cfw.ensureWriteBufferCapacity(5);
        byte[] wb = cfw.writeBuffer;
        wb[wbIdx + 4] = (byte)bits;
        wb[wbIdx + 3] = (byte)(bits >> 8);
        wb[wbIdx + 2] = (byte)(bits >> 16);
        wb[wbIdx + 1] = (byte)(bits >> 24);
        // tag.
        wb[wbIdx] = 4;
        cfw.writeBufferIndex = wbIdx + 5;
        return 0;
    }
    
    static int hashCode(int bits)
    {
        // The hash is the pattern itself; a zero result is not cached, so hashCode recomputes it
        // on each call.
        return bits;
    }
    
    public int hashCode()
    {
        if (hash == 0)
            hash = hashCode(bits);
        return hash;
    }
}
