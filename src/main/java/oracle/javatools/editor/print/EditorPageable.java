package oracle.javatools.editor.print;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.text.Segment;

import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.EditorProperties;
import oracle.javatools.editor.FontHelper;
import oracle.javatools.editor.language.BaseStyle;
import oracle.javatools.editor.language.DocumentRenderer;
import oracle.javatools.editor.language.StyleRegistry;
import oracle.javatools.editor.language.StyledFragment;
import oracle.javatools.editor.language.StyledFragmentsList;

/**
 * Serves as both the Pageable and the Printable for every page. Layout is computed lazily in
 * repaginate and kept per page in pageArray as buffer offsets, then painted by print.
 */
public class EditorPageable implements Pageable, Printable {
  private BasicDocument  document;
  private Component      randomComponent;

  private String         fileName;
  private PageFormat     pageFormat;
  private Segment        segment;
  private PrintOptions   printOptions;
  private FontHelper     fontHelper;
  private String         wrapSymbol;


  /** number of pages or -1 if not valid */
  private int            numPages;

  private int            linesPerPage;
  private int            gutterWidth;
  private int            wrapSymbolWidth;
  private int            headerHeight;

  private char[]         digitArray;
  private FontMetrics    fontMetrics;
  private int            fontHeight;
  private int            fontAscent;
  private int            tabSize;

  /** number of lines in the buffer */
  private int            bufferLines;

  /** number of lines being printed */
  private int            printedLines;

  private PageInfo[]     pageArray;

  private static final int GUTTER_SPACING  = 20;
  private static final int WRAP_SYMBOL_SPACING = 10;
  private static final int HEADER_SPACING  = 20;

  private static final boolean DEBUG = false;

  public EditorPageable(String fileName, BasicDocument document, PrintOptions printOptions, PageFormat pageFormat) {
    this.document = document;
    this.fileName = fileName;
    setPrintOptions(printOptions);
    setPageFormat(pageFormat);
    numPages = -1;
    linesPerPage = -1;

    segment = new Segment();
  }

  public void setPrintOptions(PrintOptions printOptions) {
    // A clone is kept, so later changes to the caller's options object leave this pagination alone
    // until setPrintOptions is called again.
    this.printOptions = (PrintOptions) printOptions.clone();
    invalidate();
  }

  public void setPageFormat(PageFormat pageFormat) {
    this.pageFormat = pageFormat;
    invalidate();
  }

