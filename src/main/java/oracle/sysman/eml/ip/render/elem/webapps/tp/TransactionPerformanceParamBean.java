/*
 * Holds the parameter form's settings: the selected view (beacon or transaction), two key-only
 * flags, and the list of view options the form offers. The constructor builds the option list from
 * two localized labels paired with the codes "1" and "2". The controller then overwrites the view
 * and flags from the saved element parameters.
 */
package oracle.sysman.eml.ip.render.elem.webapps.tp;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.eml.ip.emr.webapps.IPWebappsResource;

import org.apache.log4j.Category;

/**
 * TransPerformance BB page segment bean.
 *
 */
public class TransactionPerformanceParamBean
{
  private static Category       s_log
    = Category.getInstance(TransactionPerformanceParamBean.class);

  public TransactionPerformanceParamBean(HttpServletRequest request)
  {
    ResourceBundle rb =
      NLSUtil.getBundle(IPWebappsResource.class.getName(), request);
    // The range and values arrays are parallel: label i is paired with code i. Both must keep the
    // same order and length, because the loop is bounded by range.length only.
    String[] range = new String[] {
      rb.getString("BY_BEACON"),
      rb.getString("BY_TRANSACTION")
    };
    String[] values = new String[] {
      BEACON, TRANSACTION
    };

    for (int i = 0; i < range.length; i++)
    {
      DictionaryData data = new DictionaryData();
      // Each option item carries the localized label under textKey and the view code under
      // valueKey.
      data.put("textKey", range[i]);
      data.put("valueKey", values[i]);
      viewTypesList.addItem(data);
    }
  }

  public boolean isKeyTest   = false;
  public boolean isKeyBeacon = false;
  /**
   * Beacon is the default view when no saved viewBy parameter exists.
   */
  private String currViewType = BEACON;
  private GenDataObjectList viewTypesList  = new GenDataObjectList();

  public void          setCurrViewType(String val) { currViewType = val; }
  public String        getCurrViewType() { return  currViewType; }
  public void          setViewTypesList(GenDataObjectList val) {viewTypesList = val; }
  public GenDataObjectList getViewTypesList() { return viewTypesList; }

  /**
   * These are the keys under which the controller saves settings in the element parameter map and
   * from which the render bean reads them.
   */
  public static final String VIEW_BY = "oracle.sysman.eml.ip.render.elem.tp.viewBy";
  public static final String KEY_TEST_TYPE = "oracle.sysman.eml.ip.render.elem.tp.keyTestType";
  public static final String KEY_BEACON_TYPE = "oracle.sysman.eml.ip.render.elem.tp.keyBeaconType";

  public static final String BEACON       = "1";
  public static final String TRANSACTION  = "2";

  /**
   * The doubled "Is" makes these JavaBean accessors for properties named isKeyTest and
   * isKeyBeacon.
   */
  public boolean isIsKeyTest() { return isKeyTest; }
  public boolean isIsKeyBeacon() { return isKeyBeacon; }
  public void setIsKeyTest(boolean isKeyTest) {
    this.isKeyTest = isKeyTest;
  }
  public void setIsKeyBeacon(boolean isKeyBeacon) {
    this.isKeyBeacon = isKeyBeacon;
  }
}
