package unnamed;

import com.airbnb.lottie.animation.content.Content;

import java.util.ListIterator;

/** A content that takes in the contents that precede it (Lottie's own is package-private). */
public interface GreedyContent {
    void setContents(ListIterator<Content> contents);
}
