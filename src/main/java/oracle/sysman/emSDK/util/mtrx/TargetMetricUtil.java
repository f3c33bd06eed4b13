package oracle.sysman.emSDK.util.mtrx;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.rsc.target.EMSysMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Looks up the resource bundles of target types and the localized labels and
 * messages in them. The mapping of target type to resource bundle package is
 * read from the repository and cached.
 */
public class TargetMetricUtil
{
  private static final Category m_log =
    Category.getInstance(TargetMetricUtil.class);

  public final static String BUNDLE_NAME_SUFFIX_MSG = "Msg";
  public final static String BUNDLE_NAME_SUFFIX_EXT = "_Ext";
  public final static String EM_SYS_BUNDLE_PREFIX = "EM__SYS__";

  public final static String TARGET_TYPE = "target_type";
  public final static String TARGET_TYPE_MAP = "target_type_map_";

  private final static String NLS_TARGET_TYPE_MAP =
    "oracle.sysman.emSDK.util.mtrx.nlsTargetTypeMap";
  private final static String CLASS_MISS_LIST =
    "oracle.sysman.emSDK.util.mtrx.nlslookupClassMissList";

  /**
   * This method is used to retrieve the resource package root name.
   *
   * This is the core implementation to retrieve this information from the repository.
   *
   * @param targetType Target type for which the package name is required.
   *
   * @return <code>TargetMetricUtil</code> package name, otherwise null.
   */
  public static String getPackageName(HttpServletRequest request,
                                      String targetType)
  {
    return _getPackageName (_getServletContext(request),
                            request, targetType);
  }

  /**
   * This method is used to retrieve the resource package root name.
   *
   * This is the core implementation to retrieve this information from the repository.
   *
   * @param targetType Target type for which the package name is required.
   *
   * @return <code>TargetMetricUtil</code> package name, otherwise null.
   */
  public static String getPackageName(ServletContext context,
                                      String targetType)
  {
    return _getPackageName (context, null, targetType);
  }

  /**
   * This method is used to retrieve the resource package root name. The method
   * looks up the target types table to find out the package name to use.
   *
   * This is the core implementation to retrieve this information from the repository.
   *
   * @param targetType Target type for which the package name is required.
   *
   * @return <code>TargetMetricUtil</code> package name, otherwise null.
   */
  private static String _getPackageName (ServletContext context,
                                         HttpServletRequest request,
                                         String targetType)
  {
    // Returns null when the repository is unavailable, in single node mode, or when the target
    // type or its package is unknown.
    HashMap resourceMap = _getResourceBundleFromRep (context, request);

    if (resourceMap == null)
    {
      return null;
    }

    HashMap typeMap = (HashMap)resourceMap.get (targetType);
    if (typeMap == null)
    {
      return null;
    }
    String packageName = (String) typeMap.get ("resBundle");
    if (packageName == null)
    {
      return null;
    }

    return packageName;
  }

  /**
   * This method is used to get the requested metric collection resource bundle
   * associated with a specific target type. This api should only be used by
   * the agent plugin's jsps and servlets.
   *
   * @param request
   * @param targetType
   *
   * @return <code>String</code> containing metric collection resource bundle name
   */
  public static String getGenResourceBundleName (HttpServletRequest request,
                                                 String targetType)
  {
    return _getGenResourceBundleName (_getServletContext (request), request,
                                      targetType);
  }

  /**
   * This method is used to get the requested metric collection resource bundle
   * associated with a specific target type. This api should only be used by
   * the agent plugin's jsps and servlets.
   *
   * @param context
   * @param targetType
   *
   * @return <code>String</code> containing metric collection resource bundle name
   */
  public static String getGenResourceBundleName (ServletContext context,
                                                 String targetType)
  {
    return _getGenResourceBundleName (context, null, targetType);
  }

  /**
   * This method is used to form the name of the metric collection resource
   * bundle. Please note that this does NOT return the actual resource bundle.
   * It only returns the name of the resource bundle.
   *
   * This method calls _getPackageName() to retrieve the package name from
   * the repository for a specific target type.
   *
   * @return <code>String</code> resource bundle name
   */
  private static String _getGenResourceBundleName (ServletContext context,
                                                   HttpServletRequest request,
                                                   String targetType)
  {
    String packageName = _getPackageName (context, request, targetType);
    // When no package name is found this returns "null." + targetType + "Msg". Loading that name
    // fails, and the failure is then recorded in the miss list.
    return packageName + '.' + targetType + BUNDLE_NAME_SUFFIX_MSG;
  }

