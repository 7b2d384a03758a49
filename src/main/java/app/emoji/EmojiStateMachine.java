/*
 * Matches emoji codepoint sequences against an EmojiTrieNode trie, one codepoint per process call.
 * It returns 2 while the input continues a path, 3 when a codepoint ends a path whose node has
 * metadata (kept in matchedNode), and 1 otherwise. currentNode, matchCount and lastCodepoint carry
 * the walk between calls, and reset returns to the root.
 */
package app.emoji;

import android.util.SparseArray;

import app.ui.preview.MetadataItem;

import java.nio.ByteBuffer;

public final class EmojiStateMachine {
    public final EmojiTrieNode rootNode;

    public EmojiTrieNode currentNode;
    public EmojiTrieNode matchedNode;

    public int lastCodepoint;
    public int matchCount;
    public int state = 1;

    public EmojiStateMachine(EmojiTrieNode trieNode3) {
        this.rootNode = trieNode3;
        this.currentNode = this.rootNode;
    }

    public final int process(int i2) {
        EmojiTrieNode next;
        SparseArray sparseArray = this.currentNode.children;
        if (sparseArray == null) {
            next = null;
        } else {
            next = (EmojiTrieNode) sparseArray.get(i2);
        }

        int processEmoji = 1;

        if (this.state != 2) {
            if (next == null) {
                reset();
            } else {
                this.state = 2;
                this.currentNode = next;
                this.matchCount = 1;
                processEmoji = 2;
            }
        } else if (next != null) {
            this.currentNode = next;
            this.matchCount++;
            processEmoji = 2;
        } else if (i2 == 65038) { // Variation Selector-15
            // A text-presentation selector drops the partial match and returns 1.
            reset();
        } else if (i2 == 65039) { // Variation Selector-16
            // The emoji-presentation selector is absorbed: state and count stay as they are, and
            // lastCodepoint becomes 65039, which hasEmojiGlyph accepts.
            processEmoji = 2;
        } else {
            EmojiTrieNode node = this.currentNode;
            if (node.metadata == null) {
                reset();
            } else if (this.matchCount != 1) {
                this.matchedNode = node;
                reset();
                processEmoji = 3;
            } else if (!hasEmojiGlyph()) {
                reset();
            } else {
                this.matchedNode = this.currentNode;
                reset();
                processEmoji = 3;
            }
        }
        this.lastCodepoint = i2;
        return processEmoji;
    }

    public final void reset() {
        this.state = 1;
        this.currentNode = this.rootNode;
        this.matchCount = 0;
    }

    public final boolean hasEmojiGlyph() {
        MetadataItem table = this.currentNode.metadata.getMetadataTable();
        int offset = table.offset(6);
        // A nonzero byte at slot 6 of the entry accepts the match; without it, only a preceding
        // 65039 does.
        if (!(offset != 0 && ((ByteBuffer) table.buffer).get(offset + table.pos) != 0)) {
            return this.lastCodepoint == 65039;
        }
        return true;
    }
}
