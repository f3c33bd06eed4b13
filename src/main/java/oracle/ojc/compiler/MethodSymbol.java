/*
 * Models one method, constructor or initializer of a class while it is compiled: its name,
 * defining class, arguments, result type, throws list, flags and, when requested, a
 * CompiledMethodData that holds the body and its code tables. resolveMethod runs first. It checks
 * duplicates, outer-instance rules for constructors, throws types, static members in inner classes
 * and requested override claims. It then resolves the body while tracking definite assignment in
 * the parser's defSet, posSet and useSet. These bit sets number fields first and local variable
 * slots after them. generateMethod runs afterwards, takes the statement list out of cmd and drives
 * a ByteCodeGenerator; getSignature and getMethodSignature build the erased and generic
 * descriptors.
 */
package oracle.ojc.compiler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;

/**
 * Methods of one name are chained through nextWithSameName and the methods of a class through
 * nextInClass; each construction also increments the defining class's method count.
 */
final class MethodSymbol extends Symbol {

	// method flags
	static final short MSF_NONE = 0;
	static final short MSF_SYNTHETIC = 1;
	/**
	 * Set on constructors whose body delegates to this(...); definite-assignment checking then
	 * treats all fields as assigned and skips marking unassigned instance fields.
	 */
	static final short MSF_CONSTRUCTOR_CALL_THIS = 2;
	static final short MSF_DEPRECATED = 4;
	/**
	 * Set once resolveMethod has resolved a body so later calls return at once; a method without a
	 * statement list never gets it and is rechecked on each call.
	 */
	static final short MSF_RESOLVED = 8;
	static final short MSF_USED = 0x10;
	/**
	 * Generated methods are skipped as duplicate candidates, and resolveMethod stops right after
	 * the duplicate scan for them.
	 */
	static final short MSF_GENERATED = 0x20;
	static final short MSF_DEFAULTVALUE = 0x40;
	/**
	 * Has the same bit value as MSF_DEFAULTVALUE, so testing either constant reads the same bit of
	 * flags.
	 */
	static final short MSF_HAS_PARAMETER_ANNOTATIONS = 0x40;
	/**
	 * Requests the override check in resolveMethod, which walks the superclass chain for a
	 * matching, accessible method.
	 */
	static final short MSF_CHECK_OVERRIDE = 0x80;
	static final short MSF_INVOLVES_GENERICS = 0x100;
	/**
	 * isDefaultConstructor reads only this bit, independent of the identifier test in
	 * isConstructor.
	 */
	static final short MSF_DEFAULT_CONSTRUCTOR = 0x200;
	static final short MSF_HAS_COVARIANT_RETURN = 0x400;

	/**
	 * Per-method compilation state, created only when the constructor gets needsCMD. addArgument,
	 * addFieldInitializer, the local-variable checks, resolveMethod and generateMethod dereference
	 * cmd directly; getFirstStatement is the only guarded reader.
	 */
	static final class CompiledMethodData {
		/**
		 * Set to null by resolveMethod when no code will be generated, and by generateMethod when
		 * it takes the body, so a body is generated at most once.
		 */
		StatementList          statementList;
		int                    estimatedLineCount;
		int                    maxOpStackDepth;
		short                  lastLine;
		byte []                lineNumberTable;
		short                  localVarTableLen;
		byte []                localVarTable;
		short                  localVarTypeTableLen;
		byte []                localVarTypeTable;
		short                  exceptionTableLen;
		byte []                exceptionTable;
		byte []                codeBuffer;
		/**
		 * Holds one entry per local slot, arguments first. A 64-bit argument is followed by a null
		 * entry for its second slot, so the list index equals the slot number.
		 * doneLocalVariableChecking relies on this by reading slot i at index i - fieldCount.
		 */
		ArrayList              localVariables;
	} // CompiledMethodData

	MethodSymbol         nextWithSameName;
	MethodSymbol         nextInClass;
	RawClassSymbol       definingClass;
	TypeParameterList    typeParameterList;
	ArgumentVariableList argumentList;
	TypeSymbol           resultType;
	int                  tpos;
	ThrowsList           throwsList;
	/**
	 * Kept as Object and cast back to Annotation by getAnnotations.
	 */
	Object               annotation;
	short                access;
	short                flags;
	/**
	 * argCount counts declared arguments, actualArgCount counts their slots, and localVarCount
	 * counts every slot handed out, including later locals. Example: adding int then long gives
	 * argCount 2, actualArgCount 3 and localVarCount 3 before any locals.
	 */
	short                argCount;
	short                actualArgCount;
	short                localVarCount;
	CompiledMethodData   cmd;

	/**
	 * Singly linked list of thrown types in declaration order; the base node carries no source
	 * position.
	 */
	static class ThrowsList {
		ThrowsList  next;
		TypeSymbol  throwsType;

		ThrowsList(TypeSymbol t) {
			throwsType = t;
		} // ThrowsList

		/**
		 * Only CompiledThrowsList stores a position; this version asserts when assertions are
		 * enabled and otherwise returns 0.
		 */
		int getPos() {
			assert false;
			return 0;
		} // getPos

