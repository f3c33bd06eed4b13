/*
 * Ranges pass the filters when add is called, and each is first swapped for the registry's style
 * of the same name. So a filter changed later does not touch ranges already collected. size and
 * get build the fragments lazily. The build splits the text at every range bound and picks the
 * highest-priority style for each attribute in each piece. It then joins neighbouring pieces whose
 * styles match. Sentinel styles for the space past the text are kept apart from the fragments, and
 * clear resets everything.
 */
package oracle.javatools.editor.highlight;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Collects highlights from the layers and flattens them into ordered fragments that do not
 * overlap: for each attribute, the enabled highlight with the highest priority wins. Filters pick
 * the attributes (text colors, font, underline) and underline types that are collected.
 */
public final class HighlightFragmentsList {
  private static final int ATTRIBUTES_ALL = 0;
  private static final int ATTRIBUTES_TEXT = 1;
  private static final int ATTRIBUTES_FONT = 2;
  private static final int ATTRIBUTES_UNDERLINE = 3;

  /**
   * Each entry is {style, Integer start, Integer end}.
   */
  private final List<Object[]> _ranges = new ArrayList<Object[]>();
  private final List<HighlightFragment> _fragments = new ArrayList<HighlightFragment>();
  /**
   * False after an add, meaning _fragments is stale until the next size or get.
   */
  private boolean _built;
  private HighlightRegistry _registry;
  private int _attributes = ATTRIBUTES_ALL;
  /**
   * 7 sets bits 0, 1 and 2, one for each underline type a painter reports (strike-through, under
   * baseline, bottom).
   */
  private int _underlineTypes = 7;
  private HighlightStyle _sentinelBackground;
  private HighlightStyle _sentinelUnderline;

  public void setHighlightRegistry(HighlightRegistry registry) {
    _registry = registry;
  }

  public void setAttributeTextOnly() {
    _attributes = ATTRIBUTES_TEXT;
  }

  public void setAttributeFontOnly() {
    _attributes = ATTRIBUTES_FONT;
  }

  public void setAttributeUnderlineOnly() {
    _attributes = ATTRIBUTES_UNDERLINE;
  }

  /** Keeps only underlines whose type bit (1 &lt;&lt; type) is set. */
  public void setUnderlineTypeFilter(int typeBits) {
    _underlineTypes = typeBits;
  }

  public void clearAttributeFilter() {
    _attributes = ATTRIBUTES_ALL;
  }

  public void clearAllFilters() {
    _attributes = ATTRIBUTES_ALL;
    _underlineTypes = 7;
  }

  /**
   * The configured style of the same name is used, so a style changed in the registry shows.
   */
  private HighlightStyle configured(HighlightStyle style) {
    if (style == null || _registry == null)
      return style;
    HighlightStyle real = _registry.lookupStyle(style.getName());
    return real != null ? real : style;
  }

  private boolean accepts(HighlightStyle style) {
    if (style == null || !style.getEnabled())
      return false;
    switch (_attributes) {
    case ATTRIBUTES_TEXT:
      return style.getUseBackgroundColor() || style.getUseForegroundColor();
    case ATTRIBUTES_FONT:
      return style.getUseFontStyle();
    case ATTRIBUTES_UNDERLINE:
      // For example, filter 5 keeps types 0 and 2; a type 1 underline gives 5 & 2 = 0 and is
      // rejected.
      return style.getUseUnderline() && (_underlineTypes & (1 << style.getUnderlinePainter().getUnderlineType())) != 0;
    default:
      // A style is rejected only when it underlines with a filtered-out type and has no colors or
      // font style to contribute.
      return !style.getUseUnderline() || acceptsUnderlineType(style) || style.getUseBackgroundColor() ||
        style.getUseForegroundColor() || style.getUseFontStyle();
    }
  }

  private boolean acceptsUnderlineType(HighlightStyle style) {
    return (_underlineTypes & (1 << style.getUnderlinePainter().getUnderlineType())) != 0;
  }

