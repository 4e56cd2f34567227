/*
 * Returns one configuration flag value per instance. The constructor fixes id1, and get() switches
 * on it; each case first fetches a holder singleton through its s field and then reads one flag
 * field with a(). Results are boxed as Long, Boolean, Integer or String depending on the case, so
 * callers must know which type their id yields. fail() rethrows the given FailureException
 * unchanged without a checked-exception declaration, and isMainThread() checks the calling thread
 * on its own.
 */
package measurement;

import android.os.Looper;

import com.google.android.gms.internal.measurement.C3_2;
import com.google.android.gms.internal.measurement.D3_2;
import com.google.android.gms.internal.measurement.E4_2;
import com.google.android.gms.internal.measurement.F3_2;
import com.google.android.gms.internal.measurement.F4_2;
import com.google.android.gms.internal.measurement.G4_2;
import com.google.android.gms.internal.measurement.O3_2;
import com.google.android.gms.internal.measurement.P3_2;
import com.google.android.gms.internal.measurement.R3;
import com.google.android.gms.internal.measurement.U3_2;
import com.google.android.gms.internal.measurement.V3_2;
import com.google.android.gms.internal.measurement.X3_2;
import com.google.android.gms.internal.measurement.b3_2;
import com.google.android.gms.internal.measurement.c3_2;
import com.google.android.gms.internal.measurement.d3_2;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.m4;
import com.google.android.gms.internal.measurement.n4_2;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.gms.internal.measurement.p3_2;
import com.google.android.gms.internal.measurement.p4_2;
import com.google.android.gms.internal.measurement.q3_2;
import com.google.android.gms.internal.measurement.r3;
import com.google.android.gms.internal.measurement.s3_2;
import com.google.android.gms.internal.measurement.s4_2;
import com.google.android.gms.internal.measurement.t3_2;
import com.google.android.gms.internal.measurement.t4_2;
import com.google.android.gms.internal.measurement.u3_2;
import com.google.android.gms.internal.measurement.v3_2;
import com.google.android.gms.internal.measurement.v4_2;
import com.google.android.gms.internal.measurement.w3_2;
import com.google.android.gms.internal.measurement.x3_2;
import com.google.android.gms.internal.measurement.z3_2;

import failure.FailureException;
import failure.FailureHandler;

import supply.ValueSupplier;

/**
 * Supplies the measurement flag value selected by {@code id1}.
 */
