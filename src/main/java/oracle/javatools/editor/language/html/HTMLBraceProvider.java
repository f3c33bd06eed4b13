package oracle.javatools.editor.language.html;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.language.AbstractBraceProvider;
import oracle.javatools.editor.language.LanguageSupport;
import oracle.javatools.editor.language.NumberRange;
import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.LexerToken;
import oracle.javatools.parser.generic.BraceHelper;
import oracle.javatools.parser.html.HTMLLexer;
import oracle.javatools.parser.html.TagLexer;

/**
 * Handles matching of HTML tags, optionally using a registered no-end-tag matcher.
 */
public class HTMLBraceProvider extends AbstractBraceProvider
{
  /**
   * Creates a new instance of HTMLBraceProvider
   */
  public HTMLBraceProvider(LanguageSupport support)
  {
    BasicDocument doc = support.getDocument();
      _textBuffer = doc.getTextBuffer();
    _lexer = new HTMLLexer();
      _lexer.setTextBuffer(_textBuffer);
      _lexer.setPosition(0);
    _lexer.setSkipComments(true);
  }
  
  public HTMLBraceProvider(TextBuffer buffer)
  {
    _textBuffer = buffer;
    _lexer = new HTMLLexer();
      _lexer.setTextBuffer(_textBuffer);
      _lexer.setPosition(0);
    _lexer.setSkipComments(true);
  }
  
  /**
   * Checks if a character at the given offset is part of a tag.
   * 
   * @param offset  - offset of the character.
   * 
   * @param braceLocation - a NumberRange used to pass back the tag delimiter, 
   *                        with start and end offsets of the opening and closing
   *                        tags, respectively.
   * 
   * @return int  - type of the tag, START_TAG, END_TAG, or SELF_END_TAG; -1 
   *                if the character at the given position is not part of a tag.
   */
  public synchronized int isPartOfBrace(int offset, NumberRange braceLocation)
  {
    // Offsets at or past the end of the buffer have no character to belong to a tag.
    if (offset >= _textBuffer.getLength())
      return -1;
    
    int type = -1;
    
    try
    {
      // The range is cleared first so callers see zero offsets when no tag is found.
      braceLocation.start = 0;
      braceLocation.end = 0;
      buildBraceArray();
      int entry = findEntryForOffset(offset);
      if (entry < 0)
        return -1;
        
      type = _htmlBraceArray.get(entry).getBraceType();
      braceLocation.start = _htmlBraceArray.get(entry).getStartOffset();
      
      if ((type == START_TAG) || (type == SELF_END_TAG))
      {
        if (_htmlBraceArray.get(entry).getTagName() != null)
        {
          int tagNameLen = _htmlBraceArray.get(entry).getTagName().length();
          int tagLen = _htmlBraceArray.get(entry).getEndOffset() - braceLocation.start;
          
          // A start tag of only the name plus '<' and '>' (length difference at most 2) is
          // highlighted including '>'; otherwise just '<name', so attributes are not highlighted.
          // For "<p>", tagLen 3 minus name length 1 is 2, so the end is start + 3.
          if (((tagLen - tagNameLen) <= 2) && (type == START_TAG))
              braceLocation.end = braceLocation.start + tagNameLen + 2; // for highlighting '<name>'
          else
            braceLocation.end = braceLocation.start + tagNameLen + 1; // for highlighting '<name'
        }
      }
      else if (type == END_TAG)
          braceLocation.end = _htmlBraceArray.get(entry).getEndOffset();
    }
    finally
    {
      // The array is dropped after every call; the soft reference keeps the cached list alive
      // between calls until memory is short, and a later build reuses it only while the buffer
      // change id is unchanged.
      _htmlBraceArray = null;
    }
    
    return type;
  }
  
