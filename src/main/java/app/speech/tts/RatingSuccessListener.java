/*
 * Shared success callback of interface c_2 whose b(it) ignores its argument and only constructs a
 * CustomException inside a try block.
 */
package app.speech.tts;

import com.welronor.texttospeech.speechlab.util.CustomException;

public final class RatingSuccessListener implements a.c.b.c.a.j.c_2 {
    public static final RatingSuccessListener INSTANCE = new RatingSuccessListener();

    @Override
    public final void b(Object it) {
        try {
            new CustomException("Rating addOnSuccessListener");
        } catch (Exception e) {
        }

    }
}
