package oracle.sysman.eml.ecm.track.cc.data.persistence;

import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.util.EcmUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * This class contains mapping of the tags of subcomponents, schema of tables, etc. of HC.
 *  
 */
public class SchemaMapping
{

    public static String HC_SYSTEM_SUMMARY_TABLE_NAME = "MGMT_HC_SYSTEM_SUMMARY";
    public static String HC_HARDWARE_MASTER_TABLE_NAME = "MGMT_HC_HARDWARE_MASTER";
    public static String HC_CPU_DETAILS_TABLE_NAME = "MGMT_HC_CPU_DETAILS";
    public static String HC_IOCARD_DETAILS_TABLE_NAME = "MGMT_HC_IOCARD_DETAILS";
    public static String HC_NIC_DETAILS_TABLE_NAME = "MGMT_HC_NIC_DETAILS";    
    public static String HC_OS_SUMMARY_TABLE_NAME = "MGMT_HC_OS_SUMMARY";
    public static String HC_OS_PROPERTIES_TABLE_NAME = "MGMT_HC_OS_PROPERTIES";
    public static String HC_FS_MOUNT_DETAILS_TABLE_NAME = "MGMT_HC_FS_MOUNT_DETAILS";
    public static String HC_OS_COMPONENTS_TABLE_NAME = "MGMT_HC_OS_COMPONENTS";
    public static String HC_VENDOR_SOFTWARE_SUMMARY_TABLE_NAME = "MGMT_HC_VENDOR_SW_SUMMARY";
    public static String HC_VENDOR_SOFTWARE_COMPONENTS_TABLE_NAME = "MGMT_HC_VENDOR_SW_COMPONENTS";

    public static final String DB_TO_XML_PROCEDURE_NAME          = "db2XML";    

    public static final String HARDWARE_COMPONENT_TAG = "HARDWARE";
    public static final String OS_COMPONENT_TAG = "OS_SOFTWARE";    
    
    public static String VENDOR_SOFTWARE_TAG = "VENDOR_SOFTWARE";
    public static String VENDOR_SOFTWARE_COMPONENT_TAG = "VENDOR_COMPONENT";
    
    public static String SNAPSHOT_ID_COLUMN_NAME = "SNAPSHOT_GUID";
    public static String VENDOR_SOFTWARE_ID_COLUMN_NAME = "VENDOR_SOFTWARE_GUID";
    
    public static int TABLE_NAME = 0;
    public static int COLUMN_NAME = 1;
    public static int COLUMN_DATA_TYPE = 2;
    
    public static int SUBCOMPONENT_TAG_NAME = 0;
    public static int TAG_NAME = 1;

    public static int DETAIL_TABLE_NAME_INDEX = 0;
    public static int DETAIL_TABLE_FORIEGN_KEY_COL_INDEX = 1;    
    public static int MASTER_TABLE_NAME_INDEX = 2;
    public static int MASTER_TABLE_FORIEGN_KEY_COL_INDEX = 3;    

    public static int GENERATED_ID_COLUMN_NAME_INDEX = 1;
    public static int GENERATED_ID_COLUMN_SEQUENCE_INFO_INDEX = 2;    

    
    public final static String SEPARATOR   = "^";    
    
    public static String ROW_TAG = "ROW";
    
    public final static String SUBCOMPONENT_TAG = "SUBCOMPONENT";
        
    /**
     * All warnings from the lookups below go to the HC persistence category.
     */
    private static final Category s_logger = Category.getInstance(PersistenceUtil.EML_TRACK_HC_PERSISTENCE_LOGGER_CATEGORY_NAME);

    private static Hashtable _xmlTagToTableColumnMapping = new Hashtable();
    private static Hashtable _tableColumnToXmlTagMapping = new Hashtable();
    private static Hashtable _subcomponentToTableMapping = new Hashtable();
    private static Hashtable _componentTablePrimaryKeyColumnListMapping = new Hashtable();
    private static Hashtable _orderOfComponentsMapping = new Hashtable();
    private static Hashtable _listOfAllTagsPerSubcomponent = new Hashtable();

    // Array used to Store Column Name And it's Corresponding Value
    public static final int GENERATED_COLUMN_NAME_INDEX = 0;
    public static final int GENERATED_COLUMN_VALUE_INDEX = 1;

    // Data Types used.
    public static final String STRING = "12";
    public static final String NUMBER = "2";   
    public static final String DATE = "91";   
    public static final String RAW = "-2";   

