/*
 * Models reference types (classes, interfaces, arrays, type parameters and a single null type) and
 * answers the relation questions the compiler asks of them: assignment compatibility, cast
 * compatibility and return-type substitutability. The checks branch on whether each side is a type
 * parameter, class, interface or array, recursing on one-level-stripped component types for arrays
 * and on bounds for type parameters. The null-type singleton is built by initializeStatics and
 * cleared by releaseStatics, and the assignment and cast checks compare against it by identity, so
 * it must be initialized first. Cast checks at source level 150 or above also match the erased
 * supertypes of both sides to reject conflicting parameterizations.
 */
package oracle.ojc.compiler;

import java.util.Hashtable;
import java.util.Iterator;

class ReferenceTypeSymbol extends TypeSymbol
{
    /**
     * Shared type of the null literal; null before initializeStatics and after releaseStatics, and
     * recognised everywhere by reference identity rather than equalTo.
     */
    static ReferenceTypeSymbol nullTypeSymbol;

    ReferenceTypeSymbol( int pos, Identifier identifier,
                         byte typeClass, short access, Annotation annotation )
    {
        super( pos, identifier, typeClass, access, annotation );
    }

    boolean isReferenceType() { return true; }

    /**
     * The null type reports the name held by Identifier.javaLangObjectSignature instead of the
     * signature the superclass would compute for it.
     */
    char [] getSignature()
    {
        if( this == ReferenceTypeSymbol.nullTypeSymbol )
            return Identifier.javaLangObjectSignature.name;

        return super.getSignature();
    }

    static void initializeStatics()
    {
        // Builds the null type at position 0 with identifier "null", type class 10, access 1 and
        // no annotation.
        ReferenceTypeSymbol.nullTypeSymbol =
            new ReferenceTypeSymbol( 0, Identifier.getIdentifier( "null" ),
                                     (byte)10, (short)1, null );
    }

    static void releaseStatics()
    {
        ReferenceTypeSymbol.nullTypeSymbol = null;
    }

    /**
     * Decides whether a value of this type may be assigned to lType, with this as the source and
     * lType as the target; class targets are settled by isSuperclass or implementsInterface,
     * arrays by their components.
     */
    boolean isAssignmentCompatible( Parser parser,
                                    ReferenceTypeSymbol lType )
    {
        // The global conversion flag is turned off for the whole check, including recursive calls,
        // and the finally block restores the caller's value on every return path or exception.
        boolean save_doMethodTypeParameterConversion = ClassSymbol.doMethodTypeParameterConversion;
        ClassSymbol.doMethodTypeParameterConversion = false;
        
        try
        {
            if( isArrayType() && lType.isArrayType() )
            {
                ArraySymbol _this = (ArraySymbol)this;
                ArraySymbol array_lType = (ArraySymbol)lType;
                
                // getArrayType with dimension - 1 strips one array level; when either component is
                // primitive only identical components match, so int[] versus long[] is false,
                // while reference components recurse.
                TypeSymbol t1 = ArraySymbol.getArrayType( _this.baseType, _this.dimension - 1 );
                TypeSymbol t2 = ArraySymbol.getArrayType( array_lType.baseType, array_lType.dimension - 1 );
                
                if( t1.isPrimitiveType() || t2.isPrimitiveType() )
                    return ( t1 == t2 );
                else
                    return ( (ReferenceTypeSymbol)t1 ).isAssignmentCompatible
                        ( parser, (ReferenceTypeSymbol)t2 );
            }
            else if( equalTo( lType ) )
                return true;
            else if( this == nullTypeSymbol || lType == nullTypeSymbol )
                return true;
            
            // A type parameter is judged by its bound, which recurses until a non-parameter type
            // decides.
            if( isTypeParameter() )
            {
                TypeParameterSymbol _this = (TypeParameterSymbol)this;
                return _this.bound.isAssignmentCompatible( parser, lType );
            }
            else if( isClass() )
            {
                ClassSymbol _this = (ClassSymbol)this;
                // A non-interface class may go to a class target through isSuperclass or to an
                // interface target through implementsInterface, but never to an array target.
                if( !_this.isInterface() )
                {
                    if( lType.isClass() )
                    {
                        ClassSymbol _lType = (ClassSymbol)lType;
                        if( !_lType.isInterface() )
                            return _lType.isSuperclass( _this );
                        else
                            return _this.implementsInterface( _lType );
                    }
                    else
                    {
                        return false;
                    }
                }
                else
                {
                    // An interface source reaches a non-interface class target only when that
                    // target is Object, and reaches an array target never.
                    if( lType.isClass() )
                    {
                        ClassSymbol _lType = (ClassSymbol)lType;
                        if( !_lType.isInterface() )
                            return _lType.equalTo( parser.javaLangObjectSymbol );
                        else
                            return _this.implementsInterface( _lType );
                    }
                    else
                    {
                        return false;
                    }
                }
            }
            else
            {
                // An array source reaching here has a class target: only Object, or the Cloneable
                // and Serializable interfaces, accept it.
                if( lType.isClass() )
                {
                    ClassSymbol _lType = (ClassSymbol)lType;
                    if( !_lType.isInterface() )
                    {
                        return _lType.equalTo( parser.javaLangObjectSymbol );
                    }
                    else
                    {
                        return _lType.equalTo( parser.javaLangCloneableSymbol ) ||
                            _lType.equalTo( parser.javaIoSerializableSymbol );
                    }
                }
            }
            
            // Reached only by an array source whose target is neither a class nor an array.
            return false;
        }
        finally
        {
            ClassSymbol.doMethodTypeParameterConversion = save_doMethodTypeParameterConversion;
        }
    }

