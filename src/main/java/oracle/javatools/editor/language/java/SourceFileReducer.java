package oracle.javatools.editor.language.java;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.parser.java.v2.scanner.JavaLexer;
import oracle.javatools.util.Pair;

/**
 * This class manipulates a code buffer such that the compiler can read it.
 * Any offsets representing areas to preserve may likely change after this
 * call is complete.
 *
 */
public class SourceFileReducer
{

   /**
   * Make a reduced buffer out of the source file. Any offsets that are
   * required from the constrained source buffer should be included in this
   * call. After calling this the caller should call {@link #getAdjustedOffsets()}
   * to recover the new offsets.
   *
   * @param originalBuffer the unmodified input
   * @param neededOffsets the offsets that need to be preserved
   * @return the reduced source buffer
   */
  public final TextBuffer reduce( TextBuffer originalBuffer,
                                  Integer... neededOffsets )
  {
    // Offsets are later rewritten in list order by createShortBuffer, so they should be given in
    // ascending order; an empty list makes Collections.max throw.
    _offsets = new ArrayList<Integer>(Arrays.asList( neededOffsets ));
    _max = Collections.max(_offsets);
    _positionStack = new ArrayList<Integer>();
    _skips = new ArrayList<Pair<Integer, Integer>>();
    int upTo = buildSkips(originalBuffer);
    TextBuffer shortBuffer = createShortBuffer(originalBuffer, upTo,
                                                     _positionStack.size());
    return shortBuffer;
  }

  /**
   * Get the offsets for the buffer built during the call to {@link #reduce}
   *
   * @return the adjusted offsets, or null if {@link #reduce} was not called.
   * @see #reduce
   */
  public List<Integer> getAdjustedOffsets()
  {

    return _offsets;
  }

  private void clearStack()
  {
    _positionStack.clear();
  }

  private void pushBlock(int offset)
  {
    _positionStack.add(offset);
  }

  /**
   * On a closing brace, elides the body of its block, excluding both braces, unless the block
   * contains a needed offset; an unmatched closing brace is ignored.
   */
  private void popBlock(int offset)
  {
    int size = _positionStack.size();
    if (size > 0)
    {
      int blockStart = _positionStack.remove(size - 1);
      boolean isNeeded = false;
      for (int i = 0; !isNeeded && i < _offsets.size(); i++)
      {
        int keepOffset = _offsets.get(i);
        if (blockStart <= keepOffset && keepOffset <= offset)
          isNeeded = true;
      }
      if (!isNeeded)
        skip(blockStart + 1, offset - 1);
    }
  }

  /**
   * A from >= to range, such as an empty or single character body, is not recorded.
   */
  private void skip(int from, int to)
  {
    if (from >= to)
      return;
    // Drop earlier skips contained in this one
    for (int i = _skips.size() - 1; i >= 0; i--)
    {
      Pair<Integer, Integer> top = _skips.get(i);
      if (from <= top.first && top.second <= to)
        _skips.remove(i);
      else
        break;
    }
    _skips.add(new Pair(from, to));
  }

  /**
   * Returns the offset where the reduced text ends: after the first '}' or statement ';' beyond
   * the last needed offset, or the buffer end.
   */
  private int buildSkips(ReadTextBuffer buffer)
  {
    JavaLexer javaLexer = new JavaLexer();
    javaLexer.setTextBuffer(buffer);
    javaLexer.setPosition(0);
    clearStack();
    int tempFlag = 0;
    for (;;)
    {
      switch (javaLexer.lex())
      {
      case 0: // end of input
        return buffer.getLength();
      case 49: // '{'
        int startOffset = javaLexer.getStartOffset();
        pushBlock(startOffset);
        break;
      case 70: // '}'
        startOffset = javaLexer.getStartOffset();
        popBlock(startOffset);
        // Preserve for the current line.
        if (startOffset > _max)
          return javaLexer.getEndOffset();
        break;
      case 114: // for
        // Don't stop at the semicolons of the for header
        tempFlag = 3;
        break;
      case 75: // ';'
        --tempFlag;
        if (tempFlag <= 0)
        {
          startOffset = javaLexer.getStartOffset();
          // Preserve for the current line.
          if (startOffset > _max)
            return javaLexer.getEndOffset();
        }
        break;
      }
    }

  }

  /**
   * Blocks still open at upTo are closed by appending that many '}' after a newline, so the
   * reduced text stays brace balanced.
   */
  private TextBuffer createShortBuffer(TextBuffer originalBuffer, int upTo,
                                       int bracesToClose)
  {
    // Pull out the source of the original file, dropping the parts
    // we are skipping and adjusting the positions of the offsets.
    int i = 0;
    int adjustment = 0;
    int currentPos = 0;
    _stringBuffer.setLength(0);
    for (Pair<Integer, Integer> pair : _skips)
    {
      int skipFrom = pair.first, skipTo = pair.second;
      int length = skipFrom - currentPos;
      String text = originalBuffer.getString(currentPos, length);
      _stringBuffer.append(text);

      // Shift the offsets before this skip
      while (i < _offsets.size())
      {
        int offset = _offsets.get(i);
        if (offset >= skipFrom)
          break;
        _offsets.set(i, offset - adjustment);
        ++i;
      }
      // Offsets inside the skip move to its start
      while (i < _offsets.size())
      {
        int offset = _offsets.get(i);
        if (offset > skipTo)
          break;
        // An offset inside an elided range maps to where that range began in the new text.
        _offsets.set(i, skipFrom - adjustment);
        ++i;
      }
      // Example: skipping 10..19 removes 10 characters, so an original offset 25 becomes 15.
      adjustment += skipTo - skipFrom + 1;
      currentPos = skipTo + 1;
    }
    // Now append the remaining chars of the file
    String text = originalBuffer.getString(currentPos, upTo - currentPos);
    _stringBuffer.append(text);

    while (i < _offsets.size())
    {
      int offset = _offsets.get(i);
      _offsets.set(i, offset - adjustment);
      ++i;
    }

    // Restore the correct brace count
    _stringBuffer.append('\n');
    for (i = 0; i < bracesToClose; ++i)
      _stringBuffer.append('}');

    String shortText = _stringBuffer.toString();

    TextBuffer textBuffer = TextBufferFactory.createArrayTextBuffer();
    textBuffer.insert(0, shortText.toCharArray());
    return textBuffer;
  }

  // Offsets to preserve; adjusted to the reduced buffer by createShortBuffer
  private List<Integer> _offsets;

  private int _max;

  // Start offsets of the blocks that are still open during buildSkips
  private ArrayList<Integer> _positionStack;

  // This is the list of ranges we want to elide from the short buffer
  private ArrayList<Pair<Integer, Integer>> _skips;

  private StringBuffer _stringBuffer;

  private void initFields ()
  {
    _positionStack = new ArrayList<Integer>();
    _skips = new ArrayList<Pair<Integer, Integer>>();
    _stringBuffer = new StringBuffer();
  }

  public SourceFileReducer ()
  {
    initFields();
  }
}
