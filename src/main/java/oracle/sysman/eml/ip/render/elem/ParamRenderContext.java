/*
 * Extends the element render context with a parameter map and target list given by the caller.
 * getTargets turns the list into an array once and caches it, and setTargets replaces the list and
 * drops the cache so the next call rebuilds it.
 */
package oracle.sysman.eml.ip.render.elem;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.eml.ip.render.reg.IPElement;
import oracle.sysman.eml.ip.render.reg.IPReport;
import oracle.sysman.eml.ip.render.reg.IPTarget;

public class ParamRenderContext extends ElemRenderContext {
  public ParamRenderContext(ServletContext servletContext,
                            HttpServletRequest request,
                            HttpServletResponse response,
                            String reportID,
                            String elementID,
                            String versionID,
                            int renderMode,
                            IPReport report,
                            IPElement element,
                            HashMap params,
                            ArrayList targets)
  {
    super(servletContext, request, response,
          reportID, elementID, versionID,
          renderMode, report, element);
    // The map and list are kept by reference, so later changes made by the caller show through
    // getParameters and a not yet cached getTargets.
    m_params = params;
    m_targets = targets;
  }

  public IPTarget[] getTargets() {
    // A null or empty list gives null rather than an empty array.
    if((m_targets == null) || (m_targets.size() == 0))
      return null;
    // After the first call, the cached array is returned until setTargets clears it.
    if(m_targetCache != null) {
      return m_targetCache;
    }
    m_targetCache = new IPTarget[m_targets.size()];
    for(int i = 0; i < m_targets.size(); i++)
      m_targetCache[i] = (IPTarget)m_targets.get(i);
    return m_targetCache;
  }

  public void setTargets(IPTarget[] targets) {
    m_targets.clear();
    // Dropped before the early return, so an empty replacement also makes getTargets return null.
    m_targetCache = null;
    if((targets == null) || (targets.length == 0))
      return;
    for(int i = 0; i < targets.length; i++)
      m_targets.add(targets[i]);
  }

  public HashMap    getParameters() { return m_params; }

  private HashMap   m_params = null;
  private ArrayList m_targets = new ArrayList();
  private IPTarget[] m_targetCache = null;
}
