/*
 * Groups the page beans that make up a service availability page around one service, and tracks
 * which of its three disclosable sections are shown. The constructor rejects a null service and
 * then builds the tests, beacons, system association and availability page beans from it. Each of
 * these beans has its own getter. setHideShowDisclose routes a key to one boolean flag, and the
 * getShow methods report those flags as Boolean objects.
 */
package oracle.sysman.eml.gensvc.admin.data.ui;

import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;

public class AvailabilityPageBean
{
  // Key Constants
  public static final String SHOW_TESTS = "showTests";
  public static final String SHOW_BEACONS = "showBeacons";
  public static final String SHOW_SYSTEM = "showSystem";

  private GenServiceTargetConfigData service;

  private TestsPageViewBean testsBean;
  private BeaconsPageViewBean beaconsBean;
  private SystemAssocPageViewBean systemBean;
  private AvailabilityPageViewBean availBean;
  /**
   * These flags start false, so each section reads as hidden until setHideShowDisclose turns it
   * on.
   */
  private boolean showSystem;
  private boolean showTests;
  private boolean showBeacons;

  public AvailabilityPageBean(GenServiceTargetConfigData aService)
  {
    super();

    if(aService == null)
      throw new IllegalArgumentException(
          "The input service parameter to AvailabilityPageViewBean constructor is null");
    service = aService;

    // Contained Pages
    testsBean  = new TestsPageViewBean(aService);
    beaconsBean = new BeaconsPageViewBean(aService);
    systemBean = new SystemAssocPageViewBean(aService);
    availBean = new AvailabilityPageViewBean(aService);
  }

  public GenServiceTargetConfigData getServiceData()
  {
    return service;
  }

  public TestsPageViewBean getTestsPageViewBean()
  {
    return testsBean;
  }

  public BeaconsPageViewBean getBeaconsPageViewBean()
  {
    return beaconsBean;
  }

  public SystemAssocPageViewBean getSystemAssocPageViewBean()
  {
    return systemBean;
  }

  public AvailabilityPageViewBean getAvailabilityPageViewBean()
  {
    return availBean;
  }

  public Boolean getShowSystem()
  {
      return showSystem ? Boolean.TRUE : Boolean.FALSE;
  }

  public Boolean getShowTests()
  {
      return showTests ? Boolean.TRUE : Boolean.FALSE;
  }

  public Boolean getShowBeacons()
  {
    return showBeacons ? Boolean.TRUE : Boolean.FALSE;
  }

  public void setHideShowDisclose(String key, boolean value)
  {
     // The key is matched against the three SHOW_ constants, and any other key, null included,
     // changes no flag; for example, ("showBeacons", true) makes getShowBeacons return TRUE.
     if (SHOW_TESTS.equals(key))
        showTests = value;
     else if (SHOW_BEACONS.equals(key))
        showBeacons = value;
     else if (SHOW_SYSTEM.equals(key))
        showSystem = value;
  }


}
