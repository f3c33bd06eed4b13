// Stand-in for the IDE's Attributes: the flags of an element.
package oracle.ide.model;

public class Attributes {
    private int flags;

    public Attributes() {
    }

    public Attributes(int flags) {
        this.flags = flags;
    }

    public boolean isSet(int flag) {
        return (flags & flag) == flag;
    }

    public void set(int flag) {
        flags |= flag;
    }

    public void unset(int flag) {
        flags &= ~flag;
    }
}
