/*
 * Static helpers for report elements: they copy request parameters into maps, the session and
 * render contexts, convert between delimited strings and Vectors, prepare SQL statements for
 * element queries, and read or write the time period and timezone values kept in report and
 * element parameter maps. Statement building goes through getStatementWithTargetBinding, which
 * first tries getStatementWithBinding. That method rewrites ??EMIP_BIND_...?? markers into JDBC
 * placeholders and binds each one from the targets, the parameter map, the decoded time frame or
 * the locale. When it returns null, the fallback binds consecutive bindVarN parameters through
 * bindParameters and then binds target IDs according to flags in the map. Both builders close the
 * statement and rethrow as SQLException on any failure.
 */
package oracle.sysman.eml.ip.render.elem;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.RAW;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ip.IPUtils;
import oracle.sysman.eml.ip.render.elem.emr.TPSelector.TPSelectorBean;
import oracle.sysman.eml.ip.render.reg.IPElement;
import oracle.sysman.eml.ip.render.reg.IPReport;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.eml.ip.render.util.IPCacheManager;
import oracle.sysman.eml.ip.render.util.IPTimeFrameDecode;
import oracle.sysman.eml.ip.rep.IPRepository;
import oracle.sysman.resources.eml.ip.IPMsg;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;

public class ElemUtil {
    /**
     * Splits the time period text into its numbered ranges before they are passed to
     * TPSelectorBean in getTimePeriodDisplayString.
     */
    private final static String DELIMITER=";";

    /**
      * If there is a parameter in the request, then store the information in the request in the map.
      * A parameter missing from the request leaves the map unchanged.
      * @param request
      * @param paramMap
      * @param paramName
      */
    public static void updateMap(HttpServletRequest request, HashMap paramMap, String paramName){
        if ((request == null) || (paramMap == null) || (paramName == null)){
            return;
        }
        Object value = request.getParameter(paramName);

        // An absent parameter never removes or blanks an existing entry. A present one overwrites
        // it with the request's first value for that name.
        if (value != null){
            paramMap.put(paramName, value);
        }
    }

    /**
      * Clears particular attributes in session
      * @param session
      * @param attributes
      */
     public static void clearSessionAttributes(HttpSession session, String[] attributes) {
         // Under the servlet API, setting an attribute to null has the same effect as removing it,
         // so each listed name is dropped from the session.
         for(int i=0; i<attributes.length; i++) {
             session.setAttribute(attributes[i], null);
         }
     }

    /**
      * Parses the string of tokens (delim by '&') into Vectors
      * <br>Alias to the full Parser method
      * @param v
      * @param strTokensIn
      */
     public static void parseTokensToVector(Vector v, String strTokensIn) {
         parseTokensToVector(v, strTokensIn, "&");
     }

    /**
     * Parses the tokens into the Vector
     * @param v
     * @param strTokensIn
     * @param delim
     */
    public static void parseTokensToVector(Vector v, String strTokensIn, String delim) {

        // A null input leaves the Vector unchanged. Tokens are appended after any elements the
        // Vector already holds.
        if(strTokensIn == null)
            return;

        String strToken;

        // Delimiters are not returned and runs of delimiters produce no empty tokens, so "a&&b&"
        // yields just "a" and "b". Each character of delim counts as a separate delimiter.
        StringTokenizer strTokenizer= new StringTokenizer(strTokensIn, delim, false);
        // hasMoreTokens guards every nextToken call, so the catch is not reached in normal flow.
        try {
             while(strTokenizer.hasMoreTokens()) {
                 strToken = strTokenizer.nextToken();
                 v.addElement(strToken);
             }
        }
        catch(NoSuchElementException e) { /* not needed */ }
    }

    /**
      * Parses a vector and creates a string of tokens (delim by '&')
      * <br>Alias to the full method
      * @param vIn
      * @return
      */
    public static String parseVectorToTokens(Vector vIn) {
        return parseVectorToTokens(vIn, "&");
    }

