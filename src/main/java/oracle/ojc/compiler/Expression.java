/*
 * Base of the compiler's expression tree. Each node records a kind code from the EK_ table, an
 * encoded source position, and a type that is filled in during resolution. Subclasses supply
 * resolveAndCheck and generateByteCode. The defaults here cover folding, flow-analysis sets, and
 * the read-before-write and write variants; some defaults throw when assertions are enabled.
 * promoteType is the central conversion check: given a node whose type is already set, it returns
 * the node itself, a converted constant, a boxing, unboxing or cast wrapper, or an ErrorExpression
 * after reporting through the Parser. Static helpers find common superclasses and superinterfaces,
 * and a kind-indexed table marks which kinds may stand as statements.
 */
package oracle.ojc.compiler;

import java.util.BitSet;

abstract class Expression
{
	/**************************************************************************/
	/*  Constants:                                                            */
	/**************************************************************************/

	static final byte
		EK_ERROR                       =  0,
		EK_IDENTIFIER                  =  1,
		EK_CONSTANT                    =  2,
		EK_ARRAY                       =  3,
		EK_INVOKE                      =  4,
		EK_ASSIGNMENT                  =  5,
		EK_ASSIGNMENT_PLUS             =  6,
		EK_ASSIGNMENT_MINUS            =  7,
		EK_ASSIGNMENT_MULTIPLY         =  8,
		EK_ASSIGNMENT_DIVIDE           =  9,
		EK_ASSIGNMENT_MODULO           = 10,
		EK_ASSIGNMENT_BIT_OR           = 11,
		EK_ASSIGNMENT_BIT_XOR          = 12,
		EK_ASSIGNMENT_BIT_AND          = 13,
		EK_ASSIGNMENT_SHIFT_LEFT       = 14,
		EK_ASSIGNMENT_SHIFT_RIGHT      = 15,
		EK_ASSIGNMENT_UNSIGNED_SHIFT_RIGHT = 16,
		EK_LOGICAL_OR                  = 17,
		EK_LOGICAL_AND                 = 18,
		EK_BIT_OR                      = 19,
		EK_BIT_XOR                     = 20,
		EK_BIT_AND                     = 21,
		EK_EQUAL                       = 22,
		EK_NOT_EQUAL                   = 23,
		EK_LESS                        = 24,
		EK_GREATER                     = 25,
		EK_LESS_OR_EQUAL               = 26,
		EK_GREATER_OR_EQUAL            = 27,
		EK_INSTANCEOF                  = 28,
		EK_CONDITIONAL                 = 29,
		EK_SHIFT_LEFT                  = 30,
		EK_SHIFT_RIGHT                 = 31,
		EK_UNSIGNED_SHIFT_RIGHT        = 32,
		EK_PLUS                        = 33,
		EK_MINUS                       = 34,
		EK_MULTIPLY                    = 35,
		EK_DIVIDE                      = 36,
		EK_MODULO                      = 37,
		EK_UNARYPLUS                   = 38,
		EK_NEGATE                      = 39,
		EK_BIN_COMPLEMENT              = 40,
		EK_POST_INCREMENT              = 41,
		EK_POST_DECREMENT              = 42,
		EK_PRE_INCREMENT               = 43,
		EK_PRE_DECREMENT               = 44,
		EK_LOGICAL_NOT                 = 45,
		EK_CAST                        = 46,
		EK_NEW                         = 47,
		EK_CLASS                       = 48,
		EK_ARRAY_LENGTH                = 49,
		EK_ARRAY_INITIALIZER           = 50,
		EK_APPENDSTRING                = 51,
		EK_AUTOBOXING                  = 53,
		EK_AUTOUNBOXING                = 54,
		// must stay the last kind: it is the size of the kind-indexed map below
		EK_MAX                         = 55;

	/**
	 * Indexed by expression kind, so its length is EK_MAX. It is filled once by the static block
	 * below and read only through isStatementExpression.
	 */
	private static boolean[] isStatementExpressionMap;


	/**************************************************************************/
	/*  Instance Fields:                                                      */
	/**************************************************************************/

	final byte kind;          /* all expression kind's above                 */
	final int  pos;           /* encoded sourcecode position e.g. for errors */

	/**
	 * Null until setType is called. promoteType and generateByteCodeBranch both dereference it, so
	 * it must be set before either runs.
	 */
	private TypeSymbol type;


	
	/**************************************************************************/
	/*  Class initialization and release                                      */
	/**************************************************************************/

