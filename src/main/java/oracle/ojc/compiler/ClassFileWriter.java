/*
 * Turns one compiled class into class-file bytes and streams them to a Storage through a reusable
 * byte buffer. createClassFile runs first. It enters every constant-pool entry the output will
 * reference and keeps the resulting indexes in fields and in linked lists of fields, methods and
 * inner classes. It then writes the header, constant pool, access/this/super, interfaces, fields,
 * methods and class attributes in class-file order, and ends with a flush. All writers share
 * writeBuffer and writeBufferIndex: each reserves room with ensureWriteBufferCapacity, stores
 * big-endian bytes and then advances the index. Each attribute count is computed from the same
 * tests that later decide which attributes are written, so the two must change together.
 */
package oracle.ojc.compiler;

import java.io.IOException;

import oracle.ojc.interfaces.Storage;

/**
 * Each instance handles one createClassFile call: implementationCount and innerClassesCount are
 * only ever incremented, and writeMethods clears each method's cmd after writing it.
 */
final class ClassFileWriter {
    Parser parser;
    /**
     * Staging buffer supplied by the caller. Bytes from 0 up to writeBufferIndex are pending and
     * go to classFile when space runs out or at the final flush.
     */
    byte[] writeBuffer;
    /**
     * Next free position in writeBuffer. Every writer must set it past the bytes it stored, or the
     * next writer will overwrite them.
     */
    int writeBufferIndex;
    
    RawClassSymbol classSymbol;
    
    Storage classFile;
    
    /**
     * Each ...AttrIndex field holds the constant-pool index of an attribute name. createClassFile
     * enters the name only when something in the class needs that attribute. Several writers test
     * these fields for zero to decide whether to emit the attribute at all.
     */
    private short constantValueAttrIndex;
    private short codeAttrIndex;
    private short lineNumberAttrIndex;
    private short localVarsAttrIndex;
    private short localVarsTypesAttrIndex;
    private short exceptionsAttrIndex;
    /**
     * Non-zero only when a synthetic class, field or method was found and the target is below 150.
     * Writers test it with > 0, so at newer targets synthetic members get no Synthetic attribute.
     */
    private short syntheticAttrIndex;
    private short deprecatedAttrIndex;
    private short sourceFileAttrIndex;
    private short innerClassesAttrIndex;
    private short signatureAttrIndex;
    // constant pool attribute name indexes for annotations, package visible
    // for the annotation writers
    short runtimeVisibleAnnotationAttrIndex;
    short runtimeInvisibleAnnotationAttrIndex;
    short runtimeVisibleParameterAnnotationAttrIndex;
    short runtimeInvisibleParameterAnnotationAttrIndex;
    short annotationDefaultAttrIndex;
    // EnclosingMethod attribute indexes.
    private short enclosingMethodAttrIndex;
    /**
     * Class entry for the outer class of a local inner class, written as the first half of the
     * EnclosingMethod data.
     */
    private short enclosingMethodClassIndex;
    /**
     * NameAndType entry of the enclosing method. It stays 0 when getEnclosingMethod returns null,
     * and that 0 is written as is.
     */
    private short enclosingMethodMethodIndex;

    private short thisClassIndex;
    private short superClassIndex;
    /**
     * Counted while createClassFile enters interface classes, then written as interfaces_count
     * before the per-interface indexes.
     */
    private int implementationCount;
    /**
     * Taken from cd.fieldCount rather than counted from fieldList, so it must match the number of
     * FieldSymbols in that list.
     */
    private int fieldCount;
    /**
     * Built by prepending in createClassFile, so fields are written in reverse order of
     * cd.fieldList. methodList is built the same way.
     */
    private FieldSymbolList fieldList;
    private int methodCount;
    private MethodSymbolList methodList;
    private short sourceFileIndex;
    // inner classes attribute data
    private short innerClassesCount;
    private InnerClassesList innerClassesList;
    /**
     * UTF-8 index of the class's generic signature. It is set only for non-synthetic classes that
     * involve generics, and is 0 otherwise.
     */
    private short classSignatureIndex;
    /**
     * Always entered. writeClassAttributes counts and writes this attribute unconditionally.
     */
    private short compilerAttrIndex;

    /**
     * Always entered, even when the lineColumnInfo option is off and no LineColumnInfo attribute
     * is written.
     */
    private short lineColumnInfoAttrIndex;
    /**
     * One 8-byte InnerClasses entry. innerNameIndex stays 0 for anonymous classes because it is
     * never assigned for them.
     */
    private static class InnerClassesList {
        InnerClassesList next;
        short innerClassInfoIndex;
        short outerClassInfoIndex;
        short innerNameIndex;
        short innerClassAccess;
    }

    /**
     * A field paired with the constant-pool indexes its field_info needs, all computed before any
     * bytes are written.
     */
    private static class FieldSymbolList {
        FieldSymbolList next;
        FieldSymbol fieldSymbol;
        short nameIndex;
        short signatureIndex;
        /**
         * Set after construction, only for fields whose flags carry bit 2. It stays 0 when there
         * is no ConstantValue.
         */
        short constantValueIndex;
        /**
         * Despite its name, holds the UTF-8 index of the field's generic signature, which is
         * passed to writeSignatureAttribute as the signature value. 0 means no Signature
         * attribute.
         */
        short signatureAttrIndex;
        FieldSymbolList(FieldSymbol fieldSymbol, short nameIndex, short signatureIndex,
                        short signatureAttrIndex) {
            this.fieldSymbol = fieldSymbol;
            this.nameIndex = nameIndex;
            this.signatureIndex = signatureIndex;
            this.signatureAttrIndex = signatureAttrIndex;
        }
    }
    /**
     * A method paired with its name, descriptor and generic-signature indexes plus its declared
     * exception count, gathered in createClassFile.
     */
    private static class MethodSymbolList {
        MethodSymbolList next;
        MethodSymbol methodSymbol;
        short nameIndex;
        short signatureIndex;
        /**
         * Number of throwsList entries. It sizes the Exceptions attribute as 2 + 2 × count.
         */
        short exceptionCount;
        /**
         * Like the field version, holds the UTF-8 index of the generic method signature, not an
         * attribute name. 0 means none.
         */
        short signatureAttrIndex;
        MethodSymbolList(MethodSymbol methodSymbol, short nameIndex, short signatureIndex,
                         short exceptionCount, short signatureAttrIndex) {
            this.methodSymbol = methodSymbol;
            this.nameIndex = nameIndex;
            this.signatureIndex = signatureIndex;
            this.exceptionCount = exceptionCount;
            this.signatureAttrIndex= signatureAttrIndex;
        }
    }

    /**
     * The buffer starts empty. writeHeader stores its 8 bytes at positions 0 to 7 without a
     * capacity check, so the buffer must hold at least the largest fixed chunk written at once (14
     * bytes for the Code header).
     */
    ClassFileWriter(Parser parser, RawClassSymbol classSymbol, Storage classFile,
                    byte[] writeBuffer) {
        this.parser = parser;
        this.classSymbol = classSymbol;
        this.classFile = classFile;
        this.writeBuffer = writeBuffer;
        writeBufferIndex = 0;
    }

    /**
     * Sends the pending bytes to classFile and restarts the buffer at 0. This is the only place
     * buffered data leaves the writer.
     */
    private void flush() throws IOException {
        classFile.write(writeBuffer, 0, writeBufferIndex);
        writeBufferIndex = 0;
    }

