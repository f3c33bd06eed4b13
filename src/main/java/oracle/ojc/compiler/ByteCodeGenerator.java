/*
 * Produces JVM bytecode for one method: emit helpers append big-endian opcodes and operands to a
 * working buffer, and flushCodeBuffer moves those bytes onto the end of
 * methodSymbol.cmd.codeBuffer, so any position is codeBufferStartOffset plus codeBufferIndex.
 * Branches reserve operand bytes and push a Fixup onto fixupList, and setLabel records targets.
 * finish then flushes, shortens goto chains and patches every offset; if a two-byte offset
 * overflows it resets state, sets wideFlag and returns false. The stack-height methods track the
 * maximum operand depth, and generateLineNumber and generateExceptionHandler build the class-file
 * tables. Other generators write whole bodies for synthetic accessor, enum, bridge and
 * class-initializer methods.
 */
package oracle.ojc.compiler;

import java.util.Hashtable;
import java.util.Map;

/**
 * Holds per-method state, so one instance serves one MethodSymbol. constantPool is that method's
 * class pool, and emitted references go there. The accessor builders are the exception: they enter
 * their references in the host class's own pool.
 */
final
class ByteCodeGenerator extends CodeGenerator{
    /**
     * Opcodes are stored as Java bytes, so codes 0x80 and above appear as negative numbers. Each
     * trailing hex comment gives the unsigned code: -128 stands for 0x80 and -55 for 0xC9. Emit
     * helpers write these bytes unchanged.
     */
    static final byte opc_nop                 =   0; // x00
    static final byte opc_aconst_null         =   1; // x01
    static final byte opc_iconst_m1           =   2; // x02
    static final byte opc_iconst_0            =   3; // x03
    static final byte opc_iconst_1            =   4; // x04
    static final byte opc_iconst_2            =   5; // x05
    static final byte opc_iconst_3            =   6; // x06
    static final byte opc_iconst_4            =   7; // x07
    static final byte opc_iconst_5            =   8; // x08
    static final byte opc_lconst_0            =   9; // x09
    static final byte opc_lconst_1            =  10; // x0A
    static final byte opc_fconst_0            =  11; // x0B
    static final byte opc_fconst_1            =  12; // x0C
    static final byte opc_fconst_2            =  13; // x0D
    static final byte opc_dconst_0            =  14; // x0E
    static final byte opc_dconst_1            =  15; // x0F

    static final byte opc_bipush              =  16; // x10
    static final byte opc_sipush              =  17; // x11
    static final byte opc_ldc                 =  18; // x12
    static final byte opc_ldc_w               =  19; // x13
    static final byte opc_ldc2_w              =  20; // x14
    static final byte opc_iload               =  21; // x15
    static final byte opc_lload               =  22; // x16
    static final byte opc_fload               =  23; // x17
    static final byte opc_dload               =  24; // x18
    static final byte opc_aload               =  25; // x19
    /**
     * Each compact typed load and store group runs in slot order, so a compact form is its _0 code
     * plus the slot. For example, opc_iload_0+2 is 28, which is opc_iload_2; loadLocalVariable and
     * storeLocalVariable rely on this.
     */
    static final byte opc_iload_0             =  26; // x1A
    static final byte opc_iload_1             =  27; // x1B
    static final byte opc_iload_2             =  28; // x1C
    static final byte opc_iload_3             =  29; // x1D
    static final byte opc_lload_0             =  30; // x1E
    static final byte opc_lload_1             =  31; // x1F
    static final byte opc_lload_2             =  32; // x20
    static final byte opc_lload_3             =  33; // x21
    static final byte opc_fload_0             =  34; // x22
    static final byte opc_fload_1             =  35; // x23
    static final byte opc_fload_2             =  36; // x24
    static final byte opc_fload_3             =  37; // x25
    static final byte opc_dload_0             =  38; // x26
    static final byte opc_dload_1             =  39; // x27
    static final byte opc_dload_2             =  40; // x28
    static final byte opc_dload_3             =  41; // x29
    static final byte opc_aload_0             =  42; // x2A
    static final byte opc_aload_1             =  43; // x2B
    static final byte opc_aload_2             =  44; // x2C
    static final byte opc_aload_3             =  45; // x2D
    static final byte opc_iaload              =  46; // x2E
    static final byte opc_laload              =  47; // x2F
    static final byte opc_faload              =  48; // x30
    static final byte opc_daload              =  49; // x31
    static final byte opc_aaload              =  50; // x32
    static final byte opc_baload              =  51; // x33
    static final byte opc_caload              =  52; // x34
    static final byte opc_saload              =  53; // x35
    static final byte opc_istore              =  54; // x36
    static final byte opc_lstore              =  55; // x37
    static final byte opc_fstore              =  56; // x38
    static final byte opc_dstore              =  57; // x39
    static final byte opc_astore              =  58; // x3A
    static final byte opc_istore_0            =  59; // x3B
    static final byte opc_istore_1            =  60; // x3C
    static final byte opc_istore_2            =  61; // x3D
    static final byte opc_istore_3            =  62; // x3E
    static final byte opc_lstore_0            =  63; // x3F
    static final byte opc_lstore_1            =  64; // x40
    static final byte opc_lstore_2            =  65; // x41
    static final byte opc_lstore_3            =  66; // x42
    static final byte opc_fstore_0            =  67; // x43
    static final byte opc_fstore_1            =  68; // x44
    static final byte opc_fstore_2            =  69; // x45
    static final byte opc_fstore_3            =  70; // x46
    static final byte opc_dstore_0            =  71; // x47
    static final byte opc_dstore_1            =  72; // x48
    static final byte opc_dstore_2            =  73; // x49
    static final byte opc_dstore_3            =  74; // x4A
    static final byte opc_astore_0            =  75; // x4B
    static final byte opc_astore_1            =  76; // x4C
    static final byte opc_astore_2            =  77; // x4D
    static final byte opc_astore_3            =  78; // x4E
    static final byte opc_iastore             =  79; // x4F
    static final byte opc_lastore             =  80; // x50
    static final byte opc_fastore             =  81; // x51
    static final byte opc_dastore             =  82; // x52
    static final byte opc_aastore             =  83; // x53
    static final byte opc_bastore             =  84; // x54
    static final byte opc_castore             =  85; // x55
    static final byte opc_sastore             =  86; // x56
    static final byte opc_pop                 =  87; // x57
    static final byte opc_pop2                =  88; // x58
    static final byte opc_dup                 =  89; // x59
    static final byte opc_dup_x1              =  90; // x5A
    static final byte opc_dup_x2              =  91; // x5B
    static final byte opc_dup2                =  92; // x5C
    static final byte opc_dup2_x1             =  93; // x5D
    static final byte opc_dup2_x2             =  94; // x5E
    static final byte opc_swap                =  95; // x5F
    static final byte opc_iadd                =  96; // x60
    static final byte opc_ladd                =  97; // x61
    static final byte opc_fadd                =  98; // x62
    static final byte opc_dadd                =  99; // x63
    static final byte opc_isub                = 100; // x64
    static final byte opc_lsub                = 101; // x65
    static final byte opc_fsub                = 102; // x66
    static final byte opc_dsub                = 103; // x67
    static final byte opc_imul                = 104; // x68
    static final byte opc_lmul                = 105; // x69
    static final byte opc_fmul                = 106; // x6A
    static final byte opc_dmul                = 107; // x6B
    static final byte opc_idiv                = 108; // x6C
    static final byte opc_ldiv                = 109; // x6D
    static final byte opc_fdiv                = 110; // x6E
    static final byte opc_ddiv                = 111; // x6F
    static final byte opc_irem                = 112; // x70
    static final byte opc_lrem                = 113; // x71
    static final byte opc_frem                = 114; // x72
    static final byte opc_drem                = 115; // x73
    static final byte opc_ineg                = 116; // x74
    static final byte opc_lneg                = 117; // x75
    static final byte opc_fneg                = 118; // x76
    static final byte opc_dneg                = 119; // x77
    static final byte opc_ishl                = 120; // x78
    static final byte opc_lshl                = 121; // x79
    static final byte opc_ishr                = 122; // x7A
    static final byte opc_lshr                = 123; // x7B
    static final byte opc_iushr               = 124; // x7C
    static final byte opc_lushr               = 125; // x7D
    static final byte opc_iand                = 126; // x7E
    static final byte opc_land                = 127; // x7F
    /**
     * From here on the codes exceed 127 and wrap around: 128 minus 256 gives -128.
     */
    static final byte opc_ior                 = -128; // x80
    static final byte opc_lor                 = -127; // x81
    static final byte opc_ixor                = -126; // x82
    static final byte opc_lxor                = -125; // x83
    static final byte opc_iinc                = -124; // x84
    static final byte opc_i2l                 = -123; // x85
    static final byte opc_i2f                 = -122; // x86
    static final byte opc_i2d                 = -121; // x87
    static final byte opc_l2i                 = -120; // x88
    static final byte opc_l2f                 = -119; // x89
    static final byte opc_l2d                 = -118; // x8A
    static final byte opc_f2i                 = -117; // x8B
    static final byte opc_f2l                 = -116; // x8C
    static final byte opc_f2d                 = -115; // x8D
    static final byte opc_d2i                 = -114; // x8E
    static final byte opc_d2l                 = -113; // x8F
    static final byte opc_d2f                 = -112; // x90
    static final byte opc_i2b                 = -111; // x91
    static final byte opc_i2c                 = -110; // x92
    static final byte opc_i2s                 = -109; // x93
    static final byte opc_lcmp                = -108; // x94
    static final byte opc_fcmpl               = -107; // x95
    static final byte opc_fcmpg               = -106; // x96
    static final byte opc_dcmpl               = -105; // x97
    static final byte opc_dcmpg               = -104; // x98
    /**
     * The conditional branches come in complementary pairs, such as ifeq/ifne, iflt/ifge and
     * ifgt/ifle. The wide branch generators emit the complement so it can jump over a goto_w.
     */
    static final byte opc_ifeq                = -103; // x99
    static final byte opc_ifne                = -102; // x9A
    static final byte opc_iflt                = -101; // x9B
    static final byte opc_ifge                = -100; // x9C
    static final byte opc_ifgt                =  -99; // x9D
    static final byte opc_ifle                =  -98; // x9E
    static final byte opc_if_icmpeq           =  -97; // x9F
    static final byte opc_if_icmpne           =  -96; // xA0
    static final byte opc_if_icmplt           =  -95; // xA1
    static final byte opc_if_icmpge           =  -94; // xA2
    static final byte opc_if_icmpgt           =  -93; // xA3
    static final byte opc_if_icmple           =  -92; // xA4
    static final byte opc_if_acmpeq           =  -91; // xA5
    static final byte opc_if_acmpne           =  -90; // xA6
    static final byte opc_goto                =  -89; // xA7
    static final byte opc_jsr                 =  -88; // xA8
    static final byte opc_ret                 =  -87; // xA9
    static final byte opc_tableswitch         =  -86; // xAA
    static final byte opc_lookupswitch        =  -85; // xAB
    static final byte opc_ireturn             =  -84; // xAC
    static final byte opc_lreturn             =  -83; // xAD
    static final byte opc_freturn             =  -82; // xAE
    static final byte opc_dreturn             =  -81; // xAF
    static final byte opc_areturn             =  -80; // xB0
    static final byte opc_return              =  -79; // xB1
    static final byte opc_getstatic           =  -78; // xB2
    static final byte opc_putstatic           =  -77; // xB3
    static final byte opc_getfield            =  -76; // xB4
    static final byte opc_putfield            =  -75; // xB5
    static final byte opc_invokevirtual       =  -74; // xB6
    static final byte opc_invokespecial       =  -73; // xB7
    static final byte opc_invokestatic        =  -72; // xB8
    static final byte opc_invokeinterface     =  -71; // xB9
    static final byte opc_new                 =  -69; // xBB
    static final byte opc_newarray            =  -68; // xBC
    static final byte opc_anewarray           =  -67; // xBD
    static final byte opc_arraylength         =  -66; // xBE
    static final byte opc_athrow              =  -65; // xBF
    static final byte opc_checkcast           =  -64; // xC0
    static final byte opc_instanceof          =  -63; // xC1
    static final byte opc_monitorenter        =  -62; // xC2
    static final byte opc_monitorexit         =  -61; // xC3
    /**
     * This prefix widens a following load or store so that it takes a two-byte slot number; the
     * load helpers use it for slots 256 and up.
     */
    static final byte opc_wide                =  -60; // xC4
    static final byte opc_multianewarray      =  -59; // xC5
    static final byte opc_ifnull              =  -58; // xC6
    static final byte opc_ifnonnull           =  -57; // xC7
    static final byte opc_goto_w              =  -56; // xC8
    static final byte opc_jsr_w               =  -55; // xC9

