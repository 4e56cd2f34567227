/*
 * A Runnable with two modes, picked by constructor. The first constructor fills request and leaves
 * text null, the second does the reverse, and run() checks request to choose a path. Both paths
 * send a form POST through post() and the shared client. The prompt reply goes to the UI thread,
 * while the language pair reaches the callback on the worker thread. Any exception is recorded and
 * nothing is delivered.
 */
package calls;

import actions.SharedActions;

import androidx.fragment.app.FragmentActivity;

import app.callscreen.ScheduleCallFragment;
import app.tasks.DelayedSearchTask;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import crash.CrashReporter;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import request.PromptRequest;

import server.ServerSetting;

import session.CallSession;

import tasks.CharacterSelectTask;

/**
 * Asks the AI server (CallSession.BASE_URL) off the UI thread. With a PromptRequest it fetches a
 * prompt suggestion for the character and puts it in the prompt field; with a text it detects the
 * text's language and hands (label, code) to the callback.
 */
public final class AiServerTask implements Runnable {
    /**
     * One client is shared by every task, so calls reuse its connection pool and threads.
     */
    public static final OkHttpClient client = new OkHttpClient();
    public final PromptRequest request;
    public final FragmentActivity activity;
    public final ScheduleCallFragment fragment;
    public final int kind;
    public final boolean flag;
    public final SharedActions options;
    public final String text;
    public final CharacterSelectTask callback;

    public AiServerTask(PromptRequest request, FragmentActivity activity, ScheduleCallFragment fragment, int kind, boolean flag) {
        this.request = request;
        this.activity = activity;
        this.fragment = fragment;
        this.kind = kind;
        this.flag = flag;
        this.options = null;
        this.text = null;
        this.callback = null;
    }

    public AiServerTask(SharedActions options, String text, CharacterSelectTask callback) {
        this.request = null;
        this.activity = null;
        this.fragment = null;
        // kind is copied from the callback, so this mode needs a non-null callback or the
        // constructor throws.
        this.kind = callback.kind;
        this.flag = false;
        this.options = options;
        this.text = text;
        this.callback = callback;
    }

    /**
     * Posts the form to BASE_URL + path and returns the JSON object the server answers.
     */
    public static JsonObject post(String path, RequestBody body) throws IOException {
        // The path, such as "/suggest_prompt", is appended to whatever ServerSetting.url returns
        // for the base.
        Request httpRequest = new Request.Builder().url(ServerSetting.url(CallSession.BASE_URL) + path).post(body).build();
        try (Response response = client.newCall(httpRequest).execute()) {
            // Every status is parsed the same way. A reply that is not a JSON object throws a
            // runtime exception, which run() records. Try-with-resources closes the response.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    @Override
    public final void run() {
        try {
            if (this.request != null) {
                JsonObject reply = post("/suggest_prompt", new FormBody.Builder().add("character", this.request.characterKey).build());
                // Views may only be touched on the main thread, so the prompt string is posted
                // there inside a DelayedSearchTask built with kind 9.
                this.activity.runOnUiThread(new DelayedSearchTask(this.fragment, 9, reply.get("prompt").getAsString()));
                return;
            }
            JsonObject reply = post("/detect_language", new FormBody.Builder().add("text", this.text).build());
            // Order matters to the callback: index 0 holds the language label and index 1 its
            // code.
            ArrayList result = new ArrayList();
            result.add(reply.get("language").getAsString());
            result.add(reply.get("code").getAsString());
            this.callback.onResult(result);
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
    }
}
