package unnamed;

import com.googlecode.javaewah32.EWAHCompressedBitmap32;

public final class EwahWordCursor implements IndexedCursor, Cloneable {
    private RunCursor source;     
    private final WordSource words;          
    private RunWord currentRun;
    private int position; 
    
    
    @Override
    public int literalWordCount() {
        return currentRun.literalWords;
    }

    /**
     * Returns the bit value for the current run.
     * 
     * @return the runbit
     */
    @Override
    public boolean runningBit() {
    	return currentRun.runningBit;
    }
    
    
    /**
     * Returns the i-th literal word of the current run.
     * 
     * @param i number of the literal word
     * @return the literal word
     */
    @Override
    public int literalWordAt(int i) {
        return this.words.getWord(position+i);
    }
    
    
    @Override
    public  boolean next() {
    	if(!source.hasNext()) {
            //We have reached the end of the bitmap
            this.currentRun.literalWords = 0;
            this.currentRun.runningLength = 0;
            return false;
        }
        this.currentRun.loadRun(this.source.nextRun());
        this.position = this.source.literalPosition();
        return true;
    } 
    
   
    /**
     * Returns the number of empty words in the current run.
     * 
     * @return the size of the empty words
     */
    @Override
    public int runningLength() {
    	return currentRun.runningLength;
    }

    @Override
    public void discard(int n) {
    	while (n>0) {
    		
    		if(this.currentRun.runningLength > n) {
    			this.currentRun.runningLength -= n;
    			return;
    		}
    		int dist = n - this.currentRun.runningLength;
    		this.currentRun.runningLength = 0;
    		
    		int nl = this.currentRun.literalWords;
    		n = dist;
    		if(dist >nl)
    			dist = nl;
    		
    		this.position += dist;
    		this.currentRun.literalWords -= dist;
    		
    		n -= dist;
    		if(n <=0 && this.currentRun.getSize() != 0)
    			return;

	        if(!this.source.hasNext()) {
	        	return;
	        }
	        this.currentRun.loadRun(this.source.nextRun());
	        this.position = this.source.literalPosition();
    	}
    }

    @Override
    public void discardLiteralWords(int count) {
        // Skip literal words; load the next run once the current one has none left
        this.position += count;
	this.currentRun.literalWords -= count;
        if (this.currentRun.literalWords == 0) {
            if(!this.source.hasNext()) {
                //We have reached the end of the bitmap
                return;
            }
            this.currentRun.loadRun(this.source.nextRun());
            this.position = this.source.literalPosition();
        }
    }

    /**
     * Returns the number of words left in the current run.
     * 
     * @return the size
     */
    @Override
    public int size() {
        return this.currentRun.getSize();
    }

    /**
     * Drops the empty words of the current run and moves on to the next
     * run if no literal words are left.
     */
    @Override
    public void discardRunningWords() {
        this.currentRun.runningLength = 0;
        if (this.currentRun.getLiteralWords() == 0) this.next();
    }

    public void writeNegatedLiterals (final int numWords, final BitmapWriter writer) {
        writer.addStreamOfNegatedLiteralWords(this.words, this.position, numWords);
    }
    
    public void writeLiterals (final int numWords, final BitmapWriter writer) {
        writer.addStreamOfLiteralWords(this.words, this.position, numWords);
    }
    
    /**
     * Writes up to maxWords words from this cursor into the bitmap,
     * consuming them and moving across runs as needed.
     * @param bitmap receiving bitmap
     * @param maxWords maximum number of words to provide
     * @return number of words written
     */
    public int write(final BitmapWriter bitmap, final int maxWords) {
        int wordsWritten = 0;
        while(true) {
            if ( wordsWritten + this.runningLength() > maxWords) {
                bitmap.addStreamOfEmptyWords(this.runningBit(), maxWords - wordsWritten);
                this.currentRun.runningLength -= maxWords - wordsWritten;
                return maxWords;
            }
            bitmap.addStreamOfEmptyWords(this.runningBit(), this.runningLength());

            wordsWritten += this.runningLength();
            if (wordsWritten + this.literalWordCount() > maxWords) {
                int leftover = maxWords - wordsWritten;
                this.writeLiterals(leftover, bitmap);
                this.currentRun.literalWords -= leftover;
                this.currentRun.runningLength = 0;
                this.position += leftover;
                return maxWords;
            }

            this.writeLiterals(this.literalWordCount(), bitmap);

            wordsWritten += this.literalWordCount();
            if (!this.next()) {
                return wordsWritten;
            }
        }
    }
    
    public int writeNegated(final BitmapWriter bitmap, final int maxWords) {
        int wordsWritten = 0;
        while((wordsWritten < maxWords) && (this.size() > 0) ) {
            int empty = this.runningLength();
            if(wordsWritten + empty > maxWords)
                empty = maxWords - wordsWritten;
            bitmap.addStreamOfEmptyWords(!this.runningBit(), empty);
            
            wordsWritten += empty;
            
            int numWords = this.literalWordCount();
            if (wordsWritten + numWords > maxWords)
                numWords = maxWords - wordsWritten;
            this.writeNegatedLiterals(numWords, bitmap);
            this.discard(empty + numWords);
            wordsWritten += numWords;
        }
        return wordsWritten;
    }
    
    public void writeZeros(final BitmapWriter bitmap) {
    	while(size()>0) {
            bitmap.addStreamOfEmptyWords(false, size());
            this.discard(this.size());
        }
    }
    
    public void writeRemaining(final BitmapWriter bitmap) {
        this.currentRun.literalOffset = this.position - this.source.literalPosition();
        writeRuns(this.currentRun,this.source,bitmap);
    }
    
    public static void writeRuns(RunWord theRun, RunCursor cursor, BitmapWriter bitmap) {
        while (true) {
            int run = theRun.getRunningLength();
            bitmap.addStreamOfEmptyWords(theRun.getRunningBit(), run);
        
            //add the dirty words
            bitmap.addStreamOfLiteralWords(cursor.words(), cursor.literalPosition()+theRun.literalOffset, theRun.getLiteralWords());
        
            if(!cursor.hasNext()) 
                break;
        
            theRun = new RunWord(cursor.nextRun());
        }
    }

    /**
     * Creates a cursor over the words of the given bitmap.
     * @param bitmap the bitmap
     */
    public EwahWordCursor(EWAHCompressedBitmap32 bitmap) {
        this(RunCursor.forBitmap(bitmap));
    }

    /**
     * Creates a cursor starting at the current run of the given RunCursor.
     * @param rc the RunCursor
     */
    public EwahWordCursor(RunCursor rc) {
        this.source = rc;
        this.currentRun = new RunWord(rc.nextRun());
        this.position = source.literalPosition() + currentRun.literalOffset;
        this.words = rc.words();
    }

    @Override
    public EwahWordCursor clone() throws CloneNotSupportedException {
        EwahWordCursor answer =  (EwahWordCursor) super.clone();
        answer.currentRun = this.currentRun.clone();
        answer.source = this.source.clone();
        return answer;
    }
}
