/*
 * Drives a host configuration comparison against a repository and prints what the backend returns.
 * main opens a connection and looks up a snapshot for each configured host through
 * testGetSnapshot. It passes their ids as strings to compareSnapshots, whose stored procedure
 * saves the comparison and returns its GUID. Every later call takes that GUID: the
 * saved-properties lookup, the hardware and OS summary counts, and a series of detail methods.
 * Each detail method runs one host_config_comparison procedure that yields a result set and prints
 * its columns row by row. The one connection is shared throughout and closed by main's finally
 * block once opened.
 */
package oracle.sysman.eml.ecm.track.test;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.Snapshot;
import oracle.sysman.eml.ecm.track.SnapshotFactory;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.compare.SnapshotComparisonPageInfo;
import oracle.sysman.eml.ecm.track.compare.SnapshotComparisonSummaryEventHandler;
import oracle.sysman.eml.ecm.track.compare.SnapshotComparisonUtil;
import oracle.sysman.eml.ecm.track.util.PersistenceUtil;
import oracle.sysman.util.jdbc.ConnectionHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

public class TestHostCompare {
   
   /**
    * Read only by openConnection; public and non-final, so a caller may change them before main
    * runs.
    */
   public static String USERNAME = "SYSMAN";
   public static String PASSWORD = "<password>";
   public static String CONNECTSTRING = "jdbc:oracle:thin:@dbhost.example:15091:sa";
	
	/**
	 * Both targets hold the same name and type, so main makes both snapshot lookups with identical
	 * arguments.
	 */
	public static String FIRST_TARGET_NAME = "dbhost.example";
	public static String FIRST_TARGET_TYPE = "host";
	
	public static String SECOND_TARGET_NAME = "dbhost.example";
	public static String SECOND_TARGET_TYPE = "host";

	
	/**
	 * Every call after compareSnapshots needs the GUID it returns, so the steps must stay in this
	 * order.
	 */
	public static void main(String[] args) {

       System.out.println("Starting testing host comparison backend...");

       OracleConnection connection = null;

       // If opening fails, connection is still null, so main returns before the try block whose
       // finally would close it.
       try {
          connection = TestHostCompare.openConnection();
       }
       catch (Exception e) {
          System.out.println("Caught exception when opening connection to DB: {" + e + "}");
          return;
       }

       try {
          
          Snapshot snapshot1 = testGetSnapshot( connection, FIRST_TARGET_NAME, FIRST_TARGET_TYPE );
          System.out.println( "Got snapshot info for " + FIRST_TARGET_NAME );
          
          Snapshot snapshot02 = testGetSnapshot( connection, SECOND_TARGET_NAME, SECOND_TARGET_TYPE );
          System.out.println( "Got 2nd snapshot info for " + SECOND_TARGET_NAME );
          
          
          System.out.println( "Comparing first and second config..." );
          RAW cid = compareSnapshots(connection,snapshot1.getId().stringValue(),snapshot02.getId().stringValue());
          System.out.println( "Compared first and second config successfully...\n" );
          
          // 1. This method gets a saved particular comparison summary result.
          SnapshotComparisonPageInfo._getSavedComparisonProperties( 
        		                     connection, cid, null );
          
          
          // 2: Gets the summary result (counts), telling whether there are
          //    differences to view or none.
          Object[] summaryResult = getHWComparisonResults( connection, cid );
          // Element 0 of the summary array is cast to Integer; zero prints as no differences and
          // any other value as differences found. A non-Integer element throws ClassCastException
          // into the outer catch.
          Integer summaryResultInt = (Integer)summaryResult[0];
          int result = summaryResultInt.intValue();
          if (result == 0) {
        	  System.out.println( "No Hardware differences found!." );
          } else {
        	  System.out.println( "Hardware Differences found!." );
          }
          
          // Repeats the same check for the OS summary, reusing summaryResult and result.
          summaryResult = getOSComparisonResults( connection, cid );
          summaryResultInt = (Integer)summaryResult[0];
          result = summaryResultInt.intValue();
          if (result == 0) {
        	  System.out.println( "No OS differences found!.\n" );
          } else {
        	  System.out.println( "OS Differences found!.\n" );
          }

          // 3. Prints the details of the hardware differences.
          getHWMasterComparisonDetails( connection, cid );
          // Each detail method prints its own heading, so the output follows this call order.
          getHWCpuComparisonDetails( connection, cid );
          getHWIocardComparisonDetails( connection, cid );
          getHWNicComparisonDetails( connection, cid );
          
          // 4. Prints the details of the OS differences
          getOSComparisonDetails( connection, cid );
          getOSGeneralComparisonDetails( connection, cid );
          getOSPatchComparisonDetails( connection, cid );
          getOSPropertiesComparisonDetails( connection, cid );
          getOSRegswComparisonDetails( connection, cid );
          getOracleswComparisonDetails( connection, cid );
       }
       catch (Exception e) {
          System.out.println("Caught Exception: {" + e + "}: " +e.getMessage());
          return;
       }
       finally {
          // Runs after the catch's return as well, so an opened connection is closed on both
          // success and failure; only success reaches the final message.
          JDBCUtil.close(connection);
       }
      
       System.out.println("Finishing testing host compare backend...");
    }
	
	
   // Runs the stored procedure that creates a comparison and returns its CID.
   public static RAW compareSnapshots(OracleConnection connection, String id1, String id2)
        throws Exception {
      // A new session id is fetched per call and sent as a string after the two snapshot ids.
      // Positions 2, 3 and 4 are the three argument placeholders after the leading result
      // placeholder. obj[0] is that result, cast to RAW.
      RAW m_sessionId =  TrackUtilities.getNewSessionID(connection);
      Object[] obj = TrackUtilities.executeCallableStatement(
         connection,
         "begin ? := host_config_comparison.compare_hc_and_save( ?, ?, ? ); end;",
         new int[] {
         1, 1,1},
         new Object[] {
            id1, id2 ,m_sessionId.stringValue()},
         new int[] {
         2,
            3,4},
            new int[] {5},
            new int[] {1}
      );
       
      // Get the comparison id out
      RAW returnCID = (RAW) obj[0];
      return returnCID;
   }
   