    /**
     * Starting size of the working buffer. flushCodeBuffer(true) doubles it only while it is below
     * 32768 bytes, so normal growth stops at 32768.
     */
    static final int INITIAL_CODE_BUFFER_SIZE = 4096;

    /**
     * Compact load opcodes indexed by typeKind, filled in by the static block. Adding a slot
     * number from 0 to 3 gives the specific instruction.
     */
    private static final byte[] short_load_opcode;

    /**
     * Load opcodes that take an explicit slot operand, indexed by typeKind. They are used for
     * slots 4 and up, with opc_wide prefixed from slot 256.
     */
    private static final byte[] load_opcode;

    /**
     * Compact store opcodes indexed by typeKind. As with loads, base plus slot (0 to 3) gives the
     * instruction.
     */
    private static final byte[] short_store_opcode;

    /**
     * Store opcodes with an explicit slot operand, indexed by typeKind. They are used from slot 4,
     * with the wide prefix from slot 256.
     */
    private static final byte[] store_opcode;

    /**
     * Supplies error reporting, compiler options and the current class and method while code is
     * being emitted.
     */
    Parser					parser					;
            ConstantPool		constantPool		;
            MethodSymbol		methodSymbol		;
            /**
             * Working buffer for bytes not yet flushed. codeBufferStartOffset counts the bytes
             * already moved into methodSymbol.cmd.codeBuffer, so the absolute offset of the next
             * byte is codeBufferStartOffset + codeBufferIndex.
             */
            private byte[]			codeBuffer;
            private int				codeBufferStartOffset;
            private int				codeBufferIndex;
            /**
             * Code offset and source line of the last line-number entry. generateLineNumber uses
             * them to skip repeated lines and to overwrite an entry made at the same offset.
             */
            private int				prevLineOffset;
            private int				prevLine;
            /**
             * Number of bytes used in lineNumberTable, at 4 per entry: a two-byte start offset,
             * then a two-byte line, both big-endian.
             */
            int						lineNumberTableIndex;
            byte[]					lineNumberTable;
    /**
     * Current and highest tracked operand-stack depth, counted in slots. finish stores
     * maxOpStackHeight as the method's maximum stack depth.
     */
    private int				opStackHeight;
    private int				maxOpStackHeight;
    /**
     * Singly linked list of pending branch operands, newest first. Each node remembers where its
     * operand bytes sit and which Label they target.
     */
    Fixup					fixupList;
    /**
     * When true, the branch generators emit four-byte offsets. finish sets it after a two-byte
     * offset overflows.
     */
    boolean					wideFlag;
    boolean					doingStringConcatonation;

    /**
     * Computed once in the static block from this class's desired assertion status. It guards the
     * internal consistency checks below.
     */
    static final boolean assertionsDisabled;

    /**
     * Takes the constant pool from the method's defining class and allocates a 4096-byte working
     * buffer. The line table is pre-sized at 4 bytes per estimated line, so 25 lines give 100
     * bytes. For a zero or negative estimate it stays null, and generateLineNumber handles that
     * case.
     */
    ByteCodeGenerator(Parser parser, MethodSymbol methodSymbol) {
        this.parser			= parser;
	constantPool		= methodSymbol.definingClass.cd.ccd.constantPool;
        this.methodSymbol	= methodSymbol;
        lineNumberTableIndex=0;
	int estimatedLineCount = methodSymbol.cmd.estimatedLineCount;
        if(estimatedLineCount>0){
            lineNumberTable = new byte[estimatedLineCount*4];
        }
        // Starting at -1 means the first line entry can never match a real offset, so it always
        // opens a new entry instead of overwriting one.
        prevLineOffset=-1;
        codeBuffer=new byte[INITIAL_CODE_BUFFER_SIZE];
    }

    /**
     * Builds a fresh array of startOffset+index bytes holding the earlier flushed code followed by
     * the pending bytes, and stores it in methodSymbol.cmd.codeBuffer. It then advances
     * codeBufferStartOffset and empties the working buffer. Example: with 5000 flushed bytes and
     * 300 pending, the new array has 5300 bytes and the next byte's offset is 5300. Each flush
     * copies all earlier code again, and the working buffer, possibly replaced, is returned.
     */
    byte[] flushCodeBuffer(boolean enlargeCodeBuffer){
	MethodSymbol		methodSymbol		= this.methodSymbol;
        int					    startOffset			= codeBufferStartOffset;
        int					index				= codeBufferIndex;
        int					methodCodeBufferSize= startOffset+index;
	byte[]				methodCodeBuffer	= new byte[methodCodeBufferSize];
        // When the start offset is 0 nothing has been flushed yet. Any older cmd.codeBuffer, such
        // as one left by an attempt that finish abandoned, is ignored.
        if(startOffset!=0){
            System.arraycopy(methodSymbol.cmd.codeBuffer,0,
                                methodCodeBuffer,0,startOffset);
        }
        try{
            System.arraycopy(codeBuffer,0,
                                methodCodeBuffer,startOffset,index);
        }
	catch(ArrayIndexOutOfBoundsException x){
            // Prints the sizes involved and rethrows, so the exception still reaches the caller.
            System.out.println("---------------------------------------------------------------------------");
            System.out.println("Unexpected ArrayIndexOutOfBoundsException in CodeGenerator.flushCodeBuffer:");
            System.out.println(   "CodeBuffer.length: "+codeBuffer.length);
            System.out.println(   "MethodCodeBuffer.length: "+methodCodeBuffer.length);
            System.out.println(   "StartOffset: "+startOffset);
            System.out.println(   "Index: "+index);
            System.out.println(   "Wide Flag: "+(wideFlag?"true":"false"));
            System.out.println(   "MethodSymbol: "+methodSymbol.errorName());
            System.out.println("---------------------------------------------------------------------------");
            throw x;
	}
        methodSymbol.cmd.codeBuffer=methodCodeBuffer;
        codeBufferStartOffset+=index;
	codeBufferIndex=0;
        // On every flush after the flushed size reaches 65534, errorCodeSegmentTooLarge is
        // reported. Emission continues with a doubled buffer.
        if(codeBufferStartOffset>=65534){
            parser.error(Message.errorCodeSegmentTooLarge,methodSymbol.pos,false,methodSymbol.errorName());
            codeBuffer=new byte[codeBuffer.length*2];
        }
        else if(enlargeCodeBuffer){
            // Growth stops at 32768 bytes. A full buffer of that size is simply emptied and
            // reused.
            if(codeBuffer.length<32768)
                    codeBuffer=new byte[codeBuffer.length*2];
        }
        return codeBuffer;
    }

    /**
     * Works like generateFixup but also sets flag 2 on the new node. finish uses that flag to find
     * gotos whose targets can be followed further.
     */
    private void generateGotoFixup(boolean wideFlag, Label label) {
        generateFixup(wideFlag, label);
        fixupList.flags |= 2; // goto fixup
    }

    /**
     * Records the absolute position of the operand bytes, then skips 4 bytes (wide) or 2 without
     * writing them; finish fills them in later. If the reserved bytes would run past the buffer
     * end, the pending bytes are flushed first and the reserved bytes move to the start of the new
     * buffer. The recorded offset still matches, because the flush advanced codeBufferStartOffset
     * by exactly the old index. Call this right after emitting the branch opcode.
     */
    private void generateFixup(boolean wideFlag, Label label) {
        int					index=codeBufferIndex;
        Fixup				fixup=new Fixup(wideFlag,label,codeBufferStartOffset+index);
        if(wideFlag)
                index+=4;
        else //short
                index+=2;
        // This test uses > rather than >=, because bytes that are only reserved and end exactly at
        // the buffer end write nothing out of range.
        if(index>codeBuffer.length)
                { flushCodeBuffer(true); index=wideFlag?4:2; }
        codeBufferIndex=index;
        fixup.next=fixupList;
        fixupList=fixup;
    }

    /**
     * Sets the tracked height directly and raises the maximum when needed.
     */
    void setOpStackHeight(int height){
        opStackHeight=height;
        if(opStackHeight>maxOpStackHeight) maxOpStackHeight=opStackHeight;
    }

    int getOpStackHeight(){
        return opStackHeight;
    }

    /**
     * Heights are counted in slots, so pushing a long or a double adds 2.
     */
    void incOpStackHeight(int by){
        opStackHeight+=by;
        if(opStackHeight>maxOpStackHeight) maxOpStackHeight=opStackHeight;
    }

    /**
     * Only increments raise the maximum, so a pop never changes maxOpStackHeight. The assertion
     * checks that the height stays at zero or above.
     */
    void decOpStackHeight(int by){
        opStackHeight-=by;
        if(!assertionsDisabled && opStackHeight<0) throw new AssertionError();
    }

    /**
     * Reserves a four-byte entry for a switch table. baseAdjustment makes finish measure the
     * offset from tableBaseAddress rather than from the entry. Example: with the table instruction
     * at 100 and this entry at 112, baseAdjustment is 12, and off minus baseAdjustment gives 100.
     * The flush rule is the same as in generateFixup.
     */
    void generateTableFixup(short tableBaseAddress, Label label){
        int					index=codeBufferIndex;
	int					offset=codeBufferStartOffset+index;
	Fixup				fixup= new Fixup(true,label,offset);
        fixup.baseAdjustment=(short)(offset-tableBaseAddress);
        index+=4;
        if(index>codeBuffer.length)
                { flushCodeBuffer(true); index=4; }
        codeBufferIndex=index;
        fixup.next=fixupList;
        fixupList=fixup;
    }

    /**
     * Labels hold absolute offsets. A label may be set before or after the branches that use it,
     * because finish reads label.offset only when patching.
     */
    void setLabel(Label label) {
        label.offset=codeBufferStartOffset+codeBufferIndex;
    }

    /**
     * Each emit helper checks that all of its bytes fit before writing any and flushes with
     * enlargement if they don't, so an instruction is never split across two buffers. Operands are
     * written big-endian, as the class-file format requires.
     */
    void generate_8(byte b1){
        int                     index=codeBufferIndex;
        if(index>=codeBuffer.length) {
            flushCodeBuffer(true); index=0;
        }
        codeBuffer[index]=b1;
        codeBufferIndex=index+1;
    }

    /**
     * The bound is length-1 because two bytes are written. With a 4096-byte buffer, index 4095
     * flushes first and index 4094 does not.
     */
    void generate_8_8(byte b1, byte b2){
        int                     index=codeBufferIndex;
        if(index>=codeBuffer.length-1) {
            flushCodeBuffer(true); index=0;
        }
        codeBuffer[index+1]=b2;
        codeBuffer[index]=b1;
        codeBufferIndex=index+2;
    }

    void generate_8_8_8(byte b1, byte b2, byte b3){
        int                     index=codeBufferIndex;
        if(index>=codeBuffer.length-2){
            flushCodeBuffer(true); index=0;
        }
        codeBuffer[index+2]=b3;
        codeBuffer[index+1]=b2;
        codeBuffer[index]=b1;
        codeBufferIndex=index+3;
    }

    /**
     * Writes an opcode followed by a signed 16-bit operand, high byte first. For example, s = 300
     * (0x012C) gives the bytes 0x01 then 0x2C.
     */
    void generate_8_16(byte b, short s){
        int                     index=codeBufferIndex;
        if(index>=codeBuffer.length-2){
            flushCodeBuffer(true); index=0;
        }
        codeBuffer[index+2]=(byte)s;
        codeBuffer[index+1]=(byte)(s>>8);
        codeBuffer[index]=b;
        codeBufferIndex=index+3;
    }

    void generate_8_8_16(byte b1, byte b2, short s){
        int                     index=codeBufferIndex;
        if(index>=codeBuffer.length-3){
            flushCodeBuffer(true); index=0;
        }
        codeBuffer[index+3]=(byte)s;
        codeBuffer[index+2]=(byte)(s>>8);
        codeBuffer[index+1]=b2;
        codeBuffer[index]=b1;
        codeBufferIndex=index+4;
    }

    /**
     * Writes two 16-bit values, each high byte first, with no opcode byte.
     */
    void generate_16_16(short s1, short s2){
        int                     index=codeBufferIndex;
        if(index>=codeBuffer.length-3){
            flushCodeBuffer(true); index=0;
        }
        codeBuffer[index+3]=(byte)s2;
        codeBuffer[index+2]=(byte)(s2>>8);
        codeBuffer[index+1]=(byte)s1;
        codeBuffer[index]=(byte)(s1>>8);
        codeBufferIndex=index+4;
    }