    /**
     * Parses a vector and creates a string of tokens (delim by 'delim')
     * <br>Each token is followed by 'delim', including the last one
     * @param vIn
     * @param delim
     * @return
     */
    public static String parseVectorToTokens(Vector vIn, String delim) {
        // Every element must be a String. For ["a","b"] with "&" the result is "a&b&", and an
        // empty Vector gives "". Parsing the result back with the same delimiter restores the
        // elements, because the trailing delimiter yields no empty token.
        StringBuffer str = new StringBuffer("");
        for(int i=0; i<vIn.size(); i++) {
            String token = (String)vIn.elementAt(i);
            str.append(token);
            str.append(delim);
        }
        return str.toString();
    }

    /**
     * This method is used handle the older parameter binding for querys.
     * It will bind all of the bindVarXX parameters that are apart of the elements parameter map.
     * @param stmt
     * @param params
     * @return the index of the first bind position left unbound
     * @throws SQLException
     */
    private static int bindParameters(PreparedStatement stmt, HashMap params) throws SQLException
    {
      // Keys are read as bindVar1, bindVar2, and so on, until the first missing one. With
      // bindVar1, bindVar2 and bindVar4 present, positions 1 and 2 are bound and 3 is returned.
      // Callers use the returned value as the position for target IDs that follow the parameters.
      int i = 1;

      stmt.clearParameters();
      
      while (true)
      {
          String bindVar = (String) params.get("bindVar" + i);
          
          if (bindVar == null)
              break;
          
          stmt.setString(i, bindVar);
          
          i++;
      }
      
      return i;
    }
    
    /*
     * New way of binding for query statements
     */
    public static PreparedStatement getStatementWithBinding(Locale locale, Connection conn, HashMap params, IPTarget[] targets, String query) throws SQLException
    {
      // The same locale serves both for error messages and for the language and country bind
      // values.
      return getStatementWithBinding(locale, locale,conn,params, targets, query);
    }
    