		/**
		 * Copies the list into CompiledThrowsList nodes with position 0, appending through ctLast
		 * so the order is kept; a null list yields null.
		 */
		static CompiledThrowsList copyIntoCompiledThrowsList(ThrowsList tl) {
			CompiledThrowsList ct;
			CompiledThrowsList ctLast = null;
			CompiledThrowsList ctList = null;
			for (; tl != null; tl = tl.next) {
				ct = new CompiledThrowsList(tl.throwsType, 0);
				if (ctList == null) {
					ctLast = ctList = ct;
				} else {
					ctLast.next = ct;
					ctLast = ct;
				}
			}
			return ctList;
		} // copyIntoCompiledThrowsList
	}

	/**
	 * resolveMethod casts every throwsList node to this type, so the throws list of any method it
	 * resolves must consist of these nodes.
	 */
	static final class CompiledThrowsList extends ThrowsList {
		int   pos;
		short index;

		CompiledThrowsList(TypeSymbol t, int p) {
			super(t);
			pos = p;
		} // CompiledThrowsList

		int getPos() {
			return pos;
		} // getPos
	} // CompiledThrowsList

	/**
	 * The kind 8 passed to super is the same kind resolveMethod passes to
	 * lookupSpecificSymbolInScope when it looks up methods. Flags and counts start at zero, and
	 * arguments are added afterwards through addArgument.
	 */
	MethodSymbol(int p, RawClassSymbol defClass, Identifier id, TypeSymbol resType, int tposition, short acc, Annotation ann, boolean needsCMD) {
		super((byte)8, p, id);

		definingClass = defClass;
		resultType = resType;
		tpos = tposition;
		access = acc;
		annotation = ann;
		++defClass.cd.methodCount;

		if (needsCMD) {
			cmd = new CompiledMethodData();
			// addArgument and doneLocalVariableChecking index into this list, so it has to exist
			// before the first argument is added.
			cmd.localVariables = new ArrayList(10); // must be initialized
		}
	} // MethodSymbol

	void deprecate() {
		flags |= MSF_DEPRECATED;
	} // deprecate

	boolean isDeprecated() {
		return (flags & MSF_DEPRECATED) != 0;
	} // isDeprecated

	boolean isSynthetic() {
		return (flags & MSF_SYNTHETIC) != 0;
	} // isSynthetic

	/**
	 * An erroneous defining class, result type or argument list makes the method erroneous.
	 * errorName then returns an empty string, and generateMethod emits the error expression
	 * instead of the body.
	 */
	boolean isErroneous() {
		return definingClass.isErroneous() || resultType.isErroneous() || (argumentList != null && argumentList.isErroneous());
	} // isErroneous

	String erasedErrorName() {
		return errorName(true);
	} // erasedErrorName

	String errorName() {
		return errorName(false);
	} // errorName

	/**
	 * Builds Message.methodString, a space and the name, or for constructors
	 * Message.constructorString and the class name, then the argument types in parentheses
	 * separated by ", ". The class initializer gets a fixed string without arguments. With erased
	 * set, each argument type is erased before printing.
	 */
	private String errorName(boolean erased) {
		if (isErroneous()) {
			return "";
		}

		StringBuffer    sb;
		if (isConstructor()) {
			sb = new StringBuffer(Message.constructorString);
			sb.append(' ');
			sb.append(definingClass.identifier.toString());
		} else if (identifier == Identifier.classInitializerIdentifier) {
			return Message.classInitializerString;
		} else {
			sb = new StringBuffer(Message.methodString);
			sb.append(' ');
			sb.append(identifier.toString());
		}
		sb.append('(');
		TypeSymbol      argType;
		ArgumentVariableList sl;
		for (sl = argumentList; sl != null; sl = sl.next) {
			argType = sl.argSymbol.type;
			if (erased) {
				argType = argType.eraseType();
			}
			sb.append(argType.toString());
			if (sl.next != null) {
				sb.append(", ");
			}
		}
		sb.append(')');
		return sb.toString();
	} // errorName

	String kindName() {
		if (isConstructor()) {
			return Message.constructorString;
		}
		return Message.methodString;
	} // kindName

