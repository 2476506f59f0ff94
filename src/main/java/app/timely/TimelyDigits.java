package app.timely;

import app.speech.tts.AppUtils;

import com.welronor.texttospeech.speechlab.timely.TimelyView;

public class TimelyDigits {

    /**
     * Shows the digit at index of time without animation; offset turns the character into the
     * digit, e.g. '7' with -48 gives 7.
     */
    public static void setDigit(String time, int index, int offset, TimelyView view) {
        int digit = time.charAt(index) + offset;
        view.setControlPoints(AppUtils.getDigitFrame(digit));
    }
}