    // mapping from component to it's list of tables for purging.
    private static String _componentToTableListMappingArray[][] = {{HARDWARE_COMPONENT_TAG, HC_SYSTEM_SUMMARY_TABLE_NAME, SNAPSHOT_ID_COLUMN_NAME},
                                                                    {HARDWARE_COMPONENT_TAG, HC_HARDWARE_MASTER_TABLE_NAME, SNAPSHOT_ID_COLUMN_NAME},
                                                                    {HARDWARE_COMPONENT_TAG, HC_CPU_DETAILS_TABLE_NAME, SNAPSHOT_ID_COLUMN_NAME},
                                                                    {HARDWARE_COMPONENT_TAG, HC_IOCARD_DETAILS_TABLE_NAME, SNAPSHOT_ID_COLUMN_NAME},
                                                                    {HARDWARE_COMPONENT_TAG, HC_NIC_DETAILS_TABLE_NAME, SNAPSHOT_ID_COLUMN_NAME},
                                                                    {OS_COMPONENT_TAG, HC_OS_SUMMARY_TABLE_NAME, SNAPSHOT_ID_COLUMN_NAME},
                                                                    {OS_COMPONENT_TAG, HC_OS_COMPONENTS_TABLE_NAME, SNAPSHOT_ID_COLUMN_NAME},
                                                                    {OS_COMPONENT_TAG, HC_OS_PROPERTIES_TABLE_NAME, SNAPSHOT_ID_COLUMN_NAME},
                                                                    {OS_COMPONENT_TAG, HC_FS_MOUNT_DETAILS_TABLE_NAME, SNAPSHOT_ID_COLUMN_NAME},
                                                                    {VENDOR_SOFTWARE_TAG, HC_VENDOR_SOFTWARE_SUMMARY_TABLE_NAME, VENDOR_SOFTWARE_ID_COLUMN_NAME},
                                                                    {VENDOR_SOFTWARE_TAG, HC_VENDOR_SOFTWARE_COMPONENTS_TABLE_NAME, VENDOR_SOFTWARE_ID_COLUMN_NAME}                                                                        
                                                                    };
    // mapping from the table name -to- the order by clause. 
    // this is needed for the tables which do not have a primary key column and we 
    // need to specify the order by clause for retrieving the primary key values.
    private static final String _orderByClauseForPrimaryKeyRetrievalArray[][] = {{HC_VENDOR_SOFTWARE_SUMMARY_TABLE_NAME, "order by vendor_name, name, version, installation_date, installed_location "},
                                                                                    {HC_VENDOR_SOFTWARE_COMPONENTS_TABLE_NAME, "order by type, name, version"}    
                                                                                };

    // mapping from the detail table -to- the foriegn key of the master table            
    private static final String _detailTableForeignKeyMappingArray[][] = {{HC_VENDOR_SOFTWARE_COMPONENTS_TABLE_NAME, VENDOR_SOFTWARE_ID_COLUMN_NAME,
                                                                                    HC_VENDOR_SOFTWARE_SUMMARY_TABLE_NAME, VENDOR_SOFTWARE_ID_COLUMN_NAME}
                                                                                };                                                                                    

    // mapping from the table -to- its generated id column and the expression generating it
    private static final String _generatedIDsMappingArray[][] = {{HC_VENDOR_SOFTWARE_SUMMARY_TABLE_NAME, VENDOR_SOFTWARE_ID_COLUMN_NAME, "SYS_GUID()"}};            

