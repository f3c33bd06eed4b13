/*
 * Command-line helper that reads an Oracle home's clone information from the installer inventory
 * and prints it to standard output. main picks one of two requests from its arguments:
 * -checkPrereqs prints comma-prefixed size and clone-variable counts gathered by getHomeInfo, and
 * -getCloneVariables prints the home's clone variables as XML encoded in hexadecimal. Both paths
 * open an inventory session, read the home's clone info and end the session in a finally block.
 * Failures are not thrown to the caller; each method appends a '; '-prefixed message to
 * m_errorInfo, which main prints after the normal output.
 */
package oracle.sysman.emd.ecm.clone;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import java.util.Locale;

import oracle.sysman.comm.ecm.trk.BaseTrackUtilities;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.oii.oiic.OiicStandardInventorySession;
import oracle.sysman.oii.oiii.OiiiCloneInfo;
import oracle.sysman.oii.oiii.OiiiCompCloneVars;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiNoSuchHomeException;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException;

public class SourceEnvironment
{
    /**
     * Read once when the class loads and passed as the version to every inventory session opened
     * here.
     */
    private static final String EMD_VERSION = VersionUtil.getVersion("oracle.sysman.emd.main");
    /**
     * Accumulates error text across calls; an empty string means no failure was recorded, which is
     * the test main applies before printing it.
     */
    private String m_errorInfo;

    public SourceEnvironment()
    {
        // Starting empty rather than null lets the catch blocks concatenate directly and lets main
        // compare against "".
        m_errorInfo = "";
    }       


    private String getErrorInfo()
    {
        return m_errorInfo;
    }


    private void appendToErrorInfo(String errorInfoAppend)
    {
        m_errorInfo = m_errorInfo + errorInfoAppend;
    }               


