/*
 * Defines the IAS target for the preferred credentials page: its type labels, a visible Test
 * column, and a test structure for operating-system credentials. getTestStruct creates an
 * IASTestStruct, whose constructor registers the host credential table in setHash. testCreds then
 * checks each registered table for required values, builds its PDP runtime and passes the
 * username, password and runtime to testHostCreds.
 */
package oracle.sysman.eml.creds;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.comm.PDPException;
import oracle.sysman.emSDK.emd.comm.PDPRuntime;

import org.apache.log4j.Category;

public class IASTarget extends DefaultTarget
{
  public final static Category log = Category.getInstance("eml.creds");
  
  //~ Constructors -------------------------------------------------------------

  public IASTarget( HttpServletRequest request, String user )
  {
    super( request, user );
  }

  //~ Methods ------------------------------------------------------------------

  /**
   * Returns the target type
   */
  public String getTargetType()
  {
    return prefBundle.getString( "IAS_TARGET" );
  }
  
  /**
   * Returns "target type" in lowercase.
   *
   * @return the "target type" in lowercase.
   */
  public String getTargetTypeLC()
  {
    return prefBundle.getString( "IAS_TARGET_LC" );
  }
  
  /**
   * Determines whether or not the "Test" column is visible on the
   * preferred credentials page.
   *
   * @return flag indicating whether or not the "Test" column should
   * be visible
   */
  public boolean showTestCol()
  {
    return true;
  }
  
  public TargetImpl.TestStruct getTestStruct(
    String target,
    String type,
    String host,
    BajaContext bctx,
    OracleConnection conn  )
  {
    // Unlike the host target, this passes the host argument through to the test structure.
    return new IASTestStruct( target, type, host, bctx, conn );
  }
  
  class IASTestStruct extends TargetImpl.TestStruct 
  {
  
  
    private final static String ROLE    = "role";
    private final static String TNSADDR = "tnsAddr";
    private String[] normCreds = new String[4];
    private String[] sysdbaCreds = new String[4];
    
    IASTestStruct(
      String target,
      String type,
      String host,
      BajaContext bctx,
      OracleConnection conn  )
    {
      super( target, type, host, bctx, conn );

      // hostHash is registered under IASOSCreds, so testCreds will check it.
      setHash.put( "IASOSCreds", hostHash );
    }
    
     /**
     * Test any/all credentials stored in the setHash hashtable.
     */
    public void testCreds() throws CredsException
    {
      Enumeration theEnum = setHash.elements();
      while( theEnum.hasMoreElements() )
      {
        Hashtable credhash = ( Hashtable ) theEnum.nextElement();
        // Username and password must both be present in every table; a missing one ends the whole
        // test with MISSING_VALUES_ERROR before the PDP values are checked.
        if (credhash.get("username") == null || credhash.get("password") == null)
          throw new CredsException(prefBundle.getString("MISSING_VALUES_ERROR")) ;


        // Run-as values required for the table's PDP must also be present before any runtime is
        // built.
        if (!CredsUtil.isRequiredPdpValuesPresent(credhash))
          throw new CredsException(CredsUtil.getRunAsRequiredErrorMessage(prefBundle)) ;


        String[]      creds = {
                      ( String ) credhash.get( "username" ),
                      ( String ) credhash.get( "password" )
                    };
        PDPRuntime pdpRuntime = null ;
        try
        {
          pdpRuntime =
            CredsUtil.getPDPRuntimeFromCredsMap( credhash );
        }
        catch( PDPException pdpe )
        {
          // A PDP setup failure is rethrown as CredsException carrying only the original message.
          throw new CredsException( pdpe.getMessage() );
        }

        // Tests this table's username and password with the PDP runtime built from the same table.
        testHostCreds(creds,pdpRuntime);
      }
    }   
  
  }
}