	static
	{
		// A fresh boolean array starts all false, so only the kinds set below read as statement
		// expressions. This block runs before the assertion-status block at the end of the class,
		// because static initializers run in textual order.
		isStatementExpressionMap = new boolean[EK_MAX];  // all false.

		// Set to all assignments, invocations,
		// pre- and post-increments and decrements.
		isStatementExpressionMap[EK_INVOKE]                  = true;
		isStatementExpressionMap[EK_ASSIGNMENT]              = true;
		isStatementExpressionMap[EK_ASSIGNMENT_PLUS]         = true;
		isStatementExpressionMap[EK_ASSIGNMENT_MINUS]        = true;
		isStatementExpressionMap[EK_ASSIGNMENT_MULTIPLY]     = true;
		isStatementExpressionMap[EK_ASSIGNMENT_DIVIDE]       = true;
		isStatementExpressionMap[EK_ASSIGNMENT_MODULO]       = true;
		isStatementExpressionMap[EK_ASSIGNMENT_BIT_OR]       = true;
		isStatementExpressionMap[EK_ASSIGNMENT_BIT_XOR]      = true;
		isStatementExpressionMap[EK_ASSIGNMENT_BIT_AND]      = true;
		isStatementExpressionMap[EK_ASSIGNMENT_SHIFT_LEFT]   = true;
		isStatementExpressionMap[EK_ASSIGNMENT_SHIFT_RIGHT]  = true;
		isStatementExpressionMap[EK_ASSIGNMENT_UNSIGNED_SHIFT_RIGHT] = true;
		isStatementExpressionMap[EK_POST_INCREMENT]          = true;
		isStatementExpressionMap[EK_POST_DECREMENT]          = true;
		isStatementExpressionMap[EK_PRE_INCREMENT]           = true;
		isStatementExpressionMap[EK_PRE_DECREMENT]           = true;
	}

	/**
	 * Only forwards to ErrorExpression's static setup. releaseExpressions below is its counterpart
	 * and likewise only forwards.
	 */
	static void initializeExpressions()
	{
		ErrorExpression.initializeStatics();
	}

	static void releaseExpressions()
	{
		ErrorExpression.releaseStatics();
	}



	/**************************************************************************/
	/*  Constructor                                                           */
	/**************************************************************************/

	Expression(byte kind, int pos)
	{
		// kind and pos are final and fixed here. type stays null until resolution sets it.
		this.kind = kind;
		this.pos  = pos;
	}

	/**************************************************************************/
	/*  Access-Infos                                                          */
	/**************************************************************************/

	short getAccess()
	{
		// Base version: throws AssertionError when assertions are enabled for this class.
		// Otherwise it falls through and returns access 0, so only overriding subclasses give a
		// meaningful value.
		if (!assertionsDisabled)
		{
			throw new AssertionError();
		}

		return (short)0;
	}



	/**************************************************************************/
	/*  Pretty Printing                                                       */
	/**************************************************************************/

	String errorName()
	{
		// Same pattern as getAccess: AssertionError with assertions enabled, otherwise a null
		// name.
		if (!assertionsDisabled)
		{
			throw new AssertionError();
		}

		return null;
	}



	/**************************************************************************/
	/*  Is-boolean-constant-expression-method                                 */
	/**************************************************************************/

	final TypeSymbol getType()
	{
		return type;
	}
	
	/**
	 * Plain store with no checks. promoteType's widening path writes the field directly on a new
	 * CastExpression instead of calling this.
	 */
	void setType( TypeSymbol type )
	{
		this.type = type;
	}
	
	boolean isConstantBooleanExpression()
	{
		// Default for non-constant nodes. getConstantBooleanExpressionValue requires this to
		// return true before it is called.
		return false;
	}

	boolean getConstantBooleanExpressionValue()
	{
		// This precondition check only runs with assertions enabled. With them disabled, the base
		// version returns false regardless.
		if (!assertionsDisabled && !isConstantBooleanExpression())
		{
			throw new AssertionError();
		}

		return false;
	}



	/**************************************************************************/
	/*  Logical-expression-or-not methods                                     */
	/**************************************************************************/

	boolean isLogicalExpression()
	{
		return false;
	}

	BitSet getLogicalExpressionTrueDefSet()
	{
		// Both def-set getters require isLogicalExpression to be true. The base versions return
		// null, so callers get real sets only from overriding kinds.
		if (!assertionsDisabled && !isLogicalExpression())
		{
			throw new AssertionError();
		}

		return null;
	}

	BitSet getLogicalExpressionFalseDefSet()
	{
		if (!assertionsDisabled && !isLogicalExpression())
		{
			throw new AssertionError();
		}

		return null;
	}



	/**************************************************************************/
	/*  Statement-Expression-or-not method                                    */
	/**************************************************************************/

	static boolean isStatementExpression(byte exprKind)
	{
		// Direct lookup with no range check. A kind below 0, or at or above EK_MAX, throws
		// ArrayIndexOutOfBoundsException.
		return isStatementExpressionMap[exprKind]; 
	}

	
	
	/**************************************************************************/
	/*  Folding / Constant-folding / Optimization                             */
	/**************************************************************************/

