package oracle.apps.fnd.applxdf.casemig.wkarea.ide;

import java.sql.SQLException;
import java.util.Iterator;

import oracle.apps.fnd.applxdf.casemig.wkarea.db.DatabaseUtils;
import oracle.apps.fnd.applxdf.casemig.wkarea.db.InvalidWorkareaException;

/**
 * Model class so users don't have to enter all the DES workarea data every time
 * they want to open another connection.
 */
public class DesignerWorkareaModel
{
  private String mName;
  private String mUser;
  private String mPass;
  private String mHost;
  private String mPort;
  private String mSID;
  private String mWorkarea;

  /**
   * Set whenever a setter stores a value; constructors clear it after initialising the fields.
   */
  private boolean mDirty;

  /**
   * Constructor
   */
  public DesignerWorkareaModel()
  {
  }


  /**
   * Copy constructor
   */
  public DesignerWorkareaModel( DesignerWorkareaModel toClone )
  {
    // Copies through the getters, so a "user/pass" user with no separate password is copied as
    // split user and password values.
    setName( toClone.getName() );
    setUser( toClone.getUser() );
    setPass( toClone.getPass() );
    setHost( toClone.getHost() );
    setPort( toClone.getPort() );
    setSid( toClone.getSid() );
    // The setters mark the model dirty while copying, so the flag is cleared only after all fields
    // are set.
    setWorkarea( toClone.getWorkarea() );

    // It's clean, so set the flag accordingly
    mDirty = false;
  }


  /**
   * Constructor to set up the model
   */
  public DesignerWorkareaModel( String name, String user, String pass, String host, String port,
                                String sid, String workarea )
  {
    setName( name );
    setUser( user );
    setPass( pass );
    setHost( host );
    setPort( port );
    setSid( sid );
    setWorkarea( workarea );

    // It's clean, so set the flag accordingly
    mDirty = false;
  }


  /**
   * Set the friendly name for this workarea
   */
  public void setName( String name )
  {
    // Any null on either side counts as a change, so setting null always marks the model dirty
    // even if it was already null.
    if   (( mName == null ) || ( name == null ) || ( !mName.equals( name )))
    {
      mDirty = true;
      mName = name;
    }
  }


  /**
   * Set the user name for connecting to Designer. A password may be given here as
   * user/pass; it is only used when no separate password is set.
   */
  public void setUser( String user )
  {
    if   (( mUser == null ) || ( user == null ) || ( !mUser.equals( user )))
    {
      mDirty = true;
      mUser = user;
    }
  }


  /**
   * Set the password for connecting to Designer
   */
  public void setPass( String pass )
  {
    if   (( mPass == null ) || ( pass == null ) || ( !mPass.equals( pass )))
    {
      mDirty = true;
      mPass = pass;
    }
  }


  /**
   * Set the host on which Designer's database resides
   */
  public void setHost( String host )
  {
    if   (( mHost == null ) || ( host == null ) || ( !mHost.equals( host )))
    {
      mDirty = true;
      mHost = host;
    }
  }


  /**
   * Set the port on which Designer's database listens
   */
  public void setPort( String port )
  {
    if   (( mPort == null ) || ( port == null ) || ( !mPort.equals( port )))
    {
      mDirty = true;
      mPort = port;
    }
  }


  /**
   * Set the SID of the database on which Designer resides
   */
  public void setSid( String sid )
  {
    if   (( mSID == null ) || ( sid == null ) || ( !mSID.equals( sid )))
    {
      mDirty = true;
      mSID = sid;
    }
  }


  /**
   * Set the name of the Workarea this model represents
   */
  public void setWorkarea( String workarea )
  {
    if   (( mWorkarea == null ) || ( workarea == null ) || ( !mWorkarea.equals( workarea )))
    {
      mDirty = true;
      mWorkarea = workarea;
    }
  }


  /**
   * Get the friendly name of this Workarea
   */
  public String getName() { return mName; }


  /**
   * If the password is empty or null, then parse the user name into a user/pass
   * pair. NB: Only use this as a last resort, the password should be entered
   *     seperately in most cases
   */
  public String getUser()
  {
    // Should really handle null properly here!
    if   ( mUser == null )
      return mUser;

    // A "user/pass" value is split at the first slash: "scott/tiger" gives user "scott" when no
    // password is set.
    int slash = mUser.indexOf( '/' );

    // If there's no password, then if there's a slash in the user name,
    // break it out and return the first bit as the user name
    if   (( mPass == null || mPass.length() <= 0 ) && ( slash >= 0 ))
      return mUser.substring( 0, slash );
    else
      return mUser;
  }


