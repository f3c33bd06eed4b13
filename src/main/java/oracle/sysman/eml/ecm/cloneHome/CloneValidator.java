package oracle.sysman.eml.ecm.cloneHome;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.StringTokenizer;

import oracle.cabo.ui.data.DataObject;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.eml.ecm.cloneHome.repaccess.CloneHomeSql;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.util.TableDOL;

import org.apache.log4j.Category;

/**
 * This class validates all parameters for cloning. This provides all validation methods 
 * for GUI and Clone activity.
 * It should be only place to check all parameter validation even for Harness Testing
 */
public class CloneValidator
{
    /**
     * Shared logger; failures from the agent and repository lookups are written here.
     */
    final private static Category s_log = Category.getInstance(CloneValidator.class);
		
 /**
 * This interface defines all validation parameters for Indexed Validation of RAC Parameters
 */
    public interface RACValidation {
		/*
		 * Define all validation parameters 
		 */
		public static final int CRS_NOT_INSTALLED = 0;
		
		/**
		 * These constants index the list returned by validateForRac, whose first three entries are
		 * comma-separated names and whose fourth is "true" or "false".
		 */
		public static final int LOC_SAME_AS_SOURCE_NODE = 1;

		public static final int NODES_ON_SRC_RAC = 2;

		public static final int NODES_ON_SAME_CRS = 3;
 }
 

	/*
	 * checks if software clonable
	 */

	public static boolean isClusterClonable(CloneHomeObject cho)
	{
		// A home that is not clustered is always clonable; only a clustered home needs cluster
		// clone support.
		boolean clonable = true;
		
		boolean isClustered = cho.getIsClustered();

		boolean isClusterCloneSupp  = isClusterCloneSupported(cho.getProduct(),
				cho.getVersion());
		
		// Records the support flag on the clone object as a side effect, so later steps can read
		// it without checking again.
		cho.setIsClusterCloneSupported(isClusterCloneSupp);	

		if (isClustered && !isClusterCloneSupp) {
			clonable = false;
		}
		
		return clonable;	
	}

	/*
	 * isClusterCloneSupported
	 * 
	 * Check if software supported in cluster cloning environment
	 * @param (String) product type
	 * @param (String) version
	 * @return boolean true if supported
	 */

	public static boolean isClusterCloneSupported(String product,
			String version) 
	{
		boolean supported = false;

		if (product.equals("Database")) {
			if (version.startsWith("10.2")) {
				supported = true;
			} else if (version.startsWith("10.1")) {
				supported = true;
			} else if (version.startsWith("11.")) {
				supported = true;
			}
		}

		if (product.equals("Clusterware")) {
			if (version.startsWith("10.2")) {
				supported = true;
			} else if (version.startsWith("11.")) {
				supported = true;
			}
		}

		return supported;
	}

	/**
	 * isEqual
	 * 
	 * This method checks if two input strings are equal
	 * @param (String) first input string
	 * @param (String) second input string
	 */

	public static boolean isEqual(String first, String second) {

		boolean status = false;

		// Two nulls count as not equal, so a missing value never matches another missing value.
		if (first != null && second != null) {
			if (first.equals(second))
				status = true;
		}

		return status;
	}
	
	/**
	 *  Validate Dest Instance name with Source Instance name
	 *  @param (CloneHomeObject)This clone home object
	 *  @param (String) Destination Instance name of Application Server
	 */
	public static boolean isInstNameSameAsSource(CloneHomeObject cho, String instance)
	{
		boolean status = false;
		
		/* extract source type. If InstalledHome type, compared destination instance name with source. */
		if(cho.getSourceType().equals("InstalledHome")) {
			// The match ignores case; a missing "IASname" property makes equalsIgnoreCase return
			// false.
			if(instance.equalsIgnoreCase((String)(cho.getCloneFrom().getIASProperties().get("IASname")))) {
				status = true;
			}
		}
		
		return status;	
	}

	/**
	 * checkASClusterDetails
	 * 
	 * This method validates cluster details specified by user. cluster name
	 * cannot be null if join cluster is enabled
	 * 
	 * @param (String)
	 *            joinCluster join cluster enabled
	 * @param (String)
	 *            clusterName cluster name for destination
	 */