    /**
     * Returns a statement only when the query holds at least one well-formed marker. Otherwise it
     * returns null, and the query is left for the older binding scheme in
     * getStatementWithTargetBinding.
     */
    public static PreparedStatement getStatementWithBinding(Locale locale, Locale dlfLocale, Connection conn, HashMap params, IPTarget[] targets, String query) throws SQLException
    {
      if(locale == null)
        locale = Locale.getDefault();
      
      if(dlfLocale == null)
        dlfLocale = locale;
      
      if (query.indexOf("??EMIP_BIND_") == -1)
      {
        //if there is not bind vars return null so the caller will not use this as the statement
        return null;
      }
      
      ArrayList bindVars = new ArrayList();
      StringBuffer buff = new StringBuffer(query);
      
      //loop through the query
      //get Start and End of BIND
      //for each BIND add it to the array of bindvars
      //replace the bind string with ?
      //find next bind var
      int offset = 0;
      // Each pass searches from the start again, because replaced markers no longer contain the
      // prefix. The bindVars list therefore ends up in the same order as the placeholders in the
      // rewritten query.
      while((offset = buff.indexOf("??EMIP_BIND_")) != -1)
      {
        // The search for the closing pair starts after the prefix so the prefix's own leading "??"
        // is not matched. For "??EMIP_BIND_PARAM3??", end moves past the trailing "??" and the
        // token is the whole marker.
        int end = buff.indexOf("??", offset + "??EMIP_BIND_".length()); 
        
        // An unterminated marker abandons the rewrite, and the caller falls back to the unmodified
        // query.
        if (end == -1)
          return null;
        
        end = end + "??".length();
        
        String token = buff.substring(offset, end);
         
         // With three targets the marker becomes "?,?,?" and three entries are recorded, the
         // marker text followed by 0, 1 and 2. Those suffixes later select targets[0..2]. With an
         // empty target array the marker is replaced by nothing and no entry is recorded.
         if (token.equals("??EMIP_BIND_COMMA_SEPARATED_TARGET_GUIDS??"))
         {
            //add 1 bind for each target
            StringBuffer tgts = new StringBuffer();
            for (int i = 0; i < targets.length; i++)
            {
              tgts.append("?");
              
              if (i < targets.length -1)
                tgts.append(",");
              
              bindVars.add(token + i);              
            }         
            buff.replace(offset, end, tgts.toString());     
         }
         else
         {
            bindVars.add(token);            
            buff.replace(offset, end, "?"); //replace token with bindvar ? and find next pair
         }
      }
      
      //bind vars
      PreparedStatement stmt = null;
      // The bundle is used only for the errors raised when times cannot be adjusted to a target's
      // timezone.
      ResourceBundle rb = ResourceBundle.getBundle(IPMsg.class.getName(), locale);
      try
      {
        boolean isPlSql = false;
        // The statement is prepared as a callable statement only when this parameter equals
        // "true", ignoring case.
        if (params.get("oracle.sysman.eml.ip.render.elem.sqlStatementIsPlSql") != null && "true".equalsIgnoreCase((String)params.get("oracle.sysman.eml.ip.render.elem.sqlStatementIsPlSql")))
          isPlSql = true;
        
        if (isPlSql)
        {
          stmt = (OracleCallableStatement)conn.prepareCall(buff.toString()); //the query is really a stored proc
          stmt.clearParameters();
        }
        else
        {
            stmt = conn.prepareStatement(buff.toString());                      //normal query
        }
        
       
        
        // JDBC positions are 1-based, so list entry i binds placeholder i+1.
        for(int i = 0; i < bindVars.size(); i++)
        {
          String bindVar = (String) bindVars.get(i);
          
          if ( bindVar.startsWith("??EMIP_BIND_COMMA_SEPARATED_TARGET_GUIDS??"))
          {
            //hard code the value from the target[i] in the target array
            String idxString = bindVar.substring("??EMIP_BIND_COMMA_SEPARATED_TARGET_GUIDS??".length());
            
            int idx = 0;
            if (idxString != null && idxString.length() > 0)
            {
              idx = Integer.parseInt(idxString);
              
              if (targets != null && targets.length > idx && targets[idx] != null)
                stmt.setString(i+1, targets[idx].getID());            
              else
                stmt.setString(i+1, null);
            }
            else
              stmt.setString(i+1, null);
          }          
          else if (bindVar.equals("??EMIP_BIND_TARGET_GUID??"))
          {
            if (targets != null && targets.length > 0 && targets[0] != null)
              stmt.setString(i+1, targets[0].getID());
            else
              stmt.setString(i+1, null);
          }
          else if (bindVar.startsWith("??EMIP_BIND_PARAM"))
          {
            // For "??EMIP_BIND_PARAM2??" the text between the prefix and the closing "??" is "2",
            // so the value of bindVar2 is bound. A missing key binds null.
            int start = bindVar.indexOf("??EMIP_BIND_PARAM") + "??EMIP_BIND_PARAM".length();
            String s = bindVar.substring(start, bindVar.length() - "??".length());
            
            String value = (String) params.get("bindVar" + s);            
            stmt.setString(i+1, value);
          }
          else if (bindVar.equals("??EMIP_BIND_START_DATE??"))
          {
            String dateRangeText = (String) params.get("oracle.sysman.eml.ip.render.elem.TimePeriodParam");
            String timeZone = (String) params.get("oracle.sysman.eml.ip.render.elem.TimezoneRegion");
            IPTimeFrameDecode timeframe = new IPTimeFrameDecode(dateRangeText, timeZone);
            
            // The presence of this key, whatever its value, turns on adjustment. Adjustment needs
            // exactly one target, whose timezone shifts the decoded frame.
            if(params.get("oracle.sysman.eml.ip.render.elem.adjustTimes") != null) {            
                if((targets == null) || (targets.length != 1)){
                    throw new SQLException(rb.getString("ERR_CANNOT_ADJUST_START_TIME"));
                }
                timeframe.adjustToTZ(targets[0].getTZ());
            }
            
            Date dt = null;
            // Any named range other than byCustom is measured relative to now. byCustom, or no
            // range type at all, uses the stored absolute start. A null date binds a null
            // timestamp.
            if (timeframe.getTimeRangeType() != null && !"byCustom".equals(timeframe.getTimeRangeType()))
              dt = timeframe.getRelativeStartDate();
            else
              dt = timeframe.getStartDate();
            
            Timestamp ts = null;
            
            if (dt != null)
              ts = new Timestamp(dt.getTime());
            
            stmt.setTimestamp(i+1, ts);            
          }
          else if (bindVar.equals("??EMIP_BIND_END_DATE??"))
          {
            // Decoded the same way as the start date above, so both ends of the range come from
            // the same period text and timezone.
            String dateRangeText = (String) params.get("oracle.sysman.eml.ip.render.elem.TimePeriodParam");
            String timeZone = (String) params.get("oracle.sysman.eml.ip.render.elem.TimezoneRegion");            
            IPTimeFrameDecode timeframe = new IPTimeFrameDecode(dateRangeText, timeZone);

            if(params.get("oracle.sysman.eml.ip.render.elem.adjustTimes") != null) {            
                if((targets == null) || (targets.length != 1)){
                    throw new SQLException(rb.getString("ERR_CANNOT_ADJUST_END_TIME"));
                }
                timeframe.adjustToTZ(targets[0].getTZ());
            }
            
            Date dt = null;
            if (timeframe.getTimeRangeType() != null && !"byCustom".equals(timeframe.getTimeRangeType()))
              dt = timeframe.getRelativeEndDate();
            else
              dt = timeframe.getEndDate();
            
            Timestamp ts = null;
            if (dt != null)
              ts = new Timestamp(dt.getTime());
            
            stmt.setTimestamp(i+1, ts);            
          }
          else if (bindVar.equals("??EMIP_BIND_TIMEZONE_REGION??"))
          {
              // Without a region in the map, the JVM default zone ID is bound, which matches what
              // getElementTimeZone returns.
              String tzr = (String)params.get("oracle.sysman.eml.ip.render.elem.TimezoneRegion");
              
              if(tzr == null){
                  TimeZone tz = TimeZone.getDefault();
                  tzr = tz.getID();
              }
              
              stmt.setString(i+1, tzr);
          }
          else if (bindVar.equals("??EMIP_BIND_RESULTS_CURSOR??"))
          {
            ((OracleCallableStatement)stmt).registerOutParameter(i+1, OracleTypes.CURSOR);
          }
          else if (bindVar.equals("??EMIP_BIND_TARGET_GUID_ARRAY??"))
          {
            // Each target ID's ASCII bytes become one RAW element, and no targets gives an empty
            // array. The collection is built against the connection's MGMT_IP_TGT_GUID_ARRAY type
            // and can only be bound through a callable statement.
            ARRAY tgtArray = null;                        
            
            RAW[] tgtList = new RAW[0];
            if (targets != null && targets.length > 0)
            {
              tgtList = new RAW[targets.length];
              for (int idx = 0; idx < targets.length; idx++)
              {
                tgtList[idx] = new RAW(StringUtil.asciiStringToByteArray(targets[idx].getID()));
              }
            }
            
            ArrayDescriptor tgtDesc = ArrayDescriptor.createDescriptor("MGMT_IP_TGT_GUID_ARRAY", conn);
            tgtArray = new ARRAY(tgtDesc, conn,tgtList);
                        
            ((OracleCallableStatement) stmt).setARRAY(i+1, tgtArray);            
          }
          else if(bindVar.equals("??EMIP_BIND_LOCALE_LANGUAGE??"))
          {
              // Set bind variable for DLF's language
              String languageCode = dlfLocale.getLanguage();
              
              // A locale with no language binds "en". A locale with no country binds a single
              // space, so neither value is ever empty.
              if (languageCode == null || languageCode.trim().length() == 0)
                languageCode="en";
              
              stmt.setString(i+1, languageCode);
          }
          else if(bindVar.equals("??EMIP_BIND_LOCALE_COUNTRY??"))
          {
              // Set bind variable for DLF's country code
              String countryCode = dlfLocale.getCountry();
              
              if (countryCode == null || countryCode.trim().length() == 0)
                countryCode = " ";

              stmt.setString(i+1, countryCode);
          }
          
        } //end of for loop
      }
      catch (Exception e)
      {
        // Any statement prepared so far is closed before rethrowing. Non-SQL failures, such as a
        // non-numeric target suffix or a failed cast, are wrapped in an SQLException that keeps
        // the original as its cause.
        JDBCUtil.close(stmt);
        
        if (e instanceof SQLException)
          throw (SQLException) e;
        SQLException se = new SQLException(e.toString());
        se.initCause(e);
        throw se;
      }
      
        return stmt;
    }    

