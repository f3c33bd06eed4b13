package oracle.javatools.editor.print;

import java.awt.Color;
import java.awt.Font;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.EditorProperties;
import oracle.javatools.editor.Utilities;
import oracle.javatools.editor.language.BaseStyle;
import oracle.javatools.editor.language.DocumentRenderer;
import oracle.javatools.editor.language.StyleRegistry;
import oracle.javatools.editor.language.StyledFragment;
import oracle.javatools.editor.language.StyledFragmentsList;

/**
 * Converts a document to styled HTML and sends the HTML
 * to an output stream or writer.
 */
public class DocumentToHTMLGenerator {
    /**
     * Constructor
     * @param document the document to be processed
     * @param filepath file path of the document to be processed
     */
    public DocumentToHTMLGenerator( BasicDocument document, String filepath ) {
        init();
        _document = document;
        _filepath = filepath;
    }
    /**
     * Initializes this object.
     */
    private void init() {
        _registry = null;
        // -1 means no tab size was set, and getTabSize then reads the editor default.
        _tabSize = -1;
    }
    /**
     * Sets the style registry to be used.
     * If a registry is not set, the current editor defaults
     * will be used.
     * @param registry a StyleRegistry
     */
    public void setStyleRegistry( StyleRegistry registry ) {
        _registry = registry;
    }
    /**
     * Sets the tab size.
     * If not set, the default editor value is used.
     * @param tabSize tab size
     */
    public void setTabSize( int tabSize ) {
        // Non-positive sizes are ignored, which keeps the -1 sentinel so getTabSize falls back to
        // the editor's tab size.
        if ( tabSize > 0 ) {
            _tabSize = tabSize;
        }
    }
    /**
     * Generates the HTML to the specified output stream
     * @param outputStream output stream where the HTML will be sent
     * @param options options to control generation
     */
    public void generateHTML( OutputStream outputStream, HTMLGeneratorOptions options )
        throws UnsupportedEncodingException, IOException {
        String charset = options.getCharsetEncoding( );
        // The same charset name is declared in the meta tag written by generateHead, so the
        // declared and actual encodings agree.
        OutputStreamWriter writer = new OutputStreamWriter( outputStream, charset );
        BufferedWriter bufWriter = new BufferedWriter( writer );
        generateHTML( bufWriter, options );
    }
    /**
     * Generates the HTML to the specified writer
     * @param writer writer where the HTML will be sent
     * @param options options to control generation
     */
    public void generateHTML( Writer writer, HTMLGeneratorOptions options )
        throws IOException {
        writer.write( "<html>\n" );
        // The head must be written first because it produces the style map that the body uses for
        // class names.
        Map styleMap = generateHead( writer, options );
        generateBody( writer, options, styleMap );
        writer.write( "</html>\n" );
        // Closing the writer also flushes it, and when called from the stream overload it closes
        // the caller's OutputStream too.
        writer.close( );
    }
    /**
     * Generates the start/end body tags and calls
     * {@link #generateSource} to do the actual work of
     * generating the HTML for the raw document source.
     * 
     * @param writer
     * @param options
     * @param styleMap
     */
    private void generateBody( Writer writer, HTMLGeneratorOptions options, Map styleMap ) throws IOException {
        writer.write( "<body>\n" );
        generateFileHeader( writer, options, styleMap );
        // The source goes in <pre> so whitespace and the newlines written per line are kept as
        // they are.
        writer.write( "<pre>\n" );
        generateSource( writer, options, styleMap );
        writer.write( "</pre>\n" );
        writer.write( "</body>\n" );
    }
    /**
     * Generates the styled source HTML from the document
     * and sends it to the writer specified.
     *
     * @param writer where the source HTML is sent
     * @param options options for generating the source
     * @param styleMap map of style names to CSS style names used for output
     * @throws IOException
     */
    private void generateSource( Writer writer, HTMLGeneratorOptions options, Map styleMap )
        throws IOException {
        
        TextBuffer textBuffer = _document.getTextBuffer( );
        LineMap lineMap = textBuffer.getLineMap( );
        DocumentRenderer renderer = _document.getDocumentRenderer( );

        // get options
        boolean printAnchors = options.getUseAnchors( );
        boolean printLineNumbers =
                        options.getPrintLineNumbers( ) == 1;
        // line numbers are needed if either anchors or line numbers are printed
        boolean countLineNumbers = printAnchors || printLineNumbers;
        boolean printStyles =
                        options.getPrintColors( ) || options.getPrintFontStyles( ) ||
                        options.getUseFontInfo( );
        boolean wrapLines = options.getWrapBehavior( ) == 1;
        int wrapColumn = options.getWrapColumn( );
        String wrapSymbol = options.getWrapSymbol( );
        int tabSize = getTabSize( );

        // based on the line count, compute the number of digits
        // required to print the line number
        int numLines = lineMap.getLineCount( );
        // This is the width of the widest line number, e.g. 1234 lines give 4 digits.
        int lineNumberWidth = EditorPageable.numDigits( numLines );

        // setup support for line numbers
        char[] lineChars;
        char[] WRAPPED_LINE_PADDING;
        if ( countLineNumbers ) {
            lineChars = new char[lineNumberWidth];
            EditorPageable.setNumber( lineChars, 0 );
            // wrapped lines will be padded with the blank spaces
            WRAPPED_LINE_PADDING = new char[lineNumberWidth];
            for ( int i = 0; i < lineNumberWidth; i++ ) {
                WRAPPED_LINE_PADDING[i] = ' ';
            }
        } else {
            lineChars = null;
            WRAPPED_LINE_PADDING = null;
        }

        // DEFAULT_STYLE maps to the base "plain" style.
        // Regions in the document rendered with this style do not
        // need to generate style tags.
        final String DEFAULT_STYLE = "base-plain-style";
        // The plain style writes no tag of its own; its class is used only around line numbers.
        final String DEFAULT_HTML_STYLE = printStyles ? (String)styleMap.get( DEFAULT_STYLE ) : null;

        StyledFragment fragment = null;
        StyledFragmentsList fragmentsList = null;
        int nextFragmentIndex = 0;
        int numFragments = 0;
        int i = 0;
        while ( i < numLines ) {

            if ( countLineNumbers ) {
                // The counter is incremented before use and starts at 0, so the first line prints
                // as 1.
                EditorPageable.incrementNumber( lineChars );
            }
            if ( printAnchors ) {
                int numDigits = EditorPageable.numDigits( i + 1 );
                writer.write( "<a name=\"" );
                // pad out anchor characters
                writer.write( lineChars, lineNumberWidth - numDigits, numDigits );
                writer.write( "\">" );
            }
            // adjust ending point of line to account for trailing tabs/spaces
            int startOffset = lineMap.getLineStartOffset( i );
            int realEndOffset = lineMap.getLineEndOffset( i );
            int afterTrailingWhitespaceEndOffset = getLineEndBeforeTrailing( textBuffer, startOffset, realEndOffset );
            // if line is empty, artificially increase end so inner loop is executed
            int endOffset =
                startOffset ==
                afterTrailingWhitespaceEndOffset ? Math.min( startOffset + 1, realEndOffset ) :
                afterTrailingWhitespaceEndOffset;
            // generate current line, possibly as several wrapped lines
            int currentOffset = startOffset;
            boolean firstLine = true;
            while ( currentOffset < endOffset ) {

                // Without wrapping this is endOffset, so each source line is one segment.
                int stopOffset =
                    getGeneratedLineEnd( textBuffer, currentOffset, endOffset, wrapLines, wrapColumn,
                                         tabSize );
                // if line numbers are printed, prepend it to beginning of line
                // if the line is wrapped, we need to pad the line number with blanks
                if ( printLineNumbers ) {
                    if ( printStyles ) {
                        generateFontStart( writer, DEFAULT_HTML_STYLE );
                    }
                    // Only the first segment of a source line shows the number; continuation
                    // segments get blanks of the same width so the source stays aligned.
                    if ( firstLine ) {
                        writer.write( lineChars );
                        firstLine = false;
                    } else {
                        writer.write( WRAPPED_LINE_PADDING );
                    }
                    // now add padding between line and source...
                    writer.write( LINE_TO_SOURCE_PADDING );
                    if ( printStyles ) {
                        generateFontEnd( writer );
                    }
                }

                // accumulates the current column on this line;
                // needed for tabbing support
                int currentColumn = 0;
                // output the line one style region at a time
                while ( currentOffset < stopOffset ) {
                    // Fragments are consumed strictly in order and never revisited, so
                    // currentOffset must only move forward. Fragments that end at or before
                    // currentOffset, such as trimmed trailing whitespace, are skipped.
                    while ( fragment == null ||
                            currentOffset < fragment.startOffset ||
                            fragment.endOffset <= currentOffset ) {
                        if ( nextFragmentIndex >= numFragments ) {
                            if ( fragmentsList != null ) {
                                renderer.recycleFragmentsList( fragmentsList );
                            }
                            int startFetch = i;
                            // Fragments are rendered in batches from the current line through up
                            // to PREFETCH_LINE_COUNT more lines, clamped to the last line index.
                            // The previous list is handed back to the renderer before the next one
                            // is requested.
                            int endFetch = Math.min( i + PREFETCH_LINE_COUNT, numLines - 1 );
                            fragmentsList = renderer.renderLines( startFetch, endFetch );
                            numFragments = getFragmentsCount( fragmentsList );
                            // Stop here if the renderer returns no fragments; otherwise the search
                            // loop above could never find a fragment covering currentOffset and
                            // would spin forever.
                            if ( numFragments == 0 ) {
                                throw new IllegalStateException( "empty fragment list" );
                            }
                            nextFragmentIndex = 0;
                        }
                        fragment = fragmentsList.get( nextFragmentIndex++ );
                    }
                    // A fragment can outlast a wrapped segment. In that case its font tag is
                    // closed at the segment end and reopened for the same fragment on the next
                    // segment, so tags never span lines.
                    String baseStyleName = fragment.styleName;
                    boolean isDefaultStyle = baseStyleName.equals( DEFAULT_STYLE );
                    if ( printStyles && !isDefaultStyle ) {
                        String htmlStyle = (String)styleMap.get( baseStyleName );
                        generateFontStart( writer, htmlStyle );
                    }

                    // output all text in current style region
                    while ( ( currentOffset < fragment.endOffset ) && ( currentOffset < stopOffset ) ) {
                        // characters are read one at a time
                        char c = textBuffer.getChar( currentOffset++ );
                        // Spaces and tabs are written literally because the output sits inside
                        // <pre>. Markup characters are escaped, and line terminators are dropped
                        // because the newline is written after the segment.
                        switch ( c ) {
                        case '\t':
                            // tab down to next tab stop;
                            // if wrapping is enabled, only pad up to wrap column
                            int nextStop = Utilities.getNextTabStop( tabSize, currentColumn );
                            int spacesToGenerate = nextStop - currentColumn;
                            // A tab that would cross the wrap column is padded only up to it.
                            // getGeneratedLineEnd ends the segment at that point, so nothing more
                            // is written on this segment.
                            if ( wrapLines && nextStop >= wrapColumn ) {
                                spacesToGenerate = wrapColumn - currentColumn;
                            }
                            for ( int s = 0; s < spacesToGenerate; s++ ) {
                                writer.write( ' ' );
                            }
                            // The column advances to the full tab stop even when the padding was
                            // clipped.
                            currentColumn = nextStop;
                            break;
                        case ' ':
                            // spaces are written as-is, not as HTML blanks
                            writer.write( c );
                            currentColumn++;
                            break;
                        case '<':
                            writer.write( "&lt;" );
                            currentColumn++;
                            break; // escape '<'
                        case '>':
                            writer.write( "&gt;" );
                            currentColumn++;
                            break; // escape '>'
                        case '&':
                            writer.write( "&amp;" );
                            currentColumn++;
                            break; // escape '&'
                        case '"':
                            writer.write( "&quot;" );
                            currentColumn++;
                            break; // escape double quote
                        case '\n':
                        case '\r':
                            // drop line terminators; the line end is written separately
                            break;
                        default:
                            writer.write( c );
                            currentColumn++;
                        }

                    }
                    if ( printStyles && !isDefaultStyle ) {
                        generateFontEnd( writer );
                    }
                }
                // optionally mark wrapped lines
                boolean isWrapped = stopOffset != endOffset;
                if ( wrapLines && isWrapped ) {
                    writer.write( LINE_TO_SOURCE_PADDING );
                    writer.write( wrapSymbol );
                    writer.write( "\n" );
                }
            }
            if ( printAnchors ) {
                writer.write( "</a>" );
            }
            // Each source line ends with exactly one newline, after the anchor is closed.
            writer.write( "\n" );
            i++;
        }
    }