   // Gets the hardware summary result (counts), telling whether there are
   // differences to view or none.
   public static Object[] getHWComparisonResults( OracleConnection connection, RAW cid ) 
   throws Exception {
	   
	   // The last argument chooses the summary read: 0 here and 1 in getOSComparisonResults. The
	   // array is returned unchanged, and main reads only element 0.
	   Object[] summaryResult = SnapshotComparisonSummaryEventHandler._getComparisonSummaryResult( connection,
			   									cid, 0 );
	   return summaryResult;
   }
   
   
   // Prints the master section, showing what does not exist on the other side.
   public static void getHWMasterComparisonDetails( OracleConnection connection, RAW cid ) 
   throws Exception {
	   System.out.println( "Hardware Master Comparison Details...");
	   
	   String storedPlName = "begin host_config_comparison.get_hw_master_comparison_dtls( ?, ? ); end;";
	   
	   // Runs the anonymous PL/SQL block with cid as its only input value and returns a result set
	   // from the call. The finally below closes that result set even if reading a row throws.
	   ResultSet rset = 
		   SnapshotComparisonUtil.getResultSetFromCallableStatement( connection, storedPlName, 
				            new Object[] { cid }, 
                            new int[] { 5 },
                            new int[] { 1 },
                            new int[] { 2 });

	   // i is set to 1 at the start of each row and advanced after each read, so the four
	   // getString calls read columns 1 to 4 in order.
	   int i = 0;
	   try {
		   	while (rset.next() ) {
		   		i = 1;
		   		
		   		String name =  rset.getString(i++);
		   		String lhs =   rset.getString(i++);
		   		String rhs =   rset.getString(i++);
		   		String rhs1 =  rset.getString(i);
		   		
		   		System.out.println( name );
		   		System.out.println( lhs );
		   		System.out.println( rhs );
		   		System.out.println( rhs1 );
		   		System.out.println( "\n" );
		   	}
		} finally {
			JDBCUtil.close( rset );
		}
   }
 
   public static void getHWCpuComparisonDetails( OracleConnection connection, RAW cid ) 
   throws Exception {
	   System.out.println( "Hardware CPU Comparison Details...");

       String storedPlName = "begin host_config_comparison.get_cpu_comparison_dtls( ?, ? ); end;";

       ResultSet rset = 
		   SnapshotComparisonUtil.getResultSetFromCallableStatement( 
				   connection, storedPlName, 
				   new Object[] { cid }, 
				   new int[] { 5 },
				   new int[] { 1 },
				   new int[] { 2 });
	   // i doubles as a row flag: it is 0 only if rset.next() never returned true. After any row
	   // it ends at 4, so the empty message below prints only for an empty result set.
	   int i = 0;
	   try {
	   	  while (rset.next() ) {
	   		i = 1;
	   		
	   		String name =  rset.getString(i++);
	   		String lhs =   rset.getString(i++);
	   		String rhs =   rset.getString(i++);
	   		String rhs1 =  rset.getString(i);
	   		
	   		System.out.println( name );
	   		System.out.println( lhs );
	   		System.out.println( rhs );
	   		System.out.println( rhs1 );
	   		System.out.println( "\n" );
		  }
	   } finally {
	   		JDBCUtil.close( rset );
	   }
	   if (i == 0) {
		   System.out.println( "No CPUs found...!\n" );
	   }
   }
 