	/**
	 * Builds the erased descriptor: '(' plus each argument's signature, then ')' plus the result
	 * signature. For constructors of inner classes, hidden arguments of kind 0 or 1 go before the
	 * declared arguments and those of kind 2 after them.
	 */
	char[] getSignature() {
		int    argCount = this.argCount;
		InnerClassSymbol.HiddenArgumentList hal;
		InnerClassSymbol innerClassSymbol;
		if (isConstructor() && definingClass.isInnerClass()) {
			innerClassSymbol = (InnerClassSymbol)definingClass;
			hal = innerClassSymbol.hiddenArgumentList;
			// This first pass counts every hidden argument, of any kind, to size the args array;
			// the later loops fill only kinds 0, 1 and 2.
			for (; hal != null; hal = hal.next) {
				++argCount;
			}
		}
		char[][] args = new char[argCount][];
		// size starts at 2 for the parentheses and grows by each piece's length, so the result has
		// no spare room. Example: argument signatures of lengths 1 and 18 with a result of length
		// 1 give size 22.
		int size = 2;
		int idx = 0;
		char[] sig;
		if (isConstructor() && definingClass.isInnerClass()) {
			innerClassSymbol = (InnerClassSymbol)definingClass;
			hal = innerClassSymbol.hiddenArgumentList;
			for (; hal != null; hal = hal.next) {
				if (hal.kind == 0 || hal.kind == 1) {
					sig = hal.type.getSignature();
					args[idx++] = sig;
					size += sig.length;
				}
			}
		}
		ArgumentVariableList sl;
		for (sl = argumentList; sl != null; sl = sl.next) {
			sig = sl.argSymbol.getSignature();
			args[idx++] = sig;
			size += sig.length;
		}
		if (isConstructor() && definingClass.isInnerClass()) {
			innerClassSymbol = (InnerClassSymbol)definingClass;
			hal = innerClassSymbol.hiddenArgumentList;
			for (; hal != null; hal = hal.next) {
				if (hal.kind == 2) {
					sig = hal.type.getSignature();
					args[idx++] = sig;
					size += sig.length;
				}
			}
		}

		TypeSymbol      type = this.resultType;
		char[]          resultSig = type.getSignature();
		size += resultSig.length;

		char[]          signature = new char[size];

		signature[0] = '(';
		int i = 1;
		for (idx = 0; idx < argCount; ++idx) {
			char[] arg = args[idx];
			System.arraycopy(arg, 0, signature, i, arg.length);
			i += arg.length;
		}
		signature[i++] = ')';
		System.arraycopy(resultSig, 0, signature, i, resultSig.length);

		return signature;
	} // getSignature

	/**
	 * Appends the name, the argument types and, after " : ", the result type; a constructor shows
	 * its class name and never a result type.
	 */
	protected void toString(StringBuffer str) {
		toString(str, true);
	} // toString
	private void toString(StringBuffer str, boolean includeReturnType) {
		if (identifier == Identifier.initializerIdentifier) {
			str.append(definingClass.getClassName());
		} else {
			str.append(identifier.name);
		}
		str.append('(');
		ArgumentVariableList sl = argumentList;
		if (sl != null) {
			for (;;) {
				sl.argSymbol.type.toString(str);
				if ((sl = sl.next) == null) {
					break;
				}
				str.append(", ");
			}
		}
		str.append(')');
		if (includeReturnType && identifier != Identifier.initializerIdentifier) {
			str.append(" : ");
			resultType.toString(str);
		}
	} // toString

  public String toString() {
		StringBuffer str = new StringBuffer(80);
		toString(str);
		return str.toString();
	} // toString

	/**
	 * Bridge methods report no annotations even when one is stored.
	 */
	Annotation getAnnotations() {
		if (isBridgeMethod()) {
			return null;
		}
		return (Annotation)annotation;
	} // getAnnotations

	byte getAnnotationTarget() {
		if (isConstructor()) {
			return 16;
		}
		return 4;
	} // getAnnotationTarget

	/**
	 * Produces the same text as toString but without the result type.
	 */
	public String depInfoName() {
		StringBuffer str = new StringBuffer(80);
		toString(str, false);
		return str.toString();
	} // depInfoName

	boolean isGenerated() {
		return (flags & MSF_GENERATED) != 0;
	} // isGenerated

	boolean isConstructor() {
		return identifier == Identifier.initializerIdentifier;
	} // isConstructor

	boolean isClassInitializer() {
		return identifier == Identifier.classInitializerIdentifier;
	} // isClassInitializer

	boolean isDynamicInitializer() {
		return identifier == Identifier.dynamicInitializerIdentifier;
	} // isDynamicInitializer

	boolean isDefaultConstructor() {
		return (flags & MSF_DEFAULT_CONSTRUCTOR) != 0;
	} // isDefaultConstructor

	/**
	 * Tests bit 0x40 of access rather than of flags, so it is independent of MSF_DEFAULTVALUE.
	 */
	boolean isBridgeMethod() {
		return (access & 0x40) != 0;
	} // isBridgeMethod

	boolean involvesGenerics() {
		return (flags & MSF_INVOLVES_GENERICS) != 0;
	} // involvesGenerics

	/**
	 * Puts a new argument symbol in the next local slot, records it in cmd.localVariables and
	 * appends it at the tail of argumentList, so arguments must be added in declaration order.
	 * Example: int then long on an empty method use slots 0 and 1, with a null entry at index 2.
	 */
	ArgumentVariableSymbol addArgument(TypeSymbol t) {
		ArgumentVariableSymbol arg = new ArgumentVariableSymbol(0, this, null, t, 0, (short)0, null, localVarCount++);
		cmd.localVariables.add(arg);

		// 64bit types use two slots => add an empty entry
		if ((t.typeClass & 0x28) != 0) {
			++actualArgCount;
			++localVarCount;
			cmd.localVariables.add(null);
		}

		++actualArgCount;
		++argCount;

		ArgumentVariableList  al = new ArgumentVariableList(arg);
		if (argumentList != null) {
			for (ArgumentVariableList sl = argumentList; ;) {
				if (sl.next == null) {
					sl.next = al;
					break;
				}
				sl = sl.next;
			}
		} else {
			argumentList = al;
		}
		return arg;
	} // addArgument

