/**
 * Method f declares a String result but returns the int literal 42.
 */
public class Types {
    String f() {
        return 42;
    }
}
