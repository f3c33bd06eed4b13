package oracle.sysman.emSDK.tgt.svc;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.EMException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * Describes one target property: its name, STRING or INTEGER type, resource lookup for its label,
 * default value and whether it is required.
 */
public class TargetPropertyMetaData {


  public static final String STRING_PROPERTY_TYPE  = "STRING";
  public static final String INTEGER_PROPERTY_TYPE = "INTEGER";

  private String propName;
  private String propType;
  private String propResourceBundle;
  private String propResourceID;
  private String defaultDisplayName;

  private Object propDefaultValue;
  private boolean isRequired;


  public TargetPropertyMetaData(String propName,
                                String propType,
                                String resBundle,
                                String resId,
                                String defaultDisplayName,
                                Object defValue,
                                boolean isReq) throws EMException {
    // The default value may be null; the five strings may not.
    if (propName == null ||
        propType == null ||
        resBundle == null ||
        resId == null ||
        defaultDisplayName == null) {
      throw new EMException("Invalid parameters " + propName + ", " + propType + ", "
                            + resBundle + ", " + resId + ", " + defaultDisplayName);
    }
    this.propName = propName;
    this.propType = propType;
    this.propResourceBundle = resBundle;
    this.propResourceID = resId;
    this.defaultDisplayName = defaultDisplayName;
    this.propDefaultValue = defValue;
    this.isRequired = isReq;

  }


  public String getName() {
    return this.propName;
  }


  public String getType() {
    return this.propType;
  }


  public Object getDefaultValue() {
    return this.propDefaultValue;
  }


  public boolean getIsRequired() {
    return this.isRequired;
  }


  /**
   * Throws for an unknown type, or for a null value on a required property; otherwise returns
   * true.
   */
  public boolean validate(Object value) throws EMException {
    if (!isKnownType()) {
      throw new EMException("Unknown propertype to validate" + this.propType);
    }

    if (value == null) {
      // The properties passed in should not be null if isrequired is true
      if (this.isRequired) {
        throw new EMException("Property value cannot be null for required property " + this.propName);
      }
      else {
        // The property value ie null and is not required
        return true;
      }
    }

    // This compares the type string by content, so any type string equal to "INTEGER" reaches
    // the cast.
    if (INTEGER_PROPERTY_TYPE.equals(this.propType)) {
      // For an INTEGER property the value must be an Integer, or the cast throws
      // ClassCastException.
      int intVal = ((Integer) value).intValue();
      if (intVal > 0) {
        return true;
      }
    }

    // Every value that reaches this point is accepted, whatever its sign.
    return true;

  }


  /**
   * This method returns true if the property type is STRING or INTEGER. If the
   * property type is STRING, value shld be a java String type. If INTEGER, value shld be a
   * java.lang.Integer type.
   */
   private boolean isKnownType() {
     if (!STRING_PROPERTY_TYPE.equals(this.propType) &&
         !INTEGER_PROPERTY_TYPE.equals(this.propType)) {
       return false;
     }
     return true;
   }


  /**
   * Returns the localized display name of the property for the request's locale,
   * or the default display name if it cannot be found.
   */
  public String getDisplayName(HttpServletRequest request) {
    String displayName = this.defaultDisplayName;

    // Falls back to the default name when there is no bundle or the key is missing from it.
    ResourceBundle rb = NLSUtil.getBundle(this.propResourceBundle, request);
    if(rb != null)
    {
      try
      {
        displayName = rb.getString(this.propResourceID);
      }
      catch(MissingResourceException ex)
      {
        // Ignore and use dafault display name
      }

    }
    return displayName;
  }


} // TargetPropertyMetaData
