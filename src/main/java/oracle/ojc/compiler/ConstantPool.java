package oracle.ojc.compiler;

import java.io.IOException;
import java.util.ArrayList;

//
// "ConstantPool" manages the Constant Pool.
//

final class ConstantPool {
    static final byte
	CONSTANT_Utf8 = 1,
	CONSTANT_Integer = 3,
	CONSTANT_Float = 4,
	CONSTANT_Long = 5,
	CONSTANT_Double = 6,
	CONSTANT_Class = 7,
	CONSTANT_String = 8,
	CONSTANT_Fieldref = 9,
	CONSTANT_Methodref = 10,
	CONSTANT_InterfaceMethodref = 11,
	CONSTANT_NameAndType = 12;

    private static final int
	CONSTANTPOOL_INTEGER_HASHTABLESIZE = 0x00000080,
	CONSTANTPOOL_LONG_HASHTABLESIZE = 0x00000020,
	CONSTANTPOOL_FLOAT_HASHTABLESIZE = 0x00000020,
	CONSTANTPOOL_DOUBLE_HASHTABLESIZE = 0x00000020,
	CONSTANTPOOL_STRING_HASHTABLESIZE = 0x00000040,
	CONSTANTPOOL_FIELDREF_HASHTABLESIZE = 0x00000100,
	CONSTANTPOOL_INTERFACEMETHODREF_HASHTABLESIZE = 0x00000040,
	CONSTANTPOOL_METHODREF_HASHTABLESIZE = 0x00000100,
	CONSTANTPOOL_CLASS_HASHTABLESIZE = 0x00000080,
	CONSTANTPOOL_NAMEANDTYPE_HASHTABLESIZE = 0x00000100,
	CONSTANTPOOL_UTF8_HASHTABLESIZE = 0x00000100;

    ConstantPoolClass[] constantPoolClassHashTable;
    int constantPoolClassHashTableCount;
    private ConstantPoolFieldRef[] constantPoolFieldRefHashTable;
    private int constantPoolFieldRefHashTableCount;
    private ConstantPoolMethodRef[] constantPoolMethodRefHashTable;
    private int constantPoolMethodRefHashTableCount;
    private ConstantPoolInterfaceMethodRef[] constantPoolInterfaceMethodRefHashTable;
    private int constantPoolInterfaceMethodRefHashTableCount;
    private ConstantPoolNameAndType[] constantPoolNameAndTypeHashTable;
    private int constantPoolNameAndTypeHashTableCount;
    private ConstantPoolString[] constantPoolStringHashTable;
    private int constantPoolStringHashTableCount;
    private ConstantPoolUtf8[] constantPoolUtf8HashTable;
    private int constantPoolUtf8HashTableCount;
    private ConstantPoolInteger[] constantPoolIntegerHashTable;
    private int constantPoolIntegerHashTableCount;
    private ConstantPoolLong[] constantPoolLongHashTable;
    private int constantPoolLongHashTableCount;
    private ConstantPoolFloat[] constantPoolFloatHashTable;
    private int constantPoolFloatHashTableCount;
    private ConstantPoolDouble[] constantPoolDoubleHashTable;
    private int constantPoolDoubleHashTableCount;

    /**
     * This is also the count written to the class file. It is always one past the last slot used,
     * counting the second slot of longs and doubles.
     */
    private int constantPoolIndex; // next valid constant pool index
    /**
     * This list holds one element per pool slot, including index 0 and the null filler after each
     * long or double.
     */
    private ArrayList constantPoolVector;

    Parser parser;
    TypeSymbolList outOfPackageInnerClassList;

    ConstantPool(Parser parser) {
	this.parser = parser;
	constantPoolClassHashTable = new ConstantPoolClass[CONSTANTPOOL_CLASS_HASHTABLESIZE];
	constantPoolFieldRefHashTable = new ConstantPoolFieldRef[CONSTANTPOOL_FIELDREF_HASHTABLESIZE];
	constantPoolMethodRefHashTable = new ConstantPoolMethodRef[CONSTANTPOOL_METHODREF_HASHTABLESIZE];
	constantPoolInterfaceMethodRefHashTable = new ConstantPoolInterfaceMethodRef[CONSTANTPOOL_INTERFACEMETHODREF_HASHTABLESIZE];
	constantPoolNameAndTypeHashTable = new ConstantPoolNameAndType[CONSTANTPOOL_NAMEANDTYPE_HASHTABLESIZE];
	constantPoolStringHashTable = new ConstantPoolString[CONSTANTPOOL_STRING_HASHTABLESIZE];
	constantPoolUtf8HashTable = new ConstantPoolUtf8[CONSTANTPOOL_UTF8_HASHTABLESIZE];
	constantPoolIntegerHashTable = new ConstantPoolInteger[CONSTANTPOOL_INTEGER_HASHTABLESIZE];
	constantPoolLongHashTable = new ConstantPoolLong[CONSTANTPOOL_LONG_HASHTABLESIZE];
	constantPoolFloatHashTable = new ConstantPoolFloat[CONSTANTPOOL_FLOAT_HASHTABLESIZE];
	constantPoolDoubleHashTable = new ConstantPoolDouble[CONSTANTPOOL_DOUBLE_HASHTABLESIZE];
        // constantPoolIndex starts at 1
	constantPoolVector = new ArrayList();
	// Slot 0 is never a real entry, so a null placeholder lets list position match pool index from
	// the start.
	constantPoolVector.add(null);
	constantPoolIndex = 1;
    }

