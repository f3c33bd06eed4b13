package oracle.ojc.compiler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashSet;
import java.util.Set;

import oracle.ojc.interfaces.Storage;
import oracle.ojc.storage.DirectoryStorage;
import oracle.ojc.storage.FileStorage;

/**
 * Symbol for a class, interface, enum or annotation type. Holds the resolution state bits in
 * flags, the super class, the implementation list and the per-class data in cd, and drives the
 * resolve, check and code generation passes over its members.
 */
class RawClassSymbol extends ClassSymbol
{
	// ClassSymbol.flags
	static final short CSF_NONE				 	= 0;
	static final short CSF_ASSERTIONS 			= 1 << 0;
	static final short CSF_CONSTANTVALUES 			= 1 << 1;
	static final short CSF_ANONYMOUS_THIS_NOT_INITIALIZED = 1 << 2;
	static final short CSF_CLASSLOADERMETHOD 		= 1 << 3;

	static final short CSF_ERRORFLAGGED				= 1 << 4;
	static final short CSF_COMPILED					= 1 << 5;
	static final short CSF_RESOLVED 				= 1 << 6;
	static final short CSF_LOCALCLASS				= 1 << 7;
	static final short CSF_SYNTHETIC				= 1 << 8;
	static final short CSF_DEPRECATED				= 1 << 9;

	static final short CSF_IMPLEMENTSINTERFACES 	= 1 << 10;
	static final short CSF_SERIALIZABLE 			= 1 << 11;
	static final short CSF_ANNOTATION_USED			= 1 << 12;
	static final short CSF_SPECIAL_ANNOTATION		= 1 << 13;
	static final short CSF_INVOLVES_GENERICS		= 1 << 14;		// 'involvesGenerics()'

	/**
	 * The top bit needs a cast because 1 << 15 does not fit in a signed short. Being negative does
	 * no harm, since flags are only tested with & and set with |.
	 */
	static final short CSF_PROPAGATED_INHERITED_FLAGS	= (short) (1 << 15);

	static RawClassSymbol javaLangObjectSymbol = null;

	ClassSymbol superClass;
	private ImplementationList implementationList;
	ClassScope classScope;
	ClassData cd;

	short flags;

	/*
	 * Static fields with non-constant initializers that still have to be
	 * added to the class initializer.
	 */
	private ArrayList nonConstStaticInitializerList;

	/**
	 * Builds the shared error symbol. It is flagged erroneous from the start, so resolveType and
	 * loadType never try to load it, and it gets an empty class scope and an empty internal name
	 * so that later lookups find nothing instead of failing on null.
	 */
	private RawClassSymbol()
	{
		super(0, Identifier.getIdentifier("1"), (byte) 10,
			  (short) 1, null);

		// the error class symbol is always flagged erroneous
		flags |= CSF_ERRORFLAGGED;

		classScope = new ClassScope(this, null, null);
		cd = new ClassData();
		cd.internalName = new char[0];
		nonConstStaticInitializerList = null;
	}

	RawClassSymbol(int pos, Identifier identifier, short modifiers,
				   TypeParameterList typeParameterList, Annotation annotation,
				   boolean compiled, boolean unresolved)
	{
		// The byte 10 passed to super is the symbol kind, the same value the error constructor
		// uses.
		super(pos, identifier, (byte) 10, modifiers, annotation);

		// unresolved class symbols get no class data
		if (!unresolved)
		{
			// 0x2000 is the annotation access bit, the same one isAnnotation tests. It is checked
			// before the type parameter list, so an annotation type always gets
			// AnnotationClassData.
			if ((modifiers & 0x2000) != 0)
			{
				cd = new AnnotationClassData();
			}
			else if (typeParameterList != null)
			{
				cd = new GenericClassData(typeParameterList);
				flags |= CSF_INVOLVES_GENERICS; // 'involvesGenerics()'
			}
			else
			{
				cd = new ClassData();
			}

			// The compiled-class data hangs off cd. For an unresolved symbol cd stays null, so
			// cd.ccd must not be touched until the class has been loaded.
			if (compiled)
				cd.ccd = new CompiledClassData();
		}
		nonConstStaticInitializerList = null;
	}

	boolean isSynthetic()
	{
		return (flags & CSF_SYNTHETIC) != 0;
	}

	boolean isDeprecated()
	{
		return (flags & CSF_DEPRECATED) != 0;
	}

	void deprecate()
	{
		flags |= CSF_DEPRECATED;
	}

	boolean isErroneous()
	{
		return (flags & CSF_ERRORFLAGGED) != 0;
	}

	String errorName()
	{
		if (scope == null)
			return "";
		return kindName() + " " + toString();
	}

	String kindName()
	{
		if (isAnnotation())
			return Message.annotationString;
		if (isInterface())
			return Message.interfaceString;
		if (isEnum())
			return Message.enumString;
		return Message.classString;
	}

	char[] getInternalName()
	{
		// The result is built once and cached in cd.internalName. For example, class Inner$1 in
		// package a/b gives the chars "a/b/Inner$1", so length 3 + 1 + 7 = 11.
		if (cd.internalName == null)
		{
			char[] className = getClassName();

			/*
			 * Prefix the class name with the package path when the class
			 * lives in a named package.
			 */
			Scope scp = getPackageScope();

			// Scope kind 1 is taken here as a package scope. In any other scope, and for the
			// unnamed package, the bare class name is used.
			if (scp.kind == 1)
			{
				PackageScope packageScope = (PackageScope) scp;
				PackageSymbol packageSymbol = packageScope.packageSymbol;
				if (packageSymbol != null)
				{
					char[] packageName = packageSymbol.getSignature();
					int size = packageName.length + 1 + className.length;

					cd.internalName = new char[size];
					System.arraycopy(packageName, 0, cd.internalName, 0, packageName.length);
					cd.internalName[packageName.length] = '/';
					System.arraycopy(className, 0, cd.internalName, packageName.length + 1, className.length);
				}
				else
				{
					cd.internalName = className;
				}
			}
			else
			{
				cd.internalName = className;
			}
		}

		return cd.internalName;
	}

	char[] getSignature()
	{
		if (cd.signature == null)
		{
			char[] internal = getInternalName();
			// The signature is 'L', the internal name, then ';'. For "a/B" that is "La/B;", length
			// 1 + 3 + 1 = 5. It is cached in cd.signature after the first call.
			int size = 1 + internal.length + 1;

			cd.signature = new char[size];
			cd.signature[0] = 'L';
			System.arraycopy(internal, 0, cd.signature, 1, internal.length);
			cd.signature[internal.length + 1] = ';';
		}

		return cd.signature;
	}

	Annotation getAnnotations()
	{
		return annotation;
	}

	byte getAnnotationTarget()
	{
		if (isAnnotation())
			return (byte) (AnnotationClassData.TARGET_TYPE | AnnotationClassData.TARGET_ANNOTATION_TYPE);
		// A class named by packageInfoIdentifier only carries package annotations, so its
		// annotations target the package.
		if (getClassSymbol().identifier == Identifier.packageInfoIdentifier)
			return AnnotationClassData.TARGET_PACKAGE;
		return AnnotationClassData.TARGET_TYPE;
	}

	/**
	 * Two class symbols are equal only when they reduce to the same raw symbol, so any
	 * parameterizations of one generic class compare equal here. recursionCheck is not used.
	 */
	boolean equalTo(TypeSymbol typeSymbol, TypeSymbol recursionCheck)
	{
		if (typeSymbol instanceof ClassSymbol)
		{
			RawClassSymbol classSymbol = ((ClassSymbol) typeSymbol).getClassSymbol();
			return (this == classSymbol);
		}
		return false;
	}

	boolean isCompiled()
	{
		return (flags & CSF_COMPILED) != 0;
	}

	boolean isRawClass()
	{
		return true;
	}

	boolean isInterface()
	{
		return (access & 0x200) != 0;
	}

	boolean isEnum()
	{
		return (access & 0x4000) != 0;
	}

	boolean isAnnotation()
	{
		return (access & 0x2000) != 0;
	}

	boolean isLocalInnerClass()
	{
		return (flags & CSF_LOCALCLASS) != 0;
	}

	boolean isGenericType()
	{
		return cd instanceof GenericClassData;
	}

	boolean involvesGenerics()
	{
		/*-
		 * Is the ClassSymbol itself generic or does it
		 * involve generics - defined as:
		 *
		 * - The ClassSymbol itself is generic.
		 * - A super class of the ClassSymbol is generic.
		 * - An implemented interface type of the ClassSymbol is generic.
		 */
		return (flags & CSF_INVOLVES_GENERICS) != 0;
	}

	boolean isReifiable()
	{
		return true;
	}

	TypeSymbol resolveType(Parser parser, int pos, boolean mustBePublic,
						   boolean checkActualTypeParameters, boolean lazy)
	{
		// Does nothing when the symbol is erroneous or already resolved, so the method can be
		// called any number of times.
		if ((flags & (CSF_ERRORFLAGGED | CSF_RESOLVED)) == 0)
		{
			if ((flags & CSF_COMPILED) == 0)
			{
				try
				{
					// Load the class file and set compiler flags
					parser.currentClassesBeingResolved.add(this);

					// With no class scope yet, the class has not been loaded. loadType reads its
					// class file, or queues its source file.
					if (classScope == null)
					{
						loadType(parser, pos, lazy, false);
					}
					else if (!lazy)
					{
						// resolve the super class and the interfaces
						flags |= CSF_RESOLVED;

						if (superClass != null)
						{
							superClass = (ClassSymbol) superClass.resolveType(parser, pos, false, false, false);
							// The implements and serializable bits are inherited from the resolved
							// super class.
							flags |= (superClass.getClassSymbol().flags & (CSF_IMPLEMENTSINTERFACES | CSF_SERIALIZABLE));
						}

						ImplementationList implList = implementationList;
						if (implList != null)
						{
							flags |= CSF_IMPLEMENTSINTERFACES;
							do
							{
								implList.interfaceSymbol = (ClassSymbol) implList.interfaceSymbol.resolveType(parser, pos, false, false, false);
								implList = implList.next;
							} while (implList != null);
						}
					}
				}
				finally
				{
					int len = parser.currentClassesBeingResolved.size();
					parser.currentClassesBeingResolved.remove(len - 1);
				}
			}
			else
			{
				/*
				 * Compiled class: only check the super class here.
				 */
				flags |= CSF_RESOLVED;

				// For a compiled class only the interface/class kind and final-ness of the super
				// class are checked. java.lang.Object is skipped, since an interface may have it
				// as its super class.
				if ((superClass != null) && !superClass.equalTo(parser.javaLangObjectSymbol))
				{
					if (isInterface() != superClass.isInterface())
						parser.error(Message.errorNoInterfaceAllowed, cd.ccd.tpos, false);
				}

				// 0x10 is the final access bit.
				if ((superClass != null) && ((superClass.access & 0x10) != 0))
					parser.error(Message.errorFinalCannotBeInherited, cd.ccd.tpos,
								 superClass.isErroneous(), superClass.errorName());
			}
		}
		return this;
	}

	protected void toString(StringBuffer sb)
	{
		if (scope == null)
			return;

		/*
		 * Prefix the class name with the package name.
		 */
		Scope scp = getPackageScope();

		if (scp.kind == 1)
		{
			PackageScope packageScope = (PackageScope) scp;
			PackageSymbol packageSymbol = packageScope.packageSymbol;
			if (packageSymbol != null)
			{
				packageSymbol.toString(sb);
				sb.append('.');
			}
		}
		sb.append(getClassName());
	}

	boolean isAccessible(ClassSymbol fromClass)
	{
		if (this.equalTo(fromClass))
			return true;

		// The low three access bits are public (1), private (2) and protected (4). A protected
		// class is accessible from a subclass. Otherwise, like package access, it is accessible
		// only from the same package.
		switch (access & 7)
		{
			case 1 :
				return true;
			case 2 :
				return false;
			case 4 :
				if (isSuperclass(fromClass))
					return true;
				// continue with package check
				break;
		}

		return inSamePackage(fromClass);
	}

	RawClassSymbol getClassSymbol()
	{
		return this;
	}

	ClassSymbol getSuperClassSymbol()
	{
		return superClass;
	}

	ClassSymbol getInterface(RawClassSymbol interfaceSymbol)
	{
		// Never meant to be reached on a raw class. With assertions disabled it returns null.
		assert false;
		return null;
	}

	ImplementationList getImplementationList()
	{
		return implementationList;
	}

	RawClassSymbol getOuterClass()
	{
		assert isInnerClass();

		// Scope kind 2 is a class scope, so this is a member class. Kinds 3 and above are method
		// or local scopes, which are climbed until the enclosing class scope is reached.
		if (scope.kind == 2)
		{
			return ((ClassScope) scope).classSymbol;
		}
		else
		{
			Scope outerScope;

			assert scope.kind >= 3;

			outerScope = scope;
			do
			{
				outerScope = outerScope.getOuterScope();
			} while (outerScope.kind >= 3);

			assert outerScope.kind == 2;
			return ((ClassScope) outerScope).classSymbol;
		}
	}

	RawClassSymbol getTopLevelClass()
	{
		RawClassSymbol classSymbol = this;

		// Requires every outer scope chain to end in a class scope. The loop stops at the first
		// class that is not inner.
		while (classSymbol.isInnerClass())
		{
			classSymbol = classSymbol.getOuterClass();
		}

		return classSymbol;
	}

	void checkForOutOfPackageInnerClasses(ConstantPool constantPool, RawClassSymbol outerClass)
	{
		TypeParameterList tpl = cd.getTypeParameterList();

		while (tpl != null)
		{
			tpl.typeParameter.checkForOutOfPackageInnerClasses(constantPool, outerClass);
			tpl = tpl.next;
		}
	}

	static RawClassSymbol getErrorClassSymbol()
	{
		// Each call returns a new error symbol; none is shared.
		return new RawClassSymbol();
	}

	static void initializeStatics()
	{
	}

	static void releaseStatics()
	{
		javaLangObjectSymbol = null;
	}

    /**
     * Identifies if a ClassSymbol has compiled classes in its class hierarchy.
     */
    boolean hasCompiledSuperclasses()
    {
		// Loop over each superclass
		RawClassSymbol classSymbol = this;
		do
		{
			if (classSymbol.superClass == null)
			{
				// Reached top of class hierarchy
				return false;
			}
			classSymbol = classSymbol.superClass.getClassSymbol();
			// If superclass is compiled, then return true
		} while ((classSymbol.flags & CSF_COMPILED) == 0);

		return true;
    }

	void propagateFlagsFromSuperclasses()
	{
		// The propagated bit makes this run at most once per class and stops repeated work up the
		// hierarchy.
		if ((flags & CSF_PROPAGATED_INHERITED_FLAGS) != 0)
			return;

		ClassSymbol superClassSymbol = getSuperClassSymbol();
		if (superClassSymbol != null)
		{
			// An unresolved super class cannot provide its flags. The exception lets the caller
			// count a failure and retry in a later round.
			if (superClassSymbol instanceof UnresolvedClassSymbol)
			{
				/*
				 * The super class is not yet resolved so this will have to be fixed
				 * before trying this again.
				 */
				throw new UnresolvedSuperClassException(superClassSymbol);
			}

			RawClassSymbol rawClassSymbol = superClassSymbol.getClassSymbol();
			// Propagates first up the chain, so the super class's flags already include everything
			// it inherits.
			rawClassSymbol.propagateFlagsFromSuperclasses();

			flags |= (rawClassSymbol.flags & (CSF_IMPLEMENTSINTERFACES | CSF_SERIALIZABLE));
		}

		// Set even when there is no super class, so java.lang.Object and similar roots are marked
		// done too.
		flags |= CSF_PROPAGATED_INHERITED_FLAGS;
	}

	void setImplementationList(ImplementationList implementationList)
	{
		this.implementationList = implementationList;
	}

