package oracle.sysman.eml.webapp.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WebappJ2eeUrlListTest
{
    @Test
    public void aListBuiltWithAMinHitsTypeKeepsItWhenComparedWithoutOne()
    {
        // a list cached for the web server tier is not reused where no tier is asked for, and still matches its own tier
        WebappJ2eeUrlList list = new WebappJ2eeUrlList();
        list.minHitsType = "webServerRequests";
        assertFalse(list.filterEquals(null, null, 0, 0));
        assertTrue(list.filterEquals(null, null, 0, "webServerRequests", 0));
    }
}
