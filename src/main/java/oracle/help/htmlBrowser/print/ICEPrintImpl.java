package oracle.help.htmlBrowser.print;

import java.awt.print.Printable;
import java.net.URL;

/**
 * Prints help topic URLs through the Ice renderer.
 */
public interface ICEPrintImpl {
    public void printURL(URL topicURL);

    public void printURLs(URL[] topicURLs);

    public Printable getPrintable(URL[] topicURLs);
}