	void addField(FieldSymbol fieldSymbol)
	{
		assert (cd != null);
		// Fields are added at the head, so fieldList is in reverse order of declaration. index
		// counts up from 0 and matches the bit position in the defSet, posSet and useSet bitmaps.
		fieldSymbol.nextInClass = cd.fieldList;
		cd.fieldList = fieldSymbol;
		fieldSymbol.index = cd.fieldCount++;
	}

	void addInnerClass(ClassSymbol classSymbol)
	{
		assert (cd != null);
		TypeSymbolList tsl = new TypeSymbolList(classSymbol);
		tsl.next = cd.innerClassList;
		cd.innerClassList = tsl;
	}

	void checkDeprecated(Parser parser, int pos)
	{
		// A class never warns about its own use while it is the class being compiled.
		if (!isDeprecated() || parser.currentClassSymbol == this)
			return;

		parser.warning(this, Message.warningIsDeprecated, pos, errorName());
	}

	MethodSymbol[] getMethodTable(Parser parser)
	{
		MethodSymbol[] methodTable = cd.methodTable;
		if (methodTable == null)
		{
			/*
			 * A compiled class without a method table gets none built here.
			 */
			if ((flags & CSF_COMPILED) != 0)
				return null;

			buildMethodTable(parser);

			methodTable = cd.methodTable;
		}
		return methodTable;
	}

	void buildMethodTable(Parser parser)
	{
		// The current class is saved and restored in finally, so errors raised while loading and
		// resolving are reported against this class.
		RawClassSymbol saveCurrentClassSymbol = parser.currentClassSymbol;
		parser.currentClassSymbol = this;

		try
		{
			// Build the virtual method table for the abstract class / interface
			parser.currentClassesBeingResolved.add(this);

			// The table is built only once. The finally block still pops the symbol pushed above.
			if (cd.methodTable == null)
			{
				// If the class was not completely resolved then do this now.
				if ((flags & (CSF_COMPILED | CSF_RESOLVED)) == 0)
				{
					// Position 0 makes loadType fall back to currentResolveTypePos or the current
					// statement for any error.
					loadType(parser, 0 /* pos */, false, true);
				}

				MethodSymbol methodSymbol;
				if ((flags & CSF_COMPILED) == 0)
				{
					/*
					 * Resolve the type parameters and the method signatures.
					 * Static context checking is suspended meanwhile.
					 */
					boolean savedSuspendStaticContextChecking = parser.suspendStaticContextChecking;
					// The saved flag is restored in finally, even if resolving throws.
					parser.suspendStaticContextChecking = true;
					try
					{
					resolveTypeParameters(parser);

					for (methodSymbol = cd.methodList; methodSymbol != null; methodSymbol = methodSymbol.nextInClass)
					{
						methodSymbol.resolveTypeParameters(parser);

						// resolve the return type and the arguments
						TypeSymbol typeSymbol = methodSymbol.resultType;
						if (typeSymbol.isUnresolvedType())
						{
							methodSymbol.resultType = typeSymbol = typeSymbol.resolveType(parser, 0, false, true, false);
						}

						ArgumentVariableList args = methodSymbol.argumentList;
						while (args != null)
						{
							ArgumentVariableSymbol argSymbol = args.argSymbol;
							typeSymbol = argSymbol.type;
							if (typeSymbol.isUnresolvedType())
							{
								// the type was not resolved so we do it now
								argSymbol.type = typeSymbol = typeSymbol.resolveType(parser, 0, false, true, false);
							}
							args = args.next;
						}

						// run through the throws of the current method
						MethodSymbol.ThrowsList tl = methodSymbol.throwsList;
						while (tl != null)
						{
							typeSymbol = tl.throwsType;
							if (typeSymbol.isUnresolvedType())
							{
								// the type was not resolved so we do it now
								tl.throwsType = typeSymbol.resolveType(parser, 0, false, true, false);
							}
							tl = tl.next;
						}
					}

					}
					finally
					{
					// Restore static context checking
					parser.suspendStaticContextChecking = savedSuspendStaticContextChecking;
					}
				}

				// Add all inherited and local methods to the methodTable
				int count = cd.methodCount;
				// This count is only the starting capacity of the list; it may grow while merging.
				if (superClass != null)
				{
					count += superClass.getClassSymbol().cd.methodCount;
				}

				// The class's own methods go in first, so mergeIntoMethodTable sees them before
				// the inherited ones and can let them override.
				ArrayList methodArrayList = new ArrayList(count);

				// add the symbols for this class
				methodSymbol = cd.methodList;
				while (methodSymbol != null)
				{
					methodArrayList.add(methodSymbol);
					methodSymbol = methodSymbol.nextInClass;
				}

				if (!isInterface())
				{
					/*
					 * Mark that we assume bridge methods are needed for
					 * one of the inherited class or interfaces.
					 */
					boolean bridgesNeeded = false;

					/*
					 * The super class methods are merged before the interface methods.
					 */
					if (superClass != null)
					{
						// The casts assume the super class and every interface are
						// ParameterizedClassSymbol after resolution. Any other subtype throws
						// ClassCastException here.
						bridgesNeeded |= mergeIntoMethodTable(parser, methodArrayList, (ParameterizedClassSymbol) superClass);
					}

					ImplementationList impl = implementationList;
					while (impl != null)
					{
						ClassSymbol interfaceSymbol = impl.interfaceSymbol;
						bridgesNeeded |= mergeIntoMethodTable(parser, methodArrayList, (ParameterizedClassSymbol) interfaceSymbol);
						impl = impl.next;
					}

					/*
					 * Check if bridge methods are required...
					 */
					if (parser.options.sourceJDKVersion < 150)
					{
						bridgesNeeded = false;
					}
					else if (!bridgesNeeded)
					{
						RawClassSymbol rawClassSymbol = this.getClassSymbol();

						// The walk goes up through this class and its abstract super classes,
						// stopping after the first one that is not abstract (0x400). Interfaces
						// that these classes implement can need bridges.
						do
						{
							bridgesNeeded |= rawClassSymbol.checkInterfacesForBridgesNeeded();
							if (rawClassSymbol.superClass == null)
								break;
							rawClassSymbol = rawClassSymbol.superClass.getClassSymbol();
						} while ((rawClassSymbol.access & 0x400) != 0);

						// is a generic superclass available then bridge methods are needed.
						ParameterizedClassSymbol pcs = (ParameterizedClassSymbol) superClass;
						while (pcs != null)
						{
							if (pcs.typeVariableList != null)
							{
								bridgesNeeded = true;
								break;
							}
							pcs = (ParameterizedClassSymbol) pcs.getSuperClassSymbol();
						}
					}

					// Bridges are only added to classes being compiled, and only after the full
					// method table has been merged.
					if (isCompiled() && bridgesNeeded)
					{
						addBridgeMethods(parser);
					}
				}
				else
				{
					// interface
					if (implementationList != null)
					{
						ImplementationList impl = implementationList;
						while (impl != null)
						{
							mergeIntoMethodTable(parser, methodArrayList, (ParameterizedClassSymbol) impl.interfaceSymbol);
							impl = impl.next;
						}
					}
					else
						/*
						 * Java Language Specification: MethodSymbol lookup in
						 * interfaces: If a compile-time error ... Otherwise, if
						 * the type Object has a member method m that is
						 * public... Otherwise, the method lookup assigns the
						 * abstract method with the greatest specificity
						 * declared in an interface to this type.
						 */
					{
						// An interface with no super interfaces merges the members of its super
						// class, which is expected to be java.lang.Object.
						assert superClass != null;
						mergeIntoMethodTable(parser, methodArrayList, (ParameterizedClassSymbol) superClass);
					}
				}

				// Move the methodArrayList into the compact methodTable
				cd.methodTable = (MethodSymbol[]) methodArrayList.toArray(new MethodSymbol[methodArrayList.size()]);
			}
		}
		finally
		{
			int len = parser.currentClassesBeingResolved.size();
			parser.currentClassesBeingResolved.remove(len - 1);

			parser.currentClassSymbol = saveCurrentClassSymbol;
		}
	}

	/**
	 * Returns whether the class or one of the inherited interfaces should have bridge
	 * methods.
	 */
	private boolean checkInterfacesForBridgesNeeded()
	{
		ImplementationList impl = implementationList;

		while (impl != null)
		{
			ClassSymbol interfaceSymbol = impl.interfaceSymbol;

			// an interface with actual type arguments needs bridge methods
			if (((ParameterizedClassSymbol) interfaceSymbol).typeVariableList != null)
			{
				return true;
			}

			if (interfaceSymbol.getClassSymbol().checkInterfacesForBridgesNeeded())
			{
				return true;
			}

			impl = impl.next;
		}
		return false;
	}

	void fixConstructors(Parser parser)
	{
		// Without an instance initializer method nothing is added to the constructors.
		if (cd.ccd.dynamicInitializer == null)
			return;

		/*
		 * When the class has a dynamic initializer then add it to the
		 * constructors that do not delegate to another constructor.
		 */
		MethodSymbol constructor = (MethodSymbol) classScope.lookupSpecificSymbolInScope(Identifier.initializerIdentifier,
				8,
				true
		);
		while (constructor != null)
		{
			// Flag 2 on a constructor is taken as "delegates to this(...)". Those constructors get
			// the initializer through the constructor they call, so adding it here too would run
			// it twice.
			if ((constructor.flags & 2) == 0)
			{
				StatementList stmtList = constructor.cmd.statementList;

				if (stmtList == null)
					constructor.cmd.statementList = stmtList = new StatementList();

				Statement statement = new DynamicInitializationStatement(stmtList);
				statement.resolveAndCheck(parser);

				// Empty statement list
				if (stmtList.first == null)
					stmtList.add(statement);
				/*
				 * Initialize after the super constructor if the super class is defined
				 * otherwise before the first statement
				 */
				else if (constructor.definingClass.superClass != null)
					stmtList.first.insertAfter(statement);
				else
					stmtList.first.insertBefore(statement);
			}
			constructor = constructor.nextWithSameName;
		}
	}

	/**
	 * Replaces every super type that is still unresolved with java.lang.Object, and drops
	 * unresolved interfaces, so later passes only see resolved symbols. An error is reported for
	 * each one. This recurses into the inner classes.
	 */
	void pruneUnresolvedClassSymbols(Parser parser)
	{
		// Save current ResolutionState
		Object rState = parser.saveResolutionState(this);

		if (superClass instanceof UnresolvedClassSymbol)
		{
			parser.error(Error.errorNotFound, cd.ccd.tpos, false, superClass.errorName(), "");
			superClass = parser.javaLangObjectPcs;
		}
		ImplementationList implList = getImplementationList();
		if (implList != null)
		{
			ImplementationList implListFirst = implList;
			ImplementationList implListPrev = null;
			do
			{
				// Unlinks the node. implListPrev stays at the last kept node so that several
				// removals in a row still link correctly.
				if (implList.interfaceSymbol instanceof UnresolvedClassSymbol)
				{
					parser.error(Error.errorNotFound, cd.ccd.tpos, false, implList.interfaceSymbol.errorName(), "");
					if (implListPrev == null)
						implListFirst = implList.next;
					else
						implListPrev.next = implList.next;
				}
				else
				{
					implListPrev = implList;
				}
				implList = implList.next;
			} while (implList != null);
			setImplementationList(implListFirst);
		}

		TypeParameterList tpl = cd.getTypeParameterList();
		while (tpl != null)
		{
			if (tpl.typeParameter.bound instanceof UnresolvedClassSymbol)
			{
				parser.error(Error.errorNotFound, tpl.typeParameter.boundPos, false, tpl.typeParameter.bound.errorName(), "");
				tpl.typeParameter.bound = parser.javaLangObjectPcs;
			}
			tpl = tpl.next;
		}

		TypeSymbolList tsl = cd.innerClassList;
		while (tsl != null)
		{
			((RawClassSymbol) tsl.typeSymbol).pruneUnresolvedClassSymbols(parser);
			tsl = tsl.next;
		}

		// Restore parser state
		parser.restoreResolutionState(rState);
	}

	int resolveSuperClass(Parser parser, boolean mustBePublic)
	{
		if (superClass != null)
		{
			int failCount = 0;
			// Bounds are only suspended for a super class that is still unresolved after round 0.
			// The first round checks bounds as usual.
			boolean suspendTypeBoundsChecking = (parser.resolutionRound > 0) && (superClass instanceof UnresolvedClassSymbol);
			boolean saveParserSuspendTypeBoundsChecking = parser.suspendTypeBoundsChecking;
			try
			{
				/*
				 * Suspend type bounds checking for an unresolved super class
				 * after the first resolution round; the bounds are checked
				 * once the super class is resolved.
				 */
				if (suspendTypeBoundsChecking)
					parser.suspendTypeBoundsChecking = true;

				// An UnresolvedSuperClassException from anywhere in here is counted as one
				// failure. The caller uses the count to decide whether to run another round.
				TypeSymbol typeSymbol = superClass.resolveType(parser, superClass.pos, mustBePublic, true/* checkActualTypeParamters */, false);
				if (typeSymbol.isErroneous())
				{
					// take java.lang.Object as the super class on errors
					typeSymbol = parser.javaLangObjectPcs;
				}
				else
				{
					parser.currentClassSymbol.addNameReference(parser, typeSymbol, superClass.pos);
					parser.currentClassSymbol.addSuperReference(parser, this, (ClassSymbol) typeSymbol);
				}

				superClass = (ClassSymbol) typeSymbol;

				if (suspendTypeBoundsChecking)
				{
					/*
					 * First restore the type bounds checking mode, then check the
					 * bounds of the resolved super class.
					 */
					parser.suspendTypeBoundsChecking = saveParserSuspendTypeBoundsChecking;

					if (superClass.isParameterizedClass())
					{
						ParameterizedClassSymbol pcs = (ParameterizedClassSymbol) superClass;
						pcs.checkActualTypeParameters(parser, superClass.pos);
					}
				}

				// Only an enum may extend java.lang.Enum. Since this is an else-if chain, only the
				// first matching error is reported.
				if (superClass.getClassSymbol() == parser.javaLangEnumSymbol)
				{
					if (!isEnum())
						parser.error(Message.errorExtendingEnum,
									 cd.ccd.tpos, false);
				}
				else if ((superClass.access & 0x10) != 0)
				{
					parser.error(Message.errorFinalCannotBeInherited, cd.ccd.tpos,
								 superClass.isErroneous(), superClass.errorName());
				}
				else if (superClass.isTypeParameter())
				{
					parser.error(Message.errorFinalTypeParameter, cd.ccd.tpos, false);
				}
				else if (isStaticInnerClass() && superClass.isNonStaticInnerClass())
				{
					parser.error(Message.errorUndefinedThis, cd.ccd.tpos, superClass.isErroneous(), superClass.errorName());
				}

				if (superClass.isDeprecated() && !isDeprecated())
				{
					parser.warning(this,
								   Message.warningOverridesDeprecated,
								   pos,
								   superClass.errorName(),
								   Message.classString);
				}

				if (superClass.isParameterizedClass())
				{
					ParameterizedClassSymbol pcs = (ParameterizedClassSymbol) superClass;
					TypeVariableList tvl = pcs.typeVariableList;
					while (tvl != null)
					{
						// Type variable kind 1 is treated as a plain type argument. Any other
						// kind, a wildcard, is not allowed in an extends clause.
						if (tvl.typeVariable.typeVariableKind != 1)
						{
							parser.error(Message.errorNoWildCardsInExtendsTypeArgs,
										 tvl.typeVariable.pos, superClass.isErroneous());
						}
						tvl = tvl.next;
					}
				}

				if (superClass.isGenericType())
					flags |= CSF_INVOLVES_GENERICS;

				// Only the implements bit is inherited here. The serializable bit is inherited in
				// resolveType, detectCyclicInheritance and propagateFlagsFromSuperclasses.
				flags |= (superClass.getClassSymbol().flags & CSF_IMPLEMENTSINTERFACES);
			}
			catch (UnresolvedSuperClassException e)
			{
				failCount++;
			}
			finally
			{
				if (suspendTypeBoundsChecking)
					parser.suspendTypeBoundsChecking = saveParserSuspendTypeBoundsChecking;
			}
			// Returns 1 when resolution was cut short by an unresolved super class, otherwise 0.
			return failCount;
		}
		else
		{
			return 0 /* failCount */;
		}
	}

