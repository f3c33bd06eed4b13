package oracle.sysman.emSDK.testMetadata;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

import org.apache.log4j.Category;

/**
 * TEST_PROPERTY
 */
public class TestProperty implements Comparable
{
  private String propertyName = null;
  private String groupName = null;
  /**
   * Integer.MAX_VALUE stands for a display order that was never set.
   */
  private int displayOrder = Integer.MAX_VALUE;
  private String displayName = null;
  private String displayID = null;
  private int propertyType = UNKNOWN;
  private Object defaultValue = null;
  private Number maxValue = null;
  private Number minValue = null;
  private boolean hidden = false;
  private boolean encrypt = false;
  private boolean password = false;
  private boolean variesPerBeacon = false;
  private String tipText = null;
  private String tipTextNLSID = null;
  private String validator = null;
  private Object validatorObj = null;
  private boolean mutable = true;
  private ArrayList choices = new ArrayList(8);
  private ArrayList levels = new ArrayList(4);
  private HashMap qualifiers = new HashMap();

  // INDICIES to the getAttributes() of the STRUCT
  private static final int propertyName_INDEX = 0;
  private static final int groupName_INDEX = 1;
  private static final int displayOrder_INDEX = 2;
  private static final int displayName_INDEX = 3;
  private static final int displayID_INDEX = 4;
  private static final int propertyType_INDEX = 5;
  private static final int defaultNumericValue_INDEX = 6;
  private static final int defaultStringValue_INDEX = 7;
  private static final int maxValue_INDEX = 8;
  private static final int minValue_INDEX = 9;
  private static final int hidden_INDEX = 10;
  private static final int encrypt_INDEX = 11;
  private static final int password_INDEX = 12;
  private static final int variesPerBeacon_INDEX = 13;
  private static final int tipText_INDEX = 14;
  private static final int tipTextNLSID_INDEX = 15;
  private static final int validator_INDEX = 16;

  private static final String Y = "Y";
  private static final String NAME_VALUE_PAIR_QUALIFIER_NAME = "NameValuePair";

  private static final Category m_log = Category.getInstance("console.csm.target");

  /**
   * This cache of validator instances is keyed by class name and shared by all instances. It is
   * accessed only inside the synchronized getValidator.
   */
  private static HashMap validators = new HashMap();

  /** An undetermined property type. This indicates that the property type has not yet been set */
  public static final int UNKNOWN = 0;

  /** An rdbms <code>string</code> property type */
  public static final int STRING = 1;

  /** An rdbms <code>int</code> property type */
  public static final int INT = 2;

  /** An rdbms <code>real</code> property type */
  public static final int DOUBLE = 3;


  /**
   * Set/clear the mutability of this object. Optionally recursively set this
   * state on the child objects.
   * @param mutable
   * @param cascade
   */
  void setMutability(boolean mutable, boolean cascade)
  {
    // With cascade, every choice, level and qualifier gets the same mutability flag as this
    // object.
    this.mutable = mutable;
    if (cascade)
    {
      Iterator it = choices.iterator();
      while (it.hasNext())
      {
        ((TestPropertyChoice)it.next()).setMutability(mutable);
      }
      it = levels.iterator();
      while (it.hasNext())
      {
        ((TestPropertyLevel)it.next()).setMutability(mutable);
      }
      it = qualifiers.values().iterator();
      while (it.hasNext())
      {
        ((TestPropertyQualifier)it.next()).setMutability(mutable);
      }
    }
  }

  void checkMutability() throws TestMetadataException
  {
    if (!mutable)
    {
      // Every setter and add method calls this first, so an immutable object throws before any
      // field changes.
      throw new TestMetadataException("Object is immutable.");
    }
  }

  /**
   * Construct a TestProperty from a Mgmt_Test_Prop_Obj STRUCT.
   * @param struct
   * @throws TestMetadataException
   * @throws SQLException
   */
  void unpack(STRUCT struct) throws TestMetadataException, SQLException
  {
    // Attributes are read by position using the *_INDEX constants. The order of the setter calls
    // matters: setPropertyType must run before the default, max and min setters, because
    // checkValue throws while the type is still UNKNOWN.
    Object[] obj = struct.getAttributes();
    setPropertyName( (String)obj[propertyName_INDEX]);
    setGroupName( (String)obj[groupName_INDEX]);
    // A null display order leaves the field at Integer.MAX_VALUE.
    if (obj[displayOrder_INDEX] != null)
    {
      setDisplayOrder( ( (Number)obj[displayOrder_INDEX]).intValue());
    }
    setDisplayName( (String)obj[displayName_INDEX]);
    setDisplayID( (String)obj[displayID_INDEX]);
    // The type column is dereferenced without a null check, and setPropertyType throws unless the
    // current type is UNKNOWN. So unpack works only once, on a fresh object.
    int propertyType = ( (Number)obj[propertyType_INDEX]).intValue();
    setPropertyType(propertyType);
    // Only the slots that match the type are read; the others are ignored even when they are not
    // null.
    if (propertyType == INT || propertyType == DOUBLE)
    {
      setDefaultValue(obj[defaultNumericValue_INDEX]);
      setMaximumValue( (Number)obj[maxValue_INDEX]);
      setMinimumValue( (Number)obj[minValue_INDEX]);
    }
    else if (propertyType == STRING)
    {
      setDefaultValue(obj[defaultStringValue_INDEX]);
    }
    setHidden(Y.equals(obj[hidden_INDEX]));
    setEncrypt(Y.equals(obj[encrypt_INDEX]));
    setIsPassword(Y.equals(obj[password_INDEX]));
    setVariesPerBeacon(Y.equals(obj[variesPerBeacon_INDEX]));
    setTipText( (String)obj[tipText_INDEX]);
    setTipTextNLSID( (String)obj[tipTextNLSID_INDEX]);
    setValidatorName( (String)obj[validator_INDEX]);
  }

