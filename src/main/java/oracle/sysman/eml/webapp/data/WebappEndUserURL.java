/*
 * Holds the end-user response figures for one URL. The total, server and database averages are
 * stored as given. Two further times are worked out by subtraction on each call rather than
 * stored, so they always follow the latest setter values. Incomplete hits and their time are kept
 * apart from the main averages.
 */
package oracle.sysman.eml.webapp.data;

public class WebappEndUserURL extends WebappURL
{
  /**
   * Only the URL is set here, through the parent's setURL, so every timing reads 0.0 until a
   * setter is called.
   */
  public WebappEndUserURL(String url)
  {
    setURL(url);
  }

  public void setAvgTime(double d)
  {
    avgTime = d;
  }

  public double getAvgTime()
  {
    return avgTime;
  }

  public double getAvgClientTime()
  {
    // Client time is the total minus the server time: a total of 3.0 and a server time of 1.2 give
    // 1.8. Nothing is checked, so a server time above the total gives a negative result.
    return avgTime - avgServerTime;
  }

  public void setAvgServerTime(double d)
  {
    avgServerTime = d;
  }

  public double getAvgServerTime()
  {
    return avgServerTime;
  }

  public void setAvgDatabaseTime(double d)
  {
    avgDatabaseTime = d;
  }

  public double getAvgDatabaseTime()
  {
    return avgDatabaseTime;
  }

  public double getAvgServerNonDBTime()
  {
    // Works the same way one level down: a server time of 1.2 and a database time of 0.5 leave 0.7
    // spent in the server outside the database.
    return avgServerTime - avgDatabaseTime;
  }

  public void setQueryString(String s)
  {
    queryString = s;
  }

  public String getQueryString()
  {
    return queryString;
  }

  public void setFullyQualifiedURL(String s)
  {
    fullyQualifiedURL = s;
  }

  public String getFullyQualifiedURL()
  {
    return fullyQualifiedURL;
  }

  public void setIncompleteHitCount(int ih)
  {
    incompleteHits = ih;
  }

  public int getIncompleteHitCount()
  {
    return incompleteHits;
  }

  public void setIncompleteAvgTime(double ilt)
  {
    incompleteLoadTime = ilt;
  }

  public double getIncompleteAvgTime()
  {
    return incompleteLoadTime;
  }

  public void setWebserverType(String wst)
  {
    webserverType = wst;
  }

  public String getWebserverType()
  {
    return webserverType;
  }

  private double avgTime;
  private double avgServerTime;
  private double avgDatabaseTime;
  private String queryString;
  private String fullyQualifiedURL;
  private int incompleteHits = 0;
  private double incompleteLoadTime = 0.0;
  private String webserverType;
}