	/**
	 * Requires the instance's class to be accessible first. Public then passes, and private needs
	 * fromClass and instClass to both equal the defining class. Protected passes from the defining
	 * class or a subclass when the method is static or instClass is fromClass or a subclass of it.
	 * Unsettled cases fall through to the same-package test.
	 */
	boolean isAccessible(ClassSymbol fromClass, ClassSymbol instClass) {
		// check if class instanceClass is accessible from fromClass
		if (!instClass.isAccessible(fromClass)) {
			return false;
		}

		switch (access & 7) {
		 case Symbol.ACC_PUBLIC:
				return true;
		 case Symbol.ACC_PRIVATE:
				return definingClass.equalTo(fromClass) && definingClass.equalTo(instClass);
		 case Symbol.ACC_PROTECTED:
				if (definingClass.equalTo(fromClass) || definingClass.isSuperclass(fromClass)) {
					if ((access & Symbol.ACC_STATIC) != 0) {
						return true;
					}
					if (fromClass.equalTo(instClass) || fromClass.isSuperclass(instClass)) {
						return true;
					}
				}
		}
		return definingClass.inSamePackage(fromClass);
	} // isAccessible

	/**
	 * Returns true when classSymbol equals a declared thrown type or has it as a superclass; an
	 * empty throws list gives false, and each entry is cast to ClassSymbol.
	 */
	boolean checkThrowsList(ClassSymbol classSymbol) {
		ThrowsList tl;
		for (tl = throwsList; tl != null; tl = tl.next) {
			ClassSymbol thrown = (ClassSymbol)tl.throwsType;
			if (classSymbol.equalTo(thrown) || thrown.isSuperclass(classSymbol)) {
				return true;
			}
		}
		return false;
	} // checkThrowsList

	/**
	 * Returns null when the method has no compiled data or no body.
	 */
	Statement getFirstStatement() {
		if (cmd == null || cmd.statementList == null) {
			return null;
		}
		return cmd.statementList.first;
	} // getFirstStatement

	/**
	 * Identifiers are compared by reference. Argument lists match when both are null or when both
	 * are non-null and equals agrees. A null returnType skips the result type comparison.
	 */
	boolean compareMethod(Identifier id, ArgumentVariableList args, TypeSymbol returnType) {
		if (identifier != id) {
			return false;
		}
		if (args != null && argumentList != null) {
			if (!argumentList.equals(args)) {
				return false;
			}
		} else if (argumentList != args) {
			return false;
		}
		if (returnType == null) {
			return true;
		}
		return resultType.equalTo(returnType);
	} // compareMethod

	/**
	 * Sizes the three bit sets for all fields plus all local slots and starts every argument slot
	 * as definitely and possibly assigned. Example: 3 fields and arguments (long, int) set bits 3
	 * to 5. Which fields start assigned depends on the kind of method. Fields whose flags carry
	 * the bits that doneLocalVariableChecking sets with 0xffff8000 count as assigned in
	 * initializers and constructors.
	 */
	private void initLocalVariableChecking(Parser parser) {
		int fieldCount = definingClass.cd.fieldCount;
		int size = fieldCount + localVarCount;
		parser.defSet = new BitSet(size);
		parser.posSet = new BitSet(size);
		parser.useSet = new BitSet(size);

		// use the actual argument count here,
		// localVarCount includes entries for 64bit types twice.

		// add method arguments in defSet
		parser.defSet.set(fieldCount, fieldCount+actualArgCount);
		parser.posSet.set(fieldCount, fieldCount+actualArgCount);

		FieldSymbol fieldSymbol;

		if (isClassInitializer()) {

			// mark instance fields and already assigned fields as defined,
			// the static fields are handled in doneLocalVariableChecking
			for (fieldSymbol = definingClass.cd.fieldList; fieldSymbol != null; fieldSymbol = fieldSymbol.nextInClass) {
				// The class initializer starts with all instance fields assigned, plus static
				// fields already marked by an earlier check, so only the remaining static fields
				// are tracked.
				if ((fieldSymbol.access & Symbol.ACC_STATIC) == 0 || (fieldSymbol.flags & ~0x7fff) != 0) {
					parser.defSet.set(fieldSymbol.index);
					parser.posSet.set(fieldSymbol.index);
				}
			}

		} else if (isConstructor()) {

			// constructors calling this(...) are always OK
			if ((flags & MSF_CONSTRUCTOR_CALL_THIS) != 0) {
				// Delegating to this(...) leaves the fields to the other constructor, so all of
				// them start assigned.
				parser.defSet.set(0, fieldCount);
				parser.posSet.set(0, fieldCount);
			} else {
				// mark static fields and already assigned fields as defined
				for (fieldSymbol = definingClass.cd.fieldList; fieldSymbol != null; fieldSymbol = fieldSymbol.nextInClass) {
					if ((fieldSymbol.access & Symbol.ACC_STATIC) == 0 && (fieldSymbol.flags & ~0x7fff) == 0) {
						continue;
					}

					parser.defSet.set(fieldSymbol.index);
					parser.posSet.set(fieldSymbol.index);
				}
			}

		} else if (identifier == Identifier.dynamicInitializerIdentifier) {

			// mark static fields and already assigned fields as defined,
			// the instance fields are handled in doneLocalVariableChecking
			for (fieldSymbol = definingClass.cd.fieldList; fieldSymbol != null; fieldSymbol = fieldSymbol.nextInClass) {
				if ((fieldSymbol.access & Symbol.ACC_STATIC) == 0 && (fieldSymbol.flags & ~0x7fff) == 0) {
					continue;
				}

				 parser.defSet.set(fieldSymbol.index);
				 parser.posSet.set(fieldSymbol.index);
			}

		} else {
			// all fields count as defined
			parser.defSet.set(0, fieldCount);
			parser.posSet.set(0, fieldCount);
		}
	} // initLocalVariableChecking

