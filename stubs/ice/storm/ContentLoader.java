// Stand-in for the ICE browser's ContentLoader: names the URL of a document and its content type,
// and reads it.
package ice.storm;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class ContentLoader {
    private final URL url;
    private final String contentType;

    public ContentLoader(URL url, String contentType) {
        this.url = url;
        this.contentType = contentType;
    }

    String getContentType() {
        return contentType;
    }

    String readContent() throws IOException {
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
