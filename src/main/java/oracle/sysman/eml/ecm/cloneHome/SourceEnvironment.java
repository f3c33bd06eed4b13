/*
 * Runs three queries against a remote management agent by sending a short Perl script on standard
 * input to perl there, each script calling a routine from ecmCloneHome.pl for one home.
 * checkPrerequisites parses a comma-separated reply into sizes and flags. getCloneParams decodes a
 * hex-encoded homeInfo XML reply through SourceHomeInfoHandler into a variable list, and
 * getIASProperties returns the raw reply. Each method returns an ArrayList whose first three
 * entries are exit value, severity and error text as strings, with later entries at the positions
 * named in SourceItems. A nonzero remote exit skips parsing, and parse failures become an error
 * result instead of an exception.
 */
package oracle.sysman.eml.ecm.cloneHome;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.xml.MultiHandler;
import oracle.sysman.emSDK.xml.XmlUtil;
import oracle.sysman.eml.ecm.patch.PatchVerify;
import oracle.sysman.eml.ecm.util.Util;

import org.apache.log4j.Category;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

public class SourceEnvironment
{
	private static final Category s_log = Category.getInstance("em.ecm.clone");

	/**
	 * Positions of entries in the lists returned below; indices 3 to 12 apply only to
	 * checkPrerequisites, whose list is built in exactly this order.
	 */
	public interface SourceItems
	{
		public static final int EXIT_VAL             = 0;
		public static final int SEVERITY             = 1;
		public static final int ERR_MSG              = 2;
		public static final int SCRATCH_IS_RW        = 3;
		public static final int SCRATCH_FREE_KB      = 4;
		public static final int CLONER_STAGE_COUNT   = 5;
		public static final int CLONER_STAGE_KB      = 6;
		public static final int HOME_IS_READABLE     = 7;
		public static final int HOME_KB              = 8;
		public static final int ARCHIVE_KB           = 9;
		public static final int N_PARAMS             = 10;
		public static final int N_PARAMS_SECURE      = 11;
		public static final int IS_RAC_HOME          = 12;
		/**
		 * CLONE_PARAMS and IAS_PARAMS share index 3 because getCloneParams and getIASProperties
		 * each return the three status entries plus one payload entry.
		 */
		public static final int CLONE_PARAMS         = 3;
		public static final int IAS_PARAMS           = 3;
	}

	/**
	 * Escapes a value for use inside a single-quoted Perl string literal.
	 */
	private static String perlEscape(String s)
	{
		if (s == null)
			return null;
		// Backslashes are doubled before quotes are escaped; in the other order the backslash
		// added before a quote would itself be doubled and end the literal. Example: a'b\c becomes
		// a\'b\\c.
		return s.replace("\\", "\\\\").replace("'", "\\'");
	}

