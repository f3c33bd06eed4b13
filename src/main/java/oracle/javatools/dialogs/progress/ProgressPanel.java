package oracle.javatools.dialogs.progress;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * The content of a progress monitor's dialog: its message, a note under it and the progress bar.
 */
public class ProgressPanel {
  private final JPanel _panel = new JPanel(new BorderLayout(0, 6));
  private final JLabel _note = new JLabel();
  private JProgressBar _progressBar;

  /**
   * @param message text, or a component shown as it is
   * @param note a line under the message, or null
   */
  public ProgressPanel(Object message, String note) {
    _panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    JPanel top = new JPanel(new BorderLayout(0, 4));
    top.setOpaque(false);
    if (message instanceof Component)
      top.add((Component)message, BorderLayout.NORTH);
    else if (message != null)
      top.add(new JLabel(message.toString()), BorderLayout.NORTH);
    _note.setText(note);
    top.add(_note, BorderLayout.CENTER);
    _panel.add(top, BorderLayout.NORTH);
  }

  public JProgressBar getProgressBar() {
    return _progressBar;
  }

  public void setProgressBar(JProgressBar progressBar) {
    if (_progressBar != null)
      _panel.remove(_progressBar);
    _progressBar = progressBar;
    if (progressBar != null)
      _panel.add(progressBar, BorderLayout.SOUTH);
    _panel.revalidate();
  }

  public void setNote(String note) {
    _note.setText(note);
  }

  public Component getGUI() {
    return _panel;
  }
}
