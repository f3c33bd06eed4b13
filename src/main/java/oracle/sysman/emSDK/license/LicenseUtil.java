package oracle.sysman.emSDK.license;

import java.net.URLDecoder;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.Servlet;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.BaseBajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.url.DefaultPageEncoder;
import oracle.cabo.servlet.xml.UIXPageBroker;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.license.License;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class mainly used when validating the target type based Pages <br>
 * This class provides public utility methods which will be used for validating <br>
 * the pages which are available for Enterprise Manager.
 *
 */


public class LicenseUtil
{
  /**
   * This directly holds the class log handler
   */
  static Category s_log = Category.getInstance(LicenseUtil.class);

  /**
   * This public method is used to check whether  page should be displayed or not.
   * this method calls another isLicensed() method which actually performs the license
   * based page restriction. 
   * @param renderingContext - RenderingContext
   * @param url            - String value which specifies the resource name on which license check
   *                                must be performed
   * @param missingPacks   - Vector variable which 'll have missing packs
   * @return               - returns true if the resource is licensed returns false if not
   * 
   */ 
 public static boolean isLicensed(RenderingContext renderingContext,String url,Vector  missingPacks)
   {
     if(url == null)
       return true;

       BajaContext bajaContext = BajaRenderingContext.getBajaContext(renderingContext);
       HttpServletRequest request = null;

       // fall back to the servlet request when there is no Baja context
       if( bajaContext == null)
         request =  (HttpServletRequest) ServletRenderingContext.getServletRequest(renderingContext);
       else
         request =  ( HttpServletRequest) bajaContext.getServletRequest();

     return isLicensed(request,url,missingPacks);
   }


 /**
   * This public method is used to check whether  page should be displayed or not.
   * this method calls another isLicensed() method which actually performs the license 
   * based page restriction. 
   * @param renderingContext - RenderingContext
   * @param url            - String value which specifies the resource name on which license check 
   *                                must be performed
   * @param missingPacks   - Vector variable which 'll have missing packs
   * @param readFromRequest - whether type and target may be taken from the request parameters
   * @return               - returns true if the resource is licensed returns false if not
   * 
   */ 
 public static boolean isLicensed(RenderingContext renderingContext,String url,Vector  missingPacks,boolean readFromRequest)
   {
     if(url == null)
       return true;

       BajaContext bajaContext = BajaRenderingContext.getBajaContext(renderingContext);
       HttpServletRequest request = null;

       // fall back to the servlet request when there is no Baja context
       if( bajaContext == null)
         request =  (HttpServletRequest) ServletRenderingContext.getServletRequest(renderingContext);
       else
         request =  ( HttpServletRequest) bajaContext.getServletRequest();

     return isLicensed(request,url,missingPacks,readFromRequest);
   }

 /**
   * This public method is used to check whether  page should be displayed or not.
   * @param request - ServletRequest 
   * @param url            - String value which specifies the resource name on which license check 
   *                                must be performed
   * @param missingPacks - Vector value which will have the missing packs
   * @param readFromRequest - boolean 
   * @return               - returns true if the resource is licensed returns false if not
   * 
   */ 
public static boolean isLicensed(HttpServletRequest request,String url,Vector  missingPacks,boolean readFromRequest )
   {
      String pageName = parsePageNameFromPath(request, null, url);
      HashMap paramMap = parsePropertiesFromPath(request, null, url, readFromRequest);
       
      return isLicensed(request,pageName,paramMap, missingPacks);
   }
 
/**
   * This public method is used to check whether  page should be displayed or not.
   * @param request - ServletRequest 
   * @param url            - String value which specifies the resource name on which license check 
   *                                must be performed
   * @param missingPacks - Vector value which will have the missing packs
   * @return               - returns true if the resource is licensed returns false if not
   * 
   */ 

public static boolean isLicensed(HttpServletRequest request,String url,Vector  missingPacks)
   {
      String pageName = parsePageNameFromPath(request, null, url);
      HashMap paramMap = parsePropertiesFromPath(request, null, url);
       
      return isLicensed(request,pageName,paramMap, missingPacks);
   }
 
 /** 
  * target based validation
  * if the target according to the url and type passed isLicensable or not
  * @param license - License
  * @param lm - LicenseManager
  * @param target - String
  * @param targetType - String
  * @param currentPageType - String
  * @param paramsMap - HashMap
  * @param missingPacks - Vector
  * @param packsList - String
  * @param request - HttpServletRequest
  * @return - returns true if target based packs are verified .. returns false otherwise
  */  
  private static boolean targetBasedValidation( License license,
                                                      LicenseManager lm, 
                                                      String target,
                                                      String targetType,
                                                      String currentPageType, 
                                                      HashMap paramsMap,
                                                      Vector missingPacks,
                                                      String packsList,HttpServletRequest request)
    { 
    boolean targetTypeLicensable = false;
    boolean targetValid = false;
    StringTokenizer st = null;
    String noTargetInUrl = license.getNoTargetInUrl();
     
      if ((currentPageType == null ) || (target == null))                                            
        {
          return checkNoTargetInUrl(noTargetInUrl,missingPacks,packsList); 
        }
      if (currentPageType != null && target != null) 
       {
         //get the typemap
         HashMap typeMap = lm.getTypeMapDetailsMap(request); 
         targetValid = targetBasedPack(request, targetType,target, packsList, noTargetInUrl);                          

         //returns false if pack is not found
         ArrayList definedArrayList =  (ArrayList)typeMap.get(targetType);
         if (!targetValid) 
           {
             st = new StringTokenizer(packsList,",");
             String packValue = null;

             while (st.hasMoreTokens()) 
               {
                 packValue = st.nextToken();

                 if (definedArrayList.contains(packValue)) 
                   {
                    missingPacks.add(packValue);
                   }
               }
              return false;
           }
         return targetValid;
      }
    return true;
  }
  /**
   * This public method is used to check whether  page should be displayed or not.
   * @param request - ServletRequest 
   * @param pageName        - String Value which specifies the name of the  resource 
   *                          for which checking for license details should be performed
   * @param paramsMap       - HashMap value which specifies the parameters to be checked for a valid resource  
   * @param missingPacks - Vector value which will have the missing packs  
   * @return               - returns true if the resource is licensed returns false if not
   * 
   */ 
  