   /**
    * Follows the same loop and empty-result check as getHWCpuComparisonDetails, with four columns
    * per row.
    */
   public static void getHWIocardComparisonDetails( OracleConnection connection, RAW cid ) 
   throws Exception {
	   System.out.println( "Hardware IOCard Comparison Details...");

       String storedPlName = "begin host_config_comparison.get_iocard_comparison_dtls( ?, ? ); end;";

       ResultSet rset = 
		   SnapshotComparisonUtil.getResultSetFromCallableStatement( 
				   connection, storedPlName, 
				   new Object[] { cid }, 
				   new int[] { 5 },
				   new int[] { 1 },
				   new int[] { 2 });
	   int i = 0;
	   try {
	   	  while (rset.next() ) {
	   		i = 1;
	   		
	   		String name =  rset.getString(i++);
	   		String lhs =   rset.getString(i++);
	   		String rhs =   rset.getString(i++);
	   		String rhs1 =  rset.getString(i);
	   		
	   		System.out.println( name );
	   		System.out.println( lhs );
	   		System.out.println( rhs );
	   		System.out.println( rhs1 );
	   		System.out.println( "\n" );
		  }
	   } finally {
	   		JDBCUtil.close( rset );
	   }
	   if (i == 0) {
		   System.out.println( "No IO cards found...!\n" );
	   }

   }

   /**
    * Follows the same loop and empty-result check as getHWCpuComparisonDetails, with four columns
    * per row.
    */
   public static void getHWNicComparisonDetails( OracleConnection connection, RAW cid ) 
   		throws Exception {

	   System.out.println( "Hardware NIC Comparison Details...");

       String storedPlName = "begin host_config_comparison.get_nic_comparison_dtls( ?, ? ); end;";

       ResultSet rset = 
		   SnapshotComparisonUtil.getResultSetFromCallableStatement( 
				   connection, storedPlName, 
				   new Object[] { cid }, 
				   new int[] { 5 },
				   new int[] { 1 },
				   new int[] { 2 });
	   int i = 0;
	   try {
	   	  while (rset.next() ) {
	   		i = 1;
	   		
	   		String name =  rset.getString(i++);
	   		String lhs =   rset.getString(i++);
	   		String rhs =   rset.getString(i++);
	   		String rhs1 =  rset.getString(i);
	   		
	   		System.out.println( name );
	   		System.out.println( lhs );
	   		System.out.println( rhs );
	   		System.out.println( rhs1 );
	   		System.out.println( "\n" );
		  }
	   } finally {
	   		JDBCUtil.close( rset );
	   }
	   if (i == 0) {
		   System.out.println( "No NICs found...!\n" );
	   }


   }   
   
   /**
    * Reads five columns per row, so i ends at 5. Unlike most detail methods it prints nothing
    * extra when the result set is empty.
    */
   public static void getOSComparisonDetails( OracleConnection connection, RAW cid ) 
   throws Exception {
	   
	   System.out.println( "OS Comparison Details...");
	   
       String storedPlName = "begin host_config_comparison.get_os_comparison_summary( ?, ? ); end;";

       ResultSet rset = 
		   SnapshotComparisonUtil.getResultSetFromCallableStatement( 
				   connection, storedPlName, 
				   new Object[] { cid }, 
				   new int[] { 5 },
				   new int[] { 1 },
				   new int[] { 2 });
	   int i = 0;
	   try {
	   	  while (rset.next() ) {
	   		i = 1;
	   		
	   		String name =  rset.getString(i++);
	   		String lhs =   rset.getString(i++);
	   		String rhs =   rset.getString(i++);
	   		String rhs1 =  rset.getString(i++);
	   		String rhs2 =  rset.getString(i);
	   		
	   		System.out.println( name );
	   		System.out.println( lhs );
	   		System.out.println( rhs );
	   		System.out.println( rhs1 );
	   		System.out.println( rhs2 );
	   		System.out.println( "\n" );
		  }
	   } finally {
	   		JDBCUtil.close( rset );
	   }

   }