  /**
   * This method is used to get the requested external resource bundle
   * associated with a specific target type. This api should only be used by
   * the agent plugin's jsps and servlets.
   *
   * @param request
   * @param targetType
   *
   * @return <code>String</code> containing external resource bundle name
   */
  public static String getExtResourceBundleName (HttpServletRequest request,
                                                 String targetType)
  {
    return _getExtResourceBundleName (_getServletContext (request), request,
                                      targetType);
  }

  /**
   * This method is used to get the requested external resource bundle
   * associated with a specific target type. This api should only be used by
   * the agent plugin's jsps and servlets.
   *
   * @param context
   * @param targetType
   *
   * @return <code>String</code> containing external resource bundle name
   */
  public static String getExtResourceBundleName (ServletContext context,
                                                 String targetType)
  {
    return _getExtResourceBundleName (context, null, targetType);
  }

  /**
   * This method is used to form the name of the external resource
   * bundle. Please note that this does NOT return the actual resource bundle.
   * It only returns the name of the resource bundle.
   *
   * This method calls _getPackageName() to retrieve the package name from
   * the repository for a specific target type.
   *
   * @return <code>String</code> resource bundle name
   */
  private static String _getExtResourceBundleName (ServletContext context,
                                                   HttpServletRequest request,
                                                   String targetType)
  {
    String packageName = _getPackageName (context, request, targetType);
    return packageName + "." + targetType + BUNDLE_NAME_SUFFIX_EXT +
      BUNDLE_NAME_SUFFIX_MSG;
  }

  /**
   * This method returns a map of all the registered targets available
   * from the repository with target type as keys. The method looks up
   * the nls ids for the target type and returns an HashMap of  localized 
   * target type labels keyed on there target type.
   *
   * @return <code>HashMap</code> of target types with as the keys and 
   * localized labels as values
   */
  public static HashMap getLocalizedTargetTypeLabelMap(HttpServletRequest request)
  {
    // A null request here makes the context lookup fail. When the map is not cached and single
    // node mode is off, the query then runs without a request.
    HashMap resourceMap = _getResourceBundleFromRep (_getServletContext (request),
                                                          null);

    HashMap typeMap         = null;
    String  targetType      = null;
    String  nlsTargetType   = null;
    HashMap nlsTargetTypeMap     = new HashMap();

    // Check for resourceMap. If its null then lets just return null
    // as something is wrong.
    if (resourceMap == null)
    {
      return null;
    }

    Set typeSet  = resourceMap.keySet ();
    Iterator typeIterator = typeSet.iterator ();
    while (typeIterator.hasNext ())
    {
      // Each value in the repository map is a per-type map, so the type is read from its
      // TARGET_TYPE entry.
      typeMap = (HashMap)resourceMap.get ((String)typeIterator.next ());
      targetType = (String)typeMap.get (TARGET_TYPE);
      nlsTargetType = getLocalizedTargetTypeLabel (request, targetType);
      nlsTargetTypeMap.put (targetType, nlsTargetType);
    }

    return nlsTargetTypeMap;
  }

  /**
   * This method returns the localized target type name from the target
   * type name passed to it.
   *
   * @param request            The servlet request object
   * @param targetType     The target type to find the name of
   *
   * @return The target type localized name if the lookup is successful.
   *         returns null if the lookup fails
   */
  public static String getLocalizedTargetTypeLabel(HttpServletRequest request,
                                                   String targetType)
  {
    return _getLocalizedTargetTypeLabel (_getServletContext(request),
                                         NLSUtil.getClientLocale (request),
                                         request, targetType);
  }

  /**
   * This method returns the localized target type name from the target
   * type name passed to it.
   *
   * @param context            The servlet context object
   * @param locale            The locale to use to find the localized name.
   * @param targetType     The target type to find the name of
   *
   * @return The target type localized name if the lookup is successful.
   *         returns null if the lookup fails
   */
  public static String getLocalizedTargetTypeLabel(ServletContext context,
                                                   Locale locale,
                                                   String targetType)
  {
    return _getLocalizedTargetTypeLabel (context, locale, null, targetType);
  }

