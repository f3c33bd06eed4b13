package oracle.sysman.eml.gensvc.test.util;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.testMetadata.DefaultThreshold;
import oracle.sysman.emSDK.testMetadata.TestMetadataException;
import oracle.sysman.emSDK.testMetadata.TestMetadataUtil;
import oracle.sysman.emSDK.testMetadata.TestProperty;
import oracle.sysman.emSDK.testMetadata.TestPropertyChoice;
import oracle.sysman.emSDK.testMetadata.TestPropertyGroup;
import oracle.sysman.emSDK.testMetadata.TestPropertyReader;
import oracle.sysman.emSDK.testMetadata.TestTargetMetrics;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.chronos.data.TxnMetricBaseObject;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.webapp.tmpl.data.VariableParser;

import org.apache.log4j.Category;

public class MetadataUtil
{
  private static final Category m_log = Category.getInstance(MetadataUtil.class);

  /**
   * Returns an array of TestProperty objects given a particular test type and level.
   * The grouped properties are returned in group order, followed by the stray
   * properties when no group names are given.
   * @param testType the type of test
   * @param level the level of properties requested
   * @param groupNames an array of group names to return properties from.  If this is null,
   * return all properties regardless of group name, including stray ones.
   * @param includeHidden true to include hidden properties in the return array.
   * @param request the current request.
   * @return an array of properties, or null if the metadata cannot be read.
   */
  public static TestProperty[] getProperties(String testType,
      String level, String[] groupNames, boolean includeHidden,
      HttpServletRequest request)
  {
    ArrayList retProps = new ArrayList();
    if(testType == null || testType.length() == 0
        || level == null || level.length() == 0)
      return null;
    TestPropertyReader propReader;
    try
    {
      propReader = TestMetadataUtil.readProperties(testType, request.getSession().getServletContext(), request);
    }
    catch(Exception ex)
    {
      return null;
    }
    TestPropertyGroup[] groups = propReader.getGroups();
    if(groups == null)
      return null;
    for(int i=0; i<groups.length; i++)
    {
      if(groups[i] != null)
      {
        String groupName = groups[i].getGroupName();
        // When groupNames is null every group is taken and the stray properties are appended after
        // them; a non-null but empty array matches nothing.
        if(groupNames == null || containsString(groupNames, groupName))
        {
          TestProperty[] txnProperties = groups[i].getProperties(level);
          // Assumes getProperties(level) never returns null for a non-null group.
          for(int j=0; j<txnProperties.length; j++)
          {
            if(txnProperties[j] != null
                && (includeHidden || !txnProperties[j].getHidden()))
              retProps.add(txnProperties[j]);
          }
        }
      }
    }
    if(groupNames == null)
    {
      TestProperty[] txnProperties = propReader.getStrayProperties(level);
      for(int j=0; j<txnProperties.length; j++)
      {
        if(txnProperties[j] != null
            && (includeHidden || !txnProperties[j].getHidden()))
          retProps.add(txnProperties[j]);
      }
    }
    TestProperty[] ret = new TestProperty[retProps.size()];
    for(int i=0; i<ret.length; i++)
      ret[i] = (TestProperty)retProps.get(i);
    return ret;
  }

  /**
   * Returns the resource bundle for looking up display IDs, names, etc.
   * @return the resource bundle or null if the test type or its bundle name is unknown.
   */
  public static ResourceBundle getTestPropsResourceBundle(String testType,
      HttpServletRequest request)
  {
    if(testType == null || testType.length() == 0)
      return null;
    TestPropertyReader propReader;
    try
    {
      propReader = TestMetadataUtil.readProperties(testType, request.getSession().getServletContext(), request);
    }
    catch(Exception ex)
    {
      return null;
    }
    if(propReader == null)
      return null;
    String baseName = propReader.getResourceBundle();
    if(baseName == null)
      return null;
    Locale locale = NLSUtil.getClientLocale(request);
    // Bundle lookup follows the client locale from the request, not the server default.
    return ResourceBundle.getBundle(baseName,
        locale);
  }