    /**
     * This doubles the bucket array and relinks every entry into its new bucket. Each entry's
     * hashCode() must equal the hash its enter method computes from the same fields, or later
     * lookups will miss entries that were moved. The method returns the new length so the caller
     * can mask with it.
     */
    private int rehashConstantPoolClass() {
        int cnt = constantPoolClassHashTableCount;
	ConstantPoolClass[] t = constantPoolClassHashTable;
	int l = t.length;
	int ns = l << 1;
	ConstantPoolClass[] nt = new ConstantPoolClass[ns];

	for (int i = 0; i < l; i++) {
	    ConstantPoolClass cpe = t[i];
	    if (cpe != null) {
		do {
		    // cnt counts down over the entries moved. When it reaches zero, every entry has been
		    // placed and the remaining buckets must be empty, so the scan stops early.
		    cnt--;
		    ConstantPoolClass ncpe = cpe.nextHashed;
		    int h = cpe.hashCode() & (ns - 1);
		    // New entries are pushed on the front of the new chain, so the order of entries within
		    // a chain is not kept. Lookup does not depend on that order.
		    cpe.nextHashed = nt[h];
		    nt[h] = cpe;
		    cpe = ncpe;
		} while (cpe != null);
		if (cnt == 0)
		    break;
	    }
	}
	constantPoolClassHashTable = nt;
	return ns;
    }

    // enter into constant pool if not already there, and get the index of entry
    short enterConstantPoolClass(char[] className) {
	int cnt = constantPoolClassHashTableCount; // number of entries
	int cl = constantPoolClassHashTable.length; // current size
	// Tables grow once more than three quarters full. For example, at length 128 the test is cnt >
	// 96.
	if (cnt > cl - (cl >> 2))
	    // rehash when 3/4 full
	    cl = rehashConstantPoolClass();
	// Masking with length-1 picks a bucket only because every table length is a power of two. The
	// starting sizes are powers of two, and rehash only ever doubles them.
	int h = Identifier.hashCode(className) & (cl - 1);
	ConstantPoolClass cpe;
	// look for entry in hash table
	for (cpe = constantPoolClassHashTable[h]; cpe != null; cpe = cpe.nextHashed)
	    if (Identifier.compare(className, cpe.className))
		// already in table, return index
		return cpe.index;

	// not in table, add it
	cpe = new ConstantPoolClass(this, className);
	// New entries are put at the head of the chain; uniqueness was already checked by the scan
	// above.
	cpe.nextHashed = constantPoolClassHashTable[h];
	constantPoolClassHashTable[h] = cpe;
	// Entries are added to the list in index order, which is the order writeConstantPool emits
	// them.
	constantPoolVector.add(cpe);
	int cpi = constantPoolIndex;
	// Indexes above 32767 come out negative as a short; readers must treat the value as unsigned
	// 16 bits.
	cpe.index = (short) cpi;
	// The index has already been cast to short above; this check reports a class whose pool no
	// longer fits in 16 bits. The error is reported, but the entry is still added and the counters
	// still advance.
	if (cpi >= (1 << 16) - 1)
	    parser.error(Message.errorConstantPoolTooLarge, parser.currentClassSymbol.pos, false, parser.currentClassSymbol.errorName());
	// increment counters
	constantPoolClassHashTableCount = cnt + 1; // number of entries+1
	constantPoolIndex = cpi + 1;
	return (short) cpi;
    }