    /**
     * Writes an opcode, a 16-bit operand and one trailing byte. Callers use the trailing byte for
     * a one-byte instruction that follows, such as areturn after checkcast or dup after getstatic.
     */
    void generate_8_16_8(byte b1, short s, byte b2){
        int                     index=codeBufferIndex;
        if(index>=codeBuffer.length-3){
            flushCodeBuffer(true); index=0;
        }
        codeBuffer[index+3]=b2;
        codeBuffer[index+2]=(byte)s;
        codeBuffer[index+1]=(byte)(s>>8);
        codeBuffer[index]=b1;
        codeBufferIndex=index+4;
    }

    /**
     * Writes a 32-bit value, most significant byte first.
     */
    void generate_32(int i){
        int                     index=codeBufferIndex;
        if(index>=codeBuffer.length-3){
            flushCodeBuffer(true); index=0;
        }
        codeBuffer[index+3]=(byte)i;
        codeBuffer[index+2]=(byte)(i>>8);
        codeBuffer[index+1]=(byte)(i>>16);
        codeBuffer[index]=(byte)(i>>24);
        codeBufferIndex=index+4;
    }

    /**
     * Pushes an int constant using the shortest instruction that can hold it; stack-height
     * bookkeeping is left to the caller. Values -1 to 5 use one-byte forms computed as
     * opc_iconst_0+ival, so -1 gives 2 (iconst_m1) and 5 gives 8 (iconst_5). Byte-range values use
     * bipush, short-range values use sipush, and anything wider goes through the constant pool.
     */
    void generateIntConst(int ival){
        switch(ival){
            case -1:
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                generate_8((byte)(opc_iconst_0+ival)); break;
            default:
                if(-128<=ival && ival<=127){
                    generate_8_8(opc_bipush,(byte)ival); break;
                }
                if(-32768<=ival && ival<=32767){
                    generate_8_16(opc_sipush,(short)ival); break;
                }
                // The pool index is treated as an unsigned 16-bit value. A nonzero high byte means
                // ldc's one-byte operand cannot hold it: index 300 (0x012C) needs ldc_w, while 200
                // fits ldc.
                short index=(short)constantPool.enterConstantPoolInteger(ival);
                if((index&0xff00)!=0)
                        generate_8_16(opc_ldc_w,index);
                else
                    generate_8_8(opc_ldc,(byte)index);
        }
    }

    /**
     * Strings always come from the constant pool, with the same ldc or ldc_w choice by index size
     * as in generateIntConst. Stack height is left to the caller.
     */
    void generateStringConst(char[] sval){
        short index=(short)constantPool.enterConstantPoolString(sval);
        if((index&0xff00)!=0)
                generate_8_16(opc_ldc_w,index);
        else
                generate_8_8(opc_ldc,(byte)index);
    }

    /**
     * Emits the single instruction for a widening conversion between the type classes commented
     * below. It adjusts the stack height by the change in slot count: int to long or to double
     * adds 1, long to float removes 1, and int to float or long to double leave it unchanged.
     * Pairs not listed emit nothing.
     */
    void generateWideningPrimitiveConversion(byte fromTypeClass, byte toTypeClass){
        switch(fromTypeClass){
            case 4: // int
                switch(toTypeClass){
                    case 8:
                        generate_8(opc_i2l); incOpStackHeight(1); break;
                    case 16:
                        generate_8(opc_i2f); break;
                    case 32:
                        generate_8(opc_i2d); incOpStackHeight(1); break;
                }
                break;
            case 8: // long
                switch(toTypeClass){
                    case 16:
                        generate_8(opc_l2f); decOpStackHeight(1); break;
                    case 32:
                        generate_8(opc_l2d); break;
                }
                break;
            case 16: // float
                if(toTypeClass==32){
                    generate_8(opc_f2d); incOpStackHeight(1);
                }
                break;
        }
    }

    /**
     * First converts to int, long or float, then appends i2b, i2s or i2c for target kinds 3, 5 and
     * 4. Kinds 3 to 6 take the int conversion, kind 7 the long one and kind 8 the float one,
     * matching the load tables where 7 uses lload and 8 uses fload. Example: double to kind 3
     * emits d2i then i2b and lowers the height by 1. An int source converts nothing first and gets
     * only the narrowing suffix.
     */
    void generateNarrowingPrimitiveConversion(byte fromTypeClass, byte toTypeKind){
        switch(fromTypeClass){
            case 8: // long
                switch(toTypeKind){
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // No break is needed here, because this is the last case of the inner
                        // switch.
                        generate_8(opc_l2i); decOpStackHeight(1);
                }
                break;
            case 16: // float
                switch(toTypeKind){
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        generate_8(opc_f2i); break;
                    case 7:
                        generate_8(opc_f2l); incOpStackHeight(1); break;
                }
                break;
            case 32: // double
                switch(toTypeKind){
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        generate_8(opc_d2i); decOpStackHeight(1); break;
                    case 7:
                        generate_8(opc_d2l); break;
                    case 8:
                        generate_8(opc_d2f); decOpStackHeight(1); break;
                }
        }
        if(toTypeKind==3)         generate_8(opc_i2b);
        else if(toTypeKind==5)	    generate_8(opc_i2s);
        else if(toTypeKind==4)	    generate_8(opc_i2c);
    }

    /**
     * Chooses a one-byte compact load for slots 0 to 3, a two-byte load with a slot operand below
     * 256, or a four-byte wide form above that. Example: typeKind 7 at slot 2 gives opc_lload_0+2,
     * which is lload_2. The same kind at slot 300 gives wide, lload, then 300 as two bytes.
     */
    void loadLocalVariable(TypeSymbol type, short varStackIndex){
        byte	typeKind=type.typeKind;
        if(varStackIndex<=3)
                generate_8((byte)(short_load_opcode[typeKind]+varStackIndex));
        else if(varStackIndex<256)
                generate_8_8(load_opcode[typeKind],(byte)varStackIndex);
        else
                generate_8_8_16(opc_wide,load_opcode[typeKind],varStackIndex);
        // long and double take two stack slots
        incOpStackHeight((type.typeClass&0x28)!=0?2:1);
    }

    /**
     * Mirrors loadLocalVariable for stores, using the same slot thresholds. It lowers the tracked
     * height by the value's slot count.
     */
    void storeLocalVariable(TypeSymbol type, short varStackIndex){
        byte	typeKind=type.typeKind;
        if(varStackIndex<=3)
                generate_8((byte)(short_store_opcode[typeKind]+varStackIndex));
        else if(varStackIndex<256)
                generate_8_8(store_opcode[typeKind],(byte)varStackIndex);
        else
                generate_8_8_16(opc_wide,store_opcode[typeKind],varStackIndex);
        // Uses the same two-slot test as loadLocalVariable.
        decOpStackHeight((type.typeClass&0x28)!=0?2:1);
    }

    /**
     * Emits a branch taken when the popped int is zero. No conditional instruction has a four-byte
     * offset, so in wide mode it emits the opposite test, ifne, which jumps 8 bytes forward: over
     * its own 3 bytes and the 5-byte goto_w that carries the real four-byte target. Neither path
     * adjusts the stack height.
     */
    void generateBranch_ifeq(Label label){
        if(wideFlag){
            generate_8_16(opc_ifne,(short)8);
            generate_8(opc_goto_w);
            generateFixup(true,label);
        }
        else{
            generate_8(opc_ifeq);
            generateFixup(false,label);
        }
    }

    /**
     * Uses the same scheme as generateBranch_ifeq with the roles swapped: the wide form skips the
     * goto_w with ifeq.
     */
    void generateBranch_ifne(Label label){
        if(wideFlag){
            generate_8_16(opc_ifeq,(short)8);
            generate_8(opc_goto_w);
            generateFixup(true,label);
        }
        else{
            generate_8(opc_ifne);
            generateFixup(false,label);
        }
    }

    /**
     * The wide form guards the goto_w with the complementary ifge.
     */
    void generateBranch_iflt(Label label){
        if(wideFlag){
            generate_8_16(opc_ifge,(short)8);
            generate_8(opc_goto_w);
            generateFixup(true,label);
        }
        else{
            generate_8(opc_iflt);
            generateFixup(false,label);
        }
    }

    /**
     * The wide form guards the goto_w with the complementary iflt.
     */
    void generateBranch_ifge(Label label){
        if(wideFlag){
            generate_8_16(opc_iflt,(short)8);
            generate_8(opc_goto_w);
            generateFixup(true,label);
        }
        else{
            generate_8(opc_ifge);
            generateFixup(false,label);
        }
    }

    /**
     * The wide form guards the goto_w with the complementary ifle.
     */
    void generateBranch_ifgt(Label label){
        if(wideFlag){
            generate_8_16(opc_ifle,(short)8);
            generate_8(opc_goto_w);
            generateFixup(true,label);
        }
        else{
            generate_8(opc_ifgt);
            generateFixup(false,label);
        }
    }

    /**
     * The wide form guards the goto_w with the complementary ifgt.
     */
    void generateBranch_ifle(Label label){
        if(wideFlag){
            generate_8_16(opc_ifgt,(short)8);
            generate_8(opc_goto_w);
            generateFixup(true,label);
        }
        else{
            generate_8(opc_ifle);
            generateFixup(false,label);
        }
    }

    /**
     * Two-operand int comparisons follow the same pattern. The 8-byte skip is unchanged because
     * each if_icmp instruction is also 3 bytes long.
     */
    void generateBranch_if_icmpeq(Label label){
        if(wideFlag){
            generate_8_16(opc_if_icmpne,(short)8);
            generate_8(opc_goto_w);
            generateFixup(true,label);
        }
        else{
            generate_8(opc_if_icmpeq);
            generateFixup(false,label);
        }
    }

    void generateBranch_if_icmpne(Label label){
        if(wideFlag){
            generate_8_16(opc_if_icmpeq,(short)8);
            generate_8(opc_goto_w);
            generateFixup(true,label);
        }
        else{
            generate_8(opc_if_icmpne);
            generateFixup(false,label);
        }
    }

    void generateBranch_if_icmplt(Label label){
        if(wideFlag){
            generate_8_16(opc_if_icmpge,(short)8);
            generate_8(opc_goto_w);
            generateFixup(true,label);
        }
        else{
            generate_8(opc_if_icmplt);
            generateFixup(false,label);
        }
    }

    void generateBranch_if_icmpge(Label label){
        if(wideFlag){
            generate_8_16(opc_if_icmplt,(short)8);
            generate_8(opc_goto_w);
            generateFixup(true,label);
        }
        else{
            generate_8(opc_if_icmpge);
            generateFixup(false,label);
        }
    }

    void generateBranch_if_icmpgt(Label label){
        if(wideFlag){
            generate_8_16(opc_if_icmple,(short)8);
            generate_8(opc_goto_w);
            generateFixup(true,label);
        }
        else{
            generate_8(opc_if_icmpgt);
            generateFixup(false,label);
        }
    }

    void generateBranch_if_icmple(Label label){
        if(wideFlag){
            generate_8_16(opc_if_icmpgt,(short)8);
            generate_8(opc_goto_w);
            generateFixup(true,label);
        }
        else{
            generate_8(opc_if_icmple);
            generateFixup(false,label);
        }
    }

    /**
     * Reference comparisons use the same pattern, with if_acmpne as the complement.
     */
    void generateBranch_if_acmpeq(Label label){
        if(wideFlag){
            generate_8_16(opc_if_acmpne,(short)8);
            generate_8(opc_goto_w);
            generateFixup(true,label);
        }
        else{
            generate_8(opc_if_acmpeq);
            generateFixup(false,label);
        }
    }

    void generateBranch_if_acmpne(Label label){
        if(wideFlag){
            generate_8_16(opc_if_acmpeq,(short)8);
            generate_8(opc_goto_w);
            generateFixup(true,label);
        }
        else{
            generate_8(opc_if_acmpne);
            generateFixup(false,label);
        }
    }

    /**
     * ifnull and ifnonnull complement each other, so the wide form of this branch tests ifnull.
     */
    void generateBranch_ifnonnull(Label label){
        if(wideFlag){
            generate_8_16(opc_ifnull,(short)8);
            generate_8(opc_goto_w);
            generateFixup(true,label);
        }
        else{
            generate_8(opc_ifnonnull);
            generateFixup(false,label);
        }
    }

    void generateBranch_ifnull(Label label){
        if(wideFlag){
            generate_8_16(opc_ifnonnull,(short)8);
            generate_8(opc_goto_w);
            generateFixup(true,label);
        }
        else{
            generate_8(opc_ifnull);
            generateFixup(false,label);
        }
    }

