/*
 * Keeps the enumerations on a list whose end is the top; reading drains the top one, and exhausted
 * ones are dropped so the ones under them resume.
 */
package oracle.javatools.util;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Enumerates a stack of enumerations: the last one pushed first, then the ones under it.
 */
public class EnumerationStack<T> implements Enumeration<T> {
  private final List<Enumeration<T>> _stack = new ArrayList<Enumeration<T>>();

  public void push(Enumeration<T> enumeration) {
    _stack.add(enumeration);
  }

  /**
   * Pops exhausted enumerations as a side effect, so once it returns true the top one has an
   * element for nextElement.
   */
  public boolean hasMoreElements() {
    while (!_stack.isEmpty()) {
      if (_stack.get(_stack.size() - 1).hasMoreElements())
        return true;
      _stack.remove(_stack.size() - 1);
    }
    return false;
  }

  public T nextElement() {
    if (!hasMoreElements())
      throw new NoSuchElementException();
    return _stack.get(_stack.size() - 1).nextElement();
  }
}