	public static boolean checkASClusterDetails(String joinCluster,
			String clusterName) {
		boolean status = true;

		// Only a non-null joinCluster makes the name mandatory; a blank or all-space name fails.
		if (joinCluster != null && (clusterName == null || clusterName.trim().length() == 0)) {
			status = false;
		}

		return status;
	}

	/**
	 * checkIfNullEmpty
	 * 
	 * This method checks for null and empty string
	 * 
	 * @param (String)
	 *            string
	 */
	public static boolean checkIfNullEmpty(String value) {

		// Returns true when the value is present, which is the opposite of what the name suggests;
		// a string of spaces counts as present.
		if (value == null || value.length() == 0)
			return false;
		else
			return true;

	}

	/**
	 * compareHostsForDuplicate
	 * 
	 * This method accepts the hosts list to which software cloned and to which
	 * user wants to clone, and compare to list for duplicates
	 * 
	 * @param (ArrayList)
	 *            cmprHost hosts in hosts list
	 * @param (String)
	 *            host host to be added to hosts list by user
	 */

	public static boolean compareHostsForDuplicate(ArrayList cmprHost,
			String host) {
		if (cmprHost.contains(host))
			return true;
		else
			return false;
	}

	/**
	 * destSameAsSource
	 * 
	 * This method validates whether destination and source is same or not
	 * 
	 * @param (string)
	 *            destHost hostname of destination
	 * @param (string)
	 *            srchost source hostname
	 * @param (string)
	 *            destloc destination location
	 * @param (string)
	 *            srcloc source location
	 */

	public static boolean destSameAsSource(String destHost, String srcHost,
			String destLoc, String srcLoc) {
		// Host names are compared ignoring case, but locations are compared exactly, so "/u01" and
		// "/U01" are treated as different.
		if (destHost.equalsIgnoreCase(srcHost) && destLoc.equals(srcLoc))
			return true;
		else
			return false;
	}

	/**
	 * noHomeChange
	 * 
	 * This method tells whether home is moving or not
	 * 
	 * @param (boolean)
	 *            isClustered is source home clustered or not
	 * @param (int)
	 *            racMode mode type
	 * 
	 */
	public static boolean noHomeChange(boolean isClustered, int racMode) {
		// Mode 2 is the extend mode in validateForRac, where the home stays on the existing
		// cluster.
		if (isClustered == true && racMode == 2)
			return true;
		else
			return false;
	}

	/**
	 * isAgentCompatble
	 * 
	 * This method finds agent version and then compares whether agent is
	 * compatible to newest version of installing software
	 * 
	 * @param (String)
	 *            emdURL agent URL on destination host
	 * @param (CloneHomeObject)
	 *            cho
	 * 
	 */
	public static boolean isAgentCompatible(String emdURL, CloneHomeObject cho)
			throws CommException {
        // The client is created before the try block, so only getAgentVersion and the
        // compatibility check are covered by the catch.
        EMDClient ec = EMDClient.createRemoteEMDClient(emdURL);
		String agentVersion = null;
		boolean compatible = true;

		try {
			agentVersion = ec.getAgentVersion();
			XMLUtility util = cho.getXMLUtility();
			if (!util.isAgentVerCompatible(cho.getProduct(), agentVersion))
				compatible = false;
		} catch (CommException ce) {
			s_log.error("Exception caught while getting Agent Version", ce);
			// Rethrown after logging so the caller decides how to report an unreachable agent.
			throw ce;
		}
		return compatible;
	}

	/**
	 * checkDestMissingData
	 * 
	 * This method checks the Non-RAC parameters to see if something missing
	 * 
	 * @param (string)
	 *            host host entered
	 * @param (string)
	 *            homeLoc home location
	 * @param (string)
	 *            homeName home name
	 * @param (string)
	 *            uname user name of destination
	 * @param (string)
	 *            pw password to access destination host
	 * @param (string)
	 *            workDir working Dir location
	 * 
	 */

	public static boolean checkDestMissingData(String host, String homeLoc,
			String homeName, String uname, String pw, String workDir) {
		boolean status = false;

		// Returns true when any one field has text, so a row that is only partly filled counts as
		// entered and can then be validated.
		if ((host != null && host.length() > 0)
				|| (homeLoc != null && homeLoc.length() > 0)
				|| (homeName != null && homeName.length() > 0)
				|| (uname != null && uname.length() > 0)
				|| (pw != null && pw.length() > 0)
				|| (workDir != null && workDir.length() > 0))
			status = true;

		return status;
	}