  /**
   * Puts the default properties into a test element.  Test must have a type.
   */
  public static boolean populateDefaultProperties(TransactionData test,
      HttpServletRequest request)
  {
    if(test == null)
      return false;
    String testType = test.getType();
    if(testType == null)
      return false;
    // Hidden properties are included so every default, shown or not, is set on the test.
    TestProperty[] properties = getProperties(testType, "TXN", null, true,
        request);
    if(properties == null)
      return false;
    for(int i=0; i<properties.length; i++)
    {
      String propertyName = properties[i].getPropertyName();
      Object defaultValue = properties[i].getDefaultValue();
      if(defaultValue != null)
      {
        // encrypted string properties (type 1) are stored wrapped
        if(properties[i].getEncrypt() && properties[i].getPropertyType() == 1)
          defaultValue = new TransactionData.EncryptString((String)defaultValue);
        test.setProperty(propertyName, defaultValue);
      }
    }
    return true;
  }

  /**
   * Puts the default properties into a step element.  Step must have a type.
   */
  public static boolean populateDefaultProperties(TransactionData.Step step,
      HttpServletRequest request)
  {
    if(step == null)
      return false;
    String testType = step.getType();
    if(testType == null)
      return false;
    TestProperty[] properties = getProperties(testType, "STEP", null, true,
        request);
    if(properties == null)
      return false;
    for(int i=0; i<properties.length; i++)
    {
      // Properties also valid at the TXN level are skipped, so a step never receives defaults that
      // belong to the transaction.
      if(!properties[i].getValidLevel("TXN"))
      {
        String propertyName = properties[i].getPropertyName();
        Object defaultValue = properties[i].getDefaultValue();
        if(defaultValue != null)
        {
          // encrypted string properties (type 1) are stored wrapped
          if(properties[i].getEncrypt() && properties[i].getPropertyType() == 1)
            defaultValue = new TransactionData.EncryptString((String)defaultValue);
          step.setProperty(propertyName, defaultValue);
        }
      }
    }
    return true;
  }

  public static boolean populateDefaultThresholds(TransactionData test,
      HttpServletRequest request)
  {
    if(test == null)
      return false;
    String testType = test.getType();
    if(testType == null)
      return false;
    DefaultThreshold[] defaultThresholds;
    try
    {
      defaultThresholds = TestMetadataUtil.readDefaultThresholds(testType,
          request.getSession().getServletContext(), request);
    }
    catch(Exception ex)
    {
      return false;
    }
    if(defaultThresholds != null)
    {
      for(int i=0; i<defaultThresholds.length; i++)
      {
        String metricName = defaultThresholds[i].getMetricName();
        String metricColumn = defaultThresholds[i].getMetricColumn();
        Number warn = defaultThresholds[i].getWarning();
        Number crit = defaultThresholds[i].getCritical();
        String operator = defaultThresholds[i].getOperator();
        TxnMetricBaseObject.Metric metric = test.new Metric();
        metric.setName(metricName);
        metric.setColumn(metricColumn);
        metric.setWarningThresh(warn);
        metric.setCriticalThresh(crit);
        metric.setOperator(operator);
        // Each default threshold is added as its own metric with a null first argument; when none
        // are defined the call still succeeds.
        test.addThreshold(null, metric);
      }
    }
    return true;
  }

  public static String getPropertyNameForDisplay(TestProperty property,
      ResourceBundle rb)
  {
    if(property == null)
      return null;
    String result = property.getDisplayName();
    if(rb != null)
    {
      String id = property.getDisplayID();
      if(id != null)
      {
        try
        {
          // A missing bundle key falls back to the metadata display name, then to the raw property
          // name.
          result = rb.getString(id);
        }
        catch(MissingResourceException ex)
        {}
      }
    }
    if(result != null)
      return result;
    return property.getPropertyName();
  }

