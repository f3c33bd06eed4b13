/*
 * Checks that the clone wizard's host search table is kept per session. Two sessions, each cloning
 * a software-library home of a different platform, render the table in turn. A row ticked from the
 * first session must then resolve to a host from that session's own results, not from the table
 * rendered last. The JDBC, request and session objects are JDK dynamic proxies. The connection
 * serves rows from HOSTS, keyed by the platform bound as the first query parameter.
 */
package oracle.sysman.eml.ecm.cloneHome;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BaseBajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.svc.EMServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;

import org.junit.Test;

/**
 * The clone wizard's host search table, drawn and ticked by users in their own sessions.
 */
public class SearchSelectHostDataTest
{
  // the repository's hosts per platform, as the host query gives them
  private static final Map<String, String[]> HOSTS = new HashMap<String, String[]>();

  /**
   * Builds a dynamic proxy of one interface and sends every call to the handler. The handlers here
   * return null for any method they don't mimic.
   */
  private static Object proxy(Class<?> type, java.lang.reflect.InvocationHandler h)
  {
    return Proxy.newProxyInstance(SearchSelectHostDataTest.class.getClassLoader(), new Class<?>[] { type }, h);
  }

  private static Connection connection()
  {
    // Only prepareStatement is served. Each statement records the string bound to parameter 1 as
    // its platform. Its result set then walks HOSTS for that platform: column 1 is the host name
    // and any other column a fixed home path.
    return (Connection) proxy(Connection.class, (c, cm, ca) -> {
      if (!cm.getName().equals("prepareStatement")) return null;
      // A one-element array so the lambda can write it. Each prepared statement keeps its own
      // platform.
      String[] platform = new String[1];
      return proxy(PreparedStatement.class, (s, sm, sa) -> {
        if (sm.getName().equals("setString") && (Integer) sa[0] == 1) platform[0] = (String) sa[1];
        if (!sm.getName().equals("executeQuery")) return null;
        // The cursor starts at -1 so the first next() moves to row 0. With two hosts, next()
        // returns true, true, then false.
        int[] row = { -1 };
        return proxy(ResultSet.class, (r, rm, ra) -> {
          if (rm.getName().equals("next")) return ++row[0] < HOSTS.get(platform[0]).length;
          if (rm.getName().equals("getString")) return (Integer) ra[0] == 1 ? HOSTS.get(platform[0])[row[0]] : "/u01/db";
          return null;
        });
      });
    });
  }

  private static HttpServletRequest request(HttpSession session)
  {
    // The request hands out the given session and an English locale; every other call returns
    // null.
    return (HttpServletRequest) proxy(HttpServletRequest.class, (p, m, a) -> {
      if (m.getName().equals("getSession")) return session;
      if (m.getName().equals("getLocale")) return Locale.ENGLISH;
      return null;
    });
  }

  // a user's session in the wizard, cloning a library home of the platform
  private static HttpSession session(String platform) throws Exception
  {
    // The map backs the proxied session, so an object stored by getHandle is found again on later
    // calls with the same session.
    HashMap<String, Object> attrs = new HashMap<String, Object>();
    HttpSession session = (HttpSession) proxy(HttpSession.class, (p, m, a) -> {
      if (m.getName().equals("getAttribute")) return attrs.get(a[0]);
      if (m.getName().equals("setAttribute")) attrs.put((String) a[0], a[1]);
      if (m.getName().equals("removeAttribute")) attrs.remove(a[0]);
      if (m.getName().equals("getServletContext")) return proxy(ServletContext.class, (c, cm, ca) -> null);
      return null;
    });
    // getHandle gives the session its CloneHomeObject. The source is set to a software-library
    // entry carrying the platform, which the host query is expected to bind as its first
    // parameter.
    CloneHomeObject cho = CloneHomeObject.getHandle(session);
    cho.setSourceType("SwLib");
    cho.setCloneFromSwLib(0, 1, "id", "1", "Linux", "64", "db", "", "", 0, 0, false, true, platform, "", "", "");
    return session;
  }

  private static void render(HttpSession session)
  {
    // Renders the results table through a rendering context built on the session's request. Any
    // status other than success fails the test.
    BaseBajaContext bc = new BaseBajaContext(null, null, request(session), null);
    DataObject data = SearchSelectHostData.populateResultsTable(new BajaRenderingContext(bc, new Page("ecm/cloneHome/cloneWiz_DB")),
                                                                null, null);
    assertEquals("success", data.selectValue(null, "status"));
  }

  @Test
  public void aHostTickedInOneSessionIsTheHostThatSessionDrewWhileAnotherDrewItsOwn() throws Exception
  {
    final Connection conn = connection();
    // Every getConnection call returns the same proxy connection, so all host queries read HOSTS.
    EMServiceUtil.setEMService(ConnectionService.class.getName(), new ConnectionService()
    {
      @Override
      public Connection getConnection(HttpServletRequest req)
      {
        return conn;
      }
    });
    // Platform 46 has two hosts and 226 has one. Rendering mine and then other leaves other's
    // one-row table as the latest drawn.
    HOSTS.put("46", new String[] { "db1.example.com", "db2.example.com" });
    HOSTS.put("226", new String[] { "win1.example.com" });
    HttpSession mine = session("46"), other = session("226");
    render(mine);
    render(other);

    // Form data for a two-row table shown from row 1, with index 1 ticked. In mine's results that
    // is db2; other's results have no second row.
    Map<String, String[]> ticked = new HashMap<String, String[]>();
    ticked.put("hostTable:length", new String[] { "2" });
    ticked.put("blockStart", new String[] { "1" });
    ticked.put("hostTable:selected:1", new String[] { "t" });
    ticked.put("hostNameLookup", new String[] { "" });
    SearchSelectHostHandler.doGo(new BaseBajaContext(null, null, request(mine), null), new Page("ecm/cloneHome/cloneWiz_DB"),
                                 new PageEvent("doGo", ticked));
    assertEquals(Arrays.asList("db2.example.com"), CloneHomeObject.getHandle(mine).getSelectedMultiHostList());
  }
}
