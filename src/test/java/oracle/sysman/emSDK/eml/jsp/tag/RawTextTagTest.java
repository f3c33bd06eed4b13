/*
 * Runs a RawTextTag inside a StackLayoutTag through its start and end calls with only text set,
 * and checks that the stack gains exactly one child.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RawTextTagTest
{
    @Test
    public void aTagWithOnlyTheTextAttributeAddsItsBean() throws Exception
    {
        StackLayoutTag stack = new StackLayoutTag();
        // The parent is started first, as on a page, before the child tag runs.
        stack.doStartTag();
        RawTextTag tag = new RawTextTag();
        tag.setParent(stack);
        tag.setText("<b>hello</b>");
        tag.doStartTag();
        tag.doEndTag();
        assertEquals(1, stack.getContainer().getIndexedChildCount(null));
    }
}