	/**
	 * checkRacDestMissingData
	 * 
	 * This method checks the RAC parameters to see if something missing
	 * 
	 * @param (string)
	 *            host host entered
	 * @param (string)
	 *            node node name
	 * @param (string)
	 *            pvtic private interconnect
	 * @param (string)
	 *            vip virtual IP
	 * @param (boolean)
	 *            isCRS whether oracle home is CRS software or not
	 * 
	 */

	public static boolean checkRacDestMissingData(String host, String node,
			String pvtIC, String vip, boolean isCRS) {
		boolean status = false;

		// The interconnect and VIP fields count only for CRS homes; for other homes they are
		// ignored.
		if ((host != null && host.length() > 0)
				|| (node != null && node.length() > 0))
			status = true;
		else if (isCRS) {
			if ((pvtIC != null && pvtIC.length() > 0)
					|| (vip != null && vip.length() > 0))
				status = true;
		}
		return status;
	}

	/**
	 * ValidateForRac
	 * 
	 * This method validates all the RAC parameters. It calls repository method
	 * to get crs details from repository
	 * 
	 * @param (OracleConnection)
	 *            conn repository connection
	 * @param (CloneHomeObject)
	 *            cho
	 */
	public static ArrayList validateForRac(CloneHomeObject cho,
			OracleConnection conn) {
		ArrayList results = new ArrayList();
		int racMode = cho.getRacMode();
		String destLoc = cho.getCloneToLoc();
		TableDOL tableDOL = cho.getRacCloneDestTableDOL();
		ArrayList crsCluster = new ArrayList();
		ArrayList racCluster = new ArrayList();
		ArrayList tmpCRSCluster = null;
		String crsNotInstalledErrMsg = "";
		boolean nodesOnSameCRS = true;
		String locSameAsSrcNodeErrMsg = "";
		String nodesOnSrcRacErrMsg = "";
		DataObject dataObject;

		String sourceType = cho.getSourceType();

		/* if the source is not an installed home take the CRS node list
         * from the clone home object and, when extending, the RAC node
         * list from the repository
        */
		if ((sourceType != null)
				&& (!sourceType.equals("InstalledHome"))) {
			// In extend mode the RAC nodes come from the repository, looked up by the source host
			// and the temporary location.
			crsCluster = breakIntoList(cho.getClusterNodes(), ",");
			if (racMode == 2) {
				CloneHomeObject choTemp = new CloneHomeObject();
				CloneFromObject cfoTemp = new CloneFromObject();
				String hostTemp = cho.getSourceHost();
				String locTemp = cho.getExtendTempLoc();
				choTemp.setCloneFrom(cfoTemp);
				choTemp.setProduct(cho.getProduct());
				try {
					CloneHomeSql.setClusterDetails(conn, choTemp, hostTemp,
							locTemp);
					racCluster = breakIntoList(cfoTemp.getRACNodes(), ",");
				} catch (SQLException sqle) {
					// A repository failure is logged and the method goes on with an empty RAC
					// list, so the nodes-on-source-RAC check finds nothing.
					sqle.printStackTrace();
					s_log
							.error(
									"Getting RAC/CRS nodes from repository ",
									sqle);
				} catch (RepositoryOperationException e) {
					e.printStackTrace();
					s_log
							.error(
									"Getting RAC/CRS nodes from repository ",
									e);
				}

			}
		}
        /* otherwise take the RAC and CRS node lists from the
         * cloneFrom field of the clone home object
        */
		else {
			CloneFromObject cfo = cho.getCloneFrom();
			crsCluster = breakIntoList(cfo.getCRSNodes(), ",");
			racCluster = breakIntoList(cfo.getRACNodes(), ",");
		}

		// In mode 1 the CRS list is rebuilt from the first destination host that has CRS
		// installed, so the validation is against the cluster that host belongs to.
		if (racMode == 1)
			crsCluster.clear();

		for (int i = 0; i < tableDOL.getMax(); i++) {
			dataObject = tableDOL.getItem(i);

			// The table must always have "host" and "node" values; a missing value throws a
			// NullPointerException at trim.
			String host = ((String) dataObject.selectValue(null, "host"))
					.trim();
			String node = ((String) dataObject.selectValue(null, "node"))
					.trim();

			switch (racMode) {
			case 1:
				/* Get CRS nodes for each host from repository */
				tmpCRSCluster = CloneHomeSql.getCRSNodes(conn, host);
				if ((tmpCRSCluster.isEmpty())) {
					if (crsNotInstalledErrMsg.length() == 0) {
						crsNotInstalledErrMsg = host;
					} else {
						crsNotInstalledErrMsg = crsNotInstalledErrMsg + ","
								+ host;
					}
				} else {
					// Only the first host with CRS sets the reference cluster; every later node
					// must belong to that same cluster.
					if (crsCluster.isEmpty())
						crsCluster.addAll(tmpCRSCluster);
					if (!crsCluster.contains(node))
						nodesOnSameCRS = false;
				}

				/* check if DB is installed at the location where it is 
				   going to install
				 */
				if (((sourceType == null)
						|| (sourceType
								.equals("InstalledHome")))
						&& (racCluster.contains(node))
						&& (destLoc.equals(cho.getCloneFrom().getLocation()))) {
					if (locSameAsSrcNodeErrMsg.length() == 0)
						locSameAsSrcNodeErrMsg = node;
					else
						locSameAsSrcNodeErrMsg = locSameAsSrcNodeErrMsg + ","
								+ node;
				}
				break;
			case 2:
				tmpCRSCluster = CloneHomeSql.getCRSNodes(conn, host);
				if ((tmpCRSCluster.isEmpty())) {
					if (crsNotInstalledErrMsg.length() == 0) {
						crsNotInstalledErrMsg = host;
					} else {
						crsNotInstalledErrMsg = crsNotInstalledErrMsg + ","
								+ host;
					}
				} else {
					if (!crsCluster.contains(node))
						nodesOnSameCRS = false;
					if (racCluster.contains(node)) {
						if (nodesOnSrcRacErrMsg.length() == 0)
							nodesOnSrcRacErrMsg = node;
						else
							nodesOnSrcRacErrMsg = nodesOnSrcRacErrMsg + ","
									+ node;
					}

				}
				break;
			default:
				// do nothing
				break;
			}
		}

		// The order must match RACValidation: 0 is the CRS-not-installed hosts, 1 is location same
		// as source, 2 is nodes on the source RAC, 3 is same CRS.
		results.add(crsNotInstalledErrMsg);
		results.add(locSameAsSrcNodeErrMsg);
		results.add(nodesOnSrcRacErrMsg);
		results.add((new Boolean(nodesOnSameCRS)).toString());

		return results;
	}

