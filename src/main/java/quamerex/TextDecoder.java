/*
 * Decodes text from a BitStore in three modes tracked by a ParseCursor: an upper set of 5- or
 * 6-bit codes for digits, '$', capitals and some punctuation; a mixed set of 5-, 7- or 8-bit codes
 * that adds lowercase and more punctuation; and a binary set of 7-bit blocks holding two digits
 * each. Bit patterns between runs switch modes. decode calls decodeChunk repeatedly, and each
 * chunk resets the shared buffer and cursor, runs readSegments, and may carry one digit into the
 * next chunk.
 */
package quamerex;

import bitdata.BitStore;
import decodeerror.InvalidFormatException;
import decodeerror.MissingDataException;

final class TextDecoder {

  private final ParseCursor cursor;
  private final StringBuilder buffer;
  private final BitStore bits;

  TextDecoder(BitStore bits) {
    this.cursor = new ParseCursor();
    this.buffer = new StringBuilder();
    this.bits = bits;
  }

  /**
   * Tries a 5-bit code first: 15 gives '$' and 5 to 14 give '0' to '9', e.g. 7 gives '2'.
   * Otherwise the 6-bit codes 32 to 57 give 'A' to 'Z' (32 gives 'A'), and 58 to 62 give '*', ',',
   * '-', '.', '/'.
   */
  private CharResult decodeUpperChar(int curPos) {
    int value = 0;
    value = readBits(curPos,5); //try 5 bits first
    if (value == 15){
      return new CharResult(curPos + 5, '$');
    } else if (value >= 5 && value < 15) { // numeric
      return new CharResult(curPos + 5, (char)(48 + value - 5));
    }
    value = readBits(curPos,6); //use the 6 bits
    if (value >= 32 && value < 58){ //all upper
      return new CharResult(curPos + 6, (char)(33 + value));
    }
    switch (value) { //special chars
      case 58:
        value = 42;
        break;
      case 59:
        value = 44;
        break;
      case 60:
        value = 45;
        break;
      case 61:
        value = 46;
        break;
      case 62:
        value = 47;
        break;
      default:
        throw new IllegalStateException("Decoding invalid alphanumeric value: " + value);
    }
    return new CharResult(curPos + 6, (char)value);
  }

  /**
   * Uses the same 5-bit digits and '$' as the upper set. The 7-bit codes 64 to 89 give 'A' to 'Z'
   * (value plus 1) and 90 to 115 give 'a' to 'z' (value plus 7, so 90 gives 'a'). The 8-bit codes
   * 232 to 252 give punctuation, with 252 giving a space, and any other code fails.
   */
  private CharResult decodeMixedChar(int curPos) throws InvalidFormatException {
    int value = 0;
    value = readBits(curPos,5); //try 5 bits first
    if (value == 15){
      return new CharResult(curPos + 5, '$');
    } else if (value >= 5 && value < 15){ //numeric
      return new CharResult(curPos + 5, (char)(48 + value - 5));
    }
    value = readBits(curPos,7);
    // all upper
    if (value >= 64 && value < 90){
      return new CharResult(curPos + 7, (char)(value + 1));
    }
    //all lower
    if (value >= 90 && value < 116){
      return new CharResult(curPos + 7, (char)(value + 7));
    }
    value = readBits(curPos, 8); //use full 8 bits
    switch (value) {
      case 232:
        value = 33;
        break;
      case 233:
        value = 34;
        break;
      case 234:
        value = 37;
        break;
      case 235:
        value = 38;
        break;
      case 236:
        value = 39;
        break;
      case 237:
        value = 40;
        break;
      case 238:
        value = 41;
        break;
      case 239:
        value = 42;
        break;
      case 240:
        value = 43;
        break;
      case 241:
        value = 44;
        break;
      case 242:
        value = 45;
        break;
      case 243:
        value = 46;
        break;
      case 244:
        value = 47;
        break;
      case 245:
        value = 58;
        break;
      case 246:
        value = 59;
        break;
      case 247:
        value = 60;
        break;
      case 248:
        value = 61;
        break;
      case 249:
        value = 62;
        break;
      case 250:
        value = 63;
        break;
      case 251:
        value = 95;
        break;
      case 252:
        value = 32;
        break;
      default:
        throw InvalidFormatException.create();
    }
    return new CharResult(curPos + 8, (char)value);
  }

