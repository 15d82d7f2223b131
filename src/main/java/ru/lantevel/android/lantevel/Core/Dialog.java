/*
 * Builds a modal overlay by inflating a dialog layout and adding it over the window's content
 * view. Callers set a title and message, add list rows and up to two buttons, whose views are
 * returned so listeners can be attached, then call show(). Rows must be added first, because
 * show() sizes the list from the row count. While shown, the instance is registered with the
 * default EventBus so a posted back-press event hides it. hide() undoes that registration, drops
 * the keyboard listener and removes the view after its fade-out. The context must be an Activity,
 * since it is cast to one.
 */
package ru.lantevel.android.lantevel.Core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.lantevel.android.lantevel.Event.EventBackPressed;
import ru.lantevel.android.lantevel.R;

public class Dialog {

    /**
     * Text-colour codes for addAction and setPositiveButton: DESTRUCTIVE uses the theme's
     * colorAttention and ACCENT uses colorAccent, while DEFAULT, like any other value, keeps the
     * layout's own colour.
     */
    public static final int DEFAULT = 1;
    public static final int DESTRUCTIVE = 2;
    public static final int ACCENT = 3;

    private Context context;
    private Config config;
    private LayoutInflater inflater;
    private ViewGroup rootView;
    private View dialogView;
    private RelativeLayout dialogRootView;
    private TextView background;
    private CardView content;
    private ScrollView listScroll;
    private LinearLayout list;
    private TextView title;
    private TextView message;
    private TextView btnNegative;
    private TextView btnSeparator;
    private TextView btnPositive;

    private Unregistrar eKeyboard;
    /**
     * Counts action, edit and rating rows, but not headers, and show() turns the count into the
     * list height. isEdit records that an edit row exists, which makes show() and hide() manage
     * the keyboard listener.
     */
    private int listItemsCount = 0;
    private boolean isEdit = false;
    /**
     * Each flag is set once its button is configured, so the separator appears only when both
     * buttons exist, whichever is set first.
     */
    private boolean isNegativeBtn = false;
    private boolean isPositiveBtn = false;


    /**
     * Inflates the layout and looks up its parts without attaching anything to the screen. Title,
     * message and both buttons start hidden, so only the parts a caller sets become visible.
     */
    public Dialog(Context context)
    {
        this.context = context;
        config = new Config(context);
        inflater = LayoutInflater.from(context);
        rootView = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);

        dialogView = inflater.inflate(R.layout.dialog, null, false);
        dialogView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        dialogRootView = dialogView.findViewById(R.id.dialogRootView);
        background = dialogView.findViewById(R.id.dialogBackground);
        content = dialogView.findViewById(R.id.dialogContent);
        listScroll = dialogView.findViewById(R.id.dialogListScroll);
        list = dialogView.findViewById(R.id.dialogList);
        title = dialogView.findViewById(R.id.dialogTitle);
        message = dialogView.findViewById(R.id.dialogMessage);
        btnNegative = dialogView.findViewById(R.id.dialogBtnNegative);
        btnSeparator = dialogView.findViewById(R.id.dialogBtnSeparator);
        btnPositive = dialogView.findViewById(R.id.dialogBtnPositive);

