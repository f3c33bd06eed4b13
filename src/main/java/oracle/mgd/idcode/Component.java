package oracle.mgd.idcode;

/**
 * A named part of a scheme's identifiers, collected by the Parser from the levels' required
 * parameters and the options' fields. The type tells whether field values are numbers or strings;
 * it stays null until a field gives it.
 */
public class Component {

  /** Kind of the values a component holds. */
  public enum Type { STRING, NUMBER }

  private String name;
  private Type type;

  public Component(String name) {
    this(name, null);
  }

  public Component(String name, Type type) {
    this.name = name;
    this.type = type;
  }

  public String getName() {
    return name;
  }

  public Type getType() {
    return type;
  }
}