	Expression foldExpression()
	{
		// Default folding leaves the node unchanged. Callers use the returned node, so an
		// overriding kind may replace itself with another node.
		return this;
	}

	Expression constantFolding(Parser p)
	{
		return this;
	}
	


	/**************************************************************************/
	/*  Resolving / type checking                                             */
	/**************************************************************************/

	abstract Expression resolveAndCheck(Parser p);

	Expression resolveAndCheckReadBeforeWrite(Parser p)
	{
		// Read-before-write resolution, and write resolution below, fall back to plain resolution
		// unless a subclass distinguishes them.
		return resolveAndCheck(p);
	}

	Expression resolveAndCheckWrite(Parser p)
	{
		return resolveAndCheck(p);
	}

	/**
	 * Default no-ops for definite-assignment and use tracking. Kinds without variables have
	 * nothing to mark.
	 */
	void markDefined(Parser p)
	{
	}

	void markUsed(Parser p)
	{
	}

	boolean takeAssignmentContext()
	{
		return false;
	}

	/**************************************************************************/
	/*  Supertype analysis                                                    */
	/**************************************************************************/

	private static int getClassHierarchyDepth(ClassSymbol cs)
	{
		// Counts the class itself plus every superclass until getSuperClassSymbol yields null. A
		// null argument gives 0, and a class whose superclass is null gives 1.
		int result = 0;

		while (cs != null)
		{
			result++;
			cs = cs.getSuperClassSymbol();
		}

		return result;
	}

	static TypeSymbol findCommonSuperclass(Parser p, TypeSymbol t1, TypeSymbol t2)
	{
		// Any non-class argument short-circuits to p.javaLangObjectPcs without walking either
		// hierarchy.
		if (!t1.isClass() || !t2.isClass())
        {
			return p.javaLangObjectPcs;
        }
        
		ClassSymbol c1 = (ClassSymbol)t1;
		int depth1 = getClassHierarchyDepth(c1);

		ClassSymbol c2 = (ClassSymbol)t2;
		int depth2 = getClassHierarchyDepth(c2);

		// Swaps so that c1 always holds the deeper chain; the depths swap along with the classes.
		if (depth2 > depth1)
		{
			int t;

			t = depth1;	depth1 = depth2; depth2 = t;
			c1 = (ClassSymbol)t2; c2 = (ClassSymbol)t1;
		}

		// Climbs the deeper class until both sit at the same depth. Example: with depths 4 and 2,
		// c1 climbs two superclasses, then the loop below climbs both in step until they compare
		// equal.
		while (depth1 > depth2)
		{
			depth1--;
			c1 = c1.getSuperClassSymbol();
		}

		while (!c1.equalTo(c2))
		{
			if (c2.equalTo(c1))
            {
				return c2;
            }

			c1 = c1.getSuperClassSymbol();
			c2 = c2.getSuperClassSymbol();	
		}

		// Reached once c1 and c2 compare equal, so c1 is the shared ancestor.
		return c1;
	}

	private static int getInterfaceHierarchyDepth(ClassSymbol cs)
	{
		int result = 1;
		                     
		while (cs.getImplementationList() != null)
		{
			result++;
			cs = cs.getImplementationList().interfaceSymbol;
		}

		return result;
	}

	static TypeSymbol findCommonSuperInterface(Parser p, TypeSymbol t1, TypeSymbol t2)
	{
		// If either argument is not an interface, the method returns p.javaLangObjectPcs
		// immediately.
		if (!t1.isInterface() || !t2.isInterface())
        {
			return p.javaLangObjectPcs;
        }
        
		ClassSymbol c1 = (ClassSymbol)t1;
		int depth1 = getInterfaceHierarchyDepth(c1);

		ClassSymbol c2 = (ClassSymbol)t2;
		int depth2 = getInterfaceHierarchyDepth(c2);

		if (depth2 > depth1)
		{
			int t;

			t = depth1;	depth1 = depth2; depth2 = t;
			c1 = (ClassSymbol)t2; c2 = (ClassSymbol)t1;
		}

		// Levels the deeper side along first implementation-list entries. The depth count
		// guarantees each list reached here is non-null.
		while (depth1 > depth2)
		{
			depth1--;
			c1 = c1.getImplementationList().interfaceSymbol;
		}

		while (!c1.equalTo(c2))
		{
			if (c2.equalTo(c1))
            {
				return c2;
            }
            
			// Once a side has no implementation list, it steps to getSuperClassSymbol instead, so
			// both sides keep moving every round.
			if (c1.getImplementationList() != null)
            {
				c1 = c1.getImplementationList().interfaceSymbol;
            }
			else
            {
				c1 = c1.getSuperClassSymbol();
            }

			if (c2.getImplementationList() != null)
            {
				c2 = c2.getImplementationList().interfaceSymbol;
            }
			else
            {
				c2 = c2.getSuperClassSymbol();
            }
		}           

		return c1;
	}


	
	/**************************************************************************/
	/*  Type promotion method                                                 */
	/**************************************************************************/

