package oracle.sysman.emSDK.targetData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

/** 
  * This class processes a result set into a target list.
**/
public class TargetsResultHandler implements QueryResultHandler
{
   /**
  	* Passes in a result set that is returned for a query and the result handler
  	* can return an object with the target list.  The object returned is an
  	* object array of <code>Target</code> objects or null if no targets existed.
  	* @param rset the result set to have a result handler operate on 
  	* @return a target list
   	*/
	public Object[] handleResult(ResultSet rset) throws SQLException
   {
      HashMap targets = new HashMap();
      while (rset.next ())
      {
        // get the target key and get the target object, if there is not target object
        // add one
         TargetKey tk = new TargetKey (rset.getString(2), rset.getString(1));
         Target t = (Target)targets.get(tk);
         // Rows with the same key update one Target; the last row's status and counts are kept.
         if (t == null) t = new Target (tk);
         t.setStatus (rset.getInt(3));
         t.setCriticalCount (rset.getInt(4));
         t.setWarningCount (rset.getInt(5));
         targets.put (tk, t);
      }
      // convert the map values into an array of target objects    
      if (targets != null && targets.size() > 0)
      {
         Target[] t = new Target [targets.size()];
         return (Target[])targets.values().toArray(t);
      }
      else return null;
   }
}