 public static boolean isLicensed(HttpServletRequest request,String pageName,HashMap paramsMap, Vector missingPacks)   
   {
     
    ServletContext svltContext = request.getSession().getServletContext();
    LicenseManager lm = LicenseManager.getInstance(svltContext);
    License license = null;
    StringTokenizer st = null;
    String errorMsg = null;
    boolean targetValid = false;
    //the noLicensing switch is read but its value is not used
    Boolean disableLicensing = ConfigManager.getInstance(svltContext).getBooleanProperty("oracle.sysman.eml.app.noLicensing", new Boolean("false"));
    String currentUser = LoginUtil.getUserName(request);
    // look up the view user once per session
    if ( request.getSession().getAttribute("viewUser") == null )
      getViewUser(request);
      
    //returns true when view user is in session
    if ( currentUser != null && currentUser.equals((String)request.getSession().getAttribute("viewUser") ) ) 
      {
        if (s_log.isDebugEnabled())
          s_log.debug("viewUser ..." + currentUser );
        return true;
      }
    
    HashMap viewTargetsList =  null;
    viewTargetsList = (HashMap)request.getSession().getAttribute("targetsMap");
    if (viewTargetsList == null)  
     {
       viewTargetsList  = getTargetsList(request);
     }

    license = lm.getLicensablePageDetails(svltContext, pageName);

     // Check for Null Value Also to say if it is licensable or not
     if (license == null) 
       {
         return true;
       }
     
     boolean paramMatched = lm.isParamsMatched(license,paramsMap);

     //if  params does not match then the page is licensable
     if (paramMatched == false) 
       {
         return true;
       } 

     String currentPageType = (String) paramsMap.get("type");
     
     String target = null;
     if (paramsMap.get("target") !=null)
       target = (String) paramsMap.get("target");
     
      st = null;
      String packsList;
      packsList = license.getPacksList();

      if ((packsList == null) || ("".equals(packsList)))
       return true;
      else 
      {
      //add the missing packs into an arraylist and send it across
      request.getSession().setAttribute("missingPacks",missingPacks);
      
      /**
       * get the target type from the query string and 
       * if target type is available in the get the target type and populate the request
       * so that landing page can use the target type from request
       */ 
       String targetType = null;

      if (paramsMap.get("type") !=null)
      targetType = (String) paramsMap.get("type");

       request.setAttribute("target_type", targetType); 
       
      //check for the target validation type  
      if ( (license.getValidation() != null) && ((!license.getValidation().equals("TARGET_BASED")) && (!license.getValidation().equals("AT_LEAST_ONE")) && ((!license.getValidation().equals("ALL_TARGETS")))) )
       {

      //return false when falls in else block .. as wrong validation type(in xml file)   
        if(s_log.isDebugEnabled())
          s_log.debug("isLicensed():Wrong targetValidation type("+license.getValidation()+") in eml_license file");

         return false;
       }
      
      //TARGET BASED VALIDATION
      //if validation type is target based then it will go thru this part of code
      HashMap targetPackCache = (HashMap)request.getSession().getAttribute("targetPackCache");
     
      boolean targetTypeLicensable = false;
      targetValid = false;
      //to check if target type is licensable
      if (currentPageType != null)  
       {
         //get the typemap 
         HashMap typeMap = lm.getTypeMapDetailsMap(request); 
         targetTypeLicensable = isTargetTypeLicensable( currentPageType, typeMap);
         if (!targetTypeLicensable)
         return true;
       } 

      if ( (license.getValidation() != null) && license.getValidation().equals("TARGET_BASED") ) 
      {
          targetValid = targetBasedValidation(license,lm, target, targetType, currentPageType, paramsMap, missingPacks, packsList, request);    
          return targetValid;  
      }
        
    if ( (license.getValidation() != null) && license.getValidation().equals("AT_LEAST_ONE") )
      {
        targetValid = atLeastOneTargetLicensedForPack(packsList, targetType, request); 
        if (!targetValid) 
          {
            st = new StringTokenizer(packsList,",");  
            while (st.hasMoreTokens()) 
              { 
                missingPacks.add(st.nextToken());
              }
            
          }
        return targetValid;
      }
      
     if ( ( license.getValidation() != null) && license.getValidation().equals("ALL_TARGETS") )
      {
         targetValid = allTargetsVerification(
                      currentPageType, target,
                      packsList, lm, targetType, request,  viewTargetsList, targetPackCache);
     
          if (!targetValid)  
           {
              st = new StringTokenizer(packsList,",");  
              while (st.hasMoreTokens()) 
                {
                  missingPacks.add(st.nextToken());
                }
           }
            return targetValid;
       }
    } /**end of else - if packsList is not null */
   return false; 
 }

