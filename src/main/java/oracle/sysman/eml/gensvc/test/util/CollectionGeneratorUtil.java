package oracle.sysman.eml.gensvc.test.util;

import java.text.StringCharacterIterator;
import java.util.ArrayList;

/**
 * A collection of static inner utility classes used for generating
 * metric-collection parameter strings.
 *  
 * This class itself is not meant to be instantiated; it has a private
 * no-arg constructor.
 */
public class CollectionGeneratorUtil
{
    /**
     * Only the nested static classes are meant to be used.
     */
    private CollectionGeneratorUtil() {}
    
    
    /**
     * A utility class that's useful for handling metric-collection
     * parameters encoded as <code>name1=value1|name2=value2</code>.
     */
    public static class Encoder
    {
        // characters reserved for parameter encoding.
        private static final char HASH      = '#';
        /**
         * These escape codes belong to Encoder alone and differ from the ones HeaderUtil uses.
         * Anything that parses this output must use this same table.
         */
        private static final String HASH_REPRES  = "%00";
        private static final char PIPE      = '|';
        private static final String PIPE_REPRES = "%01";
        private static final char PCT       = '%';
        private static final String PCT_REPRES  = "%02";
        private static final char EQL       = '=';
                                   
        // the buffer used to internally store the encoded name-value pairs
        private StringBuffer m_sb  = new StringBuffer();
        
        // a flag that specifies whether a parameter separator is to be appended
        // before appending the next name-value pair
        private boolean m_needParamSep = false;
        
        
        // -----------------------
        // public member functions
        // -----------------------
        
        
        /**
         * Appends an encoded name-value pair to this object's internal buffer.
         * Note that for this pair to be supplied to the DHTML, the
         * consuming code must call <code>toString()</code> on this object.
         *
         *  @param name  the parameter name
         *  @param value  the parameter value
         */
        public void appendNameValue(String name, Object value)
        {
            // A null name or value drops the pair silently. Neither the buffer nor the separator
            // flag changes.
            if (name == null || value == null)
                return;
            
            // detect special characters in the name and encode them if any
            if (name.indexOf(HASH) != -1  ||
                name.indexOf(PIPE) != -1  ||
                name.indexOf(PCT)  != -1)
            {
                // Only names that hold a reserved character are rebuilt; other names are appended
                // exactly as given.
                name  = encode(name);
            }
            
            // Any object is accepted, and its toString text is what gets encoded and stored. For
            // example, an Integer 5 becomes "5".
            String valueStr = value.toString();
                    
            // detect special characters in the value and encode them if any
            if (valueStr.indexOf(HASH) != -1  ||
                valueStr.indexOf(PIPE) != -1  ||
                valueStr.indexOf(PCT)  != -1)
            {
                // Example: "a|b%" becomes "a%01b%02".
                valueStr = encode(valueStr);
            }
            
            // if this name-value pair is not the first one, a parameter 
            // separator will be needed
            if (m_needParamSep)
                m_sb.append(PIPE);

            // append the encoded name, equals, and encoded value to the 
            // buffer
            m_sb.append(name).append(EQL).append(valueStr);
            
            // set the flag. next time appendNameValue is called:
            //    - if appendStepSeparator() was called, then no parameter
            //    separator would be appended
            //    - else a parameter separator would be appended
            //
            m_needParamSep = true;
        }
        
    
        /**
         * Appends an encoded separator that separates the name-values pair
         * before this call from other name-value pairs that appear before it.
         * Note that for this to be supplied to the DHTML, the consuming code 
         * must call <code>toString()</code> on this object.
         */
        public void appendStepSeparator()
        {
            // append a hash character to the underlying string buffer
            m_sb.append(HASH);
            
            // no need to append a parameter separator at this stage, since
            // this call is supposed to separate two consecutive sets of 
            // name-value pairs.
            m_needParamSep = false;
        }
        
        
        /**
         * Encodes and then appends the specified headers under the specified
         * name. If the specified headers can't be encoded, this method does
         * not append anything.
         *  
         *  @param name  the name of the parameter corresponding to the headers
         *  @param headers  an <code>ArrayList</code> of 
         *          <code>NameValueStringPair</code> objects.
         */
        public void appendHeaders(String name, ArrayList headers)
        {
            // A null name or list appends nothing and leaves the separator flag as it was.
            if (name == null || headers == null)
                return;

            // HeaderUtil's output holds '%' from its own escapes, and appendNameValue escapes that
            // '%' again. Header ("A", "x:y") gives "A:x%3Ay", which is stored as "A:x%023Ay". The
            // '\n' between headers is not reserved here, so it stays as is.
            String encodedHeaders = HeaderUtil.encode(headers);
            
            // A null result means a list element was not a NameValueStringPair or had a null name.
            // In that case the whole parameter is left out rather than written in part.
            if (encodedHeaders != null)
                appendNameValue(name, encodedHeaders);
        }
        
        
        /**
         * Overrides <code>Object</code>'s <code>toString()</code> method. The 
         * returned value is the encoded metric-collection parameter string 
         * that can be supplied directly to the DHTML.
         * 
         * @return  the string that represents all the name-value pairs
         */
        public String toString()
        {
            // Example: h=x, then p=1, then a step separator, then q=y gives "h=x|p=1#q=y".
            return m_sb.toString();
        }
        
        
        // ---------------------
        // private member 
        // functions
        // ---------------------

