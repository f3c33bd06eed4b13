/*
 * Keeps the single registry of named workarea connection models in a map keyed by model name. The
 * map is persisted to connections.xml in the extension's system directory through Object2Dom.
 * getInstance tries to load that file on every call until a load succeeds; a forced load merges
 * the file again. The *WithNode methods keep the map and the connections tree in step and fire IDE
 * update messages, so the tree node comes from DesignerAddin.getConnectionsNode.
 */
package oracle.apps.fnd.applxdf.casemig.wkarea.ide;

import java.io.IOException;
import java.net.URL;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.apps.fnd.applxdf.casemig.wkarea.DesignerAddin;
import oracle.apps.fnd.applxdf.casemig.wkarea.Res;
import oracle.apps.fnd.applxdf.casemig.wkarea.db.DatabaseUtils;
import oracle.ide.Context;
import oracle.ide.ExtensionRegistry;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.ide.marshal.xml.Object2Dom;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.Assert;

public final class DesignerConnectionsManager {

  /**
     * Root tag for marshalled workarea connections
     */
  static final String ROOT_TAG = "connections";

  /**
     * Only instance
     */
  private static DesignerConnectionsManager sInstance;

  /**
     * xml file location
     */
  private static URL sFileURL;

  /**
     * Internal storage for workareas
     */
  private Map mCache;

  /**
     * true when workareas have been loaded from xml
     */
  private boolean mLoaded;

  /**
   * Creates the instance lazily. While no connections file has loaded, mLoaded stays false, so
   * every call checks the file again.
   */
  public static DesignerConnectionsManager getInstance() {
    if (sInstance == null) {
      sInstance = new DesignerConnectionsManager();
    }
    sInstance.loadWorkareas(false);
    return sInstance;
  }

  /**
   * The URL is computed once from the extension's system directory and then reused.
   */
  public static URL getConnectionsFileName() {
    if (sFileURL == null) {
      ExtensionRegistry er = ExtensionRegistry.getExtensionRegistry();
      URL dir = 
        er.getSystemDirectory("oracle.apps.fnd.applxdf");
      sFileURL = URLFactory.newURL(dir + "connections.xml");
    }
    return sFileURL;
  }

  private void initialize() {
    mCache = new HashMap();
  }

  private DesignerConnectionsManager() {
    initialize();
  }

  public synchronized void addWorkarea(DesignerWorkareaModel mod) {
    mCache.put(mod.getName(), mod);
  }

  public synchronized DesignerWorkareaModel removeWorkarea(String name) {
    return (DesignerWorkareaModel)mCache.remove(name);
  }

  /**
   * Both iterators are live views of the map, so adding or removing workareas while iterating
   * would break the iteration.
   */
  public Iterator getWorkareas() {
    return mCache.values().iterator();
  }

  public Iterator getWorkareaNames() {
    return mCache.keySet().iterator();
  }

  public DesignerWorkareaModel getWorkarea(String name) {
    return (DesignerWorkareaModel)mCache.get(name);
  }

  public boolean hasWorkarea(String name) {
    return mCache.containsKey(name);
  }

  /**
   * A duplicate name throws before anything changes. Otherwise the model is cached, wrapped in a
   * new node, added under the connections root, and a child-added event is fired.
   */
  public DesignerWorkareaNode addWorkareaWithNode(DesignerWorkareaModel model) {
    DesignerWorkareaNode wa = null;
    if (hasWorkarea(model.getName()))
      throw new IllegalArgumentException(Res.getString(28));
    addWorkarea(model);
    DesignerConnectionsNode root = DesignerAddin.getConnectionsNode();
    wa = new DesignerWorkareaNode(model);
    root.add(wa);
    UpdateMessage.fireChildAdded(root, wa);
    return wa;
  }

  /**
   * A failure to close the connection is only logged, so the cache entry and the tree node are
   * still removed.
   */
  public void removeWorkareaWithNode(DesignerWorkareaNode wan) {
    removeWorkarea(wan.getName());
    try {
      DatabaseUtils.closeConnection(wan.getModel());
    } catch (SQLException e) {
      Assert.println(e.getMessage());
    }
    DesignerConnectionsNode root = DesignerAddin.getConnectionsNode();
    root.remove(wan);
    UpdateMessage.fireChildRemoved(root, wan);
  }

