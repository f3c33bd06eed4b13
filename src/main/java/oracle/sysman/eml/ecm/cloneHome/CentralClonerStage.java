/*
 * Finds the newest cloner-stage archive for one home type ("db" or "ias") and one platform id,
 * looking under the ORACLE_HOME system property, and answers version questions against it. The
 * constructor checks both inputs. getPath scans sysman/clonerStage/<type>/p<id> and picks the
 * highest-versioned entry. getHighestSupportedVersion, getZipPlusExpandedSize and supportsVersion
 * each call getPath again, so every query rescans the directory. supportsVersions keeps only the
 * versions in a list that carry the type's prefix, then checks each of them.
 */
package oracle.sysman.eml.ecm.cloneHome;

import java.io.File;
import java.io.FilenameFilter;
import java.util.StringTokenizer;

import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiix.OiixPlatform;

public class CentralClonerStage
{
    // A central entity to deal with the clonerStage.
    public final static String DB_HOME_TYPE = "db";
    public final static String IAS_HOME_TYPE = "ias";

    /**
     * supportsVersions uses these prefixes to pick out which versions in a list belong to this
     * home type: "db" selects DB_VERSION_PREFIX and "ias" selects IAS_VERSION_PREFIX.
     */
    private final static String DB_VERSION_PREFIX = "9.2.";
    private final static String IAS_VERSION_PREFIX = "9.0.4.";

    /**
     * Kept as the given string rather than the parsed int, so getPath can append it verbatim after
     * "p" in the directory name.
     */
    private String m_ouiPlatformId;
    private String m_homeType;
    private String m_homeVersionPrefix;

    /**
     * Both arguments are checked here. A built instance therefore always has one of the two known
     * types and a platform id that parsed as an int and passed OiixPlatform.validatePlatform.
     */
    public CentralClonerStage( String a_type, String a_ouiPlatformId )
    {
        m_homeType = a_type;
        if ( DB_HOME_TYPE.equals( a_type ) )
        {
            m_homeVersionPrefix = DB_VERSION_PREFIX;
        }
        else if ( IAS_HOME_TYPE.equals( a_type ) )
        {
            m_homeVersionPrefix = IAS_VERSION_PREFIX;
        }
        else
        {
            throw new IllegalArgumentException();
        }

        m_ouiPlatformId = a_ouiPlatformId;
        // Any Throwable is turned into a bare IllegalArgumentException with no message or cause.
        // This includes the NumberFormatException that parseInt throws for a non-numeric or null
        // id.
        try
        {
            // The platform id must be one assigned by OUI
            OiixPlatform.validatePlatform( Integer.parseInt( a_ouiPlatformId ) );
        }
        catch ( Throwable th )
        {
            throw new IllegalArgumentException();
        }
    }

    public String getPath()
    {
        // The path is relative and stays relative to ORACLE_HOME in the result; for example, type
        // "db" and id "N" give sysman/clonerStage/db/pN, joined with the platform separator.
        String sCloneStageDir =
                "sysman" + File.separator + "clonerStage" + File.separator + m_homeType + File.separator + "p"
                        + m_ouiPlatformId;
        // File.list returns null when the directory is missing or unreadable, and the null check
        // below treats that the same as finding no archive.
        String[] cloneStagePaths =
                new File( System.getProperty( "ORACLE_HOME", null ) + File.separator + sCloneStageDir )
                        .list( new FilenameFilter()
                            {
                                public boolean accept( File dir, String fileName )
                                {
                                    String fName = new File( fileName ).getName();
                                    // The prefix is matched anywhere in the name, not only at its
                                    // start; only names containing a 9.x cloner-stage prefix are
                                    // kept.
                                    String sCloneStagePrefix = "ClonerStage_9.";
                                    boolean bRet = ( fName.indexOf( sCloneStagePrefix ) != -1 );
                                    return bRet;
                                }
                            } );

        String retPath = null;
        if ( cloneStagePaths != null && cloneStagePaths.length > 0 )
        {
            retPath = sCloneStageDir + File.separator;
            String hvCloner = null;
            OiiiVersion highestVersion = null;

            for ( int i = 0; i < cloneStagePaths.length; i++ )
            {
                String name = new File( cloneStagePaths[ i ] ).getName();
                // The version is the text between the first underscore and the last dot; for
                // example, ClonerStage_9.2.0.4.zip yields 9.2.0.4.
                String version = name.substring( name.indexOf( '_' ) + 1, name.lastIndexOf( '.' ) );
                // A name that does not parse as a version is skipped. Null is returned only when
                // the last entry fails and no earlier entry parsed, so after the loop hvCloner
                // always names a parsed entry.
                try
                {
                    OiiiVersion curVersion = new OiiiVersion( version, true );

                    // The first entry that parses seeds the maximum. Later entries replace it only
                    // when laterThan returns true against the current maximum.
                    if ( highestVersion == null )
                    {
                        highestVersion = curVersion;
                        hvCloner = cloneStagePaths[ i ];
                    }
                    else if ( curVersion.laterThan( highestVersion, false ) )
                    {
                        highestVersion = curVersion;
                        hvCloner = cloneStagePaths[ i ];
                    }
                }
                catch ( Throwable th )
                {
                    // If none of the clonerStages are supported return null
                    if ( ( i < cloneStagePaths.length - 1 ) || ( hvCloner != null ) )
                        continue;
                    else
                        return null;
                }

            }
            // For example, this gives sysman/clonerStage/db/pN/ClonerStage_9.2.0.4.zip.
            retPath = retPath + hvCloner;
        }
        return retPath;
    }

