/*
 * Carries a billing response code and a debug message. toString formats only instances made by
 * copy(); all others fall back to the default Object text.
 */
package billing;

public final class BillingStatus {

    public int responseCode;
    public String debugMessage;
    // 0 from empty(), 1 from copy(), 2 from the message and code constructor; only 1 is formatted by toString()
    public final int type;

    public BillingStatus(int type) {
        this.type = type;
    }


    /**
     * responseCode keeps the int default of 0.
     */
    public static BillingStatus empty() {
        final BillingStatus billingStatus = new BillingStatus(0);
        billingStatus.debugMessage = "";
        return billingStatus;
    }

    public BillingStatus(String message, int code) {
        type = 2;
        responseCode = code;
        debugMessage = message;
    }

    /**
     * The copy always gets type 1, so it prints in the formatted form whatever the source's type.
     */
    public BillingStatus copy() {
        final BillingStatus copy = new BillingStatus(1);
        copy.responseCode = this.responseCode;
        copy.debugMessage = this.debugMessage;
        return copy;
    }

    @Override
    public String toString() {
       switch (type) {
        case 1:
            Integer code = responseCode;
            int ignored = com.google.android.gms.internal.play_billing.n_2.a;
            com.google.android.gms.internal.play_billing.m_2 codeNames = com.google.android.gms.internal.play_billing.a_2.t;
            // A code missing from the name map prints as RESPONSE_CODE_UNSPECIFIED instead of
            // failing.
            return "Response Code: " + (!codeNames.containsKey(code)
                    ? com.google.android.gms.internal.play_billing.a_2.RESPONSE_CODE_UNSPECIFIED
                    : (com.google.android.gms.internal.play_billing.a_2) codeNames.get(code)).toString()
                    + ", Debug Message: " + debugMessage;

        default:
            // Types 0 and 2 use Object.toString, which gives the class name and hash code.
            return super.toString();
        }
    }

}