  public static ArrayList getValueChoicesForDisplay(TestProperty property,
      ResourceBundle rb)
  {
    if(property == null)
      return null;
    TestPropertyChoice[] choices = property.getChoices();
    if(choices == null || choices.length == 0)
      return null;
    ArrayList ret = new ArrayList();
    for(int i=0; i<choices.length; i++)
    {
      String value = choices[i].getChoiceValue();
      if(value != null)
      {

        String displayValue = null;
        if(rb == null)
        {
          displayValue = choices[i].getDisplayName();
        }
        else
        {
          String id = choices[i].getDisplayID();
          try
          {
            displayValue = (id != null) ? rb.getString(id) : choices[i].getDisplayName();
          }
          catch(MissingResourceException ex)
          {
            // A missing choice key falls back to the choice's own display name.
            displayValue = choices[i].getDisplayName();
          }
        }
        // Each entry is a map with keys "propertyvalue" and "display_name"; choices with a null
        // value are dropped.
        HashMap map = new HashMap();
        map.put("propertyvalue", value);
        map.put("display_name", displayValue);
        ret.add(map);
      }
    }
    return ret;
  }

  /**
   * Determine whether a string is contained in an array of strings.
   * @return true if the array contains the string; a null string matches a null element.
   */
  private static boolean containsString(String[] array, String string)
  {
    if(array == null || array.length == 0)
      return false;
    for(int i=0; i<array.length; i++)
    {
      if(string == null && array[i] == null)
        return true;
      if(string != null && string.equals(array[i]))
        return true;
    }
    return false;
  }

  public static String getNLSTestType(HttpServletRequest request, String targetType, String testType)
  {
    if(testType == null || targetType == null)
      return testType;

    String nlsedType = testType;
    TestTargetMetrics testMetrics = null;
    if(testType != null)
    {
      try
      {
        testMetrics =
          TestMetadataUtil.readMetricColumns(testType, targetType, null, request.getSession().getServletContext(), request);

        if(testMetrics != null)
          nlsedType = GenSvcUtil.getLocalizedString(request,
              testMetrics.getDisplayID(), testMetrics.getResourceBundle(),
              testMetrics.getDisplayName());

      }
      catch(SQLException ex)
      {
         nlsedType = testType;
      }
      catch(TestMetadataException ex)
      {
        nlsedType = testType;
      }
    }
    return nlsedType;
  }

  /**
   * Converts the test's properties, its steps' properties and its per-beacon
   * properties to the data type of their metadata, removing those that are empty.
   */
  public static void scrubTest(TransactionData transaction,
      TestPropertyReader metadata, boolean isTemplateMode, Locale locale)
  {
    if(transaction == null || metadata == null)
      return;

    if( locale == null)
      locale = Locale.getDefault();

    if(m_log.isDebugEnabled())
      m_log.debug("scrubTest BEGIN");//NO I18N

    if(isTemplateMode)
      transaction.setTemplate(true);

    HashMap properties = transaction.getPropertiesMap();
    // Setting or removing entries while iterating over the live entry set may disturb this
    // iterator, depending on whether the returned map is the stored one.
    for(Iterator propsItr =  properties.entrySet().iterator(); propsItr.hasNext();)
    {
      Map.Entry entry = (Map.Entry)propsItr.next();
      String propertyName = (String)entry.getKey();
      TestProperty property = metadata.getPropertyByName(propertyName);
     
      Object propertyValue = entry.getValue();
      if(property != null)
      {
        Object newValue = getPropertyValue(property, (Object)propertyValue, isTemplateMode, locale);
        if(newValue != null)
          transaction.setProperty(propertyName, newValue);
        else
          transaction.removeProperty(propertyName);
      }
    }
    // Steps are scrubbed against the same metadata reader as the test itself.
    Iterator itr = transaction.getStepFlatList().iterator();
    while(itr.hasNext())
    {
      TransactionData.Step step = (TransactionData.Step) itr.next();
      scrubStep(step, metadata, isTemplateMode, locale);
    }

    if(m_log.isDebugEnabled())
      m_log.debug("scrubTest END");//NO I18N

    // Per-beacon properties are scrubbed after the steps; beacons with no property map are
    // skipped.
    for(Iterator beacons = transaction.getBeaconIds().iterator(); beacons.hasNext();)
    {
      String beaconId = (String) beacons.next();
      HashMap properties1 = transaction.getPropertiesMap(beaconId, false);
      if(properties1 != null)
      {
        for(Iterator propsItr1 =  properties1.entrySet().iterator(); propsItr1.hasNext();)
        {
          Map.Entry entry = (Map.Entry)propsItr1.next();
          String propertyName = (String)entry.getKey();
          TestProperty property = metadata.getPropertyByName(propertyName);
          
          Object propertyValue = entry.getValue();
          if(property != null)
          {
            Object newValue = getPropertyValue(property, (Object)propertyValue, isTemplateMode, locale);
            if(newValue != null)
              transaction.setProperty(beaconId, propertyName, newValue);
            else
              transaction.removeProperty(beaconId, propertyName);
          }
        }
      }
    }
  }

