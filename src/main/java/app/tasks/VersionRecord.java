/*
 * Stores four fields as a fixed 24-byte big-endian record: two ints, then two longs. read and
 * write use the same field order, and a record written and read back compares equal.
 */
package app.tasks;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class VersionRecord {
   public final int flags;
   public final int formatVersion;
   public final long size;
   public final long timestamp;

   public VersionRecord(int formatVersion, int flags, long timestamp, long size) {
      this.formatVersion = formatVersion;
      this.flags = flags;
      this.timestamp = timestamp;
      this.size = size;
   }

   /**
    * A file shorter than 24 bytes makes DataInputStream throw EOFException; extra trailing bytes
    * are ignored.
    */
   public static VersionRecord read(File file) throws IOException {
      try (DataInputStream stream = new DataInputStream(new FileInputStream(file))) {
         return new VersionRecord(stream.readInt(), stream.readInt(), stream.readLong(), stream.readLong());
      }
   }

   /**
    * All four fields must match, in the same set that hashCode uses.
    */
   public final boolean equals(Object other) {
      boolean same = true;
      if(this == other) {
         return true;
      } else if(other != null && other instanceof VersionRecord) {
         VersionRecord record = (VersionRecord)other;
         if(this.flags != record.flags || this.timestamp != record.timestamp || this.formatVersion != record.formatVersion || this.size != record.size) {
            same = false;
         }

         return same;
      } else {
         return false;
      }
   }

   public final int hashCode() {
      return Objects.hash(new Object[]{Integer.valueOf(this.flags), Long.valueOf(this.timestamp), Integer.valueOf(this.formatVersion), Long.valueOf(this.size)});
   }

   /**
    * The old file is deleted before writing; the stream is closed even if a write fails.
    */
   public final void write(File file) throws IOException {
      file.delete();
      try (DataOutputStream stream = new DataOutputStream(new FileOutputStream(file))) {
         stream.writeInt(this.formatVersion);
         stream.writeInt(this.flags);
         stream.writeLong(this.timestamp);
         stream.writeLong(this.size);
      }
   }
}