  /**
   * Lays out printed rows. Without wrapping, each buffer line is one row. With wrapping, rows are
   * measured character by character with font metrics, using styled metrics when font styles are
   * printed. Each page records each row's start and end offsets, its line number and whether it
   * wraps.
   */
  public void repaginate() {
    // compute the size of the text space on the page.
    // (1) what is the visible width and height
    // (2) compute the header height
    // (3) compute the gutter width
    // (4) compute the wrap symbol, if any

    randomComponent = new JPanel();  // for font measurements
    fontHelper = new FontHelper(printOptions.getFontFamily(), printOptions.getFontSize());  // create our own font helper
    Font baseFont = fontHelper.getBaseFont();
    fontMetrics = fontHelper.getFontMetrics(baseFont,randomComponent);
    fontHeight = fontMetrics.getHeight();
    fontAscent = fontMetrics.getAscent();

    int visibleWidth = (int) pageFormat.getImageableWidth();
    int visibleHeight = (int) pageFormat.getImageableHeight();
    int printHeight = visibleHeight;
    int printWidth = visibleWidth;

    // compute our header height
    if (printOptions.getPrintFileHeader() || printOptions.getPrintPageNumbers()) {
      headerHeight = fontHeight;
      // The header takes one font line plus HEADER_SPACING. With fontHeight 14, 34 pixels come off
      // the printable height.
      printHeight -= (headerHeight + HEADER_SPACING);
    }
    else {
      headerHeight = 0;
    }

    // count our input lines
    LineMap lineMap = document.getLineMap();
    bufferLines = lineMap.getLineCount();

    // compute our gutter width
    if (printOptions.getPrintLineNumbers() != 0) {
      int digitWidth = digitWidth(fontMetrics);
      int numDigits = numDigits(bufferLines);
      // The extra slot stays a leading blank after setNumber. For 1234 buffer lines numDigits is
      // 4, so the array holds 5 chars.
      digitArray = new char[numDigits+1];

      // The gutter uses the widest digit, so every number fits. With a widest digit of 7 pixels
      // and 4 digits it is 28 pixels, plus GUTTER_SPACING taken from the text width.
      gutterWidth = digitWidth * numDigits;
      printWidth -= (gutterWidth + GUTTER_SPACING);
    }
    else {
      gutterWidth = 0;
    }

    // compute out wrap symbol width
    boolean doWrapping = printOptions.getWrapBehavior() != 0;
    if (doWrapping) {
      wrapSymbol = printOptions.getWrapSymbol().trim();
      // A blank symbol after trimming gets width 0, so no column is reserved and
      // printWrappedSymbols draws nothing.
      wrapSymbolWidth = wrapSymbol.length() > 0 ? fontMetrics.stringWidth(wrapSymbol) : 0;
      if (wrapSymbolWidth > 0) {
        printWidth -= (wrapSymbolWidth + WRAP_SYMBOL_SPACING);
      }
    }
    else {
      wrapSymbolWidth = 0;
      wrapSymbol = "";
    }

    // compute our lines available per page
    int linesPerPage = printHeight / fontHeight;

    // setup other parameters for our layout
    EditorProperties properties = EditorProperties.getProperties();
    tabSize = properties.getIntegerProperty("tab-size");

    if (! doWrapping) {  // easy case
      printedLines = bufferLines;
      // Ceiling division: 100 lines at 45 per page gives 2, then 90 < 100 adds a third page.
      numPages = bufferLines / linesPerPage;
      if (linesPerPage*numPages < bufferLines) numPages++;
      pageArray = new PageInfo[numPages];

      // simple case: no wrapping of our lines.
      for(int i = 0; i < numPages; i++) {
        PageInfo info = new PageInfo(linesPerPage);
        pageArray[i] = info;
        // Pages without wrapping hold fixed runs of buffer lines. Only the last page can be short,
        // so its printedLines is smaller.
        int currentLine = i*linesPerPage;
        int index = 0;

        // 1-based number of the first line on this page
        info.firstLine = currentLine + 1;

        // calculate the offsets for our lines
        while ((currentLine < bufferLines) && (index < linesPerPage)) {
          info.wrappedArray[index] = false;
          info.startOffsetArray[index] = lineMap.getLineStartOffset(currentLine);
          info.endOffsetArray[index] = lineMap.getLineEndOffset(currentLine);
          info.lineNumberArray[index++] = ++currentLine;
        }
        info.printedLines = index;
      }


      return;
    }

    // preliminaries for lettings out layout go.
    StyleRegistry styleRegistry = properties.getStyleRegistry();  // used for font groups
    DocumentRenderer renderer = document.getDocumentRenderer();  // our general renderer
    ArrayList pageList = new ArrayList();  // for our build up list of pages

    // start the pagination process.
    StyledFragmentsList fragmentsList = null;
    TextBuffer textBuffer = document.getTextBuffer();
    int bufferLength = document.getLength();
    int lastLine = 0;  // index of last line
    int lastEndOffset = 0;
    int totalPrintedLines = 0;
    boolean useFontStyle = printOptions.getPrintFontStyles();
    FontMetrics styleMetrics = fontMetrics;

    while (true) {
      // for each iteration, we're at the start of a new page.  add the fields we will need and build up
      // the page.
      PageInfo info = new PageInfo(linesPerPage);

      // since the buffer might be exactly a multiple of the number of lines per page,
      // we check at the the beginning of the page if we have nothing to do or not.
      if (lastEndOffset == bufferLength) {
        // we're at the end of the buffer.  there's nothing else to do for this page, though
        // we will want to add a marker onto the the list.
        info.firstLine = 1;
        info.lineNumberArray[0] = 1;
        info.startOffsetArray[0] = 0;
        info.endOffsetArray[0] = 0;
        info.wrappedArray[0] = false;
        info.printedLines = 0;
        pageList.add(info);

        break;
      }

      // if we're using font styles, we need a fragments list for our current page
      StyledFragment fragment = null;
      BaseStyle fragmentStyle = null;
      int numFragments = 0;
      int fragmentIndex = 0;

      if (useFontStyle) {
        // At most linesPerPage buffer lines are rendered, since one buffer line fills at least one
        // printed row. It is clamped to the last buffer line.
        int renderEnd = Math.min(bufferLines-1, (lastLine+linesPerPage-1));
        fragmentsList = renderer.renderLines(lastLine, renderEnd);
        if (fragmentsList == null) {
          throw new IllegalStateException("empty fragments list");
        }

        numFragments = fragmentsList.size();

        // start by selecting the first fragment for our rendering.
        // this will be the appropriate fragment based on the current line
        for(; fragmentIndex < numFragments; fragmentIndex++) {
          fragment = fragmentsList.get(fragmentIndex);
          if (fragment.endOffset > lastEndOffset) break;
        }

        // now use our fragment to create our text region
        fragmentStyle = lookupStyle(styleRegistry,fragment.styleName);
        int fontStyle = fragmentStyle.getFontStyle();
        Font font = fontHelper.getFont(fontStyle);
        styleMetrics = fontHelper.getFontMetrics(font, randomComponent);
      }

      info.printedLines = linesPerPage;
      info.firstLine = lastLine+1;

      for(int i = 0; i < linesPerPage; i++) {
        boolean lineFinished = false;
        info.wrappedArray[i] = false;
        info.startOffsetArray[i] = lastEndOffset;

        // find the line limits
        int lineStart = lineMap.getLineStartOffset(lastLine);
        int lineEnd = lineMap.getLineEndOffset(lastLine);

        // if this is at the position of our startOffset, it is the start of the line and we want the
        // true line number indicated
        if (lastEndOffset == lineStart) {
          // Only a row that starts at its buffer line's start offset gets a real 1-based number.
          // Continuation rows get -1 and are drawn with the wrap symbol instead.
          info.lineNumberArray[i] = lastLine+1;  // line numbers are 1-based
        }
        else {
          info.lineNumberArray[i] = -1;  // -1 if this is a wrapped line
        }

        // have we have space at the end of our line, drop back to the last non-space character
        int lazyLineEnd = lineEnd;
        // Walk back over trailing whitespace so it is never measured and can never force a wrap.
        // For a blank line lazyLineEnd ends at lineStart.
        for(; lazyLineEnd > lineStart; lazyLineEnd--) {
          char c = textBuffer.getChar(lazyLineEnd-1);
          if ((c != ' ') && (c != '\t') && (c != '\n') && (c != '\r')) break;
        }
        int xPos = 0;
        int currentOffset = lastEndOffset;

        // measure the characters one by one until the useful end of the line is reached or
        // the print width is exceeded, in which case the rest of the line wraps onto the next one.
        // trailing spaces and tabs are skipped so they never cause a wrap.
        while (currentOffset < bufferLength) {
          if (currentOffset >= lazyLineEnd) {
            // Jump to the true line end, not just lazyLineEnd, so trailing spaces, tabs and the
            // newline belong to this printed row and the next row starts at the next buffer line's
            // start offset.
            currentOffset = lineEnd;  // we have reach end of the useful line.  reset currentOffset
            lineFinished = true;
            break;
          }

          // Fragments are walked forward in order as the offset advances, so the fragments list
          // has to cover every offset up to the end of the page.
          if (useFontStyle && fragment.endOffset <= currentOffset) {
            fragmentIndex++;
            fragment = fragmentsList.get(fragmentIndex);
            fragmentStyle = lookupStyle(styleRegistry,fragment.styleName);
            int fontStyle = fragmentStyle.getFontStyle();
            Font font = fontHelper.getFont(fontStyle);
            styleMetrics = fontHelper.getFontMetrics(font, randomComponent);
          }

          char c = textBuffer.getChar(currentOffset);
          switch(c) {
            case '\t':
              // for tabs, calculate the next tabs stop based on the tabSize
              currentOffset++;
              xPos = getNextTabStop(fontMetrics, tabSize, xPos);
              // The tab is already consumed, so a tab that reaches printWidth ends this row and
              // the next row starts after it.
              if (xPos < printWidth) continue;  // next character
              break;
            case '\n':
              currentOffset++;  // step forward past the new line
              lineFinished = true;
              break;
            case ' ':
              currentOffset++;
              xPos += styleMetrics.charWidth(' ');
              // A space is consumed even when it crosses printWidth, so a wrapped row never starts
              // with the space that caused the wrap.
              if (xPos < printWidth) continue;  // next character
              break;  // end of our line
            default:
              // advance by the width of the character
              xPos += styleMetrics.charWidth(c);
              // Unlike spaces and tabs, a character that does not fit is not consumed:
              // currentOffset stays on it, so it becomes the first character of the next, wrapped
              // row. A character ending exactly at printWidth still fits.
              if (xPos <= printWidth) {
                currentOffset++;
                continue; // next character
              }
              break;
          }

          break;  // out of the line loop
        }

        // set our ending information
        lastEndOffset = currentOffset;

        info.endOffsetArray[i] = lastEndOffset;

        if (lineFinished) {
          lastLine++;  // increment for the next line
        }
        else {  // set that we will be wrapping this line
          // The buffer line is not finished, so lastLine stays put and the next row continues it,
          // with line number -1.
          info.wrappedArray[i] = true;
        }

        // check for a wrapped line at the end of our buffer
        if (lastEndOffset == bufferLength) {
          // A row ending exactly at the buffer end is never marked wrapped, and the page is cut
          // short to i+1 rows.
          info.wrappedArray[i] = false;
          info.printedLines = i+1;

          break;
        }
      }

      // recycle any fragmentst that we might be using
      if (useFontStyle) renderer.recycleFragmentsList(fragmentsList);

      // The totals across pages give printedLines, which counts printed rows, wrapped ones
      // included.
      totalPrintedLines += info.printedLines;
      pageList.add(info);

      // if we have reached the end offset, we're done with our buffer
      if (lastEndOffset == bufferLength) break;
    }

    // update the print information
    printedLines = totalPrintedLines;

    // we have the page beak-down.  convert it to our page info array
    this.numPages = pageList.size();
    this.pageArray = (PageInfo[]) pageList.toArray(new PageInfo[numPages]);
  }