  /**
   * If the password is empty or null, then parse the user name into a user/pass
   * pair.
   */
  public String getPass()
  {
    // Should really handle null properly here!
    if   ( mUser == null )
      return mPass;

    // Everything after the first slash is the password: "scott/tiger" gives "tiger"; a non-empty
    // stored password always wins.
    int slash = mUser.indexOf( '/' );

    // If there's no password, then if there's a slash in the user name,
    // break it out and return the last bit as the password
    if   (( mPass == null || mPass.length() <= 0 ) && ( slash >= 0 ))
      return mUser.substring( slash + 1 );
    else
      return mPass;
  }


  /**
   * Get the host on which this database is listening
   */
  public String getHost() { return mHost; }


  /**
   * Get the port on which this database is listening
   */
  public String getPort() { return mPort; }


  /**
   * Get the SID of the Designer database
   */
  public String getSid() { return mSID; }


  /**
   * Get the name of the Workarea
   */
  public String getWorkarea() { return mWorkarea; }


  /**
   * Get the JDBC connect string for the Designer database
   */
  public String getConnectString()
  {
    // Builds the thin-driver form host:port:SID, for example "jdbc:oracle:thin:@dbhost:1521:ORCL";
    // null parts appear as the text "null".
    return "jdbc:oracle:thin:@" + getHost() + ":" + getPort() + ":" + getSid();
  }


  /**
   * Has the content changed since the dirty flag was last cleared?
   */
  public boolean isDirty() { return mDirty; }


  /**
   * Set the dirty flag.
   */
  public void setDirty( boolean dirty ) { mDirty = dirty; }


  /**
   * Compare the connection details of this class with another. Returns true if host, port,
   * SID, user and workarea are the same
   */
  public boolean compareConnectionDetails( DesignerWorkareaModel model )
  {
    // Compares the raw stored user, so "scott/tiger" and "scott" do not match; the name and
    // password are not compared. Any null field here on this model throws NullPointerException.
    return (( mHost.equals( model.mHost )) &&
            ( mPort.equals( model.mPort )) &&
            ( mSID.equals( model.mSID )) &&
            ( mUser.equals( model.mUser )) &&
            ( mWorkarea.equals( model.mWorkarea )));
  }


  /**
   * Try to find an existing workarea model matching the supplied workarea details.
   * If it can't find it, it creates a new one and adds it to DesignerConnectionsManager.
   */
  public static DesignerWorkareaModel findOrCreateModel( String name, String user,
                                                  String pass, String host, String port,
                                                  String sid, String workarea )
                                                         throws InvalidWorkareaException
  {
    DesignerWorkareaModel retval = null;
    DesignerConnectionsManager desMan = DesignerConnectionsManager.getInstance();

    // Set up the model to search for
    DesignerWorkareaModel model = new DesignerWorkareaModel( name, user, pass,
                                                             host, port, sid, workarea );

    // Try to find a matching model. Compare all the connection details exc. name, pw
    Iterator iter = desMan.getWorkareas();
    while   ( iter.hasNext() )
    {
      DesignerWorkareaModel next = (DesignerWorkareaModel)iter.next();
      if   ( next.compareConnectionDetails( model ))
      {
        retval = next;
        break;
      }
    }

    // If we didn't find one, we re-use 'model' as the matching one
    if   ( retval == null )
    {
      // First we try to connect to it - if it fails don't bother re-using it
      try
      {
        // Only a new model is test-connected; a matching existing model is returned without
        // connecting.
        DatabaseUtils.getConnection( model );
      }
      catch ( SQLException e )
      {
        // The connection failure is replaced by the workarea exception, so the SQLException detail
        // is not passed on.
        throw new InvalidWorkareaException( name, user, workarea );
      }

      // OK! connection succeeded, so re-use the existing model
      retval = model;

      // And add the new model to the manager
      desMan.addWorkareaWithNode( model );
    }

    // Finish up. If an existing model is returned, its password may differ!
    return retval;
  }
}