    /**
     * Get Home Info
     *
     * @param homeLocation
     * @param homeInfo receives the following (the first three are -1 on error):
     * 1. homeSizeInBytes
     * 2. cloneVarsCount
     * 3. secureCloneVarsCount
     * 4. isRacHome:
     * 0 for non-RAC home
     * 1 for RAC home
     */
    private void getHomeInfo(String homeLocation, long[] homeInfo)
    {
        boolean sessionOpen = false;
        long isRacHome = 0;
        OiicStandardInventorySession session = null;

        // Preset the failure values so the caller sees -1 for size and both counts and 0 for RAC
        // when any step below throws; the real values are written only together at the end of the
        // try.
        homeInfo[0] = -1L;
        homeInfo[1] = -1L;          
        homeInfo[2] = -1L;
        homeInfo[3] = 0L;

        try
        {
            session = new OiicStandardInventorySession("em.ecm.clone", EMD_VERSION);
            OiiiInstallInventory inventory = null;
            OiiiCloneInfo ci = null;

            sessionOpen = true;
                        
            try
            {                    
                // Flag 0 is tried first; if the home is unknown there, the catch below ends that
                // session and retries once with a fresh session set up by initSession(0, true). A
                // second OiiiNoSuchHomeException escapes to the outer catch, which records the
                // home as missing.
                session.initSession(0);                                   
                inventory = session.getInstallAreaControl().getInstallInventory();
                ci = inventory.getCloneInfo(homeLocation);
            }
            catch (OiiiNoSuchHomeException eNoHome)
            {
                session.endSession();
                session = new OiicStandardInventorySession("em.ecm.clone", EMD_VERSION);
                session.initSession(0, true);
                inventory = session.getInstallAreaControl().getInstallInventory();
                ci = inventory.getCloneInfo(homeLocation);
            }



            // Counts every component-level clone variable, splitting them by isSecure; a null
            // iterator leaves both counts at zero.
            Iterator compsIter = ci.getCompCloneVars();
            long clearCount = 0;
            long secureCount = 0;
                        
            if (null != compsIter)
            {
                while (compsIter.hasNext())
                {
                    OiiiCompCloneVars compCloneVars = (OiiiCompCloneVars)compsIter.next();                    

                    Iterator varsIter = compCloneVars.iterator();

                    while (varsIter.hasNext())
                    {
                        OiisVariable var = (OiisVariable)varsIter.next();
                        
                        if (var.isSecure())
                        {
                            secureCount++;
                        }
                        else
                        {
                            clearCount++;
                        }                        
                    }                    
                }
            }

            Iterator sessionVarsIter = ci.getSessionCloneVars();
            
            if (null != sessionVarsIter)
            {
                while (sessionVarsIter.hasNext())
                {                                                               
                    OiisVariable var = (OiisVariable)sessionVarsIter.next();

                    //These two variables are not counted
                    if (var.getName().equals("ORACLE_HOME") ||
                            var.getName().equals("ORACLE_HOME_NAME"))
                    {
                        continue;
                    }
                    
                    // Session variables are counted the same way as component ones, so the totals
                    // combine both lists: 3 clear component variables plus 2 clear session
                    // variables give clearCount 5. The two skipped names never reach this count or
                    // the CLUSTER_NODES test.
                    if (var.isSecure())
                    {
                        secureCount++;
                    }
                    else
                    {
                        clearCount++;
                    }


                    String varName = var.getName();

                    // A non-empty CLUSTER_NODES value marks the home as RAC; a null or empty
                    // value, or no such variable, leaves isRacHome at 0.
                    if (varName.equals("CLUSTER_NODES"))
                    {
                        String valueString = var.getValueAsString();
                        
                        if (null != valueString && !valueString.equals(""))
                        {
                            isRacHome = 1;
                        }                       
                    }
                }              
            }

            // If getTotalHomeSize throws, none of the four slots change, so the caller never gets
            // real counts alongside a -1 size.
            homeInfo[0] = inventory.getTotalHomeSize(homeLocation);
            homeInfo[1] = clearCount;          
            homeInfo[2] = secureCount;           
            homeInfo[3] = isRacHome;
        }
        catch (OiiiNoSuchHomeException e)
        {         
            // The message is appended, not replaced, so errors recorded by earlier calls stay in
            // m_errorInfo.
            m_errorInfo = m_errorInfo
                + "; The source ORACLE_HOME ( " + homeLocation;

            m_errorInfo = m_errorInfo + " ) to be cloned is not part of ";
            m_errorInfo = m_errorInfo + "both 32bit and 64bit inventories.";
        }
        catch (OiitTargetLockNotAvailableException e)
        {
            // A lock conflict records only the localized message, while any other Throwable below
            // records the full stack trace.
            m_errorInfo = m_errorInfo +
                "; Exception in getHomeInfo: " + e.getLocalizedMessage();
        }
        catch (Throwable t)
        {
            m_errorInfo = m_errorInfo +
                "; Exception in getHomeInfo: " +
                BaseTrackUtilities.getStackTrace(t);
        }
        finally
        {
            if (sessionOpen && null != session)
            {
                session.endSession();
            }
        }

        return;
    }


    /** 
     * Check Prereqs
     * @param homeLocation ORACLE_HOME
     * Prints the values used for the pre-requisite checks:
     * 1. Home size in KB
     * 2. Estimated archive size in KB
     * 3. No. of Clone Variables
     * 4. No. of secure Clone Variables
     * 5. Whether the home is a RAC home
     */
    private void checkPrereqs(String homeLocation)
    {
        // getHomeInfo fills this four-slot array in place: size in bytes, clear count, secure
        // count, RAC flag.
        long[] homeInfo = new long[4];
        getHomeInfo(homeLocation, homeInfo);                
        long homeBytes = homeInfo[0];
        long homeKB = -1L;
        long archiveKB = -1L;
        long isRacHome = homeInfo[3];

        // Sizes are converted only when getHomeInfo succeeded; otherwise both KB values print as
        // -1.
        if (-1L != homeBytes)
        {
            // Adding 512 before dividing rounds to the nearest KB: 1535 bytes gives 2047/1024 = 1
            // and 1536 bytes gives 2048/1024 = 2.
            homeKB = (homeBytes + 512L) / 1024L;
            // The archive estimate is half the home size, rounded the same way: 3072 bytes gives
            // (1536 + 512)/1024 = 2 KB.
            archiveKB = (homeBytes / 2L + 512L) / 1024L;
        }

        // Each value is printed with a leading comma and no line end, so the whole output is ",
        // homeKB, archiveKB, clearCount, secureCount, true|false", for example ", -1, -1, -1, -1,
        // false" when getHomeInfo failed.
        System.out.print(", " +
                         homeKB + ", " +
                         archiveKB);      

        long cloneVarsCount = homeInfo[1];
        long secureCloneVarsCount = homeInfo[2];
      
        System.out.print(", " +
                         cloneVarsCount + ", " +
                         secureCloneVarsCount + ", " +
                         (isRacHome == 1L ? "true" : "false"));         
    }


