/*
 * Holds a class-file CONSTANT_Class entry: tag 7 followed by the big-endian two-byte index of the
 * Utf8 entry naming the class. The name constructor enters that Utf8 entry in the pool itself,
 * while the index-only constructor leaves className null, so hashCode asserts it is used only on
 * named entries.
 */
package oracle.ojc.compiler;

import java.io.IOException;

/** This entry represents a class type. It stores the index of the Utf8
 *  constant holding the class name.
 */

final class ConstantPoolClass extends ConstantPoolEntry
{
    ConstantPoolClass nextHashed;
    char[] className;
    short nameIndex;
    
    ConstantPoolClass(ConstantPool constantPool, char[] className)
    {
        // CONSTANT_Class
        super((byte) 7);
        this.className = className;
        nameIndex = constantPool.enterConstantPoolUtf8(className);
    }
    
    ConstantPoolClass(short nameIndex)
    {
        // CONSTANT_Class
        super((byte) 7);
        this.nameIndex = nameIndex;
    }
    
    int write(ClassFileWriter cfw) throws IOException
    {
        // E.g. nameIndex 0x0102 writes bytes 7, 1, 2, and the write index then moves past all
        // three.
        int wbIdx = cfw.ensureWriteBufferCapacity(3);
        byte[] wb = cfw.writeBuffer;
        wb[wbIdx + 2] = (byte)nameIndex;
        wb[wbIdx + 1] = (byte)(nameIndex >> 8);
        // tag.
        wb[wbIdx] = 7;
        cfw.writeBufferIndex = wbIdx + 3;
        return 0;
    }
    
    public int hashCode()
    {
        assert(className != null);
        if (hash == 0)
            hash = Identifier.hashCode(className);
        return hash;
    }
}
