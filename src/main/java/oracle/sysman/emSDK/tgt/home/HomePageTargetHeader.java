package oracle.sysman.emSDK.tgt.home;

import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * The header data of a target home page, kept in the session so that a refresh of the same
 * page and target need not read it again.
 */
class HomePageTargetHeader
{
  private static final String SESSION_KEY = HomePageTargetHeader.class.getName();

  String _name;
  String _type;
  String _hostName;
  String _displayName;
  int _currentStatus;

  /**
   * Whether this header is of the given target.
   */
  boolean equals(String name, String type)
  {
    return name != null && name.equals(_name) && type != null && type.equals(_type);
  }

  /**
   * The header cached for the page's file in this session, or null.
   */
  static HomePageTargetHeader getCachedTargetHeader(PageInfo page)
  {
    HttpSession session = page.getServletRequest().getSession(false);
    if (session == null)
      return null;
    return (HomePageTargetHeader)session.getAttribute(SESSION_KEY + "|" + page.getFileName());
  }

  static void setCachedTargetHeader(PageInfo page, HomePageTargetHeader header)
  {
    page.getServletRequest().getSession().setAttribute(SESSION_KEY + "|" + page.getFileName(),
                                                       header);
  }
}
