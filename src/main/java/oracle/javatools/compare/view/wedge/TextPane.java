/*
 * An editor pane that shows one contributor's text in a compare view and colours its difference
 * blocks. setModel installs the contributor's buffer as the document and creates an
 * EditorHighlighter plugin. updateModel and setThreePaneMode repaint through that plugin using the
 * pane's adjacent contributor and reverse flag. setCurrentBlock moves the selected-border style
 * from one block to another, and the pane reloads its style registry when its "style-registry"
 * property changes.
 */
package oracle.javatools.compare.view.wedge;

import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.compare.CompareViewBias;
import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareDifference;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareModel;
import oracle.javatools.compare.algorithm.text.TextCompareContributor;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorKit;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditorProperties;

class TextPane extends BasicEditorPane implements PropertyChangeListener {

    private SequenceCompareModel _model;

    private final ContributorKind _contributor;

    /**
     * This is the contributor the pane's blocks are compared against when a change, addition or
     * deletion style is chosen.
     */
    private ContributorKind _adjacentContributor;

    private EditorHighlighter _highlightPlugin;

    /**
     * When true, addition and deletion colours are swapped. It is set for the first pane in
     * two-way mode and for the ancestor pane in three-way mode.
     */
    private boolean _reverseHighlight;

    private SequenceCompareDifference _currentBlock;

    private final CompareViewBias _bias;
    
    protected TextPane(ContributorKind contributor, CompareViewBias bias) {

      _contributor = contributor;
      _bias = bias;

      // Set up defaults
      //
      setEditorKit(new BasicEditorKit());

      // The first pane pads on the left and every other pane pads on the right; all panes pad 2 at
      // the bottom.
      if(contributor == ContributorKind.FIRST) {
        setMargin(new Insets(0, 2, 2, 0));
      }
      else {
        setMargin(new Insets(0, 0, 2, 2));
      }

      // Start in two-way comparison mode
      //
      setThreePaneMode(false);

      addPropertyChangeListener(this);
      
      setBorder(null);

    }

    public void propertyChange(PropertyChangeEvent event) {
      final String propertyName = event.getPropertyName();

      if (propertyName.equals("style-registry")) {
        setStyleRegistry(EditorProperties.getProperties().getStyleRegistry());
        updateColors();
      }
    }

    EditorHighlighter getBlockHighlighter() {
      return _highlightPlugin;
    }

    /**
     * In three-way mode, the first and second panes compare against the ancestor, and the ancestor
     * pane has no adjacent contributor. In two-way mode, each side compares against the other.
     */
    void setThreePaneMode(boolean threePaneMode) {
      if (threePaneMode) {
        // if we are the ancestor panel, then we have to reverse the highlighter
        // and adjacent contributor.  Otherwise we need to match the other contributor
        //
        _reverseHighlight = (_contributor == ContributorKind.ANCESTOR);

        if (_contributor == ContributorKind.FIRST) {
          _adjacentContributor = ContributorKind.ANCESTOR;
        }
        else if (_contributor == ContributorKind.SECOND) {
          _adjacentContributor = ContributorKind.ANCESTOR;
        }
        else {
          _adjacentContributor = null;
        }
      }
      else {
        _reverseHighlight = (_contributor == ContributorKind.FIRST);
        _adjacentContributor =
            (_contributor == ContributorKind.FIRST) ? ContributorKind.SECOND : ContributorKind.FIRST;
      }

      // An already loaded model is repainted so the new adjacent contributor and reverse flag take
      // effect.
      if (_model != null) {
        updateModel(_model);
      }
    }

    /**
     * The block is remembered even when no plugin is installed, so the next setDifferences still
     * draws it as selected.
     */
    void setCurrentBlock(SequenceCompareDifference block) {
        
      // turn off any block border currently displayed
      //
      if (_currentBlock != null) {
        if (_highlightPlugin != null) {
          _highlightPlugin.updateBlockBorders(_currentBlock, _contributor, false);
        }

      }

      // set a border around the new block to indicate it's "current"
      //
      _currentBlock = block;
      if (block != null) {
          if (_highlightPlugin != null) {
              _highlightPlugin.updateBlockBorders(block, _contributor, true);
          }
      }
    }

    /**
     * This throws a NullPointerException when no model is set.
     */
    protected final TextCompareContributor getContributor() {
        return (TextCompareContributor)_model.getContributor(_contributor);
    }

    protected final ContributorKind getContributorKind() {
        return _contributor;
    }

    protected final SequenceCompareModel getModel() {
        return _model;
    }

    final void setModel(SequenceCompareModel model) {
      // Setting the same model again cleans up its highlighter before reinstalling; a null model
      // only clears.
      if (model == null || _model != model || _highlightPlugin != null) {
        // cleanUp also discards _model, which is why it is assigned again below before
        // installModel runs.
        cleanUp();
      }

      if (model != null) {
        _model = (model);
        installModel();
      }
    }


    /**
     * Keeps the current document and plugin and only repaints the blocks from the given model.
     */
    final void updateModel(SequenceCompareModel model) {
        _model = model;

        if (_highlightPlugin != null) {
            _highlightPlugin.setDifferences((SequenceCompareModel)model, _currentBlock, getContributorKind(),
              _adjacentContributor, _reverseHighlight, _bias);
        }
    }


    /**
     * Allows subclasses to tailor their highlights
     */
    protected void installHighlights() {
        _highlightPlugin = createBlockHighlighter();
        installPlugin(_highlightPlugin);

        // Runs right after installPlugin, because the plugin's layers exist only once it is
        // installed.
        _highlightPlugin.setDifferences((SequenceCompareModel)getModel(), _currentBlock,
                                        getContributorKind(), _adjacentContributor,
                                        _reverseHighlight, _bias);
    }

    protected void cleanUp() {
      // Get rid of the current highlighter
      if (_highlightPlugin != null) {
          deinstallPlugin(_highlightPlugin);
          _highlightPlugin = null;

      }

      _model = null;
    }

    protected BasicDocument createDocument(TextBuffer buffer) {
        StringBuffer name = new StringBuffer();
        name.append("x");
        name.append('.');
        name.append(getContributor().getType());

        return new BasicDocument(name.toString(), buffer);
    }

    /**
     * If the model has no contributor for this pane, the document stays as it was and no
     * highlighter is installed.
     */
    protected void installModel() {
        if (getContributor() != null) {
            setDocument(createDocument(getContributor().getTextBuffer()));
            installHighlights();
        }
    }

    protected EditorHighlighter createBlockHighlighter() {
        return new EditorHighlighter();
    }

}
