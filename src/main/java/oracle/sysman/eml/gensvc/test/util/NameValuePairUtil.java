/*
 * Static helpers that convert between a single comma-separated string of "name=value" entries and
 * an ArrayList of NameValueStringPair objects. Commas, percent signs and semicolons inside names
 * and values are percent-escaped so the comma split stays unambiguous. getNameValuePair encodes
 * and joins the entries, and getNameValuePairList splits and decodes them. Unlike
 * NameValuePairHandler.decode, this decode also turns "%3D" back into "=".
 */
package oracle.sysman.eml.gensvc.test.util;

import java.util.ArrayList;
import java.util.Iterator;

public class NameValuePairUtil {

    private static final String NAME_VALUE_PAIR_DELIMITER_1 = "=";
    private static final String NAME_VALUE_PAIR_DELIMITER_2 = ",";
    private static final String COMMA_ENCODE_STRING = "%2C";
    private static final String EQUAL_ENCODE_STRING = "%3D";
    private static final String PERCENTAGE_ENCODE_STRING = "%25";
    private static final String SEMICOLON_ENCODE_STRING = "%3B";

    private static final char COMMA = ',';
    private static final char EQUAL = '=';
    private static final char PERCENTAGE = '%';
    private static final char SEMICOLON = ';';
    
    /**
     * Mutable holder for one decoded name and value.
     */
    public static class NameValueStringPair{
    	
    	private String name;
    	private String value;
    	
    	public NameValueStringPair(String name, String value){
    		this.name = name;
    		this.value = value;
    	}
    	
    	public String getName() {
    		return name;
    	}
    	
    	public void setName(String name) {
    		this.name = name;
    	}
    	
    	public String getValue() {
    		return value;
    	}
    	
    	public void setValue(String value) {
    		this.value = value;
    	}
    }

    
    @SuppressWarnings("unchecked")
	public static ArrayList getNameValuePairList(String inData) {
    	ArrayList nameValuePairList = new ArrayList();

    	// Null, empty or whitespace-only input gives an empty list.
    	if(inData == null || inData.trim().length() == 0) {
    		return nameValuePairList;
    	}
    	
    	try {    	
    		// String.split drops trailing empty segments, so "a=1," yields one pair, while an
    		// inner empty segment, as in "a=1,,b=2", yields a pair of empty strings.
    		String [] nameValuePairs = inData.split(NAME_VALUE_PAIR_DELIMITER_2);
    		
    		for (int i = 0; i < nameValuePairs.length; i++) {
    			String nameValuePair = nameValuePairs[i];
    			String name = "";
    			String value = "";
    			if (nameValuePair != null && nameValuePair.length() > 0) {    	
    				// The limit of 2 splits only at the first "=", so "a=b=c" gives name "a" and
    				// value "b=c"; a segment without "=" becomes a name with an empty value.
    				String [] nameAndValue = nameValuePair.split(NAME_VALUE_PAIR_DELIMITER_1, 2);
    				if (nameAndValue != null && nameAndValue.length > 0) {
    					// Names are trimmed before decoding; values keep their spaces.
    					name = decode(nameAndValue[0].trim());
    					if (nameAndValue.length > 1) {
    						value = decode(nameAndValue[1]);
    					}
    				}
    			}
    			nameValuePairList.add(new NameValueStringPair(name, value));
    		}
    	} catch(Exception e) {
    	}
    	return nameValuePairList;
    }
    
    @SuppressWarnings("unchecked")
	public static String getNameValuePair(ArrayList nameValuePairList)
    {
    	if (nameValuePairList == null) {
    		return "";
    	}
    	
    	String nameValuePairString = "";
    	
    	if(!nameValuePairList.isEmpty()){
    		Iterator itr = nameValuePairList.iterator();
    		boolean firstTime = true;
    		while(itr.hasNext()){
    			Object obj = itr.next();
    			// Elements that are not NameValueStringPair are skipped without adding a comma.
    			if(obj instanceof NameValueStringPair){
    				NameValueStringPair nameValue = (NameValueStringPair) obj;
    				// Example: the pairs ("Port", "80,81") and ("x", "50%") join into
    				// "Port=80%2C81,x=50%25".
    				String name = encode(nameValue.getName().trim());
    				String value = encode(nameValue.getValue());
    				if(firstTime){
    					firstTime = false;
    					nameValuePairString = name + NAME_VALUE_PAIR_DELIMITER_1 + value;
    				}else{
    					nameValuePairString = (nameValuePairString + NAME_VALUE_PAIR_DELIMITER_2 + name + NAME_VALUE_PAIR_DELIMITER_1 + value);
    				}
    			}
    		}
    	} else {
    		nameValuePairString = "";
    	}
    	
    	return nameValuePairString;
    }
    
    private static String encode(String inData) {
        String replacement = "";
        if ("".equals(inData) || inData == null) {
        	return inData;
        }

        StringBuffer encodedValue = new StringBuffer();
        for ( int i=0; i < inData.length(); i++) {
        	char c = inData.charAt(i);
        	switch(c) {
        	case COMMA : 
        		replacement = COMMA_ENCODE_STRING; 
        		break;
        	// "=" is left raw here; getNameValuePairList splits on the first "=" only.
        	case EQUAL :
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
    
    private static String decode(String inData) {
        if ("".equals(inData) || inData == null) {
            return inData;
        }

        StringBuffer decodedValue = new StringBuffer();        
        String replacement = "";
        String encodedValue = "";

        int length =  inData.length();
        for (int i=0; i < length; i++) {
        	char c = inData.charAt(i);
        	if (c == PERCENTAGE) {
        		// A "%" too close to the end to form an escape is kept as-is.
        		if ( ( i + 3 ) <= length) {
        			encodedValue = inData.substring(i, i+3);
        		}
        		else {
        			encodedValue = "";
        			replacement = String.valueOf(c);
        		}

        		if (encodedValue.equalsIgnoreCase(COMMA_ENCODE_STRING)) {
        			replacement = String.valueOf(COMMA);                    
        			i += 2;
        		} else if (encodedValue.equalsIgnoreCase(EQUAL_ENCODE_STRING)) {
        			replacement  = String.valueOf(EQUAL);
        			i += 2;
        		}
        		else if (encodedValue.equalsIgnoreCase(PERCENTAGE_ENCODE_STRING)) {
        			replacement = String.valueOf(PERCENTAGE);
        			i += 2;
        		} else if (encodedValue.equalsIgnoreCase(SEMICOLON_ENCODE_STRING)) {
        			replacement = String.valueOf(SEMICOLON);
        			i += 2;
        		} else {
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
    
}
