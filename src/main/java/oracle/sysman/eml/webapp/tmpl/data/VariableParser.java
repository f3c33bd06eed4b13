package oracle.sysman.eml.webapp.tmpl.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.sysman.emSDK.testMetadata.TestProperty;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.test.util.NameValuePairUtil;

/**
 * Parses, extracts and expands template variables of the form {NAME} in strings.
 * Literal braces are escaped by doubling them.
 */
public class VariableParser {
  public static final char VARIABLE_BEGIN = '{';
  public static final char VARIABLE_END = '}';
  private static final int EXTRACT_VARS = 0;
  private static final int EXPAND_VARS = 1;
  private static final int PWD_VAR_DEFINED = 0;
  private static final int NON_PWD_VAR_DEFINED = 1;
  private static final int VAR_UNDEFINED = 2;
  private String contents;
  private final Map variables;

  VariableParser(String contents, Map variables) {
    this.contents = contents;
    this.variables = variables;
  }

  VariableParser(String contents) {
    // Raw text is escaped first, so any braces in it are read as literals rather than variables.
    // For example, "a{b" is stored as "a{{b".
    this(escape(contents), new HashMap());
  }

  String getContents() {
    return contents;
  }
 
  /**
   * The prop argument is not used. Expansion always uses this parser's own variables.
   */
  String getExpandedContents(TestProperty prop) throws VariableFormatException, VariableNotFoundException {
    StringContainer strcont = process(contents, variables, EXPAND_VARS);
    return strcont.getString();
  }

  public static boolean definesOneVariable (String str)
  {
  	// The shortest variable is "{X}", which is three characters long.
  	if (	str == null
  		 || str.length() <= 2 //need at LEAST 3 chars to be a valid variable
  	   )
  	{
  		return false;
  	}

    //make sure the outermost chars are the appropriate braces
    if (	   str.charAt(0) != VARIABLE_BEGIN
  		 ||  str.charAt(str.length() - 1) != VARIABLE_END
  	   )
  	{
    	return false;
    }

  	//check if only valid chars exist in-between braces
  	StringBuffer bfr = new StringBuffer(str);
      // The last character is deleted first, so index 0 still refers to the opening brace.
      bfr.deleteCharAt(str.length() - 1); //deletes }
      bfr.deleteCharAt(0); //deletes front brace

    return isValidVarName(bfr);
  }
  
  public static boolean isValidVarName (StringBuffer name)
  {
    if (name == null)
    {
      return false;
    }
  
    // An empty name such as "{}" is not a variable.
    if (name.length() == 0)
    {
      return false;
    }
	
    for (int i = 0; i < name.length(); i++)
    {
      if (!isLetterDigitUnderscore(name.charAt(i)))
      {
        return false;
      }
    }

    return true;
  }

  public static boolean hasDisallowedReplacementCharacters (String replacementText)
  {	
  	int i;
  	
	// The loop stops one short so that charAt(i + 1) stays in range. A doubled brace skips both
	// characters. For example, "a{{" has no disallowed characters, while "a{b" is disallowed.
	for (i = 0; i < replacementText.length() - 1; i++) //only go to length - 1, the last char is checked below
	{
		if (replacementText.charAt(i) == VARIABLE_BEGIN || replacementText.charAt(i) == VARIABLE_END)
		{
			if (replacementText.charAt(i + 1) == replacementText.charAt(i))
			{
				i++;
				continue;
			}
			else //return true if a brace is all by itself
			{
				return true;
			}
		}
	}

  	//if a brace is alone at the end of replacementText, also return true -- i is only greater if the last brace was escaped
  	if (i == replacementText.length() - 1)
  	{
  		return(replacementText.charAt(i) == VARIABLE_BEGIN || replacementText.charAt(i) == VARIABLE_END);
  	}
  	

  	return false;
  }  
  