    /**
     * goto has its own four-byte form, so no complement is needed. The fixup is marked as a goto
     * so that finish can forward branches landing on it.
     */
    void generateBranch_goto(Label label){
        generate_8(wideFlag?opc_goto_w:opc_goto);
        generateGotoFixup(wideFlag, label);
    }

    /**
     * jsr_w likewise has a four-byte form. jsr fixups are not marked as gotos, so finish never
     * forwards branches through them.
     */
    void generateBranch_jsr(Label label){
        generate_8(wideFlag?opc_jsr_w:opc_jsr);
        generateFixup(wideFlag, label);
    }

    /**
     * Pushes the instance of an enclosing class by following the chain of fields returned by
     * getThisDollarSymbol, and returns the class whose instance ends up on the stack. Outside a
     * constructor it expects the inner instance on the stack and reads the first link with
     * getfield. Inside one, it loads the matching hidden constructor argument instead. It then
     * walks outward one class per getfield. It stops at outerClass, at an implementer when
     * outerClass is an interface, or, unless ignoreSuperClasses is set, at a class for which
     * outerClass.isSuperclass holds.
     */
    RawClassSymbol generateOuterClassFieldAccessor(RawClassSymbol outerClass, RawClassSymbol innerClass, boolean ignoreSuperClasses){
	Symbol				dollarThisSymbol= parser.getThisDollarSymbol(innerClass);
        short                               index;
        if(parser.currentMethodSymbol.isConstructor()){
            InnerClassSymbol	    innerClassSymbol	= (InnerClassSymbol)innerClass;
            InnerClassSymbol.HiddenArgumentList	hal=innerClassSymbol.hiddenArgumentList;
            // Scans the hidden argument list for the entry whose field is the current link. If no
            // entry matches, nothing is loaded.
            for(;hal!=null;hal=hal.next){
                if(hal.fieldSymbol==dollarThisSymbol){
                    loadLocalVariable(hal.type,hal.stackVarIndex);
                    break;
                }
            }
        }
        else{
            index=(short)constantPool.
                  enterConstantPoolFieldRef(innerClass.getInternalName(),
                                                dollarThisSymbol.identifier.name,
                                                dollarThisSymbol.getSignature());
            generate_8_16(opc_getfield,index);
        }
        // Each iteration tests the next enclosing class before reading its link, so exactly one
        // reference is left on the stack. Stack height is not tracked here.
        for(;;){
            RawClassSymbol classSymbol = innerClass.getOuterClass();
            if(outerClass==classSymbol
                || (outerClass.isInterface()? classSymbol.implementsInterface(outerClass): (!ignoreSuperClasses && outerClass.isSuperclass(classSymbol)))) return classSymbol;
            innerClass = classSymbol;
            dollarThisSymbol = parser.getThisDollarSymbol(innerClass);
            index=(short)constantPool.
                  enterConstantPoolFieldRef(innerClass.getInternalName(),
                                                dollarThisSymbol.identifier.name,
                                                dollarThisSymbol.getSignature());
            generate_8_16(opc_getfield,index);
	}
    }

    /**
     * Returns a static synthetic method in a host class that reads fieldSymbol, creating it on
     * first use. The host starts as the field's defining class. Walking outward from the current
     * class, the walk stops at an enclosing class that is the defining class. If isSuperclass
     * holds for an enclosing class, that class becomes the host instead.
     */
    MethodSymbol generateReadAccessor(FieldSymbol fieldSymbol){
	String				dollarSign,dollarName=dollarSign=Identifier.dollarString;
	RawClassSymbol		classSymbol			= fieldSymbol.definingClass;
            RawClassSymbol              fromClass       = parser.currentClassSymbol;
            RawClassSymbol              outerClass;
        for(;fromClass.isInnerClass();fromClass=outerClass){
            outerClass = fromClass.getOuterClass();
            if(classSymbol==outerClass)
                    break;
            if(classSymbol.isSuperclass(outerClass)){
                classSymbol=outerClass;
                break;
            }
        }
        // Tries the name "ra" plus one dollarString plus the field name, then with two
        // dollarStrings, and so on. A free name gets a new accessor, and an existing method with
        // flag bit 1 is reused. Any other existing method forces a longer name.
        for(;;dollarName+=dollarSign){
            Identifier			identifier	= Identifier.getIdentifier("ra"+dollarName+fieldSymbol.identifier.toString());
            MethodSymbol		methodSymbol= (MethodSymbol)classSymbol.classScope.lookupSpecificSymbolInScope(identifier,8,true);
            if(methodSymbol==null){
                methodSymbol= new MethodSymbol(0,classSymbol,identifier,fieldSymbol.type,0,(short)8,null,true);
                methodSymbol.flags |= 0x21;
                if(!assertionsDisabled && !classSymbol.isCompiled()) throw new AssertionError();
                // Entering the accessor in the class scope lets later lookups find it, and
                // prepending it to cd.methodList adds it to the class's methods. The assertion
                // requires the host class to be one being compiled.
                classSymbol.classScope.enterSymbol(methodSymbol);
                methodSymbol.nextInClass = classSymbol.cd.methodList;
                classSymbol.cd.methodList = methodSymbol;
		byte[]				methodBuffer;
                int                                 off;
                // The static form is getstatic, two index bytes and a return, 4 bytes in all. The
                // instance form adds a leading aload_0 for the object argument in slot 0, giving 5
                // bytes. off points at the first index byte, and the return opcode goes at off+2.
                if((fieldSymbol.access & 8) != 0){ // static field
                    methodBuffer= new byte[4];
                    methodBuffer[0] = (byte)opc_getstatic;
                    off = 1;
                } else {
                    ArgumentVariableSymbol		arg= new ArgumentVariableSymbol(0,methodSymbol,null,classSymbol,0,(short)0,null,(short)0);
                    methodSymbol.cmd.localVariables.add(arg);
                    methodSymbol.argumentList= new ArgumentVariableList(arg);
                    methodSymbol.localVarCount = 1;
                    methodSymbol.actualArgCount= 1;
                    methodSymbol.argCount= 1;
                    methodBuffer= new byte[5];
                    methodBuffer[0] = (byte)opc_aload_0; // this
                    methodBuffer[1] = (byte)opc_getfield;
                    off = 2;
                }
		// Picks the typed return for the field's type class and the matching stack depth, which is
		// 2 for long and double. With assertions off, an unknown type class falls through to the
		// int case.
		switch(fieldSymbol.type.typeClass){
                    default:
                        if(!assertionsDisabled) throw new AssertionError();
                    case 2:
                    case 4:
                        methodBuffer[off+2] = (byte)opc_ireturn;
			methodSymbol.cmd.maxOpStackDepth= 1;
			break;
                    case 8:
                        methodBuffer[off+2] = (byte)opc_lreturn;
			methodSymbol.cmd.maxOpStackDepth= 2;
			break;
                    case 16:
                        methodBuffer[off+2] = (byte)opc_freturn;
			methodSymbol.cmd.maxOpStackDepth= 1;
			break;
                    case 32:
                        methodBuffer[off+2] = (byte)opc_dreturn;
			methodSymbol.cmd.maxOpStackDepth= 2;
			break;
                    case -128:
                    case 64:
                        methodBuffer[off+2] = (byte)opc_areturn;
			methodSymbol.cmd.maxOpStackDepth= 1;
			break;
		}
		// Creates a constant pool for the host class on demand if it has none.
		if(classSymbol.cd.ccd.constantPool==null) classSymbol.cd.ccd.constantPool= new ConstantPool(parser);
		short index=(short)classSymbol.cd.ccd.constantPool.
                                            enterConstantPoolFieldRef(classSymbol.getInternalName(),
                                                fieldSymbol.identifier.name,
                                                fieldSymbol.getSignature());
		// Writes the field reference index big-endian into the two bytes after the get
		// instruction.
		methodBuffer[off+1]=(byte)index;
		methodBuffer[off  ]=(byte)(index>>8);
		methodSymbol.cmd.codeBuffer=methodBuffer;
		return methodSymbol;
            }
            else if((methodSymbol.flags&1)!=0)
                    return methodSymbol;
	}
    }

    /**
     * Counterpart of generateReadAccessor that stores into the field, with the same host-class
     * walk and a "wa" naming loop. A static field gets a one-argument method: a typed load from
     * slot 0, then putstatic and return. An instance field gets two arguments, the object in slot
     * 0 and the value from slot 1: aload_0, a typed load, putfield and return. The stack depth is
     * therefore one more than in the static form.
     */
    MethodSymbol generateWriteAccessor(FieldSymbol fieldSymbol){
	String				dollarSign,dollarName=dollarSign=Identifier.dollarString;
	RawClassSymbol		classSymbol			= fieldSymbol.definingClass;
            RawClassSymbol              fromClass       = parser.currentClassSymbol;
            RawClassSymbol              outerClass;
        for(;fromClass.isInnerClass();fromClass=outerClass){
            outerClass = fromClass.getOuterClass();
            if(classSymbol==outerClass)
                    break;
            if(classSymbol.isSuperclass(outerClass)){
                classSymbol=outerClass;
                break;
            }
        }
        for(;;dollarName+=dollarSign){
            Identifier			identifier	= Identifier.getIdentifier("wa"+dollarName+fieldSymbol.identifier.toString());
            MethodSymbol		methodSymbol= (MethodSymbol)classSymbol.classScope.lookupSpecificSymbolInScope(identifier,8,true);
            if(methodSymbol==null){
                methodSymbol= new MethodSymbol(0,classSymbol,identifier,TypeSymbol.voidSymbol,0,(short)8,null,true);
                methodSymbol.flags |= 0x21;
                if(!assertionsDisabled && !classSymbol.isCompiled()) throw new AssertionError();
                classSymbol.classScope.enterSymbol(methodSymbol);
                methodSymbol.nextInClass = classSymbol.cd.methodList;
                classSymbol.cd.methodList = methodSymbol;
                if(classSymbol.cd.ccd.constantPool==null) classSymbol.cd.ccd.constantPool = new ConstantPool(parser);
                short index=(short)classSymbol.cd.ccd.constantPool.
                                            enterConstantPoolFieldRef(   classSymbol.getInternalName(),
                                                                        fieldSymbol.identifier.name,
                                                                        fieldSymbol.getSignature());
                byte loadOpcode;
                short argCount = 0;
                ArgumentVariableSymbol arg;
                byte[] methodBuffer;
                if((fieldSymbol.access & 8) != 0){ // static field
                    switch(fieldSymbol.type.typeClass){
                        default:
                           if(!assertionsDisabled) throw new AssertionError();
                        case 2:
                           case 4:
                               loadOpcode=opc_iload_0;
                               methodSymbol.cmd.maxOpStackDepth=1;
                               break;
                           case 8:
                               loadOpcode=opc_lload_0;
                               methodSymbol.cmd.maxOpStackDepth=2;
                               break;
                           case 16:
                               loadOpcode=opc_fload_0;
                               methodSymbol.cmd.maxOpStackDepth=1;
                               break;
                           case 32:
                               loadOpcode=opc_dload_0;
                               methodSymbol.cmd.maxOpStackDepth=2;
                               break;
                        case -128:
                        case 64:
                           loadOpcode=opc_aload_0;
                           methodSymbol.cmd.maxOpStackDepth=1;
                               break;
                    }
                    // The value argument's slot is taken from localVarCount, which then advances
                    // past it.
                    arg = new ArgumentVariableSymbol(0,methodSymbol,null,fieldSymbol.type,0,(short)0,null,methodSymbol.localVarCount++);
                    // A long or double value occupies two local slots.
                    if((fieldSymbol.type.typeClass&0x28)!=0) methodSymbol.localVarCount++;
                    methodSymbol.cmd.localVariables.add(arg);
                    methodSymbol.argumentList = new ArgumentVariableList(arg);
                    ++argCount;
                    // Layout: load (1) + putstatic (3) + return (1) = 5 bytes.
                    methodBuffer = new byte[5];
                    methodBuffer[0] = loadOpcode;
                    methodBuffer[1] = (byte)opc_putstatic;
                    methodBuffer[2] = (byte)(index>>8);
                    methodBuffer[3] = (byte)index;
                    methodBuffer[4] = (byte)opc_return;
                } else {
                    // In the instance form the value follows the object in slot 0, so the compact
                    // _1 loads are used. For long and double, the extra localVarCount increment
                    // here reserves the value's second slot.
                    switch(fieldSymbol.type.typeClass){
                        default:
                            if(!assertionsDisabled) throw new AssertionError();
                        case 2:
                            case 4:
                                loadOpcode=opc_iload_1;
                                methodSymbol.cmd.maxOpStackDepth=2;
                                break;
                            case 8:
                                loadOpcode=opc_lload_1;
                                methodSymbol.cmd.maxOpStackDepth=3;
                                methodSymbol.localVarCount++;
                                break;
                            case 16:
                                loadOpcode=opc_fload_1;
                                methodSymbol.cmd.maxOpStackDepth=2;
                                break;
                            case 32:
                                loadOpcode=opc_dload_1;
                                methodSymbol.cmd.maxOpStackDepth=3;
                                methodSymbol.localVarCount++;
                                break;
                            case -128:
                            case 64:
                            loadOpcode=opc_aload_1;
                            methodSymbol.cmd.maxOpStackDepth=2;
                                break;
                    }
                    arg = new ArgumentVariableSymbol(0,methodSymbol,null,classSymbol,0,(short)0,null,methodSymbol.localVarCount++);
                    methodSymbol.cmd.localVariables.add(arg);
                    methodSymbol.argumentList = new ArgumentVariableList(arg);
                    ++argCount;
                    arg = new ArgumentVariableSymbol(0,methodSymbol,null,fieldSymbol.type,0,(short)0,null,methodSymbol.localVarCount++);
                    methodSymbol.cmd.localVariables.add(arg);
                    methodSymbol.argumentList.next = new ArgumentVariableList(arg);
                    ++argCount;
                    // Layout: aload_0 (1) + load (1) + putfield (3) + return (1) = 6 bytes.
                    methodBuffer = new byte[6];
                    methodBuffer[0] = (byte)opc_aload_0;
                    methodBuffer[1] = loadOpcode;
                    methodBuffer[2] = (byte)opc_putfield;
                    methodBuffer[3] = (byte)(index>>8);
                    methodBuffer[4] = (byte)index;
                    methodBuffer[5] = (byte)opc_return;
                }
                // argCount counts declared arguments, 1 or 2. actualArgCount is set to the slot
                // count, which is larger when the value is a long or double.
                methodSymbol.argCount = argCount;
                methodSymbol.actualArgCount = methodSymbol.localVarCount;
                methodSymbol.cmd.codeBuffer = methodBuffer;
		return methodSymbol;
            }
            else if((methodSymbol.flags&1)!=0)
                    return methodSymbol;
	}
    }