	Expression promoteType(Parser p, TypeSymbol toType)
	{
		TypeSymbol fromType;

		// this.type must already be set. Equal types return the node unchanged before any kind
		// dispatch.
		fromType = this.type;

		if (fromType.equalTo(toType))
        {
            return this;
        }

		byte fromTypeKind = fromType.typeKind;
		byte toTypeKind = toType.typeKind;
		
		// Erroneous types return the node untouched, so an earlier error is not reported a second
		// time.
		if (toType.isErroneous() || fromType.isErroneous())
        {
			return this;
        }

		/* check for boxing / unboxing */
		TypeSymbol unboxedType = null;
		Error err;

		// Boxing is considered only when the source version option is at least 150. Afterwards
		// unboxedType holds the primitive to box from or unbox to, or null when no boxing step
		// applies.
		if (p.options.sourceJDKVersion >= 150)
		{
			boolean giveError = false;
			
			if (BoxingExpression.isBoxableType(fromType) && toType.isClass())
			{
				// Kind 4 (char) to the Number symbol is rejected outright.
				if (fromTypeKind == 4 /* char */ &&
					toType.equalTo(p.javaLangNumberSymbol))
				{
					giveError = true;
				}
				else if (toType.equalTo(p.javaLangComparableSymbol))
				{
					// Boxing to Comparable is allowed only when the boxed wrapper for fromType
					// implements it; in that case unboxedType is fromType itself.
					ParameterizedClassSymbol boxedType =
							BoxingExpression.getBoxedType(p, fromType);
					if (boxedType.implementsInterface((ClassSymbol)toType))
                    {
						unboxedType = fromType;
                    }
					else
                    {
						giveError = true;
                    }
				}
				else if (toType.equalTo(p.javaLangNumberSymbol) ||
						 toType.equalTo(p.javaIoSerializableSymbol) ||
						 toType.equalTo(p.javaLangComparableSymbol) ||
						 toType.equalTo(p.javaLangObjectSymbol))
                {
					unboxedType = fromType;
                }
				else
                {
					// For any other class target, unboxedType becomes the primitive that the
					// target maps to. The per-kind cases below then compare it with fromType.
					unboxedType = BoxingExpression.getPrimitiveType(p, toType);
                }

				if (giveError)
				{
					err = p.error(Message.errorIncompatibleTypes,
								  pos,
                                  false,
								  fromType.errorName(),
								  toType.errorName());
					return new ErrorExpression( err );
				}
			}
			else if (toType.isPrimitiveType() && fromType.isReferenceType())
            {
				// A primitive target with a reference source: unboxedType is the primitive the
				// source maps to.
				unboxedType = BoxingExpression.getPrimitiveType(p, fromType);
            }
		}

		IntConstantExpression iconstExpr;
		int ival;
		Expression expr;
		
		// Each case either returns a finished result or breaks to the widening cast at the end. A
		// break means the source kind is not wider than the target kind.
		switch (fromTypeKind)
		{
			// Kind 1 is never convertible and always yields an incompatible-types error.
			case 1:
				err = p.error(Message.errorIncompatibleTypes,
							  pos,
                              false,
							  fromType.errorName(),
							  toType.errorName());
				return new ErrorExpression( err );

			case 2: // boolean
				// Boolean converts only by boxing, and only when the boxing primitive is boolean
				// itself.
				if (unboxedType != null && fromTypeKind == unboxedType.typeKind)
                {
					return new AutoBoxingExpression(this, toType);
                }

				err = p.error(Message.errorIncompatibleTypes,
							  pos,
                              false,
							  fromType.errorName(),
							  toType.errorName());
				return new ErrorExpression( err );

			case 3: // byte
				// In each numeric case, a boxing target is replaced by its primitive kind for the
				// width tests. A non-numeric target without such a primitive is incompatible.
				if (unboxedType != null && unboxedType.isNumericType())
                {
					toTypeKind = unboxedType.typeKind;
                }
				else if (!toType.isNumericType())
				{
					err = p.error(Message.errorIncompatibleTypes,
								  pos,
                                  false,
								  fromType.errorName(),
								  toType.errorName());
					return new ErrorExpression( err );
				}

				// A target that is not narrower and not char means widening, or boxing to the
				// source's own wrapper. Char targets continue to the constant test, because byte
				// to char needs a known non-negative value.
				if (!TypeSymbol.isWider(fromTypeKind, toTypeKind) && toTypeKind != 4)
				{
					if (unboxedType != null)
                    {
						return getBoxedPromotion(p,unboxedType,fromType,toType,pos);
                    }

					break;
				}

				iconstExpr = null;
				ival = 0;
				// Only a literal, or a final field with a constant initializer, qualifies.
				// Example: constant 65 becomes a char constant, while -1 or any non-constant byte
				// reports loss of precision.
				if (toTypeKind == 4)
				{
					if (this.kind == EK_CONSTANT)
					{
						iconstExpr = (IntConstantExpression)this;
						ival = iconstExpr.ival;
					}
					else
					{
						ConstantExpression constExpr = getConstInitExpressionIfFinal();
						if (constExpr instanceof IntConstantExpression)
						{
							iconstExpr = (IntConstantExpression)constExpr;
							ival = iconstExpr.ival;
						}
					}
				}

				// A byte value is at most 127, so this test in effect only requires the value to
				// be non-negative.
				if ((iconstExpr != null) && (0 <= ival) && (ival <= 127))
				{
					expr = new CharConstantExpression(pos, (char)ival);
					if (unboxedType != null)
                    {
						expr = new AutoBoxingExpression(expr, toType);
                    }
					return expr;
				}

				err = p.error(Message.errorLossOfPrecision,
							  pos,
                              false,
							  fromType.errorName(),
							  toType.errorName());
				return new ErrorExpression( err );

			case 4: // char
				if (unboxedType != null && unboxedType.isNumericType())
                {
					toTypeKind = unboxedType.typeKind;
                }
				else if (!toType.isNumericType())
				{
					err = p.error(Message.errorIncompatibleTypes,
								  pos,
                                  false,
								  fromType.errorName(),
								  toType.errorName());
					return new ErrorExpression( err );
				}

				// Narrowing from char is allowed only to byte or short, and only for a known
				// constant that fits. Any other narrowing target leaves fitsInToType false and
				// reports loss of precision.
				if (fromTypeKind != toTypeKind && TypeSymbol.isWiderOrSame(fromTypeKind, toTypeKind))
				{
					iconstExpr = null;
					CharConstantExpression cconstExpr = null;
					ival = 0;
					char cval = '\0';

					if (this.kind == EK_CONSTANT)
					{
						cconstExpr = (CharConstantExpression)this;
						cval = cconstExpr.cval;
					}
					else
					{
						ConstantExpression constExpr = getConstInitExpressionIfFinal();
						if (constExpr instanceof CharConstantExpression)
						{
							cconstExpr = (CharConstantExpression)constExpr;
							cval = cconstExpr.cval;
						}
						else if (constExpr instanceof IntConstantExpression)
						{
							iconstExpr = (IntConstantExpression)constExpr;
							ival = iconstExpr.ival;
						}
					}

					if (cconstExpr != null)
					{
						// Char is unsigned, so only the upper bound is tested. Example: 'A' (65)
						// fits byte, while a char of value 128 does not.
						boolean fitsInToType = false;
						switch (toTypeKind)
						{
							case 3: // byte
								fitsInToType = cval <= '\u007f';
								break;

							case 5: // short
								fitsInToType = cval <= '\u7fff';
								break;

							default:
								break;
						}

						if (fitsInToType)
						{
							if (unboxedType != null)
							{
								// A boxed target gets an int-constant node typed as the boxing
								// primitive, which is then wrapped. Otherwise the new constant
								// carries toType directly.
								iconstExpr = new IntConstantExpression(pos, unboxedType, cval);
								return new AutoBoxingExpression(iconstExpr, toType);
							}
							return new IntConstantExpression(pos, toType, cval);
						}
					}
					else if (iconstExpr != null)
					{
						// An int constant found through a char-typed final field is also checked
						// against upper bounds only.
						boolean fitsInToType = false;
						switch (toTypeKind)
						{
							case 3: // byte
								fitsInToType = ival <= 127;
								break;

							case 5: // short
								fitsInToType = ival <= 32767;
								break;

							default:
								break;
						}

						if (fitsInToType)
						{
							if (unboxedType != null)
                            {
								return new AutoBoxingExpression(iconstExpr, toType);
                            }
							return iconstExpr;
						}
					}

					err = p.error(Message.errorLossOfPrecision,
								  pos,
                                  false,
								  fromType.errorName(),
								  toType.errorName());
					return new ErrorExpression( err );
				}

				if (unboxedType != null)
                {
					return getBoxedPromotion(p,unboxedType,fromType,toType,pos);
                }

				break;

			case 5: // short
				if (unboxedType != null && unboxedType.isNumericType())
                {
					toTypeKind = unboxedType.typeKind;
                }
				else if (!toType.isNumericType())
				{
					err = p.error(Message.errorIncompatibleTypes,
								  pos,
                                  false,
								  fromType.errorName(),
								  toType.errorName());
					return new ErrorExpression( err );
				}

				// Narrowing from short accepts only constants. Example: 300 fails for byte but
				// becomes a char constant, since 0..32767 is accepted for char.
				if (fromTypeKind != toTypeKind && TypeSymbol.isWiderOrSame(fromTypeKind, toTypeKind))
				{
					iconstExpr = null;
					ival = 0;
					if (this.kind == EK_CONSTANT)
					{
						iconstExpr = (IntConstantExpression)this;
						ival = iconstExpr.ival;
					}
					else
					{
						ConstantExpression constExpr = getConstInitExpressionIfFinal();
						if (constExpr instanceof IntConstantExpression)
						{
							iconstExpr = (IntConstantExpression)constExpr;
							ival = iconstExpr.ival;
						}
					}

					if (iconstExpr != null)
					{
						switch (toTypeKind)
						{
							case 3: // byte
								if (-128 <= ival && ival <= 127)
								{
									// Retypes the existing constant node in place rather than
									// building a new one.
									iconstExpr.setTypeExempt(TypeSymbol.byteSymbol);
									if (unboxedType != null)
                                    {
										return new AutoBoxingExpression(iconstExpr, toType);
                                    }
									return iconstExpr;
								}
								break;

							case 4: // char
								if (0 <= ival && ival <= 32767)
								{
									expr = new CharConstantExpression(iconstExpr.pos, (char)ival);
									if (unboxedType != null)
                                    {
										expr = new AutoBoxingExpression(expr, toType);
                                    }
									return expr;
								}
								break;

							default:
								break;
						}
					}

					err = p.error(Message.errorLossOfPrecision,
								  pos,
                                  false,
								  fromType.errorName(),
								  toType.errorName());
					return new ErrorExpression( err );
				}

				if (unboxedType != null)
                {
					return getBoxedPromotion(p,unboxedType,fromType,toType,pos);
                }

				break;

			case 6: // int
				if (unboxedType != null && unboxedType.isNumericType())
                {
					toTypeKind = unboxedType.typeKind;
                }
				else if (!toType.isNumericType())
				{
					err = p.error(Message.errorIncompatibleTypes,
								  pos,
                                  false,
								  fromType.errorName(),
								  toType.errorName());
					return new ErrorExpression( err );
				}

				// Narrowing path from int: a constant within the range of a byte, char or short
				// target is converted. Example: 200 fits char and short but not byte; anything
				// else reports loss of precision.
				if (TypeSymbol.isWider(fromTypeKind, toTypeKind))
				{
					iconstExpr = null;
					ival = 0;
					if (this.kind == EK_CONSTANT)
					{
						iconstExpr = (IntConstantExpression)this;
						ival = iconstExpr.ival;
					}
					else
					{
						ConstantExpression constExpr = getConstInitExpressionIfFinal();
						if (constExpr instanceof IntConstantExpression)
						{
							iconstExpr = (IntConstantExpression)constExpr;
							ival = iconstExpr.ival;
						}
					}

					if (iconstExpr != null)
					{
						switch (toTypeKind)
						{
							case 3: // byte
								if (-128 <= ival && ival <= 127)
								{
									iconstExpr.setTypeExempt(TypeSymbol.byteSymbol);
									if (unboxedType != null)
                                    {
										return new AutoBoxingExpression(iconstExpr, toType);
                                    }
									return iconstExpr;
								}
								break;

							case 4: // char
								if (0 <= ival && ival <= 65535)
								{
									expr = new CharConstantExpression(iconstExpr.pos, (char)ival);
									if (unboxedType != null)
                                    {
										expr = new AutoBoxingExpression(expr, toType);
                                    }
									return expr;
								}
								break;

							case 5: // short
								if (-32768 <= ival && ival <= 32767)
								{
									iconstExpr.setTypeExempt(TypeSymbol.shortSymbol);
									if (unboxedType != null)
                                    {
										return new AutoBoxingExpression(iconstExpr, toType);
                                    }
									return iconstExpr;
								}
								break;

							default:
								break;
						}
					}

					err = p.error(Message.errorLossOfPrecision,
								  pos,
                                  false,
								  fromType.errorName(),
								  toType.errorName());
					return new ErrorExpression( err );
				}

				if (unboxedType != null)
                {
					return getBoxedPromotion(p,unboxedType,fromType,toType,pos);
                }

				break;

			case 7: // long
				if (unboxedType != null && unboxedType.isNumericType())
                {
					toTypeKind = unboxedType.typeKind;
                }
				else if (!toType.isNumericType())
				{
					err = p.error(Message.errorIncompatibleTypes,
								  pos,
                                  false,
								  fromType.errorName(),
								  toType.errorName());
					return new ErrorExpression( err );
				}

				// Long and float have no constant narrowing here, so any narrower target reports
				// loss of precision.
				if (TypeSymbol.isWider(fromTypeKind, toTypeKind))
				{
					err = p.error(Message.errorLossOfPrecision,
								  pos,
                                  false,
								  fromType.errorName(),
								  toType.errorName());
					return new ErrorExpression( err );
				}

				if (unboxedType != null)
                {
					return getBoxedPromotion(p,unboxedType,fromType,toType,pos);
                }

				break;

			case 8: // float
				if (unboxedType != null && unboxedType.isNumericType())
                {
					toTypeKind = unboxedType.typeKind;
                }
				else if (!toType.isNumericType())
				{
					err = p.error(Message.errorIncompatibleTypes,
								  pos,
                                  false,
								  fromType.errorName(),
								  toType.errorName());
					return new ErrorExpression( err );
				}

				if (TypeSymbol.isWider(fromTypeKind, toTypeKind))
				{
					err = p.error(Message.errorLossOfPrecision,
								  pos,
                                  false,
								  fromType.errorName(),
								  toType.errorName());
					return new ErrorExpression( err );
				}

				if (unboxedType != null)
                {
					return getBoxedPromotion(p,unboxedType,fromType,toType,pos);
                }

				break;

			case 9: // double
				// Apart from boxing to its own primitive, every target in this case ends in an
				// error: incompatible types for non-numeric targets, loss of precision otherwise.
				if (unboxedType != null && fromTypeKind == unboxedType.typeKind)
                {
					return new AutoBoxingExpression(this, toType);
                }
                
				if (!toType.isNumericType())
                {
                    err = p.error(Message.errorIncompatibleTypes, pos,
								  false,
								  fromType.errorName(),
								  toType.errorName());
                }
				else
                {
					err = p.error(Message.errorLossOfPrecision, pos,
								  false,
								  fromType.errorName(),
								  toType.errorName());
				}

				return new ErrorExpression( err );

			case 10:
				// Kind 10 with a primitive counterpart unboxes. When the unboxed kind differs from
				// the target, the two switches below collect reasons to reject, and any single one
				// suffices.
				if (unboxedType != null)
				{
					if (unboxedType.typeKind != toTypeKind)
					{
						boolean giveError = false;

						switch (unboxedType.typeKind)
						{
							case 4:
								if (toTypeKind == 5)
								{
									giveError = true;
								}
								break;

							case 5:
								if (toTypeKind == 4)
								{
									giveError = true;
								}
								break;

							default:
								break;
						}

						// Boolean never converts to another kind, byte never converts to char, and
						// any other kind is rejected when it is wider than the target. Example:
						// unboxed int to long passes, while unboxed long to int fails.
						switch (unboxedType.typeKind)
						{
							case 2:
								giveError = true;
								break;

							case 3:
								if (toTypeKind == 4)
								{
									giveError = true;
								}
								break;

							default:
								if (TypeSymbol.isWider(unboxedType.typeKind, toTypeKind))
								{
									giveError = true;
								}
								break;
						}

						if (giveError)
						{
							err = p.error(Message.errorIncompatibleTypes, pos,
										  false,
										  fromType.errorName(),
										  toType.errorName());
							return new ErrorExpression( err );
						}
					}

					// Equal or allowed kinds wrap the node so that unboxing happens before the
					// value is used.
					return new AutoUnboxingExpression(this, toType);
				}
				// falls through: no unboxing, check as reference type

			case 11:
				// A null type on either side is accepted as is.
				if ((fromType == ReferenceTypeSymbol.nullTypeSymbol) ||
					(toType == ReferenceTypeSymbol.nullTypeSymbol))
				{
					return this;
				}

                if (toType.equalTo(p.javaLangObjectSymbol))
                {
                    return this;
                }

				if (!(toType instanceof ReferenceTypeSymbol))
				{
					err = p.error(Message.errorIncompatibleTypes, pos,
								  false,
								  fromType.errorName(),
								  toType.errorName());

					return new ErrorExpression( err );
				}

				ReferenceTypeSymbol fRefSymbol = (ReferenceTypeSymbol)fromType;
				ReferenceTypeSymbol tRefSymbol = (ReferenceTypeSymbol)toType;

				// Remaining reference targets must satisfy isCastCompatible; otherwise the result
				// is incompatible types.
				if (!fRefSymbol.isCastCompatible(p, tRefSymbol))
				{
					err = p.error(Message.errorIncompatibleTypes, pos,
								  false,
								  fromType.errorName(),
								  toType.errorName());

					return new ErrorExpression( err );
				}

				return this;

			default:
				// Unlisted kinds throw AssertionError when assertions are enabled, and otherwise
				// produce an ordinary incompatible-types error.
				if (!assertionsDisabled)
				{
					throw new AssertionError();
				}

				err = p.error(Message.errorIncompatibleTypes,
							  pos,
                              false,
							  fromType.errorName(),
							  toType.errorName());
				return new ErrorExpression( err );
		}

		/* widening conversion: cast the constant or wrap into a cast */
		if (this.kind == EK_CONSTANT && fromType.isNumericType())
        {
			// Numeric constants are converted at compile time instead of being given a runtime
			// cast.
			expr = CastExpression.castNumericConstant(this, toType, false);
        }
		else
		{
			expr = new CastExpression(pos, this, toType);
			// Writes the private field directly, as setType would, so the new node reports the
			// target type.
			expr.type = toType;
		}

		return expr;
	}
	