  /**
   * Searches for the matching tag and passes back its location.
   * @param braceType    - tag type of the input brace, START_TAG, END_TAG, or SELF_END_TAG.
   * @param braceLocation - the location of the tag in the buffer.
   * @param matchingLocation - a NumberRange used to pass back the start and end offsets of the 
   *                           matching tag.
   * @return int - 1 if a matching tag was found, 3 otherwise.
   * @throws IllegalStateException when the brace location is outside the buffer.
   */
  public synchronized int findMatchingBrace(int braceType, NumberRange braceLocation, NumberRange matchingLocation)
  {
    // The midpoint of the passed range is used so any offset inside the highlighted part of the
    // tag finds the same entry; for start 10 and end 16 the index is 13.
    int braceIndex = braceLocation.start + ((braceLocation.end - braceLocation.start) >> 1);
    if ((braceIndex < 0) || (braceIndex > _textBuffer.getLength()))
      throw new IllegalStateException("brace not in buffer");
    
    int type;    
    try
    {
        matchingLocation.start = 0;
        matchingLocation.end = 0;
        buildBraceArray();
        int entry = findEntryForOffset(braceIndex);
        if (entry < 0)
          return 3;
        
        String tagName = _htmlBraceArray.get(entry).getTagName();
        // the tag name may be null here
        if (tagName == null)
          return 3;
        
        if (_htmlBraceArray.get(entry).getBraceType() == SELF_END_TAG)
        {
            // This test never succeeds, since the entry was just found to be SELF_END_TAG.
            if (_htmlBraceArray.get(entry).getBraceType() == END_TAG)
            return 3;
          
          // A self-ending tag matches itself: the returned range is its final character.
          matchingLocation.start = _htmlBraceArray.get(entry).getEndOffset() - 1;
          matchingLocation.end = _htmlBraceArray.get(entry).getEndOffset();
          type = 1;
          return type;
        }
        
        // refLevel counts nesting of same-named tags so that an inner pair does not end the
        // search; the scan stops when it reaches zero.
        int refLevel = 1;
        int bracePos = -1;
        if (braceType == START_TAG)
        {
            bracePos = entry+1;
            while (bracePos < _htmlBraceArray.size())
            {
              // Names compare without case, so "<DIV>" pairs with "</div>"; a null name in another
              // entry never matches.
              if (tagName.equalsIgnoreCase(_htmlBraceArray.get(bracePos).getTagName()))
              {
                if (_htmlBraceArray.get(bracePos).getBraceType() == START_TAG)
                  refLevel++;
                else // END_TAG
                {
                  refLevel--;
                  if (refLevel == 0) 
                    break;
                }
              }
              bracePos++;
            }
          }
          else if (braceType == END_TAG)
          {
            bracePos = entry-1;
            while (bracePos >= 0)
            {
              if (tagName.equalsIgnoreCase(_htmlBraceArray.get(bracePos).getTagName()))
              {
                if (_htmlBraceArray.get(bracePos).getBraceType() == END_TAG)
                  refLevel++;
                else // START_TAG
                {
                  refLevel--;
                  if (refLevel == 0) 
                    break;
                }
              }
              bracePos--;
            }
          }
          
          // Running off either end of the array means no partner exists; a registered matcher may
          // still accept the tag alone if its end tag (state 2 or 3) or its start tag is optional,
          // and then the tag matches itself.
          if ((_matcher != null) && ((bracePos == -1) || (bracePos == _htmlBraceArray.size())))
          {
            int state = _matcher.isEndTagRequired(tagName);
            if (((braceType == START_TAG) && ((state == 2) ||
              (state == 3))) || 
              ((braceType == END_TAG) && !_matcher.isStartTagRequired(tagName)))
            {
              matchingLocation.start = _htmlBraceArray.get(entry).getEndOffset() - 1;
              matchingLocation.end = _htmlBraceArray.get(entry).getEndOffset();
              type = 1;
              return type;
            }
            else
              return 3;
            }
          else if (refLevel != 0)
            return 3;
          
          // A self-ending tag carrying the same name is not accepted as the partner.
          if (_htmlBraceArray.get(bracePos).getBraceType() == SELF_END_TAG)
              return 3;
          
          matchingLocation.start = _htmlBraceArray.get(bracePos).getStartOffset();
          // A matching end tag is highlighted whole; a matching start tag only up to its name, or
          // including '>' when it has no attributes.
          if (braceType == START_TAG)
            matchingLocation.end = _htmlBraceArray.get(bracePos).getEndOffset();
          else if (braceType == END_TAG)
          {
            int tagLen = (_htmlBraceArray.get(bracePos).getEndOffset() - matchingLocation.start);
            if ((tagLen - tagName.length()) <= 2)
              matchingLocation.end = matchingLocation.start + tagName.length() + 2; // for highlighting '<name>'
          else
            matchingLocation.end = matchingLocation.start + tagName.length() + 1; // for highlighting '<name'
          }
          type = 1;
    }
    finally
    {
      _htmlBraceArray = null;
    }
      
    return type;
  }
  