    /**
     * Writes one load instruction for slot varStackIndex into a raw method buffer and returns the
     * offset after it. It takes 1 byte for slots 0 to 3 (shortOpcode plus slot), 2 bytes for slots
     * below 256 and 4 bytes with the wide prefix otherwise. Example: slot 5 with iload writes
     * iload, 5 and returns off+2.
     */
    private int generateArgumentLoadForMethodAccessor(byte[] methodBuffer, int off, int varStackIndex, byte shortOpcode, byte opcode){
        if(varStackIndex <= 3)
                methodBuffer[off++] = (byte)(shortOpcode+varStackIndex);
        else if(varStackIndex < 256){
            methodBuffer[off++] = (byte)opcode;
            methodBuffer[off++] = (byte)varStackIndex;
        } else {
            methodBuffer[off++] = (byte)opc_wide;
            methodBuffer[off++] = (byte)opcode;
            methodBuffer[off++] = (byte)(varStackIndex>>8);
            methodBuffer[off++] = (byte)varStackIndex;
        }
        return off;
    }

    /**
     * Fills in the body of accessor accMethSym: it loads the arguments in slot order, invokes
     * methodSymbol with invokeOpcode, and returns the result. The buffer is sized for the worst
     * case, 4 bytes per slot plus 3 for the invoke and 1 for the return, and is trimmed at the
     * end. Example: a static accessor with 3 int slots reserves 16 bytes. It uses iload_0,
     * iload_1, iload_2, 3 invoke bytes and ireturn, 7 bytes in all.
     */
    private MethodSymbol generateMethodAccessor(MethodSymbol methodSymbol, MethodSymbol accMethSym, byte invokeOpcode){
	RawClassSymbol		classSymbol			= accMethSym.definingClass;
        if(!assertionsDisabled && !classSymbol.isCompiled()) throw new AssertionError();
        if(classSymbol.cd.ccd.constantPool==null) classSymbol.cd.ccd.constantPool= new ConstantPool(parser);
        RawClassSymbol              accessSymbol;
        // invokevirtual is resolved against the host class. invokespecial and invokestatic name
        // the class that defines the target.
        if(invokeOpcode==opc_invokevirtual)
                accessSymbol=classSymbol;
        else
            accessSymbol=methodSymbol.definingClass;
	short				index=(short)classSymbol.cd.ccd.constantPool.
                                        enterConstantPoolMethodRef(accessSymbol.getInternalName(),
                                                methodSymbol.identifier.name,
                                                methodSymbol.getSignature());
        int                                 size = accMethSym.actualArgCount*4 +1+2+1;
	byte[]				methodBuffer= new byte[size];
        int                                 i = 0, off = 0;
        int             actualArgCount = accMethSym.actualArgCount;
        // An accessor without the static bit first loads this from slot 0. The slot counter i
        // becomes 1, and the loop bound drops by one.
        if((accMethSym.access & 8) == 0){
            --actualArgCount;
            off = generateArgumentLoadForMethodAccessor(methodBuffer, off, i++,
                                            (byte)opc_aload_0, (byte)opc_aload);
        }
	// When the target is an inner-class constructor, its hidden arguments are loaded next, ahead
	// of the declared ones. Each takes one slot, or two for long and double.
	if(methodSymbol.isConstructor() && methodSymbol.definingClass.isInnerClass()){
            InnerClassSymbol			innerClassSymbol	= (InnerClassSymbol)methodSymbol.definingClass;
            InnerClassSymbol.HiddenArgumentList	hal=innerClassSymbol.hiddenArgumentList;
            while(hal!=null){
                switch(hal.type.typeClass){
                    default:
                        if(!assertionsDisabled) throw new AssertionError();
                    case 2:
                    case 4:
                        off = generateArgumentLoadForMethodAccessor(methodBuffer, off, i,
                                                    (byte)opc_iload_0, (byte)opc_iload);
                        break;
                    case 8:
                        off = generateArgumentLoadForMethodAccessor(methodBuffer, off, i++,
                                                    (byte)opc_lload_0, (byte)opc_lload);
                        break;
                    case 16:
                        off = generateArgumentLoadForMethodAccessor(methodBuffer, off, i,
                                                    (byte)opc_fload_0, (byte)opc_fload);
                        break;
                    case 32:
                        off = generateArgumentLoadForMethodAccessor(methodBuffer, off, i++,
                                                    (byte)opc_dload_0, (byte)opc_dload);
                        break;
                    case -128:
                    case 64:
                        off = generateArgumentLoadForMethodAccessor(methodBuffer, off, i,
                                                    (byte)opc_aload_0, (byte)opc_aload);
                        break;
                }
                hal=hal.next;
                i++;
            }
	}
        ArgumentVariableList	sl = accMethSym.argumentList;
        // i is the slot being loaded. Long and double loads bump it once more, so the next
        // argument starts two slots later. Each argument is also added to the accessor's local
        // variables.
        for(; i < actualArgCount; i++){
            ArgumentVariableSymbol	arg=sl.argSymbol;
            accMethSym.cmd.localVariables.add(arg);
            switch(arg.type.typeClass){
                default:
                    if(!assertionsDisabled) throw new AssertionError();
                case 2:
                case 4:
                    off = generateArgumentLoadForMethodAccessor(methodBuffer, off, i,
                                                    (byte)opc_iload_0, (byte)opc_iload);
                    break;
                case 8:
                    off = generateArgumentLoadForMethodAccessor(methodBuffer, off, i++,
                                                    (byte)opc_lload_0, (byte)opc_lload);
                    break;
                case 16:
                    off = generateArgumentLoadForMethodAccessor(methodBuffer, off, i,
                                                    (byte)opc_fload_0, (byte)opc_fload);
                    break;
                case 32:
                    off = generateArgumentLoadForMethodAccessor(methodBuffer, off, i++,
                                                    (byte)opc_dload_0, (byte)opc_dload);
                    break;
                case -128:
                case 64:
                    off = generateArgumentLoadForMethodAccessor(methodBuffer, off, i,
                                                    (byte)opc_aload_0, (byte)opc_aload);
                    break;
            }
            sl = sl.next;
        }
        methodBuffer[off++] = invokeOpcode;
        methodBuffer[off++] = (byte)(index>>8);
        methodBuffer[off++] = (byte)index;
        byte                returnOpcode;
        int                 stackDepth;
        // The return instruction follows the accessor's result type. stackDepth is the result's
        // slot count and is used only to raise maxOpStackDepth when the value set earlier is
        // smaller.
        switch(accMethSym.resultType.typeClass){
            default:
                if(!assertionsDisabled) throw new AssertionError();
            case 1: // void
                returnOpcode = opc_return;
                stackDepth = 0;
                break;
            case 2:
            case 4:
                returnOpcode = opc_ireturn;
                stackDepth = 1;
                break;
            case 8:
                returnOpcode = opc_lreturn;
                stackDepth = 2;
                break;
            case 16:
                returnOpcode = opc_freturn;
                stackDepth = 1;
                break;
            case 32:
                returnOpcode = opc_dreturn;
                stackDepth = 2;
                break;
            case -128:
            case 64:
                returnOpcode = opc_areturn;
                stackDepth = 1;
                break;
        }
        methodBuffer[off++] = returnOpcode;
	if(accMethSym.cmd.maxOpStackDepth<stackDepth)
                accMethSym.cmd.maxOpStackDepth= stackDepth;
        // Copies just the off bytes used, dropping the worst-case slack.
        accMethSym.cmd.codeBuffer = new byte[off];
        System.arraycopy(methodBuffer,0,accMethSym.cmd.codeBuffer,0,off);
        return accMethSym;
    }

    /**
     * Returns a synthetic accessor in the host class that calls methodSymbol, reusing a matching
     * one if it exists. The host is found by the same outward walk as the field accessors.
     * invocationMode 1, 3 and 4 select invokespecial, invokevirtual and invokestatic, with the
     * name letters s, v and S. The accessor's name is "ma" plus that letter, one or more
     * dollarStrings and the method name.
     */
    MethodSymbol generateMethodAccessor(MethodSymbol methodSymbol, byte invocationMode){
	RawClassSymbol			classSymbol			= methodSymbol.definingClass;
            RawClassSymbol              fromClass       = parser.currentClassSymbol;
            RawClassSymbol              outerClass;
        for(;fromClass.isInnerClass();fromClass=outerClass){
            outerClass = fromClass.getOuterClass();
            if(classSymbol==outerClass)
                    break;
            if(classSymbol.isSuperclass(outerClass)){
                classSymbol=outerClass;
                break;
            }
        }
	byte				invokeOpcode;
        String                          dollarName;
        switch(invocationMode){
            default:
                if(!assertionsDisabled) throw new AssertionError();
            case 1:
                invokeOpcode = opc_invokespecial;
                dollarName = "s";
                break;
            case 3:
                invokeOpcode = opc_invokevirtual;
                dollarName = "v";
                break;
            case 4:
                invokeOpcode = opc_invokestatic;
                dollarName = "S";
                break;
	}
        // For an instance target, the accessor's argument list gets an extra leading argument of
        // the host class type, so the object is passed explicitly.
        ArgumentVariableList	sl = methodSymbol.argumentList;
        if((methodSymbol.access & 8) == 0){
            ArgumentVariableSymbol	arg= new ArgumentVariableSymbol(0,methodSymbol,null,classSymbol,0,(short)0,null,(short)0);
            sl = new ArgumentVariableList(arg);
            sl.next = methodSymbol.argumentList;
        }
        String                  dollarSign = Identifier.dollarString;
        MethodSymbol            methSym;
        // Overloads of one accessor name are chained through nextWithSameName. A member with the
        // same slot count and an equal argument list (or none) is the match. If its flag bit 1 is
        // clear, another dollarString is added and the search starts again. Reaching the end of
        // the chain creates a new accessor, enters it in scope or links it after the head, and
        // generates its body.
        do {
            dollarName += dollarSign;
            Identifier			identifier	= Identifier.getIdentifier("ma"+dollarName+methodSymbol.identifier.toString());
            MethodSymbol		accMethSym = (MethodSymbol)classSymbol.classScope.lookupSpecificSymbolInScope(identifier,8,true);
            for(methSym = accMethSym;; methSym = methSym.nextWithSameName){
                if(methSym==null){
                    MethodSymbol newAccMethSym=new MethodSymbol(0,classSymbol,identifier,
                                                                methodSymbol.resultType,0,
                                                                (short)8,null,true);
                    newAccMethSym.flags |= 0x21;
                    newAccMethSym.argumentList=sl;
                    // The slot counts copy the target's. argCount adds one for the explicit object
                    // argument of an instance target.
                    newAccMethSym.actualArgCount=methodSymbol.actualArgCount;
                    newAccMethSym.localVarCount=methodSymbol.actualArgCount;
                    newAccMethSym.cmd.maxOpStackDepth = methodSymbol.actualArgCount;
                    newAccMethSym.argCount=methodSymbol.argCount;
                    if((methodSymbol.access & 8) == 0)
                        ++newAccMethSym.argCount; // this argument
                    newAccMethSym.nextInClass = classSymbol.cd.methodList;
                    classSymbol.cd.methodList = newAccMethSym;
                    if(accMethSym == null)
                        classSymbol.classScope.enterSymbol(newAccMethSym);
                    else{
                        newAccMethSym.nextWithSameName = accMethSym.nextWithSameName;
                        accMethSym.nextWithSameName = newAccMethSym;
                    }
                    return generateMethodAccessor(methodSymbol, newAccMethSym, invokeOpcode);
                } else if(methSym.actualArgCount==methodSymbol.actualArgCount
                        && (methSym.argumentList==null || methSym.argumentList.equals(sl)))
                        break;
            }
        } while((methSym.flags&1)==0);
	return methSym;
    }

