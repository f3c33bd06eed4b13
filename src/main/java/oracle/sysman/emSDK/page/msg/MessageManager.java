package oracle.sysman.emSDK.page.msg;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

/**
 * Holds the inter-page messages of one session. appendToURL stores a message and adds its id to
 * the URL of the next page as the "ipMsgID" parameter; that page peeks at or consumes it.
 */
public class MessageManager
{
  /** request parameter (or attribute) that carries a message id */
  public static final String MSG_ID_PARAM = "ipMsgID";

  private static final String SESSION_KEY = MessageManager.class.getName();

  private final Map m_messages = new HashMap();

  /** ids of messages that stay after being consumed */
  private final Map m_persistent = new HashMap();

  private long m_nextId = 1;

  private MessageManager()
  {
  }

  /**
   * The manager of the session, made on first use.
   */
  public static MessageManager getInstance(HttpSession session)
  {
    synchronized (session)
    {
      MessageManager mm = (MessageManager)session.getAttribute(SESSION_KEY);
      if (mm == null)
      {
        mm = new MessageManager();
        session.setAttribute(SESSION_KEY, mm);
      }
      return mm;
    }
  }

  public static MessageManager getInstance(HttpServletRequest request)
  {
    return getInstance(request.getSession());
  }

  /**
   * Stores the message and returns the URL with its id appended.
   */
  public String appendToURL(String url, InterPageMessage msg)
  {
    return appendToURL(url, msg, false);
  }

  /**
   * As appendToURL(url, msg); a persistent message is not removed when consumed, so a page that
   * reloads itself with the same URL finds it again.
   */
  public synchronized String appendToURL(String url, InterPageMessage msg, boolean persistent)
  {
    String id = Long.toString(m_nextId++) + "_" + Long.toString(System.currentTimeMillis(), 36);
    m_messages.put(id, msg);
    if (persistent)
      m_persistent.put(id, Boolean.TRUE);
    StringBuffer sb = new StringBuffer(url == null ? "" : url);
    sb.append(sb.indexOf("?") >= 0 ? '&' : '?');
    sb.append(MSG_ID_PARAM).append('=').append(id);
    return sb.toString();
  }

  /**
   * The message with the given id, left in place; null when there is none.
   */
  public synchronized InterPageMessage peekMessage(String id)
  {
    if (id == null)
      return null;
    return (InterPageMessage)m_messages.get(id);
  }

  private synchronized InterPageMessage consume(String id)
  {
    if (id == null)
      return null;
    InterPageMessage msg = (InterPageMessage)m_messages.get(id);
    if (msg != null && !m_persistent.containsKey(id))
      m_messages.remove(id);
    return msg;
  }

  private static String getMessageId(HttpServletRequest request)
  {
    String id = request.getParameter(MSG_ID_PARAM);
    if (id == null)
      id = (String)request.getAttribute(MSG_ID_PARAM);
    return id;
  }

  /**
   * The message named by the request's "ipMsgID", left in place.
   */
  public static InterPageMessage peekMessage(HttpServletRequest request)
  {
    return getInstance(request).peekMessage(getMessageId(request));
  }

  /**
   * The message named by the request's "ipMsgID", removed from the session unless it was stored
   * as persistent.
   */
  public static InterPageMessage consumeMessage(HttpServletRequest request)
  {
    return getInstance(request).consume(getMessageId(request));
  }

  /**
   * Drops the messages of a session that ends, first passing its end on to each body that listens for it (a
   * progress page's process, which releases what it holds).
   */
  public static void cleanup(HttpSessionEvent se)
  {
    HttpSession session = se.getSession();
    MessageManager mm;
    try
    {
      mm = (MessageManager)session.getAttribute(SESSION_KEY);
    }
    catch (IllegalStateException e)
    {
      return; // already invalidated
    }
    if (mm != null)
    {
      synchronized (mm)
      {
        for (Object msg : mm.m_messages.values())
          if (((InterPageMessage)msg).getBody() instanceof HttpSessionListener)
            ((HttpSessionListener)((InterPageMessage)msg).getBody()).sessionDestroyed(se);
        mm.m_messages.clear();
        mm.m_persistent.clear();
      }
    }
  }
}
