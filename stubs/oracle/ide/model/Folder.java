// Stand-in for the IDE's Folder: an element that holds other elements.
package oracle.ide.model;

public interface Folder extends Element {
    boolean add(Element e);

    boolean canAdd(Element e);

    boolean canRemove(Element e);

    boolean containsChild(Element e);

    boolean remove(Element e);

    void removeAll();

    int size();
}