  /**
   * A missing style stops pagination or printing with an exception rather than falling back to a
   * default.
   */
  private BaseStyle lookupStyle(StyleRegistry styleRegistry, String styleName) {
    BaseStyle style = styleRegistry.lookupStyle(styleName);
    if (style == null) {
      throw new IllegalStateException("style not found: " + styleName);
    }

    return(style);
  }

  /**
   * Mark our data as invalid
   */
  protected void invalidate() {
    numPages = -1;
  }

  /**
   * Repaginate if the model is invalid
   */
  protected void repaginateIfNeeded() {
    // numPages of -1 marks the layout stale. Every setter routes through invalidate, so any change
    // forces a full repagination on next use.
    if (numPages == -1) {
      repaginate();
    }
  }

  /**
   * Is the pageIndex a valid index
   */
  protected boolean isPageIndexValid(int pageIndex) {
    if ((pageIndex < 0) || (pageIndex >= numPages)) return(false);
    return(true);
  }

  /**
   * Verify if the pageIndex is valid.
   */
  protected void verifyPageIndexValid(int pageIndex) throws IndexOutOfBoundsException {
    if (! isPageIndexValid(pageIndex)) {
      throw new IndexOutOfBoundsException("bad index: " + pageIndex);
    }
  }

  public int getNumberOfPages() {
    repaginateIfNeeded();
    return(numPages);
  }

