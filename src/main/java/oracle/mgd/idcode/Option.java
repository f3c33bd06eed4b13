package oracle.mgd.idcode;

import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.mgd.idcode.exceptions.TDTFieldValidationException;
import oracle.mgd.idcode.exceptions.TDTPatternMatchFailed;
import oracle.mgd.idcode.util.MgdLogger;

/**
 * Represents a translation table option.
 */
public class Option
  {
    private static MgdLogger logger = MgdLogger.getMgdLogger(Option.class.getName());
    public String optionKey;
    public Pattern pattern;
    public String grammar;
    public Vector fields;

    /**
     * The pattern string is compiled once here. Invalid regex syntax throws PatternSyntaxException
     * from the constructor.
     */
    public Option(String optionKey, String pattern, String grammar)
    {
      this.optionKey = optionKey;
      if (pattern != null)
        this.pattern = Pattern.compile (pattern);
      else
        pattern = null;
      this.grammar = grammar;
      fields = new Vector();
    }

    public boolean matches(String identifier, String optionKey)
    {
      // The pattern is checked first, and the key comparison is case-sensitive. An option without
      // a key accepts any key, as in Level.getOption.
      return matches(identifier) && (this.optionKey == null || this.optionKey.equals(optionKey));
    }

    /**
     * A null pattern accepts every identifier. Otherwise the whole identifier must match, not just
     * a substring.
     */
    public boolean matches(String identifier)
    {
      if (pattern == null)
        return true;
      
      if (!pattern.matcher(identifier).matches())
        return false;

      return true;
    }


    /**
     * seq is 1-based, and field i pairs with regex group i+1 in parseFields. Vector.add(index,
     * ...) throws when seq-1 is greater than the current size, so seq 3 cannot be added before 1
     * and 2. A seq already taken shifts the later fields up by one.
     */
    public void addField(Field field)
    {
      fields.add(field.seq - 1, field);
    }

    public Field getField (int i)
    {
      return (Field) fields.get(i);
    }

    public Field getField(String fieldName)
    {
      for (int i = 0; i < fieldCount(); i++)
        if (getField(i).name.equals(fieldName))
          return getField(i);
      
      return null;
    }

    public int fieldCount()
    {
      return fields.size();
    }

    /**
     * Fields that are absent from idCode (null) are skipped rather than reported.
     */
    public void validate(IDCode idCode, Scheme scheme)
    throws TDTFieldValidationException
    {    
      for (int i = 0; i < fields.size(); i++)
      {
        String fieldName = getField(i).name;
        String epcFieldValue = idCode.getField (fieldName);
        if (epcFieldValue != null)
          getField(i).validate(epcFieldValue, scheme.getComponent(fieldName).getType());        
      }
    }

    public IDCode parseFields(String categoryId, String identifier, Scheme scheme)
      throws TDTPatternMatchFailed
    {
      IDCode epc = new IDCode(categoryId);
      
      // With no pattern there is nothing to extract, so the IDCode is returned with no fields.
      if (pattern == null)
        return epc;
      
      Matcher matcher = pattern.matcher(identifier);
      if (!matcher.matches())
        throw new TDTPatternMatchFailed(identifier, pattern.pattern());
      
      // The pattern needs at least as many capture groups as there are fields; otherwise
      // matcher.group throws IndexOutOfBoundsException.
      for (int i = 0; i < fields.size(); i++)
      {
        logger.info("Group: " + matcher.group(i + 1));
        Field field = (Field) fields.get(i);
        epc.addField(
          field.name, field.parseField(
                        matcher.group(i + 1),
                        scheme.getComponent(field.name).getType()));
      }
      
      return epc;      
    }
    
    /**
     * Every field value in idCode is replaced by its padded form, in field order.
     */
    public void pad(IDCode idCode)
    {
      for (int i = 0; i < fields.size(); i++)
      {
        Field field = (Field) fields.get(i);
        logger.finest("pading field: " + field.name);
        idCode.addField(
          field.name, 
          field.pad(
            idCode.getField(field.name)));
      }
    }
    
    public String concatFields(IDCode idCode, Scheme scheme) 
    throws TDTFieldValidationException
    {
      // Validation runs before any output is built, so an invalid field throws and no partial
      // identifier is produced.
      validate(idCode, scheme);
      
      String identifier = "";
  
      // Loop through the space separated grammar tokens. These tokens can be
      // field names of an identifier or literals; single quotes are
      // removed from literals.
  
      StringTokenizer grammarTokens = new StringTokenizer(grammar, " ");
      while (grammarTokens.hasMoreTokens())
      {
        // A literal whose text equals a field name present in idCode is substituted like a field.
        // For example, "'urn:epc:tag:'" is emitted as "urn:epc:tag:".
        String grammarFieldName = grammarTokens.nextToken();
        // If idCode contains a field with the same name as the current
        // grammar token then replace the grammar token with the field value.
        // Otherwise assume that the grammar token is a literal and append
        // it as is.
        if (idCode.getField(grammarFieldName) != null)
        {
          Field gramarField = getField(grammarFieldName);
          if (gramarField != null)
          {
            identifier += gramarField.format(
              idCode.getField(grammarFieldName), 
              scheme.getComponent(grammarFieldName).getType());        
          }
          else
          {
            identifier += idCode.getField(grammarFieldName);        
          }
        }
        else
          identifier += grammarFieldName.replaceAll("'", "");
            
      }
      
      return identifier;
    }
    
  } // class option
