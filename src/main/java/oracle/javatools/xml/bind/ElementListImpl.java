/*
 * Presents the child elements of a context element that match one namespace URI, local name and
 * filter as a mutable list of typed proxies, or of plain strings when the bound type is String.
 * Each operation calls nodes() to query the matching children again rather than keeping its own
 * copy, so indices are positions among those children at call time. Changes go through inherited
 * insert, delete and set helpers. Each completed change is then reported to registered listeners
 * with the affected index range.
 */
package oracle.javatools.xml.bind;

import java.util.Iterator;

import javax.swing.event.EventListenerList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

class ElementListImpl extends BindingContext implements ElementList
{
    ElementListImpl( BindingContext bc, XMLBindingInfo info, ElementFilter filter )
    {
        super( bc );
        _info = info;
        // When true, each item is the text of its element rather than a proxy; see createProxy and
        // listExtractElementFromProxy.
        _isStringType = (info != null && info._propertyType == String.class );
        // A null filter is replaced by a default ElementFilter, so nodes() always passes a
        // non-null filter.
        _filter = ( filter != null ? filter : new ElementFilter() );
    }


    // ---  ElementList interface  ----------------------------------------------

    // Optional operation --
    // appends the specified element to the end of this list.
    public void add( Object obj )
    {
        // The type check runs before any DOM change, so a wrong type throws ClassCastException
        // with the document untouched.
        XMLBindingInfo info = checkArgType( obj );

        // create & insert a new element
        Element newElem = listExtractElementFromProxy( obj );
        insertElem( info, newElem );

        // notification
        if ( _elementListListeners != null )
        {
            // The notification treats the new element as the last matching child, so size() is
            // queried again after insertion: a list that had 3 items reports index 3. The null
            // check avoids that extra query when nobody listens.
            int index = size() - 1;
            fireElementsAdded( index, index );
        }
    }

    // Optional operation --
    // inserts the specified element at the specified position in this list.
    public void add( int index, Object obj )
    {
        NodeList nodes = nodes(); // lots of overhead in nodes()...
        int n = nodes.getLength();
        // An index equal to the length means append: with 3 items, index 3 delegates to add(obj)
        // and index 4 throws.
        if ( index >= 0 && index <= n )
        {
            if ( index == n )
                add( obj ); // insert at end
            else
            {
                // Called only for its type check; the returned info is not needed on this path.
                checkArgType( obj );
                Element newElem = listExtractElementFromProxy( obj );
                Element curElem = ((Element)nodes.item(index));
                insertElement( newElem, curElem );
                // Listeners are told the new element occupies index, with later items shifted up
                // by one.
                fireElementsAdded( index, index );
            }
        }
        else
            throw new IndexOutOfBoundsException();
    }

    // Client-specific operation --
    // adds specified listener to this list.
    public void addElementListListener( ElementListListener listener )
    {
        // Created lazily; while it is null, every fire method returns at once.
        if ( _elementListListeners == null )
            _elementListListeners = new EventListenerList();
        _elementListListeners.add( ElementListListener.class, listener );
    }

    // Optional operation --
    // removes all of the elements from this list.
    public void clear()
    {
        NodeList nodes = nodes(); // lots of overhead in nodes()...
        int n = nodes.getLength();
        for ( int i = 0; i < n; ++i )
            deleteElement( (Element)nodes.item( i ) );
        // One removal event covers the whole range 0..n-1 after all deletions, and an already
        // empty list fires none.
        if ( n > 0 )
            fireElementsRemoved( 0, n-1 );
    }

    // Optional operation --
    // creates a new element that can be added to this list.
    public Object createElement()
    {
        return callCreateImpl( _info );
    }

    // Optional operation --
    // returns a Class representing elements in this list.
    public Class elementType()
    {
        return _info._propertyType;
    }

