/*
 * The tree folder that holds all workarea connection nodes. Its children come from the connections
 * manager the first time they are asked for. add accepts only DesignerWorkareaNode elements, and
 * getWorkarea finds a child by name.
 */
package oracle.apps.fnd.applxdf.casemig.wkarea.ide;

import java.util.Iterator;

import javax.swing.Icon;

import oracle.apps.fnd.applxdf.casemig.wkarea.Res;
import oracle.apps.fnd.applxdf.casemig.wkarea.images.Images;
import oracle.ide.model.Attributes;
import oracle.ide.model.Element;
import oracle.ide.model.ElementAttributes;
import oracle.javatools.icons.OracleIcons;

public class DesignerConnectionsNode extends DesignerSubjectFolder {
  private boolean mLoaded;
  private Icon mIcon;
  private DesignerConnectionsManager mManager;
  private Attributes mAttributes;

  private void initialize() {
    mLoaded = false;
    // The icon is set here, so the Images fallback in getIcon is used only if this lookup returned
    // null.
    mIcon = OracleIcons.getIcon("dbconn.png");
    mManager = DesignerConnectionsManager.getInstance();
    mAttributes =
        new ElementAttributes(ElementAttributes.CLOSEABLE | ElementAttributes.NAVIGABLE);
  }

  public DesignerConnectionsNode() {
    super(Res.getString(9));
    initialize();
  }

  @Override
  public Attributes getAttributes() {
    return mAttributes;
  }

  @Override
  public synchronized Iterator getChildren() {
    if (!mLoaded) {
      mLoaded = true;
      mManager.loadConfig(this);
    }
    return super.getChildren();
  }

  public Icon getIcon() {
    if (mIcon == null) {
      mIcon = Images.getConnections();
    }
    return mIcon;
  }

  @Override
  public boolean add(Element element) {
    if (!(element instanceof DesignerWorkareaNode))
      throw new IllegalArgumentException(Res.getString(29));
    return super.add(element);
  }

  /**
   * Asking for the children triggers the first load if needed. The search is linear and returns
   * null when no child has that name.
   */
  public DesignerWorkareaNode getWorkarea(String name) {
    DesignerWorkareaNode retval = null;
    Iterator iter = getChildren();
    while (iter.hasNext()) {
      DesignerWorkareaNode wan = (DesignerWorkareaNode)iter.next();
      if (wan.getName().equals(name)) {
        retval = wan;
        break;
      }
    }
    return retval;
  }
}
