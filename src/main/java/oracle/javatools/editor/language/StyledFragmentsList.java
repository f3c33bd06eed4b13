package oracle.javatools.editor.language;

import java.util.ArrayList;

/**
 * The styled fragments of a rendered region, in offset order with no gaps. Fragment objects are
 * kept for reuse when the list is cleared.
 */
public final class StyledFragmentsList {
  private final ArrayList<StyledFragment> _fragments = new ArrayList<StyledFragment>();
  private int _size;

  /**
   * Adds a fragment; one that continues the previous fragment in the same style is joined to it.
   */
  public void addStyledFragment(int startOffset, int endOffset, String styleName) {
    if (endOffset <= startOffset)
      return;
    if (_size > 0) {
      StyledFragment last = _fragments.get(_size - 1);
      if (last.endOffset == startOffset && last.styleName.equals(styleName)) {
        last.endOffset = endOffset;
        return;
      }
    }
    StyledFragment fragment;
    if (_size < _fragments.size()) {
      fragment = _fragments.get(_size);
    } else {
      fragment = new StyledFragment();
      _fragments.add(fragment);
    }
    fragment.startOffset = startOffset;
    fragment.endOffset = endOffset;
    fragment.styleName = styleName;
    _size++;
  }

  public StyledFragment get(int index) {
    if (index >= _size)
      throw new IndexOutOfBoundsException("index " + index + ", size " + _size);
    return _fragments.get(index);
  }

  public int size() {
    return _size;
  }

  public void clear() {
    _size = 0;
  }
}