  /**
   * For pass-in a tag matcher to control the pairing of HTML tags.
   *  
   * @param matcher - the no-tag end matcher.
   */
  public synchronized static void registerHTMLNoEndTagMatcher(HTMLNoEndTagMatcher matcher)
  {
    // The matcher is static, so one registration applies to every provider instance.
    _matcher = matcher;
  }
  
  /**
   * Parses a token returned by the Lexer.
   * 
   * @param currentToken
   * @param tokenType - type of the current token.
   */
  protected void parseToken(LexerToken currentToken, int tokenType)
  {
    String tagName;
    int braceType;

    switch (tokenType)
    {
      case 11: // start of a tag
      {
        // The trailing '/' of a name like "br/" is removed so self-ending tags pair by their bare
        // name.
        tagName = scanTagBlock(currentToken.getStartOffset());
        if ((tagName != null) && (tagName.length() > 0) && 
            (tagName.charAt(tagName.length() - 1) == '/'))
        {
          String temp = tagName;
          tagName = temp.substring(0, temp.length() - 1);
        }
        // A tag is self-ending when the character before its closing '>' is '/'; the bounds check
        // keeps a token ending at offset 1 from reading index -1.
        if (_isEndTag)
          braceType = HTMLBraceProvider.END_TAG;
        else if (((currentToken.getEndOffset() - 2) >= 0) &&
                 (_textBuffer.getChar(currentToken.getEndOffset() - 2) == '/'))
          braceType = HTMLBraceProvider.SELF_END_TAG;
        else 
          braceType = HTMLBraceProvider.START_TAG;

        // Entries are added in lexer order, so offsets rise through the array as the binary search
        // requires.
        _htmlBraceArray.add(new BraceArray(currentToken.getStartOffset(), currentToken.getEndOffset(),
                            getTagNameEndOffset(), braceType, tagName));
      }
    }
  }
  
  protected TextBuffer getTextBuffer()
  {
    return _textBuffer;
  }

  protected BraceHelper getBraceHelper()
  {
    return null;
  }
  
  protected Lexer getLexer()
  {
    return _lexer;
  }
  
    protected boolean isBraceToken(int tokenType)
    {
    return false;
    }
    
    protected String getBraceCharacters()
    {
    return null;
    }
  
  protected int getTagNameEndOffset()
  {
    return _tagNameEndOffset;
  }
  
  protected int getBufferChangeId()
  {
    return _bufferChangeId;
  }
  
  /**
   * Uses a binary search to find the brace entry in the array list for the given caret offset
   * 
   * @param offset - offset of the caret
   * @return int - index of the brace entry
   */
  protected int findEntryForOffset(int offset)
  {
    if ((_htmlBraceArray == null) || (_htmlBraceArray.size() == 0))
      return -1;
    
    return binarySearch(offset);
  }
  
  /**
   * Returns the entry whose half-open range [start, end) holds the offset, or -1 when the offset
   * falls between tags.
   */
  private int binarySearch(int offset)
  {
    int low = 0;
    int high = _htmlBraceArray.size() - 1;

    while (low <= high) 
    {
      int mid = (low + high) >> 1;
        int start = _htmlBraceArray.get(mid).getStartOffset();
        int end = _htmlBraceArray.get(mid).getEndOffset();

        if ((offset >= start) && (offset < end))
            return mid;
        else if (offset < start)
            high = mid - 1;
        else if (offset >= end)
            low = mid + 1;
    }
    
    return -1;
  }
  