        /**
         * Encodes the specified string 
         * 
         * @param srcStr  the source string
         */
        private String encode(String srcStr)
        {
            // A null input gives null. appendNameValue only passes non-null strings.
            if (srcStr == null)
                return null;
        
            StringBuffer result = new StringBuffer();
            StringCharacterIterator iter = new StringCharacterIterator(srcStr);
            
            // For an empty string, first() returns DONE, so the result is "".
            for (char c = iter.first(); c != StringCharacterIterator.DONE; c = iter.next())
            {
                // Each reserved character becomes three characters, so the output grows by two per
                // reserved character.
                if (c == HASH)
                    result.append(HASH_REPRES);
                else if (c == PIPE)
                    result.append(PIPE_REPRES);
                else if (c == PCT)
                    result.append(PCT_REPRES);
                else
                    result.append(c);
            }
            
            return result.toString();        
        }
    }
    
    
    /**
     * Encodes headers as name:value lines joined by '\n'. '#', '\n', ':' and '%' are written with
     * the same codes URL percent-encoding uses, so decode can split on the raw characters.
     */
    public static class HeaderUtil
    {
        // Characters that have special meaning in encoded headers.
        private static final char HASH = '#';
        /**
         * '#' must be escaped because splitHeaders also treats it as a header separator.
         */
        private static final String HASH_ENCODE_STRING = "%23";
        
        private static final char NEWLINE = '\n';
        /**
         * A raw '\n' separates headers in the output of encode.
         */
        private static final String NEWLINE_ENCODE_STRING = "%0A";
        
        private static final char COLON = ':';
        /**
         * decodeHeader splits at the first raw ':', so a colon inside a name must not appear raw.
         */
        private static final String COLON_ENCODE_STRING = "%3A";
        
        private static final char PERCENTAGE = '%';
        /**
         * '%' itself is escaped so that literal text such as "%3A" comes back unchanged instead of
         * decoding to ':'.
         */
        private static final String PERCENTAGE_ENCODE_STRING = "%25";
        
        // It's a utility class does not need to be instantiatable.
        private HeaderUtil() {}

