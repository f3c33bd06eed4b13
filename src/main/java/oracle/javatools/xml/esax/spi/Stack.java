package oracle.javatools.xml.esax.spi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * A stack that allows null entries and can be walked from the top down or the bottom up.
 */
final class Stack {
  private final List<Object> _items = new ArrayList<Object>();

  void push(Object item) {
    _items.add(item);
  }

  Object pop() {
    return _items.remove(_items.size() - 1);
  }

  Object peek() {
    return _items.get(_items.size() - 1);
  }

  /** Replaces the top entry. */
  void replace(Object item) {
    _items.set(_items.size() - 1, item);
  }

  boolean isEmpty() {
    return _items.isEmpty();
  }

  /** @return the entries from the top down */
  Iterator iterator() {
    final ListIterator<Object> i = _items.listIterator(_items.size());
    return new Iterator() {
      public boolean hasNext() {
        return i.hasPrevious();
      }

      public Object next() {
        return i.previous();
      }

      public void remove() {
        throw new UnsupportedOperationException();
      }
    };
  }

  /** @return the entries from the bottom up */
  Iterator reverseIterator() {
    return new ArrayList<Object>(_items).iterator();
  }
}