  /** 
   * Method to fill up the indexed array list of brace entries with the tag info
   * returned by the Lexer.
   */
  protected void buildBraceArray()
  {
    if (_htmlBraceArrayRef != null)
      _htmlBraceArray = _htmlBraceArrayRef.get();
        
    // The array is rebuilt from offset 0 whenever the cache was collected or the buffer changed
    // since the last build.
    if ((_htmlBraceArray == null) || 
          (_bufferChangeId != _textBuffer.getChangeId()))
    {
      _htmlBraceArray = new ArrayList<BraceArray>();
      _bufferChangeId = _textBuffer.getChangeId();
      
      _lexer.setPosition(0);
          LexerToken myToken = _lexer.createLexerToken();
          int tokenType = _lexer.lex(myToken);

      while (tokenType != 0) // 0 marks the end of input
      {
        parseToken(myToken, tokenType);
              tokenType = _lexer.lex(myToken);
      }
      // Held only softly so a large document's tag list can be reclaimed under memory pressure.
      _htmlBraceArrayRef = new SoftReference<List<BraceArray>>(_htmlBraceArray);
    }
  }
  
  /* Lexes the tag block that starts at the given offset and returns the tag name,
   * or null if none was found.
   */
  protected String scanTagBlock(int startOffset)
  {
    // A fresh tag lexer is used so the main HTML lexer's position stays untouched during the outer
    // scan.
    TagLexer tagLexer = new TagLexer();
    tagLexer.setTextBuffer(_textBuffer);
    tagLexer.setPosition(startOffset);
    tagLexer.setSkipSymbols(true);
    tagLexer.setRecognizeJSP(true);
    tagLexer.setRecognizeEmbeddedTags(true);
    
    LexerToken myToken = tagLexer.createLexerToken();
    int tokenType = tagLexer.lex(myToken);
    String tagName = null;
    
    // Every name token is read to the end of the block, so the last one seen sets the name,
    // end-tag flag and name end offset.
    while (tokenType != 0) // 0 marks the end of input
    {
      switch (tokenType)
      {
        case 11: // tag name
            int offset = myToken.getStartOffset();
            int tagLen = myToken.getEndOffset() - offset;
            // A name token starting with '/' marks an end tag; the slash is cut off so it pairs
            // with the start tag's name.
            if (_textBuffer.getChar(offset) != '/')
            {
            tagName = _textBuffer.getString(offset, tagLen);
                _isEndTag = false;
            }
            else
            {
              String temp = _textBuffer.getString(offset + 1, tagLen - 1);
              tagName = temp.substring(0, temp.length());
              _isEndTag = true;
            }
        _tagNameEndOffset = myToken.getEndOffset();
            break;
      }
      tokenType = tagLexer.lex(myToken);
    }
    return tagName;
  }
  
  private TextBuffer _textBuffer;
  protected HTMLLexer _lexer;
  protected List<BraceArray> _htmlBraceArray;
  private SoftReference<List<BraceArray>> _htmlBraceArrayRef;
  private int _bufferChangeId;
  private boolean _isEndTag;
  private int _tagNameEndOffset;
  /**
   * Shared by all instances; null means tags without a partner never match.
   */
  private static HTMLNoEndTagMatcher _matcher;
  
  protected static final int START_TAG = 0;
  protected static final int END_TAG = 1;
  protected static final int SELF_END_TAG = 2;
  
  /**
   * One lexed tag: its offsets in the buffer, where its name ends, its type and its name, which
   * may be null.
   */
  protected static class BraceArray
  {
    public BraceArray(int startOffset, int endOffset, int tagNameEndOffset, int braceType, String tagName)
    {
      this.startOffset = startOffset;
      this.endOffset = endOffset;
      this.tagNameEndOffset = tagNameEndOffset;
      this.braceType = braceType;
      this.tagName = tagName;
    }
    
    public int getStartOffset() { return startOffset; }
    public int getEndOffset() { return endOffset; }
    public int getBraceType() { return braceType; }
    public String getTagName() { return tagName; }
    public int getTagNameEndOffset() { return tagNameEndOffset; }

    public int startOffset;
    public int endOffset;
    public int tagNameEndOffset;
    public int braceType;
    public String tagName;
  }
}