    /**
     * Generate a start font tag to the writer specified for the
     * style name indicated.
     * @param writer
     * @param styleClass
     */
    private void generateFontStart( Writer writer, String styleClass ) throws IOException {
        writer.write( "<font class=\"" );
        writer.write( styleClass );
        writer.write( "\">" );
    }

    /**
     * Generate an end font tag to the writer specified.
     * @param writer
     */
    private void generateFontEnd( Writer writer ) throws IOException {
        writer.write( "</font>" );
    }

    /**
     * Adjust end point to exclude trailing whitespace within specified range.
     * Returns the the highest point in this line not containing whitespace.
     * If the entire line contains only whitespace, this method returns the startOffset
     * of the line.
     * 
     * @param textBuffer text buffer where characters for line are concatenated
     * @param startOffset beginning offset
     * @param endOffset ending offset
     * @return position in line before tailing whitespace
     */
    private int getLineEndBeforeTrailing( TextBuffer textBuffer, int startOffset, int endOffset ) {
        int currentOffset = endOffset;
        // Line terminators count as trailing whitespace here, so a line end offset that includes
        // them is trimmed as well.
        scan: while ( currentOffset > startOffset ) {
            char c = textBuffer.getChar( currentOffset - 1 );
            switch ( c ) {
            case ' ':
            case '\t':
            case '\n':
            case '\r':
                currentOffset--;
                continue scan; // multi-level break out of switch statement
            default:
                break scan; // multi-level break out of the while loop
            }
        }
        // If the whole range is whitespace, this returns startOffset.
        return currentOffset;
    }

