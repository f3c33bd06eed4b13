// Stand-in for the graph library's IlvURLGraphic: an image read from a URL.
package ilog.views.sdm.graphic;

import ilog.views.IlvGraphic;

public class IlvURLGraphic extends IlvGraphic {
    private String url;

    public void setURL(String url) {
        this.url = url;
    }

    public String getURL() {
        return url;
    }
}
