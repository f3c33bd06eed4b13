/*
 * Describes a small image drawn on a topology element, made of an image path, an action string, an
 * optional label and one of six position codes. The static paths name the expand, collapse and
 * availability status images under /sdk/images. Instances are plain holders, and the position is
 * not checked against the defined codes.
 */
package oracle.sysman.emSDK.topo;

public class Decoration
{

  /**
   * The position codes run from 0 to 5, from top left through end, but setPosition and the
   * constructors accept any int.
   */
  public static final int TOP_LEFT = 0;
  public static final int TOP = 1;
  public static final int TOP_RIGHT = 2;
  public static final int START = 3;
  public static final int CENTER = 4;
  public static final int END = 5;

  // expand/collapse decoration constants
  public static final String SDK_EXPAND_SVG = "/sdk/images/expand.svg";
  public static final String SDK_COLLAPSE_SVG = "/sdk/images/collapse.svg";

  // overlay status decoration constants
  public static final String SDK_AVAIL_STATUS_UP_SVG = "/sdk/images/up.svg";
  /**
   * The error and critical paths name the same image file, so these two statuses look identical.
   */
  public static final String SDK_AVAIL_STATUS_ERROR_SVG = "/sdk/images/critical.svg";
  public static final String SDK_AVAIL_STATUS_DOWN_SVG = "/sdk/images/down.svg";
  public static final String SDK_AVAIL_STATUS_BLACKOUT_SVG = "/sdk/images/blackout.svg";
  public static final String SDK_AVAIL_STATUS_UNREACHABLE_SVG = "/sdk/images/agent_unreachable.svg";
  public static final String SDK_AVAIL_STATUS_WARNING_SVG = "/sdk/images/warning.svg";
  public static final String SDK_AVAIL_STATUS_CRITICAL_SVG = "/sdk/images/critical.svg";
  /**
   * Shares its image with the unreachable status, so an agent-down overlay looks the same as an
   * unreachable one.
   */
  public static final String SDK_AVAIL_STATUS_AGENT_DOWN_SVG = "/sdk/images/agent_unreachable.svg";
  public static final String SDK_AVAIL_STATUS_UNKNOWN_SVG = "/sdk/images/unknown.svg";

  private String m_image;

  private String m_action;

  private String m_label;

  private int m_position;

  /**
   * Leaves every field unset, so the position defaults to TOP_LEFT (0) until setPosition is
   * called.
   */
  public Decoration()
  {
  }

  public Decoration(String image, String action, int position)
  {
    m_image = image;
    m_action = action;
    m_position = position;
  }

  public Decoration(String image, String action, String label, int position)
  {
    m_image = image;
    m_action = action;
    m_label = label;
    m_position = position;
  }

  public void setImage(String image)
  {
    m_image = image;
  }

  public String getImage()
  {
    return m_image;
  }

  public void setAction(String action)
  {
    m_action = action;
  }

  public String getAction()
  {
    return m_action;
  }

  public void setPosition(int position)
  {
    m_position = position;
  }

  public int getPosition()
  {
    return m_position;
  }

  public void setLabel(String label)
  {
    m_label = label;
  }

  public String getLabel()
  {
    return m_label;
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("Decoration: ");
    sb.append("image = " + m_image +
              " action = " + m_action +
              " position = " + m_position +
              " label = " + m_label);
    return sb.toString();
  }
}
