package oracle.sysman.eml.ecm.cloneHome;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.cloneHome.repaccess.CloneHomeSql;
import oracle.sysman.eml.ecm.cloneHome.util.CloneHomeResourceBundle;
import oracle.sysman.eml.ecm.util.TableDOL;
import oracle.sysman.eml.ecm.util.Trace;

/**
 * What the clone wizard's pages and the clone processors share: the help
 * topic of a wizard page, the product and version named by a home's product
 * list, and the source and destination prerequisite checks that the review
 * page runs again. The checks return their messages, joined, under ERRMSGS
 * (the key is absent when nothing failed).
 */
public class CloneHomeHandler
{
  private static final String S_ERRMSGS = "ERRMSGS";

  public static void setHelp(BajaContext context, Page page)
  {
    try
    {
      OnlineHelp.setCloneHomeHelpTopic(context, page);
    }
    catch (HelpNoTopicFoundException h)
    {
      Trace.println(h.getMessage());
    }
  }

  /**
   * The product list holds comma-separated entries "product version", e.g.
   * "Database 10.2.0.1.0". The first entry whose product the clone descriptor
   * supports at that version gives {product, version}; a list with none is
   * cloned as a Generic home.
   */
  public static String[] getProductAndVersion(XMLUtility xmlUtil, String products)
  {
    StringTokenizer st = new StringTokenizer(products == null ? "" : products, ",");
    while (st.hasMoreTokens())
    {
      String entry = st.nextToken().trim();
      int sep = entry.lastIndexOf(' ');
      if (sep <= 0)
        continue;
      String product = entry.substring(0, sep).trim();
      String version = entry.substring(sep + 1);
      if (xmlUtil.isProductVerSupported(product, version))
        return new String[] { product, version };
    }
    return new String[] { CloneConsts.S_PROD_GENERIC, CloneConsts.S_PROD_GENERIC_VERSION };
  }

  /**
   * Checks the source home again with the source settings: agent
   * compatibility, then the home's readability, the working directory and
   * its space. The sizes found are kept in the clone object, the messages in
   * the source.
   */
  public static HashMap checkSrcPrereq(CloneHomeObject cho, BajaContext context)
  {
    Locale locale = context.getLocaleContext().getLocale();
    ResourceBundle rb = ResourceBundle.getBundle(CloneHomeResourceBundle.class.getName(), locale);
    CloneFromObject cfo = cho.getCloneFrom();
    String loc = cfo.getLocation();
    String workingDir = cfo.getWorkingDir();
    ArrayList msgs = new ArrayList();

    checkAgent(rb, cfo.getEmdURL(), cho, msgs);
    ArrayList results = SourceEnvironment.checkPrerequisites(locale, cfo.getEmdURL(),
        cfo.getPlatform(), loc, cfo.getUsername(), cfo.getPassword(), cfo.getExcludeFiles(),
        workingDir);
    String errMsg = (String)results.get(SourceEnvironment.SourceItems.ERR_MSG);
    if (Integer.parseInt((String)results.get(SourceEnvironment.SourceItems.EXIT_VAL)) != 0)
    {
      if (errMsg.length() > 0)
        msgs.add(errMsg);
    }
    else
    {
      if (!Boolean.valueOf((String)results.get(SourceEnvironment.SourceItems.HOME_IS_READABLE)).booleanValue())
        msgs.add(MessageFormat.format(rb.getString("ERRMSG_HOMENOTREADABLE"),
            new Object[] { cfo.getUsername(), loc, loc, loc }));
      if (!Boolean.valueOf((String)results.get(SourceEnvironment.SourceItems.SCRATCH_IS_RW)).booleanValue())
        msgs.add(MessageFormat.format(rb.getString("ERRMSG_CANTWRITEWDIR"),
            new Object[] { workingDir, rb.getString("ERRMSG_SUBSTSOURCE") }));
      long spaceHome = Long.parseLong((String)results.get(SourceEnvironment.SourceItems.HOME_KB));
      long spaceArchive = Long.parseLong((String)results.get(SourceEnvironment.SourceItems.ARCHIVE_KB));
      long spaceWorkDir = Long.parseLong((String)results.get(SourceEnvironment.SourceItems.SCRATCH_FREE_KB));
      if (spaceWorkDir > 0 && spaceWorkDir < spaceArchive)
        msgs.add(MessageFormat.format(rb.getString("ERRMSG_INSUFSPACESOURCE"),
            new Object[] { workingDir, Long.toString((spaceArchive + 1023) / 1024) }));
      cho.setCloneHomeSpaceReq(spaceHome);
      cho.setCloneArchiveSpaceReq(spaceArchive);
      cho.setCloneSourceWorkDirAvailable(spaceWorkDir);
    }

    String messages = join(msgs);
    cfo.setMessages(messages);
    return toResult(messages);
  }

  /**
   * Checks the agent of destination row idx again and puts the messages in
   * that row of the destination table, keeping its space figures.
   */
  public static HashMap checkDestPrereq(CloneHomeObject cho, BajaContext context, DataObject dO,
                                        Connection conn, TableDOL destTableDOL, int idx)
    throws SQLException
  {
    ResourceBundle rb = ResourceBundle.getBundle(CloneHomeResourceBundle.class.getName(),
        context.getLocaleContext().getLocale());
    String host = (String)dO.selectValue(null, "host");
    ArrayList msgs = new ArrayList();
    checkAgent(rb, CloneHomeSql.getHostEmdURL(conn, host), cho, msgs);

    String messages = join(msgs);
    CloneHomeData.setSpaceData(destTableDOL, dO, idx, (String)dO.selectValue(null, "spaceHome"),
        (String)dO.selectValue(null, "spaceWorkDir"), messages);
    return toResult(messages);
  }

  private static void checkAgent(ResourceBundle rb, String emdURL, CloneHomeObject cho,
                                 ArrayList msgs)
  {
    try
    {
      if (!CloneValidator.isAgentCompatible(emdURL, cho))
        msgs.add(rb.getString("ERRMSG_AGENT_INCOMP"));
    }
    catch (CommException ce)
    {
      msgs.add(rb.getString("ERRMSG_AGENT_ERROR"));
    }
  }

  private static String join(ArrayList msgs)
  {
    StringBuffer buf = new StringBuffer();
    for (int i = 0; i < msgs.size(); i++)
    {
      if (i > 0)
        buf.append(' ');
      buf.append(msgs.get(i));
    }
    return buf.toString();
  }

  private static HashMap toResult(String messages)
  {
    HashMap result = new HashMap();
    if (messages.length() > 0)
      result.put(S_ERRMSGS, messages);
    return result;
  }
}
