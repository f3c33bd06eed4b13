/**
 * Method f declares x as 1 and then increments it, with no semicolon between the two statements.
 */
public class Syntax {
    void f() {
        int x = 1
        x++;
    }
}
