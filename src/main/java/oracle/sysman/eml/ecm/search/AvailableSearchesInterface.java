package oracle.sysman.eml.ecm.search;

/**
 * This defines the interface which an object needs to implement in order to provide
 * the pull down label and the URL of a search to the "Available search
 * facility"
 *
 */

public interface AvailableSearchesInterface {

  /**
   * this obtains the URL of the search
   * @return String URL of the search
   */
  public String getURL();

  /**
   * this obtains the pulldown label of the search
   * @return String pulldown label of the search
   */
  public String getPullDownLabel();
}
