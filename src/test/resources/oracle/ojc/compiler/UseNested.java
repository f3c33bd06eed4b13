/**
 * Creates a Tagged through a Nested<String> instance, sets its inherited item and its own tag, and
 * prints them. It then prints Tagged's generic superclass and the generic type of the field last.
 */
public class UseNested {
    public static Nested<String>.Tagged<Integer> last;

    public static void main(String[] args) throws Exception {
        last = new Nested<String>().new Tagged<Integer>();
        last.item = "nails";
        last.tag = 7;
        System.out.println(last.item + " " + last.tag);
        System.out.println(Nested.Tagged.class.getGenericSuperclass());
        System.out.println(UseNested.class.getField("last").getGenericType());
    }
}
