package unnamed;

import com.googlecode.javaewah.EWAHCompressedBitmap;

/**
 * An iterator over the words of a compressed bitmap.
 */
public final class BitmapCursor implements BitmapIterator, Cloneable {
	/**
	 * Create a new iterator on the first running-length word.
	 * 
	 * @param words
	 *            the actual underlying data
	 */
	public BitmapCursor(final BitmapWords words) {
		this.words = words;
		this.header = new RunHeader(this.words.nextWord());
		this.position = this.words.literalPosition() + this.header.literalOffset;
		this.buffer = this.words.storage();
	}

	/**
	 * Reset the number of clean words to zero, moving on when no
	 * literal words remain.
	 */
	@Override
	public void resetRunLength() {
		header.runLength = 0L;
		if (header.getLiteralCount() == 0) {
			next();
		}
	}

	@Override
	public int literalWordCount() {
		return this.header.literalCount;
	}

	@Override
	public boolean runBit() {
		return this.header.runBit;
	}

	/**
	 * Copy the following size words to the given bitmap
	 * 
	 * @param bitmap
	 *            the bitmap to write into
	 * @param size
	 *            the number of words to copy
	 * @return the number of words actually copied
	 */
	public long copyWords(final BitmapWriter bitmap, final long size) {
		long copied = 0;
		do {
			if (this.runLength() + copied > size) {
				final boolean b = this.runBit();
				final int l = (int) (size - copied);
				bitmap.addStreamOfEmptyWords(b, l);
				this.header.runLength -= l;
				return size;
			}
			bitmap.addStreamOfEmptyWords(this.runBit(), this.runLength());
			copied += this.runLength();

			if (this.literalWordCount() + copied > size) {
				final int l = (int) (size - copied);
				writeLiterals(l, bitmap);
				this.header.runLength = 0;
				this.header.literalCount -= l;
				this.position += l;
				return size;
			}

			writeLiterals(this.literalWordCount(), bitmap);
			copied += this.literalWordCount();
		} while (this.next());

		return copied;
	}

	@Override
	public void advanceLiteral(final long size) {
		this.position += (int) size;
		if ((this.header.literalCount -= (int) size) == 0) {
			if (!this.words.hasNext()) {
				return;
			}
			this.header.reset(this.words.nextWord());
			this.position = this.words.literalPosition();
		}
	}

	/**
	 * Write the following words negated to the output bitmap
	 * 
	 * @param n
	 *            the number of words to process
	 * @param bm
	 *            the bitmap to write into
	 */
	public void writeNegatedLiterals(final int n, final BitmapWriter bm) {
		bm.addStreamOfNegatedLiteralWords(this.buffer, this.position, n);
	}

	@Override
	public long literalWordAt(final int i) {
		return this.buffer.getWord(this.position + i);
	}

	@Override
	public long runLength() {
		return this.header.runLength;
	}

	/**
	 * Write all remaining words as clean zero words
	 * 
	 * @param bitmap the BitmapWriter that will receive the words
	 */
	public void writeAsEmpty(final BitmapWriter bitmap) {
		while (this.size() > 0) {
			bitmap.addStreamOfEmptyWords(false, this.size());
			this.skipWords(this.size());
		}
	}

	/**
	 * Write the following literal words to the output bitmap
	 * 
	 * @param n
	 *            the number of words to process
	 * @param bm
	 *            the bitmap to write into
	 */
	public void writeLiterals(final int n, final BitmapWriter bm) {
		bm.addStreamOfLiteralWords(this.buffer, this.position, n);
	}

	@Override
	public boolean next() {
		if (!this.words.hasNext()) {
			this.header.literalCount = 0;
			this.header.runLength = 0;
			return false;
		}
		this.header.reset(this.words.nextWord());
		this.position = this.words.literalPosition();
		return true;
	}

	@Override
	public BitmapCursor clone() throws CloneNotSupportedException {
		final BitmapCursor clone = (BitmapCursor) super.clone();
		clone.header = this.header.clone();
		clone.words = this.words.clone();
		return clone;
	}

	@Override
	public long size() {
		return this.header.size();
	}

	/**
	 * Write the remaining data into the given BitmapWriter.
	 * 
	 * @param bm destination bitmap
	 */
	public void writeRemaining(final BitmapWriter bm) {
		this.header.literalOffset = (this.position - this.words.literalPosition());
		writeRuns(this.header, this.words, bm);
	}

	/**
	 * Write the following words negated into the BitmapWriter.
	 * 
	 * @param bitmap destination
	 * @param number number of words to write
	 * @return the total number of words processed (which might be less than number
	 *         if there is not enough data).
	 */
	public long writeNegated(final BitmapWriter bitmap, final long number) {
		long counter = 0;
		while ((counter < number) && (this.size() > 0)) {
			long l = this.runLength();
			if (counter + l > number) {
				l = number - counter;
			}
			bitmap.addStreamOfEmptyWords(!this.runBit(), l);
			counter += l;
			int i = this.literalWordCount();
			if (counter + i > number) {
				i = (int) (number - counter);
			}
			this.writeNegatedLiterals(i, bitmap);
			counter += i;
			this.skipWords(l + i);
		}
		return counter;
	}

	@Override
	public void skipWords(final long number) {
		long n = number;
		while (n > 0) {
			final long run = this.header.runLength;
			if (run > n) {
				this.header.runLength -= n;
				return;
			}
			n -= run;
			this.header.runLength = 0;
			final int literals = this.header.literalCount;
			int x;
			if (n > literals) {
				x = literals;
			} else {
				x = (int) n;
			}
			this.position += x;
			this.header.literalCount -= x;
			n -= x;
			if ((n > 0) || (this.header.size() == 0)) {
				if (!this.words.hasNext()) {
					break;
				}
				this.header.reset(this.words.nextWord());
				this.position = this.words.literalPosition();
			}
		}
	}

	private static void writeRuns(final RunHeader header, final BitmapWords inputBuffer,
			final BitmapWriter outputBuffer) {
		RunHeader runHeader = header;
		BitmapWords buffer = inputBuffer;
		do {
			final long runLength = runHeader.getRunLength();
			outputBuffer.addStreamOfEmptyWords(runHeader.getRunBit(), runLength);
			final int literals = runHeader.getLiteralCount();
			outputBuffer.addStreamOfLiteralWords(buffer.storage(),
					buffer.literalPosition() + runHeader.literalOffset, literals);
			if (!buffer.hasNext()) {
				return;
			}
			runHeader = new RunHeader(buffer.nextWord());
		} while (true);
	}

	/**
	 * 
	 * Underlying word storage.
	 */
	private final WordStorage buffer;

	/**
	 * 
	 * Position of the current literal words in the buffer.
	 */
	private int position;

	/**
	 * 
	 * Current running-length word.
	 */
	private RunHeader header;

	private BitmapWords words;

	public BitmapCursor(final EWAHCompressedBitmap parent) {
		this(BitmapWords.of(parent));
	}

}