	boolean isGenericThrowableDerived(Parser parser)
	{
		/*-
		 * Is this class, or one of its non-static enclosing classes, generic
		 * while this class derives from Throwable?
		 *
		 * JLS2:
		 * 	It is a compile time error if a generic class is a direct or an indirect subclass of Throwable.
		 */
		ClassSymbol currentClass = this;
		// Walks out through enclosing classes until a generic one is found. It stops with false at
		// a top-level class or at a static class (access bit 8), since a static class does not
		// depend on outer type parameters.
		while (!currentClass.isGenericType())
		{
			if (!currentClass.isInnerClass()
				|| (currentClass.access & 8) != 0)
			{
				return false;
			}

			currentClass = currentClass.getOuterClass();
		}
		return parser.javaLangThrowableSymbol.isSuperclass(this);
	}

	private void checkComplexCyclicInheritance(Parser parser, InnerClassSymbol classSymbol)
	{
		// Avoid raising cyclic inheritance errors more than once
		if (isErroneous())
			return;

		boolean isCyclic = false;

		ClassSymbol thisClass = this;

		// For an inner interface, every interface in the implements lists of this class and its
		// super classes is compared with it. The break leaves only the inner loop, so one error
		// may be reported per class in the hierarchy.
		if (classSymbol.isInterface())
		{
			/*-
			 * Check if one of the implemented interfaces in the class
			 * hierarchy is identical to the inner interface.
			 */
			do
			{
				ImplementationList implList = thisClass.getImplementationList();
				while (implList != null)
				{
					if (classSymbol.equalTo(implList.interfaceSymbol))
					{
						parser.error(Message.errorCyclicInheritance, pos, false, errorName());
						break;
					}
					implList = implList.next;
				}

				thisClass = thisClass.getSuperClassSymbol();
			} while (thisClass != null);
		}
		else
		{
			/*-
			 * Is one of the enclosing classes, super class or a class in the super
			 * hierarchy identical to this class?
			 */
			do
			{
				// identical to this class?
				if (classSymbol.equalTo(thisClass))
				{
					isCyclic = true;
					break;
				}

				// super class of this class?
				if (classSymbol.isSuperclass(thisClass))
				{
					isCyclic = true;
					break;
				}

				if (thisClass.isInnerClass())
				{
					RawClassSymbol outerClass = thisClass.getOuterClass();

					// identical to enclosing class?
					if (classSymbol.equalTo(outerClass))
					{
						isCyclic = true;
						break;
					}

					// super class of enclosing class?
					if (classSymbol.isSuperclass(outerClass))
					{
						isCyclic = true;
						break;
					}
				}

				thisClass = thisClass.getSuperClassSymbol();
			} while (thisClass != null);
		}

		if (isCyclic)
		{
			parser.error(Message.errorCyclicInheritance, pos, false, errorName());
		}
	}

	int resolveInterfaces(Parser parser)
	{
		int failCount = 0;

		ImplementationList implList = implementationList;
		if (implList != null)
		{
			ImplementationList prevImplList = null;
			// Set before any entry is resolved, so it stays set even when every interface is later
			// removed as not a class.
			flags |= CSF_IMPLEMENTSINTERFACES;

			do
			{
				// Bounds are suspended per interface, following the rule in resolveSuperClass.
				boolean suspendTypeBoundsChecking = (parser.resolutionRound > 0) && (implList.interfaceSymbol instanceof UnresolvedClassSymbol);
				boolean saveParserSuspendTypeBoundsChecking = parser.suspendTypeBoundsChecking;
				try
				{
					// see comment in resolveSuperClass
					if (suspendTypeBoundsChecking)
						parser.suspendTypeBoundsChecking = true;

					int typePos = implList.interfaceSymbol.pos;
					TypeSymbol typeSymbol = implList.interfaceSymbol.resolveType(parser, typePos, true, true, false);
					if (typeSymbol.isErroneous())
					{
						typeSymbol = TypeSymbol.errorSymbol;
					}
					// An erroneous interface has just been replaced by errorSymbol. When that is
					// not a ClassSymbol it is unlinked, and prevImplList stays where it was, so
					// several removals in a row link correctly.
					if (!(typeSymbol instanceof ClassSymbol))
					{
						/*
						 * Not a class: remove it from the implementation list.
						 */
						if (prevImplList == null)
							implementationList = implList.next;
						else
							prevImplList.next = implList.next;
					}
					else
					{
						parser.currentClassSymbol.addNameReference(parser, typeSymbol, typePos);
						parser.currentClassSymbol.addImplementsReference(parser, this, (ClassSymbol) typeSymbol);

						// The serializable bit is set only for a direct java.io.Serializable.
						// Inherited serializability comes from the super class flags.
						if (typeSymbol.equalTo(parser.javaIoSerializableSymbol))
							flags |= CSF_SERIALIZABLE;

						implList.interfaceSymbol = (ClassSymbol) typeSymbol;

						if (suspendTypeBoundsChecking)
						{
							parser.suspendTypeBoundsChecking = saveParserSuspendTypeBoundsChecking;

							// see comment in resolveSuperClass
							if (typeSymbol.isParameterizedClass())
							{
								ParameterizedClassSymbol pcs = (ParameterizedClassSymbol) typeSymbol;
								pcs.checkActualTypeParameters(parser, typePos);
							}
						}

						ClassSymbol classSymbol = (ClassSymbol) typeSymbol;
						if (classSymbol.isDeprecated() && !isDeprecated())
						{
							parser.warning(this,
										   Message.warningOverridesDeprecated,
										   pos,
										   classSymbol.errorName(),
										   Message.implementedString,
										   Message.classString);
						}

						if (classSymbol.isParameterizedClass())
						{
							ParameterizedClassSymbol pcs = (ParameterizedClassSymbol) classSymbol;
							TypeVariableList tvl = pcs.typeVariableList;
							while (tvl != null)
							{
								if (tvl.typeVariable.typeVariableKind != 1)
								{
									parser.error(Message.errorNoWildCardsInImplementsTypeArgs,
												 tvl.typeVariable.pos, classSymbol.isErroneous());
								}
								tvl = tvl.next;
							}
						}

						if (classSymbol.isGenericType())
							flags |= CSF_INVOLVES_GENERICS;
						prevImplList = implList;
					}
				}
				catch (UnresolvedSuperClassException e)
				{
					failCount++;
				}
				finally
				{
					if (suspendTypeBoundsChecking)
						parser.suspendTypeBoundsChecking = saveParserSuspendTypeBoundsChecking;
				}

				// This advances from the node just handled even when it was unlinked; its next
				// field still points at the rest of the list.
				implList = implList.next;
			} while (implList != null);
		}

		return failCount;
	}

	int resolveTypeParameters(Parser parser)
	{
		TypeParameterList tpl = cd.getTypeParameterList();
		return (tpl != null) ? tpl.resolve(parser) : 0;
	}

	int resolveInnerClasses(Parser parser)
	{
		int failCount = 0;
		TypeSymbolList tsl = cd.innerClassList;

		while (tsl != null)
		{
			TypeSymbol typeSymbol = tsl.typeSymbol;

			// Resolve all named inner classes
			if (!typeSymbol.isAnonymousInnerClass())
			{
				RawClassSymbol classSymbol = (RawClassSymbol) typeSymbol.resolveType(parser, 0 /* pos */, true, true, false);

				// Save current ResolutionState
				Object state = parser.saveResolutionState(classSymbol);

				try
				{
					// the inner class reported on
					RawClassSymbol orgInnerClassSymbol = classSymbol;

					// Check the qualified names Outer$Inner against classes of the enclosing scopes
					RawClassSymbol innerClassSymbol = classSymbol;
					StringBuffer nameBuf = new StringBuffer();
					nameBuf.append(innerClassSymbol.identifier.name);
					// Builds Outer$Inner, Outer2$Outer$Inner and so on, one level at a time. A
					// class already declared under that flat name in the enclosing scope collides
					// with this inner class's binary name and is reported as a duplicate.
					while (innerClassSymbol.isInnerClass())
					{
						RawClassSymbol outerClass = innerClassSymbol.getOuterClass();

						nameBuf.insert(0, '$');
						nameBuf.insert(0, outerClass.identifier.name);
						Identifier classIdent = Identifier.getIdentifier(nameBuf.toString());

						Scope outerScope = outerClass.scope;

						// Kind 32 is looked up as a type.
						Symbol otherClassSymbol = outerScope.lookupSpecificSymbolInScope(classIdent, 32, true);

						if (otherClassSymbol != null)
						{
							parser.error(Message.errorDuplicateDefinition, orgInnerClassSymbol.pos, false, orgInnerClassSymbol.errorName());
						}
						innerClassSymbol = innerClassSymbol.getOuterClass();
					}

					// Resolve the inner class
					failCount += classSymbol.resolveSuperClass(parser, false);
					failCount += classSymbol.resolveInterfaces(parser);
					failCount += classSymbol.resolveTypeParameters(parser);
					failCount += classSymbol.resolveInnerClasses(parser);

					/*
					 * Finally, assign the resolved inner class symbol again to
					 * the class symbol list.
					 */
					tsl.typeSymbol = classSymbol;
				}
				finally
				{
					// Restore prior ResolutionState
					parser.restoreResolutionState(state);
				}
			}

			tsl = tsl.next;
		}

		return failCount;
	}

	void checkInnerClasses(Parser parser)
	{
		TypeSymbolList tsl = cd.innerClassList;

		while (tsl != null)
		{
			TypeSymbol typeSymbol = tsl.typeSymbol;

			// Check named inner classes for cyclic inheritance
			if (!typeSymbol.isAnonymousInnerClass())
			{
				checkComplexCyclicInheritance(parser, (InnerClassSymbol) typeSymbol);
			}

			tsl = tsl.next;
		}
	}

	void resolveFields(Parser parser)
	{
		FieldSymbol saveCurrentFieldSymbol = parser.currentFieldSymbol;
		FieldSymbol fieldSymbol;

		try
		{
			fieldSymbol = cd.fieldList;
			while (fieldSymbol != null)
			{
				// Resolve the type of the field symbol
				parser.currentFieldSymbol = fieldSymbol;
				parser.currentResolveTypePos = fieldSymbol.tpos;

				// This resolveType takes an extra sixth argument compared with the five-argument
				// calls elsewhere in this class.
				fieldSymbol.type = fieldSymbol.type.resolveType(parser, fieldSymbol.tpos, true /* mustBePublic */, true /* checkActualTypeParameters */, false, true);

				if ((parser.currentClassSymbol != null) && !fieldSymbol.isSynthetic())
				{
					parser.currentClassSymbol.addNameReference(parser, fieldSymbol.type, fieldSymbol.tpos);
					parser.currentClassSymbol.addNameDeclaration(parser, fieldSymbol, fieldSymbol.pos);
				}

				fieldSymbol = fieldSymbol.nextInClass;
			}
		}
		finally
		{
			parser.currentFieldSymbol = saveCurrentFieldSymbol;
			// currentResolveTypePos is reset to 0 instead of restored, so error positions go back
			// to their fallback after this pass.
			parser.currentResolveTypePos = 0;
		}

		/*-
		 * Warn when a serializable class that is neither an enum nor an
		 * anonymous class has no static final long serialVersionUID.
		 */
		if (!isEnum() && !isAnonymousInnerClass() && isSerializable())
		{
			// Kind 2 is looked up as a field. The warning is given unless the field exists, is
			// static final (0x18 is both bits together) and is exactly long.
			fieldSymbol = (FieldSymbol) classScope.lookupSpecificSymbolInScope(Identifier.serialVersionUIDIdentifier,
				2, false);

			if ((fieldSymbol == null)
				|| ((fieldSymbol.access & 0x18) != 0x18)
				|| (!(fieldSymbol.type == TypeSymbol.longSymbol)))
			{
				parser.warning(this, Message.warningNoSerialVersionUID, pos, errorName());
			}
		}
	}

	void resolveMethods(Parser parser)
	{
		try
		{
			MethodSymbol methodSymbol = cd.methodList;

			while (methodSymbol != null)
			{
				parser.currentMethodSymbol = methodSymbol;

				// Resolve the type parameters of the method
				TypeParameterList tpl = methodSymbol.typeParameterList;
				TypeSymbol typeSymbol;
				if (tpl != null)
				{
					// a method with type parameters involves generics
					methodSymbol.flags |= 0x100;

					do
					{
						parser.currentResolveTypePos = tpl.typeParameter.pos;

						typeSymbol = tpl.typeParameter.resolveType(parser, 0, true, true, false);

						if (typeSymbol.isErroneous())
						{
							tpl.typeParameter.bound = parser.javaLangObjectPcs;
							tpl.typeParameter.interfaceBounds = null;
						}
						else
						{
							tpl.typeParameter = (TypeParameterSymbol) typeSymbol;
							if (parser.currentClassSymbol != null)
							{
								parser.currentClassSymbol.addNameReference(parser, tpl.typeParameter.bound, tpl.typeParameter.boundPos);

								ClassSymbolList interfaceBounds = tpl.typeParameter.interfaceBounds;
								while (interfaceBounds != null)
								{
									parser.currentClassSymbol.addNameReference(parser, interfaceBounds.classSymbol, interfaceBounds.getPos());
									interfaceBounds = interfaceBounds.next;
								}
							}
						}
						tpl = tpl.next;
					} while (tpl != null);
				}

				// Resolve throws types of the method symbol.
				MethodSymbol.ThrowsList tl = methodSymbol.throwsList;
				while (tl != null)
				{
					parser.currentResolveTypePos = tl.getPos();
					typeSymbol = tl.throwsType.resolveType(parser, tl.getPos(), true, true, false);
					if (parser.currentClassSymbol != null)
					{
						parser.currentClassSymbol.addNameReference(parser, typeSymbol, tl.getPos());
					}

					if (typeSymbol.involvesGenerics())
						methodSymbol.flags |= 0x100;

					tl.throwsType = typeSymbol;
					tl = tl.next;
				}

				// Resolve return type symbol of the method symbol.
				parser.currentResolveTypePos = methodSymbol.tpos;
				methodSymbol.resultType = typeSymbol = methodSymbol.resultType.resolveType(parser,
					methodSymbol.tpos, false, true, false, true);
				if (typeSymbol.involvesGenerics())
					methodSymbol.flags |= 0x100;

				if (parser.currentClassSymbol != null)
				{
					parser.currentClassSymbol.addNameReference(parser, typeSymbol, methodSymbol.tpos);
				}

				// Verify number of arguments
				if (methodSymbol.actualArgCount > 255)
				{
					parser.error(Error.errorTooManyParameters, methodSymbol.pos,
						methodSymbol.isErroneous(), methodSymbol.errorName());
				}

				// Resolve the types of the local variables of the method symbol
				int i = 0;
				// Local variable slots can be null (for example the this slot or unused slots), so
				// each one is checked before use.
				while (i < methodSymbol.localVarCount)
				{
					MethodVariableSymbol varSymbol = (MethodVariableSymbol) methodSymbol.cmd.localVariables.get(i);
					if (varSymbol != null)
					{
						parser.currentResolveTypePos = varSymbol.tpos;
						varSymbol.type = typeSymbol = varSymbol.type.resolveType(parser, varSymbol.tpos, false, true, false, true);

						if (parser.currentClassSymbol != null)
						{
							parser.currentClassSymbol.addNameReference(parser, typeSymbol, varSymbol.tpos);
						}

						// only the arguments decide whether the method involves generics
						if (i < methodSymbol.actualArgCount)
						{
							if (typeSymbol.involvesGenerics())
								methodSymbol.flags |= 0x100;
						}
					}
					i++;
				}

				// Declare the method; default constructors are skipped
				if ((parser.currentClassSymbol != null) && !methodSymbol.isDefaultConstructor())
				{
					int declPos = (methodSymbol.isConstructor()) ? methodSymbol.tpos : methodSymbol.pos;
					parser.currentClassSymbol.addNameDeclaration(parser, methodSymbol, declPos);
				}

				methodSymbol = methodSymbol.nextInClass;
			}
		}
		finally
		{
			parser.currentMethodSymbol = null;
			parser.currentResolveTypePos = 0;
		}
	}

