/*
 * Renders and collects a multi-row property whose stored entries are strings of the form
 * "name=value", with commas, percent signs and semicolons percent-escaped. On submit, updateForm
 * rebuilds each stored entry from that row's name and value request parameters, passing them
 * through format and then encode. On display, createValueRow splits a stored entry with
 * parseNameValuePair and decode. It then lays out a name box, an "=" sign, a value box, an
 * optional mode drop-down and add/delete buttons, and createHeadersRow supplies headings aligned
 * with those columns. encode and decode are inverses for the three escaped characters; "=" is
 * written raw, and an escaped "%3D" is left untouched.
 */
package oracle.sysman.eml.gensvc.test.util;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.FormattedTextBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.sysman.emSDK.testMetadata.TestProperty;
import oracle.sysman.emSDK.testMetadata.TestPropertyReader;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.gensvc.admin.data.ui.AbstractPropUIBean;
import oracle.sysman.eml.gensvc.admin.data.ui.TestMetadataRenderer;
import oracle.sysman.resources.CommonResourceBundle;

/**
 * Manages data for a NameValuePair property
 */
@SuppressWarnings("unchecked")
public class NameValuePairHandler extends MultipleValuesHandler
{

    private static final String NAME_VALUE_PAIR_QUALIFIER_NAME = "NameValuePair";

    /** This is separator used to delimit a name value pair. Ex. name=value or Port=8000. */
    protected static final String NAME_VALUE_PAIR_DELIM = "=";
    
    /** The name element label used for HTML form elements for name/value pairs */
    protected static final String NAME_ELEMENT_LABEL = "n"; 

    /** The value element label used for HTML form elements for name/value pairs */
    protected static final String VALUE_ELEMENT_LABEL = "v"; 
    
    /**
     * Escapes written by encode and read by decode; EQUAL_ENCODE_STRING is only matched by decode,
     * which then leaves it in place.
     */
    private static final String COMMA_ENCODE_STRING = "%2C";
    private static final String EQUAL_ENCODE_STRING = "%3D";
    private static final String PERCENTAGE_ENCODE_STRING = "%25";
    private static final String SEMICOLON_ENCODE_STRING = "%3B";

    private static final char COMMA = ',';
    private static final char EQUAL = '=';
    private static final char PERCENTAGE = '%';
    private static final char SEMICOLON = ';';

    private static final int SPACER_WIDTH_UNIT = 5;
    private static final int SPACER_HEIGHT_UNIT = 1;

    
	@Override
	protected void updateForm(HttpServletRequest request, AbstractPropUIBean bean, String propertyName) {

		// PROP_PREFIX_DELIM is "_", so row fields arrive as "testMetadata_<name>:<row>:n" and
		// "testMetadata_<name>:<row>:v".
		String prefixedPropertyName = "testMetadata" + TestMetadataHandler.PROP_PREFIX_DELIM + propertyName;
		// Only rows already present in this list are read from the request, one index per existing
		// entry.
		ArrayList pairs = getPropertyValues(request, bean, propertyName);
		
		if(pairs != null) {
			for(int i=0; i<pairs.size(); i++) {
				String name = request.getParameter(prefixedPropertyName + ":" +  i + ":" + NAME_ELEMENT_LABEL);
				// A row with no name parameter keeps its current stored entry.
				if(name == null) continue;
				String value = request.getParameter(prefixedPropertyName + ":" +  i + ":" + VALUE_ELEMENT_LABEL);
				if (value == null) value = "";
				// Keep the stored value when the password placeholder comes back unchanged
				if (!value.equals("******"))
					pairs.set(i, encode(format(new String[]{name, value})));
			}
			// Writes the whole list back once, after all rows have been updated in place.
			setPropertyValues(bean, propertyName, pairs);
		}
	}
	

