/**
 * Counts i up from 1, skips 2 and stops once i passes 3, so it prints the greeting with 1 and with
 * 3.
 */
public class Hello {
    public static void main(String[] args) {
        Greeter g = new Greeter("world");
        int i = 0;
        while (true) {
            i++;
            if (i == 2) continue;
            if (i > 3) break;
            System.out.println(g.greet() + " " + i);
        }
    }
}
