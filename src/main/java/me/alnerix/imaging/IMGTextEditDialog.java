/*
 * Bottom sheet that sits full width at the bottom of the screen with the keyboard open. The
 * checked swatch of the colour group sets the text colour live and is read again on Done. The
 * callback gets onShow and onDismiss around each showing, and each Done press gives exactly one of
 * onText or onTextClear. Cancel only dismisses.
 */
package me.alnerix.imaging;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import me.alnerix.imaging.core.IMGText;
import me.alnerix.imaging.view.IMGColorGroup;

/**
 * Bottom sheet for a text sticker (image_text_dialog): text and colour; Done hands an IMGText to
 * the callback, or reports onTextClear when the text is blank.
 */
public class IMGTextEditDialog extends Dialog implements View.OnClickListener {

    /**
     * The caller's hooks for the result and for each opening and closing.
     */
    public interface Callback {
        void onText(IMGText text);

        void onShow();

        void onDismiss();

        void onTextClear();
    }

    private final Callback callback;
    private final EditText editText;
    private final IMGColorGroup colorGroup;

    public IMGTextEditDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
        setContentView(R.layout.image_text_dialog);
        editText = findViewById(R.id.et_text);
        colorGroup = findViewById(R.id.cg_colors);
        // The starting colour matches whichever swatch IMGColorGroup checked when it was inflated.
        editText.setTextColor(colorGroup.getCheckColor());
        // Each change of swatch recolours the typed text, so it previews the sticker colour.
        colorGroup.setOnCheckedChangeListener((group, id) -> editText.setTextColor(colorGroup.getCheckColor()));
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_txt_done).setOnClickListener(this);
        // show and dismiss listeners fire on every opening and closing, including back and outside
        // taps.
        setOnShowListener(dialog -> callback.onShow());
        setOnDismissListener(dialog -> callback.onDismiss());
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            // ADJUST_RESIZE shrinks the window above the keyboard so the sheet stays visible;
            // STATE_VISIBLE asks for the keyboard when it opens.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    /**
     * Each opening starts with an empty text.
     */
    @Override
    public void show() {
        // Cleared before super.show so the last text does not flash on screen.
        editText.setText("");
        super.show();
        // Focus after showing puts the cursor in the field for the keyboard.
        editText.requestFocus();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_txt_done) {
            // trim makes blank input count as empty; line breaks inside the text are kept, so
            // multi-line text reaches IMGText.
            String text = editText.getText().toString().trim();
            if (text.isEmpty()) {
                // Blank text on Done is reported apart from a real result, so the caller can clear
                // the sticker.
                callback.onTextClear();
            } else {
                callback.onText(new IMGText(text, colorGroup.getCheckColor()));
            }
        }
        // Both buttons dismiss, so onDismiss follows onText or onTextClear.
        dismiss();
    }
}