	/**
	 * Checks each implements list in this class and its super class chain. For every resolved
	 * interface it reports repeats later in the same list and non-interfaces, then recurses into
	 * that interface's own list. Errors are reported at the given pos.
	 */
	void checkInterfaces(Parser parser, int pos)
	{
		ClassSymbol classSymbol = this;

		do
		{
			ImplementationList implList = classSymbol.getImplementationList();
			while (implList != null)
			{
				ClassSymbol interfaceSymbol = implList.interfaceSymbol;
				if (interfaceSymbol instanceof UnresolvedClassSymbol)
				{
					// Interfaces still unresolved at this point are resolved now and stored back
					// into the list.
					implList.interfaceSymbol = interfaceSymbol = (ClassSymbol) interfaceSymbol.resolveType(parser, 0,
						true /* mustBePublic */, true /* checkActualTypeParameters */, false);
				}

				if (!interfaceSymbol.isErroneous())
				{
					/*
					 * Check if the same interface is repeated in the rest of
					 * the implementation list.
					 */
					RawClassSymbol classSym = interfaceSymbol.getClassSymbol();
					ImplementationList otherImplList = implList.next;

					while (otherImplList != null)
					{
						if (classSym.equalTo(otherImplList.interfaceSymbol.getClassSymbol()))
						{
							parser.error(Message.errorRepeatedInheritance, pos, false, classSym.errorName());
						}
						otherImplList = otherImplList.next;
					}

					if (!classSym.isInterface())
					{
						parser.error(Message.errorNotInterface, pos, false, classSym.errorName());
					}

					// Check the interfaces inherited by this interface
					classSym.checkInterfaces(parser, pos);
				}

				implList = implList.next;
			}
			classSymbol = classSymbol.getSuperClassSymbol();
		} while (classSymbol != null);
	}

	/**
	 * Adds methods for the abstract methods this abstract class inherits from
	 * interfaces.
	 */
	void addInheritedInterfaceMethods(Parser parser)
	{
		// Only called for abstract classes (0x400). The asserted precondition lets interface
		// methods be copied in as abstract stubs.
		assert (access & 0x400) != 0;

		int i = cd.methodTable.length;
		while (--i >= 0)
		{
			MethodSymbol methodSymbol = cd.methodTable[i];

			if ((methodSymbol.access & 0x400) == 0)
				continue; // Only process abstract methods

			if (this == methodSymbol.definingClass)
				continue; // this method is local

			if (!methodSymbol.definingClass.isInterface())
				continue; // only add methods from interfaces now.

			// The stub shares the argument list of the interface method and gets one empty local
			// variable slot for each argument.
			MethodSymbol method = new MethodSymbol(0, // position
												   this, // definingClass
												   methodSymbol.identifier,
												   methodSymbol.resultType,
												   0, // tpos
												   methodSymbol.access,
												   null, // annotation
												   true);
			method.argumentList = methodSymbol.argumentList;
			method.argCount = methodSymbol.argCount;
			// localVarCount and actualArgCount are the same because a body-less stub has no locals
			// beyond its arguments.
			method.localVarCount = method.actualArgCount = methodSymbol.actualArgCount;
			int j = method.localVarCount;
			while (--j >= 0)
				method.cmd.localVariables.add(null);
			// Stubs are added at the head of methodList, not into methodTable, so they show up in
			// later passes over the method list.
			method.nextInClass = cd.methodList;
			cd.methodList = method;
		}
	}

	void checkImplementationsOfAbstractMethods(Parser parser)
	{
		boolean hasAbstractSuperClass = false;
		// This local hides the superClass field for the rest of the method.
		ClassSymbol superClass = getSuperClassSymbol();
		if (superClass != null && (superClass.access & 0x400) != 0)
			hasAbstractSuperClass = true;

		// Every abstract method left in the table is reported if it is declared here, comes from
		// an interface this class implements directly or indirectly, or the super class is
		// abstract. Each method gives one error.
		int i = cd.methodTable.length;
		while (--i >= 0)
		{
			MethodSymbol methodSymbol = cd.methodTable[i];

			if ((methodSymbol.access & 0x400) == 0)
				continue; // Only process abstract methods

			/*-
			 * Report an abstract method when it is defined within this class,
			 * in an interface this class implements directly or indirectly,
			 * or when the super class is abstract.
			 */

			if (methodSymbol.definingClass == this
				|| implementsInterfaceDirectlyIndirectly(methodSymbol.definingClass) || hasAbstractSuperClass)
			{
				parser.error(Message.errorShouldBeAbstract,
							 pos,
							 methodSymbol.isErroneous(),
							 errorName(),
							 methodSymbol.errorName(),
							 methodSymbol.definingClass.errorName());
				continue;
			}
		}
	}

	final void loadType(Parser parser, int pos, boolean lazy,
						boolean pushSymbolForErrorMessages)
	{
		ClassSymbol context = parser.currentClassSymbol;
		loadType(parser, pos, context, lazy, pushSymbolForErrorMessages);
	}

	final void loadType(Parser parser, int pos, ClassSymbol fromClass,
						boolean lazy, boolean pushSymbolForErrorMessages)
	{
		// Only loads a symbol with no class scope that is not flagged erroneous. After a failed
		// load it gets a class scope, so the next call does nothing.
		if ((classScope == null) && ((flags & CSF_ERRORFLAGGED) == 0))
		{
			if (pushSymbolForErrorMessages)
				parser.currentClassesBeingResolved.add(this);

			try
			{
				boolean savedSuspendStaticContextChecking = parser.suspendStaticContextChecking;
				// Static context checks are suspended while the class file is read. They are
				// restored in finally, even if reading throws.
				parser.suspendStaticContextChecking = true;
				try
				{
					ClassFileReader.readClassFile(parser, pos, this, lazy);
				}
				finally
				{
					parser.suspendStaticContextChecking = savedSuspendStaticContextChecking;
				}

				if (classScope == null)
				{
					// No class file found: try to add the source file
					Storage sourceFile = parser.options.findStorageOfSource(this);

					// When the source file is newly added, NewSourceException stops this path so
					// that the caller can resolve the class from source instead.
					if ((sourceFile != null) && parser.addSourceFile(sourceFile))
						throw new NewSourceException();
				}

				// Set the errorflagged value
				if (classScope == null)
				{
					// Mark that this class symbol cannot be loaded
					flags |= CSF_ERRORFLAGGED;

					StringBuffer location = new StringBuffer();

					Set previousClasses = new HashSet();
					// Starts at size - 2 to skip the top of the stack, which is this class itself
					// when it was pushed above. Names are deduplicated so each enclosing class is
					// listed once in the error.
					for (int x = parser.currentClassesBeingResolved.size() - 2; x >= 0; x--)
					{
						ClassSymbol loadClass = (ClassSymbol) parser.currentClassesBeingResolved.get(x);
						if (loadClass != null)
						{
							String name = loadClass.errorName();
							if (!previousClasses.contains(name))
							{
								previousClasses.add(name);
								location.append(" ");
								location.append(Message.inString);
								location.append(" ");
								location.append(name);
							}
						}
					}
					if (fromClass != null)
					{
						location.append(" ");
						location.append(Message.inString);
						location.append(" ");
						location.append(fromClass.errorName());
					}
					// Position 0 means unknown. The error then falls back to the type position
					// being resolved, then to the current statement.
					if (pos == 0)
					{
						if (parser.currentResolveTypePos != 0)
						{
							pos = parser.currentResolveTypePos;
						}
						else if (parser.currentStatement != null)
						{
							pos = parser.currentStatement.pos;
						}
					}
					parser.error(Message.errorNotFound, pos, false, errorName(), location.toString());

					/*
					 * Give the missing class an error class scope, java.lang.Object
					 * as super class, public access and an empty method table.
					 */
					classScope = new ClassScope(this, scope, parser);
					superClass = parser.javaLangObjectPcs;
					access |= 1;
					cd.methodTable = new MethodSymbol[0];
				}
			}
			finally
			{
				if (pushSymbolForErrorMessages)
				{
					int len = parser.currentClassesBeingResolved.size();
					parser.currentClassesBeingResolved.remove(len - 1);
				}
			}
		}
	}

	void resolveFieldInitializers(Parser parser)
	{
		FieldSymbol saveCurrentFieldSymbol = parser.currentFieldSymbol;

		try
		{
			// Collects the fields that have initializers. fieldList is in reverse declaration
			// order, so walking al backwards visits them in source order.
			ArrayList al = new ArrayList();

			FieldSymbol fieldSymbol = cd.fieldList;
			while (fieldSymbol != null)
			{
				if (fieldSymbol.initializer != null)
				{
					al.add(fieldSymbol);
				}
				fieldSymbol = fieldSymbol.nextInClass;
			};

			parser.suspendDataFlowChecking = true;

			/*
			 * Static initializers are resolved first, then the instance
			 * initializers.
			 */

			int size = al.size();

			// The bitmaps are sized by the number of fields with initializers. FieldSymbol.index
			// goes up to fieldCount - 1, and BitSet grows on demand for larger indexes.
			parser.defSet = new BitSet(size);
			parser.posSet = new BitSet(size);
			parser.useSet = new BitSet(size);

			// resolve static initializers in reverse order
			for (int i = size; --i >= 0;)
			{
				fieldSymbol = (FieldSymbol) al.get(i);
				assert (fieldSymbol.initializer != null);

				short modifiers = fieldSymbol.access;
				// Access bit 8 is static. Static initializers are all resolved first, so instance
				// initializers can already see constant static values.
				if ((modifiers & 8) == 0)
					continue;

				parser.currentFieldSymbol = fieldSymbol;

				if (fieldSymbol.initializer.takeAssignmentContext())
					parser.assignmentContext = fieldSymbol.type;

				// set expression resolution position
				parser.currentResolveTypePos = fieldSymbol.initializer.pos;
				Expression initializer = fieldSymbol.initializer.resolveAndCheck(parser);

				// Make static final field symbols constants
				makeNonConstInitializerConst(parser, fieldSymbol, initializer);

				fieldSymbol.initializer = initializer;

				// Mark the field as resolved
				fieldSymbol.flags |= 4;
			}

			// resolve non-static initializers in reverse order
			for (int i = size; --i >= 0;)
			{
				fieldSymbol = (FieldSymbol) al.get(i);

				short modifiers = fieldSymbol.access;
				if ((modifiers & 8) != 0)
					continue;
				parser.currentFieldSymbol = fieldSymbol;

				if (fieldSymbol.initializer.takeAssignmentContext())
					parser.assignmentContext = fieldSymbol.type;

				// set expression resolution position
				parser.currentResolveTypePos = fieldSymbol.initializer.pos;
				fieldSymbol.initializer = fieldSymbol.initializer.resolveAndCheck(parser);

				// Mark the field as resolved
				fieldSymbol.flags |= 4;
			}

			/*-
			 * NOTE: The promoteType occurs in assignFieldInitializers.
			 */
		}
		finally
		{
			// Reset parser state
			parser.currentResolveTypePos = 0;
			// The data-flow state is cleared instead of restored, so this method must not be
			// nested inside another pass that uses defSet, posSet or useSet.
			parser.suspendDataFlowChecking = false;
			parser.defSet = null;
			parser.posSet = null;
			parser.useSet = null;
			parser.currentStatement = null;
			parser.currentFieldSymbol = saveCurrentFieldSymbol;
		}
	}

	boolean findConstantFields(Parser parser)
	{
		boolean newConstFound = false;

		/*-
		 * Fold the initializers of non-constant static fields again and
		 * detect fields that became constant.
		 */
		FieldSymbol fieldSymbol = cd.fieldList;
		while (fieldSymbol != null)
		{
			Expression initializer = fieldSymbol.initializer;

			// Only static fields that are not yet constant (flag 2 clear) are folded again. A true
			// result means a new constant appeared, and a caller may fold again because other
			// initializers can now depend on it.
			if ((initializer != null) && ((fieldSymbol.access & 8) != 0)
				&& ((fieldSymbol.flags & 2) == 0))
			{
				Expression newInitializer = initializer.constantFolding(parser);

				// Only a change counts. When folding returns the same expression, nothing new has
				// become constant.
				if (newInitializer != fieldSymbol.initializer)
				{
					if (makeNonConstInitializerConst(parser, fieldSymbol, newInitializer))
						newConstFound = true;

					// use the folded initializer
					fieldSymbol.initializer = newInitializer;
				}
			}
			fieldSymbol = fieldSymbol.nextInClass;
		}
		return newConstFound;
	}

  private boolean makeNonConstInitializerConst(Parser parser,
      FieldSymbol fieldSymbol, Expression initializer)
	{
		short modifiers = fieldSymbol.access;
		// Only final fields (0x10) qualify, and only when the initializer kind is 2, taken here as
		// a constant expression.
		if (((modifiers & 0x10) != 0) && (initializer.kind == 2))
		{
			boolean assignConstantValue = false;
			/*
			 * A string constant is a constant value only for a
			 * java.lang.String field; otherwise both the initializer type
			 * and the field type must be primitive.
			 */
			if ((initializer instanceof StringConstantExpression)
				&& (fieldSymbol.type.equalTo(parser.javaLangStringSymbol)))
			{
				assignConstantValue = true;
			}
			else if ((initializer.getType().typeClass & ~0x3f) == 0
				&& (fieldSymbol.type.typeClass & ~0x3f) == 0)
			{
				assignConstantValue = true;
			}

			if (assignConstantValue)
			{
				// make the field and class symbols to be a constant value
				flags |= CSF_CONSTANTVALUES;
				fieldSymbol.flags |= 2;

				// A constant field is not initialized in the class initializer.
				removeNonConstStaticInitializer(fieldSymbol);

				return true;
			}
		}
		return false;
	}

	void assignFieldInitializers(Parser parser)
	{
		FieldSymbol saveCurrentFieldSymbol = parser.currentFieldSymbol;

		try
		{
			FieldSymbol fieldSymbol = cd.fieldList;
			while (fieldSymbol != null)
			{
				parser.currentFieldSymbol = fieldSymbol;

				Expression initializer = fieldSymbol.initializer;
				if (initializer != null)
				{
					TypeSymbol fType = fieldSymbol.type;
					TypeSymbol iType = initializer.getType();

					// Erroneous types get an error initializer.
					if (iType.isErroneous() || fType.isErroneous())
					{
						fieldSymbol.initializer = ErrorExpression.errorExpression;
					}
					else
					{
						if (fType.isReferenceType() && iType.isReferenceType())
						{
							/*
							 * Check the assignment compatibility between the
							 * two reference types.
							 */
							ReferenceTypeSymbol fRefType = (ReferenceTypeSymbol) fType;
							ReferenceTypeSymbol iRefType = (ReferenceTypeSymbol) iType;

							// On incompatible reference types the initializer is replaced with an
							// error expression and promotion is skipped. The explicit advance is
							// needed because continue bypasses the advance at the end of the loop.
							if (!iRefType.isAssignmentCompatible(parser, fRefType))
							{
								/*
								 * iRefType is not assignment compatible to fRefType -
								 * report error.
								 */
								Error error = parser.error(Message.errorIncompatibleTypes,
									initializer.pos,
									false,
									iType.errorName(),
									fType.errorName());
								// Force erroneous initializer
								fieldSymbol.initializer = new ErrorExpression(error);
								fieldSymbol = fieldSymbol.nextInClass;
								continue;
							}
							else
							{
								fType.checkForUncheckedConversion(parser,
									initializer.pos, iType, false);
							}
						}
						// promoteType converts the initializer to the field type, so widening and
						// boxing happen here instead of in resolveFieldInitializers.
						fieldSymbol.initializer = initializer.promoteType(parser, fType);
					}
				}

				fieldSymbol = fieldSymbol.nextInClass;
			}
		}
		finally
		{
			parser.currentFieldSymbol = saveCurrentFieldSymbol;
		}

		// Runs after all initializers are final, so the pending static initializers are moved into
		// the class initializer with their promoted expressions.
		flushNonConstStaticInitializers();
	}