    // the order of these sub components plays an R.I key role.
    // Any subcomponent needs to be added here.
    private static final String _schemaMappingArray[][] = 
    {
    // Table Mapping for System Summary
       {"SYSTEM_SUMMARY", "HOSTNAME", HC_SYSTEM_SUMMARY_TABLE_NAME, "HOSTNAME", STRING},
       {"SYSTEM_SUMMARY", "DOMAIN", HC_SYSTEM_SUMMARY_TABLE_NAME, "DOMAIN", STRING},
       {"SYSTEM_SUMMARY", "CC_PARTNER_INFO", HC_SYSTEM_SUMMARY_TABLE_NAME, "CC_PARTNER_INFO", STRING},   
       {"SYSTEM_SUMMARY", "CC_SOFTWARE_VERSION", HC_SYSTEM_SUMMARY_TABLE_NAME, "CC_SOFTWARE_VERSION", STRING},   
       {"SYSTEM_SUMMARY", "CC_SOFTWARE_BUILD_DATE", HC_SYSTEM_SUMMARY_TABLE_NAME, "CC_SOFTWARE_BUILD_DATE", DATE},   
    // Table Mapping for Hardware details
       {"HARDWARE_DETAILS", "SYSTEM_CONFIGURATION", HC_HARDWARE_MASTER_TABLE_NAME, "SYSTEM_CONFIG", STRING},
       {"HARDWARE_DETAILS", "CLOCK_FREQUENCY_IN_MHZ", HC_HARDWARE_MASTER_TABLE_NAME, "CLOCK_FREQ_IN_MHZ", NUMBER},
       {"HARDWARE_DETAILS", "MEMORY_SIZE_IN_MB", HC_HARDWARE_MASTER_TABLE_NAME, "MEMORY_SIZE_IN_MB", NUMBER},
       {"HARDWARE_DETAILS", "TOTAL_LOCAL_DISK_SPACE_IN_GB", HC_HARDWARE_MASTER_TABLE_NAME, "LOCAL_DISK_SPACE_IN_GB", NUMBER},
       {"HARDWARE_DETAILS", "HARDWARE_PROVIDER", HC_HARDWARE_MASTER_TABLE_NAME, "VENDOR_NAME", STRING},
       {"HARDWARE_DETAILS", "MACHINE_ARCHITECTURE", HC_HARDWARE_MASTER_TABLE_NAME, "MACHINE_ARCHITECTURE", STRING},
       {"HARDWARE_DETAILS", "NUMBER_OF_CPUS", HC_HARDWARE_MASTER_TABLE_NAME, "CPU_COUNT", NUMBER},
       {"HARDWARE_DETAILS", "NUMBER_OF_CPU_BOARDS", HC_HARDWARE_MASTER_TABLE_NAME, "CPU_BOARD_COUNT", NUMBER},
       {"HARDWARE_DETAILS", "NUMBER_OF_IO_DEVICES", HC_HARDWARE_MASTER_TABLE_NAME, "IOCARD_COUNT", NUMBER},
       {"HARDWARE_DETAILS", "NUMBER_OF_POWER_SUPPLIES", HC_HARDWARE_MASTER_TABLE_NAME, "POWER_SUPPLY_COUNT", NUMBER},
       {"HARDWARE_DETAILS", "NUMBER_OF_FANS", HC_HARDWARE_MASTER_TABLE_NAME, "FAN_COUNT", NUMBER},
    // Table Mapping for CPU
       {"CPU", "CPU_SPEED_IN_MHZ", HC_CPU_DETAILS_TABLE_NAME, "FREQ_IN_MHZ", NUMBER},
       {"CPU", "VENDOR", HC_CPU_DETAILS_TABLE_NAME, "VENDOR_NAME", STRING},
       {"CPU", "CPU_IMPLEMENTATION", HC_CPU_DETAILS_TABLE_NAME, "IMPL", STRING},
       {"CPU", "ECACHE_IN_MB", HC_CPU_DETAILS_TABLE_NAME, "ECACHE_IN_MB", NUMBER},
       {"CPU", "REVISION", HC_CPU_DETAILS_TABLE_NAME, "REVISION", STRING},
       {"CPU", "MASK", HC_CPU_DETAILS_TABLE_NAME, "MASK", STRING},
    // Table Mapping for IO device
       {"IO_DEVICES", "BUS_TYPE", HC_IOCARD_DETAILS_TABLE_NAME, "BUS", STRING},
       {"IO_DEVICES", "VENDOR", HC_IOCARD_DETAILS_TABLE_NAME, "VENDOR_NAME", STRING},
       {"IO_DEVICES", "FREQUENCY_IN_MHZ", HC_IOCARD_DETAILS_TABLE_NAME, "FREQ_IN_MHZ", NUMBER},
       {"IO_DEVICES", "NAME", HC_IOCARD_DETAILS_TABLE_NAME, "NAME", STRING},
       {"IO_DEVICES", "REVISION", HC_IOCARD_DETAILS_TABLE_NAME, "REVISION", STRING},
    // Table Mapping for Network Interface Card (NIC)
       {"NETWORK_INTERFACE_CARD", "NAME", HC_NIC_DETAILS_TABLE_NAME, "NAME", STRING},
       {"NETWORK_INTERFACE_CARD", "FLAGS", HC_NIC_DETAILS_TABLE_NAME, "FLAGS", STRING},
       {"NETWORK_INTERFACE_CARD", "MAX_TRANSFER_UNIT", HC_NIC_DETAILS_TABLE_NAME, "MAX_TRANSFER_UNIT", NUMBER},
       {"NETWORK_INTERFACE_CARD", "INET_ADDRESS", HC_NIC_DETAILS_TABLE_NAME, "INET_ADDRESS", STRING},
       {"NETWORK_INTERFACE_CARD", "MASK", HC_NIC_DETAILS_TABLE_NAME, "MASK", STRING},
       {"NETWORK_INTERFACE_CARD", "BROADCAST_ADDRESS", HC_NIC_DETAILS_TABLE_NAME, "BROADCAST_ADDRESS", STRING},
       {"NETWORK_INTERFACE_CARD", "MAC_ADDRESS", HC_NIC_DETAILS_TABLE_NAME, "MAC_ADDRESS", STRING},
       {"NETWORK_INTERFACE_CARD", "HOSTNAME_ALIASES", HC_NIC_DETAILS_TABLE_NAME, "HOSTNAME_ALIASES", STRING},
    // Table Mapping for OS Summary
       {"OS_SUMMARY", "OS", HC_OS_SUMMARY_TABLE_NAME, "NAME", STRING},
       {"OS_SUMMARY", "OS_VENDOR", HC_OS_SUMMARY_TABLE_NAME, "VENDOR_NAME", STRING},
       {"OS_SUMMARY", "OS_BASE_VERSION", HC_OS_SUMMARY_TABLE_NAME, "BASE_VERSION", STRING},
       {"OS_SUMMARY", "OS_DISTRIBUTOR_VERSION", HC_OS_SUMMARY_TABLE_NAME, "DISTRIBUTOR_VERSION", STRING},
       {"OS_SUMMARY", "OS_UPDATE_LEVEL", HC_OS_SUMMARY_TABLE_NAME, "UPDATE_LEVEL", STRING},
       {"OS_SUMMARY", "OS_MAX_SWAP_SPACE_IN_MB", HC_OS_SUMMARY_TABLE_NAME, "MAX_SWAP_SPACE_IN_MB", NUMBER},
       {"OS_SUMMARY", "OS_ADDRESS_LENGTH_IN_BITS", HC_OS_SUMMARY_TABLE_NAME, "ADDRESS_LENGTH_IN_BITS", STRING},
    // Table Mapping for OS Property
       {"OS_PROPERTY", "TYPE", HC_OS_PROPERTIES_TABLE_NAME, "TYPE", STRING},
       {"OS_PROPERTY", "NAME", HC_OS_PROPERTIES_TABLE_NAME, "NAME", STRING},
       {"OS_PROPERTY", "VALUE", HC_OS_PROPERTIES_TABLE_NAME, "VALUE", STRING},
    // Table Mapping for OS Component   
       {"OS_COMPONENT", "NAME", HC_OS_COMPONENTS_TABLE_NAME, "NAME", STRING},
       {"OS_COMPONENT", "DESCRIPTION", HC_OS_COMPONENTS_TABLE_NAME, "DESCRIPTION", STRING},
       {"OS_COMPONENT", "TYPE", HC_OS_COMPONENTS_TABLE_NAME, "TYPE", STRING},
       {"OS_COMPONENT", "VERSION", HC_OS_COMPONENTS_TABLE_NAME, "VERSION", STRING},
       {"OS_COMPONENT", "INSTALLATION_DATE", HC_OS_COMPONENTS_TABLE_NAME, "INSTALLATION_DATE", DATE},
       
    // Table Mapping for File System          
       {"FILE_SYSTEM", "RESOURCE_NAME", HC_FS_MOUNT_DETAILS_TABLE_NAME, "RESOURCE_NAME", STRING},
       {"FILE_SYSTEM", "MOUNT_LOCATION", HC_FS_MOUNT_DETAILS_TABLE_NAME, "MOUNT_LOCATION", STRING},
       {"FILE_SYSTEM", "TYPE", HC_FS_MOUNT_DETAILS_TABLE_NAME, "TYPE", STRING},
       {"FILE_SYSTEM", "MOUNT_OPTIONS", HC_FS_MOUNT_DETAILS_TABLE_NAME, "MOUNT_OPTIONS", STRING},
    // Table Mapping for Vendor Software Summary       
       {"VENDOR_SOFTWARE_SUMMARY", "VENDOR_NAME", HC_VENDOR_SOFTWARE_SUMMARY_TABLE_NAME, "VENDOR_NAME", STRING},
       {"VENDOR_SOFTWARE_SUMMARY", "VENDOR_SOFTWARE_NAME", HC_VENDOR_SOFTWARE_SUMMARY_TABLE_NAME, "NAME", STRING},
       {"VENDOR_SOFTWARE_SUMMARY", "VENDOR_SOFTWARE_VERSION", HC_VENDOR_SOFTWARE_SUMMARY_TABLE_NAME, "VERSION", STRING},
       {"VENDOR_SOFTWARE_SUMMARY", "VENDOR_SOFTWARE_DESCRIPTION", HC_VENDOR_SOFTWARE_SUMMARY_TABLE_NAME, "DESCRIPTION", STRING},
       {"VENDOR_SOFTWARE_SUMMARY", "VENDOR_SOFTWARE_SPECIFIC_INFORMATION", HC_VENDOR_SOFTWARE_SUMMARY_TABLE_NAME, "VENDOR_SOFTWARE_SPECIFIC_INFO", STRING},
       {"VENDOR_SOFTWARE_SUMMARY", "VENDOR_SOFTWARE_LOCATION", HC_VENDOR_SOFTWARE_SUMMARY_TABLE_NAME, "INSTALLED_LOCATION", STRING},
       {"VENDOR_SOFTWARE_SUMMARY", "VENDOR_SOFTWARE_INSTALLATION_DATE", HC_VENDOR_SOFTWARE_SUMMARY_TABLE_NAME, "INSTALLATION_DATE", DATE},
    // Table Mapping for Vendor Software Components           
       {"VENDOR_COMPONENT", "NAME", HC_VENDOR_SOFTWARE_COMPONENTS_TABLE_NAME, "NAME", STRING},
       {"VENDOR_COMPONENT", "TYPE", HC_VENDOR_SOFTWARE_COMPONENTS_TABLE_NAME, "TYPE", STRING},
       {"VENDOR_COMPONENT", "VERSION", HC_VENDOR_SOFTWARE_COMPONENTS_TABLE_NAME, "VERSION", STRING},
       {"VENDOR_COMPONENT", "DESCRIPTION", HC_VENDOR_SOFTWARE_COMPONENTS_TABLE_NAME, "DESCRIPTION", STRING},
       {"VENDOR_COMPONENT", "INSTALLATION_DATE", HC_VENDOR_SOFTWARE_COMPONENTS_TABLE_NAME, "INSTALLATION_DATE", DATE},

       };

