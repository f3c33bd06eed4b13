package oracle.sysman.eml.chronos.admin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.eml.gensvc.admin.util.GenSvcDBUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**********************************************************************************************************/
//Purpose             :  Implementation and wrapper functions of the APIs provided by MetaDataHelper 
//                       implements SQL queries
public class WatchListDBHelper implements MetaDataHelper, MetaDataConstants
{

   //Connection to database to execute queries 
   private Connection mConn = null;
   //CAT4J logger
   private static final Category m_log =
      Category.getInstance("eml.chronos.admin.WatchListDBHelper");


   /**
    * A null connection is rejected here so every later method can use mConn without a null check;
    * the helper never opens or closes this connection itself.
    */
   public WatchListDBHelper(Connection conn) throws InvalidArgumentException {
      if (conn != null) {
         mConn = conn;
      }     
      else {
         InvalidArgumentException ex = new InvalidArgumentException("InvalidArgument: Connection  ");
         throw ex;
      }

   }//ctor end


   //Returns WatchListItem corresponding to the key of type WatchListItem
   public Object retrieve(Object key) throws MetaDataException {
      PreparedStatement pStmt = null;
      ResultSet result = null;
      WatchListItem newWLItem = null;
      try {
         // The key must be a WatchListItem; any other type fails with ClassCastException, which is
         // not turned into a MetaDataException.
         WatchListItem wlItem = (WatchListItem) key;
         String id = wlItem.getId();    
         //sql query to select a row corresponding to id from repository tables 
         String sRetrieve = "SELECT DISPLAY_NAME, URL_FILENAME, "+
             "DESCRIPTION,"+ " TARGET_GUID "+
             " FROM MGMT_RT_URLS WHERE URL_GUID = ?";
         pStmt = mConn.prepareStatement( sRetrieve );
         m_log.info("Executing sql "+sRetrieve);
         //set the id to be used to retrieve row
         pStmt.setString( 1, id );
         result = pStmt.executeQuery();
         // URL_GUID is matched exactly, so only the first row is read; no row at all is reported
         // as MetaDataException(1) instead of returning null.
         if(result.next()) {
            String name = result.getString(1); 
            String url = result.getString(2); 
            String desc = result.getString(3);
            String tgtId = result.getString(4);
            newWLItem = new WatchListItem(tgtId, id, name, url,desc);
         }
         else {
            //throw exception
            MetaDataException ex = new MetaDataException(1);
            throw ex;
         }
      }//end try
      catch(InvalidArgumentException e) {
         MetaDataException ex = 
            new MetaDataException(2);
         throw ex;
      }
      catch(SQLException e) {
         MetaDataException ex = 
            new MetaDataException(3);
         m_log.error(e.getMessage(), e);
         throw ex;
      }
      finally {
         // Statement and result set are closed on every path, including the throw for a missing
         // row.
         JDBCUtil.close(pStmt, result);
      }
      return newWLItem;
   }//end retrieve


   //Adds an item corresponding to obj of type WatchListItem to the list
   public void add(Object obj) throws MetaDataException {
      PreparedStatement pStmt=null;
      boolean success=false;
      try {
         WatchListItem wlItem = (WatchListItem) obj;
         String name = wlItem.getName();
         String url = wlItem.getUrl();
         String desc = wlItem.getDescription();
         String tgtName = wlItem.getTargetName();
         String tgtType = wlItem.getTargetType();
         //Get target id
         String tgtId = wlItem.getTargetId();
         // A target id on the item wins; only a null or empty id falls back to a lookup by target
         // name and type.
         if(tgtId == null || tgtId.equals("")) 
            tgtId = MetaDataUtil.getTargetId(tgtName, tgtType, mConn);
         //Check privilege 11 on the target
         if(MetaDataUtil.getHasPrivilege(tgtId, 11, mConn) !=0) {
            MetaDataException ex = new MetaDataException(6);
            throw ex;
         }
	 //Sql query to insert row into repository tables
         String sInsert = "INSERT INTO MGMT_RT_URLS (TARGET_GUID,"+
             " DISPLAY_NAME,"+
             "  URL_FILENAME, DESCRIPTION )"+
             " VALUES "+
             " ( "+
             " ?,?,?,?"+
             " ) ";
         pStmt = mConn.prepareStatement( sInsert );
         m_log.info("Executing sql "+sInsert);
         //Fill in the wildcard variables in the prepared statement
         pStmt.setString( 1, tgtId );
         pStmt.setString( 2, name );
         pStmt.setString( 3, url );
         pStmt.setString( 4, desc );
         //execute the update
         int out = pStmt.executeUpdate();  
         //One row gets inserted into table
         if(out != 1) {
            MetaDataException ex = new MetaDataException(3);
            throw ex;
         }
         success = true;
      }//end try
      catch(InvalidArgumentException ex) {
         MetaDataException e = new MetaDataException(5);
         throw e;
      }
         catch(SQLException e) {
            m_log.info("Error Code = "+e.getErrorCode());
            MetaDataException ex=null;
           // Error code 1 is mapped to 4, and 1401 or 12899 to 8; every other SQL error becomes 3.
           // The original exception is only logged, not chained.
           if(e.getErrorCode()==1) {
               ex = new MetaDataException(4);
               }
            else if ( e.getErrorCode()==1401|| e.getErrorCode()==12899)
               ex = new MetaDataException(8);   
            else
               ex = new MetaDataException(3);
            m_log.error(e.getMessage(), e);
            throw ex;
      }
      finally {
         // The success flag is set only after all checks pass, so any exception, including an
         // unchecked one, ends in a rollback rather than a commit.
         if(success) 
            GenSvcDBUtil.commit(mConn);
         else
            JDBCUtil.forceTransactionRollback(mConn);
         JDBCUtil.close(pStmt);
      }
   }//end add