 /** 
   * check the pageName or URL, type, target, and checks if all target types in the view are licensed for a set
   * of packs, using the pack-to-target mappings in the target cache.
   * @param packsList - String
   * @param packTargetCache - HashMap
   * @param viewTargetsList - HashMap
   * @return
   */   
  private static boolean allTargetsVerification_orig(
                      String packsList,HashMap packTargetCache,HashMap viewTargetsList)
   {
    StringTokenizer st = new StringTokenizer(packsList,",");   
    String pack = null;
    boolean targetVerified = false;
    
    while (st.hasMoreTokens()) 
      {
       pack = st.nextToken();
      
       //gets target map list 
       HashMap listOfMaps = ( HashMap ) packTargetCache.get( pack );
       if ( listOfMaps != null )
        {
          //get the target type map to be checked in view
          Iterator iterator = listOfMaps.keySet().iterator();
          while (iterator.hasNext())
            {
              String key = (String) iterator.next();
              
              HashSet listOfTargets = (HashSet) listOfMaps.get(key);
              HashSet listOfTargetOrig = (HashSet) viewTargetsList.get(key);
              
              //compare list of targets of type key in viewTargets with pack/target type list
              if (listOfTargets.equals(listOfTargetOrig))
               {
                  targetVerified = true;
               }  
              
            } //end of while
        }
      } //end of while
   return targetVerified; 
  }
  
  /** 
   * checks if every target of the given type in the view is licensed for at least one of the packs,
   * using the target-to-pack mappings in the target cache.
   * @param currentPageType - String
   * @param target - String
   * @param packsList - String
   * @param lm - LicenseManager
   * @param targetType - String
   * @param request - HttpServletRequest
   * @param viewTargetsList - HashMap
   * @param targetPackCache - HashMap
   * @return
   */   
   private static boolean allTargetsVerification(String currentPageType, String target,
                                                String packsList,
                                                LicenseManager lm, String targetType, 
                                                HttpServletRequest request, HashMap viewTargetsList, HashMap targetPackCache)
     {
      
      boolean targetValid = false;
      ArrayList tempListOfTargets = new ArrayList();
       
      String targetName = null;
      String pack = null;
      HashMap targetPackMap =  null;
      HashSet packsSet = null;
      if ((currentPageType == null ) || (target == null))
        {
          return true;
        }
      if (currentPageType != null && target != null) 
        {
           if (packsList == null)
             return true;

           //get the target  type target name pack mapping
           tempListOfTargets = (ArrayList) viewTargetsList.get(targetType);
           targetPackMap = (HashMap)targetPackCache.get(targetType);
             
           for (int i=0;i<tempListOfTargets.size();i++) 
             { 
             targetValid = false;
              targetName = (String) tempListOfTargets.get(i);
              //get the target name. pacList mapping                            
              packsSet = (HashSet) targetPackMap.get(targetName);
              
              if ( (packsSet.size() == 1) && (packsSet.contains(null))) 
                return targetValid;
              
              StringTokenizer st = new StringTokenizer(packsList,",");   
              
              while (st.hasMoreTokens()) 
               {
                 pack = st.nextToken();
                 if (packsSet.contains(pack)) // if pack specified in the map-taregt cache for the view user
                   { 
                     targetValid = true;
                   }
               } 
              
              if (!targetValid)//return false
                return targetValid;
              
            }/**end of for loop */
      }/**end of if */
      return targetValid;
     }

    /** 
   * Check and return boolean value which represents noTargetInUrl 
   * if the map has blocks these packs will shown as missing packs.
   * @param noTargetInUrl   - String
   * @param missingPacks - Vector  
   * @param packsList -String 
   * @return                - returns true if the resource is licensed returns false if not
   */  
  private static boolean checkNoTargetInUrl(String noTargetInUrl, Vector missingPacks, String packsList) 
     {
      
      boolean noTargetInUrlFlag = false;
      if (noTargetInUrl.equals("DISPLAY")) 
        {
           noTargetInUrlFlag = true;
        }
      // if noTargetInUrl is BLOCK then these packs to be shown in missingPacks 
      if (noTargetInUrl.equals("BLOCK")) 
        {
          StringTokenizer st = new StringTokenizer(packsList,",");
     
          while (st.hasMoreTokens())
            {
             missingPacks.add(st.nextToken());
            }  
        }
   return noTargetInUrlFlag;
  } 
 
