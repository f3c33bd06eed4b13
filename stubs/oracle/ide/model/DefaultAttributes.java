// Stand-in for the IDE's DefaultAttributes: the shared attributes of an element that has no flags.
package oracle.ide.model;

public class DefaultAttributes extends Attributes {
    public static final Attributes EMPTY_ATTRIBUTES = new DefaultAttributes();
}
