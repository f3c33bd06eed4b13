/*
 * Shows a two-way text comparison as patch text in a read-only editor inside a scroll pane.
 * setModel runs the compare model through PatchEngine to get a single patch entry. It labels the
 * entry's from and to sides with the short labels of the first and second contributors. It then
 * formats a one-entry PatchModel to text and installs that text as a new editor document.
 */
package oracle.javatools.patch;

import java.awt.Component;

import javax.swing.JScrollPane;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.compare.CompareMode;
import oracle.javatools.compare.CompareModel;
import oracle.javatools.compare.CompareType;
import oracle.javatools.compare.CompareView;
import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareModel;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;

/**
 * Shows a text compare model as read-only patch text.
 */
public final class PatchCompareView implements CompareView
{
    private BasicEditorPane _editorPane;
    private CompareModel _compareModel;
    private JScrollPane _scrollPane;

    /**
     * The constructor calls this before setEditable, because the editor pane does not exist until
     * this method creates it.
     */
    private void initialize()
    {
        _editorPane = new BasicEditorPane();
        _scrollPane = new JScrollPane(_editorPane);
    }

    public PatchCompareView(CompareMode compareMode)
    {
        initialize();
        assert compareMode == CompareMode.TWO_WAY_COMPARE;
        _editorPane.setEditable(false);
    }


    @Override
    public void setModel(CompareModel compareModel)
    {
        // A null model clears only the stored model; the editor keeps whatever patch text it last
        // showed.
        if (compareModel == null)
        {
            _compareModel = null;
            return;
        }
        assert compareModel.getType() == CompareType.TEXT;

        TextBuffer buffer = TextBufferFactory.createTextBuffer();

        PatchModel patchModel = new PatchModel();

        // The cast needs a SequenceCompareModel, so a TEXT model of any other class fails here
        // with a ClassCastException.
        PatchEntry patchEntry = PatchEngine.createPatchEntry((SequenceCompareModel)compareModel);
        patchEntry.setFromFile(compareModel.getContributor(ContributorKind.FIRST).getShortLabel());
        patchEntry.setToFile(compareModel.getContributor(ContributorKind.SECOND).getShortLabel());

        patchModel.addEntry(patchEntry);

        // PatchFormat turns the whole one-entry model into a single string, which is copied into
        // the new buffer as characters.
        buffer.append(new PatchFormat().format(patchModel).toCharArray());
        _editorPane.setDocument(new BasicDocument(".diff", buffer));
        // The model is stored only after the document is installed, so an exception in the steps
        // above leaves the previous model and text in place.
        _compareModel = compareModel;
    }

    @Override
    public CompareModel getModel()
    {
        return _compareModel;
    }

    @Override
    public Component getGUI()
    {
        return _scrollPane;
    }
}
