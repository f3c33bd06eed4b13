/**
 * Keeps the name given to the constructor and greets it as "Hello, " followed by the name.
 */
public class Greeter {
    private String name;
    public Greeter(String name) { this.name = name; }
    public String greet() { return "Hello, " + name; }
}