  /**
   * With at least 7 bits left, subtracts 8 and splits the value into two base-11 digits, e.g. 47
   * becomes 39, giving 3 and 6. With fewer bits left, reads 4 bits: 0 yields 10 in both positions,
   * any other v yields v-1 and 10, and the position jumps to the end of the stream.
   */
  private DigitPair readBlock(int bitoffset) throws InvalidFormatException {
    int value = 0;
    if (bitoffset + 7 > bits.getSize()) {
      value = readBits(bitoffset, 4);
      if ( value == 0){
        return new DigitPair(bits.getSize(), 10, 10);
      } else {
        return new DigitPair(bits.getSize(), value - 1, 10);
      }
    }

    value = readBits(bitoffset, 7) - 8;
    int size = value / 11;
    int low = value % 11;
    return new DigitPair(bitoffset + 7, size, low);
  }

  /**
   * Reads i bits from curPos, most significant first, e.g. bits 1,0,1 with i=3 give 5. There is no
   * size check here, so callers compare against getSize first.
   */
  static int readBitsFrom(BitStore bits, int curPos, int i) {
    int value = 0;
    for (int j = 0; j < i; j++) {
      if (bits.get(curPos + j)) {
        value |= 1 << (i - j - 1);
      }
    }
    return value;
  }