  /** 
   * Check and return boolean value which represents target type Licensable
   * @param targetType   - String
   * @param typeMap - HashMap  
   * @return                - returns true if the resource is licensable returns false if not
   */  
  private static boolean isTargetTypeLicensable( String targetType, HashMap typeMap) 
   {
     boolean targetTypeLicensable = false; 
      if (typeMap == null)
        typeMap = new HashMap();
      if (targetType != null && typeMap.containsKey( targetType )) 
        targetTypeLicensable = true;
  
   return targetTypeLicensable;
  } 
  /** 
   * check if target is available or not
   * @param targetType   - String
   * @param targetName - String  
   * @param targetPackCache -HashMap  
   * @return targetAvailable    - returns true if target is available
   */    
  private static boolean isTargetAvailable(String targetType,String targetName, HashMap targetPackCache ) 
   {
    HashMap targetNamePackMap = ( HashMap ) targetPackCache.get( targetType );
    boolean targetAvailable = false;
    
    if ((targetNamePackMap == null) || (!targetNamePackMap.containsKey(targetName))) 
        targetAvailable = false;
      
       if ((targetNamePackMap != null) && (targetNamePackMap.containsKey(targetName)) )
        targetAvailable = true;
     
   return targetAvailable;
  } 
  
  
  /** 
   * verify packs exists in configuration file for a target type.
   * @param packsList   - String
   * @param targetType - String  
   * @param request -HttpServletRequest
   * @return               - returns true if the resource is licensed returns false if not
   */  
  private static boolean verifyIntersectionOfPacks( String packsList, String targetType, HttpServletRequest request ) 
   {
     //get typemap
     HashMap typeMap =  (HashMap) request.getSession().getAttribute("licensableTypeMapDetails"); //typemap

     if (typeMap == null)
       return false;

     //retrieve list of packs for target type
     ArrayList definedArrayList =  (ArrayList)typeMap.get(targetType);

     if (definedArrayList == null) 
       return false;

     StringTokenizer st = new StringTokenizer(packsList,",");
     boolean packsPresentInXML = false;

     //see if the packs of the page matches the packs for the target type in the configura file( at least one for start)
     while (st.hasMoreTokens()) 
      {
        if (definedArrayList.contains(st.nextToken())) 
          {
            packsPresentInXML = true;
            break;
          }  
      }  
     //returns true if atleast one pack is found in configuration file
     return packsPresentInXML;
  } 
  
  /** 
   * check if at least one target is licensed for any of the packs
   * @param packsList   - String
   * @param targetType  - String
   * @param request     - HttpServletRequest
   * @return               - returns true if the resource is licensed returns false if not
   */  
  private static boolean atLeastOneTargetLicensedForPack( String packsList, String targetType, HttpServletRequest request ) 
   {
     
     //check if packsList(on page) and configuration file have matching target types.
     //if the target type is not found then we should allow to access the page
     //if the target type is found then 
     //   ---- check if atleast one of the packs is licensed in DB and allow to access all the pages.
     boolean verifyIntersection = true;
     if (targetType != null) 
       verifyIntersection = verifyIntersectionOfPacks(packsList, targetType, request);
     
     if (!verifyIntersection)  
       return true;
     
     boolean targetValid = false;
     //get the pack target cache
     HashMap packTargetCache = (HashMap) request.getSession().getAttribute("packTargetCache");
     
     if (packTargetCache == null)
       {
        targetValid = false;
       }
     
     StringTokenizer st = new StringTokenizer(packsList,",");
     String pack = null;
     
     //if atleast one target is found in the cache then we'll allow the page
     while (st.hasMoreTokens()) 
       {  
        pack = st.nextToken();
        pack = pack.trim();
    
        if ( (packTargetCache != null) && (packTargetCache.containsKey(pack)) ) 
          {
            targetValid = true;
            break;
          }
       }
    return targetValid;
  } 
  /** 
   * check if target based packs are licensed
   * @param request     - HttpServletRequest
   * @param targetType  - String
   * @param targetName - String
   * @param packsList - String
   * @param noTargetInUrl - String
   * @return               - returns true if the resource is licensed returns false if not
   */  
  private static boolean targetBasedPack(HttpServletRequest request,
                                         String targetType,String targetName, String packsList, String noTargetInUrl) 
   {

     //check if packs exist in configuration file
     //if packs of page are not present in configuration file then
     //        ----- allow to access the page  
     //if packs of page for target type are available
     //        ----- get the target,pack mapping for the target from cache and allow access target is in cache .. check in DB otherwise. 

     
     //check if pack levels exists
     boolean verifyIntersection = verifyIntersectionOfPacks(packsList, targetType, request);
     
     //if pack levels do not exists in config file return true nd allow access to the page
     if (!verifyIntersection) 
       return true;
     StringTokenizer st = null;
     HashMap targetPackCache = (HashMap) request.getSession().getAttribute("targetPackCache"); 
     HashMap targetNamePackMap = null;

     if (targetPackCache != null) 
       targetNamePackMap = ( HashMap ) targetPackCache.get( targetType );
  
     //if target is available in cache  
     if ((targetNamePackMap != null) && (targetNamePackMap.containsKey(targetName)) || (getTargetFromDB(request, targetType, targetName)) ) 
       {
        
         boolean targetLicensed = false; 
         HashSet appliedPackList = null;
         
         //look again for the target and perform the license checks
         if ((targetNamePackMap != null) && (targetNamePackMap.containsKey(targetName)) ) 
          {           
            appliedPackList = (HashSet) targetNamePackMap.get(targetName); //get the pack list
            st = new StringTokenizer(packsList,",");
            
            //if one pack is present for target then allow access
            while (st.hasMoreTokens()) 
              {
               if (appliedPackList.contains(st.nextToken().trim())) 
                 {
                   targetLicensed = true;
                   break;
                 }  
              }  
          }  
      return targetLicensed;
      }
     //if in no target in url child page to be blocked
     return checkNoTargetInUrl(noTargetInUrl, (Vector)request.getSession().getAttribute("missingPacks") , packsList);  
  }
  /** 
   * Always returns true.
   * @param pack - String
   * @param myTargetLicenses  - Document  
   * @return               - true
   */   
   private static boolean allTargetsLicensedForPack( String pack, Document myTargetLicenses ) 
   {
     return true;
   }
   