    /**
     * Builds or reuses an extra constructor of the target's class. It takes the target's arguments
     * plus one trailing argument of an anonymous-class type, so its parameter list differs from
     * the target's. Its body calls the target with invokespecial.
     */
    MethodSymbol generateConstructorAccessor(MethodSymbol methodSymbol, RawClassSymbol fromClassSymbol){
	RawClassSymbol			classSymbol			= methodSymbol.definingClass;
	MethodSymbol			methSym, accMethSym = (MethodSymbol)classSymbol.classScope.lookupSpecificSymbolInScope(Identifier.initializerIdentifier,8,true);
        ArgumentVariableList            sl1 = methodSymbol.argumentList;
        ArgumentVariableList            argList = null, sl2 = null;
        // Copies the argument list node by node, so the extra argument can be appended without
        // altering methodSymbol.argumentList.
        for(; sl1 != null; sl1 = sl1.next){
            ArgumentVariableList        sl = new ArgumentVariableList(sl1.argSymbol);
            if(argList == null)
                argList = sl2 = sl;
            else {
                sl2.next = sl;
                sl2 = sl;
            }
        }
        // The type of the extra argument is the calling class if that class is anonymous.
        // Otherwise it is the first anonymous inner class of the target's class, or failing that a
        // class made by createDummyClass.
        RawClassSymbol                  dummyClass;
        if(fromClassSymbol.isAnonymousInnerClass())
            dummyClass = fromClassSymbol;
        else {
            dummyClass = null;
            for(TypeSymbolList tsl = classSymbol.cd.innerClassList; tsl != null; tsl = tsl.next)
                if(tsl.typeSymbol.isAnonymousInnerClass()){
                    dummyClass = (RawClassSymbol)tsl.typeSymbol;
                    break;
                }
            if(dummyClass == null)
                dummyClass = AnonymousClassSymbol.createDummyClass(parser, classSymbol);
        }
        // The extra argument's slot index is the target's slot count, which places it after all
        // existing arguments.
        ArgumentVariableSymbol       arg = new ArgumentVariableSymbol(0, methodSymbol, null, dummyClass,
                                                                        0, (short)0, null, methodSymbol.actualArgCount);
        if(argList == null)
            argList= new ArgumentVariableList(arg);
        else
            sl2.next = new ArgumentVariableList(arg);
        // A constructor with one more slot and an equal argument list (or none) is reused. Unlike
        // generateMethodAccessor, no flag bit is checked.
        for(methSym = accMethSym; methSym!=null; methSym = methSym.nextWithSameName)
            if (methSym.actualArgCount==methodSymbol.actualArgCount + 1
                        && (methSym.argumentList == null || methSym.argumentList.equals(argList)))
                    return methSym;
        // Slot, argument and stack-depth counts are the target's plus one for the extra argument.
        // The new constructor is linked into the scope or the same-name chain like the method
        // accessors.
        MethodSymbol newAccMethSym=new MethodSymbol(0,classSymbol,Identifier.initializerIdentifier,
                                                    methodSymbol.resultType,0,(short)0,null,true);
        newAccMethSym.flags |= 0x21;
        newAccMethSym.argumentList=argList;
        newAccMethSym.actualArgCount = (short)(methodSymbol.actualArgCount + 1);
        newAccMethSym.localVarCount = (short)(methodSymbol.actualArgCount + 1);
        newAccMethSym.cmd.maxOpStackDepth = (short)(methodSymbol.actualArgCount + 1);
        newAccMethSym.argCount=(short)(methodSymbol.argCount + 1);
        newAccMethSym.nextInClass = classSymbol.cd.methodList;
        classSymbol.cd.methodList = newAccMethSym;
        if(accMethSym == null)
            classSymbol.classScope.enterSymbol(newAccMethSym);
        else{
            newAccMethSym.nextWithSameName = accMethSym.nextWithSameName;
            accMethSym.nextWithSameName = newAccMethSym;
        }
        return generateMethodAccessor(methodSymbol, newAccMethSym, opc_invokespecial);
    }

    /**
     * Returns the current absolute code offset cast to short. Offsets above 32767 come back
     * negative and must be read as unsigned.
     */
    short generateGetPC(){
        return (short)(codeBufferStartOffset+codeBufferIndex);
    }

    void generateLineNumber(int line){
        if(line==0 || line==prevLine) return;
        prevLine=line;
        int                 offset=codeBufferStartOffset+codeBufferIndex;
        int                 count;
        if(offset==prevLineOffset){ // Same Offset
            count=lineNumberTableIndex-4;
        }
        else {
            prevLineOffset=offset;
            count=lineNumberTableIndex;
            lineNumberTableIndex+=4;
            // Also covers a null table from the constructor: count is 0 then, so nothing is
            // copied.
            if(lineNumberTable==null || (count>=lineNumberTable.length)){
                byte[]          tmp=new byte[count+256];
                if(count>0)      System.arraycopy(lineNumberTable,0,tmp,0,lineNumberTable.length);
                lineNumberTable=tmp;
            }
            // The start offset and the line are each stored big-endian. The line bytes are written
            // in both cases, the offset only for a new entry.
            lineNumberTable[count+1]=(byte)offset;
            lineNumberTable[count  ]=(byte)(offset>>8);
        }
        lineNumberTable[count+3]=(byte)line;
        lineNumberTable[count+2]=(byte)(line>>8);
    }

    /**
     * Appends one 8-byte exception-table entry: start, end, handler and catch-type index, each two
     * bytes big-endian. It then advances exceptionTableLen by 8. The table is first allocated at
     * 40 bytes, room for five entries. The assertion requires a non-empty range.
     */
    void generateExceptionHandler(short startPC, short endPC, short handlerPC, short catchType){
        if(!assertionsDisabled && startPC==endPC) throw new AssertionError();
        int         idx=methodSymbol.cmd.exceptionTableLen;
        byte[]      et=methodSymbol.cmd.exceptionTable;
        if(et==null){
                et=new byte[10*4];
            methodSymbol.cmd.exceptionTable=et;
        }
        else if(idx+2*4<et.length){
            byte[]      newet=new byte[et.length+10*4];
            System.arraycopy(et,0,newet,0,et.length);
            et=newet;
            methodSymbol.cmd.exceptionTable=et;
        }
        et[idx+7]=(byte)catchType;
        et[idx+6]=(byte)(catchType>>8);
        et[idx+5]=(byte)handlerPC;
        et[idx+4]=(byte)(handlerPC>>8);
        et[idx+3]=(byte)endPC;
        et[idx+2]=(byte)(endPC>>8);
        et[idx+1]=(byte)startPC;
        et[idx  ]=(byte)(startPC>>8);
        methodSymbol.cmd.exceptionTableLen=(short)(idx+8);
    }

    /**
     * Builds the local-variable table at 10 bytes per entry. For variables whose types involve
     * generics it also builds a parallel type table, with the generic signature in place of the
     * descriptor. The first pass counts entries, skipping empty slots, unnamed variables and those
     * whose startPC is -1. The second pass writes the entries in slot order.
     */
    private void generateLocalVariableTable(MethodSymbol methodSymbol){
        int                 cnt=0,typeCnt=0;
        MethodVariableSymbol		localVar;
        for(int i=methodSymbol.localVarCount;--i>=0;){
            localVar=(MethodVariableSymbol)methodSymbol.cmd.localVariables.get(i);
            if(localVar==null || localVar.identifier==null || localVar.startPC==-1) continue;
            ++cnt;
            if(localVar.type.involvesGenerics()) ++typeCnt;
        }
        MethodVariableSymbol         thisLocalVar=null;
	// An instance method with nothing recorded in slot 0 gets a synthesized this entry that spans
	// the whole code.
	if((methodSymbol.access&8)==0 && methodSymbol.localVarCount>0 && methodSymbol.cmd.localVariables.get(0)==null){
            ++cnt;
            if(methodSymbol.definingClass.involvesGenerics()) ++typeCnt;
            thisLocalVar=new ArgumentVariableSymbol(0,methodSymbol,Identifier.thisIdentifier,
                                                methodSymbol.definingClass,0,(short)16,null,(short)0);
            thisLocalVar.endPC=(short)methodSymbol.cmd.codeBuffer.length;
	}
        methodSymbol.cmd.localVarTableLen = (short)cnt;
	byte[]			localVarTable= new byte[cnt*10];
	methodSymbol.cmd.localVarTypeTableLen = (short)typeCnt;
	   byte[]		localVarTypeTable = null;
        if(typeCnt>0)	   localVarTypeTable = new byte[typeCnt*10];
        int                 i, idx = 0, tidx = 0, nameIdx, typeIdx;
        for(i=0;i<methodSymbol.localVarCount;i++){
            localVar=(MethodVariableSymbol)methodSymbol.cmd.localVariables.get(i);
            if(localVar==null && i==0 && thisLocalVar!=null)
                    localVar=thisLocalVar;
            if(localVar==null || localVar.identifier==null || localVar.startPC==-1) continue;
            nameIdx=(short)constantPool.enterConstantPoolUtf8(localVar.identifier.name);
            typeIdx=(short)constantPool.enterConstantPoolUtf8(localVar.type.getSignature());
            // Entry layout, each field big-endian: start_pc, length, name index, descriptor index,
            // slot. The bytes are written from the end backwards but land in that order.
            localVarTable[idx+9]=(byte)localVar.varStackIndex;
            localVarTable[idx+8]=(byte)(localVar.varStackIndex>>8);
            localVarTable[idx+7]=(byte)typeIdx;
            localVarTable[idx+6]=(byte)(typeIdx>>8);
            localVarTable[idx+5]=(byte)nameIdx;
            localVarTable[idx+4]=(byte)(nameIdx>>8);
            // A variable that was never closed (endPC 0) is extended to the end of the code,
            // unless it also starts at 0.
            if(localVar.endPC==0 && localVar.startPC!=0)
                localVar.endPC=(short)methodSymbol.cmd.codeBuffer.length;
            localVarTable[idx+3]=(byte)(localVar.endPC-localVar.startPC);
            localVarTable[idx+2]=(byte)(localVar.endPC-localVar.startPC >> 8);
            localVarTable[idx+1]=(byte)localVar.startPC;
            localVarTable[idx  ]=(byte)(localVar.startPC >> 8);

            // The type-table entry copies every field of the local-variable entry except the
            // signature index.
            if(localVar.type.involvesGenerics()){
                typeIdx=(short)constantPool.enterConstantPoolUtf8(localVar.type.getGenericSignature());
                localVarTypeTable[tidx+9]= localVarTable[idx+9];
                localVarTypeTable[tidx+8]= localVarTable[idx+8];
                localVarTypeTable[tidx+7]= (byte)typeIdx;
                localVarTypeTable[tidx+6]= (byte)(typeIdx >> 8);
                localVarTypeTable[tidx+5]= localVarTable[idx+5];
                localVarTypeTable[tidx+4]= localVarTable[idx+4];
                localVarTypeTable[tidx+3]= localVarTable[idx+3];
                localVarTypeTable[tidx+2]= localVarTable[idx+2];
                localVarTypeTable[tidx+1]= localVarTable[idx+1];
                localVarTypeTable[tidx  ]= localVarTable[idx  ];
                tidx += 10;
            }
            idx += 10;
	}
        methodSymbol.cmd.localVarTable=localVarTable;
        methodSymbol.cmd.localVarTypeTable=localVarTypeTable;
    }