	void resolveMethodBodies(Parser parser)
	{
		long ms = System.currentTimeMillis();
		MethodSymbol methodSymbol;

		// Process all methods that are not constructors
		methodSymbol = cd.methodList;
		while (methodSymbol != null)
		{
			if (!methodSymbol.isConstructor())
			{
				methodSymbol.resolveMethod(parser);
			}

			methodSymbol = methodSymbol.nextInClass;
		}

		// Constructors are resolved after all other methods, and not at all for interfaces
		// (0x200).
		if ((access & 0x200) == 0)
		{
			// Process all constructors (unless interface)
			methodSymbol = cd.methodList;
			while (methodSymbol != null)
			{
				// Constructors of anonymous classes are skipped, except for enums
				if (methodSymbol.isConstructor() && (isEnum() || !isAnonymousInnerClass()))
					methodSymbol.resolveMethod(parser);

				methodSymbol = methodSymbol.nextInClass;
			}
		}

		/*-
		 * Check field symbols on:
		 *
		 * - Not initialized final fields.
		 *
		 * - No static variables inside inner non-static classes.
		 */
		FieldSymbol fieldSymbol = cd.fieldList;
		while (fieldSymbol != null)
		{
			if (!fieldSymbol.isSynthetic())
			{
				if (((fieldSymbol.access & 0x10) != 0)
					&& ((fieldSymbol.flags & ~0x7fff) == 0))
				{
					if ((fieldSymbol.access & 8) != 0)
					{
						parser.error(Message.errorNotInitialized, fieldSymbol.pos,
							fieldSymbol.isErroneous(), fieldSymbol.errorName());
					}
					else if ((fieldSymbol.flags & 0x4000) != 0)
					{
						parser.error(Message.errorNotInitialized, fieldSymbol.pos,
							fieldSymbol.isErroneous(), fieldSymbol.errorName());
					}
				}

				if (((fieldSymbol.access & 8) != 0)
					&& ((fieldSymbol.flags & 2) == 0)
					&& !isEnum() && !isInterface()
					&& (isNonStaticInnerClass() || isLocalInnerClass()))
				{
					parser.error(Message.errorInnerCannotHaveStatics, fieldSymbol.pos,
						false);
				}
			}
			fieldSymbol = fieldSymbol.nextInClass;
		}

		/*-
		 * Detect cyclic delegation between constructors.
		 */
		constructors:
		for (MethodSymbol constructor = (MethodSymbol) classScope.lookupSpecificSymbolInScope(Identifier.initializerIdentifier,
				8,
				true); constructor != null; constructor = constructor.nextWithSameName)
		{
			// Only delegating constructors (flag 2) are followed. Each one is traced through the
			// this(...) call in its first statement until the trace ends or comes back to the
			// start.
			if ((constructor.flags & 2) != 0)
			{
				MethodSymbol method = constructor;
				Set visited = new HashSet();
				do
				{
					StatementList stmtList = method.cmd.statementList;
					// Skip check if there is no statement list
					if (stmtList == null)
						continue constructors;

					ExpressionStatement exprStmt = (ExpressionStatement) stmtList.first;

					// Abort if we find an error expression
					if ((exprStmt == null) || (exprStmt.expr instanceof ErrorExpression))
						continue constructors;

					InvokeExpression invokeExpr = (InvokeExpression) exprStmt.expr;
					method = (MethodSymbol) invokeExpr.method;

					// Abort when the method is not-found, not delegating (anymore) or already visited.
					if ((method == null) || ((method.flags & 2) == 0) || !visited.add(method))
						continue constructors;
				} while (method != constructor);

				parser.error(Error.errorCyclicConstructors, constructor.pos,
					false, constructor.errorName());
			}
		}

		/*-
		 * Non-static and local inner classes (other than interfaces and
		 * anonymous classes) cannot have static member classes.
		 */
		if (!isInterface() && !isAnonymousInnerClass()
			&& (isNonStaticInnerClass() || isLocalInnerClass()))
		{
			/*-
			 * Check inner class symbols.
			 */
			TypeSymbolList tsl = cd.innerClassList;
			while (tsl != null)
			{
				// Synthetic static member classes do not count toward this error.
				if (((tsl.typeSymbol.access & 8) != 0) && !tsl.typeSymbol.isSynthetic())
					parser.error(Message.errorInnerCannotHaveStatics, tsl.typeSymbol.pos, false);

				tsl = tsl.next;
			}
		}

		if (parser.options.verbose)
			parser.options.log.println("[" + Message.resolvingString + " " + toString() + " "
									   + (System.currentTimeMillis() - ms) + "ms ]");
	}

	private static boolean isValidElementType(Parser parser, TypeSymbol typeSymbol)
	{
		// Arrays of arrays are not allowed
		if (typeSymbol.isArrayType())
		{
			ArraySymbol arraySymbol = (ArraySymbol) typeSymbol;
			// A dimension above 1 is an array of arrays, which is not allowed. A one-dimensional
			// array is checked by its element type.
			if (arraySymbol.dimension > 1)
				return false;
			typeSymbol = arraySymbol.baseType;
		}

		/*
		 * Allowed are primitive types, String, Class, enums, annotations and
		 * one-dimensional arrays of these.
		 */
		return (typeSymbol.isNumericType()
				|| (typeSymbol.typeKind == 2)
				|| typeSymbol.equalTo(parser.javaLangStringSymbol)
				|| typeSymbol.equalTo(parser.javaLangClassSymbol)
				|| (typeSymbol.access & 0x6000) != 0);
	}

	void resolveClassAnnotationTypes(Parser parser)
	{
		if (annotation != null)
		{
			annotation.resolveAnnotationType(parser, this);
		}
	}

	void resolveMethodAndFieldAnnotationTypes(Parser parser)
	{
		MethodSymbol methodSymbol = cd.methodList;

		while (methodSymbol != null)
		{
			Annotation annot = methodSymbol.getAnnotations();
			// Local variables of a method are visited whether or not the method itself has annotations.
			if (annot != null)
			{
				annot.resolveAnnotationType(parser, methodSymbol);
			}
			{
				// resolve the annotation types of the local variables
				int i = 0;
				while (i < methodSymbol.localVarCount)
				{
					MethodVariableSymbol varSymbol = (MethodVariableSymbol) methodSymbol.cmd.localVariables.get(i);

					if (varSymbol != null)
					{
						if (varSymbol.annotation != null)
						{
							varSymbol.annotation.resolveAnnotationType(parser, varSymbol);
							// Method flag 0x40 marks a method that has annotated local variables.
							methodSymbol.flags |= 0x40;
						}
					}
					i++;
				}
			}
			methodSymbol = methodSymbol.nextInClass;
		}

		FieldSymbol fieldSymbol = cd.fieldList;
		while (fieldSymbol != null)
		{
			if (fieldSymbol.annotation != null)
			{
				fieldSymbol.annotation.resolveAnnotationType(parser, fieldSymbol);
			}
			fieldSymbol = fieldSymbol.nextInClass;
		}
	}

	void resolveClassAnnotations(Parser parser)
	{
		// Verify the compile time errors of annotations
		if (annotation != null)
		{
			annotation.resolveAndCheck(parser, this);
		}
	}

	void resolveMethodAndFieldAnnotations(Parser parser)
	{
		parser.suspendDataFlowChecking = true;
		int size = cd.fieldCount;
		// Sized by fieldCount, so every FieldSymbol.index fits. The sets are cleared instead of
		// restored at the end of the pass.
		parser.defSet = new BitSet(size);
		parser.posSet = new BitSet(size);
		parser.useSet = new BitSet(size);

		MethodSymbol methodSymbol = cd.methodList;
		while (methodSymbol != null)
		{
			// Every element of an annotation type must have a valid element type. The class
			// initializer is skipped.
			if (isAnnotation() && !methodSymbol.isClassInitializer())
			{
				TypeSymbol typeSymbol = methodSymbol.resultType;

				if (!isValidElementType(parser, typeSymbol))
				{
					parser.error(Message.errorTypeNotAllowed, methodSymbol.tpos,
						typeSymbol.isErroneous(), typeSymbol.errorName());
				}
			}

			Annotation annot = methodSymbol.getAnnotations();
			if (annot != null)
			{
				annot.resolveAndCheck(parser, methodSymbol);
			}

			int i = 0;
			while (i < methodSymbol.localVarCount)
			{
				MethodVariableSymbol varSymbol = (MethodVariableSymbol) methodSymbol.cmd.localVariables.get(i);
				if (varSymbol != null)
				{
					if (varSymbol.annotation != null)
					{
						varSymbol.annotation.resolveAndCheck(parser, varSymbol);
					}
				}
				i++;
			}
			methodSymbol = methodSymbol.nextInClass;
		}

		FieldSymbol fieldSymbol = cd.fieldList;
		while (fieldSymbol != null)
		{
			if (fieldSymbol.annotation != null)
			{
				fieldSymbol.annotation.resolveAndCheck(parser, fieldSymbol);
			}
			fieldSymbol = fieldSymbol.nextInClass;
		}

		parser.suspendDataFlowChecking = false;
		parser.defSet = null;
		parser.posSet = null;
		parser.useSet = null;
	}

	/**
	 * Finds a non-synthetic method of this class with the given name and
	 * arguments.
	 */
	private MethodSymbol findMethod(Identifier identifier, ArgumentVariableList argList)
	{
		MethodSymbol methodSymbol = cd.methodList;
		while (methodSymbol != null)
		{
			if (!methodSymbol.isSynthetic()
				&& methodSymbol.compareMethod(identifier, argList,
											  null /* typeVariableList */
					))
			{
				return methodSymbol;
			}
			methodSymbol = methodSymbol.nextInClass;
		}
		return null;
	}

	/*-
	 * Checks for a bridge method with the same identifier, the same
	 * number of arguments and the same signature.
	 */
	private boolean findBridgeMethod(MethodSymbol method)
	{
		// Bridges are matched by identifier, then argument count, then signature, so the more
		// costly signature compare only runs on likely matches.
		MethodSymbol methodSymbol = cd.methodList;
		while (methodSymbol != null)
		{
			if (methodSymbol.isBridgeMethod()
				&& (methodSymbol.identifier == method.identifier)
				&& methodSymbol.argCount == method.argCount)
			{
				if (Identifier.compare(methodSymbol.getSignature(), method.getSignature()))
				{
					return true;
				}
			}
			methodSymbol = methodSymbol.nextInClass;
		}
		return false;
	}

	/**
	 * @param methodSymbol
	 *            - Method being inspected
	 * @param tpl
	 *            - The typeParameterList for the class that defines the generic method
	 *            (or null)
	 * @param tvl
	 *            - The typeVariableList of the parameterized type
	 */
	private void checkForAndCreateBridgeMethod(MethodSymbol methodSymbol,
											   TypeParameterList tpl,
											   TypeVariableList tvl)
	{
		// bridge methods not needed for static, constructor, generated or synthetic methods.
		if (((methodSymbol.access & 8) != 0)
			|| methodSymbol.isConstructor()
			|| methodSymbol.isGenerated()
			|| methodSymbol.isSynthetic())
		{
			return;
		}

		ArgumentVariableList argList;

		if (tvl != null)
		{
			// the expected(original) return type
			TypeSymbol resultType = methodSymbol.resultType;

			/*-
			 * next replace any generic parameters in the arguments with a specific
			 * typed argument from the type var list.
			 */
			ArgumentVariableList args = methodSymbol.argumentList;
			ArgumentVariableList argLast = null;
			argList = null;
			// Argument slot numbers start at 1, since slot 0 holds this.
			short index = 1;

			while (args != null)
			{
				TypeSymbol typeSymbol = args.argSymbol.type;

				// Arguments that mention a type parameter have it replaced by the actual type
				// argument from tvl. The result is the specialized argument list that an override
				// in this class would have.
				if (typeSymbol.containsTypeParameterDefinedBy(null))
				{
					typeSymbol = typeSymbol.applyTypeVariables(tpl, tvl);
				}

				// use a new argument variable symbol
				ArgumentVariableList newArg = new ArgumentVariableList(
																	   new ArgumentVariableSymbol(0,
																								  null,
																								  null,
																								  typeSymbol,
																								  0,
																								  (short) 0,
																								  null,
																								  index++));
				if (argList == null)
				{
					argLast = newArg;
					argList = newArg;
				}
				else
				{
					argLast.next = newArg;
					argLast = newArg;
				}
				args = args.next;
			}
		}
		else
		{
			argList = methodSymbol.argumentList;
		}
		// does the new specific argument list symbol already exist? otherwise add a bridge
		MethodSymbol methSym = findMethod(methodSymbol.identifier, argList);

		// Only a non-synthetic method of this class with the specialized arguments can need a
		// bridge. A bridge is added when its erased signature differs from the generic one and no
		// bridge for it exists yet.
		if (methSym != null)
		{
			// a bridge is needed when the signatures differ
			if (!Identifier.compare(methSym.getSignature(), methodSymbol.getSignature()))
			{
				if (!findBridgeMethod(methodSymbol))
				{
					/*-
					 * when no bridge method exists with the same parameterization,
					 * create a new method of the original (unspecialized) form
					 * forwarding to the specialized method
					 */
					MethodSymbol bridgeMethod = new MethodSymbol(0 /* pos */,
																 this /* definingClass */,
																 methodSymbol.identifier,
																 methodSymbol.resultType,
																 0 /* tpos */,
																 // drop abstract and native, add bridge and synthetic
																 (short) (methodSymbol.access & ~0x500 | 0x40 | 0x1000),
																 null /* annotation */,
																 true);
					bridgeMethod.argumentList = methodSymbol.argumentList;
					bridgeMethod.argCount = methodSymbol.argCount;
					bridgeMethod.localVarCount = bridgeMethod.actualArgCount = methodSymbol.actualArgCount;
					bridgeMethod.flags |= 1;
					bridgeMethod.throwsList = MethodSymbol.ThrowsList.copyIntoCompiledThrowsList(methodSymbol.throwsList);

					int i = bridgeMethod.localVarCount;
					while (--i >= 0)
						bridgeMethod.cmd.localVariables.add(null);

					// Note annotation is borrowed to set the bridge method forwarding to meth
					bridgeMethod.annotation = methSym;
					bridgeMethod.nextInClass = cd.methodList;
					cd.methodList = bridgeMethod;
				}
			}
		}
	}

	private void addBridgeMethodsToClass(Parser parser,
										 ParameterizedClassSymbol pcs)
	{
		TypeParameterList tpl = pcs.genericClassSymbol.cd.getTypeParameterList();

		TypeVariableList tvl = pcs.typeVariableList;

		MethodSymbol methodSymbol = pcs.genericClassSymbol.cd.methodList;
		while (methodSymbol != null)
		{
			checkForAndCreateBridgeMethod(methodSymbol, tpl, tvl);
			methodSymbol = methodSymbol.nextInClass;
		}
	}

