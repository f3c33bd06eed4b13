package oracle.javatools.controls;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.ComboBoxModel;

/**
 * A combo box model based on the simple list model.
 *
 * @see javax.swing.JComboBox
 * @see oracle.javatools.controls.SimpleListModel
 */
public final class SimpleComboBoxModel<T> extends SimpleListModel<T> implements ComboBoxModel
{

    public SimpleComboBoxModel()
    {
    }
    
    /**
     * Creates a SimpleComboBoxModel from the specified items.
     * @param items the source items.
     */
    public SimpleComboBoxModel(Collection<T> items)
    {
        // Copies the items, so later changes to the caller's collection do not reach the model.
        super(new ArrayList<T>(items));
    }
    
    /**
     * Takes the list as is, with no copy. sortedModel uses it on a list it has just built.
     */
    private SimpleComboBoxModel(List<T> items)
    {
        super(items);
    }
    
    /**
     * Returns a SimpleComboBoxModel, whose items are sorted, from the specified collection.
     * @param items a source collection.
     * @return a SimpleComboBoxModel, whose items are sorted.
     */
    public static <E extends Comparable> SimpleComboBoxModel<E> sortedModel(Collection<E> items)
    {
        List<E> itemList = new ArrayList<E>(items);
        // Sorts in natural order. A null or mutually incomparable element throws.
        Collections.sort(itemList);
        return new SimpleComboBoxModel<E>(itemList);
    }
    
    public void setSelectedItem(Object anItem)
    {
        // The item is not checked against the list. The -1,-1 range signals a selection change to
        // listeners.
        _selectedItem = (T)anItem;
        fireContentsChanged(this, -1, -1);
    }

    public Object getSelectedItem()
    {
        return _selectedItem;
    }
    
    private T _selectedItem;
}
