/*
 * Singly linked chain of segments, each with a start, a progress value and a length. The chain can
 * be deep-copied, derived with new values, shifted forward and printed as start-end ranges.
 */
package unnamed;

// 链表节点，记录一段区间
public class SegmentNode {
    public int start; // 起点
    public int progress;
    public int length; // 区间长度
    public SegmentNode next; // 下一段

    public SegmentNode(int start, int progress, int length) {
        this.start = start;
        this.progress = progress;
        this.length = length;
    }

    // 复制链表
    public SegmentNode copyChain() {
        // Copies node by node in a loop rather than by recursion; the result shares no nodes with
        // the source.
        SegmentNode head = new SegmentNode(this.start, this.progress, this.length);
        SegmentNode p = this.next;
        SegmentNode current = head;
        while (p != null) {
            current.next = new SegmentNode(p.start, p.progress, p.length);
            current = current.next;
            p = p.next;
        }
        return head;
    }

    public SegmentNode withProgress(int progress) {
        // The new node keeps start but has no next link, even if this one does.
        return new SegmentNode(this.start, progress, this.length);
    }

    public SegmentNode withProgressAndLength(int progress, int length) {
        return new SegmentNode(this.start, progress, length);
    }

    // 起点后移，长度相应缩短
    public void shift(int shift) {
        // The end, start plus length, stays fixed: start 10, length 5, shift 3 gives start 13,
        // length 2, end still 15.
        this.start += shift;
        this.progress += shift;
        this.length -= shift;
    }

    // 输出每段的起点-终点，以逗号分隔
    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        SegmentNode p = this;
        while (p != null) {
            if (p != this) {
                str.append(',');
            }
            // Example: nodes with start/length 0/5 and 10/2 print as 0-5,10-12.
            str.append(p.start).append('-').append(p.start + p.length);
            p = p.next;
        }
        return str.toString();
    }
}