    /**
     * Print the list of clone variables for the given
     * ORACLE_HOME
     *
     * @param homeLocation is the ORACLE_HOME location.
     * @param locale the Locale to use for getting the descriptions
     * of the clone variables.
     */
    private void printCloneVariables(String homeLocation, Locale locale)
    {                
        String cloneVarsXml = "";
        OiicStandardInventorySession session = null;

        try
        {       
            session =
                new OiicStandardInventorySession("em.ecm.clone", EMD_VERSION);

            // Unlike getHomeInfo there is no retry with a second inventory; the session is ended
            // in the finally block whether or not an exception occurs.
            session.initSession(0);

            OiiiInstallInventory inventory = session.getInstallAreaControl().getInstallInventory();
            OiiiCloneInfo ci = inventory.getCloneInfo(homeLocation);


            Iterator compsIter = ci.getCompCloneVars();
            // Collects one CloneVariable per variable, component variables first and then session
            // variables, each in iteration order.
            CloneVariableList cvl = new CloneVariableList();

            if (null != compsIter)
            {
                while (compsIter.hasNext())
                {
                    OiiiCompCloneVars compCloneVars = (OiiiCompCloneVars)compsIter.next();
                    String compName = compCloneVars.getCompInstallID().getName();
                    // Concatenating with "" turns whatever getVersion returns into its string
                    // form.
                    String compVersion = compCloneVars.getCompInstallID().getVersion() + "";

                    Iterator varsIter = compCloneVars.iterator();

                    if (null != varsIter)
                    {
                        while (varsIter.hasNext())
                        {
                            OiisVariable var = (OiisVariable)varsIter.next();

                            String valueString = var.getValueAsString();

                            // String lists get braces only when neither a leading { nor a trailing
                            // } is present: a,b becomes {a,b}, while {a,b} is left as it is.
                            if (OiisVariable.STRINGLIST == var.getType() &&
                                    !valueString.startsWith("{") && !valueString.endsWith("}"))
                            {
                                valueString = "{" + valueString + "}";
                            }                                                        

                            // Secure variables are flagged T and passed with a null value, so
                            // their values never reach the XML; others are flagged F and carry the
                            // value as text.
                            cvl.addVariable(new CloneVariable(compName,
                                                              compVersion,
                                                              var.getName(),
                                                              OiisVariable.getTypeString(
                                                                  var.getType()),
                                                              var.getCloneDescription(locale),
                                                              var.isSecure() ? "T" : "F",
                                                              var.isSecure() ? null : "" + valueString));

                        }                    
                    }
                }
            }

            Iterator sessionVarsIter = ci.getSessionCloneVars();

            if (null != sessionVarsIter)
            {
                while (sessionVarsIter.hasNext())
                {                                                               
                    OiisVariable var = (OiisVariable)sessionVarsIter.next();

                    //ignore ORACLE_HOME and ORACLE_HOME_NAME
                    if (var.getName().equals("ORACLE_HOME") ||
                            var.getName().equals("ORACLE_HOME_NAME"))
                    {
                        continue;
                    }                                                            

                    String valueString = var.getValueAsString();

                    if (OiisVariable.STRINGLIST == var.getType() &&
                            !valueString.startsWith("{") && !valueString.endsWith("}"))
                    {
                        valueString = "{" + valueString + "}";
                    }        

                    // Session variables are added with empty strings for component name and
                    // version, and with the same value handling as component variables.
                    cvl.addVariable(new CloneVariable("",
                                                      "",
                                                      var.getName(),
                                                      OiisVariable.getTypeString(var.getType()),
                                                      var.getCloneDescription(locale),
                                                      var.isSecure() ? "T" : "F",
                                                      var.isSecure() ? null : "" + valueString));
                }              
            }



            SourceHomeInfo si = new SourceHomeInfo();
            si.setVariableList(cvl);
                         
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            XmlPrintWriter pw = new XmlPrintWriter(baos);

            si.printXml(pw);
            // Flushing before toByteArray makes sure everything the writer buffered is in baos
            // before it is encoded.
            pw.flush();

            byte[] bytes = baos.toByteArray();
            
            // Print the XML as two hex digits per byte.
            int j=0;
            for(j=0; j<bytes.length;j++)
            {
                // A byte whose high nibble is zero (0x00 to 0x0f) would give a single hex digit,
                // so a 0 is printed first: 0x0a prints as 0a, while 0x3c prints as 3c.
                if(0 == (bytes[j] & 0xf0))
                    System.out.print("0");
                
                // Masking with 0xff turns negative bytes into 128..255, so toHexString gives two
                // digits rather than a sign-extended int.
                System.out.print(Integer.toHexString((int)(bytes[j] & 0xff)));
            }

        }
        catch (Throwable t)
        {           
            // A failure is only recorded; any hex text already written before the exception stays
            // on standard output.
            m_errorInfo = m_errorInfo +
                "; Exception in printCloneVariables: " +
                BaseTrackUtilities.getStackTrace(t);
        }
        finally
        {
            if (null != session)
            {
                session.endSession();
            }
        }
    }