  /**
   * Pack up this object into a STRUCT and correlating
   * lists of child objects that can then be incorporated into an ARRAY.
   * @param choiceList
   * @param levelsOutput
   * @param qualifierList
   * @param conn
   * @return
   * @throws SQLException
   * @throws TestMetadataException
   */
  STRUCT pack(List choiceList, List levelsOutput, List qualifierList, Connection conn)
      throws SQLException, TestMetadataException
  {
    // This runs before anything is packed, so a property whose min, max or default are
    // inconsistent never reaches the database. It also throws for an UNKNOWN type.
    verifyMinMaxDefault();

    StructDescriptor desc = StructDescriptor.createDescriptor(
        "SYSMAN.MGMT_TEST_PROP_OBJ",
        conn);
    // Seventeen slots, one per *_INDEX constant from 0 to 16. The order must match the attribute
    // order of SYSMAN.MGMT_TEST_PROP_OBJ because the STRUCT is built by position.
    Object[] obj = new Object[17];
    obj[propertyName_INDEX] = getPropertyName();
    obj[groupName_INDEX] = getGroupName();
    obj[displayOrder_INDEX] = java.math.BigDecimal.valueOf(getDisplayOrder());
    obj[displayName_INDEX] = getDisplayName();
    obj[displayID_INDEX] = getDisplayID();
    obj[propertyType_INDEX] = java.math.BigDecimal.valueOf(getPropertyType());
    // The default goes into the numeric slot or the string slot depending on the type, and the
    // other slot is left null. unpack reads the same slot back, so both methods must keep this
    // split in step.
    obj[defaultNumericValue_INDEX] = (getPropertyType() == INT ||
                                      getPropertyType() == DOUBLE) ?
        getDefaultValue() : null;

    obj[defaultStringValue_INDEX] = (getPropertyType() == STRING) ?
        getDefaultValue() : null;
    // Minimum and maximum exist only for numeric types. For STRING both slots are sent as null,
    // and verifyMinMaxDefault has already rejected a STRING property that has either bound set.
    obj[maxValue_INDEX] = (getPropertyType() == INT ||
                           getPropertyType() == DOUBLE) ?
        getMaximumValue() : null;

    obj[minValue_INDEX] = (getPropertyType() == INT ||
                           getPropertyType() == DOUBLE) ?
        getMinimumValue() : null;

    // Flags are stored as "Y" or "N". unpack treats anything other than "Y", including null, as
    // false.
    obj[hidden_INDEX] = getHidden() ? Y : "N";
    obj[encrypt_INDEX] = getEncrypt() ? Y : "N";
    obj[password_INDEX] = getIsPassword() ? Y : "N";
    obj[variesPerBeacon_INDEX] = getVariesPerBeacon() ? Y : "N";
    obj[tipText_INDEX] = getTipText();
    obj[tipTextNLSID_INDEX] = getTipTextNLSID();
    obj[validator_INDEX] = getValidatorName();

    STRUCT struct = new STRUCT(desc, conn, obj);

    // Child objects are added to the caller's lists rather than returned, so one call per property
    // adds up the children of every property into shared lists. They are added in the order their
    // collections give them.
    choiceList.addAll(choices);
    levelsOutput.addAll(levels);
    qualifierList.addAll(qualifiers.values());

    return struct;
  }