	/**
	 * Asks the remote script to check the home and the scratch directory, and returns thirteen
	 * string entries indexed by SourceItems; targetPlatform and sourceExcludes never reach the
	 * script, and fields that are not parsed keep their defaults of 0 or false.
	 */
	public static ArrayList checkPrerequisites
	(
		Locale locale,
		String targetEmdUrl,
		String targetPlatform,
		String homeLocation,
		String homeUsername,
		String homePassword,
		String sourceExcludes,
		String scratchLocation
	)
	{
		int          exitVal           = 0;
		String       errMsg            = null;
		String       severity          = null;
		boolean      scratchIsRw       = false;
		long         scratchFreeKB     = 0;
		long         nParams           = 0;
		long         nParamsSecure     = 0;
		long         clonerStageCount  = 0;
		long         clonerStageKB     = 0;
		boolean      homeIsReadable    = false;
		long         homeKB            = 0;
		long         archiveKB         = 0;
		boolean      isRacHome         = false;
		ArrayList    results           = new ArrayList();

		// Set up EMD client to target
		String       stdin             =
			 "use strict;\n"
		+    "require \"$ENV{EMDROOT}/sysman/admin/scripts/osm/ecmCloneHome.pl\";\n"
		+    "setOutputAutoflush();\n"
		+    "checkSourcePrereqs('" + perlEscape(homeLocation) + "', '" + perlEscape(scratchLocation) + "');\n"   // For now excludes are not used in checkPrereqs
		+    "exit 0;\n";
		EMDClient    ec                = EMDClient.createRemoteEMDClient(targetEmdUrl);
		String       command           = "%perlbin%/perl";
 		// The single argument - makes perl read its program from standard input, and the script
 		// text in stdin is handed to remoteOp along with it.
 		String[]     args              = {"-"};

		// Execute remote operation on EMD client
		RemoteOperationResult result = null;
		result = PatchVerify.remoteOp(locale, ec, homeUsername, homePassword, command, args, stdin);

		exitVal = result.getExitVal();
		if (exitVal != 0)
		{
			// Severity depends only on bit 0x1000 of the absolute exit value: for example 4097 or
			// -4096 gives error, while 1 or 255 gives warning.
			severity = (0 < (Math.abs(exitVal) & 0x1000)) ? "error" : "warning";
			errMsg = result.getOutput();
		}
		else
		{
			String token = "";
			// The reply must hold exactly nine comma-separated fields in this order: scratch
			// writable, scratch free KB, stage count with optional :KB, home readable, home KB,
			// archive KB, parameter count, secure parameter count and RAC flag. An empty reply has
			// no tokens, so every field keeps its default and exit value 0 is returned.
			StringTokenizer st = new StringTokenizer(result.getOutput(), ",");

			if (st.hasMoreTokens())
			{
				try
				{
					token = st.nextToken().trim();
					scratchIsRw = Util.parseBoolean(token);

					token = st.nextToken().trim();
					scratchFreeKB = Util.parseLong(token);

					token = st.nextToken().trim();
					// The third field is either count:KB or a bare count. 3:2048 gives count 3 and
					// KB 2048, 0:500 leaves KB at 0 because KB is read only for a positive count,
					// and 5 gives count 5 with KB 0.
					if (-1 != token.indexOf(':'))
					{
						clonerStageCount = Util.parseLong(token.substring(0, token.indexOf(':')));
						if (0 < clonerStageCount)
							clonerStageKB = Util.parseLong(token.substring(token.indexOf(':') + 1));
					}
					else
					{
						clonerStageCount = Util.parseLong(token);
					}

					token = st.nextToken().trim();
					homeIsReadable = Util.parseBoolean(token);

					token = st.nextToken().trim();
					homeKB = Util.parseLong(token);

					token = st.nextToken().trim();
					archiveKB = Util.parseLong(token);

					token = st.nextToken().trim();
					nParams = Util.parseLong(token);

					token = st.nextToken().trim();
					nParamsSecure = Util.parseLong(token);

					token = st.nextToken().trim();
					isRacHome = Util.parseBoolean(token);

					// A tenth field is rejected here, while fewer than nine fields make nextToken
					// throw; both cases land in the catch below.
					if (st.hasMoreTokens())
						throw new RemoteOperationException(result.getOutput());
				}
				catch (Throwable e)
				{
					// -4096 has bit 0x1000 set in its absolute value, so it meets the same error
					// rule used for remote exit values; fields parsed before the failure keep
					// their values in the result.
					exitVal = -4096;
					severity = "error";
					errMsg = e.toString();
				}
			}
		}

		// The order of these adds must match the SourceItems indices.
		results.add(new Integer(exitVal).toString());
		results.add(severity == null ? "" : severity);
		results.add(errMsg == null ? "" : errMsg);
		results.add(new Boolean(scratchIsRw).toString());
		results.add(new Long(scratchFreeKB).toString());
		results.add(new Long(clonerStageCount).toString());
		results.add(new Long(clonerStageKB).toString());
		results.add(new Boolean(homeIsReadable).toString());
		results.add(new Long(homeKB).toString());
		results.add(new Long(archiveKB).toString());
		results.add(new Long(nParams).toString());
		results.add(new Long(nParamsSecure).toString());
		results.add(new Boolean(isRacHome).toString());

		return results;
	}

	/**
	 *
	 * @param targetEmdUrl - URL of remote EMD
	 * @param targetPlatform - Target platform ID
	 * @param homeLocation - Absolute path of home to query
	 * @param homeUsername - Operating system user
	 * @param homePassword - Password for operating system user
	 * @return ArrayList - ArrayList of return values from remote operation
	 */
	public static ArrayList getCloneParams(String targetEmdUrl, String targetPlatform, String homeLocation, String homeUsername, String homePassword)
	{
		return getCloneParams(targetEmdUrl, targetPlatform, homeLocation, homeUsername, homePassword, Locale.US);
	}