    /**
     * A null locale is later replaced by the JVM default inside getStatementWithBinding.
     */
    public static PreparedStatement getStatementWithTargetBinding(Connection conn, HashMap params, IPTarget[] targets, String query) throws SQLException{
        return getStatementWithTargetBinding(null,conn,params,targets,query);
    }

    public static PreparedStatement getStatementWithTargetBinding(Locale locale, Connection conn, HashMap params, IPTarget[] targets, String query) throws SQLException{
        return getStatementWithTargetBinding(locale,locale,conn,params,targets,query);
    }
    
    public static PreparedStatement getStatementWithTargetBinding(Locale locale, Locale dlfLocale, Connection conn, HashMap params, IPTarget[] targets, String query) throws SQLException{
      
      PreparedStatement stmt = null;
      // A non-null result means the query used markers and is fully bound, so the flag-based
      // binding below is skipped.
      stmt = getStatementWithBinding(locale, dlfLocale, conn, params, targets, query);
      
      if (stmt != null)
        return stmt;
      
      try{
            String doBindTarget = (String)params.get("oracle.sysman.eml.ip.render.elem.sqlStatement.bindSingleTarget");
            String doBindTargets = (String)params.get("oracle.sysman.eml.ip.render.elem.sqlStatement.bindMultiTargets");            

            boolean isPlSql = false;
            if (params.get("oracle.sysman.eml.ip.render.elem.sqlStatementIsPlSql") != null && "true".equalsIgnoreCase((String)params.get("oracle.sysman.eml.ip.render.elem.sqlStatementIsPlSql")))
              isPlSql = true;            
            
            // The single-target flag is checked first, so if both flags are "true" only the first
            // target is bound in the plain SQL case. Both branches require at least one target.
            if((doBindTarget != null) && (doBindTarget.equalsIgnoreCase("true")) && targets.length > 0) {                
                if (isPlSql)
                {
                  // The stored-procedure layout is fixed by position: 1 is the result cursor, 2
                  // the target array, and 3 and 4 the start and end timestamps, which are set in
                  // the block further down.
                  stmt = (OracleCallableStatement)conn.prepareCall(query);   //the query is really a stored proc
                  stmt.clearParameters();
                  
                  ARRAY tgtArray = null;                        
                  
                  RAW[] tgtList = new RAW[0];
                  if (targets != null && targets.length > 0)
                  {
                    tgtList = new RAW[targets.length];
                    for (int idx = 0; idx < targets.length; idx++)
                    {
                      tgtList[idx] = new RAW(StringUtil.asciiStringToByteArray(targets[idx].getID()));
                    }
                  }
                  
                  ArrayDescriptor tgtDesc = ArrayDescriptor.createDescriptor("MGMT_IP_TGT_GUID_ARRAY", conn);
                  tgtArray = new ARRAY(tgtDesc, conn,tgtList);
                              
                  ((OracleCallableStatement) stmt).setARRAY(2, tgtArray);
                  
                }
                else
                {
                  stmt = conn.prepareStatement(query);                //normal query
                  // The bindVarN values take the leading placeholders, and the first target's ID
                  // goes in the next free position. For example, with only bindVar1 set, the ID is
                  // bound at position 2.
                  int idx = bindParameters(stmt, params);
                  
                  if (query.indexOf("?") != -1)
                    stmt.setString(idx, targets[0].getID());
                }

            }else if((doBindTargets != null) && (doBindTargets.equalsIgnoreCase("true")) && targets.length > 0) {
                
                if (isPlSql)
                {
                  stmt = (OracleCallableStatement)conn.prepareCall(query);   //the query is really a stored proc
                  ARRAY tgtArray = null; 
                  RAW[] tgtList = new RAW[0];
                  if (targets != null && targets.length > 0)
                  {
                    tgtList = new RAW[targets.length];
                    for (int idx = 0; idx < targets.length; idx++)
                    {
                      tgtList[idx] = new RAW(StringUtil.asciiStringToByteArray(targets[idx].getID()));
                    }
                  }
                  ArrayDescriptor tgtDesc = ArrayDescriptor.createDescriptor("MGMT_IP_TGT_GUID_ARRAY", conn);
                  tgtArray = new ARRAY(tgtDesc, conn,tgtList);
                  ((OracleCallableStatement) stmt).setARRAY(2, tgtArray);
                }
                else
                {
                  ArrayList tgtList = new ArrayList();
                  // Only the last "?" is expanded, into one hextoraw(?) per target. For two
                  // targets, "... IN (?)" becomes "... IN (hextoraw(?),hextoraw(?))". If the query
                  // has no "?", no statement is prepared here and the null check further down
                  // prepares the plain query.
                  int idx = query.lastIndexOf("?");
                  int bindIdx = 0;
                  if(idx != -1) {
                      StringBuffer tgts = new StringBuffer();
                      for(int i=0; i<targets.length; i++) {
                          tgts.append("hextoraw(?)");
                          tgtList.add(targets[i].getID());
                          if(i < (targets.length-1))
                              tgts.append(",");
                          bindIdx++;
                      }
                      StringBuffer sb = new StringBuffer(query.length() + tgts.length());
                      sb.append( query.substring(0,idx) );
                      sb.append(tgts);
                      sb.append( query.substring(idx+1) );

                      query = sb.toString();
                                            
                      stmt = conn.prepareStatement(query);
                      // The parameter values bind the earlier placeholders, and the target IDs
                      // fill positions idxEnd through idxEnd plus the target count minus one.
                      int idxEnd = bindParameters(stmt, params);
                      int tgtIdx=1;
                      for(int i=0; i<bindIdx; i++) {
                          stmt.setString( (idxEnd + i), (String)tgtList.get(i) );
                      }
                  }
                }
            }else{
                // Without target flags or targets, only the bindVarN parameters are bound.
                stmt = conn.prepareStatement(query);        //no targets involved
                bindParameters(stmt, params);
            }
            
            // Every stored-procedure path ends here, registering the cursor at position 1 and
            // binding the range ends at 3 and 4.
            if (isPlSql)
            {         
              ((OracleCallableStatement) stmt).registerOutParameter(1, OracleTypes.CURSOR);            

              String dateRangeText = (String) params.get("oracle.sysman.eml.ip.render.elem.TimePeriodParam");
              String timeZone = (String) params.get("oracle.sysman.eml.ip.render.elem.TimezoneRegion");
              IPTimeFrameDecode timeframe = new IPTimeFrameDecode(dateRangeText, timeZone);
              
              Date sdt = null;
              Date edt = null;
              
              // The same relative-versus-custom rule as the marker path applies, but no adjustment
              // to a target's timezone is made here.
              if (timeframe.getTimeRangeType() != null && !"byCustom".equals(timeframe.getTimeRangeType()))
              {
                sdt = timeframe.getRelativeStartDate();
                edt = timeframe.getRelativeEndDate();
              }
              else
              {
                sdt = timeframe.getStartDate();
                edt = timeframe.getEndDate();
              }
              
              Timestamp sts = null;
              if (sdt != null)
                sts = new Timestamp(sdt.getTime());
              
              Timestamp ets = null;
              if (edt != null)
                ets = new Timestamp(edt.getTime());
              
              stmt.setTimestamp(3, sts);
              stmt.setTimestamp(4, ets);   
            }

            // This catches the multi-target plain SQL case where the query held no "?". That
            // statement is prepared from the unchanged query with nothing bound.
            if(stmt == null) {
                stmt = conn.prepareStatement(query);        //this is just in case the statement object happens to be null
            }
        }
        catch (Exception e)
        {
          // This follows the same close-then-rethrow rule as getStatementWithBinding, so callers
          // only ever see SQLException.
          JDBCUtil.close(stmt);
          
          if (e instanceof SQLException)
            throw (SQLException) e;
          SQLException se = new SQLException(e.toString());
          se.initCause(e);
          throw se;
        }
        
        return stmt;

    }