    /**
     * Copies the first len bytes of byteArray into the output. Arrays longer than the whole buffer
     * bypass it: pending bytes are flushed first to keep the order, then the array is written
     * straight to classFile.
     */
    private void writeByteArray(byte[] byteArray, int len)
        throws IOException
    {
        int wbIdx= writeBufferIndex;
        byte [] wb = writeBuffer;
        if (len > wb.length) {
            flush();
            writeBufferIndex = 0;
            classFile.write(byteArray, 0, len);
        } else {
            // If the array does not fit after the pending bytes, flush so the copy can start at 0.
            // For example, a 1024-byte buffer at index 1000 with len 40 flushes and then copies to
            // 0 to 39.
            if (wbIdx + len > wb.length) {
                flush();
                wbIdx = 0;
            }
            System.arraycopy(byteArray, 0, wb, wbIdx, len);
            writeBufferIndex = wbIdx + len;
        }
    }

    /**
     * Returns the index where the caller may store sizeRequired bytes, flushing first when they
     * would reach the end. The test uses >=, so with a 1024-byte buffer at index 1020, a request
     * for 4 bytes still flushes and returns 0. sizeRequired must not exceed the buffer length. The
     * caller must set writeBufferIndex itself afterwards.
     */
    int ensureWriteBufferCapacity(int sizeRequired) throws IOException {
        int wbIdx= writeBufferIndex;
        if (wbIdx + sizeRequired >= writeBuffer.length) {
            flush();
            wbIdx = 0;
        }
        return wbIdx;
    }

    /**
     * Writes the 4-byte magic value followed by the 2-byte minor and 2-byte major versions, and
     * leaves the index at 8. It assumes nothing has been buffered yet.
     */
    private void writeHeader() {
        byte [] wb;
        wb = writeBuffer;
        // magic
        wb[3] = (byte)0xBE;
        wb[2] = (byte)0xBA;
        wb[1] = (byte)0xFE;
        wb[0] = (byte)0xCA;
        // major & minor
        switch (parser.options.targetJDKVersion) {
        case 110 : wb[4] = 0; wb[5] = 3; wb[6] = 0; wb[7] = 45; break;
        case 120 : wb[4] = 0; wb[5] = 0; wb[6] = 0; wb[7] = 46; break;
        case 130 : wb[4] = 0; wb[5] = 0; wb[6] = 0; wb[7] = 47; break;
        case 140 : wb[4] = 0; wb[5] = 0; wb[6] = 0; wb[7] = 48; break;
        default  :
        case 150 : wb[4] = 0; wb[5] = 0; wb[6] = 0; wb[7] = 49; break;
        case 160 : wb[4] = 0; wb[5] = 0; wb[6] = 0; wb[7] = 50; break;
        case 170 : wb[4] = 0; wb[5] = 0; wb[6] = 0; wb[7] = 51; break;
        }
        writeBufferIndex = 8;
    }

    /**
     * Writes access_flags, this_class and super_class as three big-endian shorts. The access value
     * is derived from classSymbol.access according to nesting.
     */
    private void writeAccessThisAndSuper() throws IOException {
        short access;
        if (classSymbol.isInnerClass()) {
            if (classSymbol.isAnonymousInnerClass()) {
                // Anonymous classes have the low four flag bits cleared, with nothing added back.
                access = (short) (classSymbol.access & ~0xf);
            } else  {
                // Mask 5 tests bits 0x1 and 0x4. For example, access 0x0004 is cleared to 0 and
                // then gets 0x1, so a protected member class is written with bit 0x1. Bits 0x2 and
                // 0x8 are dropped with no replacement.
                boolean makePublic = (((classSymbol.access & 5) != 0));
                access = (short) (classSymbol.access & ~0xf);
                if (makePublic)
                    access |= 1;
            }
        } else {
            // Top-level classes keep bit 0x1 and lose bits 0x2, 0x4 and 0x8.
            access = (short) (classSymbol.access & ~0xe);
         }
        // For targets of 120 and above, 0x20 is added unless the class has bit 0x200 set.
        if (parser.options.targetJDKVersion >= 120 && (classSymbol.access & 0x200) == 0)
            access |= 0x20;
        // bit 0x800 is never written to the class access flags
        access &= ~0x800;
        int wbIdx = ensureWriteBufferCapacity(6);
        byte [] wb;
        wb = writeBuffer;
        // access
        wb[wbIdx  ] = (byte)(access >> 8);
        wb[wbIdx+1] = (byte)access;
        // this_class
        wb[wbIdx+2] = (byte)(thisClassIndex >> 8);
        wb[wbIdx+3] = (byte)thisClassIndex;
        // super_class
        wb[wbIdx+4] = (byte)(superClassIndex >> 8);
        wb[wbIdx+5] = (byte)superClassIndex;
        writeBufferIndex = wbIdx + 6;
    }

    /**
     * Writes interfaces_count, then each interface's class index in implementation-list order. The
     * indexes were stored on the list nodes by createClassFile.
     */
    private void writeImplementedInterfaces() throws IOException {
        int wbIdx = ensureWriteBufferCapacity(2);
        byte [] wb;
        wb = writeBuffer;
        wb[wbIdx  ] = (byte)(implementationCount >> 8);
        wb[wbIdx+1] = (byte)implementationCount;
        writeBufferIndex = wbIdx + 2;
        CompiledImplementationList list =
            (CompiledImplementationList)classSymbol.getImplementationList();
        while (list != null) {
            wbIdx = ensureWriteBufferCapacity(2);
            wb[wbIdx  ] = (byte)(list.index >> 8);
            wb[wbIdx+1] = (byte)list.index;
            writeBufferIndex = wbIdx + 2;
            list = (CompiledImplementationList)list.next;
        }
    }

    /**
     * A zero-length attribute consisting only of its name index and a 4-byte length of 0, six
     * bytes in all.
     */
    private void writeSyntheticAttribute() throws IOException {
        int wbIdx = ensureWriteBufferCapacity(6);
        byte [] wb;
        wb = writeBuffer;
        // name index
        wb[wbIdx  ] = (byte)(syntheticAttrIndex >> 8);
        wb[wbIdx+1] = (byte)syntheticAttrIndex;
        // attribute length
        wb[wbIdx+2] = 0;
        wb[wbIdx+3] = 0;
        wb[wbIdx+4] = 0;
        wb[wbIdx+5] = 0;
        writeBufferIndex = wbIdx + 6;
    }

    private void writeDeprecatedAttribute() throws IOException {
        int wbIdx = ensureWriteBufferCapacity(6);
        byte [] wb;
        wb = writeBuffer;
        // name index
        wb[wbIdx  ] = (byte)(deprecatedAttrIndex >> 8);
        wb[wbIdx+1] = (byte)deprecatedAttrIndex;
        // attribute length
        wb[wbIdx+2] = 0;
        wb[wbIdx+3] = 0;
        wb[wbIdx+4] = 0;
        wb[wbIdx+5] = 0;
        writeBufferIndex = wbIdx + 6;
    }

    /**
     * Writes an 8-byte ConstantValue attribute: name, a length of 2, and the pool index of the
     * field's constant.
     */
    private void writeConstantValueAttribute(short constantValueIndex)
        throws IOException
    {
        int wbIdx = ensureWriteBufferCapacity(8);
        byte [] wb;
        wb = writeBuffer;
        // name index
        wb[wbIdx  ] = (byte)(constantValueAttrIndex >> 8);
        wb[wbIdx+1] = (byte)constantValueAttrIndex;
        // attribute length
        wb[wbIdx+2] = 0;
        wb[wbIdx+3] = 0;
        wb[wbIdx+4] = 0;
        wb[wbIdx+5] = 2;
        // constant value index
        wb[wbIdx+6] = (byte)(constantValueIndex >> 8);
        wb[wbIdx+7] = (byte)constantValueIndex;
        writeBufferIndex = wbIdx + 8;
    }