	private  Expression getBoxedPromotion( Parser p,TypeSymbol unboxedType,
											TypeSymbol fromType,
											TypeSymbol toType,int pos )
	{
		// Boxing is allowed only to the wrapper of the source's own kind. Example: an int boxed
		// toward a target whose primitive is long has differing kinds and reports incompatible
		// types.
		if (unboxedType.typeKind == fromType.typeKind)
            return new AutoBoxingExpression(this, toType);        
        
        Error err = p.error(Message.errorIncompatibleTypes, pos,
							false,
							fromType.errorName(),
							toType.errorName());

        return new ErrorExpression( err );    
	}

	/**
	 * If this is a field-expression for a final-field it tests if
	 * there is a ConstantExpression and returns it, else returns null
	 *
	 */
	private ConstantExpression getConstInitExpressionIfFinal()
	{
		// Each guard returns null on failure. The node must be an identifier, be a
		// FieldExpression, refer to a symbol of kind 2, carry access bit 0x10, and have a
		// ConstantExpression initializer.
		if ( this.kind != Expression.EK_IDENTIFIER )
            return null;        
		
		
		if ( ! ( this instanceof FieldExpression ) )
            return null;         
		
		FieldExpression fieldExpression = (FieldExpression) this;
		
		if ( fieldExpression.field.kind != 2 /* field */ )
            return null;         
		
		
		FieldSymbol fieldSymbol = (FieldSymbol) fieldExpression.field;
		if ( ( fieldSymbol.access & 0x10 /* final */ ) == 0 )
            return null;        
		
		if ( !( fieldSymbol.initializer instanceof ConstantExpression ) )
			return null; 
		
		return (ConstantExpression)fieldSymbol.initializer;
	}

	
	/**************************************************************************/
	/*  Code generation method                                                */
	/**************************************************************************/