  /**
   * This method returns the localized target type name from the target
   * type name passed to it.
   *
   * Names already looked up are cached per locale, so the resource bundles
   * are only searched for target types not seen before.
   *
   * This method first tries the generated resource bundle of the target type
   * and then its external ("_Ext") resource bundle.
   *
   * @param request            The servlet requesti object.
   * @param targetType     The target type to find the name of
   *
   * @return The target type localized name if the lookup is successful.
   *         returns null if the lookup fails
   */
  private static String _getLocalizedTargetTypeLabel(ServletContext context,
                                                     Locale locale,
                                                     HttpServletRequest request,
                                                     String targetType)
  {
    HashMap nlsTargetTypeMap=getTargetTypeNLSMap(context, request);
    HashMap targetTypeMap=null;
    String nlsTargetType=null;

    // Do we have NLS value in nlsTargetTypeMap for currValue. If no, then
    // initialize the nlsTargetTypeMap with new HashMap.
    if (nlsTargetTypeMap.get (TARGET_TYPE_MAP + locale.toString ()) != null)
    {
      targetTypeMap = (HashMap)
        nlsTargetTypeMap.get (TARGET_TYPE_MAP + locale.toString ());
      // Only target types that have been seen before are answered from the cache. A null cached
      // value is treated as not seen, so it is looked up again.
      nlsTargetType = (String)targetTypeMap.get (targetType);
      if (nlsTargetType != null)
      {
        return nlsTargetType;
      }
    }
    else
    {
      targetTypeMap = new HashMap();
    }

    // We haven't come across this target type yet
    // lets find it.
    String packageName = null;
    String id          = null;
    String typeDisplayName = null;

    HashMap resourceMap = _getResourceBundleFromRep (context, request);

    // Check for resourceMap. If its null then lets just return null
    // as something is wrong.
    if (resourceMap == null)
    {
      return null;
    }

    HashMap typeMap = (HashMap)resourceMap.get (targetType);
    // If typeMap is null then lets return null too.
    if (typeMap == null)
    {
      return null;
    }

    packageName = (String) typeMap.get ("resBundle");
    id = (String) typeMap.get ("typeNlsId");
    typeDisplayName = (String) typeMap.get ("typeDisplayName");
    // If id or package name is null then lets just return type display name
    if (id == null || packageName == null)
    {
      return typeDisplayName;
    }

    HashMap previousMissList = getClassMissList(context, request);
    String fullName = packageName + '.' + targetType + BUNDLE_NAME_SUFFIX_MSG;

    ResourceBundle bundle   = null;
    String         name     = null;

    // A bundle that failed before for this locale is not tried again. The miss list marks only
    // bundles that failed to load, not ids that are missing from a loaded bundle.
    if (previousMissList.get (fullName + locale.toString()) == null)
    {
      try
      {
        bundle = ResourceBundle.getBundle (fullName, locale);
      }
      catch (MissingResourceException ex)
      {
        // add this to the list so that we don't try this again
        previousMissList.put (fullName + locale.toString(), Boolean.TRUE);
      }

      // find the name
      if (bundle != null)
      {
        try
        {
          name = bundle.getString (id);
        }
        catch (Exception ex)
        {
          //guess there is some problem. Just ignore it.
        }
      }
    }

    // If we didn't find the name in the generated bundle
    if (bundle == null || name == null)
    {
      fullName = packageName + "." + targetType + BUNDLE_NAME_SUFFIX_EXT +
        BUNDLE_NAME_SUFFIX_MSG;

      if (previousMissList.get (fullName + locale.toString()) == null)
      {
        try
        {
          // The external bundle is loaded through NLSUtil with the request, not with the locale
          // argument. Misses are still recorded under the locale argument.
          bundle = NLSUtil.getBundle (fullName, request);
        }
        catch (MissingResourceException ex)
        {
          previousMissList.put (fullName + locale.toString(), Boolean.TRUE);
        }

        // find the name
        if (bundle != null)
        {
          try
          {
            name = bundle.getString (id);
          }
          catch (Exception ex)
          {
            //guess there is some problem. Just ignore it.
          }
        }
      }
    }

    if (name == null && m_log.isDebugEnabled ())
    {
      m_log.debug ("_getLocalizedTargetTypeLabel: Unable to find localized " +
        "target type for " + targetType);
    }

    setClassMissList(context, request, previousMissList);
    // The repository display name is the fallback label. Either result is cached, so a label that
    // was not found is not looked up again for this locale.
    nlsTargetType=((name != null) ? name : typeDisplayName);

    // Lets store the newly looked up value in copies of the maps, so that
    // maps already shared with other requests are never changed in place
    targetTypeMap = new HashMap(targetTypeMap);
    targetTypeMap.put(targetType, nlsTargetType);
    nlsTargetTypeMap = new HashMap(nlsTargetTypeMap);
    nlsTargetTypeMap.put(TARGET_TYPE_MAP + locale.toString(), targetTypeMap);
    setTargetTypeNLSMap(context, request, nlsTargetTypeMap);

    // get the value
    return nlsTargetType;
  }

  /**
   * This method is used to get the localized label for a specific
   * top-level node, metric tree node, metric category, metric group,
   * metric leaf. This api should only be used by the agent plugin's jsps
   * and servlets.
   *
   * @param request
   * @param targetType
   * @param label
   * @param nlsId
   *
   * @return <code>String</code> Localized version of the label associated
   * with a top-level node, metric tree node, metric category,
   * metric group, or a metric leaf.
   */
  public static String getLocalizedLabel (HttpServletRequest request,
                                          String targetType,
                                          String label, String nlsId)
  {
    return _getLocalizedLabel(_getServletContext(request),
                              NLSUtil.getClientLocale(request),
                              request, targetType, label, nlsId);
  }