    /**
     * Writes an 8-byte Signature attribute. The name comes from the signatureAttrIndex field and
     * the value from the parameter.
     */
    private void writeSignatureAttribute(short signatureIndex)
        throws IOException
    {
        int wbIdx = ensureWriteBufferCapacity(8);
        byte [] wb;
        wb = writeBuffer;
        // name index
        wb[wbIdx  ] = (byte)(signatureAttrIndex >> 8);
        wb[wbIdx+1] = (byte)signatureAttrIndex;
        // attribute length
        wb[wbIdx+2] = 0;
        wb[wbIdx+3] = 0;
        wb[wbIdx+4] = 0;
        wb[wbIdx+5] = 2;
        // signature index
        wb[wbIdx+6] = (byte) (signatureIndex >> 8);
        wb[wbIdx+7] = (byte) signatureIndex;
        writeBufferIndex = wbIdx + 8;
    }

    /**
     * Writes fields_count and then one field_info per fieldList node: an 8-byte header followed by
     * its attributes.
     */
    private void writeFields() throws IOException {
        int wbIdx = ensureWriteBufferCapacity(2);
        byte [] wb;
        wb = writeBuffer;
        wb[wbIdx  ] = (byte)(fieldCount >> 8);
        wb[wbIdx+1] = (byte)fieldCount;
        writeBufferIndex = wbIdx + 2;
        FieldSymbolList fsl = fieldList;
        while (fsl != null) {
            FieldSymbol fieldSymbol = fsl.fieldSymbol;
            short access = fieldSymbol.access;
            // This count must equal the number of attributes written below. Each test here mirrors
            // a write branch further down.
            short attrCount = 0;
            if (fieldSymbol.isSynthetic())  {
                if (syntheticAttrIndex > 0)
                    attrCount++;
            } else {
                if(parser.options.lineColumnInfo) {
                    attrCount ++;
                } 
                if (fieldSymbol.isDeprecated())
                    attrCount++;
                if (fsl.signatureAttrIndex != 0)
                    attrCount ++;
            }
            // Only non-zero after createClassFile found a constant initializer for this field.
            if (fsl.constantValueIndex != 0)
                attrCount ++;
            // Annotation objects report how many attributes they will write, so the count stays in
            // step with the annotation.write call below.
            if (fieldSymbol.annotation != null)
                attrCount += fieldSymbol.annotation.getAttibuteCount();
            // field_info header: access, name index, descriptor index and attribute count, each as
            // two bytes.
            wbIdx = ensureWriteBufferCapacity(8);
            wb[wbIdx  ] = (byte)(access >> 8);
            wb[wbIdx+1] = (byte)access;
            wb[wbIdx+2] = (byte)(fsl.nameIndex >> 8);
            wb[wbIdx+3] = (byte)fsl.nameIndex;
            wb[wbIdx+4] = (byte)(fsl.signatureIndex >> 8);
            wb[wbIdx+5] = (byte)fsl.signatureIndex;
            wb[wbIdx+6] = (byte)(attrCount >> 8);
            wb[wbIdx+7] = (byte)attrCount;
            writeBufferIndex = wbIdx + 8;

            if (fieldSymbol.isSynthetic()) {
                // synthetic fields get no signature, line/column or deprecated attribute
                if (syntheticAttrIndex > 0)
                    writeSyntheticAttribute();
            } else {
                // Order: Signature, then LineColumnInfo, then Deprecated, then ConstantValue and
                // annotations. Only the counts have to match; the order is fixed here.
                if (fsl.signatureAttrIndex != 0)
                    writeSignatureAttribute(fsl.signatureAttrIndex);
                
                if (parser.options.lineColumnInfo) {
                    writeLineColumnInfo(fieldSymbol);
                }
                
                if (fieldSymbol.isDeprecated())
                    writeDeprecatedAttribute();
            }
            
            if (fsl.constantValueIndex > 0)
                writeConstantValueAttribute(fsl.constantValueIndex);
            
            if (fieldSymbol.annotation != null)
                fieldSymbol.annotation.write(this);
            fsl = fsl.next;
        }
    }