    /**
     * Emits a static helper body with the same shape as classForName below. It loads the name
     * argument, invokes the method referenced by forNameIdentifier, and returns the result. A
     * handler over the 3 invoke bytes catches the javaLangClassNotFoundExceptionInternal class. It
     * rethrows it as a new javaLangNoClassDefFoundErrorInternal built from the text returned by
     * getMessageIdentifier.
     */
    void generateClassDollarMethod(){
        generate_8(opc_aload_0); // class name argument
        short startPC=(short)(codeBufferStartOffset+codeBufferIndex);
        short index=(short)constantPool.enterConstantPoolMethodRef(Identifier.javaLangClassInternal.name,
                                                                    Identifier.forNameIdentifier.name,
                                                                    Identifier.javaLangClassMethodStringSignature.name);
        generate_8_16_8(opc_invokestatic,index,(byte)opc_areturn);
        short handlerPC=(short)(codeBufferStartOffset+codeBufferIndex);
        index=(short)constantPool.enterConstantPoolClass(Identifier.javaLangNoClassDefFoundErrorInternal.name);
        // Stack in the handler: [ex], then new gives [ex, err], dup_x1 gives [err, ex, err], swap
        // gives [err, err, ex], the message call gives [err, err, msg], and the constructor call
        // leaves [err] for athrow. Three slots are the peak, hence maxOpStackHeight 3.
        generate_8_16_8(opc_new,index,(byte)opc_dup_x1);
        generate_8(opc_swap);
        index=(short)constantPool.enterConstantPoolMethodRef(Identifier.javaLangClassNotFoundExceptionInternal.name,
                                                                    Identifier.getMessageIdentifier.name,
                                                                    Identifier.javaLangStringMethodSignature.name);
        generate_8_16(opc_invokevirtual,index);
        index=(short)constantPool.enterConstantPoolMethodRef(Identifier.javaLangNoClassDefFoundErrorInternal.name,
                                                                    Identifier.initializerIdentifier.name,
                                                                    Identifier.voidMethodStringSignature.name);
        generate_8_16_8(opc_invokespecial,index,(byte)opc_athrow);
        index=(short)constantPool.enterConstantPoolClass(Identifier.javaLangClassNotFoundExceptionInternal.name);
        // endPC is exclusive, so startPC+3 covers exactly the invokestatic.
        generateExceptionHandler(startPC, (short)(startPC+3), handlerPC, index);
        maxOpStackHeight = 3;
    }

    /**
     * Body for an enum values method: it reads the class's values array field, clones it through
     * invokevirtual on the array type, casts the Object result back to that array type and returns
     * it. Callers therefore get a fresh copy, and one stack slot suffices.
     */
    void generateEnumValuesMethod(){
        char[]          arrayInternalName=ArraySymbol.getArrayType(methodSymbol.definingClass,1).getSignature();
        short index=(short)constantPool.
                        enterConstantPoolFieldRef(methodSymbol.definingClass.getInternalName(),
                                                   Identifier.enumValuesInternal.name,
                                                   arrayInternalName);
        generate_8_16(opc_getstatic,index);
        index=(short)constantPool.enterConstantPoolMethodRef(arrayInternalName,
                                                   Identifier.cloneIdentifier.name,
                                                   Identifier.javaLangObjectMethodSignature.name);
        generate_8_16(opc_invokevirtual,index);
        index=(short)constantPool.enterConstantPoolClass(arrayInternalName);
        generate_8_16_8(opc_checkcast, index, (byte)opc_areturn);
        maxOpStackHeight=1;
    }

    /**
     * Body for an enum valueOf method: it pushes the enum's class constant and the string argument
     * from slot 0, calls the static method referenced by valueOfIdentifier on the Enum class, then
     * casts to the enum type and returns. Two slots are live at once, and slot 0 is the only
     * local.
     */
    void generateEnumValueOfMethod(){
        ClassSymbol         classSymbol=methodSymbol.definingClass;
        String              className=(new String(classSymbol.getInternalName()));
        short               index=(short)constantPool.enterConstantPoolClass(className.toCharArray());
        // Uses ldc_w when the class index has a nonzero high byte, the same rule as
        // generateIntConst. aload_0 rides along as the trailing byte.
        if((index&0xff00)!=0)
                generate_8_16_8(opc_ldc_w,index,(byte)opc_aload_0);
        else
                generate_8_8_8(opc_ldc,(byte)index,(byte)opc_aload_0);
        index=(short)constantPool.enterConstantPoolMethodRef(parser.javaLangEnumSymbol.getInternalName(),
                                                   Identifier.valueOfIdentifier.name,
                                                   Identifier.javaLangEnumMethodClassStringSignature.name);
        generate_8_16(opc_invokestatic,index);
        index=(short)constantPool.enterConstantPoolClass(classSymbol.getInternalName());
        generate_8_16_8(opc_checkcast, index, (byte)opc_areturn);
        maxOpStackHeight=2;
        methodSymbol.localVarCount=1;
    }

    /**
     * Body for a bridge method that forwards to methSymbol. It loads this, then each argument
     * using the slot and type recorded in methSymbol's argument list. Where the bridge's own type
     * differs, it adds a checkcast. It then invokes methSymbol virtually and returns its result
     * with the typed return. The loop walks the bridge's list and advances the target's list in
     * step.
     */
    void generateBridgeMethod(MethodSymbol methSymbol){
        generate_8(opc_aload_0); // this
        ArgumentVariableList        methArgList=methSymbol.argumentList,
                                          bridgeArgList=methodSymbol.argumentList;
        short                       index;
        for(;bridgeArgList!=null;bridgeArgList=bridgeArgList.next){
            loadLocalVariable(methArgList.argSymbol.type, methArgList.argSymbol.varStackIndex);
            if(methArgList.argSymbol.type!=bridgeArgList.argSymbol.type){
                char[]              typeName;
                if(methArgList.argSymbol.type.isArrayType())
                    typeName=((ArraySymbol)methArgList.argSymbol.type).getSignature();
                else
                    typeName=((ClassSymbol)methArgList.argSymbol.type).getInternalName();
                index=(short)constantPool.enterConstantPoolClass(typeName);
                generate_8_16(opc_checkcast,index);
            }
            methArgList=methArgList.next;
        }
        byte                returnOpcode;
        switch(methSymbol.resultType.typeClass){
            default:
                if(!assertionsDisabled) throw new AssertionError();
            case 1: // void
                returnOpcode = opc_return;
                break;
            case 2:
            case 4:
                returnOpcode = opc_ireturn;
                break;
            case 8:
                returnOpcode = opc_lreturn;
                break;
            case 16:
                returnOpcode = opc_freturn;
                break;
            case 32:
                returnOpcode = opc_dreturn;
                break;
            case -128:
            case 64:
                returnOpcode = opc_areturn;
                break;
        }
        index=(short)constantPool.enterConstantPoolMethodRef(methSymbol.definingClass.getInternalName(),
                                                             methSymbol.identifier.name,
                                                             methSymbol.getSignature());
        generate_8_16_8(opc_invokevirtual, index, returnOpcode);
        // Both the stack maximum and the local count are set to the slot count, replacing what
        // loadLocalVariable tracked.
        maxOpStackHeight=methodSymbol.localVarCount=methodSymbol.actualArgCount;
    }

    /**
     * Emits the start of a static initializer. For an EnumMapClassSymbol it writes a complete body
     * and returns. Otherwise, when the class's flag bit 1 is set, it computes the
     * assertions-disabled field. For an enum it creates every constant, stores each in its field,
     * and collects them into the values array field.
     */
    void generateClassInitalizerPrologue(){
        RawClassSymbol              classSymbol = parser.currentClassSymbol;
        char[]              classSignature=classSymbol.getInternalName();
        short               index, indexClass;
        int                 cnt;
        FieldSymbol         field;
        // For each enum described, it builds an int array as long as that enum's values() result
        // and stores it in the map field. Then, for constant i, it stores i+1 at the constant's
        // ordinal. Example: for three listed constants with ordinals 2, 0 and 1, the array becomes
        // [2, 3, 1].
        if(classSymbol instanceof EnumMapClassSymbol){
            EnumMapClassSymbol      enumMapClassSymbol = (EnumMapClassSymbol)classSymbol;
            EnumMapClassSymbol.EnumDescriptor		el;
            indexClass=(short)constantPool.enterConstantPoolClass(Identifier.javaLangNoSuchFieldErrorInternal.name);
            for(el=enumMapClassSymbol.enumList;el!=null;el=el.next){
                String              signature="()"+
                    (new String(ArraySymbol.getArrayType(el.enumClassSymbol, 1).getSignature()));
                index=(short)constantPool.enterConstantPoolMethodRef(el.enumClassSymbol.getInternalName(),
                                                         Identifier.valuesIdentifier.name,
                                                         signature.toCharArray());
                generate_8_16_8(opc_invokestatic, index, (byte)opc_arraylength);
                generate_8_8(opc_newarray, (byte)10); // int[]
                cnt=el.enumConstList.size();
                // For the first constant the array comes from this dup; later constants read it
                // again with getstatic. With no constants no copy is kept, so putstatic leaves the
                // stack empty.
                if(cnt>0) generate_8(opc_dup);//array
                short enumIndex=(short)constantPool.enterConstantPoolFieldRef(classSignature,
                                                         el.enumMapField.identifier.name,
                                                         Identifier.intArraySignature.name);
                generate_8_16(opc_putstatic, enumIndex);
                for(int i=0;i<cnt;i++){
                    if(i>0) generate_8_16(opc_getstatic, enumIndex);//array
                    // Only the getstatic of the constant is guarded. If it throws
                    // javaLangNoSuchFieldErrorInternal, the handler pops the exception and
                    // execution resumes at contLabel, so that array entry stays 0.
                    short               startPC, endPC, handlerPC;
                    startPC=(short)(codeBufferStartOffset+codeBufferIndex);
                    field = (FieldSymbol)el.enumConstList.get(i);
                    index=(short)constantPool.
                            enterConstantPoolFieldRef(el.enumClassSymbol.getInternalName(),
                                                       field.identifier.name,
                                                       el.enumClassSymbol.getSignature());
                    generate_8_16(opc_getstatic, index);
                    endPC=(short)(codeBufferStartOffset+codeBufferIndex);
                    index=(short)constantPool.enterConstantPoolMethodRef(el.enumClassSymbol.getInternalName(),
                                                                      Identifier.ordinalIdentifier.name,
                                                                      Identifier.intMethodSignature.name);
                    generate_8_16(opc_invokevirtual, index);
                    generateIntConst(i+1);
                    generate_8(opc_iastore);
                    Label               contLabel= new Label();
                    // The jump over the handler always uses a two-byte fixup, whatever wideFlag
                    // says.
                    generate_8(opc_goto);
                    generateFixup(false,contLabel);
                    handlerPC=(short)(codeBufferStartOffset+codeBufferIndex);
                    generateExceptionHandler(startPC, endPC, handlerPC, indexClass);
                    generate_8(opc_pop);
                    setLabel(contLabel);
                }
            }
            generate_8(opc_return);
            // A fixed maximum is set here instead of tracking heights through this block.
            maxOpStackHeight=4;
            return;
        }
        // Sets the assertions-disabled static field. It gets this class's Class object, calls the
        // method referenced by desiredAssertionStatusIdentifier, and stores the result flipped by
        // iconst_1 and ixor (1 xor 1 = 0, 0 xor 1 = 1).
        if((classSymbol.flags&1)!=0){
            // Below target version 150 the Class object is cached in a static field and, when that
            // field is null, loaded through the class's classLoaderMethod. From 150 on it is
            // pushed directly with ldc of a class constant.
            if (parser.options.targetJDKVersion < 150) {
                indexClass=(short)constantPool.enterConstantPoolFieldRef(classSignature,
                                        Identifier.classObjectInternal.name,
                                        Identifier.javaLangClassSignature.name);
                generate_8_16_8(opc_getstatic, indexClass, (byte)opc_dup);
                String className=(new String(classSymbol.getInternalName()));
                // The loader method receives the dotted form, so slashes in the internal name are
                // replaced: a/b/C becomes a.b.C.
                className = className.replace('/', '.');
                index=(short)constantPool.enterConstantPoolString(className.toCharArray());
                // The ifnonnull offset skips the slow path and lands on the invokevirtual: 3
                // (ifnonnull) + 1 (pop) + 3 (ldc_w) + 3 (invokestatic) + 1 (dup) + 3 (putstatic) =
                // 14. With the 2-byte ldc it is 13. Either way one Class reference is left on the
                // stack: on the fast path the dup survives the test, and on the slow path the dup
                // survives the putstatic.
                if((index&0xff00)!=0){
                    generate_8_16_8(opc_ifnonnull, (short)14, (byte)opc_pop);
                    generate_8_16(opc_ldc_w, index);
                } else {
                    generate_8_16_8(opc_ifnonnull, (short)13, (byte)opc_pop);
                    generate_8_8(opc_ldc, (byte)index);
                }
                MethodSymbol classLoaderMethod=classSymbol.cd.ccd.classLoaderMethod;
                index=(short)constantPool.enterConstantPoolMethodRef(classLoaderMethod.definingClass.getInternalName(),
                                                              classLoaderMethod.identifier.name,
                                                              classLoaderMethod.getSignature());
                generate_8_16_8(opc_invokestatic, index, (byte)opc_dup);
                generate_8_16(opc_putstatic, indexClass);
            } else {
                indexClass=(short)constantPool.enterConstantPoolClass(classSignature);
                if((indexClass&0xff00)!=0)
                        generate_8_16(opc_ldc_w,indexClass);
                else
                        generate_8_8(opc_ldc,(byte)indexClass);
            }
            index=(short)constantPool.enterConstantPoolMethodRef(Identifier.javaLangClassInternal.name,
                                                             Identifier.desiredAssertionStatusIdentifier.name,
                                                             Identifier.booleanMethodSignature.name);
            generate_8_16(opc_invokevirtual, index);
            // Emits two one-byte instructions with a single call.
            generate_8_8(opc_iconst_1, opc_ixor);
            index=(short)constantPool.enterConstantPoolFieldRef(classSignature,
                                                            Identifier.assertionsDisabledInternal.name,
                                                            Identifier.booleanSignature.name);
            generate_8_16(opc_putstatic, index);
            maxOpStackHeight=2;
        }
        // Counts the enum-constant fields. If any lacks an initializer, which the assertion ties
        // to an error already being found, no array code is emitted.
        if(classSymbol.isEnum()){
            for(field=classSymbol.cd.fieldList,cnt=0;field!=null;field=field.nextInClass)
                    if((field.access&0x4000)!=0){ // enum constant
                        if(field.initializer==null){
                            if(!assertionsDisabled && !parser.errorFound) throw new AssertionError();
                            cnt=0;
                            break;
                        }
                        cnt++;
                    }
            // Stack per constant: [arr, arr], then the initializer gives [arr, arr, v]. dup and
            // putstatic into the constant's field leave [arr, arr, v]; pushing the index gives
            // [arr, arr, v, i]; swap gives [arr, arr, i, v]; aastore leaves [arr]. A dup restores
            // [arr, arr] before the next constant, and after the last one the array goes into the
            // values field. Indices count down, so with three constants the first in fieldList
            // order lands at index 2 and the last at 0.
            if(cnt>0){
                generateIntConst(cnt);
                indexClass=(short)constantPool.enterConstantPoolClass(classSignature);
                generate_8_16_8(opc_anewarray,indexClass,(byte)opc_dup);
                // Only the anewarray result and its dup are counted. The count pushed by
                // generateIntConst is consumed by anewarray and was never recorded.
                incOpStackHeight(2);
                field=classSymbol.cd.fieldList;
                for(;;){
                    if((field.access&0x4000)!=0){
                        // The height bookkeeping around this call assumes the initializer adds
                        // exactly one to the tracked height.
                        field.initializer.generateByteCode(this);
                        index=(short)constantPool.enterConstantPoolFieldRef(classSignature,
                                                                field.identifier.name,
                                                                classSymbol.getSignature());
                        generate_8(opc_dup);
                        incOpStackHeight(1);
                        generate_8_16(opc_putstatic,index);
                        decOpStackHeight(1);
                        generateIntConst(--cnt);
                        incOpStackHeight(1);
                        generate_8_8(opc_swap,opc_aastore);
                        decOpStackHeight(3);
                        if(cnt==0){
                            index=(short)constantPool.
                                    enterConstantPoolFieldRef(classSignature,
                                                            Identifier.enumValuesInternal.name,
                                                            ArraySymbol.getArrayType(classSymbol,1).getSignature());
                            generate_8_16(opc_putstatic,index);
                            decOpStackHeight(1);
                            if(!assertionsDisabled && opStackHeight != 0) throw new AssertionError();
                            break;
                        }
                        generate_8(opc_dup);
                        incOpStackHeight(1);
                    }
                    field=field.nextInClass;
	    }
            }
        }
    }

