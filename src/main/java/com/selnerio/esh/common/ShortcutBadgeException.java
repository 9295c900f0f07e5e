/*
 * Checked exception carrying a message and, optionally, the exception that caused it.
 */
package com.selnerio.esh.common;

public class ShortcutBadgeException extends Exception {

    public ShortcutBadgeException(String message) {
        super(message);
    }

    public ShortcutBadgeException(String message, Exception baseException) {
        super(message, baseException);
    }

}
