package oracle.sysman.eml.ecm.inv;

import java.util.Vector;

/**
 * A panel on a deployment page: a header and a list of links.
 */
public interface DeploymentSection
{
  String getHeader();        // returns the header of a panel that is part of a deployment page
  /**
   * Elements are expected to be DSLink objects.
   */
  Vector getLinks();         // returns links that are part of a deployment page

  // simple inner class containing the textual definition of a link plus its destination
  class DSLink {
    private String m_sText;
    private String m_sDestination;

    /**
     * Both fields stay null until the setters are called.
     */
    public DSLink() {
    }
    public DSLink(String text, String destination) {
      m_sText = text;
      m_sDestination = destination;
    }

    public String getText() { return m_sText; }
    public String getDestination() { return m_sDestination; }
    public void setText(String text) { m_sText = text; }
    public void setDestination(String destination) { m_sDestination = destination; }
  }
}
