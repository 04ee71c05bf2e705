/*
 * Provides a six-slot code entry widget. A single EditText receives each keystroke, clears itself,
 * and appends the text to the codes list, while the delete key removes the last entry. Every
 * change calls refresh, which rewrites the six slot TextViews, marks the next empty slot's
 * indicator in red, and then notifies the listener. The listener gets onSuccess with the joined
 * code when the list holds six entries and onIncomplete otherwise.
 */
package com.ixrotix.panda.market.ui.account.login.code;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotix.panda.market.R;

import app.util.KeyboardUtils;
import app.util.ListUtils;
import app.util.ViewUtils;
import app.text.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class PhoneCodeRelativeLayout extends RelativeLayout {

    //输入结果通知
    public OnInputListener inputListener;

    public EditText codeInput;

    public List<TextView> codeViews;

    public List<View> indicators;

    /**
     * Holds one entry per accepted input in typing order. The guard in the text watcher keeps it
     * at six entries or fewer.
     */
    public List<String> codes;

    public PhoneCodeRelativeLayout(Context context) {
        super(context);
        // The list is created before the views and listeners, so the watchers always find a
        // non-null list.
        initCodeList();
        initViews(context);
    }

    public PhoneCodeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCodeList();
        initViews(context);
    }

    public final void initCodeList() {
        this.codes = new ArrayList<>(6);
    }

    public final void initViews(Context context) {
        // Passing this view as the root attaches the inflated layout directly as children of this
        // layout.
        View v = LayoutInflater.from(context).inflate(R.layout.view_phone_code, this);

        bindViews(v);
        initListeners();
    }

    /**
     * Both lists are positional, with index i mapping to slot i. A missing id adds null, which
     * refreshIndicators skips.
     */
    public final void bindViews(View v) {
        codeViews = new ArrayList<>(6);
        codeViews.add(v.findViewById(R.id.tv_code0));
        codeViews.add(v.findViewById(R.id.tv_code1));
        codeViews.add(v.findViewById(R.id.tv_code2));
        codeViews.add(v.findViewById(R.id.tv_code3));
        codeViews.add(v.findViewById(R.id.tv_code4));
        codeViews.add(v.findViewById(R.id.tv_code5));

        codeInput = v.findViewById(R.id.et_input_code);

        this.indicators = new ArrayList<>(6);
        indicators.add(v.findViewById(R.id.rl_indicator0));
        indicators.add(v.findViewById(R.id.rl_indicator1));
        indicators.add(v.findViewById(R.id.rl_indicator2));
        indicators.add(v.findViewById(R.id.rl_indicator3));
        indicators.add(v.findViewById(R.id.rl_indicator4));
        indicators.add(v.findViewById(R.id.rl_indicator5));

        //先把第一个图标点亮
        if (indicators.get(0) != null) {
            indicators.get(0).setBackgroundResource(R.color.redTxtColor);
        }
    }

    public String getPhoneCode() {
        StringBuilder sb = new StringBuilder();
        for (String s : codes) {
            sb.append(s);
        }
        return sb.toString();
    }

    public final void initListeners() {
        codeInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field fires this watcher again with empty text, and the length
                // check ignores that second call. Pasted text becomes a single entry: pasting "12"
                // adds one entry "12". Input arriving when six entries already exist is discarded,
                // but the field is still cleared.
                if (s != null && s.length() > 0) {
                    codeInput.setText("");

                    //还有位置
                    if (codes.size() < 6) {
                        codes.add(s.toString().trim());
                        refresh();
                    }
                }
            }
        });
        codeInput.setOnKeyListener((v, keyCode, event) -> {

            // Acting only on ACTION_DOWN removes one entry per press. The method returns true to
            // consume the key after a removal, and false otherwise so the EditText handles the key
            // itself.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {

                if (ListUtils.isNotEmpty(codes)) {
                    codes.remove(codes.size() - 1);
                    refresh();
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * The views are redrawn before dispatching, so the listener runs after the slots already show
     * the current state.
     */
    public final void refresh() {
        refreshCodeViews();
        refreshIndicators();
        dispatchResult();
    }

    public final void refreshCodeViews() {

        if (codes != null) {
            // Slots are filled only when exactly six views are bound. Slots beyond the list length
            // are blanked, which clears a digit after a delete.
            if (ListUtils.size(codeViews) == 6) {
                for (int i = 0; i < 6; i++) {
                    if (codes.size() > i) {
                        ViewUtils.setText(codeViews.get(i), codes.get(i));
                    } else {
                        ViewUtils.setText(codeViews.get(i), "");
                    }
                }
            }
        }
    }

    public final void refreshIndicators() {
        if (this.indicators == null) {
            return;
        }
        for (int i = 0; i < indicators.size(); i++) {
            View view = indicators.get(i);
            if (view == null) {
                continue;
            }
            // The slot whose index equals the entry count is the next one to fill. With 2 entries,
            // index 2 turns red. With 6 entries, no index from 0 to 5 matches, so every indicator
            // shows the theme color.
            if (ListUtils.size(codes) == i) {
                view.setBackgroundResource(R.color.redTxtColor);
            } else {
                view.setBackgroundResource(R.color.themeBg);
            }
        }
    }

    public void showKeyboard() {

        if (codeInput != null) {
            // Shows the keyboard 350 ms later through the input's message queue rather than
            // immediately.
            codeInput.postDelayed(() -> KeyboardUtils.showSoftInput(getContext(), codeInput),
                    350);
        }
    }

    public final void dispatchResult() {

        if (inputListener == null) {
            return;
        }

        // Each refresh sends exactly one callback. Typing the sixth digit gives one onSuccess, and
        // a later input is dropped before refresh, so no repeat call is made.
        if (this.codes.size() == 6) {
            inputListener.onSuccess(getPhoneCode());
        } else {
            inputListener.onIncomplete();
        }
    }

    public void setOnInputListener(OnInputListener inputListener) {
        this.inputListener = inputListener;
    }

    public interface OnInputListener {

        void onSuccess(String code);

        void onIncomplete();
    }
}
