package oracle.sysman.eml.gensvc.test.util;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.sysman.emSDK.testMetadata.TestProperty;
import oracle.sysman.emSDK.testMetadata.TestPropertyReader;
import oracle.sysman.eml.gensvc.admin.data.ui.AbstractPropUIBean;
import oracle.sysman.eml.gensvc.admin.data.ui.TestMetadataRenderer;

/**
 * This class offers methods to implement handling of multiple values for a
 * particular test property.
 * The multiple values are encoded as comma separated strings.
 */
public class MultiValuesHandler extends MultipleValuesHandler
{
  //Qualifier for multiple values property handler
  private static final String MULTI_VALUES_QUALIFIER_NAME = "MultiValues";

  //static constants used as char-to-encoding mapping
  private static final String COMMA_ENCODE_STRING = "%2C";
  private static final String PERCENTAGE_ENCODE_STRING = "%25";
  private static final String SEMICOLON_ENCODE_STRING = "%3B";
  private static final char COMMA = ',';
  private static final char PERCENTAGE = '%';
  private static final char SEMICOLON = ';';

  //spacer size
  private static final int SPACER_WIDTH_UNIT = 5;
  private static final int SPACER_HEIGHT_UNIT = 1;

  /** (non-Javadoc)
   * @see oracle.sysman.eml.gensvc.test.util.MultipleValuesHandler#updateForm(javax.servlet.http.HttpServletRequest, oracle.sysman.eml.gensvc.admin.data.ui.AbstractPropUIBean, java.lang.String)
   */
  @Override
  protected void updateForm(HttpServletRequest request, AbstractPropUIBean bean, String propertyName )
  {
     String prefixedPropertyName = "testMetadata_" + propertyName;     
     
     // populate values array with the current property values
     ArrayList values = getPropertyValues(request, bean, propertyName);
     if( values != null )
     {
       // Only rows that already exist are updated; a row with no request parameter keeps its
       // stored value.
       for(int i = 0; i < values.size(); i++)
       {
          // this grabs the values from the text input boxes so that the stored values are updated
         String value = (String)request.getParameter(prefixedPropertyName + ":" + i); //NO I18N
         // check if this is new property text box from password property
         if(value != null)
           // take the new input value and store it in values array
           values.set(i, encode(value));
       }
     
      setPropertyValues(bean, propertyName, values);
    }
  }

  /** (non-Javadoc)
   * @see oracle.sysman.eml.gensvc.test.util.MultipleValuesHandler#createHeadersRow(javax.servlet.http.HttpServletRequest, boolean)
   */
  @Override
  protected RowLayoutBean createHeadersRow(HttpServletRequest request, boolean isReadOnly)
  {
    return new RowLayoutBean();
  }

  /** (non-Javadoc)
   * @see oracle.sysman.eml.gensvc.test.util.MultipleValuesHandler#createValueRow
   */
  @Override
  protected RowLayoutBean createValueRow(HttpServletRequest request, 
                                         TestPropertyReader reader,
                                         TestProperty property, 
                                         TestProperty modesProperty, 
                                         String namePrefix, 
                                         String encodedValue, 
                                         String encodedMode, 
                                         int index, 
                                         int nRows, 
                                         boolean isDeletable,
                                         List   partialTargets, 
                                         boolean isOptional, 
                                         boolean isReadOnly,
                                         boolean isTemplateMode)
  {
    // will need a spacer bean
    SpacerBean spacer = null;
    //Is property defining for password then we need to treat it diffrently
    boolean isPassword = property.getIsPassword();
    //decode encodedValue to get current value before creating propterty value element
    String value = decode(encodedValue);
    RowLayoutBean row = new RowLayoutBean();
    // text box for property
    TextInputBean valueInput = createTextInput( property, namePrefix, value, index, 64, 1, "", isPassword, isOptional, isReadOnly, isTemplateMode ); 
    String valueShortDesc = TestMetadataRenderer.getDisplayLabel( request, reader, property.getDisplayName(), property.getDisplayID() );
    valueInput.setShortDesc( valueShortDesc );
    row.addIndexedChild( valueInput );

    if( modesProperty != null )
    {
      spacer = new SpacerBean( SPACER_WIDTH_UNIT * 2, SPACER_HEIGHT_UNIT * 2 );
      row.addIndexedChild( spacer );
      
      // The mode drop-down is omitted only for an empty value in read-only mode; an editable row
      // always shows it.
      if(value.length() > 0 || !isReadOnly)
      {
        String mode = null;
        // With no stored mode the metadata default is used, which may itself be null.
        if(encodedMode == null)
        {
          Object modeObj =  modesProperty.getDefaultValue();
          mode = (modeObj==null)? null:modeObj.toString();
        }
        else
        {
          // decode encodedMode to get current mode before creating propterty mode element
          mode = decode(encodedMode);
        }
        // dropdown list for property mode
        ChoiceBean dropDownList = createDropDownList( request, reader, modesProperty, namePrefix, mode, index, isReadOnly ); 
        // set the short description of the drop down list
        String modeShortDesc = TestMetadataRenderer.getDisplayLabel( request, reader, modesProperty.getDisplayName(), modesProperty.getDisplayID() );
        dropDownList.setShortDesc( modeShortDesc );      
        row.addIndexedChild( dropDownList );
      }
    }

    // add some space before the plus sign 
    spacer = new SpacerBean(SPACER_WIDTH_UNIT, SPACER_HEIGHT_UNIT);
    row.addIndexedChild( spacer );

    // add an plus sign button for adding a new value row
    UINode addButton = createAddButton( request, property, namePrefix, index, 
      isPassword? null:partialTargets, isReadOnly, isTemplateMode );
    row.addIndexedChild( addButton );

    if(isDeletable)
    {
      // now display minus sign button so user can delete a value row
      UINode delButton = createDeleteButton( request, property, namePrefix, index, 
          isPassword? null:partialTargets, isReadOnly, isTemplateMode );
      row.addIndexedChild( delButton );
    }
    return row;
  }