	/**
	 *
	 * @param targetEmdUrl - URL of remote EMD
	 * @param targetPlatform - Target platform ID
	 * @param homeLocation - Absolute path of home to query
	 * @param homeUsername - Operating system user
	 * @param homePassword - Password for operating system user
	 * @param locale - Locale of remote operation
	 * @return ArrayList - ArrayList of return values from remote operation
	 */
	public static ArrayList getCloneParams(String targetEmdUrl, String targetPlatform, String homeLocation, String homeUsername, String homePassword, Locale locale)
	{
		int					exitVal							= 0;
		String				errMsg							= null;
		String				severity						= null;
		CloneVariableList	cloneVars						= null;
		ArrayList			results							= new ArrayList();
		MultiHandler		hih								= null;
		SourceHomeInfo		hi								= null;
		boolean				debug							= false;

		String				stdin							=
			 "use strict;\n"
		+    "require \"$ENV{EMDROOT}/sysman/admin/scripts/osm/ecmCloneHome.pl\";\n"
		+    "setOutputAutoflush();\n"
		+    "getCloneParams('" + perlEscape(homeLocation) + "', '" + locale.getLanguage() + "', '" + locale.getCountry() + "', '" + locale.getVariant() + "');\n"
		+    "exit 0;\n";

		// Set up EMD client to target
		EMDClient			ec								= EMDClient.createRemoteEMDClient(targetEmdUrl);
		String				command							= "%perlbin%/perl";
 		String[]			args							= {"-"};

		// Execute remote operation on EMD client
		RemoteOperationResult result = null;
		result = PatchVerify.remoteOp(locale, ec, homeUsername, homePassword, command, args, stdin);

		if (0 != (exitVal = result.getExitVal()))
		{
			severity = (0 < (Math.abs(exitVal) & 0x1000)) ? "error" : "warning";
			errMsg = result.getOutput();
		}
		else
		{
			try
			{
				// Output is the hex-encoded XML document
				String hex = result.getOutput();
				// Each pair of hex characters becomes one byte, high digit first, so 4A1F yields
				// bytes 0x4A and 0x1F; an odd trailing character is dropped because the length is
				// halved with integer division.
				byte[] bytes = new byte[hex.length() / 2];

		        for (int j = 0; j < bytes.length; j++)
		        {
		            bytes[j] = (byte) (Character.digit(hex.charAt(j * 2), 16) << 4);
		            bytes[j] |= (byte) Character.digit(hex.charAt(j * 2 + 1), 16);
		        }

				InputSource		is				= new InputSource(new ByteArrayInputStream(bytes));
				// The reader feeds a MultiHandler holding a registered SourceHomeInfoHandler,
				// which builds the SourceHomeInfo that is read back below under TAGNAME.
				hih = SourceHomeInfoHandler.createSourceHomeInfoHandler();
				XMLReader rdr = XmlUtil.createrXMLReader();
				rdr.setContentHandler(hih);
				rdr.parse(is);
				// A document without a homeInfo or varList element leads to a NullPointerException
				// on these lines, which the Throwable branch reports as an error.
				Hashtable parsedObjs = hih.getParsedObjects();
				hi = (SourceHomeInfo)parsedObjs.get(SourceHomeInfo.TAGNAME);
				cloneVars = hi.getVariableList().getVariables();
			}
			catch (SAXParseException e)
			{
				exitVal = 0x1001;
				severity = "error";
				errMsg = "ERROR: XML stream, Line = " + e.getLineNumber() + ", Pos = "
					   + e.getColumnNumber() + ", Message = " + e.getMessage() + " MORE_ "
					   + result.getOutput();
				if (debug)
				{
					e.printStackTrace();
				}
			}
			catch (SAXException e)
			{
				// Other SAX errors take their position from the handler's locator, and -1 is used
				// when no locator was set.
				Locator locator = ((SourceHomeInfoHandler)hih.getHandler(SourceHomeInfo.TAGNAME)).getLocator();
				exitVal = 0x1001;
				severity = "error";
				errMsg = "ERROR: XML stream, Line = " + (locator == null ? -1 : locator.getLineNumber()) + ", Pos = "
					   + (locator == null ? -1 : locator.getColumnNumber()) + ", Message = " + e.getMessage() + " MORE_ "
					   + result.getOutput();
				if (debug)
				{
					e.printStackTrace();
				}
			}
			catch (Throwable e)
			{
				exitVal = 0x1001;
				severity = "error";
				errMsg = e.toString();
			}
		}

		results.add(new Integer(exitVal).toString());
		results.add(severity == null ? "" : severity);
		results.add(errMsg == null ? "" : errMsg);
		// This entry stays null on any failure, so callers must check it before use.
		results.add(cloneVars);

		return results;
	}

