/*
 * Builds the parameter map for a Clusterware home clone job on top of HomeCloneJob. The
 * constructor fixes the job type. setParams selects this class's static lists of required,
 * required-array and optional parameter names. buildParams fills m_hmJobParams from the
 * CloneHomeObject in a set order: source information, space requirements, destinations, the
 * FTP-copy flag, and last the cluster-specific values. Destinations are built from the source
 * target and location read back out of the map, so extend-mode overrides of the source must
 * already be in place.
 */
package oracle.sysman.eml.ecm.cloneHome;

import java.sql.Connection;

import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.eml.mntr.Constants;

public class CRSCloneJob extends HomeCloneJob implements Constants
{
    public CRSCloneJob(Connection conn, HttpSession httpSess,
                        CloneHomeObject cho)
    {
        super(conn, httpSess, cho);
        // The type string is used by CRSCloneProcessor.createJob to decide whether to build this
        // job.
        m_jobType = CRSCloneJob.CLONE_CRS_INSTALLATION_JOB_TYPE;
    }

    /**
     * Points the instance fields at the shared static arrays.
     */
    protected void setParams()
    {
        m_sReqParams = s_sReqParams;
        m_saReqParams = s_saReqParams;
        m_sOptParams = s_sOptParams;
    }

    protected void buildParams()
    {
        String sourceLocation;
        String sourceTarget;
        String platform = null;
        // Only the exact source type "SoftwareLibrary" takes the software-library path; any other
        // value is treated as an installed home.
        boolean isSwLib = m_cho.getSourceType().equals("SoftwareLibrary");
        m_hmJobParams.put("isSwLib", isSwLib ? "true" : "false");

        if ( !isSwLib )
        {
            CloneFromObject cfo = m_cho.getCloneFrom();
            getSourceInfo(cfo);
            platform = cfo.getOuiPlatform();
        }
        else
        {
            CloneFromSwLib cfsl = m_cho.getCloneFromSwLib();
            getSourceInfo(cfsl);
            platform = cfsl.getPlatformId();
            // in extend mode the source is the host holding the extend temp location
			if (m_cho.getRacMode() == 2)
            {
                // These puts overwrite what getSourceInfo just wrote, which is why they must
                // follow it: in extend mode, the source becomes the host and its extend temp
                // location.
                m_hmJobParams.put("sourceTargetName", m_cho.getSourceHost());
                m_hmJobParams.put("sourceTargetType", "host");
                m_hmJobParams.put("sourceHomeLocation", m_cho.getExtendTempLoc());
                }
        }
        m_hmJobParams.put("homeArchSpaceReq", String.valueOf(m_cho.getCloneArchiveSpaceReq()));
        m_hmJobParams.put("homeSpaceReq", String.valueOf(m_cho.getCloneHomeSpaceReq()));
        // Read back from the map rather than from the clone object, so the extend-mode overrides
        // above reach getDestsInfo.
        sourceTarget = (String)m_hmJobParams.get("sourceTargetName");
        sourceLocation = (String)m_hmJobParams.get("sourceHomeLocation");
        getDestsInfo(sourceTarget, sourceLocation, platform);

        // With a session, the flag comes from the config property, defaulting to "false". Without
        // one, as when CRSCloneProcessor passes a null session, it uses the value given earlier
        // through setTryFtp.
        if ( m_httpSession != null )
        {
            // is there a custom property set?
            ConfigManager cm = ConfigManager.getInstance(
                             m_httpSession.getServletContext());
            String tryFtp = cm.getProperty("oracle.sysman.eml.ecm.clone.tryFtpCopy", "false");
            m_hmJobParams.put("tryFtpCopy", tryFtp);
        }
        else
        {
            m_hmJobParams.put("tryFtpCopy", m_TryFtp);
        }
        // Called last, after the common source and destination parameters are in place.
        getCRSParams();
    }