	/**
	 * Reads the bit sets after the body is resolved. It records field results in field flags and
	 * then reports unused or uninitialized locals. Statics assigned in the class initializer and
	 * instance fields definitely assigned in an instance initializer get the 0xffff8000 bits.
	 * Instance fields only possibly assigned there, or missed on some constructor path, get
	 * 0x4000. These marks affect only methods checked afterwards.
	 */
	private void doneLocalVariableChecking(Parser parser) {
		int i;
		int fieldCount = definingClass.cd.fieldCount;
		int len = fieldCount + localVarCount;
		FieldSymbol fieldSymbol;

		// find definitely assigned fields
		if (isClassInitializer()) {

			 // find assigned static fields
			for (fieldSymbol = definingClass.cd.fieldList; fieldSymbol != null; fieldSymbol = fieldSymbol.nextInClass) {
				if ((fieldSymbol.access & Symbol.ACC_STATIC) != 0 && parser.defSet.get(fieldSymbol.index)) {
					fieldSymbol.flags |= 0xffff8000;
				}
			}

		} else if (isConstructor()) {

			// mark instance fields the constructor does not assign on every path
			if ((flags & MSF_CONSTRUCTOR_CALL_THIS) == 0) {
				for (fieldSymbol = definingClass.cd.fieldList; fieldSymbol != null; fieldSymbol = fieldSymbol.nextInClass) {
					if ((fieldSymbol.access & Symbol.ACC_STATIC) == 0 && (fieldSymbol.flags & ~0x7fff) == 0) {
						// A field counts as missed when it is absent from defSet at the end or, if
						// the parser collected an exitDefSet, absent from that set.
						if (!parser.defSet.get(fieldSymbol.index) || (parser.exitDefSet != null && !parser.exitDefSet.get(fieldSymbol.index))) {
							fieldSymbol.flags |= 0x4000;
						}
					}
				}
			}

		} else if (identifier == Identifier.dynamicInitializerIdentifier) {

			// find instance fields assigned in the initializer
			for (fieldSymbol = definingClass.cd.fieldList; fieldSymbol != null; fieldSymbol = fieldSymbol.nextInClass) {
				if ((fieldSymbol.access & Symbol.ACC_STATIC) == 0 && (fieldSymbol.flags & ~0x7fff) == 0) {
					if (parser.defSet.get(fieldSymbol.index)) {
						fieldSymbol.flags |= 0xffff8000;
					} else if (parser.posSet.get(fieldSymbol.index)) {
						fieldSymbol.flags |= 0x4000;
					}
				}
			}
		}

		// handle local variables
		for (i = fieldCount; i < len; ++i) {
			if (parser.useSet.get(i)) {
				continue;
			}

			MethodVariableSymbol variable = (MethodVariableSymbol)cmd.localVariables.get(i-fieldCount);
			if (variable == null || variable.identifier == null || (variable.flags & 8) != 0) {
				continue;
			}

			// For definitely assigned variables with flag bit 1 clear, the warning depends on the
			// slot and flags. Slots below fieldCount + actualArgCount warn as unread parameters,
			// flag bit 4 warns as an unread catch variable, and anything else as an assignment
			// never read. Example: with 3 fields and 3 argument slots, slot 5 is a parameter and
			// slot 6 is not.
			if (parser.defSet.get(i)) {
				if ((variable.flags & 1) == 0) {
					if (i < fieldCount+actualArgCount) {
						parser.warning(variable, Message.warningParameterNeverRead, variable.pos, variable.identifier.toString());
					} else if ((variable.flags & 4) != 0) {
						parser.warning(variable, Message.warningCatchVarNeverRead, variable.pos, variable.identifier.toString());
					} else {
						parser.warning(variable, Message.warningVarAssignmentNeverRead, variable.pos, variable.errorName());
					}
				}
			} else if (parser.exitDefSet != null && parser.exitDefSet.get(i)) {
				continue;
			} else if (parser.posSet.get(i)) {
				continue;
			} else if ((variable.flags & 4) != 0) {
				if ((variable.flags & 1) == 0) {
					parser.warning(variable, Message.warningCatchVarNeverRead, variable.pos, variable.identifier.toString());
				}
			} else if ((variable.flags & 1) != 0) {
				if ((variable.flags & 2) == 0) {
					parser.error(Message.errorNotInitialized, variable.pos, variable.isErroneous(), variable.errorName());
				}
			} else {
				parser.warning(variable, Message.warningVariableNeverRead, variable.pos, variable.errorName());
			}
		}
		// defSet and useSet are dropped here while posSet stays set; the next
		// initLocalVariableChecking replaces all three.
		parser.exitDefSet = null;

		// free BitSets
		parser.useSet = parser.defSet = null;
	} // doneLocalVariableChecking

