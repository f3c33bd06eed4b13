/*
 * Acts as the fallback page handler for paths that have no registered handler but have a .jsp or
 * .jsf file under the web application's real root. canHandle checks the file system once per path
 * and caches the answer. handleEvent records which file kind exists, preferring jsf.
 */
package oracle.sysman.emSDK.svlt;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;

import org.apache.log4j.Category;

class DummyPageHandler extends PageHandler
{
  /**
   * Maps each checked path to a Boolean. Entries are never removed, so a page file added or
   * deleted after its path was first checked is not noticed by this instance.
   */
  private HashMap handledMap = null;
  private ServletContext context = null;

  DummyPageHandler(ServletContext context)
  {
    handledMap = new HashMap();
    this.context = context;
  }

  /**
   * returns true if this handler expects to be able to deal with this page.
   */
  synchronized boolean canHandle(String path)
  {
    // A null here means the path has not been checked yet. Only then is the file system touched.
    Boolean checked = (Boolean)handledMap.get(path);
    String filename = path;
    String jsp  = null;
    String jsf  = null;

    if (checked == null)
    {
      // On platforms whose separator is not '/', such as '\', URL separators are converted first.
      if (File.separatorChar != '/')
         filename = filename.replace('/', File.separatorChar);

      String baseDir = context.getRealPath("/");
      // Avoids a doubled separator. A root of C:\app with path a/b gives C:\app\a\b, then
      // C:\app\a\b.jsp and C:\app\a\b.jsf.
      if (!baseDir.endsWith(File.separator))
        filename = baseDir + File.separator + filename;
      else
        filename = baseDir + filename;

      jsp  = filename + ".jsp";
      jsf  = filename + ".jsf";
      File filep = new File(jsp);
      File filef = new File(jsf);

      // Either file is enough for the path to count as handled.
      if (!filep.exists() && !filef.exists())
        checked = Boolean.FALSE;
      else
      {
        checked = Boolean.TRUE;

        if (m_log.isDebugEnabled())
          m_log.debug("DUMMYPAGEHANDLER: expected to handle: " + path);
      }

      handledMap.put(path, checked);
    }

    return checked.booleanValue();
  }

  protected PageForward prepareData(PageInfo pageInfo)
    throws IOException, ServletException
  {
    // Prepares no page data, so this handler only routes to the page file.
    return null;
  }

  protected PageForward handleEvent(PageInfo pageInfo)
    throws IOException, ServletException
  {
    // Keeps the superclass's forward unchanged; this override only adds the page type.
    PageForward pf = super.handleEvent(pageInfo);
    String filename = pageInfo.getPath();
    String jsp  = null;
    String jsf  = null;

    // Rebuilds the file name the same way canHandle does, but without caching.
    if (File.separatorChar != '/')
      filename = filename.replace('/', File.separatorChar);

    String baseDir = context.getRealPath("/");
    if (!baseDir.endsWith(File.separator))
      filename = baseDir + File.separator + filename;
    else
      filename = baseDir + filename;
    jsp  = filename + ".jsp";
    jsf  = filename + ".jsf";

    File filef = new File(jsf);

    // Checks jsf first, so it wins when both files exist. If neither exists, the type is left as
    // it was.
    if (filef.exists())
      pageInfo.setType("jsf");
    else
    {
      File filep = new File(jsp);
      if (filep.exists())
        pageInfo.setType("jsp");
    }

    return pf;
  }

  private static Category m_log = Category.getInstance("oracle.sysman.emSDK.svlt.DummyPageHandler");

}