    /**
     * Only racMode 2 counts as extend mode. In that mode the cluster name written is the source
     * cluster name; otherwise it is the new cluster name. For example, racMode 1 gives extendMode
     * "false" and getClusterName().
     */
    protected void getCRSParams()
    {
        String extendMode = "false";
        if(m_cho.getRacMode() == 2)
        {
            extendMode = "true";
        }
        
        m_hmJobParams.put("addNodes", m_cho.getAddNodes());
        m_hmJobParams.put("clusterNodes", m_cho.getClusterNodes());
        m_hmJobParams.put("extendMode", extendMode);
        // Concatenating with "" turns the value into its string form for the map.
        m_hmJobParams.put(CRSParamNames.RUN_ROOT_ADDNODE, ""+m_cho.getRunRootAddNode());
        m_hmJobParams.put(CRSParamNames.ROOT_ADDNODE_SCRIPT, m_cho.getRootAddNodeScript());

        if (extendMode.equals("true"))
        {
            m_hmJobParams.put(CRSParamNames.CLUSTER_NAME, m_cho.getSrcClusterName());
        }
        else
        {
        m_hmJobParams.put(CRSParamNames.CLUSTER_NAME, m_cho.getClusterName());
        }
        m_hmJobParams.put(CRSParamNames.TABLE_LIST, m_cho.getTableList());        
        m_hmJobParams.put(CRSParamNames.OCR_LOC, m_cho.getOcrLocation());
        m_hmJobParams.put(CRSParamNames.VDISK_LOC, m_cho.getVDiskLocation());
        m_hmJobParams.put(CRSParamNames.PVT_NODE_NAMES, m_cho.getPvtNodes());
        m_hmJobParams.put(CRSParamNames.HOST_NAMES, m_cho.getHostNameList());
        m_hmJobParams.put(CRSParamNames.VIP_LIST, m_cho.getVipList());
    }

    public static final String CLONE_CRS_INSTALLATION_JOB_TYPE = "CloneCRSInstallation";
    /**
     * Required scalar names. homeSpaceReq, homeArchSpaceReq, isSwLib, tryFtpCopy, addNodes,
     * clusterNodes, extendMode, runRootAddNode, tableList and clusterName are written by
     * buildParams and getCRSParams in this class.
     */
    protected static final String s_sReqParams[] =
    {
        "homeSpaceReq",
        "homeArchSpaceReq",
        "isSwLib",
        "someDestsRemote",
        "listExcludedFiles",
        "runPreScript",
        "runPostScript",
        "runRootScript",
        "tryFtpCopy",
        "addNodes",
        "clusterNodes",
		"extendMode",
		"runRootAddNode",
        "tableList",
        "clusterName"
    };

    /**
     * Required names whose values are per-destination arrays rather than single strings.
     */
    protected static final String s_saReqParams[] =
    {
        "destIsRemoteFlags",
        "destHomeNames",
        "destHomeLocations",
        "destScratchLocations",
        "destNodeNames"
    };

    /**
     * Optional names. This list includes the cluster-specific keys from CRSParamNames that are not
     * in the required list.
     */
    final protected static String s_sOptParams[] =
    {
        "destParams",
        "destParamsSecure",
        "sourceTargetName",
        "sourceTargetType",
        "sourceHomeLocation",
        "sourceHomeName",
        "sourceScratchLocation",
        "sourceExcludes",
        "preScripts",
        "preScriptsArgs",
        "postScripts",
        "postScriptsArgs",
        "rootScripts",
        "rootScriptsArgs",
        "ocrLoc",
        "vdiskLoc",
		"rootAddNodeScript",
		"pvtNodes",
		"hostnames",
		"vipList",
		"entityID",
        "entityRev"
    };
    /**
     * Map keys used by getCRSParams. Their values must match the strings in the name lists above,
     * so a rename has to change both.
     */
    public interface CRSParamNames
    {
        public static final String RUN_ROOT_ADDNODE = "runRootAddNode";
        public static final String ROOT_ADDNODE_SCRIPT = "rootAddNodeScript";
        public static final String TABLE_LIST = "tableList";
        public static final String OCR_LOC = "ocrLoc";
        public static final String VDISK_LOC = "vdiskLoc";
        public static final String PVT_NODE_NAMES = "pvtNodes";
        public static final String HOST_NAMES = "hostnames";
        public static final String VIP_LIST = "vipList";
        public static final String CLUSTER_NAME = "clusterName";
		
    }

}