	void resolveTypeParameters(Parser parser) {
		if (typeParameterList != null) {
			typeParameterList.resolve(parser);
		}
	} // resolveTypeParameters

	/**
	 * The steps run in this order: scan for duplicates, stop for generated methods, check the
	 * constructor's outer instance, then type parameters, throws types, the static-member rule and
	 * the override claim. After that comes body resolution with assignment tracking, and finally
	 * dropping the body when no code will be generated.
	 */
	void resolveMethod(Parser parser) {
		if ((flags & MSF_RESOLVED) != 0) {
			return;
		}

		MethodSymbol methodSymbol;
		// Only methods after this one in the nextWithSameName chain are compared, so each pair is
		// checked from its earlier member.
		for (methodSymbol = this.nextWithSameName; methodSymbol != null; methodSymbol = methodSymbol.nextWithSameName) {
			if (methodSymbol.isGenerated()) {
				continue;
			}

			if ((access & MethodSymbol.MSF_CHECK_OVERRIDE) != 0 && Identifier.compare(methodSymbol.getSignature(), getSignature())) {
				parser.error(Message.errorAlreadyDefined, pos, false, errorName());
				break;
			}
			// Comparing argument counts is a cheap filter before identical; each matching later
			// method yields its own duplicate-definition error.
			if (this.argCount == methodSymbol.argCount && identical(methodSymbol)) {
				parser.error(Message.errorDuplicateDefinition, pos, isErroneous(), errorName() + " " + Message.inString + " " + definingClass.errorName());
			}
		}

		if (isGenerated()) {
			return;
		}

		// A constructor whose superclass is a non-static inner class needs an outer instance for
		// that superclass; anonymous classes are exempt.
		if (isConstructor() && parser.currentClassSymbol.superClass != null) {
			ClassSymbol superClassSymbol = parser.currentClassSymbol.superClass.getClassSymbol();
			if (superClassSymbol.isNonStaticInnerClass() && !parser.currentClassSymbol.isAnonymousInnerClass()) {
				ClassSymbol outerClass = null;

				if (parser.currentClassSymbol.isInnerClass()) { // direct or indirect inner class?
					ClassSymbol outerSuperClass = superClassSymbol.getOuterClass();
					// look for an enclosing class that provides the outer instance of the superclass
					for (outerClass = parser.currentClassSymbol.getOuterClass(); !outerSuperClass.equalTo(outerClass) && !outerSuperClass.isSuperclass(outerClass); outerClass = outerClass.getOuterClass()) {
						if (!outerClass.isInnerClass()) {
							outerClass = null;
							break;
						}
					}
				}
				
				// currentStatement points at the first statement while errors are reported and is
				// restored in finally, so the parser's position is unchanged even if resolution
				// throws.
				if (outerClass == null) {
					Statement savedStatement = parser.currentStatement;
					Statement statement = parser.currentStatement = getFirstStatement();
					try {
						// without an enclosing instance the outer instance must be given by a qualified super(...) call
						if (statement != null && statement instanceof ExpressionStatement) {
							Expression expr = ((ExpressionStatement)statement).expr;
							if (expr instanceof InvokeExpression) {
								InvokeExpression invokeExpression = (InvokeExpression)expr;
								// Only an invocation with bit 2 of its flags set is checked
								// further; its thisArgument must be a SuperExpression that has an
								// outerClassExpr.
								if ((invokeExpression.flags & 2) != 0) {
									Expression thisArgument = invokeExpression.thisArgument;
									if (thisArgument == null || !(thisArgument instanceof SuperExpression) ||
									  ((SuperExpression)thisArgument).outerClassExpr == null) {
										parser.error(Message.errorInstanceNotInScope, pos, false, parser.currentClassSymbol.superClass.errorName());
									}
								}
							}
						} else {
							// A missing first statement, or one that is not an expression
							// statement, is reported at once.
							parser.error(Message.errorInstanceNotInScope, pos, false, parser.currentClassSymbol.superClass.errorName());
						}
					} finally {
						parser.currentStatement = savedStatement;
					}
				}
			}
		}

		resolveTypeParameters(parser);

		boolean isMatch;
		CompiledThrowsList ctl;
		// Each throws type is resolved at its own position, with a type parameter first replaced
		// by its class symbol. The result must be a class equal to Throwable or having it as a
		// superclass, otherwise an incompatible-types error is reported.
		for (ctl = (CompiledThrowsList)throwsList; ctl != null; ctl = (CompiledThrowsList)ctl.next) {
			TypeSymbol t = ctl.throwsType;
			if (t != null) {
				if (t.isTypeParameter()) {
					t = ((TypeParameterSymbol)t).getClassSymbol();
				}
				t = t.resolveType(parser, ctl.pos, false, true, false);
				if (!t.isClass() || !t.equalTo(parser.javaLangThrowableSymbol) && !parser.javaLangThrowableSymbol.isSuperclass((ClassSymbol)t)) {
					parser.error(Message.errorIncompatibleTypes, ctl.pos, t.isErroneous(), t.errorName(), "java.lang.Throwable");
				}
			}
		}

		// Static methods are rejected in non-static inner and local classes, except for the class
		// initializer, synthetic methods and interface members.
		if ((access & Symbol.ACC_STATIC) != 0 && !isClassInitializer() && !isSynthetic() &&
		    !parser.currentClassSymbol.isInterface() && (parser.currentClassSymbol.isNonStaticInnerClass() || parser.currentClassSymbol.isLocalInnerClass())) {
			parser.error(Message.errorInnerCannotHaveStatics, pos, false);
		}

		// A static method fails at once. Otherwise the check passes on the first non-bridge method
		// up the superclass chain that compareMethods accepts, that is accessible from the
		// defining class, and whose result matches. A match is an equal result or, at
		// sourceJDKVersion 150 or above with reference types, a return-substitutable one. Running
		// out of superclasses reports does-not-override.
		if ((flags & MethodSymbol.MSF_CHECK_OVERRIDE) != 0) {
			if ((access & Symbol.ACC_STATIC) != 0) { 
				parser.error(Message.errorDoesNotOverride, pos, false, errorName());
			} else if (definingClass.superClass != null) {
				ClassSymbol superClassSymbol;
				TypeSymbol parentReturn;
				TypeSymbol thisReturn;
				superClassSymbol = definingClass.superClass;
				superClassSymbol: for ( ;; ) {
					for (methodSymbol = (MethodSymbol)superClassSymbol.getClassScope().lookupSpecificSymbolInScope(identifier, 8, true); methodSymbol != null; methodSymbol = methodSymbol.nextWithSameName) {
						if (methodSymbol.isBridgeMethod()) {
							continue;
						}
						if (definingClass.compareMethods(this, superClassSymbol, methodSymbol) && methodSymbol.isAccessible(definingClass, definingClass)) {
							parentReturn = methodSymbol.resultType;
							thisReturn = resultType;
							// For a parameterized superclass, both result types have the generic
							// class's type parameters replaced by the supplied type variables, so
							// a result declared as a type parameter is compared against its actual
							// argument.
							if (superClassSymbol.isParameterizedClass()) {
								ParameterizedClassSymbol pcsClassSymbol = (ParameterizedClassSymbol)superClassSymbol;
								TypeParameterList tpl = null;
								TypeVariableList tvl = pcsClassSymbol.typeVariableList;
								if (tvl != null) {
									tpl = pcsClassSymbol.genericClassSymbol.cd.getTypeParameterList(); 
								}
								parentReturn = parentReturn.replaceTypeParameters(definingClass, tpl, tvl, null);
								thisReturn = thisReturn.replaceTypeParameters(definingClass, tpl, tvl, null);
							}
							isMatch = thisReturn.equalTo(parentReturn);

							if (!isMatch && parser.options.sourceJDKVersion >= 150 &&
							     parentReturn.isReferenceType() && thisReturn.isReferenceType()) {
								ReferenceTypeSymbol parentReturnRef = (ReferenceTypeSymbol)parentReturn;
								ReferenceTypeSymbol thisReturnRef = (ReferenceTypeSymbol)thisReturn;
								isMatch = parentReturnRef.isReturnSubstitutable(parser, thisReturnRef);
							}
							if (isMatch) {
								break superClassSymbol;
							}
						}
					}

					ClassSymbol superClass = superClassSymbol.getSuperClassSymbol();
					if (superClass == null) {
						parser.error(Message.errorDoesNotOverride, pos, false, errorName());
						break;
					}
					superClassSymbol = superClass;
				}
			}
		}

		// cmd must exist here; a method without a body skips resolution and stays unmarked.
		StatementList statementList = cmd.statementList;
		if (statementList != null) {
			parser.currentMethodSymbol = this;

			initLocalVariableChecking(parser);

			// Constructors start with this not yet initialized, and every other kind starts with
			// it initialized.
			parser.thisInitialized = !isConstructor();
			parser.estimatedLineCount = 0;

			// The order matters. Resolving the body fills the bit sets and the line estimate,
			// addReturnStatement completes the list, and only then are the sets read and released.
			statementList.resolveAndCheck(parser);
			parser.addReturnStatement(this, statementList);

			// finish the statement list and update the estimated line count
			cmd.estimatedLineCount = parser.estimatedLineCount;

			doneLocalVariableChecking(parser);

			flags |= MSF_RESOLVED;

			parser.currentStatement = null;
			parser.currentMethodSymbol = null;
		}

		// Dropping the statement list here makes generateMethod do nothing for this method.
		if (parser.options.noCodeGeneration || (parser.errorFound && !parser.options.generateClassesDespiteErrors)) {
			cmd.statementList = null;
		}
	} // resolveMethod

