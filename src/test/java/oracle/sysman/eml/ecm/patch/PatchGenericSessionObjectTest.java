/*
 * Checks that PatchGenericSessionObject.getHandle keeps a separate object on each session. Another
 * session's calls must not change the new-context flag of this one.
 */
package oracle.sysman.eml.ecm.patch;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.HashMap;

import javax.servlet.http.HttpSession;

import org.junit.Test;

/**
 * The patch pages' object kept on each session.
 */
public class PatchGenericSessionObjectTest
{
  private static HttpSession session()
  {
    // The map backs a proxied session, so attributes set by getHandle come back on later
    // getAttribute calls.
    HashMap<String, Object> attrs = new HashMap<String, Object>();
    return (HttpSession) Proxy.newProxyInstance(HttpSession.class.getClassLoader(), new Class[] { HttpSession.class },
        (p, m, a) -> {
          if (m.getName().equals("getAttribute")) return attrs.get(a[0]);
          if (m.getName().equals("setAttribute")) attrs.put((String) a[0], a[1]);
          if (m.getName().equals("removeAttribute")) attrs.remove(a[0]);
          return null;
        });
  }

  @Test
  public void aSessionsNewObjectStaysNewWhileAnotherSessionReusesItsOwn() throws Exception
  {
    HttpSession other = session();
    // The first call creates other's object; the second call, after mine is made, finds it again.
    PatchGenericSessionObject.getHandle(other);
    PatchGenericSessionObject mine = PatchGenericSessionObject.getHandle(session());
    // another user's request that finds its session's object
    PatchGenericSessionObject.getHandle(other);
    // Another session reusing its own object must not clear mine's new-context flag.
    assertTrue(mine.isNewContext());
  }
}