    /**
     * Returns the end offset of the generated line starting at startOffset;
     * return <CODE>lineEndOffset</CODE> if wrapping is not enabled
     * @param textBuffer text buffer where characters for line are concatenated
     * @param startOffset generated line starting point
     * @param lineEndOffset end offset for line source text
     * @param wrapLines true if wrapping is enabled
     * @param wrapColumn column where wrapping should occur
     * @param tabSize number of blanks to generate for tab
     * @return source offset index
     */
    private int getGeneratedLineEnd( TextBuffer textBuffer, int startOffset, int lineEndOffset,
                                     boolean wrapLines, int wrapColumn, int tabSize ) {
        if ( !wrapLines ) {
            return lineEndOffset;
        }
        int currentColumn = 0;
        int currentOffset = startOffset;
        // Columns are counted from the segment start, with tabs jumping to the next tab stop. A
        // tab can therefore carry the column past wrapColumn, and the segment still ends after
        // that tab.
        while ( currentColumn < wrapColumn && currentOffset < lineEndOffset ) {
            char c = textBuffer.getChar( currentOffset++ );
            switch ( c ) {
            case '\t':
                currentColumn = Utilities.getNextTabStop( tabSize, currentColumn );
                break;
            default:
                currentColumn++;
            }
        }
        return currentOffset;
    }