	private void addBridgeMethodsToInterface(Parser parser, ClassSymbol classSymbol)
	{
		ImplementationList impl = classSymbol.getImplementationList();
		while (impl != null)
		{
			// The cast assumes every implemented interface has been resolved to a
			// ParameterizedClassSymbol.
			ParameterizedClassSymbol ipcs = (ParameterizedClassSymbol) impl.interfaceSymbol;
			addBridgeMethodsToClass(parser, ipcs);
			addBridgeMethodsToInterface(parser, ipcs);
			impl = impl.next;
		}
	}

	private void addBridgeMethods(Parser parser)
	{
		// Interfaces and enums never get bridges here.
		if (isInterface() || isEnum())
			return;

		// check for generic superclass
		ParameterizedClassSymbol pcs = (ParameterizedClassSymbol) superClass;
		// Walks the whole super class chain, adding bridges for each super class and for the
		// interfaces each one implements, then for this class's own interfaces.
		while (pcs != null)
		{
			addBridgeMethodsToClass(parser, pcs);
			addBridgeMethodsToInterface(parser, pcs);
			pcs = (ParameterizedClassSymbol) pcs.getSuperClassSymbol();
		}

		addBridgeMethodsToInterface(parser, this);
	}

	void checkPrivateFieldAndMethodUsage(Parser parser)
	{
		/*
		 * Report unused private variables (except serialVersionUID).
		 */
		FieldSymbol fieldSymbol = cd.fieldList;
		while (fieldSymbol != null)
		{
			// Access bit 2 is private. Field flag 0x2000 is taken here as "read". serialVersionUID
			// is left out because serialization reads it, not the source.
			if (((fieldSymbol.access & 2) != 0)
				&& ((fieldSymbol.flags & 0x2000) == 0)
				&& !fieldSymbol.isSynthetic()
				&& (fieldSymbol.identifier != Identifier.serialVersionUIDIdentifier))
			{
				// A private field that is written or initialized but never read gets the "assigned
				// but never read" warning. Otherwise it gets the plain "never read" warning.
				if (((parser.defSet != null) && parser.defSet.get(fieldSymbol.index))
					|| (fieldSymbol.initializer != null))
				{
					parser.warning(fieldSymbol, Message.warningVarAssignmentNeverRead,
								   fieldSymbol.pos, fieldSymbol.errorName());
				}
				else
				{
					parser.warning(fieldSymbol, Message.warningVariableNeverRead,
								   fieldSymbol.pos, fieldSymbol.errorName());
				}
			}
			fieldSymbol = fieldSymbol.nextInClass;
		}

		MethodSymbol methodSymbol = cd.methodList;
		while (methodSymbol != null)
		{
			// Method flag 0x10 is taken here as "called". Constructors and the class initializer
			// are never reported.
			if (((methodSymbol.access & 2) != 0)
				&& ((methodSymbol.flags & 0x10) == 0)
				&& !methodSymbol.isSynthetic()
				&& !methodSymbol.isConstructor()
				&& !methodSymbol.isClassInitializer())
			{
				parser.warning(methodSymbol, Message.warningMethodNeverCalled,
							   methodSymbol.pos, methodSymbol.errorName());
			}
			methodSymbol = methodSymbol.nextInClass;
		}
	}

	/**
	 * Finds the generated method with the given identifier.
	 */
	private MethodSymbol findGeneratedMethod(Identifier identifier)
	{
		MethodSymbol methodSymbol = (MethodSymbol) classScope.lookupSpecificSymbolInScope(identifier,
				8,
				true);
		assert methodSymbol != null;

		// Walks the methods with the given name until it finds one with flag 0x20. The asserts
		// require it to exist; with assertions disabled, a missing method gives a
		// NullPointerException.
		do
		{
			if ((methodSymbol.flags & 0x20) != 0)
				return methodSymbol;
			methodSymbol = methodSymbol.nextWithSameName;
			assert methodSymbol != null;
		} while (true);
	}

	void generateCode(Parser parser)
	{
		long ms = System.currentTimeMillis();
		MethodSymbol methodSymbol = null;
		ByteCodeGenerator byteCodeGenerator = null;

		// The constant pool is created on first use and shared by every method generated for this
		// class.
		if (cd.ccd.constantPool == null)
			cd.ccd.constantPool = new ConstantPool(parser);

		try
		{
			if ((flags & CSF_CLASSLOADERMETHOD) != 0)
			{
				// class$ is generated first. For an interface, getClassLoaderMethod puts it in a
				// new anonymous class, and cd.ccd.classLoaderMethod records the method.
				cd.ccd.classLoaderMethod = methodSymbol = getClassLoaderMethod(parser);
				++methodSymbol.cmd.estimatedLineCount;
				byteCodeGenerator = new ByteCodeGenerator(parser, methodSymbol);
				byteCodeGenerator.generateClassDollarMethod();
				byteCodeGenerator.finish();
			}

			if (isEnum() && !isAnonymousInnerClass())
			{
				MethodSymbol m = findGeneratedMethod(Identifier.valuesIdentifier);
				++m.cmd.estimatedLineCount;
				byteCodeGenerator = new ByteCodeGenerator(parser, m);
				byteCodeGenerator.generateEnumValuesMethod();
				byteCodeGenerator.finish();

				m = findGeneratedMethod(Identifier.valueOfIdentifier);
				++m.cmd.estimatedLineCount;
				byteCodeGenerator = new ByteCodeGenerator(parser, m);
				byteCodeGenerator.generateEnumValueOfMethod();
				byteCodeGenerator.finish();
			}

			methodSymbol = cd.methodList;
			while (methodSymbol != null)
			{
				if (methodSymbol.isBridgeMethod())
				{
					// Bridges have no source body and are generated from their forwarding target.
					// Every other method generates itself.
					methodSymbol.cmd.estimatedLineCount += 1;
					byteCodeGenerator = new ByteCodeGenerator(parser, methodSymbol);
					byteCodeGenerator.generateBridgeMethod((MethodSymbol) methodSymbol.annotation);
					byteCodeGenerator.finish();
				}
				else
				{
					byteCodeGenerator = null;
					methodSymbol.generateMethod(parser);
				}
				methodSymbol = methodSymbol.nextInClass;
			}
		}
		catch (RuntimeException e)
		{
			// Record where the internal error happened
			parser.stateAtInternalError = new Parser.ResolutionState();
			parser.stateAtInternalError.currentClassSymbol = this;
			parser.stateAtInternalError.currentMethodSymbol = methodSymbol;
			parser.stateAtInternalError.currentStatement = parser.currentStatement;
			parser.stateAtInternalError.sourceFile = cd.ccd.sourceFile;

			throw e;
		}

		if (parser.options.verbose)
			parser.options.log.println("[" + Message.generatingString + " " + toString() + " "
									   + (System.currentTimeMillis() - ms) + "ms ]");
	}

	void generateClass(Parser parser)
	{
		long ms = System.currentTimeMillis();
		Options options = parser.options;

		try
		{
			Storage storage;
			String className;

			if (options.destinationDir != null)
			{
				// create the class directories for the name
				if (options.destinationFile == null)
				{
					// The destination directory is created once and cached in
					// options.destinationFile for every later class.
					File destFile = new File(options.destinationDir);
					if (!destFile.exists() && !destFile.mkdirs())
						parser.error(Message.errorUnableToCreateOutputDir, 0, false, options.destinationDir);
					options.destinationFile = new DirectoryStorage(destFile);
				}

				storage = options.destinationFile;
				className = new String(getInternalName());

				// Create the full directory path for the internal class name
				int index;
				int prevIndex = 0;
				// Creates one storage directory per '/'-separated part of the internal name. For
				// "a/b/C" it creates a and then a/b, leaving "C" as the file name.
				while ((index = className.indexOf('/', prevIndex)) >= 0)
				{
					String packageName = className.substring(prevIndex, index);
					storage = storage.createDir(packageName);
					if (!storage.isDirectory())
					{
						parser.error(Message.errorUnableToCreateOutputDir, 0, false, storage.getPath());
						// The class file is not written when a package directory cannot be
						// created.
						return;
					}
					prevIndex = index + 1;
				}

				className = className.substring(prevIndex);
			}
			else
			{
				// With no destination directory, the class file is written next to its source
				// file.
				storage = new DirectoryStorage(new File(cd.ccd.sourceFile.getPath()).getParentFile());
				className = new String(getClassName());
			}

			storage = storage.create(className + ".class");
			try
			{
				ClassFileWriter classFileWriter = new ClassFileWriter(parser, this, storage, parser.writeBuffer);

				classFileWriter.createClassFile(cd.ccd.sourceFile.getName());
			}
			finally
			{
				storage.close();
			}

			// optionally give the class file the timestamp of the source file
			long lastModifiedDate = -1;
			// The source timestamp is copied only when that system property is set and the storage
			// is a plain file.
			if ((System.getProperty("resetClassTimestampToSource") != null)
				&& (storage instanceof FileStorage))
			{
				lastModifiedDate = cd.ccd.sourceFile.storage.modDate();
				((FileStorage) storage).setLastModified(lastModifiedDate);
			}

			if (parser.options.makeFile != null)
			{
				// Save the date of the file for the dependency manager
				parser.depInfo.addClassDate(this, storage.modDate());

				if ((lastModifiedDate != -1) &&
					(lastModifiedDate != storage.modDate()))
				{
					System.out.println(
						"ojc error: modified date for " +
						storage.getPath() +
						" should be " +
						lastModifiedDate +
						" instead of " +
						storage.modDate());
				}
			}

			// Count the generated class files
			parser.classFileCount++;

			// The IDE environment has to authorize writing the class
			if (options.ideEnv != null)
			{
				// The internal name is turned back into dotted form for the IDE, with '+' replaced
				// by '$'.
				String internalName = new String(getInternalName()).replace('/', '.').replace('+', '$');

				if (!options.ideEnv.authorizeWriting(storage, internalName, null, 0, 0))
					throw new RuntimeException("user aborted");
			}

			if (options.verbose)
				options.log.println("[" + Message.writingString + " " + storage.getPath()
									+ " " + (System.currentTimeMillis() - ms) + "ms ]");
		}
		catch(IOException e)
			{
			parser.error(Message.errorWriteError, 0, false, errorName());
		}
	}

	MethodSymbol getClassInitializer()
	{
		/*-
		 * The class initializer is created on first use; pending static
		 * field initializers are added to it.
		 */
		MethodSymbol methodSymbol = cd.ccd.classInitializer;

		// The class initializer is created on first use and put at the head of methodList.
		// Modifier 8 makes it static, and strictfp (0x800) is copied from the class.
		if (methodSymbol == null)
		{
			// static, strictfp when the class is strictfp
			short methodModifiers = 8;

			if ((access & 0x800) != 0)
				methodModifiers |= 0x800;

			methodSymbol = new MethodSymbol(0 /* pos */, this /* definingClass */,
											Identifier.classInitializerIdentifier,
											TypeSymbol.voidSymbol, 0, /* tpos */
											methodModifiers,
											null, /* annotation */
											true
			);
			methodSymbol.cmd.statementList = new StatementList();

			methodSymbol.nextInClass = cd.methodList;
			cd.methodList = methodSymbol;
			cd.ccd.classInitializer = methodSymbol;
		}

		// Pending static initializers are moved into the class initializer in the order they were
		// stored, and the list is then dropped. A call made when the list is empty only returns
		// the method.
		if (nonConstStaticInitializerList != null)
		{
			for (int i = 0; i < nonConstStaticInitializerList.size(); i++)
			{
				FieldSymbol fieldSymbol = (FieldSymbol) nonConstStaticInitializerList.get(i);
				methodSymbol.addFieldInitializer(fieldSymbol, fieldSymbol.pos);
			}

			// The pending initializers have been added
			nonConstStaticInitializerList = null;
		}

		return methodSymbol;
	}

	boolean hasClassInitializer()
	{
		return cd.ccd.classInitializer != null;
	}

	void storeNonConstStaticInitializer(FieldSymbol fieldSymbol)
	{
		if (nonConstStaticInitializerList == null)
		{
			nonConstStaticInitializerList = new ArrayList();
		}
		nonConstStaticInitializerList.add(fieldSymbol);
	}

	void removeNonConstStaticInitializer(FieldSymbol fieldSymbol)
	{
		// Removes only the first entry that is the same object. An empty list is set back to null,
		// so a null list always means nothing is pending.
		if (nonConstStaticInitializerList == null)
			return;

		for (int i = 0; i < nonConstStaticInitializerList.size(); i++)
		{
			if (nonConstStaticInitializerList.get(i) == fieldSymbol)
			{
				nonConstStaticInitializerList.remove(i);
				break;
			}
		}

		if (nonConstStaticInitializerList.isEmpty())
			nonConstStaticInitializerList = null;
	}

	void flushNonConstStaticInitializers()
	{
		// getClassInitializer is only called when initializers are pending, so a class with none
		// never gets an empty class initializer.
		if (nonConstStaticInitializerList != null)
			getClassInitializer();
	}

	MethodSymbol getDynamicInitializer()
	{
		MethodSymbol methodSymbol = cd.ccd.dynamicInitializer;

		if (methodSymbol == null)
		{
			// private, strictfp when the class is strictfp
			short methodModifiers = 2;

			if ((access & 0x800) != 0)
				methodModifiers |= 0x800;

			methodSymbol = new MethodSymbol(0 /* pos */, this /* definingClass */,
											Identifier.dynamicInitializerIdentifier,
											TypeSymbol.voidSymbol, 0 /* tpos */,
											methodModifiers,
											null /* annotation */,
											true);
			methodSymbol.cmd.statementList = new StatementList();

			methodSymbol.flags |= 1;

			// Create the local variable table for the this pointer
			methodSymbol.localVarCount = (short) 1;
			methodSymbol.actualArgCount = (short) 1;
			methodSymbol.cmd.localVariables.add(null);

			methodSymbol.nextInClass = cd.methodList;
			cd.methodList = methodSymbol;
			cd.ccd.dynamicInitializer = methodSymbol;
		}
		return methodSymbol;
	}

	private Identifier getSyntheticName(String fieldName, int level)
	{
		StringBuffer sb = new StringBuffer();

		// Each level adds a leading '$'. For "class$", level 0 gives "class$" and level 2 gives
		// "$$class$".
		while (--level >= 0)
			sb.append(Identifier.dollarCharacter);

		sb.append(fieldName);

		return Identifier.getIdentifier(sb.toString());
	}

	private MethodSymbol getClassLoaderMethod(Parser parser)
	{
		RawClassSymbol loaderClass;

		if (isInterface())
		{
			/*
			 * Create an anonymous inner class to contain the class$ method if
			 * the declaring class is an interface.
			 */
			AnonymousClassSymbol anonClass = new AnonymousClassSymbol(0 /* pos */, (short) 25);
			anonClass.superClass = parser.javaLangObjectPcs;
			anonClass.flags |= CSF_COMPILED;
			anonClass.cd.ccd.sourceFile = cd.ccd.sourceFile;
			anonClass.scope = this.classScope;
			anonClass.classScope = new ClassScope(anonClass, this.classScope, parser);
			anonClass.cd.ccd.constantPool = new ConstantPool(parser);

			// Targets of 150 and above mark the class synthetic in the class file (0x1000). Older
			// targets keep the mark only inside the compiler.
			if (parser.options.targetJDKVersion >= 150)
			{
				// mark the class synthetic in the class file
				anonClass.access |= 0x1000;
			}
			else
			{
				// mark the class synthetic for the compiler only
				anonClass.flags |= CSF_SYNTHETIC;
			}

			// The new class is queued for resolution and linked into this class's inner classes,
			// so it is generated and written too.
			parser.classResolutionList.classSymbolList.add(anonClass);

			TypeSymbolList tsl = new TypeSymbolList(anonClass);
			tsl.next = this.cd.innerClassList;
			this.cd.innerClassList = tsl;

			loaderClass = anonClass;
		}
		else
		{
			loaderClass = this;
		}

		/*
		 * Avoid that the synthetic name conflicts with a user defined
		 * method with the same name.
		 */
		for (int level = 0; true; ++level)
		{
			Identifier identifier = getSyntheticName("class$", level);

			if (classScope.lookupSpecificSymbolInScope(identifier, 8,
					true) == null)
			{
				MethodSymbol methodSymbol = new MethodSymbol(0 /* pos */,
															 loaderClass /* definingClass */,
															 identifier,
															 parser.javaLangClassSymbol,
															 0 /* tpos */,
															 (short) 8,
															 null /* annotation */,
															 true);
				// 0x21 sets flags 0x20, which findGeneratedMethod looks for, and 1, which marks a
				// generated helper. The method is static (8) and takes one String argument.
				methodSymbol.flags |= 0x21;
				methodSymbol.addArgument(parser.javaLangStringSymbol /* type */);

				methodSymbol.nextInClass = loaderClass.cd.methodList;
				loaderClass.cd.methodList = methodSymbol;

				return methodSymbol;
			}
		}
	}