    /**
     * Gets the required Clone Information 
     */
    public static void main(String args[])
    {
        SourceEnvironment se = new SourceEnvironment();

        try
        {           
            // With no arguments this throws ArrayIndexOutOfBoundsException, which the outer catch
            // prints before exiting with -1.
            String option = args[0];

            // Accepted forms are -getCloneVariables home language country [variant] and
            // -checkPrereqs home; any other form only records an invalid-request error.
            if (option.equals("-getCloneVariables") &&
                    (4 == args.length || 5 == args.length))
            {
                String homeLocation = args[1];

                String language = args[2];
                String country = args[3];
                // A missing variant becomes "", so a four-argument call builds Locale(language,
                // country, "").
                String variant = (5 == args.length) ? args[4] : "";

                Locale locale = new Locale(language, country, variant);

                se.printCloneVariables(homeLocation, locale);
            }            
            else if (option.equals("-checkPrereqs") && 2 == args.length)
            {
                String homeLocation = args[1];

                se.checkPrereqs(homeLocation);
            }                                                     
            else
            {            
                se.appendToErrorInfo("; Error in main: invalid request");
            }

            // Recorded errors follow the normal output in the same stream, wrapped between " <!--
            // ," and "-->".
            if (!se.getErrorInfo().equals(""))
            {
                System.out.print(" <!-- ,\n" +
                                 se.getErrorInfo() + "\n-->");
            }
        }
        catch (Throwable t)
        {
            System.out.print(" <!-- ,\n" +           
                             se.getErrorInfo() + " Exception in main: " + t + ": " +
                             BaseTrackUtilities.getStackTrace(t) + "\n-->");

            // Only an exception escaping the request handling leads to a -1 exit status.
            System.exit(-1);
        }



        // Recorded errors do not change the status: after a request that failed inside getHomeInfo
        // or printCloneVariables the exit code is still 0.
        System.exit(0); //since this is a command-line utility
    }

}
