/*
 * Builds the parameter map for a RAC installation clone job on top of HomeCloneJob. The
 * constructor sets the job type, and setParams assigns the three static parameter-name lists to
 * the inherited m_sReqParams, m_saReqParams and m_sOptParams fields. buildParams fills
 * m_hmJobParams from the CloneHomeObject in a fixed order: source info from an installed home or a
 * software library, space requirements, destination info, the FTP-copy flag, then the RAC entries
 * from getRACParams. Destination info is gathered after the source target name and location are in
 * the map, because it reads them back from there.
 */
package oracle.sysman.eml.ecm.cloneHome;

import java.sql.Connection;

import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.eml.mntr.Constants;

public class RACCloneJob extends HomeCloneJob implements Constants{        
        
        // constants 
        public static final String CLONE_RAC_INSTALLATION_JOB_TYPE = "CloneRACInstallation";

        /**
         * Keys in the job parameter map. getRACParams fills ADD_NODES, CLUSTER_NODES, EXTEND_MODE
         * and IS_VERSION_101.
         */
        public interface RACParamNames
        {
          String EXTEND_MODE = "extendMode";
          String CLUSTER_NODES = "clusterNodes";
          String ADD_NODES = "addNodes";
          String DEST_NODE_NAMES = "destNodeNames";
          String IS_VERSION_101 = "isVersion101";
        };
        
        //////////////////////////////////////////////////////////////////////////////////////
        //                                                                                  //
        // Job Parameters Definitions                                                       //
        //                                                                                  //
        //////////////////////////////////////////////////////////////////////////////////////

    /**
         * parameters that are required
         */
        final static protected String[] s_sReqParams = {
          "homeSpaceReq",
          "homeArchSpaceReq",
          "isSwLib",
          "someDestsRemote",
          "listExcludedFiles",
          "runPreScript",
          "runPostScript",
          "runRootScript",
          "tryFtpCopy",
          RACParamNames.ADD_NODES,
          RACParamNames.CLUSTER_NODES,
          RACParamNames.EXTEND_MODE,
          RACParamNames.IS_VERSION_101
        };

        /**
         * Parameters that are required and are arrays
         */
        final static protected String[] s_saReqParams = {
          "destIsRemoteFlags",
          "destHomeNames",
          "destHomeLocations",
          "destScratchLocations",
          RACParamNames.DEST_NODE_NAMES
        };

        /**
         * list of ALL possible optional parameters
         */
        final static protected String[] s_sOptParams = {
          "destParams",
          "destParamsSecure",
          "sourceTargetName",
          "sourceTargetType",
          "sourceHomeLocation",
          "sourceHomeName",
          "sourceScratchLocation",
          "sourceExcludes",
          "entityID",
          "entityRev",
          "preScripts",
          "preScriptsArgs",
          "postScripts",
          "postScriptsArgs",
          "rootScripts",
          "rootScriptsArgs"
        };


        
        
        //////////////////////////////////////////////////////////////////////////////////////
        //                                                                                  //
        // Constructor                                                                      //
        //                                                                                  //
        //////////////////////////////////////////////////////////////////////////////////////

        public RACCloneJob(Connection conn,HttpSession httpSess, CloneHomeObject cho) 
        {
          super(conn, httpSess, cho);
          // Set after super() returns, marking the job as a RAC installation clone.
          m_jobType = CLONE_RAC_INSTALLATION_JOB_TYPE;

          
        }///

        /**
         * Assigns references to the shared static arrays, so the instance fields point to the same
         * arrays for every RACCloneJob.
         */
        protected void setParams()
        {
          m_sReqParams = s_sReqParams;
          m_saReqParams = s_saReqParams;
          m_sOptParams = s_sOptParams;
        }

        //////////////////////////////////////////////////////////////////////////////////////
        //                                                                                  //
        // Functions for building Job Parameters                                            //
        //                                                                                  //
        //////////////////////////////////////////////////////////////////////////////////////

        protected void buildParams() 
        {
          String platform = null;
          // Any source type other than "SoftwareLibrary", not only "InstalledHome", takes the
          // CloneFromObject path.
          boolean isSwLib = (m_cho.getSourceType().equals("SoftwareLibrary"));
          m_hmJobParams.put("isSwLib", isSwLib?"true":"false");
          
          if(!isSwLib)
          {
            CloneFromObject cfo = m_cho.getCloneFrom();
            getSourceInfo(cfo);
            // The platform comes from the OUI platform or from the software-library platform id,
            // and is passed on to getDestsInfo.
            platform = cfo.getOuiPlatform();
          }
          else
          {
            CloneFromSwLib cfsl = m_cho.getCloneFromSwLib();
            getSourceInfo(cfsl);
            platform = cfsl.getPlatformId();
            // For Extend mode, set the source target name, type and home location
            if(m_cho.getRacMode() == 2)
            {
              // In extend mode (RAC mode 2) from the software library, the source becomes the host
              // with type "host", and the home location is the clone-to location. These puts
              // replace any values getSourceInfo left under those keys.
              m_hmJobParams.put("sourceTargetName", m_cho.getSourceHost());
              m_hmJobParams.put("sourceTargetType", "host");
              m_hmJobParams.put("sourceHomeLocation", m_cho.getCloneToLoc());
            }            
          }

          // get the args for space requirements
          m_hmJobParams.put("homeArchSpaceReq", String.valueOf(m_cho.getCloneArchiveSpaceReq()));
          // Both space values are stored as decimal strings.
          m_hmJobParams.put("homeSpaceReq", String.valueOf(m_cho.getCloneHomeSpaceReq()));

          // Get info for dest homes
          String sourceTarget = (String)  m_hmJobParams.get("sourceTargetName");
          // Read back from the map after the source steps above, and null if neither step set the
          // key.
          String sourceLocation = (String)  m_hmJobParams.get("sourceHomeLocation");

          getDestsInfo(sourceTarget, sourceLocation, platform);

          if( m_httpSession != null )
          {
            ConfigManager cm = ConfigManager.getInstance(m_httpSession.getServletContext());
            // Defaults to "true" when the property is absent. Any other value is replaced with
            // "false".
            String tryFtp = cm.getProperty("oracle.sysman.eml.ecm.clone.tryFtpCopy","true");
            if( !(tryFtp.equals("true")))
            {
              tryFtp = "false";
            }
            m_hmJobParams.put("tryFtpCopy",tryFtp);
          }
          else
          {
            // Without a session, the inherited m_TryFtp value is used as is, without the
            // true/false normalization applied to the configured property.
            m_hmJobParams.put("tryFtpCopy",m_TryFtp);
          }

          // Set RAC parameters
          getRACParams();
        }///

        protected void getRACParams()
        {
          // RAC mode 2 maps to "true", and any other mode to "false".
          String extendMode = (m_cho.getRacMode() == 2) ? "true":"false"; 
          // flag 10.1 versions
          String isVersion101 =
            (m_cho.getVersion().startsWith("10.1")) ? "true":"false";
          // The node values are passed through exactly as the CloneHomeObject returns them.
          m_hmJobParams.put(RACParamNames.ADD_NODES, m_cho.getAddNodes());
          m_hmJobParams.put(RACParamNames.CLUSTER_NODES, m_cho.getClusterNodes());
          m_hmJobParams.put(RACParamNames.EXTEND_MODE, extendMode);
          m_hmJobParams.put(RACParamNames.IS_VERSION_101, isVersion101);
         }

        
        
        
}
