package oracle.javatools.controls;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractListModel;

public class SimpleListModel<T> extends AbstractListModel implements Iterable<T> {
	/**
	 * Creates a new model, instantiating a backing list.
	 */
	public SimpleListModel() {
		this(new ArrayList<T>());
	}

	/**
	 * Creates a model that acts as a wrapper for the supplied list. The actual supplied list is used
	 * as the backing storage for the model.
	 * 
	 * @param list A non-<tt>null</tt> list the model will delegate to.
	 * @throw NullPointerException if <tt>list</tt> is <tt>null</tt>.
	 */
	public SimpleListModel(final List<T> list) {
		if (list == null) {
			throw new NullPointerException("list is null");
		}
		m_delegate = list;
	}

	/**
	 * Returns a list facade on the underlying list that supports firing the notification events for
	 * all list changes.
	 */
	public List<T> asList() {
		return m_facade;
	}

	public int getSize() {
		return m_delegate.size();
	}

	@SuppressWarnings("unchecked")
	public T getElementAt(final int i) {
		// getElementAt must return the declared element type, so the value from the typed delegate
		// is cast back to T.
		return (T)m_delegate.get(i);
	}

	/**
	 * @return An iterator over the elements in the list. The iterator does not support
	 * <tt>list.remove()</tt>.
	 */
	public Iterator<T> iterator() {
		// Wrapped so that remove() on the iterator throws instead of changing the list without
		// firing an event.
		return Collections.unmodifiableList(m_delegate).iterator();
	}

	/**
	 * Adds all of elements to the end of the list and generates an appropriate event.
	 * 
	 * @param i
	 */
	public void addElements(final Iterator<T> i) {
		// Remembers the old end so a single interval event can cover every appended element;
		// nothing is fired when the iterator is empty.
		final int firstIndex = m_delegate.size();
		while (i.hasNext()) {
			m_delegate.add(i.next());
		}
		if (getSize() != firstIndex) {
			super.fireIntervalAdded(this, firstIndex, getSize() - 1);
		}
	}
	
	public void addElement(final T o) {
		asList().add(o);
	}
	
	/**
	 * Uses index - i because each earlier removal has shifted later positions down; removing by
	 * value takes the first equal element, so duplicate elements may remove the wrong one.
	 */
	private void removeIndicesSlow(final int[] indices) {
		for(int i=0; i<indices.length; i++) {
			int index = indices[i];
			T element = this.getElementAt(index - i);
			this.removeElement(element);
		}	
	}

	public void removeIndices(final int[] indices) {
		this.removeIndicesFast(indices);	
	}
	
	/**
	 * Removes in one pass and fires one interval event per contiguous run of indices rather than
	 * one per element.
	 */
	private void removeIndicesFast(final int[] indices) {
		if (indices.length == 0)
			return;
		int startRangeIndex = -1;
		int endRangeIndex = -1;

		int endOfLastRange = -1;
		for(int i=0; i<indices.length; i++) {
			int thisIndex = indices[i];
			if (i==0) {
				startRangeIndex = thisIndex;
			}

			// Each earlier removal shifts later elements down by one, so indices must be sorted
			// ascending and distinct; e.g. {2,3,7} removes delegate positions 2, 2 and 5.
			m_delegate.remove(thisIndex - i);

			if (endRangeIndex != -1){
				// A gap ends the current run; its event indices are shifted by the count already
				// removed, e.g. for {2,3,7} the run 2..3 is fired as 2..3 and then 7 is fired as
				// 5.
				if ((thisIndex - endRangeIndex) > 1) {
					int delta = endOfLastRange + 1;
					fireIntervalRemoved(this,startRangeIndex - delta ,endRangeIndex - delta );
					endOfLastRange = i - 1;
					startRangeIndex = thisIndex;
				}
			}

			endRangeIndex = thisIndex;
		}
		int delta = endOfLastRange + 1;
		fireIntervalRemoved(this,startRangeIndex - delta ,endRangeIndex - delta );
	}
	
	public void removeElement(final T o) {
		asList().remove(o);
	}

	public void removeAll() {
		asList().clear();
	}

	/**
	 * Indicates changes to the contents of the element at the specified index.
	 * 
	 * @param index
	 * @throws IndexOutOfBoundsException if <tt>index</tt> is out of bounds.
	 */
	public void changed(final int index) {
		checkBounds(index);
		super.fireContentsChanged(this, index, index);
	}

	private void checkBounds(final int index) {
		// An empty list has no valid index, so every index fails here.
		if (!(index >= 0 && index <= getSize() - 1))
			throw new IndexOutOfBoundsException("Index " + index + " must be between 0 and " + (getSize()-1));
	}

	/**
	 * Indicates changes to the contents of all elements in the list.
	 */
    public void changed() {
		if (getSize() == 0) {
			return;
		}
    	super.fireContentsChanged(this, 0, getSize()-1);
    }
    
	public void moveUp(final int index) {
		checkBounds(index);
		// The first element cannot move up; checkBounds has already rejected negatives.
		if (index <= 0) {
			return;
		}
		final T o;
		o = m_delegate.remove(index);
		// The removal is fired before the re-insert so listeners see each index while it is valid.
		super.fireIntervalRemoved(this, index, index);
		m_delegate.add(index-1,o);
		super.fireIntervalAdded(this, index-1, index-1);		
	}

	public void moveDown(final int index) {
		checkBounds(index);
		if (index == getSize()-1) {
			return;
		}
		final T o;
		o = m_delegate.remove(index);
		super.fireIntervalRemoved(this, index, index);
		m_delegate.add(index+1,o);
		super.fireIntervalAdded(this, index+1, index+1);
	}

	public void insertAt(final int index, final T o) {
		m_delegate.add(index,o);
		super.fireIntervalAdded(this, index, index);
	}
	
	private final List<T> m_delegate;
	/**
	 * Only set, add, remove, addAll and clear fire events; other inherited bulk operations go
	 * through these methods.
	 */
	private List<T> m_facade = new AbstractList<T>() {
		@Override
		public T get(int index) {
			return m_delegate.get(index);
		}

		public int size() {
			return m_delegate.size();
		}

		@Override
		public T set(int index, T element) {
			T ret = m_delegate.set(index, element);
			SimpleListModel.this.fireContentsChanged(SimpleListModel.this, index, index);
			return ret;
		}
		
		@Override
		public void add(int index, T element) {
			m_delegate.add(index, element);
			SimpleListModel.this.fireIntervalAdded(SimpleListModel.this, index, index);
		}
		
		@Override
		public T remove(int index) {
			T ret = m_delegate.remove(index);
			SimpleListModel.this.fireIntervalRemoved(SimpleListModel.this, index, index);
			return ret;
		}
		
		@Override
		public boolean addAll(Collection<? extends T> items) {
			if (items.isEmpty())
				return false;
			int lastIndex = size();
			boolean ret = m_delegate.addAll(items);
			SimpleListModel.this.fireIntervalAdded(SimpleListModel.this, lastIndex, size()-1);
			return ret;
		}

		@Override
		public void clear() {
			int size = size();
			if (size == 0) return;
			// The delegate is cleared directly so that only the single range event is fired.
			m_delegate.clear();
			SimpleListModel.this.fireIntervalRemoved(SimpleListModel.this, 0, size-1);
		}
	};
}
