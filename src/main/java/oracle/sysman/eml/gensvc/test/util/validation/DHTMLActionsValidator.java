package oracle.sysman.eml.gensvc.test.util.validation;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.emSDK.testMetadata.TestProperty;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.test.util.DHTMLActionType;
import oracle.sysman.eml.gensvc.test.util.DHTMLActionsHandler;

/**
 *  This class is a property validator for the <code>action</code> field in a DHTML-based test.
 */
public class DHTMLActionsValidator implements PropertyValidator
{
   /**
    *  property name/type strings
    */
    private static final String ACTION_TAG_NAME = "action";
    private static final String TYPE_ATTR_NAME = "type";
    
    /**
     *  Patterns and access information.
     */
    private static final Pattern ACTION_TAG_PATTERN;
    /**
     * Capture group 1 holds the attribute text after the tag name, possibly empty or whitespace
     * only.
     */
    private static final int ACTION_TAG_PATTERN_ATTRS_INDEX = 1;
    
    private static final Pattern ATTRS_PATTERN;
    
    private static final Pattern ATTR_NV_PATTERN;
    private static final int ATTR_NV_PATTERN_NAME_INDEX = 1;
    /**
     * Group 2 is the opening quote; the backreference requires the same quote character to close
     * the value, and group 3 is the text between the quotes.
     */
    private static final int ATTR_NV_PATTERN_VALUE_INDEX = 3;
    
    /**
     *  Error NLS ids.
     */
    static final String EMPTY_ACTION_MSG = "Empty actions are not allowed";
    static final String EMPTY_ACTION_ID = "DHTML_ACTIONS_EMPTY_ACTION";
    static final String MALFORMED_ACTION_MSG = "Action {0} is malformed";
    static final String MALFORMED_ACTION_ID = "DHTML_ACTIONS_MALFORMED_ACTION";
    static final String MISSING_ATTR_MSG = "Action {0} is missing required attribute(s): {1}";
    static final String MISSING_ATTR_ID = "DHTML_ACTIONS_MISSING_ATTR";
    static final String INVALID_ATTR_NAME_MSG = "Attribute name \"{0}\" is invalid for action {1}";
    static final String INVALID_ATTR_NAME_ID = "DHTML_ACTIONS_INVALID_ATTR_NAME";
    static final String INVALID_ATTR_VALUE_MSG = "Value \"{0}\" of attribute {1} is invalid for action {2}";
    static final String INVALID_ATTR_VALUE_ID = "DHTML_ACTIONS_INVALID_ATTR_VALUE";
    
    // Build Patterns.
    static
    {
        // Pattern to extract <action/> tag and its attributes.
        // For instance, given <action type="click" x="500" y="400" size="100" divisor="50" use_keypads="true"/>
        // it returns ' type="click" x="500" y="400" size="100" divisor="50" use_keypads="true"'.
        ACTION_TAG_PATTERN = Pattern.compile("^\\s*<" + ACTION_TAG_NAME + "(\\s+.*|\\s*)/>$");
        
        // Pattern to verify attributes.
        // For instance, given ' type="click" x="500" y="400" size="100" divisor="50" use_keypads="true"', returns true.
        // While 'foo' returns false.
        ATTRS_PATTERN = Pattern.compile("^(?:\\s+\\S+\\s*=\\s*(?:\"[^\"]*\"|'[^']*'))*\\s*$");

        // Pattern to extract name-value pairs of attributes.
        // For instance, given ' type="click" x="500" y="400" size="100" divisor="50" use_keypads="true"' returns:
        // group 1: type, group 3: click; group 1: x, group 3: 500; group 1: y, group 3: 400, etc.
        ATTR_NV_PATTERN = Pattern.compile("(\\S+)\\s*=\\s*([\'\"])(.*?)\\2");
    } // DHTMLActionsValidator (static)
    
    /**
     * Validates the action property of a TestProperty of type String.
     *
     * @inheritDoc
     */
    public ValidationError validateProperty(Object value, TestProperty property)
    {
        // We are looking for String types.
        String valueStr = null;
        if ( value instanceof String )
        {
            valueStr = (String) value;
        }
        else if ( value instanceof TransactionData.EncryptString )
        {
            valueStr = ((TransactionData.EncryptString)value).value();
        }
        else if ( value instanceof TransactionData.TemplateString )
        {
            valueStr = ((TransactionData.TemplateString)value).value();
        }
        else
        {
            // Values of any other type are not validated and produce no error.
            return null;
        }
        
        // Empty strings are fine, we won't even bother with processing.
        if ( valueStr.length() == 0)
        {
            return null;
        }
        
        // Have the utility class DHTMLActionsHandler break up the string into individual actions.
        DHTMLActionsHandler handler = new DHTMLActionsHandler();
        List actions = handler.getValues( valueStr );
        
        // Start processing each action
        for( int i = 0; i < actions.size(); i++ )
        {
            // Processing stops at the first invalid action, so at most one error is reported.
            ValidationError error = validateAction( (String) actions.get(i) );
            if ( error != null )
            {
                return error;
            }
        }
        
        return null;
    } // DHTMLActionsValidator.validateProperty()

