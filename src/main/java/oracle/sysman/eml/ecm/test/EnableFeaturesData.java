package oracle.sysman.eml.ecm.test;

import javax.servlet.ServletContext;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.util.pref.PrefUtil;

/**
 * Class providing helper functions for feature enablement test data.
 *
 */
public class EnableFeaturesData
{	
	
  /**
   * Default constructor.
   */
  public EnableFeaturesData()
  {
	  
  }
  
  /**
   * Returns which ECM feature tabs are disabled, read from the init data.
   * A tab is disabled when its setting is missing or unreadable.
   * @param rc
   * @param namespaceURI
   * @param name
   */
  public static DataObject getIntParams(RenderingContext rc, String namespaceURI, String name)
  {
	  // Each flag starts out as true, so a missing or unreadable setting leaves its tab disabled.
	  DictionaryData data = new DictionaryData();
      BajaContext    bajaContext = BajaRenderingContext.getBajaContext(rc);

      ServletContext sc = (ServletContext) bajaContext.getService(ServletContext.class, null);
	  String tmpVal = null;
      Boolean disableTab = new Boolean ("true");
	  try {
		  tmpVal = PrefUtil.getInitData( sc, "ECM", "Cloning" );
		  // A null setting throws NullPointerException here, and the catch turns that into true.
		  // Any text other than "true" in any case gives false.
		  disableTab = Boolean.valueOf(tmpVal.toLowerCase());
	  }
	  catch (Exception e)
	  {
		  disableTab = new Boolean("true");
	  }
	  data.put( "disableCloning",   disableTab );
      // Reset to true before the next read, so a failure there cannot inherit the previous tab's
      // value.
      disableTab = new Boolean("true");
	  try {
		  tmpVal = PrefUtil.getInitData( sc, "ECM", "Patching" );
		  disableTab = Boolean.valueOf(tmpVal.toLowerCase());
	  }
	  catch (Exception e)
	  {
		  disableTab = new Boolean("true");
	  }
	  data.put( "disablePatching",   disableTab );
      disableTab = new Boolean("true");
	  try {
		  tmpVal = PrefUtil.getInitData( sc, "ECM", "Baseline" );
		  disableTab = Boolean.valueOf(tmpVal.toLowerCase());
	  }
	  catch (Exception e)
	  {
		  disableTab = new Boolean("true");
	  }
	  data.put( "disableBaseline",   disableTab );	
	  return data;
  }

}