    private int rehashConstantPoolMethodRef() {
        int cnt = constantPoolMethodRefHashTableCount;
	ConstantPoolMethodRef[] t = constantPoolMethodRefHashTable;
	int l = t.length;
	int ns = l << 1;
	ConstantPoolMethodRef[] nt = new ConstantPoolMethodRef[ns];

	for (int i = 0; i < l; i++) {
	    ConstantPoolMethodRef cpe = t[i];
	    if (cpe != null) {
		do {
		    cnt--;
		    ConstantPoolMethodRef ncpe = cpe.nextHashed;
		    int h = cpe.hashCode() & (ns - 1);
		    cpe.nextHashed = nt[h];
		    nt[h] = cpe;
		    cpe = ncpe;
		} while (cpe != null);
		if (cnt == 0)
		    break;
	    }
	}
	constantPoolMethodRefHashTable = nt;
	return ns;
    }

    // enter into constant pool if not already there, and get the index of entry
    short enterConstantPoolMethodRef(char[] className, char[] name, char[] signature) {
	int cnt = constantPoolMethodRefHashTableCount; // number of entries
	int cl = constantPoolMethodRefHashTable.length; // current size
	if (cnt > cl - (cl >> 2))
	    // rehash when 3/4 full
	    cl = rehashConstantPoolMethodRef();
	// The sum of the three component hashes decides the bucket, and rehashConstantPoolMethodRef
	// relies on the entry's hashCode() giving the same sum. Equality still compares all three
	// parts.
	int h = (Identifier.hashCode(className) +
		 Identifier.hashCode(name) + Identifier.hashCode(signature)
		 )
	    & (cl - 1);
	ConstantPoolMethodRef cpe;
	// look for entry in hash table
	for (cpe = constantPoolMethodRefHashTable[h]; cpe != null; cpe = cpe.nextHashed)
	    if (Identifier.compare(className, cpe.className) &&
		Identifier.compare(name, cpe.name) &&
		Identifier.compare(signature, cpe.signature))
		// already in table, return index
		return cpe.index;

	// not in table, add it
	cpe = new ConstantPoolMethodRef(this, className, name, signature);
	cpe.nextHashed = constantPoolMethodRefHashTable[h];
	constantPoolMethodRefHashTable[h] = cpe;
	constantPoolVector.add(cpe);
	int cpi = constantPoolIndex;
	cpe.index = (short) cpi;
	if (cpi >= (1 << 16) - 1)
	    parser.error(Message.errorConstantPoolTooLarge, parser.currentClassSymbol.pos, false, parser.currentClassSymbol.errorName());
	// increment counters
	constantPoolMethodRefHashTableCount = cnt + 1; // number of entries+1
	constantPoolIndex = cpi + 1;
	return (short) cpi;
    }

    private int rehashConstantPoolInterfaceMethodRef() {
        int cnt = constantPoolInterfaceMethodRefHashTableCount;
	ConstantPoolInterfaceMethodRef[] t = constantPoolInterfaceMethodRefHashTable;
	int l = t.length;
	int ns = l << 1;
	ConstantPoolInterfaceMethodRef[] nt = new ConstantPoolInterfaceMethodRef[ns];
	
	for (int i = 0; i < l; i++) {
	    ConstantPoolInterfaceMethodRef cpe = t[i];
	    if (cpe != null) {
		do {
		    cnt--;
		    ConstantPoolInterfaceMethodRef ncpe = cpe.nextHashed;
		    int h = cpe.hashCode() & (ns - 1);
		    cpe.nextHashed = nt[h];
		    nt[h] = cpe;
		    cpe = ncpe;
		} while (cpe != null);
		if (cnt == 0)
		    break;
	    }
	}
	constantPoolInterfaceMethodRefHashTable = nt;
	return ns;
    }

    // enter into constant pool if not already there, and get the index of entry
    short enterConstantPoolInterfaceMethodRef(char[] className, char[] name, char[] signature) {
	int cnt = constantPoolInterfaceMethodRefHashTableCount; // number of entries
	int cl = constantPoolInterfaceMethodRefHashTable.length; // current size
	if (cnt > cl - (cl >> 2))
	    // rehash when 3/4 full
	    cl = rehashConstantPoolInterfaceMethodRef();
	// The same sum-of-three hash as for method refs; interface method refs keep their own table,
	// so an identical triple can appear once in each.
	int h = (Identifier.hashCode(className) +
		 Identifier.hashCode(name) + Identifier.hashCode(signature)
		 )
	    & (cl - 1);
	ConstantPoolInterfaceMethodRef cpe;
	// look for entry in hash table
	for (cpe = constantPoolInterfaceMethodRefHashTable[h]; cpe != null; cpe = cpe.nextHashed)
	    if (Identifier.compare(className, cpe.className) &&
		Identifier.compare(name, cpe.name) &&
		Identifier.compare(signature, cpe.signature))
		// already in table, return index
		return cpe.index;

	// not in table, add it
	cpe = new ConstantPoolInterfaceMethodRef(this, className, name, signature);
	cpe.nextHashed = constantPoolInterfaceMethodRefHashTable[h];
	constantPoolInterfaceMethodRefHashTable[h] = cpe;
	constantPoolVector.add(cpe);
	int cpi = constantPoolIndex;
	cpe.index = (short) cpi;
	if (cpi >= (1 << 16) - 1)
	    parser.error(Message.errorConstantPoolTooLarge, parser.currentClassSymbol.pos, false, parser.currentClassSymbol.errorName());
	// increment counters
	constantPoolInterfaceMethodRefHashTableCount = cnt + 1; // number of entries+1
	constantPoolIndex = cpi + 1;
	return (short) cpi;
    }