  /**
   * Pack up a list of TestProperty objects into an ARRAY and correlating
   * output for child objects that can then be incorporated in to
   * an ARRAY.
   * @param listOfTestProperties
   * @param choicesOutput
   * @param levelsOutput
   * @param qualifierOutput 
   * @param conn
   * @return
   * @throws SQLException
   * @throws TestMetadataException
   */
  static ARRAY pack(List listOfTestProperties, List choicesOutput, List levelsOutput, List qualifierOutput, Connection conn)
      throws SQLException, TestMetadataException
  {
    // An empty list yields null instead of an empty ARRAY, so callers must handle null.
    if (listOfTestProperties.size() == 0)
    {
      return null;
    }
    ArrayDescriptor desc = ArrayDescriptor.createDescriptor(
        "SYSMAN.MGMT_TEST_PROP_ARR",
        conn);
    Object[] obj = new Object[listOfTestProperties.size()];
    Iterator it = listOfTestProperties.iterator();
    // The iterator is advanced exactly obj.length times, so the list must not change size while it
    // is being packed.
    for (int i = 0; i < obj.length; i++)
    {
      obj[i] = ((TestProperty)it.next()).pack(choicesOutput, levelsOutput, qualifierOutput, conn);
    }
    return new ARRAY(desc, conn, obj);
  }

  private void verifyMinMaxDefault() throws TestMetadataException
  {
    // This checks min <= default <= max for whichever values are present, and any null bound is
    // skipped. For example, min 1, default 5, max 3 fails with "Default is greater than Max". The
    // getters return Integer or Double converted by resolveValue, so the casts match the type.
    switch (propertyType)
    {
      case INT:
        Integer min = (Integer)getMinimumValue();
        Integer max = (Integer)getMaximumValue();
        Integer def = (Integer)getDefaultValue();
        if (min != null && max != null && min.compareTo(max) > 0)
        {
          throw new TestMetadataException("Min is greater than Max");
        }
        if (min != null && def != null && min.compareTo(def) > 0)
        {
          throw new TestMetadataException("Min is greater than Default");
        }
        if (def != null && max != null && def.compareTo(max) > 0)
        {
          throw new TestMetadataException("Default is greater than Max");
        }
        break;
      case DOUBLE:
        Double minDouble = (Double)getMinimumValue();
        Double maxDouble = (Double)getMaximumValue();
        Double defDouble = (Double)getDefaultValue();
        if (minDouble != null && maxDouble != null &&
            minDouble.compareTo(maxDouble) > 0)
        {
          throw new TestMetadataException("Min is greater than Max");
        }
        if (minDouble != null && defDouble != null &&
            minDouble.compareTo(defDouble) > 0)
        {
          throw new TestMetadataException("Min is greater than Default");
        }
        if (defDouble != null && maxDouble != null &&
            defDouble.compareTo(maxDouble) > 0)
        {
          throw new TestMetadataException("Default is greater than Max");
        }
        break;
      case STRING:
        // A STRING default must still be a String, and a STRING property may not carry numeric
        // bounds.
        Object checkValue = getDefaultValue();
        checkValue(checkValue);
        if (minValue != null || maxValue != null)
        {
          throw new TestMetadataException("Property type does not match value");
        }
        break;
      default:
        throw new TestMetadataException("Unknown Property Type");
    }
  }

  /**
   * Add a property choice to the test property.
   * @param choice
   * @throws TestMetadataException
   */
  public void addChoice(TestPropertyChoice choice) throws
      TestMetadataException
  {
    checkMutability();
    // The choice takes this property's current name before it is stored.
    choice.setPropertyName(getPropertyName());
    choices.add(choice);
  }

  /**
   * Get the choice values. The TestPropertyChoice objects will be returned
   * in ascending order by value.
   * @return
   */
  public TestPropertyChoice[] getChoices()
  {
    // This sorts the internal list in place, so each call also reorders the stored choices.
    Collections.sort(choices);
    return (TestPropertyChoice[])
      choices.toArray(new TestPropertyChoice[choices.size()]);
  }

  /**
   * Get the property name.
   * @return
   */
  public String getPropertyName()
  {
    return propertyName;
  }

  /**
   * Get the group name
   * @return
   */
  public String getGroupName()
  {
    return groupName;
  }

  /**
   * Get the display order. The display order is local to the group name.
   * A group name of null is considered to be a group name itself.
   * @return
   */
  public int getDisplayOrder()
  {
    return displayOrder;
  }

  /**
   * Get the display name.
   * @return
   */
  public String getDisplayName()
  {
    return displayName;
  }

  /**
   * Get the display NLSID.
   * @return
   */
  public String getDisplayID()
  {
    return displayID;
  }

  /**
   * Get the property type.
   * Use the constants defined in this class as return values.
   * @return
   */
  public int getPropertyType()
  {
    return propertyType;
  }

  /**
   * Get the default value in the native Java type indicated by the propertyType
   * attribute. This value will be one of the choice values.
   * @return
   */
  public Object getDefaultValue()
  {
    return resolveValue(defaultValue);
  }

  /**
   * Get the default value as an integer. This value will be one of the
   * choice values.
   * @return
   * @throws TestMetadataException
   */
  public Integer getDefaultIntegerValue() throws TestMetadataException
  {
    // The default is converted through resolveValue, so the result is an Integer even when a
    // different Number was stored.
    if (!(propertyType == INT))
    {
      throw new TestMetadataException("This property is not an integer.");
    }
    return (Integer)resolveValue(defaultValue);
  }