    /**
     * Writes methods_count and one method_info per node: an 8-byte header, an optional Code
     * attribute with its nested tables, Exceptions, marker attributes and annotations.
     */
    private void writeMethods() throws IOException {
        int wbIdx = ensureWriteBufferCapacity(2);
        byte [] wb;
        wb = writeBuffer;
        wb[wbIdx  ] = (byte)(methodCount >> 8);
        wb[wbIdx+1] = (byte)methodCount;
        writeBufferIndex = wbIdx + 2;
        MethodSymbolList msl = methodList;
        while (msl != null) {
            MethodSymbol methodSymbol = msl.methodSymbol;
            short access = methodSymbol.access;
            if (classSymbol.isInterface()) {
                // interface methods never carry bit 0x800
                access &= ~0x800;
            }
            // The attribute count is assembled from the same tests used by the writes below: Code,
            // Exceptions, Synthetic or Signature/Deprecated/LineColumnInfo, and then the
            // annotation counts.
            short attrCount = 0;
            if (methodSymbol.cmd.codeBuffer != null)
                attrCount ++;

            if (methodSymbol.throwsList != null)
                attrCount ++;

            if (methodSymbol.isSynthetic()) {
                if (syntheticAttrIndex > 0)
                    attrCount ++;
            }  else  {
                if (msl.signatureAttrIndex != 0) 
                    attrCount ++;

                if (methodSymbol.isDeprecated())
                    attrCount ++;
                
                // Generated methods, default constructors, bridge methods and members of synthetic
                // classes get no LineColumnInfo. This test is repeated word for word before
                // writeLineColumnInfo and must stay identical.
                if (!methodSymbol.isGenerated() && 
                    !methodSymbol.isDefaultConstructor() && 
                    !methodSymbol.isBridgeMethod() && 
                    !classSymbol.isSynthetic() && 
                    parser.options.lineColumnInfo) {
                    attrCount ++;  
                }
            }

            Annotation annot;
            if ((annot = methodSymbol.getAnnotations()) != null) {
                attrCount += annot.getAttibuteCount();
            }
            // Flag bit 0x40 selects the static Annotation count and write for parameter
            // annotations, used together with the per-method annotations above.
            if((methodSymbol.flags & 0x40) != 0) {
                attrCount += Annotation.getAttibuteCount(methodSymbol);
            }

            // method_info header, laid out the same way as the field header.
            wbIdx = ensureWriteBufferCapacity(8);
            wb[wbIdx  ] = (byte)(access >> 8);
            wb[wbIdx+1] = (byte)access;
            wb[wbIdx+2] = (byte)(msl.nameIndex >> 8);
            wb[wbIdx+3] = (byte)msl.nameIndex;
            wb[wbIdx+4] = (byte)(msl.signatureIndex >> 8);
            wb[wbIdx+5] = (byte)msl.signatureIndex;
            wb[wbIdx+6] = (byte)(attrCount >> 8);
            wb[wbIdx+7] = (byte)attrCount;
            writeBufferIndex = wbIdx + 8;

            int attrLen;
            if (methodSymbol.cmd.codeBuffer != null) {
                // Code attribute
                int codeLen = methodSymbol.cmd.codeBuffer.length;
                int exceptionTableLen = methodSymbol.cmd.exceptionTableLen;
                // 12 = max_stack, max_locals, code_length, exception_table_length
                // & attributes_count
                attrLen = codeLen + 12 + exceptionTableLen;
                int lineNumberLen = 0;
                int lineNumberCount = 0;
                if (parser.options.lineNumbers) {
                    // methods without line information get a single entry at the class's line
                    if (methodSymbol.cmd.lineNumberTable == null)
                        addLineNumberTableToMethodSymbol(methodSymbol);
                    // Each line-number entry is 4 bytes (start_pc, line), so a 12-byte table gives
                    // 3 entries and lineNumberLen is 14.
                    lineNumberCount = methodSymbol.cmd.lineNumberTable.length/4;
                    if (lineNumberCount != 0) {
                        lineNumberLen = (4 * lineNumberCount) + 2;
                        attrLen += lineNumberLen + 6;
                    }
                }
                int localVarsLen = 0;
                short localVarsCount = 0;
                int localVarsTypeLen = 0;
                short localVarsTypeCount = 0;
                if (parser.options.localVariables) {
                    localVarsCount = methodSymbol.cmd.localVarTableLen;
                    if (localVarsCount != 0) {
                        // Local variable entries are 10 bytes each. For example, 2 entries give
                        // localVarsLen 22, which adds 28 to attrLen including the nested header.
                        localVarsLen = (10 * localVarsCount) + 2;
                        attrLen += localVarsLen + 6;

                        // The type table is considered only when the plain local variable table is
                        // non-empty, so a method with types but no locals gets neither.
                        localVarsTypeCount = methodSymbol.cmd.localVarTypeTableLen;
                        if (localVarsTypeCount != 0) {
                            localVarsTypeLen = (10 * localVarsTypeCount) +2;
                            // attribute name index + attr length
                            attrLen += localVarsTypeLen + 6;
                        }

                    }
                }
                short maxLocals = methodSymbol.localVarCount;
                short maxStack = (short) methodSymbol.cmd.maxOpStackDepth;
                // Reserves the fixed 14-byte part: name, length, max_stack, max_locals and
                // code_length.
                wbIdx = ensureWriteBufferCapacity(14);
                // attribute name index
                wb[wbIdx+ 0] = (byte)(codeAttrIndex >> 8);
                wb[wbIdx+ 1] = (byte)codeAttrIndex;
                // attribute length (is at this point exact)
                wb[wbIdx+ 2] = (byte)(attrLen >> 24);
                wb[wbIdx+ 3] = (byte)(attrLen >> 16);
                wb[wbIdx+ 4] = (byte)(attrLen >> 8);
                wb[wbIdx+ 5] = (byte)attrLen;
                // max stack
                wb[wbIdx+ 6] = (byte)(maxStack >> 8);
                wb[wbIdx+ 7] = (byte)maxStack;
                // max locals
                wb[wbIdx+ 8] = (byte)(maxLocals >> 8);
                wb[wbIdx+ 9] = (byte)maxLocals;
                // code length
                wb[wbIdx+10] = (byte)(codeLen >> 24);
                wb[wbIdx+11] = (byte)(codeLen >> 16);
                wb[wbIdx+12] = (byte)(codeLen >> 8);
                wb[wbIdx+13] = (byte)codeLen;

                writeBufferIndex = wbIdx + 14;
                // The code length may exceed the buffer; writeByteArray then writes it directly.
                writeByteArray(methodSymbol.cmd.codeBuffer, codeLen);

                // exception_table_length is the number of 8-byte entries
                wbIdx = ensureWriteBufferCapacity(2);
                // exceptionTableLen is in bytes, so shifting by 3 and by 11 gives the entry
                // count's two bytes. For example, 24 bytes becomes 0 and 3.
                wb[wbIdx+0] = (byte)(exceptionTableLen >> 11);
                wb[wbIdx+1] = (byte)(exceptionTableLen >> 3);
                writeBufferIndex = wbIdx + 2;
                if (exceptionTableLen > 0) {
                    writeByteArray(methodSymbol.cmd.exceptionTable, exceptionTableLen);
                }

                // Derived from the same lengths that added to attrLen, so the nested count and the
                // declared length agree.
                int attributesCount = 0; 
                if (lineNumberLen > 0)
                    attributesCount ++;
                if (localVarsLen > 0) {
                    attributesCount ++;
                    if (localVarsTypeLen > 0)
                        attributesCount ++;
                }

                wbIdx = ensureWriteBufferCapacity(2);
                wb[wbIdx  ] = (byte) (attributesCount >> 8);
                wb[wbIdx+1] = (byte) attributesCount;
                writeBufferIndex = wbIdx + 2;
                //
                // LineNumberTable (opt attribute in Code attribute)
                //
                if (lineNumberLen > 0) {
                    wbIdx = ensureWriteBufferCapacity(8);
                    // attribute name index
                    wb[wbIdx+0] = (byte)(lineNumberAttrIndex >> 8);
                    wb[wbIdx+1] = (byte)lineNumberAttrIndex;
                    // attribute length
                    wb[wbIdx+2] = (byte)(lineNumberLen >> 24);
                    wb[wbIdx+3] = (byte)(lineNumberLen >> 16);
                    wb[wbIdx+4] = (byte)(lineNumberLen >> 8);
                    wb[wbIdx+5] = (byte)lineNumberLen;
                    wb[wbIdx+6] = (byte)((lineNumberCount) >> 8);
                    wb[wbIdx+7] = (byte)((lineNumberCount));

                    writeBufferIndex = wbIdx + 8;

                    // lineNumberLen minus the 2-byte count is exactly 4 × entries, the table
                    // bytes.
                    writeByteArray(methodSymbol.cmd.lineNumberTable, (lineNumberLen - 2));
                }
                //
                // LocalVariableTable (opt attribute in Code attribute)
                //
                if (localVarsLen > 0) {
                    // Same layout as the line-number table: name, length and count, followed by
                    // the raw 10-byte entries.
                    wbIdx = ensureWriteBufferCapacity(8);
                    // attribute name index
                    wb[wbIdx+0] = (byte)(localVarsAttrIndex >> 8);
                    wb[wbIdx+1] = (byte)localVarsAttrIndex;
                    // attribute length
                    wb[wbIdx+2] = (byte)(localVarsLen >> 24);
                    wb[wbIdx+3] = (byte)(localVarsLen >> 16);
                    wb[wbIdx+4] = (byte)(localVarsLen >> 8);
                    wb[wbIdx+5] = (byte)localVarsLen;
                    wb[wbIdx+6] = (byte)((localVarsCount) >> 8);
                    wb[wbIdx+7] = (byte)((localVarsCount));
                    
                    writeBufferIndex = wbIdx + 8;
                    
                    writeByteArray(methodSymbol.cmd.localVarTable, (localVarsLen - 2));
                    
                    if (localVarsTypeLen > 0) {
                        wbIdx = ensureWriteBufferCapacity(8);
                        // attribute name index
                        wb[wbIdx+0] = (byte)(localVarsTypesAttrIndex >> 8);
                        wb[wbIdx+1] = (byte)localVarsTypesAttrIndex;
                        // attribute length
                        wb[wbIdx+2] = (byte)(localVarsTypeLen >> 24);
                        wb[wbIdx+3] = (byte)(localVarsTypeLen >> 16);
                        wb[wbIdx+4] = (byte)(localVarsTypeLen >> 8);
                        wb[wbIdx+5] = (byte)localVarsTypeLen;
                        wb[wbIdx+6] = (byte)((localVarsTypeCount) >> 8);
                        wb[wbIdx+7] = (byte)((localVarsTypeCount));

                        writeBufferIndex = wbIdx + 8;

                        writeByteArray(methodSymbol.cmd.localVarTypeTable, (localVarsTypeLen - 2));
                    }
                }
            }
            //
            // Exceptions attribute
            //
            if (methodSymbol.throwsList != null) {
                wbIdx = ensureWriteBufferCapacity(8);
                // For example, two declared exceptions give 2 × 2 + 2 = 6 bytes after the header.
                attrLen = (msl.exceptionCount * 2) + 2;
                wb[wbIdx+0] = (byte)(exceptionsAttrIndex >> 8);
                wb[wbIdx+1] = (byte)exceptionsAttrIndex;
                wb[wbIdx+2] = (byte)(attrLen >> 24);
                wb[wbIdx+3] = (byte)(attrLen >> 16);
                wb[wbIdx+4] = (byte)(attrLen >> 8);
                wb[wbIdx+5] = (byte)attrLen;
                wb[wbIdx+6] = (byte)(msl.exceptionCount >> 8);
                wb[wbIdx+7] = (byte)msl.exceptionCount;
                writeBufferIndex = wbIdx + 8;
                MethodSymbol.CompiledThrowsList ctl = (MethodSymbol.CompiledThrowsList)methodSymbol.throwsList;
                // A do-while is enough here because the enclosing test guarantees at least one
                // list node.
                do {
                    wbIdx = ensureWriteBufferCapacity(2);
                    wb[wbIdx]   = (byte)(ctl.index >> 8);
                    wb[wbIdx+1] = (byte)ctl.index;
                    writeBufferIndex = wbIdx + 2;
                    ctl = (MethodSymbol.CompiledThrowsList)ctl.next;
                } while (ctl != null);
            }
            
            if (methodSymbol.isSynthetic()) {
                // synthetic methods get no signature, line/column or deprecated attribute
                if (syntheticAttrIndex > 0)
                    writeSyntheticAttribute();
            }  else {
                // The Signature, LineColumnInfo and Deprecated writes match the counting branch
                // above.
                if (msl.signatureAttrIndex != 0)
                    writeSignatureAttribute(msl.signatureAttrIndex);

                if (!methodSymbol.isGenerated() && 
                    !methodSymbol.isDefaultConstructor() &&
                    !methodSymbol.isBridgeMethod() &&
                    !classSymbol.isSynthetic() &&
                    parser.options.lineColumnInfo) {
                    writeLineColumnInfo(methodSymbol);
                } 
                if (methodSymbol.isDeprecated()) {
                    writeDeprecatedAttribute();
                }

            }

            // annot was fetched once during counting and reused, so the count and the written
            // annotations come from the same object.
            if (annot != null) 
                annot.write(this);

            // add parameter annotations
            if((methodSymbol.flags & 0x40) != 0) {
                Annotation.write(methodSymbol, this);
            }

            // Drops the method's compiled code data once it has been written. Anything that later
            // reads cmd on this method will find null.
            methodSymbol.cmd = null;
            msl = msl.next;
        }
    }

