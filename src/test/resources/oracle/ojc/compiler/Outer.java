/**
 * Prints the generic type of a static field whose type is an inner class of a parameterized outer
 * class.
 */
public class Outer<T> {
    public class Inner {
    }
    public static Outer<String>.Inner inner;

    public static void main(String[] args) throws Exception {
        System.out.println(Outer.class.getField("inner").getGenericType());
    }
}