  /**
   * Get the default value as a double. This value will be one of the
   * choice values.
   * @return
   * @throws TestMetadataException
   */
  public Double getDefaultDoubleValue() throws TestMetadataException
  {
   if (!(propertyType == DOUBLE) )
   {
     throw new TestMetadataException("This property is not a double.");
   }
   return (Double)resolveValue(defaultValue);
  }

  /**
   * Get the default value as a string. This value will be one of the
   * choice values.
   * @return
   * @throws TestMetadataException
   */
  public String getDefaultStringValue() throws TestMetadataException
  {
    if (propertyType != STRING)
    {
      throw new TestMetadataException("This property is not a string.");
    }
    // This returns the stored value directly. setDefaultValue has already checked that it is a
    // String or null.
    return (String)defaultValue;
  }

  /**
   * Get the maximum value. The returned value will be null if the property
   * value type does not have a maximum value.
   * @return
   * @throws TestMetadataException
   */
  public Number getMaximumValue() throws TestMetadataException
  {
    // Asking for bounds on a STRING or UNKNOWN property is an error, not a null result. Callers
    // such as print check the type first.
    if (propertyType != DOUBLE &&
        propertyType != INT)
    {
      throw new TestMetadataException("This property is not numeric.");
    }
    return (Number)resolveValue(maxValue);
  }

  /**
   * Get the minimum value. The returned value will be null if the property
   * value type does not have a minimum value.
   * @return
   * @throws TestMetadataException
   */
  public Number getMinimumValue() throws TestMetadataException
  {
    if (propertyType != DOUBLE &&
        propertyType != INT)
    {
      throw new TestMetadataException("This property is not numeric.");
    }
    return (Number)resolveValue(minValue);
  }

  /**
   * Get the qualifier value as a string.
   * @param name
   * @return
   * @throws TestMetadataException
   */
  public String getQualifierValueAsString(String name) throws TestMetadataException
  {
    TestPropertyQualifier qual =
        (TestPropertyQualifier)qualifiers.get(name);
    if (qual != null)
    {
      return qual.getValueAsString();
    }
    return null;
  }

  /**
   * Get the qualifier value as a Number. Note that if the qualifier name does
   * not exist then this method will return null but if the qualifier exists
   * and is not a numeric value then an exception will be thrown.
   * @param name
   * @return
   * @throws TestMetadataException
   */
  public Number getQualifierValueAsNumber(String name) throws TestMetadataException
  {
    TestPropertyQualifier qual =
        (TestPropertyQualifier)qualifiers.get(name);
    if (qual != null)
    {
      return qual.getValueAsNumber();
    }
    return null;
  }

  /**
   * Stored values may be any Number, for example what unpack gets from the database. This converts
   * them to the Java type of the property: Integer for INT, which drops any fraction because of
   * intValue(), and Double for DOUBLE. A BigDecimal of 7.9 on an INT property becomes Integer 7.
   * For UNKNOWN it returns null.
   */
  private Object resolveValue(Object value)
  {
    if (value == null)
    {
      return null;
    }

    switch (propertyType)
    {
      case INT:
        value = new Integer( ( (Number)value).intValue());
        break;
      case DOUBLE:
        value = new Double( ( (Number)value).doubleValue());
        break;
      case STRING:
        value = (String)value;
        break;
      default:
        return null;
    }
    return value;
  }

  /**
   * Get the hidden attribute.
   * @return
   */
  public boolean getHidden()
  {
    return hidden;
  }

  /**
   * Get the encrypt attribute. If true the value of this property
   * should be treated as a sensitive value.
   * @return
   */
  public boolean getEncrypt()
  {
    return encrypt;
  }

  /**
   * Get the password attribute. If true the value of this property is
   * a password.
   * @return
   */
  public boolean getIsPassword()
  {
    return password;
  }

  /**
   * Get the variesPerBeacon attribute. If true this property can have
   * a different value for each beacon.
   * @return
   */
  public boolean getVariesPerBeacon()
  {
    return variesPerBeacon;
  }

  /**
   * Get the load levels.
   * Note that if this value is an empty set it has been loaded by
   * all possible load levels (and presumably all appropriate optionality).
   * @return
   */
  public TestPropertyLevel[] getLevels()
  {
    TestPropertyLevel[] levelArray = new TestPropertyLevel[levels.size()];
    levelArray = (TestPropertyLevel[])levels.toArray(levelArray);
    return levelArray;
  }

  /**
   * Get the test property level for the indicated level or null if it does not exist
   * @param level
   * @return
   */
  TestPropertyLevel getLevel(String level)
  {
    Iterator it = levels.iterator();
    while(it.hasNext())
    {
    	TestPropertyLevel lev = (TestPropertyLevel)it.next();
    	if (level.equals(lev.getLevel()))
    	{
    		return lev;
    	}
    }
    return null;
  }

