package oracle.javatools.xml.bind;

import java.lang.reflect.Method;

/**
 * A binding can delegate to another through getChainedBinding(); lookups walk the chain until one
 * recognizes the method or element.
 */
public abstract class XMLBinding
{
    /**
     * Maps an XML element, represented by a local name in a namespace
     * (URI), to a (positive integer) index.
     */
    protected abstract int elem2intImpl( Class parentIntf, String nsURI, String localName );

    /**
     * Returns an XMLBindingInfo object representing the methods to be used in
     * accessing local content in the DOM representation of the content
     * accessed through a proxy object.
     *
     * @param parentIntf  the interface for the get/create/set method's parent class
     * @param methodName  the name of the get/create/set method
     * @param paramArray  the array containing the method's parameter(s)
     * @return XMLBindingInfo representing the local interface, or null if not recognized
     */
    protected abstract XMLBindingInfo getBindingInfo( Class parentIntf, String methodName, Object[] paramArray );

    /**
     * The utility methods interface.  A null return value implies that no
     * utility methods interface is supported for this XMLBinding (subclass).
     */
    protected Class getUtilClass()
    {
        return null;
    }

    /**
     * Returns the interface of the toplevel (Document) element associated with
     * this binding.
     */
    protected abstract Class getRootInterface();

    /**
     * Returns the next binding to consult when this binding does not
     * recognize a method or element; null ends the chain.
     */
    protected XMLBinding getChainedBinding()
    {
        return null;
    }

    protected void throwUnrecognizedElem( Class parentIntf, String nsURI, String localName )
    {
        throw new IllegalArgumentException( "Unrecognized parent-elem combination: "+parentIntf+" - "+localName+" in URI '"+nsURI+"'" );
    }

    // Chainable "mixin" method support:

    /**
     * Returns true if the element nsURI,name ranks at or after nsURI1,name1
     * and before nsURI2,name2 in the content model of p.
     */
    final boolean insertBetween( Class p, String nsURI1, String name1, String nsURI2, String name2, String nsURI, String name )
    {
        // A null name1 gives a lower bound of 0 and a null name2 gives Integer.MAX_VALUE, so a
        // missing neighbour leaves that side open.
        int n1 = elem2int( p, nsURI1, name1, true );
        int n2 = elem2int( p, nsURI2, name2, false );
        int n = elem2int( p, nsURI, name, false );
        // Half-open range [n1, n2): an element ranked equal to name1 qualifies, one equal to name2
        // does not.
        return n >= n1 && n < n2;
    }

    // helpers

    final int elem2int( Class p, String nsURI, String name, boolean flag )
    {
        // boundary condition support
        if ( name == null )
            return ( flag ? 0 : Integer.MAX_VALUE );

        // locate the boundary condition - comparable indices
        int index = 0;

        // The first binding in the chain to return a positive index wins; later bindings are not
        // asked.
        for ( XMLBinding binding = this; binding != null; binding = binding.getChainedBinding() )
        {
            index = binding.elem2intImpl( p, nsURI, name );
            if ( index > 0 )
                break;
        }

        // defensive programming
        if ( index <= 0 )
            System.err.println( "**** XMLBinding.elem2intImpl(..) returned non-positive index for interface '"+p+"' and XML element '"+name+"' in URI '"+nsURI+"'." );

        // return
        return index;
    }

    // --- XMLBindingInfo (implementation) locators -----------------------------

    protected static XMLBindingInfo getterElem( String name )
    {
        // Element factories pass 0 as the first argument and attribute factories pass 1.
        return new GetImpl( 0, name );
    }

    protected static XMLBindingInfo getterElemNS( String nsURI, String name )
    {
        return new GetImpl( 0, nsURI, name );
    }

    protected static XMLBindingInfo getterAttr( String name )
    {
        return new GetImpl( 1, name );
    }

    protected static XMLBindingInfo getterAttrNS( String nsURI, String name )
    {
        return new GetImpl( 1, nsURI, name );
    }

    protected static XMLBindingInfo setterElem( String name )
    {
        return new SetImpl( 0, name );
    }