	FieldSymbol getClassFieldSymbol(Parser parser, String name)
	{
		for (int level = 0; true; ++level)
		{
			Identifier identifier = getSyntheticName(name, level);

			// Kind 2 is looked up as a field. A field with flag 1 was made by this method and is
			// reused. Any other field of that name moves on to the next '$' level.
			FieldSymbol fieldSymbol = (FieldSymbol) classScope.lookupSpecificSymbolInScope(identifier, 2, true);

			if (fieldSymbol == null)
			{
				fieldSymbol = new FieldSymbol(0 /* pos */,
											  this /* definingClass */,
											  identifier,
											  parser.javaLangClassPcs,
											  0 /* tpos */,
											  (short) 10,
											  null /* annotation */);
				// 0xffffa001 sets bit 1 plus every flag bit from 0x2000 up. That includes 0x2000
				// (read), so no unused-field warning is given for it.
				fieldSymbol.flags |= 0xffffa001;
				addField(fieldSymbol);
				classScope.enterSymbol(fieldSymbol);

				return fieldSymbol;
			}

			// reuse the field when it is one of these synthetic fields
			if ((fieldSymbol.flags & 1) != 0)
				return fieldSymbol;
		}
	}

	private int getClassNumber(RawClassSymbol outerClass)
	{
		// Requires the outer class to have inner classes; this class is expected to be one of
		// them.
		assert (outerClass.cd.innerClassList != null);

		/*
		 * Count the inner classes of the outer class that have the same
		 * identifier, starting after this class.
		 */
		int classNumber = 0;

		// innerClassList is in reverse order of addition, so the count restarts at this class and
		// only counts later entries with the same identifier. For example, with three anonymous
		// classes added in order, the first one added gets number 1 and the last gets 3.
		for (TypeSymbolList tsl = outerClass.cd.innerClassList; tsl != null; tsl = tsl.next)
		{
			// this symbol is the last counted
			if (equalTo(tsl.typeSymbol))
				classNumber = 0;

			// count symbols with the same identifier
			if (tsl.typeSymbol.identifier == identifier)
				++classNumber;
		}
		return classNumber;
	}

	char[] getClassName()
	{
		// Top level class
		if (!isInnerClass())
			return identifier.name;

		// A named member class gets Outer$Inner. Local and anonymous classes use the numbered form
		// below.
		if ((scope.kind == 2) && !isAnonymousInnerClass())
		{
			/*
			 * A named member class: Outer$Inner.
			 */
			ClassScope classScope = (ClassScope) scope;
			char[] className = classScope.classSymbol.getClassName();

			// allocate fully qualified class object name for class
			int size = className.length + 1 + identifier.name.length;

			char[] fullClassName = new char[size];
			System.arraycopy(className, 0, fullClassName, 0, className.length);
			fullClassName[className.length] = '$';
			System.arraycopy(identifier.name, 0, fullClassName, className.length + 1, identifier.name.length);

			return fullClassName;
		}
		else
		{
			/*
			 * A local or anonymous class: the name of the enclosing class,
			 * a dollar, a number that makes the name unique and the
			 * identifier of this class.
			 */
			Scope outerScope = scope;
			while (outerScope.kind >= 3)
			{
				outerScope = outerScope.getOuterScope();
			}
			ClassScope classScope = (ClassScope) outerScope;
			RawClassSymbol outerClass = classScope.classSymbol;

			String classNumberString = Integer.toString(getClassNumber(outerClass));

			int classNumberLength = classNumberString.length();

			// allocate fully qualified class name for unnamed class
			char[] className = outerClass.getClassName();
			// The local or anonymous name is outer name, '$', number, identifier. For outer "A",
			// number 2 and identifier "B" that is "A$2B", length 1 + 1 + 1 + 1 = 4. An anonymous
			// class has an empty identifier, giving "A$2".
			int size = className.length + 1 + classNumberLength + identifier.name.length;
			char[] fullClassName = new char[size];

			System.arraycopy(className, 0, fullClassName, 0, className.length);
			int index = className.length;
			fullClassName[index++] = Identifier.dollarCharacter;
			System.arraycopy(classNumberString.toCharArray(), 0, fullClassName, index,
				classNumberLength);
			index += classNumberLength;
			System.arraycopy(identifier.name, 0, fullClassName, index, identifier.name.length);

			return fullClassName;
		}
	}

	void detectCyclicInheritance(Parser parser)
	{
		/*-
		 * Check the super classes, then the
		 * interface implementation list.
		 */
		superClassCheck:
		do
		{
			if (superClass == null)
				break;

			// Cycle detection uses a slow walker and a fast one that takes two steps per round. A
			// null at either one means the chain ends and has no cycle.
			ClassSymbol fast = this;
			ClassSymbol slow = this;

			/*-
			 * The slow iterator takes one step and the fast
			 * iterator two steps; the end of the hierarchy
			 * means there is no cycle.
			 */
			do
			{
				// Slow one step and exit on null
				slow = slow.getSuperClassSymbol();
				if (slow == null)
					break superClassCheck;

				// Two steps fast
				fast = fast.getSuperClassSymbol();
				if (fast == null)
					break superClassCheck;

				// The fast walker also passes the implements and serializable bits down to this
				// class on the way. Each super class is seen at least once before the chain ends.
				this.flags |= (fast.getClassSymbol().flags & (CSF_IMPLEMENTSINTERFACES | CSF_SERIALIZABLE));

				fast = fast.getSuperClassSymbol();
				if (fast == null)
					break superClassCheck;
				this.flags |= (fast.getClassSymbol().flags & (CSF_IMPLEMENTSINTERFACES | CSF_SERIALIZABLE));
			} /*
			 * When both are stepping through the same class then this is a cycle.
			 */
			while (!slow.equalTo(fast));

			parser.error(Message.errorCyclicInheritance, pos, false, errorName());

			/*
			 * Set java.lang.Object as the superclass when we find a cycle in the super
			 * class hierarchy.
			 */
			this.superClass = parser.javaLangObjectPcs;
		} while (false);

		// Scan the implemented interfaces
		ImplementationList prevImplList = null;
		ImplementationList implList = this.implementationList;

		while (implList != null)
		{
			TypeSymbol typeSymbol = implList.interfaceSymbol;

			// A class that lists itself, or an interface listed by a class that implements this
			// interface, forms a cycle. That entry is unlinked.
			if (this.equalTo(typeSymbol)
				|| (typeSymbol.isClass() && this.isInterface() && ((ClassSymbol) typeSymbol).implementsInterface(this)))
			{
				// an interface or this class cannot implement itself
				parser.error(Message.errorCyclicInheritance, pos, isErroneous(),
							 errorName());

				// remove the interface so that type comparison does not recurse
				if (prevImplList == null)
					this.implementationList = implList.next;
				else
					prevImplList.next = implList.next;
			}
			else
			{
				// prevImplList stays at the last kept node, so removals in a row link correctly.
				prevImplList = implList;
			}

			implList = implList.next;
		}
	}

	void detectCyclicElementTypes(Parser parser)
	{
		if (!isAnnotation())
			return;

		/*-
		 * JLS3 9.6.1: it is a compile-time error if the return type of some
		 * annotation type element T is an annotation type that contains an
		 * annotation type element of type T, and so on recursively.
		 *
		 * The flag marks the annotation types currently being checked.
		 */
		this.flags |= CSF_ANNOTATION_USED;

		MethodSymbol methodSymbol = cd.methodList;
		while (methodSymbol != null)
		{
			if (methodSymbol.resultType.isClass())
			{
				RawClassSymbol elementType = ((ClassSymbol) methodSymbol.resultType).getClassSymbol();

				if (elementType.isAnnotation())
				{
					if ((elementType.flags & CSF_ANNOTATION_USED) != 0)
					{
						parser.error(Message.errorCyclicAnnotation, methodSymbol.tpos, false,
									 methodSymbol.identifier.toString());
					}
					else
					{
						elementType.detectCyclicElementTypes(parser);
					}
				}
			}
			methodSymbol = methodSymbol.nextInClass;
		}

		this.flags &= ~CSF_ANNOTATION_USED;
	}

	boolean isInnerClass(MethodSymbol methodSymbol)
	{
		/*-
		 * Tells whether this class is defined inside the given method.
		 */
		if (isInnerClass())
		{
			Scope innerScope = scope;
			do
			{
				// Class scopes are passed over, so the search goes on through classes nested
				// inside the method. It stops at the first scope of kind below 2.
				if (innerScope.kind == 2)
				{
					innerScope = innerScope.getOuterScope();
				}
				else
				{
					// Kind 3 is a method scope. Kind 4 and above are local scopes, which are only
					// passed over.
					if (innerScope.kind == 3)
					{
						MethodScope methodScope = (MethodScope) innerScope;
						if (methodScope.methodSymbol == methodSymbol)
							return true;
					}
					innerScope = innerScope.getOuterScope();
				}
			} while (innerScope.kind >= 2);
		}
		return false;
	}

	boolean isInnerClass(ClassSymbol outerClass)
	{
		if (!isInnerClass())
			return false;
		Scope innerScope = scope;
		Scope outerScope = outerClass.getClassScope();

		do
		{
			if (innerScope == outerScope)
				return true;

			innerScope = innerScope.getOuterScope();
		} while (innerScope.kind >= 2);

		return false;
	}

	ClassSymbol getTopLevelClass(MethodSymbol methodSymbol)
	{
		/*-
		 * Returns the outermost class found in the scope chain below the
		 * given method.
		 *
		 * Precondition is that this class symbol must be an inner class of
		 * the provided method symbol argument.
		 */
		assert this.isInnerClass();

		// classSymbol holds the last class seen before the method scope is reached. It is the
		// outermost class nested in that method.
		ClassSymbol classSymbol = this;
		Scope outerScope = scope;

		while (true)
		{
			switch (outerScope.kind)
			{
				case 2 :

					ClassScope outerClassScope = (ClassScope) outerScope;
					classSymbol = outerClassScope.classSymbol;
					outerScope = outerClassScope.outerScope;

					break;

				case 3 :

					MethodScope outerMethodScope = (MethodScope) outerScope;
					if (outerMethodScope.methodSymbol == methodSymbol)
					{
						/*-
						 * Return the class symbol that was last found in the outer
						 * scope chain.
						 */
						return classSymbol;
					}
					outerScope = outerMethodScope.outerScope;

					break;

				case 4 :
					outerScope = ((LocalScope) outerScope).outerScope;
					break;

				// Any other scope kind means the precondition was broken.
				default :
					assert false;
					return null;
			}
		}
	}

	int findInnerClassDepth()
	{
		int depth = 0;

		Scope scp = scope;

		// Counts the enclosing class scopes until a static class (8) or a scope that is not a
		// class scope is reached. For a non-static Inner inside top-level Outer, the depth is 1.
		if (scp.kind == 2)
		{
			while (true)
			{
				ClassScope classScope = (ClassScope) scp;
				if ((classScope.classSymbol.access & 8) != 0)
					break;

				scp = classScope.outerScope;
				if (scp.kind != 2)
					break;

				++depth;
			}
		}
		return depth;
	}

	Scope getPackageScope()
	{
		/*
		 * Walk the outer scopes until the package scope is reached.
		 */
		Scope scp = scope;
		for (;;)
		{
			if (scp.kind == 2)
			{
				// keep on going backwards
				scp = ((ClassScope) scp).outerScope;
			}
			else if (scp.kind < 3)
			{
				return scp;
			}
			else
			{
				// keep on going backwards
				scp = ((LocalScope) scp).outerScope;
			}
		}
	}

	boolean inSamePackage(ClassSymbol otherClass)
	{
		// Two classes are in the same package when they reach the same package scope object.
		return getPackageScope() == otherClass.getClassSymbol().getPackageScope();
	}

	boolean isSerializable()
	{
		return (flags & CSF_SERIALIZABLE) != 0;
	}

	Symbol lookupSpecificSymbolInClass(Parser parser, Identifier identifier,
									   int kind, boolean includeInnerClasses)
	{
		return lookupSpecificSymbolInClass(parser, identifier, kind, includeInnerClasses,
			false);
	}

	private Symbol lookupSpecificSymbolInClass(Parser parser, Identifier identifier,
											   int kind, boolean includeInnerClasses,
											   boolean ignoreOuterClasses)
	{
		Symbol symbol;
		RawClassSymbol classSymbol = this;

		do
		{
			// Load the class when it has no class scope yet
			if (classSymbol.classScope == null)
			{
				// Classes are loaded on demand during lookup. A failed load still leaves a class
				// scope, so the call after it is not given null.
				classSymbol.loadType(parser, 0, false, true);
			}

			symbol = classSymbol.classScope.lookupSpecificSymbolInScope(identifier, kind,
				true);
			if (symbol != null)
			{
				int tmpKind = kind;

				/*-
				 * A type parameter is taken when this class or one of its inner
				 * classes defines it; other types must be accessible.
				 */
				switch (tmpKind)
				{
					case 32 :

						TypeSymbol typeSymbol = (TypeSymbol) symbol;

						if (typeSymbol.isTypeParameter())
						{
							TypeParameterSymbol tps = (TypeParameterSymbol) typeSymbol;
							if (tps.definingSymbol == this)
								return symbol;

							if (tps.definingSymbol instanceof ClassSymbol)
							{
								RawClassSymbol classSym = (RawClassSymbol) tps.definingSymbol;
								if (classSym.isInnerClass(this))
									return symbol;
							}
							break;
						}

						typeSymbol.resolveType(parser, typeSymbol.pos, false /* mustBePublic */, true /* checkActualTypeParameters */, true);

						if (typeSymbol.isAccessible(this))
							return symbol;
						break;

					default :
						return symbol;
				}
			}

			if (classSymbol.superClass == null)
			{
				// top-most super class (java.lang.Object) check all superinterfaces
				break;
			}

			// Lookup cannot continue past an unresolved super class, so it throws for a retry in a
			// later round. After earlier errors, an anonymous class that is not yet resolved is
			// first completed and checked again.
			if (classSymbol.superClass instanceof UnresolvedClassSymbol)
			{
				/*
				 * An unresolved super class aborts the lookup; an anonymous class
				 * is completed first after earlier errors.
				 */
				if (parser.errorFound && classSymbol.isAnonymousInnerClass()
					&& ((classSymbol.flags & CSF_RESOLVED) == 0))
				{
					((AnonymousClassSymbol) classSymbol).completeAnonymousClass(parser);
					if (classSymbol.superClass instanceof UnresolvedClassSymbol)
					{
						throw new UnresolvedSuperClassException(classSymbol.superClass);
					}
				}
				else
				{
					throw new UnresolvedSuperClassException(classSymbol.superClass);
				}
			}

			classSymbol = classSymbol.superClass.getClassSymbol();
		} while (true);

		/*-
		 * Search the interfaces of this class and its super classes.
		 */
		if (symbol == null)
		{
			classSymbol = this;
			for (;;)
			{
				ImplementationList list = classSymbol.implementationList;

				while (list != null)
				{
					ClassSymbol interfaceSymbol = list.interfaceSymbol;

					if (interfaceSymbol instanceof UnresolvedClassSymbol)
					{
						throw new UnresolvedSuperClassException(interfaceSymbol);
					}

					// do not check outer classes when outer classes were already checked
					if (!(classSymbol.isInnerClass(interfaceSymbol) && ignoreOuterClasses))
					{
						symbol = interfaceSymbol.getClassSymbol()
							.lookupSpecificSymbolInClass(parser,
								identifier,
								kind,
								includeInnerClasses,
								true);
						if (symbol != null)
							break;
					}
					list = list.next;
				}

				// quit search when symbol was found or superclass cannot be looked after
				if ((symbol != null) || (classSymbol.superClass == null))
					break;

				classSymbol = classSymbol.superClass.getClassSymbol();
			}
		}

		/*-
		 * Search the named inner classes of this class and its super classes.
		 */
		if (includeInnerClasses && (symbol == null))
		{
			classSymbol = this;
			do
			{
				TypeSymbolList tsl = classSymbol.cd.innerClassList;
				while (tsl != null)
				{
					TypeSymbol typeSymbol = tsl.typeSymbol;
					// Nested classes of this class and its super classes are searched too. This
					// class itself and anonymous classes are skipped. A nested class that is also
					// a super class of the searching class is skipped to avoid recursing forever.
					if ((!this.equalTo(typeSymbol))
						&& typeSymbol.isClass() && !typeSymbol.isAnonymousInnerClass())
					{
						RawClassSymbol classSym = ((ClassSymbol) typeSymbol).getClassSymbol();

						// skip inner classes that are super classes of the class
						if (!classSymbol.isSuperclass(classSym))
						{
							symbol = classSym.lookupSpecificSymbolInClass(parser,
								identifier,
								kind,
								includeInnerClasses,
								ignoreOuterClasses);

							if (symbol != null)
								return symbol;
						}
					}
					tsl = tsl.next;
				}
				// Now check all super classes
				if (classSymbol.superClass != null)
				{
					classSymbol = classSymbol.superClass.getClassSymbol();
				}
				else
				{
					break;
				}
			} while (true);
		}
		return symbol;
	}