   /**
    * Reads three columns per row; there is no empty-result message here.
    */
   public static void getOSGeneralComparisonDetails( OracleConnection connection, RAW cid ) 
   throws Exception {
	   System.out.println( "OS General Comparison Details...");
	   
       String storedPlName = "begin host_config_comparison.get_os_general_info( ?, ? ); end;";

       ResultSet rset = 
		   SnapshotComparisonUtil.getResultSetFromCallableStatement( 
				   connection, storedPlName, 
				   new Object[] { cid }, 
				   new int[] { 5 },
				   new int[] { 1 },
				   new int[] { 2 });
	   int i = 0;
	   try {
	   	  while (rset.next() ) {
	   		i = 1;
	   		
	   		String name =   rset.getString(i++);
	   		String lhs =    rset.getString(i++);
	   		String rhs =    rset.getString(i);
	   		
	   		System.out.println( name );
	   		System.out.println( lhs );
	   		System.out.println( rhs );
	   		System.out.println( "\n" );
		  }
	   } finally {
	   		JDBCUtil.close( rset );
	   }
   }
   
   /**
    * Reads three columns per row; i ends at 3 after any row, so the message below prints only when
    * there are no rows.
    */
   public static void getOSPatchComparisonDetails( OracleConnection connection, RAW cid ) 
   throws Exception {
	   System.out.println( "OS Patch Comparison Details...");
	   
       String storedPlName = "begin host_config_comparison.get_os_patch_comparison_dtls( ?, ? ); end;";

       ResultSet rset = 
		   SnapshotComparisonUtil.getResultSetFromCallableStatement( 
				   connection, storedPlName, 
				   new Object[] { cid }, 
				   new int[] { 5 },
				   new int[] { 1 },
				   new int[] { 2 });
	   int i = 0;
	   try {
	   	  while (rset.next() ) {
	   		i = 1;
	   		
	   		String name =   rset.getString(i++);
	   		String lhs =    rset.getString(i++);
	   		String rhs =    rset.getString(i);
	   		
	   		System.out.println( name );
	   		System.out.println( lhs );
	   		System.out.println( rhs );
	   		System.out.println( "\n" );
		  }
	   } finally {
	   		JDBCUtil.close( rset );
	   }
	   if (i == 0) {
		   System.out.println( "No OS Patches found...!\n" );
	   }
   }

   /**
    * Reads four columns per row, with the same empty-result check.
    */
   public static void getOSPropertiesComparisonDetails( OracleConnection connection, RAW cid ) 
   throws Exception {
	   System.out.println( "OS Properties Comparison Details...");
	   
       String storedPlName = "begin host_config_comparison.get_os_prop_comparison_dtls( ?, ? ); end;";

       ResultSet rset = 
		   SnapshotComparisonUtil.getResultSetFromCallableStatement( 
				   connection, storedPlName, 
				   new Object[] { cid }, 
				   new int[] { 5 },
				   new int[] { 1 },
				   new int[] { 2 });
	   int i = 0;
	   try {
	   	  while (rset.next() ) {
	   		i = 1;
	   		
	   		String name =    rset.getString(i++);
	   		String lhs =     rset.getString(i++);
	   		String rhs =     rset.getString(i++);
	   		String rhs1 =    rset.getString(i);
	   		
	   		System.out.println( name );
	   		System.out.println( lhs );
	   		System.out.println( rhs );
	   		System.out.println( rhs1 );
	   		System.out.println( "\n" );
		  }
	   } finally {
	   		JDBCUtil.close( rset );
	   }

	   if (i == 0) {
		   System.out.println( "No OS Properties found...!\n" );
	   }
   }
   
   /**
    * Reads three columns per row, with the same empty-result check.
    */
   public static void getOSRegswComparisonDetails( OracleConnection connection, RAW cid ) 
   throws Exception {
	   System.out.println( "OS Registered Software Comparison Details...");
	   
       String storedPlName = "begin host_config_comparison.get_os_reg_sw_comp_summary( ?, ? ); end;";

       ResultSet rset = 
		   SnapshotComparisonUtil.getResultSetFromCallableStatement( 
				   connection, storedPlName, 
				   new Object[] { cid }, 
				   new int[] { 5 },
				   new int[] { 1 },
				   new int[] { 2 });
	   int i = 0;
	   try {
	   	  while (rset.next() ) {
	   		i = 1;
	   		
	   		String name =        rset.getString(i++);
	   		String lhs =         rset.getString(i++);
	   		String rhs =         rset.getString(i);
	   		
	   		System.out.println( name );
	   		System.out.println( lhs );
	   		System.out.println( rhs );
	   		System.out.println( "\n" );
		  }
	   } finally {
	   		JDBCUtil.close( rset );
	   }
	   
	   if (i == 0) {
		   System.out.println( "No OS Registered Software found...!\n" );
	   }
   }
   