    /**
     * Builds every lookup table once, at class load, from _schemaMappingArray. Each row there is
     * {subcomponent tag, tag, table, column, data type}, and all keys are stored exactly as
     * written in the arrays, which are upper case.
     */
    static
    {
        // init the maps.
        for (int i = 0; i < _schemaMappingArray.length; i++)
        {
            String subcomponentName = _schemaMappingArray[i][0];
            String tableName = _schemaMappingArray[i][2];
            // List Of All Tags Per Component
            // and it's composite key including it's components name.
            Vector tagsOfSubcomponent = (Vector) _listOfAllTagsPerSubcomponent.get(subcomponentName);
            if (tagsOfSubcomponent == null) 
            {
                tagsOfSubcomponent = new Vector();
                _listOfAllTagsPerSubcomponent.put(subcomponentName, tagsOfSubcomponent);
            }
            // Tags are kept as "SUBCOMPONENT.TAG" in array order. For example, the CPU entry
            // becomes CPU.CPU_SPEED_IN_MHZ, CPU.VENDOR, ... CPU.MASK, and callers that need a
            // stable column order rely on this sequence.
            tagsOfSubcomponent.add(subcomponentName + "." + _schemaMappingArray[i][1]);
            // Mapping from the tag name to column name.    
            String tagToColumnValues[] = new String[3];
            tagToColumnValues[TABLE_NAME] = _schemaMappingArray[i][2];
            tagToColumnValues[COLUMN_NAME] = _schemaMappingArray[i][3];
            tagToColumnValues[COLUMN_DATA_TYPE] = _schemaMappingArray[i][4];
            // The key has the form "SUBCOMPONENT.TAG", so "CPU.VENDOR" maps to
            // {MGMT_HC_CPU_DETAILS, VENDOR_NAME, "12"}. The same tag name under different
            // subcomponents, such as VENDOR under CPU and IO_DEVICES, stays distinct only because
            // of the prefix.
            _xmlTagToTableColumnMapping.put(_schemaMappingArray[i][0] + "." + _schemaMappingArray[i][1],
                                           tagToColumnValues);
            // Mapping from the column name to tag name.
            String colToTagValues[] = new String[3];
            // The reverse entry uses SUBCOMPONENT_TAG_NAME (0) and TAG_NAME (1), and reuses
            // COLUMN_DATA_TYPE (2) for the type, so the index constants of both arrays must not
            // collide.
            colToTagValues[SUBCOMPONENT_TAG_NAME] = _schemaMappingArray[i][0];
            colToTagValues[TAG_NAME] = _schemaMappingArray[i][1];
            colToTagValues[COLUMN_DATA_TYPE] = _schemaMappingArray[i][4];
            // The key has the form "TABLE.COLUMN", so "MGMT_HC_CPU_DETAILS.VENDOR_NAME" maps back
            // to {CPU, VENDOR, "12"}. Two rows with the same table and column would silently
            // overwrite each other here.
            _tableColumnToXmlTagMapping.put(_schemaMappingArray[i][2] + "." + _schemaMappingArray[i][3],
                                            colToTagValues);
            // This runs once per row, so the last row of a subcomponent wins. The lookup stays
            // correct only while every row of one subcomponent names the same table.
            _subcomponentToTableMapping.put(subcomponentName, _schemaMappingArray[i][2]);                                
        }
        
        // Order Of the components for the generated ids.
        String prevSubcomponentName = "";
        String subcomponentName = "";
        int orderOfComponents = 0;
        for (int i = 0; i < _schemaMappingArray.length ; i++)
        {
            subcomponentName = _schemaMappingArray[i][0];
            // A new number is assigned only when the subcomponent changes from the previous row.
            // This is why the array order is the insertion order, and why a master such as
            // VENDOR_SOFTWARE_SUMMARY must come before its detail VENDOR_COMPONENT.
            if (!subcomponentName.equals(prevSubcomponentName))
            {                
                String tableName = null;
                tableName = getTableNameFromSubcomponentName(subcomponentName);
                // The name comes from the same array the first loop indexed, so the lookup is not
                // expected to miss. The check only keeps a miss from consuming an order number.
                if (tableName != null)
                {
                  _orderOfComponentsMapping.put(orderOfComponents+"", tableName);
                  orderOfComponents++;
                  prevSubcomponentName = subcomponentName;
                }
            }
        }

        // component to table list mapping for primary keys
        for (int i = 0; i < _componentToTableListMappingArray.length; i++)
        {
          // Maps each table to the key column used to select its rows: SNAPSHOT_GUID for hardware
          // and OS tables, VENDOR_SOFTWARE_GUID for vendor software tables.
          _componentTablePrimaryKeyColumnListMapping.put(_componentToTableListMappingArray[i][1], _componentToTableListMappingArray[i][2]);
        }
        

    }

