/*
 * Exposes a JMX MBeanServer to SOAP-style callers by turning their string names and
 * ComplexObjectBean values into JMX calls and turning the results back into ComplexObjectBean or
 * ObjectBeanRow form through ObjectBeanUtil. Each public operation follows the same order: log at
 * FINE, get the cached server through getMBeanServer (which also applies the caller's locale),
 * make the call, convert the result, wrap any Throwable in an Exception, and always call
 * closeConnection in a finally block to unset the locale. The table and bulk operations first
 * resolve a name pattern through getObjectNames and then call the single-MBean operations once per
 * matching name.
 */
package oracle.j2ee.jmx.remote.soapadapter.shared;

import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.j2ee.statistics.Statistic;
import javax.management.j2ee.statistics.Stats;

import oracle.dms.jmx.NamedValue;
import oracle.dms.table.Table;
import oracle.j2ee.admin.jmx.JMXStateFactory;
import oracle.oc4j.admin.jmx.server.Oc4jMBeanServerFactory;
import oracle.oc4j.admin.management.shared.statistic.soapadapter.StatisticBean;

public class OC4JMBeanServerAdapter implements MBeanServerAdapter {
  private Logger soapAdapterLogger = null;
  private MessageLocalizationHelper msgHelper = null;
  /**
   * Created lazily on the first getMBeanServer call and then reused by every operation on this
   * instance; the per-call reassignments store the same cached object again.
   */
  private MBeanServer mbeanServer = null;

  /**
   * Log text is localized with the JVM default locale, while the caller's language and country
   * codes only affect the locale handed to JMXStateFactory.
   */
  public OC4JMBeanServerAdapter() throws Exception {
    soapAdapterLogger = Logger.getLogger("oracle.j2ee.jmx.remote.soapadapter");
    msgHelper = new MessageLocalizationHelper("oracle.j2ee.jmx.remote.soapadapter.shared.Messages", Locale.getDefault());
  }

  /**
   * Must be paired with closeConnection, because the locale set here stays in JMXStateFactory
   * until it is unset. When languageCode is null no locale is set and countryCode is ignored.
   */
  private MBeanServer getMBeanServer(String languageCode, String countryCode) throws Exception {
    if (mbeanServer == null) {
      mbeanServer = Oc4jMBeanServerFactory.getMBeanServer();  
    }

    Locale locale = null;
    // For example, "fr" with "CA" yields Locale("fr","CA"), and "fr" with a null country yields
    // Locale("fr").
    if (languageCode != null) {
      if (countryCode != null) {
        locale = new Locale(languageCode, countryCode);
      } else {
        locale = new Locale(languageCode);
      }
      if (locale != null && locale != Locale.getDefault()) {
        JMXStateFactory.setLocale(locale);
      }
    }
    
    return mbeanServer;
  }

  /**
   * Only undoes the locale set by getMBeanServer; the cached server itself is kept. Nested
   * operations each call this in their own finally, so the outer operation calls getMBeanServer
   * again to restore the locale before its next server call.
   */
  private void closeConnection() throws Exception {
    JMXStateFactory.unsetLocale();
  }