    private int rehashConstantPoolFieldRef() {
        int cnt = constantPoolFieldRefHashTableCount;
	ConstantPoolFieldRef[] t = constantPoolFieldRefHashTable;
	int l = t.length;
	int ns = l << 1;
	ConstantPoolFieldRef[] nt = new ConstantPoolFieldRef[ns];
	
	for (int i = 0; i < l; i++) {
	    ConstantPoolFieldRef cpe = t[i];
	    if (cpe != null) {
		do {
		    cnt--;
		    ConstantPoolFieldRef ncpe = cpe.nextHashed;
		    int h = cpe.hashCode() & (ns - 1);
		    cpe.nextHashed = nt[h];
		    nt[h] = cpe;
		    cpe = ncpe;
		} while (cpe != null);
		if (cnt == 0)
		    break;
	    }
	}
	constantPoolFieldRefHashTable = nt;
	return ns;
    }

    // enter into constant pool if not already there, and get the index of entry
    short enterConstantPoolFieldRef(char[] className, char[] name, char[] signature) {
	int cnt = constantPoolFieldRefHashTableCount; // number of entries
	int cl = constantPoolFieldRefHashTable.length; // current size
	if (cnt > cl - (cl >> 2))
	    // rehash when 3/4 full
	    cl = rehashConstantPoolFieldRef();
	// Field refs hash the same three parts as method refs but live in a separate table and pool
	// entry.
	int h = (Identifier.hashCode(className) +
		 Identifier.hashCode(name) + Identifier.hashCode(signature)
		 )
	    & (cl - 1);
	ConstantPoolFieldRef cpe;
	// look for entry in hash table
	for (cpe = constantPoolFieldRefHashTable[h]; cpe != null; cpe = cpe.nextHashed)
	    if (Identifier.compare(className, cpe.className) &&
		Identifier.compare(name, cpe.name) &&
		Identifier.compare(signature, cpe.signature))
		// already in table, return index
		return cpe.index;

	// not in table, add it
	cpe = new ConstantPoolFieldRef(this, className, name, signature);
	cpe.nextHashed = constantPoolFieldRefHashTable[h];
	constantPoolFieldRefHashTable[h] = cpe;
	constantPoolVector.add(cpe);
	int cpi = constantPoolIndex;
	cpe.index = (short) cpi;
	if (cpi >= (1 << 16) - 1)
	    parser.error(Message.errorConstantPoolTooLarge, parser.currentClassSymbol.pos, false, parser.currentClassSymbol.errorName());
	// increment counters
	constantPoolFieldRefHashTableCount = cnt + 1; // number of entries+1
	constantPoolIndex = cpi + 1;
	return (short) cpi;
    }

    private int rehashConstantPoolNameAndType() {
        int cnt = constantPoolNameAndTypeHashTableCount;
	ConstantPoolNameAndType[] t = constantPoolNameAndTypeHashTable;
	int l = t.length;
	int ns = l << 1;
	ConstantPoolNameAndType[] nt = new ConstantPoolNameAndType[ns];

	for (int i = 0; i < l; i++) {
	    ConstantPoolNameAndType cpe = t[i];
	    if (cpe != null) {
		do {
		    cnt--;
		    ConstantPoolNameAndType ncpe = cpe.nextHashed;
		    int h = cpe.hashCode() & (ns - 1);
		    cpe.nextHashed = nt[h];
		    nt[h] = cpe;
		    cpe = ncpe;
		} while (cpe != null);
		if (cnt == 0)
		    break;
	    }
	}
	constantPoolNameAndTypeHashTable = nt;
	return ns;
    }