  /**
   * Converts the step's properties to the data type of their metadata,
   * removing those that are empty.  This is the same as scrubTest except
   * that this is for steps.
   */
  public static void scrubStep(TransactionData.Step step,
      TestPropertyReader metadata, boolean isTemplateMode, Locale locale)
  {
    if(step == null || metadata == null)
      return;

    if( locale == null)
      locale = Locale.getDefault();

    if(m_log.isDebugEnabled())
      m_log.debug("scrubStep BEGIN");//NO I18N

    // Passing false is taken to mean the map is not created when absent, as with the beacon
    // lookup.
    HashMap properties = step.getPropertiesMap(false);
    for(Iterator propsItr =  properties.entrySet().iterator(); propsItr.hasNext();)
    {
      Map.Entry entry = (Map.Entry)propsItr.next();
      String propertyName = (String)entry.getKey();
      TestProperty property = metadata.getPropertyByName(propertyName);
      Object propertyValue = entry.getValue();
      if(property != null)
      {
        Object newValue = getPropertyValue(property, (Object)propertyValue, isTemplateMode, locale); 
        if(newValue != null)
          step.setProperty(propertyName, newValue);
        else
          step.removeProperty(propertyName);
      }
    }
    if(m_log.isDebugEnabled())
      m_log.debug("scrubStep END");//NO I18N
  }