    // A convenience method which returns the most accurate line based on what information is present.
    private int getClassLineNumber(ClassSymbol cs) {
        int line = Scanner.positionToLine(cs.pos);
        while (line == 0 && cs != null) {
            cs = cs.getOuterClass();
            if (cs != null)
                line = Scanner.positionToLine(cs.pos);
        }
        if (line == 0)
            return 1;
        else 
            return line;
    }
    
    // Gives the method a single line number entry at its class's line
    private void addLineNumberTableToMethodSymbol(MethodSymbol methodSymbol) {
        // Builds one 4-byte big-endian entry: start_pc 0 in bytes 0 to 1 and the line in bytes 2
        // to 3. Lines above 65535 keep only their low 16 bits.
        int line = getClassLineNumber(methodSymbol.definingClass);
        methodSymbol.cmd.estimatedLineCount = 1;
        methodSymbol.cmd.lineNumberTable = new byte[4];
        methodSymbol.cmd.lineNumberTable[3] = (byte) line;
        methodSymbol.cmd.lineNumberTable[2] = (byte) (line >> 8);
        methodSymbol.cmd.lineNumberTable[1] = 0;
        methodSymbol.cmd.lineNumberTable[0] = 0;
    }

    // Write the OJC LineColumnInfo attribute which gives the column and 
    // line information from the source file
    private void writeLineColumnInfo(Symbol symbol) throws IOException {
        // Writes a 10-byte attribute: name, a length of 4, and then the line and a 1-based column.
        // positionToColumn is offset by one, so a value of 0 is stored as 1.
        byte [] wb = writeBuffer;
        int wbIdx = ensureWriteBufferCapacity(10);
        short column = (short)(1 + Scanner.positionToColumn(symbol.pos));
        short line = (short)Scanner.positionToLine(symbol.pos);
        // attribute name index
        wb[wbIdx+0] = (byte)(lineColumnInfoAttrIndex >> 8);
        wb[wbIdx+1] = (byte)lineColumnInfoAttrIndex;
        // attribute length
        wb[wbIdx+2] = 0;
        wb[wbIdx+3] = 0;
        wb[wbIdx+4] = 0;
        wb[wbIdx+5] = 4;
        // Line and Column numbers
        wb[wbIdx+6] = (byte)(line >> 8);
        wb[wbIdx+7] = (byte)line;
        wb[wbIdx+8] = (byte)(column >> 8);
        wb[wbIdx+9] = (byte)(column);

        writeBufferIndex= wbIdx + 10;
        
    }
    /**
     * Writes attributes_count and then the class attributes: Synthetic or
     * Signature/Deprecated/LineColumnInfo, annotations, SourceFile, InnerClasses, EnclosingMethod,
     * and finally the compiler attribute.
     */
    private void writeClassAttributes() throws IOException {
        // Starts at 1 because the compiler attribute at the end is always written.
        short attrCount = 1; // compiler attribute
        if (enclosingMethodAttrIndex != 0)
            attrCount++;
        if (sourceFileAttrIndex != 0)
            attrCount ++;
        if (innerClassesAttrIndex != 0)
            attrCount ++;
        if (classSymbol.isSynthetic()) {
            if (syntheticAttrIndex > 0)
                attrCount ++;
        } else {
            if (classSymbol.isDeprecated())
                attrCount ++;
            if (parser.options.lineColumnInfo)
                attrCount ++;
        }
        if (classSymbol.annotation != null)
            attrCount += classSymbol.annotation.getAttibuteCount();

        // Counted outside the synthetic test but written only inside it. The two agree because
        // createClassFile sets classSignatureIndex only for non-synthetic classes.
        if (classSignatureIndex != 0)
            attrCount++;
        int wbIdx = ensureWriteBufferCapacity(2);
        byte [] wb;
        wb = writeBuffer;
        wb[wbIdx  ] = (byte)(attrCount >> 8);
        wb[wbIdx+1] = (byte)attrCount;
        writeBufferIndex = wbIdx + 2;
        if (classSymbol.isSynthetic()) {
            // synthetic classes get no signature, deprecated or line/column attribute
            if (syntheticAttrIndex > 0)
                writeSyntheticAttribute();
        } else {
            if (classSignatureIndex != 0)
                writeSignatureAttribute(classSignatureIndex);
            
            if (classSymbol.isDeprecated()) {
                writeDeprecatedAttribute();
            }
            
            if (parser.options.lineColumnInfo) {
                writeLineColumnInfo(classSymbol);
            }
            
        }

        // Add annotations
        if (classSymbol.annotation != null) 
            classSymbol.annotation.write(this);

        // The name and the source file string were entered only when the sourceFile option was on,
        // which is what makes these indexes non-zero.
        if (sourceFileAttrIndex != 0) {
            wbIdx = ensureWriteBufferCapacity(8);
            // attribute name index
            wb[wbIdx+0] = (byte)(sourceFileAttrIndex >> 8);
            wb[wbIdx+1] = (byte)sourceFileAttrIndex;
            // attribute length
            wb[wbIdx+2] = 0;
            wb[wbIdx+3] = 0;
            wb[wbIdx+4] = 0;
            wb[wbIdx+5] = 2;
            // sourcefile index
            wb[wbIdx+6] = (byte)(sourceFileIndex >> 8);
            wb[wbIdx+7] = (byte)sourceFileIndex;
            writeBufferIndex = wbIdx + 8;
        }

        // The Innerclasses attribute
        if (innerClassesAttrIndex != 0) {
            wbIdx = ensureWriteBufferCapacity(8);
            // For example, 3 entries give 3 × 8 + 2 = 26.
            int attrLen = (innerClassesCount * 8) + 2; // 8 bytes per innerclass, 2 for innerClassesCount
            wb[wbIdx+0] = (byte)(innerClassesAttrIndex >> 8);
            wb[wbIdx+1] = (byte)innerClassesAttrIndex;
            wb[wbIdx+2] = (byte)(attrLen >> 24);
            wb[wbIdx+3] = (byte)(attrLen >> 16);
            wb[wbIdx+4] = (byte)(attrLen >> 8);
            wb[wbIdx+5] = (byte)attrLen;
            wb[wbIdx+6] = (byte)(innerClassesCount >> 8);
            wb[wbIdx+7] = (byte)innerClassesCount ;

            writeBufferIndex = wbIdx + 8;

            // The list is emitted head first, and nodes were prepended while building.
            // Out-of-package entries therefore come first, then member classes, then this class's
            // own outer chain from outermost to innermost.
            InnerClassesList icl = innerClassesList;
            while (icl != null) {
                wbIdx = ensureWriteBufferCapacity(8);

                wb[wbIdx + 0] = (byte)(icl.innerClassInfoIndex >> 8);
                wb[wbIdx + 1] = (byte)icl.innerClassInfoIndex;
                wb[wbIdx + 2] = (byte)(icl.outerClassInfoIndex >> 8);
                wb[wbIdx + 3] = (byte)icl.outerClassInfoIndex;
                wb[wbIdx + 4] = (byte)(icl.innerNameIndex >> 8);
                wb[wbIdx + 5] = (byte)icl.innerNameIndex;
                wb[wbIdx + 6] = (byte)(icl.innerClassAccess >> 8);
                wb[wbIdx + 7] = (byte)icl.innerClassAccess;

                writeBufferIndex = wbIdx + 8;

                icl = icl.next;
            }
        }

        if (enclosingMethodAttrIndex != 0) {
            // Ten bytes: name, a length of 4, then the class and NameAndType indexes.
            wbIdx = ensureWriteBufferCapacity(10);
            // attribute name index
            wb[wbIdx+0] = (byte)(enclosingMethodAttrIndex >> 8);
            wb[wbIdx+1] = (byte)enclosingMethodAttrIndex;
            // attribute length
            wb[wbIdx+2] = 0;
            wb[wbIdx+3] = 0;
            wb[wbIdx+4] = 0;
            wb[wbIdx+5] = 4;
            // enclosing method class & method indexes
            wb[wbIdx+6] = (byte)(enclosingMethodClassIndex >> 8);
            wb[wbIdx+7] = (byte)enclosingMethodClassIndex;
            wb[wbIdx+8] = (byte)(enclosingMethodMethodIndex >> 8);
            wb[wbIdx+9] = (byte)enclosingMethodMethodIndex;
            writeBufferIndex = wbIdx + 10;
        }
        int attr_len;
        // The total bytes of the compiler attribute: a 6-byte name/length header plus 3 data
        // bytes.
        attr_len = 9;

        wbIdx = ensureWriteBufferCapacity(attr_len);
        // attribute name index
        wb[wbIdx+ 0] = (byte)(compilerAttrIndex >> 8);
        wb[wbIdx+ 1] = (byte)compilerAttrIndex;
        // remaining fields make up the attribute, we adjust 6 for the name & len
        wb[wbIdx+ 2] = (byte)(attr_len >> 24);
        wb[wbIdx+ 3] = (byte)(attr_len >> 16);
        wb[wbIdx+ 4] = (byte)(attr_len >> 8);
        // The stored length is attr_len minus the 6-byte header, which is 3. The higher bytes come
        // from attr_len itself and are 0 for any value this small.
        wb[wbIdx+ 5] = (byte)(attr_len - 6);
        // hard-coded attribute data
        wb[wbIdx+ 6] = 11;
        wb[wbIdx+ 7] = 1; 
        wb[wbIdx+ 8] = 1;

        writeBufferIndex = wbIdx + attr_len;
    }