  /**
   * This method is used to get the localized label for a specific
   * top-level node, metric tree node, metric category, metric group,
   * metric leaf. This api should only be used by the agent plugin's jsps
   * and servlets.
   *
   * @param context
   * @param locale
   * @param targetType
   * @param label
   * @param nlsId
   *
   * @return <code>String</code> Localized version of the label associated
   * with a top-level node, metric tree node, metric category,
   * metric group, or a metric leaf.
   */
  public static String getLocalizedLabel (ServletContext context,
                                          Locale locale,
                                          String targetType,
                                          String label, String nlsId)
  {
    return _getLocalizedLabel (context, locale, null, targetType, label, nlsId);
  }

  /**
   * This method is used to get the localized label for a specific
   * top-level node, metric tree node, metric category, metric group,
   * metric leaf. This api should only be used by the agent plugin's jsps
   * and servlets.
   *
   * Namely you are looking up a nls id in the target resource bundle.
   *
   * @param context
   * @param locale
   * @param request
   * @param targetType
   * @param label
   * @param nlsId
   *
   * @return <code>String</code> Localized version of the label associated
   * with a top-level node, metric tree node, metric category,
   * metric group, or a metric leaf.
   */
  private static String _getLocalizedLabel (ServletContext context,
                                            Locale locale,
                                            HttpServletRequest request,
                                            String targetType,
                                            String label, String nlsId)
  {
    // if nlsId is null, just return the label
    if (nlsId == null)
    {
      return label;
    }

    ResourceBundle bundle         = null;
    String         localizedLabel = null;
    // Ids with the EM__SYS__ prefix, in any case, are looked up first in the system message
    // bundle. If the id is not found there, the target type bundles are tried next.
    if (nlsId.toUpperCase().startsWith(EM_SYS_BUNDLE_PREFIX))
    {
      bundle = ResourceBundle.getBundle(EMSysMsg.class.getName(), locale);
      // find the localized label
      try
      {
        localizedLabel = bundle.getString(nlsId);
      }
      catch (Exception ex)
      {
        // guess there is some problem. Just ignore it.
      }
      if (localizedLabel != null)
      {
        return localizedLabel;
      }
    }

    String fullName =
      TargetMetricUtil._getGenResourceBundleName(context, request, targetType);
    HashMap previousMissList = getClassMissList(context, request);

    // try to create the resource bundle object from class being generated
    if (previousMissList.get (fullName + locale.toString()) == null)
    {
      try
      {
        bundle = ResourceBundle.getBundle (fullName, locale);
      }
      catch (MissingResourceException ex)
      {
        previousMissList.put (fullName + locale.toString(), Boolean.TRUE);
      }

      // find the localized label
      if (bundle != null)
      {
        try
        {
          localizedLabel = bundle.getString (nlsId);
        }
        catch (Exception ex)
        {
          //guess there is some problem. Just ignore it.
        }
      }
    }

    // if we didn't find the localized label in the generated bundle
    // lets try the _extBundle
    if (bundle == null || localizedLabel == null)
    {
      fullName =
        TargetMetricUtil._getExtResourceBundleName (context, request, targetType);

      // try to create the resource bundle object from class being generated
      if (previousMissList.get (fullName + locale.toString()) == null)
      {
        try
        {
          bundle = ResourceBundle.getBundle (fullName, locale);
        }
        catch (MissingResourceException ex)
        {
          previousMissList.put (fullName + locale.toString(), Boolean.TRUE);
        }

        // find the localized label
        if (bundle != null)
        {
          try
          {
            localizedLabel = bundle.getString (nlsId);
          }
          catch (Exception ex)
          {
            //guess there is some problem. Just ignore it.
          }
        }
      }
    }

    if (localizedLabel == null && m_log.isDebugEnabled ())
    {
      m_log.debug ("_getLocalizedLabel: Unable to find localized " +
        "label for target type->" + targetType +
        " locale->" + locale.toString() +
        " nlsId->" + nlsId);
    }

    setClassMissList(context, request, previousMissList);
    return (localizedLabel != null) ? localizedLabel : label;
  }

  /**
   * This method is used to get the localized message for the
   * severity message.
   *
   * @param request
   * @param targetType
   * @param message
   * @param message_nlsid
   * @param message_params
   *
   * @return <code>String</code> Localized version of the message
   */
  public static String getLocalizedSeverityMessage(HttpServletRequest request,
                                                   String targetType,
                                                   String message,
                                                   String message_nlsid,
                                                   String message_params)
  {
    return _getLocalizedSeverityMessage (_getServletContext(request),
                                         NLSUtil.getClientLocale (request),
                                         request,
                                         targetType, message,
                                         message_nlsid, message_params);
  }

