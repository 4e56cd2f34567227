/*
 * A Runnable that applies one final change to a view, chosen by an integer code. The answer
 * screens pass it as the end action of their animations. Codes 0 to 2 fix the end state of a
 * splash, scale or fade animation, codes 3 to 8 hide the view, and any other code asks the input
 * method to show the soft keyboard for the view.
 */
package am.fake.caller.ui.call.answerscreens;

import am.fake.caller.ui.call.hangupscreens.Style2HangupScreen;
import am.fake.caller.ui.call.hangupscreens.Style3HangupScreen;
import am.fake.caller.ui.call.hangupscreens.Style4HangupScreen;
import am.fake.caller.ui.call.hangupscreens.Style5HangupScreen;
import am.fake.caller.ui.call.rejectscreens.Style4RejectScreen;
import am.fake.caller.ui.call.rejectscreens.Style5RejectScreen;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class DelayedViewAction implements Runnable {

        public final View view;
        /**
         * Selects the branch in run(). Only 0 to 8 have their own cases, so any other value,
         * negative ones included, falls to the keyboard branch.
         */
        public final int actionType;

        public DelayedViewAction(View view, int actionType) {
            this.actionType = actionType;
            this.view = view;
        }


        @Override
        public final void run() {
            View view = this.view;
            switch (actionType) {
                case 0: {
                    int defaultState = Style1AnswerScreen.DEFAULT_VALUE;
                    // Code 0 follows Style1's splash animation. A negative elevation keeps the
                    // splash beneath views with higher elevation, while bringToFront moves it to
                    // the end of its parent's drawing order among views of equal elevation.
                    view.setElevation(-1);
                    view.bringToFront();
                    break;
                }
                case 1: {
                    int defaultState = Style1AnswerScreen.DEFAULT_VALUE;
                    // Code 1 sets the scale to exactly 1 after the box's scale-up, so any
                    // interpolation error at the end does not leave it slightly off.
                    view.setScaleX(1);
                    view.setScaleY(1);
                    break;
                }
                case 2: {
                    int defaultState = Style5AnswerScreen.DEFAULT_VALUE;
                    // Code 2 sets the alpha to exactly 1 once Style5's fade-in ends.
                    view.setAlpha(1);
                    break;
                }
                case 3:{
                    int defaultState = Style2HangupScreen.defaultState;
                    // Codes 3 to 8 all hide the view the same way. INVISIBLE keeps its space in
                    // layout, unlike GONE, so sibling views do not move.
                    view.setVisibility(View.INVISIBLE);
                    break;
                }
                case 4:{
                    int defaultState = Style3HangupScreen.defaultState;
                    view.setVisibility(View.INVISIBLE);
                    break;
                }
                case 5:{
                    int defaultState = Style4HangupScreen.defaultState;
                    view.setVisibility(View.INVISIBLE);
                    break;
                }
                case 6:{
                    int defaultState = Style5HangupScreen.defaultState;
                    view.setVisibility(View.INVISIBLE);
                    break;
                }
                case 7:{
                    int defaultState = Style4RejectScreen.defaultState;
                    view.setVisibility(View.INVISIBLE);
                    break;
                }
                case 8:{
                    int defaultState = Style5RejectScreen.defaultState;
                    view.setVisibility(View.INVISIBLE);
                    break;
                }
                default:{
                    // Reached for any code outside 0 to 8. For example, code 9 asks the input
                    // method to show the keyboard for this view with flags 0.
                    InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(view, 0);
                    break;
                }
            }
        }
    }
