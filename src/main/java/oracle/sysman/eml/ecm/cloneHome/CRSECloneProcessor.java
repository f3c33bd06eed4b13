/*
 * Extends a Clusterware clone to more nodes. It keeps the parent's product check and
 * setCRSParameters, passing true so the cluster name is stored as the source cluster name. It then
 * records the source host, location, home and nodes, and sets racMode 2, which CRSCloneJob reads
 * as extend mode.
 */
package oracle.sysman.eml.ecm.cloneHome;

import java.util.Hashtable;
import java.util.Locale;

public class CRSECloneProcessor extends CRSCloneProcessor
{
    CRSECloneProcessor(Hashtable parameters, Locale loc)
    {
        super(parameters, loc);
    }

    protected int setProductSpecificParams()
    {
        String loc = "";
        String home = "";
        String product = cho.getProduct();
        if ( !product.equals("Clusterware") )
        {
            // should not happen - not a CRS
            return 4;
        }

        int ret = setCRSParameters(true);
        if ( ret != 0 )
        {
            return ret;
        }
        s_log.info("setProductSpecificParams: CRS Mode - Extending");

        String sourceHost="";
        String sourceNodes = (String)m_parameters.get("clusternodes");        
        String quotedSrcList = ""; 
        // For an installed-home source, the host, location and home come from the clone-from
        // object. Otherwise they come from the home_location, home_name and srchost request
        // parameters.
        if ( cho.getSourceType().equals("InstalledHome") )
        {
            CloneFromObject cfo = cho.getCloneFrom();
            sourceHost = cfo.getHost();
            loc = cfo.getLocation();
            home = cfo.getHome(true);
        }
        else
        {
            loc = (String)m_parameters.get("home_location");
            home = (String)m_parameters.get("home_name");
            sourceHost = (String)m_parameters.get("srchost");
        }
        cho.setSourceHost(sourceHost);
        cho.setExtendTempLoc(loc);
        cho.setExtendTempHome(home);
        cho.setSourceNodes(sourceNodes);          
        cho.setRacMode(2);
        return 0;
    }
}