    /**
      * When Request has bind parameters, This method will set the values in the PageSegmentContext
      * @param request
      * @param pageSegmentContext
      */
    protected static void setBindParameterContext(HttpServletRequest request, PageSegmentContext pageSegmentContext) {
        // Copies bindVar1, bindVar2 and so on until the first missing name. With bindVar1 and
        // bindVar2 present and bindVar3 absent, two entries are stored. When there is no context
        // or render context, the loop still walks the parameters but stores nothing.
        int i=1;
        String bindVar = request.getParameter("bindVar"+i);

        while(bindVar != null) {
            if( pageSegmentContext != null) {
                ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
                if(renderCtx!= null) {
                    renderCtx.getParameters().put("bindVar"+i, bindVar);
                }
            }
            i++;
            bindVar = request.getParameter("bindVar"+i);
        }        
    }

    /*
     * The time period parameter looks like type:typeNum, e.g. "0:0".
     * 
     * Only getter and setter functions go here
     * For operational functions use IPTimeFrameDecode class.  
     */
    public static String getReportTimePeriodText(IPReport report) {
        // Returns null when the report has no period set. Period text such as "0:0" has the form
        // type:typeNum.
        return (String) report.getParameters().get("oracle.sysman.eml.ip.render.elem.TimePeriodParam");
    }