    public String getHighestSupportedVersion()
    {
        String retVersion = null;

        // getPath rescans the directory; when it returns null (no usable archive), retVersion
        // stays null.
        String relPath = getPath();
        String cpbPath = System.getProperty( "ORACLE_HOME", null ) + File.separator + relPath;

        if ( null != relPath )
        {
            String sClonerStage = new File( cpbPath ).getName();
            // Uses the same extraction rule as getPath, so the chosen ClonerStage_9.2.0.4.zip
            // gives 9.2.0.4.
            retVersion = sClonerStage.substring( sClonerStage.indexOf( '_' ) + 1, sClonerStage.lastIndexOf( '.' ) );
        }

        return retVersion;
    }

    public long getZipPlusExpandedSize()
    {
        // -1 signals that no cloner stage was found.
        long retSize = -1;

        String relPath = getPath();
        String cpbPath = System.getProperty( "ORACLE_HOME", null ) + File.separator + relPath;

        if ( null != relPath )
        {
            // File.length gives 0 for a file that no longer exists, so a vanished archive yields 0
            // rather than -1.
            retSize = new File( cpbPath ).length();
            retSize = ( 3 * retSize ); // compressed file takes roughly half the size
            // Converts bytes to kilobytes, rounded to nearest. A 1,000,000-byte archive becomes
            // 3,000,000, then 3,000,512 / 1024 = 2930.
            retSize = ( retSize + (long) 512 ) / (long) 1024;
        }

        return retSize;
    }

    public boolean supportsVersion( String a_version )
    {
        // Stays false when no stage exists or when either version string fails to parse.
        boolean bRet = false;

        String highestSupportedVersion = getHighestSupportedVersion();
        if ( null != highestSupportedVersion )
        {
            try
            {
                OiiiVersion homeVersion = new OiiiVersion( a_version, true );
                OiiiVersion highestClonerVersion = new OiiiVersion( highestSupportedVersion, true );
                // True when laterThan does not report the home version as later than the newest
                // stage's version.
                bRet = !homeVersion.laterThan( highestClonerVersion, false );
            }
            catch ( Throwable th )
            {
                bRet = false;
            }
        }
        return bRet;
    }

    public boolean supportsVersions( String a_versionList )
    {
        // Starts false, so an empty list, or one with no token carrying this type's prefix,
        // returns false.
        boolean allSupported = false;
        StringTokenizer st = new StringTokenizer( a_versionList, " ," );
        while ( st.hasMoreTokens() )
        {
            String token = st.nextToken();

            if ( !token.startsWith( m_homeVersionPrefix ) )
                continue;

            // Each check calls supportsVersion, which rescans the cloner-stage directory.
            allSupported = supportsVersion( token );
            if ( !allSupported ) // At least one is unsupported
                break; // No need to continue
        } // end while
        return allSupported;
    }
}
