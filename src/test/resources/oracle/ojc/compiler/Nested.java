/**
 * A generic class with an inner class using T and a generic inner subclass of it.
 */
public class Nested<T> {
    public class Line {
        public T item;
    }
    public class Tagged<U> extends Nested<T>.Line {
        public U tag;
    }
}