  /**
   * Return true if the indicated level is listed in the TestPropertyLevel list.
   * @param level
   * @return
   */
  public boolean getValidLevel(String level)
  {
    return (getLevel(level) != null);
  }

  /**
   * Return true if the indicated level is considered optional. false will be returned if the
   * level does not appear in the level list. A value of true means that the property
   * is optional and the property can have a null value when supplied at the indicated level.
   * @param level
   * @return
   */
  public boolean getIsOptional(String level)
  {
    TestPropertyLevel lev = getLevel(level);
    if (lev == null)
    {
      m_log.debug("Level Not Found: " + level);
      return false;
    }
    return lev.getOptional();
  }

  /**
   * Get the tip text.
   * @return
   */
  public String getTipText()
  {
    return tipText;
  }

  /**
   * Get the tip text NLSID.
   * @return
   */
  public String getTipTextNLSID()
  {
    return tipTextNLSID;
  }

  /**
   * Get the validator name. If no validator exists this method will return null.
   * This is the name of the validator's Java loadable class.
   */
  public String getValidatorName()
  {
    return validator;
  }

  /**
   * Get the validator object. If no validator exists this method will return null.
   */
  public Object getValidatorObject()
  {
    // The validator instance is cached on this object after the first successful lookup. If the
    // lookup returns null, it is tried again on the next call.
    if (validatorObj != null)
    {
      return validatorObj;
    }
    if (validator != null)
    {
      validatorObj = getValidator(getValidatorName());
    }
    return validatorObj;
  }

  /**
   * This is synchronized because the validator map is static and shared by every TestProperty.
   * There is one instance per class name, created through a public no-argument constructor.
   */
  private synchronized static Object getValidator(String validatorName)
  {
    if (validatorName == null)
    {
      return null;
    }
    Object pv = validators.get(validatorName);
    if (pv != null)
    {
      return pv;
    }
    try
    {
      // Any failure to load or instantiate the class is only logged, and null is returned.
      pv = Class.forName(validatorName).newInstance();
    }
    catch (Exception e)
    {
      m_log.warn("Unable to instantiate " + validatorName, e);
    }
    // A failed load stores null under the name, so the cache check above misses and the next
    // request tries again.
    validators.put(validatorName, pv);
    return pv;
  }

  /**
   * Set the property name.
   * Does a bottom up update of the property name.
   * @param property
   * @throws TestMetadataException
   */
  public void setPropertyName(String property) throws TestMetadataException
  {
    // The new name is pushed down to every choice, level and qualifier, so the children always
    // carry their parent's property name.
    checkMutability();
    propertyName = property;
    if (choices.size() > 0)
    {
      Iterator it = choices.iterator();
      while (it.hasNext())
      {
        ( (TestPropertyChoice) it.next()).setPropertyName(property);
      }
    }
    if (levels.size() > 0)
    {
      Iterator it = levels.iterator();
      while (it.hasNext())
      {
        ( (TestPropertyLevel) it.next()).setProperty(property);
      }
    }
    if (qualifiers.size() > 0)
    {
      Iterator it = qualifiers.values().iterator();
      while (it.hasNext())
      {
        ( (TestPropertyQualifier) it.next()).setPropertyName(property);
      }
    }
  }

  /**
   * Set the group name.
   * @param group
   * @throws TestMetadataException
   */
  public void setGroupName(String group) throws TestMetadataException
  {
    checkMutability();
    groupName = group;
  }

  /**
   * Set the display order,
   * @param order
   * @throws TestMetadataException
   */
  public void setDisplayOrder(int order) throws TestMetadataException
  {
    checkMutability();
    displayOrder = order;
  }

  /**
   * Set the display name.
   * @param name
   * @throws TestMetadataException
   */
  public void setDisplayName(String name) throws TestMetadataException
  {
    checkMutability();
    displayName = name;
  }

  /**
   * Set the display ID.
   * @param display
   * @throws TestMetadataException
   */
  public void setDisplayID(String display) throws TestMetadataException
  {
    checkMutability();
    displayID = display;
  }

  /**
   * Set the property type.
   * @param type
   * @throws TestMetadataException
   */
  public void setPropertyType(int type) throws TestMetadataException
  {
    checkMutability();
    // The type may be set only once, from UNKNOWN to STRING, INT or DOUBLE. Any later change, even
    // to the same value, throws.
    if (propertyType == UNKNOWN)
    {
      switch (type)
      {
        case STRING:
        case INT:
        case DOUBLE:
          propertyType = type;
          break;
        default:
          throw new TestMetadataException("Property type may not be set to: " + type);
      }
    }
    else
    {
      throw new TestMetadataException("Property type may not be changed");
    }
  }

  /**
   * Set the default value.
   * @param value
   * @throws TestMetadataException
   */
  public void setDefaultValue(Object value) throws TestMetadataException
  {
    checkMutability();
    // The type must be set first, because checkValue throws for UNKNOWN. Null is accepted and
    // clears the value.
    checkValue(value);
    defaultValue = value;
  }

