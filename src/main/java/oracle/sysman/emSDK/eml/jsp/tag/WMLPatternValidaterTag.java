package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.validate.ClientValidater;
import oracle.cabo.ui.validate.WMLPatternValidater;

/**
 *  	This class is an implementation of validator tag for regular expression pattern specified with pattern attribute. It take only one attribute
 * Example usage:
 * 		<validaterregularexpressionpattern pattern="serial.jpg | serial.gif | serial.tif | serial.png"/>
 * here pattern - regular expression used to check the validity. It is regular expression as specified in WML metcharacters.
 * For eg:
 * 		": isRequired = true"
 * 
 *     where,
 *     isRequired : is a boolean value specifies whether input is required. If true validaters will check for the input field.
 *
 */ 
public class WMLPatternValidaterTag extends BaseValidaterTag
{
	String pattern;
 
    /**
     * A new validator is built from the pattern held at call time; a null pattern is passed to the
     * validator unchanged.
     */
    protected ClientValidater createValidater()
    {
        ClientValidater validater = new WMLPatternValidater( pattern );
        return validater;
    }

    public String getPattern() { return pattern; }
    public void setPattern(String newPattern) { pattern = newPattern; }
}