    /**
     * Returns true if the subcomponent is known else returns false.
     *
     *@param subcomponentName Name of the subcomponent
     *@return returns boolean value. True indicates the subcomponent is known else false.
     */    
    static boolean isKnownSubcomponent(String subcomponentName)
    {
        boolean result = true;
        // The lookup upper-cases the name, so matching is case-insensitive. A null name throws
        // NullPointerException rather than returning false.
        String tableName = getTableNameFromSubcomponentName(subcomponentName);
        if (tableName == null)
        {
            // The level check skips loading the resource bundle and formatting the message when
            // WARN is disabled.
            if (s_logger.isEnabledFor(Priority.WARN))
            {
                String[] msgArg = new String[1];
                msgArg[0] = subcomponentName;
                String msg = CommonUtility.getHCResourceBundle(null).getString("WARN_INVALID_SUBCOMPONENT_TAG");
                msg = EcmUtil.formatMessage(msg, msgArg);
                s_logger.warn(msg);
            }
            result = false; // Unknown component tag will not be handled
        }
        return result;
    }
    
    /**
     * Returns true if the tag is known else returns false.
     *
     *@param tagName Name of the tag.
     *@return returns boolean value. True indicates the tag is known else false.
     */    
    static boolean isKnownTag(String tagName)
    {
        boolean result = true;
        // The argument must already be the composite "SUBCOMPONENT.TAG" form. A bare tag such as
        // "VENDOR" is reported as unknown.
        Object columnInfo = _xmlTagToTableColumnMapping.get(tagName.toUpperCase());

        if (columnInfo == null)
        {
            if (s_logger.isEnabledFor(Priority.WARN))
            {
                String[] msgArg = new String[1];
                msgArg[0] = tagName;
                String msg = CommonUtility.getHCResourceBundle(null).getString("WARN_INVALID_TAG_NAME");
                msg = EcmUtil.formatMessage(msg, msgArg);
                s_logger.warn(msg);
            }
            // Callers are expected to skip the tag on false. getColumnName and getColumnDataType
            // have no such guard and fail on an unknown tag.
            result = false; // Unknown tag names will not be handled
        }
        return result;
    }

