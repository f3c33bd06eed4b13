// Stand-in for the IDE's Context: what an action or menu works on (the chosen element, the
// selection, the node, project and view it came from).
package oracle.ide;

import java.util.HashMap;
import java.util.Map;

import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.view.View;
import oracle.ide.model.Workspace;

public final class Context {
    private Element element;
    private Element[] selection;
    private Node node;
    private Project project;
    private View view;
    private final Map<String, Object> properties = new HashMap<String, Object>();

    public Context(Element element) {
        this.element = element;
        if (element instanceof Node)
            node = (Node) element;
    }

    /**
     * This stub always gives an empty context, whereas the IDE's version builds the context from
     * the view that is active.
     */
    public static Context newIdeContext() {
        return new Context(null);
    }

    public static Context newIdeContext(Element element) {
        return new Context(element);
    }

    public static Context newIdeContext(Element element, Element[] selection) {
        Context c = new Context(element);
        c.setSelection(selection);
        return c;
    }

    public Element getElement() {
        return element;
    }

    public void setElement(Element element) {
        this.element = element;
    }

    /** The chosen elements; the element alone when no selection was set. */
    public Element[] getSelection() {
        if (selection != null)
            return selection;
        return element == null ? new Element[0] : new Element[] { element };
    }

    public void setSelection(Element[] selection) {
        this.selection = selection;
    }

    public Node getNode() {
        return node;
    }

    public void setNode(Node node) {
        this.node = node;
    }

    public Project getProject() {
        return project;
    }

    public void setProject(Project project) {
        this.project = project;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public Object getProperty(String key) {
        return properties.get(key);
    }

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }

    private Workspace workspace;

    public Workspace getWorkspace() {
        return workspace;
    }

    public void setWorkspace(Workspace workspace) {
        this.workspace = workspace;
    }
}