  private static boolean isLetterDigitUnderscore(char c) {
    // Character.isLetterOrDigit accepts Unicode letters and digits as well as ASCII, and a name
    // may start with a digit.
    return c == '_' || Character.isLetterOrDigit(c);
  }

  
  
  
  /**
   * This method will extract all the variables and their locations from the String passed in.
   * Variable names are upper-cased; escaped braces are kept doubled.
   * 
   * @param str String
   * @param isEncrypt boolean
   * @return Object either a String, a TransactionData.EncryptString, a TransactionData.TemplateString
   *         or a TransactionData.MalformedString
   */
  public static Object templatize (String str, boolean isEncrypt)  
  {
  	if (str == null)
  	{
		return (String)null;
  	}
  	
  	try
  	{
		// Extract mode never looks up values, so a null map is accepted. Any parse failure falls
		// through to the MalformedString below.
		StringContainer strcont = process(str, null, EXTRACT_VARS);
		String ret = strcont.getString();

		Map vars = strcont.getVarLocs();
		
		// A string without variables comes back as a plain String, or wrapped as an EncryptString
		// when encryption is requested. Escaped braces stay doubled in ret.
		if (vars != null && vars.size() == 0)
		{
			if (isEncrypt)
			{
				return new TransactionData.EncryptString(ret);
			}

			return ret;
		}
    	
    	TransactionData.TemplateString ts = new TransactionData.TemplateString(ret, isEncrypt);
    	ts.setVariables(vars);
	return ts;
  	}
  	catch (Exception e)
  	{
  		return new TransactionData.MalformedString(str);
  	}

  }
  
  
  /**
  * Takes in a template string (i.e. {COUNTRY}) and returns the string it represents.
  *
  * @param str String
  * @param vars Map Map of variables that were created for the TestProperty
  * @param tp TestProperty
  * @throws VariableFormatException
  * @throws VariableNotFoundException
  * @return String
  */
  static String detemplatize (String str, Map vars, TestProperty tp) throws VariableFormatException, VariableNotFoundException
  {
  	if (str == null)
  	{
  		// A null input gives null.
  		return str;
  	}

  	if (vars == null)
  	{
  		vars = new HashMap();
  	}	

	if (tp == null)
	{
  		StringContainer strCont = process(str, vars, EXPAND_VARS);
  		return strCont.getString();
	}

  	// For name/value pair properties only the values are expanded. The names are passed through
  	// unchanged, and null values are left as they are.
  	if (tp.isNameValuePair())
  	{
		ArrayList nvPairs = NameValuePairUtil.getNameValuePairList(str);
		Iterator it = nvPairs.iterator();
		NameValuePairUtil.NameValueStringPair nv;
		while (it.hasNext())
		{
			nv = ((NameValuePairUtil.NameValueStringPair)it.next());
			String nvVal = nv.getValue();
			if (nvVal != null)
			{
				StringContainer strCont = process (nvVal, vars, EXPAND_VARS);
				String newVal = strCont.getString();
				nv.setValue(newVal);
			}
		}

		String nvPairStr = NameValuePairUtil.getNameValuePair(nvPairs);

		return nvPairStr;
  	}
  	else
  	{
  		StringContainer strCont = process(str, vars, EXPAND_VARS);
  		return strCont.getString();
  	}
  	
  }
  
