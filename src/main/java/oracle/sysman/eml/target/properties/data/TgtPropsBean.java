package oracle.sysman.eml.target.properties.data;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import oracle.sysman.eml.target.properties.PropertiesException;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class TgtPropsBean
{
  /**
   * Constructor to create a bean for a specific target
   * @param targetName the target name
   * @param targetType the target type
   * @param connection database connection to use
   * @throws SQLException
   * @throws PropertiesException 
   */
  public TgtPropsBean(String targetName, String targetType,
                      Connection connection)
                        throws SQLException, PropertiesException
  {
    m_tgtName = targetName;
    m_tgtType = targetType;
    
    refreshFromDB(connection);
  }
  
  /**
   * Retrieve (or refresh) properties data in this bean from the database
   * @param connection database connection to use
   * @throws SQLException
   * @throws PropertiesException 
   */
  public void refreshFromDB(Connection connection)
                              throws SQLException, PropertiesException
  {
    PreparedStatement pStmt = null;
    
    // prepare statement to get target guid
    pStmt = connection.prepareStatement(GET_TARGET_GUID);
    pStmt.setString(1, m_tgtName);
    pStmt.setString(2, m_tgtType);
    ResultSet result = pStmt.executeQuery();
    while (result.next())
    {
      m_tgtGuid = result.getString(1);
    }
    JDBCUtil.close(pStmt, result);
    
    if(m_tgtGuid == null){
      throw new PropertiesException("EXCPT_INVALID_TGT");
    }
    
    // instantiate properties map
    HashMap newProperties = new HashMap();

    // prepare statement to get properties
    pStmt = connection.prepareStatement(RETRIEVE_PROPERTIES);
    pStmt.setString(1, m_tgtGuid);
    result = pStmt.executeQuery();
    while (result.next())
    {
      int i = 1;
      Property prop = new Property();
      prop.m_propName = result.getString(i++);
      prop.m_propType = result.getString(i++);
      prop.m_propValue = result.getString(i++);
      prop.m_displayName = result.getString(i++);
      prop.m_displayNlsId = result.getString(i++);
      prop.m_required = (result.getInt(i++) != 0);
      prop.m_credential = (result.getInt(i++) != 0);
      prop.m_defaultVal = result.getString(i++);
      prop.m_computed = (result.getInt(i++) != 0);
      prop.m_readOnly = (result.getInt(i++) != 0);
      prop.m_hidden = (result.getInt(i++) != 0);
      prop.m_system = (result.getInt(i++) != 0);
      prop.m_allVer = (result.getInt(i++) != 0);
      newProperties.put(getPropertyKey(prop.m_propName, prop.m_propType), prop);
    }
    JDBCUtil.close(pStmt, result);
    
    m_properties = newProperties;
  }
  
  /**
   * Commit changes made to properties data in this object
   * back to the database
   * @param connection the database connection to use
   * @throws SQLException
   */
  void saveToDB(Connection connection)
                  throws SQLException
  {
    // Note that no commit actions are taken in here

    // INSERT statement to create new properties
    PreparedStatement iStmt = connection.prepareStatement(INSERT_PROPERTY);
    
    // UPDATE statement to update existing properties
    PreparedStatement uStmt = 
          connection.prepareStatement(UPDATE_PROPERTY);    
    

    // Update values of existing properties that have changed
    Iterator iter = m_modifiedProps.iterator();
    while (iter.hasNext())
    {
      Property prop = (Property)m_properties.get((String)iter.next());
      
      // update, if non-existent then insert
      uStmt.setString(1, prop.m_propValue);
      uStmt.setString(2, m_tgtGuid);
      uStmt.setString(3, prop.m_propName);
      uStmt.setString(4, prop.m_propType);
      int count = uStmt.executeUpdate();
      
      if(count == 0){
        iStmt.setString(1, m_tgtGuid);
        iStmt.setString(2, prop.m_propName);
        iStmt.setString(3, prop.m_propType);
        iStmt.setString(4, prop.m_propValue);
        iStmt.execute();
      }
    }
    JDBCUtil.close(iStmt);
    JDBCUtil.close(uStmt);
  }
  
  /**
   * @param propertyName
   * @param propertyType
   * @return property with the given name/type
   */
  public Property getPropertyCopy(String propertyName, String propertyType)
  {
    Property prop = getProperty(propertyName, propertyType);
    return (Property)prop.clone(); // to discourage modification in-place
  }	
  
  /**
   * @param iterKey key obtained from the property iterator
   * @return property with the given key
   */
  public Property getPropertyCopyFromIterator(String iterKey)
  {
    Property prop = (Property)m_properties.get(iterKey);
    return (Property)prop.clone(); // to discourage modification in-place
  }	
  
  /**
   * @return iterator for properties in this array
   */
  public Iterator getPropIterator()
  {
    return m_properties.keySet().iterator();
  }
  
  /**
   * @param prop
   * @throws PropertiesException
   */
  public void setProperty(Property prop) throws PropertiesException {
        // ensure property already exists
        if (getProperty(prop.m_propName, prop.m_propType) == null)
          throw new PropertiesException("EXCPT_INEXISTENT_PROP", new String[]{prop.m_propName, prop.m_propType});
        // remember the property as modified so it is saved later
        String propKey = getPropertyKey( prop.m_propName, prop.m_propType );
        m_modifiedProps.add(propKey);
        m_properties.put(propKey, prop);
  }
  
  /**
   * Return a key for this property.
   * @param aPropName
   * @param aPropType
   * @return the key of the property in the properties map
   */
  private String getPropertyKey( String aPropName, String aPropType ){
      return (aPropName + SEPARATOR + aPropType);    
  }
    
  /**
   * Retrieve the master copy of the specified property
   * @param propertyName
   * @param propertyType
   * @return Property object
   */
  private Property getProperty(String propertyName, String propertyType){
      return (Property)m_properties.get(getPropertyKey(propertyName, propertyType));
  }
    
  // attributes
  private String m_tgtName;
  private String m_tgtType;
  private String m_tgtGuid;
  private Set m_modifiedProps = new HashSet();
  private HashMap m_properties;
  private String SEPARATOR = "PROP_SEP";
  
  private static final Category m_log = Category.getInstance(TgtPropsBean.class);
  
  // SQL Statements
  // Statement to get target guid
  private static final String GET_TARGET_GUID =
      "SELECT target_guid "+
      "  FROM mgmt_targets "+
      " WHERE target_name = ? "+
      "   AND target_type = ? ";
  
  private static final String RETRIEVE_PROPERTIES =
        "WITH def AS " + 
        "  ( SELECT tgt.target_guid, defs.* " +
        "      FROM mgmt_targets tgt, mgmt_target_prop_defs defs " +
        "     WHERE tgt.target_guid = HEXTORAW(?) " +
        "       AND defs.target_type = tgt.target_type " +
        "       AND defs.type_meta_ver = tgt.type_meta_ver " +
        "  ) " +
        "SELECT def.property_name, def.property_type, props.property_value, " +
        "       def.property_display_name, def.property_display_nlsid, " +
        "       def.required_flag, def.credential_flag, def.default_value, " +
        "       def.computed_flag, def.read_only_flag, def.hidden_flag, " +
        "       def.system_flag, def.all_versions " +
        "  FROM mgmt_target_properties props, def " +
        " WHERE props.property_name (+) = def.property_name " +
        "   AND props.property_type (+) = def.property_type " +
        "   AND props.target_guid   (+) = def.target_guid ";
  
  private static final String UPDATE_PROPERTY =
    "UPDATE mgmt_target_properties " +
    "   SET property_value = ? "+
    " WHERE target_guid = ? "+
    "  AND property_name = ? "+
    "   AND property_type = ? ";
  
  private static final String INSERT_PROPERTY =
    "INSERT INTO mgmt_target_properties(target_guid, property_name, " +
    "            property_type, property_value) VALUES(?, ?, ?, ?)"; 
}
