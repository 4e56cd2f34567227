// Stand-in for emoji2's package-private MetadataListReader: reads the emoji metadata list.
package helpers;

import androidx.emoji2.text.flatbuffer.MetadataList;

import java.nio.MappedByteBuffer;

public final class AppUtils {

    public static MetadataList readMetadata(MappedByteBuffer buffer) {
        return MetadataList.getRootAsMetadataList(buffer);
    }
}