	@Override
	protected RowLayoutBean createHeadersRow(HttpServletRequest request, boolean isReadOnly) {
		
		RowLayoutBean headersRow = new RowLayoutBean();
		
		// Name and value labels
		// Headers not relevant for read-only view
		if (!isReadOnly) {
			ResourceBundle rb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
			String nameLabel = rb.getString("NAME");
			FormattedTextBean namesColHeader = new FormattedTextBean(nameLabel);
			headersRow.addIndexedChild(createHeaderCell(namesColHeader));
			
			SpacerBean spacerHeader = new SpacerBean();
			// Three spacer cells line up with the spacer, "=" and spacer that createValueRow
			// places between the name box and the value box.
			headersRow.addIndexedChild(createHeaderCell(spacerHeader));
			headersRow.addIndexedChild(createHeaderCell(spacerHeader));
			headersRow.addIndexedChild(createHeaderCell(spacerHeader));

			String valueLabel = rb.getString("VALUE");
			FormattedTextBean valuesColHeader = new FormattedTextBean(valueLabel);
			headersRow.addIndexedChild(createHeaderCell(valuesColHeader));
		}
		
		return headersRow;
	}
	
	
	@Override
	protected RowLayoutBean createValueRow(
			HttpServletRequest request, 
			TestPropertyReader reader, 
			TestProperty property, 
			TestProperty modesProperty, 
			String namePrefix, 
			String encodedValue, 
			String encodedMode, 
			int index,
			int nRows, 
			boolean isDeletable, 
			List partialTargets,
			boolean isOptional,
			boolean isReadOnly, 
			boolean isTemplateMode) {
				
		SpacerBean spacer = null;
		boolean isPassword = property.getIsPassword();
		
		// A null entry, or one without "=", yields an empty name and value, so the row still
		// renders.
		NameValuePairUtil.NameValueStringPair pair = parseNameValuePair(encodedValue, true /* is encoded */);
		
    	ResourceBundle rb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
		
		RowLayoutBean row = new RowLayoutBean();
		
		// Name input box
		TextInputBean nameInput = createTextInput(property, namePrefix, pair.getName(), index, 32, 1, NAME_ELEMENT_LABEL, false, isOptional, isReadOnly, isTemplateMode);
		nameInput.setShortDesc(rb.getString("NAME"));
		row.addIndexedChild(nameInput);
		
		// Add "=" unless the row is read-only and empty
		if (pair.getName().length() > 0 || pair.getValue().length() > 0 || !isReadOnly) {
			// Spacing 
			spacer = new SpacerBean(5, 1);
			// The same spacer instance is added before and after the "=" sign.
			row.addIndexedChild(spacer);
			
			// "=" sign
			StyledTextBean equalSign = new StyledTextBean("=", "OraPromptText");
			row.addIndexedChild(equalSign);
			
			// Spacing 
			row.addIndexedChild(spacer);
			
		}
		
		// Value input box
		TextInputBean valueInput = createTextInput(property, namePrefix, pair.getValue(), index, 64, 1, VALUE_ELEMENT_LABEL, isPassword, isOptional, isReadOnly, isTemplateMode);
		valueInput.setShortDesc(rb.getString("VALUE"));
		row.addIndexedChild(valueInput);
		
		// The wider 10-unit spacer is added whenever a modes property exists, even if the
		// drop-down below is skipped for an empty read-only row.
		if (modesProperty != null) {
			// Spacing 
			spacer = new SpacerBean(10, 1);
			row.addIndexedChild(spacer);
			
			if (pair.getName().length() > 0 || pair.getValue().length() > 0 || !isReadOnly) {
				// Mode drop-down list
	            String mode = null;
	            // Without a stored mode, the mode property's default is used, and a null default
	            // leaves the mode null.
	            if (encodedMode == null) {                  
	                Object modeObj = modesProperty.getDefaultValue();
	                mode = (modeObj == null ? null : modeObj.toString());
	            }
	            else { // decode it
	                mode = decode(encodedMode);
	            }
				
				
				ChoiceBean dropDownList = createDropDownList(request, reader, modesProperty, namePrefix, mode, index, isReadOnly);				
				String modeShortDesc = TestMetadataRenderer.getDisplayLabel(request, reader, modesProperty.getDisplayName(), modesProperty.getDisplayID());
				dropDownList.setShortDesc(modeShortDesc);
				row.addIndexedChild(dropDownList);
			}
		}

		// Spacing 
		spacer = new SpacerBean(5, 1);
		row.addIndexedChild(spacer);
		
		// Add button cell
		UINode addButton = createAddButton(request, property, namePrefix, index, (isPassword ? null : partialTargets), isReadOnly, isTemplateMode);
		row.addIndexedChild(addButton);
		
		// Del button cell, if row is deletable
		if (isDeletable) {	
			UINode delButton = createDeleteButton(request, property, namePrefix, index, (isPassword ? null : partialTargets), isReadOnly, isTemplateMode);
			row.addIndexedChild(delButton);
		}	
		
		return row;
	}	
	
	
	@Override
    protected String getEmptyValue() {
        // "=" parses back into an empty name and an empty value.
        return NAME_VALUE_PAIR_DELIM;
    }


	@Override
    public String getQualifierName() {
		return NAME_VALUE_PAIR_QUALIFIER_NAME;
	}
	
	
	@Override
    protected String format(String [] elements){
    	// Exactly two elements are required, name then value; any other shape returns null.
    	if (elements == null || elements.length != 2)
    		return null;
        
        String name = (elements[0] == null ? null : elements[0].trim());
        // The name is trimmed but the value is not, and a null value becomes empty; for example,
        // {" a ", null} gives "a=".
        String value = (elements[1] == null ? "" : elements[1]);
        
        
        if (name == null) {
            return null;
        }

        return name + NAME_VALUE_PAIR_DELIM + value;
        
	}
    
