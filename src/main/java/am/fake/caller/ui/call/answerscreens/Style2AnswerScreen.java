/*
 * Minimal answer screen: it inflates its own layout, wires the answer button to a ClickHandler,
 * and moves the caller-info block down by topMargin, a dp value taken from the style map.
 */
package am.fake.caller.ui.call.answerscreens;

import am.fake.caller.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.HashMap;

import clicks.ClickHandler;

public class Style2AnswerScreen extends BaseAnswerScreen {
    int topMargin;

    public static final int DEFAULT_VALUE = 0;


    public Style2AnswerScreen(@NonNull Context context, HashMap style) {
        super(context, style);
    }

    @Override
    public void setupViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.screen_style2_answer, this, true);


        View endCallButton = rootView.findViewById(R.id.tvAnswerCall);
        endCallButton.setOnClickListener(new ClickHandler(this, 4));

        // topMargin is in dp and stays 0 when the style map has no topMargin Integer. setTopMargin
        // scales it by the display density.
        setTopMargin(findViewById(R.id.caller_info_layout), topMargin);


    }
}