    // enter into constant pool if not already there, and get the index of entry
    short enterConstantPoolNameAndType(char[] name, char[] signature) {
	int cnt = constantPoolNameAndTypeHashTableCount; // number of entries
	int cl = constantPoolNameAndTypeHashTable.length; // current size
	if (cnt > cl - (cl >> 2))
	    // rehash when 3/4 full
	    cl = rehashConstantPoolNameAndType();
	// Equality checks name and type separately, since two different pairs can have the same sum.
	int h = (Identifier.hashCode(name) + Identifier.hashCode(signature)) & (cl - 1);
	ConstantPoolNameAndType cpe;
	// look for entry in hash table
	for (cpe = constantPoolNameAndTypeHashTable[h]; cpe != null; cpe = cpe.nextHashed)
	    if (Identifier.compare(name, cpe.name) && Identifier.compare(signature, cpe.type))
		// already in table, return index
		return cpe.index;

	// not in table, add it
	cpe = new ConstantPoolNameAndType(this, name, signature);
	cpe.nextHashed = constantPoolNameAndTypeHashTable[h];
	constantPoolNameAndTypeHashTable[h] = cpe;
	constantPoolVector.add(cpe);
	int cpi = constantPoolIndex;
	cpe.index = (short) cpi;
	if (cpi >= (1 << 16) - 1)
	    parser.error(Message.errorConstantPoolTooLarge, parser.currentClassSymbol.pos, false, parser.currentClassSymbol.errorName());
	// increment counters
	constantPoolNameAndTypeHashTableCount = cnt + 1; // number of entries+1
	constantPoolIndex = cpi + 1;
	return (short) cpi;
    }

    private int rehashConstantPoolUtf8() {
        int cnt = constantPoolUtf8HashTableCount;
	ConstantPoolUtf8[] t = constantPoolUtf8HashTable;
	int l = t.length;
	int ns = l << 1;
	ConstantPoolUtf8[] nt = new ConstantPoolUtf8[ns];

	for (int i = 0; i < l; i++) {
	    ConstantPoolUtf8 cpe = t[i];
	    if (cpe != null) {
		do {
		    cnt--;
		    ConstantPoolUtf8 ncpe = cpe.nextHashed;
		    int h = cpe.hashCode() & (ns - 1);
		    cpe.nextHashed = nt[h];
		    nt[h] = cpe;
		    cpe = ncpe;
		} while (cpe != null);
		if (cnt == 0)
		    break;
	    }
	}
	constantPoolUtf8HashTable = nt;
	return ns;
    }

    // enter into constant pool if not already there, and get the index of entry
    short enterConstantPoolUtf8(char[] string) {
	int cnt = constantPoolUtf8HashTableCount; // number of entries
	int cl = constantPoolUtf8HashTable.length; // current size
	if (cnt > cl - (cl >> 2))
	    // rehash when 3/4 full
	    cl = rehashConstantPoolUtf8();
	int h = Identifier.hashCode(string) & (cl - 1);
	ConstantPoolUtf8 cpe;
	// look for entry in hash table
	for (cpe = constantPoolUtf8HashTable[h]; cpe != null; cpe = cpe.nextHashed)
	    if (Identifier.compare(string, cpe.string))
		// already in table, return index
		return cpe.index;

	// not in table, add it
	cpe = new ConstantPoolUtf8(string);
	cpe.nextHashed = constantPoolUtf8HashTable[h];
	constantPoolUtf8HashTable[h] = cpe;
	constantPoolVector.add(cpe);
	int cpi = constantPoolIndex;
	cpe.index = (short) cpi;
	if (cpi >= (1 << 16) - 1)
	    parser.error(Message.errorConstantPoolTooLarge, parser.currentClassSymbol.pos, false, parser.currentClassSymbol.errorName());
	// increment counters
	constantPoolUtf8HashTableCount = cnt + 1; // number of entries+1
	constantPoolIndex = cpi + 1;
	return (short) cpi;
    }

    private int rehashConstantPoolString() {
        int cnt = constantPoolStringHashTableCount;
	ConstantPoolString[] t = constantPoolStringHashTable;
	int l = t.length;
	int ns = l << 1;
	ConstantPoolString[] nt = new ConstantPoolString[ns];

	for (int i = 0; i < l; i++) {
	    ConstantPoolString cpe = t[i];
	    if (cpe != null) {
		do {
		    cnt--;
		    ConstantPoolString ncpe = cpe.nextHashed;
		    int h = cpe.hashCode() & (ns - 1);
		    cpe.nextHashed = nt[h];
		    nt[h] = cpe;
		    cpe = ncpe;
		} while (cpe != null);
		if (cnt == 0)
		    break;
	    }
	}
	constantPoolStringHashTable = nt;
	return ns;
    }

