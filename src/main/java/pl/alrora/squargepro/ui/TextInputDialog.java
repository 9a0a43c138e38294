/*
 * A name row that shows the stored player name, or the placeholder strings[0], above an underline
 * strip and two short strips at its ends, and prepares an AlertDialog with an EditText that
 * showDialog opens on the UI thread. strings must hold at least four entries: placeholder and
 * hint, title, positive and negative button labels. Touch phases are paired through the LoginScene
 * busy flag as in CheckboxRow. The EditText accepts at most 8 characters, only letters, digits and
 * space.
 */
package pl.alrora.squargepro.ui;

import android.app.AlertDialog;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import org.andengine.c.b.a_2;
import org.andengine.c.f.b_2;

import pl.alrora.squargepro.GameActivity;
import pl.alrora.squargepro.game.GameState;
import pl.alrora.squargepro.game.Preferences;
import pl.alrora.squargepro.game.SettingKey;
import pl.alrora.squargepro.scene.LoginScene;

public class TextInputDialog extends a_2 {
    
    final b_2 valueText;
    final GameActivity activity;
    AlertDialog dialog;
    final LoginScene callback;
    private final String[] strings;
    EditText textField;
    
    public TextInputDialog(GameActivity activity, final org.andengine.opengl.a.a_2 font, final String[] strings, final LoginScene callback) {
        super(0f, 0f, GameState.getScreenWidth() * 0.75f, GameState.getScreenWidth() * 0.15f, activity.i());
        this.a(org.andengine.e.d.a.i);
        // For screen width 800 the arguments are 30, 118, 540 and 2; the two ticks are 2 by 3,
        // placed at underline.h() and underline.h() + underline.x() - 2, both at underline.i() -
        // 3.
        a_2 underline = new a_2(GameState.getScreenWidth() * 0.75f * 0.05f, GameState.getScreenWidth() * 0.15f - 2, GameState.getScreenWidth() * 0.75f * 0.90f, 2f, activity.i());
        underline.a(new org.andengine.e.d.a(0.196f, 0.706f, 0.902f));
        
        a_2 leftTick = new a_2(underline.h(), underline.i() - 3, 2f, 3f, activity.i());
        leftTick.a(new org.andengine.e.d.a(0.196f, 0.706f, 0.902f));
        
        a_2 rightTick = new a_2(underline.h() + underline.x() - 2, underline.i() - 3, 2f, 3f, activity.i());
        rightTick.a(new org.andengine.e.d.a(0.196f, 0.706f, 0.902f));
        
        this.strings = strings;
        this.activity = activity;
        this.callback = callback;
        this.valueText = new b_2(0f, 0f, font, "abcdefghij", activity.i());
        this.valueText.a(this.strings[0]);
        // If underline.h() is 30, i() 118 and valueText.y() 40, the arguments are 42 and 118 - 44
        // = 74.
        this.valueText.a(underline.h() * 1.4f, underline.i() - valueText.y() * 1.1f);

        this.b(underline);
        this.b(leftTick);
        this.b(rightTick);
        this.b(valueText);
        
        // An empty stored name leaves valueText as set from strings[0]; any other value goes
        // through setValue, which also sets a colour.
        if (!Preferences.getValue(SettingKey.playerName).equals("")) {
            setValue(Preferences.getValue(SettingKey.playerName));
        }
        
        // Must stay after valueText is filled, because configureTextField reads valueText.D() to
        // decide the field's starting text.
        buildDialog();
    }
    
    private void buildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LinearLayout container = new LinearLayout(activity);
        TableLayout.LayoutParams lp = new TableLayout.LayoutParams();
        InputFilter[] filters = new InputFilter[2];
        
        textField = new EditText(activity);
        
        addTextField(container, textField);
        
        configureFilters(filters);
        configureTextField(textField, filters, lp);

        configureDialog(builder, textField, container, this.strings[1]);
        
    }
    
    private void configureDialog(final AlertDialog.Builder builder, final EditText input, final LinearLayout container, final String title) {
        builder.setTitle(this.strings[1]);
        builder.setView(container);
        builder.setPositiveButton(this.strings[2], new NameConfirmListener(this, input));
        builder.setNegativeButton(this.strings[3], new EmptyClickListener(this));
        
        dialog = builder.create();
        dialog.setOnShowListener(new KeyboardShowListener(this, input));
    }
    
    private void configureTextField(final EditText textField, final InputFilter[] filters, final TableLayout.LayoutParams lp) {
        textField.setTextSize(20);
        textField.setPadding(10, 10, 10, 10);

        // strings[0] is used as a regular expression that must match the whole text, so the
        // placeholder yields an empty field and a stored name is copied in.
        textField.setText(valueText.D().toString().matches(strings[0]) ? "" : valueText.D());
        textField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        textField.setSingleLine();
        textField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        textField.setGravity(Gravity.LEFT);
        textField.setHint(this.strings[0]);
        textField.setSelectAllOnFocus(true);
        // Filters apply in array order: the length limit of 8 first, then AlphanumericInputFilter.
        textField.setFilters(filters);
        textField.setLayoutParams(lp);
        // Adds TYPE_TEXT_FLAG_NO_SUGGESTIONS on top of the type set above instead of replacing it.
        textField.setInputType(textField.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }
    
    private void addTextField(final LinearLayout container, final EditText textField) {
        container.setPadding(10, 5, 10, 5);
        container.addView(textField);
    }
    
    private void configureFilters(final InputFilter[] filters) {
        filters[0] = new InputFilter.LengthFilter(8);
        filters[1] = new AlphanumericInputFilter(this);
    }

    public void showDialog() {
        activity.runOnUiThread(new ShowNameDialogRunnable(this));
    }
    
    @Override
    public boolean a(org.andengine.input.a.a_2 event, float a, float b) {
        // Same pairing as CheckboxRow: f sets the busy flag, and a g with the flag set clears it,
        // refreshes the field from Preferences and queues ShowNameDialogRunnable. Both runnables
        // go through runOnUiThread in that order, so the text is refreshed before the dialog
        // runnable runs.
        if (event.g() && callback.isBusy()) {
            activity.getSceneManager().getGameSession().getEffects().playButton();
            callback.setBusy(false);
            activity.runOnUiThread(new PlayerNameUpdater(this));
            showDialog();
        } else if (event.f()) {
            callback.setBusy(true);
        }
        return false;
    }
    
    public void setValue(final String value) {
        valueText.a(new org.andengine.e.d.a(0.8f, 0.8f, 0.8f));
        valueText.a(value);
    }
}