    // Returns the element at the specified position in this list.
    public Object get( int index )
    {
        // Both bounds are checked so that a bad index raises IndexOutOfBoundsException rather than
        // passing a missing element to createProxy.
        if ( index < 0 )
            throw new IndexOutOfBoundsException();
        NodeList nodes = nodes();
        if ( index >= nodes.getLength() )
            throw new IndexOutOfBoundsException();

        // create proxy
        Element elem = (Element)nodes.item( index );
        // Each call builds a fresh proxy or string for the element.
        return createProxy( elem );
    }

    // Returns true if this list contains no elements.
    public boolean isEmpty()
    {
        return ( size() == 0 );
    }

    // Returns an iterator over the elements in this list.
    public Iterator iterator()
    {
        // This NodeList is used for the iterator's whole life, and its length is read once when
        // the iterator is built.
        final NodeList nodes = nodes();
        return new Iterator()
        {
            private void initFields()
            {
                _n = nodes.getLength();
                _i = 0;
                _removeCount = 0;
            }

            public boolean hasNext()
            {
                return ( _i < _n );
            }

            public Object next()
            {
                _elem = (Element)nodes.item( _i++ );
                _itemProxy = createProxy( _elem );
                return _itemProxy;
            }

            public void remove()
            {
                if ( _elem == null )
                    throw new IllegalStateException();
                try
                {
                    // The reported index accounts for _i already being past the element and for
                    // each earlier removal shifting later items down. For example, with four
                    // items, next three times gives _i=3, and remove reports 3-1=2. One more next
                    // gives _i=4, and remove reports 4-2=2, where that fourth item now sits.
                    removeImpl( _elem, _itemProxy, _i-(++_removeCount) );
                }
                finally
                {
                    // Cleared even if removal fails, so a second remove without next always throws
                    // IllegalStateException.
                    _elem = null;
                    _itemProxy = null;
                }
            }

            { initFields(); }

            // _n is the fixed item count, _i the next position in the captured list, and
            // _removeCount the removals made so far.
            private int _n;
            private int _i;
            private int _removeCount;
            private Element _elem;
            private Object _itemProxy;
        };
    }

    // Optional operation --
    // removes the element at the specified position in this list.
    public Object remove( int index )
    {
        // A NodeList following the DOM contract returns null for an out-of-range index, which is
        // turned into IndexOutOfBoundsException here.
        Element elem = (Element)nodes().item( index ); // lots of overhead in nodes()...
        if ( elem == null )
            throw new IndexOutOfBoundsException();
        // The proxy is built before deletion so the caller receives a handle on the removed
        // element.
        return removeImpl( elem, createProxy( elem ), index );
    }

    // Client-specific operation --
    // removes specified listener from this list.
    public void removeElementListListener( ElementListListener listener )
    {
        if ( _elementListListeners != null )
            _elementListListeners.remove( ElementListListener.class, listener );
    }

    // Optional operation --
    // replaces the element at the specified position in this list
    // with the specified element.
    public Object set( int index, Object obj )
    {
        Element curElem = (Element)nodes().item( index ); // lots of overhead in nodes()...
        if ( curElem == null )
            throw new IndexOutOfBoundsException();

        // Bounds are checked before the type, so a bad index wins over a wrong-typed argument.
        XMLBindingInfo info = checkArgType( obj );

        // extract new element & replace
        Element newElem = listExtractElementFromProxy( obj );

        setElement( newElem, curElem, info );
        fireElementsChanged( index, index );

        // Wraps curElem, the element that held index before setElement ran, not the new one.
        return createProxy( curElem );
    }

    // Returns the number of elements in this list.
    public int size()
    {
        // Every call costs a full query, and isEmpty and add's notification depend on it.
        return nodes().getLength();
    }


    // ---  Implementation  -----------------------------------------------------

    final ElementFilter getElementFilter()
    {
        return _filter;
    }

    NodeList nodes()
    {
        // Matches children of the inherited context element by the binding's namespace URI and
        // local name, narrowed further by the filter.
        return getChildrenByQName( _contextElem, _info._nsURI, _info._localName, getElementFilter() );
    }