  /** 
   * Always returns true.
   * @param packList - ArrayList
   * @param myTargetLicenses  - Document  
   * @return               - true
   */   
  private static boolean allTargetsLicensedForPack( ArrayList packList, Document myTargetLicenses ) 
   {
     return true;
   }

 /**
  * Parse PageName from the request path
  * @param request - HttpServletRequest
  * @param response - HttpServletResponse
  * @param url - String
  * @return - returns the decoded page name
  * 
  */  
   public static String parsePageNameFromPath(HttpServletRequest request, HttpServletResponse response,String url)
   {
     String pathInfo = request.getPathInfo();      
     if(url != null) {
       pathInfo = url;
       if("/em/console".regionMatches(true, 0, pathInfo, 0, 11))
         pathInfo = pathInfo.substring(11);
       if("/console".regionMatches(true, 0, pathInfo, 0, 8))
         pathInfo = pathInfo.substring(8);
     }
     String pageName = null;
     int index;
     if (pathInfo == null) 
     {
      pageName = null;
     }
     else if ((index = pathInfo.indexOf('$')) >= 0) 
     {
       pageName = pathInfo.substring(0, index);
     }
     else if ((index = pathInfo.indexOf("?")) >= 0) 
     {
       pageName = pathInfo.substring(0, index);
     }
     else 
     {
       pageName = pathInfo;
     }      
     return pageName;
   }


 /**   
  * Parse PageName from the request path and returns the map containing key, values   
  * @param request - HttpServletRequest
  * @param response - HttpServletResponse
  * @param url  -String
  * @return - returns the map containing the key-value pairs in page decode info.
  */   
   public static HashMap parsePropertiesFromPath( HttpServletRequest request, 
                                           HttpServletResponse response, String url ) 
   {
     return parsePropertiesFromPath( request, response, url, true );
   }

  /**   
  * Parse PageName from the request path and returns the map containing key, values   
  * @param request - HttpServletRequest
  * @param response - HttpServletResponse
  * @param url  -String
  * @param readFromRequest - whether type and target may be taken from the request parameters
  * @return - returns the map containing the key-value pairs in page decode info.
  */   
   public static HashMap parsePropertiesFromPath(HttpServletRequest request, 
                                           HttpServletResponse response, String url,boolean readFromRequest )
   {
     String pathInfo = request.getPathInfo(); 
     if(url!= null)
       pathInfo = url; 
       
     Servlet svlt = (Servlet)request.getAttribute("oracle.sysman.emSDK.svlt.EMServlet");
     BaseBajaContext bbctx = 
       new BaseBajaContext( svlt, new UIXPageBroker(), request, response );
     DefaultPageEncoder encoder = new DefaultPageEncoder( bbctx, null );
     int index;
     if (pathInfo == null) 
     {
      return null;
     }
     HashMap map = new HashMap();
     if ((index = pathInfo.indexOf('$')) >= 0) 
     {
        
       Page page = ( Page ) encoder.decodePage( pathInfo );
       Enumeration theEnum = page.getProperties().keys();
       while (theEnum.hasMoreElements())
         {
           String key = (String) theEnum.nextElement();
           String val = page.getProperty( key );
           if ((key != null) && (val != null))
            {
               //Strip Any ? Value from the last element
               int i = val.indexOf("?");
               if(i >= 0)
                 val = val.substring(0,i);
               map.put(key, val);
            }
         }
     } 
      
     //Handle nearly all generic pages here
     String queryString = null;
     if(url != null)
     {
         index = pathInfo.indexOf("?");
         if(index >= 0)
           queryString = pathInfo.substring(index + 1);
     }
     else
           queryString = request.getQueryString();
   
         if ( ( queryString != null ) && ( queryString.indexOf( "=" ) > 0 ) )
         {
          
          try 
          {
           StringTokenizer st = new StringTokenizer(queryString, "&");
           StringTokenizer st1 = null;
           String token = null;
           String key;
           String val;
            
           while ( st.hasMoreTokens() ) 
           {
              token = st.nextToken();
              st1 = new StringTokenizer( token, "=" );
               
              while ( st1.hasMoreTokens() ) 
              {
                key = st1.nextToken();
                  
                while ( st1.hasMoreTokens() ) 
                {
                  val = URLDecoder.decode( st1.nextToken(),"UTF-8");
                  map.put( key, val );
                }
              }
            }
           } 
          catch ( Exception ex ) 
          {
            if (s_log.isDebugEnabled())
              s_log.debug("Exception Occured" + ex.getMessage() );
          }
        }
         
       if ( readFromRequest )
       {
           String value = null;
           //get type and target from request if it isn't already present
           //in the url
           if ( !map.containsKey( "type" ) ) 
           {
             value = request.getParameter( "type" );
             if ( value != null )
               map.put( "type", value );
           }
           if ( !map.containsKey( "target" ) ) 
           {
              value = request.getParameter( "target" );
              if ( value != null )
                map.put( "target", URLUtil.decode( value ) );
           }
       }
       
      return map;
      }