    /**
     * returns list of all component related tables.
     *
     *@param componentTag xml tag of the component.
     *@return Vector of names of the table.
     */    
    static Vector getListOfDBTablesOfComponent(String componentTag)
    {
      // Comparison is case-insensitive. An unknown component tag yields an empty Vector, not null.
      Vector listOfTables = new Vector();
      for (int i = 0; i < _componentToTableListMappingArray.length; i++)
      {
         if (_componentToTableListMappingArray[i][0].equalsIgnoreCase(componentTag))
           listOfTables.add(_componentToTableListMappingArray[i][1]);
      }
      return listOfTables;
    }

    /**
     * Returns table name of the subcomponent
     *
     *@param subcomponentName Name of the subcomponent.
     *@return table name of the subcomponent
     */    
    static String getTableNameFromSubcomponentName(String subcomponentName)
    {
        // Returns null for an unknown subcomponent. The static block and isKnownSubcomponent
        // depend on that null.
        String tableName = (String) _subcomponentToTableMapping.get(subcomponentName.toUpperCase());
        return tableName;
    }

    
    /**
     * Returns xml tag name corresponding to the column name.
     *
     *@param columnName Name of the column 
     *@return xml tag name corresponding to the column name.
     */    
    static String getTagNameFromColumnName(String columnName)
    {
        // Expects the composite "TABLE.COLUMN" form. Returns null when the pair is not mapped.
        String tagName[] = (String[]) _tableColumnToXmlTagMapping.get(columnName.toUpperCase());
        String name = null;
        if (tagName != null)
            name = tagName[TAG_NAME];
        return name;
    }    
    