    /**
     * Completes the method once all code is emitted. It flushes the working buffer, forwards
     * branches whose target is a goto to that goto's own target, and patches each reserved operand
     * with the target minus the branch base. If a two-byte offset falls outside -32768..32767, it
     * resets state, sets wideFlag and returns false. Otherwise it may build local-variable tables,
     * stores the stack maximum and trimmed line table, and returns true.
     */
    boolean finish(){
        flushCodeBuffer(false);
        byte[]                      methodCodebuffer = methodSymbol.cmd.codeBuffer;
        Fixup                       fixup, otherFixup;
	Map                         fixupMap = new Hashtable();
        // Goto fixups are keyed by the base their offset is measured from (operand offset minus
        // baseAdjustment). That base is the goto instruction a label pointing there would reach.
        for(fixup=fixupList;fixup!=null;fixup=fixup.next)
            if((fixup.flags&2)!=0) // goto fixup
                    fixupMap.put(new Integer(fixup.offset-fixup.baseAdjustment),fixup);
        Map                         previousFixups = new Hashtable();
        // For each fixup, while its label points at a goto, the label is retargeted to that goto's
        // target. previousFixups remembers gotos already followed, so a cycle ends the loop, and a
        // goto of the other width also stops it. Example: a branch to 50, where a goto at 50 jumps
        // to 90, ends up targeting 90 directly. This rewrites the shared Label, so every fixup
        // using it sees the new target.
        for(fixup=fixupList;fixup!=null;fixup=fixup.next){ // Goto optimization
            previousFixups.clear();
            while((otherFixup = (Fixup)fixupMap.get(new Integer(fixup.label.offset))) != null && previousFixups.get(otherFixup)==null){
                if((otherFixup.flags&1) != (fixup.flags&1)) break;
                previousFixups.put(otherFixup, otherFixup);
                fixup.label.offset = otherFixup.label.offset;
            }
        }
        fixupMap.clear();
        previousFixups.clear();
        for(fixup=fixupList; fixup!=null; fixup=fixup.next){
            // Offsets are relative to off minus baseAdjustment. For table fixups that base is
            // tableBaseAddress.
            int             off=fixup.offset,
                            targetOff=fixup.label.offset-(off-fixup.baseAdjustment);
            if((fixup.flags&1)!=0){ // wide fixup
		methodCodebuffer[off+3] = (byte)targetOff;
		methodCodebuffer[off+2] = (byte)(targetOff>>8);
		methodCodebuffer[off+1] = (byte)(targetOff>>16);
		methodCodebuffer[off  ] = (byte)(targetOff>>24);
            }
            else if(targetOff>=-0x8000 && 0x7fff >= targetOff){
		// A short operand must fit in a signed 16-bit value. For example, a jump from 100 to 40000
		// gives 39900 and takes the reset path below.
		methodCodebuffer[off+1] = (byte)targetOff;
		methodCodebuffer[off  ] = (byte)(targetOff>>8);
            }
            else {
                // Resets all per-attempt state, including the exception table.
                // codeBufferStartOffset 0 makes the next flush drop the old code. With wideFlag
                // set, branches emitted afterwards use the four-byte forms.
                lineNumberTableIndex=0;
                maxOpStackHeight=0;
                opStackHeight=0;
                codeBufferStartOffset=0;
                codeBufferIndex=0;
                prevLineOffset=-1;
                fixupList=null;
                methodSymbol.cmd.exceptionTable=null;
                methodSymbol.cmd.exceptionTableLen=0;
                doingStringConcatonation=false;
                wideFlag=true;
                return false;
            }
	}
        // Local-variable tables are built only when the option is on and the method is not
        // synthetic, generated, a default constructor or a bridge.
        if(parser.options.localVariables)
            if(!methodSymbol.isSynthetic() && !methodSymbol.isGenerated() && !methodSymbol.isDefaultConstructor() && !methodSymbol.isBridgeMethod())
                generateLocalVariableTable(methodSymbol);
        methodSymbol.cmd.maxOpStackDepth=maxOpStackHeight;
        // The line table is trimmed to its used length unless it is exactly full, in which case
        // the array itself is handed over. The generator then drops its own reference.
        if(lineNumberTableIndex!=0){
            if(lineNumberTableIndex<lineNumberTable.length){
                methodSymbol.cmd.lineNumberTable= new byte[lineNumberTableIndex];
                System.arraycopy(lineNumberTable,0,methodSymbol.cmd.lineNumberTable,0,lineNumberTableIndex);
            }
            else
                methodSymbol.cmd.lineNumberTable=lineNumberTable;
            lineNumberTable=null;
            lineNumberTableIndex=0;
        }
        return true;
    }

    /**
     * Holds the Class object for this generator, filled in by the static block on first need.
     */
    static Class classCache;

    /**
     * Loads a class by name and rethrows ClassNotFoundException as NoClassDefFoundError with the
     * same message.
     */
    static Class classForName(String s){
        try {return Class.forName(s);}catch(ClassNotFoundException e){throw new NoClassDefFoundError(e.getMessage());}
    }

    static {
        // Looks up this class by name to read its desired assertion status. assertionsDisabled is
        // the negation, so the internal checks run only when assertions are enabled for this
        // class.
        Class c = classCache;
        if (c == null) {
            c = classForName("oracle.ojc.compiler.ByteCodeGenerator");
            classCache = c;
        }
        assertionsDisabled = !c.desiredAssertionStatus();

        // opcode tables indexed by typeKind
        short_load_opcode=new byte[12];
        // Kinds 2 to 6 share the int opcodes, kind 7 gets the lload forms, 8 fload, 9 dload, and
        // 10 and 11 the reference forms. Kinds 0 and 1 are never set and stay 0.
        short_load_opcode[10]=(byte)opc_aload_0;
        short_load_opcode[11]=(byte)opc_aload_0;
        short_load_opcode[2]=(byte)opc_iload_0;
        short_load_opcode[3]=(byte)opc_iload_0;
        short_load_opcode[4]=(byte)opc_iload_0;
        short_load_opcode[5]=(byte)opc_iload_0;
        short_load_opcode[6]=(byte)opc_iload_0;
        short_load_opcode[7]=(byte)opc_lload_0;
        short_load_opcode[8]=(byte)opc_fload_0;
        short_load_opcode[9]=(byte)opc_dload_0;
        load_opcode=new byte[12];
        load_opcode[10]=(byte)opc_aload;
        load_opcode[11]=(byte)opc_aload;
        load_opcode[2]=(byte)opc_iload;
        load_opcode[3]=(byte)opc_iload;
        load_opcode[4]=(byte)opc_iload;
        load_opcode[5]=(byte)opc_iload;
        load_opcode[6]=(byte)opc_iload;
        load_opcode[7]=(byte)opc_lload;
        load_opcode[8]=(byte)opc_fload;
        load_opcode[9]=(byte)opc_dload;
        short_store_opcode=new byte[12];
        short_store_opcode[10]=(byte)opc_astore_0;
        short_store_opcode[11]=(byte)opc_astore_0;
        short_store_opcode[2]=(byte)opc_istore_0;
        short_store_opcode[3]=(byte)opc_istore_0;
        short_store_opcode[4]=(byte)opc_istore_0;
        short_store_opcode[5]=(byte)opc_istore_0;
        short_store_opcode[6]=(byte)opc_istore_0;
        short_store_opcode[7]=(byte)opc_lstore_0;
        short_store_opcode[8]=(byte)opc_fstore_0;
        short_store_opcode[9]=(byte)opc_dstore_0;
        store_opcode=new byte[12];
        store_opcode[10]=(byte)opc_astore;
        store_opcode[11]=(byte)opc_astore;
        store_opcode[2]=(byte)opc_istore;
        store_opcode[3]=(byte)opc_istore;
        store_opcode[4]=(byte)opc_istore;
        store_opcode[5]=(byte)opc_istore;
        store_opcode[6]=(byte)opc_istore;
        store_opcode[7]=(byte)opc_lstore;
        store_opcode[8]=(byte)opc_fstore;
        store_opcode[9]=(byte)opc_dstore;
    }
}
