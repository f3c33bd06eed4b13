package oracle.ojc.compiler;

import java.io.IOException;

/** This class represents a constant pool entry base class.
 */

abstract class ConstantPoolEntry
{
    // Tag.
    byte tag;
    // Index in pool.
    short index;
    // Hash
    int hash;
    
    ConstantPoolEntry(byte tag)
    {
        this.tag = tag;
    }
    
    /**
     * Writes the entry and returns how many extra pool slots it uses, 1 for long and double.
     */
    abstract int write(ClassFileWriter cfw) throws IOException;
}
