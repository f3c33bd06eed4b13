// Stand-in for the IDE's HelpSystem: ties a component to its help topic (kept as the component's "HelpTopic" client property).
package oracle.ide.help;

import javax.swing.JComponent;

public class HelpSystem {
    private static final HelpSystem INSTANCE = new HelpSystem();

    public static HelpSystem getHelpSystem() {
        return INSTANCE;
    }

    public void registerTopic(JComponent component, String topicId) {
        component.putClientProperty("HelpTopic", topicId);
    }
}
