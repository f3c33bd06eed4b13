// Stand-in for the IDE's editor factory: makes the editor library's pane (oracle.javatools.editor,
// project code) with the IDE's settings; it is made by name and handed out typed by the caller.
package oracle.ide.ceditor.keymap;

public class EditorFactory {
    @SuppressWarnings("unchecked")
    public static <T> T createIdeEditorPane() {
        try {
            return (T) Class.forName("oracle.javatools.editor.BasicEditorPane").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