public final class FlagSupplier
    implements FailureHandler, ValueSupplier {

  /**
   * A thread without a Looper gets null from myLooper(), so it reports false like any other
   * background thread.
   */
  public static boolean isMainThread() {
    return Looper.myLooper() == Looper.getMainLooper();
  }

  /**
   * Never returns normally: it throws the passed failure itself, and a null argument makes the
   * throw raise NullPointerException instead.
   */
  @Override
  public Object fail(FailureException failure) {
    try {
      throw failure;
    } catch (Throwable thrown) {
      // rethrowUnchecked always throws, so the outer throw is never reached; it only lets the
      // catch block end in a throw statement.
      throw rethrowUnchecked(thrown);
    }
  }

  // Rethrows the given throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // T is inferred as an unchecked type at the call site and the cast is erased at run time, so
    // even a checked exception leaves without a ClassCastException or a throws clause.
    throw (T) thrown;
  }

  @Override
  public Object get() {
    // Ids 3 to 28 each pick a specific flag; every other id, including 0 to 2 and negatives, goes
    // to the default branch.
    switch (id1) {
      case 3: {
        ((i3_2) g3_2.s.get()).getClass();
        Long value = (Long) i3_2.a.a();
        // getClass() serves only as a null check: a null flag value throws NullPointerException
        // here instead of being returned, and the other boxed cases repeat this pattern.
        value.getClass();
        return value;
      }
      // Cases 4 to 7, 9 to 13, 15 to 19 and 24 return Boolean.
      case 4: {
        ((u3_2) s3_2.s.get()).getClass();
        Boolean value = (Boolean) u3_2.a.a();
        value.getClass();
        return value;
      }
      // Cases 5, 6, 7 and 18 read different fields of the same p4_2 holder.
      case 5: {
        ((p4_2) n4_2.s.get()).getClass();
        Boolean value = (Boolean) p4_2.d.a();
        value.getClass();
        return value;
      }
      case 6: {
        ((p4_2) n4_2.s.get()).getClass();
        Boolean value = (Boolean) p4_2.i.a();
        value.getClass();
        return value;
      }
      case 7: {
        ((p4_2) n4_2.s.get()).getClass();
        Boolean value = (Boolean) p4_2.g.a();
        value.getClass();
        return value;
      }
      case 8: {
        ((i3_2) g3_2.s.get()).getClass();
        // Cases 8, 14, 20 and 21 narrow a Long to a boxed Integer. A value above Integer.MAX_VALUE
        // wraps, so 2147483648 returns -2147483648, and unboxing a null throws
        // NullPointerException.
        return (int) ((Long) i3_2.Q.a()).longValue();
      }
      case 9: {
        ((v4_2) t4_2.s.get()).getClass();
        Boolean value = (Boolean) v4_2.a.a();
        value.getClass();
        return value;
      }
      case 10: {
        ((v4_2) t4_2.s.get()).getClass();
        Boolean value = (Boolean) v4_2.b.a();
        value.getClass();
        return value;
      }
      case 11: {
        ((z3_2) x3_2.s.get()).getClass();
        Boolean value = (Boolean) z3_2.a.a();
        value.getClass();
        return value;
      }
      case 12: {
        ((X3_2) V3_2.s.get()).getClass();
        Boolean value = (Boolean) X3_2.a.a();
        value.getClass();
        return value;
      }
      case 13: {
        ((F3_2) D3_2.s.get()).getClass();
        Boolean value = (Boolean) F3_2.b.a();
        value.getClass();
        return value;
      }
      case 14: {
        ((i3_2) g3_2.s.get()).getClass();
        return (int) ((Long) i3_2.U.a()).longValue();
      }
      case 15: {
        ((t3_2) r3.s.get()).getClass();
        Boolean value = (Boolean) t3_2.a.a();
        value.getClass();
        return value;
      }
      case 16: {
        ((R3) P3_2.s.get()).getClass();
        Boolean value = (Boolean) R3.a.a();
        value.getClass();
        return value;
      }
      case 17: {
        ((c3_2) b3_2.s.get()).getClass();
        Boolean value = (Boolean) c3_2.a.a();
        value.getClass();
        return value;
      }
      case 18: {
        ((p4_2) n4_2.s.get()).getClass();
        Boolean value = (Boolean) p4_2.f.a();
        value.getClass();
        return value;
      }
      case 19: {
        ((G4_2) F4_2.s.get()).getClass();
        Boolean value = (Boolean) G4_2.a.a();
        value.getClass();
        return value;
      }
      case 20: {
        ((i3_2) g3_2.s.get()).getClass();
        return (int) ((Long) i3_2.W.a()).longValue();
      }
      case 21: {
        ((i3_2) g3_2.s.get()).getClass();
        return (int) ((Long) i3_2.Y.a()).longValue();
      }
      case 22: {
        ((i3_2) g3_2.s.get()).getClass();
        // The only String case and the only one with no null check, so a null flag value is
        // returned as null.
        return (String) i3_2.c0.a();
      }
      case 23: {
        ((i3_2) g3_2.s.get()).getClass();
        // Cases 3, 23, 25 to 28 and the default return Long.
        Long value = (Long) i3_2.N.a();
        value.getClass();
        return value;
      }
      case 24: {
        ((o3_2) m3_2.s.get()).getClass();
        Boolean value = (Boolean) o3_2.b.a();
        value.getClass();
        return value;
      }
      case 25: {
        ((i3_2) g3_2.s.get()).getClass();
        Long value = (Long) i3_2.P.a();
        value.getClass();
        return value;
      }
      case 26: {
        ((i3_2) g3_2.s.get()).getClass();
        Long value = (Long) i3_2.h.a();
        value.getClass();
        return value;
      }
      case 27: {
        ((i3_2) g3_2.s.get()).getClass();
        Long value = (Long) i3_2.w.a();
        value.getClass();
        return value;
      }
      case 28: {
        ((i3_2) g3_2.s.get()).getClass();
        Long value = (Long) i3_2.C.a();
        value.getClass();
        return value;
      }
      // Also reached for ids above 28, since the constructor does not check the range.
      default: {
        ((i3_2) g3_2.s.get()).getClass();
        Long value = (Long) i3_2.b0.a();
        value.getClass();
        return value;
      }
    }
  }

  /**
   * Final, so an instance always returns the same flag; each id needs its own FlagSupplier.
   */
  public final int id1;

  public FlagSupplier(int i) {
    this.id1=i;
  }
}