    /**
     * Two phases. First every constant-pool entry is entered and its index stored; then everything
     * is written in class-file order. The pool is written right after the header, so no entry may
     * be added once writeConstantPool has run.
     */
    void createClassFile(String sourceFileName) throws IOException {
        Options options = parser.options;
        ConstantPool constantPool = classSymbol.cd.ccd.constantPool;
        // Ensure the class symbol does not leak the constant pool
        classSymbol.cd.ccd.constantPool = null;
        // Add this class
        thisClassIndex = constantPool.enterConstantPoolClass(classSymbol.getInternalName());
        // Add super class
        superClassIndex = 0;
        // With no superclass, super_class stays 0.
        ClassSymbol superClass = classSymbol.superClass;
        if (superClass != null) {
            RawClassSymbol superClassSymbol =
                superClass.getClassSymbol();
            superClassIndex =
                constantPool.enterConstantPoolClass(superClassSymbol.getInternalName());
            // The super class is handed to the pool's out-of-package inner class check, whose
            // outOfPackageInnerClassList is read when the InnerClasses entries are built.
            constantPool.checkForOutOfPackageInnerClass(classSymbol, superClassSymbol);
        }
        
        // These flags record whether any class, field or method needs the Synthetic, Deprecated or
        // Signature attribute names. The names are entered once after all members have been
        // scanned.
        boolean foundSynthetic = false;
        boolean foundDeprecated = false;
        boolean foundSignature = false;
        if (classSymbol.isSynthetic()) {
            foundSynthetic = true;
        } else {
            if (classSymbol.isDeprecated()) {
                foundDeprecated = true;
            }
            // A synthetic class skips the deprecated and generic-signature checks, which matches
            // the branches in writeClassAttributes.
            if (classSymbol.involvesGenerics()) {
                foundSignature = true;
                classSignatureIndex = constantPool.enterConstantPoolUtf8(classSymbol.getClassSignature());
            }
        }
        
        // Add interfaces
        CompiledImplementationList implList = 
            (CompiledImplementationList)classSymbol.getImplementationList();
        // Counts interfaces and stores each class index on its list node for
        // writeImplementedInterfaces.
        while (implList != null) {
            implementationCount++;
            RawClassSymbol interfaceSymbol =
                implList.interfaceSymbol.getClassSymbol();
            implList.index = constantPool.enterConstantPoolClass(interfaceSymbol.getInternalName());
            constantPool.checkForOutOfPackageInnerClass(classSymbol, interfaceSymbol);
            implList = (CompiledImplementationList)implList.next;
        }
        
        Annotation annotation;
        if ((annotation = classSymbol.annotation) != null) {
            // Annotation entries must be in the pool before it is written. The same objects later
            // report attribute counts and write themselves.
            annotation.generateConstantPoolEntries(this, constantPool);
        }

        // The ConstantValue name is entered only when the class flags carry bit 2. Fields with
        // that bit then receive a constantValueIndex below.
        if ((classSymbol.flags & 2) != 0) {
            constantValueAttrIndex =
                constantPool.enterConstantPoolUtf8(Identifier.constantValueAttribute.name);
        }
        
        // Add Fields
        fieldCount = classSymbol.cd.fieldCount;
        fieldList = null;
        // Walks cd.fieldList through nextInClass and builds one FieldSymbolList node per field,
        // entering the name, descriptor and optional generic signature.
        FieldSymbol fieldSymbol = classSymbol.cd.fieldList;
        while (fieldSymbol != null) {
            short signatureIndex = 0;
            if (fieldSymbol.isSynthetic()) {
                foundSynthetic = true;
            } else {
                if (fieldSymbol.isDeprecated()) {
                    foundDeprecated = true;
                }
                if (fieldSymbol.involvesGenerics()) {
                    foundSignature = true;
                    signatureIndex = constantPool.enterConstantPoolUtf8(fieldSymbol.getFieldSignature());
                }
            }

            FieldSymbolList fsl = new FieldSymbolList(fieldSymbol, 
                                                      constantPool.enterConstantPoolUtf8(fieldSymbol.identifier.name),
                                                      constantPool.enterConstantPoolUtf8(fieldSymbol.getSignature()),
                                                      signatureIndex);
            
            if ((annotation = fieldSymbol.annotation) != null) {
                annotation.generateConstantPoolEntries(this, constantPool);
            }

            // The initializer is expected to be a constant of a static field. Kind 2 uses the
            // field's declared type class, while kind 53 unwraps the AutoBoxingExpression and uses
            // its operand's type.
            if ((fieldSymbol.flags & 2) != 0) {
                Expression expr = fieldSymbol.initializer;
                assert (fieldSymbol.access & 8) != 0 ;
                byte typeClass;
                if (expr.kind == 2) {
                    typeClass = fieldSymbol.type.typeClass;
                } else if (expr.kind == 53) {
                    expr = ((AutoBoxingExpression)expr).operand;
                    typeClass = expr.getType().typeClass;
                } else {
                    typeClass = -1;
                    assert(false);
                }

                // Booleans, chars and ints all become integer entries, while long, float, double
                // and String values get their own entry kinds. An unmatched type class leaves
                // constantValueIndex at 0, so no ConstantValue is written.
                switch (typeClass) {
                case 2:
                    {
                        BooleanConstantExpression bcExpr = (BooleanConstantExpression)expr;
                        // true is stored as 1 and false as 0.
                        fsl.constantValueIndex =
                            constantPool.enterConstantPoolInteger(bcExpr.bval ? 1 : 0);
                    }
                    break;
                case 4:
                    {
                        // Type class 4 covers both char and int constants. typeKind 4 selects the
                        // char cast; otherwise the value is read as an int constant.
                        if (expr.getType().typeKind == 4) {
                            CharConstantExpression ccExpr = (CharConstantExpression)expr;
                            fsl.constantValueIndex =
                                constantPool.enterConstantPoolInteger(ccExpr.cval);
                        } else {
                            IntConstantExpression icExpr = (IntConstantExpression)expr;
                            fsl.constantValueIndex =
                                constantPool.enterConstantPoolInteger(icExpr.ival);
                        }
                    }
                    break;
                case 8:
                    {
                        LongConstantExpression lcExpr = (LongConstantExpression)expr;
                        fsl.constantValueIndex =
                            constantPool.enterConstantPoolLong(lcExpr.lval);
                    }
                    break;
                case 16:
                    {
                        FloatConstantExpression fcExpr = (FloatConstantExpression)expr;
                        fsl.constantValueIndex =
                            constantPool.enterConstantPoolFloat(fcExpr.fval);
                    }
                    break;
                case 32:
                    {
                        DoubleConstantExpression dcExpr = (DoubleConstantExpression)expr;
                        fsl.constantValueIndex =
                            constantPool.enterConstantPoolDouble(dcExpr.dval);
                    }
                    break;
                case 64:
                    {
                        assert(expr instanceof StringConstantExpression);
                        StringConstantExpression scExpr = (StringConstantExpression)expr;
                        fsl.constantValueIndex =
                            constantPool.enterConstantPoolString(scExpr.sval);
                    }
                    break;
                default:
                    assert(false);
                }
            }
            // Prepending reverses the field order compared with cd.fieldList.
            fsl.next = fieldList;
            fieldList = fsl;
            fieldSymbol = fieldSymbol.nextInClass;
        }

        // Add Methods
        boolean foundCode = false;
        boolean foundExceptions = false;
        boolean foundLocalVarsTypes = false;
        boolean foundLocalVars = false;
        methodCount = 0;
        methodList = null;
        MethodSymbol methodSymbol = classSymbol.cd.methodList;
        // Counts methods, collects the flags for which attribute names are needed, enters
        // annotation and exception entries, and prepends a MethodSymbolList node for each method.
        while (methodSymbol != null) {
            methodCount++;

            // Every method is expected to have a cmd here, since its codeBuffer and table lengths
            // are read without a null test.
            if (methodSymbol.cmd.codeBuffer != null)
                foundCode = true;
            if (methodSymbol.cmd.localVarTableLen > 0)
                foundLocalVars = true;
            if (methodSymbol.cmd.localVarTypeTableLen > 0)
                foundLocalVarsTypes = true;

            if ((annotation = methodSymbol.getAnnotations()) != null) 
                annotation.generateConstantPoolEntries(this, constantPool);
            if((methodSymbol.flags & 0x40) != 0)  
                Annotation.generateConstantPoolEntries(methodSymbol, this, constantPool);

            // Assigns each throws entry its class index and counts them. The count feeds both the
            // attribute length and exceptions_count.
            short exceptionCount = 0;
            if (methodSymbol.throwsList != null) {
                foundExceptions = true;
                MethodSymbol.CompiledThrowsList ctl =
                    (MethodSymbol.CompiledThrowsList)methodSymbol.throwsList;
                do {
                    TypeSymbol throwsType = ctl.throwsType;
                    // A thrown type parameter is entered through its getClassSymbol result instead
                    // of its own name.
                    if (throwsType.isTypeParameter())
                        throwsType = ((TypeParameterSymbol)throwsType).getClassSymbol();
                    ctl.index =
                        constantPool.enterConstantPoolClass(throwsType.getInternalName());
                    exceptionCount++;
                    ctl = (MethodSymbol.CompiledThrowsList)ctl.next;
                } while (ctl != null);
            }
            short signatureIndex = 0;
 
            if (methodSymbol.isSynthetic()) {
                foundSynthetic = true;
            } else {
                if (methodSymbol.isDeprecated()) {
                    foundDeprecated = true;
                }

                if (methodSymbol.involvesGenerics()) {
                    foundSignature = true;
                    signatureIndex =
                        constantPool.enterConstantPoolUtf8(methodSymbol.getMethodSignature());
                }
            }
            // Name and descriptor entries are entered in the constructor call; signatureIndex
            // stays 0 for synthetic or non-generic methods.
            MethodSymbolList msl = new MethodSymbolList(methodSymbol,
                constantPool.enterConstantPoolUtf8(methodSymbol.identifier.name),
                constantPool.enterConstantPoolUtf8(methodSymbol.getSignature()), 
                exceptionCount,  
                signatureIndex);
            msl.next = methodList;
            methodList = msl;
            methodSymbol = methodSymbol.nextInClass;
        }
        // add special compiler attribute indexes
        if (foundCode)
            codeAttrIndex = constantPool.enterConstantPoolUtf8(Identifier.codeAttribute.name);
        // The line-number name is entered whenever the option is on, even if no method has code.
        if (options.lineNumbers)
            lineNumberAttrIndex =
                constantPool.enterConstantPoolUtf8(Identifier.lineNumberTableAttribute.name);

        // sourceFileName is entered as given. Only its characters reach the SourceFile attribute.
        if (options.sourceFile) {
            sourceFileAttrIndex =
                constantPool.enterConstantPoolUtf8(Identifier.sourceFileAttribute.name);
            sourceFileIndex =
                constantPool.enterConstantPoolUtf8(sourceFileName.toCharArray());
        }

        if (foundLocalVars)
            localVarsAttrIndex =
                constantPool.enterConstantPoolUtf8(Identifier.localVarsTableAttribute.name);
        if (foundLocalVarsTypes)
            localVarsTypesAttrIndex =
                constantPool.enterConstantPoolUtf8(Identifier.localVarsTypeTableAttribute.name);
        // the Synthetic attribute is only written for targets before 1.5
        if (foundSynthetic && options.targetJDKVersion < 150){
            // Leaving syntheticAttrIndex at 0 makes every Synthetic count and write skip, at
            // class, field and method level alike.
            syntheticAttrIndex = constantPool.enterConstantPoolUtf8(Identifier.syntheticAttribute.name);
        }
        if (foundExceptions)
            exceptionsAttrIndex =
                constantPool.enterConstantPoolUtf8(Identifier.exceptionsAttribute.name);

        if (foundDeprecated) {
            deprecatedAttrIndex =
                constantPool.enterConstantPoolUtf8(Identifier.deprecatedAttribute.name);
        }

        if (foundSignature) {
            signatureAttrIndex =
                constantPool.enterConstantPoolUtf8(Identifier.signatureAttribute.name);
        }

        // inner classes attribute being created if there are any nested Class/Interfaces 
        // of the current class or if the current class is nested.
        innerClassesList = null;
        // An inner class lists itself and each enclosing inner class, with its outer class.
        if (classSymbol.isInnerClass()) {
            InnerClassSymbol innerClassSymbol;
            innerClassSymbol = (InnerClassSymbol)classSymbol;
            RawClassSymbol outerClass = innerClassSymbol.getOuterClass();

            // EnclosingMethod is produced only for local inner classes at targets of 150 and
            // above.
            if (parser.options.targetJDKVersion >= 150) {
                if (innerClassSymbol.isLocalInnerClass()) {
                    enclosingMethodAttrIndex =
                        constantPool.enterConstantPoolUtf8(Identifier.enclosingMethodAttribute.name);
                    enclosingMethodClassIndex = 
                        constantPool.enterConstantPoolClass(outerClass.getInternalName());
                    methodSymbol = innerClassSymbol.getEnclosingMethod();
                    if (methodSymbol != null) {
                        enclosingMethodMethodIndex =
                            constantPool.enterConstantPoolNameAndType(methodSymbol.identifier.name,
                                                                      methodSymbol.getSignature());
                    }
                }
            }
            InnerClassesList icl;
            // Walks outward one level per pass. For example, C inside B inside top-level A adds C
            // with outer B, then B with outer A, and stops because A is not inner.
            for(;;) {
                icl = new InnerClassesList();
                icl.innerClassInfoIndex =
                    constantPool.enterConstantPoolClass(innerClassSymbol.getInternalName());
                icl.outerClassInfoIndex =
                    constantPool.enterConstantPoolClass(outerClass.getInternalName());
                icl.innerClassAccess = innerClassSymbol.access;
                // Anonymous classes keep innerNameIndex 0.
                if (!innerClassSymbol.isAnonymousInnerClass())
                    icl.innerNameIndex =
                        constantPool.enterConstantPoolUtf8(innerClassSymbol.identifier.name);

                icl.next = innerClassesList;
                innerClassesList = icl;
                innerClassesCount++;
                
                if (outerClass.isInnerClass()) {
                    innerClassSymbol = (InnerClassSymbol)outerClass;
                    outerClass = innerClassSymbol.getOuterClass();
                } else {
                    break;
                }
            }
        }
        // Member classes declared in this class use thisClassIndex as their outer class entry.
        TypeSymbolList tsl = classSymbol.cd.innerClassList;
        while (tsl != null) {
            TypeSymbol typeSymbol = tsl.typeSymbol;
            InnerClassesList icl = new InnerClassesList();
            icl.innerClassInfoIndex =
                constantPool.enterConstantPoolClass(typeSymbol.getInternalName());
            icl.outerClassInfoIndex = thisClassIndex;
            icl.innerClassAccess = typeSymbol.access;
            if (!typeSymbol.isAnonymousInnerClass())
                icl.innerNameIndex =
                    constantPool.enterConstantPoolUtf8(typeSymbol.identifier.name);
            icl.next = innerClassesList;
            innerClassesList = icl;
            innerClassesCount++;
            tsl = tsl.next;
        }
        // inner classes from other packages referenced by this class
        classSymbol.checkForOutOfPackageInnerClasses(constantPool, classSymbol);
        // Out-of-package inner classes always get a name index, with no anonymous check, and their
        // outer class comes from getOuterClass.
        tsl = constantPool.outOfPackageInnerClassList;
        while (tsl != null) {
            InnerClassSymbol innerClassSymbol = (InnerClassSymbol)tsl.typeSymbol;
            InnerClassesList icl = new InnerClassesList();
            icl.innerClassInfoIndex =
                constantPool.enterConstantPoolClass(innerClassSymbol.getInternalName());
            icl.outerClassInfoIndex =
                constantPool.enterConstantPoolClass(innerClassSymbol.getOuterClass().getInternalName());
            icl.innerNameIndex =
                constantPool.enterConstantPoolUtf8(innerClassSymbol.identifier.name);
            icl.innerClassAccess = innerClassSymbol.access;

            icl.next = innerClassesList;
            innerClassesList = icl;
            innerClassesCount++;
            tsl = tsl.next;
        }
        
        // The InnerClasses name is entered only if at least one entry was collected from any of
        // the three sources.
        if (innerClassesCount > 0)
            innerClassesAttrIndex =
                constantPool.enterConstantPoolUtf8(Identifier.innerClassesAttribute.name);

        compilerAttrIndex =
            constantPool.enterConstantPoolUtf8(Identifier.ojcAttribute.name);

        // Entered by looking up the identifier for its name, regardless of the lineColumnInfo
        // option.
        lineColumnInfoAttrIndex =
            constantPool.enterConstantPoolUtf8(Identifier.getIdentifier("LineColumnInfo").name);

        // Create the class data
        writeHeader();
        // The header has left writeBufferIndex at 8, so the pool follows it directly. Every index
        // used by the later writers must already exist at this point.
        constantPool.writeConstantPool(this);
        writeAccessThisAndSuper();
        writeImplementedInterfaces();
        writeFields();
        writeMethods();
        writeClassAttributes();
        // Dependency data is recorded while the constant pool is still referenced locally.
        if (parser.options.makeFile != null)
            parser.depInfo.addClass(classSymbol, constantPool, parser);
        // Clears the pool reference again so the class symbol does not keep it after writing.
        classSymbol.cd.ccd.constantPool = null;
        // Pushes the last buffered bytes. Without this final flush, the tail of the class file
        // would stay in the buffer.
        flush();
    }

}