    public static void setReportTimePeriodText(IPReport report, String text) {
        if((text==null) || 
           (text.length() == 0)){
            // Empty or null text is stored as "0:0", which getTimePeriodDisplayString renders as
            // the last 24 hours.
            text = "0:0"; //24 hours
        }
        report.getParameters().put("oracle.sysman.eml.ip.render.elem.TimePeriodParam", text);
    }
    
    public static String getReportTimeZone(IPReport report) {
        return (String) report.getParameters().get("oracle.sysman.eml.ip.render.elem.TimezoneRegion");
    }
    
    /**
     * Unlike getReportTimeZone, a missing region falls back to the JVM default zone ID, so the
     * result is not null.
     */
    public static String getElementTimeZone(HashMap params) {
        String tz = (String)params.get("oracle.sysman.eml.ip.render.elem.TimezoneRegion");
        
        if(tz == null){
            tz = TimeZone.getDefault().getID();
        }
        
        return tz;
    }
    
    public static void setReportTimeZone(IPReport report, String text) {
        if((text == null) ||
           (text.length() == 0)){
            // Empty or null text stores the JVM default zone ID, so the report always ends up with
            // a region.
            text = TimeZone.getDefault().getID();
        }
        report.getParameters().put("oracle.sysman.eml.ip.render.elem.TimezoneRegion", text);
    }