  /**
   * This method is used to get the localized message for the
   * severity message.
   *
   * @param context
   * @param locale
   * @param targetType
   * @param message
   * @param message_nlsid
   * @param message_params
   *
   * @return <code>String</code> Localized version of the message
   */
  public static String getLocalizedSeverityMessage(ServletContext context,
                                                   Locale locale,
                                                   String targetType,
                                                   String message,
                                                   String message_nlsid,
                                                   String message_params)
  {
    return _getLocalizedSeverityMessage(context, locale, null, targetType, message,
      message_nlsid, message_params);
  }

  /**
   * This method is used to get the localized message for the
   * severity message.
   *
   * @param request
   * @param targetType
   * @param message
   * @param message_nlsid
   * @param message_params
   *
   * @return <code>String</code> Localized version of the message
   */
  private static String _getLocalizedSeverityMessage(ServletContext context,
                                                    Locale locale,
                                                    HttpServletRequest request,
                                                    String targetType,
                                                    String message,
                                                    String message_nlsid,
                                                    String message_params)
  {
    // if nlsId is null, just return the message
    if (message_nlsid == null)
    {
      return message;
    }

    if (message_params == null)
    {
      message_params = "";
    }
    Exception ex = null;
    // The tokenizer returns the '&' delimiters as tokens, so that empty parameters between two '&'
    // can be detected. For example "a&&b" yields a, &, &, b, which gives the arguments {a, "", b}.
    StringTokenizer tokenizer = new StringTokenizer(message_params, "&", true);
    // Check whether last char is delimiter
    boolean lastCharIsADelim = message_params.endsWith("&");
    // Check whether first char is delimiter
    boolean firstCharIsADelim = message_params.startsWith("&");
    String param = null, name = null, nlsName = null;
    ArrayList argList = new ArrayList();

    ResourceBundle agtBundle = null;
    ResourceBundle repBundle = null;
    ResourceBundle bundle    = null;

    boolean useEMSysBundle = false;
    if (message_nlsid.toUpperCase().startsWith(EM_SYS_BUNDLE_PREFIX))
    {
      try
      {
        bundle = ResourceBundle.getBundle(EMSysMsg.class.getName(), locale);
      }
      catch (MissingResourceException missingEx)
      {
        //Guess there is some problem, ignore....
      }
    }
    // A system-bundle id can be formatted without a target type. For any other id there is no
    // target type to build bundle names from, so the raw message is returned.
    if (targetType == null && bundle == null)
    {
      if (m_log.isDebugEnabled ())
      {
        m_log.debug ("_getLocalizedSeverityMessage: Missing target type");
      }
      return message;
    }

    String agtBundleName =
      _getGenResourceBundleName(context, request, targetType);
    String repBundleName = 
      _getExtResourceBundleName(context, request, targetType);
    HashMap previousMissList = getClassMissList(context, request);

    // try to create the resource bundle object from class being generated
    if (previousMissList.get (agtBundleName + locale.toString()) == null &&
        bundle == null)
    {
      try
      {
        agtBundle = ResourceBundle.getBundle (agtBundleName, locale);
      }
      catch (MissingResourceException missingEx)
      {
        previousMissList.put (agtBundleName + locale.toString(), Boolean.TRUE);
      }
    }

    if (previousMissList.get (repBundleName + locale.toString()) == null
        && bundle == null)
    {
      try
      {
        repBundle = ResourceBundle.getBundle (repBundleName, locale);
      }
      catch (MissingResourceException missingEx)
      {
        previousMissList.put (repBundleName + locale.toString(), Boolean.TRUE);
      }
    }

    if (agtBundle == null && repBundle == null && bundle == null)
    {
      if (m_log.isDebugEnabled ())
      {
        m_log.debug ("_getLocalizedSeverityMessage: Unable to find bundle for " +
          "target type ->" + targetType);
      }
      return message;
    }

    // Parse through the dynamic parameters
    String previousToken = "";
    while (tokenizer.hasMoreTokens ())
    {
      String id = null;
      param = tokenizer.nextToken();
      // Two delimiters in a row mean an empty parameter between them. A single delimiter only
      // separates parameters and is skipped.
      if ("&".equals(previousToken) && "&".equals(param))
      {
        // If previous token was delimiter, and we come across another
        // delimiter, its an empty string...so just initialize param to ""
        param = "";
      }
      else if ("&".equals(param))
      {
        // If its just a delimiter, then slurp it. Set the previousToken and
        // continue to the next token.
        previousToken = param;
        continue;
      }

      // Set the previousToken to current param, so that in the next
      // iteration, we can see if an empty string needs to be handled.
      previousToken = param;

      // decode the parameter here
      int separator = param.indexOf (';');
      // A parameter has the form "name;nlsId". The id is used only when the ';' is not the first
      // character. A parameter without a ';' is taken as a literal name.
      if (separator > 0)
      {
        name = param.substring (0, separator);
        id = param.substring (separator+1, param.length ());
      }
      else
      {
        name = param;
      }
      // The name is decoded only after splitting on ';', so an escaped "%3b" in the name does not
      // split it.
      name = TargetMetricUtil.decodeParameter(name);
      if (id != null)
      {
        // get the name
        String paramName = null;
        try
        {
          // Lookup order for a parameter id is the system bundle, then the generated bundle, then
          // the external bundle. The first one found wins, and the decoded name is the fallback.
          if (bundle != null)
          {
            paramName = bundle.getString (id);
          }
        }
        catch (Exception ex1)
        {
          //guess there is some problem. Just ignore it.
        }
        if (agtBundle != null && paramName == null)
        {
          try
          {
            paramName = agtBundle.getString (id);
          }
          catch (Exception ex2)
          {
            //guess there is some problem. Just ignore it.
          }
        }
        if (repBundle != null && paramName == null)
        {
          try
          {
            paramName = repBundle.getString (id);
          }
          catch (Exception ex2)
          {
            //guess there is some problem. Just ignore it.
          }
        }

        // if we have the name then use it, otherwise use the
        // original name
        name = (paramName != null) ? paramName : name;
      }

      // add the param to the list
      argList.add (name);
    }

    if (lastCharIsADelim)
    {
      // We find a trailing delimiter, so lets add an empty string
      // to the end of argList
      argList.add ("");
    }

    if (firstCharIsADelim)
    {
      // We find a leading delimiter, so lets add an empty string
      // to the front of argList
      argList.add (0, "");
    }

    // get the message
    String msg = null;

    try
    {
      if (bundle != null)
      {
        msg = bundle.getString (message_nlsid);
      }
    }
    catch (Exception ex1)
    {
      //guess there is some problem. Just ignore it.
    }
    // Unlike the other lookups, this does not check msg == null first. A message found in the
    // generated bundle replaces one found in the system bundle. When the system bundle is loaded,
    // though, agtBundle is never loaded, so the two never meet.
    try
    {
      if (agtBundle != null)
      {
        msg = agtBundle.getString (message_nlsid);
      }
    }
    catch (Exception ex1)
    {
      //guess there is some problem. Just ignore it.
    }
    try
    {
      if (repBundle != null && msg == null)
      {
        msg = repBundle.getString (message_nlsid);
      }
    }
    catch (Exception ex2)
    {
      //guess there is some problem. Just ignore it.
    }

    if (msg == null)
    {
      if (m_log.isDebugEnabled ())
      {
        m_log.debug ("_getLocalizedSeverityMessage: Unable to find " +
          "localized severity message " +
          "for target type ->" + targetType +
          " message_nlsid -> " + message_nlsid +
          " message_params->" + message_params);
      }
      return message;
    }
    else
    {
      // The miss list is stored only when a message was found. Misses recorded on the fallback
      // paths are not kept for the next call.
      setClassMissList(context, request, previousMissList);
      // Use the message format to get the localized string
      return MessageFormat.format (msg, argList.toArray ());
    }
  }

