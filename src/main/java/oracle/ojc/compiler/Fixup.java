package oracle.ojc.compiler;

// Class used to hold information about an operand-fixup-unit in the
// ByteCodeGenerator, where a branch adjustment must be performed on
// an index once the code intervals crossed by that index are laid out.
//
final class Fixup
{
    Fixup next;
    Label label;
    int offset;
    short baseAdjustment;
    byte flags;

    // Flags used for this fixup:
    static final byte FIXUP_WIDE_FLAG    = 0x01;  // The index is wide
    static final byte FIXUP_GOTO         = 0x02;  // The fixup belongs to a goto

    /**
     * A new fixup starts with a base adjustment of 1 and no goto flag; the caller sets the flag
     * when it is needed.
     */
    Fixup(boolean is2ByteIndex,
	  Label label, int offset)
    {
	if (is2ByteIndex) {
	    this.flags = Fixup.FIXUP_WIDE_FLAG;
	} else {
	    this.flags = 0;
	}
	this.label = label;
	this.offset = offset;
	this.baseAdjustment = 1;
    }
}
