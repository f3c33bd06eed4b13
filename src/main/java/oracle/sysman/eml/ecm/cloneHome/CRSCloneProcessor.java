/*
 * Drives a Clusterware clone for the create case. It copies request parameters into the clone
 * object (cho), reads cluster destinations, validates them, and creates a CRSCloneJob.
 * setProductSpecificParams checks the product, stores the home location, home name and cluster
 * name through setCRSParameters, then stores the OCR and voting disk locations and sets racMode 1.
 * The int results use 0 for success, 4 for a wrong product, 5 for missing data and 2 for an
 * already installed CRS. Validation runs the cluster destination checks first, then the
 * CRS-specific check.
 */
package oracle.sysman.eml.ecm.cloneHome;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleConnection;
import oracle.sysman.eml.ecm.cloneHome.util.CloneHomeResourceBundle;

public class CRSCloneProcessor extends CloningProcessor
{
    CRSCloneProcessor(Hashtable parameters, Locale loc)
    {
        super(parameters, loc);
    }

    /**
     * Builds a job only when the product's job type is CloneCRSInstallation; otherwise it returns
     * null. setTryFtp must come before buildParams, which reads that value when the session is
     * null. In validation-only mode, the parameters and targets are kept for the caller and
     * nothing is submitted.
     */
    protected String[] createJob() throws SQLException
    {
        HomeCloneJob hcj = null;
        m_jobType = cho.getXMLUtility().getJobType(cho.getProduct());
        if ( m_jobType.equals(CRSCloneJob.CLONE_CRS_INSTALLATION_JOB_TYPE) )
        {
            hcj = new CRSCloneJob(m_conn,
                (HttpSession)null, cho);
            hcj.setTryFtp(m_tryFtp);
            hcj.setParams();
            hcj.buildParams();
            if ( bValidationOnly )
            {
                m_jobParams = hcj.getJobParams();
                m_jobTargets = hcj.getJobTargets();
                return null;
            }
            return hcj.submit();
        }
        return null;
    }

    protected int setProductSpecificParams()
    {
        String product = cho.getProduct();
        // Any product other than "Clusterware" is rejected with 4 before any field of the clone
        // object is set.
        if ( !product.equals("Clusterware") )
        {
            // should not happen - not a CRS
            return 4;
        }

        int ret = setCRSParameters(false);
        if ( ret != 0 )
        {
            return ret;
        }

        // OCR Location and voting disk location
        String ocrLocation = (String)m_parameters.get("ocrLoc");
        String vdiskLocation = (String)m_parameters.get("vdiskLoc");

        // Both paths are required here; either one missing returns 5 and leaves racMode unset.
        if ( (ocrLocation == null) || (vdiskLocation == null) )
        {
            // should not happen - missing parameter
            return 5;
        }
        cho.setOcrLocation(ocrLocation);
        cho.setVDiskLocation(vdiskLocation);
        // With racMode 1, CRSCloneJob writes extendMode "false" and uses the new cluster name.
        cho.setRacMode(1);
        return 0;
    }

    /**
     * Reads home_location, home_name and clustername from the request. If any is missing it
     * returns 5, but the CRS and clustered flags are already set by then. bExtendMode decides
     * whether the name is stored as the source cluster name or the new one.
     */
    protected int setCRSParameters(boolean bExtendMode)
    {
        cho.setIsCrsHome(true);
        cho.setIsClustered(true);
        String loc = "";
        String home = "";
        loc = (String)m_parameters.get("home_location");
        home = (String)m_parameters.get("home_name");

        String clusterName = (String)m_parameters.get("clustername");

        if ((clusterName == null) || (loc == null) || (home == null)) 
        {
          return 5;
        }
        
        if (bExtendMode)
        {
            cho.setSrcClusterName(clusterName);
        }
        else
        {
        cho.setClusterName(clusterName);
        }
        cho.setCreateTempLoc(loc);
        cho.setCreateTempHome(home);

        // In CRS mode, the Clone from and Clone to work from same temp location and home name
        cho.setCloneToLoc(loc.trim());
        // The clone-to location and home are trimmed, while the temp copies above keep the raw
        // text.
        cho.setCloneToHome(home.trim());

        return 0;
    }


    protected int doProductSettingValidations()
    {
        // Clusterware adds no checks at this stage.
        return 0;
    }

    protected int setProductSpecificDestinationInfo(String destfile)
    {
        ResourceBundle rb =
            ResourceBundle.getBundle(CloneHomeResourceBundle.class.getName(),
                                        locale);
        ClusterDestReader clusterInfoReader = new ClusterDestReader(rb);
        // The reader parses the destination file into the clone object, using the bundle for its
        // messages, and its status is returned unchanged.
        return clusterInfoReader.setDestinationInfo(destfile, cho);
    }

    protected int doProductDestValidations()
    {
        int ret;
        ret = DestinationValidator.doClusterDestValidations(cho, m_errorMsgs,
            locale, m_conn);
        // A cluster destination failure stops here, so the CRS check runs only on valid
        // destinations.
        if ( ret != 0 )
        {
            return ret;
        }
        return validateForCrs(m_errorMsgs, cho, m_conn, locale);
    }

    // so far we allow only one crs cloneTo home, if there is one already in the DB, it is an error
    // if no crs, then we need both paths to create one
    private int validateForCrs(ArrayList errors, CloneHomeObject cho,
                                Connection conn, Locale locale)
    {
        // crs parameters
        String ocrLoc = cho.getOcrLocation();
        String vdiskLoc = cho.getVDiskLocation();
        String clusterName = cho.getClusterName(); 
        
        ResourceBundle rb =
        ResourceBundle.getBundle(CloneHomeResourceBundle.class.getName(), locale);      
        // When the create parameters are incomplete, the labels of the blank fields are joined
        // with commas. For example, a blank OCR path and a blank cluster name give
        // "OCR-label,cluster-name-label", which is formatted into the NO_LOC message and returns
        // 5.
        if ( CloneValidator.checkCreateCRSParams(cho) )
        {
            rb.getString("ERRHDR_MISSINGDATA");
            String missing = "";
            if ( ocrLoc.trim().length()==0 )
            {
                missing = missing + rb.getString("OCR");
            }
            if ( vdiskLoc.trim().length()==0 )
            {
                // The comma goes only before the second and later labels.
                missing = missing + 
                        ((missing.length() == 0)?rb.getString("VDISK"):","+rb.getString("VDISK"));
            }          
            if ( clusterName.trim().length()==0 )
            {
              missing = missing + 
                        ((missing.length() == 0)?rb.getString("LBL_NEW_CLUSTER_NAME"):","+rb.getString("LBL_NEW_CLUSTER_NAME"));
            }
            Object[] arg = { missing };
            String errMsgs = MessageFormat.format(rb.getString("NO_LOC"), arg);
            errors.add(errMsgs);
            return 5;
        }

        // report a CRS that is already installed
        String crsInstalledErrMsg = "";
        // A non-empty result means a CRS already exists; it is reported with the MSG_CRS_INSTALLED
        // prefix and returns 2.
        crsInstalledErrMsg = CloneValidator.validateForCrs(cho, (OracleConnection)m_conn);
        if ( crsInstalledErrMsg.length() > 0 )
        {
            String errMsgs = rb.getString("MSG_CRS_INSTALLED") + ":" + crsInstalledErrMsg;
            errors.add(errMsgs);
            return 2;
        }
        return 0;
    }
}
