package unnamed;

/**
 * Tracks a position while moving over the runs and literal words of an
 * {@link EwahWordCursor}.
 */
public final class EwahRunPointer implements Comparable<EwahRunPointer> {

  private int position;
  private boolean empty = false;
  private boolean inLiterals;
  private boolean runningBit;
  private final int index;
  public final EwahWordCursor source;

  public EwahRunPointer(final int position, final EwahWordCursor source,
                       final int index) {
    this.index = index;
    this.source = source;
    if (source.runningLength() > 0) {
      this.position = position + source.runningLength();
      this.inLiterals = false;
      this.runningBit = source.runningBit();
    } else if (source.literalWordCount() > 0) {
      inLiterals = true;
      this.position = position + source.literalWordCount();
    } else {
      this.position = position;
      empty = true;
    }
  }

  /**
   * Calls the visitor method that matches the current state.
   *
   * @param visitor
   *          the visitor
   */
  public void accept(final Visitor visitor) {
    if (this.empty)
      visitor.visitEmpty(this.index);
    else if (this.inLiterals) {
      visitor.visitLiterals(this.index);
    } else if (this.runningBit)
      visitor.visitFilled(this.index);
    else
      visitor.visitEmpty(this.index);
  }

  /**
   * Position where the current run or literal segment begins.
   *
   * @return start of the current segment
   */
  public int runStart() {
    return this.inLiterals ?  this.position - this.source.literalWordCount() : this.position
        - this.source.runningLength();
  }

  public int getPosition() {
    return this.position;
  }

  /**
   * Whether the current iterator is exhausted.
   *
   * @return Whether the current iterator is exhausted.
   */
  public boolean isEmpty() {
    return this.empty;
  }

  /**
   * Compares two entries by their current position value.
   *
   * @param o
   *          other entry
   * @return comparison result
   */
  @Override
  public int compareTo(final EwahRunPointer o) {
    return this.position - o.position;
  }


  /** Moves on to the next run or literal segment. */
  public void advance() {
    if (this.inLiterals || this.source.literalWordCount() == 0) {
      this.source.discard(this.source.size());
      if (this.source.runningLength() > 0) {
        this.position += this.source.runningLength();
        this.inLiterals = false;
        this.runningBit = this.source.runningBit();
        return;
      } else if (this.source.literalWordCount() > 0) {
        this.inLiterals = true;
        this.position += this.source.literalWordCount();
        return;
      } else {
        this.empty = true;
        return;
      }
    }
    this.inLiterals = true;
    this.position += this.source.literalWordCount();
  }

}