  /**
   * Returns a list of Strings containing each token in the specified string.
   * Tokens are delimited by commas, and individual tokens are encoded.
   * This method returns the decoded tokens; a null string gives an empty list.
   */
  public ArrayList getValues(String value)
  {
    if(value == null)
      return new ArrayList();
    // Each comma-separated token is decoded separately, so "a%2Cb,c" gives the two values "a,b"
    // and "c".
    return decode(splitValues(value));
  }

  /**
   * Returns a multi-value string value, generated from a list of ArrayList items.
   * This method handles encoding of each item.
   */
  public String getValuesString(ArrayList values)
  {
    if(values == null)
      return "";
    // Encoding precedes joining so that a comma inside an item cannot be taken for a separator.
    return joinValues(encode(values));
  }

  /* (non-Javadoc)
   * @see oracle.sysman.eml.gensvc.test.util.MultipleValuesHandler#getQualifierName()
   */
  @Override
  public String getQualifierName()
  {
    return MULTI_VALUES_QUALIFIER_NAME;
  }

  /* (non-Javadoc)
   * @see oracle.sysman.eml.gensvc.test.util.MultipleValuesHandler#format(java.lang.String[])
   */
  @Override
  protected String format(String[] elements)
  {
    // a single element is returned as is
    if( (elements != null) && (elements.length == 1) )
       return elements[0];
    // anything else is a format error
    return null;
  }

  /* (non-Javadoc)
   * @see oracle.sysman.eml.gensvc.test.util.MultipleValuesHandler#getEmptyValue()
   */
  @Override
  protected String getEmptyValue()
  {
    return "";
  }

  /* (non-Javadoc)
   * @see oracle.sysman.eml.gensvc.test.util.MultipleValuesHandler#encode(java.lang.String)
   */
  @Override
  protected String encode(String inData)
  {
    // Null and empty input are returned unchanged rather than turned into "".
    if((inData == null) || (inData.length() == 0 ))
       return inData;
    String encodeSubString = null;
    String encodeChar = null;
    StringBuffer encodedValue = new StringBuffer();
   
    // now go through each char and encode the special ones...
    for(int i = 0 ; i < inData.length(); i++)
    {
      char c = inData.charAt(i);
 
      // Example: "50%,x;" encodes to "50%25%2Cx%3B"; every other character is copied unchanged.
      switch(c)
      {
        case PERCENTAGE:
          encodeSubString = PERCENTAGE_ENCODE_STRING;  //(% -> %25)
          break;

        case COMMA:
          encodeSubString = COMMA_ENCODE_STRING; // (, -> %2C)
          break;

        case SEMICOLON:
          encodeSubString = SEMICOLON_ENCODE_STRING;  // (; -> %3B)
          break;
        
        default:
          encodeChar = String.valueOf(c);
          encodeSubString = encodeChar;
      }
      // append the encoded sub string to the buffer
      encodedValue.append(encodeSubString);
    }
    return encodedValue.toString();
  }

  /* (non-Javadoc)
   * @see oracle.sysman.eml.gensvc.test.util.MultipleValuesHandler#decode(java.lang.String)
   */
  @Override
  protected String decode(String inData)
  {
    if((inData == null)|| (inData.length() ==0))
       return inData;
    String decodeChar = null;
    String encodeToken = null;
    StringBuffer decodedValue = new StringBuffer();
    int length = inData.length();
    for(int i = 0 ; i < length ; i++)
    {
      char c = inData.charAt(i);

      if(c == PERCENTAGE)
      {
        // grab the possible encoded token starting at the % char
        if(i + 3 <= length)
         encodeToken = inData.substring(i,i + 3);
        else
        {
          decodeChar = String.valueOf(c);
          decodedValue.append(decodeChar);
          continue;
        }

        // Matching ignores case, so "%2c" and "%3b" decode as well; an unknown sequence such as
        // "%41" keeps its "%" and the next two characters are read normally.
        if(encodeToken.equalsIgnoreCase(COMMA_ENCODE_STRING))
        {
          decodeChar =String.valueOf(COMMA);//  (%2C -> , ) 
          // Skips the two hex digits; the loop increment moves past the third character of the
          // sequence.
          i = i + 2;
        }
        else if(encodeToken.equalsIgnoreCase(PERCENTAGE_ENCODE_STRING))
        {
          decodeChar = String.valueOf(PERCENTAGE);// (%25 -> %)
          i = i + 2;
        }
        else if(encodeToken.equalsIgnoreCase(SEMICOLON_ENCODE_STRING))
        {
          decodeChar = String.valueOf(SEMICOLON); // (%3B -> ;)
          i = i + 2;
        }
        else
          decodeChar = String.valueOf(c);
      }
      else
        decodeChar = String.valueOf(c);

      // append the decoded char to StringBuffer
      decodedValue.append(decodeChar);
    }
    return decodedValue.toString();
  }
}