	/**
	 * breakIntoList
	 * 
	 * This method breaks single string into list based on delimeter
	 * 
	 * @param (String)
	 *            nodelist list of nodes to be broken in List
	 * @param (String)
	 *            delim delimeter to break string into
	 */

	public static ArrayList breakIntoList(String nodeList, String delim) {
		// Empty tokens are dropped, so "a,,b" gives [a, b]; a null nodeList throws.
		StringTokenizer tokenizer = new StringTokenizer(nodeList, delim);
		ArrayList list = new ArrayList();

		if (tokenizer.countTokens() > 0) {
			String[] node = new String[tokenizer.countTokens()];

			int i = 0;

			while (tokenizer.hasMoreElements()) {
				node[i++] = tokenizer.nextToken();
			}
			list.addAll(Arrays.asList(node));
		}
		return list;

	}

	/**
	 * checkCreateCRSParams
	 * 
	 * This method validates the required parameters for Create cluster
	 * operation 
	 * Validation for OCR location and Voting disk location is applicable only for
	 * Unix.
	 * @param (CloneHomeObject)
	 *            cho
	 */
	public static boolean checkCreateCRSParams(CloneHomeObject cho) {
		String ocrLoc = cho.getOcrLocation();
		String vdiskLoc = cho.getVDiskLocation();
		String clusterName = cho.getClusterName();

		// Returns true when a required field is missing. On any platform other than "windows", the
		// OCR and voting disk locations are also required.
		return cho.getRacMode() == 1
				&& (clusterName == null
						|| clusterName.trim().length() == 0 || (!"windows"
														   .equals(cho
														   .getDefPlatformType()) && (ocrLoc == null
														   || ocrLoc.trim()
														   .length() == 0
														   || vdiskLoc == null || vdiskLoc
														   .trim().length() == 0)));
	}