  /**
   * Set the default value for a double.
   * @param value
   * @throws TestMetadataException
   */
  public void setDefaultDoubleValue(double value) throws TestMetadataException
  {
    checkMutability();
    setDefaultValue(new Double(value));
  }

  /**
   * Set the default value for an integer.
   * @param value
   * @throws TestMetadataException
   */
  public void setDefaultIntValue(int value) throws TestMetadataException
  {
    checkMutability();
    setDefaultValue(new Integer(value));
  }

  /**
   * Set the default value for a string.
   * @param value
   * @throws TestMetadataException
   */
  public void setDefaultStringValue(String value) throws TestMetadataException
  {
    checkMutability();
    setDefaultValue(value);
  }

  /**
   * Set the maximum value.
   * @param max
   * @throws TestMetadataException
   */
  public void setMaximumValue(Number max) throws TestMetadataException
  {
    checkMutability();
    // Only the Java type is checked here. The ordering of min, default and max is checked later,
    // in pack.
    checkValue(max);
    maxValue = max;
  }

  /**
   * Set the minimum value.
   * @param min
   * @throws TestMetadataException
   */
  public void setMinimumValue(Number min) throws TestMetadataException
  {
    checkMutability();
    checkValue(min);
    minValue = min;
  }

  /**
   * This accepts null for every known type, a String for STRING, and any Number for INT or DOUBLE.
   * Range is not checked.
   */
  private void checkValue(Object value) throws TestMetadataException
  {
    switch (propertyType)
    {
      case STRING:
        if (value != null && ! (value instanceof String))
        {
          throw new TestMetadataException("Property type does not match value");
        }
        break;
      case INT:
      case DOUBLE:
        if (value != null && ! (value instanceof Number))
        {
          throw new TestMetadataException("Property type does not match value");
        }
        break;
      default:
        throw new TestMetadataException("Unknown Property Type");
    }
  }

  /**
   * Set the hidden.
   * @param hidden
   * @throws TestMetadataException
   */
  public void setHidden(boolean hidden) throws TestMetadataException
  {
    checkMutability();
    this.hidden = hidden;
  }

  /**
   * Set the encrypt value. If set to true then this property represents
   * a sensitive value.
   * @param encrypt
   * @throws TestMetadataException
   */
  public void setEncrypt(boolean encrypt) throws TestMetadataException
  {
    checkMutability();
    this.encrypt = encrypt;
  }

  /**
   * Set the is password flag.
   * @param pass
   * @throws TestMetadataException
   */
  public void setIsPassword(boolean pass) throws TestMetadataException
  {
    checkMutability();
    password = pass;
  }

  /**
   * Set the variesPerBeacon flag.
   * @param varies
   * @throws TestMetadataException
   */
  public void setVariesPerBeacon(boolean varies) throws TestMetadataException
  {
    checkMutability();
    variesPerBeacon = varies;
  }

  /**
   * Set the tip text. If this value is null then it is as if there is no
   * tip text.
   * @param tipText
   * @throws TestMetadataException
   */
  public void setTipText(String tipText) throws TestMetadataException
  {
    checkMutability();
    this.tipText = tipText;
  }

  /**
   * Set the validator class name. If this value is null then it is as if there is no
   * validator.
   * @param validator
   * @throws TestMetadataException
   */
  public void setValidatorName(String validator) throws TestMetadataException
  {
    checkMutability();
    this.validator = validator;
  }

  /**
   * Set the tip text NLSID. If this value is null then it is as if there is no
   * tip text NLSID.
   * @param tipTextNLSID
   * @throws TestMetadataException
   */
  public void setTipTextNLSID(String tipTextNLSID) throws TestMetadataException
  {
    checkMutability();
    this.tipTextNLSID = tipTextNLSID;
  }

  /**
   * Add a level to the test property.
   * @param level
   * @param optional
   * @throws TestMetadataException
   */
  public void addLevel(String level, boolean optional) throws TestMetadataException
  {
    // The level takes the current property name. A later setPropertyName updates it again.
    TestPropertyLevel lev = new TestPropertyLevel();
    lev.setProperty(getPropertyName());
    lev.setLevel(level);
    lev.setOptional(optional);

    addLevel(lev);
  }

  /**
   * Add a load level
   * @param level
   * @throws TestMetadataException
   */
  void addLevel(TestPropertyLevel level) throws TestMetadataException
  {
    checkMutability();
    // Duplicate level names are not rejected. getLevel returns the first match.
    levels.add(level);
  }

  /**
   * Add a qualifier to the test property.
   * @param name
   * @param value
   * @throws TestMetadataException
   */
  public void setQualifierValue(String name, Object value) throws TestMetadataException
  {
    checkMutability();
    // A later call with the same name replaces the earlier qualifier, because the map is keyed by
    // name.
    TestPropertyQualifier qual = new TestPropertyQualifier();
    qual.setPropertyName(getPropertyName());
    qual.setName(name);
    qual.setValue(value);

    qualifiers.put(name, qual);
  }