  /**
   * An open node is closed and its connection released first. The map entry is then re-keyed: the
   * old name is removed and the model is stored under model.getName(), which is not necessarily
   * newName.
   */
  public void changeWorkareaOfNode(DesignerWorkareaNode wan, String newName, 
                                   DesignerWorkareaModel model) {
    if (wan.isOpen()) {
      try {
        DatabaseUtils.closeConnection(wan.getModel());
      } catch (SQLException e) {
        Assert.println(e.getMessage());
      }
      wan.close();
      UpdateMessage.fireObjectClosed(wan);
    }
    String oldName = wan.getName();
    wan.changeModel(model);
    wan.setName(newName);
    // Remove the entry under the name the node had before the change.
    removeWorkarea(oldName);
    addWorkarea(model);
    UpdateMessage.fireStructureChanged(wan);
  }

  /**
   * Example: "conn" is free, so it is returned as is. If "conn" is taken, there are no trailing
   * digits, so parsing "" throws, start stays 1, and "conn1", "conn2", and so on are tried. If
   * "conn3" is taken, base "conn" and start 3 give "conn4" when that name is free.
   */
  public String getUniqueValidName(String base) {
    String retval = null;
    String szBase = base;
    szBase = makeValidJavaName(szBase);
    if (mCache.containsKey(szBase)) {
      // find the start of the trailing digits
      int n;
      // makeValidJavaName guarantees the first character is an identifier start and so never a
      // digit. This scan therefore always stops at index 0 or later.
      for (n = szBase.length() - 1; 
           Character.isDigit(szBase.charAt(n)); n--);
      int start = 1;
      try {
        start = Integer.parseInt(szBase.substring(n + 1));
        szBase = szBase.substring(0, n + 1);
      } catch (NumberFormatException e) {
        Assert.println(e.getMessage());
      }
      for (int i = start; retval == null; i++) {
        if (!mCache.containsKey(szBase + i)) {
          retval = szBase + i;
        }
      }
    } else
      retval = szBase;
    return retval;
  }

  /**
   * Prefixes "_" when the first character cannot start an identifier. Every occurrence of each
   * invalid character is then replaced with '_', e.g. "my conn-1" becomes "my_conn_1". The length
   * never changes, so the index loop stays in range. An empty name fails at charAt(0).
   */
  String makeValidJavaName(String name) {
    String szName = name;
    if (!Character.isJavaIdentifierStart(szName.charAt(0))) {
      szName = "_" + szName;
    }
    for (int i = 0; i < szName.length(); i++) {
      if (!Character.isJavaIdentifierPart(szName.charAt(i))) {
        szName = szName.replace(szName.charAt(i), '_');
      }
    }
    return szName;
  }

  /**
   * Adds one new workarea node to the given folder for each cached model.
   */
  void loadConfig(DesignerConnectionsNode conns) {
    if (!mLoaded)
      loadWorkareas();
    Iterator iter = getWorkareaNames();
    while (iter.hasNext()) {
      String name = (String)iter.next();
      DesignerWorkareaNode wa = 
        new DesignerWorkareaNode((DesignerWorkareaModel)mCache.get(name));
      conns.add(wa);
    }
  }

  public void saveWorkareas() {
    saveWorkareas(getConnectionsFileName());
  }

  /**
   * Writes the whole map under the "connections" root tag. A null map writes nothing. An I/O
   * failure is logged and shown in a dialog instead of being thrown.
   */
  void saveWorkareas(URL fileURL) {
    if (mCache != null) {
      try {
        Object2Dom.newInstance().toDocument(mCache, ROOT_TAG, 
                                            fileURL);
      } catch (IOException ioe) {
        Assert.println(ioe.getMessage());
        ExceptionDialog.showExceptionDialog(Context.newIdeContext(), 
                                            ioe, 
                                            Res.getString(27));
      }
    }
  }

  /**
   * A missing file is silently skipped and leaves mLoaded false. A loaded map is merged into the
   * cache, so entries with the same name are replaced by the file's models.
   */
  void loadWorkareas(URL fileURL) {
    if (URLFileSystem.exists(fileURL)) {
      try {
        Map toAdd = 
          (HashMap)Object2Dom.newInstance().toObject(fileURL);
        Assert.println("loaded designer workarea config: " + fileURL);
        mLoaded = true;
        if (mCache == null) {
          mCache = toAdd;
        } else {
          mCache.putAll(toAdd);
        }
      } catch (IOException ioe) {
        Assert.println(ioe.getMessage());
        ExceptionDialog.showExceptionDialog(Context.newIdeContext(), 
                                            ioe, 
                                            Res.getString(26));
      }
    }
  }

  public void loadWorkareas() {
    loadWorkareas(false);
  }

  /**
   * force rereads the file even after a successful load and merges it over the current cache.
   */
  public void loadWorkareas(boolean force) {
    if (force || !mLoaded) {
      loadWorkareas(getConnectionsFileName());
    }
  }

}
