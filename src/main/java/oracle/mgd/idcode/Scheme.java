/*
 * Holds one identifier scheme: its levels, keyed by type so a later level of the same type
 * replaces an earlier one, and its components, keyed by name. addComponent keeps the first
 * component of a name, while replaceComponent overwrites it. matchLevel rejects a parameter list
 * naming another scheme, then returns a level whose matches accepts the identifier.
 */
package oracle.mgd.idcode;

import java.util.HashMap;
import java.util.Iterator;

/** A Scheme consists of one or more Level objects, keyed by level type, and the
 *  Component objects collected from them. It also determines which Level matches
 *  a given identifier.
 */
public class Scheme {

  public static final int TYPE_STRING = 1;
  public static final int TYPE_NUMBER = 2;

  public String name;
  public String optionKey;

  private HashMap levels;
  private HashMap components;

  public Scheme(String name, String optionKey) {
    components = new HashMap();
    this.name = name;
    this.optionKey = optionKey;
    levels = new HashMap();
  }

  public Iterator getLevels() {
    return levels.values().iterator();
  }

  public void addLevel(Level level) {
    levels.put(level.type, level);
  }

  public Level getLevel(String type) {
    return (Level) levels.get(type);
  }

  /**
   * Each key gets a leading comma and replaceFirst drops the first one, so types a and b give
   * "a,b" and no levels give an empty string; order follows HashMap iteration.
   */
  public String getLevelTypes() {
    String s = "";
    Iterator i = levels.keySet().iterator();
    while (i.hasNext()) {
      s += "," + i.next();
    }
    s = s.replaceFirst(",", "");
    return s;
  }

  public String getComponents() {
    String s = "";
    Iterator i = components.keySet().iterator();
    while (i.hasNext()) {
      s += "," + i.next();
    }
    s = s.replaceFirst(",", "");
    return s;
  }

  public void addComponent(Component component) {
    if (!components.keySet().contains(component.getName())) {
      components.put(component.getName(), component);
    }
  }

  public void replaceComponent(Component component) {
    components.remove(component.getName());
    components.put(component.getName(), component);
  }

  public Component getComponent(String name) {
    return (Component) components.get(name);
  }

  /**
   * Levels are tried in HashMap order, so when several match, which one is returned is not fixed;
   * null means another scheme was named or no level matched.
   */
  public Level matchLevel(String identifier, String parameterList) {
    HashMap map = IDCode.parseParameters(parameterList);
    if (map.get("scheme") != null && !map.get("scheme").equals(name)) { return null; }

    Iterator levelTypes = levels.keySet().iterator();
    while (levelTypes.hasNext()) {
      Level level = (Level) levels.get(levelTypes.next());
      if (level.matches(identifier)) { return level; }
    }
    return null;
  }

  public int levelCount() {
    return levels.size();
  }
}