  /**
   * Converts each argument bean to a plain object, adjusts primitive-array parameters to match the
   * signature, invokes the operation, and wraps the result in a bean named after the operation.
   * The conversion runs before the try block, so conversion failures propagate unwrapped and no
   * locale has been set yet.
   */
  public ComplexObjectBean invoke(String objectName, String operationName, ComplexObjectBean[] arguments, String[] signature, String languageCode, String countryCode) throws Exception {
    
    if(soapAdapterLogger.isLoggable(Level.FINE))
      soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("EXECUTING_METHOD_OBJECT_OPERATION", "INVOKE", objectName, operationName));
    Vector paramList = new Vector();
    // A null argument stays in the list as a null so that parameter positions still line up with
    // the signature entries. The arguments array itself must not be null.
    for (int i = 0; i < arguments.length; i++) {
      if (arguments[i] == null) {
        paramList.add(null);
      } else {
        Object param = ObjectBeanUtil.getObjectFromComplexObjectBean(arguments[i]);
        if(soapAdapterLogger.isLoggable(Level.FINE))
          soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("PARAMETER_SUBK_NAME_VALUE", String.valueOf(i),arguments[i].getName(),param.toString()));
        paramList.add(param);
      }
    }
    Object[] paramArray = new Object[paramList.size()];
    paramList.copyInto(paramArray);

    // primitive array signatures (e.g. "[I") get their parameter converted to a primitive array
    if(signature != null) {
      // The signature must not be longer than the arguments array, because each signature index is
      // also used to index paramArray.
      for(int i=0;i<signature.length;i++) {
        if(soapAdapterLogger.isLoggable(Level.FINE))
          soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("SIGNATURE_SUBK",String.valueOf(i),signature[i].toString()));
        // Only two-character descriptors such as "[I" match, giving "I" to
        // getPrimitiveArrayElements; object arrays such as "[Ljava.lang.String;" are longer and
        // keep the converted value unchanged.
        if(signature[i].startsWith("[") && (signature[i].length()<3)) {
          paramArray[i] = ObjectBeanUtil.getPrimitiveArrayElements(signature[i].substring(1), paramArray[i]);
        }
      }
    }

    // The server is fetched inside the try so that the finally block always unsets any locale it
    // set, even when the invocation fails.
    try {
      mbeanServer = getMBeanServer(languageCode, countryCode);
      Object result = mbeanServer.invoke(new ObjectName(objectName), operationName, paramArray, signature);

      return ObjectBeanUtil.getComplexObjectBeanFromObject(operationName, result);
    } catch (Throwable t) {
      // Every failure, checked or not, reaches the caller as a plain Exception whose cause is the
      // original Throwable.
      throw new Exception(t);
    } finally {
      closeConnection();
    }
  }

  /**
   * The value is converted before the try, so a conversion failure is thrown as is rather than
   * wrapped.
   */
  public void setAttribute(String objectName, String attributeName, ComplexObjectBean attributeValue, String languageCode, String countryCode) throws Exception {
    Attribute attribute = new Attribute(attributeName, ObjectBeanUtil.getObjectFromComplexObjectBean(attributeValue));
    if(soapAdapterLogger.isLoggable(Level.FINE))
      soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("EXECUTING_METHOD_ATTRIBUTE_NAME_VALUE", "SETATTRIBUTE",objectName,attribute.getName(),String.valueOf(attribute.getValue())));
    try {
      mbeanServer = getMBeanServer(languageCode, countryCode);
      mbeanServer.setAttribute(new ObjectName(objectName), attribute);
    } catch (Throwable t) {
      throw new Exception(t);
    } finally {
      closeConnection();
    }
  }

  public ComplexObjectBean[] setAttributes(String objectName, String[] attributeNames, ComplexObjectBean[] attributeValues, String languageCode, String countryCode) throws Exception {
    if(soapAdapterLogger.isLoggable(Level.FINE))
      soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("EXECUTING_METHOD_OBJECT_NAME", "SETATTRIBUTES", objectName));
    try {
      mbeanServer = getMBeanServer(languageCode, countryCode);

      AttributeList attributes = new AttributeList();

      // If names or values are null, or their counts differ, an empty AttributeList is still sent
      // to the server, and nothing is set.
      if ((attributeNames != null) && (attributeValues != null) && (attributeNames.length == attributeValues.length)) {
        for (int i = 0; i < attributeNames.length; i++) {
          Attribute attribute = new Attribute(attributeNames[i], ObjectBeanUtil.getObjectFromComplexObjectBean(attributeValues[i]));
          if(soapAdapterLogger.isLoggable(Level.FINE))
            soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("ATTRIBUTE_NAME_VALUE", attribute.getName(), String.valueOf(attribute.getValue())));
          attributes.add(attribute);
        }
      }

      // setAttributes returns only the attributes that were actually set, which can be fewer than
      // requested.
      AttributeList attrList = mbeanServer.setAttributes(new ObjectName(objectName), attributes);
      
      // results are only mapped back when the returned list has one entry per requested attribute
      ComplexObjectBean[] attrBeans = null;
      
      // Results are mapped by position: with three names requested and only two attributes set,
      // the sizes differ and null is returned. Each bean holds the whole returned Attribute under
      // the requested name, not just its value.
      if(attrList != null && attributeNames != null && attrList.size() == attributeNames.length) {
        attrBeans = new ComplexObjectBean[attrList.size()];
        for(int i=0;i<attrList.size();i++) {
          Object attr = attrList.get(i);
          attrBeans[i] = ObjectBeanUtil.getComplexObjectBeanFromObject(attributeNames[i], attr);
        }
      }
      
      return attrBeans;
      
    } catch (Throwable t) {
      throw new Exception(t);
    } finally {
      closeConnection();
    }
  }

  public ComplexObjectBean getAttribute(String objectName, String attributeName, String languageCode, String countryCode) throws Exception {
    if(soapAdapterLogger.isLoggable(Level.FINE))
      soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("EXECUTING_METHOD_ATTRIBUTE_NAME", "GETATTRIBUTE", objectName, attributeName));
    try {
      mbeanServer = getMBeanServer(languageCode, countryCode);
      // The raw attribute value is wrapped in a bean that carries the requested attribute name.
      Object attr = mbeanServer.getAttribute(new ObjectName(objectName), attributeName);
      return ObjectBeanUtil.getComplexObjectBeanFromObject(attributeName, attr);
    } catch (Throwable t) {
      throw new Exception(t);
    } finally {
      closeConnection();
    }
  }

  public ComplexObjectBean[] getAttributes(String objectName, String[] attributeNames, String languageCode, String countryCode) throws Exception {
    if(soapAdapterLogger.isLoggable(Level.FINE))
      soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("EXECUTING_METHOD_OBJECT_NAME","GETATTRIBUTES", objectName));
    try {
      mbeanServer = getMBeanServer(languageCode, countryCode);
      
      // A null or empty returned list yields a null result rather than an empty array.
      AttributeList attrList = mbeanServer.getAttributes(new ObjectName(objectName), attributeNames);

      ComplexObjectBean[] attributes = null;
      if(attrList != null && attrList.size() > 0){
          attributes = new ComplexObjectBean[attrList.size()];
        
        for(int i=0;i<attrList.size();i++) {
          Attribute attr = (Attribute)attrList.get(i);
          // Each bean takes the name reported by the returned Attribute, so the order and contents
          // follow the server's list rather than attributeNames.
          attributes[i] = ObjectBeanUtil.getComplexObjectBeanFromObject(attr.getName(), attr.getValue());
          if(soapAdapterLogger.isLoggable(Level.FINE))
            soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("ATTRIBUTE_NAME_VALUE",attr.getName(),String.valueOf(attr.getValue())));
        }
      }

      return attributes;
    } catch (Throwable t) {
      throw new Exception(t);
    } finally {
      closeConnection();
    }
  }

  /**
   * Asks the DMS aggregation MBean for table names filtered by the given contexts and returns them
   * as one bean named "tableNames".
   */
  public ComplexObjectBean getDMSTableNames(ObjectBeanProperties[] contexts, String languageCode, String countryCode) throws Exception {
    if (soapAdapterLogger.isLoggable(Level.FINE)) {
      soapAdapterLogger.log(Level.FINE,msgHelper.getLocalizedMessage("EXECUTING_METHOD","GETDMSTABLENAMES"));
    }
    try {
      mbeanServer = getMBeanServer(languageCode, countryCode);
      // This three-argument form builds the name "system:type=AggreMBean", the MBean that the
      // three DMS operations target.
      ObjectName name = new ObjectName("system", "type", "AggreMBean");
      Object[] arguments = new Object[1];
      arguments[0] = ObjectBeanUtil.convertObjectBeanPropertiesToNamedValue(contexts);

      // The signature string must match the NamedValue[] produced by
      // convertObjectBeanPropertiesToNamedValue, or the server cannot select the getTableNames
      // operation.
      String[] tableNames = (String[]) mbeanServer.invoke(name, "getTableNames", arguments, new String[] { "[Loracle.dms.jmx.NamedValue;" });

      if (soapAdapterLogger.isLoggable(Level.FINE)) {
        soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("PRINTING_DMS_TABLE_NAMES"));
        for (int i=0; i< tableNames.length;i++) {
          soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("PRINTING_DMS_TABLE_NAMES_SUBK",String.valueOf(i),tableNames[i].toString()));
        }
      }

      return ObjectBeanUtil.getComplexObjectBeanFromObject("tableNames",tableNames);
    } catch (Throwable t) {
      throw new Exception(t);
    } finally {
      closeConnection();
    }
  }

  /**
   * Fetches one DMS table through getTables, passing the table name, the value filters and the
   * contexts, and converts the first returned table into rows.
   */
  public ObjectBeanRow[] getDMSTable(String tableName,
                                     ObjectBeanProperties[] values,
                                     ObjectBeanProperties[] contexts,
                                     String languageCode,
                                     String countryCode) throws Exception {
    
    if (soapAdapterLogger.isLoggable(Level.FINE)) {
      soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("EXECUTING_METHOD" , "GETDMSTABLE"));
    }
    
    try {
      mbeanServer = getMBeanServer(languageCode, countryCode);
      ObjectName name = new ObjectName("system", "type", "AggreMBean");
      Object[] arguments = new Object[3];
      // The table name is sent as a one-element array because the getTables operation takes a
      // String[] as its first parameter.
      arguments[0] = new String[] { tableName };
      
       
      NamedValue[] nameValues = ObjectBeanUtil.convertObjectBeanPropertiesToNamedValue(values);
      arguments[1] = nameValues;      

      arguments[2] = ObjectBeanUtil.convertObjectBeanPropertiesToNamedValue(contexts);

      // One descriptor per entry of arguments, in the same order: table names, then values, then
      // contexts.
      String[] signature = new String[] { "[Ljava.lang.String;", "[Loracle.dms.jmx.NamedValue;","[Loracle.dms.jmx.NamedValue;"};
      
      
      if (nameValues != null) {
        for (int i=0; i<nameValues.length;i++) {
        NamedValue nameValue = (NamedValue)nameValues[i];
        if (soapAdapterLogger.isLoggable(Level.FINE)) {
          soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("NAMED_VALUE_SUBK", String.valueOf(i), nameValue.getName(), nameValue.getValue().toString()));
        }
        }
      }


      Table[] tables = (Table[]) mbeanServer.invoke(name, "getTables", arguments, signature);

      if (soapAdapterLogger.isLoggable(Level.FINE)) {
        soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("PRINTING_DMS_TABLE"));
        for (int i=0; i<tables.length; i++) {
          soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("PRINTING_DMS_TABLE_SUBK", String.valueOf(i),tables[i].toString()));
        }
      }

      // Only the first table is converted, so tableName is expected to select a result; an empty
      // result array fails here and is wrapped like any other error.
      return ObjectBeanUtil.convertDMSTableToObjectBeanRowArray(tables[0]);
    } catch (Throwable t) {
      throw new Exception(t);
    } finally {
      closeConnection();
    }
  }

  /**
   * Same flow as getDMSTable, except that the adml string is sent as a leading parameter and the
   * queryTables operation is called.
   */
  public ObjectBeanRow[] queryDMSTable(String adml,
                                       String tableName,
                                       ObjectBeanProperties[] values,
                                       ObjectBeanProperties[] contexts,
                                       String languageCode, String countryCode) throws Exception {
    if(soapAdapterLogger.isLoggable(Level.FINE))
      soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("EXECUTING_METHOD", "QUERYDMSTABLE"));
    try {
      mbeanServer = getMBeanServer(languageCode, countryCode);
      ObjectName name = new ObjectName("system", "type", "AggreMBean");
      Object[] arguments = new Object[4];
      arguments[0] = adml;
      arguments[1] = new String[] { tableName };
      arguments[2] = ObjectBeanUtil.convertObjectBeanPropertiesToNamedValue(values);
      arguments[3] = ObjectBeanUtil.convertObjectBeanPropertiesToNamedValue(contexts);

      // Four descriptors matching the four arguments; the first is a plain String, not an array.
      String[] signature = new String[] { "java.lang.String", "[Ljava.lang.String;", "[Loracle.dms.jmx.NamedValue;","[Loracle.dms.jmx.NamedValue;"};

      Table[] tables = (Table[]) mbeanServer.invoke(name, "queryTables", arguments, signature);

      if(soapAdapterLogger.isLoggable(Level.FINE)) {
        soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("PRINTING_DMS_TABLE"));
        for (int i=0; i<tables.length; i++) {
          soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("PRINTING_DMS_TABLE_SUBK" , String.valueOf(i) , tables[i].toString()));
        }
      }

      return ObjectBeanUtil.convertDMSTableToObjectBeanRowArray(tables[0]);
    } catch (Throwable t) {
      throw new Exception(t);
    } finally {
      closeConnection();
    }
  }

  /**
   * Reads the MBean's "stats" attribute as a J2EE Stats object and returns the named statistic
   * converted to a StatisticBean inside a ComplexObjectBean.
   */
  public ComplexObjectBean getStatistic(String objectName, String statName, String languageCode, String countryCode) throws Exception {
    if(soapAdapterLogger.isLoggable(Level.FINE))
      soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("EXECUTING_METHOD_STATISTIC_NAME", "GETSTATISTIC",objectName,statName));
    try {
      mbeanServer = getMBeanServer(languageCode, countryCode);
      Stats stats = (Stats) mbeanServer.getAttribute(new ObjectName(objectName), "stats");
      if (stats == null) {
        // Thrown inside the try, so the caller receives it wrapped once more by the catch below,
        // with this message on the cause.
        throw new Exception("There are no statistics defined for ObjectName=" + objectName);
      }

      Statistic stat = stats.getStatistic(statName);
      StatisticBean statBean = ObjectBeanUtil.getStatisticBean(stat);

      return ObjectBeanUtil.getComplexObjectBeanFromObject(statName, statBean);
    } catch (Throwable t) {
      throw new Exception(t);
    } finally {
      closeConnection();    
    }
  }

  /**
   * Returns the requested statistics of one MBean, or every statistic when statNames is null or
   * empty.
   */
  public ComplexObjectBean[] getStatistics(String objectName, String[] statNames, String languageCode, String countryCode) throws Exception {
    if(soapAdapterLogger.isLoggable(Level.FINE))
      soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("EXECUTING_METHOD_OBJECT_NAME", "GETSTATISTICS",objectName));
    try {
      mbeanServer = getMBeanServer(languageCode, countryCode);
      Stats stats = (Stats) mbeanServer.getAttribute(new ObjectName(objectName), "stats");
      if (stats == null) {
        throw new Exception("There are no statistics defined for ObjectName=" + objectName);
      }

      ComplexObjectBean[] statistics = null;
      if (statNames != null && statNames.length > 0) {
        if(soapAdapterLogger.isLoggable(Level.FINE))
          soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("NUMBER_OF_STATS_DEFINED",String.valueOf(statNames.length)));
        Vector statisticsFound = new Vector();

        // Unknown names are skipped, so the result can be shorter than the request: asking for
        // "A", "B", "C" when only A and C exist yields two beans, A then C.
        for (int i = 0; i < statNames.length; i++) {
          Statistic stat = stats.getStatistic((String)statNames[i]);
          if (stat != null) {
            StatisticBean statBean = ObjectBeanUtil.getStatisticBean(stat);
            statisticsFound.addElement(ObjectBeanUtil.getComplexObjectBeanFromObject((String)statNames[i], statBean));
          }
        }

        statistics = new ComplexObjectBean[statisticsFound.size()];
        statisticsFound.copyInto(statistics);
      } else {//go get all of them
        if(soapAdapterLogger.isLoggable(Level.FINE))
          soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("STATS_NAMES_NULL_OR_EMPTY"));
        // If the Stats object reports no statistics array, the method returns null instead of an
        // empty array.
        Statistic[] allStatistics = stats.getStatistics();
        if (allStatistics != null) {
          statistics= new ComplexObjectBean[allStatistics.length];
          for (int i = 0; i < allStatistics.length; i++) {
            StatisticBean statBean = ObjectBeanUtil.getStatisticBean(allStatistics[i]);
            statistics[i] = ObjectBeanUtil.getComplexObjectBeanFromObject(allStatistics[i].getName(), statBean);
          }
        }
      }

      return statistics;
    } catch (Throwable t) {
      throw new Exception(t);
    } finally {
      closeConnection();
    }
  }

  /**
   * Builds one row per MBean matching the pattern, each named by the MBean's canonical name and
   * holding that MBean's statistics as its columns.
   */
  public ObjectBeanRow[] getStatisticsTable(String objNamePattern, String[] statNames, String languageCode, String countryCode) throws Exception {
    if(soapAdapterLogger.isLoggable(Level.FINE))
      soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("EXECUTING_METHOD_OBJECT_NAME", "GETSTATISTICSTABLE",objNamePattern));
    try {
      ObjectBeanRow[] statsTable = null;

      // getObjectNames unsets the locale in its own finally, which is why getMBeanServer is called
      // again before the loop.
      String[] objectNames = getObjectNames(objNamePattern, null, languageCode, countryCode);

      // No match, including an empty match set, yields null rather than an empty table.
      if (objectNames != null && objectNames.length > 0) {
        mbeanServer = getMBeanServer(languageCode, countryCode);
        Vector rows = new Vector();

        if(soapAdapterLogger.isLoggable(Level.FINE))
          soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("NUMBER_OF_OBJECTNAMES_THAT_MATCH", String.valueOf(objectNames.length)));

        for (int i = 0; i < objectNames.length; i++) {
          ObjectBeanRow thisRow = new ObjectBeanRow();
          if(soapAdapterLogger.isLoggable(Level.FINE))
            soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("GETTING_STATS",objectNames[i]));
          thisRow.setName((String)objectNames[i]);
          // The row type is the ObjectBeanRow class name itself, not the type of the MBean.
          thisRow.setType(thisRow.getClass().getName());
          // A failure for any one MBean, such as one with no "stats" attribute, aborts the whole
          // table. The error reaches the caller wrapped once more by the catch below.
          thisRow.setColumn(getStatistics(objectNames[i], statNames, languageCode, countryCode));
          rows.add(thisRow);
        }

        statsTable = new ObjectBeanRow[rows.size()];
        rows.copyInto(statsTable);
      }

      return statsTable;
    } catch (Throwable t) {
      throw new Exception(t);
    } finally {
      closeConnection();
    }
  }

  /**
   * Same row-building flow as getStatisticsTable, but each row's columns come from getAttributes
   * for the given attribute names.
   */
  public ObjectBeanRow[] getAttributesTable(String objNamePattern, String[] attributeNames, String languageCode, String countryCode) throws Exception {
    if(soapAdapterLogger.isLoggable(Level.FINE))
      soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("EXECUTING_METHOD_OBJECT_NAME", "GETATTRIBUTESTABLE",objNamePattern));
    try {
      ObjectBeanRow[] attrTable = null;

      String[] objectNames = getObjectNames(objNamePattern, null, languageCode, countryCode);

      if (objectNames != null && objectNames.length > 0) {
        mbeanServer = getMBeanServer(languageCode, countryCode);
        Vector rows = new Vector();

        if(soapAdapterLogger.isLoggable(Level.FINE))
          soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("NUMBER_OF_OBJECTNAMES_THAT_MATCH", String.valueOf(objectNames.length)));

        for (int i = 0; i < objectNames.length; i++) {
          ObjectBeanRow thisRow = new ObjectBeanRow();
          if(soapAdapterLogger.isLoggable(Level.FINE))
            soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("GETTING_ATTRIBUTES", objectNames[i]));
          thisRow.setName((String)objectNames[i]);
          thisRow.setType(thisRow.getClass().getName());
          // A matched MBean with none of the requested attributes gets a null column array instead
          // of failing.
          thisRow.setColumn(getAttributes(objectNames[i], attributeNames, languageCode, countryCode));
          rows.add(thisRow);
        }

        attrTable = new ObjectBeanRow[rows.size()];
        rows.copyInto(attrTable);
      }

      return attrTable;
    } catch (Throwable t) {
      throw new Exception(t);
    } finally {
      closeConnection();
    }
  }

  /**
   * Calls invoke on every MBean matching the pattern with the same arguments and signature, giving
   * one row per MBean whose single column is that call's result.
   */
  public ObjectBeanRow[] bulkInvoke(String objNamePattern, String operationName, ComplexObjectBean[] arguments, String[] signature, String languageCode, String countryCode) throws Exception {
    if(soapAdapterLogger.isLoggable(Level.FINE))
      soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("EXECUTING_METHOD_OBJECT_NAME", "BULKINVOKE",objNamePattern));
    try {
      ObjectBeanRow[] invokeTable = null;

      String[] objectNames = getObjectNames(objNamePattern, null, languageCode, countryCode);

      if (objectNames != null && objectNames.length > 0) {
        mbeanServer = getMBeanServer(languageCode, countryCode);
        Vector rows = new Vector();
        
        if(soapAdapterLogger.isLoggable(Level.FINE))      
          soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("NUMBER_OF_OBJECTNAMES_THAT_MATCH", String.valueOf(objectNames.length)));

        for (int i=0; i<objectNames.length; i++) {
          ObjectBeanRow thisRow = new ObjectBeanRow();
          if(soapAdapterLogger.isLoggable(Level.FINE))
            soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("CALLING_BULK_INVOKE",operationName,objectNames[i]));
          thisRow.setName((String)objectNames[i]);
          thisRow.setType(thisRow.getClass().getName());
          // invoke rebuilds the parameter array on each call, so the primitive-array conversion
          // never changes the shared arguments array between rows.
          thisRow.setColumn(new ComplexObjectBean[]{invoke(objectNames[i], operationName, arguments, signature, languageCode, countryCode)});
          rows.add(thisRow);
        }

        invokeTable = new ObjectBeanRow[rows.size()];
        rows.copyInto(invokeTable);
      }

      return invokeTable;
    } catch (Throwable t) {
      throw new Exception(t);
    } finally {
      closeConnection();
    }
  }

  /**
   * Has no try/finally of its own; getObjectNames does the locale handling and error wrapping and
   * returns an array of canonical names, which is wrapped under the name "queryNames".
   */
  public ComplexObjectBean queryNames(String objectName, String queryExp, String languageCode, String countryCode) throws Exception {
    if(soapAdapterLogger.isLoggable(Level.FINE))
      soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("EXECUTING_METHOD_OBJECT_QUERY", "QUERYNAMES",objectName,queryExp));

    return ObjectBeanUtil.getComplexObjectBeanFromObject("queryNames",getObjectNames(objectName, queryExp, languageCode, countryCode));
  }
  
  /**
   * Returns a bean named "isRegistered" that holds a Boolean.
   */
  public ComplexObjectBean isRegistered(String objectName, String languageCode, String countryCode) throws Exception {
    if(soapAdapterLogger.isLoggable(Level.FINE))
      soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("EXECUTING_METHOD_OBJECT_NAME", "ISREGISTERED",objectName));

      try {
        mbeanServer = getMBeanServer(languageCode, countryCode);
        Boolean result = new Boolean(false);
        // A null name yields false without consulting the server, although the locale is still set
        // and then unset.
        if(objectName != null) {
          boolean mbeanIsRegistered = mbeanServer.isRegistered(new ObjectName(objectName));
          if(mbeanIsRegistered)
            result = new Boolean(true);
        }

        return ObjectBeanUtil.getComplexObjectBeanFromObject("isRegistered", result);
      } catch(Throwable t) {
        throw new Exception(t);
      } finally {
        closeConnection();
      }
  }

  /**
   * Resolves a name pattern, optionally filtered by a second pattern, into canonical name strings.
   * A null objectName asks the server for all MBeans.
   */
  private String[] getObjectNames(String objectName, String queryExp, String languageCode, String countryCode) throws Exception {    
    String[] objectNames = null;

    ObjectName objectName_ = null;
    ObjectName queryExp_ = null;

    // Both patterns are parsed before the try, so a malformed pattern throws its own exception
    // unwrapped, before any locale is set.
    if(objectName != null) {
      objectName_ = new ObjectName(objectName);
    }

    if(queryExp != null) {
      queryExp_ = new ObjectName(queryExp);
    }

    try {
      mbeanServer = getMBeanServer(languageCode, countryCode);

      // The second pattern is passed as the query argument, so a returned name must satisfy it as
      // well as the first pattern.
      Set setOfObjectNames = mbeanServer.queryNames(objectName_, queryExp_);

      if (setOfObjectNames != null) {
        Iterator it = setOfObjectNames.iterator();

        objectNames = new String[setOfObjectNames.size()];

        for (int i = 0; i < setOfObjectNames.size(); i++) {
          // Canonical names list the key properties in lexical order, so callers get a stable
          // spelling of each name. The array follows the set's iteration order.
          objectNames[i] = ((ObjectName)it.next()).getCanonicalName();
        }
      }

      return objectNames;
    } catch(Throwable t) {
      throw new Exception(t);
    } finally {
      closeConnection();
    }
  }

}
