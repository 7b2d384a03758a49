/*
 * Reads one emoji entry out of a binary metadata buffer reached through an ActivityBinding. The
 * entry is located by index in a vector of table offsets, and its codepoints sit in an int vector
 * whose first int is the count. All lookups on a thread share one MetadataItem that each
 * getMetadataTable call re-aims at this entry, so an item is only valid until the next lookup on
 * that thread.
 */
package app.emoji;

import app.binding.ActivityBinding;
import app.ui.preview.MetadataItem;
import app.ui.preview.MetadataList;

import java.nio.ByteBuffer;

public final class EmojiMetadataReader {
    public static final ThreadLocal cache = new ThreadLocal();
    public final ActivityBinding metadataList;
    public final int metadataIndex;

    public volatile int state;

    public EmojiMetadataReader(ActivityBinding metadataList, int startBit) {
        this.state = 0;
        this.metadataList = metadataList;
        this.metadataIndex = startBit;
    }

    public final int getCodepointAt(int bitLength) {
        MetadataItem item = getMetadataTable();
        int offset = item.offset(16);
        if (offset != 0) {
            ByteBuffer byteBuffer = (ByteBuffer) item.buffer;
            int pos = item.pos + offset;
            // The vector starts at pos plus the int stored there. Skipping its 4-byte count, index
            // 2 reads the int 12 bytes past the vector start.
            return byteBuffer.getInt((bitLength * 4) + (byteBuffer.getInt(pos) + pos) + 4);
        }
        return 0;
    }

    public final MetadataItem getMetadataTable() {
        MetadataItem result;
        ThreadLocal threadLocal = cache;
        MetadataItem item = (MetadataItem) threadLocal.get();
        if (item == null) {
            item = new MetadataItem();
            threadLocal.set(item);
        }
        MetadataList list = (MetadataList) this.metadataList.root;
        int offset = list.offset(6);
        // If the list field is absent, the cached item is returned as the last lookup left it.
        if (offset != 0) {
            int pos = offset + list.pos;
            int indirect = pos + ((ByteBuffer) list.buffer).getInt(pos) + 4;
            int i = ((this.metadataIndex * 4) + indirect);
            // Each vector element is an offset relative to its own position, so adding it gives
            // the entry's table position.
            int i2 = i + ((ByteBuffer) list.buffer).getInt(i);
            MetadataItem target = item;
            target.buffer = (ByteBuffer) list.buffer;
            if (target.buffer != null) {
                target.pos = i2;
                // The table's first int is a signed distance back to its field table, whose first
                // short gives that field table's length.
                target.vtable = target.pos - ((ByteBuffer) target.buffer).getInt(target.pos);
                target.vtableLength = ((ByteBuffer) target.buffer).getShort(target.vtable);
                result = target;
                return result;
            }
            item.pos = 0;
            item.vtable = 0;
            item.vtableLength = 0;
            result = item;
            return result;
        }
        result = item;
        return result;
    }

    public final String toString() {
        int getCodepointAt;
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(", id:");
        MetadataItem item = getMetadataTable();
        int offset = item.offset(4);
        sb.append(Integer.toHexString(offset != 0 ? ((ByteBuffer) item.buffer).getInt(item.pos + offset) : 0));
        sb.append(", codepoints:");
        MetadataItem item2 = getMetadataTable();
        int offset2 = item2.offset(16);
        if (offset2 != 0) {
            int pos = offset2 + item2.pos;
            getCodepointAt = ((ByteBuffer) item2.buffer).getInt(pos + ((ByteBuffer) item2.buffer).getInt(pos));
        } else {
            getCodepointAt = 0;
        }
        for (int i = 0; i < getCodepointAt; i++) {
            sb.append(Integer.toHexString(getCodepointAt(i)));
            sb.append(" ");
        }
        return sb.toString();
    }
}