    protected static XMLBindingInfo setterElemNS( String nsURI, String defaultPrefix, String name )
    {
        return new SetImpl( 0, nsURI, defaultPrefix, name );
    }

    protected static XMLBindingInfo setterAttr( String name )
    {
        return new SetImpl( 1, name );
    }

    protected static XMLBindingInfo setterAttrNS( String nsURI, String defaultPrefix, String name )
    {
        return new SetImpl( 1, nsURI, defaultPrefix, name );
    }

    protected static XMLBindingInfo listElems( String name, Class type )
    {
        // Non-NS variants pass null for both the namespace URI and the default prefix.
        return new GetListImpl( null, null, name, type, null );
    }

    protected static XMLBindingInfo listElemsNS( String nsURI, String defaultPrefix, String name, Class type )
    {
        return new GetListImpl( nsURI, defaultPrefix, name, type, null );
    }

    protected static XMLBindingInfo listElems( String name, Class type, ElementFilter filter )
    {
        return new GetListImpl( null, null, name, type, filter );
    }

    protected static XMLBindingInfo listElemsNS( String nsURI, String defaultPrefix, String name, Class type, ElementFilter filter )
    {
        return new GetListImpl( nsURI, defaultPrefix, name, type, filter );
    }

    protected static XMLBindingInfo listElems( XMLBindingInfo[] itemGettersSetters )
    {
        return new GetMixedListImpl( itemGettersSetters );
    }

    protected static XMLBindingInfo listItem( String name, Class ctrlType, int id )
    {
        return new ElementListItemImpl( null, name, ctrlType, id );
    }

    protected static XMLBindingInfo listItemNS( String nsURI, String name, Class ctrlType, int id )
    {
        return new ElementListItemImpl( nsURI, name, ctrlType, id );
    }

    protected static XMLBindingInfo createElem( String name )
    {
        return new CreateImpl( name );
    }

    protected static XMLBindingInfo createElemNS( String nsURI, String defaultPrefix, String name )
    {
        return new CreateImpl( nsURI, defaultPrefix, name );
    }

    protected static XMLBindingInfo getOrCreateElem( String name )
    {
        return new GetOrCreateImpl( name );
    }

    protected static XMLBindingInfo getOrCreateElemNS( String nsURI, String defaultPrefix, String name )
    {
        return new GetOrCreateImpl( nsURI, defaultPrefix, name );
    }

    protected static XMLBindingInfo utilMethod( Class utilClass )
    {
        return new UtilImpl( utilClass );
    }

    // ---  interface management / method <-> {XML, java class} mapping  --------

    final XMLBindingInfo getBindingInfo( Method method, Object[] args )
    {
        Class parentIntf = method.getDeclaringClass();
        String fullname = method.getName();

        //
        // The first binding in the chain that recognizes the method wins.
        //
        XMLBinding binding = this;
        XMLBindingInfo info = null;
        do
        {
            // Lookup uses the declaring interface and the method name; args are forwarded for
            // overload-specific decisions.
            info = binding.getBindingInfo( parentIntf, fullname, args );
            if ( info != null )
                break;

            binding = binding.getChainedBinding();
        }
        while ( binding != null );

        if ( info != null )
            return info.isBindingValid( method ) ? info : tryReturnUtilMethod( binding );

        // utility methods
        if ( parentIntf == Pcdata.class )
        {
            if ( fullname == "getPcdata" )
                return new GetPcdataImpl();

            if ( fullname == "setPcdata" )
                return new SetPcdataImpl();
        }
        else if ( parentIntf == ChoiceType.class && fullname == "type" )
            return new TypeImpl();
        else if ( parentIntf == Object.class )
            return new ObjectImpl();

        // not recognized
        return null;
    }

    private XMLBindingInfo tryReturnUtilMethod( XMLBinding binding )
    {
        if ( binding == null ) // no bindings recognized info
            binding = this;

        Class utilClass = binding.getUtilClass();
        // A null result makes ElementProxy throw UnsupportedOperationException for the call.
        return utilClass != null ? utilMethod( utilClass ) : null;
    }
}
