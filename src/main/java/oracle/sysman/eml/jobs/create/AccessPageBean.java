package oracle.sysman.eml.jobs.create;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * AccessPageBean.java - Page Bean for the Access Page.
 */
public class  AccessPageBean
{
  private    String  m_username      = null;             // the current user
  private    FlagsBean m_flagsBean   = null;
  /**
   * Holds only rows that existed before this page edited them; a removed row that was added on
   * this page is dropped instead of being kept here.
   */
  private    Map     m_accessRows    = null;             // maps row names to AccessRow objects
  private    Map     m_removeRows    = null;             // maps row names to AccessRow objects
  private    Object  m_viewObject    = null;


 /**
   * Creates the bean.
   */
  public AccessPageBean( FlagsBean flagsBean, String username )
  {
    m_username      = username;
    m_flagsBean     = flagsBean;
    m_accessRows    = new HashMap();
    m_removeRows    = new HashMap();
  }

  // set/get methods

  public void setAccessRows( Map accessRows )
  {
    m_accessRows = accessRows;
  }

  public Map getAccessRows()
  {
    return m_accessRows;
  }

  /**
   * A row that already existed is remembered in m_removeRows so updateAccess can send it with an
   * empty level; a row added on this page is simply dropped, since there is nothing to revoke.
   */
  public void removeRow( String name )
  {
    AccessRow accessRow = (AccessRow)m_accessRows.get( name );
    if( accessRow != null ) {
      if( ! accessRow.isNew() ) {
        m_removeRows.put( name, accessRow );
      }

      m_accessRows.remove( name );
    }
  }

  // returns false if all rows were added, true if not all rows were added
  public boolean addNewRows( List newRows )
  {
    boolean bDuplicate = false;   // initialized to no duplicates
    Iterator iter = newRows.iterator();
    while( iter.hasNext() ) {
      AccessRow newRow = (AccessRow)iter.next();
      String name = newRow.getName();

      // if a row by that name already exists, flag that there was a duplicate(s)
      if( m_accessRows.containsKey( name ) ) {
        bDuplicate = true;
        continue;
      }

      // check to see if the new row was previously added and then removed
      AccessRow removeRow = (AccessRow)m_removeRows.get( name );
      if( removeRow != null ) {
        m_accessRows.put( name, removeRow );
        m_removeRows.remove( name );
        continue;
      }

      // new row has never been added before
      newRow.setInitialAccessLevel( "" );
      newRow.setAccessLevel( "VIEW_JOB" );
      newRow.setNew( true );
      m_accessRows.put( name, newRow );
    }

    return bDuplicate;
  }

  public void setViewObject( Object viewObject )
  {
    m_viewObject = viewObject;
  }

  public Object getViewObject()
  {
    return m_viewObject;
  }

  public FlagsBean getFlagsBean()
  {
    return m_flagsBean;
  }

  /**
   * Adding and removing rows needs access page mode 2 and a current user who owns the job or is of
   * type SUPER.
   */
  public boolean allowAddRemove()
  {
    int dispMode = DisplayFlags.getDisplayFlags(getFlagsBean()).getAccessPageMode();
    if( dispMode != 2 ) {
      return false;
    }

    AccessRow emuserAccessRow = (AccessRow)m_accessRows.get( m_username );
    if( emuserAccessRow == null ) {
      return false;
    }

    String emuserAccessLevel = emuserAccessRow.getAccessLevel();
    String emuserType = emuserAccessRow.getType();
    if( !"OWNER_JOB".equals( emuserAccessLevel ) &&
        !"SUPER".equals( emuserType ) ) {
      return false;
    }
    else {
      return true;
    }
  }

  /**
   * Owner rows and ROLE rows are never editable. The owner may change any other row. A SUPER user
   * may change only existing rows, and a VIEW_JOB row only once it has already been changed.
   */
  public boolean allowAccessChange( String name )
  {
    int dispMode = DisplayFlags.getDisplayFlags(getFlagsBean()).getAccessPageMode();
    if( dispMode != 2 ) {
      return false;
    }

    AccessRow currentAccessRow = (AccessRow)m_accessRows.get( name );
    if( currentAccessRow == null ) {
      return false;
    }

    String currentType = currentAccessRow.getType();
    String currentAccessLevel = currentAccessRow.getAccessLevel();
    if( "OWNER_JOB".equals( currentAccessLevel ) ||
        "ROLE".equals( currentType ) ) {
      return false;
    }

    AccessRow emuserAccessRow = (AccessRow)m_accessRows.get( m_username );
    if( emuserAccessRow == null ) {
      return false;
    }

    String emuserAccessLevel = emuserAccessRow.getAccessLevel();
    if( "OWNER_JOB".equals( emuserAccessLevel ) ) {
      return true;
    }

    String emuserType = emuserAccessRow.getType();
    if( "SUPER".equals( emuserType ) ) {
      if( currentAccessRow.isNew() ) {
        return false;
      }
      if( "VIEW_JOB".equals( currentAccessLevel ) &&
          ! currentAccessRow.isChanged() ) {
        return false;
      }
      return true;
    }

    return false;
  }

