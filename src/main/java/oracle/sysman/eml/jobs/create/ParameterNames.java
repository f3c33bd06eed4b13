package oracle.sysman.eml.jobs.create;

/**
 * Class to store the name values of the hidden
 * inputs to the parameter page components.
 */

public class ParameterNames
{
  /**
   * Names of hidden inputs shared by the parameter page components and the code that reads them
   * back.
   */
  public static final String SOURCE = "source";
  public static final String VALUE = "value";
  public static final String EVENT = "event";
  public static final String SELECTED = "selected";
  public static final String PAGE_NAME = "pageName";
}