        /**
         * Encodes the HTTP headers that are in the specified <tt>headers</tt>.
         * 
         * @param headers  a list of <tt>NameValueStringPair</tt> objects, where 
         *          <tt>name</tt> is the HTTP header name and <tt>value</tt> 
         *          is the HTTP header value.
         * @return  the encoded string that contains all the HTTP headers 
         *          as specified by <tt>headers</tt>, or <tt>null</tt> if
         *          any element can't be encoded.
         */        
        public static String encode(ArrayList headers)
        {
        	// A null list gives null; an empty list gives "".
        	if (headers == null)
                return null;
        	
        	// encode each header and append it to the parameters
        	// string.
        	
        	StringBuffer encodedHeaders = new StringBuffer();
        	
        	// One element that is not a NameValueStringPair, or that has a null name, makes the
        	// whole result null. No partial string is returned.
        	for (int i = 0; i < headers.size(); ++i) 
        	{
        		Object headerObj = headers.get(i);
        		if (!(headerObj instanceof NameValuePairUtil.NameValueStringPair))
        			return null;
        		
        		String encodedHeader = 
        				HeaderUtil.encodeHeader((NameValuePairUtil.NameValueStringPair)headerObj);
        		if (encodedHeader == null)
        			return null;
        		
        		// Example: [("A","1"), ("B","x:y")] gives "A:1\nB:x%3Ay".
        		encodedHeaders.append(encodedHeader);
        		encodedHeaders.append(NEWLINE);        		
        	}
        	
        	// eliminate the last NEWLINE character
        	int headersLength = encodedHeaders.length();
        	// Drops the trailing separator. The guard covers an empty list, where the buffer has
        	// nothing to delete.
        	if (headersLength > 0)
        		encodedHeaders.deleteCharAt(headersLength - 1); 
        	
        	return encodedHeaders.toString();
        }
        
        
        private static String encodeHeader(NameValuePairUtil.NameValueStringPair header)
        {
        	if (header == null)
        		return null;
        	
        	String name = header.getName();
        	// A header with a null name is rejected, and that rejects the whole list.
        	if (name == null)
        		return null;        	
            String encodedName = HeaderUtil.encodeString(name);
            
            String value = header.getValue();
            // A null value is written as empty, so it decodes back as "" rather than null.
            String encodedValue = (value == null)? "" : 
				HeaderUtil.encodeString(value);

            // This colon is the only raw ':' in the encoded header.
            return encodedName + COLON + encodedValue;
        }
        
        
        /**
         * Returns a copy of the specified <tt>str</tt> string where the 
         * characters that have special meaning in encoded headers
         * are encoded.
         *  
         * @param str  the string to be encoded.
         * @return  an encoded copy of the <tt>str</tt> string
         */
        private static String encodeString(String str)
        {
        	if (str == null)
        		return null;
        	
        	StringBuffer encodedStr = new StringBuffer();
        	
        	// Tests current() before each step, so an empty string yields "".
        	for (StringCharacterIterator itr = new StringCharacterIterator(str);
			itr.current() != StringCharacterIterator.DONE;
			itr.next())
        	{
        		char c = itr.current();
        		
        		// Example: "a:b%" becomes "a%3Ab%25".
        		if (c == HASH)
        			encodedStr.append(HASH_ENCODE_STRING);
        		else if (c == NEWLINE)
        			encodedStr.append(NEWLINE_ENCODE_STRING);
        		else if (c == COLON)
        			encodedStr.append(COLON_ENCODE_STRING);
        		else if (c == PERCENTAGE)
        			encodedStr.append(PERCENTAGE_ENCODE_STRING);
        		else
        			encodedStr.append(c);
        	}
        	
        	return encodedStr.toString();
        }
        
        
        /**
         * Given a string representing a series of HTTP headers where each
         * header is separated by <tt>#</tt> or a line break returns a list of 
         * <tt>NameValueStringPair</tt> objects.
         * 
         * @param headersStr a string representing a series of HTTP headers 
         * 		where each header is separated by <tt>#</tt> or a line break.
         * @return an <tt>ArrayList</tt> of <tt>NameValuePairUtil.NameValueStringPair</tt>
         * 		objects whose name and value strings
         * 		are decoded. <tt>name</tt> is the HTTP header name and 
         *      <tt>value</tt> is the HTTP header value. Returns <tt>null</tt>
         *      if <tt>headersStr</tt> is <tt>null</tt> or is not formatted
         *      correctly.
         */
        public static ArrayList decode(String headersStr)
        {
            // The result is null only when the input is null; blank input gives an empty list.
            ArrayList headers  = HeaderUtil.splitHeaders(headersStr);
            if (headers != null)
            {
                // convert each header into a NameValueStringPair
                ArrayList decodedHeaders = new ArrayList(headers.size());
                // One header without a colon makes the whole decode return null.
                for (int i = 0; i < headers.size(); ++i)
                {
                    NameValuePairUtil.NameValueStringPair decodedHeader = 
                        HeaderUtil.decodeHeader((String)headers.get(i));
                    if (decodedHeader == null)
                        return null;
                    
                    decodedHeaders.add(decodedHeader);
                }
                
                return decodedHeaders;
            }
            else 
                return null;            
        }
        
        
        /**
         * Given an encoded HTTP header, returns the decoded header.
         * 
         * @param headerStr an encoded HTTP header string.
         * @return a <tt>NameValuePairUtil.NameValueStringPair</tt>
			* object whose name and value strings
			* are decoded. <tt>name</tt> is the HTTP header name and 
			* <tt>value</tt> is the HTTP header value. Returns <tt>null</tt>
			* if <tt>headerStr</tt> is <tt>null</tt>
			* or is not formatted correctly.
         */
        private static NameValuePairUtil.NameValueStringPair decodeHeader(String headerStr)
        {
            // A header must contain at least one ':' to be split into a name and a value.
            if (headerStr == null || headerStr.indexOf(COLON) < 0)
                return null;
            
            // split the header into the name and value strings. 
            String[] headerNameAndValue = headerStr.split(String.valueOf(COLON), 2);
            if (headerNameAndValue.length != 2)
                return null;

            // decode the name and the value
            String decodedName = HeaderUtil.decodeString(headerNameAndValue[0]);
            // The split was limited to two pieces, so any later colons stay in the value. "A:"
            // yields an empty value.
            String decodedValue = HeaderUtil.decodeString(headerNameAndValue[1]);
            
            return new NameValuePairUtil.NameValueStringPair(decodedName, decodedValue);
        }
        
        
        /**
         * Returns a copy of the specified <tt>str</tt> string where the
         * encoded special characters are decoded.
         * 
         * @param str   an encoded string. 
         * @return  the decoded string or <tt>null</tt> if
         *          <tt>str</tt> is <tt>null</tt>. 
         */
        private static String decodeString(String str)
        {
            if (str == null)
                return null;
            
            StringBuffer decodedStr = new StringBuffer();
            
            for (int i = 0, length = str.length(); i < length; ++i)
            {
                char c = str.charAt(i);
                // is this character an escaped character?
                if (c == PERCENTAGE && i + 3 <= length)
                {
                    // Only a full three-character sequence is examined; a '%' in the last two
                    // positions is copied literally.
                    String encodedValue = str.substring(i, i+3);
                    // The match ignores case, so "%3a" decodes like "%3A". An unknown code such as
                    // "%41" is copied unchanged.
                    if (PERCENTAGE_ENCODE_STRING.equalsIgnoreCase(encodedValue))
                    {
                        c = PERCENTAGE;
                        // Skips the two code characters, and the loop's ++i then passes the third.
                        // Example: "x%3Ay" becomes "x:y".
                        i += 2;
                    }
                    else if (COLON_ENCODE_STRING.equalsIgnoreCase(encodedValue))
                    {
                        c = COLON;
                        i += 2;
                    }
                    else if (NEWLINE_ENCODE_STRING.equalsIgnoreCase(encodedValue))
                    {
	            		c = NEWLINE;
	            		i += 2;
                    }
                    else if(HASH_ENCODE_STRING.equalsIgnoreCase(encodedValue))
                    {
                    	c = HASH;
                    	i += 2;
                    }
                }
                
                decodedStr.append(c);
            }
            
            return decodedStr.toString();
        }
        
        
        /**
         * Given a string representing a series of HTTP headers where each
         * header is separated by <tt>#</tt> or a line break returns a list
         * of the non-blank header strings.
         * 
         * @param headersStr a string representing a series of HTTP headers 
         * 		where each header is separated by <tt>#</tt> or a line break.
         * @return an <tt>ArrayList</tt> whose elements are strings. Each
         *      element represents an HTTP header as it appears in 
         *      <tt>headersStr</tt> string.
         */
        private static ArrayList splitHeaders(String headersStr)
        {
            if (headersStr == null)
                return null;
            
            ArrayList headers = new ArrayList();            
            // Splitting on '\r' as well lets "\r\n" line breaks work. Example: "A:1\r\nB:2#" gives
            // ["A:1", "", "B:2"] before blanks are removed.
            String[] split = headersStr.split("#|\n|\r", 0);
            
            // Whitespace-only pieces are dropped, but kept pieces are not trimmed, so leading
            // spaces stay in the header name.
            for (int i = 0; i < split.length; ++i)
                if (!split[i].trim().equals(""))
                    headers.add(split[i]);
            
            return headers;
        }
    }
}