  /** 
   * looks up the licenses of a target in the repository and stores them in the session
   * @param request - HttpServletRequest
   * @param targetType - String
   * @param targetName - String
   * @return target - boolean
   */         
  public static boolean getTargetFromDB( HttpServletRequest request, String targetType,String targetName) 
   {
      
      ServletContext svltContext = request.getSession().getServletContext();
      OracleConnection conn = null;
      OracleCallableStatement stmt = null;
      ResultSet targetResultSet = null;
      boolean ignore = false;
      String sql = null;
      ArrayList licensePackList = new ArrayList();
      boolean targetFound = false;
      
      ConnectionService connSrv = 
        ( ConnectionService ) ServiceUtil.getService( svltContext, ConnectionService.class.getName() );
        try 
       {
          //get the connection
          conn = ( OracleConnection ) connSrv.getConnection( request );
          sql = "begin em_license.get_licenses_for_target(?,?,?); end;";
        
          stmt = ( OracleCallableStatement ) conn.prepareCall( sql );
          stmt.clearParameters();
          stmt.setString(1,targetType);
          stmt.setString(2,targetName);
          stmt.registerOutParameter( 3 , OracleTypes.CURSOR );
          ignore = stmt.execute();
    
          targetResultSet = stmt.getCursor( 3 );
          
          if( targetResultSet != null )  
           {
             //populate the target , pack list && set the flag to true
             targetFound = LicenseManager.setMyTargetLicenses(targetResultSet,request.getSession());
           }
        }//end of try  
       catch ( SQLException e )  
        {
          if ( s_log.isDebugEnabled() )
            s_log.debug( " SQLException " + e.getMessage() ); 
          
          return targetFound;
        }
        finally 
         { 
            JDBCUtil.close( conn, stmt, targetResultSet );
         }
      
      return targetFound;
    
   }
 
 /** 
   * reads the licensed targets from the result set into the list
   * @param rs - ResultSet
   * @param licensedTargetList - ArrayList
   */ 
  
 public static void setLicensesForTarget( ResultSet rs,ArrayList licensedTargetList ) throws SQLException
  {
  
    String targetType = null;
    String targetName = null;
    String parentTargetName = null;
    String parentTargetType = null;
    String pack = null;
    LicensedTargetBean licensedTargetBean = null;
      
     while ( ((rs != null) && rs.next()) ) 
      {
        //Set target details and add to target cache
        licensedTargetBean = new LicensedTargetBean(); 
          
        licensedTargetBean.setTargetName(rs.getString(rs.findColumn("target_name")));
        licensedTargetBean.setTargetType(rs.getString(rs.findColumn("target_type")));
        licensedTargetBean.setParentTargetName(rs.getString(rs.findColumn("parent_target_name")));
        licensedTargetBean.setParentTargetType(rs.getString(rs.findColumn("parent_target_type")));
        pack = rs.getString(rs.findColumn("pack_name"));
         
        if (pack == null)
          pack = "None";
      
        licensedTargetBean.setPack(pack);
        licensedTargetList.add(licensedTargetBean);
      
      }
   }

  
  /**
   * update the Document with Target Details in memory when taregt is not found 
   * @param myTargetLicenses Document 
   * @param licensedTargetsFromDB ArrayList
   * @param targetTypeParam -  String
   * @param targetParam - String
   */
   
  public static void updateCache( ArrayList licensedTargetsFromDB,String targetTypeParam, String targetParam,Document myTargetLicenses )
   {
    
      int packsCnt = licensedTargetsFromDB.size();
      LicensedTargetBean licensedTarget =  (LicensedTargetBean)licensedTargetsFromDB.get(0);
      
      String targetName  = licensedTarget.getTargetName();
      String targetType  = licensedTarget.getTargetType();
      String parentTargetName = licensedTarget.getParentTargetName();
      String parentTargetType = licensedTarget.getParentTargetType();
      //keys should be unique and should not be duplicated here. Selected the Set to avoid duplication of values
      Set packSet =  new HashSet();
      //keys should be unique and should not be duplicated here. Selected the Set to avoid duplication of values
      Set parentTargetSet = new HashSet();
      ArrayList parentTargetList =  new ArrayList();
      
      //populate parentTarget Set to get the unique targetNames in a list
      for ( int i = 0; i < packsCnt;i++ ) 
       {
       
       licensedTarget =  (LicensedTargetBean)licensedTargetsFromDB.get(i);
       
       parentTargetSet.add(licensedTarget.getParentTargetName()); 
       packSet.add(licensedTarget.getPack());
       
       }
     // join the unique parent target names with commas
     Iterator iter = parentTargetSet.iterator();
     parentTargetName  =  null;
     
     while (iter.hasNext())
       {
          if (parentTargetName == null) 
           parentTargetName = (String)iter.next();
          else
           parentTargetName = parentTargetName + "," + (String)iter.next();  
           
       }  

    Element newTargetTypeElement = null;
    
    //NodeList of type "targetType"
    NodeList targetTypeList = myTargetLicenses.getElementsByTagName("targetType");
    int parentTargetListLength =  targetTypeList.getLength();
    //node of type "targetType"
    Node parentTargetNode = null;

    if (parentTargetListLength > 0)
      parentTargetNode = targetTypeList.item(0);
    else 
      {
        try 
          {
            parentTargetNode = myTargetLicenses.createElement(parentTargetName);
          }
        catch (Exception ex) 
          {
            s_log.debug("Exception " + ex.getMessage());  
          }
      }
      
    if (parentTargetNode != null) 
     {
      //New Element is created after all nodes & packs are processed    
        newTargetTypeElement = myTargetLicenses.createElement("target");
      
        newTargetTypeElement.setAttribute("name",targetName);
        newTargetTypeElement.setAttribute("type",targetType);
        newTargetTypeElement.setAttribute("parentName", parentTargetName);
        newTargetTypeElement.setAttribute("parentType",parentTargetType);
     
        parentTargetNode.appendChild(newTargetTypeElement);
      
        Node packNode = null;
        iter = packSet.iterator();

        while (iter.hasNext()) 
          {
            packNode = myTargetLicenses.createElement((String)iter.next()); 
            newTargetTypeElement.appendChild(packNode);
          }

     }/**end of if */
   }