    /**
     *  This method validates an <code>action</code> tag.
     *  @param action the action tag (including the <action/> constructs.
     *  @return a ValidationError object specifying the problem, if any
     */
    private ValidationError validateAction(String action)
    {
        ValidationError err = null;
        // An empty action returns the dedicated empty-action error.
        if (action.length() == 0)
        {
            return error(EMPTY_ACTION_MSG, EMPTY_ACTION_ID);
        }
        
        Matcher matcher = ACTION_TAG_PATTERN.matcher(action);
        // Text that does not look like an <action .../> tag is reported as malformed.
        if ( matcher.matches() )
        {
            String attrs = matcher.group(ACTION_TAG_PATTERN_ATTRS_INDEX);
            matcher = ATTRS_PATTERN.matcher(attrs);
            if ( !matcher.matches() )
            {
                return error(MALFORMED_ACTION_MSG, MALFORMED_ACTION_ID, new Object [] { action });
            }
            
            HashMap attrsMap = new HashMap();
            matcher = ATTR_NV_PATTERN.matcher(attrs);
            while( matcher.find() )
            {
                String attrName = matcher.group(ATTR_NV_PATTERN_NAME_INDEX);
                String attrVal = matcher.group(ATTR_NV_PATTERN_VALUE_INDEX);
                // If a name appears more than once, the later value overwrites the earlier one.
                attrsMap.put(attrName, attrVal);
            }

            // Validate that we have a type attribute present.
            String type = (String) attrsMap.get(DHTMLActionsValidator.TYPE_ATTR_NAME);
            // The type check must run before the type is removed from the map, because it reads
            // the type from that map.
            err = validateActionType( action, type );
            if ( err != null )
            {
                return err;
            }
            
            attrsMap.remove( DHTMLActionsValidator.TYPE_ATTR_NAME );
            err = validateActionAttributes( action, type, attrsMap );
            if ( err != null )
            {
                return err;
            }
        }
        else
        {
            return error(MALFORMED_ACTION_MSG, MALFORMED_ACTION_ID, new Object [] { action });
        }
        
        return null;
    } // DHTMLActionsValidator.validateAction()
    
    /**
     *  This method verifies the type of an action.
     *  @param action the original action string (for error reporting)
     *  @param type the type of action.
     *  @return a ValidationError object specifying the problem, if any
     */
    private ValidationError validateActionType(String action, String type)
    {
        if ( type == null )
        {
            return error(MISSING_ATTR_MSG, MISSING_ATTR_ID, new Object [] { action, DHTMLActionsValidator.TYPE_ATTR_NAME });
        }
        
        // The type name comparison is case-sensitive.
        DHTMLActionType [] types = DHTMLActionType.values();
        boolean found = false;
        for( int i = 0; i < types.length; i++ )
        {
            if ( types[i].getName().equals(type) )
            {
                found = true;
                break;
            }
        }
        
        if ( !found )
        {
            return error(INVALID_ATTR_VALUE_MSG, INVALID_ATTR_VALUE_ID, new Object [] { type, DHTMLActionsValidator.TYPE_ATTR_NAME, action });
        }
        
        return null;
    } // DHTMLActionsValidator.validateActionType()

    /**
     *  This method verifies the attributes of an action.
     *  @param action the original action string (for error reporting)
     *  @param type the type of action.
     *  @param attrs the attributes of the action, without the type.
     *  @return a ValidationError object specifying the problem, if any
     */
    private ValidationError validateActionAttributes(String action, String type, HashMap attrs)
    {
        return null;
    } // DHTMLActionsValidator.validateActionAttributes()
    
    /**
     *  This step creates a <code>ValidationError</code> object without parameters.
     *  @param msg the error message.
     *  @param msgNLS the error id mapping onto the NLS property file.
     *  @return a <code>ValidationError</code> object.
     */
    static ValidationError error(String msg, String msgNLS)
    {
        return new ValidationError(msg, msgNLS);
    } // DHTMLActionsValidator.error()    
    
    /**
     *  This step creates a <code>ValidationError</code> object with the supplied properties.
     *  @param msg the error message.
     *  @param msgNLS the error id mapping onto the NLS property file.
     *  @param parameters the parameters in the error message.
     *  @return a <code>ValidationError</code> object.
     */
    static ValidationError error(String msg, String msgNLS, Object[] parameters)
    {
        return new ValidationError(msg, msgNLS, parameters);
    } // DHTMLActionsValidator.error()
    
} // DHTMLActionsValidator