  /**
   * Owner rows and SUPER rows can never be removed; otherwise the current user must be the owner
   * or of type SUPER.
   */
  public boolean allowRemove( String name )
  {
    int dispMode = DisplayFlags.getDisplayFlags(getFlagsBean()).getAccessPageMode();
    if( dispMode != 2 ) {
      return false;
    }

    AccessRow currentAccessRow = (AccessRow)m_accessRows.get( name );
    if( currentAccessRow == null ) {
      return false;
    }

    String currentType = currentAccessRow.getType();
    String currentAccessLevel = currentAccessRow.getAccessLevel();
    if( "OWNER_JOB".equals( currentAccessLevel ) ||
        "SUPER".equals( currentType ) ) {
      return false;
    }

    AccessRow emuserAccessRow = (AccessRow)m_accessRows.get( m_username );
    if( emuserAccessRow == null ) {
      return false;
    }

    String emuserAccessLevel = emuserAccessRow.getAccessLevel();
    String emuserType = emuserAccessRow.getType();
    if( "OWNER_JOB".equals( emuserAccessLevel ) ||
        "SUPER".equals( emuserType ) ) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
    * Called to update the access for a job.
    * Only calls the database when there is actually a change to be made.
    */
  public void updateAccess( Connection conn, String jobId, boolean bDeltaOnly )
    throws SQLException
  {
    OracleCallableStatement stmt = null;

    // collect changed rows, or all non-Super Admins and Super Admins with full access
    Vector userAccessLevelVector = new Vector();
    Collection collection = m_accessRows.values();
    Iterator iter = collection.iterator();
    while( iter.hasNext() ) {
      AccessRow accessRow = (AccessRow)iter.next();

      if( bDeltaOnly ) {
        if( accessRow.isChanged() ) {
          Object addUser[]    = new Object[2];
          // A SUPER row set back to VIEW_JOB is sent with an empty level, like a removal.
          if( "SUPER".equals( accessRow.getType() ) &&
              "VIEW_JOB".equals( accessRow.getAccessLevel() ) ) {
            addUser[0] = accessRow.getName();
            addUser[1] = "";
          }
          else {
            addUser[0] = accessRow.getName();
            addUser[1] = accessRow.getAccessLevel();
          }
          userAccessLevelVector.add( addUser );
        }
      }
      else {
        // bDeltaOnly == false
        if( "SUPER".equals( accessRow.getType() ) &&
            !"FULL_JOB".equals( accessRow.getAccessLevel() ) ) {
          continue;
        }
  
        Object addUser[] = new Object[2];
        addUser[0] = accessRow.getName();
        addUser[1] = accessRow.getAccessLevel();
        userAccessLevelVector.add( addUser );
      }
    }

    // copy all deleted rows with an empty access level
    if( bDeltaOnly ) {
      collection = m_removeRows.values();
      iter = collection.iterator();
      while( iter.hasNext() ) {
        AccessRow removeRow = (AccessRow)iter.next();
        Object removeUser[] = new Object[2];
        removeUser[0] = removeRow.getName();
        removeUser[1] = "";
        userAccessLevelVector.add( removeUser );
      }
    }

    int length = userAccessLevelVector.size();
    // With nothing to send, no database call is made.
    if( length == 0 ) {
      return;
    }

    // Each element is a name and level pair matching the element shape of SMP_EMD_NVPAIR_ARRAY.
    Object userAccessLevelArray[][] = new Object[length][2];
    for (int i = 0; i < length; i++) {
      userAccessLevelArray[i] = new Object[2];
      Object vectEl[] = (Object[])userAccessLevelVector.elementAt(i);
      userAccessLevelArray[i][0] = vectEl[0];
      userAccessLevelArray[i][1] = vectEl[1];
    }

    try {
      stmt = (OracleCallableStatement)conn.prepareCall( " BEGIN MGMT_USER.MODIFY_JOB_GRANTS(?,?,?); END; " );
      stmt.setString(1, jobId);
      stmt.setString(2, "N");
      ArrayDescriptor nvpairDesc = ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY", conn);
      ARRAY newArray = new ARRAY(nvpairDesc, conn, userAccessLevelArray);
      stmt.setARRAY(3, newArray);
      stmt.execute();
    }
    finally {
      // Runs even if execute throws, so the statement is always closed.
      JDBCUtil.close(stmt);
    }
  }

  // Builds rows for the given super users.
  // Returns a Map of users and corresponding access levels,
  // ie. if a user is the current user then its AccessLevel = OWNER_JOB,
  //     otherwise its AccessLevel = VIEW_JOB with an empty initialAccessLevel.
  public static Map getSuperAdministrators( String[] superUsers, String username )
    throws SQLException
  {
    if( (superUsers == null) || (username == null) ) {
      return null;
    }

    Map accessRows = new HashMap();
    AccessRow row  = null;
    for( int i = 0; i < superUsers.length; i++ ) {
      // build row
      row = new AccessRow();
      row.setName( superUsers[i] );
      row.setType( "SUPER" );
      // The current user starts with an unchanged OWNER_JOB level; every other super user starts
      // as changed (empty to VIEW_JOB).
      if( username.equals( row.getName() )) {
        row.setInitialAccessLevel( "OWNER_JOB" );
        row.setAccessLevel( "OWNER_JOB" );
      }
      else {
        row.setInitialAccessLevel( "" );
        row.setAccessLevel( "VIEW_JOB" );
      }

      // add to map
      accessRows.put( row.getName(), row );
    }

    // make sure the current user is in the map as owner
    if( !accessRows.containsKey( username ) ) {
      AccessRow ownerRow = new AccessRow();
      ownerRow.setName( username );
      ownerRow.setType( "ADMIN" );
      ownerRow.setInitialAccessLevel( "OWNER_JOB" );
      ownerRow.setAccessLevel( "OWNER_JOB" );
      accessRows.put( ownerRow.getName(), ownerRow );
    }

    return accessRows;
  }

  // Reads the users of a job and their corresponding access levels from the result set,
  // returns a Map that maps user names to AccessRow objects.
  public static Map getAccessList( ResultSet rs, String owner, String username, String userType, boolean isCreateLike )
    throws SQLException
  {
    if( rs == null ) {
      return null;
    }

    Map accessRows = new HashMap();
    AccessRow row  = null;
    while( rs.next() ) {
      // build row
      row = new AccessRow();
      row.setName( rs.getString(1) );
      row.setType( rs.getString(3) );
      if( isCreateLike ) {
        row.setInitialAccessLevel( "" );
        // Only the owner keeps the copied levels when copying a job; other users start everyone at
        // VIEW_JOB.
        if( username.equals( owner ) ) {
          row.setAccessLevel( rs.getString(2) );
        }
        else {
          row.setAccessLevel( "VIEW_JOB" );
        }
        row.setNew( true );
      }
      else {
        row.setInitialAccessLevel( rs.getString(2) );
        row.setAccessLevel( rs.getString(2) );
        row.setNew( false );
      }

      // add to map
      accessRows.put( row.getName(), row );
    }

    // If the owner is in the list, give the owner role to the current user
    // for create-like pages, otherwise to the owner.
    AccessRow ownerRow = (AccessRow)accessRows.get( owner );
    // The owner fix-up runs only when the owner appears in the result set.
    if( ownerRow != null ) {
      if( isCreateLike ) {
        // update existing row for the current user
        AccessRow userRow = (AccessRow)accessRows.get( username );
        // The current user becomes owner of the copy, with an unchanged OWNER_JOB level.
        if( userRow != null ) {
          userRow.setInitialAccessLevel( "OWNER_JOB" );
          userRow.setAccessLevel( "OWNER_JOB" );
        }
        else { // add row for the current user
          // build row
          row = new AccessRow();
          row.setInitialAccessLevel( "OWNER_JOB" );
          row.setAccessLevel( "OWNER_JOB" );
          row.setName( username );
          row.setType( userType );
  
          // add to map
          accessRows.put( row.getName(), row );
        }
      }
      else {
        // update existing row for Owner
        ownerRow.setInitialAccessLevel( "OWNER_JOB" );
        ownerRow.setAccessLevel( "OWNER_JOB" );
      }
    }

    return accessRows;
  }
}
