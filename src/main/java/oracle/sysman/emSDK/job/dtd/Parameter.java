package oracle.sysman.emSDK.job.dtd;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Models an XML parameter element.  The parameter holds either a scalar
 * value or a vector of values, or is a large parameter.  Once vector values
 * have been added, the scalar value may not be set, and once the scalar
 * value is set, vector values may not be added.
 * <P>
 * Lastly, the parameter object may be tagged with a 'valueOf' attribute,
 * which is printed as an attribute of the parameter tag.  If there *is* a
 * value specified for 'valueOf', the scalar and vector mutating routines
 * will throw an exception if they are invoked.
 */
public class Parameter implements XmlPrintable, XmlParseable, Cloneable {
  public static final String TAGNAME = "param";
  private static final String ATTR_PARAM_NAME = "name";
  private static final String ATTR_PARAM_ENCRYPT = "encrypted";
  private static final String ATTR_PARAM_VALUEOF = "valueOf";
  private static final String ATTR_PARAM_LARGEPARAMREF = "largeParamRef";
  public static final int PARAM_TYPE_SCALAR = 1;
  /**
   * Vector is 0, scalar is 1 and large is 2; -1 means unset or a valueOf reference.
   */
  public static final int PARAM_TYPE_VECTOR = 0;
  public static final int PARAM_TYPE_LARGE = 2;