  /**
   * This is the main parsing method used by templatize(), detemplatize() and updateContent().
   * 
   * In EXTRACT_VARS mode it collects the variable locations and upper-cases the variable names,
   * keeping escaped braces doubled. In EXPAND_VARS mode it replaces each variable with its value
   * from vars and unescapes doubled braces.
   * 
   * @param str String
   * @param vars Map
   * @param mode int
   * @throws VariableFormatException
   * @throws VariableNotFoundException
   * @return StringContainer
   */
  private static StringContainer process(String str, Map vars, int mode) throws VariableFormatException, VariableNotFoundException 
  {
	// Each character is either copied or consumed as part of an escape or a variable. In
	// EXTRACT_VARS mode the output always has the same length as the input, because escapes stay
	// doubled and names are only upper-cased. That is why a VariableLocator index taken from the
	// input is also a valid index into the returned string.
	StringBuffer output = new StringBuffer();
	// The map is only created for extraction. In expand mode the StringContainer carries a null
	// map.
	Map newVars = (mode == EXTRACT_VARS)?(new HashMap()):null;
	int length = str.length();

	for (int i = 0; i < length; ++i) 
	{
	  final char c = str.charAt(i);
	  if (c != VARIABLE_BEGIN && c != VARIABLE_END) 
	  {
		output.append(c);
	  } 
	  else 
	  {
		if (mode == EXTRACT_VARS) 
		{
		  // Double escape so Chronos generated Strings are recreated just right
		  output.append(c);
		}

		// A doubled brace is an escape. In expand mode "{{" becomes "{". In extract mode the extra
		// append above keeps it as "{{". A single '}' that is not followed by another '}' has no
		// opening brace and is rejected below.
		if ((i + 1) < length && (str.charAt(i + 1) == c)) 
		{
		  // skip to the next character
		  output.append(c);
		  ++i;
		} 
		else 
		{
		  // lookup the variable's value
		  if (c == VARIABLE_END) 
		  {
		    // fail: mismatched range
			throw new VariableFormatException(str);
		  }

		  // The index of the opening brace is recorded, not the index of the name. For example, in
		  // "this {is} a test" begin is 5.
		  final int begin = i;
		  int end = -1;
		  for (++i; i < length; ++i) 
		  {
			final char c2 = str.charAt(i);
			if (c2 != VARIABLE_END) 
			{
			  if (isLetterDigitUnderscore(c2)) 
			  {
			    if (mode == EXTRACT_VARS)
			    {
			      output.append(Character.toUpperCase(c2));
			    }
			  } 
			  else 
			  {
			    // invalid character
			    throw new VariableFormatException(str);
			  }
			} 
			else 
			{
			  // this completes the range
			  if (mode == EXTRACT_VARS)
			  {
			    output.append(c2);
			  }
			  end = i;
			  break;
			}
		  }
		  // fail: unterminated or empty variable
		  if (end == -1 || end < (begin + 2)) 
		  {
		    throw new VariableFormatException(str);
		  }
		  // Names are case-insensitive: "{is}" and "{IS}" both look up or record "IS". If a name
		  // occurs twice, the later location replaces the earlier one in newVars.
		  final String varName = str.substring(begin + 1, end).toUpperCase();
		  if (mode == EXTRACT_VARS)
		  {
		    newVars.put(varName, new VariableLocator(varName, begin));
		  }
		  else
		  {
		    Variable varValue = (Variable)vars.get(varName);
		    if (varValue == null)
		    {
		      throw new VariableNotFoundException(varName);
		    }
		    else
		    {
		      // The value is inserted as is and is not scanned again, so braces inside a value are
		      // not expanded.
		      output.append(varValue.getValue());
		    }
		  }
		}
	  }
	}

	return new StringContainer(output.toString(), newVars);
  }

  /**
   * Merges the variables of the new TemplateString into this parser's variables and
   * updates the contents.
   * 
   * @param newContent TemplateString
   * @throws VariableFormatException
   * @throws VariableNotFoundException
   * @return Object
   */
  Object updateContent(TransactionData.TemplateString newContent) throws VariableFormatException, VariableNotFoundException 
  {
  	if (newContent == null)
  	{
  		return "";
  	}

    Map vars = newContent.getVariables();
    
    if (vars == null)
    {
      return "";
    }

    // Variables that already exist in this parser are dropped from the new content's map. Only
    // names that are unknown or still empty are processed further. A clash with a password
    // variable stops the update at once with a MalformedString.
    Iterator entriesIter = vars.entrySet().iterator();
    Object key;
    while (entriesIter.hasNext()) 
	{
      key = ((Map.Entry)entriesIter.next()).getKey();

      if (variables.containsKey(key)) 
      {
        Variable curVar = (Variable)variables.get(key);

        if (curVar.isPassword())
        {
          return new TransactionData.MalformedString((String)key);
        }		

        entriesIter.remove();
      }
    }

    Iterator it = vars.values().iterator();
    VariableLocator vl;
    String newVar;

    // With exactly one new variable, its default value is taken from the old contents. Example:
    // the new value is "this {IS} a test" and loc is 5. Then end = 5 + 2 + 2 = 9, the prefix is
    // "this " and the suffix is " a test". The old contents "this is a test" match both, so the
    // middle "is" is expanded and becomes the default.
    if (vars.size() == 1)
    {
      vl = (VariableLocator)it.next();
      newVar = vl.getVarName();

      //check the variable's status in the contents                   
      int status = varStatus(newVar);
      
      switch (status)
      {
        case PWD_VAR_DEFINED:
          return new TransactionData.MalformedString(newVar);

        case NON_PWD_VAR_DEFINED:
          // Returns without changing contents or variables.
          return newVar;
          
        default: //VAR_UNDEFINED:
          String defVal = "";
          StringBuffer newContentValue = new StringBuffer(newContent.value());          

          int loc = vl.getIndex();
          // The + 2 accounts for the two braces around the name.
          int end = loc + newVar.length() + 2;
          
          try
          {            
	          String prefix = newContentValue.substring(0, loc);
	          String suffix = newContentValue.substring(end);        	
            
            if (contents.startsWith(prefix) && contents.endsWith(suffix))
            {              
              StringContainer expanded = process(contents.substring(prefix.length(), contents.length() - suffix.length()), variables, EXPAND_VARS);
              
              if (expanded != null)
              {
                defVal = expanded.getString();
              }              
            }            
          }
          catch (IndexOutOfBoundsException ex) {}

          variables.put(newVar, new Variable(newVar, defVal, defVal, true));
          // In this branch contents is not replaced by the new value. Only the multi-variable path
          // below does that.
          return newVar;
      }
    }

    while (it.hasNext())
    {   
      vl = (VariableLocator)it.next();
      newVar = vl.getVarName();
      
      //check the variable's status in the contents                   
      int status = varStatus(newVar);

      // The first password clash returns at once. Variables already added by earlier iterations
      // stay in the map.
      if (status == PWD_VAR_DEFINED)
      {
        return new TransactionData.MalformedString(newVar);
      }
      else if (status == NON_PWD_VAR_DEFINED)
      {
        continue;
      }
      else // (status == VAR_UNDEFINED)
      {
        //put the new guy into the map
        variables.put(newVar, new Variable(newVar, "", "", true));
      }
    }
    
    // set contents to new content
    contents = newContent.value();

    return contents;
  }  
  