    /**
     * Decides whether this result type may stand where type is expected, comparing an erased form
     * of this when only this is a type parameter.
     */
    boolean isReturnSubstitutable( Parser parser,
                                   ReferenceTypeSymbol type )
    {
        ReferenceTypeSymbol result_type = this;
        // Erasure is applied only when this is a type parameter and type is not; two type
        // parameters are compared unerased.
        if( result_type.isTypeParameter() && !type.isTypeParameter() )
            result_type = (ReferenceTypeSymbol)result_type.eraseType(); 
        
        if( type.equalTo( result_type ) )
            return true;

        if( isClass() )
        {
            ClassSymbol result_type_class = (ClassSymbol)result_type;
            // A non-interface class result matches a class type through isSuperclass and matches
            // an interface or array type only when the result is Object.
            if( !result_type_class.isInterface() )
            {
                if( type.isClass() )
                {
                    ClassSymbol type_class = (ClassSymbol)type;
                    if( !type_class.isInterface() )
                        return result_type_class.isSuperclass( type_class );
                    else
                        return result_type_class.equalTo( parser.javaLangObjectSymbol );
                }
                else
                {
                    return result_type_class.equalTo( parser.javaLangObjectSymbol );
                }
            }
            else
            {
                // An interface result needs a class type that implements it, or for an array type
                // must itself be Cloneable or Serializable.
                if( type.isClass() )
                {
                    ClassSymbol type_class = (ClassSymbol)type;
                    return type_class.implementsInterface( result_type_class );
                }
                else
                {
                    return result_type_class.equalTo( parser.javaLangCloneableSymbol ) ||
                        result_type_class.equalTo( parser.javaIoSerializableSymbol );
                }
            }
        }
        else
        {
            // dimension > 0
            if( type.isClass() )
                return false;

            // Both sides are arrays here, so their one-level-stripped components are compared as
            // in isAssignmentCompatible, primitives by identity.
            ArraySymbol result_type_array = (ArraySymbol)result_type;
            ArraySymbol type_array = (ArraySymbol)type;
                
            TypeSymbol t1 = ArraySymbol.getArrayType( result_type_array.baseType, result_type_array.dimension - 1 );
            TypeSymbol t2 = ArraySymbol.getArrayType( type_array.baseType, type_array.dimension - 1 );
            if( t1.isPrimitiveType() || t2.isPrimitiveType() )
                return ( t1 == t2 );
            else
                return ( (ReferenceTypeSymbol)t1 ).isReturnSubstitutable
                    ( parser, (ReferenceTypeSymbol)t2 );
        }
    }

    //--------------------------------------------------

    static boolean compareMethods( MethodSymbol method1,
                                   MethodSymbol method2 )
    {
        // Methods match only with the same identifier object, the same argCount and equal argument
        // lists; otherwise false.
        if( method1.identifier != method2.identifier )
            return false;

        if( method1.argCount != method2.argCount )
            return false;

        // Two null lists count as equal, but a null list on one side only falls through to false.
        if( method1.argumentList != null && method2.argumentList != null )
            return method1.argumentList.equals( method2.argumentList );
        else if( method1.argumentList == method2.argumentList ) // null == null
            return true;

        return false;
    }