  /**
   * Three clear bits mark the switch to binary mode, and fewer than three remaining bits never
   * match.
   */
  private boolean isTerminator(int offset){
    if (offset + 3 > bits.getSize()) {
      return false;
    }
    for (int i = offset; i < offset + 3; i++) {
      if (bits.get(i)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Matches 00100, the toggle between upper and mixed modes, checking only the bits that exist. A
   * tail of one or two clear bits therefore also matches.
   */
  private boolean isPunctRun(int offset) {
    if (offset + 1 > bits.getSize()) {
      return false;
    }
    for (int i = 0; i < 5; i++) {
      if (i + offset >= bits.getSize()) {
        break;
      }
      if(i == 2){
        if (bits.get(offset + 2)) {
          continue;
        }else{
          return false;
        }
      }
      if (bits.get(i + offset)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Up to four clear bits, cut short at the stream end, close a binary run.
   */
  private boolean isPadding(int offset) {
    if (offset + 1 > bits.getSize()) {
      return false;
    }
    for (int i = 0; i < 4; i++) {
      if (i + offset >= bits.getSize()) {
        break;
      }
      if (bits.get(i + offset)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Accepts only codes that decodeUpperChar handles, so a passing check never reaches its
   * exception. 6-bit values 16 to 31 already begin with a 5-bit digit code, so in effect the 6-bit
   * test admits 32 to 62.
   */
  private boolean isUpperRun(int curPos) {
    if (curPos + 5 > bits.getSize()) {
      return false;
    }
    int value = readBits(curPos, 5);
    if (value >= 5 && value < 16) {  //10 numeric values + '$'
      return true;
    }
    if (curPos + 6 > bits.getSize()) {
      return false;
    }
    value = readBits(curPos, 6);
    return value >= 16 && value < 63;
  }

  /**
   * The ranges here (5-bit 5 to 15, 7-bit 64 to 115, 8-bit 232 to 252) are exactly those
   * decodeMixedChar accepts, so a passing check never makes it throw.
   */
  private boolean isMixedRun(int curPos) {
    if (curPos + 5 > bits.getSize()) {
      return false;
    }
    int value = readBits(curPos, 5);
    if (value >= 5 && value < 16) {  //10 numeric values + '$'
      return true;
    }
    if (curPos + 7 > bits.getSize()) {
      return false;
    }
    value = readBits(curPos, 7);
    if (value >= 64 && value < 116) {
      return true;
    }
    if (curPos + 8 > bits.getSize()) {
      return false;
    }
    value = readBits(curPos, 8);
    return value >= 232 && value < 253;
  }

  /**
   * Near the end, any 4 to 6 remaining bits count as one short block for readBlock. Otherwise a
   * block starts unless its first four bits are all clear, which is the padding pattern.
   */
  private boolean isBinaryRun(int curPos) {
    if (curPos + 7 > bits.getSize()) {
      return curPos + 4 <= bits.getSize();
    }
    for (int i = curPos; i < curPos + 3; i++) {
      if (bits.get(i)) {
        return true;
      }
    }
    return bits.get(curPos + 3);
  }

  /**
   * Appends upper characters to the shared buffer while they last. Then three clear bits switch to
   * binary and 00100 switches to mixed, each consuming its pattern, with the 5-bit skip clamped to
   * the stream end. Returns unfinished so that readSegments continues in the new mode.
   */
  private SegmentResult readUpperSegment() {
    while(isUpperRun(cursor.getPosition())){
      CharResult charPair = decodeUpperChar(cursor.getPosition());
      cursor.setPosition(charPair.getNextPosition());
      if (charPair.isEnd()) {
        FieldResult decodeRes = new FieldResult(cursor.getPosition(), buffer.toString());
        return new SegmentResult(decodeRes, true);
      }
      buffer.append(charPair.getChar());
    }

    if (isTerminator(cursor.getPosition())) {
      cursor.incrementPosition(3);
      cursor.setBinaryMode();
      //TODO: check if in middle of a run, and process punctuation?
    } else if (isPunctRun(cursor.getPosition())) { //then enter mixed mode
      //Consumes it
      if (cursor.getPosition() + 5 < bits.getSize()){
        cursor.incrementPosition(5);
      }else{
        cursor.setPosition(bits.getSize());
      }
      cursor.setMixedMode();
    }
    return new SegmentResult(false);
  }

  /**
   * Runs one segment at a time until one reports it is finished or a pass consumes no bits. Every
   * mode switch consumes bits, so switching alone counts as progress. The buffer is kept across
   * segments, so text from several modes accumulates in one chunk.
   */
  private FieldResult readSegments() throws InvalidFormatException {
    SegmentResult retSeg;
    while(true){
      int segStartOffset = cursor.getPosition();
      boolean finFlag;
      if (cursor.isUpperMode()) { // process a upper seg
        retSeg = readUpperSegment();
        finFlag = retSeg.isFinished();
      }else if (cursor.isMixedMode()){ //process a mixed seg
        retSeg = readMixedSegment();
        finFlag = retSeg.isFinished();
      }else{
        //process binary seg
        retSeg = readBinarySegment();
        finFlag = retSeg.isFinished();
      }
      // 上面的三个方法本身是包含终止判定的，外层再判定一次
      // 如果没有信息增量，两种可能
      // 1.其实不用读了
      // 2.读了但是没读出东西，很可能末尾只剩下了一个填充符，无法构造一个字符
      if((segStartOffset != cursor.getPosition()) || finFlag){
        if (finFlag) {
          break;
        }
      } else {
        // no progress, stop to avoid looping forever
        break;
      }
    }
    //TODO: 目前consume吃在了seginfo里面，而在一些方法里又先读后consume，思路上不太统一
    return retSeg.getResult();
  }



  /**
   * Mirrors readUpperSegment for the mixed set, except that 00100 returns to upper mode.
   */
  private SegmentResult readMixedSegment() throws InvalidFormatException {
    while(isMixedRun(cursor.getPosition())){
      CharResult charPair = decodeMixedChar(cursor.getPosition());
      cursor.setPosition(charPair.getNextPosition());
      if (charPair.isEnd()) {
        FieldResult decodeRes = new FieldResult(cursor.getPosition(), buffer.toString());
        return new SegmentResult(decodeRes, true);
      }
      buffer.append(charPair.getChar());
    }

    if (isTerminator(cursor.getPosition())) {
      cursor.incrementPosition(3);
      cursor.setBinaryMode();
    } else if (isPunctRun(cursor.getPosition())) {
      if (cursor.getPosition() + 5 < bits.getSize()){
        cursor.incrementPosition(5);
      }else{
        cursor.setPosition(bits.getSize());
      }
      cursor.setUpperMode();
    }
    return new SegmentResult(false);
  }

  /**
   * Appends both digits of each block. When the first digit is flagged as end, the chunk finishes
   * and the second digit is handed out as the carried digit unless it is also an end. When only
   * the second is flagged, the chunk finishes after keeping the first. Four clear bits then return
   * to upper mode.
   */
  private SegmentResult readBinarySegment() throws InvalidFormatException {
    while(isBinaryRun(cursor.getPosition())) {
      DigitPair block = readBlock(cursor.getPosition());
      cursor.setPosition(block.getNextPosition());
      if(block.isFirstEnd()){
        FieldResult decodeRes;
        //if final block here needs to finish here;
        if(block.isSecondEnd()){
          decodeRes = new FieldResult(cursor.getPosition(), buffer.toString());
        }else{
          decodeRes = new FieldResult(cursor.getPosition(), buffer.toString(), block.getSecondDigit());
        }
        return new SegmentResult(decodeRes, true);
      }
      buffer.append(block.getFirstDigit());
      if(block.isSecondEnd()){
        FieldResult decodeRes = new FieldResult(cursor.getPosition(), buffer.toString());
        return new SegmentResult(decodeRes, true);
      }
      buffer.append(block.getSecondDigit());
    }
    if(isPadding(cursor.getPosition())){
      cursor.setUpperMode();
      cursor.incrementPosition(4);
    }
    return new SegmentResult(false);
  }

  int readBits(int curPos, int i) {
    return readBitsFrom(bits, curPos, i);
  }

  /**
   * Chains chunks from startIndex, seeding each buffer with the previous leftover digit, and
   * appends each non-null GeneralFieldParser result to curText. Stops when a chunk ends where it
   * began and returns all of curText, including any text it held on entry.
   */
  String decode(StringBuilder curText, int startIndex) throws MissingDataException, InvalidFormatException {
    String remaining = null;
    int curIndex = startIndex;
    while(true){
      FieldResult tr = decodeChunk(curIndex, remaining);
      String str = tr.getText();
      String transStr = GeneralFieldParser.parse(str);
      if(transStr != null){
        curText.append(transStr);
      }
      remaining = tr.hasRemainingDigit() ? String.valueOf(tr.getRemainingDigit()) : null;
      if(curIndex == tr.getNextPosition()){
        return curText.toString();
      }
      curIndex = tr.getNextPosition();
    }
  }

  /**
   * Clears and seeds the shared buffer and moves the shared cursor, so one decoder handles one
   * chunk at a time. The position and text come from the cursor and buffer; the segment result,
   * which may be null, supplies only the carried digit.
   */
  FieldResult decodeChunk(int initialOffset, String initialBuf) throws InvalidFormatException {
    buffer.setLength(0);
    if (initialBuf != null) {
      buffer.append(initialBuf);
    }
    cursor.setPosition(initialOffset);
    FieldResult ret = readSegments();
    if (ret == null || !ret.hasRemainingDigit()) {
      return new FieldResult(cursor.getPosition(), buffer.toString());
    } else {
      return new FieldResult(cursor.getPosition(), buffer.toString(), ret.getRemainingDigit());
    }
  }
}