  /**
   * This method is used to get the resource bundle mapping for the various
   * target types. The resource bundle mapping is in a form of:<br>
   * top-level target Type;package name that it is residing in.<br>
   *
   * By caching the mapping, we reduce the number of round trips to the database.
   *
   * @param request
   *
   * @return <code>HashMap</code> mapping for the top-level target types to their
   * package names.
   */
  public static HashMap getResourceBundleFromRep (HttpServletRequest request)
  {
    return _getResourceBundleFromRep (_getServletContext(request), request);
  }

  /**
   * This method is used to get the resource bundle mapping for the various
   * target types. The resource bundle mapping is in a form of:<br>
   * top-level target Type;package name that it is residing in.<br>
   *
   * By caching the mapping, we reduce the number of round trips to the database.
   *
   * @param context
   *
   * @return <code>HashMap</code> mapping for the top-level target types to their
   * package names.
   */
  public static HashMap getResourceBundleFromRep (ServletContext context)
  {
    return _getResourceBundleFromRep (context, null);
  }

  /**
   * This method is used to get the resource bundle mapping for the various
   * target types. The resource bundle mapping is in a form of:<br>
   * top-level target Type;package name that it is residing in.<br>
   *
   * This core implementation will go query the repository and fetched the map
   * that contains a mapping of top-level target type to its resource bundle.<br>
   *
   * By caching the mapping, we reduce the number of round trips to the database.
   *
   * @param context
   *
   * @return <code>HashMap</code> mapping for the top-level target types to their
   * package names.
   */
  private static HashMap _getResourceBundleFromRep (ServletContext context,
                                                    HttpServletRequest request)
  {
    HashMap resourceMap = null;

    if (request != null)
    {
      resourceMap = (HashMap) request.getSession().getAttribute ("resBundleCache");
    }
    else
    {
      resourceMap = (HashMap) context.getAttribute ("resBundleCache");
    }

    if (resourceMap != null)
    {
      return resourceMap;
    }

    OracleCallableStatement stmt = null;
    OracleConnection conn        = null;
    ResultSet result             = null;
    SQLException ex              = null;
    // The map is keyed by target type. Each value is a map with the keys target_type,
    // typeDisplayName, typeNlsId and resBundle. A target type that appears twice keeps the last
    // row.
    resourceMap = new HashMap();

    // This is checked after the cache lookup, so a map already cached is still returned in single
    // node mode.
    boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(context);
    // No repository lookup is done in single node mode. Callers then get null and fall back to the
    // raw label or message.
    if (isSingleNodeMode)
    {
      return null;
    }

    try
    {
      conn = _getConnection (context, request);
      // The procedure returns a ref cursor in its one OUT parameter, so the parameter is
      // registered as a CURSOR and read back with getCursor.
      String query =
        "BEGIN emd_mntr.get_types_resource_bundles(?); END;";

      stmt = (OracleCallableStatement) conn.prepareCall (query);
      stmt.clearParameters();
      stmt.registerOutParameter (1, OracleTypes.CURSOR);

      stmt.execute();
      result = (ResultSet) stmt.getCursor (1);

      while (result.next())
      {
        HashMap typeMap = new HashMap();

        String targetType      = result.getString (result.findColumn (TARGET_TYPE));
        String typeDisplayName = result.getString (result.findColumn ("type_display_name"));
        String typeNlsId       = result.getString (result.findColumn ("type_display_nlsid"));
        String typeRscBundle   = result.getString (result.findColumn ("type_resource_bundle"));

        typeMap.put (TARGET_TYPE, targetType);
        typeMap.put ("typeDisplayName", typeDisplayName);
        typeMap.put ("typeNlsId", typeNlsId);
        typeMap.put ("resBundle", typeRscBundle);
        resourceMap.put (targetType, typeMap);
      }
    }
    catch (SQLException e)
    {
      ex = e;
      if (m_log.isDebugEnabled ())
      {
        m_log.debug (e.getMessage());
      }
    }
    finally
    {
      // close db objects
      JDBCUtil.close(conn, stmt, result);
    }

    // If exception occured, then lets just return null
    if (ex != null)
    {
      return null;
    }

    // Lets cache resourceMap in the session or the application
    if (request != null)
    {
      request.getSession().setAttribute ("resBundleCache", resourceMap);
    }
    else
    {
      context.setAttribute ("resBundleCache", resourceMap);
    }

    return resourceMap;
  }