     /** 
   * populates and returns all pack list
   * @param request - HttpServletRequest
   * @return ArrayList
   */   
   private static ArrayList getPackList(HttpServletRequest request) 
  {  
    
      ServletContext svltContext = request.getSession().getServletContext();
      OracleConnection conn = null;
      OracleCallableStatement stmt = null;
      ResultSet packResultSet = null;
      boolean ignore = false;
      String sql = null;
      ArrayList licensePackList = null;
      
      ConnectionService connSrv = 
        ( ConnectionService ) ServiceUtil.getService( svltContext, ConnectionService.class.getName() );
        
        try 
       {
         //get the connection
          conn = ( OracleConnection ) connSrv.getConnection( request );
          String query = "select distinct pack_label from mgmt_license_definitions";
        
          stmt = ( OracleCallableStatement ) conn.prepareCall( query );
          stmt.clearParameters();
          
          packResultSet = stmt.executeQuery();
          //get column index - this value is generic for all calls
          int packLabelIndex = packResultSet.findColumn("PACK_LABEL");
          if(packResultSet != null ) 
           {   licensePackList = new ArrayList();
           }
           
          while( (packResultSet != null ) && packResultSet.next() )  
            {
             String packLabel = packResultSet.getString( packLabelIndex );
             licensePackList.add(packLabel);
            }
       }//end of try
       catch ( Exception e ) 
        {
           licensePackList = null;
        }
       finally 
        { 
          JDBCUtil.close( conn, stmt, packResultSet );
        }
    
      if (licensePackList != null) 
       request.getSession().setAttribute("packList",licensePackList); //set the pack list in session
     
   return licensePackList; 
  } 

  /** 
   * populates and returns the targets in view from database
   * @param request - HttpServletRequest
   * @return HashMap
   */   
 private static HashMap getTargetsList( HttpServletRequest request ) 
 {  
     
    ServletContext svltContext = request.getSession().getServletContext();
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet targetResultSet = null;
    boolean ignore = false;
    String sql = null;
    ArrayList licensePackList = new ArrayList();
    ArrayList targetNameList = new ArrayList();
    HashMap packTargetMap = null;
    String prevTargetType = null;
    String currentType = null;
    String targetName = null;
    String currentTargetType = null;
    
    ConnectionService connSrv = ( ConnectionService ) ServiceUtil.getService( svltContext, ConnectionService.class.getName() );
       
    try 
      {
        //get the connection
        conn = ( OracleConnection ) connSrv.getConnection( request );
        String query = "select target_name,target_type from mgmt_targets order by target_type"; 
        stmt = ( OracleCallableStatement ) conn.prepareCall( query );
        stmt.clearParameters();
         
        targetResultSet = stmt.executeQuery();
        //get column index - this value is generic for all calls
        int viewTargetNameIndex = targetResultSet.findColumn("TARGET_NAME"); 
        int viewTargetTypeIndex = targetResultSet.findColumn("TARGET_TYPE");
         
        if(targetResultSet != null ) 
         {   packTargetMap = new HashMap();
         }
          
        while( (targetResultSet != null ) && targetResultSet.next() )  
          {
            targetName = targetResultSet.getString( viewTargetNameIndex );
            currentTargetType = targetResultSet.getString( viewTargetTypeIndex );
            targetNameList =  (ArrayList)packTargetMap.get(currentTargetType);
            
            if (targetNameList == null)
              targetNameList = new ArrayList();
            
             targetNameList.add(targetName);
             packTargetMap.put(currentTargetType,targetNameList);
            
          }//end of while
        } 
     catch ( Exception e ) 
      {
        //For now, if the query fails, caught the exception
     
      }
      finally 
      { 
         JDBCUtil.close( conn, stmt, targetResultSet );
      } 
 
    if (packTargetMap != null) 
    request.getSession().setAttribute("targetsMap",packTargetMap); //set the targets map in session
   
   return packTargetMap; 
  } 
 
    /** 
   * check if the packs are licensed  for target type and target name
   * @param targetType    -String
   * @param targetName    -String
   * @param packList - ArrayList
   * @param request - HttpServletRequest
   * @param errorMap - HashMap
   * @return boolean
   */   

