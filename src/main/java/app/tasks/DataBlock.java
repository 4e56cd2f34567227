/*
 * Holds a kind code, a compressed flag and a byte array in final fields.
 */
package app.tasks;

public final class DataBlock {
   public final boolean compressed;
   public final byte[] data;
   public final int kind;

   public DataBlock(int kind, boolean compressed, byte[] data) {
      this.kind = kind;
      this.data = data;
      this.compressed = compressed;
   }
}