   /**
    * Reads three columns per row, with the same empty-result check.
    */
   public static void getOracleswComparisonDetails( OracleConnection connection, RAW cid ) 
   throws Exception {
	   System.out.println( "Oracle Software Comparison Details...");
	   
       String storedPlName = "begin host_config_comparison.get_oracle_comp_summary( ?, ? ); end;";

       ResultSet rset = 
		   SnapshotComparisonUtil.getResultSetFromCallableStatement( 
				   connection, storedPlName, 
				   new Object[] { cid }, 
				   new int[] { 5 },
				   new int[] { 1 },
				   new int[] { 2 });
	   int i = 0;
	   try {
	   	  while (rset.next() ) {
	   		i = 1;
	   		
	   		String name =        rset.getString(i++);
	   		String lhs =         rset.getString(i++);
	   		String rhs =         rset.getString(i);
	   		
	   		System.out.println( name );
	   		System.out.println( lhs );
	   		System.out.println( rhs );
	   		System.out.println( "\n" );
		  }
	   } finally {
	   		JDBCUtil.close( rset );
	   }

	   if (i == 0) {
		   System.out.println( "No Oracle Software found...!\n" );
	   }
   }
   
   
   // Gets the OS summary result (counts), telling whether there are
   // differences to view or none.
   public static Object[] getOSComparisonResults( OracleConnection connection, RAW cid ) 
   throws Exception {
	   	   
	   // Uses selector 1 instead of the 0 in getHWComparisonResults.
	   Object[] summaryResult = SnapshotComparisonSummaryEventHandler._getComparisonSummaryResult( connection,
			   												cid, 1 );
	   return summaryResult;		   
   }
   

   
	/**
	 * Loads the Oracle driver class first, then asks ConnectionHelper for a connection built from
	 * the static settings. A missing driver, an SQLException and a null connection all end in
	 * RepositoryOperationException. Callers get either a connection or that exception; the final
	 * cast throws ClassCastException if the helper returns another Connection type.
	 */
	public static OracleConnection openConnection () throws RepositoryOperationException {
		Connection connection = null;

		try {
			Class.forName ("oracle.jdbc.OracleDriver");
		}
		catch ( ClassNotFoundException e ) {
			System.out.println ("Test: openConnection(): caught exception while loading oracle jdbc driver: '"+e+"'\n");
			throw new RepositoryOperationException ("Could not load Oracle jdbc driver: "+e);
		}

		try {
		    connection = ConnectionHelper.getConnection(CONNECTSTRING, USERNAME, PASSWORD);
		}
		catch ( SQLException e ) {
			System.out.println ("Test: goToSelectInstallations(): caught exception while getting database connection: '"+e+"'\n");
			throw new RepositoryOperationException ("Could not get a connection to the repository: "+e);
		}

		if ( connection == null ) {
			throw new RepositoryOperationException ("Could not get a connection to the repository.");
		} 
		
		return (OracleConnection) connection;
   }
	
	
	/**
	 * Parses two fixed timestamps with a lenient yyyy-MM-dd HH:mm:ss format and throws a plain
	 * Exception if either parse returns null. It then resolves the snapshot GUID for target and
	 * type, passing the literal host_configuration, and loads that snapshot without its
	 * components.
	 */
	private static Snapshot testGetSnapshot( OracleConnection connection, String target, String type )
	throws Exception {
		ParsePosition position = new ParsePosition( 0 );
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	    
	    sdf.setLenient(true);
	    Date after = sdf.parse("2001-06-26 16:30:00", position);
	    // A new ParsePosition is needed because parse advances the one it is given. After the
	    // first parse its index is 19, the string's length, so reusing it would make the second
	    // parse find nothing and return null.
	    position =  new ParsePosition( 0 );
	    Date before = sdf.parse("2001-06-27 00:40:23", position);
	    
	    if ( (after == null) || (before == null) ) {
	    	System.out.println( "Could not parse in the dates" );
	    	throw new Exception( "Error") ;
	    }
	    
	    RAW snapshotGuid = PersistenceUtil.getRAWSnapshotGuid( connection, null, target, type, 
			    "host_configuration", null);
		// get the snapshot without components
	    Snapshot snapshot = 
	    		 SnapshotFactory.getSnapshotWithoutComponentsFromRepository( snapshotGuid, null, connection );

	    return snapshot;
	}
}
