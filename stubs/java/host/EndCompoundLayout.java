// Stand-in for Material's EndCompoundLayout (the end-icon host of a text field, newer than material 1.4.0): edits of the field go to its end-icon delegate.
package host;

public class EndCompoundLayout {
    private final TextChangeListener textChangeListener;

    public EndCompoundLayout(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    public TextChangeListener getTextChangeListener() {
        return textChangeListener;
    }

    /** The end-icon delegate's side: told before and after the field's text changes. */
    public interface TextChangeListener {
        void onBeforeTextChanged();

        void onAfterTextChanged();
    }
}
