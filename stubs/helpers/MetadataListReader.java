// Stand-in for emoji2's package-private MetadataListReader: reads the emoji metadata list.
package helpers;

import androidx.emoji2.text.flatbuffer.MetadataList;

import java.nio.ByteBuffer;

public final class MetadataListReader {

    public static MetadataList readMetadata(ByteBuffer buffer) {
        return MetadataList.getRootAsMetadataList(buffer);
    }
}