  /**
   * Add a qualifier.
   * @param qual
   * @throws TestMetadataException
   */
  void addQualifier(TestPropertyQualifier qual) throws TestMetadataException
  {
    checkMutability();
    // The key is taken from the qualifier itself, so a qualifier with the same name replaces the
    // existing entry.
    qualifiers.put(qual.getName(), qual);
  }

  /**
   * Test the value to determine if it is valid for the property and the load level endpoint.
   * A null input value is only valid if it is a defined point for this property and
   * it is considered optional.
   * Note that it a null input value is legal only if a TestPropertyLevel object
   * exists for the point AND the TestPropertyLevel object has optional set to
   * true. If a TestPropertyLevel object does not exist then it is assumed
   * that this TestProperty should not be physically associated with the
   * indicated load level endpoint. If the input value is not null then
   * the load level endpoint will be ignored. This indicates that the test
   * property suports at least the indicated load level so only the value
   * needs to be tested for validity.
   * @param input
   * @param levelVal
   * @return
   */
  public boolean isValidValue(Object input, String levelVal) throws TestMetadataException
  {
    //check to see if it is a null. If it is then it is ok only if
    //the property is optional for the indicated load level.
    if (input == null)
    {
      // For a null input the answer is the optional flag of the first level whose name equals
      // levelVal. If no level matches, the result is false. levelVal must not be null, because
      // equals is called on it.
      boolean optional = false;
      Iterator it = levels.iterator();
      TestPropertyLevel level = null;
      while (it.hasNext())
      {
        level = (TestPropertyLevel) it.next();
        if (levelVal.equals(level.getLevel()))
        {
          return level.getOptional();
        }
      }
      //if we get here then a property level association
      //must not exist for the indicated point and it is
      //assumed to be invalid.
      if (level == null)
      {
        return false;
      }
      return optional;
    }
    // A value that is not null is checked against type, range or choices only; levelVal is
    // ignored.
    return isValidValue(input);
  }

  /**
   * Test the value to determine if it is valid for the property. For the
   * String property type an empty string is considered a valid value.
   * Note that it a null input value is legal only if a TestPropertyLevel object
   * exists AND the TestPropertyLevel object associated with the point
   * has the optional set to true. If a TestPropertyLevel object does not
   * exist then it is assumed that the TestProperty should not be physically
   * associated with the indicated attachment point. If the input value is not
   * null then the attachment point is ignored. This indicates that the
   * test property supports at least the indicated load level so only the value
   * needs to be tested for validity.
   * @param input
   * @return
   */
  public boolean isValidValue(Object input) throws TestMetadataException
  {
    // checkValue throws on a type mismatch rather than returning false, so for example a String
    // passed to an INT property throws an exception.
    checkValue(input);

    switch (propertyType)
    {
      // A STRING value must equal one of the choice values when any choices exist. With no
      // choices, any string is valid, including the empty string.
      case STRING:
        //note it is ok for the String type if an empty string
        //is supplied for the input value.
        if (input != null && choices != null && choices.size() > 0)
        {
          Iterator it = choices.iterator();
          while (it.hasNext())
          {
            TestPropertyChoice choice = (TestPropertyChoice)it.next();
            if (input.equals(choice.getChoiceValue()))
            {
              return true;
            }
          }
          return false;
        }
        break;
      case INT:
        // Bounds are inclusive. With min 1 and max 10, the values 1 and 10 pass and 11 fails. The
        // input is converted through resolveValue, so any Number is compared as an Integer.
        if ( (minValue != null) &&
            ( ( (Integer)getMinimumValue()).compareTo( (Integer)resolveValue(input)) > 0))
        {
          return false;
        }
        if ( (maxValue != null) &&
            ( ( (Integer)getMaximumValue()).compareTo( (Integer)resolveValue(input)) < 0))
        {
          return false;
        }
        break;
      case DOUBLE:
        // Bounds are inclusive, and Double.compareTo is used, so NaN counts as greater than any
        // bound.
        if ( (minValue != null) &&
            ( ( (Double)getMinimumValue()).compareTo( (Double)resolveValue(input)) > 0))
        {
          return false;
        }
        if ( (maxValue != null) &&
            ( ( (Double)getMaximumValue()).compareTo( (Double)resolveValue(input)) < 0))
        {
          return false;
        }
        break;
      default:
        throw new TestMetadataException("Unknown Property Type");
    }
    return true;
  }