    /**
     * True when assertions are off for this class, so the check in checkInterfaces throws
     * AssertionError only when they are enabled.
     */
    private static final boolean assertionsDisabled = !ReferenceTypeSymbol.class.desiredAssertionStatus();

    private static boolean checkInterfaces( Parser parser,
                                            ClassSymbol _this, ClassSymbol _rType )
    {
        // Both arguments must be interfaces.
        if( !assertionsDisabled && !( _this.isInterface() && _rType.isInterface() ) )
            throw new AssertionError();
        
        MethodSymbol [] _thisMethods = _this.getClassSymbol().getMethodTable( parser );
        MethodSymbol [] _rTypeMethods = _rType.getClassSymbol().getMethodTable( parser );

        // For every method of _this not defined by Object, the first same-named, same-argument
        // method of _rType must have an equal result type; methods without a counterpart are
        // ignored.
        for( int i = _thisMethods.length; --i >= 0; )
        {
            MethodSymbol _thisMethod = _thisMethods[ i ];
            if( _thisMethod.definingClass == parser.javaLangObjectSymbol )
                continue;

            for( int j = _rTypeMethods.length; --j >= 0; )
            {
                MethodSymbol _rTypeMethod = _rTypeMethods[ j ];

                if( _rTypeMethod.definingClass == parser.javaLangObjectSymbol )
                    continue;
            
                if( compareMethods( _thisMethod, _rTypeMethod ) )
                {
                    if( !_thisMethod.resultType.equalTo( _rTypeMethod.resultType ) )
                        return false;

                    break;
                }
            }
        }

        return true;
    }
    
    /**
     * Decides whether this type may be cast to rType; identical types and the null type on either
     * side always pass.
     */
    boolean isCastCompatible( Parser parser,
                              ReferenceTypeSymbol rType )
    {
        if( equalTo( rType ) )
            return true;
        else if( this == nullTypeSymbol || rType == nullTypeSymbol )
            return true;

        if( isClass() )
        {
            ClassSymbol _this = (ClassSymbol)this;
            // A type parameter source is judged by its bound; a type parameter target is likewise
            // replaced by its bound below.
            if( _this.isTypeParameter() )
            {
                return ( (TypeParameterSymbol)this ).bound.isCastCompatible
                    ( parser, rType );
            }
            else if( !_this.isInterface() )
            {
                if( rType.isClass() )
                {
                    ClassSymbol _rType = (ClassSymbol)rType;
                    if( _rType.isTypeParameter() )
                    {
                        return isCastCompatible
                            ( parser, ( (TypeParameterSymbol)_rType ).bound );
                    }
                    else if( !_rType.isInterface() )
                    {
                        // Two non-interface classes must be related in one direction or the other,
                        // and even then fail if their shared generic supertypes are parameterized
                        // differently.
                        if( _rType.equalTo( _this ) ||
                            _rType.isSuperclass( _this ) ||
                            _this.isSuperclass( _rType ) )
                        {
                            if( hasDistinctParameterizedSupers( parser, _this, _rType ) )
                                return false;
                            
                            return true;
                        }
                        
                        return false;
                    }
                    else // _rType.isInterface()
                    {
                        // 0x10: final
                        if( ( _this.access & 0x10 ) == 0 )
                        {
                            // A non-final class might have a subclass implementing the interface,
                            // so the cast passes unless parameterizations conflict; a final class
                            // must implement it directly.
                            if( hasDistinctParameterizedSupers( parser, _this, _rType ) )
                                return false;
                            
                            return true;
                        }
                        else
                            return _this.implementsInterface( _rType );
                    }
                }
                else // rType.isArray()
                {
                    // Only Object can be cast to an array type from a non-interface class.
                    return _this.equalTo( parser.javaLangObjectSymbol );
                }
            }
            else // _this.isInterface()
            {
                if( rType.isClass() )
                {
                    ClassSymbol _rType = (ClassSymbol)rType;
                    // A non-final target class is first checked for conflicting parameterized
                    // supertypes shared with the interface.
                    if( ( _rType.access & 0x10 ) == 0 && hasDistinctParameterizedSupers( parser, _this, _rType ) )
                        return false;

                    if( !_rType.isInterface() )
                    {
                        if( ( _rType.access & 0x10 ) == 0 )
                            return true;
                        else
                            return _rType.implementsInterface( _this );
                    }
                    else
                    {
                        // Source level 1.5 and later.
                        if( parser.options.sourceJDKVersion >= 150 )
                        {
                            // At source level 150 or above an interface-to-interface cast follows
                            // the same final-class rule; below that, checkInterfaces rejects
                            // interfaces declaring same-signature methods with different result
                            // types.
                            if( ( _rType.access & 0x10 ) == 0 )
                                return true;
                            else
                                return _rType.implementsInterface( _this );
                        }
                        else
                        {
                            return checkInterfaces( parser, _this, _rType );
                        }
                    }
                }
                else // rType.isArray()
                {
                    // An interface can be cast to an array only when it is Cloneable or
                    // Serializable.
                    return _this.equalTo( parser.javaLangCloneableSymbol ) ||
                        _this.equalTo( parser.javaIoSerializableSymbol );
                }
            }
        }
        else // isArray()
        {
            if( rType.isClass() )
            {
                ClassSymbol _rType = (ClassSymbol)rType;
                if( _rType.isTypeParameter() )
                {
                    return isCastCompatible
                        ( parser, ( (TypeParameterSymbol)rType ).bound );
                }
                else if( !_rType.isInterface() )
                {
                    // An array casts to a non-interface class only when that class is Object, and
                    // to an interface only when it is Cloneable or Serializable.
                    return _rType.equalTo( parser.javaLangObjectSymbol );
                }
                else
                {
                    return _rType.equalTo( parser.javaLangCloneableSymbol ) ||
                        _rType.equalTo( parser.javaIoSerializableSymbol );
                }
            }
            else // rType.isArray()
            {
                // _this.dimension > 0
                // rType.dimension > 0
                
                ArraySymbol _this = (ArraySymbol)this;
                ArraySymbol _rType = (ArraySymbol)rType;
                
                // Both are arrays, so one-level-stripped components are compared: primitive
                // components must be identical, reference components recurse.
                TypeSymbol t1 = ArraySymbol.getArrayType( _this.baseType, _this.dimension - 1 );
                TypeSymbol t2 = ArraySymbol.getArrayType( _rType.baseType, _rType.dimension - 1 );
                if( t1.isPrimitiveType() || t2.isPrimitiveType() )
                    return ( t1 == t2 );
                else
                    return ( (ReferenceTypeSymbol)t1 ).isCastCompatible
                        ( parser, (ReferenceTypeSymbol)t2 );
            }
        }
    }

