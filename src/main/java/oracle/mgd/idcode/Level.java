/*
 * Holds one level of a scheme: its type, an identifier prefix, the parsing and formatting
 * parameter names, and ordered lists of options and rules. Callers pick a level with matches, pick
 * an option with matchOption or getOption, and run rules of one type with evaluateRules. Each
 * option and rule lookup scans in the order items were added, so the first added match wins.
 */
package oracle.mgd.idcode;

import java.util.Vector;

import oracle.mgd.idcode.exceptions.TDTRuleEvaluationFailed;
import oracle.mgd.idcode.util.MgdLogger;

/**
 * Represents a level within a tag data translation category's scheme.
 */
public class Level
{
  public static final MgdLogger logger = MgdLogger.getMgdLogger(Level.class.getName());
  
  public String type;
  public String prefixMatch;
  public String[] requiredParsingParameters;
  public String[] requiredFormattingParameters;
  

  private Vector options;
  private Vector rules;

  public Level(String type, String prefixMatch,
    String requiredParsingParameters, String requiredFormattingParameters)
  {
    this.type = type;
    this.prefixMatch = prefixMatch;
    // A null list leaves the array null rather than empty. The split does not trim, so "gtin,
    // filter" yields "gtin" and " filter".
    if (requiredParsingParameters != null)
      this.requiredParsingParameters = requiredParsingParameters.split(",");
    if (requiredFormattingParameters != null)
      this.requiredFormattingParameters = requiredFormattingParameters.split(",");
    options = new Vector();
    rules = new Vector();
  }

  public boolean matches(String identifier)
  {
    // A level with no prefix never matches by prefix, even an empty identifier.
    if(prefixMatch == null)
      return false;
      
    return identifier.startsWith(prefixMatch);
  }

  public Option matchOption(String identifier, String optionKey)
  {
    // Returns the first option, in insertion order, that accepts both identifier and key, or null
    // when none does.
    for (int optionCount = 0; optionCount < optionCount(); optionCount++)
    {
      Option option = getOption (optionCount);
      if (option.matches(identifier, optionKey))
        return option;
    }
    return null;
  }

  public Option matchOption(String identifier)
  {
    for (int optionCount = 0; optionCount < optionCount(); optionCount++)
    {
      Option option = getOption (optionCount);
      if (option.matches(identifier))
        return option;
    }

    return null;
  }

  public void evaluateRules(IDCode idCode, String ruleType, boolean override)
    throws TDTRuleEvaluationFailed
  {
    int totalCount = ruleCount();
    TDTRuleEvaluationFailed ex = null;
    // Every rule of the requested type runs even after one fails, so later rules still update
    // idCode. Only the last failure is rethrown, once the loop ends.
    for (int ruleCount = 0; ruleCount < totalCount; ruleCount++)
    {
      Rule rule = getRule (ruleCount);
      if (rule.type.equals(ruleType))
      {
        try
        {
          rule.eval(idCode, override);
          }
        catch (TDTRuleEvaluationFailed e)
        {
          logger.info(e.getClass().getName() + ": " + e.getMessage());      
          logger.fine(MgdLogger.getStackTraceString(e)); 
          ex = e;
        }
      }
    }

    if (ex != null)
    {
      logger.throwing(Level.class.getName(), "evaluateRules", ex);
      throw ex;
    }
  }

  // Array sized for the fields of the first option plus the extract rules
  public String[] getObtainedParsingParameters()
  {
    if (options.size() ==0)
      return new String [] {};

    Rule[] extractRules = getRules (Rule.RULE_TYPE_EXTRACT);
    // Only option 0 is consulted. For example, 3 fields in option 0 and 2 extract rules give 5
    // entries: the three field names, then the two new field names.
    String[] obtainedParsingParameters = new String [getOption (0).fieldCount() + extractRules.length];
    int i = 0;
    for (; i < getOption (0).fieldCount(); i++)
      obtainedParsingParameters[i] = getOption (0).getField(i).name;
    for (; i < obtainedParsingParameters.length; i++)
      obtainedParsingParameters[i] = extractRules[i - getOption (0).fieldCount()].newFieldName;

    return obtainedParsingParameters;
  }
  
  // make options, rules
  public void addOption (Option option)
  {
    options.add(option);
  }

  public Option getOption (int i)
  {
    return ((Option) options.get(i));
  }
  
  /**
   * Gets the first option whose optionKey is null or equals optionKey,
   * or null if no such Option exists.
   */
  public Option getOption(String optionKey)
  {
    for (int i = 0; i < optionCount(); i++)
    {
      Option option = (Option) options.get(i);
      // A keyless option is returned as soon as it is reached, even if a later option's key equals
      // optionKey exactly.
      if (option.optionKey == null)
      {
        return option;
      }
      else if (option.optionKey.equals(optionKey))
      {
        return option;
      }
    }
    
    return null;

  }
  
  public int optionCount()
  {
    return options.size();
  }

  public void addRule(Rule rule)
  {
    rules.add(rule);
  }

  public Rule getRule(int i)
  {
    return ((Rule) rules.get(i));
  }

  public Rule[] getRules(String type)
  {
    Vector ruleVec = new Vector();
    for (int i=0;i <  rules.size(); i++)
    {
      Rule rule = (Rule) rules.get(i);
      // The type comparison is case-sensitive, and the returned array keeps insertion order.
      if (rule.type.equals (type))
        ruleVec.add(rule);
    }

    Rule[] ruleArray = new Rule[ruleVec.size()];
    return ( (Rule[]) ruleVec.toArray(ruleArray));
  }

  public int ruleCount()
  {
    return rules.size();
  }

}