    /**
     * Returns a tab size. Returns the tab size specified
     * in the {@link #setTabSize} method, if any; or else it gets
     * it from the current editor defaults.
     * @return tab size
     */
    private int getTabSize() {
        // Any positive value set through setTabSize wins over the editor property.
        if ( _tabSize > 0 ) {
            return _tabSize;
        }
        EditorProperties properties = EditorProperties.getProperties( );
        return properties.getIntegerProperty( "tab-size" );
    }

    /**
     * Returns the number of fragments in the specified list;
     * returns zero if the list is null
     * @param list list of StyledFragment objects
     * @return fragment count
     */
    private int getFragmentsCount( StyledFragmentsList list ) {
        // A null list counts as empty, which triggers the empty-fragment check in generateSource.
        return list == null ? 0 : list.size( );
    }

    /**
     * Generates the file header to the writer to be rendered
     * to matched the editor rendering with the base default style.
     * @param writer Writer where it will be printed
     * @param options options
     * @param styleMap Mapping of editor styles to HTML styles
     */
    private void generateFileHeader( Writer writer, HTMLGeneratorOptions options, Map styleMap )
        throws IOException {
        boolean useHeader = options.getPrintFileHeader( );
        boolean useTimeStamp = options.getPrintTimeStamp( );
        if ( useHeader ) {
            boolean printStyles =
                            options.getPrintColors( ) || options.getPrintFontStyles( ) ||
                            options.getUseFontInfo( );
            final String DEFAULT_STYLE = "base-plain-style";
            final String DEFAULT_HTML_STYLE = printStyles ? (String)styleMap.get( DEFAULT_STYLE ) : null;

            // The header gets its own <pre> block ahead of the source block.
            writer.write( "<pre>\n" );
            // The file path is wrapped in the plain-style class only when styles are printed and
            // that style has a class.
            if ( DEFAULT_HTML_STYLE != null ) {
                generateFontStart( writer, DEFAULT_HTML_STYLE );
            }
            if ( _filepath != null ) {
                writer.write( _filepath.replace( "&", "&amp;" ).replace( "<", "&lt;" ).replace( ">", "&gt;" ).replace( "\"", "&quot;" ) );
                writer.write( "\n" );
            }
            if ( DEFAULT_HTML_STYLE != null ) {
                generateFontEnd( writer );
            }
            // The timestamp uses the default locale's date-time format and is written outside the
            // styled region.
            if ( useTimeStamp ) {
                Date date = new Date( );
                DateFormat formatter = DateFormat.getDateTimeInstance( );
                writer.write( formatter.format( date ) );
                writer.write( "\n" );
            }
            writer.write( "</pre>\n" );
        }
    }