    /**
     * Maps every supertype of each side by its erasure, then for each erasure present in both maps
     * asks areDistinctParameterizedTypes; below source level 150 this always reports false.
     */
    private boolean hasDistinctParameterizedSupers
        ( Parser parser, ClassSymbol _this, ClassSymbol rType )
    {
        // JDK15
        if( parser.options.sourceJDKVersion >= 150 )
        {
            Hashtable head = new Hashtable();
            Hashtable hasht = new Hashtable();

            collectSupers( _this, head );
            collectSupers( rType, hasht );
            
            for( Iterator iter = head.keySet().iterator(); iter.hasNext(); )
            {
                TypeSymbol erased =
                    (TypeSymbol)iter.next();
                
                // An erased supertype missing from the other side's map cannot conflict and is
                // skipped.
                ClassSymbol rTypeSuper = (ClassSymbol)hasht.get( erased );
                if( rTypeSuper != null )
                {
                    ClassSymbol thisSuper = (ClassSymbol)head.get( erased );
                    if( ParameterizedClassSymbol.areDistinctParameterizedTypes
                        ( thisSuper, rTypeSuper ) )
                        return true;
                }
            }
        }
        
        return false;
    }

    private void collectSupers( ClassSymbol classSymbol,
                                Hashtable hasht )
    {
        // Walks the superclass chain starting with the class itself, recording each class and all
        // interfaces reachable from it; a later entry with the same erasure replaces an earlier
        // one.
        for( ; classSymbol != null;
             classSymbol = classSymbol.getSuperClassSymbol() )
        {
            hasht.put( classSymbol.eraseType(), classSymbol );
            collectInterfaces( classSymbol, hasht );
        }
    }

    private void collectInterfaces( ClassSymbol classSymbol,
                                    Hashtable hasht )
    {
        if( classSymbol != null )
        {
            // Recurses into each interface's own implementation list so inherited superinterfaces
            // are recorded too.
            for( ImplementationList impls = classSymbol.getImplementationList();
                 impls != null; impls = impls.next )
            {
                hasht.put( impls.interfaceSymbol.eraseType(), impls.interfaceSymbol );
                collectInterfaces( impls.interfaceSymbol, hasht );
            }
        }
    }
}