	/**
	 * Manual exercise of both remote calls against a sample agent, logging the returned entries at
	 * debug level.
	 */
	public static void main(String[] argv)
		throws Exception
    {
		ArrayList					results			= null;

		results = checkPrerequisites(Locale.US, "http://emd-host.example:51254/emd/main/", "SunOS", "/private2/oracle/S1ClonableMTest", "oracle", "<password>", "*.dbf", "/tmp");
		s_log.debug("exit value = " + results.get(SourceItems.EXIT_VAL));
		s_log.debug("severity = " + results.get(SourceItems.SEVERITY));
		s_log.debug("err msg = " + results.get(SourceItems.ERR_MSG));
		s_log.debug("scratch is read/write = " + results.get(SourceItems.SCRATCH_IS_RW));
		s_log.debug("scratch free KB = " + results.get(SourceItems.SCRATCH_FREE_KB));
		s_log.debug("home KB = " + results.get(SourceItems.HOME_KB));
		s_log.debug("archive KB = " + results.get(SourceItems.ARCHIVE_KB));
		s_log.debug("dynamic var count = " + results.get(SourceItems.N_PARAMS));
		s_log.debug("dynamic secure var count = " + results.get(SourceItems.N_PARAMS_SECURE));

		results = getCloneParams("http://emd-host.example:51254/emd/main/", "SunOS", "/private2/oracle/Sample1Clonable", "oracle", "<password>");
		s_log.debug("\n\nexit value = " + results.get(SourceItems.EXIT_VAL));
		s_log.debug("severity = " + results.get(SourceItems.SEVERITY));
		s_log.debug("err msg = " + results.get(SourceItems.ERR_MSG));

		CloneVariableList cloneVars = (CloneVariableList)results.get(SourceItems.CLONE_PARAMS);
		s_log.debug("clone variables = " + cloneVars);
		if (null != cloneVars)
		{
			for (int j = 0; j < cloneVars.size(); j++)
			{
				s_log.debug(((CloneVariable)cloneVars.get(j)));
			}
		}
	}

	/**
	 * Returns the status entries plus the script output unchanged as the fourth entry, or an empty
	 * string there when the remote exit value is nonzero; targetPlatform is not used.
	 */
	public static ArrayList getIASProperties(Locale locale, String targetEmdUrl, String targetPlatform, String homeLocation, String homeUsername, String homePassword)
	{
		int				exitVal				= 0;
		String			errMsg				= null;
		String			severity			= null;
		ArrayList		results				= new ArrayList();
		String			propString			= "";

		String			stdin				=
			"use strict;\n"
		+	"require \"$ENV{EMDROOT}/sysman/admin/scripts/osm/ecmCloneHome.pl\";\n"
		+	"setOutputAutoflush();\n"
		+	"getIASProperties('" + perlEscape(homeLocation) + "');\n"
		+	"exit 0;\n";

		// Set up EMD client to target
		EMDClient		ec					= EMDClient.createRemoteEMDClient(targetEmdUrl);
		String			command				= "%perlbin%/perl";
 		String[]		args				= {"-"};

		// Execute remote operation on EMD client
		RemoteOperationResult result = null;
		result = PatchVerify.remoteOp(locale, ec, homeUsername, homePassword, command, args, stdin);

		if (0 != (exitVal = result.getExitVal()))
		{
			severity = (0 < (Math.abs(exitVal) & 0x1000)) ? "error" : "warning";
			errMsg = result.getOutput();
		}
		else
			propString = result.getOutput();

		results.add(new Integer(exitVal).toString());
		results.add(severity == null ? "" : severity);
		results.add(errMsg == null ? "" : errMsg);
		results.add(propString);

		return results;
	}
}
