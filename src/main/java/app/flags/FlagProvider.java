/*
 * Returns one configuration value, chosen by kind, from the measurement flag holders. a() switches
 * on kind: 3 to 12, 14 to 17 and 28 give a Boolean; 13 and 18 to 20 give an int narrowed from a
 * Long; 21 gives a String; 22 to 27 give a Long, as does the default branch for every other kind.
 * Each branch first fetches its holder through a static supplier and then reads a static field of
 * the holder class. The other interface methods do nothing and return null where they return
 * anything, so only a() carries data.
 */
package app.flags;

import com.google.android.gms.internal.measurement.C3_2;
import com.google.android.gms.internal.measurement.D3_2;
import com.google.android.gms.internal.measurement.F3_2;
import com.google.android.gms.internal.measurement.Q3_2;
import com.google.android.gms.internal.measurement.S3_2;
import com.google.android.gms.internal.measurement.T3_2;
import com.google.android.gms.internal.measurement.U3_2;
import com.google.android.gms.internal.measurement.V3_2;
import com.google.android.gms.internal.measurement.X3_2;
import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.f3_2;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.h3_2;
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
import com.google.android.gms.internal.measurement.t3_2;
import com.google.android.gms.internal.measurement.w3_2;
import com.google.android.gms.internal.measurement.x3_2;
import com.google.android.gms.internal.measurement.z3_2;

import q2.E_2;

/**
 * One class serves three interfaces; which value a() yields depends only on the kind fixed at
 * construction.
 */
public final class FlagProvider implements o3.c_2, q2.e, E_2 {
    /**
     * Selects the branch in a(); it never changes after construction.
     */
    public final int kind;

    public FlagProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object a() {
        switch (this.kind) {
            case 3: {
                ((p4_2) n4_2.s.get()).getClass();
                // The getClass call on the holder's get() result above only checks it for null;
                // the value itself comes from a static field.
                Boolean flag = (Boolean) p4_2.h.a();
                // Throws NullPointerException for a null flag, so no Boolean branch ever returns
                // null.
                flag.getClass();
                return flag;
            }
            case 4: {
                ((p4_2) n4_2.s.get()).getClass();
                Boolean flag = (Boolean) p4_2.j.a();
                flag.getClass();
                return flag;
            }
            case 5: {
                ((p4_2) n4_2.s.get()).getClass();
                Boolean flag = (Boolean) p4_2.e.a();
                flag.getClass();
                return flag;
            }
            case 6: {
                ((p4_2) n4_2.s.get()).getClass();
                Boolean flag = (Boolean) p4_2.a.a();
                flag.getClass();
                return flag;
            }
            case 7: {
                ((p4_2) n4_2.s.get()).getClass();
                Boolean flag = (Boolean) p4_2.k.a();
                flag.getClass();
                return flag;
            }
            case 8: {
                ((t3_2) r3.s.get()).getClass();
                Boolean flag = (Boolean) t3_2.c.a();
                flag.getClass();
                return flag;
            }
            case 9: {
                ((z3_2) x3_2.s.get()).getClass();
                Boolean flag = (Boolean) z3_2.b.a();
                flag.getClass();
                return flag;
            }
            case 10: {
                ((z3_2) x3_2.s.get()).getClass();
                Boolean flag = (Boolean) z3_2.c.a();
                flag.getClass();
                return flag;
            }
            case 11: {
                ((X3_2) V3_2.s.get()).getClass();
                Boolean flag = (Boolean) X3_2.b.a();
                flag.getClass();
                return flag;
            }
            case 12: {
                ((F3_2) D3_2.s.get()).getClass();
                Boolean flag = (Boolean) F3_2.a.a();
                flag.getClass();
                return flag;
            }
            case 13:
                ((i3_2) g3_2.s.get()).getClass();
                // Unboxing throws on null, and the cast keeps only the low 32 bits, so a stored
                // 4294967297 would come back as 1; the same holds for kinds 18 to 20.
                return (int) ((Long) i3_2.V.a()).longValue();
            case 14: {
                ((t3_2) r3.s.get()).getClass();
                Boolean flag = (Boolean) t3_2.b.a();
                flag.getClass();
                return flag;
            }
            case 15: {
                ((h3_2) f3_2.s.get()).getClass();
                Boolean flag = (Boolean) h3_2.a.a();
                flag.getClass();
                return flag;
            }
            case 16: {
                ((S3_2) Q3_2.s.get()).getClass();
                Boolean flag = (Boolean) S3_2.a.a();
                flag.getClass();
                return flag;
            }
            case 17: {
                ((o3_2) m3_2.s.get()).getClass();
                Boolean flag = (Boolean) o3_2.a.a();
                flag.getClass();
                return flag;
            }
            case 18:
                ((i3_2) g3_2.s.get()).getClass();
                return (int) ((Long) i3_2.T.a()).longValue();
            case 19:
                ((i3_2) g3_2.s.get()).getClass();
                return (int) ((Long) i3_2.S.a()).longValue();
            case 20:
                ((i3_2) g3_2.s.get()).getClass();
                return (int) ((Long) i3_2.p.a()).longValue();
            case 21:
                ((i3_2) g3_2.s.get()).getClass();
                // Unlike the other branches, the String is returned without a null check.
                return (String) i3_2.l.a();
            case 22: {
                ((i3_2) g3_2.s.get()).getClass();
                // Long branches check for null the same way but return the boxed value without
                // narrowing.
                Long value = (Long) i3_2.d0.a();
                value.getClass();
                return value;
            }
            case 23: {
                ((i3_2) g3_2.s.get()).getClass();
                Long value = (Long) i3_2.b.a();
                value.getClass();
                return value;
            }
            case 24: {
                ((i3_2) g3_2.s.get()).getClass();
                Long value = (Long) i3_2.B.a();
                value.getClass();
                return value;
            }
            case 25: {
                ((i3_2) g3_2.s.get()).getClass();
                Long value = (Long) i3_2.x.a();
                value.getClass();
                return value;
            }
            case 26: {
                ((i3_2) g3_2.s.get()).getClass();
                Long value = (Long) i3_2.F.a();
                value.getClass();
                return value;
            }
            case 27: {
                ((i3_2) g3_2.s.get()).getClass();
                Long value = (Long) i3_2.O.a();
                value.getClass();
                return value;
            }
            case 28: {
                ((o3_2) m3_2.s.get()).getClass();
                Boolean flag = (Boolean) o3_2.c.a();
                flag.getClass();
                return flag;
            }
            // Reached for kinds 0, 1, 2, 29 and above, and any negative kind; all of them read
            // i3_2.y.
            default: {
                ((i3_2) g3_2.s.get()).getClass();
                Long value = (Long) i3_2.y.a();
                value.getClass();
                return value;
            }
        }
    }

    @Override
    public void b() {
    }

    @Override
    public String c() {
        // Returns null for every kind.
        return null;
    }

    @Override
    public String d(String name, String value) {
        // Ignores both arguments and returns null whatever they are.
        return null;
    }

    @Override
    public void e(String name, long value) {
    }
}