   //Modifies an item corresponding to object referred by obj of type WatchListItem 
   public void modify(Object obj) throws MetaDataException {
      PreparedStatement pStmt=null;
      boolean success=false;
      try {
         WatchListItem wlItem = (WatchListItem) obj;
         String id = wlItem.getId();
         String name = wlItem.getName();
         String url = wlItem.getUrl();
         String desc = wlItem.getDescription();
         String tgtName = wlItem.getTargetName();
         String tgtType = wlItem.getTargetType();
         //Get target id for this item
         String tgtId = wlItem.getTargetId();
         // Same target id rule as add: an id on the item is used as is, otherwise it is looked up
         // by name and type.
         if(tgtId == null || tgtId.equals("")) 
            tgtId = MetaDataUtil.getTargetId(tgtName, tgtType, mConn);
         //Check privilege 11 on the target of this item
         if(MetaDataUtil.getHasPrivilege(tgtId, 11, mConn) !=0) {
            MetaDataException ex = new MetaDataException(6);
            throw ex;
         }
	 //Sql query to update row into repository tables 
         String sUpdate = "UPDATE MGMT_RT_URLS SET "+"DISPLAY_NAME=? , "+
             "URL_FILENAME=?,  "+"DESCRIPTION=? "+
             "WHERE URL_GUID=? AND TARGET_GUID=?"; 
         pStmt = mConn.prepareStatement( sUpdate );
         m_log.info("Executing sql "+sUpdate);
         //Fill the wildcard variables in the prepared statement
         pStmt.setString( 1, name );
         pStmt.setString( 2, url );
         pStmt.setString( 3, desc );
         pStmt.setString( 4, id );
         pStmt.setString( 5, tgtId );
         int out = pStmt.executeUpdate();    
         //This update must change a row in the table - row corresponding to the id
         if(out == 0) { 
            MetaDataException ex = new MetaDataException(1);
            throw ex;
        }
         success = true;
      }//end try
      catch(InvalidArgumentException ex) {
         MetaDataException e = new MetaDataException(5);
         throw e;
      }
         catch(SQLException e) {
            m_log.info("Error Code = "+e.getErrorCode());
            MetaDataException ex=null;
           if(e.getErrorCode()==1) {
               ex = new MetaDataException(4);
            }
            else if ( e.getErrorCode()==1401|| e.getErrorCode()==12899)
               ex = new MetaDataException(8);   
            else
               ex = new MetaDataException(3);
            m_log.error(e.getMessage(), e);
            throw ex;
      }
      finally {
         // Commit or rollback runs before the statement is closed, on every exit path.
         if(success) {
            GenSvcDBUtil.commit(mConn);
         }
         else {
            JDBCUtil.forceTransactionRollback(mConn);
         }
         JDBCUtil.close(pStmt);
      }
   }//end modify

