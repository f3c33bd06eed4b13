/*
 * Implements NodeList over an ArrayList that package code fills through add, keeping insertion
 * order. item delegates to ArrayList.get, so an out-of-range index throws
 * IndexOutOfBoundsException.
 */
package oracle.javatools.xml.bind;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

final
class NodeListImpl implements NodeList
{
    private void initFields()
    {
        _elems = new ArrayList();
    }

    void add( Element elem )
    {
        _elems.add( elem );
    }

    public int getLength()
    {
        return _elems.size();
    }

    public Node item( int index )
    {
        return (Node)_elems.get( index );
    }


    NodeListImpl()
    {
        initFields();
    }


    // ---  Fields  -------------------------------------------------------------

    private ArrayList _elems;
}