    /**
     * Generates the header
     * @param writer Writer where it will be printed
     * @param options options
     * @return mapping of styles to HTML styles
     */
    private Map generateHead( Writer writer, HTMLGeneratorOptions options ) throws IOException {
        writer.write( "<head>\n" );
        String charset = options.getCharsetEncoding( );
        writer.write( "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=" );
        writer.write( charset );
        writer.write( "\">\n" );
        writer.write( "<title>\n" );
        if ( _filepath != null ) {
            writer.write( _filepath.replace( "&", "&amp;" ).replace( "<", "&lt;" ).replace( ">", "&gt;" ).replace( "\"", "&quot;" ) );
            writer.write( "\n" );
        }
        writer.write( "</title>\n" );
        Map styleMap = generateStyles( writer, options );
        writer.write( "</head>\n" );
        return styleMap;
    }

    /**
     * Generates the HTML styles to the writer specified
     * @param writer
     * @param options options
     * @return mapping of editor styles to HTML styles
     */
    private Map generateStyles( Writer writer, HTMLGeneratorOptions options ) throws IOException {
        boolean useColors = options.getPrintColors( );
        boolean useFontStyles = options.getPrintFontStyles( );
        options.getPrintFileHeader( );
        boolean useFontInfo = options.getUseFontInfo( );
        String fontFamily = options.getFontFamily( );
        int fontSize = options.getFontSize( );

        Map styleMap = new HashMap( );
        writer.write( "<style type=\"text/css\">\n" );
        // output style comment start marker to prevent extraneous style text from displaying
        writer.write( "<!--\n" );
        // An explicitly set registry takes precedence; otherwise the editor's current registry is
        // used.
        StyleRegistry registryToUse = ( _registry == null ) ? 
          EditorProperties.getProperties( ).getStyleRegistry( ) : _registry;
        Color defaultBgColor = null;
        if ( useColors ) {
            // name styles using short sequential numbering
            // to reduce total amount of data
            writer.write( "body {" );
            // output default style values for body tag
            BaseStyle defaultStyle = registryToUse.lookupStyle( "base-plain-style" );
            // Without a plain style the body rule is written empty.
            if ( defaultStyle != null ) {
                Color fgColor = defaultStyle.getForegroundColor( );
                Color bgColor = defaultStyle.getBackgroundColor( );
                defaultBgColor = bgColor;
                writer.write( "color: " );
                generateColor( writer, fgColor );
                writer.write( "; background-color: " );
                generateColor( writer, bgColor );
            }
            writer.write( "}\n" );
        }
        if ( useColors || useFontInfo || useFontStyles ) {
            int index = 0;
            Iterator styleIterator = registryToUse.getStyleIterator( );
            while ( styleIterator.hasNext( ) ) {
                BaseStyle style = (BaseStyle)styleIterator.next( );
                if ( style == null ) {
                    continue;
                }
                // Class names are short sequential ids (s0, s1, ...); the index advances only for
                // non-null styles. The map goes from editor style name to class name, and the
                // source output looks fragments up in it.
                String styleName = "s" + index;
                index++;
                writer.write( "." );
                writer.write( styleName );
                writer.write( " {" );
                // This tracks whether a declaration has already been written, so "; " separators
                // appear only between declarations.
                boolean needSemi = false;
                if ( useColors ) {
                    Color fgColor = style.getForegroundColor( );
                    Color bgColor = style.getBackgroundColor( );

                    writer.write( "color: " );
                    generateColor( writer, fgColor );
                    writer.write( "; background-color: " );
                    // if background matches default body background color,
                    // specify "transparent"
                    if ( bgColor.equals( defaultBgColor ) ) {
                        writer.write( "transparent" );
                    } else {
                        generateColor( writer, bgColor );
                    }
                    needSemi = true;
                }
                if ( useFontInfo ) {
                    if ( needSemi ) {
                        writer.write( "; " );
                    }
                    writer.write( "font-family: " );
                    writer.write( fontFamily );
                    writer.write( "; " );
                    writer.write( "font-size: " );
                    writer.write( Integer.toString( fontSize ) );
                    needSemi = true;
                }
                if ( useFontStyles ) {
                    int fontStyle = style.getFontStyle( );
                    boolean useBold = ( fontStyle & Font.BOLD ) == Font.BOLD;
                    if ( useBold ) {
                        if ( needSemi ) {
                            writer.write( "; " );
                        }
                        writer.write( "font-weight: bold" );
                        needSemi = true;
                    }
                    boolean useItalic = ( fontStyle & Font.ITALIC ) == Font.ITALIC;
                    if ( useItalic ) {
                        if ( needSemi ) {
                            writer.write( "; " );
                        }
                        writer.write( "font-style: italic" );
                        needSemi = true;
                    }
                }
                writer.write( "}\n" );
                styleMap.put( style.getName( ), styleName );
            }
        }
        //output end style comment marker
        writer.write( "-->\n" );
        writer.write( "</style>\n" );
        return styleMap;
    }