    // enter into constant pool if not already there, and get the index of entry
    short enterConstantPoolString(char[] str) {
	int cnt = constantPoolStringHashTableCount; // number of entries
	int cl = constantPoolStringHashTable.length; // current size
	if (cnt > cl - (cl >> 2))
	    // rehash when 3/4 full
	    cl = rehashConstantPoolString();
	int h = Identifier.hashCode(str) & (cl - 1);
	ConstantPoolString cpe;
	// look for entry in hash table
	for (cpe = constantPoolStringHashTable[h]; cpe != null; cpe = cpe.nextHashed)
	    if (Identifier.compare(str, cpe.string))
		// already in table, return index
		return cpe.index;

	// not in table, add it
	cpe = new ConstantPoolString(this, str);
	cpe.nextHashed = constantPoolStringHashTable[h];
	constantPoolStringHashTable[h] = cpe;
	constantPoolVector.add(cpe);
	int cpi = constantPoolIndex;
	cpe.index = (short) cpi;
	if (cpi >= (1 << 16) - 1)
	    parser.error(Message.errorConstantPoolTooLarge, parser.currentClassSymbol.pos, false, parser.currentClassSymbol.errorName());
	// increment counters
	constantPoolStringHashTableCount = cnt + 1; // number of entries+1
	constantPoolIndex = cpi + 1;
	return (short) cpi;
    }

    private int rehashConstantPoolInteger() {
        int cnt = constantPoolIntegerHashTableCount;
	ConstantPoolInteger[] t = constantPoolIntegerHashTable;
	int l = t.length;
	int ns = l << 1;
	ConstantPoolInteger[] nt = new ConstantPoolInteger[ns];

	for (int i = 0; i < l; i++) {
	    ConstantPoolInteger cpe = t[i];
	    if (cpe != null) {
		do {
		    cnt--;
		    ConstantPoolInteger ncpe = cpe.nextHashed;
		    int h = cpe.hashCode() & (ns - 1);
		    cpe.nextHashed = nt[h];
		    nt[h] = cpe;
		    cpe = ncpe;
		} while (cpe != null);
		if (cnt == 0)
		    break;
	    }
	}
	constantPoolIntegerHashTable = nt;
	return ns;
    }

    // enter into constant pool if not already there, and get the index of entry
    short enterConstantPoolInteger(int ival) {
	int cnt = constantPoolIntegerHashTableCount; // number of entries
	int cl = constantPoolIntegerHashTable.length; // current size
	if (cnt > cl - (cl >> 2))
	    // rehash when 3/4 full
	    cl = rehashConstantPoolInteger();
	// Lookup compares the int value exactly, so equal ints share one entry.
	int h = ConstantPoolInteger.hashCode(ival) & (cl - 1);
	ConstantPoolInteger cpe;
	// look for entry in hash table
	for (cpe = constantPoolIntegerHashTable[h]; cpe != null; cpe = cpe.nextHashed)
	    if (cpe.ival == ival)
		// already in table, return index
		return cpe.index;

	// not in table, add it
	cpe = new ConstantPoolInteger(ival);
	cpe.nextHashed = constantPoolIntegerHashTable[h];
	constantPoolIntegerHashTable[h] = cpe;
	constantPoolVector.add(cpe);
	int cpi = constantPoolIndex;
	cpe.index = (short) cpi;
	if (cpi >= (1 << 16) - 1)
	    parser.error(Message.errorConstantPoolTooLarge, parser.currentClassSymbol.pos, false, parser.currentClassSymbol.errorName());
	// increment counters
	constantPoolIntegerHashTableCount = cnt + 1; // number of entries+1
	constantPoolIndex = cpi + 1;
	return (short) cpi;
    }

    private int rehashConstantPoolLong() {
        int cnt = constantPoolLongHashTableCount;
	ConstantPoolLong[] t = constantPoolLongHashTable;
	int l = t.length;
	int ns = l << 1;
	ConstantPoolLong[] nt = new ConstantPoolLong[ns];

	for (int i = 0; i < l; i++) {
	    ConstantPoolLong cpe = t[i];
	    if (cpe != null) {
		do {
		    cnt--;
		    ConstantPoolLong ncpe = cpe.nextHashed;
		    int h = cpe.hashCode() & (ns - 1);
		    cpe.nextHashed = nt[h];
		    nt[h] = cpe;
		    cpe = ncpe;
		} while (cpe != null);
		if (cnt == 0)
		    break;
	    }
	}
	constantPoolLongHashTable = nt;
	return ns;
    }

