// Stand-in for kotlin's internal platform Random (the default Random a platform implementation hands out).
package suppressors;

import java.util.concurrent.ThreadLocalRandom;

import kotlin.random.Random;

public final class NoOpSuppressor extends Random {
    @Override
    public int nextBits(int bitCount) {
        return bitCount == 0 ? 0 : ThreadLocalRandom.current().nextInt() >>> (32 - bitCount);
    }
}