  public static boolean  isTargetLicensedForPacks(String targetType,String targetName,
                                                    ArrayList packList, HttpServletRequest request, HashMap errorMap)
   {
     ArrayList allPacksList = null;
     allPacksList = (ArrayList) request.getSession().getAttribute("packList");
     if (allPacksList == null) 
       allPacksList = getPackList(request);
     
     //if null create a hashMap -errorMap
     if (errorMap == null)
       errorMap = new HashMap(); 
       
       if (packList == null)
         {
            errorMap.put("error","Pack list is null");  
            return false;
         }
       int packCnt = packList.size();  
       //verify that packs specified are available in target table 
       for (int i=0; i<packCnt; i++) 
         {
           if (!allPacksList.contains(packList.get(i))) 
            {
             errorMap.put("error",packList.get(i) + " is not a valid pack");
             return false;
            }
          }
      //check if target type is licensable    
     ServletContext svltContext = request.getSession().getServletContext();
     LicenseManager lm = LicenseManager.getInstance(svltContext);  
     HashMap typeMap = lm.getTypeMapDetailsMap(request); //typemap
     
     if (typeMap == null)
       typeMap = new HashMap();

      if (!typeMap.containsKey(targetType)) 
        {
          if (s_log.isDebugEnabled())
          s_log.debug("Not a licensable target type.");
           errorMap.put("error", targetType+" is not a valid target type");
           return false;
        }
      //process i.e. call the DB util method and send the map details and pack list   
      OracleConnection conn = null;
      OracleCallableStatement stmt = null;
      ResultSet targetResultSet = null;
      boolean ignore = false;
      boolean isLicensed = false;
      String sql = null;
      
      ConnectionService connSrv = 
        ( ConnectionService ) ServiceUtil.getService( svltContext, ConnectionService.class.getName() );
        
        try 
       {
         //get the connection
          conn = ( OracleConnection ) connSrv.getConnection( request );
          ArrayDescriptor descriptor = ArrayDescriptor.createDescriptor ("VARCHAR2_TABLE", conn);
         
          String [] packs = new String [packCnt];
          for (int i=0; i<packCnt;i++) 
           packs[i] = (String) packList.get(i);
          
         ARRAY array_packs = new ARRAY(descriptor, conn , packs);   
          
          sql =  "begin em_license.check_packs_for_target(?,?,?,?); end;";
        
          stmt = ( OracleCallableStatement ) conn.prepareCall( sql );
          stmt.clearParameters();
          stmt.setString(1,targetType);
          stmt.setString(2,targetName);
          stmt.setARRAY(3,array_packs);
          stmt.registerOutParameter( 4,  Types.VARCHAR );
          ignore = stmt.execute();
    
          isLicensed = (new Boolean(stmt.getString(4))).booleanValue();
       }//end of try 
       catch ( SQLException e ) 
        {
          if ( s_log.isDebugEnabled() )
            s_log.debug( " SQLException " + e.getMessage() ); 
          
          return isLicensed;
        }
        finally 
         { 
            JDBCUtil.close( conn, stmt );
         }
     return isLicensed;
  }


  
  /** 
   * get view user
   * @param request - HttpServletRequest
   */      
 private static void getViewUser( HttpServletRequest request ) 
   {
      
      ServletContext svltContext = request.getSession().getServletContext();
      OracleConnection conn = null;
      OracleCallableStatement stmt = null;
      ResultSet targetResultSet = null;
      boolean ignore = false;
      String viewUser = null;
      String sql = null;
      
      ConnectionService connSrv = 
        ( ConnectionService ) ServiceUtil.getService( svltContext, ConnectionService.class.getName() );
        try 
       {
          conn = ( OracleConnection ) connSrv.getConnection( request );
          sql = "begin mgmt_view_priv.get_view_user(?); end;";
        
          stmt = ( OracleCallableStatement ) conn.prepareCall( sql );
          stmt.clearParameters();
          stmt.registerOutParameter( 1, Types.VARCHAR);
          ignore = stmt.execute();
    
          viewUser = stmt.getString(1);
          request.getSession().setAttribute("viewUser",viewUser); 
        }//end of try 
       catch ( SQLException e )  
        {
          if ( s_log.isDebugEnabled() )
            s_log.debug( " SQLException " + e.getMessage() ); 
           return;
        }
        finally 
         { 
            JDBCUtil.close( conn, stmt );
         }
        return;     
    
   }
   public static String licenseCheck( PageInfo pageInfo, String url )
   {
       
     if ( !LicenseUtil.isLicensed( pageInfo.getServletRequest(), url, new Vector() ) )
       url = null;
     return url;
   }
   
     public static String licenseCheck( RenderingContext renderingContext, String url )
     {
     
     BajaContext bajaContext = BajaRenderingContext.getBajaContext(renderingContext);
     HttpServletRequest request = null;
      
     // fall back to the servlet request when there is no Baja context
     if( bajaContext == null)
       request =  (HttpServletRequest) ServletRenderingContext.getServletRequest(renderingContext);
     else
       request = ( HttpServletRequest ) bajaContext.getServletRequest();
     
     if ( !LicenseUtil.isLicensed( request, url, new Vector() ) )
       url = null;
     return url;
   }


}
