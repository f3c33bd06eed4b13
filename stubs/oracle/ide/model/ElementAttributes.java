// Stand-in for the IDE's ElementAttributes: the element flags a navigator reads.
package oracle.ide.model;

public class ElementAttributes extends Attributes {
    public static final int CLOSEABLE = 1;
    public static final int NAVIGABLE = 2;

    public ElementAttributes(int flags) {
        super(flags);
    }
}
