package oracle.ojc.compiler;

import java.io.IOException;

/**
 * The ElementValue class implements the annotation element value.
 */

abstract class ElementValue {
	/**
	 * Flag bits; a default value or array element is written without the element name.
	 */
	static final byte EV_NONE			= 0;

	static final byte EV_DEFAULTVALUE	= 1;
	static final byte EV_ARRAYELEMENT	= 2;

	/**
	 * the element name
	 */
	Identifier elementName;

	/**
	 * the element type
	 */
	TypeSymbol typeSymbol;

	/**
	 * the element position
	 */
	int pos;

	/**
	 * the name index in the constant pool
	 */
	short nameIndex;

	/**
	 * the tag value
	 */
	byte tag;

	/**
	 * the element flags
	 */
	byte flags;

	/**
	 * Constructor.
	 *
	 * @param elementName the element name
	 * @param pos the element position
	 * @param defaultValue true for a default element value
	 * @param arrayElement true if this element is an array element
	 */
	ElementValue(Identifier elementName, int pos, boolean defaultValue, boolean arrayElement) {
		this.elementName = elementName;
		this.pos = pos;
		if (defaultValue) flags |= EV_DEFAULTVALUE;
		if (arrayElement) flags |= EV_ARRAYELEMENT;
	}

	/**
	 * Resolve all names in this element value.
	 *
	 * @param parser the parser instance
	 * @param annotation the annotation this element value belongs to
	 * @return this element value
	 */
	ElementValue resolveAndCheck(Parser parser, Annotation annotation) {
		if (annotation.annotationType.isErroneous()) {
			typeSymbol = TypeSymbol.errorSymbol;
		} else {
			RawClassSymbol annotationType = ((ClassSymbol) annotation.annotationType).getClassSymbol();
			// Elements of an annotation are its methods; an unknown name gets the error type so
			// later checks continue.
			MethodSymbol methodSymbol = (MethodSymbol) annotationType.classScope.lookupSpecificSymbolInScope(elementName, 8, true);
			if (methodSymbol == null) {
				typeSymbol = TypeSymbol.errorSymbol;
				parser.error(Message.errorNotFound, pos, annotationType.isErroneous(), Message.memberString + " " + elementName.toString(), annotationType.errorName());
				// Sets bit 0x10 on the annotation type after an unknown element is reported.
				annotationType.flags |= 0x10;
			} else {
				typeSymbol = methodSymbol.resultType.resolveType(parser, pos, false, true, false);
				if ((flags & EV_ARRAYELEMENT) != 0) {
					// An array element takes the element type of the declared array result.
					typeSymbol = ((ArraySymbol) typeSymbol).baseType;
				}
			}
		}

		return this;
	}

	/*
	 * Returns the length of the attribute entry.
	 * @return the length of the attribute entry
	 */
	int getAttributeLength() {
		// One tag byte, plus a two byte name index only for a named element value pair.
		return (flags & (EV_DEFAULTVALUE|EV_ARRAYELEMENT)) != 0 ? 1 : (1+2);
	}

	/**
	 * Write the element value to the specified class file writer.
	 *
	 * @param cfw the class file writer
	 */
	void write(ClassFileWriter cfw) throws IOException {
		int wbIdx;
		byte[] wb;

		if ((flags & (EV_DEFAULTVALUE|EV_ARRAYELEMENT)) != 0) {
			wbIdx = cfw.ensureWriteBufferCapacity(1);
			wb = cfw.writeBuffer;
			wb[wbIdx] = tag;
			cfw.writeBufferIndex = wbIdx + 1;
		} else {
			wbIdx = cfw.ensureWriteBufferCapacity(3);
			wb = cfw.writeBuffer;
			// The name index is written big-endian before the tag, as the class file format
			// requires.
			wb[wbIdx+2] = tag;
			wb[wbIdx+1] = (byte) (nameIndex);
			wb[wbIdx] = (byte) (nameIndex >> 8);
			cfw.writeBufferIndex = wbIdx + 3;
		}
	}

	/**
	 * Enter all used elements of this element value in the constant pool
	 *
	 * @param cfw the class file writer
	 * @param cp the constant pool
	 */
	void generateConstantPoolEntries(ClassFileWriter cfw, ConstantPool cp) {
		if ((flags & (EV_DEFAULTVALUE|EV_ARRAYELEMENT)) == 0) {
			// Must run before write, which emits nameIndex; unnamed values need no entry.
			nameIndex = cp.enterConstantPoolUtf8(elementName.name);
		}
	}
}