  public PageFormat getPageFormat(int pageIndex) throws IndexOutOfBoundsException {
    repaginateIfNeeded();
    verifyPageIndexValid(pageIndex);
    return(pageFormat);
  }

  public Printable getPrintable(int pageIndex) throws IndexOutOfBoundsException {
    repaginateIfNeeded();
    verifyPageIndexValid(pageIndex);
    return(this);
  }

  public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) throws PrinterException {
    // check that we have a valid page
    if (! isPageIndexValid(pageIndex)) return(NO_SUCH_PAGE);

    // print in this order:
    // header
    // line numbers, if any
    // wrap marks for the line numbers, if any and if needed
    // text, if any
    printHeader(graphics, pageFormat, pageIndex);
    printLineNumbers(graphics, pageFormat, pageIndex);
    printWrappedSymbols(graphics, pageFormat, pageIndex);
    printText(graphics, pageFormat, pageIndex);

    return(PAGE_EXISTS);
  }


  protected void printHeader(Graphics graphics, PageFormat pageFormat, int pageIndex) {
    if (headerHeight <= 0) return;

    int visibleStartX = (int) pageFormat.getImageableX();
    int visibleStartY = (int) pageFormat.getImageableY();
    int visibleWidth = (int) pageFormat.getImageableWidth();

    // set up the font
    Font font = fontHelper.getBaseFont();
    graphics.setFont(font);
    graphics.setColor(Color.black);

    if (printOptions.getPrintFileHeader()) {
      // draw the file name without its path
      int slashIndex = fileName.lastIndexOf('/');
      int colonIndex = fileName.lastIndexOf(':');
      int backslashIndex = fileName.lastIndexOf('\\');
      // Cut after whichever of '/', ':' or '\\' comes last. For "C:\\src\\A.java" this leaves
      // "A.java". With no separator, start is -1 and the whole name is kept.
      int start = Math.max(Math.max(slashIndex, colonIndex), backslashIndex);
      String fileNameOnly = fileName.substring(start+1);

      graphics.drawString(fileNameOnly, visibleStartX, visibleStartY+fontAscent);
    }

    if (printOptions.getPrintPageNumbers()) {
      int pageNumber = pageIndex+1;
      String pageNumberText = pageNumber + "/" + numPages;  // number from 1
      int pageNumberWidth = fontMetrics.stringWidth(pageNumberText);

      // Page numbers are right-aligned to the imageable edge in the form "2/5".
      graphics.drawString(pageNumberText, visibleStartX+visibleWidth-pageNumberWidth, visibleStartY+fontAscent);
    }
  }

  /**
   * Print the line numbers, if any, for the page
   */
  protected void printLineNumbers(Graphics graphics, PageFormat pageFormat, int pageIndex) {
    if (gutterWidth <= 0) return;

    int visibleStartX = (int) pageFormat.getImageableX();
    int visibleStartY = (int) pageFormat.getImageableY();
    int yPos;
    int xRightEdge;

    // set up the font
    Font font = fontHelper.getBaseFont();
    graphics.setFont(font);
    graphics.setColor(Color.black);
    yPos = visibleStartY + fontAscent;
    if (headerHeight > 0) yPos += (headerHeight+HEADER_SPACING);
    xRightEdge = visibleStartX + gutterWidth;

    // get our page details
    PageInfo pageInfo = pageArray[pageIndex];
    // Line numbers are kept as right-aligned digits in digitArray and incremented in place, so no
    // string is built per row.
    setNumber(digitArray, pageInfo.firstLine);
    int numLines = pageInfo.printedLines;
    int[] numberArray = pageInfo.lineNumberArray;
    int digitArraySize = digitArray.length;

    // draw our line numbers, as needed
    for(int i = 0; i < numLines; i++) {
      if (numberArray[i] == -1) {
        // do not print re-wrapped lines.  they are handled with a marker.
        // however, if this is the first line of the page, not printing it leaves us out of synch
        if (i == 0) incrementNumber(digitArray);
      }
      else {
        int width = fontMetrics.charsWidth(digitArray, 0, digitArraySize);
        graphics.drawChars(digitArray, 0, digitArraySize, xRightEdge-width, yPos);
        incrementNumber(digitArray);
      }

      yPos += fontHeight;
    }
  }

  /**
   * Print the wraped symbols, if any, for the page.
   */
  protected void printWrappedSymbols(Graphics graphics, PageFormat pageFormat, int pageIndex) {
    if (wrapSymbolWidth <= 0) return;

    int visibleStartX = (int) pageFormat.getImageableX();
    int visibleStartY = (int) pageFormat.getImageableY();
    int visibleWidth = (int) pageFormat.getImageableWidth();
    int yPos;
    int xPos;

    // set up the font
    Font font = fontHelper.getBaseFont();
    graphics.setFont(font);
    graphics.setColor(Color.black);
    yPos = visibleStartY + fontAscent;
    if (headerHeight > 0) yPos += (headerHeight+HEADER_SPACING);
    // Wrap symbols are right-aligned at the imageable edge. That column was taken out of
    // printWidth during repagination.
    xPos = visibleStartX+visibleWidth-wrapSymbolWidth;

    // get our page details
    PageInfo pageInfo = pageArray[pageIndex];
    int numLines = pageInfo.printedLines;
    boolean[] wrappedArray = pageInfo.wrappedArray;

    // draw the wrap symbol next to each wrapped line
    for(int i = 0; i < numLines; i++) {
      if (wrappedArray[i]) {
        graphics.drawString(wrapSymbol, xPos, yPos);
      }

      yPos += fontHeight;
    }
  }

  /**
   * Print the text for the page.
   */
  protected void printText(Graphics graphics, PageFormat pageFormat, int pageIndex) {
    int visibleStartX = (int) pageFormat.getImageableX();
    int visibleStartY = (int) pageFormat.getImageableY();
    int visibleWidth = (int) pageFormat.getImageableWidth();
    int xStart = visibleStartX;

    if (gutterWidth > 0) {
      xStart += gutterWidth + GUTTER_SPACING;
    }

    int xPos = xStart;
    int yPos = visibleStartY + fontAscent;

    if (headerHeight > 0) yPos += (headerHeight+HEADER_SPACING);


    // get our page details
    PageInfo pageInfo = pageArray[pageIndex];
    int numLines = pageInfo.printedLines;
    int[] startOffsetArray = pageInfo.startOffsetArray;
    int[] endOffsetArray = pageInfo.endOffsetArray;

    // handle the case where we have no lines to print
    if (numLines == 0) return;

    // get ready to go through the text.  do this once and do a render bases on the first line
    LineMap lineMap = document.getLineMap();
    TextBuffer textBuffer = document.getTextBuffer();
    DocumentRenderer renderer = document.getDocumentRenderer();  // our general renderer
    EditorProperties properties = EditorProperties.getProperties();
    StyleRegistry styleRegistry = properties.getStyleRegistry();  // used for font groups

    // we handle font style and color separately
    // preliminaries for both our color/style rendering
    StyledFragmentsList fragmentsList = null;
    StyledFragment fragment = null;
    BaseStyle fragmentStyle = null;
    int numFragments = 0;
    int fragmentIndex = 0;
    FontMetrics styleMetrics = fontMetrics;
    boolean printColors = printOptions.getPrintColors();
    boolean printStyles = printOptions.getPrintFontStyles();

    // create our styled text renderer, if we're use colors or font styles, else normal text
    if (printColors || printStyles) {
      // The render spans the buffer lines holding the page's first and last offsets, so fragments
      // cover every character drawn on this page.
      int firstOffset = startOffsetArray[0];
      int lastOffset = endOffsetArray[numLines-1];
      int firstLine = lineMap.getLineFromOffset(firstOffset);
      int lastLine = lineMap.getLineFromOffset(lastOffset);

      fragmentsList = renderer.renderLines(firstLine, lastLine);
      if (fragmentsList == null) {
        throw new IllegalStateException("empty fragments list");
      }

      numFragments = fragmentsList.size();

      // start by selecting the first fragment for our rendering.
      // this will be the appropriate fragment based on the current line
      for(; fragmentIndex < numFragments; fragmentIndex++) {
        fragment = fragmentsList.get(fragmentIndex);
        if (fragment.endOffset > firstOffset) break;
      }

      // now use our fragment to create our text region
      fragmentStyle = lookupStyle(styleRegistry,fragment.styleName);
    }

    if (printStyles) {
      // use the font style of the first fragment
      int fontStyle = fragmentStyle.getFontStyle();
      Font font = fontHelper.getFont(fontStyle);
      styleMetrics = fontHelper.getFontMetrics(font, randomComponent);
      graphics.setFont(font);
    }
    else {
      // set up our default base font
      Font baseFont = fontHelper.getBaseFont();
      graphics.setFont(baseFont);
    }

    if (printColors) {
      Color color = fragmentStyle.getForegroundColor();
      // White text would vanish on paper, so it is printed in black.
      if (color.equals(Color.white)) color = Color.black;
      graphics.setColor(color);
    }
    else {
      graphics.setColor(Color.black);
    }


    // paint each line of the page
    for(int i = 0; i < numLines; i++) {
      xPos = xStart;

      int startOffset = startOffsetArray[i];
      int endOffset = endOffsetArray[i];

      // collect the text for this line
      textBuffer.getText(startOffset, endOffset-startOffset, segment);
      char[] buffer = segment.array;
      int bufferStart = segment.offset;
      int bufferEnd = segment.offset + segment.count;
      int lastPaintOffset = bufferStart;  // since we draw in blocks, this keeps track of where we are.
      // The segment may not start at index 0 of its array. This offset maps a segment index back
      // to a document offset for the fragment checks.
      int adjustRelative = bufferStart-startOffset;

      // chars are paint without font styles, the paint when either the buffer ends or we hit a new fragment when
      // we are using font styles or color
      int charsToPaint = 0;
      int charsWidth = 0;
      for(int currentOffset = bufferStart; currentOffset < bufferEnd; currentOffset++) {
        // check our fragment, if we have one, we will be paining style or color
        if ((printStyles || printColors) && (fragment.endOffset <= (currentOffset-adjustRelative))) {
          // close off the last paint.  each fragment has us doing a new paint
          if (charsToPaint > 0) {
            // Characters are drawn in runs. A run is flushed whenever the style or color changes,
            // since the Graphics font and color apply to a whole drawChars call.
            graphics.drawChars(buffer, lastPaintOffset, charsToPaint, xPos, yPos);
            xPos += charsWidth;
            charsToPaint = 0;
            charsWidth = 0;
            lastPaintOffset = currentOffset;
          }

          // advance to the next fragment
          fragmentIndex++;
          fragment = fragmentsList.get(fragmentIndex);
          fragmentStyle = lookupStyle(styleRegistry,fragment.styleName);

          if (printColors) {
            Color color = fragmentStyle.getForegroundColor();
            if (color.equals(Color.white)) color = Color.black;
            graphics.setColor(color);
          }

          if (printStyles) {
            int fontStyle = fragmentStyle.getFontStyle();
            Font font = fontHelper.getFont(fontStyle);
            styleMetrics = fontHelper.getFontMetrics(font, randomComponent);
            graphics.setFont(font);
          }
        }

        char c = buffer[currentOffset];
        switch(c) {
          case '\t':
            if (charsToPaint > 0) {
              graphics.drawChars(buffer, lastPaintOffset, charsToPaint, xPos, yPos);
              xPos += charsWidth;
              charsToPaint = 0;
              charsWidth = 0;
            }

            // The tab itself is never drawn. The next run starts after it.
            lastPaintOffset = currentOffset+1;  // skipping over the tab

            // for tabs, calculate the next tabs stop based on the tabSize
            int xAbs = xPos - xStart;
            // Tab stops are measured from the text column start, not from the page edge, so they
            // match the stops used while paginating.
            xPos = getNextTabStop(fontMetrics,tabSize,xAbs) + xStart;
            break;
          case '\n':
          case '\r':
            // stop painting at the end of the line
            currentOffset = bufferEnd;  // we have reach end of the useful line.  reset currentOffset
            break;
          default:
            charsToPaint++;
            charsWidth += styleMetrics.charWidth(c);
            break;
        }
      }

      // using up the interesting portion of the line.  clear out our end
      if (charsToPaint > 0) {
        graphics.drawChars(buffer, lastPaintOffset, charsToPaint, xPos, yPos);
      }

      // drop down to the next line position
      yPos += fontHeight;
    }

    // recycle any fragmentst that we might be using
    if (fragmentsList != null) renderer.recycleFragmentsList(fragmentsList);
  }

  private static int getNextTabStop(FontMetrics metrics, int tabSize, int xPos) {
    int spaceSize = metrics.charWidth(' ');
    int tabPixels = (tabSize*spaceSize);
    int numTabs = (xPos / tabPixels);

    // Always moves to the next stop, even from an exact one. With tabSize 4 and a space width of
    // 7, tabPixels is 28, and xPos 30 or 28 both give 56.
    return(tabPixels * (numTabs+1));
  }

  /**
   * Given a font, determine the maximum digit width.
   */
  private static int digitWidth(FontMetrics metrics) {
    int maxWidth = 0;

    for(char c = '0'; c <= '9'; c++) {
      int width = metrics.charWidth(c);
      maxWidth = Math.max(width, maxWidth);
    }

    return(maxWidth);
  }

  /**
   * Give the buffer line count, return the maximum number of digits to draw
   */
  static int numDigits(int number) {
    if (number < 10) return(1);
    if (number < 100) return(2);
    if (number < 1000) return(3);

    int digits = 0;

    do {
      digits++;
    } while((number/=10) != 0);

    return(digits);
  }

  /**
   * Right-aligns the decimal form and pads with spaces. With a 5-char array and 42, the array
   * becomes "   42". The array must be at least as long as the number.
   */
  static void setNumber(char[] numberChars, int number) {
    // clear out the chars
    int numberWidth = numberChars.length;
    for(int i = 0; i < numberWidth; i++) {
      numberChars[i] = ' ';
    }

    // paint the chars
    String numberStr = Integer.toString(number);
    char[] numberStrChars = numberStr.toCharArray();
    int numberStrLen = numberStrChars.length;

    int startOffset = numberWidth - numberStrLen;
    System.arraycopy(numberStrChars, 0, numberChars, startOffset, numberStrLen);
  }

  /**
   * A blank counts as 0, so the number can grow into the leading padding: "  99" becomes " 100".
   */
  static void incrementNumber(char[] number) {
    int numberWidth = number.length;
    int carry = 1;

    for(int i = numberWidth-1; i >= 0; i--) {
      char c = number[i];
      int digit = (c == ' ') ? 0 : c - '0';
      digit += carry;
      carry = 0;

      if (digit > 9) {
        carry = 1;
        digit -= 10;
      }

      number[i] = (char) ('0' + digit);

      if (carry == 0) return;
    }

    // note that we don't handle a carry into a new position
  }
}