	RawClassSymbol lookupInnerClassByName(Identifier innerName)
	{
		RawClassSymbol outerClass = this;

		// Search the inner classes of this class and its super classes
		do
		{
			TypeSymbolList tsl = outerClass.cd.innerClassList;
			while (tsl != null)
			{
				TypeSymbol typeSymbol = tsl.typeSymbol;

				// Identifiers are interned, so comparing references is enough.
				if (typeSymbol.identifier == innerName)
				{
					return (RawClassSymbol) typeSymbol;
				}
				tsl = tsl.next;
			}

			// Now check all super classes
			if (outerClass.superClass == null)
				break;
			outerClass = outerClass.superClass.getClassSymbol();
		} while (true);

		/*
		 * Search the interfaces of this class and its super classes.
		 */
		outerClass = this;
		for (;;)
		{
			ImplementationList list = outerClass.implementationList;

			while (list != null)
			{
				ClassSymbol interfaceSymbol = list.interfaceSymbol;

				RawClassSymbol innerClass = interfaceSymbol.getClassSymbol().lookupInnerClassByName(innerName);
				if (innerClass != null)
					return innerClass;
				list = list.next;
			}

			if (outerClass.superClass == null)
				break;
			outerClass = outerClass.superClass.getClassSymbol();
		}
		return null;
	}

	/*-
	 * Reports an ambiguous reference when another accessible inner class
	 * of this class hierarchy, or a single type import, has the same name
	 * as the given class.
	 */
	boolean checkForTypeAmbiguity(Parser parser, RawClassSymbol classSymbol)
	{
		boolean match = false;
		RawClassSymbol outerClass = this;
		RawClassSymbol otherClass;

		/*
		 * Search the inner classes of this class and its super classes; the
		 * interfaces of a class are searched when none of its inner classes
		 * has the name.
		 */
		do
		{
			TypeSymbolList tsl = outerClass.cd.innerClassList;
			while ((tsl != null) && (tsl.typeSymbol.identifier != classSymbol.identifier))
			{
				tsl = tsl.next;
			}

			// The first inner class with that name in the hierarchy decides. Another accessible
			// class with the same name is ambiguous, and the search stops at that level either
			// way.
			if (tsl != null)
			{
				if (!classSymbol.equalTo(tsl.typeSymbol))
				{
					otherClass = (RawClassSymbol) tsl.typeSymbol;
					// Inaccessible classes are not ambiguous
					if (otherClass.isAccessible(this))
					{
						parser.error(Message.errorAmbiguousReference,
							pos,
							classSymbol.isErroneous()
							| otherClass.isErroneous(),
							classSymbol.errorName(),
							classSymbol.errorName() + " " + Message.inString + " "
							+ classSymbol.scope.errorName(),
							otherClass.errorName() + " " + Message.inString + " "
							+ otherClass.scope.errorName());

						match = true;
					}
				}
				break;
			}

			// Recurse down the interface list of the class
			ImplementationList list = outerClass.implementationList;
			while (list != null)
			{
				match |= list.interfaceSymbol.getClassSymbol().checkForTypeAmbiguity(parser, classSymbol);
				list = list.next;
			}

			// Interfaces are only searched at levels where no inner class has the name, and any
			// match there ends the search.
			if (match)
				return true;

			// Now check all super classes
			if (outerClass.superClass == null)
				break;
			outerClass = outerClass.superClass.getClassSymbol();
		} while (true);

		/*-
		 * Also check the single type imports.
		 */
		ImportSymbol importSymbol = parser.currentPackageScope.lookupImportSymbol(classSymbol.identifier, (byte) 32);

		// Import flag 1 is taken here as "already reported", so such imports are skipped.
		if ((importSymbol != null) && ((importSymbol.flags & 1) == 0))
		{

			ImportSymbol otherImport = (ImportSymbol) importSymbol.importSymbolHidesOtherImport();
			if (otherImport != null)
			{
				otherClass = (RawClassSymbol) otherImport.importedSymbol;

				if (!otherClass.equalTo(classSymbol))
				{
					parser.error(Message.errorAmbiguousReference, pos,
						classSymbol.isErroneous() | otherClass.isErroneous(),
						classSymbol.errorName(),
						classSymbol.errorName() + " " + Message.inString + " "
						+ parser.currentPackageScope.errorName(),
						otherClass.errorName() + " " + Message.inString + " "
						+ otherClass.scope.errorName());
					return true;
				}
			}
		}

		return false;
	}

	void checkSyntheticFieldsInInnerClass(Parser parser,
										  MethodVariableSymbol localVar,
										  int thisStatementPos,
										  int thisExpressionPos,
										  int nextStatementPos)
	{
		/*-
		 * Reports an inner class that uses the local variable through a
		 * synthetic field while the variable is possibly not yet initialized
		 * at the position where the inner class is created.
		 */

		for (TypeSymbolList tsl = cd.innerClassList; tsl != null; tsl = tsl.next)
		{
			InnerClassSymbol innerClass = (InnerClassSymbol) tsl.typeSymbol;
			boolean variablePossiblyNotInitialized = false;

			// An anonymous class in the same statement and scope as the variable, created before
			// the next statement (or with no next statement), is treated as possibly seeing the
			// variable before it is set. So is any inner class that comes before the expression.
			if ((thisStatementPos == thisExpressionPos)
				&& innerClass.isAnonymousInnerClass()
				&& (innerClass.scope == localVar.scope) && ((innerClass.pos < nextStatementPos)
					|| (nextStatementPos <= 0)))
			{
				variablePossiblyNotInitialized = true;
			}
			else if (innerClass.pos < thisExpressionPos)
			{
				variablePossiblyNotInitialized = true;
			}

			if (variablePossiblyNotInitialized && innerClass.isInnerClass(parser.currentMethodSymbol)
				&& innerClass.scope.isSubScopeOf(localVar.scope)
				&& (parser.lookupSyntheticFieldForLocalInInnerClass(innerClass, localVar) != null))
			{
				parser.error(Message.errorNotInitialized,
							 innerClass.pos, localVar.isErroneous(),
							 localVar.errorName());
			}
			// Recurses so that classes nested inside inner classes are checked against the same
			// variable.
			innerClass.checkSyntheticFieldsInInnerClass(parser, localVar,
				thisStatementPos, thisExpressionPos,
				nextStatementPos);
		}
	}

	char[] getClassSignature()
	{
		StringBuffer sb = new StringBuffer();

		TypeParameterList tpl = this.cd.getTypeParameterList();
		if (tpl != null)
		{
			tpl.getSignature(sb);
		}

		// Requires superClass to be set. The generic signature is the type parameters, then the
		// super class, then each interface, in that order.
		sb.append(this.superClass.getGenericSignature());

		ImplementationList list = this.implementationList;
		while (list != null)
		{
			sb.append(list.interfaceSymbol.getGenericSignature());
			list = list.next;
		}

		return sb.toString().toCharArray();
	}

	void addNameReference(Parser parser, Symbol symbol, int pos)
	{
		if (symbol.isSynthetic()
			|| ((symbol instanceof MethodSymbol) &&
			((MethodSymbol) symbol).isGenerated()))
		{
			return;
		}
		addNameReference(parser, symbol, pos, false);
	}

	void addNameDeclaration(Parser parser, Symbol symbol, int pos)
	{
		if (symbol.isSynthetic()
			|| ((symbol instanceof MethodSymbol) &&
			((MethodSymbol) symbol).isGenerated()))
		{
			return;
		}
		addNameReference(parser, symbol, pos, true);
	}

	void addSuperReference(Parser parser, ClassSymbol symbol, ClassSymbol superSymbol)
	{
		if (superSymbol.getClassSymbol() != parser.javaLangObjectSymbol)
			parser.depInfo.addSuperRelation(symbol.getClassSymbol(), superSymbol.getClassSymbol());
	}

	void addImplementsReference(Parser parser, ClassSymbol symbol, ClassSymbol interfaceSymbol)
	{
		parser.depInfo.addImplementsRelation(symbol.getClassSymbol(), interfaceSymbol.getClassSymbol());
	}

	private void addNameReference(Parser parser, Symbol symbol, int pos,
								  boolean isDeclaration)
	{
		// References are recorded only when enabled and only for real source positions. Position 0
		// is skipped.
		if (parser.options.addNameReferences && (pos > 0))
		{
			if (symbol.kind == 2)
			{
				if (isDeclaration)
					parser.depInfo.addFieldDeclaration(this, (FieldSymbol) symbol, pos);
				else
					parser.depInfo.addFieldReference(this, (FieldSymbol) symbol, pos);
			}
			else if (symbol.kind == 8)
			{
				if (isDeclaration)
					parser.depInfo.addMethodDeclaration(this, (MethodSymbol) symbol, pos);
				else
					parser.depInfo.addMethodReference(this, (MethodSymbol) symbol, pos);
			}
			else if (symbol.kind == 32)
			{
				TypeSymbol typeSymbol = ((TypeSymbol) symbol);

				// An array type is recorded as its element type. Each type argument of a
				// parameterized class is recorded at its own position.
				if (typeSymbol.isArrayType())
					typeSymbol = ((ArraySymbol) typeSymbol).baseType;

				if (typeSymbol.isClass())
				{
					ClassSymbol classSymbol = (ClassSymbol) typeSymbol;

					if (isDeclaration)
						parser.depInfo.addTypeDeclaration(this, classSymbol.getClassSymbol(), pos);
					else
						parser.depInfo.addTypeReference(this, classSymbol.getClassSymbol(), pos);

					ParameterizedClassSymbol pcs;

					if (classSymbol.isParameterizedClass())
					{
						pcs = (ParameterizedClassSymbol) classSymbol;

						TypeVariableList tvl = pcs.typeVariableList;

						while (tvl != null)
						{
							Symbol tvlSymbol = tvl.typeVariable.refSymbol;

							if (tvlSymbol != null)
								addNameReference(parser, tvlSymbol, tvl.typeVariable.pos);
							tvl = tvl.next;
						}
					}
				}
			}
		}
	}

	// Class data for compiled Symbols
	static final class CompiledClassData
	{
		int tpos; // position of the class identifier
		ConstantPool constantPool; // constant pool of this class
		SourceFile sourceFile; // source file of the class
		MethodSymbol classInitializer; // class initializer
		MethodSymbol dynamicInitializer; // dynamic initializer used for constructors
		MethodSymbol classLoaderMethod; // methodSymbol for the class$ method
	}

	// Class data for standard RawClassSymbols
	static class ClassData
	{
		/**
		 * Null for classes that are not being compiled from source; every code path that uses
		 * cd.ccd expects a compiled class.
		 */
		CompiledClassData ccd; // Class data used only for compiled classes

		// Inner classes defined in this class
		TypeSymbolList innerClassList;

		// method symbol list
		MethodSymbol methodList;

		// field symbol list
		FieldSymbol fieldList;

		// The number of methods / fields of the class
		short methodCount;
		short fieldCount;

		// Method symbol table of the class
		MethodSymbol[] methodTable;

		char[] internalName;
		char[] signature;

		byte getAnnotationRetention()
		{
			assert false;
			return AnnotationClassData.RETENTION_SOURCE;
		}

		byte getAnnotationTarget()
		{
			assert false;
			return AnnotationClassData.TARGET_ANY;
		}

		TypeParameterList getTypeParameterList()
		{
			return null;
		}

		/**
		 * This is a shallow copy. Both ClassData objects then share the same lists, the method
		 * table and the cached name arrays.
		 */
		void copy(ClassData cd)
		{
			ccd = cd.ccd;
			innerClassList = cd.innerClassList;
			methodList = cd.methodList;
			fieldList = cd.fieldList;
			methodCount = cd.methodCount;
			fieldCount = cd.fieldCount;
			methodTable = cd.methodTable;
			internalName = cd.internalName;
			signature = cd.signature;
		}
	}

	/*
	 * Class data of a generic class.
	 */
	static final class GenericClassData
	extends ClassData
	{
		TypeParameterList typeParameterList; // local type parameter list

		GenericClassData(TypeParameterList typeParameterList)
		{
			this.typeParameterList = typeParameterList;
		}

		/**
		 * Turns loaded ClassData into generic data. typeParameterList stays null until it is set.
		 */
		GenericClassData(ClassData cd)
		{
			copy(cd);
		}

		TypeParameterList getTypeParameterList()
		{
			return typeParameterList;
		}
	}

	static final class AnnotationClassData
	extends ClassData
	{
		// A retention policy determines at what point an annotation is discarded
		static final byte RETENTION_SOURCE = 0; // Discard annotation
		static final byte RETENTION_CLASS = 1; // Default (Record in class file but ignore in VM)
		static final byte RETENTION_RUNTIME = 2; // Record in class but also make it accessible at run time

		// The element types of java.lang.annotation.Target
		static final byte TARGET_NONE = 0x0;
		static final byte TARGET_TYPE = 0x1;
		static final byte TARGET_FIELD = 0x2;
		static final byte TARGET_METHOD = 0x4;
		static final byte TARGET_PARAMETER = 0x8;
		static final byte TARGET_CONSTRUCTOR = 0x10;
		static final byte TARGET_LOCAL_VARIABLE = 0x20;
		static final byte TARGET_ANNOTATION_TYPE = 0x40;
		static final byte TARGET_PACKAGE = (byte) 0x80;
		static final byte TARGET_ANY = (byte) 0xff;

		// retention of the annotation class
		byte retention;
		byte target;

		AnnotationClassData()
		{
			// With no retention or target meta-annotation, an annotation type defaults to class
			// retention and any target.
			retention = RETENTION_CLASS;
			target = TARGET_ANY;
		}

		byte getAnnotationRetention()
		{
			return retention;
		}

		byte getAnnotationTarget()
		{
			return target;
		}
	}
}
