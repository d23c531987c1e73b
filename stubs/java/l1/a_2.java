// Stand-in for emoji2's EmojiEditableFactory: the one shared Editable.Factory (`b`, made under lock `a`) and DynamicLayout's ChangeWatcher class (`c`).
package l1;

import android.text.Editable;

public final class a_2 extends Editable.Factory {
    public static final Object a = new Object();
    public static volatile Editable.Factory b;
    /**
     * Never set here, while emoji2 loads DynamicLayout's ChangeWatcher class by name when the
     * factory is made.
     */
    public static Class<?> c;

    /**
     * emoji2 wraps the text in its SpannableBuilder so that ChangeWatcher spans survive emoji
     * replacement; with no emoji replacement here, the platform's editable does that already.
     */
    @Override
    public Editable newEditable(CharSequence source) {
        return super.newEditable(source);
    }
}