    /*
     * Returns the time period option stored in the report parameters.
     */
    public static String getReportTimePeriodOption(IPReport report) {
        return (String) report.getParameters().get("oracle.sysman.eml.ip.render.elem.TimePeriodOption");
    }

    /*
     * Returns the user-customized time period stored in the report parameters.
     */
    public static String getReportTimePeriodUserCust(IPReport report) {
        return (String) report.getParameters().get("oracle.sysman.eml.ip.render.elem.TimePeriodUserCust");
    }

    public static String getTimePeriodDisplayString(HttpServletRequest request, String timePeriodText, String tz, Timestamp savedTime) {

        // The request's client locale selects both the message bundle and the formatting of the
        // saved time.
        ResourceBundle rb = NLSUtil.getBundle(IPMsg.class.getName(), request);
        Locale locale = NLSUtil.getClientLocale(request);

        String displayText = null;
        // The saved time is formatted in tz without conversion and placed into the chosen message
        // as its only argument.
        String savedTimeNLS = IPUtils.getTimestampNoTZConversion(locale,savedTime,tz);
        if ((timePeriodText != null) && (timePeriodText.length() > 0)) {
            // Only the codes "0:0", "0:1" and "0:2" are recognized. Any other text, or empty text,
            // returns null.
            if (timePeriodText.equals("0:0")) {
                //24 hours
                displayText = MessageFormat.format(rb.getString("LAST_24_HOURS_PRIOR"), new String[]{savedTimeNLS});
            } else if (timePeriodText.equals("0:1")) {
                //7 days
                displayText = MessageFormat.format(rb.getString("LAST_7_DAYS_PRIOR"), new String[]{savedTimeNLS});
            } else if (timePeriodText.equals("0:2")) {
                //31 days
                displayText = MessageFormat.format(rb.getString("LAST_31_DAYS_PRIOR"), new String[]{savedTimeNLS});
            }
        }        
        return displayText;
    }