	/**
	 * Takes the body out of cmd before generating, so a second call finds null and does nothing.
	 * The class initializer gets one extra estimated line and a prologue. An erroneous method
	 * emits the error expression instead of its statements.
	 */
	void generateMethod(Parser parser) {
		StatementList statementList = cmd.statementList;
		if (statementList != null) {
			parser.currentMethodSymbol = this;
			cmd.statementList = null;

			// Repeats the condition from the end of resolveMethod against the parser's current
			// error state.
			if (!parser.options.noCodeGeneration && (!parser.errorFound || parser.options.generateClassesDespiteErrors)) {
				boolean clinit = isClassInitializer();
				if (clinit) {
					++cmd.estimatedLineCount;
				}

				ByteCodeGenerator byteCodeGenerator = new ByteCodeGenerator(parser, this);
				// Each attempt regenerates the whole method, prologue included, from the same
				// statement list until finish returns true.
				for (;;) {

					if (clinit) {
						byteCodeGenerator.generateClassInitalizerPrologue();
					}

					if (isErroneous()) {
						ErrorExpression.errorExpression.generateByteCode(byteCodeGenerator);
					} else {
						statementList.generateByteCode(byteCodeGenerator);
					}

					if (byteCodeGenerator.finish()) {
						break;
					}
				}
			}
			parser.currentMethodSymbol = null;
		}
	} // generateMethod

