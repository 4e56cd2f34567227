/*
 * OkHttp callback for the call-start request, run on OkHttp's thread. A reply that carries an id
 * leads to CallSession.start, while a failed request or an unusable reply leads to
 * CallSession.end.
 */
package callbacks;

import com.google.gson.JsonParser;

import crash.CrashReporter;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import session.CallSession;

/**
 * Reply to initiate_call: a JSON object whose session_id starts the voice exchange. A failed
 * request or a reply without a session ends the session.
 */
public final class SessionCallback implements Callback {
    public final int kind;
    public final CallSession session;

    public SessionCallback(CallSession session, int kind) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        CrashReporter.getInstance().recordException(e);
        session.end();
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        String sessionId = null;
        // Try-with-resources closes the response, and its body with it, whichever path the block
        // takes.
        try (Response reply = response) {
            if (reply.isSuccessful()) {
                sessionId = JsonParser.parseString(reply.body().string()).getAsJsonObject().get("session_id").getAsString();
            }
        } catch (RuntimeException e) {
            CrashReporter.getInstance().recordException(e);
        }
        // A non-2xx status also ends up here, because sessionId was never set.
        if (sessionId == null) {
            session.end();
            return;
        }
        session.start(sessionId);
    }
}
