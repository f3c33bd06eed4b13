/*
 * Holds two final references, compared part by part, with null equal only to null.
 */
package oracle.javatools.util;

/**
 * Two values held together.
 */
public class Pair<F, S> {
  public final F first;
  public final S second;

  public Pair(F first, S second) {
    this.first = first;
    this.second = second;
  }

  public F getFirst() {
    return first;
  }

  public S getSecond() {
    return second;
  }

  public boolean equals(Object o) {
    // A Pair of any type arguments can be compared.
    if (!(o instanceof Pair))
      return false;
    Pair<?, ?> that = (Pair<?, ?>)o;
    return (first == null ? that.first == null : first.equals(that.first)) &&
      (second == null ? that.second == null : second.equals(that.second));
  }

  public int hashCode() {
    // Agrees with equals: e.g. part hashes 1 and 2 give 33, and a null part counts as 0.
    return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
  }

  public String toString() {
    return "(" + first + ", " + second + ")";
  }
}
