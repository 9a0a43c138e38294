/*
 * A section header row: a label from the string resource separator_<name> above a strip along the
 * bottom, sized from GameState.getScreenWidth(). Its touch handler returns false and does nothing
 * else. With no font given, one is made at a third of the row height through FontFactory, 40 for
 * rowHeight 120.
 */
package pl.alrora.squargepro.ui;

import org.andengine.c.b.a_2;
import org.andengine.c.f.b_2;

import pl.alrora.squargepro.GameActivity;
import pl.alrora.squargepro.game.GameState;

public class SeparatorRow extends a_2 {
    
    private org.andengine.opengl.a.a_2 font;
    
    private final float rowWidth;
    private final float rowHeight;
    private final b_2 labelText;
    private final GameActivity activity;
    private a_2 separatorLine;
    
    public SeparatorRow(final String name, final GameActivity activity) {
        this(name, activity, null);
    }
    
    public SeparatorRow(final String name, final GameActivity activity, final org.andengine.opengl.a.a_2 font) {
        super(0f, 0f, GameState.getScreenWidth() * 0.75f, GameState.getScreenWidth() * 0.15f, activity.i());
        this.rowWidth = GameState.getScreenWidth() * 0.75f;
        this.rowHeight = GameState.getScreenWidth() * 0.15f;
        this.activity = activity;
        this.a(org.andengine.e.d.a.i);

        this.labelText = createLabel(name, font);
        createLabel(name, font);
        createLine();
        
        this.b(labelText);
        this.b(separatorLine);
    }
    
    private void createLine() {
        // For rowWidth 600 and rowHeight 120 the arguments are 0, 118, 600 and 2, spanning the
        // full row width, unlike the inset lines of OptionRow and CheckboxRow.
        separatorLine = new a_2(0f, rowHeight - 2, rowWidth, 2f, activity.i());
        separatorLine.a(new org.andengine.e.d.a(0.392f, 0.392f, 0.392f));
    }

    private String getLabel(String name) {
        // A missing separator_<name> resource makes getIdentifier return 0 and getString throw
        // Resources.NotFoundException.
        int resID = activity.getResources().getIdentifier("separator_" + name, "string", activity.getPackageName());
        return activity.getString(resID);
    }

    private b_2 createLabel(String name, final org.andengine.opengl.a.a_2 font) {
        this.font = font;

        if (this.font == null) {
            this.font = FontFactory.createColoredFont("RobotoCondensed", rowHeight/3f, new org.andengine.e.d.a(0.392f,0.392f,0.392f), 16);
        }

        String label = getLabel(name);
        float x = rowWidth * 0.06f;
        // Both coordinates derive from rowWidth: 600 gives x 36 and y 60.
        float y = rowWidth * 0.10f;

        return new b_2(x, y, this.font, label, activity.i());
    }
    
    public org.andengine.opengl.a.a_2 getFont() {
        return font;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 event, float a, float b) {
        return false;
    }
}
