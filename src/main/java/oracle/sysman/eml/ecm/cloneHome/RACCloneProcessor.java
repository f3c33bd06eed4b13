/*
 * Sets the RAC fields of the CloneHomeObject for a database clone in extend mode, returning 0, or
 * 4 when the product is not "Database". The source host, location and home come from the
 * installed-home source or, for other source types, from the request parameters. They become both
 * the extend temporary values and the clone-to location and home.
 */
package oracle.sysman.eml.ecm.cloneHome;

import java.util.Hashtable;
import java.util.Locale;

/**
 * Extends DBCloneProcessor
 */

public class RACCloneProcessor extends DBCloneProcessor 
{

  RACCloneProcessor (Hashtable parameters,Locale loc)
  {
    super (parameters,loc);
  }

  protected int setProductSpecificParams()
  {
    // Initialize Locals
    m_isRac = true;

    // Validate product
    String product = cho.getProduct();
    // Returns before any CloneHomeObject field is changed.
    if( !product.equals("Database") )
      return 4;

    // fields for RAC
    cho.setIsRacHome(true);
    cho.setIsClustered(true);
 
        // Set the cho fields related to rac
    cho.setRacMode(2);

    s_log.info("saveRacCloneDestEntries: Rac Mode - Extending");

    String sourceHost = "";
    String sourceNodes = (String)m_parameters.get("clusternodes"); 
    String loc = "";
    String home = "";

    if(cho.getSourceType().equals("InstalledHome"))
    {
      CloneFromObject cfo =  cho.getCloneFrom();
      sourceHost = cfo.getHost();
      loc = cfo.getLocation();
      home = cfo.getHome(true);
     }
    else
    {
      loc = (String) m_parameters.get("home_location");
      home = (String) m_parameters.get("home_name");
      sourceHost = (String) m_parameters.get("srchost");        
    }

    cho.setSourceHost(sourceHost);
    cho.setExtendTempLoc(loc);
    cho.setExtendTempHome(home);
    cho.setSourceNodes(sourceNodes);
    // Only the clone-to values are trimmed, and loc and home must be non-null here because trim is
    // called on them.
    cho.setCloneToLoc(loc.trim());
    cho.setCloneToHome(home.trim());
    return 0;
  }


}