  /**
   * Converts a value to the data type of the given property.
   * @param property - TestProperty object
   * @param value to be checked against TestProperty object
   * @return the converted value, or null if the value is null or blank
   */
  public static Object getPropertyValue(TestProperty property, Object value, boolean isTemplateMode, Locale locale)
  {
    Object result = null;
  
    if(value == null)
      return null;
      
    // Blank values of any string-like kind are reported as null so callers remove the property
    // rather than store whitespace.
    if( value instanceof String )
    {
      String text = ((String)value).trim();
      if( text.length() == 0 )
        return null;
      value = text;
    }
    // Encrypted and template strings are rebuilt around their trimmed text, so the wrapper type is
    // preserved through the conversion below.
    if(value instanceof TransactionData.EncryptString)
    {
      String text = value.toString();  
      if( text == null )
        return null;
      text = text.trim();
      if( text.length() == 0 )
        return null;
      value = new TransactionData.EncryptString(text);
    }
    if(value instanceof TransactionData.TemplateString)
    {
      String text = value.toString();  
      if( text == null )
        return null;
      text = text.trim();
      if( text.length() == 0 )
        return null;
      value = new TransactionData.TemplateString(text);
    }
    // Type 3 is converted to a Double and type 2 to an Integer; every other type falls to the
    // default branch.
    switch(property.getPropertyType())
    {
      case 3:
        //For numbers, we leave the value alone if it is already a Double.
        if(value instanceof Double)
        {
          result = value;
        }
        else if(value instanceof Number)
        {
          result = new Double(((Number)value).doubleValue());
        }
        else               // For all others, we parse the string.
        {
          String stringValue = value.toString();
          try
          {
          result = GenSvcUtil.parseNumber(locale, stringValue);
          }
          catch(ParseException  ex)
          {
            // In template mode an unparsable number is accepted only when it is exactly one
            // variable reference; anything else becomes a MalformedString. Encrypted properties
            // and non-template mode keep the unparsed value.
            if(isTemplateMode && !property.getEncrypt())
            {
              if(VariableParser.definesOneVariable(stringValue))
              {
                result = VariableParser.templatize(stringValue, property.getEncrypt());
              }
              else
                result = new TransactionData.MalformedString(stringValue);
            }
            else
              result = value;
            // Leaves the switch with the fallback result; the later break is only reached after a
            // successful parse or a numeric input.
            break;
          }
        }
        break;
      case 2:
        //For integers, we leave the value alone if it is already an Integer.
        if(value instanceof Integer)
        {
          result = value;
        }
        else if(value instanceof Number) // Other numbers are converted to an Integer.
        {
          // intValue truncates toward zero, so a Double of 2.9 becomes 2 and -2.9 becomes -2.
          result = new Integer(((Number)value).intValue());
        }
        else               
        {
          String stringValue = value.toString();
          try
          {
          result = GenSvcUtil.parseInteger(locale, stringValue);
          }
          catch(ParseException  ex)
          {
            // in template mode a value that isn't an integer must be a
            // single variable, otherwise it is malformed
            if(isTemplateMode && !property.getEncrypt())
            {
              if(VariableParser.definesOneVariable(stringValue))
              {
                result = VariableParser.templatize(stringValue, property.getEncrypt());
              }
              else
                result = new TransactionData.MalformedString(stringValue);
            }
            else
              result = value;
            break;

          }
        }
        break; 
      default:
        //properties with choices keep their value as is
        TestPropertyChoice[] choices = property.getChoices();
        // A property with choices keeps its value as is (wrapped when encrypted), even in template
        // mode, so no variable substitution applies to it.
        if(choices != null && choices.length > 0)
        {
          if (property.getEncrypt())
            result = new TransactionData.EncryptString(value.toString());
          else  
            result = value;
        }
          
        else if(isTemplateMode)
        {
          if(property.isNameValuePair())
          {
            result = VariableParser.templatize(value.toString(), property.getEncrypt());
            // For a password name/value list, each non-empty value must be a single variable; the
            // last offending value decides the MalformedString that replaces the templatized
            // result.
            if(!(result instanceof TransactionData.MalformedString) && property.getIsPassword())
            {
              ArrayList nameValuePairList = NameValuePairUtil.getNameValuePairList(value.toString());
              if(!nameValuePairList.isEmpty())
              {
                Iterator itr = nameValuePairList.iterator();
                while (itr.hasNext())
                {
                   NameValuePairUtil.NameValueStringPair nameValue =
                     (NameValuePairUtil.NameValueStringPair)itr.next();
                   String nvValue = nameValue.getValue();
                   // a password value must be a single variable
                   if(nvValue != null && nvValue.length() > 0 && !VariableParser.definesOneVariable(nvValue))
                     result = new TransactionData.MalformedString(nvValue);
                }
              }
            }
          }
          else if(property.getIsPassword())
          {
            if(VariableParser.definesOneVariable(value.toString()))
            {
              result = VariableParser.templatize(value.toString(),property.getEncrypt());
            }
            else
              result = new TransactionData.MalformedString(value.toString());
          }
          else
            result = VariableParser.templatize(value.toString(), property.getEncrypt());
        }
        else
        {
          if (property.getEncrypt())
            result = new TransactionData.EncryptString(value.toString());
          else  
            result = value;
        }
        break;
      }
    return result;
  }
}
