package com.welronor.texttospeech.speechlab.util;

import timber.log.Timber;

/**
 * A report of something that went wrong; creating it records the report in the log.
 */
public class CustomException extends Exception {
    public CustomException(String message) {
        super(message);
        Timber.e(this);
    }
}
