package com.garsanex.android.vegas.util;

/**
 * Checked exception, so callers must catch or declare it. It is final and cannot be subclassed.
 */
public final class LoaderException extends Exception {

	/**
     * Default constructor
     */
    public LoaderException() {
        super();
    }

    /**
     * Constructor with error message.
     * @param error error message.
     */
    public LoaderException(final String error) {
        super(error);
    }

}
