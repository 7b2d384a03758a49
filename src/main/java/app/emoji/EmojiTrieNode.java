/*
 * A trie node keyed by codepoint. insert follows or creates one child per codepoint of an entry,
 * from index to end inclusive, and stores the entry on the last node, so insert(m, 0, 1) stores m
 * two levels below.
 */
package app.emoji;

import android.util.SparseArray;

public final class EmojiTrieNode {
    public final SparseArray children;
    public EmojiMetadataReader metadata;

    public EmojiTrieNode(int i2) {
        this.children = new SparseArray(i2);
    }

    public final void insert(EmojiMetadataReader metadata, int index, int end) {
        EmojiTrieNode node = null;
        int codePoint = metadata.getCodepointAt(index);
        SparseArray sparseArray = this.children;
        if (sparseArray != null) {
            node = (EmojiTrieNode) sparseArray.get(codePoint);
        }
        if (node == null) {
            node = new EmojiTrieNode(1);
            this.children.put(metadata.getCodepointAt(index), node);
        }
        if (end > index) {
            node.insert(metadata, index + 1, end);
        } else {
            // A later entry with the same sequence replaces the earlier one.
            node.metadata = metadata;
        }
    }
}
