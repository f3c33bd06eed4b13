// Stand-in for the migration framework's BaseMigrationUIInfo: how a path shows in the UI; texts
// are resource keys when useResourceBundle is set.
package oracle.jmig.ui;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.ide.resource.IdeIcons;

public class BaseMigrationUIInfo {
    private boolean useResourceBundle;
    private String name;
    private String title;
    private String description;
    private String imagePath;
    private String welcomeTitle;
    private String welcomeDescription;
    private String welcomeHelpId;
    private Class<?> summaryPanel;

    public void setUseResourceBundle(boolean b) {
        useResourceBundle = b;
    }

    private String text(String s) {
        return useResourceBundle && s != null ? MigrationUIConstants.m_resourceManager.getString(s) : s;
    }

    public void setName(String s) {
        name = s;
    }

    public String getName() {
        return text(name);
    }

    public void setTitle(String s) {
        title = s;
    }

    public String getTitle() {
        return text(title);
    }

    public void setDescription(String s) {
        description = s;
    }

    public String getDescription() {
        return text(description);
    }

    public void setImagePath(String s) {
        imagePath = s;
    }

    public void setWelcomeTitle(String s) {
        welcomeTitle = s;
    }

    public void setWelcomeDescription(String s) {
        welcomeDescription = s;
    }

    public void setWelcomeHelpID(String s) {
        welcomeHelpId = s;
    }

    public void setSummaryPanel(Class<?> c) {
        summaryPanel = c;
    }

    public Class<?> getSummaryPanel() {
        return summaryPanel;
    }

    /** The image at the image path on the class path, or the IDE's plain image. */
    public Image getWizardImage() {
        URL u = imagePath == null ? null : getClass().getClassLoader().getResource(imagePath);
        return u == null ? IdeIcons.getImage(0) : Toolkit.getDefaultToolkit().getImage(u);
    }

    public Icon getIcon() {
        return new ImageIcon(getWizardImage().getScaledInstance(16, 16, Image.SCALE_DEFAULT));
    }
}
