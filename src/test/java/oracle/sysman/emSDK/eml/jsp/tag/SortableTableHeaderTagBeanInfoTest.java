/*
 * Finds the value and sortable properties through the bean info of SortableTableHeaderTag and
 * calls their write methods. It then checks that each value set reaches the tag's own getter.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import static org.junit.Assert.assertEquals;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;

import org.junit.Test;

public class SortableTableHeaderTagBeanInfoTest
{
    @Test
    public void theHeaderTagsAttributesAreSetOnTheHeaderTag() throws Exception
    {
        SortableTableHeaderTag tag = new SortableTableHeaderTag();
        for (PropertyDescriptor property : Introspector.getBeanInfo(SortableTableHeaderTag.class).getPropertyDescriptors())
        {
            // Other properties are left unset; if either name had no write method, getWriteMethod
            // would return null and the invoke would throw.
            if (property.getName().equals("value") || property.getName().equals("sortable"))
                property.getWriteMethod().invoke(tag, "yes");
        }
        assertEquals("yes", tag.getValue());
        assertEquals("yes", tag.getSortable());
    }
}