  /**
   * Test the value to determine if it is valid for the property. An
   * empty string is considered to be a valid string.
   * Note that it a null input value is legal only if a TestPropertyLevel object
   * exists AND the TestPropertyLevel object associated with the point
   * has the optional set to true. If a TestPropertyLevel object does not
   * exist then it is assumed that the TestProperty should not be physically
   * associated with the indicated attachment point. If the input value is not
   * null then the attachment point is ignored. This indicates that the
   * test property supports at least the indicated load level so only the value
   * needs to be tested for validity.
   * @param input
   * @param level
   * @return
   * @throws TestMetadataException
   */
  public boolean isValidStringValue(String input, String level) throws TestMetadataException
  {
    return isValidValue(input, level);
  }

  /**
   * Test the value to determine if it is valid for the property.
   * Note that it a null input value is legal only if a TestPropertyLevel object
   * exists AND the TestPropertyLevel object associated with the point
   * has the optional set to true. If a TestPropertyLevel object does not
   * exist then it is assumed that the TestProperty should not be physically
   * associated with the indicated attachment point. If the input value is not
   * null then the attachment point is ignored. This indicates that the
   * test property supports at least the indicated load level so only the value
   * needs to be tested for validity.
   * @param input
   * @param level
   * @return
   * @throws TestMetadataException
   */
  public boolean isValidIntValue(int input, String level) throws TestMetadataException
  {
    return isValidValue(new Integer(input), level);
  }

  /**
   * Test the value to determine if it is valid for the property.
   * Note that it a null input value is legal only if a TestPropertyLevel object
   * exists AND the TestPropertyLevel object associated with the point
   * has the optional set to true. If a TestPropertyLevel object does not
   * exist then it is assumed that the TestProperty should not be physically
   * associated with the indicated attachment point. If the input value is not
   * null then the attachment point is ignored. This indicates that the
   * test property supports at least the indicated load level so only the value
   * needs to be tested for validity.
   * @param input
   * @param level
   * @return
   * @throws TestMetadataException
   */
  public boolean isValidDoubleValue(double input, String level) throws TestMetadataException
  {
    return isValidValue(new Double(input), level);
  }

  /**
   * The comparison is done on the displayOrder attribute.
   * @param obj
   * @return
   */
  public int compareTo(Object obj)
  {
    // Properties are ordered by displayOrder, compared directly so the Integer.MAX_VALUE default
    // sorts last even against a negative order.
    int other = ( (TestProperty)obj).getDisplayOrder();
    return getDisplayOrder() < other ? -1 : (getDisplayOrder() == other ? 0 : 1);
  }

  /**
   * Return true if this property is a name value pair.
   * @return
   */
  public boolean isNameValuePair()
  {
    // The property is a name-value pair only when the NameValuePair qualifier's string value
    // equals "true" exactly. If the qualifier is missing or cannot be read as a string, the result
    // is false.
    try
    {
      String nameValuePairQualifier = getQualifierValueAsString(NAME_VALUE_PAIR_QUALIFIER_NAME);
      if (nameValuePairQualifier == null)
      {
        return false;
      }
      return Boolean.TRUE.toString().equals(nameValuePairQualifier);
    }
    catch (TestMetadataException ex)
    {
      return false;
    }
  }

  /**
   * Print the object to System.out
   * @throws TestMetadataException
   */
  public void print() throws TestMetadataException
  {
    System.out.println("TestProperty");
    System.out.println("\tMutable: " + mutable);
    System.out.println("\tPropertyName: "+ getPropertyName());
    System.out.println("\tGroupName: "+ getGroupName());
    System.out.println("\tDisplayOrder: "+ getDisplayOrder());
    System.out.println("\tDisplayName: "+ getDisplayName());
    System.out.println("\tDisplayID: "+ getDisplayID());
    System.out.println("\tPropertyType: "+ getPropertyType());
    // print goes through the same getters as callers, so it shows the converted values, and the
    // bounds are shown only for numeric types because those getters throw otherwise.
    System.out.println("\tDefaultValue: "+ getDefaultValue());
    if (getPropertyType() == INT || getPropertyType() == DOUBLE)
    {
      System.out.println("\tMaxValue: "+ getMaximumValue());
      System.out.println("\tMinValue: "+ getMinimumValue());
    }
    System.out.println("\tHidden: "+ getHidden());
    System.out.println("\tIsPassword: "+ getIsPassword());
    System.out.println("\tEncrypt: "+ getEncrypt());
    System.out.println("\tVariesPerBeacon: "+ getVariesPerBeacon());
    System.out.println("\tTip Text: "+ getTipText());
    System.out.println("\tTip Text NLSID: "+ getTipTextNLSID());
    System.out.println("\tValidator: "+ getValidatorName());
    System.out.println("Choices");
    TestPropertyChoice[] members = getChoices();
    for (int i = 0; i < members.length; i++)
    {
      members[i].print();
    }
    System.out.println("Levels");
    TestPropertyLevel[] levels = getLevels();
    for (int i = 0; i < levels.length; i++)
    {
      levels[i].print();
    }
    System.out.println("Qualifiers");
    Iterator it = qualifiers.values().iterator();
    while(it.hasNext())
    {
      ( (TestQualifier) it.next()).print();
    }
  }
}
