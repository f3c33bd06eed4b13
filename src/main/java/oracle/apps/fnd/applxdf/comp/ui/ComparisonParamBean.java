/*
 * Holds in one mutable object the settings a comparison run needs: a JDBC connection, owner and
 * application user names and passwords, log file and log format, debug level, XDF file name and
 * type, XSL directory, connection string, protocol, a stand-alone setting and a change-database
 * flag. Each setter stores its argument as given, with no checks, so null or empty values pass
 * straight through. Each getter returns exactly what was last set, or the field default if nothing
 * was. toString renders every value in one newline-separated listing.
 */
package oracle.apps.fnd.applxdf.comp.ui;

import java.sql.Connection;

public class ComparisonParamBean
{
    /**
     * Leaves every reference field null and mIsChangeDB false until the matching setter is called.
     */
    public ComparisonParamBean()
    {
    }
    /**
     * Only the reference is stored; this bean never opens, checks or closes the connection, so its
     * lifecycle stays with the caller.
     */
    public void setConnection( Connection conn )
    {
        mConn = conn;    
    }

    public Connection getConnection()
    {
        return mConn;
    }

    public void setOwnerUser( String szOwnerUser )
    {
        mOwnerUser = szOwnerUser;
    }
    public String getOwnerUser()
    {
        return mOwnerUser;
    }
    
    public void setAppUser( String szAppUser )
    {
        mAppUser = szAppUser;
    }
    public String getAppUser()
    {
        return mAppUser;
    }
    
    public void setOwnerPwd( String szOwnerPwd )
    {
        mOwnerPwd = szOwnerPwd;
    }
    public String getOwnerPwd()
    {
        return mOwnerPwd;
    }    
    
    public void setAppPwd( String szAppPwd )
    {
        mAppPwd = szAppPwd;
    }
    public String getAppPwd()
    {
        return mAppPwd;
    }

    public void setLogFile( String szLogFile )
    {
        mLogFile = szLogFile;
    }
    public String getLogFile()
    {
        return mLogFile;
    }

    public void setLogFileFormat( String szLogFileFormat )
    {
        mLogFileFormat = szLogFileFormat;
    }
    public String getLogFileFormat()
    {
        return mLogFileFormat;
    }

    public void setDebugLevel( String szDebugLevel )
    {
        mDebugLevel = szDebugLevel;
    }
    public String getDebugLevel()
    {
        return mDebugLevel;
    }

    public void setXDFName( String szName )
    {
        mXDFName = szName;
    }
    public String getXDFName()
    {
        return mXDFName;
    }
    
    public void setXSLDir( String szDir )
    {
        mXSLDir = szDir;
    }
    public String getXSLDir()
    {
        return mXSLDir;
    }
    
    public void setXDFType( String  szType )
    {
        mXDFType = szType;
    }
    
    public String getXDFType()
    {
        return mXDFType;
    }
    
    public void setConnStr( String szConnStr )
    {
        mConnStr = szConnStr;
    }
    public String getConnStr()
    {
        return mConnStr;
    }
    
    public void setProtocol( String szProtocol )
    {
        mProtocol= szProtocol;
    }
    public String getProtocol()
    {
        return mProtocol;
    }
    
    /**
     * Kept as text, unlike the change-database flag, so whatever the caller passes is stored
     * without parsing or case normalising.
     */
    public void setStandAlone( String szStandAlone )
    {
        mStdAlone = szStandAlone;
    }
    public String getStandAlone()
    {
        return mStdAlone;
    }
    

    /**
     * A primitive, so it reads false until set and can never be null.
     */
    public void setIsChangeDB( boolean bIsChangeDB )
    {
        mIsChangeDB= bIsChangeDB;
    }
    public boolean isChangeDB()
    {
        return mIsChangeDB;
    }
        
    /**
     * Output order differs from field declaration order, for example the XDF name comes before the
     * XDF type and the log format before the log file. For fifteen values there are fourteen
     * separators and none after the protocol. With only the XDF name set to "a.xdf", the result is
     * "null\na.xdf\nnull…" and ends in "null".
     */
    public String toString()
    {
        final StringBuilder myBuilder = new StringBuilder();
        
        // Every field, the connection included, prints as "null" when unset.
        myBuilder.append(mConn);
        // NEW_LINE is "\n", so each value sits on its own line.
        myBuilder.append( XDFComparisonConstants.NEW_LINE );
        myBuilder.append(mXDFName );
        myBuilder.append( XDFComparisonConstants.NEW_LINE );        
        myBuilder.append(mXDFType );
        myBuilder.append( XDFComparisonConstants.NEW_LINE );        
        myBuilder.append(mOwnerUser );
        myBuilder.append( XDFComparisonConstants.NEW_LINE );        
        myBuilder.append(mOwnerPwd );
        myBuilder.append( XDFComparisonConstants.NEW_LINE );        
        myBuilder.append(mAppUser );
        myBuilder.append( XDFComparisonConstants.NEW_LINE );        
        myBuilder.append(mAppPwd );
        myBuilder.append( XDFComparisonConstants.NEW_LINE );
        myBuilder.append(mLogFileFormat );
        myBuilder.append( XDFComparisonConstants.NEW_LINE );        
        myBuilder.append(mLogFile );
        myBuilder.append( XDFComparisonConstants.NEW_LINE );        
        myBuilder.append(mDebugLevel );
        myBuilder.append( XDFComparisonConstants.NEW_LINE );        
        myBuilder.append(mStdAlone );
        myBuilder.append( XDFComparisonConstants.NEW_LINE );        
        // The flag appends as "true" or "false", never "null".
        myBuilder.append(mIsChangeDB );
        myBuilder.append( XDFComparisonConstants.NEW_LINE );        
        myBuilder.append(mXSLDir );
        myBuilder.append( XDFComparisonConstants.NEW_LINE );                
        myBuilder.append(mConnStr );
        myBuilder.append( XDFComparisonConstants.NEW_LINE );                
        myBuilder.append(mProtocol );
        
        return myBuilder.toString();
    }

    private Connection mConn;
    private String mOwnerUser;
    private String mOwnerPwd;
    private String mAppUser;
    private String mAppPwd;
    private String mLogFileFormat;
    private String mLogFile;
    private String mDebugLevel;
    private String mXDFName;
    private String mXDFType;
    private String mXSLDir;
    private String mConnStr;
    private String mProtocol;
    private String mStdAlone;
    private boolean mIsChangeDB;
    
}