	/**
	 * Builds the generic signature: the type parameters if any, then arguments and result in
	 * generic form, then each thrown type prefixed with '^'. Unlike getSignature, it adds no
	 * hidden inner-class constructor arguments.
	 */
	char[] getMethodSignature() {
		StringBuffer sb = new StringBuffer();

		TypeParameterList tpl = typeParameterList;
		if (tpl != null) {
			tpl.getSignature(sb);
		}

		sb.append('(');

		ArgumentVariableList sl;
		for (sl = argumentList; sl != null; sl = sl.next) {
			sb.append(sl.argSymbol.type.getGenericSignature());
		}

		sb.append(')');

		sb.append(resultType.getGenericSignature());

		ThrowsList tl;
		for (tl = throwsList; tl != null; tl = tl.next) {
			TypeSymbol typeSymbol = tl.throwsType;
			sb.append('^');
			sb.append(typeSymbol.getGenericSignature());
		}

		return sb.toString().toCharArray();
	}

	/**
	 * Appends a field initialization at the end of the body; needs cmd and a non-null statement
	 * list.
	 */
	void addFieldInitializer(FieldSymbol fieldSymbol, int pos) {
		FieldInitializationStatement fieldInitializationStatement = new FieldInitializationStatement(cmd.statementList, pos, fieldSymbol);
		cmd.statementList.add(fieldInitializationStatement);
	} // addFieldInitializer

	/**
	 * Decides whether two same-named methods clash. Equal erased descriptors settle it at once.
	 * Otherwise each argument pair must erase to the same class, or to the same non-class type,
	 * and pass a genericity rule. Both lists must then end together, and type parameters declared
	 * on both sides must have equal bound signatures.
	 */
	private boolean identical(MethodSymbol other) { // JLS 3. 8.4.2
		if (Arrays.equals(getSignature(), other.getSignature())) {
			return true;
		}

		// argument types must be equivalent
		ArgumentVariableList al1 = argumentList;
		ArgumentVariableList al2 = other.argumentList;
		while (al1 != null && al2 != null) {
			TypeSymbol t1 = al1.argSymbol.type;
			TypeSymbol t2 = al2.argSymbol.type;

			TypeSymbol erased1 = t1.eraseType();
			TypeSymbol erased2 = t2.eraseType();

			if (erased1.isClass() && erased2.isClass()) {
				if (((ClassSymbol)erased1).getClassSymbol() != ((ClassSymbol)erased2).getClassSymbol()) { // not same class
					return false;
				}
			} else if (erased1 != erased2) {
				return false;
			}

			// Without type parameters on either side, two arguments that both do or both do not
			// involve generics must be the same symbol. With type parameters on both sides, the
			// arguments must always be the same symbol. When only one side declares them, the
			// other side's argument must not involve generics.
			if (typeParameterList == null && other.typeParameterList == null) {
				if (t1.involvesGenerics() == t2.involvesGenerics()) {
					if (t1 != t2) {
						return false;
					}
				}
			} else if (typeParameterList != null && other.typeParameterList != null) {
				if (t1 != t2) {
					return false;
				}
			} else if (typeParameterList != null && other.typeParameterList == null) {
				if (t2.involvesGenerics()) {
					return false;
				}
			} else {
				if (t1.involvesGenerics()) {
					return false;
				}
			}

			al1 = al1.next;
			al2 = al2.next;
		}
		// After the loop at least one list is null, so inequality means one method has more
		// arguments.
		if (al1 != al2) {
			return false;
		}

		// type parameters
		TypeParameterList tpl1 = typeParameterList;
		TypeParameterList tpl2 = other.typeParameterList;
		// Bounds are compared only when both methods declare type parameters; when just one does,
		// the argument rules above have already decided.
		if (tpl1 != null && tpl2 != null) {
			StringBuffer sig1 = new StringBuffer();
			StringBuffer sig2 = new StringBuffer();

			tpl1.getBoundsSignature(sig1, false);
			tpl2.getBoundsSignature(sig2, false);

			if (!sig1.toString().equals(sig2.toString())) {
				return false;
			}
		}

		return true;
	} // identical

} // MethodSymbol