	/**
	 * Encodes the special characters in a string. The "=" sign is
	 * left as is.
	 * @param inData
	 * @return The encoded string
	 */
	@Override
    protected String encode(String inData) {
        String replacement = "";
        if (inData == null || inData.length() == 0) {
            return inData;
        }
        
        StringBuffer encodedValue = new StringBuffer();        
        
        
        for ( int i=0; i < inData.length(); i++) {
            char c = inData.charAt(i);
            // Example: "a=1,2%" encodes to "a=1%2C2%25".
            switch(c) {
                case COMMA : 
                    replacement = COMMA_ENCODE_STRING; 
                    break;
                // Because "=" is written raw, parseNameValuePair takes the first "=" as the
                // separator.
                case EQUAL : 
                    // Equal = should not be encoded
                    replacement = String.valueOf(c);
                    break;
                case PERCENTAGE : 
                    replacement = PERCENTAGE_ENCODE_STRING;
                    break;
                case SEMICOLON : 
                    replacement = SEMICOLON_ENCODE_STRING;
                    break;
                default : 
                    replacement = String.valueOf(c); 
                    break;
            }
            encodedValue.append(replacement);
        } 
        
        return encodedValue.toString();

    }

	/**
	 * Decodes the special characters in a string. An encoded "=" sign
	 * is left as is.
	 * @param inData
	 * @return The decoded string
	 */
	@Override
    protected String decode(String inData) {
        if (inData == null || inData.length() == 0) {
            return inData;
        }
        
        StringBuffer decodedValue = new StringBuffer();        
        String replacement = "";
        String encodedValue = "";
        
        int length =  inData.length();
        for (int i=0; i < length; i++) {
            char c = inData.charAt(i);
            if (c == PERCENTAGE) {
                // A "%" with fewer than two characters after it is copied as-is.
                if ( ( i + 3 ) <= length) {
                    encodedValue = inData.substring(i, i+3);
                }
                else {
                    encodedValue = "";
                    replacement = String.valueOf(c);
                }
                
                // Escapes are matched case-insensitively, so "%2c" decodes to ",". For a match, i
                // advances by 2 and the loop's own increment skips the third character.
                if (encodedValue.equalsIgnoreCase(COMMA_ENCODE_STRING)) {
                    replacement = String.valueOf(COMMA);                    
                    i += 2;
                } else if (encodedValue.equalsIgnoreCase(EQUAL_ENCODE_STRING)) {
                    // Equal = should not be decoded
                    replacement = String.valueOf(c);
                }
                else if (encodedValue.equalsIgnoreCase(PERCENTAGE_ENCODE_STRING)) {
                    replacement = String.valueOf(PERCENTAGE);
                    i += 2;
                } else if (encodedValue.equalsIgnoreCase(SEMICOLON_ENCODE_STRING)) {
                    replacement = String.valueOf(SEMICOLON);
                    i += 2;
                } else {
                    // Any other escape keeps "%", and the two characters after it are copied
                    // normally on later iterations.
                    replacement = String.valueOf(c); 
                }
            }
            else {
                replacement = String.valueOf(c);
            }
            
            decodedValue.append(replacement);
        } 
        
        return decodedValue.toString();
    }
    
	/**
	 * Returns a name value pair with empty strings.
	 * @return the name value pair
	 */
	private NameValuePairUtil.NameValueStringPair getEmptyNameValuePair() {
	    return new NameValuePairUtil.NameValueStringPair("", "");
	}
    
	/**
	 * Decodes the string into a name value pair.
	 * @param str The string to be decoded
	 * @param isEncoded Whether the name/value strings are encoded or not
	 *
	 * @return The decoded string
	 */
	private NameValuePairUtil.NameValueStringPair parseNameValuePair(String str, boolean isEncoded) {
		if (str == null) {
		    return getEmptyNameValuePair();
		}
		
		// Split at the first name-value delimiter; the value may contain further '=' signs
		int delimIndex = str.indexOf(NAME_VALUE_PAIR_DELIM);
		if (delimIndex < 0) {
			return getEmptyNameValuePair();
		}
		
		String name = str.substring(0, delimIndex);
		String value = str.substring(delimIndex+1);
		if(isEncoded){
			name = decode(name);
			value = decode(value);
		}
		
		return new NameValuePairUtil.NameValueStringPair(name, value);
	}
	

} // class NameValuePairHandler