  /**
   * Gets a connection from the connection service: the request's connection
   * when there is a request, otherwise a private connection.
   *
   * @param context
   * @return OracleConnection object
   * @throws SQLException
   */
  private static OracleConnection _getConnection (ServletContext context,
                                                  HttpServletRequest request)
    throws SQLException
  {
    ConnectionService connSrv = (ConnectionService)
      ServiceUtil.getService (context, ConnectionService.class.getName());
    if (request != null)
    {
      // With a request, the connection comes from the request. Without one, a private connection
      // is taken.
      return (OracleConnection) connSrv.getConnection (request);
    }

    return (OracleConnection) connSrv.getPrivateConnection ();
  }

  /**
   *
   * @param context
   * @return boolean value of true or false. True means we are in development mode.
   */
  private static boolean isDevelopmentMode(ServletContext context)
  {
    ConfigManager cm = ConfigManager.getInstance (context);
    String devMode =
      cm.getProperty ("oracle.sysman.emSDK.svlt.developmentMode");
    if (devMode == null)
    {
      return false;
    }
    // Only a value of "true", in any case, turns development mode on. A missing or other value
    // means off.
    return "TRUE".equals (devMode.toUpperCase());
  }

  /**
   * The negative cache of bundle names that failed to load, keyed by bundle name plus locale
   * string. In development mode with a request it is kept per session, so a bundle added later can
   * be found by starting a new session. Otherwise it is kept for the whole application. Its
   * entries are never removed here.
   */
  private static HashMap getClassMissList(ServletContext context, 
                                          HttpServletRequest request)
  {
    HashMap previousMissList = null;
    // In development mode with a request, the session list is tried first. When there is none, the
    // application list is used as a start, and the session then gets its own reference to it.
    if(request!=null && isDevelopmentMode(context))
    {
      previousMissList =
        (HashMap) request.getSession ().getAttribute (CLASS_MISS_LIST);
    }

    if(previousMissList==null)
    {
      previousMissList = 
        (HashMap) context.getAttribute (CLASS_MISS_LIST);
    }

    if(previousMissList==null)
    {
      previousMissList = new HashMap();
    }

    // Callers add to the returned map, so they get a copy and the stored
    // map is only replaced, never changed in place.
    return new HashMap(previousMissList);
  }

