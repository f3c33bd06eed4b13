package oracle.sysman.emSDK.conf;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetsHandler;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.w3c.dom.NamedNodeMap;

/**
 * Installs targets into an agent's target list, the file sysman/emd/targets.xml of its home, at
 * install or clone time. listTargets names the agent home that addTarget and modifyTarget then
 * change.
 */
public class TargetInstaller
{
  private static final String TARGETS_FILE = "sysman" + File.separator + "emd" + File.separator
                                              + "targets.xml";

  private static File s_targetsFile = null;

  /**
   * The targets of the given type of the agent in <code>agentHome</code>, or null when it has
   * none.
   * @param fromAgent ask the running local agent (see EMDClient.setEmdConnParams) instead of
   *                  reading its targets file
   */
  public static synchronized TargetInstance[] listTargets(String type, String agentHome,
                                                          boolean fromAgent)
    throws Exception
  {
    s_targetsFile = new File(agentHome, TARGETS_FILE);
    TargetInstance[] all = fromAgent ? EMDClient.getLocalInstance().getAllTargets(false)
                                     : readTargets();
    Vector found = new Vector();
    for (int i = 0; i < all.length; i++)
    {
      if (type == null || type.equals(all[i].getType()))
        found.addElement(all[i]);
    }
    return found.isEmpty() ? null
                           : (TargetInstance[])found.toArray(new TargetInstance[found.size()]);
  }

  /**
   * Adds the target to the agent's targets file.
   * @exception Exception if the file holds a target of the same type and name
   */
  public static synchronized void addTarget(TargetInstance target) throws Exception
  {
    TargetInstance[] all = readTargets();
    if (indexOf(all, target) >= 0)
      throw new Exception("Target " + target.getName() + " (" + target.getType()
                          + ") already exists in " + s_targetsFile);
    TargetInstance[] added = new TargetInstance[all.length + 1];
    System.arraycopy(all, 0, added, 0, all.length);
    added[all.length] = target;
    writeTargets(added);
  }

  /**
   * Replaces the target of the same type and name in the agent's targets file.
   * @exception Exception if the file holds no such target
   */
  public static synchronized void modifyTarget(TargetInstance target) throws Exception
  {
    TargetInstance[] all = readTargets();
    int i = indexOf(all, target);
    if (i < 0)
      throw new Exception("Target " + target.getName() + " (" + target.getType()
                          + ") not found in " + s_targetsFile);
    all[i] = target;
    writeTargets(all);
  }

  private static int indexOf(TargetInstance[] all, TargetInstance target)
  {
    for (int i = 0; i < all.length; i++)
    {
      if (all[i].getType().equals(target.getType()) && all[i].getName().equals(target.getName()))
        return i;
    }
    return -1;
  }

  private static TargetInstance[] readTargets() throws Exception
  {
    if (s_targetsFile == null)
      throw new IllegalStateException("No agent home: call listTargets first");
    InputStream in = new FileInputStream(s_targetsFile);
    try
    {
      Vector v = TargetsHandler.parseTargetsFromStream(in);
      return (TargetInstance[])v.toArray(new TargetInstance[v.size()]);
    }
    finally
    {
      in.close();
    }
  }

  private static void writeTargets(TargetInstance[] targets) throws Exception
  {
    NamedNodeMap root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(s_targetsFile)
      .getDocumentElement().getAttributes();
    XmlPrintWriter pw = new XmlPrintWriter(new FileOutputStream(s_targetsFile));
    try
    {
      pw.print("<" + TargetsHandler.TAGNAME);
      for (int i = 0; i < root.getLength(); i++)
        pw.printAttr(root.item(i).getNodeName(), root.item(i).getNodeValue());
      pw.println('>');
      pw.indentIn();
      for (int i = 0; i < targets.length; i++)
        targets[i].printXml(pw);
      pw.indentOut();
      pw.endTag(TargetsHandler.TAGNAME);
    }
    finally
    {
      pw.close();
    }
    if (pw.checkError())
      throw new IOException("Cannot write " + s_targetsFile);
  }
}
