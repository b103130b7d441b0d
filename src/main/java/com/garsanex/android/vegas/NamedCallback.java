/*
 * Pairs a menu label with its action; toString returns the label, so the object appears as that
 * label wherever it is turned into text.
 */
package com.garsanex.android.vegas;

final class NamedCallback
{
    String label;
    Callback action;

    public NamedCallback( String name, Callback callback )
    {
        this.label = name;
        this.action = callback;
    }

    @Override
    public String toString()
    {
        return label;
    }
}
