package oracle.ocvs;

/**
 * A key of a command's option map. Keys compare by identity, so a repeated option keeps one value
 * unless its key is cloned.
 */
public class OCVSOption implements Cloneable {
    /** The client acts on the option itself. */
    public static final int TYPE_CLIENT = 0;
    /** The option is sent as a Global_option request. */
    public static final int TYPE_GLOBAL = 1;
    /** The option is sent as an argument of the command, followed by its value if it has one. */
    public static final int TYPE_ARGUMENT = 2;

    private final String _name;
    private final int _type;

    /**
     * @param name the option as the server knows it, such as "-r"
     * @param type one of the TYPE_ constants
     */
    public OCVSOption(String name, int type) {
        _name = name;
        _type = type;
    }

    public String getName() {
        return _name;
    }

    public int getType() {
        return _type;
    }

    public Object clone() {
        return new OCVSOption(_name, _type);
    }
}