    /**
     * Generate a hexadecimal text representation for the specified color
     * to the writer specified.
     */
    private void generateColor( Writer writer, Color color ) throws IOException {
        // The alpha byte is masked off and the hex string is zero-padded to six digits, e.g.
        // 0x00FF00 gives "ff00", written as "#00ff00".
        int value = color.getRGB( ) & 0x00FFFFFF;
        String hexValue = Integer.toHexString( value );
        writer.write( "#" );
        int hexLen = hexValue.length( );
        int paddingToWrite = 6 - hexLen;
        for ( int i = 0; i < paddingToWrite; i++ ) {
            writer.write( '0' );
        }
        writer.write( hexValue );
    }

    /**
     * Number of lines rendered at once beyond the current line,
     * so the renderer is not called again for every line.
     */
    private static final int PREFETCH_LINE_COUNT = 100;

    /**
     * Padding inserted between line number and source
     */
    private static final String LINE_TO_SOURCE_PADDING = "  ";

    /**
     * Padding inserted on line before wrap symbol
     */
    private static final String SOURCE_TO_WRAP_PADDING = "  ";

    /**
     * Document to render
     */
    private BasicDocument _document;

    /**
     * Filepath to print
     */
    private String _filepath;

    /**
     * Style registry to use;
     * if null, the current default from the EditorProperties properties is used
     */
    private StyleRegistry _registry;

    /**
     * Tab size to use; if -1 is specified, the current default from
     * the EditorProperties properties is used.
     */
    private int _tabSize;
}