	abstract void generateByteCode(ByteCodeGenerator gen);

	void generateByteCodeReadBeforeWrite(ByteCodeGenerator gen,
										 boolean keepReturnValue)
	{
		// The base versions of both write-related generators do nothing unless assertions are
		// enabled, in which case they throw. Only overriding kinds generate code here.
		if (!assertionsDisabled)
		{
			throw new AssertionError();
		}
	}

	void generateByteCodeWrite(ByteCodeGenerator gen)
	{
		if (!assertionsDisabled)
		{
			throw new AssertionError();
		}
	}

	void generateByteCodeBranch(ByteCodeGenerator gen,
								Label targetLabel,
								boolean branchIfFalse)
	{
		// no constant expression and compile time resolving here and now:
		// so do some standard code gen;
		if (!assertionsDisabled && type.typeKind != 2 /* boolean */)
		{
			throw new AssertionError();
		}
		// Pushes the boolean as an int, so the branch tests it against zero: ifeq jumps on false
		// and ifne jumps on true.
		generateByteCode(gen);

		// branchIfFalse chooses the jump sense. Either way the branch consumes the pushed value,
		// which the height adjustment after it records.
		if (branchIfFalse)
        {
			gen.generateBranch_ifeq(targetLabel);
        }
		else
        {
			gen.generateBranch_ifne(targetLabel);
        }

		/* ifeq, ifne have opStackHeightChange == -1: */
		gen.decOpStackHeight(1);
	}
	


	/**************************************************************************/
	/*  Class loading                                                         */
	/*  Looks up a class by name; used to query the assertion status.         */
	/**************************************************************************/

	static Class loadClass(String clazzname)
	{
		try
        {
			// A missing class is rethrown as NoClassDefFoundError carrying the same message.
			return Class.forName(clazzname);
        }
		catch (ClassNotFoundException e)
        {
			throw new NoClassDefFoundError(e.getMessage());
        }
	}

    /**
     * Set once by the static block below; a non-null value skips the lookup.
     */
    static Class cachedClass;

    static final boolean assertionsDisabled;
    static
    {
        Class cls = cachedClass;

        if (cls == null)
        {
			// Looks up this same class by name. Since the class is already being initialized on
			// this thread, forName returns it without running its static blocks again.
			cls = loadClass("oracle.ojc.compiler.Expression");

            cachedClass = cls;
        }

        // True when assertions are not enabled for this class. Every !assertionsDisabled guard in
        // the class reads this value.
        assertionsDisabled = !cls.desiredAssertionStatus();
    }
}