  private static void setClassMissList(ServletContext context, 
                                       HttpServletRequest request, 
                                       HashMap previousMissList)
  {
    // A null list is ignored, so nothing already stored is replaced.
    if(previousMissList==null)
    {
      return;
    }

    // Written back to the same scope that getClassMissList reads first.
    if(request!=null && isDevelopmentMode(context))
    {
      request.getSession ().setAttribute (CLASS_MISS_LIST, previousMissList);
    }
    else
    {
      context.setAttribute (CLASS_MISS_LIST, previousMissList);
    }
  }

  /**
   * Reverses the escaping of one message parameter: only "%26", "%3b" and "%25" become '&', ';'
   * and '%'. Any other '%' is kept as is, and the check is case sensitive, so "%3B" stays literal.
   * For example "a%26b%25" becomes "a&b%".
   */
  private static String decodeParameter(String param)
  {
    int amp = param.indexOf('%');
    if (amp < 0) {
      return param;
    }

    int length = param.length();
    StringBuffer result = new StringBuffer(length);
    result.append(param);
    // Keeps the prefix before the first '%' as it is; decoding starts from there.
    result.setLength(amp);

    for (int i = amp; i < length; i++)
    {
      char c = param.charAt(i);
      if (c == '%')
      {
        // An escape needs two more characters after the '%'. A '%' within the last two characters
        // is copied unchanged, so "ab%2" stays "ab%2".
        if (i + 2 < length)
        {
          String encode = param.substring(i, i + 3);
          // check equal to %26 (which is &)
          if (encode.equals("%26"))
          {
            result.append('&');
            // Skips the two hex characters that were just consumed. The loop's own increment then
            // moves past the escape.
            i += 2;
          }
          // check equal to %3b (which is ;)
          else if (encode.equals("%3b"))
          {
            result.append(';');
            i += 2;
          }
          // check equal to %25 (which is %)
          else if (encode.equals("%25"))
          {
            result.append('%');
            i += 2;
          }
          else
          {
            // Non encoded string so lets keep orig char
            result.append(c);
          }
        }
        else
        {
          // Too short to be encoded, so keep orig char
          result.append(c);
        }
      }
      else
      {
        result.append(c);
      }
    }
    return new String(result);
  }

  /**
   * Returns null for a null request. The context-based overloads must then be given a context, or
   * the context lookups fail.
   */
  private static ServletContext _getServletContext(HttpServletRequest request)
  {
    if (request == null)
    {
      return null;
    }
    return request.getSession().getServletContext();
  }

  /**
   * Holds one map of target type to label per locale, under the key TARGET_TYPE_MAP + locale. Its
   * scope follows the same development mode rule as the miss list.
   */
  private static HashMap getTargetTypeNLSMap(ServletContext context,
                                             HttpServletRequest request)
  {
    HashMap targetTypeMap=null;
    if(request!=null && isDevelopmentMode(context))
    {
      targetTypeMap=(HashMap)request.getSession().
                              getAttribute(NLS_TARGET_TYPE_MAP);
    }

    if(targetTypeMap==null)
    {
      targetTypeMap=(HashMap)context.getAttribute(NLS_TARGET_TYPE_MAP);
    }

    if(targetTypeMap==null)
    {
      targetTypeMap=new HashMap();
    }

    return targetTypeMap;
  }

  private static void setTargetTypeNLSMap(ServletContext context,
                                          HttpServletRequest request,
                                          HashMap nlsTragetTypeMap)
  {
    if(nlsTragetTypeMap==null)
    {
      return;
    }

    // Written to the session only in development mode with a request. Otherwise the map is shared
    // by the whole application.
    if(request!=null && isDevelopmentMode(context))
    {
      request.getSession().setAttribute(NLS_TARGET_TYPE_MAP,
                                        nlsTragetTypeMap);
    }
    else
    {
      context.setAttribute(NLS_TARGET_TYPE_MAP,
                           nlsTragetTypeMap);
    }
  }
}
