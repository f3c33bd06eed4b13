/*
 * Holds a CONSTANT_Double entry as a double's raw 64-bit pattern, written as tag 6 plus eight
 * big-endian bytes, nine in all.
 */
package oracle.ojc.compiler;

import java.io.IOException;

/** This entry represents a double literal.
 */

final class ConstantPoolDouble extends ConstantPoolEntry
{
    ConstantPoolDouble nextHashed;
    long bits;
    
    ConstantPoolDouble(long bits)
    {
        // CONSTANT_Double
        super((byte) 6);
        this.bits = bits;
    }

    int write(ClassFileWriter cfw) throws IOException
    {
        int wbIdx = cfw.ensureWriteBufferCapacity(9);
        byte[] wb = cfw.writeBuffer;
        wb[wbIdx + 8] = (byte)bits;
        wb[wbIdx + 7] = (byte)(bits >> 8);
        wb[wbIdx + 6] = (byte)(bits >> 16);
        wb[wbIdx + 5] = (byte)(bits >> 24);
        wb[wbIdx + 4] = (byte)(bits >> 32);
        wb[wbIdx + 3] = (byte)(bits >> 40);
        wb[wbIdx + 2] = (byte)(bits >> 48);
        wb[wbIdx + 1] = (byte)(bits >> 56);
        // tag.
        wb[wbIdx] = 6;
        cfw.writeBufferIndex = wbIdx + 9;
        // Returns 1, where the four-byte Float and Integer entries return 0.
        return 1;
    }
    
    static int hashCode(long bits)
    {
        // Adds the low and high 32-bit halves, e.g. bits 0x0000000300000004 give 4 + 3 = 7; the
        // static form needs no entry.
        return (int)bits + (int)(bits >> 32);
    }
    
    public int hashCode()
    {
        if (hash == 0)
            hash = hashCode(bits);
        return hash;
    }
}
