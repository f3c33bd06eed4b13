package oracle.sysman.emSDK.targetData;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
  * This class generates the target SQL queries based on a data request
*/ 
public class TargetsQueryGenerator
{

   /** gets the basic query object */
   public BasicQuery getQuery() 
   { 
      return m_query; 
   }
   
   /** sets the query */
   public void setQuery (BasicQuery q)
   {
      m_query = q;
   }
   
   /** generates the queries that must be run based on a data request */
   public void generateQueries (DataRequest request)
      throws DataRequestException
   {
      // check the target map
      HashMap targets = request.getTargetRequests();
      // With no targets, one query is built that selects every target with no filters.
      if (targets == null || targets.size () <= 0) 
      {
         buildDefaultQuery ();
      }
      else
      {
         // The query is reset on each call, so targets from an earlier request are not carried
         // over.
         setQuery (new BasicQuery());
         Set tgtKeys = targets.keySet();
         Iterator tgtIter = tgtKeys.iterator();
         while (tgtIter.hasNext())
         {
            // get the target request for this target key
            TargetKey tk = (TargetKey)tgtIter.next();
            TargetRequest target = (TargetRequest)targets.get(tk);

            // iterate through the targets sending each individual 
            // request to be built
            if (target == null)
            {
               throw new DataRequestException ("TargetRequest is null");
            }
            buildQuery (target); 
         }
         finishSQL();
      }
      // Both paths attach the same handler, so results come back as Target arrays either way.
      getQuery().setResultHandler(new TargetsResultHandler());
   }
   
   // builds the base query
   private void buildDefaultQuery ()
   {
      BasicQuery bq = new BasicQuery();
      String args[] = new String[3];
      // Empty clauses are passed so that TARGETS_CLAUSE is formatted with no filters.
      args[0] = ""; // target_type clause
      args[1] = ""; // target_name clause
      args[2] = ""; // status clause
      bq.setQuery (getBaseSQL());
      bq.addToQuery(MessageFormat.format(CommonSQL.TARGETS_CLAUSE, args));
      bq.addToQuery(CommonSQL.TARGETS_FOOTER);
      setQuery (bq);
   }
   
   // build the query on a target specific basis (this method adds on to
   // the base query
   private void buildQuery (TargetRequest target)
   {
      BasicQuery bq = getQuery();
      TargetKey tk = target.getTargetKey();
      String args[] = new String[3];
      // Each part is empty when unused, or ends with " AND " so it can be placed before the next
      // part.
      args[0] = getFullClause (getRegExpClause (
         CommonSQL.TARGETS_TYPE_CLAUSE, tk.getTargetType()), "AND");
      args[1] = getFullClause (getRegExpClause (
         CommonSQL.TARGETS_TGT_CLAUSE, tk.getTargetName()), "AND");
      args[2] = getFullClause (getStatusClause (target.getStatusIDs()), "AND");
      
      // add the bindable parameters to the bindable parameter array
      if (!args[0].trim().equals("")) bq.addToBindParameters(tk.getTargetType());
      if (!args[1].trim().equals("")) bq.addToBindParameters(tk.getTargetName());

      // build the base of the SQL if need be
      if (bq.getQuery() == null)
      {
         bq.setQuery (getBaseSQL());
         // MessageFormat treats single quotes in the template as escapes, so a quote in
         // TARGETS_CLAUSE needs doubling.
         bq.addToQuery(MessageFormat.format(CommonSQL.TARGETS_CLAUSE, args));
      }
      else 
      {
         bq.addToQuery(" OR " + 
            MessageFormat.format(CommonSQL.TARGETS_CLAUSE, args));
      }

      // set the altered query object
      setQuery (bq);
   }

   // finishes the query by appending the footer
   private void finishSQL()
   {
     getQuery().addToQuery(CommonSQL.TARGETS_FOOTER);
   }

   // Select clauses
   private String getBaseSQL()
   {
     return CommonSQL.TARGETS_SELECT_ALERTS;
   }

   // returns the status ID clause specific to the status IDs
   private String getStatusClause (int statusIDs[])
   {
      return getStatusClause (statusIDs, true);
   }

   // returns the status ID clause specific to the status IDs
   private String getStatusClause (int statusIDs[], boolean inclusive)
   {
      String sql = CommonSQL.TARGETS_STATUS_CLAUSE, EQ = " = ",
        IN = " in ";
      if (!inclusive) { EQ = " != "; IN = " not in "; }

      // build the clause using = or IN based on how many IDs were passed
      // in the array
      if (statusIDs != null && statusIDs.length > 0)
      {
         // Example: {3} gives " = 3"; {1, 2} gives " in (1, 2)"; a null or empty array gives no
         // clause.
         if (statusIDs.length == 1) sql += EQ + statusIDs[0];
         else
         {
            sql += IN + "(";
            for (int i=0; i<statusIDs.length; i++)
            {
               if (i != 0) sql += ", ";
               sql += statusIDs[i];
            }
            sql += ")";
         }
      }
      else return "";
      return sql;
   }

   // returns the regular expression clause used to contain a regular
   // expression or a wildcard (%)
   private String getRegExpClause (String clause, String val)
   {
      if (val == null || val.trim().equals("")) return "";
      // A value containing % is matched with LIKE; any other value is matched exactly. Example:
      // "db%" gives LIKE and "db1" gives =.
      if (val.indexOf("%") >= 0) return clause + " LIKE ? ";
      return clause + " = ? ";
   }

   // returns an entire clause with the AND or OR appended if there is a
   // clause to have it, returns a blank string if the clause passed
   // is a blank string
   private String getFullClause (String clause, String appender)
   {
      // A blank clause stays blank, so no stray AND is added.
      if (!clause.trim().equals("")) clause += " " + appender + " ";
      return clause;
   }

   private BasicQuery m_query = null;
}