    /**
     * Returns subcomponent tag name corresponding to the column name.
     *
     *@param columnName Name of the column 
     *@return subcomponentName Name of the subcomponent    
     */        
    static String getSubcomponentNameFromColumnName(String columnName)
    {
        // Expects the same "TABLE.COLUMN" form as getTagNameFromColumnName, and returns null when
        // the pair is unknown.
        String subcomponentTagName[] = (String[]) _tableColumnToXmlTagMapping.get(columnName.toUpperCase());
        String name = null;
        if (subcomponentTagName != null)
            name = subcomponentTagName[SUBCOMPONENT_TAG_NAME];
        return name;
    }
    
    /**
     * Returns the data type of the column
     *
     *@param tagName Name of the xml tag.
     *@return data type
     */    
    static String getColumnDataType(String tagName)
    {
        // Throws NullPointerException for a tag missing from the map, so check it with isKnownTag
        // first. The result is one of STRING, NUMBER, DATE or RAW.
        return ((String[]) _xmlTagToTableColumnMapping.get(tagName.toUpperCase()))[COLUMN_DATA_TYPE];
    }    
    
    /**
     * Returns the column name
     *
     *@param tagName Name of the xml tag.
     *@return Name of the column.
     */    
    static String getColumnName(String tagName)
    {
        // Same precondition as getColumnDataType: the "SUBCOMPONENT.TAG" key must exist in the
        // map.
        return ((String[]) _xmlTagToTableColumnMapping.get(tagName.toUpperCase()))[COLUMN_NAME];
    }    
    
    /**
     * Returns order by clause for order by specification to retrieve the primary key
     *
     *@param tableName Name of the table.
     *@return order by clause
     */    
    static String getOrderByClauseForPrimaryKeyRetrieval(String tableName)
    {
        // Returns "" for tables without an entry, so the result can be appended to a query
        // unchanged. Only the two vendor software tables have an order by clause.
        String result = "";
        for (int i = 0; i < _orderByClauseForPrimaryKeyRetrievalArray.length ; i++)
        {
            if (tableName.equalsIgnoreCase(_orderByClauseForPrimaryKeyRetrievalArray[i][0])) {
                result = _orderByClauseForPrimaryKeyRetrievalArray[i][1];
                break;
            }
        }
        return result;
    }    
    