    //Deletes an item corresponding to object referred by key of type WatchListItem 
   public void delete(Object key) throws MetaDataException {
      PreparedStatement pStmt=null;
      boolean success=false;
      try {
         WatchListItem wlItem = (WatchListItem) key;
         String id = wlItem.getId();
         String tgtName = wlItem.getTargetName();
         String tgtType = wlItem.getTargetType();
         //Get target id for this item
         String tgtId = wlItem.getTargetId();
         if(tgtId == null || tgtId.equals("")) 
            tgtId = MetaDataUtil.getTargetId(tgtName, tgtType, mConn);
         //Check privilege 11 on the target of this item
         if(MetaDataUtil.getHasPrivilege(tgtId, 11, mConn) !=0) {
            MetaDataException ex = new MetaDataException(6);
            throw ex;
         }
	 //sql query to delete row into repository tables 
         String sDelete = "DELETE FROM MGMT_RT_URLS "+ 
             " WHERE URL_GUID=? AND TARGET_GUID=?"; 
         pStmt = mConn.prepareStatement( sDelete );
         m_log.info("Executing sql "+sDelete);
         //Fill the wildcard variables in the prepared statement
         pStmt.setString( 1, id );
         pStmt.setString( 2, tgtId );
         //Execute the delete
         pStmt.executeUpdate();   
         success = true;
      }//end try 
      catch(InvalidArgumentException ex) {
         MetaDataException e = new MetaDataException(5);
         throw e;
      }

      catch(SQLException e) {
         MetaDataException ex = new MetaDataException(3);
         m_log.error(e.getMessage(), e);
         throw ex;
      }
      finally {
         if(success) 
            GenSvcDBUtil.commit(mConn);
         else
            JDBCUtil.forceTransactionRollback(mConn);
         JDBCUtil.close(pStmt);
      }  
   }//end delete


   //Returns all items of the tgtContext specified by it
   public MetaDataBaseObject[] retrieveAll(TargetContext tgtContext)throws MetaDataException 
{
      // A null context is rejected with code 5 before any lookup.
      if(tgtContext==null) {
         MetaDataException ex = new MetaDataException(5);
         throw ex;
      }
      String tgtName = tgtContext.getTargetName();
      String tgtType = tgtContext.getTargetType();
      String tgtId = null;
      try {
         tgtId = MetaDataUtil.getTargetId(tgtName, tgtType, mConn);
      }//end try
      catch(InvalidArgumentException e) {
      e.getMessage();
      m_log.error(e.getMessage(), e);
         MetaDataException ex = new MetaDataException(e.getMessage(),5);
         throw ex;
      }
      // When no target matches the name and type, the result is null rather than an empty array;
      // callers have to handle both.
      if(tgtId == null) 
         return null;
      Vector resVec = new Vector();
      WatchListItem wList[] = null;
      PreparedStatement pStmt = null;
      ResultSet result = null;
      try {
	 //sql query to retrieve all rows matching targetId in the table
         String sRetAll = "SELECT URL_GUID, TARGET_GUID, "+
             "DISPLAY_NAME,  URL_FILENAME,"+
             " DESCRIPTION"+
             " FROM MGMT_RT_URLS  WHERE TARGET_GUID = ?"; 
         pStmt = mConn.prepareStatement( sRetAll );
         m_log.info("Executing sql "+sRetAll);
         pStmt.setString( 1, tgtId );
         result = pStmt.executeQuery();
         while (result.next()) {
            //Fill into instance of WatchListItem
            String id = result.getString(1);
            String targetId = result.getString(2);
            String name = result.getString(3); 
            String url = result.getString(4); 
            String desc = result.getString(5);
            // Each item carries the context's target name and type together with the TARGET_GUID
            // read from the row.
            WatchListItem wlItem = new WatchListItem(tgtName,tgtType, targetId, id, name, url,desc);
            resVec.addElement(wlItem);
         }
         //Fill array of WatchListItem[] of the same size as vector of results
         wList = new WatchListItem[resVec.size()];
         for(int i=0;i<wList.length;i++)
            wList[i] = (WatchListItem) resVec.elementAt(i);
      }//end try
      catch(InvalidArgumentException e) {
         MetaDataException ex = new MetaDataException(e.getMessage(),
            2);
         throw ex;
      }
      catch(SQLException e) {
         MetaDataException ex = new MetaDataException(e.getMessage(),
            3);
         m_log.error(e.getMessage(),e);
         throw ex;
      }
      finally {
         // This method only reads, so there is no commit or rollback here, unlike add, modify and
         // delete.
         JDBCUtil.close(pStmt);
         JDBCUtil.close(result);
      }
      return wList;
   }//end retrieveAll
}//end class