    Object callCreateImpl( XMLBindingInfo info )
    {
        // The binding's property type is the class passed to the two-argument creation helper.
        return callCreateImpl( info, info._propertyType );
    }

    private Object removeImpl( Element elem, Object itemProxy, int index )
    {
        // Deletion runs before the event, so listeners see a list that no longer holds the
        // element.
        deleteElement( elem );
        fireElementsRemoved( index, index );
        return itemProxy;
    }

    XMLBindingInfo checkArgType( Object arg )
    {
        // isAssignableFrom accepts subclasses and implementations of the property type, and a null
        // arg throws NullPointerException from getClass.
        if ( _info._propertyType.isAssignableFrom( arg.getClass() ) )
            return _info;

        throw new ClassCastException( "Wrong type passed to ElementList." );
    }

    Object createProxy( Element elem )
    {
        return _isStringType ? getTextValue( elem ) : createProxy( elem, _info );
    }

    Object createProxy( Element elem, XMLBindingInfo info )
    {
        // The proxy is typed by the property class and by the binding info's own type value.
        return createProxy( elem, info._propertyType, info.getType() );
    }

    private Element listExtractElementFromProxy( Object obj )
    {
        if ( _isStringType )
        {
            // A String item becomes a new element named by the binding info, holding one text node
            // with obj.toString(). That node is created from the runtime's document so it can be
            // appended.
            Element newElem = createElement( _info );
            Text newText = _rt._document.createTextNode( obj.toString() );
            newElem.appendChild( newText );
            return newElem;
        }

        return extractElementFromProxy( obj );
    }

    private void fireElementsAdded( int start, int end )
    {
        if ( _elementListListeners == null )
            return;

        Object[] listeners = _elementListListeners.getListenerList();
        ElementListEvent event = null;

        // getListenerList holds class and listener pairs, so stepping back by 2 from the end
        // notifies the latest-added listener first. One event is built lazily and shared by all
        // listeners.
        for ( int i = listeners.length-2; i >= 0; i -= 2 )
        {
            if ( listeners[i] == ElementListListener.class )
            {
                if ( event == null )
                    event = new ElementListEvent( this, start, end );

                try
                {
                    ((ElementListListener)listeners[i+1]).elementsAdded( event );
                }
                catch ( Exception e )
                {
                    // A listener's exception is printed and swallowed, so the remaining listeners
                    // still run and the list change stands.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same lookup, ordering and exception handling as fireElementsAdded, calling elementsRemoved.
     */
    private void fireElementsRemoved( int start, int end )
    {
        if ( _elementListListeners == null )
            return;

        Object[] listeners = _elementListListeners.getListenerList();
        ElementListEvent event = null;

        for ( int i = listeners.length-2; i >= 0; i -= 2 )
        {
            if ( listeners[i] == ElementListListener.class )
            {
                if ( event == null )
                    event = new ElementListEvent( this, start, end );

                try
                {
                    ((ElementListListener)listeners[i+1]).elementsRemoved( event );
                }
                catch ( Exception e )
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same pattern again, calling elementsChanged.
     */
    private void fireElementsChanged( int start, int end )
    {
        if ( _elementListListeners == null )
            return;

        Object[] listeners = _elementListListeners.getListenerList();
        ElementListEvent event = null;

        for ( int i = listeners.length-2; i >= 0; i -= 2 )
        {
            if ( listeners[i] == ElementListListener.class )
            {
                if ( event == null )
                    event = new ElementListEvent( this, start, end );

                try
                {
                    ((ElementListListener)listeners[i+1]).elementsChanged( event );
                }
                catch ( Exception e )
                {
                    e.printStackTrace();
                }
            }
        }
    }


    // ---  Fields  -------------------------------------------------------------

    final XMLBindingInfo _info;

    private final boolean _isStringType;
    private final ElementFilter _filter;

    /**
     * Null until the first listener is added.
     */
    private EventListenerList _elementListListeners;
}