    // enter into constant pool if not already there, and get the index of entry
    short enterConstantPoolLong(long lval) {
	int cnt = constantPoolLongHashTableCount; // number of entries
	int cl = constantPoolLongHashTable.length; // current size
	if (cnt > cl - (cl >> 2))
	    // rehash when 3/4 full
	    cl = rehashConstantPoolLong();
	int h = ConstantPoolLong.hashCode(lval) & (cl - 1);
	ConstantPoolLong cpe;
	// look for entry in hash table
	for (cpe = constantPoolLongHashTable[h]; cpe != null; cpe = cpe.nextHashed)
	    if (cpe.lval == lval)
		// already in table, return index
		return cpe.index;

	// not in table, add it
	cpe = new ConstantPoolLong(lval);
	cpe.nextHashed = constantPoolLongHashTable[h];
	constantPoolLongHashTable[h] = cpe;
	constantPoolVector.add(cpe);
	// Long constants take two constant-pool slots, so a null filler keeps list position equal to
	// pool index; writeConstantPool relies on this to skip the second slot.
	constantPoolVector.add(null);
	int cpi = constantPoolIndex;
	cpe.index = (short) cpi;
	// A long needs this index and the next, so the limit is one lower than for single-slot
	// entries. For example, cpi 65534 would make the count 65536, which cannot be written as an
	// unsigned 16-bit count.
	if (cpi >= (1 << 16) - 2)
	    parser.error(Message.errorConstantPoolTooLarge, parser.currentClassSymbol.pos, false, parser.currentClassSymbol.errorName());
	// increment counters
	constantPoolLongHashTableCount = cnt + 1; // number of entries+1
	// Skip the second slot taken by the long; the next entry starts two indexes on.
	constantPoolIndex = cpi + 2;
	return (short) cpi;
    }

    private int rehashConstantPoolFloat() {
        int cnt = constantPoolFloatHashTableCount;
	ConstantPoolFloat[] t = constantPoolFloatHashTable;
	int l = t.length;
	int ns = l << 1;
	ConstantPoolFloat[] nt = new ConstantPoolFloat[ns];

	for (int i = 0; i < l; i++) {
	    ConstantPoolFloat cpe = t[i];
	    if (cpe != null) {
		do {
		    cnt--;
		    ConstantPoolFloat ncpe = cpe.nextHashed;
		    int h = cpe.hashCode() & (ns - 1);
		    cpe.nextHashed = nt[h];
		    nt[h] = cpe;
		    cpe = ncpe;
		} while (cpe != null);
		if (cnt == 0)
		    break;
	    }
	}
	constantPoolFloatHashTable = nt;
	return ns;
    }

    // enter into constant pool if not already there, and get the index of entry
    short enterConstantPoolFloat(float fval) {
	int cnt = constantPoolFloatHashTableCount; // number of entries
	int cl = constantPoolFloatHashTable.length; // current size
	if (cnt > cl - (cl >> 2))
	    // rehash when 3/4 full
	    cl = rehashConstantPoolFloat();
	// Floats are keyed by raw bits, so 0.0f and -0.0f get separate entries, and NaN can be found
	// again even though NaN != NaN.
	int bits = Float.floatToIntBits(fval);
	int h = ConstantPoolFloat.hashCode(bits) & (cl - 1);
	ConstantPoolFloat cpe;
	// look for entry in hash table
	for (cpe = constantPoolFloatHashTable[h]; cpe != null; cpe = cpe.nextHashed)
	    if (cpe.bits == bits)
		// already in table, return index
		return cpe.index;

	// not in table, add it
	cpe = new ConstantPoolFloat(bits);
	cpe.nextHashed = constantPoolFloatHashTable[h];
	constantPoolFloatHashTable[h] = cpe;
	constantPoolVector.add(cpe);
	int cpi = constantPoolIndex;
	cpe.index = (short) cpi;
	if (cpi >= (1 << 16) - 1)
	    parser.error(Message.errorConstantPoolTooLarge, parser.currentClassSymbol.pos, false, parser.currentClassSymbol.errorName());
	// increment counters
	constantPoolFloatHashTableCount = cnt + 1; // number of entries+1
	constantPoolIndex = cpi + 1;
	return (short) cpi;
    }