  private String             m_paramName = null;
  /**
   * -1 makes isScalar, isVector and isLarge all false until a value or type is assigned.
   */
  private int                m_paramType = -1;
  private boolean            m_encrypted = false;
  private String             m_scalarParamValue = null;
  private Vector             m_vectorParamValues = null;
  private String             m_valueOfParam = null;
  private boolean            m_isLargeParamRef = false;
  
/**
 * Constructor, leaving the parameter type unset.
 */
public Parameter() { }

/**
 * Constructor for a scalar parameter.
 * @param name the parameter name
 * @param value the parameter value
 */
public Parameter(String name, String value) {
  m_paramName = name;
  m_paramType = PARAM_TYPE_SCALAR;
  m_encrypted = false;
  m_scalarParamValue = value;
}

/**
 * Constructor for setting the (scalar) value of the parameter,
 * as well as establishing its encryption status.  This constructor
 * forces the entity to be scalar.
 * @param name the parameter name
 * @param value the parameter value
 * @param encrypted whether the entry is encrypted or not
 */
public Parameter(String name, String value, boolean encrypted) {
  m_paramName = name;
  m_paramType = PARAM_TYPE_SCALAR;
  m_encrypted = encrypted;
  m_scalarParamValue = value;
}

/**
 * Constructor for setting the value of a vector-based parameter.
 * @param name the parameter name
 * @param values the parameter values
 */
public Parameter(String name, String[] values) {
  // A null values array throws; an empty one gives a vector parameter with no values.
  m_paramName = name;
  m_paramType = PARAM_TYPE_VECTOR;
  m_encrypted = false;

  m_vectorParamValues = new Vector();

  for (int i = 0; i < values.length; i++)
    m_vectorParamValues.addElement(new ParameterValue(values[i]));
}

/**
 * Constructor for setting the value of a vector-based parameter, as
 * well as whether the parameter is encrypted or not.
 * @param name the parameter name
 * @param values the parameter values
 * @param encrypted whether the values are encrypted or not
 */
public Parameter(String name, String[] values, boolean encrypted) {
  m_paramName = name;
  m_paramType = PARAM_TYPE_VECTOR;
  m_encrypted = encrypted;

  m_vectorParamValues = new Vector();

  for (int i = 0; i < values.length; i++)
    m_vectorParamValues.addElement(new ParameterValue(values[i]));
}

/**
 * Copy constructor.
 * @param parameter the parameter to copy
 */
public Parameter(Parameter parameter) {
  m_paramName = parameter.getName();
  m_paramType = parameter.getParamType();
  m_encrypted = parameter.isEncrypted();

  // Only the vector's element references are copied, not the ParameterValue objects; valueOf and
  // largeParamRef are not carried over.
  if (parameter.isScalar())
    m_scalarParamValue = parameter.getScalarValue();
  else if (parameter.isVector())
    m_vectorParamValues = new Vector(parameter.getVector());
}

/**
 * Constructor for a large parameter.
 * @param name Parameter Name
 */
public Parameter(String name) {
  m_paramName = name;
  m_paramType = PARAM_TYPE_LARGE;
}

/**
 * Set the value of this parameter object to be the value of {@code paramName}
 * (i.e. to go somewhere as ${paramName}).
 * <P>
 * Once this is set, scalar and vector mutation methods will throw an exception.
 * @param paramName the parameter to be retrieved (e.g. foo will be a value of ${foo})
 */
public void setValueOfParam(String paramName) {
  // Resetting the type to -1 means earlier scalar or vector contents are kept but no longer
  // printed by printXml or returned by getVectorValues.
  m_paramType = -1;
  m_valueOfParam = paramName;
}

/**
 * Whether the parameter references a large parameter.
 * @return the largeParamRef status
 */
public boolean isLargeParamRef() {
  return m_isLargeParamRef;
}
/**
 * Retrieve the value of the parameter whose value this parameter
 * holds.
 * @return the parameter name if valueOf has been used, else null
 */
public String getValueOfParam() { return m_valueOfParam; }

/**
 * Set the scalar value of the parameter.  This is only allowed
 * if no vector values have been added, and if this parameter
 * does not have the 'valueOf' tag set.
 * @param value the value to set
 * @throws SAXException if vector values have been added, or
 *         if valueOf is set, or if the parameter is a large parameter.
 */
public void setScalarValue(String value) throws SAXException {
  // The vector check comes first, so mixing scalar and vector is reported before valueOf or the
  // large type.
  if (m_vectorParamValues != null)
    throw new SAXException("Parameter " + m_paramName + " cannot have both scalar and vector values");

  if (m_valueOfParam != null)
    throw new SAXException("If valueOf is specified, scalar/vector values cannot be specified");

  //Check large parameter
  if(m_paramType == PARAM_TYPE_LARGE)
     throw new SAXException("Parameter " + m_paramName + " is a large parameter, cannot assign scalar value");

  m_scalarParamValue = value;

  // A parameter parsed with largeParamRef="true" is typed large once its value arrives, so a
  // second scalar assignment on it is rejected by the large-type check above.
  m_paramType = m_isLargeParamRef ? PARAM_TYPE_LARGE : PARAM_TYPE_SCALAR ;
}

/**
 * Add a vector parameter value to the vector list.  This is only
 * allowed if a scalar value has not been previously set, and if
 * valueOf has not been set for this parameter.
 * @param value the value to add
 * @throws SAXException if the scalar value has been set, or
 *         if valueOf is set, or if the parameter is a large parameter.
 */
public void addVectorValue(ParameterValue value) throws SAXException {
  // vector value specified after scalar value.
  if (m_scalarParamValue != null)
    throw new SAXException("Parameter " + m_paramName + " cannot have both scalar and vector values");

  if (m_valueOfParam != null)
    throw new SAXException("If valueOf is specified, scalar/vector values cannot be specified");

  // if no vector param values create a new buffer of param values
  if (m_vectorParamValues == null)
    m_vectorParamValues = new Vector();

  //Check large parameter
  if(m_paramType == PARAM_TYPE_LARGE)
     throw new SAXException("Parameter " + m_paramName + " is a large parameter, cannot assign scalar value");

  m_vectorParamValues.addElement(value);

  m_paramType = PARAM_TYPE_VECTOR;
}

/**
 * Add a vector of parameter values.  This is only allowed
 * if a a scalar value has not been previously set, and if
 * valueOf has not been set for this parameter.
 * @param values the vector of values to add
 */
public void addVectorValue(Vector values) throws SAXException {
  // scalar and vector value can NOT co-exist.
  if (m_scalarParamValue != null)
    throw new SAXException("Parameter " + m_paramName + " cannot have both scalar and vector values");

  if (m_valueOfParam != null)
    throw new SAXException("If valueOf is specified, scalar/vector values cannot be specified");

  //Check large parameter
  if(m_paramType == PARAM_TYPE_LARGE)
     throw new SAXException("Parameter " + m_paramName + " is a large parameter, cannot assign scalar value");

  if (m_vectorParamValues == null)
    m_vectorParamValues = new Vector();

  // Elements are added without type checks; getVectorValues and printXml later cast each one to
  // ParameterValue.
  m_vectorParamValues.addAll(values);

  m_paramType = PARAM_TYPE_VECTOR;
}

/**
 * Predicates for scalar/vector entries.
 */
public boolean isScalar() { return (m_paramType == PARAM_TYPE_SCALAR); }
public boolean isVector() { return (m_paramType == PARAM_TYPE_VECTOR); }
public boolean isLarge() { return (m_paramType == PARAM_TYPE_LARGE); }

/**
 * Retrieve the underlying logical type of the stored paramete value.
 * You may have to use this to prevent throwing exceptions when calling
 * accessor methods on this class.
 * @return the param type
 */
public int getParamType() { return m_paramType; }

/**
 * Predicate to see if the parameter is encrypted or not.
 * @return the status
 */
public boolean isEncrypted() { return m_encrypted; }

/**
 * Set the encrypted status of the parameter.
 * @param encrypted true if the parameter is encrypted
 */
public void setEncrypted(String encrypted) {
  // Null leaves the current flag unchanged; any text other than "true" in any case sets it to
  // false.
  if (encrypted != null)
    m_encrypted = (new Boolean(encrypted)).booleanValue();
}

/**
 * Set the encrypted status of the parameter.
 * @param encrypted true if the parameter is encrypted
 */
public void setEncrypted(boolean encrypted) {
  m_encrypted = encrypted;
}

/**
 * Set the parameter name.
 * @param name the parameter name
 * @throws SAXException if the parameter is empty
 */
public void setName(String name) throws SAXException {
  if ((name == null) || (name.length() == 0))
    throw new SAXException("Parameter name cannot be empty");

  m_paramName = name;
}

/**
 * Return the parameter name.
 * @return the name
 */
public String getName() { return m_paramName; }

/**
 * Return the scalar parameter value for the parameter.
 * @return the value
 */
public String getScalarValue() { return m_scalarParamValue; }

/**
 * Return the parameter's vector values as a Java array.
 * @return the values, or null if the underlying storage type
 *         is not a vector type.
 */
public String[] getVectorValues() {
  // Large, scalar and unset parameters all return null here, even when vector values were stored
  // before a type change.
  if (m_paramType != PARAM_TYPE_VECTOR)
    return null;

  int sz = m_vectorParamValues.size();
  String values[] = new String[sz];

  for (int i = 0; i < sz; i++)
    values[i] = ((ParameterValue)m_vectorParamValues.elementAt(i)).getValue();

  return values;
}

/**
 * Return the vector of parameter values.
 * @return the vector, or null if no vector values have been set.
 */
public Vector getVector() { return m_vectorParamValues; }

/**
 * XmlParseable interface.
 */
public void init(Attributes atts) throws SAXException {
  String name = atts.getValue(ATTR_PARAM_NAME);

  // A missing or empty name attribute aborts parsing of this element.
  setName(name);

  String encrypted = atts.getValue(ATTR_PARAM_ENCRYPT);

  if (encrypted != null)
    m_encrypted = (new Boolean(encrypted)).booleanValue();

  String valueOf = atts.getValue(ATTR_PARAM_VALUEOF);

  // valueOf is applied during init, before any body content, so values that arrive later for this
  // element are rejected.
  if (valueOf != null)
    setValueOfParam(valueOf);
  
  String largeParamRef = atts.getValue(ATTR_PARAM_LARGEPARAMREF);
  
  if(largeParamRef != null)
    m_isLargeParamRef = (new Boolean(largeParamRef)).booleanValue();
}

/**
 * XmlPrintable interface.
 */
public void printXml(XmlPrintWriter pw) {
  pw.printIndent();

  pw.print('<');
  pw.print(TAGNAME);

  // The largeParamRef attribute is not written, so printing and parsing back loses
  // it.
  pw.printAttr(ATTR_PARAM_NAME, m_paramName);

  if (m_encrypted)
    pw.printAttr(ATTR_PARAM_ENCRYPT, "true");

  if (m_valueOfParam != null)
    pw.printAttr(ATTR_PARAM_VALUEOF, m_valueOfParam);

  pw.println(">");

  // Large and valueOf parameters print an empty body.
  if (m_paramType == PARAM_TYPE_SCALAR) {
    pw.printPCData(m_scalarParamValue);
  } else if (m_paramType == PARAM_TYPE_VECTOR) {
    int sz = m_vectorParamValues.size();

    for (int i = 0; i < sz; i++) {
      ParameterValue p = (ParameterValue)m_vectorParamValues.elementAt(i);

      p.printXml(pw);
    }
  }

  pw.println("");
  pw.printIndent();
  pw.endTag(TAGNAME);
}

/**
 * Clone.
 * @return a copy of the object
 */
public Object clone() {
  Parameter parameter = null;

  try {
    parameter = (Parameter)super.clone();
  } catch (CloneNotSupportedException e) {
    // this should never happen since we are clonable
  }

  // handle the deep copy of the vector data
  if (m_paramType == PARAM_TYPE_VECTOR) {
    int sz = m_vectorParamValues.size();

    parameter.m_vectorParamValues = new Vector(sz);

    for (int i = 0; i < sz; i++) {
      parameter.m_vectorParamValues.add(new ParameterValue(((ParameterValue)m_vectorParamValues.elementAt(i)).getValue()));
    }
  }

  return parameter;
}
}
