package oracle.javatools.jndi;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

/**
 * Binds and looks up objects in a naming context without checked exceptions.
 */
public final class Names {
  private Names() {
  }

  /** @return the object bound to the name, or null when none is */
  public static Object lookup(Context context, String name) {
    try {
      return context.lookup(name);
    } catch (NameNotFoundException e) {
      return null;
    } catch (NamingException e) {
      throw new IllegalStateException("lookup of " + name + " failed", e);
    }
  }

  /** Binds the object to the name, replacing what was bound to it. */
  public static void bind(Context context, String name, Object object) {
    try {
      context.rebind(name, object);
    } catch (NamingException e) {
      throw new IllegalStateException("binding of " + name + " failed", e);
    }
  }
}