    private int rehashConstantPoolDouble() {
        int cnt = constantPoolDoubleHashTableCount;
	ConstantPoolDouble[] t = constantPoolDoubleHashTable;
	int l = t.length;
	int ns = l << 1;
	ConstantPoolDouble[] nt = new ConstantPoolDouble[ns];

	for (int i = 0; i < l; i++) {
	    ConstantPoolDouble cpe = t[i];
	    if (cpe != null) {
		do {
		    cnt--;
		    ConstantPoolDouble ncpe = cpe.nextHashed;
		    int h = cpe.hashCode() & (ns - 1);
		    cpe.nextHashed = nt[h];
		    nt[h] = cpe;
		    cpe = ncpe;
		} while (cpe != null);
		if (cnt == 0)
		    break;
	    }
	}
	constantPoolDoubleHashTable = nt;
	return ns;
    }

    // enter into constant pool if not already there, and get the index of entry
    short enterConstantPoolDouble(double dval) {
	int cnt = constantPoolDoubleHashTableCount; // number of entries
	int cl = constantPoolDoubleHashTable.length; // current size
	if (cnt > cl - (cl >> 2))
	    // rehash when 3/4 full
	    cl = rehashConstantPoolDouble();
	// Doubles are keyed by bits for the same reason: signed zeros stay distinct, and NaN lookups
	// match.
	long bits = Double.doubleToLongBits(dval);
	int h = ConstantPoolDouble.hashCode(bits) & (cl - 1);
	ConstantPoolDouble cpe;
	// look for entry in hash table
	for (cpe = constantPoolDoubleHashTable[h]; cpe != null; cpe = cpe.nextHashed)
	    if (cpe.bits == bits)
		// already in table, return index
		return cpe.index;

	// not in table, add it
	cpe = new ConstantPoolDouble(bits);
	cpe.nextHashed = constantPoolDoubleHashTable[h];
	constantPoolDoubleHashTable[h] = cpe;
	constantPoolVector.add(cpe);
	// Doubles also take two slots, so a null filler follows them to keep list position and pool
	// index equal.
	constantPoolVector.add(null);
	int cpi = constantPoolIndex;
	cpe.index = (short) cpi;
	// Two-slot entry: both cpi and cpi+1 must be below 65535, so the limit is 65534 rather than
	// 65535.
	if (cpi >= (1 << 16) - 2)
	    parser.error(Message.errorConstantPoolTooLarge, parser.currentClassSymbol.pos, false, parser.currentClassSymbol.errorName());
	// increment counters
	constantPoolDoubleHashTableCount = cnt + 1; // number of entries+1
	// Advance past both slots of the double.
	constantPoolIndex = cpi + 2;
	return (short) cpi;
    }

    // Output the constant pool.
    //
    void writeConstantPool(ClassFileWriter cfw) throws IOException {
        // guarantee 2 bytes output buffer space
        int wbIdx = cfw.ensureWriteBufferCapacity(2);
        byte[] wb = cfw.writeBuffer;
	int cpIdx = constantPoolIndex;
	// output number of constant pool entries
	wb[wbIdx + 1] = (byte) cpIdx;
	wb[wbIdx] = (byte) (cpIdx >> 8);
        cfw.writeBufferIndex = wbIdx + 2;
	// The list holds exactly constantPoolIndex elements (slot 0 plus one per slot in use), so
	// toArray fills the presized array with no leftover nulls at the end.
	ConstantPoolEntry[] cpeArray =
	    (ConstantPoolEntry[])constantPoolVector.toArray(
			new ConstantPoolEntry[cpIdx]);
	for (int i = 1; i < cpIdx; i++) {
	    ConstantPoolEntry cpe = cpeArray[i];
	    // write returns the number of extra slots the entry occupies
	    i += cpe.write(cfw);
	}
    }

    // Record inner classes that belong to another package.
    //
    void checkForOutOfPackageInnerClass(RawClassSymbol classSymbol, RawClassSymbol innerClass) {
	// Only inner classes whose package scope differs from the class being compiled are recorded.
	// Scopes are compared by reference.
	if (innerClass.isInnerClass() &&
	    innerClass.getPackageScope() !=
	    classSymbol.getPackageScope()) {
	    TypeSymbolList tsl;
	    // This linear scan keeps the list free of duplicates. A class already listed makes the
	    // call return without changes.
	    for (tsl = outOfPackageInnerClassList;
		 tsl != null; tsl = tsl.next)
		if (innerClass.equalTo(tsl.typeSymbol))
		    return;
	    // New records go on the front of the list, so it holds them in reverse order of discovery.
	    tsl = new TypeSymbolList(innerClass);
	    tsl.next = outOfPackageInnerClassList;
	    outOfPackageInnerClassList = tsl;
	}
    }
}