	/**
	 * checkExtendCRSParams
	 * 
	 * This method validates the required parameters for Extend cluster
	 * operation
	 * 
	 * @param (CloneHomeObject)
	 *            cho
	 */
	public static boolean checkExtendCRSParams(CloneHomeObject cho) {
		String srcHost = cho.getSourceHost();
		String srcHomeLoc = cho.getExtendTempLoc();
		String clusterName = cho.getSrcClusterName();
		String srcNodes = cho.getSourceNodes();

		// Returns true when an extend field is missing; outside mode 2 it always returns false.
		return cho.getRacMode() == 2
				&& (srcHost == null || srcHost.trim().length() == 0
						|| srcHomeLoc == null
						|| srcHomeLoc.trim().length() == 0
						|| clusterName == null
						|| clusterName.trim().length() == 0 || srcNodes == null || srcNodes
						.trim().length() == 0);
	}

	/**
	 * validateForCrs
	 * 
	 * This method validates for Add cluster operation for CRS software, prior to
	 * launching launch child window.
	 * 
	 * @param (OracleConnection)
	 *            conn repository connection
	 * @param (CloneHomeObject)
	 *            cho
	 */
	public static String validateForCrs(CloneHomeObject cho,
			OracleConnection conn) {
		// Lists the destination hosts that already have CRS, because a cluster cannot be added to
		// them.
		String crsInstalledErrMsg = "";
		TableDOL tableDOL = cho.getRacCloneDestTableDOL();
		ArrayList tmpCRSCluster = null;
		DataObject dataObject;

		for (int i = 0; i < tableDOL.getMax(); i++) {
			dataObject = tableDOL.getItem(i);
			String host = ((String) dataObject.selectValue(null, "host"))
					.trim();
			@SuppressWarnings("unused")
			String node = ((String) dataObject.selectValue(null, "node"))
					.trim();
			@SuppressWarnings("unused")
			String pvtIC = ((String) dataObject.selectValue(null, "pvtIC"))
					.trim();
			@SuppressWarnings("unused")
			String vip = ((String) dataObject.selectValue(null, "vip")).trim();

			tmpCRSCluster = CloneHomeSql.getCRSNodes(conn, host);
			if (!(tmpCRSCluster.isEmpty())) {
				if (crsInstalledErrMsg.length() == 0) {
					crsInstalledErrMsg = host;
				} else {
					crsInstalledErrMsg = crsInstalledErrMsg + ","
							+ host;
				}
			}
		}

		return crsInstalledErrMsg;

	}

	/**
	 * checkPathForSpchar 
	 * 
	 * This method validates the path for any invalid special characters
	 * '\','*',','.'%'.':'=' and this validation is for source / destination file,script locations / staging location.
	 * this method returns true if there is no any invalid special charecter.
	 * 
	 * @param (String)
	 *            strPath path need to be checked
	 * @param (String)
	 *            platform Type of the user input path
	 * @param (boolean)
	 *            exfiles adds a invalid char '*', if true this charecter allowed in path
	 * @param (boolean)
	 *            prePostScrpts adds a invalid char '%', if true this charecter allowed in path
	 */
	public static boolean checkPathForSpchar(String strPath, String platformType, boolean exfiles, boolean prePostScrpts)
	{
		// Despite its name, this set applies on every platform; unix adds the backslash and the
		// colon.
		String BAD_CHARS_WIN = "!@^&()+|`~[{]};'<>?#$";
		boolean 		supported = true;
		// A null or empty path passes this check.
		if(strPath != null && strPath.length() >0){
			String strBadChar = BAD_CHARS_WIN;
			if("unix".equals(platformType))
			{
                strBadChar += "\\:";
			}
			if(!exfiles)
			{
				// Set exfiles to true to allow '*' and ','; set prePostScrpts to true to allow '%'
				// and '='.
				strBadChar += "*,";
			}
			if(!prePostScrpts)
			{
				strBadChar += "%=";
			}
			
			int itemLen = strBadChar.length();

			for(int i=0; i<itemLen; ++i){
				if(strPath.indexOf(strBadChar.charAt(i)) != -1){
					supported = false;
					break;
				}
			}
		}
		return supported;
	}


}