    /**
     * Returns the name of the primary key column
     *
     *@param tableName Name of the table.
     *@return Name of the primary key column
     */    
    static String getPrimaryKeyColumn(String tableName)
    {
         // Returns null for a table not listed in _componentToTableListMappingArray.
         return (String)(_componentTablePrimaryKeyColumnListMapping.get(tableName.toUpperCase()));    
    }    
    
    
    /**
     * returns list of generated ID set for the table.
     *
     *@param tableName name of the table
     *@return Vector of generated ID set.
     */    
    static Vector getGeneratedIDInfoList(String tableName)
    {
        // All other tables yield an empty Vector.
        Vector result = new Vector();
        for (int i = 0; i < _generatedIDsMappingArray.length; i++)
        {
            if (tableName.equalsIgnoreCase(_generatedIDsMappingArray[i][0]))
            {
                String generatedIDInfo[] = new String[2];
                // Each element is {column, expression}. For MGMT_HC_VENDOR_SW_SUMMARY this is
                // {VENDOR_SOFTWARE_GUID, "SYS_GUID()"}, an expression the database evaluates, not
                // a literal value.
                generatedIDInfo[0] = _generatedIDsMappingArray[i][GENERATED_ID_COLUMN_NAME_INDEX];
                generatedIDInfo[1] = _generatedIDsMappingArray[i][GENERATED_ID_COLUMN_SEQUENCE_INFO_INDEX];
                result.add(generatedIDInfo);
            }    
        }
        
        return result;
    }    
        
    /**
     * returns list of foriegn keys of the detail table
     *
     *@param tableName name of the detail table.
     *@return list of foriegn keys where the first element of the array is the foriegn key of the detail table, the 
     *second element is the name of the master table and the third element is the corresponding key column
     *of that master table.
     */    
    static Vector getDetailTableForeignKeys(String tableName)
    {
        Vector result = new Vector();
        for (int i = 0; i < _detailTableForeignKeyMappingArray.length; i++)
        {
            if (tableName.equalsIgnoreCase(_detailTableForeignKeyMappingArray[i][DETAIL_TABLE_NAME_INDEX]))
            {
                // Each element is {detail key column, master table, master key column}. For
                // MGMT_HC_VENDOR_SW_COMPONENTS this is {VENDOR_SOFTWARE_GUID,
                // MGMT_HC_VENDOR_SW_SUMMARY, VENDOR_SOFTWARE_GUID}.
                String foreignKeyInfo[] = new String[3];
                foreignKeyInfo[0] = _detailTableForeignKeyMappingArray[i][DETAIL_TABLE_FORIEGN_KEY_COL_INDEX];
                foreignKeyInfo[1] = _detailTableForeignKeyMappingArray[i][MASTER_TABLE_NAME_INDEX];                
                foreignKeyInfo[2] = _detailTableForeignKeyMappingArray[i][MASTER_TABLE_FORIEGN_KEY_COL_INDEX];
                result.add(foreignKeyInfo);
            }    
        }
        
        return result;
    }        
        

    /**
     * Number of subcomponents in Insertion order.
     *@return Number of subcomponents in Insertion order.
     */        
    static int getTotalNumberOfSubcomponents()
    {
        // Counts distinct subcomponents, 11 for the current array, not rows. Valid orders for
        // getTableNameAsPerInsertionOrder are 0 to this value minus 1.
        return _orderOfComponentsMapping.size();
    }
        
    /**
     * Returns Table Name as per insertion order.
     * @param order Order of subcomponent in insertion order.
     * @return tableName Name of table as per insertion order.
     */            
    static String getTableNameAsPerInsertionOrder(int order)
    {
        // Keys were stored as decimal strings. Any order outside the range returns null.
        String orderStr = order + "";
        return (String) _orderOfComponentsMapping.get(orderStr);
    }
    
    /**
     * Returns List of Tags for the subcomponent in order.
     * @param subcomponentName Name of subcomponent
     * @return Ordered List of all tags for the subcomponent
     */    
    static Vector getOrderedListOfAllTagsForSubcomponent(String subcomponentName)
    {
        // Lookup is by the exact key, which is upper case as written in the array. Returns null
        // for an unknown name.
        return (Vector) _listOfAllTagsPerSubcomponent.get(subcomponentName);
    }
    
    /**
     * Is it a master detail case
     * @param tableName Name of the table.
     * @return boolean true if the table name is master table, else false
     */    
    static boolean isMasterDetailCase(String tableName)
    {
        boolean result = false;
        for (int i = 0; i < _detailTableForeignKeyMappingArray.length; i++)
        {
            // Tests the master column of the foreign key rows. Only MGMT_HC_VENDOR_SW_SUMMARY
            // currently returns true; a detail table returns false.
            if (tableName.equalsIgnoreCase(_detailTableForeignKeyMappingArray[i][MASTER_TABLE_NAME_INDEX]))
            {
                result = true;
                break;
            }    
        }
        
        return result;
    }    

}
