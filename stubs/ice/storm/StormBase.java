// Stand-in for the ICE browser's StormBase, the renderer's host: loads documents into named
// viewports. HTML is the only content this plain stand-in renders, as text.
package ice.storm;

import ice.pilots.html4.DDocument;
import ice.pilots.html4.ThePilot;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class StormBase {
    private final Map<String, Viewport> viewports = new HashMap<>();

    /** Loads the content and lays it out before returning; content that cannot be read leaves
     *  the viewport without a pilot. */
    public void renderContentFully(ContentLoader loader, String viewportName) {
        Viewport viewport = viewports.computeIfAbsent(viewportName, name -> new Viewport());
        Pilot pilot = null;
        if ("text/html".equals(loader.getContentType())) {
            try {
                pilot = new ThePilot(new DDocument(loader.readContent()));
            } catch (IOException e) {
                pilot = null;
            }
        }
        viewport.setPilot(pilot);
    }

    public Viewport findViewportByName(String viewportName) {
        return viewports.get(viewportName);
    }
}