  private int varStatus(String varName)
  {
    //check the variable's status in the contents                   
    Variable existing = (Variable)variables.get(varName);
    if (existing != null) 
    {
      //if it's a password, report it as such
      if(existing.isPassword())
      {
        return PWD_VAR_DEFINED;
      }

      //if the value exists there's nothing to do
      if (existing.getValue() != null && !existing.getValue().equals(""))
      {
        return NON_PWD_VAR_DEFINED;
      }
    }

    return VAR_UNDEFINED;
  }

  private void putVar(String varName, String defVal, boolean useDef)
  {
    Variable oldVar = (Variable)variables.get(varName);

    // An existing entry is never overwritten.
    if (oldVar == null)
    {
      Variable var = new Variable(varName, defVal, defVal, useDef);
      variables.put(varName, var);
    }
  }
  

  /**
   * Escapes the braces in the string by doubling them.
   * 
   * @param input String
   * @return String
   */
  static String escape(String input) 
  {
  	// A null input gives null.
  	if (input == null)
  	{
  		return null;
  	}
  	
    StringBuffer output = new StringBuffer();

	int length= input.length();

	char c;
    for (int i = 0; i < length; i++) 
    {
      c = input.charAt(i);

      // Each brace is doubled and every other character is copied. For example, "x{y}" becomes
      // "x{{y}}", and expanding it gives back "x{y}".
      if (c == VARIABLE_BEGIN) 
      {
		output.append(VARIABLE_BEGIN);
		output.append(VARIABLE_BEGIN);
      } 
      else if (c == VARIABLE_END) 
      {
		output.append(VARIABLE_END);
		output.append(VARIABLE_END);
      } 
      else 
      {
		output.append(c);
      }
    }

    return output.toString();
  }


  
  
  //****************** SECTION OF TESTING ****************//

  
  
  
  /**
   * Test helper that extracts the variables of updated against orig and prints them.
   * 
   * @param orig String
   * @param updated String
   * @throws VariableNotFoundException
   * @return Map
   */
  static Map testExtract(String orig, String updated) throws VariableNotFoundException
  {
  	VariableParser vp = new VariableParser(orig, new HashMap());
  	
  	Object obj = null;
  	try
  	{
		obj = templatize(updated, false);
		if (obj instanceof TransactionData.TemplateString)
		{
			vp.updateContent((TransactionData.TemplateString)obj);
		}
		// The key and value iterators come from the same map, so they walk the entries in the same
		// order.
		Iterator it1 = vp.variables.keySet().iterator();		
		Iterator it = vp.variables.values().iterator();
		System.out.println("Success:" + updated);

		while (it.hasNext())
		{
			System.out.println(it1.next() + ":" + ((Variable)it.next()).getValue());
		}
  	}
  	catch (VariableFormatException e)
  	{
		e.printStackTrace();
  	}
  	
  	
	System.out.println("");

    return vp.variables;
  }