    public static String getTimePeriodDisplayString(HttpServletRequest request, String timePeriodText, String tz) {
        String displayText = null;

        if ((timePeriodText != null) && (timePeriodText.length() > 0)) {
            // The bean turns the period text into localized range labels, and the first label
            // becomes the base of the display text.
            TPSelectorBean tpbean = new TPSelectorBean();
            tpbean.setStrTimeRanges(timePeriodText);
            tpbean.setNumTimeRangeList(tpbean.getList(timePeriodText,DELIMITER));
            tpbean.setStrTimeZoneID(tz);
            tpbean.setStringTimeRanges(request);
            
            ArrayList list = tpbean.getStrTimeRangeList();
            if ((list != null) && (list.size() > 0)) {
                displayText = (String) list.get(0);
            }
            
            IPTimeFrameDecode timeframe = new IPTimeFrameDecode(request, timePeriodText, tz);
            
            Date endDateSQL = null;
            // The end date is chosen by the same rule as in query binding: absolute for byCustom
            // and relative otherwise.
            if ("byCustom".equals(timeframe.getTimeRangeType()))
              endDateSQL = timeframe.getEndDate();
            else
              endDateSQL = timeframe.getRelativeEndDate();
              
            java.util.Date endDate = new java.util.Date(endDateSQL.getTime());
            
            // Java maps an unrecognized zone ID to GMT, so the abbreviation is taken from GMT in
            // that case.
            TimeZone zone = TimeZone.getTimeZone(tz);

            // The abbreviation depends on whether the end date falls in daylight time, so a zone
            // that observes it shows its summer name for a summer end date.
            String shortTZ = zone.getDisplayName(zone.inDaylightTime(endDate), TimeZone.SHORT);
            displayText =  displayText + " " + shortTZ;
        }

        return displayText;
    }

    /*
     * The default implementation is to check the object cache for this sql statement
     * and if not found then it will go to the repository and find the sql statement.
     */
    public static String getNamedSqlStatementValue(ServletContext context, HttpServletRequest request, String name) {
        String value = null;

        if (name != null) {
            // Only non-null repository results are cached, so a name the repository lacks is
            // looked up again on every call.
            String cacheKey =  "EMIP_NAMED_SQL_STATMENT_" + name;
            Object obj = IPCacheManager.getCachedObject(request, cacheKey);
            if (obj == null) {
                value = IPRepository.getNamedSQLStatement(context, request, name);
                if (value != null) {
                    IPCacheManager.setCachedObject(request, cacheKey, value);
                }
            } else {
                value = (String) obj;
            }
        }
        return value;
    }
    
    /**
     * Returns a String from the resource bundle based on the passed in msgid.  If the msgid is not found, the value is set to
     * the specified defaultString.
     *
     * @param bundle .. The resource bundle to search.
     * @param msgid .. The message id to find in the resource bundle.
     * @param defaultString .. The default String value if the msgid is not found.
     * @return String ... The value of the msgid is returned if found in the bundle.  If not, the default String is returned. 
     */
     public static String getStringFromBundle(ResourceBundle bundle, String msgid, String defaultString) {

        String newString = null;

        try {
            // Any exception, including a missing key or a null bundle, yields defaultString.
            newString = bundle.getString(msgid);
        }
        catch(Exception e) {
            newString = defaultString;
        }
        return newString;
    }
     
   public static String getElementHeader(IPElement elem)
   {
     if(elem == null)
        return null;
      
      // A header set by the user in the element's parameters takes priority over the element's
      // display header.
      String elemHeader = (String)elem.getParameters().get("oracle.sysman.eml.ip.render.elem.headerParam");


      if(elemHeader == null) {                      //The element doesn't have a user specified header, so try to get the default one
        elemHeader = elem.getDisplayHeader();
      }
      
      return elemHeader;
   }
   
   public static String getElementHeaderAndName(IPElement elem) {
      String retval = "";

      if(elem != null) {
          String elemName = elem.getDisplayName();
          String elemHeader = elem.getDisplayHeader();

          // Here the display header comes first and the parameter is only a fallback, the reverse
          // of getElementHeader. A header "Sales " with name "Daily" gives "Sales (Daily)". With
          // no header the result is "(Daily)", and a null element gives "".
          if((elemHeader == null) ||
             (elemHeader.trim().length() == 0)){
            elemHeader = (String)elem.getParameters().get("oracle.sysman.eml.ip.render.elem.headerParam");
          }

          if((elemHeader != null) &&
             (elemHeader.trim().length() > 0)){
            retval = elemHeader.trim();
          }

          retval += " (" + elemName.trim() + ")";
      }
      return retval.trim();
   }

    
}