  public void add(HighlightStyle style, int startOffset, int endOffset) {
    style = configured(style);
    // Reversed ranges are dropped. An empty range is kept, but it only adds a split point: it can
    // never cover a piece between two distinct bounds.
    if (!accepts(style) || endOffset < startOffset)
      return;
    _ranges.add(new Object[] { style, startOffset, endOffset });
    _built = false;
  }

  /**
   * Adds a style for the space past the end of the text, as a highlight of the last line.
   */
  public void addSentinel(HighlightStyle style) {
    style = configured(style);
    if (!accepts(style))
      return;
    // Only the highest priority per attribute is kept; on a tie the first style added stays.
    if (style.getUseBackgroundColor() && (_sentinelBackground == null ||
                                          style.getPriority() > _sentinelBackground.getPriority()))
      _sentinelBackground = style;
    if (style.getUseUnderline() && acceptsUnderlineType(style) && (_sentinelUnderline == null ||
                                    style.getPriority() > _sentinelUnderline.getPriority()))
      _sentinelUnderline = style;
  }

  public HighlightStyle getSentinelBackground() {
    return _sentinelBackground;
  }

  public HighlightStyle getSentinelUnderline() {
    return _sentinelUnderline;
  }

  public int size() {
    build();
    return _fragments.size();
  }

  public HighlightFragment get(int index) {
    build();
    return _fragments.get(index);
  }

  /**
   * An empty list is already built, so no rebuild is needed.
   */
  public void clear() {
    _ranges.clear();
    _fragments.clear();
    _built = true;
    _sentinelBackground = null;
    _sentinelUnderline = null;
  }

  private static HighlightStyle higher(HighlightStyle current, HighlightStyle candidate) {
    // On equal priority the current style stays, so the range added earlier wins.
    return current == null || candidate.getPriority() > current.getPriority() ? candidate : current;
  }

  private void build() {
    if (_built)
      return;
    _fragments.clear();
    // The TreeSet sorts the bounds and drops duplicates. Because pieces are cut at every bound,
    // any range that overlaps a piece covers it whole.
    TreeSet<Integer> bounds = new TreeSet<Integer>();
    for (Object[] range : _ranges) {
      bounds.add((Integer)range[1]);
      bounds.add((Integer)range[2]);
    }
    Integer previous = null;
    HighlightFragment last = null;
    for (Integer bound : bounds) {
      if (previous != null) {
        HighlightFragment fragment = new HighlightFragment();
        fragment.startOffset = previous;
        fragment.endOffset = bound;
        boolean any = false;
        for (Object[] range : _ranges) {
          // Pieces no range covers leave any false and are skipped, so gaps between highlights
          // yield no fragment.
          if ((Integer)range[1] <= previous && (Integer)range[2] >= bound) {
            HighlightStyle style = (HighlightStyle)range[0];
            if (style.getUseBackgroundColor())
              fragment.backgroundStyle = higher(fragment.backgroundStyle, style);
            if (style.getUseForegroundColor())
              fragment.foregroundStyle = higher(fragment.foregroundStyle, style);
            if (style.getUseFontStyle())
              fragment.fontStyle = higher(fragment.fontStyle, style);
            // The type is checked again here because, with no attribute filter, a style can be
            // accepted for its colors while its underline type is filtered out.
            if (style.getUseUnderline() && acceptsUnderlineType(style))
              fragment.underlineStyle = higher(fragment.underlineStyle, style);
            any = true;
          }
        }
        if (any) {
          // Example: A [0,10] background priority 2 and B [5,10] background priority 1 give bounds
          // 0, 5 and 10. A wins both [0,5] and [5,10], so they join into one fragment [0,10].
          if (last != null && last.endOffset == fragment.startOffset &&
              last.backgroundStyle == fragment.backgroundStyle && last.foregroundStyle == fragment.foregroundStyle &&
              last.fontStyle == fragment.fontStyle && last.underlineStyle == fragment.underlineStyle) {
            last.endOffset = fragment.endOffset;
          } else {
            _fragments.add(fragment);
            last = fragment;
          }
        }
      }
      previous = bound;
    }
    _built = true;
  }
}
