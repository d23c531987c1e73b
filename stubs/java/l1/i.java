// Stand-in for emoji2's EmojiTextWatcher (EmojiEditTextHelper): the watcher on an EditText that would swap typed emoji for EmojiSpans.
package l1;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class i implements TextWatcher {
    /**
     * The EditText is dropped, while emoji2's watcher keeps it to process its text.
     */
    public i(EditText editText) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * emoji2 processes the changed range only once EmojiCompat has loaded its metadata; this app
     * never loads any (RemoteDataLoader's font request finds no provider), so the text stays as typed.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
