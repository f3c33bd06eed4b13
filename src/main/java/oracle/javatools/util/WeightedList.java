package oracle.javatools.util;

import java.util.ArrayList;
import java.util.List;

/**
 * A list kept in order of weight, lightest first; among equal weights the one added last with
 * addFirst comes first.
 */
public class WeightedList<T> {
  private final List<T> _items = new ArrayList<T>();
  private final List<Double> _weights = new ArrayList<Double>();

  public synchronized void addFirst(T item, double weight) {
    int i = 0;
    while (i < _weights.size() && _weights.get(i) < weight)
      i++;
    _items.add(i, item);
    _weights.add(i, weight);
  }

  public synchronized void remove(T item, double weight) {
    for (int i = 0; i < _items.size(); i++) {
      if (_items.get(i) == item && _weights.get(i) == weight) {
        _items.remove(i);
        _weights.remove(i);
        return;
      }
    }
  }

  public synchronized T get(int index) {
    return _items.get(index);
  }

  public synchronized int size() {
    return _items.size();
  }

  public synchronized boolean isEmpty() {
    return _items.isEmpty();
  }
}
