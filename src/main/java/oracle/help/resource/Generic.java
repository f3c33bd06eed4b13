package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Base bundle with no locale suffix. Every Generic_xx defers here for keys it lacks; it holds the
 * texts of the print status dialog.
 */
public class Generic extends ListResourceBundle {

    public Object[][] getContents() {
        return _contents;
    }

    private Object _contents[][] = {
        { "topicDisplay.browserTopicPrinter.title", "Printing Topics..." },
        { "topicDisplay.browserTopicPrinter.label", "Printing:  " },
        { "topicDisplay.browserTopicPrinter.cancel", "&Cancel" },
    };
}