  /**
   * Testing method.
   * 
   * @param input String
   * @param vars Map
   */
  static void testIt(String input, Map vars)
  {
    VariableParser parser = new VariableParser(input, vars);

    try 
	{
	  System.out.println(parser.getExpandedContents(null));
	} catch (VariableFormatException e) {
		e.printStackTrace();
	} catch (VariableNotFoundException e) {
		e.printStackTrace();
	}

	System.out.println("");
  }


  /**
   * testing purposes
   * 
   * @param args String[]
   */
  public static void main(String args[]) 
  {
    //Testing to make sure the map returned is accurate.
	HashMap variables = new HashMap();
	variables.put("IS", new Variable("IS", "is"));
	variables.put("ALL", new Variable("ALL", "all"));
	variables.put("COUNTRY", new Variable("COUNTRY", "country"));

	String orig1 = "this is a test";
	String updated1 = "this {is} a test";
	Map m1 = null;
	String orig2 = "this all a test";
	String updated2 = "this {all} a test";
	Map m2 = null;
	String orig3 = "this country a test";
	String updated3 = "this {country} a test";
	Map m3 = null;
	
	try
	{
		m1 = testExtract(orig1, updated1);
		m2 = testExtract(orig2, updated2);
		m3 = testExtract(orig3, updated3);
	}
	catch (Exception e)
	{
		e.printStackTrace();
	}

	// This throws NullPointerException if testExtract threw before m1 or m2 was assigned.
	m1.putAll(m2);
	m1.putAll(m3);
    
    // test extracting
    String input = "Now {is} the {{time}} for {all} good men to {{come to the aid}} of their {country}";
    testIt(input, m1);
    
    // This is missing a closing VARIABLE_END - should result in soft failure
    input = "Now {is} the {{time}} for {all good men to {{come to the aid}} of their {country}";
    testIt(input, m1);
    
    // Trying the simple way to extract - should result in soft failure
    input = "Now {is} the {{time}} for {all} {good} men to {{come to the aid}} of their {country}";
    testIt(input, m1);

    System.out.println(escape("this is { a test } ")); // should be 'this is {{ a test }} '

    
    try
    {
		//this should result in soft failures with the program still running
		testExtract("this is a test", "this {} a test");
		testExtract("this is a test", "this {a ll} a test");
		testExtract("this is a test", "this {cou{try} a test");

		//this should work
		testExtract("this is a test", "this is a test");

		//malformed input
		testExtract("this is a test", "this { is a test");
		testExtract("this is a test", "this } is a test");
		
		
		//valid operations
		testExtract("this is a test", "this {{ is a test");
		testExtract("this {{is} a test", "this {is} a test");
		
		//more than one variable
		testExtract("this is a test", "this {is} {a} test");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    System.out.println(definesOneVariable("{this}"));
    System.out.println(definesOneVariable("{7this}"));
    System.out.println(definesOneVariable("{t his}"));
    System.out.println(definesOneVariable("y{this}"));
    System.out.println(definesOneVariable("{this"));
    System.out.println(definesOneVariable("{th{is}"));
  }


  
  
  
  //*********************** INNER CLASSES ************************//



  
  /**
   * Class used as a structure to store variable names and their locations.
   * 
   *
   */
  static class VariableLocator
  {
  	private String varName;
  	private int index;
  	
  	public VariableLocator(String name, int pos)
  	{
  		varName = name;
  		index = pos;
  	}

  	public String getVarName()
  	{
  		return varName;
  	}

  	public int getIndex()
  	{
  		return index;
  	}
  }


  
  /**
   * Class used to house the Map of VariableLocators, and the String itself.
   * 
   *
   */
  static class StringContainer
  {
  private String str;
  private Map varLocs;
  
  public StringContainer(String tempstr, Map vars)
  {
  	str = tempstr;
  	varLocs = vars;
  }
  
  public String getString()
  {
  	return str;
  }
  
  public Map getVarLocs()
  {
  	return varLocs;
  }
  }

}