        title.setVisibility(TextView.GONE);
        message.setVisibility(TextView.GONE);
        btnNegative.setVisibility(TextView.GONE);
        btnSeparator.setVisibility(TextView.GONE);
        btnPositive.setVisibility(TextView.GONE);
    }

    public void setTitle(String titleStr)
    {
        title.setText(titleStr);
        title.setVisibility(TextView.VISIBLE);
    }

    public void setMessage(String messageStr)
    {
        message.setText(messageStr);
        message.setVisibility(TextView.VISIBLE);
    }

    /**
     * Adds a getPx(24)-tall label row and returns its TextView. It leaves listItemsCount
     * unchanged, so a header adds nothing to the height show() gives the list.
     */
    public TextView addHeader(String titleStr)
    {
        View headerView = inflater.inflate(R.layout.dialog_header, null, false);
        headerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, config.getPx(24)));
        TextView headerTitle = headerView.findViewById(R.id.title);
        headerTitle.setText(titleStr);

        list.addView(headerView);

        return headerTitle;
    }

    /**
     * Adds a getPx(46)-tall row and returns its TextView for a click listener; actionType picks
     * the text colour as described for DEFAULT, DESTRUCTIVE and ACCENT.
     */
    public TextView addAction(String actionTitle, int actionType)
    {
        View actionView = inflater.inflate(R.layout.dialog_action, null, false);
        actionView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, config.getPx(46)));
        listItemsCount++;
        TextView action = actionView.findViewById(R.id.btn);
        action.setText(actionTitle);

        if (actionType == DESTRUCTIVE) action.setTextColor(config.getAttributeColor(R.attr.colorAttention));
        if (actionType == ACCENT) action.setTextColor(config.getAttributeColor(R.attr.colorAccent));

        list.addView(actionView);

        return action;
    }

    /**
     * Adds an EditText row, pre-filled with text and showing hint while empty, and marks the
     * dialog as editable so show() watches the keyboard.
     */
    public EditText addEdit(String text, String hint)
    {
        View editView = inflater.inflate(R.layout.dialog_edit, null, false);
        editView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, config.getPx(46)));
        listItemsCount++;
        isEdit = true;
        EditText edit = editView.findViewById(R.id.edit);
        edit.setHint(hint);
        edit.setText(text);
        // Swallow the Enter key so the field stays single-line
        edit.setOnKeyListener((v, keyCode, event) -> keyCode == KeyEvent.KEYCODE_ENTER);

        list.addView(editView);

        return edit;
    }

    public RatingBar addRating()
    {
        View ratingView = inflater.inflate(R.layout.dialog_rating, null, false);
        ratingView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, config.getPx(46)));
        listItemsCount++;
        RatingBar rating = ratingView.findViewById(R.id.ratingBar);

        list.addView(ratingView);

        return rating;
    }

    public TextView setNegativeButton(String label)
    {
        isNegativeBtn = true;
        btnNegative.setVisibility(TextView.VISIBLE);
        btnNegative.setText(label);

        if (isPositiveBtn) btnSeparator.setVisibility(TextView.VISIBLE);

        return btnNegative;
    }

    /**
     * Works like setNegativeButton, but labelColor takes the same codes as addAction; for example,
     * DESTRUCTIVE turns the label colorAttention.
     */
    public TextView setPositiveButton(String label, int labelColor)
    {
        isPositiveBtn = true;
        btnPositive.setVisibility(TextView.VISIBLE);
        btnPositive.setText(label);

        if (isNegativeBtn) btnSeparator.setVisibility(TextView.VISIBLE);

        if (labelColor == DESTRUCTIVE) btnPositive.setTextColor(config.getAttributeColor(R.attr.colorAttention));
        if (labelColor == ACCENT) btnPositive.setTextColor(config.getAttributeColor(R.attr.colorAccent));

        return btnPositive;
    }

    public void show()
    {
        EventBus.getDefault().register(this);
        // Only dialogs with an edit row track the keyboard. While it is open, the root view's
        // height is the display height minus getPx(200), and when it closes the root fills its
        // parent again.
        if (isEdit) {
            eKeyboard = KeyboardVisibilityEvent.registerEventListener((Activity) context, isOpen -> {
                if (isOpen) dialogRootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, config.getDisplayHeight((Activity) context) - config.getPx(200)));
                else dialogRootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            });
        }

        // Each counted row is getPx(46) tall, and the list grows with them up to six rows. With 4
        // rows the height is 4 × getPx(46); with 9 rows it stops at 6 × getPx(46) and the
        // ScrollView scrolls the other three.
        int listHeight; if (listItemsCount <= 6) listHeight = listItemsCount * config.getPx(46); else listHeight = config.getPx(46) * 6;
        LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, listHeight);
        listParams.setMargins(0, config.getPx(15), 0, 0);
        listScroll.setLayoutParams(listParams);

        // The entry values are set before the view is attached, so its first frame is already
        // transparent and scaled to 80%.
        background.setAlpha(0);
        content.setAlpha(0);
        content.setScaleX(0.8f);
        content.setScaleY(0.8f);

        rootView.addView(dialogView);

        // Over 240 ms the card fades in and grows to 1.02 while the backdrop fades in. The delayed
        // task then brings the card back to 1.0 in 120 ms, giving a slight overshoot.
        content.animate().alpha(1).setDuration(240).start();
        content.animate().scaleX(1.02f).setDuration(240).start();
        content.animate().scaleY(1.02f).setDuration(240).start();
        background.animate().alpha(1).setDuration(240).start();

        new Handler().postDelayed(() -> {
            content.animate().scaleX(1).setDuration(120).start();
            content.animate().scaleY(1).setDuration(120).start();
        }, 240);
    }

    /**
     * Must follow show(), because it unregisters from the EventBus and, for edit dialogs, uses the
     * keyboard registration show() created before hiding the soft keyboard.
     */
    public void hide()
    {
        EventBus.getDefault().unregister(this);
        if (isEdit) {
            eKeyboard.unregister();
            Config.hideKeyboard(context);
        }

        // The card shrinks to 0.975 while the whole overlay fades out over 180 ms. The view is
        // removed only after that same delay, so the fade finishes first.
        content.animate().scaleX(0.975f).setDuration(180).start();
        content.animate().scaleY(0.975f).setDuration(180).start();
        dialogView.animate().alpha(0).setDuration(180).start();

        new Handler().postDelayed(()-> rootView.removeView(dialogView), 180);
    }

    /**
     * Runs on the main thread for each EventBackPressed posted between show() and hide(), so the
     * back key dismisses the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBackPressed event)
    {
        hide();
    }

}
