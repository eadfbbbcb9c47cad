package ir.ralvato.insurance.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import io.reactivex.Observable;

/**
 * Turns the edits of an EditText into a stream of its text: every change emits the whole current
 * text. The watcher is removed when the subscriber disposes.
 */
public class TextChanges {

    public static Observable<String> of(EditText editText) {
        // No initial value is emitted. The first item comes with the first edit.
        return Observable.create(emitter -> {
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Skips edits that arrive after the subscriber has disposed.
                    if (!emitter.isDisposed()) {
                        emitter.onNext(s.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            editText.addTextChangedListener(watcher);
            // Runs on dispose and touches the EditText, so dispose on the main thread.
            emitter.setCancellable(() -> editText.removeTextChangedListener(watcher));
        });
    }

    public static Observable<String> text(EditText editText) {
        return of(editText);
    }
}
