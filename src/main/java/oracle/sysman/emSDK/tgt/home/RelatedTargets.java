package oracle.sysman.emSDK.tgt.home;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * The targets related to the target of a home page, each a map of "name" and "type". When it
 * holds only the host, the home page shows the host's alerts; otherwise the alerts of the
 * composite's members.
 */
public class RelatedTargets
{
  private final PageInfo m_pageInfo;
  private final List m_targets = new ArrayList();
  private boolean m_hostOnly = false;

  public RelatedTargets(PageInfo pageInfo)
  {
    m_pageInfo = pageInfo;
  }

  public void addTarget(String name, String type)
  {
    Map m = new HashMap();
    m.put("name", name);
    m.put("type", type);
    m_targets.add(m);
  }

  public List getRelatedTargets()
  {
    return m_targets;
  }

  public boolean isHostOnly()
  {
    return m_hostOnly;
  }

  public void setHostOnly(boolean hostOnly)
  {
    m_hostOnly = hostOnly;
  }
}
