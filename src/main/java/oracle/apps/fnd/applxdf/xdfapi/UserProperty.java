package oracle.apps.fnd.applxdf.xdfapi;

/**
   This class is as a wrapper class to store user defined property in the xdf file such as :
   <b>TABLE,INDEX,CK,FK,COLUMN</b>.
   The properties are stored as name,value pair. 
   There are few properties added by the xdf generator to store information like <b>mRefObjName</b>, 
   <b>mRefObjLevel</b>.
   Generally all the user properties for a table are followed by the table in the xdf document.
   Likewise the properties added for a column in  <b>COL_LIST</b> would follow the column tag in it and holds information
   of mRefObjName as the corresponding column tag. Also, the <b>mRefObjLevel</b> would be column in this case.
*/ 
public final class UserProperty
{
  //Fields
  private  String  mRefObjName; //this property pertains to this object name
  /**
   * Set to the level constant passed by the caller, such as TABLE or COLUMN.
   */
  private  String  mRefObjLevel; //object type of this object
  private  String  mPropertyName; //name of the user defined property.
  private  String  mPropertyValue;//value for the property
  
  //Setting only the referenced object fields
  public UserProperty(String szRefObjName, String szRefObjLevel)
  {
    // The property name and value stay null with this constructor.
    mRefObjName = szRefObjName;
    mRefObjLevel = szRefObjLevel;
  }

  //Setting all the fields
  public UserProperty(String szRefObjName, String szRefObjLevel, String szName, String szValue)
  {
    mRefObjName = szRefObjName;
    mRefObjLevel = szRefObjLevel;
    mPropertyName = szName;
    mPropertyValue = szValue;
  }

  //Accessors
  public void setRefObjName(String  szName)
  {
    mRefObjName = szName;
  }

  public String getRefObjName()
  {
    return mRefObjName;
  }

  public void setRefObjLevel(String  szLevel)
  {
    mRefObjLevel = szLevel;
  }

  public String getRefObjLevel()
  {
    return mRefObjLevel;
  }

  public void setPropertyName(String  szName)
  {
    mPropertyName = szName;
  }

  public String getPropertyName()
  {
    return mPropertyName;
  }
          
  public void setPropertyValue(String  szValue)
  {
    mPropertyValue = szValue;
  }

  public String getPropertyValue()
  {
    return mPropertyValue;
  }

  //Identify yourself as a string
  public String toString()
  {
    // Format is name:value|objectName|level; null fields print as "null".
    StringBuilder  myBuilder= new StringBuilder();
    myBuilder.append( mPropertyName );
    myBuilder.append( ":" );
    myBuilder.append( mPropertyValue );
    myBuilder.append( "|" );
    myBuilder.append( mRefObjName );
    myBuilder.append( "|" );
    myBuilder.append( mRefObjLevel );
    return myBuilder.toString();
  }
}//UserProperty
