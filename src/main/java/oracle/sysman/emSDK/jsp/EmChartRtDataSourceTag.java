package oracle.sysman.emSDK.jsp;

import oracle.cabo.ui.MutableUINode;
import oracle.sysman.emSDK.chart.EmChartConstants;
import oracle.sysman.emSDK.chart.EmChartRtDataSourceBean;

/**
 * JSP tag for an EmChartRtDataSourceBean. It sets metric, connection and collection attributes as
 * strings or bindings; every value passes through unchanged to the bean.
 */
public class EmChartRtDataSourceTag extends EmChartDataSourceTag 
{
  /**
   * Set by createUINode; it stays null if construction throws.
   */
  protected EmChartRtDataSourceBean bean;

// UINodeTag overrides

  /**
   * This method is invoked to create the UINode instance for this tag.
   * @return The UINode.
   */
  protected MutableUINode createUINode() 
  {
    try
    {
      bean = new EmChartRtDataSourceBean();
      return bean;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return null;
    }
  }

// setters

  /**
   * Set the metricId.
   * @param value The String representation of the attribute.
   */
  public void setMetricId(
    String value)
  {
    setAttributeValue(EmChartConstants.METRICID_ATTR, String.class, value);
  }

  /**
   * Set the metricId expression.
   * @param value The String representation of the binding expression.
   *  This should be an EL expression.
   */
  public void setMetricIdBinding(
    String value)
  {
    setBoundAttributeValue(EmChartConstants.METRICID_ATTR, parseBinding("metricId", String.class, value));
  }

  /**
   * Set the metricContext expression.
   * @param value The String representation of the binding expression.
   *  This should be an EL expression.
   */
  public void setMetricContextBinding(
    String value)
  {
    // metricContext can only be supplied as a binding; there is no literal setter.
    setBoundAttributeValue(EmChartConstants.METRICCONTEXT_ATTR, parseBinding("metricContext", String.class, value));
  }

  /**
   * Set the username.
   * @param value The String representation of the attribute.
   */
  public void setUsername(
    String value)
  {
    setAttributeValue(EmChartConstants.USERNAME_ATTR, String.class, value);
  }

  /**
   * Set the username expression.
   * @param value The String representation of the binding expression.
   *  This should be an EL expression.
   */
  public void setUsernameBinding(
    String value)
  {
    setBoundAttributeValue(EmChartConstants.USERNAME_ATTR, parseBinding("username", String.class, value));
  }

  /**
   * Set the password.
   * @param value The String representation of the attribute.
   */
  public void setPassword(
    String value)
  {
    // A literal password is stored as written in the page source; the binding form lets the value
    // be resolved when rendering instead.
    setAttributeValue(EmChartConstants.PASSWORD_ATTR, String.class, value);
  }

  /**
   * Set the password expression.
   * @param value The String representation of the binding expression.
   *  This should be an EL expression.
   */
  public void setPasswordBinding(
    String value)
  {
    setBoundAttributeValue(EmChartConstants.PASSWORD_ATTR, parseBinding("password", String.class, value));
  }

  /**
   * Set the credentials.
   * @param value The String representation of the attribute.
   */
  public void setCredentials(
    String value)
  {
    setAttributeValue(EmChartConstants.CREDENTIALS_ATTR, String.class, value);
  }

  /**
   * Set the credentials expression.
   * @param value The String representation of the binding expression.
   *  This should be an EL expression.
   */
  public void setCredentialsBinding(
    String value)
  {
    // credentials, username and password are separate attributes, and this tag does not check
    // which combination is set.
    setBoundAttributeValue(EmChartConstants.CREDENTIALS_ATTR, parseBinding("credentials", String.class, value));
  }

  /**
   * Set the emdUrl.
   * @param value The String representation of the attribute.
   */
  public void setEmdUrl(
    String value)
  {
    setAttributeValue(EmChartConstants.EMDURL_ATTR, String.class, value);
  }

  /**
   * Set the emdUrl expression.
   * @param value The String representation of the binding expression.
   *  This should be an EL expression.
   */
  public void setEmdUrlBinding(
    String value)
  {
    setBoundAttributeValue(EmChartConstants.EMDURL_ATTR, parseBinding("emdUrl", String.class, value));
  }

  /**
   * Set the emdLocation.
   * @param value The String representation of the attribute.
   */
  public void setEmdLocation(
    String value)
  {
    setAttributeValue(EmChartConstants.EMDLOCATION_ATTR, String.class, value);
  }

  /**
   * Set the emdLocation expression.
   * @param value The String representation of the binding expression.
   *  This should be an EL expression.
   */
  public void setEmdLocationBinding(
    String value)
  {
    setBoundAttributeValue(EmChartConstants.EMDLOCATION_ATTR, parseBinding("emdLocation", String.class, value));
  }

  /**
   * Set the collectionInterval.
   * @param value The String representation of the attribute.
   */
  public void setCollectionInterval(
    String value)
  {
    // collectionInterval is passed on as a string; it is not parsed or range-checked here.
    setAttributeValue(EmChartConstants.COLLECTIONINTERVAL_ATTR, String.class, value);
  }

  /**
   * Set the collectionInterval expression.
   * @param value The String representation of the binding expression.
   *  This should be an EL expression.
   */
  public void setCollectionIntervalBinding(
    String value)
  {
    setBoundAttributeValue(EmChartConstants.COLLECTIONINTERVAL_ATTR, parseBinding("collectionInterval", String.class, value));
  }
}
